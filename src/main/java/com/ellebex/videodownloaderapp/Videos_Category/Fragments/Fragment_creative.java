/*
 * Category tab showing the "creation" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_creative extends Category_Fragment {

    public Fragment_creative() {
        super("creation");
    }
}
