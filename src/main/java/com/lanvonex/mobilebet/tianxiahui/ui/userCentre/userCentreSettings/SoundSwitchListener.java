/*
 * Saves the sound switch state to AppSettings whenever it changes. refreshUserState restores the
 * switch from that setting on resume.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.widget.CompoundButton;

import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;

class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final UserSettingActivity activity;

    SoundSwitchListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setSoundOn(isChecked);
    }
}
