/*
 * Per-row click handler for SecondBankOptionAdapter that sends the row's fixed string to the
 * adapter's listener, read at click time.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class SecondBankOptionItemClickListener implements View.OnClickListener{

    final SecondBankOptionAdapter adapter;
    final String item;

    SecondBankOptionItemClickListener(SecondBankOptionAdapter adapter, String item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSecondOptionSelected(item);
    }
}
