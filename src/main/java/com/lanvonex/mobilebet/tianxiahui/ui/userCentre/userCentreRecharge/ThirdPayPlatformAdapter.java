/*
 * Lists payment platforms in a RecyclerView, one row per ServiceItem, showing its name and its
 * minimum and maximum amounts. Each row's layout gets a PlatformClickListener, which passes the
 * item to the OnPlatformSelectedListener set through setListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServiceItem;

import java.util.List;

public class ThirdPayPlatformAdapter extends Adapter {
    private List<ServiceItem> platforms = null;

    private LayoutInflater inflater;
    OnPlatformSelectedListener listener;

    public ThirdPayPlatformAdapter(List<ServiceItem> platforms) {
        // A null argument leaves the list null, which getItemCount reports as zero rows.
        if (platforms != null) {
            this.platforms = platforms;
        }
    }

    public void setPlatforms(List<ServiceItem> platforms) {
        this.platforms = platforms;
    }

    public void setListener(OnPlatformSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context on each call, so the adapter needs no
        // context of its own.
        this.inflater = LayoutInflater.from(parent.getContext());
        return new PlatformItemHolder(this, inflater.inflate(R.layout.item_user_centre_thirdpay_platf, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlatformItemHolder platformHolder = (PlatformItemHolder) holder;
        // A null list or an out-of-range position skips binding, leaving a recycled holder's
        // previous texts and listener in place.
        if (platforms != null && position < platforms.size() && position >= 0) {
            final ServiceItem platform = platforms.get(position);
            platformHolder.serviceName.setText(platform.getServiceName());
            platformHolder.maxMoney.setText(platform.getMaxMoney());
            platformHolder.minMoney.setText(platform.getMinMoney());
            platformHolder.itemLayout.setOnClickListener(new PlatformClickListener(this, platform));

        }

    }

    @Override
    public int getItemCount() {
        return platforms == null ? 0 : platforms.size();
    }
}
