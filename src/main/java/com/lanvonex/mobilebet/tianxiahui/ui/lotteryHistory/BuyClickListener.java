/*
 * Toolbar cart button on the history screen: it opens betting for the current lottery when its
 * status is 1 and otherwise shows a notice toast.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class BuyClickListener implements View.OnClickListener {
    final LotteryHistoryFragment fragment;

    BuyClickListener(LotteryHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //进入投注
        if (fragment.lotteryId != null) {
            // Only status 1 opens betting; the default of 2 used by the activity and the fragment
            // falls through to the notice toast.
            if (fragment.lotteryStatus == 1)
                AppUtils.openBuyLottery(fragment.getContext(), fragment.lotteryId);
            else
                CustomToast.createLotteryToast(fragment.getContext(), AppUtils.getStringSafe(fragment.getContext(), R.string.notice_buy_info), Toast.LENGTH_SHORT).show();
        }
        else {
            // The title keeps this error text until a successful history response sets the lottery
            // name again in onResponse.
            fragment.titleView.setText(R.string.toolbar_notice_network_error);
            CustomToast.createLotteryToastById(fragment.getContext(), R.string.network_error_content_no, Toast.LENGTH_SHORT).show();
        }
    }
}
