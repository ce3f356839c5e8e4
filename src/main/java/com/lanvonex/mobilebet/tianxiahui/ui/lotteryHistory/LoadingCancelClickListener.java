/*
 * Cancel button of the history loading dialog: it closes the dialog, cancels every request tagged
 * with the fragment's TAG and records the cancellation.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import android.view.View;

class LoadingCancelClickListener implements View.OnClickListener {
    final LotteryHistoryFragment fragment;

    LoadingCancelClickListener(LotteryHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isResumed())
        {
            fragment.loadingDialog.dismissAllowingStateLoss();
            fragment.loadingDialog = null;
        }

        if (fragment.historyRequest != null)
            fragment.historyRequest.cancelRequests(LotteryHistoryFragment.TAG);

        // onErrorResponse reads this flag to suppress its toast, and onRefresh clears it again.
        fragment.loadCancelled = true;
    }
}
