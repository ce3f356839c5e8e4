/*
 * Recolours the notice screen's toolbar title text and background from color resources when
 * tapped. Nothing here restores the previous colours, so repeated taps leave the same result.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class TitleClickListener implements View.OnClickListener {
    final UCNoticeFragment fragment;
    TitleClickListener(UCNoticeFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View v) {
        fragment.titleView.setTextColor(AppUtils.getColorSafe(fragment.getActivity(), R.color.title_text));
        fragment.titleView.setBackgroundColor(AppUtils.getColorSafe(fragment.getActivity(), R.color.title_bg_green));
    }
}
