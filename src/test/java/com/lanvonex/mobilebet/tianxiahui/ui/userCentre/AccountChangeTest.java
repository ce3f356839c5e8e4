/*
 * Checks the account-change report in both modes, chosen by the fragment's "type" argument. Type 1
 * is reached through the centre's report list and shows the agent's own changes with no search
 * bar. Type 2 is built with a Bundle and shows the team's changes with a user-name search. Both
 * tests move the start date three days back, wait for the rows, then read a row's
 * AccountChangeDialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

import org.junit.Test;

import standin.server.State;

public class AccountChangeTest extends CentreTestBase {

    /** Type 1 from the centre: the agent's own recharge three days ago, and its detail without a user name. */
    @Test
    public void personalChangesListAndOpenTheirDetail() {
        openCentre(State.AGENT, State.AGENT_PASSWORD);
        AccountChangeFragment changes = openReport(3, AccountChangeFragment.class);
        View v = changes.getView();
        // In personal mode the user-name search bar stays hidden.
        assertEquals(View.GONE, v.findViewById(R.id.search_bar).getVisibility());
        // Moving the start three days back brings the earlier recharge into range; waitForList
        // then demands exactly one row.
        pickDate(changes.startTimeView, today().minusDays(3));
        RecyclerView list = v.findViewById(R.id.account_change_recycler_view);
        waitForList(list, 1);
        assertEquals("变动:10000.00", text(list.getChildAt(0), R.id.account_change_operate_money));

        list.getChildAt(0).findViewById(R.id.item).performClick();
        View detail = dialog(AccountChangeDialog.class).getWindow().getDecorView();
        // The detail's order id must be the bill number of the first payment State holds.
        assertEquals(state.payments.get(0).billNo, text(detail, R.id.account_change_order_id));
        // The personal detail hides the user-name field.
        assertEquals(View.GONE, detail.findViewById(R.id.user_name_content).getVisibility());
    }

    /** Type 2 (the team, as the agent menu opens it): the downline's changes, searched by user name. */
    @Test
    public void teamChangesAreSearchedByUserName() {
        openCentre(State.AGENT, State.AGENT_PASSWORD);
        // Built by hand with type 2 and committed with commitNow, so getView is already non-null
        // on the following lines.
        AccountChangeFragment changes = new AccountChangeFragment();
        Bundle args = new Bundle();
        args.putInt("type", 2);
        changes.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragmentContainer, changes).commitNow();
        View v = changes.getView();
        assertEquals("团队账变记录", text(v, R.id.account_change_title));
        pickDate(changes.startTimeView, today().minusDays(3));
        RecyclerView list = v.findViewById(R.id.account_change_recycler_view);
        // Before any search, the range holds two downline rows.
        waitForList(list, 2);

        ((TextView) v.findViewById(R.id.search_user_edit_text)).setText("player");
        // Only typing "player" in the search box is done, with no submit click, and the list must
        // narrow to one row.
        waitForList(list, 1);
        assertEquals("用户:player01", text(list.getChildAt(0), R.id.user_name));
        list.getChildAt(0).findViewById(R.id.item).performClick();
        View detail = dialog(AccountChangeDialog.class).getWindow().getDecorView();
        // The team detail fills the user-name field that type 1 hides.
        assertEquals("player01", text(detail, R.id.user_name_content));
        assertEquals("1000.00", text(detail, R.id.account_change_money));
    }
}
