/*
 * Caches the views of one home lottery row, found by id when the holder is created. NewGameAdapter
 * can then bind the icon, name, draw date, number slots and click target without looking them up
 * again.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.ArrayList;
import java.util.List;

class NewGameViewHolder extends RecyclerView.ViewHolder {
    final NewGameAdapter adapter;
    public ImageView iconView;
    public TextView nameText;
    public List<TextView> numberTexts;
    public TextView dateText;
    public ImageView cartButton;
    public View itemLayout;

    public NewGameViewHolder(NewGameAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        iconView = (ImageView) view.findViewById(R.id.home_itme_icon_iv);
        nameText = (TextView) view.findViewById(R.id.home_itme_name_tv);
        dateText = (TextView) view.findViewById(R.id.home_itme_date_tv);

        // The slots stay in order, number1_tv to number8_tv at indexes 0 to 7, and they are handed
        // to highlightBallTexts in that order.
        numberTexts = new ArrayList<>();
        numberTexts.add((TextView) view.findViewById(R.id.number1_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number2_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number3_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number4_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number5_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number6_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number7_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number8_tv));

        cartButton = (ImageView) view.findViewById(R.id.new_game_cart_imgbtn);
        // Held as a plain View; NewGameAdapter sets the row's click listener on it.
        itemLayout = view.findViewById(R.id.new_game_item_lay);
    }
}
