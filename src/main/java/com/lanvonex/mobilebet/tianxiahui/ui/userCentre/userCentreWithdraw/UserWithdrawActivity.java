/*
 * Hosts UCWithdrawFragment as this activity's single fragment through the createFragment hook.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw;

import android.support.v4.app.Fragment;

import com.lanvonex.mobilebet.tianxiahui.ui.SingleFragmentActivity;

public class UserWithdrawActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new UCWithdrawFragment();
    }
}
