/*
 * Activity that shows the fragment_userpredetails layout with a toolbar titled from my_centre_uh
 * and a back icon; onCreate sets the content view before initTitle and initToolbar because both
 * look up views in it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserSettingActivity;

public class UCAgentMessageDetailsActivity extends AppCompatActivity {
    private TextView titleView;
    private static final String TAG = UserSettingActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_userpredetails);
        initTitle();
        initToolbar();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void initTitle() {
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.my_centre_uh));
    }

    public void initToolbar() {
        Toolbar toolbar =(Toolbar) findViewById(R.id.tool_bar);
        // The toolbar becomes the support action bar before its navigation icon and click listener
        // are set, and clicks on that icon go to a UCAgentMessageCloseListener built with this
        // activity.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new UCAgentMessageCloseListener(this));
    }
}
