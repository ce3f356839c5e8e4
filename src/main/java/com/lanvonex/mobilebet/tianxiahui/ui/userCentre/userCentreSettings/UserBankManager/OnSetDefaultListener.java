package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

/**
 * 设置用户默认银行卡的监听回调
 */
public interface OnSetDefaultListener {

    /**
     * 当用户点击需要设置为默认卡的时候调用，并传入对应银行卡的id
     * @param cardNumber  银行卡的id。
     */
    void onSetDefault(String cardNumber, View holder);

}
