/*
 * Holds process-wide mutable state in public static fields: debug and offline flags, the login
 * result, config list and session, device identifiers, withdraw info and configuration key
 * strings. Nothing here is synchronized, so a reader sees whatever value was last assigned.
 */
package com.lanvonex.mobilebet.tianxiahui;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryInfo2;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserData;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo2;

import java.util.List;

public class AppState {

    public static boolean debugMode = true;

    public static boolean isOffline = false;

    public static boolean loggedOut = false;

    public static String versionTag = "Y16M06W03_TIANXIAHUI";
    public static boolean autoUpdate = true;

    /**
     * Read together with configItems by MobileBetApplication.getConfigValue and getConfigCode,
     * which use them only when the status code is "000000".
     */
    public static LoginResult userInfo;
    public static List<LotteryInfo2> configItems;
    public static UserData session;

    /**
     * Matches 11 digits starting with 1: either 13, 14, 15 or 18 followed by nine digits, or 170
     * followed by eight; e.g. 13812345678 matches, 12012345678 does not.
     */
    public static String phoneRegex = "^1(([3458][0-9]\\d{8})|(70\\d{8}))$";
    public static String emailRegex = "^(\\w+((-\\w+)|(\\.\\w+))*)+\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";

    public static String extraInfo;

    /**
     * Filled by MobileBetApplication.initDeviceInfo.
     */
    public static String deviceId;
    public static String subscriberId;
    public static String deviceModel;

    public static String platformCode = "android_tianxiahui";

    // Withdraw information
    public static WithdrawInfo  lotteryInfo;
    public static WithdrawInfo2 agentInfo;

    // Configuration keys
    public static String rechargeUrlKey     = "ui.userCentre.userCentreRecharge.url";
    public static String rechargeParamKey   = "ui.userCentre.userCentreRecharge.param";
    public static String rechargePostEncKey = "ui.userCentre.userCentreRecharge.post_enp";
    public static String rechargePostKey    = "ui.userCentre.userCentreRecharge.post_key";
    public static String rechargePostParamKey    = "ui.userCentre.userCentreRecharge.post_param";
    public static String userSettingKey = "ui.userCentreFragment.userCentreSettings.UserSettingActivity.usersetting";
    public static String updateVersionKey = "ui.userCentreFragment.userCentreSettings.UserSettingActivity.updateVersion";

    public static boolean locked = false;

    public static String pendingUrl = null;
}
