/*
 * Picks the fragment it hosts from the "agent_management_type" extra: 1 agent home, 2 open account
 * centre, 3 team report, 4 member management, 5 account changes. Type 5 passes "type" 2 so
 * AccountChangeFragment shows team records, and a missing or unknown value falls back to the agent
 * home page.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsFragment;
import com.lanvonex.mobilebet.tianxiahui.ui.SingleFragmentActivity;

public class FragmentAgentActivity extends SingleFragmentActivity{
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }
    @Override
    protected Fragment createFragment() {
        Intent data = getIntent();
        VersionAnalyticsFragment fragment;
        Bundle bun;
        int agent_management_type = data.getIntExtra("agent_management_type", 0);
        switch(agent_management_type){
            case 1:
                fragment = new AgentHomeFragment();
                break;
            case 2:
                fragment = new OpenAccountCenterFragment();
                break;
            case 3:
                fragment = new TeamReportFragment();
                break;
            case 4:
                fragment = new MemberManagementFragment();
                break;
            case 5:
                fragment = new AccountChangeFragment();
                bun = new Bundle();
                // Type 2 puts AccountChangeFragment in team mode: downline records, search bar and
                // team title.
                bun.putInt("type", 2);
                ((AccountChangeFragment) fragment).setArguments(bun);
                break;
            default:
                fragment = new AgentHomeFragment();
                break;
        }
        return fragment;
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}
