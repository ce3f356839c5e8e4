/*
 * Handler that, on a message whose what is 0x110 (NoticeFragment.REFRESH_LIST), reloads the
 * fragment's list and stops the pull-to-refresh spinner; it ignores other messages.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final NoticeFragment fragment;

    RefreshHandler(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x110 :
                fragment.refreshList();
                if (fragment.swipeRefresh != null) {
                    fragment.swipeRefresh.setRefreshing(false);
                }
                break;
        }
    }
}
