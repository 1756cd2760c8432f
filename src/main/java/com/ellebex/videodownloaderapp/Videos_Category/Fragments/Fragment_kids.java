/*
 * Category tab showing the "kids" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_kids extends Category_Fragment {

    public Fragment_kids() {
        super("kids");
    }
}
