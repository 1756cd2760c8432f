/*
 * Category tab showing the "tv" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_travel extends Category_Fragment {

    public Fragment_travel() {
        super("travel");
    }
}
