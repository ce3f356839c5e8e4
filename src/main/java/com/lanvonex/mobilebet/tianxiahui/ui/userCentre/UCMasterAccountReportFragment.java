/*
 * Agent account report sub-fragment that gives AbsUserCentreSubFragment only its layout and tag;
 * it binds no views and ignores loaded data.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;

/**
 * 代理账户报表
 */

public class UCMasterAccountReportFragment extends AbsUserCentreSubFragment
{
    private static final String TAG = UCMasterAccountReportFragment.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_master_account_report;
    }

    @Override
    protected String getFragmentTag() {
        // BackButtonListener pops the back stack inclusively by this tag.
        return TAG;
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected void onDataLoaded(Object data) {

    }
}
