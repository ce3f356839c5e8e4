package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankItem;
import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.BaseDialogFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

/**
 * Create a dialog fragment for displaying the banks of a third pay platform.
 */
public class UCRechargeThirdPayDialogFrg extends BaseDialogFragment {
    private Boolean                     outsideTouchEnabled = false;
    private String                      title;
    private String                      buttonText;
    View.OnClickListener                buttonListener;
    private List<BankItem>              banks;
    private PayChannelAdapter           bankAdapter;
    private OnChannelSelectedListener   bankClickListener;

    /**
     * Set the title of the dialog.
     * @param title The title of the dialog.
     * @return true if successful set otherwise false.
     */
    public Boolean setTitle(String title) {
        Boolean result = false;
        // A null or empty title is ignored, and the previous title stays.
        if (title != null && !TextUtils.isEmpty(title)) {
            this.title = title;
            result = true;
        }
        return result;
    }

    /**
     * Set the banks of the third pay platform to the fragment.
     * @param banks The banks to be displayed.
     * @return true if successful set otherwise false.
     */
    public Boolean setBanks(List<BankItem> banks) {
        Boolean result = false;
        // A null or empty list is ignored, and banks stays as it was, possibly null.
        if (banks != null && banks.size() != 0) {
            this.banks = banks;
            result = true;
        }
        return result;
    }

    /**
     * Set the text of the button in the dialog.
     * @return true if successful set otherwise false.
     */
    public Boolean setButtonText(String buttonText) {
        Boolean result = false;
        // A null or empty text is ignored, and the previous text stays.
        if (buttonText != null && !TextUtils.isEmpty(buttonText)) {
            this.buttonText = buttonText;
            result = true;
        }
        return result;
    }

    /**
     * Set the click listener of the button in the dialog.
     * @return true if the listener is set, otherwise false.
     */
    public Boolean setButtonListener(View.OnClickListener listener) {
        Boolean result = false;
        // A null listener still installs a DialogDismissClickListener but returns false, so the
        // button is never left without a handler.
        if (listener == null) {
            this.buttonListener = new DialogDismissClickListener(this);
        } else {
            this.buttonListener = listener;
            result = true;
        }
        return result;
    }

    /**
     * Set if the dialog can be closed by touching outside of it.
     */
    public void setOutsideTouchEnabled(Boolean outsideTouchEnabled) {
        this.outsideTouchEnabled = outsideTouchEnabled;
    }

    /**
     * Set the listener for clicking on the bank item.
     * @return true if successfully set, otherwise false.
     */
    public Boolean setBankClickListener(OnChannelSelectedListener bankClickListener) {
        Boolean result = false;
        // A null listener is ignored, and the previous one stays.
        if (bankClickListener != null) {
            this.bankClickListener = bankClickListener;
            result = true;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View rootView = inflater.inflate(R.layout.dialog_title_text_recyclerview_one_button, container, false);
        // All setters must run before the view is created, because their values are read only
        // here.
        if (rootView != null) {
            TextView titleTextView = (TextView) rootView.findViewById(R.id.nw_title);
            if (titleTextView != null) {
                titleTextView.setText(title);
                titleTextView.setTextColor(AppUtils.getColorSafe(this.getActivity(), R.color.title_text));
            }
            // The grid has three columns per row: seven banks fill two rows and one cell of a
            // third.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.choose_bank_rv);
            //RecyclerView固定的情况
            recyclerView.setHasFixedSize(true);
            // use a grid layout manager with three columns
            recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));

            //设置Adapter
            bankAdapter = new PayChannelAdapter(getContext(), R.layout.item_bank_name);
            recyclerView.setAdapter(bankAdapter);

            //设置支付银行点击事件
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // banks can be null here if setBanks received an empty list.
            bankAdapter.setChannels(this.banks);
            bankAdapter.setListener(this.bankClickListener);
            bankAdapter.notifyDataSetChanged();

            Button button1 = (Button) rootView.findViewById(R.id.button1);
            if (button1 != null) {
                button1.setText(buttonText);
                button1.setOnClickListener(buttonListener);
            }
            // The back-key handler is given the button. Touches outside cancel this dialog only if enabled.
            this.getDialog().setOnKeyListener(new DialogBackKeyListener(this, button1));
            this.getDialog().setCanceledOnTouchOutside(Boolean.TRUE.equals(outsideTouchEnabled));
        }
        return rootView;
    }
}
