package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.text.Editable;

/**
 * Keeps a row's "reduce" entry within the member's surplus quota for that level.
 */
class ReduceTextWatcher extends IncreaseTextWatcher {

    ReduceTextWatcher(QuotaViewHolder holder, QuotaAdapter adapter) {
        super(holder, adapter);
    }

    @Override
    public void afterTextChanged(Editable s) {
        int position = holder.getAdapterPosition();
        if (position >= 0)
            clamp(holder.reduceEdit, s, adapter.quotaFragment.quotaList.get(position).getSubSurplusQuota());
    }
}
