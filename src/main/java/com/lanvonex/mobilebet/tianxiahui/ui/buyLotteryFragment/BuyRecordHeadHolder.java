/*
 * Holds the views of the first row of the purchase history list. BuyRecordHistoryAdapter creates
 * it for view type 0 and fills it with the newest record's highlighted numbers and its date.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.MarqueeTextView;
import com.lanvonex.mobilebet.tianxiahui.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

class BuyRecordHeadHolder extends RecyclerView.ViewHolder {
  final BuyRecordHistoryAdapter adapter;

  public LinearLayout headLayout;
  private LinearLayout ballLayout;

  public List<TextView> numberViews;
  public MarqueeTextView dateText;

  public BuyRecordHeadHolder(BuyRecordHistoryAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    headLayout = (LinearLayout) view
        .findViewById(R.id.item_buy_record_head_lay);
    ballLayout = (LinearLayout) view
        .findViewById(R.id.lltBall);
    // Keeps the ball row at least half the screen width, whatever number of balls a record has.
    ballLayout.setMinimumWidth(ScreenMetrics.getWidth() / 2);
    // Eight number views in display order, number1_tv first; the adapter passes this list to
    // AppUtils.highlightBallTexts.
    numberViews = new ArrayList<TextView>();
    numberViews.add((TextView) view.findViewById(R.id.number1_tv));
    numberViews.add((TextView) view.findViewById(R.id.number2_tv));
    numberViews.add((TextView) view.findViewById(R.id.number3_tv));
    numberViews.add((TextView) view.findViewById(R.id.number4_tv));
    numberViews.add((TextView) view.findViewById(R.id.number5_tv));
    numberViews.add((TextView) view.findViewById(R.id.number6_tv));
    numberViews.add((TextView) view.findViewById(R.id.number7_tv));
    numberViews.add((TextView) view.findViewById(R.id.number8_tv));
    // Here the date is a MarqueeTextView, unlike the plain TextView in BuyRecordHolder.
    dateText = (MarqueeTextView) view
        .findViewById(R.id.record_head_date);
  }
}
