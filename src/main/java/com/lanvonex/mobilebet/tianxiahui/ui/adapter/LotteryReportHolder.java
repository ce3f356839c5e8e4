/*
 * Caches the date, consumption, rebate, profit and reward views of one lottery report row when the
 * holder is created.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class LotteryReportHolder extends RecyclerView.ViewHolder {

    final LotteryReportAdapter adapter;
    public TextView dateView;
    public TextView consumptionView;
    public TextView rebateView;
    public TextView profitView;
    public TextView rewardView;
    /**
     * Holds the lottery_report_item child and hides the inherited itemView. LotteryReportAdapter
     * attaches its click listener here, so taps are handled on that child rather than on the
     * holder root.
     */
    public View itemView;

    public LotteryReportHolder(LotteryReportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.dateView = (TextView) itemView.findViewById(R.id.date);
        this.consumptionView = (TextView) itemView
                .findViewById(R.id.consumption);
        this.rebateView = (TextView) itemView.findViewById(R.id.rebate);
        this.profitView = (TextView) itemView.findViewById(R.id.profit);
        this.rewardView = (TextView) itemView.findViewById(R.id.reward);
        this.itemView = itemView.findViewById(R.id.lottery_report_item);

    }
}
