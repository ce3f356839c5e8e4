/*
 * Receives the notification broadcast while its VisibleFragment is resumed and sets the result
 * code to RESULT_CANCELED. For an ordered broadcast, the sender's final result then shows that a
 * visible screen received it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResultCodeReceiver extends BroadcastReceiver {
    final VisibleFragment fragment;
    ResultCodeReceiver(VisibleFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // if we receive this, we're visible
        setResultCode(Activity.RESULT_CANCELED);
    }
}
