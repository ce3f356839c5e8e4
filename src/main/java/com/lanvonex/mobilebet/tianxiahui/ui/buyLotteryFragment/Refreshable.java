/*
 * Declares one refresh method; each implementer decides what it reloads.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

public interface Refreshable {
  void refresh();
}
