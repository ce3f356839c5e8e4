/*
 * Extends TextHolder by passing the text value to its constructor. It adds an integer code and
 * level that are fixed at construction and only read back.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import com.lanvonex.mobilebet.tianxiahui.model.TextHolder;

public class CodedRecord extends TextHolder {
    private int code;
    private int level;

    public int getLevel() {
        return level;
    }

    public CodedRecord(int code, String value, int level) {
        super(value);
        this.code = code;
        this.level = level;
    }

    public int getCode() {
        return code;
    }

}
