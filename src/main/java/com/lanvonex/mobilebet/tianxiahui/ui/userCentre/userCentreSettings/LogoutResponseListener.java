/*
 * Receives the reply to the logout request sent by ExitConfirmListener and reaches the activity
 * through that listener's exitLoginListener. Errors are only logged. For a BaseResponse it shows a
 * success toast when the status code is "000000" and records a tracking event carrying the server
 * message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.util.Log;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class LogoutResponseListener implements RequestCallback {
    final ExitConfirmListener exitConfirmListener;

    LogoutResponseListener(ExitConfirmListener exitConfirmListener) {
        this.exitConfirmListener = exitConfirmListener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // No message is shown on failure. ExitConfirmListener has already cleared the local data
        // whatever this result is.
        Log.e(UserSettingActivity.TAG, NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()));
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof BaseResponse) {
            BaseResponse base = (BaseResponse) response;

            // Putting the constant first means a null status code yields false instead of
            // throwing.
            if ("000000".equals(base.getStatusCode())) {
                Toast toast = CustomToast.createLotteryToastById(exitConfirmListener.exitLoginListener.activity.getApplicationContext(),
                        R.string.outlogin_success_notice, Toast.LENGTH_SHORT);

                toast.show();

            }

            // Tracked for every BaseResponse, success or not. Responses of any other type are
            // ignored.
            exitConfirmListener.exitLoginListener.activity.trackEvent("用户设置界面", "退出操作",
                    "退出" + base.getMessage(), 1L);
        }
    }
}
