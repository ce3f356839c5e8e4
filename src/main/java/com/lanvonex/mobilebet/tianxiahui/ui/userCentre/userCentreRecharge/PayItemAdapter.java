/*
 * RecyclerView adapter that lists LotteryInfo pay items with their name and money limits. Each
 * bind attaches a PayItemClickListener that forwards taps to the adapter's PayItemListener, which
 * must be set through setListener before any row is tapped.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryInfo;

import java.util.List;

public class PayItemAdapter extends RecyclerView.Adapter {

    private static final String TAG = PayItemAdapter.class.getSimpleName();

    private LayoutInflater inflater;

    private List<LotteryInfo> items = null;

    PayItemListener listener;

    /**
     * A null list leaves items null, which getItemCount treats as empty.
     */
    public PayItemAdapter(List<LotteryInfo> items) {
        if (items != null) {
            this.items = items;
        }
    }

    /**
     * Only swaps the reference; nothing here notifies the adapter, so the caller must refresh the
     * view.
     */
    public void setItems(List<LotteryInfo> items) {
        this.items = items;
    }

    public void setListener(PayItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = LayoutInflater.from(parent.getContext());
        return new ServiceItemHolder(this, inflater.inflate(R.layout.item_user_centre_thirdpay_platf,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceItemHolder serviceItemHolder = (ServiceItemHolder)holder;
        // Positions outside the list are left unbound, and the recycled holder keeps whatever it
        // last showed.
        if ((items != null) && (position < items.size()) && (position >= 0)) {
            // A new click listener on each bind ties the row to its current item, so a recycled
            // holder does not report a stale one.
            LotteryInfo item = items.get(position);

            serviceItemHolder.serviceName.setText(item.getShowName());
            serviceItemHolder.maxMoney.setText(item.getMaxMoney());
            serviceItemHolder.minMoney.setText(item.getMinMoney());

            // 设置事件监听
            serviceItemHolder.itemLayout.setOnClickListener(new PayItemClickListener(this, item));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
