/*
 * Opens the bank-name picker on the add-card screen, fetching the bank type list on first use.
 * While the request runs it shows a loading dialog whose cancel button can abort it. The fragment
 * is passed as the request callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class BankCardLoadClickListener implements View.OnClickListener{

    final UCAddBankCardFragment fragment;

    BankCardLoadClickListener(UCAddBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Closes a still-showing loading dialog first so a second one is never stacked on top.
        if(fragment.loadingDialog != null && fragment.loadingDialog.isResumed()) {
            fragment.loadingDialog.dismiss();
            fragment.loadingDialog = null;
        }

        // With no cached bankList, the list is requested. Once bankList is set, later clicks just
        // reopen the picker with refreshBankNameDialog and no network call.
        if(fragment.bankList == null) {
            fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.global_loading),
                    new LoadingCancelClickListener(this));
            fragment.httpRequester.getBankTypeList(fragment);
        } else {
            fragment.refreshBankNameDialog();
        }
    }
}
