/*
 * Shows SubUserInfo members as item_member_management rows: login name, rebate as a percentage,
 * balance, four platform rebate values, agent and online badges, and manage and recharge buttons
 * whose visibility depends on string flags. The manage and recharge buttons each get their own
 * listener. Both report the bind-time position through the PositionCallback, as onPositionSelected
 * and onPositionCleared respectively, and both are throttled by the shared application last-active
 * time.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SubUserInfo;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.PositionCallback;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;

public class MemberManagementAdapter extends RecyclerView.Adapter {
	private final String FLAG_ZERO = "0";
	private final String FLAG_ONE = "1";
	private final String STATUS_ONLINE = "在线";
	private final String STATUS_OFFLINE = "未在线";
	private Context context;
	private ArrayList<SubUserInfo> members;
	PositionCallback listener;

	public MemberManagementAdapter(Context context,
			ArrayList<SubUserInfo> members, PositionCallback listener) {
		this.context = context;
		this.listener = listener;
		this.members = members;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new MemberHolder(this, LayoutInflater.from(context).inflate(
				R.layout.item_member_management, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		MemberHolder holder = (MemberHolder) viewHolder;
		holder.userNameView.setText(members.get(position).getLoginName());
		// getBackPoint holds a fraction as a string. It is parsed and multiplied by 100 before
		// formatting with the ".0" pattern, so "0.125" becomes 12.5. A non-numeric value throws
		// NumberFormatException.
		holder.rebateView.setText(context.getString(R.string.member_rebate,
				AppUtils.formatNumber(".0", Double.parseDouble(members.get(
						position).getBackPoint()) * 100)));
		holder.accountMoneyView.setText(context.getString(
				R.string.member_account_balance, members.get(position)
						.getBalanceFree()));
		holder.otherMoneyView.setText(context.getString(
				R.string.member_other_money, members.get(position)
						.getUserPlatform().getBackPoint(), members.get(
						position).getUserPlatform().getSportBackWater(), members.get(
						position).getUserPlatform().getPeopleBackWater(), members.get(
						position).getUserPlatform().getElectronBackWater()));
		// Any proxy value other than "0" counts as an agent and shows the badge.
		if (members.get(position).getProxy().equals(FLAG_ZERO)) {
			holder.isAgentView.setVisibility(View.GONE);
		} else {
			holder.isAgentView.setVisibility(View.VISIBLE);
		}

		if (members.get(position).isOnline().equals(STATUS_ONLINE)) {
			holder.isOnlineView.setVisibility(View.VISIBLE);
		} else {
			holder.isOnlineView.setVisibility(View.GONE);
		}

		// Recharge is offered only when both flags are the exact string "true". Using INVISIBLE
		// rather than GONE keeps the button's space in the layout.
		if (members.get(position).getDownRecharge().equals("true")
				&& members.get(position).isDownUser().equals("true")) {
			holder.rechargeView.setVisibility(View.VISIBLE);
		} else {
			holder.rechargeView.setVisibility(View.INVISIBLE);
		}
		// Manage depends on isDownUser alone, so a down user without recharge rights shows manage
		// but not recharge.
		if (members.get(position).isDownUser().equals("true")) {
			holder.manageView.setVisibility(View.VISIBLE);
		} else {
			holder.manageView.setVisibility(View.INVISIBLE);
		}
		holder.manageView.setOnClickListener(new MemberManageClickListener(
				this, position));
		holder.rechargeView.setOnClickListener(new MemberRechargeClickListener(
				this, position));
	}

	@Override
	public int getItemCount() {
		return null != members ? members.size() : 0;
	}
}
