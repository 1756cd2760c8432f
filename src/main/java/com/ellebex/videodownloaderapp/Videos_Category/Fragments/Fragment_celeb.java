/*
 * Category tab showing the "people" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_celeb extends Category_Fragment {

    public Fragment_celeb() {
        super("people");
    }
}
