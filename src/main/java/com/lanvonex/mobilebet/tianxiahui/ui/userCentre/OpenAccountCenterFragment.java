/*
 * Form for opening a new sub-account: the user picks an account type, enters a name and a rebate,
 * and the confirm button hands them to OpenAccountSubmitListener. initViews works out the upper
 * rebate shown in the hint. onDataLoaded finishes the hosting activity on success and toasts the
 * server message in every case.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.AbsUserSettingsFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * 开户中心
 */
public class OpenAccountCenterFragment extends AbsUserSettingsFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.user_account_fragment;
    }

    private Spinner accountTypeSpinner;
    private Button confirmButton;
    EditText userNameInput;
    EditText rebateInput;

    private ArrayAdapter<String> accountTypeAdapter;
    /**
     * Upper rebate shown in the hint, as a percentage.
     */
    double rebateRate;
    private TextView toolbarTitle;
    String selectedType; // 选中的账户类型
    final private double defaultRebate = 0.;

    @Override
    protected void initViews(View view) {
        toolbarTitle = (TextView)view.findViewById(R.id.toolbar_title);
        // When getLastRate returns -1, getRebateRate is used instead. A nonzero rate is multiplied
        // by 100 and lowered by 0.1, so 0.05 gives 5.0 - 0.1 = 4.9, while 0 stays 0.
        if(AppConfig.getLastRate() == -1){
            rebateRate = AppConfig.getRebateRate() == 0 ? 0 :
                    (AppConfig.getRebateRate()*100 - 0.1);
        }else {
            rebateRate = AppConfig.getLastRate() == 0 ? 0 :
                    (AppConfig.getLastRate()*100 - 0.1);
        }
        accountTypeSpinner = (Spinner)view.findViewById(R.id.account_center_spinner);
        confirmButton = (Button)view.findViewById(R.id.btn_confirm);
        userNameInput = (EditText)view.findViewById(R.id.edit_text_new_user_name);
        rebateInput = (EditText)view.findViewById(R.id.edit_text_new_user_rebate);
        accountTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_spiner_text_item,
                getActivity().getResources().getStringArray(R.array.new_account_type));
        accountTypeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        accountTypeSpinner.setAdapter(accountTypeAdapter);
        toolbarTitle.setText(R.string.title_text_open_account_center);
        // The hint shows defaultRebate (0) as the lower bound and rebateRate, formatted by
        // AppUtils.formatNumber with the ".0" pattern, as the upper one.
        rebateInput.setHint(
                getActivity().getResources().getString(R.string.hint_rebate, defaultRebate, AppUtils.formatNumber(".0", rebateRate)));
        ((Toolbar)view.findViewById(R.id.tool_bar)).setNavigationIcon(R.drawable.ic_back);
        accountTypeSpinner.setOnItemSelectedListener(new OpenTypeSpinnerListener(this));
        confirmButton.setOnClickListener(new OpenAccountSubmitListener(this));
        setTitle("开户中心");
    }

    @Override
    protected void onDataLoaded(Object obj) {
        if(obj instanceof BaseResponse){
            BaseResponse response = (BaseResponse)obj;
            // The toast below runs after the finish call, so the server's message is shown for
            // both success and failure.
            if(response.getStatusCode().equals("000000")){
                getActivity().finish();
            }
            CustomToast.createLotteryToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
