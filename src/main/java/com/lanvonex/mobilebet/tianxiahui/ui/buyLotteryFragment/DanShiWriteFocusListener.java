/*
 * Swaps the number-entry panels when the input gains or loses focus, using AppUtils slide
 * animations on two views supplied by the fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class DanShiWriteFocusListener implements View.OnFocusChangeListener {
    final SSCDanShiWriteFragment fragment;
    final View primaryView;
    final View secondaryView;

    DanShiWriteFocusListener(SSCDanShiWriteFragment sscDanShiWriteFragment, View primaryView, View secondaryView) {
        this.fragment = sscDanShiWriteFragment;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            //获得焦点滑出键盘布局，并滑入键盘输入框
            AppUtils.slideOutView(primaryView);
            AppUtils.slideInView(secondaryView);
        } else {
            // On focus loss only primaryView slides back in; secondaryView is left as it is.
            AppUtils.slideInView(primaryView);
        }
    }
}
