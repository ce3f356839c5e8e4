/*
 * Holds the views of one item_notice_lottery row so NoticeLotteryAdapter can bind without further
 * lookups: a name, eight number text views, a date and the cart image.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.ArrayList;
import java.util.List;

class NoticeViewHolder extends RecyclerView.ViewHolder {

    final NoticeLotteryAdapter adapter;

    public TextView nameView;
    public List<TextView> numberViews;
    public TextView dateView;
    public ImageView cartImage;

    public NoticeViewHolder(NoticeLotteryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById(R.id.notice_lottery_name_tv);
        // The views are added from number1_tv to number8_tv, and AppUtils.highlightBallTexts gets
        // this list as it is, so list index 0 is number1_tv and index 7 is number8_tv.
        numberViews = new ArrayList<>();
        numberViews.add((TextView)itemView.findViewById(R.id.number1_tv));
        numberViews.add((TextView)itemView.findViewById(R.id.number2_tv));
        numberViews.add((TextView)itemView.findViewById(R.id.number3_tv));
        numberViews.add((TextView)itemView.findViewById(R.id.number4_tv));
        numberViews.add((TextView)itemView.findViewById(R.id.number5_tv));
        numberViews.add((TextView)itemView.findViewById(R.id.number6_tv));
        numberViews.add((TextView)itemView.findViewById(R.id.number7_tv));
        numberViews.add((TextView)itemView.findViewById(R.id.number8_tv));
        dateView = (TextView) itemView.findViewById(R.id.notice_lottery_date_tv);
        cartImage = (ImageView) itemView.findViewById(R.id.notice_lottery_cart_img);
    }

}
