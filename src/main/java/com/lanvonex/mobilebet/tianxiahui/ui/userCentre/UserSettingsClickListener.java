/*
 * Opens the settings screen from the user centre fragment's activity on tap, with no session
 * check.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserSettingActivity;

class UserSettingsClickListener implements View.OnClickListener {

    final UserCentreFragment fragment;

    UserSettingsClickListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent settingIntent = new Intent(fragment.getActivity(), UserSettingActivity.class);
        fragment.startActivity(settingIntent);
    }
}
