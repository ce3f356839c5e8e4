/*
 * Validates the reset form and submits the password change. The checks run in order and stop at
 * the first failure with a toast: click rate, username and code present, code length, new password
 * length, then matching passwords. After that it opens a loading dialog whose cancel action is
 * CancelResetClickListener and sends the encrypted fields through accountController, with
 * ResetPasswordCallback handling the reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class ResetPasswordClickListener implements View.OnClickListener {
    final ForgetFragment fragment;

    ResetPasswordClickListener(ForgetFragment forgetFragment) {
        this.fragment = forgetFragment;
    }

    @Override
    public void onClick(View view) {
        long time = System.currentTimeMillis();
        // ignore clicks that follow too quickly after the last one
        long clickDelay = time - MobileBetApplication.getLastActiveTime();
        if (clickDelay < MobileBetApplication.defaultDelay) {
            return;
        }
        MobileBetApplication.setLastActiveTime(time);
        String username = this.fragment.userNameEt.getText().toString();
        String sendCode = this.fragment.sendCodeEt.getText().toString();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(sendCode)) {
            CustomToast.createLotteryToast(fragment.getContext(),
                    AppUtils.getStringSafe(fragment.getContext(), R.string.input_empty_notice), Toast.LENGTH_SHORT).show();
            return;
        }

        // The code must be exactly six characters, so "12345" and "1234567" are both rejected.
        if (sendCode.length() != 6) {
            CustomToast.createLotteryToast(fragment.getContext(),
                    AppUtils.getStringSafe(fragment.getContext(), R.string.input_empty_send_code_error), Toast.LENGTH_SHORT).show();
            return;
        }

        String newPwd = this.fragment.newPwdEt.getText().toString();
        String newRepwd = this.fragment.newRepwdEt.getText().toString();
        // Each password needs at least six characters, so "abc12" fails even when both fields
        // match.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newRepwd) || newPwd.length() < 6|| newRepwd.length() < 6) {
            CustomToast.createLotteryToast(fragment.getActivity(), this.fragment.getString(R.string.my_centre_pw_null), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPwd.equals(newRepwd)) {
            CustomToast.createLotteryToast(fragment.getActivity(), this.fragment.getString(R.string.my_centre_pw_def), Toast.LENGTH_SHORT).show();
            return;
        }
        // A dialog still resumed from an earlier submit is closed before the new one replaces the
        // field.
        if ((this.fragment.progressDialog != null) && (this.fragment.progressDialog.isResumed())) {
            this.fragment.progressDialog.dismiss();
            this.fragment.progressDialog = null;
        }
        this.fragment.progressDialog = DialogUtils.createLoadingDialog(this.fragment.getActivity(),
                this.fragment.getString(R.string.global_loading_submit), new CancelResetClickListener(this));
        String encryptedUsername = AppUtils.encryptText(fragment.getContext(), username);
        // verifyCode is taken from the fragment and sent unencrypted; the other four fields go
        // through AppUtils.encryptText.
        String verifyCode = fragment.verifyCode;
        String encryptedSendCode = AppUtils.encryptText(fragment.getContext(), sendCode);
        String encryptedNewPwd = AppUtils.encryptText(fragment.getContext(), newPwd);
        String encryptedNewRepwd = AppUtils.encryptText(fragment.getContext(), newRepwd);
        // Requires accountController to be set. The cancel listeners replace it with a new one.
        this.fragment.accountController.changePassword(encryptedUsername, verifyCode, encryptedSendCode, encryptedNewPwd, encryptedNewRepwd, new ResetPasswordCallback(this));

    }

}
