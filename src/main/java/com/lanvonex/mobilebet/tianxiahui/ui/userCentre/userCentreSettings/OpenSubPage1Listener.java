package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.AppState;

/**
 * Opens UCSettingFragmentSubActivity with 1 under AppState.userSettingKey; the other
 * OpenSubPage listeners differ only in that number.
 */
class OpenSubPage1Listener implements View.OnClickListener {
  final UserSettingActivity activity;

  OpenSubPage1Listener(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent subPageIntent = new Intent(this.activity, UCSettingFragmentSubActivity.class);
    subPageIntent.putExtra(AppState.userSettingKey, 1);
    this.activity.startActivity(subPageIntent);
  }

}
