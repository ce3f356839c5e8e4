/*
 * Starts the scanner through an implicit Intent action, then records in AppSettings that the entry
 * was used and hides its "new" badge at once.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;

class ScanQrClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    ScanQrClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("com.txh.zxing.client.android.SCAN");
        activity.startActivity(intent);

        // This setting keeps the badge hidden on later resumes through updateScanQrNew.
        AppSettings.setQrCodeClicked(true);
        activity.scanQrNewView.setVisibility(View.GONE);
    }
}
