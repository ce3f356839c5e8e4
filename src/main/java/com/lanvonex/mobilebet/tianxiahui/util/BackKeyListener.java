/*
 * Dismisses a dialog and finishes its activity when Back is released; createFullScreenDialog
 * installs it on dialogs that are not cancelable.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener{
	final Activity activity;
	BackKeyListener(Activity activity){
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// 返回键抬起时关闭对话框并结束当前页面
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialog.dismiss();
				activity.finish();
			}
		}
		
		// Returning false leaves the key event unconsumed, even after dismissing.
		return false;
	}
	
}
