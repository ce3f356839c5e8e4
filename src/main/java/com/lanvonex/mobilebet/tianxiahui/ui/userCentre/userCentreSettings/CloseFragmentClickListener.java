/*
 * Finishes the activity hosting the given settings fragment, closing the whole screen rather than
 * removing only the fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class CloseFragmentClickListener implements View.OnClickListener {
  final AbsUserSettingsFragment fragment;

  CloseFragmentClickListener(AbsUserSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    this.fragment.getActivity().finish();
  }

}
