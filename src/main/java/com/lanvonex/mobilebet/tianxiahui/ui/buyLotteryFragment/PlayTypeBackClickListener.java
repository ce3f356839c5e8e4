/*
 * Back button on the play type screen: it turns off edit mode and finishes the hosting activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;

class PlayTypeBackClickListener implements View.OnClickListener {
    final SSCPlayTypeFragment fragment;

    PlayTypeBackClickListener(SSCPlayTypeFragment sscPlayTypeFragment) {
        this.fragment=sscPlayTypeFragment;
    }

    @Override
    public void onClick(View v) {
        // Edit mode is a global AppSettings flag, so it is cleared before leaving.
        AppSettings.setPlayTypeEditMode(false);
        fragment.getActivity().finish();
    }
}
