/*
 * Maps each group width to 10 raised to that width, the modulus LotteryNumberGenerator uses to
 * bound the numbers it draws.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

public enum UnitType {
    UNIT_5_BIT_TYPE(100000),
    UNIT_4_BIT_TYPE(10000),
    UNIT_3_BIT_TYPE(1000),
    UNIT_2_BIT_TYPE(100),
    UNIT_1_BIT_TYPE(10);


    private UnitType(int value){
        this.value = value;
    }


    private int value;

    public int getValue() {
        return value;
    }
}
