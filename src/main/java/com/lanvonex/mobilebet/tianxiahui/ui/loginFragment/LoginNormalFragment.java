/*
 * Drives the normal login screen. It prefills saved credentials, resolves the server URL from
 * cached hosts or a remote fetch, and on resume checks for an app update when all permissions are
 * granted. The update check and the URL setup each set a flag, updateChecked and urlReady.
 * Whichever finishes second lets autoLogin either show the update dialog or tap the login button
 * for a remembered user. Login runs through LoginManager, which reports back through onLoginEvent
 * to show the splash screen or restore the form with an error; package-private fields are shared
 * with the listeners and callbacks in this package.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.ToastHandler;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserData;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.permission.BasePermissionFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.permission.PermissionUtils;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;
import com.lanvonex.mobilebet.tianxiahui.util.LotteryNumberGenerator;
import com.lanvonex.mobilebet.tianxiahui.util.UnitType;
import com.lanvonex.mobilebet.tianxiahui.AppState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LoginNormalFragment extends BasePermissionFragment implements View.OnClickListener, LoginEventListener {
    private static final String TAG = LoginNormalFragment.class.getSimpleName();
    private View rootView;
    private FrameLayout startLoadingLayout;
    private TextView versionText;
    private TextView serviceText;
    private TextView loadingChangeText;
    EditText accountEdit;
    ImageButton deleteAccountButton;
    EditText passwordEdit;
    ImageButton deletePasswordButton;
    private Button loginButton;
    private TextView forgetPasswordText;
    private RelativeLayout inputInfoLayout;
    private LinearLayout errorNoteLayout;
    private TextView errorText;

    private LoginStateListener listener;

    boolean defaultEnabled = true;
    /**
     * The login loading dialog. While it is set, onResume does not start another update check.
     */
    DialogFragment loadingDialog;
    private HttpApi loginController;
    HttpApi checkUpdateController;
    /**
     * When set, the next LoginFinish event is dropped once and the flag is cleared.
     */
    protected boolean ignoreLoginResult;
    /**
     * autoLogin does nothing until both updateChecked and urlReady are true. updateChecked is set
     * by CheckUpdateCallback, and urlReady by initServerUrl or LoginServerInitCallback.
     */
    boolean updateChecked = false;
    UpdateInfo updateInfo;
    boolean urlReady = false;
    /**
     * Set by cancelUpdate and cleared by checkUpdate. CheckUpdateCallback ignores results while it
     * is true.
     */
    boolean updateCancelled = false;
    /**
     * Set once a remote host fetch has started. It stops failed login events from re-running
     * initServerUrl.
     */
    private boolean fetchingServers = false;
    Dialog updateDialog;
    /**
     * Stored credentials are read once in onActivityCreated. autoLogin uses them to decide whether
     * to log in automatically.
     */
    private String savedAccount;
    private String savedPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_normal, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startLoadingLayout = (FrameLayout) rootView.findViewById(R.id.startLoadingLay);
        inputInfoLayout = (RelativeLayout) rootView.findViewById(R.id.inputInfoLay);

        versionText = (TextView) rootView.findViewById(R.id.tv_version);
        loadingChangeText = (TextView) rootView.findViewById(R.id.loading_data_change);
        loadingChangeText.setOnClickListener(new RetryLoginClickListener(this));
        versionText.setText(getString(R.string.version_update_old_version, AppUtils.getVersionName(getContext())));

        serviceText = (TextView) rootView.findViewById(R.id.tv_service);
        serviceText.setOnClickListener(new UserMessageClickListener(this));
        // Saved values are read before the input setup, which uses them to prefill the fields.
        savedAccount = AppSettings.getAccount();
        savedPassword = AppSettings.getPassword();

        // The account field must be set up first, because the password is prefilled only when the
        // account field already has text.
        setupAccountInput();
        setupPasswordInput();

        loginButton = (Button) rootView.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        errorText = (TextView) rootView.findViewById(R.id.tv_error_content);
        errorNoteLayout = (LinearLayout) rootView.findViewById(R.id.rl_error_note);

        forgetPasswordText = (TextView) rootView.findViewById(R.id.tv_fergetpwd);
        forgetPasswordText.setOnClickListener(this);

        // Not forced, so an empty cached host list triggers a remote fetch rather than the
        // built-in address.
        initServerUrl(false);
    }

    private void setupAccountInput() {
        deleteAccountButton = (ImageButton) rootView.findViewById(R.id.del_acc_input);
        accountEdit = (EditText) rootView.findViewById(R.id.account_edit);

        accountEdit.setHint(R.string.login_login_water);
        accountEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);

        // The saved account is applied only to an empty field, so text already in the view is
        // kept.
        if (TextUtils.isEmpty(accountEdit.getText().toString())
                && savedAccount != null && !TextUtils.isEmpty(savedAccount)) {
            accountEdit.setText(savedAccount);
        }
        accountEdit.addTextChangedListener(new AccountTextWatcher(this));
        // The clear button starts visible only when the field was prefilled.
        if (accountEdit.getText().toString().length() > 0) {
            deleteAccountButton.setVisibility(View.VISIBLE);
        }
        deleteAccountButton.setOnClickListener(new ClearUsernameClickListener(this));
    }

    private void setupPasswordInput() {
        deletePasswordButton = (ImageButton) rootView.findViewById(R.id.del_pwd_input);
        passwordEdit = (EditText) rootView.findViewById(R.id.password_edit);

        passwordEdit.setHint(R.string.login_pwd_water1);
        if (!TextUtils.isEmpty(accountEdit.getText().toString())
                && savedPassword != null && !TextUtils.isEmpty(savedPassword)) {
            passwordEdit.setText(savedPassword);
        }
        // Whenever the account field has text, the password is set from the saved value. An empty
        // account leaves the password field untouched.
        if (!TextUtils.isEmpty(accountEdit.getText().toString())) {
            passwordEdit.setText(savedPassword);
        }
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEdit.setOnClickListener(this);
        passwordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        if (passwordEdit.getText().toString().length() > 0) {
            deletePasswordButton.setVisibility(View.VISIBLE);
        }
        deletePasswordButton.setOnClickListener(new ClearPasswordClickListener(this));
    }

    private void onForgetPasswordClick() {
        String account = accountEdit.getText().toString();

        listener.onForgetPassword(account);
    }

    /**
     * Sets AppConstants.serverUrl and urlReady. When the cached host list is empty and force is
     * false, it starts a remote fetch and leaves urlReady to LoginServerInitCallback.
     */
    private void initServerUrl(boolean force) {
        // Created lazily with TAG, so repeated calls reuse one controller.
        if (loginController == null) {
            loginController = new HttpApi(TAG);
        }

        if ("release".equals("localdebug")) {
            AppConstants.serverUrl = "http://192.168.10.107:8082/ct-data-app/";
            urlReady = true;
        } else {
            if ("release".equals("debug")) {
                AppSettings.saveRemoteHosts(new ArrayList<String>());
            }
            ArrayList<String> servers = AppSettings.loadRemoteHosts();
            // With force true an empty list skips the fetch and falls back to the built-in
            // address, so urlReady is set at once.
            if (servers.isEmpty() && !force) {
                fetchingServers = true;
                AppUtils.sendRequest(loginController, "release",
                        new LoginServerInitCallback(this));
            } else {
                AppConstants.serverList = servers;
                // For example, a cached list [a, b] selects a.
                AppConstants.serverUrl = AppConstants.serverList.size() > 0 ?
                        AppConstants.serverList.get(0) : "http://wap.host.example/ct-data-app/";
                urlReady = true;
            }
            AppUtils.notifyLogout(loginController);
        }
    }

    /**
     * If the check has already answered, only the update dialog is closed; otherwise the pending
     * check_update request is cancelled. In both cases updateCancelled makes CheckUpdateCallback
     * discard a late result.
     */
    public void cancelUpdate() {
        updateCancelled = true;
        if (updateChecked) {
            if (updateDialog != null) {
                updateDialog.dismiss();
                updateDialog = null;
            }
        } else {
            if (checkUpdateController != null) {
                checkUpdateController.cancelRequests("check_update");
            }
        }
    }

    /**
     * Clears any earlier cancel and sends the update check with a controller tagged check_update,
     * the same tag cancelUpdate cancels.
     */
    private void checkUpdate() {
        updateCancelled = false;
        if (!updateCancelled) {
            if (checkUpdateController == null) {
                checkUpdateController = new HttpApi("check_update");
            }
            checkUpdateController.checkAppUpdate(new CheckUpdateCallback(this));
        }
    }

    final void autoLogin() {
        // Runs only after both the update check and the server URL are ready. A call made before
        // the second of the two finishes returns without effect.
        if (updateChecked && urlReady) {
            // The dialog appears on any string difference from the installed version name, not
            // only on a higher version.
            if (updateInfo != null && updateInfo.getStatusCode().equals("000000")
                    && !updateInfo.getVersion().equals(AppUtils.getVersionName(getActivity()))) {
                // An earlier dialog is closed first so only one is held in updateDialog.
                if (updateDialog != null) {
                    updateDialog.dismiss();
                    updateDialog = null;
                }
                updateDialog = DialogUtils.createVersionUpdateDialog(getActivity(),
                        AppUtils.getVersionName(getActivity()), updateInfo.getVersion(), updateInfo.getReleaseNote(),
                        null, true, null,
                        new ApkDownloadClickListener(this), new UpdateDialogClickListener(this));
                // Showing is skipped while the activity is finishing.
                if (!getActivity().isFinishing()) {
                    updateDialog.show();
                }
            } else {
                // If more than 3 days have passed since the stored code-login time, the saved
                // password and token are cleared and no automatic login happens.
                if (isPasswordExpired(3)) {
                    AppSettings.setPassword("");
                    AppSettings.setToken("");
                    passwordEdit.setText("");
                } else {
                    // Automatic login needs all of the following: the user has not logged out,
                    // both saved credentials are non-empty and the fragment is resumed.
                    // performClick goes through onClick, so the throttle and the network check
                    // still apply.
                    if (!AppSettings.isUserLogout()
                            && !TextUtils.isEmpty(savedAccount)
                            && !TextUtils.isEmpty(savedPassword)
                            && isResumed()) {
                        loginButton.performClick();
                    }
                }
            }
        }
    }

    /**
     * Parses the stored code-login time and compares its age in milliseconds with days converted
     * to milliseconds; 3 days is 3 × 86,400,000 = 259,200,000 ms. An empty or unparsable time
     * counts as not expired.
     */
    private boolean isPasswordExpired(int days) {
        boolean expired = false;
        String codeLoginTime = AppSettings.getCodeLoginTime();
        if (!TextUtils.isEmpty(codeLoginTime)) {
            long now = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS", Locale.getDefault());
            try {
                Date date = sdf.parse(codeLoginTime);
                long diff = now - date.getTime();
                long diffDay = days * 24 * 60 * 60 * 1000;
                if (diff > diffDay) {
                    expired = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return expired;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                long current = System.currentTimeMillis();
                // Taps closer than MobileBetApplication.defaultDelay to the last recorded action
                // are ignored. That time is shared across the whole app.
                if (current - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
                    MobileBetApplication.setLastActiveTime(current);
                    // With no network only a toast is shown and no login starts.
                    if (!AppUtils.isNetworkAvailable(getContext())) {
                        Toast toast = CustomToast.createLotteryToast(getContext(),
                                AppUtils.getStringSafe(getContext(), R.string.network_error_operate_no), Toast.LENGTH_SHORT);
                        toast.show();
                        break;
                    }
                    doLogin();
                    // The previous error note is hidden once doLogin has run, even if it rejected
                    // the input with a toast.
                    errorNoteLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_fergetpwd:
                onForgetPasswordClick();
                break;
        }
    }

    private void doLogin() {
        String account = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        // Checks run in order: empty account, empty password, then a password under 6 characters,
        // such as a 5-character one. Each failure shows a toast and focuses the offending field.
        if (TextUtils.isEmpty(account)) {
            Toast toast = CustomToast.createLotteryToastById(getContext(), R.string.input_empty_notice, Toast.LENGTH_SHORT);
            toast.show();
            accountEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            Toast toast = CustomToast.createLotteryToastById(getContext(), R.string.input_empty_notice, Toast.LENGTH_SHORT);
            toast.show();
            passwordEdit.requestFocus();
        } else if (password.length() < 6) {
            Toast toast = CustomToast.createLotteryToastById(getContext(), R.string.input_pwd_length_less_than_6, Toast.LENGTH_SHORT);
            toast.show();
            passwordEdit.requestFocus();
        } else {
            // The callback is registered before login so that results reach onLoginEvent.
            LoginManager.getInstance(getActivity()).setLoginCallback(this);

            AppState.extraInfo = AppUtils.getVersionName(getContext());

            // The dialog is created before login so that an immediate result can close it. Its
            // cancel goes to CheckCodeClickListener.
            loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.login_loading),
                    new CheckCodeClickListener(this));
            boolean success = LoginManager.getInstance(getActivity()).login(account, password);

            // If login reports immediate failure the dialog is closed, but only when it is
            // resumed.
            if (!success && loadingDialog != null && loadingDialog.isResumed()) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        }
    }

    private void showError(String errorCode) {
        // An empty message leaves the error note as it is.
        if (!TextUtils.isEmpty(errorCode)) {

            SpannableString ss = new SpannableString(errorCode);

            if (errorCode.indexOf("密码错误") >= 0) {
                String account = accountEdit.getText().toString();
            }
            if (errorCode.indexOf("账号不存在") >= 0) {
                String account = accountEdit.getText().toString();
            }

            errorText.setText(ss);
            // LinkMovementMethod makes any link spans in the text clickable.
            errorText.setMovementMethod(LinkMovementMethod.getInstance());
            errorNoteLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // Clearing the dialog here also lets onResume start an update check again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Listeners and view references are dropped so the destroyed fragment no longer holds its
        // views or the host listener.
        loginButton.setOnClickListener(null);
        forgetPasswordText.setOnClickListener(null);
        rootView = null;
        accountEdit = null;
        passwordEdit = null;
        deleteAccountButton = null;
        deletePasswordButton = null;
        loginButton = null;
        forgetPasswordText = null;
        errorText = null;
        errorNoteLayout = null;
        listener = null;
        super.onDestroy();
    }

    /**
     * Finishing the host activity after starting MainActivity removes the login screen.
     */
    final void goToMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onLoginEvent(LoginEvent event, Object data) {
        if (event == LoginEvent.LoginFinish) {
            if (loadingDialog != null) {
                if (loadingDialog.isAdded()) {
                    loadingDialog.dismissAllowingStateLoss();
                    loadingDialog = null;
                }
            }
            // A LoginFinish arriving while ignoreLoginResult is set is swallowed once, after its
            // dialog has been closed.
            if (ignoreLoginResult) {
                ignoreLoginResult = false;
                return;
            }
            if ("000000".equals(((LoginResult) data).getStatusCode())) {//登录成功：取出auth
                int randomNum = 0;
                try {
                    // A random one-digit number picks the splash background: even gives
                    // bg_loading_page and odd gives bg_loading_page2, so 7 picks the second. If
                    // parsing fails, randomNum stays 0 and the first is used.
                    randomNum = Integer.parseInt(LotteryNumberGenerator.generateNumbersByType(UnitType.UNIT_1_BIT_TYPE, 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (randomNum % 2 == 0) {
                    // A null layout ends handling before the token is saved.
                    if (startLoadingLayout == null) {
                        return;
                    }
                    startLoadingLayout.setBackground(AppUtils.getDrawableSafe(getActivity(), R.mipmap.bg_loading_page));
                } else {
                    if (startLoadingLayout == null) {
                        return;
                    }
                    startLoadingLayout.setBackground(AppUtils.getDrawableSafe(getActivity(), R.mipmap.bg_loading_page2));
                }

                // The splash screen replaces the input form, then the auth token is saved and the
                // LoginResult is passed to ToastHandler as message 50.
                startLoadingLayout.setVisibility(View.VISIBLE);
                inputInfoLayout.setVisibility(View.GONE);
                AppSettings.setToken(((LoginResult) data).getAuth());

                Message message = ToastHandler.getInstance().obtainMessage(50, data);
                if (message != null) {
                    ToastHandler.getInstance().sendMessage(message);
                }

                trackEvent("onLogin", "常规登录", "LoginFinish", 1);
            } else {
                showError(((LoginResult) data).getMessage());
            }
        } else if (event == LoginEvent.InitDataFinish) {
            if ("000000".equals(((UserData) data).getStatusCode())) {
                trackEvent("onLogin", "常规登录", "InitDataFinish", 1);
                loadingChangeText.setVisibility(View.VISIBLE);
                // On successful data initialisation the retry text appears and AutoLoginRunnable
                // runs after 6000 ms, through a Handler bound to the calling thread's looper.
                new Handler().postDelayed(new AutoLoginRunnable(this), 6000);
            } else {
                // A failed data initialisation brings the form back with the server message.
                startLoadingLayout.setVisibility(View.GONE);
                inputInfoLayout.setVisibility(View.VISIBLE);
                showError(((UserData) data).getMessage());
            }
        } else {
            // Any other event restores the form and shows data's text if present. It then
            // re-resolves the server URL with force, so the cached list or built-in address is
            // used, unless a remote host fetch was started.
            startLoadingLayout.setVisibility(View.GONE);
            inputInfoLayout.setVisibility(View.VISIBLE);
            if (data != null) {
                showError(data.toString());
            }
            if (!fetchingServers) {
                initServerUrl(true);
            }
        }
        // Repeats the dismissal for the InitDataFinish and other branches. After LoginFinish the
        // dialog is already null unless it was not added.
        if (loadingDialog != null) {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement LoginStateListener, otherwise this cast throws a
        // ClassCastException.
        listener = (LoginStateListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with all permissions granted and no loading dialog re-runs the update check,
        // which also resets updateCancelled.
        if (PermissionUtils.hasAllPermissions(getContext())) {
            if (loadingDialog == null) {
                checkUpdate();
            }
        }
        trackPage("登录界面");
    }
}
