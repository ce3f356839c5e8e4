package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

/**
 * Callback contract reporting that an item position was selected or cleared.
 */
public interface PositionCallback {

    void onPositionSelected(int pos);

    void onPositionCleared(int pos);
}
