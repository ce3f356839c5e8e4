/*
 * On tap, a record at level 0 only produces a notice naming it. Any other level is passed to the
 * chosen-types adapter's addPlayType, which applies its own size and duplicate checks.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.model.entity.CodedRecord;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class PlayTypeSectionClickListener implements View.OnClickListener {
    final PlayTypeSectionAdapter adapter;
    final CodedRecord playType;

    PlayTypeSectionClickListener(PlayTypeSectionAdapter adapter, CodedRecord playType) {
        this.adapter = adapter;
        this.playType = playType;
    }
    @Override
    public void onClick(View v) {
        if (playType.getLevel() == 0) {
            CustomToast.createLotteryToast(adapter.context, "暂时没有开放 " + playType.getValue(), Toast.LENGTH_SHORT).show();
        } else {
            adapter.adapter.addPlayType(playType);
        }
    }
}
