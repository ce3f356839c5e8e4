/*
 * Opens the recharge screen from the user centre fragment's activity on tap, but only while
 * AppUtils.isSessionValid() holds; otherwise the tap is ignored and no message is shown.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge.UserRechargeActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class UserRechargeClickListener implements View.OnClickListener {

    final UserCentreFragment fragment;

    UserRechargeClickListener(UserCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isSessionValid()) {
            Intent rechargeIntent = new Intent(fragment.getActivity(), UserRechargeActivity.class);
            fragment.startActivity(rechargeIntent);
        }
    }
}
