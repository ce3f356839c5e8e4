/*
 * Loading dialog with only a text line, inflated from dialog_round_loading_data in onCreateView;
 * it sets no click or key handlers.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

public class LodingDataDialogFragment extends BaseDialogFragment {

    private String loadingText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_round_loading_data, container, false);
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.loading);
            if (textView != null) {
                // When loadingText is null, the text falls back to the global_loading string.
                if (loadingText != null) {
                    textView.setText(loadingText);
                } else {
                    textView.setText(R.string.global_loading);
                }
            }
            // Only touches outside the dialog are blocked here; the back key keeps the dialog's
            // default handling.
            getDialog().setCanceledOnTouchOutside(false);
        }
        return view;
    }
}
