/*
 * Keeps a broadcast receiver registered only while the fragment is resumed, so the notification
 * broadcast reaches ResultCodeReceiver only when this screen is in the foreground.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;

public class VisibleFragment extends VersionAnalyticsFragment {
    public static final String CLASS_TAG = VisibleFragment.class.getSimpleName();
    private BroadcastReceiver notificationReceiver = new ResultCodeReceiver(this);

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.SHOW_NOTIFICATION");
        // Only senders holding the given permission can deliver to this receiver, and the
        // unregister call in onPause must stay paired with this registration.
        getActivity().registerReceiver(notificationReceiver, filter, "com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.PRIVATE", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(notificationReceiver);
    }
}
