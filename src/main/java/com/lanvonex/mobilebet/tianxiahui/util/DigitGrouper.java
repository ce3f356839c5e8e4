/*
 * Turns a free-form string into comma-separated digit groups and a group count. It returns both in
 * one shared static map: key 1000 holds the count as text and key 1001 holds the grouped string.
 * Both public methods keep only the characters '0' to '9', drop the trailing digits that cannot
 * fill a whole group, and then walk the rest one group at a time. groupDigitsWithRule scales the
 * count by a factor picked from the rule and maximum arguments, and for some rules it sorts each
 * group. groupDigitPairs reads two-digit numbers instead and gives up on a bad one. Because
 * resultMap and groupCount are static, each call overwrites the map an earlier caller may still
 * hold; the methods are synchronized on the class, so calls do not interleave.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DigitGrouper {

    private static ArrayList<ArrayList<Integer>> groups = new ArrayList<ArrayList<Integer>>();
    /**
     * Running count of complete groups for the current call; each method resets it to zero before
     * doing anything else.
     */
    private static int groupCount = 0;
    /**
     * The one result holder both methods return; every successful call writes keys 1000 and 1001
     * into this same instance rather than into a new map.
     */
    public static HashMap<Integer, String> resultMap = new HashMap<>();

    public static synchronized HashMap<Integer, String> groupDigitsWithRule(String digits, int groupLength, int groupRule, int groupMaxNumber) {
        StringBuilder builder = new StringBuilder();
        int length = digits.length();
        groupCount = 0;
        // A zero group length returns null here, before the modulo below could divide by zero.
        if (groupLength == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            char digit = digits.charAt(i);
            // Character.isDigit also accepts non-ASCII digits, but the switch only matches '0' to
            // '9', so those digits and every non-digit character are dropped.
            if (Character.isDigit(digit)) {
                switch (digit) {
                    case '0':
                        builder.append(0);
                        break;
                    case '1':
                        builder.append(1);
                        break;
                    case '2':
                        builder.append(2);
                        break;
                    case '3':
                        builder.append(3);
                        break;
                    case '4':
                        builder.append(4);
                        break;
                    case '5':
                        builder.append(5);
                        break;
                    case '6':
                        builder.append(6);
                        break;
                    case '7':
                        builder.append(7);
                        break;
                    case '8':
                        builder.append(8);
                        break;
                    case '9':
                        builder.append(9);
                        break;
                }
            }
        }
        StringBuilder builderPole = new StringBuilder(builder);
        StringBuilder gBuilder = new StringBuilder();
        int lengthPole = builderPole.length();
        int no = 0;
        int groupPoleLength = 0;
        // Cuts the trailing digits that cannot fill a full group; for example, eight digits with
        // groupLength 3 keep the first six and drop the last two.
        if ((lengthPole % groupLength) != 0) {
            groupPoleLength = lengthPole % groupLength;
            builderPole = builderPole.delete(lengthPole - groupPoleLength, lengthPole);
        }
        // Moves the digits one at a time into gBuilder and appends a comma after each full group,
        // so "123456" with groupLength 3 becomes "123,456," with groupCount 2; every group,
        // including the last one, ends with a comma.
        while (builderPole.length() > 0) {
            no++;
            gBuilder.append(builderPole.charAt(0));
            builderPole.deleteCharAt(0);
            if (no == groupLength) {
                no = 0;
                gBuilder.append(',');
                groupCount++;
            }
        }

        // 按规则与最大号码数调整组数
        switch (groupRule) {
            // Rule 75 multiplies the count by 3, 6 or 10 for a maximum of 3, 4 or 5 and clears it
            // below 2; a maximum of 2, or one above 5, leaves it unchanged, and two groups with
            // maximum 4 give 12.
            case 75:
                if (groupMaxNumber == 3) {
                    groupCount = groupCount * 3;
                } else if (groupMaxNumber == 4) {
                    groupCount = groupCount * 6;
                } else if (groupMaxNumber == 5) {
                    groupCount = groupCount * 10;
                } else if (groupMaxNumber < 2) {
                    groupCount = 0;
                }
                break;
            // Rules 70 and 73 use factors 4 and 10 for maxima 4 and 5 and clear the count below 3;
            // any other maximum keeps the plain count.
            case 70:
            case 73:
                if (groupMaxNumber == 4) {
                    groupCount = groupCount * 4;
                } else if (groupMaxNumber == 5) {
                    groupCount = groupCount * 10;
                } else if (groupMaxNumber < 3) {
                    groupCount = 0;
                }
                break;
            // Rule 68 multiplies by 5 only for a maximum of 5 and clears the count below 4; rules
            // not listed in this switch keep the plain group count.
            case 68:
                if (groupMaxNumber == 5) {
                    groupCount = groupCount * 5;
                } else if (groupMaxNumber < 4) {
                    groupCount = 0;
                }
                break;
        }


        // 这些规则下每组内的数字按升序排列
        String cString = "";
        // With these rule codes, "321,654," becomes "123,456,"; rule 73 gets both this reordering
        // and the count scaling above.
        switch (groupRule) {
            case 73:
            case 34:
            case 39:
            case 44:
                char[] innercArray = new char[groupLength];
                char[] cArray = gBuilder.toString().toCharArray();
                gBuilder = new StringBuilder();
                int p = 0;
                // Relies on every group ending with a comma, because only the comma triggers the
                // sort and flush; the rebuilt buffer therefore keeps the same layout.
                for (int i = 0; i < cArray.length; i++) {
                    if (cArray[i] != ',') {
                        innercArray[p] = cArray[i];
                        p++;
                    } else {
                        Arrays.sort(innercArray);
                        cString = String.copyValueOf(innercArray);
                        innercArray = new char[groupLength];
                        gBuilder.append(cString).append(",");
                        p = 0;
                    }
                }
                break;
        }
        // Written last, so the count reflects any rule scaling and the string reflects any
        // sorting.
        resultMap.put(1000, String.valueOf(groupCount));
        resultMap.put(1001, gBuilder.toString());
        return resultMap;
    }

    /**
     * Here groupLength counts digits, not numbers: each two-digit number is followed by a space,
     * and a comma follows each full group.
     */
    public static synchronized HashMap<Integer, String> groupDigitPairs(String digits, int groupLength) {
        StringBuilder builder = new StringBuilder();
        int length = digits.length();
        groupCount = 0;
        if (groupLength == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            char digit = digits.charAt(i);
            if (Character.isDigit(digit)) {
                switch (digit) {
                    case '0':
                        builder.append(0);
                        break;
                    case '1':
                        builder.append(1);
                        break;
                    case '2':
                        builder.append(2);
                        break;
                    case '3':
                        builder.append(3);
                        break;
                    case '4':
                        builder.append(4);
                        break;
                    case '5':
                        builder.append(5);
                        break;
                    case '6':
                        builder.append(6);
                        break;
                    case '7':
                        builder.append(7);
                        break;
                    case '8':
                        builder.append(8);
                        break;
                    case '9':
                        builder.append(9);
                        break;
                }
            }
        }
        StringBuilder builderPole = new StringBuilder(builder);
        StringBuilder gBuilder = new StringBuilder();
        int lengthPole = builderPole.length();
        int no = 0;
        int groupPoleLength = 0;
        // Same trimming as above; "010210" with groupLength 4 keeps "0102" and drops "10".
        if ((lengthPole % groupLength) != 0) {
            groupPoleLength = lengthPole % groupLength;
            builderPole = builderPole.delete(lengthPole - groupPoleLength, lengthPole);
        }
        // 每两位数字为一个号码，号码须在01到11之间
        while (builderPole.length() > 1) {
            // Takes two digits per pass; with "0102" and groupLength 4 the buffer grows to "01 02
            // ," and groupCount becomes 1.
            StringBuffer pairSbf = new StringBuffer();
            for (int i = 0; i < 2; i++) {
                no++;
                gBuilder.append(builderPole.charAt(0));
                pairSbf.append(builderPole.charAt(0));
                builderPole.deleteCharAt(0);
            }
            gBuilder.append(" ");
            // A single rejected pair makes the whole call return null, and resultMap keeps
            // whatever the previous call stored.
            if (!isValidPairCode(pairSbf.toString()))
                return null;
            // The digit counter advances by two per pass, and the comma is written only when it
            // equals groupLength exactly.
            if (no == groupLength) {
                no = 0;
                gBuilder.append(',');
                groupCount++;
            }
        }
        resultMap.put(1000, String.valueOf(groupCount));
        resultMap.put(1001, gBuilder.toString());
        return resultMap;
    }

    /**
     * Accepts exactly the strings 01 through 11, plus the empty string.
     */
    private static boolean isValidPairCode(String code) {
        if (code.equals("01") || code.equals("02") || code.equals("03") || code.equals("04")
                || code.equals("05") || code.equals("06") || code.equals("07") || code.equals("08")
                || code.equals("09") || code.equals("10") || code.equals("11") || code.equals(""))
            return true;
        return false;
    }
}
