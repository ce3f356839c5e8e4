/*
 * Shows a mixed list of section titles and play type content by handing every RecyclerView call to
 * a DelegateManager. The manager is asked for each position's view type, creates holders by view
 * type and binds them with the full item list. The constructor registers a PlayTypeTitleDelegate
 * and a PlayTypeSectionAdapter wired to the supplied MyPlayTypeAdapter.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.controller.DelegateManager;

import java.util.List;

public class PlayTypeAdapter extends RecyclerView.Adapter {
	private static final String TAG = PlayTypeAdapter.class.getSimpleName();
	private DelegateManager<List<Object>> delegateManager;
    private List<Object> items;

	public PlayTypeAdapter(Context context, List<Object> items,
			MyPlayTypeAdapter mContentAdapter) {
        this.items = items;
		this.delegateManager = new DelegateManager<List<Object>>();
		// view type 0: section titles, view type 1: play type content
		this.delegateManager.addDelegate(new PlayTypeTitleDelegate(context, 0));
		PlayTypeSectionAdapter contentDelegate = new PlayTypeSectionAdapter(
				context, 1);
		contentDelegate.setAdapter(mContentAdapter);
		this.delegateManager.addDelegate(contentDelegate);

	}

	@Override
	public int getItemViewType(int position) {
		return delegateManager.getItemViewType(items, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return delegateManager.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Binding receives the whole items list, the same list that getItemViewType used to pick
		// the view type.
		delegateManager.onBindViewHolder(items, position, holder);
	}

	@Override
	public int getItemCount() {
		return null != items ? items.size() : 0;
	}
}
