/*
 * Hosts the lottery history fragment in a single-fragment layout, passing on the lottery id and
 * status from its intent, and registers itself with the application for as long as it lives.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.lotteryHistory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;

/**
 * 开奖历史记录
 */
public class LotteryHistoryActivity extends VersionAnalyticsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MobileBetApplication.getInstance().registerActivity(this);

        setContentView(R.layout.activity_single_fragment);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragmentContainer);

        String lotteryId = getIntent().getStringExtra("ui.LotteryHistory.LotteryHistoryFragment.lottery_id");
        // Status defaults to 2 when the extra is missing, the same default the fragment applies to
        // its arguments.
        int lotteryStatus = getIntent().getIntExtra("ui.LotteryHistory.LotteryHistoryFragment.lottery_status", 2);

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only on a first start and the extras read above then go unused.
        if (fragment == null)
        {
            fragment = LotteryHistoryFragment.newInstance(lotteryId, lotteryStatus);

            fm.beginTransaction().add(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        MobileBetApplication.getInstance().unregisterActivity(this);
        super.onDestroy();
    }
}
