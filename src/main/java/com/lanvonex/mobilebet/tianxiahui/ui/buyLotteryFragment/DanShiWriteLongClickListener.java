/*
 * A long press on the number input calls restoreUnitSelection, but only when the input holds text.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

class DanShiWriteLongClickListener implements View.OnLongClickListener {
    final SSCDanShiWriteFragment fragment;

    DanShiWriteLongClickListener(SSCDanShiWriteFragment sscDanShiWriteFragment) {
        this.fragment=sscDanShiWriteFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        if(fragment.numberWriteEdit.length()>0){
            fragment.restoreUnitSelection();
        }
        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling still runs.
        return false;
    }
}
