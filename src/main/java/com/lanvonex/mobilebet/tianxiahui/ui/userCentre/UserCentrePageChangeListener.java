/*
 * Allows pull-to-refresh on the user centre only while its view pager is idle.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class UserCentrePageChangeListener implements OnPageChangeListener {

    final UserCentreFragment fragment;

    UserCentrePageChangeListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int value) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {
        // Dragging or settling gives false, so refresh stays off until the pager comes to rest;
        // the other two page callbacks do nothing.
        fragment.setRefreshEnabled(value == ViewPager.SCROLL_STATE_IDLE);
    }
}
