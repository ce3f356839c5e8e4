/*
 * Menu list of agent functions: onCreate builds CountedRecord rows from the session, and a click
 * maps the row's label to an "agent_management_type" of 1 to 5 and opens FragmentAgentActivity,
 * which picks the screen. A user whose proxy flag is 0 sees one notice row that opens nothing, and
 * without a valid session the list is empty. The adapter is redrawn on resume and on activity
 * results.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.model.entity.CountedRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;

public class AgentManagerFragment extends ListFragment {

    private View contentView;

    private static final String logTag = AgentManagerFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are built once per onCreate, so a later session change shows up only after the
        // fragment is created again.
        ArrayList<CountedRecord> reportRecords = new ArrayList<CountedRecord>();
        if (AppUtils.isSessionValid()) {
            // Proxy flag 0 gives only the notice row; any other value gives the five agent rows.
            if (AppState.session.getUserInfo().getProxy() == 0) {
                reportRecords.add(new CountedRecord(getString(R.string.title_text_agent_notice), 0));
            } else {
                 reportRecords.add(new CountedRecord(getString(R.string.title_text_agent), 0));
                 reportRecords.add(new CountedRecord(getString(R.string.title_text_open_account_center), 0));
                 reportRecords.add(new CountedRecord(getString(R.string.title_text_team_report), 0));
                 reportRecords.add(new CountedRecord(getString(R.string.title_text_member_management), 0));
                 reportRecords.add(new CountedRecord(getString(R.string.team_account_change_title), 0));
            }
        }
        this.setListAdapter(new OrderReportAdapter(this, reportRecords));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDrawable with a theme argument exists from API 21, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            this.getListView().setDivider(this.getResources().getDrawable(R.color.main_divider_line, null));
        else
            this.getListView().setDivider(this.getResources().getDrawable(R.color.main_divider_line));
        // Set after setDivider, because ListView takes the divider height from the drawable when
        // it is set and a color drawable has no height of its own.
        this.getListView().setDividerHeight(1);
    }
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The type is matched on the row's displayed text, so these label strings must stay
        // distinct; the notice row matches none of them and returns without starting anything.
        CountedRecord cr = ((OrderReportAdapter)this.getListAdapter()).getItem(position);
        Intent intent = new Intent(getActivity(), FragmentAgentActivity.class);
        if (cr.getValue().equals(getString(R.string.title_text_agent)))
            intent.putExtra("agent_management_type", 1);
        else if (cr.getValue().equals(getString(R.string.title_text_open_account_center)))
            intent.putExtra("agent_management_type", 2);
        else if (cr.getValue().equals(getString(R.string.title_text_team_report)))
            intent.putExtra("agent_management_type", 3);
        else if (cr.getValue().equals(getString(R.string.title_text_member_management)))
            intent.putExtra("agent_management_type", 4);
        else if (cr.getValue().equals(getString(R.string.team_account_change_title)))
            intent.putExtra("agent_management_type", 5);
        else
            return;
        this.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((OrderReportAdapter)this.getListAdapter()).notifyDataSetChanged();
    }

    /**
     * The entries are redrawn each time onResume() runs, as in the result callback above.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((OrderReportAdapter)this.getListAdapter()).notifyDataSetChanged();
    }
}
