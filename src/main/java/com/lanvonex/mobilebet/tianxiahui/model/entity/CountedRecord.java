/*
 * Pairs a text value, passed to TextHolder, with an integer quantity set once in the constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import com.lanvonex.mobilebet.tianxiahui.model.TextHolder;

public class CountedRecord extends TextHolder {
    private int quantity;

    public CountedRecord(String value, int quantity) {
        super(value);
        this.quantity = quantity;
    }
}
