/*
 * Wraps one Android Drawable, which the constructor sets and getIcon returns unchanged.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import android.graphics.drawable.Drawable;

public class IconHolder {
    private Drawable icon;

    public IconHolder(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }
}
