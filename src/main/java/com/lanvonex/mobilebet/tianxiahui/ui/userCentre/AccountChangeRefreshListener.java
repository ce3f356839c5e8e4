/*
 * Re-queries account change records with the fragment's current queryType when the user pulls to
 * refresh; the layout shows its own indicator for the pull.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;

class AccountChangeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AccountChangeFragment fragment;

    AccountChangeRefreshListener(AccountChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.queryRecords(fragment.queryType);
    }
}
