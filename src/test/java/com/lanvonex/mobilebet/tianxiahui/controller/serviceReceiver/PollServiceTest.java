package com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.widget.Switch;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserData;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserSettingActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.server.Lotteries;
import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PollServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.reset();
        RequestQueueHolder.init(app);
        AppState.userInfo = null;
        AppState.session = null;
        AppState.configItems = null;
        AppState.lotteryInfo = null;
        NewLotteryPollService.setAlarm(app, false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
        // The host registers manifest receivers without their priority: give NotificationReceiver the manifest's -999 (last).
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NotificationReceiver) {
                app.unregisterReceiver(w.broadcastReceiver);
                IntentFilter last = new IntentFilter(w.intentFilter.getAction(0));
                last.setPriority(-999);
                app.registerReceiver(w.broadcastReceiver, last);
            }
        }
    }

    private static Object call(Consumer<RequestCallback> request) {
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

    /** Runs the service the way the alarm's PendingIntent starts it. */
    private void runScheduledPoll() {
        Intent i = shadowOf(alarms(app).peekNextScheduledAlarm().operation).getSavedIntent();
        NewLotteryPollService service = Robolectric.buildIntentService(NewLotteryPollService.class, i).create().get();
        service.onHandleIntent(i);
    }

    /** Logs player01 in, as the login screen leaves AppState, with one bet whose period has since been drawn. */
    private void sessionWithDrawnBet() {
        AppSettings.setUserLogout(false);
        AppState.userInfo = (LoginResult) call(cb -> new HttpApi().login(State.PLAYER, AppUtils.encryptText(app, State.PLAYER_PASSWORD), cb));
        AppState.session = (UserData) call(cb -> new HttpApi().initUserData(AppConfig.getLotteryIds(), cb));
        State server = StandIn.start().state();
        String expect = Lotteries.periodAt(Lotteries.ALL.get("cqssc"), server.now()).expect;
        call(cb -> new HttpApi().buyBets("{\"items\":{\"1\":{\"rulecode\":\"wxzhixfs\",\"total\":\"2.0000\",\"itemcount\":\"1\","
                + "\"times\":\"1\",\"yjf\":\"元\",\"repoint\":\"0.0\",\"mode\":\"1800\",\"balls\":{\"w\":[\"1\"],\"q\":[\"2\"],"
                + "\"b\":[\"3\"],\"s\":[\"4\"],\"g\":[\"5\"]},\"bigCodes\":\"1,2,3,4,5\"}},\"total\":\"2\",\"itemcount\":\"1\","
                + "\"ordercount\":\"1\",\"lottery\":\"cqssc\",\"currExpect\":\"" + expect + "\"}", cb));
        server.advance(24 * 3600);
    }

    private static ShadowNotificationManager notifications(Context c) {
        return shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** J48: with a session and the switch on, a drawn bet becomes one notification and a toast; draw data is refreshed. */
    @Test
    public void pollTurnsDrawnBetsIntoNotifications() {
        sessionWithDrawnBet();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        ((Switch) settings.findViewById(R.id.notification_on_off)).setChecked(true);
        assertEquals(10000, alarms(app).peekNextScheduledAlarm().getIntervalMs());
        AppState.session.getOpenCodeList().clear();
        runScheduledPoll();

        ShadowNotificationManager notes = notifications(app);
        StandIn.waitFor(() -> notes.size() == 1 && AppState.configItems != null && !AppState.session.getOpenCodeList().isEmpty());
        Notification n = notes.getAllNotifications().get(0);
        assertTrue(shadowOf(n).getContentTitle().toString().contains("新消息:wxzhixfs "));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString().contains("金额:2.00\n"));

        // Each drawn bet is told once.
        runScheduledPoll();
        StandIn.waitFor(() -> AppState.lotteryInfo != null && AppState.lotteryInfo.getPrompt().isEmpty());
        assertEquals(1, notes.size());
    }

    /** J50: while the main screen (a VisibleFragment) shows, the result is cancelled and no notification is posted. */
    @Test
    public void noNotificationWhileAScreenIsVisible() {
        sessionWithDrawnBet();
        Robolectric.buildActivity(MainActivity.class).setup();
        runScheduledPoll();
        StandIn.waitFor(() -> AppState.lotteryInfo != null && !AppState.lotteryInfo.getPrompt().isEmpty() && ShadowToast.getLatestToast() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications(app).size());
    }

    private static ShadowAlarmManager alarms(Context c) {
        return shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE));
    }

    /** J49: after boot the receiver sets the 10 s alarm again when it was on, and none when it was off. */
    @Test
    public void bootRestoresTheAlarmThatWasOn() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isAlarmOn", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(app).peekNextScheduledAlarm();
        assertEquals(10000, alarm.getIntervalMs());
        assertEquals(NewLotteryPollService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(NewLotteryPollService.isAlarmSet(app));

        NewLotteryPollService.setAlarm(app, false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNull(alarms(app).peekNextScheduledAlarm());
        assertFalse(NewLotteryPollService.isAlarmSet(app));
    }
}
