/*
 * Reacts to the li unit toggle on the SSC buy fragment. It highlights li and resets the seek bar's
 * range, then recomputes the amount, issues and data.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.widget.CompoundButton;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class SSCBuyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SSCBuyFragment fragment;

    SSCBuyCheckedListener(SSCBuyFragment sscBuyFragment) {
        this.fragment = sscBuyFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked) {
            fragment.unitYuan.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
            fragment.unitJiao.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
            fragment.unitFen.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
            fragment.unitLi.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.white));
            // The bar's max is the smaller of maxProgress and maxTotal, minus baseAmount:
            // maxProgress 1950, maxTotal 1956 and baseAmount 1800 give 150.
            if(fragment.maxProgress >= fragment.maxTotal){
                fragment.seekBar.setMax((int)(fragment.maxTotal - fragment.baseAmount));
            }else{
                fragment.seekBar.setMax((int)(fragment.maxProgress - fragment.baseAmount));
            }
        } else {
            // Unchecking restores maxSeekValue as the bar's max and greys only the li label.
            fragment.seekBar.setMax((int)fragment.maxSeekValue);
            fragment.unitLi.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
        }
        // These recalculations run after setMax, which may already have clamped the current
        // progress.
        fragment.updateAmount();
        fragment.updateIssues();
        fragment.refreshData();
    }
}
