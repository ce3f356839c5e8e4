/*
 * Runs the two-step login. login() checks its inputs and sends a token check or a name/password
 * login on a new tagged HttpApi. An accepted LoginResult saves user info and settings and starts
 * the user-data load, and the UserData reply fills AppState.session and configItems. Step-1
 * network failures walk AppConstants.serverList, re-running login() against each next server
 * before the failure is reported. State is kept in instance fields plus the static loginStep and
 * retryIndex, and a single LoginEventListener gets the events; it is cleared after a rejection and
 * after InitDataFinish, so setLoginCallback has to come before each login().
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserData;
import com.lanvonex.mobilebet.tianxiahui.util.AesUtil;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.KeyHolder;

import java.util.ArrayList;

/**
 * Process-wide singleton. It runs a normal or token login, then loads user data with the same
 * HttpApi. Both replies arrive in onResponse, and failures arrive in onErrorResponse.
 */
public class LoginManager implements RequestCallback {
    private static LoginManager instance;
    /**
     * Public static flag, set true once a login reply carries an auth value; nothing in this class
     * sets it back to false.
     */
    public static boolean loginSucceeded = false;
    /**
     * Set by cancel() and cleared at the end of login(). While it is true, onResponse drops every
     * reply and onErrorResponse skips the user-facing report, though the server retry in
     * onErrorResponse still runs.
     */
    private Boolean cancelled = Boolean.valueOf(false);
    /**
     * Receives login events. onResponse clears it after a rejected login and after InitDataFinish,
     * so one listener serves one attempt.
     */
    private LoginEventListener callback;
    private Context context;
    /**
     * Failed-attempt count parsed from the server's errorCount on a rejected login; it selects
     * which warning toast is shown.
     */
    private int errorCount = 0;
    private String password;
    /**
     * Created in each login() with tag and shared by the login call and initUserData, so
     * cancelRequests(tag) stops both. It is null after cancel() and after any UserData reply.
     */
    private HttpApi request;
    private String tag = LoginManager.class.getSimpleName();
    private String tokenKey;

    private String username;
    private boolean rememberPassword = false;
    /**
     * UnknownLoginType means idle; login() cancels first whenever it holds anything else.
     */
    private LoginType loginType = LoginType.UnknownLoginType;
    /**
     * Static step marker: 1 while the login reply is pending, 2 once initUserData was issued.
     * onErrorResponse uses it to choose between retrying and which message to show.
     */
    private static int loginStep = 1;

    /**
     * Index into AppConstants.serverList of the server tried next. It returns to 0 when a
     * non-null response arrives or a failure is reported.
     */
    static int retryIndex = 0;

    /**
     * Private, so getInstance is the only way to obtain the object; the context is used for
     * toasts, string resources and the network check.
     */
    private LoginManager(Context context) {
        this.context = context;
    }

    /**
     * With no network it returns at once, resetting no state and notifying no listener. In step 1
     * it advances retryIndex and, while that stays inside serverList, points serverUrl at that
     * entry and re-runs login. Example with three servers and retryIndex 0: the first two failures
     * move to entries 1 and 2; the third makes it 3, which is not below 3, so the failure is
     * reported and retryIndex returns to 0.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isNetworkAvailable(this.context)) {
            return;
        }
        // try the next server in the list before reporting the failure
        if (AppConstants.serverList.size() > 0) {
            retryIndex++;

            if (retryIndex < AppConstants.serverList.size()) {
                // In step 2, a failure before the list is exhausted is reported without a retry.
                if (loginStep == 1)
                {
                    if (retryIndex < AppConstants.serverList.size())
                    {
                        AppConstants.serverUrl = AppConstants.serverList.get(retryIndex);
                        // login() resets loginStep to 1 and cancelled to false. A token login
                        // is repeated with the stored token; a normal login reuses the saved
                        // username and password.
                        if (this.loginType == LoginType.TokenLogin) {
                            login("", "");
                        } else {
                            login(this.username, this.password);
                        }
                        return;
                    }
                }
                else {
                    // fall through and report the failure
                }
            }
        } else {
            // With an empty server list no retry is possible; the request is passed to
            // AppUtils.sendRequest with "release" before the failure is reported.
            AppUtils.sendRequest(this.request, "release", null);
        }
        // Reached when the server list is exhausted or empty, or on a step-2 failure.
        retryIndex = 0;
        this.rememberPassword = false;
        // cancelled only silences the report; retryIndex and rememberPassword are reset either
        // way.
        if (!this.cancelled) {
            this.loginType = LoginType.UnknownLoginType;
            AppState.userInfo = null;
            // Step-2 failures get a fixed message instead of the Volley error text.
            if (loginStep == 2) {
                CustomToast.createLotteryToast(MobileBetApplication.getInstance(), "网络问题，请过几分钟后再来重试...", Toast.LENGTH_LONG).show();
            }else{
                String msg = NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance());
                CustomToast.createLotteryToast(MobileBetApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }



            if (this.callback != null) {
                // LoginFail carries no message on this path, and the listener is not cleared here,
                // unlike the rejection path in onResponse.
                this.callback.onLoginEvent(LoginEvent.LoginFail, null);
            } else if ((this.errorCount > 0) && (this.loginType == LoginType.TokenLogin) && (AppState.userInfo == null)) {}

        }

    }

    /**
     * Dispatches on the reply type: LoginResult answers step 1 and UserData answers step 2. Any
     * non-null reply resets retryIndex to 0, so a later failure starts the server walk again from
     * the front.
     */
    @Override
    public void onResponse(Object response) {
        if (!this.cancelled) {
            if (response == null) {
                Log.e(this.tag, "object returned by onHttpFinish() is null");
            } else {
                retryIndex = 0;
                if ((response instanceof LoginResult)) {
                    LoginResult baseResult = (LoginResult) response;
                    String statusCode = baseResult.getStatusCode();
                    baseResult.loginSuccess = rememberPassword;
                    // Status "000000" takes the accepted path; a null, empty or any other code is
                    // handled as a rejection.
                    if ((statusCode != null) && (!TextUtils.isEmpty(statusCode)) && (statusCode.equals("000000"))) {

                        // An accepted status without an auth value only shows the server message.
                        // Nothing is stored, no listener event is sent and loginType stays set.
                        if (TextUtils.isEmpty(baseResult.getAuth()))
                        {
                            Log.e(this.tag, "login = " + baseResult.getMessage());
                            CustomToast.createLotteryToast(this.context, baseResult.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            CustomToast.createLotteryToast(this.context, this.context.getString(R.string.login_success_notice), Toast.LENGTH_SHORT).show();

                            AppState.userInfo = baseResult;

                            this.loginSucceeded = true;
                            String acc = AppSettings.getAccount();
                            boolean userLogOut = AppSettings.isUserLogout();
                            // The condition reduces to userLogOut alone, because its last term
                            // must hold for it to pass, so the logout flag is cleared whenever it
                            // was set.
                            if (((acc == null) || (this.username == null) || (!acc.equals(this.username)) || (userLogOut)) && (userLogOut)) {
                                AppSettings.setUserLogout(false);
                            }
                            // The token settings are written only when both tokenKey and
                            // AppState.subscriberId are non-empty.
                            if ((this.loginType == LoginType.TokenLogin) && (this.tokenKey != null) && (!TextUtils.isEmpty(this.tokenKey)) && (AppState.subscriberId != null) && (!TextUtils.isEmpty(AppState.subscriberId))) {
                                AppSettings.setTokenTimeStep(this.tokenKey);
                                AppSettings.setCodeLoginTime("");
                                AppSettings.setImsi(AppState.subscriberId);
                                AppSettings.setCodeLogin(false);
                            } else if (this.loginType == LoginType.NormalLogin) {
                                // store the credentials encrypted only if both round-trip through the cipher
                                String storedName = "";
                                String storedPwd = "";
                                // Each value is encrypted and then decrypted with
                                // KeyHolder.secretKey, and it is kept only if it decrypts back to
                                // the input. The password is tried only after the username passes,
                                // and any exception leaves both stored values empty.
                                try {
                                    String encryptedUsername = AesUtil.encrypt(KeyHolder.secretKey, this.username);
                                    String decryptedUsername = AesUtil.decrypt(KeyHolder.secretKey, encryptedUsername);
                                    if (decryptedUsername.equals(this.username)){
                                        if(this.password.equals("a123456")){
                                            Toast.makeText(context,"您的登录密码,还是初始密码,建议到个人中心设置界面修改登录密码",Toast.LENGTH_LONG).show();
                                        }
                                        String encryptedPassword = AesUtil.encrypt(KeyHolder.secretKey, this.password);
                                        String decryptedPassword = AesUtil.decrypt(KeyHolder.secretKey, encryptedPassword);
                                        if (decryptedPassword.equals(this.password)) {
                                            storedName = encryptedUsername;
                                            storedPwd = encryptedPassword;
                                        }
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                // If either value is empty, the plain username is saved with an
                                // empty password and passwordSaved false; otherwise the encrypted
                                // pair is saved with passwordSaved true. Both branches clear the
                                // token time step and the code-login settings.
                                if (("".equals(storedName)) || ("".equals(storedPwd))) {
                                    AppSettings.setAccount(this.username);
                                    AppSettings.setPassword("");
                                    AppSettings.setPasswordSaved(false);

                                    AppSettings.setTokenTimeStep("");
                                    AppSettings.setCodeLoginTime("");
                                    AppSettings.setCodeLogin(false);


                                } else {
                                    AppSettings.setAccount(storedName);
                                    AppSettings.setPassword(storedPwd);
                                    AppSettings.setPasswordSaved(true);

                                    AppSettings.setTokenTimeStep("");
                                    AppSettings.setCodeLoginTime("");
                                    AppSettings.setCodeLogin(false);
                                }
                            }
                            this.request.initUserData(AppConfig.getLotteryIds(), this);
                            CustomToast.createLotteryToast(this.context, this.context.getString(R.string.global_loading_init_loading), Toast.LENGTH_SHORT).show();
                            // From here on, onErrorResponse reports failures with the fixed
                            // message instead of trying other servers.
                            loginStep = 2;
                            if (this.callback != null) {
                                baseResult.needsVerify = false;
                                this.callback.onLoginEvent(LoginEvent.LoginFinish, baseResult);
                            } else if ((this.errorCount > 0) && (this.loginType == LoginType.TokenLogin) && (AppState.userInfo == null)) {
                                return;
                            }
                            // loginType returns to Unknown while step 2 is still pending. A
                            // cancel() made now skips the request cancellation but still sets
                            // cancelled, so the UserData reply is ignored.
                            this.loginType = LoginType.UnknownLoginType;
                        }
                    } else {
                        // Rejection path: the listener gets the server message and is then
                        // cleared. The errorCount toasts below therefore appear only when a
                        // listener was set.
                        if (this.callback != null) {
                            this.callback.onLoginEvent(LoginEvent.LoginFail, baseResult.getMessage());
                            this.callback = null;
                            if (!TextUtils.isEmpty(baseResult.getErrorCount())) {
                                // Integer.valueOf throws NumberFormatException for a non-numeric
                                // count. Example: "3" shows the count followed by "次", "5" adds
                                // the password notice, "6" or more shows the contact-service
                                // notice, and 0 or less shows nothing.
                                this.errorCount = Integer.valueOf(baseResult.getErrorCount()).intValue();
                                if (this.errorCount > 0) {
                                    if (this.errorCount < 6) {
                                        if(this.errorCount==5){
                                            CustomToast.createLotteryToast(this.context, this.context.getString(R.string.input_error) + this.errorCount + this.context.getString(R.string.input_pwd_error_notice), Toast.LENGTH_SHORT).show();
                                        }else{
                                            CustomToast.createLotteryToast(this.context, this.context.getString(R.string.input_error) + this.errorCount + "次", Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (this.errorCount >= 6) {
                                        CustomToast.createLotteryToast(this.context, this.context.getString(R.string.contact_customer_service_notice), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else if ((this.errorCount > 0) && (this.loginType == LoginType.TokenLogin) && (AppState.session == null)) {}
                    }


                } else if ((response instanceof UserData)) {
                    // The session is stored before its status is checked, so even a failed reply
                    // replaces the previous session.
                    AppState.session = (UserData) response;
                    if ("000000".equals(AppState.session.getStatusCode())) {
                        if (AppState.session.getLotteryInfoList() == null) {
                            CustomToast.createLotteryToast(this.context, this.context.getString(R.string.login_init_data_error), Toast.LENGTH_SHORT).show();

                        } else {
                            // An existing configItems list is reused: it is cleared and then
                            // refilled from the session's lottery list.
                            if (AppState.configItems == null) {
                                AppState.configItems = new ArrayList<>();
                            } else {
                                AppState.configItems.clear();
                            }
                            AppState.configItems.addAll(AppState.session.getLotteryInfoList());
                            // AppState.userInfo must be non-null here. The nickname is stored through
                            // setCodeLoginTime.
                            AppSettings.setCodeLoginTime(AppState.userInfo.getNickname());
                            if (this.callback != null) {
                                this.callback.onLoginEvent(LoginEvent.InitDataFinish, AppState.session);
                                this.callback = null;
                            } else if ((this.errorCount > 0) && (this.loginType == LoginType.TokenLogin) && (AppState.session == null)) {
                                return;
                            }
                        }
                    } else {
                        // A failed status shows the server message and logs the user out through
                        // AppUtils.
                        CustomToast.createLotteryToast(this.context, AppState.session.getMessage(), Toast.LENGTH_SHORT).show();
                        AppUtils.logout(this.context);
                    }
                    // Runs for every UserData reply: requests under tag are cancelled and request
                    // is dropped, which ends this login.
                    if (this.request != null) {
                        this.request.cancelRequests(this.tag);
                        this.request = null;
                    }
                } else {
                    Log.e(this.tag, "class of object returned by onHttpFinish() is not LoginVO");
                }
            }
        }
    }

    /**
     * Creates the instance lazily without locking. The context from the first call is kept, and
     * later contexts are ignored.
     */
    public static LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context);
        }
        return instance;
    }
    /**
     * Both request branches do the same thing: cancel everything under tag and drop request. The
     * request is cancelled only while loginType is not Unknown, but setting cancelled and clearing
     * rememberPassword happen in every case.
     */
    public void cancel() {
        if (this.loginType != LoginType.UnknownLoginType)
        {
            if (this.loginType == LoginType.TokenLogin)
            {
                if (this.request != null)
                {
                    this.request.cancelRequests(this.tag);
                    this.request = null;
                }
            }
            else if (this.request != null)
            {
                this.request.cancelRequests(this.tag);
                this.request = null;
            }
        }
        this.loginType = LoginType.UnknownLoginType;
        this.cancelled = Boolean.valueOf(true);
        this.rememberPassword = false;
    }

    /**
     * Returns false without contacting the server when either argument is null, when exactly one
     * is empty, or when password encryption fails. It returns true once a request has been issued.
     */
    public boolean login(String username, String password)
    {
        if ((username == null) || (password == null)) {
            return false;
        }
        // name and password must be both empty (token login) or both set
        if (((!TextUtils.isEmpty(username)) && (TextUtils.isEmpty(password))) || ((TextUtils.isEmpty(username)) && (!TextUtils.isEmpty(password)))) {
            return false;
        }
        // Cancelling a running attempt also sets cancelled, and this method clears it again at its
        // end.
        if (this.loginType != LoginType.UnknownLoginType) {
            cancel();
        }
        // Tagged with tag so that cancel() and the UserData handler can stop this attempt's
        // requests by tag.
        this.request = new HttpApi(this.tag);
        if ((TextUtils.isEmpty(username)) && (TextUtils.isEmpty(password))) {
            this.loginType = LoginType.TokenLogin;
            this.request.checkSession(AppSettings.getToken(), this);
        } else {
            this.loginType = LoginType.NormalLogin;
            this.username = username;
            this.password = password;
            String encryptedPassword;
            try {
                // Only the server request gets the encrypted password. The plain one stays in
                // this.password for server retries and for saving after success.
                encryptedPassword = AppUtils.encryptText(this.context,password);
            }catch (Exception ex){
                ex.printStackTrace();
                CustomToast.createLotteryToast(this.context, this.context.getString(R.string.input_aes_pw_notice), Toast.LENGTH_SHORT).show();
                return false;
            }
            this.request.login(username, encryptedPassword, this);

        }


        // Reset on every issued attempt, including retries started by onErrorResponse.
        this.loginStep = 1;
        this.cancelled = Boolean.valueOf(false);

        return true;
    }

    /**
     * Cancels any running attempt before swapping listeners, so setting a listener also aborts an
     * in-flight login.
     */
    public void setLoginCallback(LoginEventListener callback) {
        cancel();
        this.callback = callback;
    }


}
