/*
 * Minus and plus buttons beside the seek bar move its progress by 2 per tap.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;

class SeekBarStepClickListener implements View.OnClickListener {
    final SSCBuyFragment fragment;

    SeekBarStepClickListener(SSCBuyFragment sscBuyFragment) {
        this.fragment = sscBuyFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seekBar_reduce_btn:
                // From progress 1 this asks for -1; SeekBar clamps the progress to 0 itself.
                if (fragment.seekBar.getProgress() > 0) {
                    fragment.seekBar.setProgress(fragment.seekBar.getProgress() - 2);
                }
                break;
            case R.id.seekBar_add_btn:
                // Plus checks against maxTotal minus baseAmount rather than the bar's own max;
                // setProgress clamps to the bar's max either way.
                if (fragment.seekBar.getProgress() < fragment.maxTotal - fragment.baseAmount) {
                    fragment.seekBar.setProgress(fragment.seekBar.getProgress() + 2);
                }
                break;
        }
    }
}
