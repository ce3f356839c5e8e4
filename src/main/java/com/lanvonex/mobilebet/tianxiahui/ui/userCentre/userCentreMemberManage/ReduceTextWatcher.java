package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a row's "reduce" entry within the member's surplus quota for that level.
 */
class ReduceTextWatcher implements TextWatcher {

    final QuotaViewHolder holder;
    final QuotaAdapter adapter;

    ReduceTextWatcher(QuotaViewHolder holder, QuotaAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        int position = holder.getAdapterPosition();
        if (position >= 0)
            IncreaseTextWatcher.clamp(holder.reduceEdit, s, adapter.quotaFragment.quotaList.get(position).getSubSurplusQuota());
    }
}
