package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.app.Fragment;
import android.support.v4.app.af;
import android.support.v4.app.as;

import java.util.List;

/**
 * fragments and titles are matched by index, so titles must be at least as long as fragments.
 */
public class TabPagerAdapter extends as
{
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(af fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    // fragment of the page
    @Override
    public Fragment a(int i) {
        return fragments.get(i);
    }

    // number of pages
    @Override
    public int b() {
        // The page count comes from fragments alone.
        return fragments.size();
    }

    // title of the page
    @Override
    public CharSequence b(int position) {
        return titles.get(position);
    }

}
