/*
 * Dialog for recharging a downline user's account. onCreate builds two spinners, and their
 * selected positions are tracked in rechargeTypeIndex and questionIndex. Two matching lists turn
 * those positions into a recharge type code and a security question text. Pressing OK checks the
 * inputs, sends them through HttpApi.downRecharge with the password encrypted, and closes at once;
 * the server's answer goes to the RequestCallback given to the constructor. setUserId should be
 * called before OK is pressed, since the id is sent as it is.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;

public class DownUserChargeDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    private Context context;
    private RequestCallback userController;
    private String userId;
    /**
     * Both start at 0, matching each spinner's first item, so a request sent before any selection
     * event uses the first recharge type and the first question.
     */
    private int rechargeTypeIndex, questionIndex;

    private TextView cancelButton, okButton;
    private EditText amountEdit, passwordEdit, answerEdit;
    private Spinner rechargeTypeSpinner, questionSpinner;

    /**
     * Each list lines up by index with a spinner: rechargeTypeCodes with R.array.recharge_type,
     * and questionTexts with the question adapter, which is built from the same
     * AppUtils.getSecurityQuestions call.
     */
    private ArrayList<String> rechargeTypeCodes, questionTexts;

    public DownUserChargeDialog(Context context, RequestCallback controller) {
        super(context);
        this.context = context;
        this.userController = controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_member_downuser_charge, null);
        // Setting the minimum width to the display width asks for the dialog content to stretch
        // across the screen.
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        layout.setMinimumWidth(screenWidth);

        // Runs before the spinners get listeners, so the lookup lists exist before any selection
        // event can arrive.
        initLists();

        cancelButton = (TextView)layout.findViewById(R.id.cancel);
        okButton = (TextView)layout.findViewById(R.id.ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        amountEdit = (EditText)layout.findViewById(R.id.charge_money);
        passwordEdit = (EditText)layout.findViewById(R.id.passwd);
        answerEdit = (EditText)layout.findViewById(R.id.answer);
        rechargeTypeSpinner = (Spinner)layout.findViewById(R.id.recharge_type_spinner);
        questionSpinner = (Spinner)layout.findViewById(R.id.passwd_question_spinner);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(context, R.layout.custom_spiner_text_item,
                context.getResources().getStringArray(R.array.recharge_type));
        typeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        ArrayAdapter<String> questionAdapter = new ArrayAdapter<String>(context, R.layout.custom_spiner_text_item,
                AppUtils.getSecurityQuestions(context));
        questionAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

        rechargeTypeSpinner.setAdapter(typeAdapter);
        questionSpinner.setAdapter(questionAdapter);
        setContentView(layout);

        rechargeTypeSpinner.setOnItemSelectedListener(this);
        questionSpinner.setOnItemSelectedListener(this);
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.cancel:
                if (isShowing())
                    dismiss();
                break;
            case R.id.ok:
                if (!isShowing())
                    return;
                String amount = amountEdit.getText().toString();
                // This passes only when the amount is a number of at least 1 and both password and
                // answer are filled.
                if (!TextUtils.isEmpty(amountEdit.getText()) && isAmountValid(amount) &&
                        !TextUtils.isEmpty(passwordEdit.getText()) && !TextUtils.isEmpty(answerEdit.getText()))
                {
                    HttpApi httpApi = new HttpApi();
                    // The amount is sent as the typed text, not the parsed number, so "1.50" goes
                    // out as "1.50". Only the password is passed through AppUtils.encryptText.
                    httpApi.downRecharge(getRechargeTypeCode(rechargeTypeIndex), userId, amountEdit.getText().toString(),
                            AppUtils.encryptText(getContext(), passwordEdit.getText().toString()), getQuestionText(questionIndex),
                            answerEdit.getText().toString(),
                            userController);
                    // Closes without waiting for the request; success and errors are left to
                    // userController.
                    dismiss();
                }
                else {
                    CustomToast.createLotteryToast(context, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners, told apart by the parent's id. The position is only
        // stored here and is looked up in the code lists when OK is pressed.
        switch (parent.getId())
        {
            case R.id.recharge_type_spinner:
                rechargeTypeIndex = position;
                break;
            case R.id.passwd_question_spinner:
                questionIndex = position;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    private void initLists() {
        rechargeTypeCodes = new ArrayList<>();
        questionTexts = new ArrayList<>();
        String[] questions = AppUtils.getSecurityQuestions(context);
        for (String question : questions) questionTexts.add(question);
        // Order matters: spinner position 0 maps to "downRecharge", 1 to "downRechargeDividend"
        // and 2 to "downRechargeDayActivity", so R.array.recharge_type must list its entries in
        // the same order.
        rechargeTypeCodes.add("downRecharge");
        rechargeTypeCodes.add("downRechargeDividend");
        rechargeTypeCodes.add("downRechargeDayActivity");
    }

    private void clearLists() {
        questionTexts.clear();
        rechargeTypeCodes.clear();
        questionTexts = null;
        rechargeTypeCodes = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearLists();
    }

    private String getRechargeTypeCode(int index)
    {
        return rechargeTypeCodes.get(index);
    }

    private String getQuestionText(int index)
    {
        return questionTexts.get(index);
    }

    /**
     * Examples: "0.5" and "abc" give false, while "1" and "1e2" give true, since parseDouble also
     * accepts exponent notation.
     */
    private boolean isAmountValid(String amount)
    {
        try {
            return Double.parseDouble(amount) >= 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
