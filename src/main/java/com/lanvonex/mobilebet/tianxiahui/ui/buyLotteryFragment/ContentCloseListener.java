package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

/**
 * Close control for BuyOrderContentFragment; a tap calls finish on what getActivity() returns.
 */
class ContentCloseListener implements View.OnClickListener {
  final BuyOrderContentFragment fragment;

  ContentCloseListener(BuyOrderContentFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    fragment.getActivity().finish();
  }
}
