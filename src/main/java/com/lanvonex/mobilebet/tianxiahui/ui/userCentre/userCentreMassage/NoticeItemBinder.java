/*
 * Gives each bound notice row a fresh click listener for its bulletin. This replaces the listener
 * a recycled row carried, so a tap opens the row's current item.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.Bulletin;

class NoticeItemBinder implements NoticeItemListener {
    final UCNoticeFragment fragment;
    NoticeItemBinder(UCNoticeFragment fragment) {
        this.fragment = fragment;
    }
    public void onItemBound(Bulletin notice, View view) {
        view.setOnClickListener(new NoticeItemClickListener(this, notice));
    }
}
