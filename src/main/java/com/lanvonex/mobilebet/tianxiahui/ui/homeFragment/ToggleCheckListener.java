/*
 * Click handler for a game row's check box. It adds the row's game id to the adapter's shared
 * checked set if absent and ticks the box, or removes it and unticks the box.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;

class ToggleCheckListener implements View.OnClickListener {
    final GameSelectAdapter adapter;
    final IconRecord linkNode;
    final AddMyGameViewHolder viewHolder;

    ToggleCheckListener(GameSelectAdapter adapter, IconRecord linkNode, AddMyGameViewHolder viewHolder) {
        this.adapter = adapter;
        this.linkNode = linkNode;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // The test goes by id, so rows for the same game share one entry.
        if (!adapter.checkedIds.contains(linkNode.getId())) {
            adapter.checkedIds.add(linkNode.getId());
            viewHolder.checkBox.setChecked(true);
        } else {
            adapter.checkedIds.remove(linkNode.getId());
            viewHolder.checkBox.setUncheckStatus();
        }
    }
}
