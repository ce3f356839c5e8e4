/*
 * Reparses the typed bet numbers on every edit and passes the resulting count, unit, mode and base
 * rate to the fragment's bet callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.util.DigitGrouper;

/**
 * 号码编辑监听，根据不同格式前所规则解析
 */
class DanShiWriteTextWatcher implements TextWatcher {
    final SSCDanShiWriteFragment fragment;

    DanShiWriteTextWatcher(SSCDanShiWriteFragment sscDanShiWriteFragment) {
        this.fragment=sscDanShiWriteFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // playTypeMode chooses the parser. 100 groups digits by play type rule and 101 groups pairs.
        if (AppConfig.playTypeMode == 100) {
            fragment.keyValueMap = DigitGrouper.groupDigitsWithRule(s.toString(), fragment.bitCount, fragment.playTypeId, fragment.checkedCount);
        } else if (AppConfig.playTypeMode == 101) {
            fragment.keyValueMap = DigitGrouper.groupDigitPairs(s.toString(), fragment.bitCount);
        } else if (AppConfig.playTypeMode == 102) {

        }
        // keyValueMap holds the parser results under numeric keys: 1000 is the bet count as a
        // string and 1001 the bet numbers. With mode 102 no parser runs, so any map already stored
        // is reused and submitted again.
        if (fragment.keyValueMap != null) {
            // parseInt throws if the 1000 entry is missing or not numeric.
            fragment.betCount = Integer.parseInt(fragment.keyValueMap.get(1000));
            fragment.betNumbers = fragment.keyValueMap.get(1001);
            fragment.betCallback.onSubmit(fragment.betCount, fragment.getUnit(), fragment.getMode(), fragment.baseRate);
            // The cursor goes back to the end of the text after each parsed edit.
            fragment.numberWriteEdit.setSelection(s.length());
        }
    }

}
