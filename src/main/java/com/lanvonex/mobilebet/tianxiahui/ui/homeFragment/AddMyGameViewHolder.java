/*
 * Holds the views of one row in the game-selection list built by GameSelectAdapter, looking each
 * up by id once when the holder is created so binding can set them directly. A row has a title, an
 * icon, a name, eight number slots, a date, a divider line, a click layout and an animated
 * checkbox.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.hanks.library.AnimateCheckBox;

import java.util.ArrayList;
import java.util.List;

class AddMyGameViewHolder extends RecyclerView.ViewHolder {
    final GameSelectAdapter adapter;
    public TextView titleText;
    public ImageView iconView;
    public TextView itemNameText;
    public List<TextView> numberTexts;
    public TextView dateText;
    public View lineView;
    public LinearLayout itemLayout;
    public AnimateCheckBox checkBox;

    public AddMyGameViewHolder(GameSelectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        lineView = view.findViewById(R.id.line);
        itemLayout = (LinearLayout) view.findViewById(R.id.list_item_lay);
        titleText = (TextView) view.findViewById(R.id.add_my_game_title_name);
        iconView = (ImageView) view.findViewById(R.id.add_my_game_itme_icon_iv);
        itemNameText = (TextView) view.findViewById(R.id.add_my_game_itme_name_tv);

        checkBox = (AnimateCheckBox) view.findViewById(R.id.add_my_game_checkbox);
        // A new holder starts unchecked; nothing in this class resets the checkbox when
        // RecyclerView reuses the holder for another row.
        checkBox.setChecked(false);

        // The slots are added in order, so index 0 is number1_tv and index 7 is number8_tv, and
        // code can fill them by position.
        numberTexts = new ArrayList<TextView>();
        numberTexts.add((TextView) view.findViewById(R.id.number1_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number2_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number3_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number4_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number5_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number6_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number7_tv));
        numberTexts.add((TextView) view.findViewById(R.id.number8_tv));

        dateText = (TextView) view.findViewById(R.id.add_my_game_itme_date_tv);
    }
}
