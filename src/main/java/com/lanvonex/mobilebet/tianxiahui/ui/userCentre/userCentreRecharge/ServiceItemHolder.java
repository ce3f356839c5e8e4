/*
 * Caches the same row views as PlatformItemHolder, looked up by the same ids, for rows created by
 * PayItemAdapter. These are the service name, the minimum and maximum amounts, and the clickable
 * row layout.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class ServiceItemHolder extends ViewHolder
{
    final PayItemAdapter adapter;
    public TextView serviceName;
    public TextView minMoney;
    public TextView maxMoney;
    public LinearLayout itemLayout;

    public ServiceItemHolder(PayItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        serviceName = (TextView) itemView.findViewById(R.id.service_name);
        minMoney = (TextView) itemView.findViewById(R.id.min_money);
        maxMoney = (TextView) itemView.findViewById(R.id.max_money);
        // The inflated layout must contain all four ids; findViewById returns null for a missing
        // one, leaving that field null.
        itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLay);
    }
}
