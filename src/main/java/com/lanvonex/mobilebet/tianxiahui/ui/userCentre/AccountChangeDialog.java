/*
 * Shows one account-change record in a dialog with no title bar. The caller passes the record
 * list, an index and a view mode through setData before the dialog is shown, because onCreate
 * reads them to fill the text views from that record's map. Keys such as "sourceCode",
 * "oldAccountMoney" and "remark" each fill one view. Only the change amount is parsed, into a
 * BigDecimal, before it is shown.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账户变更明细对话框
 */
public class AccountChangeDialog extends Dialog {

    /**
     * Needed for the layout inflater, because the content view is built by hand rather than from a
     * layout id.
     */
    private Context context;
    private TextView orderIdText, typeText, changeMoneyText, oldMoneyText, newMoneyText, timeText, commentText,
            userNameLabel, userNameText;
    private TextView cancelButton;

    private ArrayList<HashMap<String, String>> records;
    private int position, viewMode;

    BigDecimal changeMoney;

    public AccountChangeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the references only. The views are filled in onCreate, so calling this after the
     * dialog has been created does not change what is shown.
     */
    public void setData(int position, ArrayList<HashMap<String, String>> records, int viewMode) {
        this.records = records;
        this.position = position;
        this.viewMode = viewMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_account_change_detail, null);

        orderIdText = (TextView) layout.findViewById(R.id.account_change_order_id);
        typeText = (TextView) layout.findViewById(R.id.account_change_type);
        changeMoneyText = (TextView) layout.findViewById(R.id.account_change_money);
        oldMoneyText = (TextView) layout.findViewById(R.id.account_change_old_money);
        newMoneyText = (TextView) layout.findViewById(R.id.account_change_new_money);
        timeText = (TextView) layout.findViewById(R.id.account_change_time);
        commentText = (TextView) layout.findViewById(R.id.account_change_comment);
        cancelButton = (TextView) layout.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new DialogCloseClickListener(this));
        userNameLabel = (TextView) layout.findViewById(R.id.user_name);
        userNameText = (TextView) layout.findViewById(R.id.user_name_content);

        // view mode 1 hides the user name row
        if (viewMode == 1) {
            userNameLabel.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
        } else {
            userNameText.setText(records.get(position).get("userName"));
        }

        // The BigDecimal constructor throws if the value is missing or is not a number, so a bad
        // "changeAccountMoney" makes onCreate fail. toString keeps the scale, so "12.50" stays
        // "12.50", but very small values switch to exponent form: "0.0000001" shows as "1E-7".
        changeMoney = new BigDecimal(records.get(position).get("changeAccountMoney"));
        orderIdText.setText(records.get(position).get("sourceCode"));
        typeText.setText(records.get(position).get("sourceModuleName"));
        changeMoneyText.setText(changeMoney.toString());
        oldMoneyText.setText(records.get(position).get("oldAccountMoney"));
        newMoneyText.setText(records.get(position).get("newAccountMoney"));
        timeText.setText(records.get(position).get("operateTime"));
        commentText.setText(records.get(position).get("remark"));

        setContentView(layout);
    }
}
