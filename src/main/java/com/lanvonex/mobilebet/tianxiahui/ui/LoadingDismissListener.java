/*
 * Handles a click on the loading dialog from FindResultListener by dismissing it and nulling
 * loadingDialog, so a later search result can create a new one. It then calls removeCallbacks on
 * the handler holding the delayed screenshot message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.util.LeakSafeHandler;

class LoadingDismissListener implements View.OnClickListener {
    final FindResultListener owner;
    final LeakSafeHandler handler;

    LoadingDismissListener(FindResultListener owner, LeakSafeHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadingDialog.dismiss();
        owner.activity.loadingDialog = null;
        // 将异步延迟线程清除
        handler.removeCallbacks((Object) null);
    }
}
