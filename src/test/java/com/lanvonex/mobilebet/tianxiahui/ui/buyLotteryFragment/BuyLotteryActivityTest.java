/*
 * Drives BuyLotteryActivity under Robolectric against the StandIn server while logged in as the
 * player account. It checks how picks become bet counts, amounts and cart items, how the quick-bet
 * path submits, how the countdown rolls to the next period, and how edited play types become tabs.
 * Each test opens the screen through open, which starts it from the intent AppUtils.openBuyLottery
 * builds and then blocks in waitForPlay until the current fragment is visible with its prize
 * settings. selectTab reuses that wait, so later clicks see settled prices. Results are read from
 * on-screen text, toasts, AppConfig.buyCartItems and the server state.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.BuyCart;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import standin.server.Lotteries;
import standin.server.State;

public class BuyLotteryActivityTest extends AppTestBase {
    /**
     * Kept after open so a test can pause, resume or destroy the screen's lifecycle; each call to
     * open replaces it.
     */
    private ActivityController<BuyLotteryActivity> controller;
    private BuyLotteryActivity activity;

    /** A player who has answered the first visit's quick-bet question (no). */
    @Before
    public void setUp() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        AppSettings.setQuickBetDialogShowed(true);
    }

    /** Opens the buy screen with the intent AppUtils.openBuyLottery builds and waits for the play's prize settings. */
    private void open(String shortName) {
        // openBuyLottery needs a context to start from, so a throwaway host activity takes the
        // call. Its recorded intent is then replayed into the real screen, so the screen gets
        // exactly the extras the app would send.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openBuyLottery(host, shortName);
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(BuyLotteryActivity.class, intent).setup();
        activity = controller.get();
        waitForPlay();
    }

    /**
     * Lets the tab selection run and waits until the shown play has the stand-in's prize settings and no
     * reply is still on its way (none can change the price under the picks that follow).
     */
    private void waitForPlay() {
        // Runs 100 ms of posted main-thread work first, so the tab selection has happened before
        // polling starts; minCount above zero is the sign that the play's prize settings have
        // arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandIn.waitFor(() -> activity.currentFragment != null && activity.currentFragment.isVisible()
                && activity.currentFragment.minCount > 0);
        settle();
    }

    private void selectTab(int index) {
        ((TabLayout) activity.findViewById(R.id.my_play_type_tab_layout)).getTabAt(index).select();
        waitForPlay();
    }

    private String text(int id) {
        return text(activity, id);
    }

    private void click(int... ids) {
        for (int id : ids) {
            click(activity, id);
        }
    }

    /**
     * Saves the given play codes as the player's play list before a screen opens, each named by
     * LotteryBetController.getCode. savePlayTypes runs before resetInstance, so the list is stored
     * before the shared cart instance is dropped.
     */
    private void seedMyPlays(int... codes) {
        BuyCart cart = BuyCart.getInstance(app);
        for (int code : codes) {
            cart.addPlayType(new PlayType(code, LotteryBetController.getInstance(app).getCode(code), 1));
        }
        cart.savePlayTypes();
        cart.resetInstance();
    }

    @Test
    public void pickedNumbersGoToTheCartWithTheirAmount() {
        open("cqssc");
        TabLayout tabs = activity.findViewById(R.id.my_play_type_tab_layout);
        // With nothing seeded, four tabs appear and the selected one carries play code 1's name.
        assertEquals(4, tabs.getTabCount());
        assertEquals(LotteryBetController.getInstance(app).getCode(1), tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        // Prize settings from the stand-in: rebate 12.5% gives modes 1700..1950, 170000 at 1700 for 五星.
        assertEquals("1950/0.0%", text(R.id.playseek_text));
        assertEquals("195000.0000元", text(R.id.type_money));

        // 五星直选复式: one digit in each place and two in 个位 make 2 bets of 2 yuan.
        click(R.id.numberW1, R.id.numberQ2, R.id.numberB3, R.id.numberS4, R.id.numberG5, R.id.numberG6);
        // 1 × 1 × 1 × 1 × 2 = 2 bets, at 2 yuan each, gives 4.0000元.
        assertEquals("共2注 4.0000元", text(R.id.count_result_tv));
        // playunit_jiao is a tenth of the yuan unit, so the amount drops to 0.4000 and the shown
        // prize to 19500.0000, a tenth of 195000.
        click(R.id.playunit_jiao);
        assertEquals("共2注 0.4000元", text(R.id.count_result_tv));
        assertEquals("19500.0000元", text(R.id.type_money));

        click(R.id.bottom_ok_tv);
        assertEquals(string(R.string.added_to_buy_car), toast());
        // The cart item keeps the bet count in minBet, the money in rebateRate and the picked
        // digits in endTime. In endTime each place is followed by " ,", and the two 个位 digits are
        // separated by a space.
        assertEquals(1, AppConfig.buyCartItems.size());
        assertEquals("wxzhixfs", AppConfig.buyCartItems.get(0).shortName);
        assertEquals(2, AppConfig.buyCartItems.get(0).minBet);
        assertEquals(0.4, AppConfig.buyCartItems.get(0).rebateRate, 1e-9);
        assertEquals("1 ,2 ,3 ,4 ,5 6 ,", AppConfig.buyCartItems.get(0).endTime);
        assertEquals("1", text(R.id.bottom_cart_tv));
        // With one item in the cart, the cart button starts BuyOrderListActivity.
        click(R.id.bottom_cart_btn);
        assertEquals(BuyOrderListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrIncompletePickIsRefused() {
        open("cqssc");
        // Refused both with nothing picked and with only four of the five places filled, and
        // neither attempt reaches the cart.
        click(R.id.bottom_ok_tv);
        assertEquals(string(R.string.not_yet_choosed), toast());
        click(R.id.numberW1, R.id.numberQ2, R.id.numberB3, R.id.numberS4);
        click(R.id.bottom_ok_tv);
        assertEquals(string(R.string.not_yet_choosed), toast());
        assertEquals(0, AppConfig.buyCartItems.size());
    }

    @Test
    public void quickBetConfirmsAndSubmitsThePick() {
        // The first visit asks whether to bet at once; the user says yes.
        AppSettings.setQuickBetDialogShowed(false);
        open("cqssc");
        // The quick-bet question is a plain Dialog, so every shown dialog is searched for a btnYes
        // view; dialogs without one are left alone.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View yes = dialog.getWindow().getDecorView().findViewById(R.id.btnYes);
            if (yes != null) {
                yes.performClick();
            }
        }
        assertTrue(AppSettings.isQuickBet());
        assertEquals(string(R.string.quick_bet), text(R.id.bottom_ok_tv));
        click(R.id.numberW1, R.id.numberQ2, R.id.numberB3, R.id.numberS4, R.id.numberG5);
        click(R.id.bottom_ok_tv);
        // In quick-bet mode the OK button opens a confirm dialog, found here by its tag; button1
        // confirms it.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("2BtnDialogWithTitleMsg");
        confirm.getView().findViewById(R.id.button1).performClick();
        // Submission is asynchronous, so the test polls the server's bet list instead of asserting
        // at once.
        StandIn.waitFor(() -> !StandIn.state().bets.isEmpty());
        assertEquals("cqssc", StandIn.state().bets.get(0).lottery);
    }

    @Test
    public void countdownRunsAndRollsToTheNextPeriod() {
        open("cqssc");
        String expect = MobileBetApplication.getInstance().getConfigValue("cqssc");
        // buy_date shows the last three characters of the current period id read from the app
        // config.
        assertEquals(app.getString(R.string.home_buy_title, expect.substring(expect.length() - 3)), text(R.id.buy_date));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of looper time, the countdown shows two two-digit fields separated by a
        // colon.
        assertTrue(text(R.id.buy_date_time), text(R.id.buy_date_time).matches("\\d\\d:\\d\\d"));
        RecyclerView draws = activity.findViewById(R.id.record_rv);
        // Ten past draws are listed.
        assertEquals(10, draws.getAdapter().getItemCount());
        // The first screen is fully destroyed before the second open.
        controller.pause().stop().destroy();

        // Opened again three seconds before the period closes on the stand-in: it rolls to the next one.
        Lotteries.Lottery cqssc = Lotteries.ALL.get("cqssc");
        State state = StandIn.state();
        // advance takes seconds. If the period ends 125000 ms after now, 125000 / 1000 - 3 = 122
        // seconds pass, leaving three before the close.
        state.advance((Lotteries.periodAt(cqssc, state.now()).end - state.now()) / 1000 - 3);
        String closing = Lotteries.periodAt(cqssc, state.now()).expect;
        // The next period is the one containing the millisecond just after the closing period's
        // end.
        String next = Lotteries.periodAt(cqssc, Lotteries.periodAt(cqssc, state.now()).end + 1).expect;
        open("cqssc");
        StandIn.waitFor(() -> {
            // Each poll first runs 200 ms of main-looper time, so the countdown can reach zero and
            // roll while waitFor keeps looping.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return text(R.id.buy_date).equals(app.getString(R.string.home_buy_title, next.substring(next.length() - 3)));
        });
        // The roll-over toast names the period that just closed.
        assertEquals(closing + "已开奖\n\n即将进入下期投注！", toast());
    }

    /** Taps the play-type button showing the given name in a list. */
    private static void tapPlay(RecyclerView list, String name) {
        // Measuring and laying out at a tall 1080×4000 size makes RecyclerView bind and attach
        // rows, so getChildAt can find the button; before layout the list has no children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The two lists inflate different item layouts, so the button id is chosen by the
            // list's own id.
            TextView button = (TextView) list.getChildAt(i).findViewById(list.getId() == R.id.choose_player_type_rv
                    ? R.id.player_type_item : R.id.my_player_type_item);
            if (button != null && name.contentEquals(button.getText())) {
                button.performClick();
                MobileBetApplication.setLastActiveTime(0);
                return;
            }
        }
        // Fails the test when no laid-out row shows the name.
        throw new AssertionError("no play " + name);
    }

    @Test
    public void myPlayTypesAreEditedAndShownAsTabs() {
        open("cqssc");
        click(R.id.choose_type_button);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SSCPlayTypeActivity.class.getName(), intent.getComponent().getClassName());
        // The buy screen is paused while the play-type screen is driven directly, then resumed as
        // when returning to it.
        controller.pause();
        SSCPlayTypeActivity types = Robolectric.buildActivity(SSCPlayTypeActivity.class, intent).setup().get();
        RecyclerView mine = types.findViewById(R.id.choose_my_player_type_rv);
        RecyclerView catalogue = types.findViewById(R.id.choose_player_type_rv);
        assertEquals(4, mine.getAdapter().getItemCount());

        // A catalogue tap adds the play to the mine list (4 → 5). After each done click, a tap in
        // mine acts differently: the first removes 定位胆 (5 → 4), and the second picks 五星组选120 and
        // finishes the screen.
        tapPlay(catalogue, "五星组选120");
        assertEquals(5, mine.getAdapter().getItemCount());
        types.findViewById(R.id.toolbar_add_play_type_done).performClick();
        tapPlay(mine, "定位胆");
        assertEquals(4, mine.getAdapter().getItemCount());
        types.findViewById(R.id.toolbar_add_play_type_done).performClick();
        tapPlay(mine, "五星组选120");
        assertTrue(types.isFinishing());

        controller.resume();
        waitForPlay();
        TabLayout tabs = activity.findViewById(R.id.my_play_type_tab_layout);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        // The added play comes first and is selected on return, which puts SSCZuXuanFragment in
        // front.
        assertEquals("[五星组选120, 五星直选复式, 后三直选单式, 后三直选复式]", names.toString());
        assertEquals("五星组选120", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        assertTrue(activity.currentFragment instanceof SSCZuXuanFragment);
    }

    @Test
    public void helpMachinePickAndShakeFillAPick() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before open so it exists when the screen starts; shake later
        // feeds it readings.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        open("cqssc");
        click(R.id.toolbar_help_info);
        DialogFragment help = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("show1BtnDialogWithTitleMsg");
        assertEquals(string(R.string.helpinfo_5xfs), ((TextView) help.getView().findViewById(R.id.one_button_text1)).getText().toString());
        help.getView().findViewById(R.id.button).performClick();

        // 复式: machine pick takes one digit in each place; clear empties it; a shake picks again.
        click(R.id.bottom_machine_tv);
        // Machine pick fills one digit per place: 1 bet, 2.0000元.
        assertEquals("共1注 2.0000元", text(R.id.count_result_tv));
        click(R.id.bottom_clear_tv);
        assertEquals("共0注 0.0000元", text(R.id.count_result_tv));
        shake(sensors);
        assertEquals("共1注 2.0000元", text(R.id.count_result_tv));
        // The shake also vibrates for 300 ms.
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // 单式: machine pick asks how many bets and types them in.
        selectTab(2);
        click(R.id.bottom_machine_tv);
        // Choosing bet_1 and confirming with button1 types three groups; they are counted by
        // splitting number_write on commas.
        DialogFragment machine = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MachineDialogFragment");
        machine.getView().findViewById(R.id.bet_1).performClick();
        machine.getView().findViewById(R.id.button1).performClick();
        // Runs the queued main-thread work so the count reflects the typed groups.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("共3注 6.0000元", text(R.id.count_result_tv));
        assertEquals(3, text(R.id.number_write).split(",").length);
    }

    /**
     * Sends two accelerometer readings, all axes 0 then all 60, 60 ms apart with real nanoTime
     * timestamps, so the listener sees a large jump over a non-zero time gap. The final idle runs
     * whatever the listener posted to the main thread.
     */
    private static void shake(SensorManager sensors) {
        for (float v : new float[]{0, 60}) {
            Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{v, v, v})
                    .setTimestamp(System.nanoTime()).build());
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void betCountFollowsEachPlayFamily() {
        // Seeded before open so the screen starts with these five plays.
        seedMyPlays(1, 4, 2, 79, 53);
        open("cqssc");
        // 复式: the product of the picks per place.
        click(R.id.numberW1, R.id.numberW2, R.id.numberQ3, R.id.numberB4, R.id.numberS5, R.id.numberG6);
        // 2 × 1 × 1 × 1 × 1 = 2 bets, 4.0000元.
        assertEquals("共2注 4.0000元", text(R.id.count_result_tv));
        // 组选120: five digits or more, five at a time; four are not a bet.
        selectTab(1);
        click(R.id.numberW0, R.id.numberW1, R.id.numberW2, R.id.numberW3);
        assertEquals("共0注 0.0000元", text(R.id.count_result_tv));
        click(R.id.numberW4, R.id.numberW5);
        // Six digits taken five at a time give C(6,5) = 6 bets, 12.0000元.
        assertEquals("共6注 12.0000元", text(R.id.count_result_tv));
        // 单式: each typed group of five digits is a bet.
        selectTab(2);
        ((TextView) activity.findViewById(R.id.number_write)).setText("12345,67890");
        // Setting the text directly is enough to trigger the recount; two comma-separated groups
        // give 2 bets.
        assertEquals("共2注 4.0000元", text(R.id.count_result_tv));
        // 和值: the number of three-digit draws with the picked sums (0 once, 1 three times).
        selectTab(3);
        click(R.id.number3xzhix0, R.id.number3xzhix1);
        // Sum 0 comes only from 000 (1 bet) and sum 1 from 001, 010 and 100 (3 bets), so 4 bets,
        // 8.0000元.
        assertEquals("共4注 8.0000元", text(R.id.count_result_tv));
        // 定位胆: one bet per digit, at most nine in a place.
        selectTab(4);
        click(R.id.numberW1, R.id.numberQ2, R.id.numberG3);
        assertEquals("共3注 6.0000元", text(R.id.count_result_tv));
        click(R.id.numberS0, R.id.numberS1, R.id.numberS2, R.id.numberS3, R.id.numberS4, R.id.numberS5,
                R.id.numberS6, R.id.numberS7, R.id.numberS8, R.id.numberS9);
        // The tenth digit in one place is refused with dingweidan_select_notice, so the count is 3
        // + 9 = 12 bets, 24.0000元.
        assertEquals(string(R.string.dingweidan_select_notice), toast());
        assertEquals("共12注 24.0000元", text(R.id.count_result_tv));
    }
}
