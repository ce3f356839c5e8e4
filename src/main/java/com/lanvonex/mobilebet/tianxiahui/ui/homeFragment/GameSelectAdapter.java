/*
 * Shows a flat list of game rows for picking games. Rows with sortOrder 1 are section titles;
 * every other row is a selectable game with an icon, name, styled number texts, a date line and a
 * check box. The selected game ids live in one shared set: setCheckedLotteries fills it from
 * stored lottery references, both click listeners toggle it in place, and getCheckedIds hands out
 * that same set. Callers refresh the rows by calling setGames and setCheckedLotteries, then
 * notifyDataSetChanged.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.model.entity.LotteryRef;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<IconRecord> games;
    /**
     * Package-private so ToggleCheckListener and ToggleRowListener can add and remove ids
     * directly. It holds ids, so two references to the same game collapse to one entry.
     */
    Set<String> checkedIds = new HashSet<>();

    public GameSelectAdapter(Context context, List<IconRecord> games) {
        this.context = context;
        this.games = games;
    }

    /**
     * Returns the live set, not a copy, so later toggles show up in what the caller holds.
     */
    public Set<String> getCheckedIds() {
        return this.checkedIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_my_game_add, parent, false);
        return new AddMyGameViewHolder(this, v);
    }

    /**
     * A null list keeps the current selection. Otherwise the set is emptied and refilled, so ids
     * toggled since the last call are dropped.
     */
    public void setCheckedLotteries(List<LotteryRef> checkedLotteries) {
        if (checkedLotteries != null) {
            this.checkedIds.clear();
            for (LotteryRef lref: checkedLotteries) {
                checkedIds.add(lref.getLotteryId());
            }
        }
    }

    /**
     * Stores the caller's list object itself, so later changes to that list, including release
     * clearing it, affect both sides. Null is ignored.
     */
    public void setGames(List<IconRecord> games) {
        if (games != null) {
            this.games = games;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddMyGameViewHolder viewHolder = (AddMyGameViewHolder) holder;
        // With a null list or an out-of-range position, the recycled holder is left showing
        // whatever it showed before.
        if (games == null || position >= this.games.size() || position < 0) {
            return;
        }

        final IconRecord linkNode = games.get(position);
        // Title rows carry only a text and may have null icon fields, so only the title view is
        // shown and getIcon is never touched for them.
        if (linkNode.sortOrder == 1) {
            viewHolder.itemLayout.setVisibility(View.GONE);
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(linkNode.getTag());
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            viewHolder.titleText.setVisibility(View.GONE);
            viewHolder.lineView.setVisibility(View.VISIBLE);

            viewHolder.iconView.setImageDrawable(linkNode.getIcon().getIcon());
            viewHolder.itemNameText.setText(linkNode.getTag());

            AppUtils.styleNumberTexts(linkNode.getTitle(), viewHolder.numberTexts, context);
            viewHolder.dateText.setText(context.getString(R.string.home_lotterydate, linkNode.getDescription()));

            // Check state is set on every bind because holders are recycled; without it a row
            // would keep the box state of the game it showed last.
            if (checkedIds.size() == 0) {
                viewHolder.checkBox.setUncheckStatus();
            } else {
                if (checkedIds.contains(linkNode.getId())) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setUncheckStatus();
                }
            }
            // New listeners are attached on each bind so a click acts on the game now held by this
            // view, not one it showed earlier.
            viewHolder.checkBox.setOnClickListener(new ToggleCheckListener(this, linkNode, viewHolder));
            viewHolder.itemLayout.setOnClickListener(new ToggleRowListener(this, linkNode, viewHolder));

        }
    }

    @Override
    public int getItemCount() {
        return this.games==null ? 0 : this.games.size();
    }

    /**
     * After this the row count is 0 and the context is null, so the adapter is not meant to be
     * bound again.
     */
    public void release() {
        context = null;
        if (games != null) {
            games.clear();
        }
        if (checkedIds != null) {
            checkedIds.clear();
        }
    }
}
