/*
 * Covers two centre reports reached through openReport. The lottery report, entry 1, is read after
 * StandIn.winOnce: its totals header, its single day row and that row's detail. The
 * withdraw/deposit records, entry 2, are filtered by status spinner and start date before the
 * deposit tab is read. Each wait follows a filter change, because the lists reload after it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;

import org.junit.Test;

import standin.server.State;

public class ReportsTest extends CentreTestBase {

    /** Today's row and the totals from the stand-in (20 bet, 1800 won), the row's detail; a range with nothing in it shows no rows and zero totals. */
    @Test
    public void lotteryReportShowsTheDayAndItsDetail() {
        openCentre(State.PLAYER, State.PLAYER_PASSWORD);
        // A single bet of 20 that wins 1800, as the totals below assert.
        StandIn.winOnce();
        LotteryReportFragment report = openReport(1, LotteryReportFragment.class);
        View v = report.getView();
        RecyclerView list = v.findViewById(R.id.lottery_report_recycler_view);
        waitForList(list, 1);
        assertEquals("消费:20.00", text(v, R.id.consumption));
        assertEquals("中奖:1800.00", text(v, R.id.reward));
        // 1780 = 1800 won - 20 spent, shown with four decimals where the other totals show two.
        assertEquals("盈亏:1780.0000", text(v, R.id.profit_loss));
        // Label of the totals row above the list.
        assertEquals("合计", text(v, R.id.time));

        list.getChildAt(0).findViewById(R.id.lottery_report_item).performClick();
        LotteryReportDetailDialog detail = dialog(LotteryReportDetailDialog.class);
        // The detail's date is today in LocalDate's yyyy-MM-dd form.
        assertEquals(today().toString(), text(detail.getWindow().getDecorView(), R.id.date));
        // The detail shows spending as a negative amount.
        assertEquals("-20.00", text(detail.getWindow().getDecorView(), R.id.consumption));
        assertEquals("1800.00", text(detail.getWindow().getDecorView(), R.id.reward));
        detail.findViewById(R.id.cancel).performClick();

        // A range starting tomorrow holds nothing, so the totals fall to 0.00 and the list to zero
        // rows.
        pickDate(report.startTimeView, today().plusDays(1));
        StandIn.waitFor(() -> text(v, R.id.consumption).equals("消费:0.00"));
        waitForList(list, 0);
    }

    /** Records by state; the deposit tab lists the stand-in's finished recharge and opens its detail. */
    @Test
    public void rechargeRecordsByStateOpenTheirDetail() {
        openCentre(State.PLAYER, State.PLAYER_PASSWORD);
        WithdrawDepositRecordFragment records = openReport(2, WithdrawDepositRecordFragment.class);
        View v = records.getView();
        ((Spinner) v.findViewById(R.id.spinner_withdraw_deposit_status)).setSelection(2);
        idle();
        pickDate(records.startTimeView, today().minusDays(3));
        // Switching to the deposit tab leaves the withdraw list empty.
        v.findViewById(R.id.toolbar_deposit).performClick();
        RecyclerView deposits = v.findViewById(R.id.deposit_report_recycler_view);
        waitForList(deposits, 1);
        assertEquals(0, records.withdrawRecyclerView.getAdapter().getItemCount());
        View row = deposits.getChildAt(0);
        // The row's bill number belongs to the second payment in State.
        assertEquals("单号:" + state.payments.get(1).billNo, text(row, R.id.bill_no));
        assertEquals("已完成", text(row, R.id.state));

        row.findViewById(R.id.withdraw_view_root).performClick();
        WithdrawDepositDetailDialog detail = dialog(UserCentreBaseView.class);
        // The detail shows the applied amount of the 1000.00 recharge.
        assertEquals("1000.00", text(detail.getWindow().getDecorView(), R.id.apply_money));
    }
}
