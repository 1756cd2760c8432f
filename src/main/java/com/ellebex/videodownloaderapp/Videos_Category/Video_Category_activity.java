/*
 * Sets up a tabbed screen of video categories. onCreate first fills the shared title list, then
 * attaches a Pager_Adapter to the ViewPager and links the TabLayout to it. This order matters
 * because the adapter's count and tab labels are read from that list.
 */
package com.ellebex.videodownloaderapp.Videos_Category;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ellebex.videodownloaderapp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class Video_Category_activity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager vp_vategory;
    public static ArrayList<String> arl_pagetitle_list=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__category_activity);

        // Must run before init, because setting the adapter reads arl_pagetitle_list for the page
        // count.
        setTitles();
        init();
    }

    private void setTitles() {
        // The list is static and outlives this activity, so clearing it keeps a second onCreate
        // from growing it to 34 titles. With 34 titles, getItem would return null past index 16.
        arl_pagetitle_list.clear();

        arl_pagetitle_list.add("Music");
        arl_pagetitle_list.add("Gamming");
        arl_pagetitle_list.add("Sport");
        arl_pagetitle_list.add("News");
        arl_pagetitle_list.add("Movies");
        arl_pagetitle_list.add("Tv");
        arl_pagetitle_list.add("Comedy & Ent");
        arl_pagetitle_list.add("Lifestyle");
        arl_pagetitle_list.add("Cars");
        arl_pagetitle_list.add("Animals");
        arl_pagetitle_list.add("Creative");
        arl_pagetitle_list.add("Celeb");
        arl_pagetitle_list.add("Edication");
        arl_pagetitle_list.add("Tech");
        arl_pagetitle_list.add("Travel");
        arl_pagetitle_list.add("Webcam");
        arl_pagetitle_list.add("Kids");

    }


    private void init() {

        vp_vategory=findViewById(R.id.vp_category);
        tabLayout=findViewById(R.id.tablayout);


       vp_vategory.setAdapter(new Pager_Adapter(getSupportFragmentManager()));

       tabLayout.setupWithViewPager(vp_vategory);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
