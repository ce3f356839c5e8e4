/*
 * Builds the order screen from two fragments created through the base class's hooks, keeping a
 * reference to each so that refresh(), called by the content fragment, can forward to the bottom
 * fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.v4.app.Fragment;

import com.lanvonex.mobilebet.tianxiahui.ui.SingleAndBottomFragmentActivity;

/**
 * Implements Refreshable so the cast in BuyOrderContentFragment.onAttach(Context) succeeds.
 */
public class BuyOrderListActivity extends SingleAndBottomFragmentActivity implements Refreshable {
    private static final String TAG = BuyOrderListActivity.class.getSimpleName();

    private BuyOrderContentFragment contentFragment;

    private BuyOrderBottomFragment bottomFragment;

    @Override
    protected Fragment createContentFragment() {
        contentFragment = new BuyOrderContentFragment();
        return contentFragment;
    }

    @Override
    protected Fragment createBottomFragment() {
        bottomFragment = new BuyOrderBottomFragment();
        return bottomFragment;
    }

    @Override
    public void refresh() {
        // bottomFragment is set only once createBottomFragment has run; until then refresh does
        // nothing.
        if (bottomFragment != null) {

            bottomFragment.updateOrderText();

        }
    }
}
