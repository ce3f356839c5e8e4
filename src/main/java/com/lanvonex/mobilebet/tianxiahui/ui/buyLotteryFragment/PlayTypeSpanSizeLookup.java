package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.v7.widget.cd;

class PlayTypeSpanSizeLookup extends cd {
    final SSCPlayTypeFragment fragment;

    PlayTypeSpanSizeLookup(SSCPlayTypeFragment sscPlayTypeFragment) {
        this.fragment=sscPlayTypeFragment;
    }

    @Override
    public int a(int i) {
        // 标题项占满整行
        if (fragment.playTypeAdapter.b(i) == 0) {
            return fragment.gridLayoutManager.b();
        } else {
            // Every item other than a title takes a single span.
            return 1;
        }
    }
}
