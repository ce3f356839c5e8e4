/*
 * RecyclerView adapter that shows one lottery record per row from a list shared with
 * NoticeFragment. Each bind takes the name from the subtitle, the ball numbers from the title
 * through AppUtils.highlightBallTexts, and the date from the description. It then picks the cart
 * image and its listener by AppConfig.isInstantLottery. The whole row gets a
 * LotteryShareClickListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconTitledRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

public class NoticeLotteryAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * The same object NoticeFragment refills; the fragment calls notifyDataSetChanged after each
     * change. Null counts as zero items.
     */
    private List<IconTitledRecord> lotteries = null;

    private static final String TAG = NoticeLotteryAdapter.class.getSimpleName();

    Context context;

    public NoticeLotteryAdapter(Context context, List<IconTitledRecord> lotteries) {
        this.context = context;
        // A null argument leaves lotteries null, so getItemCount returns 0 until setLotteries is
        // called.
        if (lotteries != null) {
            this.lotteries = lotteries;
        }
    }

    public void setLotteries(List<IconTitledRecord> lotteries) {
        this.lotteries = lotteries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        return new NoticeViewHolder(this, inflater.inflate(R.layout.item_notice_lottery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder h = (NoticeViewHolder) holder;
        // For a position outside the list the recycled holder is left as it was, with its old
        // texts and listeners.
        if (lotteries != null && position < lotteries.size() && position >= 0) {
            IconTitledRecord lottery = lotteries.get(position);
            h.nameView.setText(lottery.getSubtitle());
            AppUtils.highlightBallTexts(lottery.getTitle(), h.numberViews, context);
            h.dateView.setText(context.getString(R.string.home_lotterydate, lottery.getDescription()));
            // 判断彩种是否已经在线开售
            if (AppConfig.isInstantLottery(lottery)) {
                h.cartImage.setImageDrawable(AppUtils.getDrawableSafe(context, R.drawable.img_cart));
                h.cartImage.setOnClickListener(new LotteryDetailClickListener(this, lottery));
            } else {
                h.cartImage.setImageDrawable(AppUtils.getDrawableSafe(context, R.drawable.ic_not_open_online));
                h.cartImage.setOnClickListener(new NotOpenClickListener(this));
            }
            h.itemView.setOnClickListener(new LotteryShareClickListener(this, lottery));
        }
    }

    @Override
    public int getItemCount() {
        return lotteries == null ? 0 : lotteries.size();
    }
}
