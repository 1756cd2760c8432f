/*
 * Category tab showing the "webcam" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_webcams extends Category_Fragment {

    public Fragment_webcams() {
        super("webcam");
    }
}
