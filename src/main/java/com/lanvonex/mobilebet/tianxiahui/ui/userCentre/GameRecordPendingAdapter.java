/*
 * Binds the pending bet records into rows of the shared item layout. It never changes sign
 * visibility; it relies on the pending holder making the wait sign visible when it is built. Each
 * row tap goes through a throttled listener that sends action code 1 to the binder. The records
 * and binder are held by reference.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GameRecordPendingAdapter extends RecyclerView.Adapter<GameRecordPendingViewHolder> {

	private ArrayList<HashMap<String, String>> records;
	private Context context;
	ItemActionBinder listener;

	public GameRecordPendingAdapter(Context context,
			ArrayList<HashMap<String, String>> records, ItemActionBinder listener) {
		this.records = records;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public GameRecordPendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_game_record_item, parent, false);
		return new GameRecordPendingViewHolder(this, view);
	}

	@Override
	public void onBindViewHolder(GameRecordPendingViewHolder holder, int position) {
		// The listener is made fresh on each bind so it captures this holder's current position.
		holder.rootView.setOnClickListener(new GameRecordPendingClickListener(this, position));
		holder.lotteryTypeText.setText(records.get(position).get("showName"));
		// The period text and the rule name are separated by four spaces.
		holder.playDateText.setText(context.getString(R.string.game_record_expect_tail, records.get(position).get("expect")) + "    " + records.get(position).get("ruleName"));
		holder.moneyText.setText(context.getString(R.string.game_record_bet_money_pre, records.get(position).get("betsMoney")) + "    " + context.getString(R.string.game_record_win_money_pre, records.get(position).get("prizeMoney")));
	}

	@Override
	public int getItemCount() {
		// A null records list means no rows.
		return (records != null) ? records.size() : 0;
	}

}
