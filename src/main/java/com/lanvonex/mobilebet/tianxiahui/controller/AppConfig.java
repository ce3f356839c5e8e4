/*
 * Central lookup tables and session-backed game lists for the lottery screens. Static maps tie a
 * lottery short code to its live or default drawable and its Chinese display name, and sparse
 * arrays tie a numeric id to a display name or a short code. One lazily created instance keeps a
 * Context and rebuilds its cached lists from AppState.session's open-code list on each getter
 * call; if the session is invalid it calls AppUtils.logout instead. Static helpers work out a
 * play-type mode, rebate figures and buy-cart request parameters, and BuyCart reads the shared
 * playTypeMode when it is constructed.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.model.entity.BaseRecord;
import com.lanvonex.mobilebet.tianxiahui.model.entity.GameSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconHolder;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconTitledRecord;
import com.lanvonex.mobilebet.tianxiahui.model.entity.TextPair;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppConfig {
    private static final String TAG = AppConfig.class.getSimpleName();

    // 100: 时时彩, 101: 11选5, 102: 快乐10分
    public static int playTypeMode = 100;

    /**
     * Stays -1 until setLastRate is called, so callers of getLastRate see -1.0 before any rate is
     * stored.
     */
    private static double lastRate = -1;

    /**
     * Private so that getInstance is the only way to build one; the context is later used to
     * resolve drawables and to log out.
     */
    private AppConfig(Context context) {
        this.context = context;
    }

    /**
     * Set by the first getInstance call and kept for the singleton's lifetime, so contexts passed
     * to later getInstance calls are ignored.
     */
    private Context context;

    // banner images
    public static int[] bannerIcons = new int[] {R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3};

    //彩种图标 live
    static final HashMap<String, Integer> liveIcons = new HashMap<String, Integer>();
    static {
        // Keys must match OpenCodeRecord short names. A code with no entry makes get return null,
        // and that null is passed to getDrawableSafe. fc3d and pl3 share one drawable, and jxssc uses the
        // same drawable here as in defaultIcons.
        liveIcons.put("cqssc", R.drawable.ic_shishicai_cq);
        liveIcons.put("tjssc", R.drawable.ic_shishicai_tj);
        liveIcons.put("jxssc", R.drawable.ic_shishicai_def);
        liveIcons.put("xjssc", R.drawable.ic_shishicai_xj);
        liveIcons.put("hgxyssc", R.drawable.ic_shishicai_hanguo);
        liveIcons.put("sd11x5", R.drawable.ic_11x5_sd);
        liveIcons.put("gd11x5", R.drawable.ic_11x5_gd);
        liveIcons.put("ah11x5", R.drawable.ic_11x5_ah);
        liveIcons.put("jx11x5", R.drawable.ic_11x5_jx);
        liveIcons.put("sh11x5", R.drawable.ic_11x5_sh);
        liveIcons.put("cqkl10f", R.drawable.ic_kl10_cq);
        liveIcons.put("gdkl10f", R.drawable.ic_kl10_gd);
        liveIcons.put("fc3d", R.drawable.ic_cf3d2);
        liveIcons.put("pl3", R.drawable.ic_cf3d2);
    }

    //彩种图标 default
    static final HashMap<String, Integer> defaultIcons = new HashMap<String, Integer>();
    static {
        // getGameList reads this map when a record's state is not 1. It has the same keys as
        // liveIcons, so codes such as jsk3 get null from both maps.
        defaultIcons.put("cqssc", R.drawable.ic_shishicai_cq_def);
        defaultIcons.put("tjssc", R.drawable.ic_shishicai_tj_def);
        defaultIcons.put("jxssc", R.drawable.ic_shishicai_def);
        defaultIcons.put("xjssc", R.drawable.ic_shishicai_xj_def);
        defaultIcons.put("hgxyssc", R.drawable.ic_shishicai_hanguo_def);
        defaultIcons.put("sd11x5", R.drawable.ic_11x5_sd_def);
        defaultIcons.put("gd11x5", R.drawable.ic_11x5_gd_def);
        defaultIcons.put("ah11x5", R.drawable.ic_11x5_ah_def);
        defaultIcons.put("jx11x5", R.drawable.ic_11x5_jx_def);
        defaultIcons.put("sh11x5", R.drawable.ic_11x5_sh_def);
        defaultIcons.put("cqkl10f", R.drawable.ic_kl10_cq_def);
        defaultIcons.put("gdkl10f", R.drawable.ic_kl10_gd_def);
        defaultIcons.put("fc3d", R.drawable.ic_cf3d2_def);
        defaultIcons.put("pl3", R.drawable.ic_cf3d2_def);
    }

    /**
     * Also names the four k3 codes, which have no icon entry. getNameByCode and the list builders
     * get null for any code that is not listed here.
     */
    public static final HashMap<String, String> lotteryNames = new HashMap<String, String>();
    static {
        lotteryNames.put("hgxyssc","韩国1.5分彩");
        lotteryNames.put("cqssc", "重庆时时彩");
        lotteryNames.put("tjssc", "天津时时彩");
        lotteryNames.put("jxssc", "江西时时彩");
        lotteryNames.put("xjssc", "新疆时时彩");

        lotteryNames.put("sd11x5", "山东11选5");
        lotteryNames.put("gd11x5", "广东11选5");
        lotteryNames.put("ah11x5", "安徽11选5");
        lotteryNames.put("jx11x5", "江西11选5");
        lotteryNames.put("sh11x5", "上海11选5");

        lotteryNames.put("cqkl10f", "重庆快乐10分");
        lotteryNames.put("gdkl10f", "广东快乐10分");

        lotteryNames.put("jsk3", "江苏快3");
        lotteryNames.put("ahk3", "安徽快3");
        lotteryNames.put("jlk3", "吉林快3");
        lotteryNames.put("hbk3", "湖北快3");
        lotteryNames.put("fc3d", "福彩3D");
        lotteryNames.put("pl3", "排列3");
    }

    /**
     * Uses the same numeric ids as lotteryIdsByCode, so one id gives both the display name here
     * and the short code there. SparseArrayCompat.append falls back to put when a key is lower
     * than the current largest, so the mixed call order still leaves the keys sorted.
     */
    static final SparseArrayCompat<String> lotteryNamesById = new SparseArrayCompat<String>();
    static {
        lotteryNamesById.append(18,"韩国1.5分彩");
        lotteryNamesById.put(1, "重庆时时彩");
        lotteryNamesById.append(3, "天津时时彩");
        lotteryNamesById.append(2, "江西时时彩");
        lotteryNamesById.append(4, "新疆时时彩");

        lotteryNamesById.append(5, "山东11选5");
        lotteryNamesById.append(6, "广东11选5");
        lotteryNamesById.append(7, "安徽11选5");
        lotteryNamesById.append(8, "江西11选5");
        lotteryNamesById.append(9, "上海11选5");

        lotteryNamesById.append(10, "重庆快乐10分");
        lotteryNamesById.append(11, "广东快乐10分");

        lotteryNamesById.append(12, "江苏快3");
        lotteryNamesById.append(13, "安徽快3");
        lotteryNamesById.append(14, "吉林快3");
        lotteryNamesById.append(15, "湖北快3");
        lotteryNamesById.append(16, "福彩3D");
        lotteryNamesById.append(17, "排列3");
    }

    /**
     * Keyed by numeric id, and the values are short codes; getLotteryName reads it, for example 1
     * gives "cqssc" and 18 gives "hgxyssc".
     */
    static final SparseArrayCompat<String> lotteryIdsByCode = new SparseArrayCompat<String>();
    static {
        lotteryIdsByCode.put(1, "cqssc");
        lotteryIdsByCode.append(3, "tjssc");
        lotteryIdsByCode.append(2, "jxssc");
        lotteryIdsByCode.append(4, "xjssc");
        lotteryIdsByCode.append(18,"hgxyssc");

        lotteryIdsByCode.append(5, "sd11x5");
        lotteryIdsByCode.append(6, "gd11x5");
        lotteryIdsByCode.append(7, "ah11x5");
        lotteryIdsByCode.append(8, "jx11x5");
        lotteryIdsByCode.append(9, "sh11x5");

        lotteryIdsByCode.append(10, "cqkl10f");
        lotteryIdsByCode.append(11, "gdkl10f");

        lotteryIdsByCode.append(12, "jsk3");
        lotteryIdsByCode.append(13, "ahk3");
        lotteryIdsByCode.append(14, "jlk3");
        lotteryIdsByCode.append(15, "hbk3");
        lotteryIdsByCode.append(16, "fc3d");
        lotteryIdsByCode.append(17, "pl3");
    }

    /**
     * Returns true only when getCount() is 1 and the id is one of the listed ssc, 11x5 or kl10
     * codes. For example, count 1 with "jxssc" gives false because jxssc is not in the list, and
     * count 2 with "cqssc" also gives false.
     */
    public static boolean isInstantLottery(BaseRecord lottery) {
        switch (lottery.getCount()) {
            case 1:
                if ("cqssc".equals(lottery.getId()) || "xjssc".equals(lottery.getId()) || "tjssc".equals(lottery.getId()) ||
                        "hgxyssc".equals(lottery.getId()) ||
                        "sd11x5".equals(lottery.getId()) || "gd11x5".equals(lottery.getId()) || "ah11x5".equals(lottery.getId()) || "jx11x5".equals(lottery.getId()) || "sh11x5".equals(lottery.getId()) ||
                        "cqkl10f".equals(lottery.getId()) || "gdkl10f".equals(lottery.getId()))
                    return true;
                return false;
            default:
                return false;
        }
    }

    /**
     * Returns a short code and not a display name, for example 5 gives "sd11x5"; an id with no
     * entry gives null.
     */
    public static String getLotteryName(int id) {
        return lotteryIdsByCode.get(id);
    }

    public static String getNameByCode(String code) {
        return lotteryNames.get(code);
    }

    /**
     * Codes outside the three groups keep the default of 100, so "fc3d" or "jsk3" get the same
     * mode as 时时彩. A null argument throws because equals is called on it.
     */
    public static int getPlayTypeModeForCode(String lotteryIdentify){
        int modeValue = 100;

        if(lotteryIdentify.equals("cqssc") || lotteryIdentify.equals("tjssc") || lotteryIdentify.equals("jxssc") || lotteryIdentify.equals("xjssc") || lotteryIdentify.equals("hgxyssc")){
            //时时彩
            modeValue = 100;
        } else if(lotteryIdentify.equals("sd11x5") || lotteryIdentify.equals("gd11x5") || lotteryIdentify.equals("ah11x5") || lotteryIdentify.equals("jx11x5") || lotteryIdentify.equals("sh11x5")){
            //11选5
            modeValue = 101;
        } else if(lotteryIdentify.equals("cqkl10f") || lotteryIdentify.equals("gdkl10f")){
            //快乐10分
            modeValue = 102;
        }

        return modeValue;
    }

    public static String getLotteryIds() {
        // Joins 13 short codes in the fixed order 18, 1, 3, 4, 5 to 11, 16, 17. This skips id 2
        // (jxssc) and ids 12 to 15 (the k3 codes), so the result starts
        // "hgxyssc,cqssc,tjssc,xjssc,sd11x5".
        return getLotteryName(18) + "," + getLotteryName(1) + "," + getLotteryName(3) + "," + getLotteryName(4) + "," + getLotteryName(5) + "," + getLotteryName(6) + "," + getLotteryName(7) + "," + getLotteryName(8) + "," + getLotteryName(9) + "," + getLotteryName(10) + "," + getLotteryName(11) + "," + getLotteryName(16) + "," + getLotteryName(17);
    }

    /**
     * Returns 0.0 unless the session is valid and AppState.session.getStatusCode() equals "000000".
     */
    public static Double getRebateRate() {
        Double rebate = 0.0;
        // Because && short-circuits, the status code is read only after isSessionValid has passed.
        if (AppUtils.isSessionValid() && AppState.session.getStatusCode().equals("000000")) {
            return AppState.session.getUserInfo().getRebate();
        } else {
            return rebate;
        }
    }

    public static void setLastRate(double lastRate) {
        AppConfig.lastRate = lastRate;
    }

    /**
     * Boxes the stored primitive, so the result is never null.
     */
    public static Double getLastRate() {
        return lastRate;
    }

    /**
     * There is one cached list per category, reused across calls. Each getter clears its list and
     * refills it, so a caller holding an earlier result sees the new contents.
     */
    private List<IconRecord> hgxyGames = new ArrayList<IconRecord>();
    private List<IconRecord> sscGames = new ArrayList<IconRecord>();
    private List<IconRecord> kl10Games = new ArrayList<IconRecord>();
    private List<IconRecord> pl3Games = new ArrayList<IconRecord>();
    private List<IconRecord> elevenFiveGames = new ArrayList<IconRecord>();

    /**
     * Rebuilds allGames from every open-code record, in server order. If the session is invalid it
     * logs out and returns the list as it was after the previous call, without clearing it.
     */
    public List<IconRecord> getGameList() {
        if (AppUtils.isSessionValid()) {
            if (allGames == null) {
                allGames = new ArrayList<IconRecord>();
            } else {
                allGames.clear();
            }

            List<OpenCodeRecord> openCodeRecords = AppState.session.getOpenCodeList();
            // If the session has no open-code list, the method returns the list it has just
            // emptied.
            if (openCodeRecords != null)
            for (OpenCodeRecord record : openCodeRecords) {
                String shortName = record.getShortName();
                // A state of 1 picks the live icon and any other state picks the default icon. The
                // display name is null for a code that lotteryNames lacks.
                IconRecord item = new IconRecord (
                        shortName,
                        record.getOpenCode(),
                        record.getExpect(),
                        record.getState() == 1 ? new IconHolder(AppUtils.getDrawableSafe(context, liveIcons.get(shortName))) :
                                new IconHolder(AppUtils.getDrawableSafe(context, defaultIcons.get(shortName))),
                        AppConfig.lotteryNames.get(shortName),
                        record.getState()
                );
                allGames.add(item);
            }
        } else {
            AppUtils.logout(context);
        }

        return allGames;
    }

    private List<IconRecord> allGames = new ArrayList<IconRecord>();

    private List<IconTitledRecord> lotteryItems = new ArrayList<IconTitledRecord>();

    /**
     * Builds the same entries as getGameList but with no icon, so no drawable lookup happens. It
     * too returns the previous contents unchanged when the session is invalid.
     */
    public List<IconTitledRecord> getLotteryItems() {
        if (AppUtils.isSessionValid()) {
            lotteryItems.clear();
            List<OpenCodeRecord> openCodeRecords = AppState.session.getOpenCodeList();
            if (openCodeRecords != null)
            for (OpenCodeRecord record : openCodeRecords) {
                String shortName = record.getShortName();
                IconTitledRecord item = new IconTitledRecord(
                        shortName,
                        record.getOpenCode(),
                        record.getExpect(),
                        null,
                        AppConfig.lotteryNames.get(shortName),
                        record.getState()
                );
                lotteryItems.add(item);
            }
        } else {
            AppUtils.logout(context);
        }

        return lotteryItems;
    }

    private List<TextPair> betItems = new ArrayList<TextPair>();

    /**
     * Keeps only hgxyssc records and always uses the live icon, whatever the record's state.
     */
    public List<IconRecord> getHgxyGames() {
        if (AppUtils.isSessionValid()) {
            List<OpenCodeRecord> openCodeRecords = AppState.session.getOpenCodeList();
            hgxyGames.clear();
            for (OpenCodeRecord record : openCodeRecords) {
                String shortName = record.getShortName();
                if (!shortName.equals("hgxyssc")) {
                    continue;
                }
                hgxyGames.add(new IconRecord(
                        shortName,
                        record.getOpenCode(),
                        record.getExpect(),
                        new IconHolder(AppUtils.getDrawableSafe(context, liveIcons.get(shortName))),
                        AppConfig.lotteryNames.get(shortName),
                        record.getState())
                );
            }
        } else {
            AppUtils.logout(context);
        }

        return hgxyGames;
    }

    /**
     * Keeps only cqssc, tjssc and xjssc, so jxssc and hgxyssc records are left out of this list.
     */
    public List<IconRecord> getSscGames() {
        if (AppUtils.isSessionValid()) {
            List<OpenCodeRecord> openCodeRecords = AppState.session.getOpenCodeList();
            sscGames.clear();
            for (OpenCodeRecord record : openCodeRecords) {
                String shortName = record.getShortName();
                if (!shortName.equals("cqssc") && !shortName.equals("tjssc") && !shortName.equals("xjssc")) {
                    continue;
                }
                sscGames.add(new IconRecord(
                        shortName,
                        record.getOpenCode(),
                        record.getExpect(),
                        new IconHolder(AppUtils.getDrawableSafe(context, liveIcons.get(shortName))),
                        AppConfig.lotteryNames.get(shortName),
                        record.getState())
                );
            }

        } else {
            AppUtils.logout(context);
        }

        return sscGames;
    }

    /**
     * Keeps cqkl10f and gdkl10f records, in server order, each with its live icon.
     */
    public List<IconRecord> getKl10Games() {
        if (AppUtils.isSessionValid()) {
            List<OpenCodeRecord> openCodeRecords = AppState.session.getOpenCodeList();
            kl10Games.clear();
            for (OpenCodeRecord record : openCodeRecords) {
                String shortName = record.getShortName();
                if (!shortName.equals("cqkl10f") && !shortName.equals("gdkl10f")) {
                    continue;
                }
                kl10Games.add(new IconRecord(
                        shortName,
                        record.getOpenCode(),
                        record.getExpect(),
                        new IconHolder(AppUtils.getDrawableSafe(context, liveIcons.get(shortName))),
                        AppConfig.lotteryNames.get(shortName),
                        record.getState())
                );
            }

        } else {
            AppUtils.logout(context);
        }

        return kl10Games;
    }

    /**
     * Keeps both fc3d and pl3 records; the two share one live drawable.
     */
    public List<IconRecord> getPl3Games() {
        if (AppUtils.isSessionValid()) {
            List<OpenCodeRecord> openCodeRecords = AppState.session.getOpenCodeList();
            pl3Games.clear();
            for (OpenCodeRecord record : openCodeRecords) {
                String shortName = record.getShortName();
                if (!shortName.equals("fc3d") && !shortName.equals("pl3")) {
                    continue;
                }
                pl3Games.add(new IconRecord(
                        shortName,
                        record.getOpenCode(),
                        record.getExpect(),
                        new IconHolder(AppUtils.getDrawableSafe(context, liveIcons.get(shortName))),
                        AppConfig.lotteryNames.get(shortName),
                        record.getState())
                );
            }

        } else {
            AppUtils.logout(context);
        }

        return pl3Games;
    }

    /**
     * Keeps the five 11x5 codes listed in liveIcons, each with its live icon.
     */
    public List<IconRecord> getElevenFiveGames() {
        if (AppUtils.isSessionValid()) {
            List<OpenCodeRecord> openCodeRecords = AppState.session.getOpenCodeList();
            elevenFiveGames.clear();
            for (OpenCodeRecord record : openCodeRecords) {
                String shortName = record.getShortName();
                if (!shortName.equals("sd11x5") && !shortName.equals("gd11x5") && !shortName.equals("ah11x5")
                        && !shortName.equals("jx11x5") && !shortName.equals("sh11x5")) {
                    continue;
                }
                elevenFiveGames.add(new IconRecord(
                        shortName,
                        record.getOpenCode(),
                        record.getExpect(),
                        new IconHolder(AppUtils.getDrawableSafe(context, liveIcons.get(shortName))),
                        AppConfig.lotteryNames.get(shortName),
                        record.getState())
                );
            }
        } else {
            AppUtils.logout(context);
        }

        return elevenFiveGames;
    }

    private static AppConfig instance = null;

    /**
     * Not synchronized, so the first caller's Context is the one kept. Unlike LotteryConfigStore,
     * it does not switch to the application context.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context);
        }

        return instance;
    }

    /**
     * A static cart shared across the app, which buildBuyCartParams reads as it stands at the time
     * of the call.
     */
    public static ArrayList<GameSettings> buyCartItems = new ArrayList<GameSettings>();

    /**
     * Sums minBet into groups and rebateRate into money over every cart item. The loop leaves
     * first pointing at the last item, whose startTime becomes the lottery id. For example, items
     * with minBet 2 and 3 and rebateRate 1.5 and 2.0 give groups "5", money 3.5 formatted with
     * ".0000", and size "2". An empty cart gives zero counts and empty id and name strings.
     */
    public static HashMap<String, String> buildBuyCartParams() {
        /* params: buy_car_groups, buy_car_money, buy_car_size, buy_car_lottery_id, buy_car_order_date */
        HashMap<String, String> params = new HashMap<String, String>();
        int groups = 0;
        Double money = 0.0;
        GameSettings first = null;
        for (GameSettings gameSettings : AppConfig.buyCartItems) {
            groups += gameSettings.minBet;
            money += gameSettings.rebateRate;
            first = gameSettings;
        }
        int size = AppConfig.buyCartItems.size();
        String lotteryId = "";
        String lotteryName = "";
        if (first != null) {
            lotteryId = first.startTime;
            // The order-date parameter is filled from the application's config value stored under
            // the lottery id.
            lotteryName = MobileBetApplication.getInstance().getConfigValue(lotteryId);
        }
        params.put("buy_car_groups", String.valueOf(groups));
        params.put("buy_car_money", AppUtils.formatNumber(".0000", money));
        params.put("buy_car_size", String.valueOf(size));
        params.put("buy_car_lottery_id", lotteryId);
        params.put("buy_car_order_date", lotteryName);
        return params;
    }

    /**
     * Returns rebate_value and rebate_percent. For example, baseRate 0.05, gearIndex 10, maxGears
     * 100, baseValue 1800, baseGear 1960 and maxGear 1950 give a = 100, maxGear 1950, rebate_value
     * 1800 + 0.1 × 100 = 1810, and rebate_percent (0.05 − 5 × 0.001) × 100, about 4.5.
     */
    public static HashMap<String, Double> calcRebate(double baseRate, int gearIndex, double maxGears, double baseValue, double baseGear, double maxGear) {
        HashMap<String, Double> ret = new HashMap<String, Double>();
        // This is the gear span added when gearIndex reaches maxGears.
        double a = 100 * baseRate * 20;
        // Keeps the smaller of baseGear and maxGear as the cap.
        maxGear = baseGear > maxGear ? maxGear : baseGear;
        // Clamps the index so that baseValue plus the index cannot pass the cap. With maxGear 1950
        // and baseValue 1800, an index of 200 becomes 150.
        gearIndex = gearIndex >= maxGear - baseValue ? (int) (maxGear - baseValue) : gearIndex;
        // gearIndex is an int, but dividing it by the double maxGears gives a fractional ratio and
        // not an integer quotient.
        double rebateGear = baseValue + (gearIndex / maxGears) * a;
        /* 保证返点为偶数 */
        rebateGear = rebateGear % 2 == 1 ? rebateGear - 1 : rebateGear;
        // Only whole odd values are lowered, so 1815 becomes 1814. A fractional value passes
        // through unchanged, because its remainder is not exactly 1.
        ret.put("rebate_value", rebateGear);
        // Every 2 units above baseValue take 0.1 percentage point off baseRate × 100.
        double percent = (baseRate - ((rebateGear - baseValue) / 2) * 0.001) * 100;
        // Results below 0.00001, negative ones included, are reported as 0.0.
        percent = percent < 0.00001 ? 0.0 : percent;
        ret.put("rebate_percent", percent);
        return ret;
    }
}
