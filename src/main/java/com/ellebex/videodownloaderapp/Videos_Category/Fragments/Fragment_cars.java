/*
 * Category tab showing the "auto" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_cars extends Category_Fragment {

    public Fragment_cars() {
        super("auto");
    }
}
