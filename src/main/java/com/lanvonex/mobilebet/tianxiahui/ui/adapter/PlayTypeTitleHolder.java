/*
 * Holds the single title text view of a play type section row, looked up once when the holder is
 * created.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class PlayTypeTitleHolder extends RecyclerView.ViewHolder {

	public TextView titleView;

	public PlayTypeTitleHolder(final View itemView) {
		super(itemView);
		titleView = (TextView) itemView.findViewById(R.id.player_type_title);
	}

}
