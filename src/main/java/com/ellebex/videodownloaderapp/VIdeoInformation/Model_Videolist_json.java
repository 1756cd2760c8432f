package com.ellebex.videodownloaderapp.VIdeoInformation;

import java.util.List;

/**
 * Gson model of one page of the video list API.
 */
public class Model_Videolist_json {

    private List<Video> list;

    public List<Video> getList() {
        return list;
    }

    public static class Video {
        private String id;

        public String getId() {
            return id;
        }
    }
}
