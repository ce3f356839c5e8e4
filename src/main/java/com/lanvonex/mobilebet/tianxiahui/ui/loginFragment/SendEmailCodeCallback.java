/*
 * Handles the reply to an email code request and, on success, opens the mailbox site for the
 * address in a browser. Both paths dismiss the loading dialog when it is added, and they change
 * views only while the fragment is visible. Success switches to the code-entry layout and sets
 * isLoading, which AccountTypeCheckListener reads for the email tab. It also hides submitBtn and
 * focuses the code field, while other statuses show the server message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class SendEmailCodeCallback implements RequestCallback {

    /**
     * Address the code was sent to; onResponse splits it at "@" to build the mailbox URL.
     */
    final String email;
    final ForgetSubmitClickListener owner;

    SendEmailCodeCallback(ForgetSubmitClickListener forgetSubmitClickListener, String emailAddress) {
        this.owner = forgetSubmitClickListener;
        email = emailAddress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isAdded()) {
            owner.fragment.progressDialog.dismissAllowingStateLoss();
            owner.fragment.progressDialog = null;
        }
        // Errors are not shown after the user cancelled or when isVisible() is false. submitBtn is
        // re-enabled only inside this check.
        if (!owner.fragment.cancelled && owner.fragment.isVisible()) {
            owner.fragment.submitBtn.setEnabled(true);
            String msg = NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance());
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResponse(Object response) {
        if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isAdded()) {
            owner.fragment.progressDialog.dismissAllowingStateLoss();
            owner.fragment.progressDialog = null;
        }
        // The success path runs even after a cancel, because only the error path checks cancelled.
        if (owner.fragment.isVisible()) {
            owner.fragment.submitBtn.setEnabled(true);
            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.getStatusCode().equals("000000")) {
                owner.fragment.bindEmailLay.setVisibility(View.GONE);
                owner.fragment.bindPhoneLay.setVisibility(View.GONE);
                owner.fragment.sendCodeLay.setVisibility(View.VISIBLE);
                owner.fragment.isLoading = true;
                CustomToast.createLotteryToast(owner.fragment.getContext(), "即将跳转到您的邮箱，请刷新查看您的验证码", Toast.LENGTH_LONG).show();
                // open the webmail site of the address's domain
                String[] emailParts = email.split("@");
                String emailDomain = emailParts[1];
                Uri mailUri = null;
                if (emailDomain.contains("gmail")){
                    mailUri = Uri.parse("http://"+ emailParts[1]);
                }else{
                    mailUri = Uri.parse("http://mail."+ emailParts[1]);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, mailUri);
                // startActivity throws ActivityNotFoundException if no app can handle the URL.
                owner.fragment.startActivity(intent);
                owner.fragment.submitBtn.setVisibility(View.GONE);
                owner.fragment.sendCodeEt.requestFocus();
            } else {
                CustomToast.createLotteryToast(owner.fragment.getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
