/*
 * Keeps fragment.mode in step with the count box and clamps what the user types, calling
 * refreshData after each accepted change.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class CountTextWatcher implements TextWatcher {
    final SSCBuyFragment fragment;
    final EditText countEdit;

    CountTextWatcher(SSCBuyFragment sscBuyFragment, EditText editText) {
        this.fragment = sscBuyFragment;
        this.countEdit = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box sets mode to 0 and leaves the text empty, so the user can clear the box and
        // retype.
        if (s.toString().equals("")) {
            fragment.mode = 0;
            fragment.refreshData();
            Selection.setSelection(countEdit.getEditableText(), countEdit.length());
        } else if (s.toString().equals("0")) {
            // Typing 0 rewrites the text to 1, and setText fires this watcher again; that second
            // pass sets mode to 1.
            countEdit.setText("1");
            fragment.refreshData();
            Selection.setSelection(countEdit.getEditableText(), countEdit.length());
        } else {
            try {
                // Values above 999 are capped: 1200 sets mode to 999 and the text to 999, which
                // re-enters this watcher with an in-range value.
                if (Integer.parseInt(s.toString()) > 999) {
                    fragment.mode = 999;
                    countEdit.setText("999");
                } else
                    fragment.mode = Integer.parseInt(s.toString());
                fragment.refreshData();
                Selection.setSelection(countEdit.getEditableText(), countEdit.length());
            } catch (NumberFormatException e) {
                // Text that is not a valid int, such as digits beyond int range, is only logged,
                // and mode keeps its old value.
                e.printStackTrace();
            }
        }
    }
}
