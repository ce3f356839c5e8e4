/*
 * Applies one rolling-digit frame on the handler's thread: each message carries an index into the
 * fragment's digitViews in arg1 and the digit to show in arg2.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.os.Message;

import com.lanvonex.mobilebet.tianxiahui.util.LeakSafeHandler;

class DigitImageHandler extends LeakSafeHandler {

    final NoticeFragment fragment;

    DigitImageHandler(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int imageViewIndex = msg.arg1;
        int digit = msg.arg2;
        // onDestroyView nulls digitViews, so frames still queued after the view is gone are
        // dropped here.
        if (fragment.digitViews == null) {
            return;
        }
        fragment.setDigitImage(fragment.digitViews.get(imageViewIndex), digit);
    }
}
