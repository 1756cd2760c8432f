/*
 * Category tab showing the "animals" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_animals extends Category_Fragment {

    public Fragment_animals() {
        super("animals");
    }
}
