/*
 * Tells the play type grid how many columns each item spans, based on the adapter's view type.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

class PlayTypeSpanSizeLookup extends SpanSizeLookup {
    final SSCPlayTypeFragment fragment;

    PlayTypeSpanSizeLookup(SSCPlayTypeFragment sscPlayTypeFragment) {
        this.fragment=sscPlayTypeFragment;
    }

    @Override
    public int getSpanSize(int position) {
        // 标题项占满整行
        if (fragment.playTypeAdapter.getItemViewType(position) == 0) {
            return fragment.gridLayoutManager.getSpanCount();
        } else {
            // Every other view type takes one column, so with a span count of 4, four items share
            // a row.
            return 1;
        }
    }
}
