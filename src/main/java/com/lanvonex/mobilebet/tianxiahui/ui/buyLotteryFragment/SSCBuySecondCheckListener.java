/*
 * Handles the jiao unit toggle. When checked, jiao is shown in white and the other three unit
 * labels are greyed; when unchecked, only jiao is greyed.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.widget.CompoundButton;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class SSCBuySecondCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SSCBuyFragment fragment;

    SSCBuySecondCheckListener(SSCBuyFragment sscBuyFragment) {
        this.fragment = sscBuyFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        // Greying yuan, fen and li leaves jiao as the only highlighted unit.
        if (isChecked) {
            fragment.unitYuan.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
            fragment.unitJiao.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.white));
            fragment.unitFen.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
            fragment.unitLi.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
        } else {
            // On uncheck only the jiao label is reset; the other labels keep whatever colour they
            // have.
            fragment.unitJiao.setTextColor(AppUtils.getColorSafe(fragment.getContext(), R.color.content_text1));
        }
        // Amount, issues and refreshData() run on both check and uncheck, after the colours change.
        fragment.updateAmount();
        fragment.updateIssues();
        fragment.refreshData();
    }
}
