package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.app.Activity;
import android.app.Application;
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
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.server.State;

/** Logs in through the stand-in as the login screen does, then opens settings screens. */
public final class SettingsTestSupport {
    private SettingsTestSupport() {
    }

    public static State state() {
        return StandIn.start().state();
    }

    public static Object call(Consumer<RequestCallback> request) {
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

    /** The login requests LoginManager sends, and what it and LoginActivity keep. */
    public static void login(String user, String password) {
        StandIn.reset();
        Application app = RuntimeEnvironment.getApplication();
        AppState.extraInfo = AppUtils.getVersionName(app);
        AppState.userInfo = (LoginResult) call(cb -> new HttpApi().login(user, AppUtils.encryptText(app, password), cb));
        AppSettings.setUserLogout(false);
        AppSettings.setAccount(user);
        AppSettings.setPassword(password);
        AppSettings.setToken(AppState.userInfo.getAuth());
        AppState.session = (UserData) call(cb -> new HttpApi().initUserData(AppConfig.getLotteryIds(), cb));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The window is shown before onResume so that a page's first reply (the stand-in answers at
        // once) finds its views attached, as a device's first frame comes before a network reply.
        T activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible().resume().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    public static UCSettingFragmentSubActivity subPage(int key) {
        return open(UCSettingFragmentSubActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UCSettingFragmentSubActivity.class).putExtra(AppState.userSettingKey, key));
    }

    /** Clicks as a user does after the app's 800 ms click guard has passed. */
    public static void click(Activity activity, int id) {
        MobileBetApplication.setLastActiveTime(0);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return String.valueOf(ShadowToast.getTextOfLatestToast());
        return ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
