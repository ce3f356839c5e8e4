/*
 * Handles the server reply to the withdrawal check started by UserWithdrawClickListener. Both
 * outcomes first close the loading dialog held in the fragment's dialog field. An error may show a
 * toast. A BaseResponse reply, if the fragment is visible, either shows the server message or, on
 * the matching status code, sends the user to the withdraw screen or a notice depending on agent
 * and bank-card state.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw.UserWithdrawActivity;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class WithdrawResponseCallback implements RequestCallback {

    final UserWithdrawClickListener listener;

    WithdrawResponseCallback(UserWithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError exception) {
        // Here isAdded is checked, and dismissAllowingStateLoss lets the close go through even
        // after the fragment's state has been saved; clearing the field keeps a later handler from
        // closing it twice.
        if (listener.fragment.dialog != null && listener.fragment.dialog.isAdded()) {
            listener.fragment.dialog.dismissAllowingStateLoss();
            listener.fragment.dialog = null;
        }
        // No toast appears after a cancel (errorShown) or unless fragment.isVisible() holds. The text
        // comes from NetworkErrorHelper for this exception.
        if (!listener.fragment.errorShown && listener.fragment.isVisible()) {
            CustomToast.createLotteryToast(
                    MobileBetApplication.getInstance(),
                    NetworkErrorHelper.getErrorMessage(exception, MobileBetApplication.getInstance()),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void onResponse(Object objectData) {
        // Closed before any type or visibility check, so a reply that is ignored below still
        // removes the dialog.
        if (listener.fragment.dialog != null && listener.fragment.dialog.isAdded()) {
            listener.fragment.dialog.dismissAllowingStateLoss();
            listener.fragment.dialog = null;
        }
        if (objectData instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) objectData;
            // A hidden fragment shows nothing and opens no screen.
            if (listener.fragment.isVisible()) {
                // Only this exact status string leads to the routing below; any other code shows
                // response.getMessage() as a long toast.
                if (response.getStatusCode().equals("000000")) {
                    // With agentInfo null, the user only gets the refresh notice.
                    if (AppState.agentInfo == null) {
                        CustomToast.createLotteryToast(
                                listener.fragment.getContext(),
                                listener.fragment.getString(R.string.global_refresh_notice),
                                Toast.LENGTH_SHORT
                        ).show();
                    } else if (AppState.agentInfo.hasBankCard()) {
                        // With a bank card, the withdraw screen opens only if the session's user
                        // info reports the bank user name as bound; otherwise a not-bound toast
                        // appears.
                        if (AppState.session.getUserInfo().isBankUserNameBound()) {
                            Intent withdrawSetting = new Intent(listener.fragment.getActivity(), UserWithdrawActivity.class);
                            listener.fragment.startActivity(withdrawSetting);
                        } else {
                            CustomToast.createLotteryToast(
                                    listener.fragment.getContext(),
                                    listener.fragment.getString(R.string.my_centre_setting_card_not_bind),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    } else {
                        // Without a bank card, a warning toast appears and the withdraw screen
                        // still opens afterwards.
                        CustomToast.createLotteryToast(
                                listener.fragment.getContext(),
                                listener.fragment.getString(R.string.my_centre_setting_withdraw_warning),
                                Toast.LENGTH_SHORT
                        ).show();
                        Intent withdrawSetting = new Intent(listener.fragment.getActivity(), UserWithdrawActivity.class);
                        listener.fragment.startActivity(withdrawSetting);
                    }
                } else {
                    CustomToast.createLotteryToast(
                            listener.fragment.getContext(),
                            response.getMessage(),
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        }
    }
}
