/*
 * Processes the reply to the bindEmail request sent by BindMailSubmitClickListener and updates
 * that listener's fragment. A network error shows a toast only while the fragment is active. A
 * reply is passed to the other-device login check, and if the fragment is active its message is
 * toasted. With a valid session, status "000000" stores the address in the session user info and
 * switches the form to its bound state. Any other status resets the form to the add state, and an
 * invalid session logs out.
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

class BindMailSubmitCallback implements RequestCallback {
  final BindMailSubmitClickListener parentListener;

  BindMailSubmitCallback(BindMailSubmitClickListener parentListener) {
    this.parentListener = parentListener;
  }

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
    if (parentListener.fragment.isFragmentActive()) {
      BaseResponse baseResponse = (BaseResponse)res;
      if (parentListener.fragment.isFragmentActive()) {
        CustomToast.createLotteryToast(this.parentListener.fragment.getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
        if (AppUtils.isSessionValid()) {
          if (baseResponse.getStatusCode().equals("000000")) {
            this.parentListener.fragment.oldEmailLayout.setVisibility(View.GONE);
            // The session record is updated before the view reads it back, so emailEdit shows the
            // stored value, which is the codeTemp captured when submit was clicked.
            AppState.session.getUserInfo().setEmailBound(true);
            AppState.session.getUserInfo().setEmail(this.parentListener.fragment.codeTemp);
            this.parentListener.fragment.emailEdit.setText(AppState.session.getUserInfo().getEmail());
            this.parentListener.fragment.updateButton.setText(
                AppUtils.getStringSafe(this.parentListener.fragment.getContext(), R.string.my_centre_setting_update_email));
            this.parentListener.fragment.updateButton.setBackground(
                AppUtils.getDrawableSafe(this.parentListener.fragment.getContext(), R.drawable.bg_btn_confirm));
            this.parentListener.fragment.activeButton.setVisibility(View.VISIBLE);
          } else {
            // On a rejected bind the input is cleared and activeButton hidden, while the button
            // background is left as it was.
            this.parentListener.fragment.emailEdit.setText("");
            this.parentListener.fragment.updateButton.setText(
                AppUtils.getStringSafe(this.parentListener.fragment.getContext(), R.string.my_centre_setting_add_email));
            this.parentListener.fragment.activeButton.setVisibility(View.GONE);
          }
        } else {
          AppUtils.logout(this.parentListener.fragment.getContext());
        }
      }
    }
  }
}
