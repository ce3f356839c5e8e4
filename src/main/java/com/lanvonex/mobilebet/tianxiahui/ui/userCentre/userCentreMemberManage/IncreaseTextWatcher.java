/*
 * After each edit, looks up the holder's current row in the fragment's quota list and caps the
 * typed number at that row's limit. The shared static clamp rewrites the field and shows a toast
 * only when the limit is exceeded.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * Keeps a row's "increase" entry within the agent's own surplus quota for that level.
 */
class IncreaseTextWatcher implements TextWatcher {

    final QuotaViewHolder holder;
    final QuotaAdapter adapter;

    IncreaseTextWatcher(QuotaViewHolder holder, QuotaAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter position is -1 while it is unknown, for example during removal, and the
        // check skips the list lookup that would then fail.
        int position = holder.getAdapterPosition();
        if (position >= 0)
            clamp(holder.increaseEdit, s, adapter.quotaFragment.quotaList.get(position).getSupSurplusQuota());
    }

    /** Cuts an entry above max down to max, with a toast. */
    static void clamp(EditText edit, Editable s, int max) {
        String text = s.toString().trim();
        // Parsed as a long so input beyond int range still compares correctly. With a max of 500,
        // "800" is replaced by "500", while "300" and an empty field are left alone.
        if (text.isEmpty() || Long.parseLong(text) <= max)
            return;
        // setText fires this watcher again, but the new text equals max and returns at once, so no
        // loop occurs. The cursor is then moved to the end.
        edit.setText(String.valueOf(max));
        edit.setSelection(edit.getText().length());
        CustomToast.createLotteryToast(edit.getContext(), "超出可用配额，最多" + max, Toast.LENGTH_SHORT).show();
    }
}
