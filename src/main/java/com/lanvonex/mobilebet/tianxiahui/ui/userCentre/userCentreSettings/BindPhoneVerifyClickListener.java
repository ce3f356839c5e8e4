/*
 * Sends the code typed into sendCodeInput for checking, with the reply going to the fragment
 * itself rather than to a dedicated callback. The code is kept in pendingCode, and a loading
 * dialog with a BindPhoneVerifyCancelListener covers the request.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class BindPhoneVerifyClickListener implements View.OnClickListener {
  final UCBindPhoneFragment fragment;

  BindPhoneVerifyClickListener(UCBindPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {

    this.fragment.pendingCode = this.fragment.sendCodeInput.getText().toString();

    // Check the current time and the time passed since the last request has been sent.
    long currentTime = System.currentTimeMillis();

    // Throttled by the application-wide last-active time shared with the other throttled clicks;
    // when less than defaultDelay has passed, the click does nothing and shows no message. The
    // time is reset before validation, so rejected input also restarts the wait.
    if (currentTime - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {

      // If it has sent too long ago, we reset the time record.
      MobileBetApplication.setLastActiveTime(currentTime);
      if (TextUtils.isEmpty(this.fragment.pendingCode)) {
        CustomToast.createLotteryToast(
            this.fragment.getContext(),
            AppUtils.getStringSafe(
                this.fragment.getContext(),
                R.string.input_empty_notice),
            Toast.LENGTH_SHORT).show();
      } else if (this.fragment.pendingCode.length() == 6) {
        // Dismiss previous loading dialog.
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isResumed()) {
          // A still-resumed earlier dialog is closed before the field is replaced.
          this.fragment.loadingDialog.dismiss();
          this.fragment.loadingDialog = null;
        }
        this.fragment.loadingDialog = DialogUtils.createLoadingDialog(
            this.fragment.getActivity(),
            this.fragment.getString(R.string.global_loading_submit),
            new BindPhoneVerifyCancelListener(this)
        );
        // Only a six-character code reaches updatePhoneState; any other length shows the format
        // toast.
        this.fragment.httpRequester.updatePhoneState(this.fragment.pendingCode, this.fragment);
      } else {
        CustomToast.createLotteryToast(
            this.fragment.getContext(),
            AppUtils.getStringSafe(
                this.fragment.getContext(),
                R.string.input_format_error_notice),
            Toast.LENGTH_SHORT).show();
      }
    }
  }

}
