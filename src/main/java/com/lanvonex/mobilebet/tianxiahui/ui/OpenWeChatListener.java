/*
 * Handles one button of the screenshot prompt. It clears screenshotPromptShown, then tries to
 * launch the messaging app's launcher activity by package and class name. When
 * AppUtils.startActivityByComponent returns false, a short toast says the app is not installed.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class OpenWeChatListener implements View.OnClickListener {
    final FindDelayHandler owner;

    OpenWeChatListener(FindDelayHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.activity.screenshotPromptShown = false;
        if (!AppUtils.startActivityByComponent(owner.owner.activity, "com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI")) {
            CustomToast.createLotteryToast(owner.owner.activity, "您还没有安装微信哦~", Toast.LENGTH_SHORT).show();
        }

    }
}
