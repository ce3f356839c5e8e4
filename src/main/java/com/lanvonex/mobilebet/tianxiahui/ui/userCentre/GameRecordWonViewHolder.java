/*
 * Holds the views of one row in the won list, each looked up once by id from the shared item
 * layout. The constructor makes the win sign visible and hides the other four. The won adapter
 * never touches visibility, so every row in that list keeps this state.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

public class GameRecordWonViewHolder extends RecyclerView.ViewHolder {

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
     * Reference to the owning adapter; it is never read in this class.
     */
    final GameRecordWonAdapter adapter;

    public GameRecordWonViewHolder(GameRecordWonAdapter adapter, View root) {
        super(root);
		this.adapter = adapter;
        rootView = root;
        // The casts expect each id to be a TextView in the item layout. A missing id yields null,
        // which fails when text is bound.
        lotteryTypeText = (TextView) root.findViewById(R.id.record_lottery_type);
        playDateText = (TextView) root.findViewById(R.id.record_play_type_and_date);
        moneyText = (TextView) root.findViewById(R.id.record_money);
        waitSignText = (TextView) root.findViewById(R.id.record_wait_sign);
        winSignText = (TextView) root.findViewById(R.id.record_win_sign);
        notWinSignText = (TextView) root.findViewById(R.id.record_not_win_sign);
        dropSignText = (TextView) root.findViewById(R.id.drop_sign);
        droppedSignText = (TextView) root.findViewById(R.id.dropped_sign);
        // This is the only sign set to visible, and nothing changes it later.
        winSignText.setVisibility(View.VISIBLE);
        waitSignText.setVisibility(View.INVISIBLE);
        dropSignText.setVisibility(View.INVISIBLE);
        notWinSignText.setVisibility(View.INVISIBLE);
        droppedSignText.setVisibility(View.INVISIBLE);
	}
}
