/*
 * Handles the minus button of MachineDialogFragment: lowers the shared count by one but never
 * below 1, then shows it in the count field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;
import android.widget.EditText;

class CutBetListener implements View.OnClickListener{
    final MachineDialogFragment fragment;
    final EditText countInput;

    CutBetListener(MachineDialogFragment fragment,EditText countInput) {
        this.fragment = fragment;
        this.countInput =countInput;
    }

    @Override
    public void onClick(View view) {
        fragment.count--;
        // For example, a count of 1 drops to 0 and is reset to 1.
        if(fragment.count<1){
            fragment.count=1;
        }
        countInput.setText(fragment.count+"");
    }
}
