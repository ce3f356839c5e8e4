/*
 * Pager adapter backed by two lists that line up by index: page i shows fragments.get(i), titled
 * titles.get(i). The page count comes from fragments, so titles needs at least as many entries or
 * a title lookup throws.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter
{
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Holds the caller's lists directly rather than copies.
     */
    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    // fragment of the page
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    // number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // title of the page
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
