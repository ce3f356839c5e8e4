/*
 * Click handler that MachineDialogFragment attaches to the bet_1 view: sets the shared count to
 * exactly 3, replacing any typed value, and shows it in the count field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;
import android.widget.EditText;

class Bet3Listener implements View.OnClickListener{
    final MachineDialogFragment fragment;
    final EditText countInput;

    Bet3Listener(MachineDialogFragment fragment,EditText countInput) {
        this.fragment = fragment;
        this.countInput =countInput;
    }

    @Override
    public void onClick(View view) {
        fragment.count=3;
        countInput.setText(fragment.count+"");
    }
}
