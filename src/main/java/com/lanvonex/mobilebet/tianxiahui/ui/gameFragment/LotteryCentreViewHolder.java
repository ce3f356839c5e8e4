/*
 * Holds the views of one lottery centre row. One layout serves both header rows and game rows, and
 * the adapter toggles which parts are visible. The fields are public so the adapter's binding can
 * write them directly. The eight number views are gathered into a list so the adapter can pass
 * them to the number-styling helper in one call.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.gameFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.ArrayList;
import java.util.List;

public final class LotteryCentreViewHolder extends RecyclerView.ViewHolder {
    /**
     * The divider is shown under game rows and hidden for headers.
     */
    public View divider;
    public TextView titleView;
    public ImageButton buyButton;
    public LinearLayout contentLayout;
    public ImageView iconView;
    public TextView nameView;
    public List<TextView> numberViews;
    public TextView dateView;

    final LotteryCentreAdapter adapter;

    public LotteryCentreViewHolder(LotteryCentreAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.divider = itemView.findViewById(R.id.line);
        this.titleView = (TextView) itemView.findViewById(R.id.centre_titlename);
        this.buyButton = (ImageButton) itemView.findViewById(R.id.buy_number_imgbtn);
        this.contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_center);
        this.iconView = (ImageView) itemView.findViewById(R.id.centre_itme_icon_iv);
        this.nameView = (TextView) itemView.findViewById(R.id.centre_itme_name_tv);

        // The order here, slot 1 through slot 8, is the order in which the slots reach the styling
        // helper.
        this.numberViews = new ArrayList<>();
        this.numberViews.add((TextView) itemView.findViewById(R.id.number1_tv));
        this.numberViews.add((TextView) itemView.findViewById(R.id.number2_tv));
        this.numberViews.add((TextView) itemView.findViewById(R.id.number3_tv));
        this.numberViews.add((TextView) itemView.findViewById(R.id.number4_tv));
        this.numberViews.add((TextView) itemView.findViewById(R.id.number5_tv));
        this.numberViews.add((TextView) itemView.findViewById(R.id.number6_tv));
        this.numberViews.add((TextView) itemView.findViewById(R.id.number7_tv));
        this.numberViews.add((TextView) itemView.findViewById(R.id.number8_tv));

        this.dateView = (TextView) itemView.findViewById(R.id.centre_itme_date_tv);
    }
}
