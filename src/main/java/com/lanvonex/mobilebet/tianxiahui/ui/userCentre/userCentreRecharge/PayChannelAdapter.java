/*
 * Feeds a RecyclerView with one button per bank channel. Rows are inflated from the layout id
 * passed to the constructor. Each row is bound to a channel's name and colour. It is also given a
 * click listener that reports the channel to whatever OnChannelSelectedListener was set.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankItem;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

public class PayChannelAdapter extends Adapter {
    private List<BankItem> channels;
    private static final String TAG = PayChannelAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    private int layoutId;
    OnChannelSelectedListener listener;

    public PayChannelAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Only swaps the list reference; the RecyclerView redraws when the adapter is notified.
     */
    public void setChannels(List<BankItem> channels) {
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding happens before setChannels supplies data.
        if (channels != null) {
            return channels.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayChannelHolder(this, inflater.inflate(layoutId, parent, false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayChannelHolder channelHolder = (PayChannelHolder) holder;
        final BankItem channel = channels.get(position);
        // Names containing the fixed substring get the green text colour and all others the
        // content colour. The colour is set on every bind because holders are recycled and keep
        // the last colour.
        if (channel.getBankName().contains("微信")){
            channelHolder.bankNameButton.setTextColor(AppUtils.getColorSafe(context,R.color.text_color_green));
        }else{
            channelHolder.bankNameButton.setTextColor(AppUtils.getColorSafe(context,R.color.content_text));
        }
        channelHolder.bankNameButton.setText(channel.getBankName());

        // A fresh listener on each bind ties the button to the channel now at this position, not
        // to one a recycled holder showed earlier.
        channelHolder.bankNameButton.setOnClickListener(new PayChannelClickListener(this, channel));

    }

    public void setListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }



}
