/*
 * Touch listener that gives the touched view focus when the finger lifts, if it does not already
 * have focus. It always returns false so the view still handles the touch itself.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击号码输入框时取得焦点（由焦点监听滑出数字键盘），系统键盘已由AppUtils.disableSoftInput禁止
 */
class DanShiWriteTouchListener implements View.OnTouchListener {
    final SSCDanShiWriteFragment fragment;

    DanShiWriteTouchListener(SSCDanShiWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !v.hasFocus()) {
            v.requestFocus();
        }
        return false;
    }
}
