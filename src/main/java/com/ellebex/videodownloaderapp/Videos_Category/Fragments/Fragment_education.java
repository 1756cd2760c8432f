/*
 * Category tab showing the "school" channel, page by page.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

public class Fragment_education extends Category_Fragment {

    public Fragment_education() {
        super("school");
    }
}
