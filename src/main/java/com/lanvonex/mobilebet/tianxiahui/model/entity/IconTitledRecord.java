/*
 * Extends BaseRecord with an IconHolder and a subtitle, both set in the constructor. Only the
 * subtitle has a getter here.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

public class IconTitledRecord extends BaseRecord {
    private IconHolder icon;
    private String subtitle;

    public IconTitledRecord(String id, String title, String description, IconHolder icon, String subtitle, int count) {
        super(id, title, description, count);
        this.icon = icon;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
