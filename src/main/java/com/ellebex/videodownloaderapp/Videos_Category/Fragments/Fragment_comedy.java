/*
 * Category tab showing the "fun" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_comedy extends Category_Fragment {

    public Fragment_comedy() {
        super("fun");
    }
}
