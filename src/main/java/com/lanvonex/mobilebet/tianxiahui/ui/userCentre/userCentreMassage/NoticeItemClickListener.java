/*
 * Requests the tapped bulletin's article for UCNoticeFragment, which receives it in onDataLoaded.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.Bulletin;

class NoticeItemClickListener implements View.OnClickListener {
    final NoticeItemBinder binder;
    final Bulletin notice;
    NoticeItemClickListener(NoticeItemBinder myNoticeItemBinder, Bulletin myNotice) {
        binder = myNoticeItemBinder;
        notice = myNotice;
    }
    public void onClick(View v) {
        long tt = System.currentTimeMillis();

        // ignore clicks that follow the previous one too closely
        if (tt - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
            // The timestamp is stored application-wide through MobileBetApplication. With a 500 ms
            // delay and an accepted tap at 1000, a tap at 1300 is dropped and one at 1600 is
            // accepted. It is updated even when no requester exists.
            MobileBetApplication.setLastActiveTime(tt);
            if (binder.fragment.httpRequester != null) {
                binder.fragment.httpRequester.getArticle(notice.getId(), binder.fragment);
            }
        }
    }
}
