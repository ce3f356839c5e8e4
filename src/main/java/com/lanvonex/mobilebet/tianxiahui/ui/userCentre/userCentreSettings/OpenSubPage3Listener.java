package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.AppState;

/**
 * Opens UCSettingFragmentSubActivity with 3 under AppState.userSettingKey; the other
 * OpenSubPage listeners differ only in that number.
 */
class OpenSubPage3Listener implements View.OnClickListener {
  final UserSettingActivity activity;

  OpenSubPage3Listener(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent subPageIntent = new Intent(this.activity, UCSettingFragmentSubActivity.class);
    subPageIntent.putExtra(AppState.userSettingKey, 3);
    this.activity.startActivity(subPageIntent);
  }

}
