/*
 * Empties the member search field. A TextWatcher such as MemberSearchWatcher then sees empty text
 * and restores the full list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final MemberManagementFragment fragment;

    SearchClearClickListener(MemberManagementFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEditText.setText("");
    }
}
