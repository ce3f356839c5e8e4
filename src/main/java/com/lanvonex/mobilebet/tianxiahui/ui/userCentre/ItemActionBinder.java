/*
 * Lets a row's owner set text from a resource and click handlers, both by view id.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

public interface ItemActionBinder {
    void setItemText(int viewId, int textResId);
    void setItemClickListener(int viewId, View.OnClickListener onClickListener);
}
