/*
 * Holds the values shown in one video row of the feed. Category_Fragment fills it from a per-video
 * JSON reply, and the adapter reads it back through the getters.
 */
package com.ellebex.videodownloaderapp.VIdeoInformation;

/**
 * One video row of the feed.
 */
public class Model_videolist_Rv {

    /**
     * The counts are kept as strings, just as read with getString. Every field stays null until
     * its setter runs.
     */
    private String title, thumbnail, vid_id, likes, watchers, video_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVid_id() {
        return vid_id;
    }

    public void setVid_id(String vid_id) {
        this.vid_id = vid_id;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getWatchers() {
        return watchers;
    }

    public void setWatchers(String watchers) {
        this.watchers = watchers;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
