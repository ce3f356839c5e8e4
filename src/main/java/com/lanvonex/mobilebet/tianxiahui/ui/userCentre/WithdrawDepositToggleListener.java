/*
 * Switches between the withdrawal and deposit lists of the record screen as the toolbar radio
 * buttons change. After either button is checked, one list is visible and the other is gone.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.RadioGroup;

import com.lanvonex.mobilebet.tianxiahui.R;

class WithdrawDepositToggleListener implements RadioGroup.OnCheckedChangeListener {
    
    final WithdrawDepositRecordFragment fragment;

    WithdrawDepositToggleListener(WithdrawDepositRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checkedId leaves both lists as they were.
        switch (checkedId) {
            case R.id.toolbar_withdraw:
                fragment.withdrawRecyclerView.setVisibility(View.VISIBLE);
                fragment.depositRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.toolbar_deposit:
                fragment.withdrawRecyclerView.setVisibility(View.GONE);
                fragment.depositRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
