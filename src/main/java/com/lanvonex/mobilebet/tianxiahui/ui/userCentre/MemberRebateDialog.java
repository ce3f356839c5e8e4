/*
 * Dialog that lets a user raise a downline member's rebate. setRebateInfo must be called before
 * the dialog is first shown, because onCreate parses the current and upper rebate strings into a
 * selectable range scaled by 100. The plus and minus buttons move selectedRebate through that
 * range in steps of 0.1. OK scales the choice back down and sends it with HttpApi.modifyPoint,
 * unless the current rebate already equals the upper one.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public class MemberRebateDialog extends Dialog implements View.OnClickListener
{
    /** context of the activity */
    private Context context;

    private TextView cancelButton, okButton;
    private ImageButton addRebateButton, reduceRebateButton;
    private Spinner upTypeSpinner;
    private TextView userNameText, userRebateText, accountBalanceText, rebateAreaText, newRebateText;

    /**
     * Raw strings from setRebateInfo. The two rebate values are multiplied by 100 in onCreate for
     * display and stepping.
     */
    private String userName, currentRebate, upperRebate, accountBalance;

    private RequestCallback userController;

    private String userId, lotteryType, rebateValue;
    /**
     * Bounds of the scaled range. selectedRebate starts at minRebate, and the buttons keep it
     * between the two bounds.
     */
    private double maxRebate, minRebate;
    private double selectedRebate;

    /** constructor */
    protected MemberRebateDialog(Context context, RequestCallback controller, String userId)
    {
        super(context);
        this.context = context;
        this.userController = controller;
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_member_management, null);
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        layout.setMinimumWidth(screenWidth);

        upTypeSpinner = (Spinner) layout.findViewById(R.id.spinner_up_type);
        cancelButton = (TextView) layout.findViewById(R.id.cancel);
        okButton = (TextView) layout.findViewById(R.id.ok);
        userNameText = (TextView) layout.findViewById(R.id.user_name);
        userRebateText = (TextView) layout.findViewById(R.id.user_rebate);
        accountBalanceText = (TextView) layout.findViewById(R.id.user_account_balance);
        rebateAreaText = (TextView) layout.findViewById(R.id.rebate_area);
        addRebateButton = (ImageButton) layout.findViewById(R.id.add_rebate_btn);
        reduceRebateButton = (ImageButton) layout.findViewById(R.id.reduce_rebate_btn);
        newRebateText = (TextView) layout.findViewById(R.id.new_rebate_text);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        addRebateButton.setOnClickListener(this);
        reduceRebateButton.setOnClickListener(this);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item,
                context.getResources().getStringArray(R.array.member_manager_adapt_rebate));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        upTypeSpinner.setAdapter(adapter);
        setContentView(layout);

        userNameText.setText(context.getString(R.string.quota_user_name, userName));
        userRebateText.setText(context.getString(R.string.quota_user_rebate,
                AppUtils.formatNumber(".0", Double.parseDouble(currentRebate) * 100)));
        accountBalanceText.setText(context.getString(R.string.quota_user_account_balance, accountBalance));
        // Example: upper "0.075" and current "0.060" give maxRebate 7.5 and minRebate 6.0 + 0.1 =
        // 6.1, so the member must rise by at least one step. The strings are compared as text;
        // when they match, the range collapses to the current value.
        maxRebate = Double.parseDouble(upperRebate) * 100;
        if (currentRebate.equals(upperRebate))
            minRebate = Double.parseDouble(currentRebate) * 100;
        else
            minRebate = Double.parseDouble(currentRebate) * 100 + 0.1;
        selectedRebate = minRebate;
        rebateAreaText.setText(AppUtils.formatNumber(".0", minRebate) + " - " + AppUtils.formatNumber(".0", maxRebate));
        newRebateText.setText(AppUtils.formatNumber(".0", selectedRebate));
    }

    /**
     * minLimit is stored as the current rebate, and onCreate treats it as the lower end before
     * adding one step.
     */
    public void setRebateInfo(String upperLimit, String minLimit, String username, String account) {
        this.upperRebate = upperLimit;
        this.currentRebate = minLimit;
        this.userName = username;
        this.accountBalance = account;
    }

    /** button listener */
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.cancel:
                if (isShowing())
                    dismiss();
                dismiss();
                break;
            case R.id.ok:
                if (isShowing()) {
                    if (currentRebate.equals(upperRebate))
                        CustomToast.createLotteryToast(context, "已经达到升点上限", Toast.LENGTH_SHORT).show();
                    else {
                        lotteryType = "lottery";
                        // The scaled choice is divided back by 100 before it is formatted with
                        // pattern ".000", so a selection of 6.1 becomes 0.061.
                        rebateValue = AppUtils.formatNumber(".000", selectedRebate / 100);
                        HttpApi httpApi = new HttpApi();
                        httpApi.modifyPoint(userId, lotteryType, rebateValue, userController);
                    }
                    // Closes whether or not a request was sent; the result arrives through
                    // userController.
                    dismiss();
                }
                break;
            case R.id.reduce_rebate_btn:
                // The half-step margin absorbs floating-point drift from repeated 0.1 steps. With
                // a minimum of 6.1, a value of 6.1000000000000005 is not above 6.15, so it cannot
                // step below the minimum.
                if (selectedRebate > minRebate + 0.05)
                    selectedRebate -= 0.1;
                newRebateText.setText(AppUtils.formatNumber(".0", selectedRebate));
                break;
            case R.id.add_rebate_btn:
                // The same margin applies at the top. From 7.4, one more step reaches about 7.5,
                // and since that is not below 7.45 the value stops there.
                if (selectedRebate < maxRebate - 0.05)
                    selectedRebate += 0.1;
                newRebateText.setText(AppUtils.formatNumber(".0", selectedRebate));
                break;
            default:
                break;
        }
    }
}
