/*
 * Shows a list of BankInfo entries as buttons labelled with each bank's name, inflating a row
 * layout chosen by the caller. Each bind attaches a fresh BankItemClickListener carrying that
 * row's bank, so a tap reports the bank to the BankSelectListener set through setListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankInfo;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter {

    private static final String TAG = BankListAdapter.class.getSimpleName();
    private Context context;
    private int itemLayoutRes;
    private List<BankInfo> items;
    private LayoutInflater inflater;
    BankSelectListener listener;


    public BankListAdapter(Context context, int itemLayoutRes) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<BankInfo> items) {
        // Only stores the list; no notify call is made, so rows already on screen are not redrawn
        // by this call.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to bind and can read
        // items without a null check.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(itemLayoutRes, parent, false);
        return new BankItemViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankItemViewHolder viewHolder = (BankItemViewHolder)holder;
        final BankInfo bank = items.get(position);
        viewHolder.bankNameButton.setText(bank.getBankName());
        viewHolder.bankNameButton.setOnClickListener(new BankItemClickListener(this, bank));
    }

    public void setListener(BankSelectListener listener){
        this.listener = listener;
    }
}
