/*
 * Category tab showing the "music" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_Music extends Category_Fragment {

    public Fragment_Music() {
        super("music");
    }
}
