/*
 * Turns integer play codes 1 to 150 into the data a betting screen needs: a static table gives
 * each code a display name, and switches give its section title, help text, request string and bet
 * count. One shared instance, reached through getInstance, holds the selection state that
 * calculateBetCount reads: five row counters, two extra counters, a gap value, a group size and 28
 * selected flags. Callers change that state through updateCount, setSelected, setGap and
 * setGroupSize, then ask calculateBetCount for a total. reset clears most of the state before a
 * new selection. The three build methods combine the name table and section titles into lists of
 * headers and rows.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.TextValue;
import com.lanvonex.mobilebet.tianxiahui.model.entity.CodedRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Every counter and flag is an instance field of the one object that getInstance hands out, so
 * every caller of getInstance reads and changes the same selection state until reset or
 * updateCount's default branch clears it.
 */
public class LotteryBetController {
    private static final String tag = LotteryBetController.class
            .getSimpleName();
    /**
     * getInstance creates this on its first call and never replaces it afterwards.
     */
    private static LotteryBetController instance = null;
    /**
     * The context from the first getInstance call; later calls pass other contexts that are not
     * stored. getHelpText, getPlayTypeTitle and the toast in validateSelection use it to read
     * string resources.
     */
    private Context context;
    /**
     * Code-to-name table, filled once by the static block and shared by all callers; getCode,
     * getCodeFor and describe read it. Several codes share one name under different keys, for
     * example 24 and 94, 45 and 106, 53 and 117, 54 and 114, so a name alone does not identify a
     * code.
     */
    static final SparseArrayCompat<String> playTypeNames = new SparseArrayCompat<String>();;
    /**
     * Last title produced by getPlayTypeTitle. A code with no case there returns whatever is
     * stored here, which is null if no earlier call matched.
     */
    private String currentTitle;
    /**
     * Ten weights for selected slots 0 to 9, added up by calculateBetCount for codes 62, 63 and 64
     * whenever the slot's flag is set.
     */
    private final int[] spanWeights = new int[]{10, 54, 96, 126, 144, 150,
            144, 126, 96, 54};
    /**
     * Ten weights for selected slots 0 to 9, added up for codes 65 and 66.
     */
    private final int[] spanPairWeights = new int[]{10, 18, 16, 14, 12, 10, 8,
            6, 4, 2};
    /**
     * Twenty-eight weights, one for each slot of selected, added up for codes 79, 80 and 81; the
     * loop over this table covers the full flag array.
     */
    private final int[] sumDirectWeights = new int[]{1, 3, 6, 10, 15, 21, 28,
            36, 45, 55, 63, 69, 73, 75, 75, 73, 69, 63, 55, 45, 36, 28, 21,
            15, 10, 6, 3, 1};
    /**
     * Twenty-seven weights for slots 0 to 26, added up for codes 84, 85 and 86. Slot 0 has weight
     * 0, so selecting slot 0 alone gives a count of 0, and a flag in slot 27 is never read for
     * these codes.
     */
    private final int[] sumGroupWeights = new int[]{0, 1, 2, 2, 4, 5, 6, 8, 10,
            11, 13, 14, 14, 15, 15, 14, 14, 13, 11, 10, 8, 6, 5, 4, 2, 2, 1};
    /**
     * Nineteen weights for slots 0 to 18, added up for codes 82 and 83; flags in slots 19 to 27 do
     * not count for those codes.
     */
    private final int[] sumPairWeights = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9,
            10, 9, 8, 7, 6, 5, 4, 3, 2, 1};

    /**
     * Row counters that updateCount moves by ids 0 to 4 in the order wan, qian, bai, shi, ge. The
     * positional codes multiply or add several of them. Most single-list codes, such as 4, 16, 54
     * or 143, read wanCount alone, and the two-list group codes read wanCount and qianCount.
     */
    private int wanCount = 0;
    private int qianCount = 0;
    private int baiCount = 0;
    private int shiCount = 0;
    private int geCount = 0;
    /**
     * Set only through setGap. reset and updateCount's default branch leave it unchanged.
     * calculateBetCount subtracts it, scaled by a combination, for codes 5 to 9, 17, 19, 21 and
     * 23. For codes 31, 33, 36, 38, 41 and 43 it must be 0 or the count is 0.
     */
    private int gap = 0;
    /**
     * Moved by updateCount ids 1010 (A) and 1011 (B); codes 77 and 78 multiply the two.
     */
    private int dxCountA = 0;
    private int dxCountB = 0;
    /**
     * Set by setGroupSize and read only by codes 71, 72 and 76. A value outside the cases those
     * branches list, including the 0 that reset stores, gives a count of 0.
     */
    private int groupSize = 0;
    /**
     * One flag per slot 0 to 27, written by setSelected and read only by the weighted-sum codes.
     * Its length of 28 is also the size of calculateBetCount's scratch array.
     */
    private boolean[] selected = new boolean[28];

    static {
        // The first entry goes into the empty array with put and every later one with append.
        playTypeNames.put(1, "五星直选复式");
        playTypeNames.append(2, "五星直选单式");
        playTypeNames.append(3, "五星直选组合");
        playTypeNames.append(4, "五星组选120");
        playTypeNames.append(5, "五星组选60");
        playTypeNames.append(6, "五星组选30");
        playTypeNames.append(7, "五星组选20");
        playTypeNames.append(8, "五星组选10");
        playTypeNames.append(9, "五星组选5");

        playTypeNames.append(10, "前四直选复式");
        playTypeNames.append(11, "前四直选单式");
        playTypeNames.append(12, "前四直选组合");
        playTypeNames.append(16, "前四组选24");
        playTypeNames.append(17, "前四组选12");
        playTypeNames.append(18, "前四组选6");
        playTypeNames.append(19, "前四组选4");

        // SparseArrayCompat.append adds at the end only when the key is larger than every stored
        // key and otherwise behaves like put. Keys that arrive out of order, such as 13 after 19
        // here or 26 and 28 after 34 below, still land in sorted position, so get works no matter
        // the insertion order.
        playTypeNames.append(13, "后四直选复式");
        playTypeNames.append(14, "后四直选单式");
        playTypeNames.append(15, "后四直选组合");
        playTypeNames.append(20, "后四组选24");
        playTypeNames.append(21, "后四组选12");
        playTypeNames.append(22, "后四组选6");
        playTypeNames.append(23, "后四组选4");

        // Codes 24 to 44 are entered group by group (24, 25, then 30 to 34) rather than in numeric
        // order, matching the grouping getPlayTypeTitle and buildMainItems use.
        playTypeNames.append(24, "前三直选复式");
        playTypeNames.append(25, "前三直选单式");

        playTypeNames.append(30, "前三组三");
        playTypeNames.append(31, "前三组三胆拖");
        playTypeNames.append(32, "前三组六");
        playTypeNames.append(33, "前三组六胆拖");
        playTypeNames.append(34, "前三混合组选");
        playTypeNames.append(26, "中三直选复式");
        playTypeNames.append(27, "中三直选单式");

        playTypeNames.append(35, "中三组三");
        playTypeNames.append(36, "中三组三胆拖");
        playTypeNames.append(37, "中三组六");
        playTypeNames.append(38, "中三组六胆拖");
        playTypeNames.append(39, "中三混合组选");
        playTypeNames.append(28, "后三直选复式");
        playTypeNames.append(29, "后三直选单式");

        playTypeNames.append(40, "后三组三");
        playTypeNames.append(41, "后三组三胆拖");
        playTypeNames.append(42, "后三组六");
        playTypeNames.append(43, "后三组六胆拖");
        playTypeNames.append(44, "后三混合组选");

        playTypeNames.append(45, "前二直选复式");
        playTypeNames.append(46, "前二直选单式");
        playTypeNames.append(47, "后二直选复式");
        playTypeNames.append(48, "后二直选单式");
        playTypeNames.append(49, "前二组选复式");
        playTypeNames.append(50, "前二组选单式");
        playTypeNames.append(51, "后二组选复式");
        playTypeNames.append(52, "后二组选单式");

        // Within 1 to 93, 53 is the only code that forms a group of its own; 117 and 143 to 150
        // reuse its name or a variant of it further down.
        playTypeNames.append(53, "定位胆");
        playTypeNames.append(54, "前三不定位");
        playTypeNames.append(55, "中三不定位");
        playTypeNames.append(56, "后三不定位");
        playTypeNames.append(57, "五星一码不定位");
        playTypeNames.append(58, "五星二码不定位");
        playTypeNames.append(59, "五星三码不定位");
        playTypeNames.append(60, "二码计重");
        playTypeNames.append(61, "三码计重");

        playTypeNames.append(62, "前三跨度");
        playTypeNames.append(63, "中三跨度");
        playTypeNames.append(64, "后三跨度");
        playTypeNames.append(65, "前二跨度");
        playTypeNames.append(66, "后二跨度");

        playTypeNames.append(67, "任四复式");
        playTypeNames.append(68, "任四单式");
        playTypeNames.append(69, "任三复式");
        playTypeNames.append(70, "任三单式");
        playTypeNames.append(71, "任三组三");
        playTypeNames.append(72, "任三组六");
        playTypeNames.append(73, "任三混合");
        playTypeNames.append(74, "任二复式");
        playTypeNames.append(75, "任二单式");
        playTypeNames.append(76, "任二组选");

        playTypeNames.append(77, "前二大小单双");
        playTypeNames.append(78, "后二大小单双");

        playTypeNames.append(79, "前三直选和值");
        playTypeNames.append(80, "中三直选和值");
        playTypeNames.append(81, "后三直选和值");
        playTypeNames.append(82, "前二直选和值");
        playTypeNames.append(83, "后二直选和值");
        playTypeNames.append(84, "前三组选和值");
        playTypeNames.append(85, "中三组选和值");
        playTypeNames.append(86, "后三组选和值");
        playTypeNames.append(87, "前三尾数和值");
        playTypeNames.append(88, "中三尾数和值");
        playTypeNames.append(89, "后三尾数和值");
        playTypeNames.append(90, "一帆风顺");
        playTypeNames.append(91, "好事成双");
        playTypeNames.append(92, "三星报喜");
        playTypeNames.append(93, "四季发财");

        // Codes 94 to 142 form a second range that repeats several names from 1 to 93 under new
        // keys. getServerCode and getPlayTypeTitle handle these keys apart from their namesakes,
        // so 24 and 94 get different request strings.
        playTypeNames.append(94, "前三直选复式");
        playTypeNames.append(95, "前三直选单式");
        playTypeNames.append(96, "中三直选复式");
        playTypeNames.append(97, "中三直选单式");
        playTypeNames.append(98, "后三直选复式");
        playTypeNames.append(99, "后三直选单式");
        playTypeNames.append(100, "前三组选复式");
        playTypeNames.append(101, "前三组选胆拖");
        playTypeNames.append(102, "中三组选复式");
        playTypeNames.append(103, "中三组选胆拖");
        playTypeNames.append(104, "后三组选复式");
        playTypeNames.append(105, "后三组选胆拖");

        playTypeNames.append(106, "前二直选复式");
        playTypeNames.append(107, "前二直选单式");
        playTypeNames.append(108, "后二直选复式");
        playTypeNames.append(109, "后二直选单式");
        playTypeNames.append(110, "前二组选复式");
        playTypeNames.append(111, "前二组选胆拖");
        playTypeNames.append(112, "后二组选复式");
        playTypeNames.append(113, "后二组选胆拖");

        playTypeNames.append(114, "前三不定位");
        playTypeNames.append(115, "中三不定位");
        playTypeNames.append(116, "后三不定位");
        playTypeNames.append(117, "定位胆");

        playTypeNames.append(118, "任选一中一复试");
        playTypeNames.append(119, "任选二中二复试");
        playTypeNames.append(120, "任选三中三复试");
        playTypeNames.append(121, "任选四中四复试");
        playTypeNames.append(122, "任选五中五复试");
        playTypeNames.append(123, "任选六中五复试");
        playTypeNames.append(124, "任选七中五复试");
        playTypeNames.append(125, "任选八中五复试");
        playTypeNames.append(126, "任选一中一单式");
        playTypeNames.append(127, "任选二中二单式");
        playTypeNames.append(128, "任选三中三单式");
        playTypeNames.append(129, "任选四中四单式");
        playTypeNames.append(130, "任选五中五单式");
        playTypeNames.append(131, "任选六中五单式");
        playTypeNames.append(132, "任选七中五单式");
        playTypeNames.append(133, "任选八中五单式");
        playTypeNames.append(134, "二中二胆拖");
        playTypeNames.append(135, "三中三胆拖");
        playTypeNames.append(136, "四中四胆拖");
        playTypeNames.append(137, "五中五胆拖");
        playTypeNames.append(138, "六中五胆拖");
        playTypeNames.append(139, "七中五胆拖");
        playTypeNames.append(140, "八中五胆拖");

        playTypeNames.append(141, "定单双");
        playTypeNames.append(142, "猜中位");

        playTypeNames.append(143, "定位胆第一位");
        playTypeNames.append(144, "定位胆第二位");
        playTypeNames.append(145, "定位胆第三位");
        playTypeNames.append(146, "定位胆第四位");
        playTypeNames.append(147, "定位胆第五位");
        playTypeNames.append(148, "定位胆第六位");
        playTypeNames.append(149, "定位胆第七位");
        playTypeNames.append(150, "定位胆第八位");
    }

    /**
     * Private, so getInstance is the only place that creates an instance and the shared state
     * stays with one object.
     */
    private LotteryBetController(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance the first time it is called. Every later call returns that instance and
     * ignores its context argument, so the stored context is always the one from the first call.
     */
    public static LotteryBetController getInstance(Context context) {
        if (instance == null) {
            instance = new LotteryBetController(context);
        }
        return instance;
    }

    /**
     * Static and independent of the shared instance. Each group of cases from 1 to 150 returns
     * record.getValue(), so for any code in that range the result is simply the record's own
     * value. Only a code outside all listed cases falls to the default. Example: a record with
     * code 200 yields the table name for code 1, whatever value the record holds.
     */
    public static String describe(Context context, CodedRecord record) {
        switch (record.getCode()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return record.getValue();

            case 10:
            case 11:
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
                return record.getValue();

            case 13:
            case 14:
            case 15:
            case 20:
            case 21:
            case 22:
            case 23:
                return record.getValue();

            case 24:
            case 25:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                return record.getValue();

            case 26:
            case 27:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return record.getValue();

            case 28:
            case 29:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
                return record.getValue();

            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
                return record.getValue();

            case 53:
                return record.getValue();

            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                return record.getValue();

            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
                return record.getValue();

            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                return record.getValue();

            case 77:
            case 78:
                return record.getValue();

            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
                return record.getValue();

            case 90:
            case 91:
            case 92:
            case 93:
                return record.getValue();

            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                return record.getValue();

            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
                return record.getValue();

            case 114:
            case 115:
            case 116:
                return record.getValue();

            case 117:
                return record.getValue();

            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
                return record.getValue();

            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
                return record.getValue();

            case 141:
            case 142:
                return record.getValue();

            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
                return record.getValue();

            // Reached for 0, negative codes and codes above 150.
            default:
                return playTypeNames.get(1);
        }
    }

    /**
     * Zeroes the seven counters and groupSize and clears every selected flag, after which
     * calculateBetCount returns 0 for every code. gap is not touched and keeps the last value
     * given to setGap.
     */
    public void reset() {
        wanCount = 0;
        qianCount = 0;
        baiCount = 0;
        shiCount = 0;
        geCount = 0;
        dxCountA = 0;
        dxCountB = 0;
        groupSize = 0;

        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
    }

    /**
     * Stores the value the group formulas subtract; nothing here checks its range. Example: with
     * wanCount 1, qianCount 1 and gap 1, codes 8 and 9 give 1*1 - 1 = 0.
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * Builds the list for codes 1 to 93. Each section starts with a TextValue header from
     * getPlayTypeTitle, followed by one CodedRecord per code that carries the code, its table name
     * from getCode and the constant 1. The list mixes two types, so a reader must tell headers
     * from rows. Any code in a group gives that group's title, so header codes such as 11, 25 or
     * 45 produce the same text as the group's first code.
     */
    public List<Object> buildMainItems() {
        List<Object> entityList = new ArrayList<Object>();
        // 五星
        entityList.add(new TextValue(getPlayTypeTitle(1)));
        entityList.add(new CodedRecord(1, getCode(1), 1));
        entityList.add(new CodedRecord(2, getCode(2), 1));
        entityList.add(new CodedRecord(3, getCode(3), 1));
        entityList.add(new CodedRecord(4, getCode(4), 1));
        entityList.add(new CodedRecord(5, getCode(5), 1));
        entityList.add(new CodedRecord(6, getCode(6), 1));
        entityList.add(new CodedRecord(7, getCode(7), 1));
        entityList.add(new CodedRecord(8, getCode(8), 1));
        entityList.add(new CodedRecord(9, getCode(9), 1));
        // 前四
        entityList.add(new TextValue(getPlayTypeTitle(11)));
        // Rows for this section run 10 to 12 and then 16 to 19, following the grouping in
        // getPlayTypeTitle rather than numeric order; the next section does the same with 13 to 15
        // and 20 to 23.
        entityList.add(new CodedRecord(10, getCode(10), 1));
        entityList.add(new CodedRecord(11, getCode(11), 1));
        entityList.add(new CodedRecord(12, getCode(12), 1));
        entityList.add(new CodedRecord(16, getCode(16), 1));
        entityList.add(new CodedRecord(17, getCode(17), 1));
        entityList.add(new CodedRecord(18, getCode(18), 1));
        entityList.add(new CodedRecord(19, getCode(19), 1));
        // 后四
        entityList.add(new TextValue(getPlayTypeTitle(14)));
        entityList.add(new CodedRecord(13, getCode(13), 1));
        entityList.add(new CodedRecord(14, getCode(14), 1));
        entityList.add(new CodedRecord(15, getCode(15), 1));
        entityList.add(new CodedRecord(20, getCode(20), 1));
        entityList.add(new CodedRecord(21, getCode(21), 1));
        entityList.add(new CodedRecord(22, getCode(22), 1));
        entityList.add(new CodedRecord(23, getCode(23), 1));
        // 前三
        entityList.add(new TextValue(getPlayTypeTitle(25)));
        // 24 and 25 first, then 30 to 34, the same set getPlayTypeTitle maps to one title; the
        // next two sections repeat the pattern with 26, 27, 35 to 39 and 28, 29, 40 to 44.
        entityList.add(new CodedRecord(24, getCode(24), 1));
        entityList.add(new CodedRecord(25, getCode(25), 1));
        entityList.add(new CodedRecord(30, getCode(30), 1));
        entityList.add(new CodedRecord(31, getCode(31), 1));
        entityList.add(new CodedRecord(32, getCode(32), 1));
        entityList.add(new CodedRecord(33, getCode(33), 1));
        entityList.add(new CodedRecord(34, getCode(34), 1));
        // 中三
        entityList.add(new TextValue(getPlayTypeTitle(26)));
        entityList.add(new CodedRecord(26, getCode(26), 1));
        entityList.add(new CodedRecord(27, getCode(27), 1));
        entityList.add(new CodedRecord(35, getCode(35), 1));
        entityList.add(new CodedRecord(36, getCode(36), 1));
        entityList.add(new CodedRecord(37, getCode(37), 1));
        entityList.add(new CodedRecord(38, getCode(38), 1));
        entityList.add(new CodedRecord(39, getCode(39), 1));
        // 后三
        entityList.add(new TextValue(getPlayTypeTitle(28)));
        entityList.add(new CodedRecord(28, getCode(28), 1));
        entityList.add(new CodedRecord(29, getCode(29), 1));
        entityList.add(new CodedRecord(40, getCode(40), 1));
        entityList.add(new CodedRecord(41, getCode(41), 1));
        entityList.add(new CodedRecord(42, getCode(42), 1));
        entityList.add(new CodedRecord(43, getCode(43), 1));
        entityList.add(new CodedRecord(44, getCode(44), 1));
        // 二星
        entityList.add(new TextValue(getPlayTypeTitle(45)));
        entityList.add(new CodedRecord(45, getCode(45), 1));
        entityList.add(new CodedRecord(46, getCode(46), 1));
        entityList.add(new CodedRecord(47, getCode(47), 1));
        entityList.add(new CodedRecord(48, getCode(48), 1));
        entityList.add(new CodedRecord(49, getCode(49), 1));
        entityList.add(new CodedRecord(50, getCode(50), 1));
        entityList.add(new CodedRecord(51, getCode(51), 1));
        entityList.add(new CodedRecord(52, getCode(52), 1));
        // 定位胆
        entityList.add(new TextValue(getPlayTypeTitle(53)));
        // A one-row section for code 53, whose bet count is the sum of the five row counters once
        // validateSelection has kept every row below 10.
        entityList.add(new CodedRecord(53, getCode(53), 1));
        // 不定位
        entityList.add(new TextValue(getPlayTypeTitle(54)));
        entityList.add(new CodedRecord(54, getCode(54), 1));
        entityList.add(new CodedRecord(55, getCode(55), 1));
        entityList.add(new CodedRecord(56, getCode(56), 1));
        entityList.add(new CodedRecord(57, getCode(57), 1));
        entityList.add(new CodedRecord(58, getCode(58), 1));
        entityList.add(new CodedRecord(59, getCode(59), 1));
        entityList.add(new CodedRecord(60, getCode(60), 1));
        entityList.add(new CodedRecord(61, getCode(61), 1));
        // 跨度
        entityList.add(new TextValue(getPlayTypeTitle(62)));
        entityList.add(new CodedRecord(62, getCode(62), 1));
        entityList.add(new CodedRecord(63, getCode(63), 1));
        entityList.add(new CodedRecord(64, getCode(64), 1));
        entityList.add(new CodedRecord(65, getCode(65), 1));
        entityList.add(new CodedRecord(66, getCode(66), 1));
        // 任四
        entityList.add(new TextValue(getPlayTypeTitle(67)));
        // From here the sections are short: 67 and 68, then 69 to 73, then 74 to 76, each header
        // taken from the section's first code.
        entityList.add(new CodedRecord(67, getCode(67), 1));
        entityList.add(new CodedRecord(68, getCode(68), 1));
        // 任三
        entityList.add(new TextValue(getPlayTypeTitle(69)));
        entityList.add(new CodedRecord(69, getCode(69), 1));
        entityList.add(new CodedRecord(70, getCode(70), 1));
        entityList.add(new CodedRecord(71, getCode(71), 1));
        entityList.add(new CodedRecord(72, getCode(72), 1));
        entityList.add(new CodedRecord(73, getCode(73), 1));
        // 任二
        entityList.add(new TextValue(getPlayTypeTitle(74)));
        entityList.add(new CodedRecord(74, getCode(74), 1));
        entityList.add(new CodedRecord(75, getCode(75), 1));
        entityList.add(new CodedRecord(76, getCode(76), 1));
        // 大小单双
        entityList.add(new TextValue(getPlayTypeTitle(77)));
        entityList.add(new CodedRecord(77, getCode(77), 1));
        entityList.add(new CodedRecord(78, getCode(78), 1));
        // 和值
        entityList.add(new TextValue(getPlayTypeTitle(79)));
        // Eleven rows, 79 to 89, sit under the single header for 79, although getPlayTypeTitle
        // gives 84 to 86 and 87 to 89 titles of their own; those titles appear only when
        // getPlayTypeTitle is called with those codes directly.
        entityList.add(new CodedRecord(79, getCode(79), 1));
        entityList.add(new CodedRecord(80, getCode(80), 1));
        entityList.add(new CodedRecord(81, getCode(81), 1));
        entityList.add(new CodedRecord(82, getCode(82), 1));
        entityList.add(new CodedRecord(83, getCode(83), 1));
        entityList.add(new CodedRecord(84, getCode(84), 1));
        entityList.add(new CodedRecord(85, getCode(85), 1));
        entityList.add(new CodedRecord(86, getCode(86), 1));
        entityList.add(new CodedRecord(87, getCode(87), 1));
        entityList.add(new CodedRecord(88, getCode(88), 1));
        entityList.add(new CodedRecord(89, getCode(89), 1));
        // 趣味
        entityList.add(new TextValue(getPlayTypeTitle(90)));
        entityList.add(new CodedRecord(90, getCode(90), 1));
        entityList.add(new CodedRecord(91, getCode(91), 1));
        entityList.add(new CodedRecord(92, getCode(92), 1));
        entityList.add(new CodedRecord(93, getCode(93), 1));

        return entityList;
    }

    /**
     * Two-item list with the header and the single row for code 117, the code that getCodeFor and
     * getDefaultValue fall back to when lotteryType is 101.
     */
    public List<Object> buildDingweiItems() {
        List<Object> entityList = new ArrayList<Object>();
        // 定位胆
        entityList.add(new TextValue(getPlayTypeTitle(117)));
        entityList.add(new CodedRecord(117, getCode(117), 1));
        return entityList;
    }

    /**
     * A header from code 143 followed by one row for each code 143 to 150. All eight codes share
     * one title in getPlayTypeTitle, so the header text is the same whichever of them is passed.
     */
    public List<Object> buildKl10Items() {
        List<Object> entityList = new ArrayList<Object>();
        // 定位胆
        entityList.add(new TextValue(getPlayTypeTitle(143)));
        entityList.add(new CodedRecord(143, getCode(143), 1));
        entityList.add(new CodedRecord(144, getCode(144), 1));
        entityList.add(new CodedRecord(145, getCode(145), 1));
        entityList.add(new CodedRecord(146, getCode(146), 1));
        entityList.add(new CodedRecord(147, getCode(147), 1));
        entityList.add(new CodedRecord(148, getCode(148), 1));
        entityList.add(new CodedRecord(149, getCode(149), 1));
        entityList.add(new CodedRecord(150, getCode(150), 1));
        return entityList;
    }

    /**
     * Returns a play-type name string, not a numeric code. It reads the name saved in AppSettings
     * for the lottery type and, only when that is null, falls back to the table name of a default
     * code. lotteryType 101 reads get11P5PlayTypeName with fallback code 117, 102 reads
     * getKl10PlayTypeName with 143, and every other value reads getSscPlayTypeName with 1.
     */
    public String getCodeFor(int lotteryType) {
        String playType;
        if (lotteryType == 101) {
            playType = AppSettings.get11P5PlayTypeName();
            if (playType == null) {
                playType = playTypeNames.get(117);
            }
        } else if (lotteryType == 102) {
            playType = AppSettings.getKl10PlayTypeName();
            if (playType == null) {
                playType = playTypeNames.get(143);
            }
        } else {
            playType = AppSettings.getSscPlayTypeName();
            if (playType == null) {
                playType = playTypeNames.get(1);
            }
        }
        return playType;
    }

    /**
     * A saved value of 0 counts as "nothing saved" and is replaced by 117, 143 or 1. The initial 1
     * is always overwritten before returning.
     */
    public int getDefaultValue(int lotteryType) {
        int defaultValue = 1;
        // Same three-way split as getCodeFor: 101, then 102, then every other lotteryType. The
        // fallback ids 117, 143 and 1 are the codes whose names getCodeFor falls back to, so both
        // methods agree when nothing is saved.
        if (lotteryType == 101) {
            defaultValue = AppSettings.get11P5PlayTypeId();
            if (defaultValue == 0) {
                defaultValue = 117;
            }
        } else if (lotteryType == 102) {
            defaultValue = AppSettings.getKl10PlayTypeId();
            if (defaultValue == 0) {
                defaultValue = 143;
            }
        } else {
            defaultValue = AppSettings.getSscPlayTypeId();
            if (defaultValue == 0) {
                defaultValue = 1;
            }
        }
        return defaultValue;
    }

    /**
     * Looks up help text through AppUtils.getStringSafe for codes 1 to 93, 117 and 143 to 150.
     * Every other code, including 94 to 116 and 118 to 142, gets the string dialog_about_context.
     * Case order (53 first, 75 before 74) has no effect on which branch a code reaches.
     */
    public String getHelpText(int code) {
        switch (code) {
            case 53:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_dwd);

            case 1:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xfs);
            case 2:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xds);
            case 3:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xzh);
            case 4:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xzx120);
            case 5:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xzx60);
            case 6:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xzx30);
            case 7:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xzx20);
            case 8:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xzx10);
            case 9:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_5xzx5);

            case 10:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q4fs);
            case 11:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q4ds);
            case 12:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q4zh);
            case 13:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h4fs);
            case 14:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h4ds);
            case 15:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h4zh);

            case 16:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q4zx24);
            case 17:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q4zx12);
            case 18:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q4zx6);
            case 19:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q4zx4);

            case 20:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h4zx24);
            case 21:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h4zx12);
            case 22:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h4zx6);
            case 23:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h4zx4);

            case 24:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3fs);
            case 25:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3ds);
            case 26:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3fs);
            case 27:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3ds);
            case 28:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3fs);
            case 29:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3ds);

            case 30:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3z3);
            case 31:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3z3dt);
            case 32:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3z6);
            case 33:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3z6dt);
            case 34:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3hhzx);

            case 35:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3z3);
            case 36:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3z3dt);
            case 37:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3z6);
            case 38:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3z6dt);
            case 39:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3hhzx);

            case 40:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3z3);
            case 41:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3z3dt);
            case 42:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3z6);
            case 43:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3z6dt);
            case 44:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3hhzx);

            case 45:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zhixq2fs);
            case 46:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zhixq2ds);
            case 47:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zhixh2fs);
            case 48:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zhixh2ds);
            case 49:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zuxq2fs);
            case 50:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zuxq2ds);
            case 51:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zuxh2fs);
            case 52:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_zuxh2ds);

            case 54:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdwq3);
            case 55:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdwz3);
            case 56:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdwh3);
            case 57:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdw5x1m);
            case 58:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdw5x2m);
            case 59:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdw5x3m);
            case 60:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdw2mjz);
            case 61:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_bdw3mjz);

            case 62:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q3kd);
            case 63:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_z3kd);
            case 64:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h3kd);
            case 65:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_q2kd);
            case 66:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_h2kd);
            case 67:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r4fs);
            case 68:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r4ds);

            case 69:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r3fs);
            case 70:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r3ds);
            case 71:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r3z3);
            case 72:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r3z6);
            case 73:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r3hh);

            // 75 is listed before 74; a switch matches by value, so the order changes nothing.
            case 75:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r2ds);
            case 74:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r2fs);
            case 76:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_r2zx);

            case 77:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_dxdsq2);
            case 78:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_dxdsh2);

            case 79:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzhixq3);
            case 80:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzhixz3);
            case 81:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzhixh3);
            case 82:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzhixq2);
            case 83:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzhixh2);

            case 84:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzuxq3);
            case 85:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzuxz3);
            case 86:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzzuxh3);

            case 87:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzwsq3);
            case 88:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzwsz3);
            case 89:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hzwsh3);

            case 90:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_yffs);
            case 91:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_hscs);
            case 92:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_sxbx);
            case 93:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_sjfc);

            // Apart from 143 to 150 below, 117 is the only code above 93 that has its own help
            // string.
            case 117:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_11x5dwd);

            case 143:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd1);
            case 144:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd2);
            case 145:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd3);
            case 146:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd4);
            case 147:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd5);
            case 148:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd6);
            case 149:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd7);
            case 150:
                return AppUtils.getStringSafe(context,
                        R.string.helpinfo_kl10dwd8);

            // Shared text for codes without an entry of their own.
            default:
                return AppUtils.getStringSafe(context,
                        R.string.dialog_about_context);
        }
    }

    /**
     * Maps a code to its section title with context.getString and stores it in currentTitle before
     * returning. Some titles cover several ranges: play_type_title_2x serves 45 to 52 and 106 to
     * 113, play_type_title_budingwi serves 54 to 61 and 114 to 116, and play_type_title_dingwi
     * serves 53, 117 and 143 to 150. A code with no case skips every assignment and returns the
     * previous title.
     */
    public String getPlayTypeTitle(int code) {
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                currentTitle = context.getString(R.string.play_type_title_5x);
                break;

            case 10:
            case 11:
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
                currentTitle = context.getString(R.string.play_type_title_q4);
                break;

            case 13:
            case 14:
            case 15:
            case 20:
            case 21:
            case 22:
            case 23:
                currentTitle = context.getString(R.string.play_type_title_h4);
                break;

            case 24:
            case 25:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                currentTitle = context.getString(R.string.play_type_title_q3);
                break;

            case 26:
            case 27:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                currentTitle = context.getString(R.string.play_type_title_z3);
                break;

            case 28:
            case 29:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
                currentTitle = context.getString(R.string.play_type_title_h3);
                break;

            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
                currentTitle = context.getString(R.string.play_type_title_2x);
                break;

            case 53:
                currentTitle = context.getString(R.string.play_type_title_dingwi);
                break;

            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                currentTitle = context.getString(R.string.play_type_title_budingwi);
                break;

            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
                currentTitle = context.getString(R.string.play_type_title_kuadu);
                break;

            case 67:
            case 68:
                currentTitle = context.getString(R.string.play_type_title_ren4);
                break;

            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
                currentTitle = context.getString(R.string.play_type_title_ren3);
                break;

            case 74:
            case 75:
            case 76:
                currentTitle = context.getString(R.string.play_type_title_ren2);
                break;

            case 77:
            case 78:
                currentTitle = context.getString(R.string.play_type_title_dxds);
                break;

            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
                currentTitle = context.getString(R.string.play_type_title_hezhixuan);
                break;

            case 84:
            case 85:
            case 86:
                currentTitle = context.getString(R.string.play_type_title_hezuxuan);
                break;

            case 87:
            case 88:
            case 89:
                currentTitle = context.getString(R.string.play_type_title_heweishu);
                break;

            case 90:
            case 91:
            case 92:
            case 93:
                currentTitle = context.getString(R.string.play_type_title_quwei);
                break;

            // Twelve codes, 94 to 105, share the single title play_type_title_3x, whereas 24 to 44
            // are split across three titles.
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                currentTitle = context.getString(R.string.play_type_title_3x);
                break;

            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
                currentTitle = context.getString(R.string.play_type_title_2x);
                break;

            case 114:
            case 115:
            case 116:
                currentTitle = context.getString(R.string.play_type_title_budingwi);
                break;

            case 117:
                currentTitle = context.getString(R.string.play_type_title_dingwi);
                break;

            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
                currentTitle = context.getString(R.string.play_type_title_renxuan);
                break;

            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
                currentTitle = context.getString(R.string.play_type_title_dantuo);
                break;

            case 141:
            case 142:
                currentTitle = context.getString(R.string.play_type_title_quweixing);
                break;

            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
                currentTitle = context.getString(R.string.play_type_title_dingwi);
                break;
        }
        return currentTitle;
    }

    /**
     * Returns the table name for the code; SparseArrayCompat.get returns null for a key with no
     * entry, such as 0 or 151.
     */
    public String getCode(int code) {
        return playTypeNames.get(code);
    }

    /**
     * Records one selection change. Ids 0 to 4 move the matching row counter and 1010 and 1011
     * move dxCountA and dxCountB, up by one when add is true and down by one otherwise. Counters
     * are not clamped, so a removal at 0 leaves -1. Any other id, such as -1 or 5, zeroes all
     * seven counters at once but leaves gap, groupSize and selected as they are.
     */
    public void updateCount(int countId, boolean add) {
        switch (countId) {
            case 0:
                if (add)
                    wanCount++;
                else
                    wanCount--;
                break;
            case 1:
                if (add)
                    qianCount++;
                else
                    qianCount--;
                break;
            case 2:
                if (add)
                    baiCount++;
                else
                    baiCount--;
                break;
            case 3:
                if (add)
                    shiCount++;
                else
                    shiCount--;
                break;
            case 4:
                if (add)
                    geCount++;
                else
                    geCount--;
                break;
            case 1010:
                if (add)
                    dxCountA++;
                else
                    dxCountA--;
                break;
            case 1011:
                if (add)
                    dxCountB++;
                else
                    dxCountB--;
                break;
            // Reached for every id other than 0 to 4, 1010 and 1011; unlike reset it does not
            // touch groupSize or the selected flags.
            default:
                wanCount = 0;
                qianCount = 0;
                baiCount = 0;
                shiCount = 0;
                geCount = 0;
                dxCountA = 0;
                dxCountB = 0;
                break;
        }
    }

    /**
     * Used only by codes 71, 72 and 76; reset puts it back to 0, which those codes turn into a
     * count of 0.
     */
    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    /**
     * Writes one flag; position must lie in 0 to 27 or the array access throws
     * ArrayIndexOutOfBoundsException. Only the weighted-sum codes of calculateBetCount read these
     * flags.
     */
    public void setSelected(int position, boolean isChecked) {
        selected[position] = isChecked;
    }

    /**
     * Only code 53 is checked; every other code returns false without changing anything. For 53 it
     * looks for a row counter equal to 10, so it works on counts that already include the newest
     * selection. When one is found it lowers the counter back to 9, unchecks the button if one is
     * given, shows a short toast and returns false, undoing the selection both in the counts and
     * on screen.
     */
    public boolean validateSelection(int code, CompoundButton buttonView) {
        switch (code) {
            case 53:
                if (wanCount == 10 || qianCount == 10 || baiCount == 10
                        || shiCount == 10 || geCount == 10) {
                    // Each counter at 10 is lowered, not just the first one found, so two rows at
                    // 10 both drop to 9.
                    if (wanCount == 10)
                        wanCount--;
                    if (qianCount == 10)
                        qianCount--;
                    if (baiCount == 10)
                        baiCount--;
                    if (shiCount == 10)
                        shiCount--;
                    if (geCount == 10)
                        geCount--;
                    // buttonView may be null; then only the counters and the toast change.
                    if (buttonView != null)
                        buttonView.setChecked(false);

                    // The toast text is the dingweidan_select_notice string, shown with
                    // Toast.LENGTH_SHORT.
                    CustomToast
                            .createLotteryToast(
                                    context,
                                    context.getString(R.string.dingweidan_select_notice),
                                    Toast.LENGTH_SHORT)
                            .show();
                    return false;
                } else {
                    return true;
                }
            // Any code other than 53 gets false.
            default:
                return false;
        }

    }

    /**
     * Works out the number of bets for a code from the shared counters, gap, groupSize and
     * selected flags, reading that state without changing it. Codes with no case (2, 11, 14, 25,
     * 27, 29, 34, 39, 44, 46, 48, 50, 52, 68, 70, 73, 75, 94 to 116 and 118 to 142) return the
     * initial 0. Positional codes multiply or add row counters, group codes use combination, and
     * sum codes add table weights for each selected slot.
     */
    public int calculateBetCount(int code) {
        int betCount = 0;
        // Scratch array sized like selected and created fresh on each call. Each weighted-sum case
        // writes a weight or 0 into the slots it covers and then adds up the whole array, so slots
        // beyond its range stay 0 and add nothing.
        int[] tmpSelected = new int[28];
        switch (code) {
            case 1:
                // One choice per row across all five rows; counts 2, 1, 1, 1, 3 give 6, and any
                // empty row makes the product 0.
                betCount = wanCount * qianCount * baiCount * shiCount * geCount;
                break;
            case 3:
                // Five times the code 1 product; counts 1, 1, 1, 1, 1 give 5.
                betCount = wanCount * qianCount * baiCount * shiCount * geCount
                        * 5;
                break;
            case 4:
                // combination(wanCount, 5) above 5, exactly 1 at 5 (what combination would also
                // give), 0 below. Example: 7 gives 7!/5!/2! = 21.
                if (wanCount > 5)
                    betCount = combination(wanCount, 5);
                else if (wanCount == 5)
                    betCount = 1;
                else
                    betCount = 0;
                break;
            case 5:
                // wanCount times C(qianCount, 3), minus gap times C(qianCount - 1, 2). Example:
                // wanCount 2, qianCount 4, gap 1 gives 2*4 - 1*3 = 5; with gap 0 it is 8. The
                // guard keeps qianCount - 1 at 2 or more.
                if (wanCount >= 1 && qianCount >= 3)
                    betCount = combination(wanCount, 1) *
                            combination(qianCount, 3) -
                            gap * combination(qianCount - 1, 2);
                else
                    betCount = 0;
                break;
            case 6:
                // C(wanCount, 2) times qianCount, minus gap times (wanCount - 1). Example:
                // wanCount 3, qianCount 2, gap 1 gives 3*2 - 2 = 4.
                if (wanCount >= 2 && qianCount >= 1)
                    betCount = combination(wanCount, 2) *
                            combination(qianCount, 1) -
                            gap * combination(wanCount - 1, 1);
                else
                    betCount = 0;

                break;
            case 7:
                // wanCount times C(qianCount, 2), minus gap times (qianCount - 1). Example:
                // wanCount 2, qianCount 3, gap 1 gives 2*3 - 2 = 4.
                if (wanCount >= 1 && qianCount >= 2)
                    betCount = combination(wanCount, 1) *
                            combination(qianCount, 2) -
                            gap * combination(qianCount - 1, 1);
                else
                    betCount = 0;
                break;
            case 8:
            case 9:
                // Codes 8 and 9 share one formula: wanCount times qianCount minus gap, so 3 and 2
                // with gap 1 give 5.
                if (wanCount >= 1 && qianCount >= 1)
                    betCount = combination(wanCount, 1) *
                            combination(qianCount, 1) -
                            gap;
                else
                    betCount = 0;
                break;

            case 10:
                // Product of the first four row counters; geCount is not read.
                betCount = wanCount * qianCount * baiCount * shiCount;
                break;
            case 12:
                // Four times the code 10 product; counts 1, 2, 1, 1 give 8.
                betCount = wanCount * qianCount * baiCount * shiCount * 4;
                break;
            case 13:
                // Product of the last four row counters; wanCount is not read, and 15 below is
                // four times this.
                betCount = qianCount * baiCount * shiCount * geCount;
                break;
            case 15:
                betCount = qianCount * baiCount * shiCount * geCount * 4;
                break;
            case 16:
            case 20:
                // C(wanCount, 4) above 4, 1 at 4, 0 below; 6 gives 15.
                if (wanCount > 4)
                    betCount = combination(wanCount, 4);
                else if (wanCount == 4)
                    betCount = 1;
                else
                    betCount = 0;
                break;
            case 17:
            case 21:
                // Same formula and guard as code 7, applied to 17 and 21.
                if (wanCount >= 1 && qianCount >= 2)
                    betCount = combination(wanCount, 1) *
                            combination(qianCount, 2) -
                            gap * combination(qianCount - 1, 1);
                else
                    betCount = 0;
                break;
            case 18:
            case 22:
                // C(wanCount, 2); 5 gives 10, and anything under 2 gives 0.
                if (wanCount >= 2) {
                    betCount = combination(wanCount, 2);
                } else {
                    betCount = 0;
                }
                break;
            case 19:
            case 23:
                // Same formula as codes 8 and 9: wanCount times qianCount minus gap.
                if (wanCount >= 1 && qianCount >= 1)
                    betCount = combination(wanCount, 1) *
                            combination(qianCount, 1) -
                            gap;
                else
                    betCount = 0;
                break;

            case 24:
                // Three-row products: 24 uses wan, qian and bai, 26 uses qian, bai and shi, and 28
                // uses bai, shi and ge.
                betCount = wanCount * qianCount * baiCount;
                break;
            case 26:
                betCount = qianCount * baiCount * shiCount;
                break;
            case 28:
                betCount = baiCount * shiCount * geCount;
                break;
            case 30:
            case 35:
            case 40:
                // Ordered pairs of distinct choices from wanCount: 3 gives 6. No guard is needed,
                // since both 0 and 1 already give 0.
                betCount = wanCount * (wanCount - 1);
                break;
            case 31:
            case 36:
            case 41:
                // Counts only when wanCount is exactly 1 and gap is 0; then it is twice qianCount,
                // so qianCount 4 gives 8. Any other wanCount, or a non-zero gap, gives 0.
                if (wanCount == 1) {
                    betCount = gap == 0 ? (qianCount * 2) : 0;
                } else
                    betCount = 0;
                break;
            case 32:
            case 37:
            case 42:
                // combination(wanCount, 3) without a guard: below 3 the first integer division
                // already yields 0, e.g. 2 gives 2/6/1 = 0.
                betCount = combination(wanCount, 3);
                break;
            case 33:
            case 38:
            case 43:
                // Accepts only wanCount 1 or 2, gap 0 and at least one qianCount choice; anything
                // else gives 0 before the loop runs.
                if (wanCount > 2 || wanCount < 1 || gap != 0 || qianCount < 1)
                    betCount = 0;
                else {
                    // choose (3 - wanCount) drag numbers out of qianCount
                    int count = 1;
                    int numerator = 1;
                    int denominator = 1;
                    // Multiplies 3 - wanCount falling terms from qianCount over as many rising
                    // terms from 1, giving C(qianCount, 3 - wanCount). wanCount 1, qianCount 4:
                    // (4*3)/(1*2) = 6. wanCount 2, qianCount 4: 4/1 = 4. wanCount 1, qianCount 1:
                    // (1*0)/2 = 0.
                    for (int tmp = qianCount; count <= (3 - wanCount); tmp--, count++) {
                        numerator *= tmp;
                        denominator *= count;
                    }
                    betCount = numerator / denominator;
                }
                break;
            case 45:
                // Product of the first two rows here and of the last two rows in code 47; 3 and 4
                // give 12.
                betCount = wanCount * qianCount;
                break;
            case 47:
                betCount = shiCount * geCount;
                break;
            case 49:
            case 51:
                // C(wanCount, 2) unguarded; 0 and 1 give 0 through integer division and 4 gives 6.
                betCount = combination(wanCount, 2);
                break;
            case 53:
                // Any row at 10 or more makes the whole count 0; otherwise the five counters are
                // added. validateSelection pulls a row at exactly 10 back to 9 before this
                // matters. Example: 2, 0, 1, 0, 3 gives 6.
                if (wanCount >= 10 || qianCount >= 10 || baiCount >= 10
                        || shiCount >= 10 || geCount >= 10)
                    betCount = 0;
                else
                    betCount = wanCount + qianCount + baiCount + shiCount + geCount;
                break;
            case 54:
            case 55:
            case 56:
            case 57:
                // One bet per wanCount choice for these four codes.
                betCount = wanCount;
                break;
            case 58:
            case 60:
                // C(wanCount, 2) from 2 upward; 4 gives 6.
                if (wanCount >= 2)
                    betCount = combination(wanCount, 2);
                else
                    betCount = 0;
                break;
            case 59:
            case 61:
                // C(wanCount, 3) from 3 upward; 5 gives 10.
                if (wanCount >= 3)
                    betCount = combination(wanCount, 3);
                else
                    betCount = 0;
                break;
            case 62:
            case 63:
            case 64:
                // Adds spanWeights for each selected slot 0 to 9; slots 0 and 5 give 10 + 150 =
                // 160.
                for (int i = 0; i <= 9; i++) {
                    if (selected[i])
                        tmpSelected[i] = spanWeights[i];
                    else
                        tmpSelected[i] = 0;
                }
                betCount = 0;
                for (int i : tmpSelected) {
                    betCount += i;
                }
                break;
            case 65:
            case 66:
                // Adds spanPairWeights for each selected slot 0 to 9; slots 1 and 2 give 18 + 16 =
                // 34.
                for (int i = 0; i <= 9; i++) {
                    if (selected[i]) {
                        tmpSelected[i] = spanPairWeights[i];
                    } else {
                        tmpSelected[i] = 0;
                    }
                }
                betCount = 0;
                for (int i : tmpSelected) {
                    betCount += i;
                }
                break;
            case 67:
                // Sum of the five four-row products, one for each row left out. All counts 1 give
                // 5, and counts 2, 1, 1, 1, 1 give 2 + 2 + 2 + 2 + 1 = 9.
                betCount = wanCount * qianCount * baiCount * shiCount + wanCount
                        * qianCount * baiCount * geCount + wanCount * qianCount
                        * shiCount * geCount + wanCount * baiCount * shiCount
                        * geCount + qianCount * baiCount * shiCount * geCount;
                break;
            case 69:
                // Sum of the ten three-row products, one for each way to choose three of the five
                // rows; all counts 2 give 10 * 8 = 80.
                betCount = wanCount * qianCount * baiCount + wanCount * qianCount
                        * shiCount + wanCount * qianCount * geCount + wanCount
                        * baiCount * shiCount + wanCount * baiCount * geCount
                        + wanCount * shiCount * geCount + qianCount * baiCount
                        * shiCount + qianCount * baiCount * geCount + qianCount
                        * shiCount * geCount + baiCount * shiCount * geCount;
                break;
            case 71:
                // wanCount*(wanCount - 1) scaled by 1, 4 or 10 for groupSize 3, 4 or 5, which are
                // C(3,3), C(4,3) and C(5,3). wanCount 3 with groupSize 4 gives 6*4 = 24; any other
                // groupSize gives 0.
                if (wanCount >= 2) {
                    if (groupSize == 3)
                        betCount = wanCount * (wanCount - 1);
                    else if (groupSize == 4)
                        betCount = wanCount * (wanCount - 1) * 4;
                    else if (groupSize == 5)
                        betCount = wanCount * (wanCount - 1) * 10;
                    else
                        betCount = 0;
                } else
                    betCount = 0;
                break;
            case 72:
                // C(wanCount, 3) with the same multipliers as code 71. The wanCount >= 2 guard
                // lets 2 through, where combination returns 0. wanCount 4 with groupSize 5 gives
                // 4*10 = 40.
                if (wanCount >= 2) {
                    if (groupSize == 3)
                        betCount = combination(wanCount, 3);
                    else if (groupSize == 4)
                        betCount = combination(wanCount, 3) * 4;
                    else if (groupSize == 5)
                        betCount = combination(wanCount, 3) * 10;
                    else
                        betCount = 0;
                } else
                    betCount = 0;
                break;
            case 74:
                // Sum of the ten pairwise products of the five rows, grouped by the earlier row;
                // all counts 1 give 4 + 3 + 2 + 1 = 10.
                betCount = wanCount * (qianCount + baiCount + shiCount + geCount)
                        + qianCount * (baiCount + shiCount + geCount) + baiCount
                        * (shiCount + geCount) + shiCount * geCount;
                break;
            case 76:
                // C(wanCount, 2) times 1, 3, 6 or 10 for groupSize 2 to 5, which are C(groupSize,
                // 2). wanCount 3 with groupSize 3 gives 3*3 = 9.
                if (wanCount >= 2) {
                    if (groupSize == 2) {
                        betCount = combination(wanCount, 2);
                    } else if (groupSize == 3) {
                        betCount = combination(wanCount, 2) * 3;
                    } else if (groupSize == 4) {
                        betCount = combination(wanCount, 2) * 6;
                    } else if (groupSize == 5) {
                        betCount = combination(wanCount, 2) * 10;
                    } else
                        betCount = 0;
                } else
                    betCount = 0;
                break;
            case 77:
            case 78:
                // Product of the two extra counters; 2 and 2 give 4, and either at 0 gives 0.
                betCount = dxCountA * dxCountB;
                break;
            case 79:
            case 80:
            case 81:
                // Adds sumDirectWeights over all 28 slots; slots 0 and 27 give 1 + 1 = 2, slots 13
                // and 14 give 75 + 75 = 150.
                for (int i = 0; i <= 27; i++) {
                    if (selected[i]) {
                        tmpSelected[i] = sumDirectWeights[i];
                    } else {
                        tmpSelected[i] = 0;
                    }
                }
                betCount = 0;
                for (int i : tmpSelected) {
                    betCount += i;
                }
                break;
            case 82:
            case 83:
                // Adds sumPairWeights over slots 0 to 18; slot 9 alone gives 10. Flags in 19 to 27
                // are ignored here.
                for (int i = 0; i <= 18; i++) {
                    if (selected[i]) {
                        tmpSelected[i] = sumPairWeights[i];
                    } else {
                        tmpSelected[i] = 0;
                    }
                }
                betCount = 0;
                for (int i : tmpSelected) {
                    betCount += i;
                }
                break;
            case 84:
            case 85:
            case 86:
                // Adds sumGroupWeights over slots 0 to 26; slot 0 adds 0 and slot 27 is not read.
                // Slots 1 and 2 give 1 + 2 = 3.
                for (int i = 0; i <= 26; i++) {
                    if (selected[i]) {
                        tmpSelected[i] = sumGroupWeights[i];
                    } else {
                        tmpSelected[i] = 0;
                    }
                }
                betCount = 0;
                for (int i : tmpSelected) {
                    betCount += i;
                }
                break;
            case 87:
            case 88:
            case 89:
                // One bet per wanCount choice, the same rule used just below for 90 to 93.
                betCount = wanCount;
                break;
            case 90:
            case 91:
            case 92:
            case 93:
                // wanCount as is; these codes do not read the other counters or the flags.
                betCount = wanCount;
                break;
            // 十一选五
            case 117:
                // Plain sum of the five row counters, without the 10-or-more check that code 53
                // applies.
                betCount = wanCount + qianCount + baiCount + shiCount + geCount;
                break;
            // 快乐十分
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
                // Only wanCount is read; each of these eight codes counts its choices through the
                // first counter alone.
                betCount = wanCount;
                break;
        }
        for (int i = 0; i < tmpSelected.length; i++) {
            tmpSelected[i] = 0;
        }
        return betCount;
    }

    /**
     * Returns a fixed request string for each code from 1 to 150, distinct per code; any other
     * code gets the same string as code 1. The 94 to 142 range has its own strings even where the
     * name table repeats an earlier name.
     */
    public String getServerCode(int code) {
        switch (code) {
            case 1:
                return "wxzhixfs";
            case 2:
                return "wxzhixds";
            case 3:
                return "wxzhixzh";
            case 4:
                return "wxzxyel";
            case 5:
                return "wxzxls";
            case 6:
                return "wxzxsl";
            case 7:
                return "wxzxel";
            case 8:
                return "wxzxyl";
            case 9:
                return "wxzxw";

            case 10:
                return "sixzhixfsq";
            case 11:
                return "sixzhixdsq";
            case 12:
                return "sixzhixzhq";
            case 13:
                return "sixzhixfsh";
            case 14:
                return "sixzhixdsh";
            case 15:
                return "sixzhixzhh";

            case 16:
                return "qsizxes";
            case 17:
                return "qsizxye";
            case 18:
                return "qsizxl";
            case 19:
                return "qsizxs";

            case 20:
                return "hsizxes";
            case 21:
                return "hsizxye";
            case 22:
                return "hsizxl";
            case 23:
                return "hsizxs";

            case 24:
                return "sxzhixfsq";
            case 25:
                return "sxzhixdsq";
            case 26:
                return "sxzhixfsz";
            case 27:
                return "sxzhixdsz";
            case 28:
                return "sxzhixfsh";
            case 29:
                return "sxzhixdsh";

            case 30:
                return "sxzuxzsq";
            case 31:
                return "sxzuxzsdtq";
            case 32:
                return "sxzuxzlq";
            case 33:
                return "sxzuxzldtq";
            case 34:
                return "sxhhzxq";
            case 35:
                return "sxzuxzsz";
            case 36:
                return "sxzuxzsdtz";
            case 37:
                return "sxzuxzlz";
            case 38:
                return "sxzuxzldtz";
            case 39:
                return "sxhhzxz";
            case 40:
                return "sxzuxzsh";
            case 41:
                return "sxzuxzsdth";
            case 42:
                return "sxzuxzlh";
            case 43:
                return "sxzuxzldth";
            case 44:
                return "sxhhzxh";

            case 45:
                return "exzhixfsq";
            case 46:
                return "exzhixdsq";
            case 47:
                return "exzhixfsh";
            case 48:
                return "exzhixdsh";
            case 49:
                return "exzuxfsq";
            case 50:
                return "exzuxdsq";
            case 51:
                return "exzuxfsh";
            case 52:
                return "exzuxdsh";

            case 53:
                return "dweid";

            case 54:
                return "bdwqs";
            case 55:
                return "bdwzs";
            case 56:
                return "bdwhs";
            case 57:
                return "bdw5x1m";
            case 58:
                return "bdw5x2m";
            case 59:
                return "bdw5x3m";
            case 60:
                return "bdw2mjc";
            case 61:
                return "bdw3mjc";

            case 62:
                return "kuaduqs";
            case 63:
                return "kuaduzs";
            case 64:
                return "kuaduhs";
            case 65:
                return "kuaduqe";
            case 66:
                return "kuaduhe";

            case 67:
                return "rx4fs";
            case 68:
                return "rx4ds";

            case 69:
                return "rx3fs";
            case 70:
                return "rx3ds";
            case 71:
                return "rx3z3";
            case 72:
                return "rx3z6";
            case 73:
                return "rx3zxhh";

            case 74:
                return "rx2fs";
            case 75:
                return "rx2ds";
            case 76:
                return "rx2zx";

            case 77:
                return "dxdsqe";
            case 78:
                return "dxdshe";

            case 79:
                return "zhixhzqs";
            case 80:
                return "zhixhzzs";
            case 81:
                return "zhixhzhs";
            case 82:
                return "zhixhzqe";
            case 83:
                return "zhixhzhe";
            case 84:
                return "zuxhzqs";
            case 85:
                return "zuxhzzs";
            case 86:
                return "zuxhzhs";

            case 87:
                return "hzwsqs";
            case 88:
                return "hzwszs";
            case 89:
                return "hzwshs";

            case 90:
                return "qwyffs";
            case 91:
                return "qwhscs";
            case 92:
                return "qwsxbx";
            case 93:
                return "qwsjfc";

            // From 94 on the strings differ from those of the codes that share their table names,
            // e.g. 94 versus 24 and 117 versus 53.
            case 94:
                return "11x5qsfs";
            case 95:
                return "11x5qsds";
            case 96:
                return "11x5zsfs";
            case 97:
                return "11x5zsds";
            case 98:
                return "11x5hsfs";
            case 99:
                return "11x5hsds";
            case 100:
                return "11x5qszx";
            case 101:
                return "11x5qsdt";
            case 102:
                return "11x5zszx";
            case 103:
                return "11x5zsdt";
            case 104:
                return "11x5hszx";
            case 105:
                return "11x5hsdt";
            case 106:
                return "11x5qefs";
            case 107:
                return "11x5qeds";
            case 108:
                return "11x5hefs";
            case 109:
                return "11x5heds";
            case 110:
                return "11x5qezx";
            case 111:
                return "11x5qedt";
            case 112:
                return "11x5hezx";
            case 113:
                return "11x5hedt";
            case 114:
                return "11x5bdwqs";
            case 115:
                return "11x5bdwzs";
            case 116:
                return "11x5bdwhs";
            case 117:
                return "11x5dwd";
            case 118:
                return "11x5rx1z1";
            case 119:
                return "11x5rx2z2";
            case 120:
                return "11x5rx3z3";
            case 121:
                return "11x5rx4z4";
            case 122:
                return "11x5rx5z5";
            case 123:
                return "11x5rx6z5";
            case 124:
                return "11x5rx7z5";
            case 125:
                return "11x5rx8z5";
            case 126:
                return "11x5rxds1z1";
            case 127:
                return "11x5rxds2z2";
            case 128:
                return "11x5rxds3z3";
            case 129:
                return "11x5rxds4z4";
            case 130:
                return "11x5rxds5z5";
            case 131:
                return "11x5rxds6z5";
            case 132:
                return "11x5rxds7z5";
            case 133:
                return "11x5rxds8z5";
            case 134:
                return "11x5dt2z2";
            case 135:
                return "11x5dt3z3";
            case 136:
                return "11x5dt4z4";
            case 137:
                return "11x5dt5z5";
            case 138:
                return "11x5dt6z5";
            case 139:
                return "11x5dt7z5";
            case 140:
                return "11x5dt8z5";
            case 141:
                return "11x5dds";
            case 142:
                return "11x5czw";
            case 143:
                return "kl10dwd1";
            case 144:
                return "kl10dwd2";
            case 145:
                return "kl10dwd3";
            case 146:
                return "kl10dwd4";
            case 147:
                return "kl10dwd5";
            case 148:
                return "kl10dwd6";
            case 149:
                return "kl10dwd7";
            case 150:
                return "kl10dwd8";
        }
        // Fallback for codes outside 1 to 150, identical to the code 1 string.
        return "wxzhixfs";
    }

    /**
     * Computes n! / m! / (n - m)! with int factorials, dividing left to right, which stays exact
     * because each quotient is whole. It is exact while n is 12 or less, since 12! = 479001600
     * fits in an int and 13! does not. When m is 2 or more and exceeds n, n! is smaller than m!,
     * so the first division yields 0, e.g. combination(1, 2) = 1/2/1 = 0.
     */
    private int combination(int n, int m) {
        return factorial(n) / factorial(m) / factorial(n - m);
    }

    /**
     * Multiplies n down to 1; for 0 and every negative n the loop is skipped and 1 comes back.
     * combination relies on this when n - m is negative.
     */
    private int factorial(int n) {
        int result = 1;
        if (n > 0) {
            while (n > 0) {
                result *= (n--);
            }
            return result;
        } else
            return result;
    }
}
