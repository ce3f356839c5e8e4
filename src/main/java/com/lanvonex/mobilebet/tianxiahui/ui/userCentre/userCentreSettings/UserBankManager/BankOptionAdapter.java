/*
 * RecyclerView adapter that shows each string in items as a button in the given layout. Tapping a
 * row passes that row's string to the registered BankOptionListener. The layout must contain a
 * Button with id bank_name_item, which the view holder looks up.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class BankOptionAdapter extends RecyclerView.Adapter {

    private final static String TAG = BankOptionAdapter.class.getSimpleName();

    /**
     * Must be set with setListener before any row is tapped, since row click handlers call it
     * directly at click time.
     */
    BankOptionListener listener;

    private List<String> items;

    private Context context;
    private int layoutId;
    private LayoutInflater inflater;

    public BankOptionAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Stores the caller's list reference as is and does not notify. Callers must call a notify
     * method themselves after replacing the list.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so the adapter can be attached before setItems is called.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but without attaching, as RecyclerView
        // requires.
        return new BankOptionViewHolder(this, inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankOptionViewHolder viewHolder = (BankOptionViewHolder)holder;
        String item = items.get(position);
        viewHolder.nameButton.setText(item);
        // A fresh listener per bind means a recycled holder always reports the string it currently
        // shows.
        viewHolder.nameButton.setOnClickListener(new BankOptionItemClickListener(this, item));
    }

    public void setListener(BankOptionListener listener) {
        this.listener = listener;
    }
}
