/*
 * Reports its captured channel to the adapter's listener when the row button is clicked. The
 * listener is read at click time, so a later setListener call takes effect for rows already bound.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankItem;

class PayChannelClickListener implements View.OnClickListener
{
    final PayChannelAdapter adapter;
    final BankItem channel;

    PayChannelClickListener(PayChannelAdapter adapter, BankItem bankItem) {
        this.adapter = adapter;
        channel = bankItem;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onChannelSelected(channel);
    }
}
