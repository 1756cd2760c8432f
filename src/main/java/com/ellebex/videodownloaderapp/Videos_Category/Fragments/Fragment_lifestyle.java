/*
 * Category tab showing the "lifestyle" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_lifestyle extends Category_Fragment {

    public Fragment_lifestyle() {
        super("lifestyle");
    }
}
