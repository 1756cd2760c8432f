/*
 * Supplies the ViewPager in Video_Category_activity with one fragment per video category, and its
 * tab titles. The titles and the page count come from the static arl_pagetitle_list, while getItem
 * builds the fragment for each index. So the order of the switch cases must match the order in
 * which setTitles adds titles, and that list must be filled before this adapter is attached.
 */
package com.ellebex.videodownloaderapp.Videos_Category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_Gamming;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_Music;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_animals;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_cars;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_celeb;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_comedy;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_creative;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_education;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_kids;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_lifestyle;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_movie;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_news;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_sport;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_tech;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_travel;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_tv;
import com.ellebex.videodownloaderapp.Videos_Category.Fragments.Fragment_webcams;

public class Pager_Adapter extends FragmentPagerAdapter {

    public Pager_Adapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each index maps to one category fragment in the same order as the titles. For example, 0
        // is Music, 6 is the "Comedy & Ent" tab showing Fragment_comedy, and 16 is Kids. Adding a
        // category means adding both a case here and a title there.
        switch (position){

            case 0:
                return new Fragment_Music();

            case 1:
                return new Fragment_Gamming();

            case 2:
                return new Fragment_sport();

            case 3:
                return new Fragment_news();

            case 4:
                return new Fragment_movie();

            case 5:
                return new Fragment_tv();

            case 6:
                return new Fragment_comedy();

            case 7:
                return new Fragment_lifestyle();

            case 8:
                return new Fragment_cars();

            case 9:
                return new Fragment_animals();

            case 10:
                return new Fragment_creative();

            case 11:
                return new Fragment_celeb();

            case 12:
                return new Fragment_education();

            case 13:
                return new Fragment_tech();

            case 14:
                return new Fragment_travel();

            case 15:
                return new Fragment_webcams();

            case 16:
                return new Fragment_kids();

            // Indexes beyond 16 return null. The pager only requests them if the title list holds
            // more than 17 entries.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The count is read from the static list, which setTitles fills with 17 entries, so it
        // matches cases 0 to 16.
        return Video_Category_activity.arl_pagetitle_list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return Video_Category_activity.arl_pagetitle_list.get(position);
    }
}
