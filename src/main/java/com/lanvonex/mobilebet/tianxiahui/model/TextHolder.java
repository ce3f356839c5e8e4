/*
 * Wraps one string; the field is package-visible, so same-package code can reassign it.
 */
package com.lanvonex.mobilebet.tianxiahui.model;

public class TextHolder {
    String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
