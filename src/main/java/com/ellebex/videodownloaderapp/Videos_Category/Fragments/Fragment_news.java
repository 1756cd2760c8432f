/*
 * Category tab showing the "news" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_news extends Category_Fragment {

    public Fragment_news() {
        super("news");
    }
}
