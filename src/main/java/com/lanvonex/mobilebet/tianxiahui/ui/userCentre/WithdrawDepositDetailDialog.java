/*
 * Shows one withdrawal or deposit record in a dialog with no title. setData must supply the record
 * list and index before the dialog is first shown, because onCreate reads records.get(position) to
 * fill every text field. onCreate also wires the cancel control so that it closes the dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawDepositDetailDialog extends Dialog {

    private Context context;
    private ArrayList<HashMap<String, String>> records;
    private int position;

    private TextView billNoView, applyMoneyView;
    private TextView feeView, actualMoneyView;
    private TextView actualFeeView, oldAccountView;
    private TextView newAccountView, stateView;
    private TextView cancelView;

    public WithdrawDepositDetailDialog(Context theContext) {
        super(theContext);
        this.context = theContext;
    }

    /**
     * Only stores references; nothing is displayed until onCreate runs. The position must be a
     * valid index into theData.
     */
    public void setData(int position, ArrayList<HashMap<String, String>> theData) {
        this.records = theData;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then set as the dialog's whole content at the end of
        // onCreate.
        View view = inflater.inflate(R.layout.dialog_withdraw_deposit_report_detail, null);

        billNoView = (TextView) view.findViewById(R.id.bill_no);
        applyMoneyView = (TextView) view.findViewById(R.id.apply_money);
        feeView = (TextView) view.findViewById(R.id.fee_money);
        actualMoneyView = (TextView) view.findViewById(R.id.actual_money);
        actualFeeView = (TextView) view.findViewById(R.id.actual_fee_money);
        oldAccountView = (TextView) view.findViewById(R.id.old_account_money);
        newAccountView = (TextView) view.findViewById(R.id.new_account_money);

        stateView = (TextView) view.findViewById(R.id.state);
        cancelView = (TextView) view.findViewById(R.id.cancel);
        cancelView.setOnClickListener(new WithdrawDepositDetailCloseListener(this));

        // Each field shows the value stored under its key in the selected record; a missing key
        // gives null from HashMap.get.
        billNoView.setText(records.get(position).get("billNo"));
        applyMoneyView.setText(records.get(position).get("amount"));
        feeView.setText(records.get(position).get("fee"));
        actualMoneyView.setText(records.get(position).get("actualAmount"));
        actualFeeView.setText(records.get(position).get("actualFee"));
        oldAccountView.setText(records.get(position).get("oldAccountMoney"));
        newAccountView.setText(records.get(position).get("newAccountMoney"));
        // The state value must parse as an int, or Integer.parseInt throws NumberFormatException;
        // AppUtils.getOrderStatusText then turns the number into display text.
        stateView.setText(AppUtils.getOrderStatusText(Integer.parseInt(records.get(position).get("state"))));
        setContentView(view);
    }
}
