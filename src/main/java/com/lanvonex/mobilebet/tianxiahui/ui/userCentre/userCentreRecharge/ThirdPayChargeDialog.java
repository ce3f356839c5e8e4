/*
 * Collects a recharge amount for one product on a given third-party channel and checks it against
 * inclusive limits. It then sends a preTreatPayment request through HttpApi and dismisses itself
 * while a loading dialog waits. ThirdPayResponseCallback and ThirdPayCancelListener both keep this
 * dialog. After dismissal they read and write its loadingDialog, orderController, submitted and
 * listener fields, which is why those fields are package-visible. A successful answer reaches the
 * ThirdPayResultListener as a PaymentOrder.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

public class ThirdPayChargeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView cancelButton;
    private TextView okButton;
    private TextView titleText;
    private TextView contentTextView;
    private EditText chargeMoneyInput;

    /**
     * Tag attached to every request this dialog sends and used by ThirdPayCancelListener to cancel
     * them.
     */
    static final String TAG = ThirdPayChargeDialog.class.getSimpleName();

    private String title;
    private String contentText;

    private String productId;
    /**
     * channelId and channelCode are passed through unchanged to preTreatPayment alongside
     * productId.
     */
    private String channelId;
    private String channelCode;

    /**
     * Built lazily on the first accepted OK and then reused; it is set to null again when the user
     * cancels the loading dialog.
     */
    HttpApi orderController;
    DialogFragment loadingDialog;

    /**
     * True once the user cancels the loading dialog; ThirdPayResponseCallback then stays silent on
     * network errors. No code in this class sets it back to false.
     */
    Boolean submitted = false;

    /**
     * Inclusive limits for the entered amount, e.g. with min 50 and max 2000, 50 and 2000 are
     * accepted while 49 and 2001 are rejected.
     */
    private int maxMoney;
    private int minMoney;

    ThirdPayResultListener listener;

    public ThirdPayChargeDialog(Context context, String title, String contentText,
                                String productId, String channelId, String channelCode,
                                int maxMoney, int minMoney, ThirdPayResultListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.contentText = contentText;
        this. productId = productId;
        this. channelId = channelId;
        this. channelCode = channelCode;
        this.maxMoney = maxMoney;
        this.minMoney = minMoney;

        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.dialog_thirdpay_charge, null);

        cancelButton = (TextView) myView.findViewById(R.id.cancel);
        okButton = (TextView) myView.findViewById(R.id.ok);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        chargeMoneyInput = (EditText) myView.findViewById(R.id.charge_money);

        titleText = (TextView) myView.findViewById(R.id.recharge_titlename_text);
        contentTextView = (TextView) myView.findViewById(R.id.recharge_context_text);
        // Title falls back to the recharge string when empty, and empty content text falls back to
        // the shown title.
        if (TextUtils.isEmpty(title)) {
            titleText.setText(AppUtils.getStringSafe(context, R.string.recharge));
        } else {
            titleText.setText(title);
        }

        contentTextView = (TextView) myView.findViewById(R.id.recharge_context_text);
        if (!TextUtils.isEmpty(contentText)) {
            contentTextView.setText(contentText);
        } else {
            contentTextView.setText(titleText.getText().toString());
        }

        // Minimum width is 70% of the screen width, e.g. 504 px on a 720 px wide display.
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
                    String amount = chargeMoneyInput.getText().toString();
                    if (!TextUtils.isEmpty(amount)) {
                        long now = System.currentTimeMillis();
                        // Shared debounce with the rest of the app. The timestamp is stamped
                        // before the amount is validated, so a rejected entry still blocks the
                        // next tap for defaultDelay.
                        if(now - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
                            MobileBetApplication.setLastActiveTime(now);
                            int money;
                            try {
                                // Text that is not an int, such as "12.5" or "abc", or one too
                                // large for int, reaches the catch and shows the maximum-amount
                                // notice.
                                money = Integer.valueOf(amount);
                            } catch (NumberFormatException e) {
                                CustomToast.createLotteryToast(context,
                                        context.getString(R.string.my_centre_recharge_max_money_notice), Toast.LENGTH_SHORT).show();
                                // These breaks exit the switch, so no request is sent and the
                                // dialog stays open.
                                break;
                            }
                            if (money > maxMoney) {
                                CustomToast.createLotteryToast(context,
                                        context.getString(R.string.my_centre_recharge_max_money_notice), Toast.LENGTH_SHORT).show();
                                break;
                            } else if (money < minMoney) {
                                CustomToast.createLotteryToast(context,
                                        context.getString(R.string.my_centre_recharge_min_money_notice), Toast.LENGTH_SHORT).show();
                                break;
                            }

                            if (orderController == null)
                                orderController = new HttpApi(TAG);

                            // A still-resumed loading dialog is closed before a new one is created
                            // and stored.
                            if ((loadingDialog != null) && (loadingDialog.isResumed())) {
                                loadingDialog.dismissAllowingStateLoss();
                                loadingDialog = null;
                            }
                            // The context must be a FragmentActivity, or this cast throws.
                            loadingDialog = DialogUtils.createLoadingDialog((FragmentActivity) context,
                                    context.getString(R.string.global_pro_order), new ThirdPayCancelListener(this));
                            // Amount goes first here, as the unparsed text, e.g. "0200" passes as
                            // 200 but is sent as "0200".
                            orderController.preTreatPayment(amount, productId,
                                    channelId, channelCode, new ThirdPayResponseCallback(this));
                            // The dialog closes right after the request is queued; the callback
                            // still holds this dialog and updates it later.
                            this.dismiss();
                        }
                    } else {
                        CustomToast.createLotteryToast(context,
                                AppUtils.getStringSafe(context, R.string.input_empty_notice), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
