/*
 * Moves the home banner pager forward one page each time it runs, and re-posts itself on the
 * fragment's handler 3000 ms later while bannerScheduled is set.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.support.v4.view.ViewPager;

class BannerAutoScroll implements Runnable {
    final HomeFragment fragment;
    final ViewPager pager;

    BannerAutoScroll(HomeFragment fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void run() {
        // The next run is scheduled before the page change, so the loop continues even on a round
        // where the fragment is inactive.
        if (fragment.bannerScheduled) {
            fragment.handler.postDelayed(this, 3000);
        }

        if (fragment.handler != null && fragment.isFragmentActive() && pager != null) {
            if (fragment.counter > fragment.dotViews.length) {
                fragment.counter = 0;
            }
            pager.setCurrentItem(fragment.counter++);
        }
    }
}
