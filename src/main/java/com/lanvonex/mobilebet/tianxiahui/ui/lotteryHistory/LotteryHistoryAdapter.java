/*
 * RecyclerView adapter for the history list: each TextPair becomes one row, its first text styled
 * into the row's number views and its second shown in the date line. The list is held by
 * reference, so the fragment can refill it in place and then call notifyDataSetChanged.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.TextPair;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

public class LotteryHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TextPair> items;
    private LayoutInflater inflater;
    private static final String TAG = LotteryHistoryAdapter.class.getSimpleName();
    public LotteryHistoryAdapter(Context context, List<TextPair> items) {
        this.context = context;
        // A null list stays null, and getItemCount then reports 0 rows.
        if (items != null)
            this.items = items;
    }

    public void setItems(List<TextPair> items) {
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_lottery_history, parent, false);
        return new LotteryHistoryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LotteryHistoryViewHolder holderCur = (LotteryHistoryViewHolder)holder;
        // A position outside 0 to size minus 1, for example 9 with nine items, leaves the recycled
        // row showing its previous content.
        if(items!=null && position < items.size() && position>=0) {
            TextPair item = items.get(position);
            AppUtils.styleNumberTexts(item.getFirst(), holderCur.numberViews, context);
            holderCur.dateView.setText(context.getString(R.string.home_lotterydate_ago, item.getSecond()));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Clears the held list, which also empties the fragment's historyList when both point to the
     * same object, and drops the context; getItemCount returns 0 afterwards.
     */
    public void release()
    {
        if (items != null)
        {
            items.clear();
            items = null;
        }

        context = null;
    }
}
