/*
 * Extends BaseRecord with an IconHolder and a tag, both set in the constructor. It also has a
 * public sortOrder field, which the constructor leaves at zero until a caller assigns it.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

public class IconRecord extends BaseRecord {

    private IconHolder icon;
    private String tag;
    public int sortOrder;

    public IconRecord(String id, String title, String description, IconHolder icon, String tag , int count) {
        super(id, title, description, count);
        this.icon = icon;
        this.tag = tag;
    }

    public IconHolder getIcon() {
        return icon;
    }
    public String getTag() {
        return tag;
    }

}
