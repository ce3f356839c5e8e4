/*
 * Caches the eight text views of one member row, so MemberManagementAdapter can set text,
 * visibility and click listeners without repeated lookups.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class MemberHolder extends RecyclerView.ViewHolder {

	final MemberManagementAdapter adapter;
	/**
	 * Package-private fields that MemberManagementAdapter reads directly. manageView and
	 * rechargeView serve as buttons. The adapter toggles the visibility of isAgentView and
	 * isOnlineView, and the remaining views show member data.
	 */
	TextView userNameView, isAgentView, isOnlineView, manageView, accountMoneyView, otherMoneyView, rechargeView, rebateView;

	public MemberHolder(MemberManagementAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.userNameView = (TextView) itemView.findViewById(R.id.user_name);
		this.isAgentView = (TextView) itemView.findViewById(R.id.is_agent);
		this.isOnlineView = (TextView) itemView.findViewById(R.id.is_online);
		this.manageView = (TextView) itemView.findViewById(R.id.manage);
		this.rebateView = (TextView) itemView.findViewById(R.id.rebate);
		this.accountMoneyView = (TextView) itemView.findViewById(R.id.user_account_money);
		this.otherMoneyView = (TextView) itemView.findViewById(R.id.other_money);
		this.rechargeView = (TextView) itemView.findViewById(R.id.recharge);

	}
}
