/*
 * Callback through which the bank list reports the bank the user tapped.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankInfo;

public interface BankSelectListener {

    /**
     *  当用户从银行列表选中所需要的银行时
     *  回调到该函数
     * @param bank  用户选中的银行
     */
    void onBankSelected(BankInfo bank);
}
