package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.testing.StandIn;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage.MemberHandleActivity;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.math.BigDecimal;

import standin.server.State;

/** The agent's screens, opened from the user centre's agent menu (agent01 and its members in the stand-in). */
public class AgentTest extends CentreTestBase {

    /** Logs in, opens the user centre and taps the agent menu's entry; returns the agent screen it starts, or null. */
    FragmentAgentActivity openAgent(String user, String password, int entry) {
        openCentre(user, password);
        ListView menu = shown(AgentManagerFragment.class).getListView();
        menu.performItemClick(menu.getChildAt(entry), entry, entry);
        Intent started = shadowOf(main).getNextStartedActivity();
        return started == null ? null : open(FragmentAgentActivity.class, started);
    }

    FragmentAgentActivity openAgent(int entry) {
        return openAgent(State.AGENT, State.AGENT_PASSWORD, entry);
    }

    static void memberWins() {
        StandIn.login(State.PLAYER, State.PLAYER_PASSWORD);
        StandIn.winOnce();
    }

    RecyclerView list(Activity a, int id, int rows) {
        idle();
        RecyclerView list = a.findViewById(id);
        waitForList(list, rows);
        return list;
    }

    /** Team figures, the downline's figures for 3 days (a member's 20 bet won 1800), and the 7-day trend of the chosen figure. */
    @Test
    public void agentHomeShowsTheTeamAndItsTrend() {
        memberWins();
        FragmentAgentActivity a = openAgent(0);
        StandIn.waitFor(() -> text(a, R.id.content_text_team).equals("3人"));
        assertEquals("0人", text(a, R.id.content_text_agent));
        assertEquals("3人", text(a, R.id.content_text_player));
        assertEquals("3280.00元", text(a, R.id.content_text_team_balance));
        StandIn.waitFor(() -> text(a, R.id.text_recharge_amount).equals("1500.00"));
        assertEquals("0.00", text(a, R.id.text_withdraw_amount));
        assertEquals("20.00", text(a, R.id.text_purchasing_amount));
        assertEquals("1800.00", text(a, R.id.text_dispatch_amount));
        StandIn.waitFor(() -> text(a, R.id.chart_unit).equals("近7日团队充值"));
        // the chart draws one point a day, its axis topped by the two members' recharges
        GraphicalView chart = (GraphicalView) ((LinearLayout) a.findViewById(R.id.chart_view)).getChildAt(0);
        chart.layout(0, 0, 480, 300);
        Canvas canvas = new Canvas();
        chart.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals(7, drawn.getPathPaintHistoryCount());
        assertEquals("1500", drawn.getDrawnTextEvent(0).text);

        ((Spinner) a.findViewById(R.id.spinner_chart_type)).setSelection(4);
        StandIn.waitFor(() -> text(a, R.id.chart_unit).equals("近7日团队新增会员"));
    }

    /** The agent menu of a player holds only the notice, which opens nothing. */
    @Test
    public void nonAgentGetsNoAgentScreens() {
        assertNull(openAgent(State.PLAYER, State.PLAYER_PASSWORD, 0));
    }

    /** A member account opened with a login name and rebate; the stand-in holds it and the member list shows it. */
    @Test
    public void openAccountCreatesAMember() {
        FragmentAgentActivity a = openAgent(1);
        assertEquals("返点范围 0.0 - 12.9", ((TextView) a.findViewById(R.id.edit_text_new_user_rebate)).getHint().toString());
        ((Spinner) a.findViewById(R.id.account_center_spinner)).setSelection(1);
        idle();
        type(a, R.id.edit_text_new_user_name, "member02");
        type(a, R.id.edit_text_new_user_rebate, "12.0");
        a.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(a::isFinishing);
        assertEquals("开户成功，初始密码为" + State.SUB_PASSWORD, toast());
        State.Account made = state.account("member02");
        assertEquals(0.12, made.rebate, 1e-9);
        assertTrue(!made.agent);
        Activity members = open(FragmentAgentActivity.class, new Intent(app, FragmentAgentActivity.class).putExtra("agent_management_type", 4));
        assertEquals("member02", text(list(members, R.id.member_manage_recyclerview, 4).getChildAt(3), R.id.user_name));
    }

    /** A rebate above the range is refused here, a taken login name by the server. */
    @Test
    public void openAccountRefusesBadInput() {
        FragmentAgentActivity a = openAgent(1);
        type(a, R.id.edit_text_new_user_name, State.PLAYER);
        type(a, R.id.edit_text_new_user_rebate, "13.0");
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("用户返点不正确，请重新输入", toast());
        type(a, R.id.edit_text_new_user_rebate, ".");
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("用户返点不正确，请重新输入", toast());
        type(a, R.id.edit_text_new_user_rebate, "10");
        a.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(() -> toast().equals("账号已存在"));
        assertTrue(!a.isFinishing());
    }

    /** The team's rows with the totals above them (player01's 20 bet won 1800, agent01's commission 0.10), searched by member, and a member's detail. */
    @Test
    public void teamReportSearchesAndShowsADetail() {
        memberWins();
        FragmentAgentActivity a = openAgent(2);
        RecyclerView rows = list(a, R.id.team_report_recycler_view, 4);
        assertEquals("agent01", text(rows.getChildAt(0), R.id.team_user_name));
        assertEquals("消费:20.00", text(a, R.id.consumption));
        assertEquals("返点:0.10", text(a, R.id.rebate));
        assertEquals("中奖:1800.00", text(a, R.id.reward));
        assertEquals("盈亏:1780.1000", text(a, R.id.profit_loss));
        type(a, R.id.search_user_edit_text, "frozen");
        rows = list(a, R.id.team_report_recycler_view, 1);
        rows.getChildAt(0).findViewById(R.id.user_item).performClick();
        View detail = dialog(TeamReportDetailDialog.class).getWindow().getDecorView();
        assertEquals("frozen01", text(detail, R.id.name));
        assertEquals("500.00", text(detail, R.id.recharge));
    }

    /** The member list, searched; a member recharged with the withdraw password and security answer. */
    @Test
    public void memberRechargeMovesMoney() {
        FragmentAgentActivity a = openAgent(3);
        list(a, R.id.member_manage_recyclerview, 3);
        type(a, R.id.search_user_edit_text, "player");
        RecyclerView rows = list(a, R.id.member_manage_recyclerview, 1);
        rows.getChildAt(0).findViewById(R.id.recharge).performClick();
        View d = dialog(DownUserChargeDialog.class).getWindow().getDecorView();
        ((TextView) d.findViewById(R.id.charge_money)).setText("100");
        ((TextView) d.findViewById(R.id.passwd)).setText(State.TRADE_PASSWORD);
        ((TextView) d.findViewById(R.id.answer)).setText(State.ANSWERS[0]);
        d.findViewById(R.id.ok).performClick();
        StandIn.waitFor(() -> toast().equals("充值成功"));
        assertEquals(0, new BigDecimal("1100").compareTo(state.account(State.PLAYER).balance));
        assertEquals(0, new BigDecimal("9900").compareTo(state.account(State.AGENT).balance));
    }

    /** Recharging a member needs a security question on the agent's own account. */
    @Test
    public void memberRechargeNeedsASecurityQuestion() {
        FragmentAgentActivity a = openAgent(3);
        RecyclerView rows = list(a, R.id.member_manage_recyclerview, 3);
        AppState.session.getUserInfo().setQuestionSet(false);
        rows.getChildAt(0).findViewById(R.id.recharge).performClick();
        assertEquals("请先在个人中心中设置密保问题。", toast());
    }

    /** Opens the manage screen of the list's first member (player01, rebate 12.5%). */
    Activity manageFirstMember() {
        FragmentAgentActivity a = openAgent(3);
        list(a, R.id.member_manage_recyclerview, 3).getChildAt(0).findViewById(R.id.manage).performClick();
        Activity m = open(MemberHandleActivity.class, shadowOf(a).getNextStartedActivity());
        StandIn.waitFor(() -> text(m, R.id.tvCurrentPoint).equals("当前返点:12.5%"));
        return m;
    }

    /** The member's rebate raised one step (modifyPoint). */
    @Test
    public void manageRaisesTheRebate() {
        Activity m = manageFirstMember();
        assertEquals("用户名:player01", text(m, R.id.tvUserName));
        assertEquals("12.6", text(m, R.id.new_rebate_text));
        m.findViewById(R.id.add_rebate_btn).performClick();
        assertEquals("12.7", text(m, R.id.new_rebate_text));
        m.findViewById(R.id.btnConfirm).performClick();
        StandIn.waitFor(m::isFinishing);
        assertEquals(0.127, state.account(State.PLAYER).rebate, 1e-9);
    }

    /** The rebate dialog raises the member it is opened for (modifyPoint) and hands the reply to its caller. */
    @Test
    public void rebateDialogRaisesItsMember() {
        openCentre(State.AGENT, State.AGENT_PASSWORD);
        Object reply = StandIn.call(callback -> {
            MemberRebateDialog dialog = new MemberRebateDialog(main, callback, state.account(State.PLAYER).id);
            dialog.setRebateInfo("0.130", "0.125", State.PLAYER, "0");
            dialog.show();
            dialog.findViewById(R.id.ok).performClick();
        });
        assertEquals("000000", ((BaseResponse) reply).getStatusCode());
        assertEquals(0.126, state.account(State.PLAYER).rebate, 1e-9);
    }

    /** Quotas listed per rebate band (quotaList), an entry held to what is left, and quota handed down (modifyQuota). */
    @Test
    public void manageHandsDownQuota() {
        Activity m = manageFirstMember();
        m.findViewById(R.id.rbQuota).performClick();
        RecyclerView rows = list(m, R.id.rvQuota, 2);
        View band = rows.getChildAt(1);
        assertEquals("12.5-12.7", text(band, R.id.tvLevel));
        assertEquals("4", text(band, R.id.tvMineLeft));
        ((TextView) band.findViewById(R.id.etIncrease)).setText("9");
        assertEquals("4", text(band, R.id.etIncrease));
        ((TextView) band.findViewById(R.id.etIncrease)).setText("2");
        // the quota tab's own confirm button (the hidden rebate tab has one too)
        ((View) rows.getParent()).findViewById(R.id.btnConfirm).performClick();
        StandIn.waitFor(m::isFinishing);
        assertEquals(2, (int) state.account(State.PLAYER).quota.get(1));
        assertEquals(3, (int) state.account(State.AGENT).quota.get(1));
    }

    /** The team's account changes (AccountChangeFragment, type 2) from the menu's last entry. */
    @Test
    public void teamAccountChangesListTheDownline() {
        FragmentAgentActivity a = openAgent(4);
        assertEquals("团队账变记录", text(a, R.id.account_change_title));
        pickDate(a, a.findViewById(R.id.btn_start_time), today().minusDays(3));
        RecyclerView rows = list(a, R.id.account_change_recycler_view, 2);
        assertEquals("用户:player01", text(rows.getChildAt(1), R.id.user_name));
    }
}
