/*
 * Keeps GameRecordFragment's record tabs in step with its ViewPager. A selected page is shown
 * through the child fragment for that page, and pull-to-refresh is toggled by the pager's scroll
 * state.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class PagerChangeListener implements OnPageChangeListener {
    final GameRecordFragment fragment;
    PagerChangeListener(GameRecordFragment gameRecordFragment) {
        fragment = gameRecordFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 to 3 map to all, waiting, win and failed. Any other index falls back to
        // allFragment but still passes the raw position, so page 4 calls allFragment.showTab(4).
        switch (position) {
            case 0:
                fragment.allFragment.showTab(position);
                break;
            case 1:
                fragment.waitingFragment.showTab(position);
                break;
            case 2:
                fragment.winFragment.showTab(position);
                break;
            case 3:
                fragment.failedFragment.showTab(position);
                break;
            default:
                fragment.allFragment.showTab(position);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // pull-to-refresh only while the pager is idle
        fragment.setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
