/*
 * Checks the background draw poll: NewLotteryPollService, run with the Intent saved in the alarm's
 * PendingIntent, turns a drawn bet into one notification and a toast, posts none while
 * MainActivity is showing, and a boot broadcast sets the 10 s alarm again or leaves it off
 * according to the saved "isAlarmOn" flag. JUnit runs AppTestBase's @Before before lastReceiver,
 * so each test starts from the reset AppState and server state with NotificationReceiver already
 * moved to the end of the broadcast order.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.widget.Switch;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.MainActivity;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowLooper;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PollServiceTest extends AppTestBase {

    @Before
    public void lastReceiver() {
        // The host registers manifest receivers without their priority: give NotificationReceiver the manifest's -999 (last).
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            // Each NotificationReceiver is unregistered and registered again at priority -999, so
            // every other receiver of the ordered broadcast runs first; a visible screen can then
            // cancel the result before a notification is posted.
            if (w.broadcastReceiver instanceof NotificationReceiver) {
                app.unregisterReceiver(w.broadcastReceiver);
                // Only the filter's first action is copied; any other actions or categories of the
                // registered filter are dropped.
                IntentFilter last = new IntentFilter(w.intentFilter.getAction(0));
                last.setPriority(-999);
                app.registerReceiver(w.broadcastReceiver, last);
            }
        }
    }

    /** Runs the service the way the alarm's PendingIntent starts it. */
    private void runScheduledPoll() {
        // peekNextScheduledAlarm is null when no alarm is scheduled, so an alarm must already be
        // set before this is called.
        Intent i = shadowOf(alarms(app).peekNextScheduledAlarm().operation).getSavedIntent();
        NewLotteryPollService service = Robolectric.buildIntentService(NewLotteryPollService.class, i).create().get();
        // create() only runs onCreate; calling onHandleIntent directly runs the poll on the test
        // thread instead of the service's worker thread.
        service.onHandleIntent(i);
    }

    /** Logs player01 in with one bet whose period has since been drawn: 20 bet, 1800 won. */
    private void sessionWithDrawnBet() {
        // After login, winOnce buys 10 bets of 2 on the first digit (20 in all) and moves the
        // clock 600 s, so that period is drawn and pays 1800.
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        StandIn.winOnce();
    }

    private static ShadowNotificationManager notifications(Context c) {
        return shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** With a session and the switch on, a drawn bet becomes one notification and a toast; draw data is refreshed. */
    @Test
    public void pollTurnsDrawnBetsIntoNotifications() {
        sessionWithDrawnBet();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        ((Switch) settings.findViewById(R.id.notification_on_off)).setChecked(true);
        // Turning the switch on is what schedules the poll, repeating every 10000 ms.
        assertEquals(10000, alarms(app).peekNextScheduledAlarm().getIntervalMs());
        // Emptied so that the later non-empty check proves this poll loaded fresh draw data.
        AppState.session.getOpenCodeList().clear();
        runScheduledPoll();

        ShadowNotificationManager notes = notifications(app);
        // Volley delivers replies on the main looper, so waitFor keeps idling it until the
        // notification and both refreshes have arrived.
        StandIn.waitFor(() -> notes.size() == 1 && AppState.configItems != null && !AppState.session.getOpenCodeList().isEmpty());
        Notification n = notes.getAllNotifications().get(0);
        assertTrue(shadowOf(n).getContentTitle().toString().contains("新消息:dwd "));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        StandIn.waitFor(() -> toast().contains("金额:20.00\n手续费:0.00\n"));
        assertTrue(toast(), toast().contains(" 奖金1800.00"));

        // Each drawn bet is told once.
        runScheduledPoll();
        StandIn.waitFor(() -> AppState.lotteryInfo != null && AppState.lotteryInfo.getPrompt().isEmpty());
        assertEquals(1, notes.size());
    }

    /** While the main screen (a VisibleFragment) shows, the result is cancelled and no notification is posted. */
    @Test
    public void noNotificationWhileAScreenIsVisible() {
        sessionWithDrawnBet();
        Robolectric.buildActivity(MainActivity.class).setup();
        runScheduledPoll();
        // A non-empty prompt and the amount in the toast show that this poll did find the drawn
        // bet.
        StandIn.waitFor(() -> AppState.lotteryInfo != null && !AppState.lotteryInfo.getPrompt().isEmpty() && toast().contains("金额:20.00\n"));
        // Lets any broadcast still queued finish before counting; the visible screen must have
        // cancelled it.
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications(app).size());
    }

    private static ShadowAlarmManager alarms(Context c) {
        return shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE));
    }

    /** After boot the receiver sets the 10 s alarm again when it was on, and none when it was off. */
    @Test
    public void bootRestoresTheAlarmThatWasOn() {
        // commit writes synchronously, so the boot receiver reads true.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isAlarmOn", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered only when the main looper is idled.
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(app).peekNextScheduledAlarm();
        assertEquals(10000, alarm.getIntervalMs());
        assertEquals(NewLotteryPollService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(NewLotteryPollService.isAlarmSet(app));

        // Turning the alarm off here clears it, so the next boot must leave no alarm.
        NewLotteryPollService.setAlarm(app, false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNull(alarms(app).peekNextScheduledAlarm());
        assertFalse(NewLotteryPollService.isAlarmSet(app));
    }
}
