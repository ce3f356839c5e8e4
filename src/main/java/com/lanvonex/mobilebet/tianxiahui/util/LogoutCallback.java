/*
 * Request callback for a CustomerServiceInfo reply: when its status code is "000000", it stores
 * the returned customer URL in the shared AppConstants.customerServiceUrl. Other reply types and
 * other status codes change nothing, and transport errors are only logged, with a message resolved
 * through NetworkErrorHelper.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.util.Log;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.CustomerServiceInfo;

final class LogoutCallback implements RequestCallback {
    @Override
    public void onResponse(Object response) {
        if (response instanceof CustomerServiceInfo) {
            CustomerServiceInfo info = (CustomerServiceInfo) response;
            if ("000000".equals(info.getStatusCode())) {
                AppConstants.customerServiceUrl = info.getCustomerUrl();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("getCustomerUrl", "get onErrorResponse  = " + NetworkErrorHelper.getErrorMessage(error,
                MobileBetApplication.getInstance()));
    }
}
