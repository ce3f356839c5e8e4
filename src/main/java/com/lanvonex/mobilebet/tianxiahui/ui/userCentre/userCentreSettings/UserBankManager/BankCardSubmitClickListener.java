/*
 * Validates the add-card form and, when every check passes, submits it through the fragment's
 * httpRequester. The fragment receives the result. Checks run in a fixed order: a bank must be
 * selected, then no field may be empty or still show its placeholder, then the two card numbers
 * must match and be long enough, then the password must be long enough. Only the first failing
 * check shows a toast, and no request is sent.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class BankCardSubmitClickListener implements View.OnClickListener{


    final UCAddBankCardFragment fragment;

    BankCardSubmitClickListener(UCAddBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The chosen bank's code lives in the bank name view's tag, not its text; with no tag it
        // becomes the empty string.
        String bankCode = fragment.bankNameText.getTag() != null ? fragment.bankNameText.getTag().toString() : "";
        // A missing bank is reported with its own select-empty notice before any other field is
        // read.
        if(bankCode.equals("")) {
            CustomToast.createLotteryToast(fragment.getContext(),
                    AppUtils.getStringSafe(fragment.getContext(), R.string.input_select_empty_notice), Toast.LENGTH_SHORT).show();
            return;
        }
        String address = fragment.provinceText.getText().toString();
        String city = fragment.cityText.getText().toString();
        String bankNumber = fragment.bankNumberInput.getText().toString();
        String confirmBankNumber = fragment.confirmBankNumberInput.getText().toString();
        String holder = fragment.openNameInput.getText().toString();
        String password = fragment.accountPasswordInput.getText().toString();

        // Province and city count as empty while their text still equals the placeholder strings
        // shown before a pick.
        if(TextUtils.isEmpty(bankCode) || TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(confirmBankNumber) ||
                TextUtils.isEmpty(holder) || TextUtils.isEmpty(password) ||
                address.equals(AppUtils.getStringSafe(fragment.getContext(), R.string.my_centre_setting_bankmanager_province)) ||
                city.equals(AppUtils.getStringSafe(fragment.getContext(), R.string.my_centre_setting_bankmanager_city))) {
            CustomToast.createLotteryToast(fragment.getContext(),
                    AppUtils.getStringSafe(fragment.getContext(), R.string.input_empty_notice), Toast.LENGTH_SHORT).show();
        } else {
            // Both numbers must be identical and at least 13 characters. For example,
            // "1234567890123" twice passes, while a matching 12-character number goes to the
            // mismatch toast below.
            if(bankNumber.equals(confirmBankNumber) && (bankNumber.length() >= 13 && confirmBankNumber.length() >= 13)) {
                // A password shorter than 6 characters gets the literal toast and no request.
                if (password.length() < 6) {
                    CustomToast.createLotteryToast(fragment.getContext(), "密码错误",
                            Toast.LENGTH_SHORT).show();
                } else {

                    // Dismiss any leftover loading dialog so only the one created next is tracked
                    // in loadingDialog.
                    if (fragment.loadingDialog != null && fragment.loadingDialog.isResumed()) {
                        fragment.loadingDialog.dismiss();
                        fragment.loadingDialog = null;
                    }

                    // The cancel button of this dialog is wired to SubmitCancelClickListener,
                    // which cancels the pending request.
                    fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.global_loading),
                            new SubmitCancelClickListener(this));

                    // Province and city are joined with a hyphen, so province "A" and city "B" are
                    // sent as "A-B".
                    fragment.httpRequester.saveBankCard(address + "-" + city, password, bankCode, bankNumber, confirmBankNumber, fragment);
                }
            } else {
                // The mismatch notice string is followed by a literal suffix; this path covers
                // both unequal numbers and numbers under 13 characters.
                CustomToast.createLotteryToast(fragment.getContext(), AppUtils.getStringSafe(fragment.getContext(), R.string.input_different_notice) + "卡号",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
