package com.ellebex.videodownloaderapp.utils;

public class Constants {

    /** Query of the per-video request: the fields the video rows show. */
    public static final String keywords = "?fields=title,thumbnail_large_url,likes_total,views_total,url";
}
