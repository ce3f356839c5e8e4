/*
 * Hosts the login flow in one fragment container, switching between a single reused
 * LoginNormalFragment and a fresh ForgetFragment, with currentPage recording which one is shown (0
 * for login, 1 for reset). onCreate checks runtime permissions through BasePermissionActivity, and
 * once they are granted and the app is in front it starts MainActivity and finishes. As the
 * LoginStateListener it receives onCancel and onForgetPassword from its fragments, and the back
 * button acts on currentPage.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.permission.BasePermissionActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.permission.PermissionUtils;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

public class LoginActivity extends BasePermissionActivity implements LoginStateListener {

    private static final String TAG = LoginActivity.class.getSimpleName();
    private HttpApi accountController;
    private FragmentManager fragmentManager = null;
    private VideoView videoView;
    private LoginNormalFragment loginFragment;
    /**
     * Kept from onCreate so checkPermissions can tell a fresh start (null) from a recreation.
     */
    private Bundle savedState = null;
    /**
     * 0 while the login fragment is shown, 1 after onForgetPassword; onCancel and onBackPressed
     * branch on it.
     */
    private int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate so that checkPermissions, called further down, sees it.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        MobileBetApplication.getInstance().registerActivity(this);
        RelativeLayout bgLayout = (RelativeLayout)
                findViewById(R.id.login_activity_bg_layout);
        bgLayout.setVisibility(View.GONE);
        checkPermissions();
        // The manager must exist before onCancel, which begins a transaction on it.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        onCancel();
        if (com.lanvonex.mobilebet.tianxiahui.util.NetworkUtil.getNetworkCode() == 999) {
            CustomToast.createLotteryToast(this,
                    AppUtils.getStringSafe(this,
                            R.string.network_error_content),
                    Toast.LENGTH_SHORT)
                    .show();
            AppState.autoUpdate = true;
        } else {
            AppState.extraInfo = AppUtils.getVersionName(this);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // When a view has focus, a touch that reaches the activity only hides the keyboard and
            // returns that result; super.onTouchEvent is not called then.
            return imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onPermissionsResult(boolean success, boolean shouldShowRationale, String[] permissions) {
        super.onPermissionsResult(success, shouldShowRationale, permissions);
        if (success) {
            enterMain();
        } else {
            if (shouldShowRationale) {//选择拒绝 但是没有选择不在提醒
                loginFragment.cancelUpdate();
                PermissionUtils.showPermissionDialog(this, true, permissions, new PermissionDialogClickListener(this)
                );
            } else {//选择拒绝 且不再提醒
                PermissionUtils.showPermissionDeniedAndExit(this);
            }
        }
    }

    private void enterMain() {
        MobileBetApplication.getInstance().initDeviceInfo();
        // If the app is in the background, MainActivity is not started and this screen stays open.
        if (AppUtils.isAppInForeground(this)) {
            Intent i = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    public void checkPermissions() {
        // Because of the &&, a recreated activity neither requests permissions again nor enters
        // the main screen from here; on a fresh start enterMain runs only when
        // checkAndRequestPermissions returns true.
        if (savedState == null && PermissionUtils.checkAndRequestPermissions(this)) {
            enterMain();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionUtils.hasAllPermissions(this)) {
        }
    }

    @Override
    public void onCancel() {
        if (loginFragment == null) {
            loginFragment = new LoginNormalFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Example: coming back from the reset page, currentPage is 1, so the close transition
        // plays and currentPage then becomes 0.
        if (currentPage == 0) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        transaction.replace(R.id.fragmentContainer, loginFragment).commit();
        currentPage = 0;

    }
    @Override
    public void onForgetPassword(String account) {
        // A new ForgetFragment is made on each call, so none of its fields carry over; the
        // "account" key matches the one ForgetFragment reads in initViews.
        ForgetFragment forgetFragment = new ForgetFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        forgetFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, forgetFragment).commit();
        currentPage = 1;
    }

    @Override
    public void onMessage(String message) {
        CustomToast.createLotteryToast(this,
                getString(R.string.please_call_customer_service), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // On the login page, back finishes the activity and exits the process; on the reset page
        // it returns to login through onCancel.
        if (currentPage == 0) {
            finish();
            System.exit(0);
        } else {
            onCancel();
        }
    }

    @Override
    protected void onDestroy() {
        release();
        MobileBetApplication.getInstance().unregisterActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void release() {
        if (accountController != null) {
            accountController.cancelRequests(TAG);
            accountController = null;
        }
        videoView = null;
        fragmentManager = null;
        savedState = null;
        loginFragment = null;
    }
}
