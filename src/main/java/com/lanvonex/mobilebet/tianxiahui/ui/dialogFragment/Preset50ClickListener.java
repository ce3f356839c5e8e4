/*
 * Preset button for the machine dialog. A click stores 50 in the fragment's shared count field and
 * writes that value into the entry box, so the two stay in step.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;
import android.widget.EditText;

class Preset50ClickListener implements View.OnClickListener {

    final MachineDialogFragment fragment;
    final EditText text;

    Preset50ClickListener(MachineDialogFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        this.fragment.count = 50;
        this.text.setText("" + this.fragment.count);
    }
}
