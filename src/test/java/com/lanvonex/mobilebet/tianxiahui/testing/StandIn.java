package com.lanvonex.mobilebet.tianxiahui.testing;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginManager;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.server.Lotteries;
import standin.server.StandInServer;
import standin.server.State;

/**
 * Starts the server stand-in (stubs/server) on loopback and makes it the JVM's HTTP proxy, so the
 * app's fixed hosts reach it unchanged. Start accounts and passwords: standin.server.State.
 */
public final class StandIn {
    /** The version the update check offers: the manifest's versionName, so the app is up to date. */
    public static final String VERSION = "1.0";
    private static StandInServer server;

    private StandIn() {
    }

    /** Starts the stand-in once (per class loader) and points http.proxyHost/Port at it on every call. */
    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = new StandInServer(0, VERSION).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public static State state() {
        return start().state();
    }

    /**
     * Back to the start accounts, no bets or sessions, and the start version; the clock is set back to the
     * opening of the current ten-minute period, so no draw closes the open periods under a test that does
     * not move the clock on itself.
     */
    public static void reset() {
        StandInServer s = start();
        s.state().reset();
        s.setLatestVersion(VERSION);
        long now = s.state().now();
        s.state().advance(-(now - Lotteries.periodAt(Lotteries.ALL.get("cqssc"), now).start) / 1000);
    }

    /** Runs the main looper (where Volley delivers replies) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply from the stand-in within 10 s");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Sends one HttpApi request and returns its reply (or the VolleyError). */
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
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    /**
     * Logs in as the login screen does: the version it sets at start, then LoginManager's login and user
     * data, which fill AppState and save the account and password.
     */
    public static void login(String user, String password) {
        AppState.extraInfo = AppUtils.getVersionName(MobileBetApplication.getInstance());
        AppState.userInfo = null; // a session from before is not this one
        LoginManager.getInstance(MobileBetApplication.getInstance()).login(user, password);
        waitFor(AppUtils::isSessionValid);
    }

    /**
     * Buys one item on cqssc's open period as the cart sends it: count bets of 2 元 at mode 1800, the
     * picked digits of each place (万 千 百 十 个) in places, e.g. buy("wxzhixfs", 2, "1", "2", "3", "4", "56").
     */
    public static Object buy(String rule, int count, String... places) {
        StringBuilder balls = new StringBuilder();
        for (int i = 0; i < places.length; i++) {
            balls.append(i == 0 ? "" : ",").append('"').append("wqbsg".charAt(i)).append("\":[");
            for (int d = 0; d < places[i].length(); d++) balls.append(d == 0 ? "\"" : ",\"").append(places[i].charAt(d)).append('"');
            balls.append(']');
        }
        String expect = Lotteries.periodAt(Lotteries.ALL.get("cqssc"), state().now()).expect;
        String order = "{\"items\":{\"1\":{\"rulecode\":\"" + rule + "\",\"total\":\"" + 2 * count + "\",\"itemcount\":\"" + count
                + "\",\"times\":\"1\",\"yjf\":\"元\",\"repoint\":\"0.0\",\"mode\":\"1800\",\"balls\":{" + balls + "},\"bigCodes\":\""
                + String.join(",", places) + "\"}},\"total\":\"" + 2 * count + "\",\"itemcount\":\"" + count
                + "\",\"ordercount\":\"1\",\"lottery\":\"cqssc\",\"currExpect\":\"" + expect + "\"}";
        return call(cb -> new HttpApi().buyBets(order, cb));
    }

    /** A bet of 20 元 on every digit of the first position, drawn: the stand-in pays 1800 (mode 1800 x 1 x 元). */
    public static void winOnce() {
        buy("dwd", 10, "0123456789", "", "", "", "");
        state().advance(600);
    }
}
