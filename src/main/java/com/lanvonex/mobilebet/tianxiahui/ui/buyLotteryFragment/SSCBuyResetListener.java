/*
 * Click handler that closes the fragment's loading dialog, cancels its requests tagged with
 * SSCBuyFragment.logTag and then sets suppressError.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

/**
 * 关闭加载框并取消请求
 */
class SSCBuyResetListener implements View.OnClickListener {
    final SSCBuyFragment fragment;

    SSCBuyResetListener(SSCBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed and dropped only when isResumed() is true.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isResumed()) {
            fragment.loadingDialog.dismissAllowingStateLoss();
            fragment.loadingDialog = null;
        }
        if (fragment.requestHelper != null) {
            fragment.requestHelper.cancelRequests(SSCBuyFragment.logTag);
        }
        // The flag is set even when there was no dialog or request helper to act on.
        fragment.suppressError = true;
    }
}
