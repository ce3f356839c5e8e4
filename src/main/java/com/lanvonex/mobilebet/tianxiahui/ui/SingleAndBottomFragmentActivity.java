/*
 * Builds an activity from two subclass-created fragments, a content fragment and a bottom bar, in
 * a layout that subclasses can replace through getLayoutId. The activity registers with
 * MobileBetApplication at creation and unregisters at destruction.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;

public abstract class SingleAndBottomFragmentActivity extends VersionAnalyticsActivity {
    private static final String CLASS_TAG = SingleAndBottomFragmentActivity.class.getSimpleName();

    protected abstract Fragment createContentFragment();

    protected abstract Fragment createBottomFragment();

    protected int getLayoutId() {
        return R.layout.activity_single_bottombar_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将当前的activity找入作用域管理
        MobileBetApplication.getInstance().registerActivity(this);
        setContentView(getLayoutId());

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, the FragmentManager restores fragments into their containers, so a new
        // fragment is created and added only when the container is empty; otherwise a second copy
        // would be stacked on top.
        if (fragmentManager.findFragmentById(R.id.fragmentBottomBar) == null) {
            //取底部工具栏Fragment
            Fragment fragment = createBottomFragment();
            //添加一个Fragment的实例
            fragmentManager.beginTransaction().add(R.id.fragmentBottomBar, fragment).commit();
        }

        // The content container gets the same check; the bottom bar's transaction is committed
        // first, as a separate transaction.
        if (fragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            Fragment fragment = createContentFragment();
            fragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 将当前的activity移除作用域管理
        MobileBetApplication.getInstance().unregisterActivity(this);
    }
}
