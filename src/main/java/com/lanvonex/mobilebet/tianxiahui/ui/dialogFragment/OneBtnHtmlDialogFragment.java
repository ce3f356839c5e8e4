/*
 * Uses the same single-button layout as OneBtnDialogFragment, but the message is parsed as HTML
 * and the button calls the caller's buttonListener directly. Key events go to
 * OneBtnHtmlDialogKeyListener, which receives this fragment and the button. onCreateView reads the
 * fields, so call the setters before it runs.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

public class OneBtnHtmlDialogFragment extends BaseDialogFragment {


    private String title;
    private String htmlMessage;
    private String buttonText;
    View.OnClickListener buttonListener;
    private Boolean allowDismiss = false;

    public Boolean setTitle(String title) {
        if (title == null || TextUtils.isEmpty(title))
            return false;
        this.title = title;
        return true;
    }

    /**
     * Stores the raw HTML markup, which is parsed only in onCreateView. Null or empty input
     * returns false.
     */
    public Boolean setHtmlMessage(String message) {
        if (message == null || TextUtils.isEmpty(message))
            return false;
        this.htmlMessage = message;
        return true;
    }

    public Boolean setButtonText(String buttonText) {
        if (buttonText == null || TextUtils.isEmpty(buttonText))
            return false;
        this.buttonText = buttonText;
        return true;
    }

    /**
     * A null listener is refused, and any earlier listener stays in place.
     */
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
                // An unset title or button text reaches setText as null and shows as empty.
                titleText.setText(title);
                titleText.setTextColor(AppUtils.getColorSafe(getActivity(), R.color.title_text));

            }
            TextView messageText = (TextView) view.findViewById(R.id.one_button_text1);
            if (messageText != null) {
                // Html.fromHtml turns tags such as <b> into styled spans on the message view.
                messageText.setText(Html.fromHtml(htmlMessage));
            }
            Button confirmBtn = (Button) view.findViewById(R.id.button);
            if (confirmBtn != null) {
                confirmBtn.setText(buttonText);
                // If no listener was set, null is passed here, so clicking the button does
                // nothing.
                confirmBtn.setOnClickListener(buttonListener);
            }
            getDialog().setOnKeyListener(new OneBtnHtmlDialogKeyListener(OneBtnHtmlDialogFragment.this, confirmBtn));
            getDialog().setCanceledOnTouchOutside(false);
        }
        return view;
    }
}
