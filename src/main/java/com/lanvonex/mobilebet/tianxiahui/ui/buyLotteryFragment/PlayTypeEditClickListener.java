/*
 * Toggles the play type screen between normal and edit mode using the global AppSettings flag.
 * Leaving edit mode copies the adapter's current list into myPlayTypeStore and saves it, showing a
 * toast if the save fails. Entering edit mode shakes the button and relabels it. Both adapters are
 * then refreshed so their rows redraw for the new mode.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class PlayTypeEditClickListener implements View.OnClickListener {
    final SSCPlayTypeFragment fragment;

    PlayTypeEditClickListener(SSCPlayTypeFragment sscPlayTypeFragment) {
        this.fragment=sscPlayTypeFragment;
    }

    @Override
    public void onClick(View v) {
        if (AppSettings.isPlayTypeEditMode()) {
            // 保存我的玩法列表
            fragment.myPlayTypeStore.setPlayTypeItems(fragment.myPlayTypeAdapter.getItems());
            // A failed save only shows a toast; the mode still switches back to normal, and the
            // edited list stays set on the store object.
            if (!fragment.myPlayTypeStore.savePlayTypes()) {
                CustomToast.createLotteryToast(fragment.getActivity(),
                        "保存失败，清理缓存后重试！",
                        Toast.LENGTH_SHORT).show();
            }
            // 切换到常规模式
            fragment.doneView.setText(fragment.getString(R.string.buy_play_typ_edit));
            AppSettings.setPlayTypeEditMode(false);
        } else {
            // 切换到编辑模式
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake);
            // The shake animation plays only when entering edit mode.
            fragment.doneView.startAnimation(animation);
            fragment.doneView.setText(fragment.getString(R.string.buy_play_typ_done));
            AppSettings.setPlayTypeEditMode(true);
        }
        // notifyDataSetChanged() runs on both adapters after the flag changes, in either branch.
        fragment.myPlayTypeAdapter.notifyDataSetChanged();
        fragment.playTypeAdapter.notifyDataSetChanged();
    }
}
