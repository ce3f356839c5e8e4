/*
 * Builds one FIT_XY ImageView per resource id, in array order, for the home banner; an empty array
 * gives an empty list. Also returns drawables with bounds set, for the bottom bar.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播图：每张图片一个 ImageView。
 */
public class BannerViewFactory {

    public static List<View> createBannerViews(Context context, int[] imageIds) {
        List<View> views = new ArrayList<>();
        for (int imageId : imageIds) {
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the view without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(AppUtils.getDrawableSafe(context, imageId));
            views.add(imageView);
        }
        return views;
    }

    /** 底部栏图标：setCompoundDrawables 需要带边界的 Drawable。 */
    public static Drawable getDrawable(Context context, int drawableId) {
        Drawable drawable = AppUtils.getDrawableSafe(context, drawableId);
        if (drawable != null) {
            // Bounds match the intrinsic size. A null drawable is returned as it is.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
