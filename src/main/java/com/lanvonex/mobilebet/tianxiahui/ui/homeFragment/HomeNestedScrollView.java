/*
 * Scroll container that stops claiming a drag once the finger has moved farther sideways than up
 * and down, which lets horizontal children such as a pager keep the gesture. Travel on each axis
 * is summed as absolute distance since the last down event.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 定义Fragment 滑动冲突处理的View容器
 */

public class HomeNestedScrollView extends NestedScrollView {

    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float lastX;
    private float lastY;
    private float totalDy;
    private float totalDx;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets both sums and records the start point.
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // Both axes sum absolute steps. Moves of (10, 2) then (5, 4) give 15 across
                // against 6 down, so the event is not intercepted; with equal sums,
                // NestedScrollView's own rule decides.
                if (totalDx > totalDy) {
                    return false; // disallow super to take over
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
