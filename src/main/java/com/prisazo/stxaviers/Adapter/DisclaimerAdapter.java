/*
 * Feeds a two-tab pager: position 0 builds a new disclaimer fragment, every other position a
 * privacy policy fragment, with tab titles taken from tabTitles.
 */
package com.prisazo.stxaviers.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prisazo.stxaviers.fragment.FragmentDisclaimer;
import com.prisazo.stxaviers.fragment.FragmentPrivacyPolicy;

public class DisclaimerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = new String[]{"Disclaimer", "Privacy Policy"};

    public DisclaimerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new FragmentDisclaimer();
        }
        return new FragmentPrivacyPolicy();
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array, so a third title would add a third page that
        // getItem fills with another privacy policy fragment.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
