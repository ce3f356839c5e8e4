/*
 * Routes taps on the four bottom-bar tabs of MainBottombarFragment. Each accepted tap first
 * notifies the fragment's activityCallback and then updates which tab is highlighted. The home tab
 * always switches. The game, notice and my-centre tabs act only when AppUtils.isSessionValid()
 * returns true; otherwise the tap does nothing here.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class BottomBarClickListener implements View.OnClickListener {
    final MainBottombarFragment fragment;

    BottomBarClickListener(MainBottombarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the four tab views match no case and leave everything unchanged.
        switch (view.getId()) {
            case R.id.bottom_home_tv:
                fragment.activityCallback.onHomeSelected();
                fragment.selectHomeTab();
                break;
            case R.id.bottom_game_tv:
                if (AppUtils.isSessionValid()) {
                    fragment.activityCallback.onGameSelected();
                    fragment.updateTabSelection(R.id.bottom_game_tv);
                }
                break;
            case R.id.bottom_notice_tv:
                if (AppUtils.isSessionValid()) {
                    fragment.activityCallback.onNoticeSelected();
                    fragment.selectNoticeTab();
                }
                break;
            case R.id.bottom_my_centre_tv:
                if (AppUtils.isSessionValid()) {
                    fragment.activityCallback.onMyCentreSelected();
                    fragment.updateTabSelection(R.id.bottom_my_centre_tv);
                }
                break;
        }
    }
}
