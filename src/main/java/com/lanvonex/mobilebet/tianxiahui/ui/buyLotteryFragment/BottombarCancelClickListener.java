package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;

class BottombarCancelClickListener implements View.OnClickListener {
    final BuyBottombarFragment fragment;

    BottombarCancelClickListener(BuyBottombarFragment buyBottombarFragment) {
        this.fragment=buyBottombarFragment;
    }

    @Override
    public void onClick(View v) {
        // Quick bet is cleared on both the fragment and AppSettings so the two agree.
        fragment.dialog.dismiss();
        fragment.setQuickBetMode(false);
        AppSettings.setQuickBet(false);
    }
}
