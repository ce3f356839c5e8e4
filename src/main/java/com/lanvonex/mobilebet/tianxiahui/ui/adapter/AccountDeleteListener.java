/*
 * Forwards a row tap to the adapter's PositionCallback as the position captured at bind time; it
 * removes nothing itself.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;

class AccountDeleteListener implements View.OnClickListener {  
    final AccountChangeAdapter2 adapter;  
    final int position;

    AccountDeleteListener(AccountChangeAdapter2 adapter, int position) {  
        this.adapter = adapter;  
        this.position = position;  
    }  
    
	@Override
	public void onClick(View v) {
		adapter.callback.onPositionSelected(position);
	}
	
}
