/*
 * Opens UCSettingFragmentSubActivity from the nickname row, with the int 6 stored under
 * AppState.userSettingKey.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.AppState;

class UpdateNicknameClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    UpdateNicknameClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UCSettingFragmentSubActivity.class);
        intent.putExtra(AppState.userSettingKey, 6);
        activity.startActivity(intent);
    }
}
