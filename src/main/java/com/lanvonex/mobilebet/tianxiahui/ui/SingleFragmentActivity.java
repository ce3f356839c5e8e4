/*
 * Hosts one subclass-created fragment in a replaceable layout. onCreate looks up any fragment the
 * FragmentManager restored into the container, and onResume adds a new one only if none was found.
 * This means the fragment is created once per activity instance even though onResume runs many
 * times. The activity stays registered with MobileBetApplication between create and destroy.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;

public abstract class SingleFragmentActivity extends VersionAnalyticsActivity {
    private static final String CLASS_TAG = SingleFragmentActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private FragmentTransaction fragmentTransaction;
    protected abstract Fragment createFragment();

    protected int getLayoutId() {
        return R.layout.activity_single_fragment;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return the newest intent when
        // the activity is reused rather than recreated.
        setIntent(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        MobileBetApplication.getInstance().registerActivity(this);
        fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The cached field decides here, not a fresh lookup; after the first add it holds the new
        // fragment, so later resumes skip this block.
        if (fragment == null) {
            fragment = createFragment();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 将当前的activity移除作用域管理
        MobileBetApplication.getInstance().unregisterActivity(this);
    }
}
