/*
 * Category tab showing the "sport" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_sport extends Category_Fragment {

    public Fragment_sport() {
        super("sport");
    }
}
