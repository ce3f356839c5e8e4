/*
 * Holds the views of one history row: eight number text views found in fixed order, number1 to
 * number8, and one date view, so binding never searches the layout again.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.ArrayList;
import java.util.List;

class LotteryHistoryViewHolder extends RecyclerView.ViewHolder {
    final LotteryHistoryAdapter owner;
    /**
     * List position is the slot order the adapter styles a row's numbers into; each holder adds
     * exactly eight entries here.
     */
    public List<TextView> numberViews = new ArrayList<TextView>();
    public TextView dateView;

    public LotteryHistoryViewHolder(LotteryHistoryAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        numberViews.add((TextView) itemView.findViewById(R.id.number1_tv));
        numberViews.add((TextView) itemView.findViewById(R.id.number2_tv));
        numberViews.add((TextView) itemView.findViewById(R.id.number3_tv));
        numberViews.add((TextView) itemView.findViewById(R.id.number4_tv));
        numberViews.add((TextView) itemView.findViewById(R.id.number5_tv));
        numberViews.add((TextView) itemView.findViewById(R.id.number6_tv));
        numberViews.add((TextView) itemView.findViewById(R.id.number7_tv));
        numberViews.add((TextView) itemView.findViewById(R.id.number8_tv));
        dateView = (TextView) itemView.findViewById(R.id.history_date);
    }
}
