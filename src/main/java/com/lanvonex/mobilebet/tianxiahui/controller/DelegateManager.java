/*
 * Holds one delegate per view type and routes the three RecyclerView adapter calls to it. Finding
 * the type asks each delegate in turn, while creating and binding look the delegate up by that
 * type.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.ui.adapter.AdapterDelegate;

/**
 * 按视图类型分发 RecyclerView 条目：每个 AdapterDelegate 负责一种类型的创建与绑定。
 */
public class DelegateManager<T> {
    /**
     * Keyed by each delegate's own view type, so adding a second delegate with the same type
     * replaces the first.
     */
    private final SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>();

    public void addDelegate(AdapterDelegate<T> delegate) {
        delegates.put(delegate.getViewType(), delegate);
    }

    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            // SparseArrayCompat keeps its keys sorted, so when several delegates claim a position
            // the one with the lowest view type wins.
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No delegate for position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        // Uses the holder's view type rather than asking about the item again, so a holder is
        // always bound by the delegate that created it.
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder);
    }
}
