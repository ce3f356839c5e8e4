/*
 * Callbacks the home fragment uses to open the full lottery list or the add-game screen.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

public interface HomeFragmentActions {
    void onMoreLottery();

    void onAddGame();
}
