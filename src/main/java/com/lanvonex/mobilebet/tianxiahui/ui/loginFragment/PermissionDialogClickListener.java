/*
 * Dialog click handler for LoginActivity: every button, whatever which holds, passes the activity
 * to PermissionUtils.showPermissionDeniedAndExit.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.content.DialogInterface;

import com.lanvonex.mobilebet.tianxiahui.ui.permission.PermissionUtils;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    final LoginActivity activity;

    PermissionDialogClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.showPermissionDeniedAndExit(this.activity);
    }
}
