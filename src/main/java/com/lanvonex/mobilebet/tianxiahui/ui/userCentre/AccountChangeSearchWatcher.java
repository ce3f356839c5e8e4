/*
 * Filters the account change list as the search text changes. It shows the clear button while
 * there is text and restores the full list when the field is empty.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;

class AccountChangeSearchWatcher implements TextWatcher {

    final AccountChangeFragment fragment;

    AccountChangeSearchWatcher(AccountChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s and trims it, so "  ab " searches for "ab" and
        // input that is only whitespace counts as empty.
        String text = fragment.searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            ArrayList list = fragment.filterByUserName(text);
            // When no user matches, only a short "no such user" toast appears, and filteredList
            // keeps the rows it already had.
            if (list.isEmpty()) {
                CustomToast.createLotteryToast(
                        fragment.getContext(),
                        "无此用户",
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                // The list is refilled in place rather than reassigned, so anything holding the
                // filteredList reference sees the new rows once the adapter is notified.
                fragment.filteredList.clear();
                fragment.filteredList.addAll(list);
                fragment.recordAdapter.notifyDataSetChanged();
            }
        } else {
            // Empty text restores every entry from accountList.
            fragment.clearButton.setVisibility(View.GONE);
            fragment.filteredList.clear();
            fragment.filteredList.addAll(fragment.accountList);
            fragment.recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
