package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

/**
 * Two-button message dialog built from dialog_title_text_view_two_button: the setters store a
 * title, a message, two labels and two listeners, and onCreateView copies them onto the views.
 * Button 1 is the confirm button and button 2 the cancel button. The labels replace the layout's
 * text only when non-empty, but the title and message are set even when null. Call the setters
 * before the view is created.
 */
public class TwoBtnDialogFragment extends BaseDialogFragment {

    private String title;
    private String message;
    private String button1Text;
    private String button2Text;
    private View.OnClickListener button2Listener;
    private View.OnClickListener button1Listener;
    private Boolean allowDismiss = false;

    /**
     * Null or empty input is refused with false, and the old value is kept.
     */
    public Boolean setTitle(String title) {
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

    public Boolean setButton1Text(String button1Text) {
        if (button1Text == null || TextUtils.isEmpty(button1Text))
            return false;
        this.button1Text = button1Text;
        return true;
    }

    public Boolean setButton2Text(String button2Text) {
        if (button2Text == null || TextUtils.isEmpty(button2Text))
            return false;
        this.button2Text = button2Text;
        return true;
    }

    /**
     * This setter does not ignore null: it installs TwoBtnDialogClickListener as button 2's
     * default and returns false. If the setter is never called, button2Listener stays null.
     */
    public Boolean setButton2Listener(View.OnClickListener clickListener) {
        if (clickListener == null) {
            button2Listener = new TwoBtnDialogClickListener(TwoBtnDialogFragment.this);
            return false;
        }
        this.button2Listener = clickListener;
        return true;
    }

    /**
     * Unlike setButton2Listener, a null here installs no default, so button 1 then gets null and
     * clicking it does nothing.
     */
    public Boolean setButton1Listener(View.OnClickListener clickListener) {
        if (clickListener == null) return false;
        this.button1Listener = clickListener;
        return true;
    }

    public void setAllowDismiss(Boolean dismiss) {
        allowDismiss = dismiss;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_title_text_view_two_button, container, false);
        if (view != null) {
            TextView titleText = (TextView) view.findViewById(R.id.nw_title);
            if (titleText != null) {
                // An unset title or message reaches setText as null and shows as empty text.
                titleText.setText(title);
            }
            TextView messageText = (TextView) view.findViewById(R.id.msg);
            if (messageText != null) {
                messageText.setText(message);
            }
            Button confirmBtn = (Button) view.findViewById(R.id.button1);
            if (confirmBtn != null) {
                // A null or empty label keeps the text that the layout defines for the button.
                if (!TextUtils.isEmpty(button1Text)) {
                    confirmBtn.setText(button1Text);
                }
                confirmBtn.setOnClickListener(button1Listener);
            }
            Button cancelBtn = (Button) view.findViewById(R.id.button2);
            if (cancelBtn != null) {
                if (!TextUtils.isEmpty(button2Text)) {
                    cancelBtn.setText(button2Text);
                }
                cancelBtn.setOnClickListener(button2Listener);
            }
            getDialog().setCanceledOnTouchOutside(false);
        }
        return view;
    }
}
