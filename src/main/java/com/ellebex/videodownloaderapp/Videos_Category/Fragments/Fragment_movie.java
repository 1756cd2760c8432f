/*
 * Category tab showing the "shortfilms" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_movie extends Category_Fragment {

    public Fragment_movie() {
        super("shortfilms");
    }
}
