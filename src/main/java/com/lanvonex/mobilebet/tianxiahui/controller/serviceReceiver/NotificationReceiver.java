/*
 * Posts a notification carried in an ordered broadcast, using its REQUEST_CODE extra as the id,
 * but only if the result code is still RESULT_OK when the broadcast reaches this receiver.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationReceiver extends BroadcastReceiver
{
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.e("NotificationReceiver", "received result: " + getResultCode());
		if (getResultCode() == Activity.RESULT_OK)
		{
			// A missing extra falls back to id 0. Notifications with the same id replace each
			// other.
			int rc = intent.getIntExtra("REQUEST_CODE", 0);
			Notification notification = intent.getParcelableExtra("NOTIFICATION");
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.notify(rc, notification);
		}
	}
}
