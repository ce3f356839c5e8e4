/*
 * Hosts one SSCPlayTypeFragment, passing the launching intent's "shortName" extra, which is null
 * when the extra is absent.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.v4.app.Fragment;

import com.lanvonex.mobilebet.tianxiahui.ui.SingleFragmentActivity;

public class SSCPlayTypeActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return SSCPlayTypeFragment.newInstance(getIntent().getStringExtra("shortName"));
    }
}
