/*
 * Replaces the stored my-games list with the games checked in the selection adapter, saves the
 * list and closes the screen.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryConfigStore;
import com.lanvonex.mobilebet.tianxiahui.model.entity.LotteryRef;

import java.util.Set;

class ConfirmAddClickListener implements View.OnClickListener {
    final HomeAddMyGameFragment fragment;

    ConfirmAddClickListener(HomeAddMyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 保存已勾选的游戏记录
        fragment.myGameStore = LotteryConfigStore.getInstance(fragment.getContext());
        Set<String> selectedGames = fragment.adapter.getCheckedIds();

        // 清空“我的游戏”列表
        fragment.myGameStore.getItems().clear();

        // The stored list has just been cleared, so unchecking a game removes it, and checking
        // none saves an empty list.
        if (selectedGames.size() > 0) {
            for (String code : selectedGames) {
                if (fragment.myGameStore.findItemById(code) == null) {
                    LotteryRef lottery = new LotteryRef();
                    lottery.setLotteryId(code);
                    fragment.myGameStore.addItem(lottery);
                    // One tracking event is logged for each game added, labelled with the name
                    // AppConfig maps from its code.
                    fragment.trackEvent("添加我的游戏", "完成添加游戏", AppConfig.getNameByCode(lottery.getLotteryId()), 1L);
                }
            }
        }
        // Saving runs even when nothing is selected, so the cleared list is persisted before the
        // screen closes.
        fragment.myGameStore.saveItems();
        fragment.callback.close();
    }
}
