/*
 * Filters the member list on every edit of the fragment's search field. It keeps filteredMembers,
 * the list the adapter shows, in step with the typed key.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;

class MemberSearchWatcher implements TextWatcher {
    final MemberManagementFragment fragment;

    MemberSearchWatcher(MemberManagementFragment f) {
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The key is read from the field and trimmed, so input of only spaces counts as empty and
        // restores the full list.
        String key = fragment.searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            ArrayList list = fragment.filterMembers(key);
            // With no match, the previous results stay on screen. For example, typing "ab" after
            // "a" had matched rows keeps the "a" rows and shows a toast.
            if(list.isEmpty()) {
                CustomToast.createLotteryToast(fragment.getContext(), "无此用户", Toast.LENGTH_SHORT).show();
            }else{
                fragment.filteredMembers.clear();
                fragment.filteredMembers.addAll(list);
                fragment.memberAdapter.notifyDataSetChanged();
            }
        } else {
            fragment.clearButton.setVisibility(View.GONE);
            fragment.filteredMembers.clear();
            fragment.filteredMembers.addAll(fragment.members);
            fragment.memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
