package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserData;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo2;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginManager;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.server.State;

/** Recharge and withdraw tests: log in through the stand-in as LoginManager does, then drive the screens. */
public final class MoneyTestSupport {
    private MoneyTestSupport() {
    }

    public static State state() {
        return StandIn.start().state();
    }

    static Object call(Consumer<RequestCallback> request) {
        AtomicReference<Object> reply = new AtomicReference<>();
        request.accept(new RequestCallback() {
            @Override
            public void onResponse(Object response) {
                reply.set(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                reply.set(error);
            }
        });
        StandIn.waitFor(() -> reply.get() != null);
        return reply.get();
    }

    /** The login replies LoginManager keeps, and the withdraw limits the user centre loads (AppState.agentInfo). */
    public static void login(String user, String password) {
        StandIn.reset();
        Application app = RuntimeEnvironment.getApplication();
        AppState.userInfo = (LoginResult) call(cb -> new HttpApi().login(user, AppUtils.encryptText(app, password), cb));
        LoginManager.loginSucceeded = true;
        AppSettings.setUserLogout(false);
        AppSettings.setAccount(user);
        AppSettings.setPassword(password);
        AppSettings.setToken(AppState.userInfo.getAuth());
        AppState.session = (UserData) call(cb -> new HttpApi().initUserData(AppConfig.getLotteryIds(), cb));
        AppState.agentInfo = (WithdrawInfo2) call(cb -> new HttpApi().checkWithdrawLimit(cb));
    }

    /**
     * Opens a screen. Its window is shown before onResume so that, as on a device, it is drawn
     * before the stand-in's first reply (which Robolectric would otherwise deliver first).
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible().resume().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    /** The main screen with its user centre tab chosen, where 充值 and 取款 are. */
    public static Activity userCentre() {
        Activity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.bottom_my_centre_tv));
        return main;
    }

    /** Clicks as a user does after the app's 800 ms click guard (on the wall clock) has passed, and lets the screen settle. */
    public static void click(View view) {
        MobileBetApplication.setLastActiveTime(0);
        view.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits until a dialog of the given class is the latest one shown. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        StandIn.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }
}
