package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class PhoneChangeClickListener implements android.view.View.OnClickListener {
  final UCBindPhoneFragment fragment;

  PhoneChangeClickListener(UCBindPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // Check the current time and the time passed since the last request has been sent.
    long currentTime = System.currentTimeMillis();

    // This uses the same global throttle as the other bind buttons, so clicks within defaultDelay
    // do nothing.
    if (currentTime - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {

      // If it has sent too long ago, we reset the time record.
      MobileBetApplication.setLastActiveTime(currentTime);

      // Send the request for the phone code.
      String type = this.fragment.smsRadio.isChecked() ? "1" : "2";

      // type is "1" when the SMS radio is checked and "2" otherwise, and both values pass this
      // check.
      if (type.equals("1") || type.contains("2")) {
        // Dismiss previous loading dialog.
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isResumed()) {
          this.fragment.loadingDialog.dismiss();
          this.fragment.loadingDialog = null;
        }
        this.fragment.loadingDialog = DialogUtils.createLoadingDialog(
            this.fragment.getActivity(),
            this.fragment.getString(R.string.global_loading_submit),
            new PhoneChangeCancelListener(this)
        );
        // Only the send type goes with this request; no phone number is passed.
        this.fragment.httpRequester.sendPhoneVerification(
            type,
            new PhoneChangeCallback(this));
      }
    }
  }

}
