/*
 * Caches one notice row's title, date and clickable container views. They are looked up once when
 * the row is created, so binding avoids repeated findViewById calls.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class NoticeViewHolder extends RecyclerView.ViewHolder{
    final NoticeAdapter adapter;
    public TextView titleView;
    public TextView dateView;
    /**
     * NoticeAdapter hands this container to the item listener, which sets its click handler.
     */
    public LinearLayout itemLayout;

    public NoticeViewHolder(NoticeAdapter myNoticeAdapter, View itemView) {
        super(itemView);
        adapter = myNoticeAdapter;
        titleView = (TextView) itemView.findViewById(R.id.uc_notice_title_tv);
        dateView = (TextView) itemView.findViewById(R.id.uc_notice_date_tv);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_lay);
    }
}
