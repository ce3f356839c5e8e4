/*
 * Produces random lottery bet numbers as strings of fixed-width digit groups, one group per bet.
 * generateNumbers joins 2- to 5-digit groups with commas, and generateNumbersByType concatenates
 * 1- to 5-digit groups; each delegates to a per-width method and passes the UnitType value as the
 * modulus. For each bet, every per-width method draws a number from 1 up to the current
 * millisecond time modulo that value, then left-pads it with zeros to the width. Calls share no
 * state apart from the log tag.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.util.Log;

public class LotteryNumberGenerator {

    private static final String tag = LotteryNumberGenerator.class.getSimpleName();

    // 按位数生成多注号码，各注之间用逗号分隔
    public static String generateNumbers(UnitType unitType, int nums) {
        // Switching on a null unitType throws NullPointerException, unlike generateNumbersByType;
        // UNIT_1_BIT_TYPE has no comma form and falls to the empty result.
        switch (unitType) {
            case UNIT_5_BIT_TYPE:
                return generate5UnitNumbers(unitType.getValue(), nums);
            case UNIT_4_BIT_TYPE:
                return generate4UnitNumbers(unitType.getValue(), nums);
            case UNIT_3_BIT_TYPE:
                return generate3UnitNumbers(unitType.getValue(), nums);
            case UNIT_2_BIT_TYPE :
                return generate2UnitNumbers(unitType.getValue(), nums);
            default:
                return "";
        }
    }


    // 按位数生成多注号码，各注直接拼接
    public static String generateNumbersByType(UnitType unitType, int nums) {
        // A null type or an unmatched constant yields an empty string.
        if(unitType != null){
            switch (unitType) {
                case UNIT_5_BIT_TYPE:
                    return generate5UnitConcat(unitType.getValue(), nums);
                case UNIT_4_BIT_TYPE:
                    return generate4UnitConcat(unitType.getValue(), nums);
                case UNIT_3_BIT_TYPE:
                    return generate3UnitConcat(unitType.getValue(), nums);
                case UNIT_2_BIT_TYPE :
                    return generate2UnitConcat(unitType.getValue(),nums);
                case  UNIT_1_BIT_TYPE:
                    return generate1UnitConcat(unitType.getValue(),nums);
                default:
                    return "";
            }
        }else {
            return "";
        }
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足5位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 逗号分隔的号码
     */
    public static String generate5UnitNumbers(int flag, int num) {
        // The string starts empty, so a num of 0 or less skips the loop and returns an empty
        // string.
        String getNum = "";
        for (int i = 0; i < num; i++) {
            // timer is the current time in milliseconds modulo flag, so it lies in 0..flag-1 and
            // fits an int; it is read again for each bet, so each bet gets its own upper bound.
            Long timer = System.currentTimeMillis() % flag;
            // Math.random() is in [0,1), so the value is 1..timer, or 1 when timer is 0; e.g.
            // timer 234 and random 0.5 give (int)(117+1) = 118, while random 0.01 gives 3. The
            // largest bound, 99999, has five digits, so no group exceeds the width.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));

            // Left-pads to five digits with one zero per missing digit, e.g. 42 becomes 00042;
            // since the value is at least 1, 00000 never appears.
            switch (lastRandomNum.length()) {
                case 5:
                    break;
                case 4:
                    lastRandomNum = "0" + lastRandomNum;
                    break;
                case 3:
                    lastRandomNum = "00" + lastRandomNum;
                    break;

                case 2:
                    lastRandomNum = "000" + lastRandomNum;
                    break;

                case 1:
                    lastRandomNum = "0000" + lastRandomNum;
                    break;
                default:
                    Log.e(tag, "get5unitDSRandomNumber: 不可能～～～～全是0");
                    break;
            }
            // Only the last bet omits the comma, e.g. three bets give 00118,04027,00003.
            if (i < num - 1) {
                getNum += lastRandomNum + ",";
            } else {
                getNum += lastRandomNum;
            }
        }
        return getNum;
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足4位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 逗号分隔的号码
     */
    public static String generate4UnitNumbers(int flag, int num) {
        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // With flag 10000 the bound is at most 9999, so values are 1..9999, and padding to
            // four digits, e.g. 7 to 0007, always fits.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 4:
                    break;
                case 3:
                    lastRandomNum = "0" + lastRandomNum;
                    break;
                case 2:
                    lastRandomNum = "00" + lastRandomNum;
                    break;

                case 1:
                    lastRandomNum = "000" + lastRandomNum;
                    break;

                default:
                    Log.e(tag, "get4unitBitTypeRandomNumber: 不可能～～～～全是0");
                    break;
            }

            // Same comma rule as generate5UnitNumbers: two bets give 0118,0042.
            if (i < num - 1) {
                getNum += lastRandomNum + ",";
            } else {
                getNum += lastRandomNum;
            }
        }
        return getNum;
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足3位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 逗号分隔的号码
     */
    public static String generate3UnitNumbers(int flag, int num) {

        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // flag 1000 limits values to 1..999; e.g. timer 50 and random 0.9 give (int)(45+1) =
            // 46, padded to 046.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 3:
                    break;
                case 2:
                    lastRandomNum = "0" + lastRandomNum;
                    break;

                case 1:
                    lastRandomNum = "00" + lastRandomNum;
                    break;

                default:
                    Log.e(tag, "get3unitBitTypeRandomNumber: 不可能～～～～全是0");
                    break;
            }

            if (i < num - 1) {
                getNum += lastRandomNum + ",";
            } else {
                getNum += lastRandomNum;
            }
        }
        return getNum;
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足2位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 逗号分隔的号码
     */
    public static String generate2UnitNumbers(int flag, int num) {

        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // flag 100 gives values 1..99; a time whose last two digits are 00 makes the bound 0
            // and forces the value 1, shown as 01.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 2:
                    break;
                case 1:
                    lastRandomNum = "0" + lastRandomNum;
                    break;
                default:
                    Log.e(tag, "get2unitBitTypeRandomNumber: 不可能～～～～全是0");
                    break;
            }

            // The bets are joined by commas, e.g. 01,57,33.
            if (i < num - 1) {
                getNum += lastRandomNum + ",";
            } else {
                getNum += lastRandomNum;
            }
        }
        return getNum;
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足5位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 直接拼接的号码
     */
    public static String generate5UnitConcat(int flag, int num) {

        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // Same draw as generate5UnitNumbers, giving values 1..99999 padded to five digits.
            String lastRandomNum = String.valueOf((int) (Math.random() *  Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 5:
                    break;
                case 4:
                    lastRandomNum = "0" + lastRandomNum;
                    break;
                case 3:
                    lastRandomNum = "00" + lastRandomNum;
                    break;
                case 2:
                    lastRandomNum = "000" + lastRandomNum;
                    break;
                case 1:
                    lastRandomNum = "0000" + lastRandomNum;
                    break;
                default:
                    Log.e(tag, "get5unitFSRandomNumber: 不可能～～～～全是0");
                    break;
            }

            // No separator is added, so the result is num times five characters long, e.g. two
            // bets give 0011804027.
            getNum += lastRandomNum;
        }

        return getNum;
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足4位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 直接拼接的号码
     */
    public static String generate4UnitConcat(int flag, int num) {

        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // flag 10000 limits values to 1..9999, padded to four digits.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 4:
                    break;
                case 3:
                    lastRandomNum = "0" + lastRandomNum;
                    break;

                case 2:
                    lastRandomNum = "00" + lastRandomNum;
                    break;

                case 1:
                    lastRandomNum = "000" + lastRandomNum;
                    break;

                default:
                    Log.e(tag, "get4unitBitTypeRandomNumber: 不可能～～～～全是0");
                    break;
            }
            // Concatenated without separators, so three bets give 12 characters.
            getNum += lastRandomNum;
        }

        return getNum;
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足3位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 直接拼接的号码
     */
    public static String generate3UnitConcat(int flag, int num) {

        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // flag 1000 limits values to 1..999; e.g. 5 becomes 005.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 3:
                    break;
                case 2:
                    lastRandomNum = "0" + lastRandomNum;
                    break;

                case 1:
                    lastRandomNum = "00" + lastRandomNum;
                    break;

                default:
                    Log.e(tag, "get3unitBitTypeRandomNumber: 不可能～～～～全是0");
                    break;
            }
            // Concatenated, so each bet takes exactly three characters.
            getNum += lastRandomNum;
        }

        return getNum;
    }

    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不足2位前面补0。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 直接拼接的号码
     */
    public static String generate2UnitConcat(int flag, int num) {

        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // flag 100 limits values to 1..99, padded to two digits.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 2:
                    break;
                case 1:
                    lastRandomNum = "0" + lastRandomNum;
                    break;
                default:
                    Log.e(tag, "get2unitBitTypeRandomNumber: 不可能～～～～全是0");
                    break;
            }
            // Each bet adds two characters, e.g. 05 then 71 gives 0571.
            getNum += lastRandomNum;
        }

        return getNum;
    }
    /**
     * 以当前毫秒时间对flag取余作为上限，取1到上限之间的随机数，不补位。
     *
     * @param flag 取余基数，见 UnitType
     * @param num  注数
     * @return 直接拼接的号码
     */
    public static String generate1UnitConcat(int flag, int num) {

        String getNum = "";
        for (int i = 0; i < num; i++) {
            Long timer = System.currentTimeMillis() % flag;
            // flag 10 gives a bound of 0..9, so values are 1..9, always one digit, and 0 is never
            // drawn; five bets give five digits such as 31974.
            String lastRandomNum = String.valueOf((int) (Math.random() * Integer.parseInt(timer.toString()) + 1));
            switch (lastRandomNum.length()) {
                case 1:
                    break;
                default:
                    Log.e(tag, "get1unitBitTypeRandomNumber: 不可能～～～～全是0");
                    break;
            }
            getNum += lastRandomNum;
        }

        return getNum;
    }
}
