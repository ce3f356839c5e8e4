/*
 * Feeds the lottery centre list from one flat list of records, where records with sortOrder 1 are
 * section headers and all others are game rows. The fragment builds that list and hands it over by
 * reference through setItems. Each bind sets every view's visibility in both branches, so recycled
 * holders never show leftovers from another row type.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.gameFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

public class LotteryCentreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = LotteryCentreAdapter.class.getSimpleName();
    /**
     * This holds the fragment's own list object rather than a copy, so clearing it here or there
     * affects both.
     */
    private List<IconRecord> items = null;
    Context context;

    public LotteryCentreAdapter(Context context, List<IconRecord> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<IconRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view draws nothing before the first load or after
        // release.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_lottery_centre, parent, false);
        return new LotteryCentreViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LotteryCentreViewHolder viewHolder = (LotteryCentreViewHolder) holder;
        // The bounds check skips binding if the list shrank before the view was told about it.
        if (items != null && position < items.size() && position >= 0) {
            IconRecord item = items.get(position);
            // Header rows have only a title, so the content block and divider are hidden.
            if (item.sortOrder == 1) {
                viewHolder.contentLayout.setVisibility(View.GONE);
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(item.getTag());
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.iconView.setImageDrawable(item.getIcon().getIcon());
                viewHolder.nameView.setText(item.getTag());
                AppUtils.styleNumberTexts(item.getTitle(), viewHolder.numberViews, context);
                viewHolder.dateView.setText(context.getString(R.string.home_lotterydate, item.getDescription()));
                // Only game rows get a click listener. On header rows the content block is hidden,
                // so a listener left from earlier use cannot be reached.
                viewHolder.contentLayout.setOnClickListener(new BuyClickListener(this, item));
            }

            if (!AppConfig.isInstantLottery(item)) {
                viewHolder.buyButton.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.buyButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is simply its position; for example, row 3 has id 3 whatever record it
        // shows.
        return position;
    }

    /**
     * This clears the shared list and drops the context. After this the adapter reports zero
     * items.
     */
    public void release() {
        if (items != null) {
            items.clear();
            items = null;
        }
        context = null;
    }
}
