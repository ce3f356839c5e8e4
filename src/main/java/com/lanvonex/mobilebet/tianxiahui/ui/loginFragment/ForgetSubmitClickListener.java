/*
 * Validates and sends a forgotten-password request from ForgetFragment. With a non-empty account
 * and outside the app-wide click throttle, it takes the email path when the email layout is
 * visible and the phone path when the phone layout is visible. Each path shows a cancellable
 * loading dialog and calls forgetPassword with the account and the contact value encrypted. The
 * email path uses SendEmailCodeCallback and disables submit, while the phone path uses
 * GetEmailCodeCallback and sends the selected country code.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCode;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class ForgetSubmitClickListener implements View.OnClickListener {
    final ForgetFragment fragment;

    ForgetSubmitClickListener(ForgetFragment forgetFragment) {
        fragment = forgetFragment;
    }

    @Override
    public void onClick(View v) {
        String account = fragment.userNameEt.getText().toString();
        if (!TextUtils.isEmpty(account)) {
            long current = System.currentTimeMillis();
            // An empty account returns before the throttle is touched. Otherwise the shared
            // last-active time is updated before any field is checked, so a tap rejected for bad
            // input still starts a new throttle interval.
            if (current - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
                MobileBetApplication.setLastActiveTime(current);
                if (fragment.bindEmailLay.getVisibility() == View.VISIBLE) {
                    String email = fragment.bindEmailEt.getText().toString();

                    // Addresses that are empty, lack an @ or fail the pattern only produce a
                    // toast, and nothing is sent.
                    if (!TextUtils.isEmpty(email) && email.contains("@") && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        // An older dialog is closed first so only one loading dialog is tracked in
                        // progressDialog.
                        if (fragment.progressDialog != null && fragment.progressDialog.isResumed()) {
                            fragment.progressDialog.dismissAllowingStateLoss();
                            fragment.progressDialog = null;
                        }
                        fragment.progressDialog = DialogUtils.createLoadingDialog(fragment.getActivity(),
                                fragment.getString(R.string.global_loading_submit),
                                new ForgetSubmitCancelClickListener(this));

                        fragment.verifyCode = "1";//邮箱验证码验证
                        fragment.submitBtn.setEnabled(false);

                        fragment.accountController.forgetPassword(
                                AppUtils.encryptText(fragment.getContext(), account),
                                fragment.verifyCode, AppUtils.encryptText(fragment.getContext(), email), "",
                                new SendEmailCodeCallback(this, email));
                    } else {
                        CustomToast.createLotteryToast(fragment.getContext(),
                                "邮箱格式不正确或为空", Toast.LENGTH_SHORT).show();
                    }
                } else if (fragment.bindPhoneLay.getVisibility() == View.VISIBLE) {

                    // A checked SMS radio gives 2, otherwise 3. The email path uses 1.
                    fragment.verifyCode = fragment.msmRadio.isChecked() ? "2" : "3";

                    if (fragment.verifyCode.equals("2") || fragment.verifyCode.contains("3")) {
                        String phone = fragment.bindPhoneEt.getText().toString();

                        if (!TextUtils.isEmpty(phone)) {
                            String choiseCountry = fragment.countryCodeSpinner.getSelectedItem().toString();
                            String countryCode = "";
                            // The loop does not break, so if several entries share the selected
                            // name the last one's value is used. With no match countryCode stays
                            // empty.
                            for (PhoneCode item : fragment.countryCodes) {
                                if (item.getName().equals(choiseCountry)) {
                                    countryCode = item.getValue();
                                }
                            }
                            // A missing country code ends here with the empty-input toast.
                            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(countryCode)) {
                                CustomToast.createLotteryToast(fragment.getContext(),
                                        AppUtils.getStringSafe(fragment.getContext(), R.string.input_empty_notice),
                                        Toast.LENGTH_SHORT).show();
                            } else if (AppUtils.isValidPhone(phone)) {
                                if (fragment.progressDialog != null && fragment.progressDialog.isResumed()) {
                                    fragment.progressDialog.dismissAllowingStateLoss();
                                    fragment.progressDialog = null;
                                }
                                fragment.progressDialog = DialogUtils.createLoadingDialog(fragment.getActivity(),
                                        fragment.getString(R.string.global_loading_submit),
                                        new CancelSendCodeClickListener(this));

                                // Unlike the email path, the submit button stays enabled here and
                                // the dialog's cancel goes to CancelSendCodeClickListener.
                                fragment.accountController.forgetPassword(
                                        AppUtils.encryptText(fragment.getContext(), account),
                                        fragment.verifyCode, AppUtils.encryptText(fragment.getContext(), phone),
                                        countryCode, new GetEmailCodeCallback(this));
                            }
                        }
                    }
                }
            }
        }
    }
}
