/*
 * Holds the views of each history row after the first, created by BuyRecordHistoryAdapter for view
 * type 1. The adapter colours recordLayout by position parity, writes the shortened period into
 * dateText and styles the eight numbers.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

class BuyRecordHolder extends RecyclerView.ViewHolder {
  final BuyRecordHistoryAdapter adapter;

  public LinearLayout recordLayout;
  private LinearLayout ballLayout;
  public List<TextView> numberViews;
  public TextView dateText;

  public BuyRecordHolder(BuyRecordHistoryAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    recordLayout = (LinearLayout) view.findViewById(R.id.item_buy_record_lay);
    ballLayout = (LinearLayout) view.findViewById(R.id.lltBall);
    // Uses the same minimum as the head row: at least half the screen width.
    ballLayout.setMinimumWidth(ScreenMetrics.getWidth() / 2);
    // Order runs from number1_tv to number8_tv, and AppUtils.styleNumberTexts receives this list
    // with the record's numbers.
    numberViews = new ArrayList<TextView>();
    numberViews.add((TextView) view.findViewById(R.id.number1_tv));
    numberViews.add((TextView) view.findViewById(R.id.number2_tv));
    numberViews.add((TextView) view.findViewById(R.id.number3_tv));
    numberViews.add((TextView) view.findViewById(R.id.number4_tv));
    numberViews.add((TextView) view.findViewById(R.id.number5_tv));
    numberViews.add((TextView) view.findViewById(R.id.number6_tv));
    numberViews.add((TextView) view.findViewById(R.id.number7_tv));
    numberViews.add((TextView) view.findViewById(R.id.number8_tv));
    dateText = (TextView) view.findViewById(R.id.record_date);
  }
}
