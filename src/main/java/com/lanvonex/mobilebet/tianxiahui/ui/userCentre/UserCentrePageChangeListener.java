package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.view.ed;

class UserCentrePageChangeListener implements ed {

    final UserCentreFragment fragment;

    UserCentrePageChangeListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int value) {

    }

    /**
     * Refresh is enabled only when value is 0. Any other value disables it.
     */
    @Override
    public void a(int value) {
        fragment.setRefreshEnabled(value == 0);
    }
}
