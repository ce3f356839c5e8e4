/*
 * Loading dialog with a message and a dismiss icon, built in onCreateDialog rather than
 * onCreateView. onCreateDialog reads message and dismissListener once, so set them before the
 * dialog is created. The icon and the back key both go to dismissListener when one is set;
 * otherwise they dismiss the fragment.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

public class LoadingDialogFragment extends BaseDialogFragment {

    private String message;
    /**
     * LoadingKeyListener also reads this field on a back press.
     */
    View.OnClickListener dismissListener;

    public Boolean setMessage(String message) {
        // Null or empty text is refused with false, and the previous message is kept.
        if (message == null || TextUtils.isEmpty(message))
            return false;
        this.message = message;
        return true;
    }

    public Boolean setDismissListener(View.OnClickListener onClickListener) {
        if (onClickListener == null) return false;
        this.dismissListener = onClickListener;
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.dialog_round_loading, null);
        TextView textView = (TextView) v.findViewById(R.id.loading);
        ImageView imageView = (ImageView) v.findViewById(R.id.loading_dismiss);
        if (textView != null) {
            if (message != null) {
                textView.setText(message);
            } else {
                textView.setText(R.string.global_loading);
            }
        }
        if (imageView != null) {
            if (dismissListener != null) {
                imageView.setOnClickListener(dismissListener);
            } else {
                imageView.setOnClickListener(new LoadingDismissListener(LoadingDialogFragment.this));
            }
        }
        Dialog dialog = new Dialog(getContext(), R.style.LoadingDialog);
        dialog.setContentView(v);
        // LoadingKeyListener consumes every back key event and acts only on the release, so the
        // back key never triggers the dialog's own cancel.
        dialog.setOnKeyListener(new LoadingKeyListener(LoadingDialogFragment.this, imageView));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
