/*
 * Delegate for title rows. It claims any position whose item is a TextValue, inflates
 * item_play_type_title for its holders and shows the TextValue's value as the title text.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.TextValue;

import java.util.List;

public class PlayTypeTitleDelegate extends AdapterDelegate<List<Object>> {
	private static final String TAG = PlayTypeTitleDelegate.class
			.getSimpleName();
	private LayoutInflater inflater;

	public PlayTypeTitleDelegate(Context context, int viewType) {
		super(viewType);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public boolean isForViewType(List<Object> items, int position) {
		return items.get(position) instanceof TextValue;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent) {
		// Inflating with the parent but without attaching lets RecyclerView add the view itself,
		// while the parent's layout params still apply.
		return new PlayTypeTitleHolder(
				inflater.inflate(R.layout.item_play_type_title, parent, false));
	}

	@Override
	public void onBindViewHolder(
			List<Object> items, int position, RecyclerView.ViewHolder holder) {
		PlayTypeTitleHolder _holder = (PlayTypeTitleHolder) holder;
		// The cast relies on isForViewType having matched this position to a TextValue.
		TextValue item = (TextValue) items.get(position);
		_holder.titleView.setText(item.getValue());
	}

}
