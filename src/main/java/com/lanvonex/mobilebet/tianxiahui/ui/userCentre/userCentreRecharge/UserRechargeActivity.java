/*
 * Hosts the recharge screen as a single UCRechargeFragment created through the createFragment
 * hook.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.support.v4.app.Fragment;

import com.lanvonex.mobilebet.tianxiahui.ui.SingleFragmentActivity;

public class UserRechargeActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new UCRechargeFragment();
    }
}
