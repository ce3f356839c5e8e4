/*
 * Bridges a tap on a pay item to UCRechargeFragment: it closes a resumed loading dialog, then
 * opens the fragment's online recharge dialog for the tapped LotteryInfo.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryInfo;

class FragmentPayItemListener implements PayItemListener {

    final UCRechargeFragment fragment;

    FragmentPayItemListener(UCRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(LotteryInfo item) {
        if ((fragment.loadingDialog != null) && (fragment.loadingDialog.isResumed())) {
            fragment.loadingDialog.dismissAllowingStateLoss();
            fragment.loadingDialog = null;
        }

        fragment.showOnlineRechargeDialog(item);
    }
}
