/*
 * Asks for a recharge amount for one product, checks it against inclusive limits and sends a
 * getUserAccountDetail request through HttpApi. It then closes itself while a separate loading
 * dialog waits for the answer. The request's OnlineResponseCallback and the loading dialog's
 * OnlineCancelListener both hold this dialog. They keep using its package-visible loadingDialog,
 * orderController, submitted and listener fields after it has been dismissed.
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

public class OnlineChargeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView cancelButton;
    private TextView okButton;
    private TextView titleText;
    private TextView contentTextView;
    private EditText chargeMoneyInput;

    /**
     * Request tag used both when creating orderController and when OnlineCancelListener cancels
     * its requests.
     */
    static final String TAG = OnlineChargeDialog.class.getSimpleName();

    private String title;
    private String content;

    private String productId;

    /**
     * Created lazily on the first accepted OK and then reused; OnlineCancelListener sets it to
     * null after cancelling.
     */
    HttpApi orderController;
    DialogFragment loadingDialog;

    /**
     * Set by OnlineCancelListener; while it is true, OnlineResponseCallback shows no error toast.
     * Nothing in this class resets it.
     */
    Boolean submitted = false;

    /**
     * Inclusive bounds for the typed amount, e.g. with min 100 and max 5000, 100 and 5000 pass but
     * 99 and 5001 are rejected.
     */
    private int maxMoney;
    private int minMoney;

    OnlineRechargeListener listener;

    public OnlineChargeDialog(Context context, String title, String content,
                                String productId, int maxMoney, int minMoney, OnlineRechargeListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this. productId = productId;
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
        // An empty or null title falls back to the recharge string, and empty content then copies
        // whichever title was shown.
        if (TextUtils.isEmpty(title)) {
            titleText.setText(AppUtils.getStringSafe(context, R.string.recharge));
        } else {
            titleText.setText(title);
        }

        contentTextView = (TextView) myView.findViewById(R.id.recharge_context_text);
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        } else {
            contentTextView.setText(titleText.getText().toString());
        }

        // Minimum width is 70% of the display width, e.g. 756 px on a 1080 px wide screen.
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
                        // Application-wide debounce. The timestamp is stamped before validation,
                        // so even a rejected amount starts a new delay window. A tap inside the
                        // window does nothing.
                        if(now - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
                            MobileBetApplication.setLastActiveTime(now);
                            int money;
                            try {
                                // Non-numeric text, or a number beyond int range such as
                                // 3000000000, lands in the catch and shows the maximum-amount
                                // notice.
                                money = Integer.valueOf(amount);
                            } catch (NumberFormatException e) {
                                CustomToast.createLotteryToast(context,
                                        context.getString(R.string.my_centre_recharge_max_money_notice), Toast.LENGTH_SHORT).show();
                                // Each break here leaves the switch, which skips the request and
                                // keeps the dialog open for correction.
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

                            // A still-resumed loading dialog is closed before a new one replaces
                            // the reference.
                            if ((loadingDialog != null) && (loadingDialog.isResumed())) {
                                loadingDialog.dismissAllowingStateLoss();
                                loadingDialog = null;
                            }
                            // The context must be a FragmentActivity, or this cast throws.
                            loadingDialog = DialogUtils.createLoadingDialog((FragmentActivity) context,
                                    context.getString(R.string.global_pro_order), new OnlineCancelListener(this));
                            // Sends the raw text rather than the parsed int, so "0100" passes the
                            // check as 100 but goes out as "0100".
                            orderController.getUserAccountDetail(productId, amount, new OnlineResponseCallback(this));
                            // Dismissed right after sending; the result arrives through the
                            // callback, which still holds this dialog.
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
