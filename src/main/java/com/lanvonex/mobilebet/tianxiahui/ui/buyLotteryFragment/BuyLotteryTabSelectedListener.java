/*
 * Handles tab selection in the buy activity by recording the chosen play type and swapping the
 * displayed fragment. The tab position indexes activity.cartItems to find the PlayType, whose code
 * and described name are written to AppSettings. activity.createFragmentForType then builds a new
 * fragment, which replaces the fragment container's contents. Unselect and reselect do nothing, so
 * tapping the current tab again does not rebuild its fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Build;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.app.FragmentTransaction;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;

class BuyLotteryTabSelectedListener implements OnTabSelectedListener {
    final BuyLotteryActivity activity;

    BuyLotteryTabSelectedListener(BuyLotteryActivity buyLotteryActivity) {
        this.activity=buyLotteryActivity;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // The getColor overload that takes a theme exists from API 23 (M); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.white, null));
        } else {
            activity.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.white));
        }
        // The tab position is used directly as the index into cartItems, so tabs and cartItems
        // must be in the same order.
        PlayType playType = activity.cartItems.get(tab.getPosition());
        // playTypeMode picks which AppSettings slot gets the code and name. Any unlisted mode falls
        // back to the SSC slot.
        if (AppConfig.playTypeMode == 100) {
            AppSettings.setSscPlayTypeId(playType.getCode());
            AppSettings.setSscPlayTypeName(LotteryBetController.describe(activity, playType));
        } else if (AppConfig.playTypeMode == 101) {
            AppSettings.set11P5PlayTypeId(playType.getCode());
            AppSettings.set11P5PlayTypeName(LotteryBetController.describe(activity, playType));
        } else if (AppConfig.playTypeMode == 102) {
            AppSettings.setKl10PlayTypeId(playType.getCode());
            AppSettings.setKl10PlayTypeName(LotteryBetController.describe(activity, playType));
        } else {
            AppSettings.setSscPlayTypeId(playType.getCode());
            AppSettings.setSscPlayTypeName(LotteryBetController.describe(activity, playType));
        }
        // 新建销售Fragment
        activity.currentFragment = activity.createFragmentForType(playType.getCode());
        // 重新设置正在显示的chooseFragment
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // When pendingFragment is null nothing is removed, and replace alone clears the container.
        if (activity.pendingFragment != null) {
            ft.remove(activity.pendingFragment);
        }
        // pendingFragment now tracks the fragment being shown, so the next selection can remove
        // it.
        activity.pendingFragment = activity.currentFragment;
        // commitAllowingStateLoss lets the swap go through even after the activity state is saved,
        // but the change may then be lost if the activity is restored.
        ft.replace(R.id.fragmentContainer,
                activity.currentFragment).commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(Tab tab) {

    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
