/*
 * Finds the five text views of a team user report row once, when the holder is created.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class TeamUserReportHolder extends RecyclerView.ViewHolder {

	final TeamUserReportAdapter adapter;
	public TextView userNameView;
	public TextView consumptionView;
	public TextView rebateView;
	public TextView profitLossView;
	public TextView rewardView;
	/**
	 * Holds the user_item child, not the holder root. It hides the inherited itemView, and
	 * TeamUserReportAdapter attaches its row click listener to it.
	 */
	public View itemView;

	public TeamUserReportHolder(TeamUserReportAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.userNameView = (TextView) itemView
				.findViewById(R.id.team_user_name);
		this.consumptionView = (TextView) itemView
				.findViewById(R.id.user_consumption);
		this.rebateView = (TextView) itemView.findViewById(R.id.user_rebate);
		this.profitLossView = (TextView) itemView
				.findViewById(R.id.user_profit_loss);
		this.rewardView = (TextView) itemView.findViewById(R.id.user_reward);
		this.itemView = itemView.findViewById(R.id.user_item);

	}
}
