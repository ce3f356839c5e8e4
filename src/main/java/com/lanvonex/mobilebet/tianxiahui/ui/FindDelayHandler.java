/*
 * Runs the delayed step of the payment-code screenshot flow on the main thread, after
 * FindResultListener posts its message. Unless the activity is finishing, it closes the loading
 * dialog, zooms the WebView out and saves a capture of it. It then shows the prompt dialog, but
 * only while screenshotPromptShown is false and no qrDialog exists. The flag stays set until one
 * of the dialog's two buttons clears it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.os.Message;

import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;
import com.lanvonex.mobilebet.tianxiahui.util.LeakSafeHandler;

class FindDelayHandler extends LeakSafeHandler {
    final FindResultListener owner;

    FindDelayHandler(FindResultListener fd) {
        owner = fd;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (!owner.activity.isFinishing()) {
            if (owner.activity.loadingDialog != null) {
                owner.activity.loadingDialog.dismiss();
                owner.activity.loadingDialog = null;
            }
            // webview页面还原，避免截图不完整
            for (int i = 0; i < 4; i++) {
                owner.activity.webView.zoomOut();
            }
            // 截屏保存当前页面
            AppUtils.captureWebView(owner.activity, owner.activity.webView);
            if (!owner.activity.screenshotPromptShown) {
                owner.activity.screenshotPromptShown = true;
                if (owner.activity.qrDialog == null) {
                    owner.activity.qrDialog = DialogUtils.create2BtnDialog(owner.activity, "提示",
                            "支付二维码已保存截图,请进入微信扫一扫,点击右上角从相册扫描此截图支付.\n是否立刻进入微信?", "否", "是",
                            new ResetScreenshotListener(this), new OpenWeChatListener(this));
                }
            }
        }
    }
}
