/*
 * Bound to a non-default row's label in set-default mode. On tap it sends that row's card id and
 * label view to the adapter's OnSetDefaultListener, which the fragment sets to a
 * DefaultBankHandler.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankCard;

class SetDefaultClickListener implements View.OnClickListener {
    final BankCardAdapter adapter;
    final BankCard card;
    final BankCardViewHolder holder;

    SetDefaultClickListener(BankCardAdapter adapter, BankCard card, BankCardViewHolder holder) {
        this.adapter = adapter;
        this.card = card;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSetDefault(card.getId(), holder.defText);
    }
}
