/*
 * Called as each notice row is bound, with its bulletin and its clickable view.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.Bulletin;

public interface NoticeItemListener {
    void onItemBound(Bulletin notice, View view);
}
