package com.lanvonex.mobilebet.tianxiahui.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.BuyCart;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryConfigStore;
import com.lanvonex.mobilebet.tianxiahui.controller.UcNoticeManager;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.homeFragment.HomeFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginManager;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of every test. Each starts as a freshly installed app on an online device, against a stand-in at
 * its start state: the static state the app keeps for its process (which in one JVM outlives the test
 * that set it) is put back here, in one place, so no test depends on the tests before it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final String SERVER_URL = AppConstants.serverUrl, SERVICE_URL = AppConstants.customerServiceUrl;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() throws ReflectiveOperationException {
        // Requests of earlier tests: their replies must not reach this one.
        RequestQueueHolder.getRequestQueue().cancelAll((RequestQueue.RequestFilter) request -> true);
        StandIn.reset();
        // AppSettings keeps the Application it first met, and with it that test's preferences.
        set(AppSettings.class, "app", app);
        for (Class<?> singleton : new Class<?>[]{LoginManager.class, LotteryConfigStore.class, BuyCart.class,
                UcNoticeManager.class, LotteryBetController.class}) {
            set(singleton, "instance", null);
        }
        set(HomeFragment.class, "loginAttempts", 0);
        LoginManager.loginSucceeded = false;
        AppState.userInfo = null;
        AppState.session = null;
        AppState.configItems = null;
        AppState.lotteryInfo = null;
        AppState.agentInfo = null;
        AppState.extraInfo = null;
        AppState.isOffline = false;
        AppState.loggedOut = false;
        AppConfig.playTypeMode = 100;
        AppConfig.setLastRate(-1);
        AppConfig.buyCartItems.clear();
        AppConstants.serverList.clear();
        AppConstants.serverUrl = SERVER_URL;
        AppConstants.customerServiceUrl = SERVICE_URL;
        MobileBetApplication.setLastActiveTime(0);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Opens a screen. The stand-in answers under its state's lock: holding it lets the screen come up
     * before the first replies arrive, as over a real network (Robolectric would otherwise deliver them
     * between the lifecycle steps, to views not yet shown).
     */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        synchronized (StandIn.state()) {
            return Robolectric.buildActivity(type, intent).setup().get();
        }
    }

    /** Logs in (StandIn.login) and opens the main screen. */
    protected MainActivity main(String user, String password) {
        StandIn.login(user, password);
        return open(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** The main screen on its 4th tab, the user centre, once the centre's requests are answered. */
    protected MainActivity centre(String user, String password) {
        MainActivity main = main(user, password);
        click(main.findViewById(R.id.bottom_my_centre_tv));
        settle();
        return main;
    }

    /** Clicks as a user does after the app's 800 ms click guard (on the wall clock) has passed. */
    protected static void click(View view) {
        MobileBetApplication.setLastActiveTime(0);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The latest toast's text ("" if none): the app's own toast layout or a plain one. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_message);
        return custom == null ? ShadowToast.getTextOfLatestToast() : custom.getText().toString();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a showing dialog of the type (a reply opens it) and returns it. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        StandIn.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) found.set(type.cast(d));
            }
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * Idles until every request sent is answered, as it is by the time a user acts again: screens show
     * whichever reply comes last.
     */
    protected static void settle() {
        idle();
        StandIn.waitFor(() -> {
            synchronized (inFlight()) {
                return inFlight().stream().allMatch(Request::isCanceled);
            }
        });
    }

    /** Volley's requests not yet answered (those of earlier tests are cancelled, and some never finish). */
    private static Set<Request<?>> inFlight() {
        try {
            Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            Set<Request<?>> requests = (Set<Request<?>>) f.get(RequestQueueHolder.getRequestQueue());
            return requests;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
