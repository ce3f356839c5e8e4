/*
 * Click listener for one account change row. It keeps the adapter and the position captured at
 * bind time, and a tap forwards that position to the adapter's PositionCallback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;

class AccountChangeClickListener implements View.OnClickListener {

    final AccountChangeAdapter adapter;
    final int position;

    AccountChangeClickListener(AccountChangeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPositionSelected(this.position);
    }
}
