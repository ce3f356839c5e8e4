/*
 * Starts the withdrawal check: after a session check and a tap throttle, it shows a loading dialog
 * and calls checkWithdrawFreeze on the presenter. The fragment's presenter and dialog fields are
 * shared with WithdrawCancelListener, which aborts the request, and with WithdrawResponseCallback,
 * which handles the reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class UserWithdrawClickListener implements View.OnClickListener {

    final UserCentreFragment fragment;

    UserWithdrawClickListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isSessionValid()) {
            long now = System.currentTimeMillis();
            // Taps that come sooner than defaultDelay after the app's last recorded activity are
            // dropped; for example, a tap 200 ms after the previous one is ignored whenever
            // defaultDelay is above 200.
            if (now - MobileBetApplication.getLastActiveTime() < MobileBetApplication.defaultDelay)
                return;
            MobileBetApplication.setLastActiveTime(now);

            if (fragment.presenter == null) {
                fragment.presenter = new HttpApi(UserCentreFragment.TAG);
            }
            // A loading dialog that is still showing is closed and cleared before a new one
            // replaces the field.
            if (fragment.dialog != null && fragment.dialog.isResumed()) {
                fragment.dialog.dismissAllowingStateLoss();
                fragment.dialog = null;
            }
            fragment.dialog = DialogUtils.createLoadingDialog(
                    fragment.getActivity(),
                    fragment.getString(R.string.global_withdraw_money),
                    new WithdrawCancelListener(this)
            );
            fragment.presenter.checkWithdrawFreeze(new WithdrawResponseCallback(this));
        }
    }
}
