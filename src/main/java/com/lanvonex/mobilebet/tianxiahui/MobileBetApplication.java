/*
 * Runs startup setup and then acts as a process-wide singleton through getInstance. onCreate
 * stores the instance, installs a shared DES key and initializes the request and screen helpers.
 * Later methods read AppState for configuration lookups and device identifiers, lazily build an
 * analytics tracker, and keep a list of registered activities so that logout can finish them all.
 */
package com.lanvonex.mobilebet.tianxiahui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryInfo2;
import com.lanvonex.mobilebet.tianxiahui.util.DesUtil;
import com.lanvonex.mobilebet.tianxiahui.util.KeyHolder;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;
import com.lanvonex.mobilebet.tianxiahui.util.ScreenMetrics;
import com.lanvonex.mobilebet.tianxiahui.util.SubscriberIdUtil;

import java.util.LinkedList;
import java.util.List;

public class MobileBetApplication extends Application {

    private static long lastActiveTime;

    private Tracker tracker;
    public static long defaultDelay = 800;
    private static MobileBetApplication instance = null;


    private List<Activity> activities = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Decodes a Base64 constant, and the chained assignment gives KeyHolder.secretKey and
        // DesUtil.defaultKey the same string.
        String deskey = new String(Base64.decode("amUCZ4oHqYTPSKlVdMtuA0JQ".getBytes(), Base64.DEFAULT));
        KeyHolder.secretKey = DesUtil.defaultKey = deskey;

        RequestQueueHolder.init(this.getApplicationContext());

        ScreenMetrics.loadDisplayMetrics(this.getApplicationContext());

    }

    /**
     * Synchronized, so concurrent first calls still create only one tracker; later calls return
     * the cached one.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setDryRun(false);
            tracker = analytics.newTracker(R.xml.global_tracker);
            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);

        }
        return tracker;
    }

    public synchronized static MobileBetApplication getInstance()
    {
        return instance;
    }

    public static long getLastActiveTime() {
        return lastActiveTime;
    }

    public static void setLastActiveTime(long lastActiveTime) {
        MobileBetApplication.lastActiveTime = lastActiveTime;
    }


    /**
     * Returns a value only when a login result and a config list exist and the status code is
     * "000000"; it then scans for the first item whose short name equals key and returns its
     * current full expect value, otherwise null.
     */
    public String getConfigValue(String key) {
        if (AppState.userInfo != null) {
            if (AppState.configItems != null) {
                if (AppState.userInfo.getStatusCode().equals("000000")) {
                    for (LotteryInfo2 item: AppState.configItems) {
                        if (item.getShortName().equals(key)) {
                            return item.getCurrFullExpect();
                        }
                    }
                }
            }
        }
            return null;
    }

    /**
     * Same lookup as getConfigValue, but returns the item's remain time and falls back to "0000"
     * instead of null.
     */
    public String getConfigCode(String key) {
        if (AppState.userInfo != null) {
            if (AppState.configItems != null) {
                if (AppState.userInfo.getStatusCode().equals("000000")) {
                    for (LotteryInfo2 item: AppState.configItems) {
                        if (item.getShortName().equals(key)) {
                            return item.getRemainTime();
                        }
                    }
                }
            }
        }
        return "0000";

    }

    public void initDeviceInfo() {
        // Reads through the singleton, so onCreate must already have run.
        TelephonyManager tm = (TelephonyManager) MobileBetApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        AppState.deviceId = tm.getDeviceId();
        AppState.subscriberId = tm.getSubscriberId();
        AppState.deviceModel = Build.MODEL;

        // If failed to obtain subscriber id, try obtaining it another way.
        if (TextUtils.isEmpty(AppState.subscriberId)) {
            AppState.subscriberId = SubscriberIdUtil.getSubscriberId(MobileBetApplication.getInstance());
        }

    }

    public void registerActivity(Activity activity) {
        activities.add(activity);
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }
    public void finishAllActivities() {
        // Finishes the registered activities in registration order; an activity stays in the list
        // until unregisterActivity removes it.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void onLogout() {
        finishAllActivities();
    }
}
