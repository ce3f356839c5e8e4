/*
 * Turns a list of daily report maps into lottery_report_item rows showing the date, consumption,
 * rebate, profit and loss, and reward, each formatted through a string resource. Clicking a row
 * sends its bind-time position to the PositionCallback through a LotteryReportClickListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.PositionCallback;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LotteryReportAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList<HashMap<String, String>> records;
	PositionCallback listener;

	public LotteryReportAdapter(Context context,
			ArrayList<HashMap<String, String>> records, PositionCallback listener) {
		this.context = context;
		this.records = records;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new LotteryReportHolder(this, LayoutInflater.from(context)
				.inflate(R.layout.lottery_report_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		LotteryReportHolder holder = (LotteryReportHolder) viewHolder;
		holder.dateView.setText(records.get(position).get("statDate"));
		// The consumption value goes through AppUtils.stripLeadingMinus before it is placed into
		// the team_report_consumption format. TeamUserReportAdapter uses the same resource and
		// helper.
		holder.consumptionView.setText(context.getString(
				R.string.team_report_consumption, AppUtils
						.stripLeadingMinus(records.get(position).get(
								"dayEnsureConsumpMoney"))));
		holder.rebateView.setText(context.getString(
				R.string.team_report_rebate, records.get(position).get(
						"dayCommissionMoney")));
		// Profit and loss does not come from a single map entry. AppUtils.getDayTotalAmountSecond
		// receives the whole list and the position, so it can read any field of that row.
		holder.profitView.setText(context.getString(
				R.string.team_report_profit_and_loss, AppUtils
						.getDayTotalAmountSecond(records, position)));
		holder.rewardView.setText(context.getString(
				R.string.lottery_report_reward, records.get(position).get(
						"dayIncomeMoney")));
		holder.itemView.setOnClickListener(new LotteryReportClickListener(this,
				position));
	}

	@Override
	public int getItemCount() {
		return null != records ? records.size() : 0;
	}

}
