/*
 * Binds each bet record into a row of the shared record-item layout. Each record is a map of
 * string fields, and the row shows one status sign picked from the "state" value, the lottery
 * name, the period with the rule name, and the bet and prize amounts. The records list and the
 * ItemActionBinder given to the constructor are kept by reference. Clicks leave through small
 * listener objects that carry this adapter and the row position and call back into the binder: a
 * row tap goes through a throttled listener that sends action code 0, and the drop sign on "未开奖"
 * rows gets its own listener.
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

public class GameRecordAdapter extends RecyclerView.Adapter<GameRecordViewHolder> {

	private ArrayList<HashMap<String, String>> records;
	private Context context;
	/**
	 * Package-private so the listener classes can reach the binder through the adapter they hold.
	 */
	ItemActionBinder listener;

	public GameRecordAdapter(Context context,
			ArrayList<HashMap<String, String>> records, ItemActionBinder listener) {
		this.records = records;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public GameRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_game_record_item, parent, false);
		return new GameRecordViewHolder(this, view);
	}

	@Override
	public void onBindViewHolder(GameRecordViewHolder holder, int position) {
		// Each matched state makes exactly one of the five signs visible. A state matching none of
		// the four strings leaves the visibilities the holder already had, which are all invisible
		// on a freshly built holder.
		if ("未开奖".equals(records.get(position).get("state"))) {
			holder.winSignText.setVisibility(View.INVISIBLE);
			holder.waitSignText.setVisibility(View.VISIBLE);
			holder.dropSignText.setVisibility(View.INVISIBLE);
			holder.notWinSignText.setVisibility(View.INVISIBLE);
			holder.droppedSignText.setVisibility(View.INVISIBLE);
			// Holders are recycled across positions, so the position-carrying listener has to be
			// set again on every bind.
			holder.dropSignText.setOnClickListener(new GameRecordDropClickListener(this, position));
		} else if ("未中奖".equals(records.get(position).get("state"))) {
			holder.winSignText.setVisibility(View.INVISIBLE);
			holder.waitSignText.setVisibility(View.INVISIBLE);
			holder.dropSignText.setVisibility(View.INVISIBLE);
			holder.notWinSignText.setVisibility(View.VISIBLE);
			holder.droppedSignText.setVisibility(View.INVISIBLE);
		} else if ("已中奖".equals(records.get(position).get("state"))) {
			holder.winSignText.setVisibility(View.VISIBLE);
			holder.waitSignText.setVisibility(View.INVISIBLE);
			holder.dropSignText.setVisibility(View.INVISIBLE);
			holder.notWinSignText.setVisibility(View.INVISIBLE);
			holder.droppedSignText.setVisibility(View.INVISIBLE);
		} else if ("已撤单".equals(records.get(position).get("state"))) {
			holder.winSignText.setVisibility(View.INVISIBLE);
			holder.waitSignText.setVisibility(View.INVISIBLE);
			holder.dropSignText.setVisibility(View.INVISIBLE);
			holder.notWinSignText.setVisibility(View.INVISIBLE);
			holder.droppedSignText.setVisibility(View.VISIBLE);
		}

		// A new listener is created per bind so it carries the position this holder is showing
		// now, not the one it showed before recycling.
		holder.rootView.setOnClickListener(new GameRecordThrottledClickListener(this, position));
		holder.lotteryTypeText.setText(records.get(position).get("showName"));
		// The formatted period text and the rule name are joined by four spaces; the money line
		// below uses the same separator.
		holder.playDateText.setText(context.getString(R.string.game_record_expect_tail, records.get(position).get("expect")) + "    " + records.get(position).get("ruleName"));
		holder.moneyText.setText(context.getString(R.string.game_record_bet_money_pre, records.get(position).get("betsMoney")) + "    " + context.getString(R.string.game_record_win_money_pre, records.get(position).get("prizeMoney")));
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so the RecyclerView shows nothing instead of throwing.
		return (records != null) ? records.size() : 0;
	}

}
