/*
 * Reacts to a toggle of the unit checkbox on SSCBuyFragment. Ticking paints unitFen white and the
 * other three unit labels content_text1, while unticking returns only unitFen to content_text1.
 * After the colours change, the fragment's issues, amount and bet data are recalculated.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.widget.CompoundButton;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

/**
 * 单位选择切换事件：更新单位文字颜色并刷新
 */
class SSCBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SSCBuyFragment fragment;

    SSCBuyCheckListener(SSCBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When unchecked, unitYuan, unitJiao and unitLi keep whatever colour they had before.
        if (isChecked) {
            // Each colour is looked up through AppUtils.getColorSafe with the fragment's current
            // context.
            fragment.unitYuan.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
            fragment.unitJiao.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
            fragment.unitFen.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.white));
            fragment.unitLi.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
        } else {
            fragment.unitFen.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
        }
        // Every toggle, checked or not, runs updateIssues, updateAmount and then
        // refreshData, in that order.
        fragment.updateIssues();
        fragment.updateAmount();
        fragment.refreshData();
    }
}
