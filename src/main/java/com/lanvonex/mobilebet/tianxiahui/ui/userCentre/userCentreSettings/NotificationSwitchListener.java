/*
 * Turns the new-lottery polling alarm on or off to match the notification switch.
 * UserSettingActivity sets the switch from NewLotteryPollService.isAlarmSet on resume, which keeps
 * the two in step.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.widget.CompoundButton;

import com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.NewLotteryPollService;

class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final UserSettingActivity activity;

    NotificationSwitchListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NewLotteryPollService.setAlarm(activity, isChecked);
    }
}
