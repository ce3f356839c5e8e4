/*
 * Handles taps on the custom keypad that edits fragment.numberWriteEdit. The delete key removes
 * the selection or the character before the cursor. Digit and comma keys insert their own button
 * label at the cursor. Cancel and complete both clear focus from the input and slide the keypad
 * out. Every edit goes through the EditText's Editable, so any text watchers on the input see the
 * change.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class KeypadClickListener implements View.OnClickListener {
    final SSCDanShiWriteFragment fragment;
    final View keypadView;

    KeypadClickListener(SSCDanShiWriteFragment sscDanShiWriteFragment, View view) {
        this.fragment=sscDanShiWriteFragment;
        this.keypadView=view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_key_del) {
            int start = fragment.numberWriteEdit.getSelectionStart();//获取当前光标的位置
            int end = fragment.numberWriteEdit.getSelectionEnd();//获取当前光标的位置
            if (fragment.numberWriteEdit.length() > 0) {
                // With a selection the whole range is deleted; otherwise one character before the
                // cursor goes, so text 123 with the cursor at 2 becomes 13.
                if (fragment.numberWriteEdit.hasSelection()) {//是否选中了文本
                    fragment.numberWriteEdit.getText().delete(start, end);
                } else {
                    // end is 0 when the cursor is at the start, and then nothing is deleted.
                    if (end > 0)
                        fragment.numberWriteEdit.getText().delete(end - 1, end);
                }
            }
        } else {
            // Every key other than delete is cast to TextView, so each of those keys must be a
            // TextView or the cast throws.
            TextView et = (TextView) v;//这里注意要使用TextView
            Editable editable = fragment.numberWriteEdit.getText();
            String value = et.getText().toString();
            switch (id) {
                case R.id.btn_key1:
                case R.id.btn_key2:
                case R.id.btn_key3:
                case R.id.btn_key4:
                case R.id.btn_key5:
                case R.id.btn_key6:
                case R.id.btn_key7:
                case R.id.btn_key8:
                case R.id.btn_key9:
                case R.id.btn_key0:
                case R.id.btn_key_comma:
                    try {
                        // The key's label is inserted at the selection start. With no cursor,
                        // getSelectionStart returns -1 and insert throws, which is caught and only
                        // logged.
                        editable.insert(fragment.numberWriteEdit.getSelectionStart(), value);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    break;
                // Cancel and complete have the same effect: drop focus and hide the keypad.
                // Unlisted ids do nothing.
                case R.id.btn_key_cancel:
                    fragment.numberWriteEdit.clearFocus();
                    AppUtils.slideOutView(keypadView);
                    break;
                case R.id.btn_key_complete:
                    fragment.numberWriteEdit.clearFocus();
                    AppUtils.slideOutView(keypadView);
                    break;
            }

        }
    }
}
