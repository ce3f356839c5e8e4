/*
 * Runs when the user confirms the logout dialog. It closes that dialog, records a tracking event
 * and sends the logout request. Without waiting for the reply, it clears the lottery
 * configuration, the buy cart, all notifications and the stored password and token, then hands
 * over to AppUtils.logout.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.BuyCart;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryConfigStore;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class ExitConfirmListener implements View.OnClickListener {
    final ExitLoginClickListener exitLoginListener;

    ExitConfirmListener(ExitLoginClickListener exitLoginListener) {
        this.exitLoginListener = exitLoginListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed only while it is still resumed. dismissAllowingStateLoss avoids
        // the exception a normal dismiss throws after state has been saved.
        if (exitLoginListener.activity.exitDialog != null &&
                exitLoginListener.activity.exitDialog.isResumed()) {
            exitLoginListener.activity.exitDialog.dismissAllowingStateLoss();
            exitLoginListener.activity.exitDialog = null;
        }

        exitLoginListener.activity.trackEvent("用户设置界面", "退出操作", "退出操作", 1L);

        // LogoutResponseListener handles the reply asynchronously and reaches the activity back
        // through this object.
        exitLoginListener.activity.httpApi.logout(new LogoutResponseListener(this));

        // Clear all lottery data.
        LotteryConfigStore.getInstance(exitLoginListener.activity).clearItems();
        LotteryConfigStore.getInstance(exitLoginListener.activity).reset();
        // Clear buy cart.
        BuyCart.getInstance(exitLoginListener.activity).clearPlayTypeItems();
        BuyCart.getInstance(exitLoginListener.activity).resetInstance();

        // Cancel all notifications.
        NotificationManager notificationManager = (NotificationManager) exitLoginListener.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // Credentials are blanked and the logout flag is set before AppUtils.logout runs.
        AppSettings.setPassword("");
        AppSettings.setToken("");
        AppSettings.setUserLogout(true);
        AppUtils.logout(exitLoginListener.activity);
    }
}
