/*
 * Checks the video category screen: its tab strip, and for one tab that the list fills with that
 * channel's videos. Loading is asynchronous, so the second test polls with Hosted.await, which
 * runs the main looper between checks.
 */
package com.ellebex.videodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_sport;
import com.ellebex.videodownloaderapp.Videos_Category.Video_Category_activity;
import com.ellebex.videodownloaderapp.localad.SplashScreen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Video_Category_activityTest {

    @Test
    public void showsATabForEachCategory() {
        Video_Category_activity categories = Robolectric.setupActivity(Video_Category_activity.class);
        TabLayout tabs = categories.findViewById(R.id.tablayout);
        // Checks 17 tabs, with the first, a middle and the last label pinned.
        assertEquals(17, tabs.getTabCount());
        assertEquals("Music", tabs.getTabAt(0).getText().toString());
        assertEquals("Comedy & Ent", tabs.getTabAt(6).getText().toString());
        assertEquals("Kids", tabs.getTabAt(16).getText().toString());
    }

    @Test
    public void aTabListsItsChannelsVideos() throws Exception {
        // xnsvideo_data is static and outlives each test, so it is emptied first. The manifest's
        // providers are created before the activity, as at app start.
        SplashScreen.xnsvideo_data.clear();
        Hosted.createProviders(RuntimeEnvironment.getApplication());
        Video_Category_activity categories = Robolectric.setupActivity(Video_Category_activity.class);
        ((ViewPager) categories.findViewById(R.id.vp_category)).setCurrentItem(2);
        // A one-element array lets the lambda hand out the fragment it finds. Polling goes on
        // until that fragment has a view and its adapter holds exactly two rows.
        Fragment[] sport = new Fragment[1];
        Hosted.await(() -> {
            for (Fragment fragment : categories.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof Fragment_sport && fragment.getView() != null) {
                    sport[0] = fragment;
                }
            }
            return sport[0] != null && ((RecyclerView) sport[0].getView()).getAdapter().getItemCount() == 2;
        });
        RecyclerView rows = (RecyclerView) sport[0].getView();
        // An item count of two does not mean the rows are laid out. This waits until position 1
        // has a view holder before any title is read.
        Hosted.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) {
            android.widget.TextView title = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            assertTrue(title.getText().toString(), title.getText().toString().startsWith("Sport clip"));
        }
    }
}
