/*
 * Drives each tab of a logged-in MainActivity against StandIn's server: the home lists and banner,
 * logging in again after a lapsed session or a refused password, editing "my games" and saving
 * them to a file, the scan intent, tabs refused without a session, the lottery centre list and its
 * refresh, and the notice tab's winnings. Each test sets the shared field main through
 * loggedInMain or startMain before any helper uses it. Fragments are found by tag, RecyclerViews
 * are given an explicit layout so their rows exist, and started screens are read off Robolectric's
 * queue of started Intents.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.loginFragment.LoginManager;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import standin.server.Lotteries;
import standin.server.State;

/** The main screen's tabs, each reached through the bottom bar of a logged-in MainActivity. */
public class MainTabsTest extends AppTestBase {
    /**
     * Compared with the class name in a started Intent's component.
     */
    private static final String BUY = "com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.BuyLotteryActivity";
    private static final String HISTORY = "com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory.LotteryHistoryActivity";
    /**
     * Set by loggedInMain or startMain; click, shown, list, row and assertOpens all read it, so it
     * must be set before any of them is called.
     */
    private MainActivity main;

    private MainActivity loggedInMain() {
        return main = main(State.PLAYER, State.PLAYER_PASSWORD);
    }

    /** A session lapsed since the last visit: logged in once (the account is saved), AppState empty again. */
    private void lapse() {
        // The login has already saved the account. Finishing the screen and clearing AppState and
        // loginSucceeded leave the next MainActivity with a saved account but no session.
        loggedInMain().finish();
        AppState.userInfo = null;
        AppState.session = null;
        LoginManager.loginSucceeded = false;
    }

    private void startMain() {
        // open holds the server state's lock, so the screen is fully set up before the first
        // replies are delivered.
        main = open(MainActivity.class, new Intent(app, MainActivity.class));
    }

    private boolean shown(String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when the fragment was never added; false when it is added but hidden.
        return f != null && f.isVisible();
    }

    private void click(int id) {
        click(main, id);
    }

    /** The list laid out tall enough to hold every row. */
    private RecyclerView list(int id) {
        RecyclerView rv = main.findViewById(id);
        // Without a measure and layout pass the RecyclerView binds no child views. 20000 px of
        // height lets every row bind at once, so getChildAt can reach them all.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The row of the list whose text view nameId shows name. */
    private View row(RecyclerView rv, int nameId, String name) {
        // Only bound children are searched. Rows whose name view is hidden are skipped, and the
        // first match wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(nameId);
            if (t != null && t.getVisibility() == View.VISIBLE && name.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static String latestExpect(String code) {
        // The most recent drawn period (count 1) at the server's clock, which is the period the
        // screens are expected to show.
        return Lotteries.pastPeriods(Lotteries.ALL.get(code), StandIn.state().now(), 1).get(0).expect;
    }

    private void assertOpens(String screen, String key, Object value) {
        // getNextStartedActivity removes the Intent it returns, so each call uses up one started
        // screen. It is null when nothing was started, which makes sent.getComponent() throw.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen, sent.getComponent().getClassName());
        assertEquals(value, sent.getExtras().get(key));
    }

    @Test
    public void homeShowsTheTurningBannerTheDrawsAndMyGames() {
        loggedInMain();
        assertTrue(shown("home_fragment"));
        RecyclerView mine = list(R.id.my_content_rv);
        // A fresh account has three games, and the first row is cqssc, as the click below
        // confirms.
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals("重庆时时彩", text(mine.getChildAt(0), R.id.home_itme_name_tv));
        View draw = row(list(R.id.my_new_game_rv), R.id.home_itme_name_tv, "广东11选5");
        assertEquals("第" + latestExpect("gd11x5") + "期", text(draw, R.id.home_itme_date_tv));

        ViewPager banner = main.findViewById(R.id.banner_vp);
        assertEquals(3, banner.getAdapter().getCount());
        // Advancing the main looper 5 s lets the banner turn on its own; only that it has left
        // page 0 is checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(banner.getCurrentItem() > 0);

        mine.getChildAt(0).findViewById(R.id.mygame_item_lay).performClick();
        assertOpens(BUY, "shortName", "cqssc");

        click(R.id.home_new_lottery_more);
        assertTrue(shown("notice_fragment"));
    }

    @Test
    public void lapsedSessionLogsInAgainWithTheSavedAccount() {
        lapse();
        startMain();
        // The new login runs asynchronously; the home list reaching 3 items shows that the screen
        // loaded with the saved account.
        StandIn.waitFor(() -> list(R.id.my_content_rv).getAdapter().getItemCount() == 3);
        assertTrue(AppUtils.isSessionValid());
        assertEquals(View.VISIBLE, main.findViewById(R.id.display_lay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.error_TV).getVisibility());
        // No screen was started, so the user was not sent to a login screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusedLoginShowsTheErrorTextWhichTriesAgain() {
        lapse();
        State.Account player = StandIn.state().account(State.PLAYER);
        // Changing the server's password makes it refuse the saved one; errorCount counts each
        // refused attempt.
        player.password = "changed-elsewhere";
        startMain();
        StandIn.waitFor(() -> player.errorCount == 1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.error_TV).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.display_lay).getVisibility());

        // Clicking the error text must try again, raising the count from 1 to 2.
        click(R.id.error_TV);
        StandIn.waitFor(() -> player.errorCount == 2);
    }

    @Test
    public void myGamesPickedOnTheAddScreenReplaceTheHomeListAndAreSaved() throws Exception {
        loggedInMain();
        click(R.id.my_lottery_add_imgbtn);
        assertTrue(shown("home_add_my_game_fragment"));
        assertEquals(View.GONE, main.findViewById(R.id.main_fragmentBottomBar).getVisibility());

        RecyclerView games = list(R.id.add_my_game_sub_content_rv);
        // Clicking the cqssc row drops it and ticking the Tianjin checkbox adds that game, so the
        // list stays at 3 (3 − 1 + 1), as checked below.
        row(games, R.id.add_my_game_itme_name_tv, "重庆时时彩").findViewById(R.id.list_item_lay).performClick();
        row(games, R.id.add_my_game_itme_name_tv, "天津时时彩").findViewById(R.id.add_my_game_checkbox).performClick();
        click(R.id.toolbar_done);

        assertTrue(shown("home_fragment"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_fragmentBottomBar).getVisibility());
        RecyclerView mine = list(R.id.my_content_rv);
        assertEquals(3, mine.getAdapter().getItemCount());
        row(mine, R.id.home_itme_name_tv, "天津时时彩");
        // The choice is saved in the files dir as the account name followed by "myGame.json".
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), State.PLAYER + "myGame.json").toPath()), "UTF-8");
        assertTrue(saved, saved.contains("tjssc") && saved.contains("gd11x5") && !saved.contains("cqssc"));

        click(R.id.my_lottery_add_imgbtn);
        // Back from the add screen returns to home without a done click.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shown("home_fragment"));
    }

    @Test
    public void scanButtonSendsTheScanIntentToTheScanner() {
        ComponentName scanner = new ComponentName("com.txh.zxing", "com.txh.zxing.CaptureActivity");
        IntentFilter filter = new IntentFilter("com.txh.zxing.client.android.SCAN");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers an activity that resolves the SCAN action with the default category, before
        // login, so the app's scan intent has somewhere to go.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(scanner);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(scanner, filter);
        loggedInMain();

        click(R.id.qrcode_img);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.txh.zxing.client.android.SCAN", sent.getAction());
        assertEquals(scanner.getClassName(), app.getPackageManager().resolveActivity(sent, 0).activityInfo.name);
    }

    @Test
    public void tabsTwoToFourRefuseWithoutASession() {
        loggedInMain();
        // The session is removed after the screen is up, so each tab click must leave home showing
        // and never add the other fragments.
        AppState.session = null;
        click(R.id.bottom_game_tv);
        click(R.id.bottom_notice_tv);
        click(R.id.bottom_my_centre_tv);
        assertTrue(shown("home_fragment"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("lottery_conter_fragment"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("notice_fragment"));
    }

    @Test
    public void lotteryCentreListsEveryLotteryRefreshesOnPullAndOpensAnOpenOne() throws Exception {
        loggedInMain();
        click(R.id.bottom_game_tv);
        assertTrue(shown("lottery_conter_fragment"));
        RecyclerView rv = list(R.id.game_lottery_centre_rv);
        assertEquals(13 + 5, rv.getAdapter().getItemCount());
        String before = latestExpect("cqssc");
        assertEquals("第" + before + "期", text(row(rv, R.id.centre_itme_name_tv, "重庆时时彩"), R.id.centre_itme_date_tv));

        // 600 s moves the clock one ten-minute period on, so a new cqssc draw exists. Refresh is
        // triggered by calling the private listener, since no swipe gesture is simulated.
        StandIn.state().advance(600);
        SwipeRefreshLayout pull = main.findViewById(R.id.swipe_lottery_centre_lay);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        String after = latestExpect("cqssc");
        assertFalse(before.equals(after));
        StandIn.waitFor(() -> ("第" + after + "期").equals(text(row(list(R.id.game_lottery_centre_rv),
                R.id.centre_itme_name_tv, "重庆时时彩"), R.id.centre_itme_date_tv)));

        rv = list(R.id.game_lottery_centre_rv);
        // Only an open lottery shows the buy button; clicking a closed one starts nothing and
        // shows the notice_buy_info toast.
        assertTrue(row(rv, R.id.centre_itme_name_tv, "重庆时时彩").findViewById(R.id.buy_number_imgbtn).isShown());
        assertFalse(row(rv, R.id.centre_itme_name_tv, "福彩3D").findViewById(R.id.buy_number_imgbtn).isShown());
        row(rv, R.id.centre_itme_name_tv, "重庆时时彩").findViewById(R.id.ll_center).performClick();
        assertOpens(BUY, "shortName", "cqssc");
        row(rv, R.id.centre_itme_name_tv, "福彩3D").findViewById(R.id.ll_center).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.notice_buy_info), toast());
    }

    @Test
    public void noticeTabCountsUpTheWinningsAndOpensDrawHistory() {
        loggedInMain();
        // Read before winOnce moves the clock on 600 s; the cqssc row is expected to show this
        // period.
        String drawn = latestExpect("cqssc");
        StandIn.winOnce();
        click(R.id.bottom_notice_tv);
        assertTrue(shown("notice_fragment"));

        // 1800 won: the last four digits roll to 1, 8, 0, 0.
        int[] views = {R.id.kj_number7, R.id.kj_number8, R.id.kj_number9, R.id.kj_number10};
        int[] digits = {R.drawable.kj_number_1, R.drawable.kj_number_8, R.drawable.kj_number_0, R.drawable.kj_number_0};
        StandIn.waitFor(() -> {
            for (int i = 0; i < views.length; i++) {
                ImageView v = main.findViewById(views[i]);
                if (shadowOf(v.getDrawable()).getCreatedFromResId() != digits[i]) return false;
            }
            return true;
        });

        RecyclerView rv = list(R.id.notice_lottery_info_rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        View cqssc = row(rv, R.id.notice_lottery_name_tv, "重庆时时彩");
        assertEquals("第" + drawn + "期", text(cqssc, R.id.notice_lottery_date_tv));
        cqssc.performClick();
        // The history screen receives the lottery code under this extra key.
        assertOpens(HISTORY, "ui.LotteryHistory.LotteryHistoryFragment.lottery_id", "cqssc");
        cqssc.findViewById(R.id.notice_lottery_cart_img).performClick();
        assertOpens(BUY, "shortName", "cqssc");
        // A lottery that is not open refuses the cart with the same toast and starts no screen.
        row(rv, R.id.notice_lottery_name_tv, "排列3").findViewById(R.id.notice_lottery_cart_img).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.notice_buy_info), toast());
    }
}
