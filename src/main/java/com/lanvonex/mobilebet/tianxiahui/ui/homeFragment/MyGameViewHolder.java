/*
 * Caches the views of one my-games cell, looked up by id when the holder is created: the layout
 * that takes clicks, a left divider line, the icon and the name.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class MyGameViewHolder extends RecyclerView.ViewHolder {
    final MyGameAdapter adapter;
    public ImageView iconView;
    public TextView nameText;
    /**
     * Package-private. MyGameAdapter shows or hides it depending on whether the row's position is
     * odd.
     */
    View leftLine;
    public LinearLayout itemLayout;

    public MyGameViewHolder(MyGameAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        itemLayout = (LinearLayout) view.findViewById(R.id.mygame_item_lay);
        leftLine = view.findViewById(R.id.line_left);
        iconView = (ImageView) view.findViewById(R.id.home_itme_icon_iv);
        nameText = (TextView) view.findViewById(R.id.home_itme_name_tv);
    }
}
