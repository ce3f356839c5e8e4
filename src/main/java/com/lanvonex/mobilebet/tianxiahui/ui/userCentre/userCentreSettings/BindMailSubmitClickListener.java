/*
 * Validates the typed address when the bind button is pressed and sends the bind request. The text
 * is stored in the fragment's codeTemp, which BindMailSubmitCallback later saves as the bound
 * email. Empty input and text failing the "@" and platform email pattern checks each get their own
 * toast, and only a passing address reaches bindEmail.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class BindMailSubmitClickListener implements View.OnClickListener {
  final UCBindMailFragment fragment;

  BindMailSubmitClickListener(UCBindMailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    this.fragment.codeTemp = this.fragment.emailEdit.getText().toString();

    if (TextUtils.isEmpty(this.fragment.codeTemp)) {
      CustomToast.createLotteryToast(
          this.fragment.getContext(),
          AppUtils.getStringSafe(
              this.fragment.getContext(),
              R.string.input_empty_notice),
          Toast.LENGTH_SHORT).show();
    } else if (this.fragment.codeTemp.contains("@") && Patterns.EMAIL_ADDRESS.matcher(this.fragment.codeTemp).matches()) {
      // No throttle applies here, unlike the send-code and verify clicks.
      this.fragment.httpRequester.bindEmail(this.fragment.codeTemp, new BindMailSubmitCallback(this));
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
