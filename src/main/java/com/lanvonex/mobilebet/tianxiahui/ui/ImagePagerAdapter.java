/*
 * Adapts a list of prebuilt views to a PagerAdapter, using each view itself as its page's object.
 * A page's view is added to the container when the page is instantiated. The page count is the
 * list size, or zero once releaseViews has cleared and dropped the list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<View> views;
    private int pageLimit = 5000;

    public ImagePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }

    // removes the page's view from the container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    public void releaseViews() {
        if (views != null) {
            views.clear();
            views = null;
        }
    }
}
