/*
 * Category tab showing the "tech" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_tech extends Category_Fragment {

    public Fragment_tech() {
        super("tech");
    }
}
