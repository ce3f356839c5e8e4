/*
 * Shows one of two forms for the user's phone. If the session user has no bound phone, it shows a
 * bind form with a country code spinner. If a phone is bound, it shows an update form with the
 * current number read-only and an SMS or voice choice. onResume picks the form through
 * refreshBindState. The bind form first requests the country code list behind a loading dialog,
 * and onDataLoaded fills the spinner from that list. The same onDataLoaded handles the bind reply:
 * on success it marks the session user as phone-bound and closes the activity. Each of the three
 * buttons gets a click listener built with this fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCode;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCodeListResponse;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for binding a phone number or, once one is bound, changing it. Which view shows is
 * decided again on every onResume() call from the current session state.
 */
public class UCBindPhoneFragment extends AbsUserSettingsFragment {


    static final String TAG = UCBindPhoneFragment.class.getSimpleName();

    private TextView toolbarTitle; // 显示 绑定手机；

    RadioButton smsRadio;
    private RadioButton voiceRadio;

    /**
     * The show methods switch these sections on and off, and refreshBindState also reads
     * sendCodeLayout's visibility to decide which form to keep.
     */
    LinearLayout bindPhoneLayout,sendCodeLayout, oldPhoneLayout; //  绑定手机号码；
    EditText bindPhoneInput, sendCodeInput; // 手机

    private TextView displayPhoneText;
    TextView oldPhoneText;

    Button submitUpdateButton, submitActivateButton;
    private Button submitCodeButton;

    /// 国家代码；// 国家代码列表
    private List<String> countryCodeNames = null;
    /// 国家代码；// 国家代码列表
    List<PhoneCode> countryCodes = null;
    /**
     * Adapter over countryCodeNames, created on the first successful code list and kept
     * afterwards.
     */
    private ArrayAdapter<String> countryCodeAdapter;

    Spinner countryCodeSpinner;
    private RadioGroup sendTypeGroup;

    String pendingPhone, pendingCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_centre_bind_phone;
    }

    @Override
    protected void initViews(View layout)
    {
        /// 显示绑定手机；
        toolbarTitle = (TextView) layout.findViewById(R.id.toolbar_title);
        // 绑定手机号码；
        bindPhoneLayout = (LinearLayout) layout.findViewById(R.id.bind_phone_lay);
        oldPhoneLayout = (LinearLayout) layout.findViewById(R.id.old_phone_number_lay);
        // 发送验证码；
        sendCodeLayout = (LinearLayout) layout.findViewById(R.id.send_code_lay);

        bindPhoneInput = (EditText) layout.findViewById(R.id.bind_phone_number);
        displayPhoneText = (TextView) layout.findViewById(R.id.display_phone_text);

        oldPhoneText = (TextView) layout.findViewById(R.id.old_phone_number);
        countryCodeSpinner = (Spinner) layout.findViewById(R.id.bind_phone_country_code);

        ////// 显示或隐藏
        sendTypeGroup = (RadioGroup) layout.findViewById(R.id.send_type_rg);
        smsRadio = (RadioButton) layout.findViewById(R.id.msm_rbnt);

        voiceRadio = (RadioButton) layout.findViewById(R.id.voice_rbnt);

        sendCodeInput = (EditText) layout.findViewById(R.id.send_code_et);
        sendCodeInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Submit Update
        submitUpdateButton = (Button) layout.findViewById(R.id.submit_update);
        // Each listener receives this fragment itself rather than single views.
        submitUpdateButton.setOnClickListener(new BindPhoneSubmitClickListener(this));
        // 提交激活；
        submitActivateButton = (Button) layout.findViewById(R.id.submit_active);
        submitActivateButton.setOnClickListener(new PhoneChangeClickListener(this));
        // CodeSubmit
        submitCodeButton = (Button) layout.findViewById(R.id.submit_code);
        submitCodeButton.setOnClickListener(new BindPhoneVerifyClickListener(this));
    }

    /// 显示绑定手机界面；
    private void refreshBindState() {

        // While logged out nothing is changed, so the views keep their layout defaults or the form
        // shown last.
        if(AppUtils.isSessionValid()) {
            // Assumes getUserInfo() is non-null whenever isSessionValid() is true.
            if(AppState.session.getUserInfo().isPhoneBound()) {
                // 绑定手机状态；
                switch (sendCodeLayout.getVisibility()) {
                    // A visible code-entry section means the code step is under way, so the number
                    // section is hidden and focus moves to the code field instead of falling back
                    // to the update form.
                    case View.VISIBLE: {
                        bindPhoneLayout.setVisibility(View.GONE);
                        sendCodeInput.requestFocus();
                        break;
                    }
                    // Otherwise a bound user gets the update form.
                    default: {
                        // 更新手机状态
                    {
                        showUpdatePhoneView();
                    }
                    break;
                }
                }

            } else {
                /// 显示绑定 手机界面；
                showBindPhoneView();
            }
        }

    }

    /// 设置默认状态值；
    final void showBindPhoneView()
    {
        // Asks for the country codes before switching the views; no request is made once a list
        // has been loaded.
        loadCountryCodes();

        displayPhoneText.setVisibility(View.VISIBLE);
        countryCodeSpinner.setVisibility(View.VISIBLE);
        bindPhoneLayout.setVisibility(View.VISIBLE);
        /// 短信； 语音；
        sendTypeGroup.setVisibility(View.GONE);
        /// 绑定手机；
        submitUpdateButton.setText(AppUtils.getStringSafe(getContext(), R.string.my_centre_setting_add_phone));

        // 发送验证码
        sendCodeLayout.setVisibility(View.GONE);

        toolbarTitle.setText(R.string.my_centre_setting_bind_phone);

        // The change button is hidden here and shown only by showUpdatePhoneView.
        submitActivateButton.setVisibility(View.GONE);

        toolbarTitle.requestFocus();
    }

    /// 进入更换手机号码界面。
    final void showUpdatePhoneView() {

        bindPhoneLayout.setVisibility(View.VISIBLE);

        /// 短信； 语音；
        sendTypeGroup.setVisibility(View.VISIBLE);
        sendCodeLayout.setVisibility(View.GONE);
        toolbarTitle.setText(AppUtils.getStringSafe(getContext(), R.string.my_centre_setting_bind_phone_title));
        // The bound number fills the input, which is disabled below so it cannot be edited on this
        // form.
        bindPhoneInput.setText(AppState.session.getUserInfo().getPhone());
        submitUpdateButton.setText(AppUtils.getStringSafe(getContext(), R.string.my_centre_setting_update_phone));

        submitUpdateButton.setBackground(AppUtils.getDrawableSafe(getContext(), R.drawable.bg_btn_confirm));

        submitActivateButton.setVisibility(View.VISIBLE);
        sendCodeLayout.setVisibility(View.GONE);
        displayPhoneText.setVisibility(View.GONE);
        countryCodeSpinner.setVisibility(View.GONE);
        bindPhoneInput.setEnabled(false);
    }

    private void loadCountryCodes()
    {
        // A dialog still showing from an earlier call is dismissed first, so a new one is not
        // stacked on top of it.
        if (this.loadingDialog != null && this.loadingDialog.isResumed()) {
            this.loadingDialog.dismissAllowingStateLoss();
            this.loadingDialog = null;
        }

        // Only a null list triggers the request. A failed reply leaves countryCodes null, so the
        // next showBindPhoneView retries, while after a success later calls only dismiss a dialog.
        if(countryCodes == null) {
            // Loading other data
            this.loadingDialog = DialogUtils.createLoadingDialog(
                    getActivity(), getString(R.string.global_loading), new BindPhoneCloseListener(this));

            // onDataLoaded is where a PhoneCodeListResponse is handled and where the dialog
            // created above is dismissed.
            httpRequester.getPhoneCode(this);
        }
    }

    @Override
    public void onPause() {
        // Dismissal allows state loss because the fragment is pausing and its state may already
        // have been saved.
        if (this.loadingDialog != null && this.loadingDialog.isResumed()) {
            this.loadingDialog.dismissAllowingStateLoss();
            this.loadingDialog = null;
        }

        super.onPause();
    }

    @Override
    public void onResume() {

       // The form is chosen before super.onResume(), so it matches the session state every time
       // the screen returns.
       refreshBindState();

        super.onResume();

    }

    @Override
    protected void onDataLoaded(Object response) {
        // The code list type is tested first, so a code list never reaches the general
        // BaseResponse branch.
        if (response instanceof PhoneCodeListResponse) {
            PhoneCodeListResponse countryCodeListResponse = (PhoneCodeListResponse) response;
            // Only the status code "000000" takes this branch; any other code leaves the spinner
            // as it was and shows no message.
            if (countryCodeListResponse.getStatusCode().equals("000000")) { // 默认 国家代码；
                if(countryCodes == null) {

                    countryCodes = new ArrayList<>();
                } else {
                    countryCodes.clear();
                }

                countryCodes.addAll(countryCodeListResponse.getPhoneCodes());

                if(countryCodeNames == null) {
                    countryCodeNames = new ArrayList<>();
                } else {
                    countryCodeNames.clear();
                }

                // Names are added in list order, so spinner position i names element i of
                // countryCodes; for example, the third entry corresponds to countryCodes.get(2).
                for(PhoneCode code : countryCodes) {
                    countryCodeNames.add(code.getName());
                }

                if(countryCodeAdapter == null) {
                    countryCodeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, countryCodeNames);
                } else {
                    countryCodeAdapter.clear();
                }

                countryCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                countryCodeAdapter.notifyDataSetChanged();

                countryCodeSpinner.setAdapter(countryCodeAdapter);

            }
        } else if (response instanceof BaseResponse){
            BaseResponse baseResponse = (BaseResponse) response;
            // On success the session user is marked phone-bound before the activity closes, so
            // code reading the session sees the new state. On failure only the server message
            // shows and the screen stays open.
            if (baseResponse.getStatusCode().equals("000000")) {
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
                // Update session state
                if(AppUtils.isSessionValid() && AppState.session.getUserInfo() != null) {
                    AppState.session.getUserInfo().setPhoneBound(true);
                }

                getActivity().finish();
            } else {
                CustomToast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        // This runs after every response, success or not, so a loading dialog opened by
        // loadCountryCodes is removed once any reply arrives, if it is resumed.
        if (this.loadingDialog != null && this.loadingDialog.isResumed()) {
            this.loadingDialog.dismissAllowingStateLoss();
            this.loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {

        // View references are dropped here; nothing may touch these fields after onDestroy.
        bindPhoneLayout = null;
        sendCodeLayout = null;
        oldPhoneLayout = null;
        toolbarTitle = null;

        bindPhoneInput = null;
        sendCodeInput = null;

        submitUpdateButton = null;
        submitCodeButton = null;
        submitActivateButton = null;

        smsRadio = null;
        voiceRadio = null;

        countryCodeSpinner = null;
        sendTypeGroup = null;

        // Clearing before nulling also empties the list object wherever else it is still held,
        // such as inside the adapter for countryCodeNames.
        if(countryCodes != null) {
            countryCodes.clear();
            countryCodes = null;
        }

        if(countryCodeNames != null) {
            countryCodeNames.clear();
            countryCodeNames = null;
        }

        if(countryCodeAdapter != null) {
            countryCodeAdapter.clear();
            countryCodeAdapter = null;
        }

        super.onDestroy();
    }
}
