/*
 * Exercises the cqssc draw-history screen under Robolectric, with the player logged in before each
 * test. Each test opens the screen from the intent that AppUtils.openLotteryHistory starts. The
 * list test computes the newest closed period from the shared State clock, so advancing that clock
 * and refreshing must move the first row to match. The buy test checks that status 2 blocks the
 * cart and status 1 opens the buy screen.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.BuyLotteryActivity;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;

import standin.server.Lotteries;
import standin.server.State;

/** A lottery's draw history, pulled again on refresh, and its buy button. */
public class LotteryHistoryTest extends AppTestBase {
    /**
     * Shared server State whose clock, state.now(), decides which periods count as past for
     * waitForNewestDraw.
     */
    private final State state = StandIn.state();

    @Before
    public void setUp() {
        // Runs before every test, so both the history load and the buy flow happen as the
        // logged-in player.
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
    }

    /** Opens the history the way the notice board's rows do (AppUtils.openLotteryHistory). */
    private LotteryHistoryActivity open(int status) {
        // A plain set-up activity serves only as the caller AppUtils starts from; its started
        // intent is captured, not launched.
        Activity notice = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openLotteryHistory(notice, "cqssc", status);
        Intent intent = Shadows.shadowOf(notice).getNextStartedActivity();
        // Launching with the captured intent delivers the short name and status extras exactly as
        // AppUtils sets them.
        return Robolectric.buildActivity(LotteryHistoryActivity.class, intent).setup().get();
    }

    /** Waits for the list to show the newest closed period of cqssc and checks its row. */
    private void waitForNewestDraw(RecyclerView list) {
        Lotteries.Lottery cqssc = Lotteries.ALL.get("cqssc");
        // Recomputed on every call from state.now(), so after state.advance the helper expects the
        // period closed at the new time.
        String expect = Lotteries.pastPeriods(cqssc, state.now(), 1).get(0).expect;
        // The count alone could match the old list before a refresh reply, so this also waits
        // until the first row is bound and its date shows the expected period.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 9 && list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.history_date).equals("第" + expect + "期"));
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Only the first and fifth balls of that period's draw are compared with the row.
        List<String> balls = Lotteries.draw(cqssc, expect);
        assertEquals(balls.get(0), text(row, R.id.number1_tv));
        assertEquals(balls.get(4), text(row, R.id.number5_tv));
    }

    @Test
    public void listsDrawsAndRefreshesOnPull() {
        LotteryHistoryActivity page = open(1);
        RecyclerView list = page.findViewById(R.id.new_lottery_sub_content_rv);
        waitForNewestDraw(list);
        assertEquals("重庆时时彩开奖", text(page.getWindow().getDecorView(), R.id.toolbar_title));

        // The clock is advanced before the refresh so the next wait expects the period computed
        // from the later time.
        state.advance(600);
        ((LotteryHistoryFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).onRefresh();
        // The refresh handler is called directly instead of a pull gesture; the list must then
        // show the newer expected period.
        waitForNewestDraw(list);
    }

    @Test
    public void buyOpensOnlyAnOpenLottery() {
        LotteryHistoryActivity closed = open(2);
        closed.findViewById(R.id.toolbar_cart).performClick();
        // With status 2 the cart only shows this toast and starts no activity.
        assertEquals("该彩种暂未开售", toast());
        assertNull(Shadows.shadowOf(closed).getNextStartedActivity());

        LotteryHistoryActivity open = open(1);
        open.findViewById(R.id.toolbar_cart).performClick();
        // With status 1 the cart starts BuyLotteryActivity and passes the lottery's short name.
        Intent buy = Shadows.shadowOf(open).getNextStartedActivity();
        assertEquals(BuyLotteryActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("cqssc", buy.getStringExtra("shortName"));
    }
}
