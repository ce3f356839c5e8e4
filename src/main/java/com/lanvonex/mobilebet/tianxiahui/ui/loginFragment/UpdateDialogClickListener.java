/*
 * Button handler for the update dialog: a forced update cancels the pending check_update requests
 * and ends the whole app, while an optional one clears AppState.debugMode and only closes the
 * dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

/**
 * 是否升级
 * 强制更新：强制退出
 */
class UpdateDialogClickListener implements View.OnClickListener {
    final LoginNormalFragment fragment;

    UpdateDialogClickListener(LoginNormalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment.updateInfo.isForceUpdate())
        {
            if (fragment.checkUpdateController != null)
            {
                fragment.checkUpdateController.cancelRequests("check_update");
                fragment.checkUpdateController = null;
            }

            MobileBetApplication.getInstance().finishAllActivities();
            // System.exit does not return, so the dialog dismissal below runs only on the
            // optional-update path.
            System.exit(0);
        }
        else
        {
            AppState.debugMode = false;
        }

        if (fragment.updateDialog != null)
        {
            fragment.updateDialog.dismiss();
            fragment.updateDialog = null;
        }
    }
}
