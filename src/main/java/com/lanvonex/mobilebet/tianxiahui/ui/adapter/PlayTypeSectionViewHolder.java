/*
 * Holds the name button and add icon of one section row, looked up by id once when the holder is
 * built; PlayTypeSectionAdapter sets the text and hides the icon on each bind.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvonex.mobilebet.tianxiahui.R;

class PlayTypeSectionViewHolder extends RecyclerView.ViewHolder {
    public Button button;
    public ImageView addIcon;

    public PlayTypeSectionViewHolder(View itemView) {
        super(itemView);
        button = (Button) itemView.findViewById(R.id.player_type_item);
        addIcon = (ImageView) itemView.findViewById(R.id.player_type_item_add_icon);

    }
}
