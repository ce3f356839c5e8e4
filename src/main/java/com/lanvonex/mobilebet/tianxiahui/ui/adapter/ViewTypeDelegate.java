/*
 * Contract for one row kind in a delegated adapter: claim positions, create and bind holders, and
 * report its view type.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface ViewTypeDelegate<T> {
    boolean isForViewType(T items, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder);

    int getViewType();
}
