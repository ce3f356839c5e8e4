/*
 * Recomputes the rebate shown beside the seek bar whenever its progress changes.
 * AppConfig.calcRebate gets the balance, the progress, the amount fixed at construction, the base
 * amount, a cap and the minimum stake. Its rebate_value and rebate_percent results are stored in
 * totalCost and totalMoney, the label is updated, and updateAmount runs.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.widget.SeekBar;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.HashMap;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final SSCBuyFragment fragment;
    final double amount;
    HashMap<String, Double> rebateInfo;

    SeekBarProgressListener(SSCBuyFragment sscBuyFragment, double amount) {
        this.fragment = sscBuyFragment;
        this.amount = amount;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With li checked and maxProgress below maxTotal, the lower cap is passed, matching the
        // shorter range SSCBuyCheckedListener set on the bar.
        if (fragment.unitLi.isChecked() && fragment.maxProgress < fragment.maxTotal) {
            rebateInfo = AppConfig.calcRebate(fragment.balance, progress, amount, fragment.baseAmount, fragment.maxProgress, fragment.minStake);
        } else {
            rebateInfo = AppConfig.calcRebate(fragment.balance, progress, amount, fragment.baseAmount, fragment.maxTotal, fragment.minStake);
        }
        // The names cross over: rebate_value goes into totalCost and rebate_percent into
        // totalMoney.
        fragment.totalCost = rebateInfo.get("rebate_value");
        fragment.totalMoney = rebateInfo.get("rebate_percent");
        String playType = fragment.getPlayType();
        // For these bdw play types the percent is reduced by 6 and floored at 0, so 7.5 becomes
        // 1.5 and 4 becomes 0.
        if (playType.equals("bdwqs") || playType.equals("bdwzs")
                || playType.equals("bdwhs") || playType.equals("bdw5x1m")
                || playType.equals("bdw5x2m") || playType.equals("bdw5x3m")
                || playType.equals("bdw2mjc") || playType.equals("bdw3mjc")) {
            if (fragment.totalMoney >= 6) {
                fragment.totalMoney = fragment.totalMoney - 6;
            } else {
                fragment.totalMoney = 0;
            }
        }
        // The label reads value/percent%, with the percent formatted using the .0 pattern
        // argument.
        fragment.seekBarText.setText(AppUtils.formatNumber("", fragment.totalCost) + "/" + AppUtils.formatNumber(".0", fragment.totalMoney) + "%");
        fragment.updateAmount();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
