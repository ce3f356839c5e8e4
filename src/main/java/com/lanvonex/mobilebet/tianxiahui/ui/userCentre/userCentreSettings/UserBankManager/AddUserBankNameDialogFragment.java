/*
 * A dialog that shows BankInfo entries in a three-column grid, with a title and one button.
 * Callers set it up through the setters before it is shown, because onCreateView reads the stored
 * title, list, button text, click listener and select callback when it builds the view. Taps on an
 * item go to the select callback through BankListAdapter. The button uses whatever listener was
 * stored. Key events go to AddUserBankNameKeyListener, and touches outside the dialog do not
 * cancel it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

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
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankInfo;
import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.BaseDialogFragment;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

public class AddUserBankNameDialogFragment extends BaseDialogFragment {

    private List<BankInfo> bankList;
    private String title;
    private String buttonText;
    private Boolean cancelable = false;

    private BankSelectListener selectCallback;
    /**
     * If setButtonClickListener is never called this stays null, and the button is given no
     * listener.
     */
    View.OnClickListener buttonClickListener;

    private BankListAdapter adapter;

    /**
     * Each setter returns true when it stores the value. It returns false when it rejects null or
     * empty input, and then the earlier value stays.
     */
    public Boolean setTitle(String title) {
        if (title == null || TextUtils.isEmpty(title)) {
            return false;
        } else {
            this.title = title;
            return true;
        }
    }

    public Boolean setBankList(List<BankInfo> list) {
        if (list == null || list.size() == 0) {
            return false;
        } else {
            this.bankList = list;
            return true;
        }
    }

    public Boolean setButtonText(String text) {
        if (text == null || TextUtils.isEmpty(text)) {
            return false;
        } else {
            this.buttonText = text;
            return true;
        }
    }

    /**
     * A null argument installs the default AddUserBankNameClickListener bound to this dialog and
     * returns false, so after this call the button always has a listener.
     */
    public Boolean setButtonClickListener(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            this.buttonClickListener = new AddUserBankNameClickListener(this);
            return false;
        } else {
            this.buttonClickListener = onClickListener;
            return true;
        }
    }

    public void setDialogCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    public Boolean setSelectCallback(BankSelectListener callback) {
        if (callback == null) {
            return false;
        } else {
            this.selectCallback = callback;
            return true;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_title_text_recyclerview_one_button, container, false);
        if (v != null) {
            TextView titleView = (TextView) v.findViewById(R.id.nw_title);
            if (titleView != null) {
                titleView.setText(title);
                titleView.setTextColor(AppUtils.getColorSafe(getActivity(), R.color.title_text));
            }


            RecyclerView bankRv = (RecyclerView) v.findViewById(R.id.choose_bank_rv);
            bankRv.setHasFixedSize(true);
            // Three columns per row; for example, 7 banks fill rows of 3, 3 and 1.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
            bankRv.setLayoutManager(linearLayoutManager);
            adapter = new BankListAdapter(getContext(), R.layout.item_bank_name);
            bankRv.setAdapter(adapter);
            bankRv.setItemAnimator(new DefaultItemAnimator());
            // bankList is still null here if setBankList was never given a non-empty list.
            adapter.setItems(bankList);
            adapter.setListener(selectCallback);

            adapter.notifyDataSetChanged();

            // buttons
            Button button = (Button) v.findViewById(R.id.button1);
            if (button != null) {
                button.setText(buttonText);
                button.setOnClickListener(buttonClickListener);
            }
            // This runs after the button lookup, so the key listener receives the button, which
            // may be null if the layout lacks it.
            getDialog().setOnKeyListener(new AddUserBankNameKeyListener(this, button));
            getDialog().setCanceledOnTouchOutside(false);
        }
        return v;
    }


}
