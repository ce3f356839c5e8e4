package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.DatePickerFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginManager;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.Lotteries;
import standin.server.State;

/** Logs in through the app's LoginManager, opens MainActivity and its 4th tab, the user centre. */
@RunWith(RobolectricTestRunner.class)
public abstract class CentreTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    State state;
    MainActivity main;
    Set<Object> earlier;

    @Before
    public void resetState() {
        StandIn.reset();
        state = StandIn.start().state();
        RequestQueueHolder.init(app);
        AppState.userInfo = null;
        AppState.session = null;
        AppState.agentInfo = null;
        AppState.isOffline = false;
        AppConfig.setLastRate(-1);
        AppSettings.setUserLogout(false);
        MobileBetApplication.setLastActiveTime(0);
        synchronized (inFlight()) {
            earlier = new HashSet<>(inFlight());
        }
    }

    /** AppSettings keeps the first test's preferences: the login LoginManager saved must not outlive the test. */
    @After
    public void forgetLogin() {
        AppSettings.setPasswordSaved(false);
    }

    void openCentre(String user, String password) {
        LoginManager login = LoginManager.getInstance(app);
        login.setLoginCallback(null);
        login.login(user, password);
        StandIn.waitFor(AppUtils::isSessionValid);
        // The stand-in answers under its state's lock: holding it lets the screen come up before
        // the first replies arrive, as over a real network.
        synchronized (state) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.findViewById(R.id.bottom_my_centre_tv).performClick();
        idle();
    }

    /** Buys one 五星直选 ticket (4 元) on the open cqssc period, as the cart would. */
    void bet() {
        String expect = Lotteries.periodAt(Lotteries.ALL.get("cqssc"), state.now()).expect;
        String order = "{\"items\":{\"1\":{\"rulecode\":\"wxzhixfs\",\"total\":\"4.0000\",\"itemcount\":\"2\",\"times\":\"1\","
                + "\"yjf\":\"元\",\"repoint\":\"0.0\",\"mode\":\"1800\",\"balls\":{\"w\":[\"1\"],\"q\":[\"2\"],\"b\":[\"3\"],"
                + "\"s\":[\"4\"],\"g\":[\"5\",\"6\"]},\"bigCodes\":\"1,2,3,4,56\"}},\"total\":\"4\",\"itemcount\":\"2\","
                + "\"ordercount\":\"1\",\"lottery\":\"cqssc\",\"currExpect\":\"" + expect + "\"}";
        AtomicReference<Object> reply = new AtomicReference<>();
        new HttpApi().buyBets(order, new RequestCallback() {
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
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    <T extends Fragment> T shown(Class<T> type) {
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Taps the n-th entry of the centre's order-report list and returns the report screen. */
    <T extends Fragment> T openReport(int entry, Class<T> type) {
        ListView list = shown(OrderReportFragment.class).getListView();
        list.performItemClick(list.getChildAt(entry), entry, entry);
        return shown(type);
    }

    /** Answers the date picker a date field opens, as the user picking that day. */
    void pickDate(View field, LocalDate day) {
        settle();
        field.performClick();
        idle();
        DatePickerFragment picker = (DatePickerFragment) main.getFragmentManager().findFragmentByTag("datePicker");
        picker.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.dismiss();
    }

    /**
     * Idles until every request this test sent is answered, as it is by the time a user acts
     * again: the screens show whichever reply comes last.
     */
    void settle() {
        idle();
        StandIn.waitFor(() -> {
            synchronized (inFlight()) {
                return earlier.containsAll(inFlight());
            }
        });
    }

    /** Volley's requests not yet answered (earlier tests may leave some whose answer never came). */
    static Set<?> inFlight() {
        try {
            Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
            f.setAccessible(true);
            return (Set<?>) f.get(RequestQueueHolder.getRequestQueue());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    void waitForList(android.support.v7.widget.RecyclerView list, int rows) {
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a showing dialog of the type (a reply opens it) and returns it. */
    static <T extends Dialog> T dialog(Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        StandIn.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) found.set(type.cast(d));
            }
            return found.get() != null;
        });
        return found.get();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    static LocalDate today() {
        return LocalDate.now();
    }
}
