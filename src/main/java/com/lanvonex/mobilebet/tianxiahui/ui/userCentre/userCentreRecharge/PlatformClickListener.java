/*
 * Forwards a platform-row click to the adapter's listener, behind an app-wide debounce on the last
 * active time.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServiceItem;

class PlatformClickListener implements View.OnClickListener {
    final ThirdPayPlatformAdapter adapter;
    final ServiceItem platform;

    PlatformClickListener(ThirdPayPlatformAdapter adapter, ServiceItem serviceItem) {
        this.adapter = adapter;
        platform = serviceItem;
    }

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        long lastClickTime = MobileBetApplication.getLastActiveTime();
        long delay = clickTime - lastClickTime;
        // ignore repeated clicks within the minimum interval
        if (delay >= MobileBetApplication.defaultDelay) {
            // The timestamp moves only on accepted clicks and lives in MobileBetApplication, so
            // any other code that sets it also delays this click. For example, if defaultDelay
            // were 1000 ms, a click 400 ms after the last recorded time is dropped.
            MobileBetApplication.setLastActiveTime(clickTime);
            adapter.listener.onPlatformSelected(platform);
        }
    }
}
