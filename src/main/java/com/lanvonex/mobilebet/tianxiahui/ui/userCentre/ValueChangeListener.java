/*
 * Callback for a picked string value, with an int tag identifying which view asked for it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

public interface ValueChangeListener {
    void onValueChanged(String value, int tag);
}
