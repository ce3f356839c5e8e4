/*
 * Opens UCSettingFragmentSubActivity from the phone-binding row, with the int 7 stored under
 * AppState.userSettingKey. UserSettingActivity disables this row once the phone is certified, so a
 * disabled row no longer delivers this click.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.AppState;

class BindPhoneClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    BindPhoneClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UCSettingFragmentSubActivity.class);
        intent.putExtra(AppState.userSettingKey, 7);
        activity.startActivity(intent);
    }
}
