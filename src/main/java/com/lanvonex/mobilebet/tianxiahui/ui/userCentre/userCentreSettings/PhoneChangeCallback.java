/*
 * Handles the reply to the phone verification request sent by PhoneChangeClickListener, working on
 * that listener's fragment. An error toast is skipped while the fragment is silent or inactive. On
 * a reply the other-device login check runs, then, while the fragment is active, the message is
 * toasted. With a valid session, status "000000" moves the form from the number layout to the code
 * layout and focuses the code input. Other statuses change nothing further, and an invalid session
 * logs out.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * Reply to sendPhoneVerification. Unlike BindPhoneCallback, it closes the dialog first, before any other
 * handling.
 */
class PhoneChangeCallback implements RequestCallback {
  final PhoneChangeClickListener parentListener;

  PhoneChangeCallback(PhoneChangeClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override public void onErrorResponse(VolleyError error) {
    // Close the loading dialog.
    if (this.parentListener.fragment.loadingDialog != null && this.parentListener.fragment.loadingDialog.isAdded()) {
      this.parentListener.fragment.loadingDialog.dismissAllowingStateLoss();
      this.parentListener.fragment.loadingDialog = null;
    }

    // silent is set by PhoneChangeCancelListener when the user cancels.
    if (!this.parentListener.fragment.silent && this.parentListener.fragment.isFragmentActive()) {
      CustomToast.createLotteryToast(
          MobileBetApplication.getInstance(),
          NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()),
          Toast.LENGTH_LONG).show();
    }
  }

  @Override public void onResponse(Object res) {
    // Close the loading dialog.
    if (this.parentListener.fragment.loadingDialog != null && this.parentListener.fragment.loadingDialog.isAdded()) {
      this.parentListener.fragment.loadingDialog.dismissAllowingStateLoss();
      this.parentListener.fragment.loadingDialog = null;
    }

    AppUtils.handleOtherDeviceLogin(res, this.parentListener.fragment.getContext());
    BaseResponse baseResponse = (BaseResponse)res;
    if (this.parentListener.fragment.isFragmentActive()) {
      CustomToast.createLotteryToast(this.parentListener.fragment.getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
      if (AppUtils.isSessionValid()) {
        if (baseResponse.getStatusCode().equals("000000")) {
          this.parentListener.fragment.bindPhoneLayout.setVisibility(View.GONE);
          this.parentListener.fragment.sendCodeLayout.setVisibility(View.VISIBLE);
          this.parentListener.fragment.sendCodeInput.requestFocus();
        }
      } else {
        AppUtils.logout(this.parentListener.fragment.getContext());
      }
    }
  }
}
