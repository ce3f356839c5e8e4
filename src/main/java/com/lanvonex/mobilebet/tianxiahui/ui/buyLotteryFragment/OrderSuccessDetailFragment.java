/*
 * Supplies the layout and toolbar setup that the AbsUserSettingsFragment hooks ask for. Nothing
 * from loaded data reaches the view, because onDataLoaded ignores its response.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;

public class OrderSuccessDetailFragment extends AbsUserSettingsFragment {

    private static final String TAG = OrderSuccessDetailFragment.class.getSimpleName();
    private Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_success_detail;
    }

    @Override
    protected void initViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.order_success_tool_bar);
        // Only the back icon is set here; no navigation click listener is attached in this class.
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    /**
     * The response is discarded, so whatever the base class delivers leaves the view unchanged.
     */
    @Override
    protected void onDataLoaded(Object response) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


}
