/*
 * Each method that sends a request builds its URL, gets a common parameter map from buildParams,
 * wraps both in a GsonRequest with a response Type and the caller's RequestCallback, and adds it
 * to the shared queue from RequestQueueHolder. These methods return as soon as the request is
 * queued, so results reach the caller only through the callback. Most endpoints sit under
 * AppConstants.serverUrl and carry ua and version query values read from AppState; three use a
 * fixed host instead. Because buildParams reads AppState on every call, each request carries
 * whatever session and device data AppState holds when that method runs.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.model.entity.SubQuotaInfo;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.AppConstants;
import com.lanvonex.mobilebet.tianxiahui.util.DesUtil;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps no state per request apart from the tag string, so one instance can issue any number of
 * calls. The static fields of AppState are the input that all methods share.
 */
public class HttpApi {

    /**
     * Starts as the simple class name, "HttpApi"; only the one-argument constructor changes it.
     */
    private String tag = HttpApi.class.getSimpleName();

    /**
     * Leaves tag as the bare class name.
     */
    public HttpApi() {
    }

    /**
     * Lets callers give instances different tags by adding a suffix to the class name.
     */
    public HttpApi(String subTag) {
        // A null subTag keeps the default name rather than appending the text "null".
        if (subTag != null) {
            // Appends with no separator, so new HttpApi("Home") yields "HttpApiHome" and an empty
            // subTag leaves the text unchanged.
            tag += subTag;
        }
    }

    /**
     * 获取分享的网址
     *
     * @param callback
     */
    public void getShareUri(RequestCallback callback) {
        // buildParams gets this null and still returns a new map built from AppState, so the
        // request carries channel and any session and device values.
        HashMap<String, String> mapParams = null;

        // Unlike most methods, this one targets a fixed host instead of AppConstants.serverUrl and
        // adds no ua or version query values. The response Type comes from UserInfoToken.
        GsonRequest gsonRequest = new GsonRequest<>(
                "http://files.sample-host.example//MobileBetLottery/ShareUri",
                buildParams(mapParams), (new UserInfoToken(this)).getType(),
                callback);
        // Queuing is the last step; the network call happens later, so code after a call to this
        // method cannot rely on the share address being known yet.
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * Joins path to AppConstants.serverUrl as plain text, with no encoding and no ua or version
     * values. A path of "front/news" becomes AppConstants.serverUrl + "front/news", so the caller
     * supplies any query string and must match the separator style of the other endpoints here,
     * which are written with no leading slash.
     */
    public void getByPath(String path, RequestCallback callback) {
        // Ignored in favour of the fresh map that buildParams builds from AppState.
        HashMap<String, String> mapParams = null;
        // The response Type comes from TicketToken whatever path is requested, so only endpoints
        // that answer in the shape that Type expects suit this method.
        GsonRequest gsonRequest = new GsonRequest<>(
                AppConstants.serverUrl + path, buildParams(mapParams),
                (new TicketToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * get相关服务器地址
     *
     * @param uriType
     * @param callback
     */
    public void getAppServerUri(String uriType, RequestCallback callback) {

        // Uri.Builder encodes each key and value, so a uriType of "a b" is sent as "a%20b" and
        // characters such as & or = cannot split the query string. ua and version come from
        // AppState.platformCode and AppState.extraInfo as they stand at call time.
        String strUrl = Uri
                .parse("http://files.sample-host.example/MobileBetLottery/getAppServerUri")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .appendQueryParameter("uriType", uriType).build().toString();
        HashMap<String, String> mapParams = null;

        // The response Type comes from MessageTypeToken; the callback receives whatever
        // GsonRequest builds from it.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams),
                (new MessageTypeToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 检查app更新
     *
     * @param callback
     */
    public void checkAppUpdate(RequestCallback callback) {
        // Uses the same fixed host as getAppServerUri and sends only ua and version, so the server
        // can judge an update from the platform code and AppState.extraInfo alone.
        String strUrl = Uri
                .parse(
                        "http://files.sample-host.example/MobileBetLottery/checkUpdate/AndroidVersionUpdate")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo).build()
                .toString();

        HashMap<String, String> mapParams = null;
        // The response Type comes from VersionInfoTypeToken. No custom retry policy is set, so the
        // request keeps whatever GsonRequest or Volley uses by default.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new VersionInfoTypeToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }

    /**
     * 在线客服URL
     *
     * @param callback
     */
    public void getCustomerUrl(RequestCallback callback) {
        // Builds from AppConstants.serverUrl like the later endpoints; if serverUrl lacks a
        // trailing separator, "user/getCustomerUrl" is joined straight onto it.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/getCustomerUrl")
                .buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build()
                .toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from GameListToken; the name of that type and the name of this
        // method need not match for the request to work.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new GameListToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 主动刷新大赛数据
     *
     * @param userId
     * @param callback
     */
    public void flushDsData(String userId,
                            RequestCallback callback) {

        // Sends userId as an explicit query value. buildParams may add its own userId from the
        // logged-in session, so the request can carry this argument and the session one at the
        // same time.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "front/dsFlush")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .appendQueryParameter("userId", userId)
                .build()
                .toString();

        HashMap<String, String> mapParams = null;
        // The response Type comes from LotteryResultToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new LotteryResultToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }


    /**
     * 查看所有在线第三方支付种类
     *
     * @param callback
     */
    public void getThirdPartyPaymentList(RequestCallback callback) {

        // Has no arguments beyond ua and version; which payment types come back depends on the
        // session values that buildParams adds.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "thirdPartyPayment/thirdPartyPaymentList")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .build()
                .toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new WithdrawToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取所有微信或者支付宝类型列表
     *
     * @param thirdPartyCode
     * @param callback
     */
    public void getThirdTypeList(String thirdPartyCode, RequestCallback callback) {
        // thirdPartyCode is passed through unchanged apart from URL encoding, so callers must send
        // the code exactly as the server lists it.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "bank/getThirdTypeList")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .appendQueryParameter("thirdPartyCode", thirdPartyCode)
                .build()
                .toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new OrderToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }

    /**
     * 发起支付，get出第三方的URL
     *
     * @param amount
     * @param thirdPartyId
     * @param bankCode
     * @param bankName
     * @param callback
     */
    public void preTreatPayment(String amount, String thirdPartyId, String bankCode, String bankName,
                                RequestCallback callback) {

        // amount travels as the caller's string with no numeric formatting, so "100" and "100.00"
        // reach the server as different text. The four payment values are appended in a fixed
        // order after ua and version.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "thirdPartyPayment/pretreatment")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .appendQueryParameter("amount", amount)
                .appendQueryParameter("thirdPartyId", thirdPartyId)
                .appendQueryParameter("bankCode", bankCode)
                .appendQueryParameter("bankName", bankName)
                .build()
                .toString();
        HashMap<String, String> mapParams = null;

        // The response Type comes from RechargeToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new RechargeToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取银行卡列表
     *
     * @param callback
     */
    public void getBankCardList(RequestCallback callback) {

        // Request with no arguments; the server returns the list for the session carried by
        // buildParams.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "bank/getBankCardList")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .build()
                .toString();
        HashMap<String, String> mapParams = null;

        // The response Type comes from ChannelToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new ChannelToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 获得资金详情
     *
     * @param id
     * @param money
     * @param callback
     */
    public void getUserAccountDetail(String id, String money, RequestCallback callback) {
        // id and money are appended side by side as plain strings; nothing here checks that money
        // is numeric.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "userAccount/showDetail")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .appendQueryParameter("id", id).appendQueryParameter("money", money)
                .build()
                .toString();
        HashMap<String, String> mapParams = null;
        // The response Type comes from ProfileToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new ProfileToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }


    /**
     * 汇款是否有提款打码限制
     *
     * @param callback
     */
    public void checkWithdrawLimit(RequestCallback callback) {
        // Sends no arguments of its own, so the outcome depends only on the session values in the
        // common map.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "userAccount/isUserWithdrawLimit")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .build()
                .toString();
        HashMap<String, String> mapParams = null;
        // The response Type comes from ActivityToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new ActivityToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 提款时是否可提款
     *
     * @param callback
     */
    public void checkWithdrawFreeze(RequestCallback callback) {
        // Built the same way as checkWithdrawLimit but against userAccount/isWithdrawFreeze.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "userAccount/isWithdrawFreeze")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .build()
                .toString();
        HashMap<String, String> mapParams = null;
        // The response Type comes from ShareToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new ShareToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 公告列表
     *
     * @param firstResult
     * @param maxResults
     * @param callback
     */
    public void getBulletinList(String firstResult, String maxResults, RequestCallback callback) {
        // firstResult and maxResults are strings passed through as given; this method does no
        // paging arithmetic, so the caller computes each window, for example "0" and "20", then
        // "20" and "20".
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "article/bulletinList")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .appendQueryParameter("firstResult", firstResult).appendQueryParameter("maxResults", maxResults)
                .build()
                .toString();
        HashMap<String, String> mapParams = null;
        // The response Type comes from FeedbackToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new FeedbackToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 公告详情
     *
     * @param id
     * @param callback
     */
    public void getArticle(String id, RequestCallback callback) {
        // The path segment is sent exactly as spelled here, so it must match the server route
        // character for character.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "article/getArtcle")
                .buildUpon()
                .appendQueryParameter("ua",
                        AppState.platformCode)
                .appendQueryParameter("version",
                        AppState.extraInfo)
                .appendQueryParameter("id", id)
                .build()
                .toString();
        HashMap<String, String> mapParams = null;
        // The response Type comes from BankCardToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new BankCardToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }


    /**
     * 游戏开奖时间
     *
     * @param shortName 第三方彩种编码 （冠名）
     * @param callback
     */
    public void getLotteryOpenTime(String shortName, RequestCallback callback) {
        // Sends only shortName beyond the usual ua and version.
        String strUrl = Uri.parse(AppConstants.serverUrl + "loadLotteryOpenTime").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("shortName", shortName).build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from TransferToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl, buildParams(mapParams),
                (new TransferToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获得彩种开奖号码列表
     *
     * @param shortName 彩种编码
     * @param num
     * @param callback
     */
    public void getOpenCodeList(String shortName, String num, RequestCallback callback) {
        // num is a string chosen by the caller and is not checked here; shortName and num are
        // appended in that order.
        String strUrl = Uri
                .parse(AppConstants.serverUrl + "openCodeList")
                .buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("shortName", shortName).appendQueryParameter("num", num).build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new LoginToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 批量获取彩种的最新开奖信息、下期开奖信息和当前时间
     *
     * @param lotteryInfo
     * @param callback
     */
    public void getLotteryOpenCode(String lotteryInfo, RequestCallback callback) {
        // lottery_info is sent under an underscore key, unlike the camel-case keys of most
        // endpoints; initUserData uses the same key.
        String strUrl = Uri.parse(AppConstants.serverUrl + "lotterysOpenCode").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("lottery_info", lotteryInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new VersionToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * Asks for the reward total of the current session; only ua, version and the common map
     * identify the user.
     */
    public void getTotalReward(RequestCallback callback) {
        String strUrl = Uri.parse(AppConstants.serverUrl + "accountChange/totalReward").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from CouponToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new CouponToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 登陆
     *
     * @param userName 用户名
     * @param password 密码
     * @param callback
     */
    public void login(String userName, String password, RequestCallback callback) {
        // Credentials go in the query string under the keys j_username and j_password, each
        // URL-encoded by the builder, so a password containing & or # stays in one value.
        String strUrl = Uri.parse(AppConstants.serverUrl + "acegi/j_acegi_security_check").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("j_username", userName)
                .appendQueryParameter("j_password", password)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // Declared as the raw Request type so that setRetryPolicy can be called before queuing;
        // the object is still a GsonRequest.
        Request gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new PollResultToken(this)).getType(), callback);
        // Volley's DefaultRetryPolicy(20000, 1, 1.0F) allows one retry and, with a multiplier of
        // 1.0, grows the timeout by its own value on that retry: the first attempt waits 20 s and
        // the retry waits 40 s.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        // The policy must be set before add, because once the request is queued the dispatcher may
        // already be running it.
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * @param lotteryInfo 未使用
     * @param callback
     */
    public void checkSession(String lotteryInfo, RequestCallback callback) {
        // Uses the same security-check path as login but sends no j_username or j_password, so the
        // server sees only ua, version and the userId and token that buildParams adds when the
        // stored status code matches.
        String strUrl = Uri.parse(AppConstants.serverUrl + "acegi/j_acegi_security_check").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from PollStatusToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new PollStatusToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取用户初始化数据
     *
     * @param lotteryInfo 彩种信息
     * @param callback
     */
    public void initUserData(String lotteryInfo, RequestCallback callback) {
        // lotteryInfo is URL-encoded into one query value, so a structured string passes through
        // as a single parameter.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/initData").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("lottery_info", lotteryInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // Raw Request type for the same reason as in login: so that the custom retry policy can be
        // set.
        Request gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new AnnouncementToken(this)).getType(), callback);
        // Same policy as login: one retry, 20 s for the first attempt and 40 s for the retry.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 忘记密码
     *
     * @param username
     * @param type
     * @param val
     * @param code
     * @param callback
     */
    public void forgetPassword(String username, String type, String val, String code, RequestCallback callback) {
        // username, type, val and code are sent in that order; empty strings are still appended as
        // keys with empty values.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/forgetPass").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("username", username)
                .appendQueryParameter("type", type)
                .appendQueryParameter("val", val)
                .appendQueryParameter("code", code)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from ReportToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new ReportToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }


    /**
     * 修改密码
     *
     * @param username
     * @param type
     * @param val
     * @param newPas
     * @param regPas
     * @param callback
     */
    public void changePassword(String username, String type, String val, String newPas, String regPas, RequestCallback callback) {
        // newPas and regPas are both sent as given; nothing here compares them before the request
        // goes out.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/toChangePas").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("username", username)
                .appendQueryParameter("type", type)
                .appendQueryParameter("val", val)
                .appendQueryParameter("newPas", newPas)
                .appendQueryParameter("regPas", regPas)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from WalletToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new WalletToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }

    /**
     * 登出
     *
     * @param callback
     */
    public void logout(RequestCallback callback) {
        // Hits the logout path with only ua and version; the session to end is named only by
        // buildParams's userId and token. Nothing in this class clears AppState.userInfo, so later
        // requests keep sending those values until other code changes AppState.
        String strUrl = Uri.parse(AppConstants.serverUrl + "acegi/j_acegi_logout").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new PromotionToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 修改用户昵称
     *
     * @param userInfo 昵称
     * @param callback
     */
    public void updateNickName(String userInfo, RequestCallback callback) {
        // The argument userInfo is sent under the key nickName.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/updateNickName").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("nickName", userInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new MessageToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }

    /**
     * 修改用户登录密码
     *
     * @param oldPwd
     * @param newPwd
     * @param rePwd
     * @param callback
     */
    public void updatePassword(String oldPwd, String newPwd, String rePwd, RequestCallback callback) {
        // oldPwd, newPwd and rePwd are appended in their argument order, each URL-encoded.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/updatePassword").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("oldPwd", oldPwd)
                .appendQueryParameter("newPwd", newPwd)
                .appendQueryParameter("rePwd", rePwd)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new ResultToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 修改用户资金密码
     *
     * @param oldPwd
     * @param newPwd
     * @param rePwd
     * @param callback
     */
    public void updateTradePassword(String oldPwd, String newPwd, String rePwd, RequestCallback callback) {
        // Same keys as updatePassword but a different path, so only the path tells the server
        // which password to change.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/updateTradePassword").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("oldPwd", oldPwd)
                .appendQueryParameter("newPwd", newPwd)
                .appendQueryParameter("rePwd", rePwd)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new StatusToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 设置密保
     *
     * @param questionOne
     * @param answerOne
     * @param questionTwo
     * @param answerTwo
     * @param questionThree
     * @param answerThree
     * @param tradePwd
     * @param callback
     */
    public void saveSecurityQuestions(String questionOne, String answerOne, String questionTwo,
                                      String answerTwo, String questionThree, String answerThree, String tradePwd, RequestCallback callback) {
        // Seven values go in one query string in question-then-answer pairs, followed by tradePwd;
        // each is URL-encoded separately.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/saveQuestion").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("questionOne", questionOne)
                .appendQueryParameter("answerOne", answerOne)
                .appendQueryParameter("questionTwo", questionTwo)
                .appendQueryParameter("answerTwo", answerTwo)
                .appendQueryParameter("questionThree", questionThree)
                .appendQueryParameter("answerThree", answerThree)
                .appendQueryParameter("tradePwd", tradePwd)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from SaveQuestionToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new SaveQuestionToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 绑定邮箱账户
     *
     * @param email 绑定的邮箱地址
     * @param callback
     */
    public void bindEmail(String email, RequestCallback callback) {
        // email is URL-encoded, so an address's @ is escaped in the query string.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/bindEmail").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("email", email)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new BindEmailToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 邮箱认证
     *
     * @param callback
     */
    public void getEmailCert(RequestCallback callback) {
        // No arguments beyond ua and version.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/emailCert").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new EmailCertToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 查询邮箱验证状态
     *
     * @param code
     * @param callback
     */
    public void checkEmailState(String code, RequestCallback callback) {
        // code is the only value specific to this call.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/toEmailState").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("code", code)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new EmailStateToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 手机验证 保存手机号
     *
     * @param code
     * @param phone
     * @param callback
     */
    public void savePhone(String code, String phone, RequestCallback callback) {
        // code comes before phone in the query string; both are URL-encoded strings.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/savePhone").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("code", code)
                .appendQueryParameter("phone", phone)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new SavePhoneToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 手机验证 获取手机验证码
     *
     * @param callback
     */
    public void getPhoneCode(RequestCallback callback) {
        // No arguments beyond ua and version; the session in the common map decides which phone is
        // meant.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/phoneCode").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new PhoneCodeToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 手机验证 发送手机验证码
     *
     * @param type
     * @param callback
     */
    public void sendPhoneVerification(String type, RequestCallback callback) {
        // type is passed through as given; this method has no list of valid values.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/phoneSendVali").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("type", type)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new PhoneSendToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 手机验证 修改手机认证状态
     *
     * @param code
     * @param callback
     */
    public void updatePhoneState(String code, RequestCallback callback) {
        // Sends only code beyond the usual values.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/updatePhoneState").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("code", code)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new PhoneStateToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 获取用户绑定银行列表
     *
     * @param callback
     */
    public void getUserBankList(RequestCallback callback) {
        // Lists the bank entries for the session that buildParams identifies.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userBank/userBankList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new UserBankListToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 保存用户姓名
     *
     * @param name     用户姓名
     * @param callback
     */
    public void addUserBankName(String name, RequestCallback callback) {
        // name is sent under the key name, URL-encoded, so characters outside ASCII become percent
        // escapes.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/addUserBankName").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("name", name)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new BankNameToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);

    }

    /**
     * 获取银行类型列表
     *
     * @param callback
     */
    public void getBankTypeList(RequestCallback callback) {
        // No arguments beyond ua and version.
        String strUrl = Uri.parse(AppConstants.serverUrl + "bank/getBankTypeList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new BankTypeListToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 用户添加银行卡
     *
     * @param bankAddress       开户行区域信息
     * @param bankTradPwd       绑定银行卡的资金密码
     * @param bankCode          银行编码
     * @param bankCardNumber    银行卡号
     * @param regbankCardNumber 重复银行卡号
     * @param callback
     */
    public void saveBankCard(String bankAddress, String bankTradPwd, String bankCode, String bankCardNumber,
                             String regbankCardNumber, RequestCallback callback) {
        // Five card values follow the usual values; bankCardNumber and regbankCardNumber are both
        // sent as given, with nothing here comparing them.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userBank/toSaveCard").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("bankAddress", bankAddress)
                .appendQueryParameter("bankTradPwd", bankTradPwd)
                .appendQueryParameter("bankCode", bankCode)
                .appendQueryParameter("bankCardNumber", bankCardNumber)
                .appendQueryParameter("regbankCardNumber", regbankCardNumber)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new SaveCardToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 设置默认提款卡
     *
     * @param id       卡id
     * @param callback
     */
    public void setDefaultBankCard(String id, RequestCallback callback) {
        // id is sent as a string; this method does not check its format.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userBank/defaultUserBankCard").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("id", id)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new DefaultCardToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 申请提款
     *
     * @param actType  活动收入
     * @param pwdType  登录密码
     * @param card     银行账户
     * @param money    提款金额
     * @param pwd      提款密码
     * @param callback
     */
    public void applyWithdraw(String actType, String pwdType, String card, String money, String pwd, RequestCallback callback) {
        // Query keys are added in a different order from the arguments: pwdType comes last here
        // though it is second in the signature. All five arguments are Strings, so passing them in
        // the wrong order compiles and is sent without complaint.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userAccount/toApplyForWithdraw").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("actType", actType)
                .appendQueryParameter("card", card)
                .appendQueryParameter("money", money)
                .appendQueryParameter("pwd", pwd)
                .appendQueryParameter("pwdType", pwdType)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new ApplyWithdrawToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 订单购买
     *
     * @param betsJson 订单数据
     * @param callback
     */
    public void buyBets(String betsJson, RequestCallback callback) {
        // Posts to a fixed path with no ua or version query values; the bet data travels in
        // betsJson instead of the query string.
        String strUrl = AppConstants.serverUrl + "userBets/buy";

        // Uses the GsonRequest constructor that takes betsJson as an extra argument before the
        // parameter map; buildParams(null) still supplies the common values.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                betsJson, buildParams(null), (new BuyBetsToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 用户相关信息
     *
     * @param callback
     */
    public void downloadUserInfo(RequestCallback callback) {
        // Asks for the user's data with only ua, version and the common map.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userAccount/downUserInfo").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // Raw Request type so that setRetryPolicy can be called.
        Request gsonRequest = new GsonRequest<>(strUrl, buildParams(mapParams),
                (new DownUserInfoToken(this)).getType(), callback);
        // A no-argument DefaultRetryPolicy applies Volley's default timeout, retry count and
        // multiplier, which replaces any policy GsonRequest may have set in its constructor.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy());
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取总计报表
     *
     * @param startDate
     * @param endDate
     * @param accountType 来源模块
     * @param callback
     */
    public void getAccountStatistics(String startDate, String endDate, String accountType, RequestCallback callback) {
        // startDate and endDate are sent in whatever format the caller supplies; no date parsing
        // happens here.
        String strUrl = Uri.parse(AppConstants.serverUrl + "lotteryReport/statistics").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("startDate", startDate)
                .appendQueryParameter("endDate", endDate)
                .appendQueryParameter("accountType", accountType)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new StatisticsToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取echarts图形数据
     *
     * @param endDate
     * @param type
     * @param accountType 来源模块
     * @param callback
     */
    public void getEchartsReport(String endDate, String type, String accountType, RequestCallback callback) {
        // Sends endDate but no start date, together with type and accountType.
        String strUrl = Uri.parse(AppConstants.serverUrl + "lotteryReport/echarts").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("endDate", endDate)
                .appendQueryParameter("type", type)
                .appendQueryParameter("accountType", accountType)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new EchartsToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 智能开户
     *
     * @param loginname
     * @param isProxy
     * @param rebate
     * @param callback
     */
    public void addDownUser(String loginname, String isProxy, String rebate, RequestCallback callback) {
        // Keys are appended in the order loginname, rebate, isProxy, which differs from the
        // argument order loginname, isProxy, rebate; since all are Strings, swapped arguments
        // compile silently.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/addDown").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("loginname", loginname)
                .appendQueryParameter("rebate", rebate)
                .appendQueryParameter("isProxy", isProxy)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new AddDownUserToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * 获取帐变报表
     *
     * @param startTime
     * @param endTime
     * @param accounttype 来源模块
     * @param callback
     */
    public void getAccountReportList(String startTime, String endTime, String accounttype, RequestCallback callback) {
        // The key here is spelled accounttype, all lower case, while getAccountStatistics and
        // getLotteryReportList send accountType; each key is sent exactly as written.
        String strUrl = Uri.parse(AppConstants.serverUrl + "lotteryReport/accountReportList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("startTime", startTime)
                .appendQueryParameter("endTime", endTime)
                .appendQueryParameter("accounttype", accounttype)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from AccountReportToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new AccountReportToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 投注记录查询
     *
     * @param shortName 彩种编号
     * @param startTime
     * @param endTime
     * @param callback
     */
    public void getUserBetsList(String shortName, String startTime, String endTime, RequestCallback callback) {
        // Starts as a bare path, which one of the two branches below then rebuilds with query
        // values.
        String strUrl = AppConstants.serverUrl + "userBets/userBetsQueryList";

        // A null shortName leaves the key out entirely rather than sending an empty value, so the
        // server gets no filter by code.
        if (shortName == null) {
            strUrl = Uri.parse(strUrl).buildUpon()
                    .appendQueryParameter("ua", AppState.platformCode)
                    .appendQueryParameter("version", AppState.extraInfo)
                    .appendQueryParameter("endTime", endTime)
                    .appendQueryParameter("startTime", startTime)
                    .build().toString();
        } else {
            // With a shortName, the same four values are sent first and shortName is appended
            // last.
            strUrl = Uri.parse(strUrl).buildUpon()
                    .appendQueryParameter("ua", AppState.platformCode)
                    .appendQueryParameter("version", AppState.extraInfo)
                    .appendQueryParameter("endTime", endTime)
                    .appendQueryParameter("startTime", startTime)
                    .appendQueryParameter("shortName", shortName)
                    .build().toString();

        }
        HashMap<String, String> mapParams = null;

        // The response Type comes from UserBetsListToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new UserBetsListToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 中奖详情
     *
     * @param billNo
     * @param callback
     */
    public void getBetDetails(String billNo, RequestCallback callback) {
        // billNo is the only value specific to this call.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userBets/showDetails").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("billNo", billNo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new BetDetailsToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 注单撤销
     *
     * @param type
     * @param billNo
     * @param callback
     */
    public void cancelBet(String type, String billNo, RequestCallback callback) {
        // type and billNo are appended in their argument order.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userBets/cancel").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("type", type)
                .appendQueryParameter("billNo", billNo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new CancelBetToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 彩票报表
     *
     * @param startTime
     * @param endTime
     * @param type
     * @param callback
     */
    public void getLotteryReportList(String startTime, String endTime, String type, RequestCallback callback) {
        // accountType is hardcoded to "lottery", so callers cannot choose another module through
        // this method; type is still taken from the caller.
        String strUrl = Uri.parse(AppConstants.serverUrl + "lotteryReport/lotteryReportList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("endTime", endTime)
                .appendQueryParameter("startTime", startTime)
                .appendQueryParameter("type", type)
                .appendQueryParameter("accountType", "lottery")
                .build().toString();
        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new LotteryReportToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取彩种列表
     *
     * @param shortName
     * @param rulecode
     * @param callback
     */
    public void getLotteryInfo(String shortName, String rulecode, RequestCallback callback) {
        // shortName and rulecode are both appended even when empty.
        String strUrl = Uri.parse(AppConstants.serverUrl + "lottery").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("shortName", shortName)
                .appendQueryParameter("rulecode", rulecode)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new LotteryInfoToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * Lists members for the current session with no arguments beyond ua and version.
     */
    public void getMemberList(RequestCallback callback) {
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/memberList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from MemberListToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new MemberListToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * The argument userid is sent under the camel-case key userId.
     */
    public void getQuotaList(String userid, RequestCallback callback) {
        String strUrl = Uri.parse(AppConstants.serverUrl + "quota/quotaList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("userId", userid)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from QuotaVOTypeToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new QuotaVOTypeToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * Turns the whole list into one JSON string and sends it as a single query value; unlike most
     * endpoints it adds no ua or version. An empty list is sent as "[]", percent-encoded by the
     * builder.
     */
    public void modifyQuota(String userId, List<SubQuotaInfo> mdfJson, RequestCallback callback) {
        String strUrl = Uri.parse(AppConstants.serverUrl + "quota/modifyQuota").buildUpon()
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("mdfJson", new Gson().toJson(mdfJson))
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from AccountInfoToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new AccountInfoToken(this)).getType(), callback);

        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 活动钱包充值
     *
     * @param userId
     * @param modifyType
     * @param modifyPoint
     * @param callback
     */
    public void modifyPoint(String userId, String modifyType, String modifyPoint, RequestCallback callback) {
        // userId, modifyType and modifyPoint are sent as given; the amount is not parsed or
        // checked here.
        String strUrl = Uri.parse(AppConstants.serverUrl + "user/modifyPoint").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("modifyType", modifyType)
                .appendQueryParameter("modifyPoint", modifyPoint)
                .build().toString();

        HashMap<String, String> mapParams = null;

        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new BalanceToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 入款页面提交接口
     *
     * @param type
     * @param userid
     * @param money
     * @param tradePassword
     * @param question
     * @param answer
     * @param callback
     */
    public void downRecharge(String type, String userid, String money, String tradePassword,
                             String question, String answer, RequestCallback callback) {
        // Six caller values follow ua and version in their argument order, each URL-encoded on its
        // own.
        String strUrl = Uri.parse(AppConstants.serverUrl + "userAccount/downRecharge").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("type", type)
                .appendQueryParameter("userid", userid)
                .appendQueryParameter("money", money)
                .appendQueryParameter("tradePassword", tradePassword)
                .appendQueryParameter("question", question)
                .appendQueryParameter("answer", answer)
                .build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from SettingsToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new SettingsToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * Fetches withdraw records between startTime and endTime, with an optional state filter.
     */
    public void getWithdrawList(String startTime, String endTime, String stateSymbol, RequestCallback callback) {
        String strUrl = AppConstants.serverUrl + "payBankBackup/withdrawList";
        // A non-null stateSymbol is sent under the key state; null leaves the key out so that no
        // state filter is applied.
        if (stateSymbol != null) {
            strUrl = Uri.parse(strUrl).buildUpon()
                    .appendQueryParameter("ua", AppState.platformCode)
                    .appendQueryParameter("version", AppState.extraInfo)
                    .appendQueryParameter("startTime", startTime)
                    .appendQueryParameter("endTime", endTime)
                    .appendQueryParameter("state", stateSymbol)
                    .build().toString();
        } else {
            // Without a state, only the time range and the usual values are sent.
            strUrl = Uri.parse(strUrl).buildUpon()
                    .appendQueryParameter("ua", AppState.platformCode)
                    .appendQueryParameter("version", AppState.extraInfo)
                    .appendQueryParameter("startTime", startTime)
                    .appendQueryParameter("endTime", endTime)
                    .build().toString();
        }

        HashMap<String, String> mapParams = null;

        // The response Type comes from BetRecordToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new BetRecordToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }


    /**
     * Built the same way as getWithdrawList, but against the recharge path.
     */
    public void getRechargeList(String startTime, String endTime, String stateSymbol, RequestCallback callback) {
        String strUrl = AppConstants.serverUrl + "payBankBackup/rechargeList";
        // The same rule as in getWithdrawList: only a non-null stateSymbol adds the state key.
        if (stateSymbol != null) {
            strUrl = Uri.parse(strUrl).buildUpon()
                    .appendQueryParameter("ua", AppState.platformCode)
                    .appendQueryParameter("version", AppState.extraInfo)
                    .appendQueryParameter("startTime", startTime)
                    .appendQueryParameter("endTime", endTime)
                    .appendQueryParameter("state", stateSymbol)
                    .build().toString();
        } else {
            strUrl = Uri.parse(strUrl).buildUpon()
                    .appendQueryParameter("ua", AppState.platformCode)
                    .appendQueryParameter("version", AppState.extraInfo)
                    .appendQueryParameter("startTime", startTime)
                    .appendQueryParameter("endTime", endTime)
                    .build().toString();
        }
        HashMap<String, String> mapParams = null;

        // The response Type comes from HistoryToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl,
                buildParams(mapParams), (new HistoryToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取帐变列表
     *
     * @param startTime
     * @param endTime
     * @param sourceModule 来源模块
     * @param callback
     */
    public void getChangeList(String startTime, String endTime, String sourceModule, RequestCallback callback) {
        // sourceModule is sent under its own name, sourceModule, not accountType.
        String strUrl = Uri.parse(AppConstants.serverUrl + "accountChange/querychangeList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("startTime", startTime)
                .appendQueryParameter("endTime", endTime)
                .appendQueryParameter("sourceModule", sourceModule).build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from NoticeToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl, buildParams(mapParams),
                (new NoticeToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获取下级帐变列表
     *
     * @param startTime
     * @param endTime
     * @param sourceModule 来源模块
     * @param callback
     */
    public void getDownUserChangeList(String startTime, String endTime, String sourceModule, RequestCallback callback) {
        // Same keys as getChangeList, against the path for down-user changes.
        String strUrl = Uri.parse(AppConstants.serverUrl + "accountChange/downUserChangeList").buildUpon()
                .appendQueryParameter("ua", AppState.platformCode)
                .appendQueryParameter("version", AppState.extraInfo)
                .appendQueryParameter("startTime", startTime)
                .appendQueryParameter("endTime", endTime)
                .appendQueryParameter("sourceModule", sourceModule).build().toString();

        HashMap<String, String> mapParams = null;

        // The response Type comes from NoticeDetailToken.
        GsonRequest gsonRequest = new GsonRequest<>(strUrl, buildParams(mapParams),
                (new NoticeDetailToken(this)).getType(), callback);
        RequestQueueHolder.getRequestQueue().add(gsonRequest);
    }

    // Common parameters: session credentials when logged in, channel, and encrypted device ids.
    private HashMap<String, String> buildParams(HashMap<String, String> params) {
        // Builds a new map on every call, so no request shares or changes another request's
        // parameters.
        HashMap<String, String> tempParams = new HashMap<String, String>();
        if (AppState.userInfo != null) {
            // Session values are added only when userInfo exists and its status code equals the
            // literal "000000"; in any other state the request goes out without userId or token.
            if ("000000".equals(AppState.userInfo.getStatusCode())) {
                String userId = AppState.userInfo.getUserId();
                // userId and token are each checked on their own, so a session with an id but an
                // empty auth sends userId without token.
                if (!TextUtils.isEmpty(userId)) {
                    tempParams.put("userId", userId);
                }
                String token = AppState.userInfo.getAuth();
                if (!TextUtils.isEmpty(token)) {
                    tempParams.put("token", token);
                }
            }
        }
        // channel is always put into the map, whatever the login state.
        tempParams.put("channel", AppState.versionTag);
        // The device id is added only when non-empty, after encryption with DesUtil.defaultKey,
        // under the key imei.
        if (!TextUtils.isEmpty(AppState.deviceId)) {
            try {
                tempParams.put("imei", DesUtil.encrypt(DesUtil.defaultKey, AppState.deviceId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The subscriber id follows the same rule, under the key imsi; a failure here does not
        // remove an imei already added.
        if (!TextUtils.isEmpty(AppState.subscriberId)) {
            try {
                tempParams.put("imsi", DesUtil.encrypt(DesUtil.defaultKey, AppState.subscriberId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: a session whose status matches, with userId "u1", an empty auth, a device id
        // set and no subscriber id, yields three keys: userId, channel and imei.
        return tempParams;
    }


    /**
     * Removes queued or running requests through Volley's cancelAll, which matches requests whose
     * tag is this same object.
     */
    public void cancelRequests(Object tag) {
        // When getRequestQueue() returns null, nothing is cancelled and no exception is raised.
        if (RequestQueueHolder.getRequestQueue() != null) {
            // Volley's cancelAll(Object) rejects a null tag, so callers must pass the object that
            // was set as the tag on the requests they want cancelled.
            RequestQueueHolder.getRequestQueue().cancelAll(tag);
        }
    }

}
