/*
 * Cancel action of the loading dialog opened for a phone verification request. It closes the
 * dialog if resumed, cancels requests tagged UCBindPhoneFragment.TAG and sets silent, so
 * PhoneChangeCallback skips its error toast.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class PhoneChangeCancelListener implements View.OnClickListener {
  final PhoneChangeClickListener parentListener;

  PhoneChangeCancelListener(PhoneChangeClickListener parentListener) {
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
