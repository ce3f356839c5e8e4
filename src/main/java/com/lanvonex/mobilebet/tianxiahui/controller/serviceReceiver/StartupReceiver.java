/*
 * Restores the polling alarm from the saved "isAlarmOn" flag. When nothing was saved, setAlarm
 * runs with false, which cancels any alarm and saves false.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

public class StartupReceiver extends BroadcastReceiver
{
	private static final String TAG = StartupReceiver.class.getSimpleName();
	@Override
	public void onReceive(Context context, Intent intent)
	{
		//按保存的开关状态恢复轮询闹钟
		Log.e(TAG, "Received brodacast intent: " + intent.getAction());
		NewLotteryPollService.setAlarm(context, PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAlarmOn", false));
	}
}
