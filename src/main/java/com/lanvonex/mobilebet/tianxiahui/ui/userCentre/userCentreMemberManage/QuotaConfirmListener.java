/*
 * Collects the typed quota changes from the quota rows and, if there are any, sends them for the
 * member with QuotaFragment as callback. Each row with exactly one filled input becomes a
 * SubQuotaInfo of type add or sub carrying the item's ids and the parsed amount.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.SubQuotaInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.QuotaVO;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

class QuotaConfirmListener implements View.OnClickListener {

    final QuotaFragment quotaFragment;

    QuotaConfirmListener(QuotaFragment quotaFragment) {
        this.quotaFragment = quotaFragment;
    }

    @Override
    public void onClick(View v) {
        int length = quotaFragment.adapter.getItemCount();
        List<SubQuotaInfo> subQuotaList = new ArrayList<>();
        for(int i = 0;i < length;i++){
            // Rows without a bound holder, such as those scrolled out of view, return null and are
            // skipped, so only values in bound rows are sent.
            QuotaViewHolder holder = (QuotaViewHolder) quotaFragment.recyclerView.findViewHolderForAdapterPosition(i);
            if(holder == null){
                continue;
            }
            String add = holder.getIncreaseText();
            String sub = holder.getReduceText();
            // Adapter position i matches index i of quotaList, which the adapter also binds from.
            QuotaVO.QuotaItem item = quotaFragment.quotaList.get(i);
            SubQuotaInfo temp = new SubQuotaInfo();
            temp.setSubId(item.getSubId());
            temp.setSupId(item.getSupId());
            // A row may either increase or reduce the quota, not both
            if(!TextUtils.isEmpty(add) && !TextUtils.isEmpty(sub)){
                CustomToast.createLotteryToastById(quotaFragment.getContext(),R.string.quota_multi_type_not_allowed,Toast.LENGTH_SHORT).show();
                // Example: row 0 add "10" and row 1 with both inputs filled sends nothing, because
                // the list is cleared before leaving the loop.
                subQuotaList.clear();
                break;
            }else if(!TextUtils.isEmpty(add) && TextUtils.isEmpty(sub)){
                temp.setType("add");
                temp.setQuota(Integer.parseInt(add));
                subQuotaList.add(temp);
            } else if(TextUtils.isEmpty(add) && !TextUtils.isEmpty(sub)){
                temp.setType("sub");
                temp.setQuota(Integer.parseInt(sub));
                subQuotaList.add(temp);
            }
        }
        // With nothing collected, no dialog is shown and no request is made.
        if(!subQuotaList.isEmpty()){
            quotaFragment.loadingDialog = DialogUtils.createLoadingDialog(quotaFragment.getActivity(), quotaFragment.getString(R.string.global_loading_pls_wait), new QuotaCancelListener(this));
            quotaFragment.silent = false;
            quotaFragment.httpApi.modifyQuota(quotaFragment.memberUserId,subQuotaList,quotaFragment);
        }
    }
}
