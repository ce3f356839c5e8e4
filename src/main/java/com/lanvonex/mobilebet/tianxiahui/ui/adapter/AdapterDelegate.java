/*
 * Base delegate that stores the view type number it answers to and returns it unchanged.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

public abstract class AdapterDelegate<T> implements ViewTypeDelegate<T> {

	protected int viewType;

	public AdapterDelegate(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public int getViewType() {
		return this.viewType;
	}
}
