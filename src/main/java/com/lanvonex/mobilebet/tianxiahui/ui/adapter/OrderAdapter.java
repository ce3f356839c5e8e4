/*
 * Renders the bet cart entries in AppConfig.buyCartItems as two-line rows, each with a delete
 * button. Each bind builds the upper line from a lottery name, a config value and the entry's
 * endTime. It builds the lower line from the rebate rate, min and max bet, unit name and max rate.
 * A delete tap goes to OrderDeleteListener, which edits the shared list and then calls the
 * Refreshable callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment.Refreshable;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

/**
 * Lists AppConfig.buyCartItems directly and keeps no copy, so every change to that list must be followed
 * by a notify call.
 */
public class OrderAdapter extends RecyclerView.Adapter {
    
    private Context context;
    /**
     * Scratch value for the row being bound, overwritten on every bind.
     */
    private String text;
    Refreshable callback;
    /** 
     * 构造方法 
     *  
     * @param context 
     */  
    public OrderAdapter(Context context,Refreshable callback) {  
        this.context = context;
        this.callback = callback;
    }  
    
    // 获取条目总数  
    @Override  
    public int getItemCount() {  
        // The row count is read live from the shared list.
        return AppConfig.buyCartItems.size();  
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new OrderViewHolder(this,LayoutInflater.from(context).
	                inflate(R.layout.zhu_dan_ye_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		OrderViewHolder h = (OrderViewHolder)holder;
		text=AppConfig.buyCartItems.get(position).endTime;
		// Only text longer than 100 characters is shortened, and it is cut to the first 50. A
		// 120-character endTime shows 50 characters; an 80-character one shows in full.
		if(text.length()>100){
			text=text.substring(0, 50);
		}
		// The lottery name is looked up in AppConfig.lotteryNames by the order's startTime.
		h.upText.setText(context.getString(R.string.order_list_item_text_up, AppConfig.lotteryNames.get(AppConfig.buyCartItems.get(position).startTime), MobileBetApplication.getInstance().getConfigValue(AppConfig.buyCartItems.get(position).startTime), 
				text
				));
		// The last argument is maxRate passed to AppUtils.formatNumber with the pattern ".0000".
		h.downText.setText(context.getString(R.string.order_list_item_text_down,
				AppConfig.buyCartItems.get(position).rebateRate, 
				AppConfig.buyCartItems.get(position).minBet, 
				AppConfig.buyCartItems.get(position).maxBet, 
				AppUtils.getUnitName(AppConfig.buyCartItems.get(position).rule), 
				AppUtils.formatNumber(".0000", AppConfig.buyCartItems.get(position).maxRate)));
		// The listener keeps the position from bind time.
		h.deleteButton.setOnClickListener(new OrderDeleteListener(this, position));
	}

}
