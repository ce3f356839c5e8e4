/*
 * Empty sub-fragment of the user centre that supplies only its layout and tag. It loads no data
 * and wires no views, so its layout is shown as inflated.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;

public class UCAccountChangeRecordFragment extends AbsUserCentreSubFragment {
    private static final String TAG = UCAccountChangeRecordFragment.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_account_change_record;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void onDataLoaded(Object obj) {}

    @Override
    protected void initViews(View view) {}
}
