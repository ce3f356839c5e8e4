package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.Gravity;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

// update the ui countdown every second; when it runs out,
// get the latest lottery list

class LotteryStatusPoller implements Runnable {
  final BuyLotteryActivity activity;

  LotteryStatusPoller(BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void run() {
    // The next one-second tick is posted before any other work. Once isTimerRun is false, no
    // further tick is scheduled.
    if (activity.isTimerRun && BuyLotteryActivity.handler != null) {
      BuyLotteryActivity.handler.postDelayed(this, 1000);
    }
    if (BuyLotteryActivity.handler == null) {
      return;
    }

    String timeString = activity.formatCountdown();
    // A countdown of "00" means the draw is over. The timer stops, and with a valid session the
    // lottery list is fetched again; otherwise the user is logged out.
    if (timeString.equals("00")) {
      activity.buyTimeView.setText("");
      activity.isTimerRun = false;
      if (AppUtils.isSessionValid()) {
        // Built only when no toast is stored, so repeated draws do not stack toasts.
        if (activity.mToast == null) {

          String configValue = MobileBetApplication.getInstance().getConfigValue(activity.getLotteryName());
          activity.mToast = CustomToast.createLotteryToast(activity, configValue
              + "已开奖\n\n即将进入下期投注！", Toast.LENGTH_LONG);
          activity.mToast.setGravity(Gravity.TOP, 0, 10);
          activity.mToast.show();
        }

        // Created on first use and then reused for later requests.
        if (activity.requestHelper == null) {
          activity.requestHelper = new HttpApi(BuyLotteryActivity.TAG);
        }
        // get the latest lottery list
        activity.requestHelper.getLotteryOpenTime("lottery",
            new LotteryStatusCallback(this));

        if (activity.buyDateView != null) {
          activity.buyDateView.setText("即将进入下期投注");
        }
      } else {
        AppUtils.logout(activity);
      }
    } else {
      activity.buyTimeView.setText(timeString);
    }
  }
}
