/*
 * Builds the user-centre settings screen. onCreate inflates the layout, registers with the
 * application, creates the HttpApi and attaches a listener object to each row, switch and button,
 * each holding this activity. onResume re-syncs the switches, the password and binding rows and
 * the "new" badges from AppSettings and the session. The activity is also the RequestCallback for
 * the version-check and share requests those listeners start. Package-visible fields such as
 * updateDialog, exitDialog, loadingDialog, httpApi and the badge views form the state that the
 * listeners read and clear.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.NewLotteryPollService;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ShareInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserInfo;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

public class UserSettingActivity extends VersionAnalyticsActivity implements RequestCallback {

    private TextView updateNicknameView, updateLoginPwdView, updateWithdrawalPwdView,
            bindEmailView, crrVersionView, bindPhoneView, cardManagerView, pwdProtectView, aboutUsView;

    private LinearLayout versionUpdateLayout;

    private RelativeLayout scanQrLayout, shareAppLayout;
    private Button exitButton;
    private Switch soundSwitch, notificationSwitch, quickBetSwitch;

    /**
     * Package-visible so ScanQrClickListener and ShareAppClickListener can hide these badges right
     * after a click.
     */
    TextView scanQrNewView, shareAppNewView;

    /**
     * The current version-update dialog. DownloadUpdateClickListener and
     * UpdateDialogCancelListener dismiss it and set it back to null, and onResponse replaces any
     * old one before showing a new one.
     */
    Dialog updateDialog;

    /**
     * Tag for every request made through httpApi, so LoadingCancelListener and onDestroy can
     * cancel them together.
     */
    static final String TAG = UserSettingActivity.class.getSimpleName();

    /**
     * Only one loading dialog is kept. showLoading replaces it, and any response or error
     * dismisses it.
     */
    protected DialogFragment loadingDialog;

    /**
     * Set by LoadingCancelListener; while it is true, onErrorResponse shows no error toast.
     */
    protected Boolean loadingCancelled = false;

    /**
     * Logout confirmation dialog, set by ExitLoginClickListener and cleared by
     * ExitConfirmListener.
     */
    protected DialogFragment exitDialog;

    /**
     * Shared with the listeners that send requests; it is null after onDestroy.
     */
    protected HttpApi httpApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_centre_setting);
        // Paired with unregisterActivity in onDestroy.
        MobileBetApplication.getInstance().registerActivity(this);

        if (httpApi == null)
            httpApi = new HttpApi(TAG);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(AppUtils.getDrawableSafe(this, R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new UserSettingFinishListener(this));

        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(AppUtils.getStringSafe(this, R.string.my_centre_setting));

        // The switch listeners are attached here, before onResume sets the checked state. Any
        // switch that the first refresh changes therefore runs its listener too.
        initNotificationSwitch();
        initSoundSwitch();
        initQuickBetSwitch();
        // initViews must run before setClickListeners, which uses the views it looks up.
        initViews();
        setClickListeners();
    }

    private void initNotificationSwitch() {
        notificationSwitch = (Switch) findViewById(R.id.notification_on_off);
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
    }

    private void initSoundSwitch() {
        soundSwitch = (Switch) findViewById(R.id.sound_on_off);
        soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
    }

    private void initQuickBetSwitch() {
        quickBetSwitch = (Switch) findViewById(R.id.quick_bet_on_off);
        quickBetSwitch.setOnCheckedChangeListener(new QuickBetSwitchListener(this));
    }

    private void initViews() {
        updateNicknameView = (TextView) findViewById(R.id.update_nickname);
        updateLoginPwdView = (TextView) findViewById(R.id.update_login_pwd);
        updateWithdrawalPwdView = (TextView) findViewById(R.id.update_withdrawal_pwd);
        versionUpdateLayout = (LinearLayout) findViewById(R.id.version_update);
        crrVersionView = (TextView) findViewById(R.id.crr_version);
        cardManagerView = (TextView) findViewById(R.id.card_manager);
        bindEmailView = (TextView) findViewById(R.id.bind_email);
        bindPhoneView = (TextView) findViewById(R.id.bind_phone);
        scanQrLayout = (RelativeLayout) findViewById(R.id.scan_qr_code);
        shareAppLayout = (RelativeLayout) findViewById(R.id.share_app);
        exitButton = (Button) findViewById(R.id.login_exit);
        pwdProtectView = (TextView) findViewById(R.id.pwd_protect);
        aboutUsView = (TextView) findViewById(R.id.about_us);
        scanQrNewView = (TextView) findViewById(R.id.scan_qr_new);
        shareAppNewView = (TextView) findViewById(R.id.share_app_new);
    }

    /**
     * Shows the "new" badge until AppSettings records that the scanner was opened once.
     */
    private void updateScanQrNew() {
        if (AppSettings.isQrCodeClicked())
            scanQrNewView.setVisibility(View.GONE);
        else
            scanQrNewView.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern for the share badge, driven by the flag ShareAppClickListener sets.
     */
    private void updateShareAppNew() {
        if (AppSettings.isShareAppClicked())
            shareAppNewView.setVisibility(View.GONE);
        else
            shareAppNewView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the rows reflect the session each time the screen comes back to
        // the front.
        refreshUserState();
        updateScanQrNew();
        updateShareAppNew();
        super.onResume();

        trackPage("设置界面");
    }

    /**
     * refresh user session state
     */
    private void refreshUserState() {
        // With no valid session nothing is updated, and the switches and rows keep their previous
        // state.
        if (AppUtils.isSessionValid()) {
            boolean isOn = NewLotteryPollService.isAlarmSet(this);
            // setChecked calls NotificationSwitchListener only when the state actually changes,
            // and the listener then writes the same value back.
            notificationSwitch.setChecked(isOn);

            isOn = AppSettings.isSoundOn();
            soundSwitch.setChecked(isOn);

            isOn = AppSettings.isQuickBet();
            quickBetSwitch.setChecked(isOn);

            UserInfo ui = AppState.session.getUserInfo();

            // The row opens the same sub-page either way; only its label switches between the
            // update and add texts.
            if (ui.isTradePasswordSet()) {
                updateWithdrawalPwdView.setText(AppUtils.getStringSafe(this, R.string.my_centre_setting_update_withdrawal_pwd));
            } else {
                updateWithdrawalPwdView.setText(AppUtils.getStringSafe(this, R.string.my_centre_setting_add_withdrawal_pwd));
            }

            // Once certified, the row gets the finished icon in its right-hand drawable slot and
            // is disabled, so BindEmailClickListener stops firing.
            if (ui.isEmailCertified()) {
                Drawable leftDrawable = AppUtils.getDrawableSafe(this, R.drawable.ic_bind_finish);
                // setCompoundDrawables draws nothing without explicit bounds, so they are set from
                // the drawable's minimum size.
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                bindEmailView.setCompoundDrawables(null, null, leftDrawable, null);
                bindEmailView.setEnabled(false);
            }

            if (ui.isPhoneCertified()) {
                Drawable leftDrawable = AppUtils.getDrawableSafe(this, R.drawable.ic_bind_finish);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                bindPhoneView.setCompoundDrawables(null, null, leftDrawable, null);
                bindPhoneView.setEnabled(false);
            }

            // Same treatment for the password-protection row once a security question is set.
            if (ui.isQuestionSet()) {
                Drawable leftDrawable = AppUtils.getDrawableSafe(this, R.drawable.ic_bind_finish);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                pwdProtectView.setCompoundDrawables(null, null, leftDrawable, null);
                pwdProtectView.setEnabled(false);
            }
        }
    }

    /**
     * Sets the click listeners for all items
     */
    private void setClickListeners() {
        updateNicknameView.setOnClickListener(new UpdateNicknameClickListener(this));
        updateLoginPwdView.setOnClickListener(new OpenSubPage1Listener(this));
        updateWithdrawalPwdView.setOnClickListener(new OpenSubPage3Listener(this));
        pwdProtectView.setOnClickListener(new OpenSubPage2Listener(this));
        cardManagerView.setOnClickListener(new OpenSubPage5Listener(this));

        bindEmailView.setOnClickListener(new BindEmailClickListener(this));
        bindPhoneView.setOnClickListener(new BindPhoneClickListener(this));

        scanQrLayout.setOnClickListener(new ScanQrClickListener(this));

        // The same version name that onResponse compares with the server's version.
        String currentVer = AppUtils.getVersionName(this);

        //show version name
        crrVersionView.setText(getString(R.string.my_centre_setting_version_update2) + currentVer);

        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));

        versionUpdateLayout.setOnClickListener(new VersionUpdateClickListener(this));

        aboutUsView.setOnClickListener(new AboutUsOpenListener(this));

        exitButton.setOnClickListener(new ExitLoginClickListener(this));
    }

    /**
     * A previous dialog that is still resumed is dismissed first, so only one dialog is tracked.
     * Each new dialog gets a LoadingCancelListener that cancels the tagged requests.
     */
    final void showLoading(String message) {
        if (loadingDialog != null && loadingDialog.isResumed()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }

        loadingDialog = DialogUtils.createLoadingDialog(this, message, new LoadingCancelListener(this));
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Uses isAdded rather than isResumed, so a dialog that is attached but not resumed is
        // dismissed too.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }

        if (!loadingCancelled) {
            String message = NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance());
            Toast toast = CustomToast.createLotteryToast(MobileBetApplication.getInstance(), message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Called before the type checks, so it sees every response whatever its type.
        AppUtils.handleOtherDeviceLogin(response, this);

        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }

        if (response instanceof UpdateInfo) {
            UpdateInfo updateInfo = (UpdateInfo) response;

            // Only status "000000" takes this branch; any other code shows the server message
            // instead.
            if (updateInfo.getStatusCode().equals("000000")) {
                // Version names are compared only for equality, so any difference from the
                // installed name, not just a newer one, offers the update.
                if (!updateInfo.getVersion().equals(AppUtils.getVersionName(this))) {
                    // An earlier dialog is dismissed so that updateDialog refers to only one.
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }

                    // Both listeners carry this updateInfo, so the download uses its URI and MD5
                    // and the cancel button honours its force flag.
                    updateDialog = DialogUtils.createVersionUpdateDialog(this,
                            AppUtils.getVersionName(this),
                            updateInfo.getVersion(),
                            updateInfo.getReleaseNote(),
                            null,
                            true,
                            null,
                            new DownloadUpdateClickListener(this, updateInfo),
                            new UpdateDialogCancelListener(this, updateInfo));

                    // Skips show while the activity is finishing, because showing a dialog on a
                    // window that is going away can fail.
                    if (!isFinishing())
                        updateDialog.show();

                } else {// already the latest version
                    Toast toast = CustomToast.createLotteryToastById(this, R.string.version_update_check_now, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {// status code is not 000000
                Toast toast = CustomToast.createLotteryToast(getApplicationContext(), updateInfo.getMessage(), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (response instanceof ShareInfo) {
            ShareInfo si = (ShareInfo) response;
            // A share reply with any other status code shows nothing.
            if (si.getStatusCode().equals("000000")) {
                trackEvent("设置界面", "ShareApp", si.getShareUri(), 1L);

                // The share text and the link are joined with one space and passed to
                // AppUtils.shareText.
                AppUtils.shareText(this, si.getShareInfo() + " " + si.getShareUri());
            }
        }
    }

    @Override
    protected void onDestroy() {

        MobileBetApplication.getInstance().unregisterActivity(this);

        // Cancels any request still pending under TAG so no callback reaches this destroyed
        // activity, then drops httpApi. ShareAppClickListener recreates it when it is null.
        if (httpApi != null) {
            httpApi.cancelRequests(UserSettingActivity.TAG);
            httpApi = null;
        }
        super.onDestroy();
    }
}
