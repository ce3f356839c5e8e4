/*
 * Builds toasts with custom layouts: createIconToast makes a new toast on each call, while
 * createLotteryToast restyles one shared static toast and first cancels any Timer started by
 * scheduleToastTimer. Neither method shows the toast; callers call show() on the result.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.Timer;

public class CustomToast extends Toast{
	
	public CustomToast(Context context) {
		super(context);
	}

	/**
	 * Created lazily from the first non-null context and kept across calls, so each lottery toast
	 * replaces the previous one's view, position and duration.
	 */
	private static Toast currentToast = null;

	public static Toast createIconToast(Context context, String text){
	  LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
	  View layout = mInflater.inflate(R.layout.layout_toast_icon_marquest_text, null);
	  TextView tv = (TextView) layout.findViewById(R.id.toast_message);
	  tv.setText(text);
	
	  CustomToast toast = new CustomToast(context);
	  toast.setView(layout);
	
	  return toast;
	}

	public static Toast createLotteryToast(Context context, CharSequence text, int duration) {
		// Cancelling here stops the repeating task of an earlier scheduleToastTimer call before
		// the shared toast is reused.
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (context != null) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			View layout = mInflater.inflate(R.layout.layout_lottery_toast, null);
			layout.setBackgroundResource(R.drawable.bg_toast);
			layout.setPadding(10,10,10,10);
			TextView tv = (TextView) layout.findViewById(R.id.toast_message);
			tv.setGravity(Gravity.CENTER);
			tv.setText(text);
			if (currentToast == null)
				currentToast = new CustomToast(context);
			currentToast.setView(layout);
			// 65 dp converted to pixels for this screen, e.g. 130 px at density 2.0, measured up
			// from the bottom edge.
			int yOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, context.getResources().getDisplayMetrics());
			currentToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, yOffset);
			currentToast.setDuration(duration);

			return currentToast;
		}
		
		// A null context returns null, though the timer has still been cancelled.
		return null;
	}

	public static Toast createLotteryToastById(Context context, int resId, int duration) {
		return createLotteryToast(context, context.getResources().getText(resId), duration);
	}

	static int toastCount = 0;
	static Timer timer;

	/**
	 * Stores the new Timer in the shared field so the next createLotteryToast can cancel it; the
	 * task runs at once, then every 1000 ms.
	 */
	public static void scheduleToastTimer(Toast aToast, int concurrentCount) {
		timer = new Timer();  
		timer.schedule(new ToastRepeatTask(aToast, concurrentCount), 0, 1000);
	}
}
