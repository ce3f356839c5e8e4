/*
 * Binds the records of the lost list into rows of the shared item layout, using the same fields as
 * the main record adapter but with one-space separators. Only the "未中奖" and "已撤单" states are
 * mapped to a sign. Every row tap goes to a throttled listener that sends action code 3 to the
 * binder, and the records and binder are held by reference.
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

public class GameRecordLostAdapter extends RecyclerView.Adapter<GameRecordLostViewHolder> {

	private ArrayList<HashMap<String, String>> records;
	private Context context;
	ItemActionBinder listener;

	public GameRecordLostAdapter(Context context,
			ArrayList<HashMap<String, String>> records, ItemActionBinder listener) {
		this.records = records;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public GameRecordLostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_game_record_item, parent, false);
		return new GameRecordLostViewHolder(this, view);
	}

	@Override
	public void onBindViewHolder(GameRecordLostViewHolder holder, int position) {
		// Any other state keeps the holder's current visibilities; a new holder starts with every
		// sign invisible.
		if ("未中奖".equals(records.get(position).get("state"))) {
			holder.winSignText.setVisibility(View.INVISIBLE);
			holder.waitSignText.setVisibility(View.INVISIBLE);
			holder.dropSignText.setVisibility(View.INVISIBLE);
			holder.notWinSignText.setVisibility(View.VISIBLE);
			holder.droppedSignText.setVisibility(View.INVISIBLE);
		} else if ("已撤单".equals(records.get(position).get("state"))) {
			holder.winSignText.setVisibility(View.INVISIBLE);
			holder.waitSignText.setVisibility(View.INVISIBLE);
			holder.dropSignText.setVisibility(View.INVISIBLE);
			holder.notWinSignText.setVisibility(View.INVISIBLE);
			holder.droppedSignText.setVisibility(View.VISIBLE);
		}

		holder.lotteryTypeText.setText(records.get(position).get("showName"));
		holder.playDateText.setText(context.getString(R.string.game_record_expect_tail, records.get(position).get("expect")) + " " + records.get(position).get("ruleName"));
		// The listener is rebuilt on each bind so it carries this row's current position after
		// recycling.
		holder.rootView.setOnClickListener(new GameRecordLostClickListener(this, position));
		holder.moneyText.setText(context.getString(R.string.game_record_bet_money_pre, records.get(position).get("betsMoney")) + " " + context.getString(R.string.game_record_win_money_pre, records.get(position).get("prizeMoney")));
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return (records != null) ? records.size() : 0;
	}

}
