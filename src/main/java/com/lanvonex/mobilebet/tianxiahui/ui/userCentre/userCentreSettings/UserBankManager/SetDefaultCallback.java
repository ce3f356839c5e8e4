/*
 * Receives the server's reply to a set-default request for one card id. Both paths first return
 * when the fragment is not visible, then dismiss the loading dialog if it is added. On success,
 * the session's card list is updated so only cards whose id matches get flag 1. The fragment then
 * leaves set-default mode and redraws from the session. Any other status code only shows the
 * server's message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCard;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class SetDefaultCallback implements RequestCallback {
    final DefaultBankHandler handler;
    /**
     * Holds the card id from BankCard.getId(), whatever the name says; on success it is compared
     * with each card's id.
     */
    final String bankNumber;

    SetDefaultCallback(DefaultBankHandler handler, String cardNumber) {
        this.handler = handler;
        this.bankNumber = cardNumber;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is done when the fragment's isVisible() check fails, so no dialog or view is touched.
        if(!handler.fragment.isVisible()) return;
        if(handler.fragment.loadingDialog != null &&
                handler.fragment.loadingDialog.isAdded()){
            // dismissAllowingStateLoss is used because the reply can arrive after the fragment's
            // state has been saved, when a plain dismiss would throw IllegalStateException.
            handler.fragment.loadingDialog.dismissAllowingStateLoss();
            handler.fragment.loadingDialog = null;
        }

        // 当选择取消加载时，不显示错误提示
        if(handler.fragment.silent) return;

        // The message and toast use the application context, so they work without the fragment's
        // own context.
        String tip = NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance());
        CustomToast.createLotteryToast(MobileBetApplication.getInstance(),
                tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object data) {
        // Runs before the isVisible() check, so other-device-login handling happens even when the rest of
        // the reply is dropped.
        AppUtils.handleOtherDeviceLogin(data, handler.fragment.getContext());

        if(!handler.fragment.isVisible()) return;
        if(handler.fragment.loadingDialog != null &&
                handler.fragment.loadingDialog.isAdded()){
            handler.fragment.loadingDialog.dismissAllowingStateLoss();
            handler.fragment.loadingDialog = null;
        }

        if (data instanceof BaseResponse) {
            BaseResponse response = (BaseResponse)data;
            // Only the status code "000000" takes the success path; any other code shows the
            // message and changes nothing.
            if(response.getStatusCode().equals("000000")){
                CustomToast.createLotteryToast(handler.fragment.getContext(),
                        response.getMessage(), Toast.LENGTH_SHORT).show();

                if(AppUtils.isSessionValid()){
                    if(AppState.session.getUserInfo() != null){
                        // Example: cards with ids A, B and C and bankNumber B end with flags 0, 1
                        // and 0. The fragment's cards list holds these same BankCard objects,
                        // since addAll copies references, so its rows see the new flags as well.
                        for(BankCard card : AppState.session.getUserInfo().getBankCardList()) {
                            if(card.getId().equals(bankNumber)) {
                                card.setDefaultFlag(1);
                            } else {
                                card.setDefaultFlag(0);
                            }
                        }
                    }
                }

                handler.fragment.notice1Text.setVisibility(View.VISIBLE);
                // Leaves set-default mode: the toolbar label gets its normal text back, the add
                // button shows again, and notifyDataSetChanged redraws the rows in normal mode.
                handler.fragment.cardAdapter.setShowDefault(false);
                handler.fragment.defBankText.setText(handler.fragment
                        .getString(R.string.my_centre_setting_bankmanager_title_def));
                handler.fragment.addBankButton.setVisibility(View.VISIBLE);
                handler.fragment.cardAdapter.notifyDataSetChanged();

                // Re-applies the session data, which also resets the toolbar toggle's enabled
                // state and color from the card count.
                handler.fragment.refreshCardViews();

            }else {
                CustomToast.createLotteryToast(handler.fragment.getContext(),
                        response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
