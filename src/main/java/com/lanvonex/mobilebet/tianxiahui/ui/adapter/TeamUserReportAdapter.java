/*
 * Renders per-user team report maps as item_team_user_report rows showing the user name,
 * consumption, rebate, profit and loss, and reward. It reuses the string formats of the lottery
 * report. A tap on a row sends its bind-time position to the PositionCallback through
 * TeamUserReportClickListener.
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

public class TeamUserReportAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList<HashMap<String, String>> reports;
	PositionCallback listener;

	public TeamUserReportAdapter(Context context,
			ArrayList<HashMap<String, String>> reports, PositionCallback listener) {
		this.context = context;
		this.reports = reports;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new TeamUserReportHolder(this, LayoutInflater.from(context)
				.inflate(R.layout.item_team_user_report, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		TeamUserReportHolder holder = (TeamUserReportHolder) viewHolder;
		holder.userNameView.setText(reports.get(position).get("userName"));
		// Consumption goes through AppUtils.stripLeadingMinus before formatting, as in the lottery
		// report rows.
		holder.consumptionView.setText(context.getString(
				R.string.team_report_consumption, AppUtils
						.stripLeadingMinus(reports.get(position).get(
								"dayEnsureConsumpMoney"))));
		holder.rebateView.setText(context.getString(
				R.string.team_report_rebate, reports.get(position).get(
						"dayCommissionMoney")));
		// Profit and loss comes from AppUtils.getDayTotalAmount, called with the whole list and
		// the position. This is a different helper from the getDayTotalAmountSecond used for
		// lottery reports.
		holder.profitLossView.setText(context.getString(
				R.string.team_report_profit_and_loss, AppUtils
						.getDayTotalAmount(reports, position)));
		holder.rewardView.setText(context.getString(
				R.string.lottery_report_reward, reports.get(position).get(
						"dayIncomeMoney")));
		holder.itemView.setOnClickListener(new TeamUserReportClickListener(
				this, position));
	}

	@Override
	public int getItemCount() {
		return null != reports ? reports.size() : 0;
	}

}
