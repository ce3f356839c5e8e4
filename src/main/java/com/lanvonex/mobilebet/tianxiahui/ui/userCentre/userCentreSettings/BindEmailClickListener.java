/*
 * Opens UCSettingFragmentSubActivity from the email-binding row, with the int 4 stored under
 * AppState.userSettingKey. UserSettingActivity disables this row once the email is certified, so a
 * disabled row no longer delivers this click.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.AppState;

class BindEmailClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    BindEmailClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UCSettingFragmentSubActivity.class);
        intent.putExtra(AppState.userSettingKey, 4);
        activity.startActivity(intent);
    }
}
