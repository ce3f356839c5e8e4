/*
 * Handles a payment platform chosen on behalf of UCRechargeFragment. It stores the choice, then
 * either opens the fragment's recharge dialog directly or shows a cancellable loading dialog and
 * requests that platform's type list, with the fragment as callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServiceItem;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class ChannelSelectHandler implements OnPlatformSelectedListener {

    final UCRechargeFragment fragment;

    ChannelSelectHandler(UCRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlatformSelected(ServiceItem item) {
        if ((fragment.loadingDialog != null) && (fragment.loadingDialog.isResumed())) {
            fragment.loadingDialog.dismissAllowingStateLoss();
            fragment.loadingDialog = null;
        }
        fragment.selectedPlatform = item;

        // Only the "jubaoyun" type skips the network request and uses the item's own limits;
        // getType() must not return null here.
        if (item.getType().equals("jubaoyun")) {
            fragment.showRechargeDialog(
                    null, fragment.selectedPlatform.getServiceName(),
                    item.getMaxMoney(), item.getMinMoney());
        }
        else {
            fragment.loadingDialog = DialogUtils.createLoadingDialog(fragment.getActivity(),
                    fragment.getString(R.string.global_loading), new LoadingCancelListener(this));
            fragment.httpRequester.getThirdTypeList(item.getType(), fragment);
        }
    }

}
