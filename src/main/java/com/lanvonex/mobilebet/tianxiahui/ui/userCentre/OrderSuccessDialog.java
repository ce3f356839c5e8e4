/*
 * Shows one placed order's details in a title-less dialog and lets the user cancel it. Callers
 * construct it with a callback, call setOrderInfo with a string map, then show it. onCreate reads
 * that map, so setting it afterwards does not change the shown text. The toolbar back arrow
 * dismisses through DismissClickListener. The cancel text goes through CancelOrderClickListener,
 * which reads allowCancel, orderController, orderInfo and callback from this dialog's
 * package-visible fields.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;

import java.util.HashMap;

public class OrderSuccessDialog extends Dialog {
    private Context context;
    private TextView orderIdView;
    private TextView orderDateView;
    private TextView orderMoneyView;
    private TextView orderRebateView;
    private TextView orderPlayTypeView;
    private TextView orderExpectView;
    private TextView orderModeView;
    private TextView orderTimesView;
    private TextView orderStateView;
    private TextView orderRewardView;
    private TextView orderOpenCodeView;
    private TextView orderContentView;
    private Toolbar toolbar;
    private TextView cancelView;
    /**
     * Copied from the map's allowCancel entry in onCreate; CancelOrderClickListener acts only when
     * it equals "true".
     */
    String allowCancel;
    /**
     * Created in onCreate, so it exists only once the dialog has been created.
     */
    HttpApi orderController;
    HashMap<String, String> orderInfo;
    RequestCallback callback;
    public OrderSuccessDialog(Context context, RequestCallback callback){
        super(context);
        this.context = context;
        this.callback = callback;
    }

    public void setOrderInfo(HashMap<String, String> orderInfo){
        this.orderInfo = orderInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.dialog_order_success_detail, null);
        toolbar = (Toolbar) root.findViewById(R.id.order_success_tool_bar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new DismissClickListener(this));
        orderIdView = (TextView) root.findViewById(R.id.order_id);
        orderDateView = (TextView) root.findViewById(R.id.order_date);
        orderMoneyView = (TextView) root.findViewById(R.id.order_money);
        orderRebateView = (TextView) root.findViewById(R.id.order_rebate);
        orderPlayTypeView = (TextView) root.findViewById(R.id.order_play_type);
        orderExpectView = (TextView) root.findViewById(R.id.order_expect);
        orderModeView = (TextView) root.findViewById(R.id.order_mode);
        orderTimesView = (TextView) root.findViewById(R.id.order_times);
        orderStateView = (TextView) root.findViewById(R.id.order_state);
        orderRewardView = (TextView) root.findViewById(R.id.order_reward);
        orderOpenCodeView = (TextView) root.findViewById(R.id.order_opencode);
        orderContentView = (TextView) root.findViewById(R.id.order_content);
        orderController = new HttpApi();
        cancelView = (TextView) root.findViewById(R.id.toolbar_cancel);
        cancelView.setOnClickListener(new CancelOrderClickListener(this));
        // Without a map, no field is filled and no content view is set.
        if(orderInfo != null) {
            allowCancel = orderInfo.get("allowCancel");
            // INVISIBLE rather than GONE keeps the cancel text's space in the layout when
            // cancelling is not allowed.
            if (!allowCancel.equals("true")) {
                cancelView.setVisibility(View.INVISIBLE);
            }
            // Prefixing "" turns a missing key into the text "null" instead of passing null to
            // setText.
            orderIdView.setText("" + orderInfo.get("billno"));
            orderDateView.setText("" + orderInfo.get("betsTimes"));
            orderMoneyView.setText("" + orderInfo.get("betsMoney"));
            // Joins two entries; for example, prizeModel "1960" and selectPoint "0.5" display as
            // "1960/0.5".
            orderRebateView.setText(orderInfo.get("prizeModel") + "/" + orderInfo.get("selectPoint"));
            orderPlayTypeView.setText("" + orderInfo.get("ruleName"));
            orderExpectView.setText("" + orderInfo.get("expect"));
            orderModeView.setText("" + orderInfo.get("priceModel"));
            orderTimesView.setText("" + orderInfo.get("multiple"));
            orderStateView.setText("" + orderInfo.get("state"));
            orderRewardView.setText("" + orderInfo.get("prizeMoney"));
            orderOpenCodeView.setText("" + orderInfo.get("openCode"));
            orderContentView.setText("" + orderInfo.get("codes"));
            // The root view is set only here, after every field has been filled.
            setContentView(root);
        }

    }
}
