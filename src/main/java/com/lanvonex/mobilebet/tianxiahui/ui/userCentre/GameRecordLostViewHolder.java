/*
 * Holds the views of one row in the lost list. They are looked up once by id from the shared item
 * layout, so later binds do not search the view tree. All five status signs start invisible, and
 * the adapter shows the one that matches the record's state.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

public class GameRecordLostViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final TextView lotteryTypeText;
    public final TextView playDateText;
    public final TextView moneyText;
    public final TextView waitSignText;
    public final TextView winSignText;
    public final TextView notWinSignText;
    public final TextView dropSignText;
    public final TextView droppedSignText;

    /**
     * Reference to the owning adapter; nothing in this class reads it.
     */
    final GameRecordLostAdapter adapter;

        public GameRecordLostViewHolder(GameRecordLostAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
        rootView = root;
        // Each cast assumes the id exists in the item layout as a TextView. A missing id gives
        // null here and fails later, when the adapter sets text on it.
        lotteryTypeText = (TextView) root.findViewById(R.id.record_lottery_type);
        playDateText = (TextView) root.findViewById(R.id.record_play_type_and_date);
        moneyText = (TextView) root.findViewById(R.id.record_money);
        waitSignText = (TextView) root.findViewById(R.id.record_wait_sign);
        winSignText = (TextView) root.findViewById(R.id.record_win_sign);
        notWinSignText = (TextView) root.findViewById(R.id.record_not_win_sign);
        dropSignText = (TextView) root.findViewById(R.id.drop_sign);
        droppedSignText = (TextView) root.findViewById(R.id.dropped_sign);
        // With every sign hidden at the start, a row whose state the adapter does not match shows
        // no sign at all.
        waitSignText.setVisibility(View.INVISIBLE);
        winSignText.setVisibility(View.INVISIBLE);
        dropSignText.setVisibility(View.INVISIBLE);
        notWinSignText.setVisibility(View.INVISIBLE);
        droppedSignText.setVisibility(View.INVISIBLE);
    }
}
