/*
 * Dialog for choosing a bet count and then confirming or cancelling. The count field, the preset
 * views and the plus and minus buttons each get a listener that writes this fragment's count, and
 * BetCountWatcher caps typed values at 9999. onCreateView reads the texts and listeners, so set
 * them before the view is created; getCount exposes the chosen value.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

/**
 * 机选弹框，
 */
public class MachineDialogFragment extends BaseDialogFragment {
    private String confirmText;
    private String cancelText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private final int maxCount = 9999;
    private Boolean allowDismiss = false;

    /**
     * Starts at 1. It is package-private and the bet listeners write it directly: presets
     * overwrite it, plus and minus step it, and the watcher copies typed values into it.
     */
    int count = 1;

    public MachineDialogFragment() {
    }

    /**
     * Null or empty text returns false, and the layout's own label stays.
     */
    public Boolean setConfirmText(String confirmText) {
        if (confirmText == null || TextUtils.isEmpty(confirmText))
            return false;
        this.confirmText = confirmText;
        return true;
    }

    public Boolean setCancelText(String cancelText) {
        if (cancelText == null || TextUtils.isEmpty(cancelText))
            return false;
        this.cancelText = cancelText;
        return true;
    }

    /**
     * A null listener is refused, so confirmListener stays null unless one is set, and the confirm
     * button then gets a null click listener.
     */
    public Boolean setConfirmListener(View.OnClickListener clickListener) {
        if (clickListener == null) return false;
        this.confirmListener = clickListener;
        return true;
    }

    /**
     * Unlike the other setters, this one does not ignore null: it installs MachineCancelListener,
     * which dismisses the dialog, and still returns false. If this setter is never called,
     * cancelListener stays null.
     */
    public Boolean setCancelListener(View.OnClickListener clickListener) {
        if (clickListener == null) {
            cancelListener = new MachineCancelListener(this);
            return false;
        }
        this.cancelListener = clickListener;
        return true;
    }

    public void setAllowDismiss(Boolean dismiss) {
        allowDismiss = dismiss;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_machine_two_button, container, false);
        if (view != null) {
            // numTv goes to every listener so each can rewrite the field after changing count. By
            // view id, bet_1 sets 3, bet_2 sets 5, bet_5 sets 10 and bet_10 sets 20; bet_15 and
            // bet_20 get the Preset50 and Preset100 listeners.
            final EditText numTv = (EditText) view.findViewById(R.id.count_bet_tv);
            numTv.addTextChangedListener(new BetCountWatcher(this,numTv));
            numTv.setOnFocusChangeListener(new BetFocusListener(this,numTv));
            ((TextView) view.findViewById(R.id.bet_1)).setOnClickListener(new Bet3Listener(this,numTv));
            ((TextView) view.findViewById(R.id.bet_2)).setOnClickListener(new Bet5Listener(this,numTv));
            ((TextView) view.findViewById(R.id.bet_5)).setOnClickListener(new Bet10Listener(this,numTv));
            ((TextView) view.findViewById(R.id.bet_10)).setOnClickListener(new Bet20Listener(this,numTv));
            ((TextView) view.findViewById(R.id.bet_15)).setOnClickListener(new Preset50ClickListener(this,numTv));
            ((TextView) view.findViewById(R.id.bet_20)).setOnClickListener(new Preset100ClickListener(this,numTv));
            ((ImageButton) view.findViewById(R.id.cut_bet_lay)).setOnClickListener(new CutBetListener(this,numTv));
            ((ImageButton) view.findViewById(R.id.add_bet_lay)).setOnClickListener(new AddBetListener(this,numTv));
            Button confirm = (Button) view.findViewById(R.id.button1);
            if (confirm != null) {
                if (!TextUtils.isEmpty(confirmText)) {
                    confirm.setText(confirmText);
                }
                confirm.setOnClickListener(confirmListener);
            }
            Button cancel = (Button) view.findViewById(R.id.button2);
            if (cancel != null) {
                if (!TextUtils.isEmpty(cancelText)) {
                    cancel.setText(cancelText);
                }
                cancel.setOnClickListener(cancelListener);
            }
            getDialog().setCanceledOnTouchOutside(false);
        }
        return view;
    }

    /**
     * Returns the last count written by a listener or the watcher; a cleared field keeps the
     * earlier value.
     */
    public int getCount(){
        return count;
    }
}
