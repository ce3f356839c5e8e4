/*
 * Receives the lottery list response that LotteryStatusPoller requests once the countdown reaches
 * zero. On success it updates the cached list and asks the activity to update the buy date. A
 * non-success code or a network error shows a toast instead.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryListResponse2;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class LotteryStatusCallback implements RequestCallback {
  final LotteryStatusPoller poller;

  LotteryStatusCallback(final LotteryStatusPoller poller) {
    this.poller = poller;
  }

  public void onErrorResponse(VolleyError error) {
    // Skips the toast and the log when the activity is finishing.
    if (!poller.activity.isFinishing()) {
      CustomToast.createLotteryToast(poller.activity, NetworkErrorHelper
          .getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
      Log.e(BuyLotteryActivity.TAG, "onErrorResponse: setRunBetTime " + NetworkErrorHelper
          .getErrorMessage(error, MobileBetApplication.getInstance()));
    }
  }

  public void onResponse(Object response) {
    // Runs before the finishing check, so this handling happens even while the activity is
    // closing.
    AppUtils.handleOtherDeviceLogin(response, poller.activity);
    if (!poller.activity.isFinishing()) {
      LotteryListResponse2 res = (LotteryListResponse2) response;
      // Only this status code counts as success; any other shows the server's message.
      if (res.getStatusCode().equals("000000")) {
        AppUtils.updateCachedList(res);
        poller.activity.updateBuyDate();
      } else {
        CustomToast.createLotteryToast(poller.activity, res.getMessage(),
            Toast.LENGTH_SHORT).show();
      }
    }
  }
}
