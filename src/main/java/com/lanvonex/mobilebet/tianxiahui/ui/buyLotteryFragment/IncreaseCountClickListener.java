/*
 * Plus button for the count: it raises fragment.mode by one, shows the value in the count box and
 * refreshes.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;
import android.widget.EditText;

class IncreaseCountClickListener implements View.OnClickListener {
    final SSCBuyFragment fragment;
    final EditText countEdit;

    IncreaseCountClickListener(SSCBuyFragment sscBuyFragment, EditText editText) {
        this.fragment = sscBuyFragment;
        this.countEdit = editText;
    }

    @Override
    public void onClick(View v) {
        fragment.mode += 1;
        // Nothing here caps mode, so a tap at 999 gives 1000 at this point.
        countEdit.setText(fragment.mode + "");
        fragment.refreshData();
    }
}
