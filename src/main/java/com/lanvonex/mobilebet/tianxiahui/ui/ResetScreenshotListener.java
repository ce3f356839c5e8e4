/*
 * Handles one button of the screenshot prompt. It clears screenshotPromptShown so a later match
 * can prompt again, then dismisses qrDialog and nulls it so FindDelayHandler builds a fresh
 * dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.view.View;

class ResetScreenshotListener implements View.OnClickListener {
    final FindDelayHandler owner;

    ResetScreenshotListener(FindDelayHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.activity.screenshotPromptShown = false;
        owner.owner.activity.qrDialog.dismiss();
        owner.owner.activity.qrDialog = null;

    }
}
