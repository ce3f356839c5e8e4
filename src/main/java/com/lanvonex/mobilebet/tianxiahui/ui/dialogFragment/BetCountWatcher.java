/*
 * Copies what the user types in the count field into MachineDialogFragment's count, caps it at
 * 9999 and moves the cursor to the end. Only afterTextChanged does any work.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class BetCountWatcher implements TextWatcher {
    final MachineDialogFragment fragment;
    final EditText countInput;

    BetCountWatcher(MachineDialogFragment fragment, EditText countInput) {
        this.fragment = fragment;
        this.countInput = countInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // An empty field leaves count at its last value, so clearing the text does not reset
            // it.
            if (!editable.toString().equals("")) {
                int enteredCount = Integer.parseInt(editable.toString());
                // For example, "12345" stores 9999 and rewrites the field. That setText re-enters
                // this method with "9999", which is stored as it is. Typed values up to 9999,
                // including 0, are kept unchanged.
                if (enteredCount > 9999) {
                    fragment.count = 9999;
                    countInput.setText("9999");
                } else {
                    fragment.count = Integer.parseInt(editable.toString());
                }
            }
            // Puts the cursor after the last character so further typing appends.
            Selection.setSelection(countInput.getEditableText(), countInput.length());

        } catch (NumberFormatException e) {
            // Digits past int range, e.g. "99999999999", are capped here like any value over 9999.
            if (editable.toString().matches("\\d+")) {
                fragment.count = 9999;
                countInput.setText("9999");
                Selection.setSelection(countInput.getEditableText(), countInput.length());
            } else {
                // Non-digit text such as "12a" only prints the stack trace, and count keeps its
                // earlier value.
                e.printStackTrace();
            }
        }

    }
}
