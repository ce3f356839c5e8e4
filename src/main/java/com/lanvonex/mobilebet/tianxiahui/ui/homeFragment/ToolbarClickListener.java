/*
 * A single listener shared by the more-lotteries link and the add-game button. It picks the
 * homeCallback method to call by the id of the clicked view.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;

class ToolbarClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ToolbarClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Any view id other than these two is ignored, so attaching this listener elsewhere has no
        // effect.
        switch (view.getId()) {
            case R.id.home_new_lottery_more:
                // 更多彩种
                fragment.homeCallback.onMoreLottery();
                break;
            case R.id.my_lottery_add_imgbtn:
                // 添加我的游戏
                fragment.homeCallback.onAddGame();
                break;
        }
    }
}
