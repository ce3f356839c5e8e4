/*
 * Checks the withdrawal password form and submits it through updateTradePassword, with the
 * fragment as the callback. The old password is required only when the fragment's hasWithdrawPwd
 * flag is set; the new and confirmed values are always required. The first failing check shows its
 * toast and stops. A valid form with an expired session logs the user out.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class WithdrawPwdSubmitListener implements View.OnClickListener {
    final EditText confirmPwdInput;
    final EditText newPwdInput;
    final EditText oldPwdInput;
    final UCUpdateWithdrawPwdFragment fragment;

    WithdrawPwdSubmitListener(UCUpdateWithdrawPwdFragment fragment, EditText oldPwdInput,
                              EditText newPwdInput, EditText confirmPwdInput) {
        this.fragment = fragment;
        this.oldPwdInput = oldPwdInput;
        this.newPwdInput = newPwdInput;
        this.confirmPwdInput = confirmPwdInput;
    }

    @Override
    public void onClick(View v) {
        String oldPwd = oldPwdInput.getText().toString();
        String newPwd = newPwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();

        // When no withdrawal password exists yet, oldPwd may be empty and is not checked at all.
        if (fragment.hasWithdrawPwd) {
            // Empty and short old passwords get different messages; for example, "" shows the null
            // notice and "12345" shows the input error.
            if (TextUtils.isEmpty(oldPwd)) {
                CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.my_centre_pw_null), Toast.LENGTH_SHORT).show();
                return;
            } else if (oldPwd.length() < 6) {
                CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.input_error_notice), Toast.LENGTH_SHORT).show();
                return;
            }
        }


        // Unlike PwdSubmitListener, this form reports empty values and values shorter than 6
        // characters with separate toasts.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.input_empty_notice), Toast.LENGTH_SHORT).show();
        } else if (newPwd.length() < 6 || confirmPwd.length() < 6) {
            CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.input_error_notice), Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(confirmPwd)) {
            CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.my_centre_pw_def), Toast.LENGTH_SHORT).show();
        } else if (oldPwd.equals(newPwd) || oldPwd.equals(confirmPwd)) {
            // When no old password is required, oldPwd is often empty, and then this check cannot
            // match a new value of 6 or more characters.
            CustomToast.createLotteryToast(fragment.getActivity(), fragment.getString(R.string.my_centre_pw_repeat), Toast.LENGTH_SHORT).show();
        } else {
            if (AppUtils.isSessionValid()) {
                fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.global_loading), new WithdrawPwdLoadingCancelListener(this));
                // All three values go to the request, including an empty old password when none
                // was asked for.
                fragment.httpRequester.updateTradePassword(oldPwd, newPwd, confirmPwd, fragment);
            } else {
                AppUtils.logout(fragment.getActivity());
            }
        }
    }
}
