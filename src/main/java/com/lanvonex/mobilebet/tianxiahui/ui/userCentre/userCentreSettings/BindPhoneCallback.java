/*
 * Handles the reply to the phone bind request made by BindPhoneSubmitClickListener, using fields
 * of that listener's fragment. Errors toast a message unless the fragment is silent or inactive. A
 * reply runs the other-device login check and then, while the fragment is active, toasts the
 * message. It then records the bound phone and switches to the update view, resets the form, or
 * logs out when the session is invalid.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * Reply to savePhone. Both paths close the loading dialog, but onResponse closes it only after the
 * views have been updated.
 */
class BindPhoneCallback implements RequestCallback {
  final BindPhoneSubmitClickListener parentListener;

  BindPhoneCallback(BindPhoneSubmitClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override public void onErrorResponse(VolleyError error) {
    // Close the loading dialog.
    if (this.parentListener.fragment.loadingDialog != null && this.parentListener.fragment.loadingDialog.isAdded()) {
      this.parentListener.fragment.loadingDialog.dismissAllowingStateLoss();
      this.parentListener.fragment.loadingDialog = null;
    }

    // silent is set by the cancel and close listeners, so a request the user has cancelled shows
    // no error toast.
    if (!this.parentListener.fragment.silent && this.parentListener.fragment.isFragmentActive()) {
      CustomToast.createLotteryToast(
          MobileBetApplication.getInstance(),
          NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()),
          Toast.LENGTH_LONG).show();
    }
  }

  @Override public void onResponse(Object res) {
    AppUtils.handleOtherDeviceLogin(res, this.parentListener.fragment.getContext());
    BaseResponse baseResponse = (BaseResponse)res;
    if (this.parentListener.fragment.isFragmentActive()) {
      CustomToast.createLotteryToast(this.parentListener.fragment.getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
      if (AppUtils.isSessionValid()) {
        if (baseResponse.getStatusCode().equals("000000")) {
          this.parentListener.fragment.oldPhoneLayout.setVisibility(View.GONE);
          AppState.session.getUserInfo().setPhoneBound(true);
          // pendingPhone is the number read at submit time, without the country code.
          AppState.session.getUserInfo().setPhone(this.parentListener.fragment.pendingPhone);
          this.parentListener.fragment.showUpdatePhoneView();
        } else {
          // A rejected number clears the input and restores the add label, the confirm background
          // and the hidden activate button.
          this.parentListener.fragment.bindPhoneInput.setText("");
          this.parentListener.fragment.submitUpdateButton.setText(
              AppUtils.getStringSafe(this.parentListener.fragment.getContext(), R.string.my_centre_setting_add_phone));
          this.parentListener.fragment.submitUpdateButton.setBackground(
              AppUtils.getDrawableSafe(this.parentListener.fragment.getContext(), R.drawable.bg_btn_confirm));
          this.parentListener.fragment.submitActivateButton.setVisibility(View.GONE);
        }
      } else {
        AppUtils.logout(this.parentListener.fragment.getContext());
      }
    }

    // Close the loading dialog.
    if (this.parentListener.fragment.loadingDialog != null && this.parentListener.fragment.loadingDialog.isAdded()) {
      this.parentListener.fragment.loadingDialog.dismissAllowingStateLoss();
      this.parentListener.fragment.loadingDialog = null;
    }
  }
}
