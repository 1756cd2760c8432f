/*
 * Category tab showing the "videogames" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_Gamming extends Category_Fragment {

    public Fragment_Gamming() {
        super("videogames");
    }
}
