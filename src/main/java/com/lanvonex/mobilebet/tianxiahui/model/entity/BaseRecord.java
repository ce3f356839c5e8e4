/*
 * Record holding an id, title, description and count, all set only by the constructor and read
 * back through getters with no setters. IconRecord and IconTitledRecord extend it.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

public class BaseRecord {
    private String id;
    
    private String title;
    
    private String description;
    
    private int count;

    public int getCount() {
        return count;
    }

    public BaseRecord(String id, String title, String description, int count) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

}
