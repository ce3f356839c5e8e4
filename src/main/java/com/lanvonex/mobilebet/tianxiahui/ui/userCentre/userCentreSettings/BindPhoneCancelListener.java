/*
 * Cancel action of the loading dialog shown while a phone bind is sent. It dismisses the dialog if
 * resumed, cancels requests tagged UCBindPhoneFragment.TAG, and sets silent so BindPhoneCallback's
 * error path shows no toast.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class BindPhoneCancelListener implements View.OnClickListener {
  final BindPhoneSubmitClickListener parentListener;

  BindPhoneCancelListener(BindPhoneSubmitClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override public void onClick(View v) {
    // Close the loading dialog.
    if (this.parentListener.fragment.loadingDialog != null && this.parentListener.fragment.loadingDialog.isResumed()) {
      this.parentListener.fragment.loadingDialog.dismiss();
      this.parentListener.fragment.loadingDialog = null;
    }

    // Cancel request
    if (this.parentListener.fragment.httpRequester != null) {
      this.parentListener.fragment.httpRequester.cancelRequests(UCBindPhoneFragment.TAG);
    }
    this.parentListener.fragment.silent = true;
  }

}
