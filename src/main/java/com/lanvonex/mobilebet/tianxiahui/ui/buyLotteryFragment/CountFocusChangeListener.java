/*
 * Focus handler for the SSC buy fragment's count box. When the box loses focus it hides the soft
 * keyboard, and when it gains focus it moves the cursor to the end of the text.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CountFocusChangeListener implements View.OnFocusChangeListener {
    final SSCBuyFragment fragment;
    final EditText countEdit;

    CountFocusChangeListener(SSCBuyFragment sscBuyFragment, EditText editText) {
        this.fragment = sscBuyFragment;
        this.countEdit = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            //如果该EditText失去了焦点，收缩键盘
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else {
            // With the cursor after the last character, typed digits are appended instead of
            // landing in the middle of the number.
            Selection.setSelection(countEdit.getEditableText(), countEdit.length());
        }
    }
}
