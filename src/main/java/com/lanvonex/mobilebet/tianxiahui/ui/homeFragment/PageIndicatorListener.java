/*
 * Keeps the banner's dot indicators in step with the pager. On each page selection, the dot at
 * that position turns green and every other dot turns white.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.support.v4.view.ViewPager;

import com.lanvonex.mobilebet.tianxiahui.R;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    PageIndicatorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Expects one dot per page, so position must be below dotViews.length.
        for (int j = 0; j < fragment.dotViews.length; j++) {
            // The selected dot is set green on every pass, and the others are set white, so
            // exactly one dot is green; position 1 of 3 gives white, green, white.
            fragment.dotViews[position].setBackgroundResource(R.drawable.point_green);
            if (position != j) {
                fragment.dotViews[j].setBackgroundResource(R.drawable.point_white);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
