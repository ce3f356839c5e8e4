/*
 * Deletes the cart entry at the bound position from AppConfig.buyCartItems, redraws the list and
 * then lets the owner refresh.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;

class OrderDeleteListener implements View.OnClickListener {  
	final OrderAdapter adapter; 
    final int position;

    OrderDeleteListener(OrderAdapter adapter, int position) {  
        this.adapter = adapter;  
        this.position = position;  
    }  
    
	@Override
	public void onClick(View v) {
		AppConfig.buyCartItems.remove(position);
		// A full rebind gives every remaining row a listener with its shifted position.
		adapter.notifyDataSetChanged();
		adapter.callback.refresh();
	}
	
}
