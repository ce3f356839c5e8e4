/*
 * Default handler for MachineDialogFragment's cancel button, installed when setCancelListener
 * receives null: it just dismisses the fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;

class MachineCancelListener implements View.OnClickListener{
    final MachineDialogFragment fragment;

    MachineCancelListener(MachineDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
