/*
 * Binds a list of bulletins to RecyclerView rows that show title and publish date. Each bound row
 * is handed to a NoticeItemListener, which attaches the click behaviour. The list is held by
 * reference, so UCNoticeFragment refills its own list in place and calls notifyDataSetChanged.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.entity.UserNotice;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.Bulletin;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {

    private static final String TAG = NoticeAdapter.class.getSimpleName();
    private Context context;
    /**
     * Left null when the adapter is constructed with null, in which case getItemCount reports zero
     * rows.
     */
    private List<Bulletin> notices;
    private List<UserNotice> cachedItems;

    private LayoutInflater inflater;
    private NoticeItemListener itemListener;

    public NoticeAdapter(Context context, List<Bulletin> data, List<UserNotice> cachedData){
        this.context = context;
        if (data != null) {
            this.notices = data;
        }

        if (cachedData != null) {
            this.cachedItems = cachedData;
        }
    }

    /**
     * A null argument keeps the current list instead of clearing it.
     */
    public void setNotices(List<Bulletin> myNotices) {
        if (myNotices != null) {
            notices = myNotices;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the parent each time, so it uses the parent's context.
        inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_user_centre_my_notice, viewGroup, false);
        return new NoticeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoticeViewHolder holder = (NoticeViewHolder) viewHolder;
        // Positions outside the list leave the holder as it was.
        if (notices != null && position < notices.size() && position >= 0) {
            Bulletin notice = notices.get(position);
            // Recycled holders are reset to black on each bind.
            holder.titleView.setTextColor(AppUtils.getColorSafe(context, R.color.black));
            holder.titleView.setText(notice.getTitle());
            holder.dateView.setText(notice.getPublishDate());
            // setItemListener must have been called before the first bind.
            itemListener.onItemBound(notice, holder.itemLayout);
        }
    }

    public void setItemListener(NoticeItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return notices != null ? notices.size() : 0;
    }
}
