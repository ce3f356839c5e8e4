/*
 * Tests the bet-record report, centre report entry 0, after bet() places one cqssc ticket. That
 * ticket appears in both the all and pending tabs, and tapping it opens OrderSuccessDialog.
 * Cancelling from the dialog refunds the player. The second test moves the end date before the
 * start and expects both lists to empty.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;

import org.junit.Test;

import standin.server.State;

public class GameRecordTest extends CentreTestBase {

    /** Today's bets in the all and pending lists; a record opens its detail; cancelling it refunds it. */
    @Test
    public void betRecordOpensItsDetailAndIsCancelled() {
        openCentre(State.PLAYER, State.PLAYER_PASSWORD);
        // One 4.00 ticket, so the balance is 1000.00 again only once the cancel refund lands.
        bet();
        GameRecordFragment records = openReport(0, GameRecordFragment.class);
        RecyclerView all = (RecyclerView) records.allFragment.getView();
        waitForList(all, 1);
        assertEquals("重庆时时彩", text(all.getChildAt(0), R.id.record_lottery_type));
        TabLayout tabs = records.getView().findViewById(R.id.game_record_tab_layout);
        // Tab 1 is the pending list, and its adapter is read directly after the loop idles.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ((RecyclerView) records.waitingFragment.getView()).getAdapter().getItemCount());
        // Switching back to tab 0 keeps the all list's row on screen for the click below.
        tabs.getTabAt(0).select();
        idle();

        all.getChildAt(0).performClick();
        // The player's first bet in State is the one just placed; its bill number must appear in
        // the dialog.
        State.Bet bet = state.betsOf(State.PLAYER).get(0);
        Dialog detail = dialog(OrderSuccessDialog.class);
        assertEquals(bet.billno, text(detail.getWindow().getDecorView(), R.id.order_id));

        detail.findViewById(R.id.toolbar_cancel).performClick();
        // Waits for the server to mark the bet cancelled before checking the refunded balance at
        // two decimals.
        StandIn.waitFor(() -> State.CANCELLED.equals(bet.state));
        assertEquals("1000.00", state.account(State.PLAYER).balance.setScale(2).toPlainString());
        // The dialog closes only after the cancel reply, and the toast reports the 4.00 refund.
        StandIn.waitFor(() -> !detail.isShowing());
        assertEquals("撤单成功，4.00元已退回", toast());
    }

    /** A range whose start is after its end is sent as picked; the stand-in finds nothing and the lists empty. */
    @Test
    public void rangeEndingBeforeItStartsEmptiesTheLists() {
        openCentre(State.PLAYER, State.PLAYER_PASSWORD);
        bet();
        GameRecordFragment records = openReport(0, GameRecordFragment.class);
        RecyclerView all = (RecyclerView) records.allFragment.getView();
        waitForList(all, 1);
        // Only the end moves, to yesterday, so it falls before the start; the range goes out
        // unchanged and both lists must drop to zero.
        pickDate(records.endTimeView, today().minusDays(1));
        waitForList(all, 0);
        assertEquals(0, ((RecyclerView) records.waitingFragment.getView()).getAdapter().getItemCount());
    }
}
