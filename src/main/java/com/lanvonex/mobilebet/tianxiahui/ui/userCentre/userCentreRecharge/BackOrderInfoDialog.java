/*
 * Shows a title-less confirmation dialog with an existing payment order's amount and bill number.
 * On OK it hands that same order to a BackOrderConfirmListener and closes. onCreate builds the
 * views, and onClick relies on moneyText having been set there. OK is gated by the
 * application-wide last-activity timestamp, so repeated taps within the shared delay are ignored.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PaymentOrder;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public class BackOrderInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView cancelButton;
    private TextView okButton;

    private TextView moneyText;
    private TextView contentText;

    /**
     * The order whose amount and bill number are shown; it is passed unchanged to the listener on
     * confirm.
     */
    private PaymentOrder order;

    private BackOrderConfirmListener listener;

    public BackOrderInfoDialog(Context context, PaymentOrder order, BackOrderConfirmListener listener) {
        super(context);
        this.context = context;
        this.order = order;
        this.listener = listener;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.dialog_thirdpay_back_order_info, null);

        cancelButton = (TextView) myView.findViewById(R.id.cancel);
        okButton = (TextView) myView.findViewById(R.id.ok);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        moneyText = (TextView) myView.findViewById(R.id.recharge_money_tv);
        // onClick checks this displayed amount for emptiness, so an order with an empty amount
        // makes OK show the empty-input notice instead of confirming.
        moneyText.setText(order.getAmount());

        contentText = (TextView) myView.findViewById(R.id.recharge_context_text);
        contentText.setText(order.getBillNo());

        // Forces the dialog to at least 70% of the display width, e.g. 756 px on a 1080 px wide
        // screen.
        myView.setMinimumWidth((int) ((getWindow().getWindowManager().getDefaultDisplay()
                .getWidth()) * 0.7));
        setContentView(myView);
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (isShowing()) {
                    this.dismiss();
                }
                break;
            case R.id.ok:
                if (isShowing()) {
                    String amount = moneyText.getText().toString();
                    if (!TextUtils.isEmpty(amount)) {
                        long now = System.currentTimeMillis();
                        // This debounce is shared across the app. The timestamp is stamped only
                        // when the tap is accepted, and a tap inside the delay is dropped without
                        // feedback.
                        if(now - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
                            MobileBetApplication.setLastActiveTime(now);
                            listener.onConfirm(order);
                            // The dialog is dismissed after the listener call, so the listener
                            // runs while the dialog is still showing.
                            this.dismiss();
                        }
                } else {
                    CustomToast.createLotteryToast(context,
                            AppUtils.getStringSafe(context, R.string.input_empty_notice), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
