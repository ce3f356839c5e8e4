/*
 * Holds the two text lines and delete button of one cart row, found by id once when the holder is
 * built; OrderAdapter fills them on each bind.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class OrderViewHolder extends RecyclerView.ViewHolder {
	final OrderAdapter adapter;
    public TextView upText;
    public TextView downText;
    public ImageButton deleteButton;

    public OrderViewHolder(OrderAdapter adapter, View itemView) {  
        super(itemView);  
        this.adapter = adapter;  
        upText = (TextView) itemView.findViewById(R.id.zhu_dan_ye_up_text);
        downText = (TextView) itemView.findViewById(R.id.zhu_dan_ye_down_text);
        deleteButton = (ImageButton) itemView.findViewById(R.id.zhu_dan_ye_del_btn);
    } 
}
