/*
 * Receives the result of the app-update check for the login fragment. Unless the check was
 * cancelled, it marks the check done and calls autoLogin, which proceeds only once the server URL
 * is also ready.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class CheckUpdateCallback implements RequestCallback {
    final LoginNormalFragment fragment;

    CheckUpdateCallback(LoginNormalFragment loginNormalFragment) {
        fragment = loginNormalFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure the update dialog is closed and the network error text is toasted through the
        // application context, then login continues without update info.
        if (!fragment.updateCancelled) {
            fragment.updateChecked = true;
            if (fragment.updateDialog != null) {
                fragment.updateDialog.dismiss();
                fragment.updateDialog = null;
            }
            Toast toast = CustomToast.createLotteryToast(
                    MobileBetApplication.getInstance(),
                    NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()),
                    Toast.LENGTH_SHORT);
            toast.show();
            fragment.autoLogin();
        }
    }

    @Override
    public void onResponse(Object data) {
        if (!fragment.updateCancelled) {
            fragment.updateChecked = true;
            // Data of any other type marks the check done but does not call autoLogin.
            if (data instanceof UpdateInfo) {
                fragment.updateInfo = (UpdateInfo) data;
                fragment.autoLogin();
            }
        }
    }
}
