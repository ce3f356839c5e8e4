/*
 * Reacts to the record-type spinner of the account change screen: it stores the chosen position,
 * re-queries records and turns the refresh indicator on.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

class AccountChangeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AccountChangeFragment fragment;

    AccountChangeSpinnerListener(AccountChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stored before queryRecords runs, so anything that call reads from selectedTypeIndex
        // already sees the new position.
        fragment.selectedTypeIndex = position;
        fragment.queryRecords(fragment.queryType);
        fragment.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
