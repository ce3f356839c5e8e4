/*
 * Fragment base that forwards tracking calls to the activity's static helpers, and changes the
 * title only while an activity is attached.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.support.v4.app.Fragment;

/**
 * 页面 Fragment 基类：页面统计、标题和页面是否仍在前台。
 */
public class VersionAnalyticsFragment extends Fragment {

    public void trackPage(String pageName) {
        VersionAnalyticsActivity.trackPage(pageName);
    }

    public void trackEvent(String category, String action, String label, long value) {
        VersionAnalyticsActivity.trackEvent(category, action, label, value);
    }

    /**
     * This overload takes product fields and sends a purchase hit instead of a plain event.
     */
    public void trackEvent(String category, String action, String id, String name,
                           String productCategory, String brand, double amount) {
        VersionAnalyticsActivity.trackEcommerce(category, action, id, name, productCategory, brand,
                amount);
    }

    public void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * False before the fragment is added and after it is detached, so a late async reply can skip
     * UI work.
     */
    public boolean isFragmentActive() {
        return isAdded() && !isDetached();
    }
}
