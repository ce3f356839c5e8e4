/*
 * Handles the plus button of MachineDialogFragment: adds one to the fragment's shared count and
 * shows the new value in the count field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;
import android.widget.EditText;

class AddBetListener implements View.OnClickListener{
    final MachineDialogFragment fragment;
    final EditText countInput;

    AddBetListener(MachineDialogFragment fragment,EditText countInput) {
        this.fragment = fragment;
        this.countInput =countInput;
    }

    @Override
    public void onClick(View view) {
        fragment.count++;
        // Setting the text runs BetCountWatcher, which turns a value such as 10000 back into 9999.
        countInput.setText(fragment.count+"");
    }
}
