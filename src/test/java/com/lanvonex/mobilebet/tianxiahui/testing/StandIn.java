package com.lanvonex.mobilebet.tianxiahui.testing;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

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

    /** Back to the start accounts, no bets or sessions, and the start version. */
    public static void reset() {
        StandInServer s = start();
        s.state().reset();
        s.setLatestVersion(VERSION);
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
}
