/*
 * Pairs a text value, passed to TextHolder, with an integer rank that is fixed at construction and
 * read through getRank.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import com.lanvonex.mobilebet.tianxiahui.model.TextHolder;

public class RankedRecord extends TextHolder {
    private int rank;

    public RankedRecord(String value, int rank) {
        super(value);
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

}
