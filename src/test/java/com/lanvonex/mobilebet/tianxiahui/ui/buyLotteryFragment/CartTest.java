/*
 * Tests BuyOrderListActivity and OrderSuccessActivity with cart items placed straight into the
 * shared AppConfig.buyCartItems list, built by pick instead of through the buy screen. The list
 * must be filled before the cart activity is set up, since the cart reads it on start. Submitting
 * goes to the StandIn server as the logged-in player, and the server state held in state shows the
 * new bets and the balance change. The success page is then built from the intent the cart
 * started.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.GameRecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import standin.server.State;

/** The cart lists the picks, deletes and clears them, and submits the order; then the success page. */
public class CartTest extends AppTestBase {
    /**
     * Fetched when the test instance is built and read after submit for the bets and the account
     * balance.
     */
    private final State state = StandIn.state();

    @Before
    public void setUp() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
    }

    /** A one-bet 五星直选复式 pick on cqssc at 1元 ×1, filled as SSCBuyFragment/SSCFuShiFragment fill it. */
    private static GameSettings pick(String w, String q, String b, String s, String g) {
        GameSettings p = new GameSettings();
        // The nanoTime suffix gives picks made one after another different codes.
        p.code = "android_" + System.nanoTime();
        p.startTime = "cqssc";
        p.shortName = "wxzhixfs";
        p.maxRate = 0;
        p.minRate = 1700;
        p.maxBet = 1;
        p.rule = "1";
        // As in the buy screen's cart items, minBet holds the bet count (1) and rebateRate the
        // money (2 for that one bet).
        p.minBet = 1;
        p.rebateRate = 2;
        // endTime holds the digits with " ," after each place, the form the cart line and the
        // server's bet codes show; each one-element array carries one place's digit.
        p.endTime = w + " ," + q + " ," + b + " ," + s + " ," + g + " ,";
        p.rewardLabels = new String[]{w};
        p.rewardValues = new String[]{q};
        p.oddsList = new String[]{b};
        p.stakeList = new String[]{s};
        p.tags = new String[]{g};
        return p;
    }

    @Test
    public void cartDeletesAPickAndSubmitsTheRest() {
        AppConfig.buyCartItems.add(pick("1", "2", "3", "4", "5"));
        AppConfig.buyCartItems.add(pick("6", "7", "8", "9", "0"));
        BuyOrderListActivity cart = Robolectric.buildActivity(BuyOrderListActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.order_list_recyclerView);
        String expect = MobileBetApplication.getInstance().getConfigValue("cqssc");
        // Two one-bet picks give 共2注 and 2 × 2 = 4.0000元; this label puts two spaces before the
        // amount.
        assertEquals("共2注  4.0000元", text(cart, R.id.buy_order_list_text));
        TextView up = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zhu_dan_ye_up_text);
        // Each cart line shows the lottery's display name, the current period from the app config
        // and the codes.
        assertEquals("重庆时时彩 第" + expect + "期 1 ,2 ,3 ,4 ,5 ,", up.getText().toString());

        // Deleting row 1 removes the second pick from the shared list, and the total recounts to
        // 2.0000元.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.zhu_dan_ye_del_btn).performClick();
        assertEquals(1, AppConfig.buyCartItems.size());
        assertEquals("共1注  2.0000元", text(cart, R.id.buy_order_list_text));

        // The balance is read before submit, so the check can be that the new balance equals the
        // old minus 2; compareTo ignores BigDecimal scale.
        BigDecimal balance = state.account(State.PLAYER).balance;
        cart.findViewById(R.id.submit_btn).performClick();
        // Submission is asynchronous, so the test waits for the cart to finish before reading the
        // server state.
        StandIn.waitFor(() -> cart.isFinishing());
        assertEquals(1, state.bets.size());
        assertEquals("1 ,2 ,3 ,4 ,5 ,", state.bets.get(0).codes);
        assertEquals(0, balance.subtract(new BigDecimal(2)).compareTo(state.account(State.PLAYER).balance));
        assertTrue(AppConfig.buyCartItems.isEmpty());

        // The success intent carries the lottery name, the period and the amount with four
        // decimals.
        Intent success = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("重庆时时彩", success.getStringExtra("buy_car_lottery_id"));
        assertEquals(expect, success.getStringExtra("buy_car_order_date"));
        assertEquals("2.0000", success.getStringExtra("buy_car_money"));
    }

    @Test
    public void clearedCartRefusesToSubmit() {
        AppConfig.buyCartItems.add(pick("1", "2", "3", "4", "5"));
        BuyOrderListActivity cart = Robolectric.buildActivity(BuyOrderListActivity.class).setup().get();
        // Clear-all empties the list, so the total reads zero and submit only shows a toast and
        // sends nothing.
        cart.findViewById(R.id.btn_clear_all_content).performClick();
        assertEquals("共0注  0.0000元", text(cart, R.id.buy_order_list_text));
        cart.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先添加号码到购物车", toast());
        assertTrue(state.bets.isEmpty());
    }

    @Test
    public void successPageShowsTheOrderAndSwapsInTheRecords() {
        AppConfig.buyCartItems.add(pick("1", "2", "3", "4", "5"));
        BuyOrderListActivity cart = Robolectric.buildActivity(BuyOrderListActivity.class).setup().get();
        cart.findViewById(R.id.submit_btn).performClick();
        StandIn.waitFor(() -> cart.isFinishing());
        Intent success = Shadows.shadowOf(cart).getNextStartedActivity();
        // The page is built from the very intent the cart started, so it shows what the cart sent.
        OrderSuccessActivity page = Robolectric.buildActivity(OrderSuccessActivity.class, success).setup().get();
        assertEquals("重庆时时彩", ((TextView) page.findViewById(R.id.lottery_type_text)).getText().toString());
        assertEquals(MobileBetApplication.getInstance().getConfigValue("cqssc") + "期",
                ((TextView) page.findViewById(R.id.order_date_text)).getText().toString());
        assertEquals("2.0000元", ((TextView) page.findViewById(R.id.money_text)).getText().toString());

        // The history button swaps GameRecordFragment into fragmentContainer. Fragment
        // transactions commit on the main looper, hence the idle before each check, and back
        // returns to OrderSuccessFragment.
        page.findViewById(R.id.buy_history_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof GameRecordFragment);
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof OrderSuccessFragment);
        // continue_buy_btn finishes the page.
        page.findViewById(R.id.continue_buy_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
