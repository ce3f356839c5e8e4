/*
 * Reacts to switching between the main and dividend account radios by setting the fragment's
 * account type, balance text and spinner entries. The adapter and accountIds must change together,
 * because WithdrawSubmitListener reads accountIds at the spinner's selected position.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw;

import android.widget.RadioGroup;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;

class AccountCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final UCWithdrawFragment fragment;

    AccountCheckedListener(UCWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Each remove drops only the first matching entry from its list, and does nothing when
            // the main-account entry is absent.
            case R.id.rbMainAccount:
                //主账户类型为"1"
                fragment.accountType = "1";
                fragment.updateMoneyText();
                //移除主账户选项
                fragment.accountAdapter.remove("主 账 户");
                fragment.accountIds.remove("1");
                break;
            case R.id.rbSubAccount:
                if (AppState.agentInfo != null) {
                    fragment.moneyText.setText(AppState.agentInfo.getUserAccount().getDividend() + "元");
                } else {
                    fragment.moneyText.setText("0.0000元");
                }

                //分红账户类型为"3"
                fragment.accountType = "3";
                //加入主账户选项
                fragment.accountAdapter.add("主 账 户");
                fragment.accountIds.add("1");
                break;
            default:
                break;
        }
    }
}
