/*
 * Focus handler for the count field: it hides the soft keyboard when the field loses focus and
 * puts the cursor at the end of the text when it gains focus.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.content.Context;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class BetFocusListener implements View.OnFocusChangeListener{
    final MachineDialogFragment fragment;
    final EditText countInput;

    BetFocusListener(MachineDialogFragment fragment,EditText countInput) {
        this.fragment = fragment;
        this.countInput =countInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        //输入完成后隐藏输入法
        if(!hasFocus){
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }else{
            Selection.setSelection(countInput.getEditableText(), countInput.length());
        }
    }
}
