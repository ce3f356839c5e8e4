/*
 * Opens the system app-details settings screen for the host's own package when a dialog button is
 * pressed. It starts that screen for a result with the stored request code, so the host's
 * onActivityResult can re-check grants after the user comes back.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Must be an Activity or a support Fragment; any other type fails the Fragment cast in
     * onClick.
     */
    final Object host;
    final int requestCode;

    AppSettingsClickListener(Object host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Show application settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        if (host instanceof Activity) {
            intent.setData(Uri.fromParts("package", ((Activity) host).getPackageName(), null));
            ((Activity) host).startActivityForResult(intent, requestCode);
        } else {
            intent.setData(Uri.fromParts("package", ((Fragment) host).getContext().getPackageName(), null));
            ((Fragment) host).startActivityForResult(intent, requestCode);
        }
    }
}
