/*
 * Wraps one string fixed at construction and exposed only through a getter.
 */
package com.lanvonex.mobilebet.tianxiahui.model;

public class TextValue {

    private String value;

    public TextValue(String txt) {
        this.value = txt;
    }

    public String getValue() {
        return value;
    }

}
