/*
 * Handles a tap on a card's set-default label. It replaces any resumed loading dialog with a new
 * one whose button runs ReloadCardsClickListener. It then sends the card id with a
 * SetDefaultCallback, so the reply is handled there rather than in the fragment's onDataLoaded.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class DefaultBankHandler implements OnSetDefaultListener {

    final UCBankCardManagerFragment fragment;
    DefaultBankHandler(UCBankCardManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSetDefault(final String cardNumber, View holder) {

        // 请求设置选中的卡为默认银行卡
        if(fragment.loadingDialog != null &&
                fragment.loadingDialog.isResumed()){
            fragment.loadingDialog.dismiss();
            fragment.loadingDialog = null;
        }

        fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(),
                fragment.getString(R.string.global_loading),
                new ReloadCardsClickListener(this));
        fragment.httpRequester.setDefaultBankCard(cardNumber,
                new SetDefaultCallback(this, cardNumber));

    }
}
