/*
 * Settings holder for one lottery game whose public fields are read and written directly, with no
 * accessors. Every array field starts as a fixed-length array of null strings. extraInfo has five
 * slots and each of the others has ten, so callers must stay within those bounds and check slots
 * for null. Numeric fields stay at zero until assigned.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

public class GameSettings {
    /** 彩种 */
    public String name;
    /** 彩种短标识 */
    public String shortName;
    /** 彩种唯一标识 */
    public String code;
    /** 奖期当期开始 */
    public String startTime;
    /** 奖期当期结束 */
    public String endTime;
    /** 玩法描述 */
    public String rule;
    /** 提示文字 */
    public String remark;
    /** 最低投注额 */
    public int minBet;
    /** 最高投注额 */
    public int maxBet;
    /** 默认的返点点数 */
    public double rebateRate;
    public double minRate;
    public double maxRate;
    /** 选项 */
    public String[] optionNames = new String[10];
    /** 选项值 */
    public String[] optionValues = new String[10];
    /** 选项代码 */
    public String[] optionCodes = new String[10];
    /** 赔率名称 */
    public String[] rewardLabels = new String[10];
    /** 赔率值 */
    public String[] rewardValues = new String[10];
    /** 赔率值列表 */
    public String[] oddsList = new String[10];
    /** 倍投追号 */
    public String[] stakeList = new String[10];
    public String[] tags = new String[10];
    public String[] extraInfo = new String[5];
}
