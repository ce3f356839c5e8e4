/*
 * Minus button for the count: it lowers fragment.mode by one but never below 1, writes the value
 * into the count box and refreshes.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;
import android.widget.EditText;

class DecreaseCountClickListener implements View.OnClickListener {
    final SSCBuyFragment fragment;
    final EditText countEdit;

    DecreaseCountClickListener(SSCBuyFragment sscBuyFragment, EditText editText) {
        this.fragment = sscBuyFragment;
        this.countEdit = editText;
    }

    @Override
    public void onClick(View v) {
        fragment.mode -= 1;
        // After the box has been emptied mode is 0, so one tap gives -1, which is clamped to 1.
        if (fragment.mode < 1)
            fragment.mode = 1;
        countEdit.setText(fragment.mode + "");
        fragment.refreshData();

    }
}
