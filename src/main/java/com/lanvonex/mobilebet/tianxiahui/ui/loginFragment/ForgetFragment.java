/*
 * Runs the password reset screen inside a host that implements LoginStateListener. onCreate builds
 * the HttpApi, onActivityCreated sets up the toolbar and binds the views, and requestCode asks the
 * server for country phone codes, passing this fragment as the RequestCallback. Each reply comes
 * back to onResponse or onErrorResponse, which fill the spinner or report the reset outcome, and
 * both close any progress dialog that requestCode opened. The lists and adapter behind the spinner
 * are kept across replies and released in onDestroy.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCodeListResponse;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PhoneCode;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Password reset screen. Both the country phone code list and the reset result arrive through the
 * same onResponse/onErrorResponse, and the class of the response object decides which branch handles it.
 */
public class ForgetFragment extends VersionAnalyticsFragment implements RequestCallback {

    static final String TAG = ForgetFragment.class.getSimpleName();
    private View rootView;
    EditText bindEmailEt;
    private LinearLayout pwdProtectLay;
    EditText bindPhoneEt;
    LinearLayout bindPhoneLay;
    EditText userNameEt;
    EditText newPwdEt;
    EditText newRepwdEt;
    EditText sendCodeEt;
    Button submitBtn;
    /**
     * Set in onAttach from the host; onResponse calls its onCancel after a successful reset.
     */
    LoginStateListener callback;
    /**
     * Created once in onCreate; requestCode sends the phone code request through it.
     */
    HttpApi accountController;
    /**
     * Holds the one loading dialog on screen; each place that dismisses it also sets it to null,
     * so a later isAdded check does not act on the same dialog again.
     */
    protected DialogFragment progressDialog;
    /**
     * Read by onErrorResponse: while true, network errors produce no toast.
     */
    protected Boolean cancelled = false;
    private RadioGroup forgetTypeGroup;
    private RadioButton emailRadio;
    private RadioButton phoneRadio;
    LinearLayout bindEmailLay;
    private Button submitCodeBtn;
    private RadioButton voiceRadio;
    private RadioGroup sendTypeGroup;
    /**
     * Created on the first successful code list and bound to the countryNames list itself, so
     * later replies refill that list rather than build a new adapter.
     */
    private ArrayAdapter<String> spinnerAdapter;

    /**
     * 手机发送验证码
     */
    LinearLayout sendCodeLay;
    /**
     * 手机短信
     */
    RadioButton msmRadio;
    Spinner countryCodeSpinner;

    /**
     * Spinner labels, built by walking countryCodes in order, so spinner position i names
     * countryCodes.get(i).
     */
    private List<String> countryNames;

    /**
     * Null until the first code list arrives; requestCode uses that null to decide whether to
     * fetch.
     */
    List<PhoneCode> countryCodes;
    boolean isLoading = false;
    boolean isSubmitting = false;
    String verifyCode;

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
        // No toast is shown once cancelled is true or when isVisible() is false.
        if (!cancelled && isVisible()) {
            // The message is built with the application context, which stays usable even if the
            // fragment has been detached by the time the error arrives.
            String errors = NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance());
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(), errors, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Runs for every response type, before any type check and before isVisible() is tested.
        AppUtils.handleOtherDeviceLogin(response, getContext());
        if (isVisible()) {
            // The PhoneCodeListResponse test comes first, so such a reply never reaches the
            // BaseResponse branch, even if it is also a BaseResponse.
            if (response instanceof PhoneCodeListResponse) {
                PhoneCodeListResponse res = (PhoneCodeListResponse) response;
                // Any other status code is dropped here without a toast, leaving the spinner as it
                // was.
                if (res.getStatusCode().equals("000000")) {
                    // The lists are cleared and refilled in place rather than replaced, because
                    // spinnerAdapter wraps countryNames; a reply of 3 codes after one of 5 leaves
                    // 3 names in the same list the adapter reads.
                    if (countryCodes == null) {
                        countryCodes = new ArrayList<>();
                    } else {
                        countryCodes.clear();
                    }
                    countryCodes.addAll(res.getPhoneCodes());
                    if (countryNames == null) {
                        countryNames = new ArrayList<>();
                    } else {
                        countryNames.clear();
                    }

                    for (PhoneCode phoneCode : countryCodes) {
                        countryNames.add(phoneCode.getName());
                    }

                    if (spinnerAdapter == null)
                        spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, countryNames);

                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerAdapter.notifyDataSetChanged();
                    countryCodeSpinner.setAdapter(spinnerAdapter);
                }
            } else if (response instanceof BaseResponse) {
                BaseResponse resp = (BaseResponse) response;
                // On success the toast joins the fixed prefix and the server message, then
                // callback.onCancel runs; in LoginActivity that replaces this fragment with the
                // login fragment.
                if (resp.getStatusCode().equals("000000")) {
                    CustomToast.createLotteryToast(getContext(), "重置成功" + resp.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    callback.onCancel();
                } else {
                    // On any other status the screen stays open with the server message, so the
                    // user can correct the input.
                    CustomToast.createLotteryToast(getContext(), resp.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // The dialog is closed after either response type, even when isVisible() was false.
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Closes any earlier dialog, so only one is tracked. The list is fetched only while
     * countryCodes is null, which is the first time or after onDestroy(). An empty list from the server is
     * not null, so it is not fetched again.
     */
    final void requestCode() {
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
        if (countryCodes == null) {
            // The dialog's cancel listener receives this fragment; onResponse or onErrorResponse
            // later dismisses the dialog when the reply comes back.
            progressDialog = DialogUtils.createLoadingDialog(getActivity(),
                    getString(R.string.global_loading_get_code), new ForgetCancelClickListener(this));
            accountController.getPhoneCode(this);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here rather than in onCreateView, so one controller serves the fragment instance
        // instead of being rebuilt with each view.
        accountController = new HttpApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_login_forgetpwd, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here, after onCreateView has set rootView. The cast below requires
        // the host to be an AppCompatActivity; any other host throws ClassCastException.
        Toolbar mToolbar = (Toolbar) rootView.findViewById(R.id.tool_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new ForgetRetryClickListener(this));
        initViews();
    }

    private void initViews() {
        forgetTypeGroup = (RadioGroup) rootView.findViewById(R.id.rgForget);
        emailRadio = (RadioButton) rootView.findViewById(R.id.rbEmail);
        phoneRadio = (RadioButton) rootView.findViewById(R.id.rbPhone);
        bindEmailLay = (LinearLayout) rootView.findViewById(R.id.bind_email_lay);
        bindPhoneLay = (LinearLayout) rootView.findViewById(R.id.bind_phone_lay);
        sendCodeLay = (LinearLayout) rootView.findViewById(R.id.send_code_lay);
        pwdProtectLay = (LinearLayout) rootView.findViewById(R.id.pwd_protect_lay);

        bindEmailEt = (EditText) rootView.findViewById(R.id.login_forget_bindemail_et);
        bindPhoneEt = (EditText) rootView.findViewById(R.id.login_forget_bindphone_et);

        newPwdEt = (EditText) rootView.findViewById(R.id.edit_text_new_user_pwd);
        // The text password type plus the transformation keeps both password fields masked, and
        // each field shows a Done action key.
        newPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        newRepwdEt = (EditText) rootView.findViewById(R.id.edit_text_new_user_repwd);
        newRepwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newRepwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newRepwdEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        sendCodeEt = (EditText) rootView.findViewById(R.id.login_forget_send_code_et);
        countryCodeSpinner = (Spinner) rootView.findViewById(R.id.bind_phone_country_code);
        sendTypeGroup = (RadioGroup) rootView.findViewById(R.id.send_type_rg);
        msmRadio = (RadioButton) rootView.findViewById(R.id.msm_rbnt);
        voiceRadio = (RadioButton) rootView.findViewById(R.id.voice_rbnt);
        userNameEt = (EditText) rootView.findViewById(R.id.user_name_edit);
        // Prefills the "account" string from getArguments(). Focus moves to the user name only when no name
        // was passed.
        String name = getArguments().getString("account", "");
        // getString falls back to "" when the key is absent or holds null, so a null account from
        // onForgetPassword still leads to the focus request; getArguments itself must not be null.
        userNameEt.setText(name);
        if (TextUtils.isEmpty(name)) {
            userNameEt.requestFocus();
        }
        submitBtn = (Button) rootView.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(new ForgetSubmitClickListener(this));
        submitCodeBtn = (Button) rootView.findViewById(R.id.login_forget_submit_code);
        submitCodeBtn.setOnClickListener(new ResetPasswordClickListener(this));
        // The listener is attached before emailRadio is checked, so that initial check reaches
        // AccountTypeCheckListener as a change, unless the layout already marks the button
        // checked.
        forgetTypeGroup.setOnCheckedChangeListener(new AccountTypeCheckListener(this));
        emailRadio.setChecked(true);

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host Context to implement LoginStateListener; LoginActivity does,
        // and any other host throws ClassCastException here.
        callback = (LoginStateListener) activity;
    }

    @Override
    public void onResume() {
        // Shows the email layout each time onResume() runs, unless the phone option is checked.
        if (!phoneRadio.isChecked()) {
            showEmailBind();
        }
        super.onResume();
        trackPage("寻找密码界面");
    }

    private void showEmailBind() {
        bindEmailLay.setVisibility(View.VISIBLE);
        bindPhoneLay.setVisibility(View.GONE);
        bindEmailEt.requestFocus();
    }

    @Override
    public void onDestroy() {
        sendCodeLay = null;
        msmRadio = null;
        voiceRadio = null;
        countryCodeSpinner = null;
        sendTypeGroup = null;
        if (countryCodes != null) {
            countryCodes.clear();
            countryCodes = null;
        }
        // countryNames is the list spinnerAdapter wraps, so clearing it also empties the adapter
        // before the adapter's own clear runs.
        if (countryNames != null) {
            countryNames.clear();
            countryNames = null;
        }
        if (spinnerAdapter != null) {
            spinnerAdapter.clear();
            spinnerAdapter = null;
        }
        super.onDestroy();
    }
}
