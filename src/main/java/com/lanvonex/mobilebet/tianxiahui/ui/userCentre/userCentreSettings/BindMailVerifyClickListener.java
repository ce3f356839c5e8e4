/*
 * Checks the emailed verification code and asks the server to confirm it, throttled by the
 * application-wide last-active timestamp. The code is stored in emailTemp, and the fragment itself
 * receives the reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class BindMailVerifyClickListener implements View.OnClickListener {
  final UCBindMailFragment fragment;

  BindMailVerifyClickListener(UCBindMailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    this.fragment.emailTemp = this.fragment.codeEdit.getText().toString();

    // Check the current time and the time passed since the last request has been sent.
    long currentTime = System.currentTimeMillis();

    // The timestamp is shared with the other throttled clicks, so a recent click on any of them
    // makes this one do nothing. The time is reset before validation, so even empty or wrongly
    // formed input restarts the wait.
    if (currentTime - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {

      // If it has sent too long ago, we reset the time record.
      MobileBetApplication.setLastActiveTime(currentTime);
      if (TextUtils.isEmpty(this.fragment.emailTemp)) {
        CustomToast.createLotteryToast(
            this.fragment.getContext(),
            AppUtils.getStringSafe(
                this.fragment.getContext(),
                R.string.input_empty_notice),
            Toast.LENGTH_SHORT).show();
      } else if (this.fragment.emailTemp.length() == 6) {
        // Only a code of exactly six characters is sent; length is the only format check.
        this.fragment.httpRequester.checkEmailState(this.fragment.emailTemp, this.fragment);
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
