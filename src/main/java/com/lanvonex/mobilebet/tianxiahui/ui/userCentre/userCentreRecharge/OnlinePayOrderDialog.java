/*
 * Shows a title-less confirmation dialog for an online bank recharge, filling its amount and
 * postscript text from the given RechargeBank. Cancel only dismisses it. OK refuses an empty
 * amount and ignores clicks that come within the app-wide delay of the last recorded action.
 * Otherwise it hands the order to the listener's onResult2, copies the postscript to the clipboard
 * and dismisses. Views are looked up in onCreate, so onClick relies on onCreate having run first.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.app.Dialog;
import android.content.ClipboardManager;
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
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public class OnlinePayOrderDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnlinePayResultListener orderListener;
    private com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RechargeBank orderInfo;

    private TextView rechargeContentText;
    private TextView moneyText;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * 构造函数
     */
    public OnlinePayOrderDialog(Context context, com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RechargeBank orderInfo, OnlinePayResultListener orderListener) {
        super(context);
        this.context = context;
        this.orderInfo = orderInfo;
        this.orderListener = orderListener;
    }

    /**
     * 内容加入布局显示
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below; requesting a window feature after content has been
        // set makes the platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.dialog_onlinepay_back_order_info, null);
        cancelButton = (TextView) parent.findViewById(R.id.cancel);
        okButton = (TextView) parent.findViewById(R.id.ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        moneyText = (TextView) parent.findViewById(R.id.recharge_money_tv);
        moneyText.setText(orderInfo.getMoney());

        rechargeContentText = (TextView) parent.findViewById(R.id.recharge_context_text);
        rechargeContentText.setText(orderInfo.getPostscript());

        //設置dialog的大小
        parent.setMinimumWidth((int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.7));

        setContentView(parent);
    }


    /**
     * 事件
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (this.isShowing()) {//如果colse-btn被點擊了,就會觸發這個監聽器
                    this.dismiss();
                }
                break;
            case R.id.ok:
                //判斷金额是否填寫
                if (this.isShowing()) {
                    // The text was set from orderInfo.getMoney() in onCreate, so this only stops
                    // an order that carries no money value.
                    if (TextUtils.isEmpty(moneyText.getText().toString())) {
                        CustomToast.createLotteryToast(context, AppUtils.getStringSafe(context, R.string.input_empty_notice), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //快速点击判断
                    long ct = System.currentTimeMillis();
                    // The last-active time is kept in MobileBetApplication and shared app-wide. A
                    // click is dropped when fewer than defaultDelay milliseconds have passed since
                    // any action recorded there, and only accepted clicks record a new time.
                    if (ct - MobileBetApplication.getLastActiveTime() < MobileBetApplication.defaultDelay) {
                        return;
                    }
                    MobileBetApplication.setLastActiveTime(ct);

                    // The listener runs before the postscript reaches the clipboard.
                    // UCRechargeFragment.onResult2 is this listener in this package, and its toast
                    // tells the user the postscript has been copied.
                    orderListener.onResult2(this.orderInfo);
                    //复制到剪切板
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(orderInfo.getPostscript());
                    this.dismiss();
                }
            default:
                break;
        }
    }
}
