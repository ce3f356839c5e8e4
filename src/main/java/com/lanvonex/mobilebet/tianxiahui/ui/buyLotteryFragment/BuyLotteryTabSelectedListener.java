package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Build;
import android.support.design.widget.cb;
import android.support.design.widget.cg;
import android.support.v4.app.aw;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.BetController;
import com.lanvonex.mobilebet.tianxiahui.controller.PlayTypeHelper;
import com.lanvonex.mobilebet.tianxiahui.model.BuySettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;

class BuyLotteryTabSelectedListener implements cb {
    final BuyLotteryActivity activity;

    BuyLotteryTabSelectedListener(BuyLotteryActivity buyLotteryActivity) {
        this.activity=buyLotteryActivity;
    }

    @Override
    public void a(cg tab) {
        // getColor(int, Theme) exists from API 23 on. Older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.white, null));
        } else {
            activity.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.white));
        }
        // The tab position indexes cartItems, so the tab order must match the list order.
        PlayType playType = activity.cartItems.get(tab.c());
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
        aw ft = activity.f().a();
        if (activity.pendingFragment != null) {
            com.lanvonex.mobilebet.tianxiahui.R();
        }
        // currentFragment is recorded as pending before the container replacement is committed.
        activity.pendingFragment = activity.currentFragment;
        ft.b(R.id.fragmentContainer,
                activity.currentFragment).b();
    }

    @Override
    public void b(cg tab) {

    }

    @Override
    public void c(cg tab) {

    }
}
