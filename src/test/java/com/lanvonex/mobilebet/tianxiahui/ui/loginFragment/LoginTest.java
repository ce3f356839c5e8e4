/*
 * Drives LoginActivity under Robolectric against a StandInServer started for each test instance.
 * It covers start-up without a network or permissions, login by typing and by saved encrypted
 * credentials, input checks, password reset by phone code, the customer-service page and the
 * update flow. launch grants the permissions and waits until the login fragment reports its server
 * URL ready and its update check done, so later steps run on a settled screen. Assertions read
 * toasts, dialogs, started intents, AppSettings, AppState and the server's state. Update tests set
 * the server's reported version and the external storage state before launching.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage.UserMessageWebViewActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AesUtil;
import com.lanvonex.mobilebet.tianxiahui.util.FileHashUtils;
import com.lanvonex.mobilebet.tianxiahui.util.KeyHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;
import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {
    /**
     * The three runtime permissions that launch grants; the offline test passes the same three
     * back as denied.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
    /**
     * A field initializer, so each new test instance JUnit creates starts its own server.
     */
    private final StandInServer server = StandIn.start();

    /** Starts the launcher with its permissions granted and waits for the server list and the update check. */
    private LoginActivity launch() {
        // Granted before the activity is built, so the screen starts with them held.
        shadowOf(app).grantPermissions(PERMISSIONS);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginNormalFragment login = (LoginNormalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        StandIn.waitFor(() -> login.urlReady && login.updateChecked);
        return activity;
    }

    @Test
    public void launchOfflineWarnsAndARefusedPermissionGetsItsExplanation() {
        // A null active network makes the app see itself offline at start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(string(R.string.network_error_content), toast());

        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // Answers the screen's own request with -1 (PERMISSION_DENIED) for all three, which brings
        // a rationale dialog mentioning storage. Its negative button then leads to a toast and a
        // finishing activity.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, PERMISSIONS, new int[]{-1, -1, -1});
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rationale.findViewById(android.R.id.message)).getText().toString().contains("存储空间"));
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("权限不足，请稍后重试", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginWithAccountAndPasswordOpensTheMainScreen() {
        LoginActivity activity = launch();
        // The server list's entry becomes both the active URL and the first saved host.
        assertEquals(StandInServer.BASE, AppConstants.serverUrl);
        assertEquals(StandInServer.BASE, AppSettings.loadRemoteHosts().get(0));
        // The customer-service URL arrives later than the server list, so it is polled.
        StandIn.waitFor(() -> AppConstants.customerServiceUrl.startsWith(StandInServer.BASE));

        type(activity, R.id.account_edit, State.PLAYER);
        type(activity, R.id.password_edit, State.PLAYER_PASSWORD);
        click(activity, R.id.btn_login);
        // loading_data_change turning visible marks a finished login; by then the credentials and
        // token have been saved.
        StandIn.waitFor(() -> activity.findViewById(R.id.loading_data_change).getVisibility() == View.VISIBLE);
        assertTrue(AppSettings.isPasswordSaved());
        assertEquals(State.PLAYER, AppSettings.getAccount());
        assertEquals(State.PLAYER_PASSWORD, AppSettings.getPassword());
        assertEquals(AppState.userInfo.getAuth(), AppSettings.getToken());
        assertEquals(State.PLAYER, AppState.session.getUserInfo().getLoginName());

        // Six seconds of main-looper time let the delayed start of MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_fragment").isVisible());
        assertTrue(main.findViewById(R.id.bottom_home_tv).isShown());
        assertTrue(main.findViewById(R.id.bottom_my_centre_tv).isShown());
    }

    @Test
    public void savedAccountLogsInByItselfOnTheNextStartTryingTheNextServer() throws Exception {
        // A host listed before BASE; the last assertion shows start-up ends up using BASE.
        String gone = "http://" + StandInServer.HOST + "/retired-app/";
        AppSettings.saveRemoteHosts(new ArrayList<>(Arrays.asList(gone, StandInServer.BASE)));
        // Credentials are saved encrypted under KeyHolder.secretKey. launch then shows the
        // decrypted account, and login happens with no click.
        AppSettings.setAccount(AesUtil.encrypt(KeyHolder.secretKey, State.AGENT));
        AppSettings.setPassword(AesUtil.encrypt(KeyHolder.secretKey, State.AGENT_PASSWORD));
        AppSettings.setPasswordSaved(true);
        LoginActivity activity = launch();
        assertEquals(State.AGENT, ((EditText) activity.findViewById(R.id.account_edit)).getText().toString());
        StandIn.waitFor(() -> activity.findViewById(R.id.loading_data_change).getVisibility() == View.VISIBLE);
        assertEquals(State.AGENT, AppState.session.getUserInfo().getLoginName());
        assertEquals(StandInServer.BASE, AppConstants.serverUrl);
    }

    @Test
    public void emptyFieldsShortAndWrongPasswordsAreRefused() {
        LoginActivity activity = launch();
        // Checks run in order: empty fields, then a five-character password below the six minimum,
        // then a server rejection. The rejection shows the server's message, counts the failure as
        // 1次 and leaves no user info.
        click(activity, R.id.btn_login);
        assertEquals(string(R.string.input_empty_notice), toast());

        type(activity, R.id.account_edit, State.PLAYER);
        type(activity, R.id.password_edit, "12345");
        click(activity, R.id.btn_login);
        assertEquals(string(R.string.input_pwd_length_less_than_6), toast());

        type(activity, R.id.password_edit, "wrong-password");
        click(activity, R.id.btn_login);
        StandIn.waitFor(() -> activity.findViewById(R.id.rl_error_note).getVisibility() == View.VISIBLE);
        assertEquals("用户名或密码错误", ((TextView) activity.findViewById(R.id.tv_error_content)).getText().toString());
        assertEquals(string(R.string.input_error) + "1次", toast());
        assertNull(AppState.userInfo);
    }

    @Test
    public void forgottenPasswordIsResetWithAPhoneCode() {
        LoginActivity activity = launch();
        type(activity, R.id.account_edit, State.PLAYER);
        click(activity, R.id.tv_fergetpwd);
        // The account typed on the login page carries over to the reset form.
        assertEquals(State.PLAYER, ((EditText) activity.findViewById(R.id.user_name_edit)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.rbPhone)).setChecked(true);
        Spinner countries = activity.findViewById(R.id.bind_phone_country_code);
        // The country-code list loads from the server, and the phone number is submitted only once
        // it is filled.
        StandIn.waitFor(() -> countries.getCount() > 0);
        type(activity, R.id.login_forget_bindphone_et, "13800000002");
        click(activity, R.id.submit_btn);
        StandIn.waitFor(() -> activity.findViewById(R.id.send_code_lay).getVisibility() == View.VISIBLE);

        // The code is read from the server state. After submit the reset form goes away, the new
        // password is stored and the login page returns.
        type(activity, R.id.login_forget_send_code_et, server.state().sentCode(State.PLAYER));
        type(activity, R.id.edit_text_new_user_pwd, "reset456");
        type(activity, R.id.edit_text_new_user_repwd, "reset456");
        click(activity, R.id.login_forget_submit_code);
        StandIn.waitFor(() -> activity.findViewById(R.id.user_name_edit) == null);
        assertEquals("reset456", server.state().account(State.PLAYER).password);
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void customerServiceOpensTheChatPage() {
        LoginActivity activity = launch();
        StandIn.waitFor(() -> AppConstants.customerServiceUrl.startsWith(StandInServer.BASE));
        click(activity, R.id.tv_service);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserMessageWebViewActivity.class.getName(), next.getComponent().getClassName());
        UserMessageWebViewActivity chat = Robolectric.buildActivity(UserMessageWebViewActivity.class, next).setup().get();
        // The chat activity loads exactly the customer-service URL.
        assertEquals(AppConstants.customerServiceUrl, shadowOf((WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void newerVersionIsDownloadedCheckedAndHandedToTheInstaller() {
        // A newer version makes launch show the update dialog, and mounted storage lets the
        // download be written.
        server.setLatestVersion("1.1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginActivity activity = launch();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(((TextView) update.findViewById(R.id.version_update_dialog_msg2)).getText().toString().contains("1.1"));
        update.findViewById(R.id.version_update_dialog_button_ok).performClick();

        // The download lands in external storage under a version-named file. The installer intent
        // points at that file, and its MD5 must match the one the update info announced.
        File apk = new File(Environment.getExternalStorageDirectory(), "tianxiahui-1.1.apk");
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(apk.getAbsolutePath(), installer.getData().getPath());
        LoginNormalFragment login = (LoginNormalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(login.updateInfo.getApkMd5(), FileHashUtils.getMd5(apk));
    }

    /** A download that cannot be written (a folder holds its name), then one whose storage goes away, fails and installs nothing. */
    @Test
    public void aDownloadThatIsNotSavedIsReportedAndNotInstalled() {
        server.setLatestVersion("1.1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A directory at the apk's path keeps the file from being written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "tianxiahui-1.1.apk").mkdirs());
        for (int round = 0; round < 2; round++) {
            LoginActivity activity = launch();
            List<Runnable> downloads = new ArrayList<>();
            // Collecting the download task instead of running it lets round 1 remove the storage
            // between the click and the download; the task then runs on its own thread.
            ShadowPausedAsyncTask.overrideExecutor(downloads::add);
            ShadowDialog.getLatestDialog().findViewById(R.id.version_update_dialog_button_ok).performClick();
            if (round == 1) ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
            // Toasts are cleared so the count covers only this download.
            ShadowToast.reset();
            new Thread(downloads.get(0)).start();
            StandIn.waitFor(() -> toast().equals("连接错误！请稍后再试！"));
            // the second time the missing storage's notice comes first
            assertEquals(round + 1, ShadowToast.shownToastCount());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Restores the real executor before the next round or test.
            ShadowPausedAsyncTask.reset();
        }
    }

    /** Cancelling the loading dialog leaves the screen usable: the code list is fetched again and submit works again. */
    @Test
    public void cancelledResetRequestsLeaveTheScreenUsable() {
        LoginActivity activity = launch();
        type(activity, R.id.account_edit, State.PLAYER);
        click(activity, R.id.tv_fergetpwd);
        ForgetFragment forget = (ForgetFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Clicking the loading dialog's dismiss view cancels whatever request it covers.
        Runnable cancelLoading = () -> click(forget.progressDialog.getDialog().findViewById(R.id.loading_dismiss));
        // While the test holds the server state's monitor, any server code that locks the same
        // object waits, so requests started inside the block can still be running when they are
        // cancelled.
        synchronized (server.state()) {
            ((RadioButton) activity.findViewById(R.id.rbPhone)).setChecked(true);
            // Checking phone starts the country-code fetch. It is cancelled, then started again by
            // switching to email and back, and cancelled again.
            idle();
            cancelLoading.run();
            ((RadioButton) activity.findViewById(R.id.rbEmail)).setChecked(true);
            ((RadioButton) activity.findViewById(R.id.rbPhone)).setChecked(true);
            idle();
            cancelLoading.run();
            ((RadioButton) activity.findViewById(R.id.rbEmail)).setChecked(true);
            type(activity, R.id.login_forget_bindemail_et, "player01@example.org");
            click(activity, R.id.submit_btn);
            // Submit disables the button while its request runs, and cancelling must enable it
            // again.
            assertFalse(forget.submitBtn.isEnabled());
            cancelLoading.run();
            assertTrue(forget.submitBtn.isEnabled());
        }
        // Once the lock is released the list still fills, so the cancelled fetches did not block
        // later ones.
        Spinner countries = activity.findViewById(R.id.bind_phone_country_code);
        StandIn.waitFor(() -> countries.getCount() > 0);
    }

    @Test
    public void refusingAForcedUpdateLeavesTheApp() {
        // Version 2.0 gives a forced update, whose cancel button exits the process.
        server.setLatestVersion("2.0");
        LoginActivity activity = launch();
        View later = ShadowDialog.getLatestDialog().findViewById(R.id.version_update_dialog_button_cancel);
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so only System.exit is stopped. checkExit turns the
        // exit into an exception carrying the status, which keeps the test JVM alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            later.performClick();
            fail("the app stayed");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without it.
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
    }
}
