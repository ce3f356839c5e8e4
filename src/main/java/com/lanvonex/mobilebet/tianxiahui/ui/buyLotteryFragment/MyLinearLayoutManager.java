package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Title: 自适应RecyclerView行高
 */
public class MyLinearLayoutManager extends LinearLayoutManager {


    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Height is taken from the single view that getViewForPosition(0) returns; other rows add nothing. If getViewForPosition(0)
     * gives null, setMeasuredDimension is not called.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int h = 0;
        if (state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View view = recycler.getViewForPosition(0);
        if (view != null) {
            measureChild(view, widthSpec, heightSpec);
            int measuredWidth = View.MeasureSpec.getSize(widthSpec);
            h += view.getMeasuredHeight();
            setMeasuredDimension(measuredWidth, h);
        }
    }
}
