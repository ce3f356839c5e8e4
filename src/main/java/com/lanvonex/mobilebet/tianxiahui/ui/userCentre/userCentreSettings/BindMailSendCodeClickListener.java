package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class BindMailSendCodeClickListener implements View.OnClickListener {
  final UCBindMailFragment fragment;

  BindMailSendCodeClickListener(UCBindMailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    this.fragment.codeTemp = this.fragment.emailEdit.getText().toString();

    // Check the current time and the time passed since the last request has been sent.
    long currentTime = System.currentTimeMillis();

    // The timestamp lives in MobileBetApplication, so a click here also delays the other bind and
    // verify buttons. Clicks within defaultDelay are dropped without a message.
    if (currentTime - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {

      // If it has sent too long ago, we reset the time record.
      MobileBetApplication.setLastActiveTime(currentTime);

      // Proceed sending the code.
      if (TextUtils.isEmpty(this.fragment.codeTemp)) {
        CustomToast.createLotteryToast(
            this.fragment.getContext(),
            AppUtils.getStringSafe(
                this.fragment.getContext(),
                R.string.input_empty_notice),
            Toast.LENGTH_SHORT).show();
      } else if (this.fragment.codeTemp.contains("@") && Patterns.EMAIL_ADDRESS.matcher(this.fragment.codeTemp).matches()) {
        // The timestamp was already reset above, so invalid input still starts a new delay. Input
        // that is not an email address sends nothing and shows no toast.
        this.fragment.httpRequester.getEmailCert(new BindMailSendCodeCallback(this));
      }
    }
  }

}
