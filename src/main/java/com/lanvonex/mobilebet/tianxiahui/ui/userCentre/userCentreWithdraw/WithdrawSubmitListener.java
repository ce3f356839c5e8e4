/*
 * Submit handler for the withdraw screen. It checks the amount and trade password, ignores repeat
 * taps by comparing against the app's last-active time, then shows a cancellable loading dialog
 * and sends the withdrawal through the fragment's requester. It reads the fragment's fields
 * directly, using the spinner position as an index into accountIds, and passes the fragment as the
 * receiver of the reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class WithdrawSubmitListener implements View.OnClickListener {
    final UCWithdrawFragment fragment;

    WithdrawSubmitListener(UCWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //判断输入的合法性
        String money = fragment.moneyEdit.getText().toString();
        String moneyPw = fragment.moneyPwdEdit.getText().toString();
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(moneyPw)) {
            CustomToast.createLotteryToastById(fragment.getContext(), R.string.input_empty_notice, Toast.LENGTH_SHORT).show();
            return;
        }
        // Beyond being non-empty, the password needs at least 6 characters and the amount must
        // pass AppUtils.containsDigit.
        if (!(TextUtils.isEmpty(money) || TextUtils.isEmpty(moneyPw))
                && moneyPw.length() >= 6
                && AppUtils.containsDigit(money)) {
            //输入合法
        } else {
            CustomToast.createLotteryToast(fragment.getContext(), "输入有误！", Toast.LENGTH_SHORT).show();
            return;
        }
        long now = System.currentTimeMillis();
        // A tap within defaultDelay of the last recorded activity is ignored with no message, and
        // only an accepted tap updates that time.
        if (now - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
            //保存用户活跃时间
            MobileBetApplication.setLastActiveTime(now);
            //取款动作
            if (AppUtils.isSessionValid()) {
                String cardId = "";
                // The selected spinner position indexes accountIds, so the two lists must stay
                // aligned; with no ids, the card id stays empty.
                if (fragment.accountIds != null && !fragment.accountIds.isEmpty()) {
                    if (fragment.accountIds.get(fragment.bankCardSpinner.getSelectedItemPosition()).equals("1")) {
                        cardId = "1";
                    } else {
                        cardId = fragment.accountIds.get(fragment.bankCardSpinner.getSelectedItemPosition());
                    }
                }
                // The dialog is stored on the fragment before the request, so
                // LoadingCancelListener and onDataLoaded can dismiss it; the password is encrypted
                // before it is sent.
                fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.account_loading),
                        new LoadingCancelListener(WithdrawSubmitListener.this));
                fragment.httpRequester.applyWithdraw(fragment.accountType, "0", cardId, money,
                        AppUtils.encryptText(fragment.getActivity(), moneyPw), fragment);
            } else {
                CustomToast.createLotteryToast(fragment.getContext(), fragment.getString(R.string.login_timeout), Toast.LENGTH_SHORT).show();
                AppUtils.logout(fragment.getActivity());
            }
        }
    }
}
