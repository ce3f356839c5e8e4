/*
 * Holds one channel row and caches its button, looked up once by id, so each bind only sets text,
 * colour and click listener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.Button;

import com.lanvonex.mobilebet.tianxiahui.R;

class PayChannelHolder extends ViewHolder {
    final PayChannelAdapter adapter;
    public Button bankNameButton;

    public PayChannelHolder(PayChannelAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        bankNameButton = (Button) rootView.findViewById(R.id.bank_name_item);
    }
}
