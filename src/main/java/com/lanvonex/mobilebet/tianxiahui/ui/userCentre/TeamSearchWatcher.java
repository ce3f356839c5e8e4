/*
 * Filters the team report list on every edit of the fragment's search field. It replaces
 * filteredReports, the list the adapter shows, with the matches, or with all reports when the
 * field is empty.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;

class TeamSearchWatcher implements TextWatcher {

    final TeamReportFragment fragment;

    TeamSearchWatcher(TeamReportFragment f) {
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The key is not trimmed, so a field of only spaces counts as a search term rather than
        // clearing the filter.
        if (!TextUtils.isEmpty(fragment.searchEditText.getText().toString())) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            ArrayList list = fragment.filterReports(fragment.searchEditText.getText().toString());
            // 如果过滤后找不到结果，弹出提示
            if(list.isEmpty()) {
                CustomToast.createLotteryToast(fragment.getContext(), "无此用户", Toast.LENGTH_SHORT).show();
            }else{
                // On a match, the shown list is replaced. With no match it is left as it was, so
                // earlier results stay visible.
                fragment.filteredReports.clear();
                fragment.filteredReports.addAll(list);
                fragment.reportAdapter.notifyDataSetChanged();
            }
        } else {
            fragment.clearButton.setVisibility(View.GONE);
            fragment.filteredReports.clear();
            fragment.filteredReports.addAll(fragment.reports);
            fragment.reportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
