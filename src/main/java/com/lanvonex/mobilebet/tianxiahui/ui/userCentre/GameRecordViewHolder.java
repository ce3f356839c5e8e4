/*
 * Holds the views of one row in the main record list, each looked up once by id from the shared
 * item layout. All five status signs start invisible. The main adapter then makes one of them
 * visible for each of the four states it recognises.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

public class GameRecordViewHolder extends RecyclerView.ViewHolder {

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
     * Reference to the owning adapter; this class does not read it.
     */
    final GameRecordAdapter adapter;

    public GameRecordViewHolder(GameRecordAdapter adapter, View root) {
        super(root);
		this.adapter = adapter;
        rootView = root;
        // Each lookup assumes the id is a TextView in the item layout. A missing id leaves null,
        // which fails on the first bind.
        lotteryTypeText = (TextView) root.findViewById(R.id.record_lottery_type);
        playDateText = (TextView) root.findViewById(R.id.record_play_type_and_date);
        moneyText = (TextView) root.findViewById(R.id.record_money);
        waitSignText = (TextView) root.findViewById(R.id.record_wait_sign);
        winSignText = (TextView) root.findViewById(R.id.record_win_sign);
        notWinSignText = (TextView) root.findViewById(R.id.record_not_win_sign);
        dropSignText = (TextView) root.findViewById(R.id.drop_sign);
        droppedSignText = (TextView) root.findViewById(R.id.dropped_sign);
        // Only the constructor hides every sign, so once the holder is rebound, an unrecognised
        // state keeps whatever sign the previous binding showed.
        waitSignText.setVisibility(View.INVISIBLE);
        winSignText.setVisibility(View.INVISIBLE);
        dropSignText.setVisibility(View.INVISIBLE);
        notWinSignText.setVisibility(View.INVISIBLE);
        droppedSignText.setVisibility(View.INVISIBLE);
	}
}
