/*
 * Switches UCRechargeFragment between its two pay modes when the radio selection changes. It
 * records payType, shows the matching layout, hides the other one and reloads the channels.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;
import android.widget.RadioGroup;

import com.lanvonex.mobilebet.tianxiahui.R;

class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final UCRechargeFragment fragment;

    PayTypeChangeListener(UCRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // payType is set before loadRechargeChannels in both cases, so the reload sees the new
        // mode; any other checked id is ignored.
        switch (checkedId) {
            case R.id.rbThirdPay:
                fragment.payType = 1;
                fragment.onlinePayLayout.setVisibility(View.GONE);
                fragment.thirdPayLayout.setVisibility(View.VISIBLE);
                fragment.loadRechargeChannels();
                break;
            case R.id.rbOnlinePay:
                fragment.onlinePayLayout.setVisibility(View.VISIBLE);
                fragment.thirdPayLayout.setVisibility(View.GONE);
                fragment.payType = 2;
                fragment.loadRechargeChannels();
                break;
        }
    }

}
