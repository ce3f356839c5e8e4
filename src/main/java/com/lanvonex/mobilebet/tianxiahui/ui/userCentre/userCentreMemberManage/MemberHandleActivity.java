/*
 * Hosts a MemberHandleFragment built from the memberUserId string extra of the launching intent.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.support.v4.app.Fragment;

import com.lanvonex.mobilebet.tianxiahui.ui.SingleFragmentActivity;

public class MemberHandleActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return MemberHandleFragment.newInstance(getIntent().getStringExtra("memberUserId"));
    }
}
