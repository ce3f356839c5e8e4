/*
 * Toolbar navigation handler that closes UserSettingActivity by calling finish, which leads to its
 * onDestroy cleanup.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class UserSettingFinishListener implements View.OnClickListener {
    final UserSettingActivity activity;

    UserSettingFinishListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
