/*
 * Loading-style dialog that uses the same dialog_round_loading layout as LoadingDialogFragment but
 * fills it in onCreateView on the dialog returned by getDialog(). The message falls back to
 * global_loading when text is null. The dismiss icon uses dismissListener if one is set, or else
 * WebDialogClickListener with this fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

public class WebDialogFragment extends BaseDialogFragment {

    private String text;
    /**
     * This class has no setter for this field; WebDialogKeyListener receives this fragment and the
     * icon view.
     */
    View.OnClickListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_round_loading, container, false);
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.loading);
            ImageView imageView = (ImageView) view.findViewById(R.id.loading_dismiss);
            if (textView != null) {
                if (text != null) {
                    textView.setText(text);
                } else {
                    textView.setText(R.string.global_loading);
                }
            }
            if (imageView != null) {
                if (dismissListener != null) {
                    imageView.setOnClickListener(dismissListener);
                } else {
                    imageView.setOnClickListener(new WebDialogClickListener(WebDialogFragment.this));
                }
            }
            // Key events go to WebDialogKeyListener, and touches outside do not close the dialog.
            getDialog().setOnKeyListener(new WebDialogKeyListener(WebDialogFragment.this, imageView));
            getDialog().setCanceledOnTouchOutside(false);
        }
        return view;
    }
}
