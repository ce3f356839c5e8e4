/*
 * Receives the LotteryInfo of a pay-item row the user tapped.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryInfo;

public interface PayItemListener {
    public void onItemClick(LotteryInfo item);
}
