/*
 * A callback that receives the bank channel a user tapped in the channel list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankItem;

public interface OnChannelSelectedListener {
    void onChannelSelected(BankItem channel);
}
