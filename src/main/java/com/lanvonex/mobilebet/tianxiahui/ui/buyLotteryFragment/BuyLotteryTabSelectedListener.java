package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Build;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.app.FragmentTransaction;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.BetController;
import com.lanvonex.mobilebet.tianxiahui.controller.PlayTypeHelper;
import com.lanvonex.mobilebet.tianxiahui.model.BuySettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;

class BuyLotteryTabSelectedListener implements OnTabSelectedListener {
    final BuyLotteryActivity activity;

    BuyLotteryTabSelectedListener(BuyLotteryActivity buyLotteryActivity) {
        this.activity=buyLotteryActivity;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // getColor(int, Theme) exists from API 23 on. Older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.white, null));
        } else {
            activity.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.white));
        }
        // The tab position indexes cartItems, so the tab order must match the list order.
        PlayType playType = activity.cartItems.get(tab.getPosition());
        // playMode picks which BuySettings slot gets the code and name. Any unlisted mode falls
        // back to the SSC slot.
        if (BetController.playMode == 100) {
            BuySettings.setSscPlayTypeId(playType.getCode());
            BuySettings.setSscPlayTypeName(PlayTypeHelper.describe(activity, playType));
        } else if (BetController.playMode == 101) {
            BuySettings.set11P5PlayTypeId(playType.getCode());
            BuySettings.set11P5PlayTypeName(PlayTypeHelper.describe(activity, playType));
        } else if (BetController.playMode == 102) {
            BuySettings.setKl10PlayTypeId(playType.getCode());
            BuySettings.setKl10PlayTypeName(PlayTypeHelper.describe(activity, playType));
        } else {
            BuySettings.setSscPlayTypeId(playType.getCode());
            BuySettings.setSscPlayTypeName(PlayTypeHelper.describe(activity, playType));
        }
        // 新建销售Fragment
        activity.currentFragment = activity.createBuyFragment(playType.getCode());
        // 重新设置正在显示的chooseFragment
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (activity.pendingFragment != null) {
            com.lanvonex.mobilebet.tianxiahui.R();
        }
        // currentFragment is recorded as pending before the container replacement is committed.
        activity.pendingFragment = activity.currentFragment;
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
