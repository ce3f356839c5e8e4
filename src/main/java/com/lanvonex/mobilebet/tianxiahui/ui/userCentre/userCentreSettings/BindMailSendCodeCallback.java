/*
 * Handles the server reply to the email code request started by BindMailSendCodeClickListener,
 * reading and changing views of the fragment that listener holds. A network error becomes a toast.
 * A reply first goes through the other-device login check. Then, while the fragment is active, its
 * message is toasted, and on status "000000" with a valid session the UI switches from the address
 * form to the code form and a browser opens the mailbox host.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class BindMailSendCodeCallback implements RequestCallback {
  final BindMailSendCodeClickListener parentListener;

  BindMailSendCodeCallback(BindMailSendCodeClickListener parentListener) {
    this.parentListener = parentListener;
  }

  /**
   * Uses the application context for the toast, and shows nothing once the fragment is no longer
   * active.
   */
  @Override public void onErrorResponse(VolleyError error) {
    if (parentListener.fragment.isFragmentActive()) {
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
          this.parentListener.fragment.bindEmailLayout.setVisibility(View.GONE);
          this.parentListener.fragment.sendCodeLayout.setVisibility(View.VISIBLE);
          this.parentListener.fragment.codeEdit.requestFocus();
          CustomToast.createLotteryToast(this.parentListener.fragment.getContext(), "即将跳转到您的邮箱，请刷新查看您的验证码", Toast.LENGTH_LONG).show();
          // codeTemp holds the address read on click, which the click listener has checked
          // contains "@", so index 1 is the domain part. A domain containing "gmail" is opened as
          // it is; any other domain d becomes the host "mail." followed by d.
          String[] addressArray = this.parentListener.fragment.codeTemp.split("@");
          Uri uri;
          if (addressArray[1].contains("gmail")) {
            uri = Uri.parse("http://" + addressArray[1]);
          } else {
            uri = Uri.parse("http://mail." + addressArray[1]);
          }
          Intent intent = new Intent(Intent.ACTION_VIEW,
               uri);
          this.parentListener.fragment.startActivity(intent);
        }
      } else {
        AppUtils.logout(this.parentListener.fragment.getContext());
      }
    }
  }
}
