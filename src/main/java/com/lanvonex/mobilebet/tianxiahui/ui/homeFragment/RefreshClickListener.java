/*
 * Repeats the login check on tap, but only when defaultDelay has passed since the app's last
 * recorded activity time.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

class RefreshClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    RefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 距上次操作未满间隔时忽略点击
        long present = System.currentTimeMillis();
        if (present - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
            // The attempt count is a static on HomeFragment, so it is shared by every fragment
            // instance.
            HomeFragment.loginAttempts++;
            fragment.checkLogin();
        }
    }
}
