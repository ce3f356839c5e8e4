/*
 * Closes the given TextActivity by finishing it when the view is clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class CloseTextActivityClickListener implements View.OnClickListener {
  final TextActivity activity;

  CloseTextActivityClickListener(TextActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    this.activity.finish();
  }

}
