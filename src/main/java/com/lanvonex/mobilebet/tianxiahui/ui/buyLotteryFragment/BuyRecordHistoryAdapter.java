/*
 * Shows TextPair records where the first value holds the drawn numbers and the second a period
 * string. Position 0 uses BuyRecordHeadHolder with highlighted balls, and every later position
 * uses BuyRecordHolder with alternating backgrounds. setRecords swaps the list without calling
 * notifyDataSetChanged.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.TextPair;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

/**
 * Adapter for buy lottery history.
 */
public class BuyRecordHistoryAdapter extends RecyclerView.Adapter {
  private static final String TAG = BuyRecordHistoryAdapter.class.getSimpleName();

  private Context context;
  private LayoutInflater inflater;
  private List<TextPair> records;

  public BuyRecordHistoryAdapter(List<TextPair> records) {
    this.records = records;
  }

  /**
   * A null argument is ignored and the old list is kept.
   */
  public void setRecords(List<TextPair> records) {
    if (records != null) {
      this.records = records;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Only the first row is the head; all others share type 1.
    return position == 0 ? 0 : 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Context and inflater are taken from the parent on each creation, and onBindViewHolder reads
    // this stored context.
    context = parent.getContext();
    inflater = LayoutInflater.from(context);
    if (viewType == 0) {
      View itemView1 = inflater.inflate(R.layout.item_buy_lottery_record_history_head, parent, false);
      return new BuyRecordHeadHolder(this, itemView1);
    } else {
      View itemView2 = inflater.inflate(R.layout.item_buy_lottery_record_history, parent, false);
      return new BuyRecordHolder(this, itemView2);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Stops an empty list from reaching the get call below.
    if (records.size() == 0) {
      return;
    }
    TextPair pair = records.get(position);
    if (getItemViewType(position) == 0) {
      BuyRecordHeadHolder h = (BuyRecordHeadHolder) holder;
      h.dateText.setText(context.getString(R.string.buy_record_history_date, pair.getSecond()));
      AppUtils.highlightBallTexts(pair.getFirst(), h.numberViews, context);
    } else {
      BuyRecordHolder h = (BuyRecordHolder) holder;
      // Odd positions get white and even ones the display background, so rows 1 and 3 are white
      // and rows 2 and 4 are tinted.
      if (position % 2 > 0) {
        h.recordLayout.setBackgroundColor(AppUtils.getColorSafe(context, R.color.white));
      } else {
        h.recordLayout.setBackgroundColor(AppUtils.getColorSafe(context, R.color.display_background_bg));
      }
      // 只显示期号后三位
      String originPeriod = pair.getSecond();
      // Keeps the last three characters, so "1234567" shows "567"; the period needs at least three
      // characters.
      String afterPeriod = originPeriod.substring(originPeriod.length() - 3, originPeriod.length());
      h.dateText.setText(context.getString(R.string.buy_record_history_date1, afterPeriod));
      AppUtils.styleNumberTexts(pair.getFirst(), h.numberViews, context);
    }
  }

  @Override
  public int getItemCount() {
    return records != null ? records.size() : 0;
  }
}
