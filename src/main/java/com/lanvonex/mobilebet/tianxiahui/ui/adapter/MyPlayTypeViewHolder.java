/*
 * Holds the name button of one chosen play-type row, which PlayTypeClickListener handles, and the
 * cancel icon whose visibility MyPlayTypeAdapter sets for each item in edit mode.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvonex.mobilebet.tianxiahui.R;

class MyPlayTypeViewHolder extends RecyclerView.ViewHolder {
    final MyPlayTypeAdapter adapter;
    public Button button;
    public ImageView cancelButton;

    public MyPlayTypeViewHolder(MyPlayTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        button = (Button) itemView.findViewById(R.id.my_player_type_item);
        cancelButton = (ImageView) itemView.findViewById(R.id.my_player_type_item_cancel_btn);
    }
}
