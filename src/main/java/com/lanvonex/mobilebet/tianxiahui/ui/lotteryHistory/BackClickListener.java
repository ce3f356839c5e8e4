/*
 * Toolbar back arrow of the lottery history screen; it finishes the whole hosting activity instead
 * of popping the fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LotteryHistoryFragment fragment;

    BackClickListener(LotteryHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //返回
        fragment.getActivity().finish();
    }
}
