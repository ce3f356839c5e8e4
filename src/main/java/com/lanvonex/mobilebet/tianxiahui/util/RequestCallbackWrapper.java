/*
 * Handles the server-configuration reply. On a success status it rebuilds the shared server list,
 * decrypting each entry when the reply is flagged encrypted, and saves the list. It then points
 * AppConstants.serverUrl at the first entry, or at a built-in default, and hands the reply to the
 * wrapped ResponseCallback. Errors are logged and forwarded to that callback as a null response,
 * so a null response is how callers see a failure.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.util.Log;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.ResponseCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServerConfig;

final class RequestCallbackWrapper implements RequestCallback {
    final ResponseCallback callback;

    /**
     * @param callback 包含实际请求结果回调接口的包装类
     */
    RequestCallbackWrapper(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Replies of any other type are ignored, and the wrapped callback is not called for them.
        if (response instanceof ServerConfig) {
            ServerConfig info = (ServerConfig) response;
            if ("000000".equals(info.getStatusCode())) {
                // Cleared only on a success status; on any other status the previous list stays in
                // place and still decides serverUrl below.
                AppConstants.serverList.clear();
                if (info.isEncrypted()) {
                    for (String item : info.getServerUriList()) {
                        AppConstants.serverList.add(AppUtils.decryptText(item));
                    }
                } else {
                    for (String item : info.getServerUriList()) {
                        AppConstants.serverList.add(item);
                    }
                }
                if (!"release".equals("debug")) {
                    AppSettings.saveRemoteHosts(AppConstants.serverList);
                }
            } else {
                Log.e("getRequestUrl", "get Response error = " + info.getMessage());
            }
            // Runs for every ServerConfig reply, whatever its status; an empty list falls back to
            // the fixed default address.
            AppConstants.serverUrl = AppConstants.serverList.size() > 0 ? AppConstants.serverList.get(0) : "http://wap.service.example/ct-data-app/";
            if (callback != null) {
                callback.onResponse(response);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("getRequestUrl", "get onErrorResponse  = " + NetworkErrorHelper.getErrorMessage(error,
                MobileBetApplication.getInstance()));
        if (callback != null) {
            callback.onResponse(null);
        }
    }
}
