/*
 * Tests the main settings screen, opened by settings() after a StandIn login. Its switches write
 * AppSettings and the lottery poll alarm, and each row starts the sub page with that row's key.
 * Logout clears the session, share sends a chooser, the version row downloads then installs, and
 * about opens the text pages. Started intents are read from the activity's shadow and consumed in
 * order.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryConfigStore;
import com.lanvonex.mobilebet.tianxiahui.controller.serviceReceiver.NewLotteryPollService;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import standin.server.State;

public class UserSettingActivityTest extends SettingsTestBase {

    private UserSettingActivity settings(String user, String password) {
        // Logs in first, because the screen reads the logged-in user when it opens.
        StandIn.login(user, password);
        return open(UserSettingActivity.class, null);
    }

    @Test
    public void switchesKeepTheirStateAndRowsOpenTheirSubPages() {
        UserSettingActivity activity = settings(State.NEWCOMER, State.NEWCOMER_PASSWORD);
        // A newcomer with no withdrawal password sees the add label on that row.
        assertEquals(string(R.string.my_centre_setting_add_withdrawal_pwd), text(activity, R.id.update_withdrawal_pwd));

        boolean sound = AppSettings.isSoundOn(), quickBet = AppSettings.isQuickBet();
        click(activity, R.id.sound_on_off);
        click(activity, R.id.quick_bet_on_off);
        // The first tap on notifications sets the poll alarm and the second cancels it, so the
        // test expects notifications to start off.
        click(activity, R.id.notification_on_off);
        assertEquals(!sound, AppSettings.isSoundOn());
        assertEquals(!quickBet, AppSettings.isQuickBet());
        assertTrue(NewLotteryPollService.isAlarmSet(activity));
        click(activity, R.id.notification_on_off);
        assertFalse(NewLotteryPollService.isAlarmSet(activity));

        int[] rows = {R.id.update_login_pwd, R.id.pwd_protect, R.id.update_withdrawal_pwd, R.id.bind_email,
                R.id.card_manager, R.id.update_nickname, R.id.bind_phone};
        // Row i sends key i + 1, so update_nickname at index 5 sends 6, which is the key
        // subPage(6) uses.
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(UCSettingFragmentSubActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra(AppState.userSettingKey, 0));
        }
    }

    @Test
    public void logoutConfirmedClearsTheSessionAndReturnsToLogin() {
        UserSettingActivity activity = settings(State.PLAYER, State.PLAYER_PASSWORD);
        // Taken before logout so the store can be checked to have been replaced afterwards.
        LotteryConfigStore games = LotteryConfigStore.getInstance(activity);
        click(activity, R.id.login_exit);
        // button1 on the exit dialog confirms the logout.
        activity.exitDialog.getView().findViewById(R.id.button1).performClick();

        StandIn.waitFor(() -> toast().equals(string(R.string.outlogin_success_notice)));
        assertNull(AppState.userInfo);
        assertEquals("", AppSettings.getPassword());
        assertEquals("", AppSettings.getToken());
        // Logout discards the lottery config store, so getInstance afterwards returns a different
        // object.
        assertNotSame(games, LotteryConfigStore.getInstance(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheShareAddressToAChooser() {
        UserSettingActivity activity = settings(State.PLAYER, State.PLAYER_PASSWORD);
        click(activity, R.id.share_app);
        // Peeking does not consume the intent, so the next line can still take it.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text inside the chooser must hold an http address that includes the player's
        // name.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("http://") && shared.contains(State.PLAYER));
        assertTrue(AppSettings.isShareAppClicked());
    }

    @Test
    public void versionRowDownloadsTheNewerVersionThenReusesTheCheckedFile() {
        UserSettingActivity activity = settings(State.PLAYER, State.PLAYER_PASSWORD);
        // Mounted external storage is where the downloaded apk is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(activity, R.id.version_update);
        // With no newer version on the server, the row only shows the checking toast.
        StandIn.waitFor(() -> toast().equals(string(R.string.version_update_check_now)));

        StandIn.start().setLatestVersion("1.1");
        // In round 0 the dialog's ok downloads tianxiahui-1.1.apk, starts an activity and the
        // intent is consumed. In round 1 ok is pressed and the loop breaks at once. The intent
        // checked next carries the apk MIME type, from reusing the already checked file.
        for (int round = 0; round < 2; round++) {
            click(activity, R.id.version_update);
            StandIn.waitFor(() -> activity.updateDialog != null);
            Dialog dialog = activity.updateDialog;
            dialog.findViewById(R.id.version_update_dialog_button_ok).performClick();
            if (round == 1) break;
            StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertTrue(new File(Environment.getExternalStorageDirectory(), "tianxiahui-1.1.apk").length() > 0);
            shadowOf(activity).getNextStartedActivity();
        }
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aboutShowsVersionAndHotlineAndOpensEachText() {
        UserSettingActivity settings = settings(State.PLAYER, State.PLAYER_PASSWORD);
        click(settings, R.id.about_us);
        AboutUsActivity about = open(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity());
        // The version text must contain the app's version name, and the hotline starts a tel:
        // intent with the configured number.
        assertTrue(text(about, R.id.tvCurrentVersion).contains(AppUtils.getVersionName(about)));
        click(about, R.id.tvHotline);
        assertEquals("tel:" + string(R.string.service_hotline_number),
                shadowOf(about).getNextStartedActivity().getData().toString());

        // entries and files are paired by index, so both arrays must keep the same length and
        // order. Each entry opens a TextActivity showing that asset's text, with the entry's label
        // as its title.
        int[] entries = {R.id.tvPrivacy, R.id.tvClause, R.id.tvAboutPlatform, R.id.tvDisclaimer, R.id.tvHowToPlay};
        String[] files = {"privacy.txt", "clause.txt", "about_platform.txt", "disclaimer.txt", "how_to_play.txt"};
        for (int i = 0; i < entries.length; i++) {
            click(about, entries[i]);
            TextActivity page = open(TextActivity.class, shadowOf(about).getNextStartedActivity());
            assertEquals(AppUtils.readAssetText(page, files[i]), text(page, R.id.tvContent));
            assertEquals(text(about, entries[i]), text(page, R.id.toolbar_title));
        }
    }
}
