/*
 * Pull-to-refresh handler that reloads the member list through the fragment's httpRequester,
 * passing the fragment itself to receive the result.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;

class MemberRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MemberManagementFragment fragment;

    MemberRefreshListener(MemberManagementFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh() {
        fragment.httpRequester.getMemberList(fragment);
    }
}
