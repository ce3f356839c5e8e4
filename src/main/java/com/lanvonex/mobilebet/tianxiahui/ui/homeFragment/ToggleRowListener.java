/*
 * Click handler for the whole game row. It does the same toggle as the check box handler: the game
 * id goes into or out of the adapter's checked set, and the box follows.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;

class ToggleRowListener implements View.OnClickListener {
    final GameSelectAdapter adapter;
    final IconRecord linkNode;
    final AddMyGameViewHolder viewHolder;

    ToggleRowListener(GameSelectAdapter adapter, IconRecord linkNode, AddMyGameViewHolder viewHolder) {
        this.adapter = adapter;
        this.linkNode = linkNode;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Same rule as the box, so a tap anywhere on the row has one effect.
        if (!adapter.checkedIds.contains(linkNode.getId())) {
            adapter.checkedIds.add(linkNode.getId());
            viewHolder.checkBox.setChecked(true);
        } else {
            adapter.checkedIds.remove(linkNode.getId());
            viewHolder.checkBox.setUncheckStatus();
        }
    }
}
