/*
 * Binds each quota item of the owning QuotaFragment to a row from item_quota, showing its rebate
 * range and the sup and sub surplus quotas.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.QuotaVO;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class QuotaAdapter extends RecyclerView.Adapter {

    final QuotaFragment quotaFragment;

    QuotaAdapter(QuotaFragment quotaFragment) {
        this.quotaFragment = quotaFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(quotaFragment.getContext()).inflate(R.layout.item_quota,parent,false);
        return new QuotaViewHolder(this,v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuotaViewHolder qHolder = (QuotaViewHolder) holder;
        // The list is read from the fragment on every bind and count, so replacing
        // quotaFragment.quotaList shows only after a notifyDataSetChanged.
        QuotaVO.QuotaItem temp = quotaFragment.quotaList.get(position);
        // The range is shown as min-max, each part formatted with the .0 pattern.
        qHolder.levelText.setText(AppUtils.formatNumber(".0",temp.getMinRebate())
                + "-" + AppUtils.formatNumber(".0",temp.getMaxRebate()));
        qHolder.mineLeftText.setText(String.valueOf(temp.getSupSurplusQuota()));
        qHolder.subLeftText.setText(String.valueOf(temp.getSubSurplusQuota()));
    }

    @Override
    public int getItemCount() {
        return quotaFragment.quotaList.size();
    }

}
