/*
 * Receives the result of an order submission. Network errors and rejected orders show a toast and,
 * in quick-bet mode, empty the shared cart in AppConfig.buyCartItems. A reply with status code
 * "000000" reads the order date, lottery id and amount from the cart parameters. It then sends
 * analytics and ecommerce events for each cart item plus one amount event, clears the cart and
 * opens OrderSuccessActivity. Replies that are not a BaseResponse are ignored after the
 * other-device login check.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.OrderSuccessActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 提交订单处理回调
 *
 */
class OrderSubmitListener implements RequestCallback {
    final VersionAnalyticsActivity activity;

    OrderSubmitListener(VersionAnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CustomToast.createLotteryToast(MobileBetApplication.getInstance(), NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
        if (AppSettings.isQuickBet()) {//如果是快速投注，则清空购物车
            AppConfig.buyCartItems.clear();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Runs before any status check, so it sees every reply, failed or successful.
        AppUtils.handleOtherDeviceLogin(response, activity);

        //提交订单返回结果处理
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) response;
            String errMsg = baseResponse.getMessage();
            //成功提交订单
            if (baseResponse.getStatusCode() != null && baseResponse.getStatusCode().equals("000000")) {
                Intent orderSuccessIntent = new Intent(new Intent(activity, OrderSuccessActivity.class));
                //订单数据带入
                HashMap<String, String> prevData = AppConfig.buildBuyCartParams();
                String lotteryid = prevData.get("buy_car_lottery_id");
                String orderDate = prevData.get("buy_car_order_date");
                String money = prevData.get("buy_car_money");
                orderSuccessIntent.putExtra("buy_car_order_date", orderDate);
                // The success screen receives the lottery's display name from
                // AppConfig.getNameByCode, not the raw lottery id.
                orderSuccessIntent.putExtra("buy_car_lottery_id", AppConfig.getNameByCode(lotteryid));
                orderSuccessIntent.putExtra("buy_car_money", money);
                //GA
                Iterator<GameSettings> it = AppConfig.buyCartItems.iterator();
                String lotteryName = AppConfig.lotteryNames.get(lotteryid);
                String appName = AppUtils.getStringSafe(activity, R.string.app_name);
                // The loop must finish before the cart is cleared below. Each item yields one
                // event labelled with its name and one ecommerce event keyed by its code.
                while (it.hasNext()) {
                    GameSettings setting = it.next();
                    activity.trackEvent("onSubmitOrder", AppConfig.lotteryNames.get(lotteryid), setting.name, 1L);
                    //投注记录（商城事件）
                    activity.trackEcommerce("onEBusinessProduct", "onSubmitOrder", setting.code, lotteryid + setting.name, lotteryName, appName, setting.rebateRate);
                }
                // 下注(下注金额)
                if (Double.parseDouble(money) <= 2.0) {
                    activity.trackEvent("onSubmitOrder", AppConfig.lotteryNames.get(lotteryid), "小于等于2.0元", 1L);
                } else if (Double.parseDouble(money) <= 100.0) {
                    activity.trackEvent("onSubmitOrder", AppConfig.lotteryNames.get(lotteryid), "小于等于100.0元", 1L);
                } else if (Double.parseDouble(money) <= 500.0) {
                    activity.trackEvent("onSubmitOrder", AppConfig.lotteryNames.get(lotteryid), "小于等于500.0元", 1L);
                } else {
                    activity.trackEvent("onSubmitOrder", AppConfig.lotteryNames.get(lotteryid), money, 1L);
                }
                //清空购物车号码球和配置
                AppConfig.buyCartItems.clear();
                activity.startActivity(orderSuccessIntent);
                // In quick-bet mode the current screen stays open beneath the success screen.
                if (!AppSettings.isQuickBet()) {//非快速投注结束该页
                    activity.finish();
                }
            } else {//订单提交错误
                // Shows the server's message for a rejected order. The cart is kept unless
                // quick-bet mode is on.
                CustomToast.createLotteryToast(activity, errMsg, Toast.LENGTH_LONG).show();
                if (AppSettings.isQuickBet()) {//如果是快速投注，则清空购物车
                    AppConfig.buyCartItems.clear();
                }
            }
        }
    }
}
