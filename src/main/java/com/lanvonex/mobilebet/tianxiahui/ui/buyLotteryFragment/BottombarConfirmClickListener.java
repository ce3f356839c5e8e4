package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;

class BottombarConfirmClickListener implements View.OnClickListener {
    final BuyBottombarFragment fragment;

    BottombarConfirmClickListener(BuyBottombarFragment buyBottombarFragment) {
        this.fragment=buyBottombarFragment;
    }

    @Override
    public void onClick(View view) {
        // Quick bet is set on both the fragment and AppSettings so the two agree.
        fragment.dialog.dismiss();
        fragment.setQuickBetMode(true);
        AppSettings.setQuickBet(true);
    }
}
