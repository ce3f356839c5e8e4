/*
 * Caches the views of one payment-platform row: the name text, the minimum and maximum amount
 * texts, and the layout that takes the row click. ThirdPayPlatformAdapter creates it and fills
 * these views in onBindViewHolder.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class PlatformItemHolder extends ViewHolder
{
    final ThirdPayPlatformAdapter adapter;
    public TextView serviceName;
    public TextView minMoney;
    public TextView maxMoney;
    /**
     * The whole row layout receives the click listener, not a single text view.
     */
    public LinearLayout itemLayout;

    public PlatformItemHolder(ThirdPayPlatformAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        serviceName = (TextView) itemView.findViewById(R.id.service_name);
        minMoney = (TextView) itemView.findViewById(R.id.min_money);
        maxMoney = (TextView) itemView.findViewById(R.id.max_money);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLay);
    }
}
