package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {


    private int style = DialogFragment.STYLE_NORMAL;
    private int theme = android.R.style.Theme_Dialog;

    public void setTheme(int theme) {
        this.theme = theme;
    }

    /**
     * setStyle runs before super.onCreate so the style and theme fields are already applied when the
     * superclass step runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(style, theme);
        super.onCreate(savedInstanceState);
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }


}
