/*
 * Writes the quick-bet switch state straight to AppSettings. UserSettingActivity reads that
 * setting back on each resume to set the switch.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.widget.CompoundButton;

import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;

class QuickBetSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final UserSettingActivity activity;

    QuickBetSwitchListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setQuickBet(isChecked);
    }
}
