/*
 * Close action for the phone bind fragment, doing the same as the cancel listeners: it dismisses a
 * resumed loading dialog, cancels requests tagged UCBindPhoneFragment.TAG and marks the fragment
 * silent, while the fragment itself stays open.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class BindPhoneCloseListener implements View.OnClickListener {
  final UCBindPhoneFragment fragment;

  BindPhoneCloseListener(UCBindPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
     // Close the loading dialog.
     if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isResumed()) {
      this.fragment.loadingDialog.dismiss();
      this.fragment.loadingDialog = null;
     }

     // Cancel request
     if (this.fragment.httpRequester != null) {
      this.fragment.httpRequester.cancelRequests(UCBindPhoneFragment.TAG);
     }
     this.fragment.silent = true;
  }
}
