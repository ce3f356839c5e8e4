/*
 * Takes the total reward reply that NoticeFragment requests. An error or a reply both stop the
 * refresh spinner, and an error also shows a toast with NetworkErrorHelper's message. A reply goes
 * to AppUtils.handleOtherDeviceLogin first. A RewardResponse with status 000000 plays a sound and
 * stores the total in the fragment. When that total is positive and digit views exist, it also
 * restarts digitTimer and schedules a roll for every digit view.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RewardResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.Timer;

class TotalMoneyCallback implements RequestCallback {
    final NoticeFragment fragment;

    TotalMoneyCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        CustomToast.createLotteryToast(MobileBetApplication.getInstance(),
                NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()),
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onResponse(Object response) {
        AppUtils.handleOtherDeviceLogin(response, fragment.getContext());
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        if (response instanceof RewardResponse) {
            RewardResponse rewardResponse = (RewardResponse) response;
            // getStatusCode must not return null here; any other code leaves totalMoney and the
            // views unchanged.
            if (rewardResponse.getStatusCode().equals("000000")) {
                // 播放声音
                AppUtils.playSound(fragment.getContext(), R.raw.coin);

                fragment.totalMoney = rewardResponse.getTotalReward();
                // A total of 0 or less is still stored, but it starts no animation.
                if (fragment.totalMoney > 0) {
                    String moneyStr = String.valueOf(fragment.totalMoney);
                    Log.e(NoticeFragment.TAG, "TotalMoney: money = " + moneyStr);
                    // 开始显示数字滚动动画
                    if (fragment.digitViews != null) {
                        // The old timer is cancelled first so its tasks stop posting frames to the
                        // same views.
                        if (fragment.digitTimer != null) {
                            fragment.digitTimer.cancel();
                            fragment.digitTimer.purge();
                            fragment.digitTimer = null;
                        }
                        fragment.digitTimer = new Timer();
                        // Example: a total of 3052 sets views 10, 9, 8 and 7 to 2, 5, 0 and 3,
                        // with 18, 17, 16 and 15 rolls. Views 0 to 6 roll to 0.
                        int digitViewIndex = fragment.digitViews.size() - 1;
                        // Walks the decimal string from its last character while filling views
                        // from index 10 downward; the total must have at most eleven digits, one
                        // per view.
                        for (int index = moneyStr.length() - 1; index >= 0; index --) {
                            // 从低位数字开始设置滚动动画，滚动次数为数字下标加15，位数越低滚动次数越多
                            fragment.scheduleDigitRoll(digitViewIndex, index + 15, moneyStr.charAt(index) - '0');
                            digitViewIndex --;
                        }
                        // The remaining higher views roll 15 times and settle on 0, so they show
                        // as leading zeros.
                        for (; digitViewIndex >= 0; digitViewIndex --) {
                            fragment.scheduleDigitRoll(digitViewIndex, 15, 0);
                        }
                        // Reloads the list from AppConfig as well.
                        fragment.refreshList();
                    }
                }
            }
        }
    }

}
