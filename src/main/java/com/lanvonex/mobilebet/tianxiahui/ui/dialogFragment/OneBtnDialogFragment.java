/*
 * Single-button message dialog: the setters store the title, message and button text, and
 * onCreateView copies them into the dialog_title_text_scroll_one_button layout. Clicks go to
 * OneBtnDialogClickListener and key events go to OneBtnDialogKeyListener, and each receives this
 * fragment. Call the setters before the view is created.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

public class OneBtnDialogFragment extends BaseDialogFragment {
    private String title;
    private String message;
    private String buttonText;
    /**
     * onCreateView does not give this to the button directly; the button gets
     * OneBtnDialogClickListener with this fragment instead.
     */
    View.OnClickListener buttonListener;
    private Boolean allowDismiss = false;

    public Boolean setTitle(String title) {
        // Null or empty titles are refused with false, so title can stay null.
        if (title == null || TextUtils.isEmpty(title))
            return false;
        this.title = title;
        return true;
    }

    public Boolean setMessage(String message) {
        if (message == null || TextUtils.isEmpty(message))
            return false;
        this.message = message;
        return true;
    }

    public Boolean setButtonText(String buttonText) {
        if (buttonText == null || TextUtils.isEmpty(buttonText))
            return false;
        this.buttonText = buttonText;
        return true;
    }

    public Boolean setButtonListener(View.OnClickListener buttonListener) {
        if (buttonListener == null) return false;
        this.buttonListener = buttonListener;
        return true;
    }

    public void setAllowDismiss(Boolean dismiss) {
        allowDismiss = dismiss;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_title_text_scroll_one_button, container, false);
        if (view != null) {
            TextView titleText = (TextView) view.findViewById(R.id.one_button_title);
            if (titleText != null) {
                // Unset fields reach setText as null, which a TextView shows as empty text.
                titleText.setText(title);
                // The title colour is looked up through AppUtils.getColorSafe using the host
                // activity.
                titleText.setTextColor(AppUtils.getColorSafe(getActivity(), R.color.title_text));

            }
            TextView messageText = (TextView) view.findViewById(R.id.one_button_text1);
            if (messageText != null) {
                messageText.setText(message);
            }
            Button confirmBtn = (Button) view.findViewById(R.id.button);
            if (confirmBtn != null) {
                // buttonText is used as it is, with no fallback, so an unset value leaves the
                // button label empty.
                confirmBtn.setText(buttonText);
                confirmBtn.setOnClickListener(new OneBtnDialogClickListener(OneBtnDialogFragment.this));
            }
            // The key listener receives the button as well as this fragment.
            getDialog().setOnKeyListener(new OneBtnDialogKeyListener(OneBtnDialogFragment.this, confirmBtn));
            getDialog().setCanceledOnTouchOutside(false);
        }
        return view;
    }
}
