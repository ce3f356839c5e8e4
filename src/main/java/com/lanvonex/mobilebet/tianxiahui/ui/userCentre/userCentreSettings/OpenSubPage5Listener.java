package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.AppState;

/**
 * Opens UCSettingFragmentSubActivity with 5 under AppState.userSettingKey; the other
 * OpenSubPage listeners differ only in that number.
 */
class OpenSubPage5Listener implements View.OnClickListener {
  final UserSettingActivity activity;

  OpenSubPage5Listener(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent subPageIntent = new Intent(this.activity, UCSettingFragmentSubActivity.class);
    subPageIntent.putExtra(AppState.userSettingKey, 5);
    this.activity.startActivity(subPageIntent);
  }

}
