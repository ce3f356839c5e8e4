/*
 * Shows the order list's totals and submits the cart. onResume and updateOrderText read the count,
 * group and money strings from AppConfig.buildBuyCartParams into the order text, and onResume also
 * enables submitting only for a non-empty cart. submitOrder serializes AppConfig.buyCartItems and
 * hands the JSON to the host activity's submitOrder.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.HashMap;

/**
 * Bottom bar of the order list: it shows the total count and amount from AppConfig.buildBuyCartParams
 * and submits AppConfig.buyCartItems.
 */
public class BuyOrderBottomFragment extends VersionAnalyticsFragment {

    private static final String TAG = BuyOrderBottomFragment.class.getSimpleName();

    private TextView orderText;
    private Button submitButton;

    private HttpApi requestHelper;

    /**
     * Strings copied from the map that AppConfig.buildBuyCartParams returns.
     */
    private String cartSize, groupCount, totalMoney;

    private Double totalAmount = 0D;
    private HashMap<String, String> cartInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_buy_order_bottom, container, false);

        orderText = (TextView) contentView.findViewById(R.id.buy_order_list_text);
        submitButton = (Button) contentView.findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new OrderBottomSubmitListener(this));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        cartInfo = AppConfig.buildBuyCartParams();
        cartSize = cartInfo.get("buy_car_size");
        groupCount = cartInfo.get("buy_car_groups");
        totalMoney = cartInfo.get("buy_car_money");

        orderText.setText("共" + groupCount + "注  " + totalMoney + "元");
        // "buy_car_size" must parse as an integer; a size of 0 or below disables submitting.
        if (Integer.parseInt(cartSize) <= 0) {//购物车中订单数量没有大于0
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Unlike onResume, this does not change whether the submit button is enabled.
     */
    public void updateOrderText() {//获取当前购物车的内容，购物车订单size,groupCount,totalMoney,更新订单栏
        cartInfo = AppConfig.buildBuyCartParams();

        groupCount = cartInfo.get("buy_car_groups");
        totalMoney = cartInfo.get("buy_car_money");
        cartSize = cartInfo.get("buy_car_size");

        orderText.setText("共" + groupCount + "注  " + totalMoney + "元");
    }

    public void submitOrder() {
        if (AppState.lotteryInfo != null) {
        }

        requestHelper = new HttpApi();
        String orderJson = AppUtils.buildBetOrderJson(AppConfig.buyCartItems);
        Log.i("订单：", orderJson);

        // An empty JSON string shows a toast and sends nothing.
        if(orderJson.length() == 0){
            CustomToast.createLotteryToast(getActivity(), "无内容", Toast.LENGTH_SHORT).show();//如果购物车没有内容，提示
        }else {
            // Does nothing once the fragment is detached; the host must be a
            // VersionAnalyticsActivity or the cast throws ClassCastException.
            if(getActivity() != null) {
                ((VersionAnalyticsActivity) getActivity()).submitOrder(orderJson);
            }
        }

    }


}
