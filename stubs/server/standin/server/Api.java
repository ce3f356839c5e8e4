// Stand-in for the app's server, which can't be had: used by the tests and the start command, never part of the app.
// One handler per path HttpApi calls; each reply is computed from the request and State.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import standin.server.Lotteries.Lottery;
import standin.server.Lotteries.Period;
import standin.server.State.Account;
import standin.server.State.Bet;
import standin.server.State.Card;
import standin.server.State.Change;
import standin.server.State.Payment;

final class Api {

    static final Map<String, String> BANKS = new LinkedHashMap<>();

    static {
        String[] banks = {"ICBC", "工商银行", "ABC", "农业银行", "CCB", "建设银行", "BOC", "中国银行",
                "CMB", "招商银行", "BCM", "交通银行", "CMBC", "民生银行", "PSBC", "邮政储蓄银行"};
        for (int i = 0; i < banks.length; i += 2) BANKS.put(banks[i], banks[i + 1]);
    }

    static final String[][] PHONE_CODES = {{"86", "中国大陆"}, {"852", "中国香港"}, {"853", "中国澳门"}, {"886", "中国台湾"}, {"1", "美国/加拿大"}};
    /** Third-party platforms: id, type, serviceName, minMoney, maxMoney, titleName. */
    static final String[][] PLATFORMS = {{"1", "weixin", "微信支付", "10", "3000", "微信扫码支付"},
            {"2", "alipay", "支付宝", "10", "5000", "支付宝扫码支付"},
            {"3", "yeepay", "易宝支付", "50", "20000", "网银快捷支付"},
            {"4", "jubaoyun", "聚宝云", "50", "20000", "聚宝云"}};
    static final Map<String, String[][]> PAY_TYPES = new HashMap<>();

    static {
        PAY_TYPES.put("weixin", new String[][]{{"WEIXIN", "微信扫码"}, {"WEIXINWAP", "微信H5"}});
        PAY_TYPES.put("alipay", new String[][]{{"ALIPAY", "支付宝扫码"}});
        PAY_TYPES.put("jubaoyun", new String[][]{{"888", "聚宝云"}});
        String[][] banks = new String[BANKS.size()][];
        int i = 0;
        for (Map.Entry<String, String> e : BANKS.entrySet()) banks[i++] = new String[]{e.getKey(), e.getValue()};
        PAY_TYPES.put("yeepay", banks);
    }

    /** Online banks for direct recharge: id, showName, shortName, minMoney, maxMoney. */
    static final String[][] ONLINE_BANKS = {{"11", "工商银行网银", "工商银行", "100", "50000"},
            {"12", "建设银行网银", "建设银行", "100", "50000"}, {"13", "招商银行网银", "招商银行", "50", "20000"}};
    static final Map<String, String> MODULES = new HashMap<>();

    static {
        String[] m = {"order", "投注扣款", "cancel", "撤单返款", "reward", "奖金派送", "commission", "下级返点",
                "backPoint", "投注返点", "recharge", "在线充值", "withdraw", "提款", "downrecharge", "上下级充值",
                "dividend", "分红", "activity", "活动礼金"};
        for (int i = 0; i < m.length; i += 2) MODULES.put(m[i], m[i + 1]);
    }

    static final String KICKED = "999998";

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** One request: its route key, its parameters (query and form) and who sent it. */
    static final class Call {
        final String path;
        final Map<String, String> q;
        final Map<String, String> headers;
        Account user;
        String token, setCookie;
        boolean dropCookie;

        Call(String path, Map<String, String> q, Map<String, String> headers) {
            this.path = path;
            this.q = q;
            this.headers = headers;
        }

        String p(String key) {
            String v = q.get(key);
            return v == null ? "" : v.trim();
        }

        /** A parameter the app encrypts with AesUtil; plain text when it does not decrypt. */
        String secret(String key) {
            return Crypto.decrypt(p(key));
        }
    }

    /** A reply that is no JSON object (pages, the APK). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private final State state;
    private final StandInServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>();

    Api(State state, StandInServer server) {
        this.state = state;
        this.server = server;
        open.put("MobileBetLottery/getAppServerUri", this::serverUri);
        open.put("MobileBetLottery/checkUpdate/AndroidVersionUpdate", this::checkUpdate);
        open.put("MobileBetLottery/ShareUri", this::share);
        open.put("user/getCustomerUrl", this::customerUrl);
        open.put("acegi/j_acegi_security_check", this::login);
        open.put("acegi/j_acegi_logout", this::logout);
        open.put("user/forgetPass", this::forgetPass);
        open.put("user/toChangePas", this::changePass);
        open.put("user/phoneCode", this::phoneCodes);
        open.put("loadLotteryOpenTime", this::openTime);
        open.put("openCodeList", this::openCodeList);
        open.put("lotterysOpenCode", this::latestCodes);
        open.put("accountChange/totalReward", this::totalReward);
        open.put("article/bulletinList", this::bulletins);
        open.put("article/getArtcle", this::article);
        open.put("mockpay", this::mockPay);
        open.put("kefu.html", c -> page("在线客服", "您好" + (c.user == null ? "" : "，" + c.user.nickname) + "，客服稍后为您服务。"));
        open.put("promotionsApp.html", this::promotions);
        routes.put("user/initData", this::initData);
        routes.put("lottery", this::prizeConfig);
        routes.put("userBets/buy", this::buy);
        routes.put("userBets/showDetails", this::betDetails);
        routes.put("userBets/cancel", this::cancelBet);
        routes.put("userBets/userBetsQueryList", this::betList);
        routes.put("accountChange/querychangeList", c -> changeList(c, Collections.singletonList(c.user)));
        routes.put("accountChange/downUserChangeList", c -> changeList(c, downline(c.user)));
        routes.put("payBankBackup/withdrawList", c -> paymentList(c, "withdraw"));
        routes.put("payBankBackup/rechargeList", c -> paymentList(c, "recharge"));
        routes.put("lotteryReport/lotteryReportList", this::lotteryReport);
        routes.put("lotteryReport/accountReportList", this::accountReport);
        routes.put("lotteryReport/statistics", this::statistics);
        routes.put("lotteryReport/echarts", this::echarts);
        routes.put("thirdPartyPayment/thirdPartyPaymentList", this::platforms);
        routes.put("bank/getThirdTypeList", this::payTypes);
        routes.put("thirdPartyPayment/pretreatment", this::pretreat);
        routes.put("bank/getBankCardList", this::onlineBanks);
        routes.put("userAccount/showDetail", this::onlineBankOrder);
        routes.put("userAccount/isUserWithdrawLimit", this::withdrawLimit);
        routes.put("userAccount/isWithdrawFreeze", c -> c.user.frozen ? err("100010", "您的提款功能已被冻结，请联系客服") : ok("可以提款"));
        routes.put("userAccount/toApplyForWithdraw", this::withdraw);
        routes.put("front/dsFlush", this::flush);
        routes.put("userBank/userBankList", this::cardList);
        routes.put("user/addUserBankName", this::bindName);
        routes.put("bank/getBankTypeList", c -> ok("").put("list", pairs(PAY_TYPES.get("yeepay"), "bankCode", "bankName")));
        routes.put("userBank/toSaveCard", this::saveCard);
        routes.put("userBank/defaultUserBankCard", this::defaultCard);
        routes.put("user/updateNickName", this::nickname);
        routes.put("user/updatePassword", this::password);
        routes.put("user/updateTradePassword", this::tradePassword);
        routes.put("user/saveQuestion", this::questions);
        routes.put("user/bindEmail", this::bindEmail);
        routes.put("user/emailCert", c -> c.user.email.isEmpty() ? err("100020", "请先绑定邮箱") : send(c.user, "邮箱"));
        routes.put("user/toEmailState", this::verifyEmail);
        routes.put("user/savePhone", this::bindPhone);
        routes.put("user/phoneSendVali", c -> c.user.phone.isEmpty() ? err("100021", "请先绑定手机")
                : send(c.user, c.p("type").equals("2") ? "语音电话" : "手机短信"));
        routes.put("user/updatePhoneState", this::verifyPhone);
        routes.put("userAccount/downUserInfo", this::agentStats);
        routes.put("user/addDown", this::addDown);
        routes.put("user/memberList", this::members);
        routes.put("quota/quotaList", this::quotaList);
        routes.put("quota/modifyQuota", this::modifyQuota);
        routes.put("user/modifyPoint", this::modifyPoint);
        routes.put("userAccount/downRecharge", this::downRecharge);
    }

    /** The reply for a call: a JSON object (as a Map), a Raw, or null when no such path. */
    Object handle(Call c) throws Exception {
        synchronized (state) {
            state.settle();
            identify(c);
            if (c.path.startsWith("MobileBetLottery/apk/")) return new Raw("application/vnd.android.package-archive", server.apk());
            Handler h = open.get(c.path);
            if (h == null) {
                h = routes.get(c.path);
                if (h != null && c.user == null) return err(KICKED, "您的登录已失效或账号已在其他设备登录，请重新登录");
            }
            return h == null ? null : h.handle(c);
        }
    }

    /** The token header, then the SID cookie. */
    private void identify(Call c) {
        String token = header(c, "token");
        if (token.isEmpty()) {
            for (String part : header(c, "Cookie").split(";")) {
                if (part.trim().startsWith("SID=")) token = part.trim().substring(4);
            }
        }
        String id = state.sessions.get(token);
        if (id != null) {
            c.token = token;
            c.user = state.byId(id);
        }
    }

    static String header(Call c, String name) {
        for (Map.Entry<String, String> e : c.headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return "";
    }

    // ---- config ----

    private Object serverUri(Call c) {
        return ok("").put("serverUriList", Collections.singletonList(StandInServer.BASE)).put("isEncrypted", false);
    }

    private Object checkUpdate(Call c) {
        String mine = c.p("version"), latest = server.latestVersion();
        if (mine.isEmpty() || mine.equals("null")) return err("000001", "无法识别当前版本");
        boolean newer = compareVersions(mine, latest) < 0;
        return ok(newer ? "发现新版本" : "已是最新版本").put("version", latest).put("downloadUri", server.apkUri())
                .put("apkMD5", Crypto.md5(server.apk()))
                .put("forceUpdate", newer && major(mine) < major(latest))
                .put("releaseNote", newer ? "版本 " + latest + " 已发布（当前 " + mine + "）" : "当前已是最新版本 " + latest);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? major(x[i]) : 0, i < y.length ? major(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int major(String v) {
        String digits = v.replaceAll("^\\D*(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object share(Call c) {
        return ok("").put("shareUri", server.apkUri())
                .put("shareInfo", "天下汇彩票客户端 " + server.latestVersion() + (c.user == null ? "" : "，推荐人：" + c.user.loginname));
    }

    private Object customerUrl(Call c) {
        return ok("").put("customerUrl", StandInServer.BASE + "kefu.html" + (c.user == null ? "" : "?user=" + c.user.loginname));
    }

    private Object promotions(Call c) {
        StringBuilder s = new StringBuilder();
        for (State.Bulletin b : state.bulletins) s.append("<h3>").append(b.title).append("</h3><p>").append(b.content).append("</p>");
        return page("优惠活动", s.toString());
    }

    // ---- login ----

    private Object login(Call c) {
        if (!c.q.containsKey("j_username")) {
            return c.user == null ? err("100005", "登录已过期，请重新登录").put("errorCount", "0") : loginReply(c.user, c.token);
        }
        Account a = state.account(c.p("j_username"));
        if (a == null) return err("100002", "用户名不存在").put("errorCount", "0");
        if (!a.password.equals(c.secret("j_password"))) {
            a.errorCount++;
            return err("100001", "用户名或密码错误").put("errorCount", String.valueOf(a.errorCount));
        }
        String token = state.login(a);
        c.user = a;
        c.token = token;
        c.setCookie = "SID=" + token + "; Path=/";
        return loginReply(a, token);
    }

    private static Reply loginReply(Account a, String token) {
        return ok("登录成功").put("errorCount", "0").put("userId", a.id).put("nickname", a.nickname).put("auth", token);
    }

    private Object logout(Call c) {
        if (c.token != null) state.sessions.remove(c.token);
        c.dropCookie = true;
        return ok("退出成功");
    }

    private Object initData(Call c) {
        List<Lottery> ls = lotteries(c.p("lottery_info"));
        List<Object> times = new ArrayList<>(), codes = new ArrayList<>();
        long now = state.now();
        for (Lottery l : ls) {
            times.add(openTime(l, now));
            codes.add(drawRow(l, Lotteries.pastPeriods(l, now, 1).get(0)));
        }
        return ok("").put("userInfo", userInfo(c.user)).put("lotteryInfoList", times).put("openCodeList", codes);
    }

    private Reply userInfo(Account a) {
        List<Object> cards = new ArrayList<>();
        for (Card k : a.cards) cards.add(card(a, k));
        return new Reply().put("bankCardList", cards).put("isPhoneCert", a.phoneCert).put("isPhone", !a.phone.isEmpty())
                .put("phone", a.phone).put("isEmailCert", a.emailCert).put("isEmail", !a.email.isEmpty()).put("email", a.email)
                .put("isTradePassword", !a.tradePassword.isEmpty()).put("isQuestion", a.questions != null)
                .put("isBankUserName", !a.realName.isEmpty())
                .put("bankUserName", a.realName).put("rebate", a.rebate).put("proxy", a.agent ? 1 : 0)
                .put("dividendState", a.agent ? 1 : 0).put("lasttime", a.lastLogin).put("loginname", a.loginname);
    }

    private static Reply card(Account a, Card k) {
        String n = k.number;
        return new Reply().put("id", k.id).put("bankUserName", a.realName).put("bankName", k.bankName)
                .put("bankCardNumber", n.substring(0, 4) + " **** **** " + n.substring(n.length() - 4))
                .put("state", 1).put("isDefault", k.isDefault ? 1 : 0);
    }

    private Object forgetPass(Call c) {
        Account a = state.account(c.secret("username"));
        if (a == null) return err("100002", "用户名不存在");
        String type = c.p("type"), val = c.secret("val");
        if (type.equals("1")) {
            if (!a.emailCert || !a.email.equalsIgnoreCase(val)) return err("100011", "邮箱与账号绑定的邮箱不一致");
            return send(a, "邮箱");
        }
        if (!a.phoneCert || !a.phone.equals(val) || !(c.p("code").isEmpty() || c.p("code").equals(a.phoneCode))) {
            return err("100012", "手机号与账号绑定的手机号不一致");
        }
        return send(a, type.equals("3") ? "语音电话" : "手机短信");
    }

    private Reply send(Account a, String channel) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        state.sentCodes.put(a.loginname, code);
        return ok("验证码已发送，请查收" + channel);
    }

    private boolean codeMatches(Account a, String code) {
        return !code.isEmpty() && code.equals(state.sentCodes.get(a.loginname));
    }

    private Object changePass(Call c) {
        Account a = state.account(c.secret("username"));
        if (a == null) return err("100002", "用户名不存在");
        if (!codeMatches(a, c.secret("val"))) return err("100013", "验证码错误");
        String pwd = c.secret("newPas");
        Reply bad = checkNew(pwd, c.secret("regPas"));
        if (bad != null) return bad;
        a.password = pwd;
        state.sentCodes.remove(a.loginname);
        return ok("密码重置成功，请使用新密码登录");
    }

    private static Reply checkNew(String pwd, String again) {
        if (pwd.length() < 6) return err("100014", "密码至少6位");
        if (!pwd.equals(again)) return err("100015", "两次输入的密码不一致");
        return null;
    }

    private Object phoneCodes(Call c) {
        return ok("").put("phoneCode", pairs(PHONE_CODES, "value", "name"));
    }

    // ---- lotteries ----

    private static List<Lottery> lotteries(String codes) {
        if (codes.isEmpty() || codes.equals("null") || codes.equals("lottery")) return new ArrayList<>(Lotteries.ALL.values());
        List<Lottery> out = new ArrayList<>();
        for (String s : codes.split(",")) {
            Lottery l = Lotteries.ALL.get(s.trim());
            if (l != null) out.add(l);
        }
        return out;
    }

    private static Reply openTime(Lottery l, long now) {
        Period p = Lotteries.periodAt(l, now);
        return new Reply().put("shortName", l.code).put("currFullExpect", p.expect)
                .put("remainTime", String.valueOf((p.end - now + 999) / 1000));
    }

    private static Reply drawRow(Lottery l, Period p) {
        return new Reply().put("shortName", l.code).put("openCode", String.join(",", Lotteries.draw(l, p.expect)))
                .put("expect", p.expect).put("state", 1);
    }

    private Object openTime(Call c) {
        List<Object> data = new ArrayList<>();
        for (Lottery l : lotteries(c.p("shortName"))) data.add(openTime(l, state.now()));
        return ok("").put("data", data);
    }

    private Object openCodeList(Call c) {
        Lottery l = Lotteries.ALL.get(c.p("shortName"));
        if (l == null) return err("100040", "彩种不存在");
        int n = Math.max(1, Math.min(50, parseInt(c.p("num"), 10)));
        List<Object> rows = new ArrayList<>();
        for (Period p : Lotteries.pastPeriods(l, state.now(), n)) rows.add(drawRow(l, p));
        return ok("").put("openCodeList", rows);
    }

    private Object latestCodes(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Lottery l : lotteries(c.p("lottery_info"))) rows.add(drawRow(l, Lotteries.pastPeriods(l, state.now(), 1).get(0)));
        return ok("").put("codeList", rows);
    }

    /** Prize settings for a play: the mode range follows the user's rebate, prizes scale with the play's odds (startMoney and otherPrize at minMode). */
    private Object prizeConfig(Call c) {
        if (!Lotteries.ALL.containsKey(c.p("shortName"))) return err("100040", "彩种不存在");
        String rule = c.p("rulecode");
        if (rule.isEmpty()) return err("100041", "玩法不存在");
        double factor = rule.startsWith("wx") ? 100 : rule.matches("^(sx|qsi|hsi).*") ? 10
                : rule.matches("^(qe|he|ex|rx2).*") ? 0.1 : rule.matches("^(dwd|bdw|qw|dxds).*") ? 0.01 : 1;
        int minMode = 1700, maxMode = 1700 + (int) Math.round(2000 * c.user.rebate);
        Map<String, String> other = new HashMap<>();
        other.put("3", num(minMode * factor / 3));
        other.put("6", num(minMode * factor / 6));
        return ok("").put("maxPrize", num(maxMode * factor)).put("price", "2").put("startMoney", num(minMode * factor))
                .put("endMoney", num(maxMode * factor)).put("otherPrize", other).put("minMode", String.valueOf(minMode))
                .put("maxRuleMode", String.valueOf(maxMode)).put("maxMode", String.valueOf(maxMode))
                .put("repoint", String.valueOf(c.user.rebate)).put("maxModeLi", String.valueOf(maxMode))
                .put("defaultBetModel", String.valueOf(maxMode)).put("maxRecord", "120");
    }

    private static String num(double d) {
        return State.money(BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP));
    }

    private Object totalReward(Call c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Change ch : state.changes) {
            if (ch.module.equals("reward")) sum = sum.add(ch.amount);
        }
        return ok("").put("totalReward", sum.longValue());
    }

    // ---- bets ----

    private Object buy(Call c) {
        JsonObject order;
        try {
            order = JsonParser.parseString(c.p("orderlist")).getAsJsonObject();
        } catch (RuntimeException e) {
            return err("100030", "订单数据有误");
        }
        Lottery l = Lotteries.ALL.get(State.str(order, "lottery"));
        if (l == null) return err("100040", "彩种不存在");
        long now = state.now();
        Period p = Lotteries.periodAt(l, now);
        String expect = State.str(order, "currExpect");
        if (!expect.isEmpty() && !expect.equals("null") && !expect.equals(p.expect)) {
            return err("100032", "第" + expect + "期已截止投注，当前为第" + p.expect + "期");
        }
        JsonElement items = order.get("items");
        if (items == null || !items.isJsonObject() || items.getAsJsonObject().size() == 0) return err("100030", "订单为空");
        Account a = c.user;
        List<Bet> made = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, JsonElement> e : items.getAsJsonObject().entrySet()) {
            Bet b;
            try {
                b = new Bet(state.billNo("TZ"), a.id, l.code, p, e.getValue().getAsJsonObject(), now);
            } catch (RuntimeException ex) {
                return err("100030", "注单数据有误");
            }
            if (b.total.signum() <= 0 || b.times < 1 || b.rulecode.isEmpty()) return err("100030", "注单数据有误");
            if (parseDouble(b.repoint) / 100 > a.rebate + 1e-9) return err("100033", "返点超过您的上限");
            made.add(b);
            sum = sum.add(b.total);
        }
        if (sum.compareTo(a.balance) > 0) return err("100031", "余额不足，请先充值");
        for (Bet b : made) {
            state.bets.add(b);
            String remark = l.name + " 第" + b.expect + "期";
            state.book(a, "order", b.total.negate(), remark, b.billno, false);
            BigDecimal back = b.total.multiply(BigDecimal.valueOf(parseDouble(b.repoint) / 100));
            if (back.signum() > 0) state.book(a, "backPoint", back, remark, b.billno, false);
            Account child = a;
            for (Account up = state.byId(a.parentId == null ? "" : a.parentId); up != null;
                 child = up, up = up.parentId == null ? null : state.byId(up.parentId)) {
                double diff = up.rebate - child.rebate;
                if (diff > 0) state.book(up, "commission", b.total.multiply(BigDecimal.valueOf(diff)), "下级" + a.loginname + "投注", b.billno, false);
            }
        }
        return ok("投注成功，共" + made.size() + "单，扣款" + State.money(sum) + "元").put("billNo", made.get(0).billno);
    }

    private Bet bet(Call c) {
        for (Bet b : state.bets) {
            if (b.billno.equals(c.p("billNo")) && b.userId.equals(c.user.id)) return b;
        }
        return null;
    }

    private boolean cancellable(Bet b) {
        return b.state.equals(State.WAITING) && b.close > state.now();
    }

    private Object betDetails(Call c) {
        Bet b = bet(c);
        if (b == null) return err("100034", "注单不存在").put("data", new Reply().put("allowCancel", "false"));
        return ok("").put("data", betRow(b).put("allowCancel", String.valueOf(cancellable(b)))
                .put("betsTimes", State.time(b.time)).put("prizeModel", b.mode).put("selectPoint", b.repoint)
                .put("priceModel", b.yjf).put("multiple", String.valueOf(b.times)).put("codes", b.codes)
                .put("itemcount", String.valueOf(b.itemcount)));
    }

    private static Reply betRow(Bet b) {
        return new Reply().put("billno", b.billno).put("state", b.state).put("lottery", b.lottery)
                .put("showName", Lotteries.ALL.get(b.lottery).name).put("ruleName", b.rulecode).put("expect", b.expect)
                .put("betsMoney", State.money(b.total)).put("prizeMoney", State.money(b.prize)).put("openCode", b.openCode);
    }

    private Object cancelBet(Call c) {
        Bet b = bet(c);
        if (b == null) return err("100034", "注单不存在");
        if (!cancellable(b)) return err("100035", "该注单已截止或已开奖，不能撤单");
        b.state = State.CANCELLED;
        state.book(c.user, "cancel", b.total, "撤单 " + b.billno, b.billno, false);
        for (Change ch : new ArrayList<>(state.changes)) {
            if (ch.source.equals(b.billno) && (ch.module.equals("backPoint") || ch.module.equals("commission"))) {
                state.book(state.byId(ch.userId), ch.module, ch.amount.negate(), "撤单扣回", b.billno, false);
            }
        }
        return ok("撤单成功，" + State.money(b.total) + "元已退回");
    }

    private Object betList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (int i = state.bets.size() - 1; i >= 0; i--) {
            Bet b = state.bets.get(i);
            if (b.userId.equals(c.user.id) && (c.p("shortName").isEmpty() || c.p("shortName").equals(b.lottery))
                    && inRange(b.time, c.p("startTime"), c.p("endTime"))) {
                rows.add(betRow(b));
            }
        }
        return ok("").put("data", rows);
    }

    // ---- records and reports ----

    private List<Account> downline(Account a) {
        List<Account> team = state.team(a);
        team.remove(0);
        return team;
    }

    private Object changeList(Call c, List<Account> who) {
        List<Object> rows = new ArrayList<>();
        String module = c.p("sourceModule");
        for (int i = state.changes.size() - 1; i >= 0; i--) {
            Change ch = state.changes.get(i);
            Account a = state.byId(ch.userId);
            if (who.contains(a) && (module.isEmpty() || module.equals(ch.module)) && inRange(ch.time, c.p("startTime"), c.p("endTime"))) {
                rows.add(new Reply().put("changeAccountMoney", State.money(ch.amount)).put("sourceModule", ch.module)
                        .put("sourceModuleName", MODULES.getOrDefault(ch.module, ch.module)).put("userName", a.loginname)
                        .put("oldAccountMoney", State.money(ch.before)).put("newAccountMoney", State.money(ch.after))
                        .put("operateTime", State.time(ch.time)).put("remark", ch.remark).put("sourceCode", ch.source));
            }
        }
        return ok("").put("data", rows);
    }

    private Object paymentList(Call c, String kind) {
        int wanted = parseInt(c.p("state"), 0);
        List<Object> rows = new ArrayList<>();
        for (int i = state.payments.size() - 1; i >= 0; i--) {
            Payment p = state.payments.get(i);
            if (p.userId.equals(c.user.id) && p.kind.equals(kind) && (wanted < 1 || wanted == p.state)
                    && inRange(p.time, c.p("startTime"), c.p("endTime"))) {
                rows.add(new Reply().put("billNo", p.billNo).put("amount", State.money(p.amount)).put("fee", State.money(p.fee))
                        .put("actualAmount", State.money(p.amount.subtract(p.fee))).put("actualFee", State.money(p.fee))
                        .put("oldAccountMoney", State.money(p.before)).put("newAccountMoney", State.money(p.after))
                        .put("state", String.valueOf(p.state)));
            }
        }
        return ok("").put("data", rows);
    }

    /** The report figures of some ledger lines. */
    private static Map<String, BigDecimal> sums(List<Change> lines) {
        Map<String, BigDecimal> m = new HashMap<>();
        for (Change ch : lines) {
            String k = ch.module.equals("cancel") ? "order" : ch.module.equals("backPoint") ? "commission"
                    : ch.module.equals("downrecharge") && ch.amount.signum() > 0 ? "recharge" : ch.module;
            m.merge(k, ch.amount, BigDecimal::add);
        }
        return m;
    }

    private static Reply report(Map<String, BigDecimal> m, String prefix) {
        // Consumption keeps the ledger's sign (bets are negative) and income is the prizes: the app
        // adds consumption, income, commission and activities up to the profit or loss.
        BigDecimal z = BigDecimal.ZERO, bets = m.getOrDefault("order", z), reward = m.getOrDefault("reward", z),
                comm = m.getOrDefault("commission", z), activity = m.getOrDefault("activity", z);
        return new Reply().put(prefix + "EnsureConsumpMoney", State.money(bets))
                .put(prefix + "IncomeMoney", State.money(reward))
                .put(prefix + "CommissionMoney", State.money(comm)).put(prefix + "ActivitiesMoney", State.money(activity))
                .put(prefix + "RechargeMoney", State.money(m.getOrDefault("recharge", z)))
                .put(prefix + "DrawRechargeMoney", State.money(m.getOrDefault("withdraw", z).negate()));
    }

    private List<Change> lines(List<Account> who, String start, String end) {
        List<Change> out = new ArrayList<>();
        for (Change ch : state.changes) {
            if (who.contains(state.byId(ch.userId)) && inRange(ch.time, start, end)) out.add(ch);
        }
        return out;
    }

    /** Rows per day (or per month for type=months), newest first, then the totals row the app reads last and drops. */
    private Object lotteryReport(Call c) {
        List<Change> all = lines(Collections.singletonList(c.user), c.p("startTime"), c.p("endTime"));
        Map<String, List<Change>> byDay = new LinkedHashMap<>();
        for (Change ch : all) {
            String day = State.day(ch.time);
            byDay.computeIfAbsent(c.p("type").equals("months") ? day.substring(0, 7) : day, k -> new ArrayList<>()).add(ch);
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Change>> e : byDay.entrySet()) rows.add(0, report(sums(e.getValue()), "day").put("statDate", e.getKey()));
        rows.add(report(sums(all), "day").put("statDate", "合计"));
        return ok("").put("data", rows);
    }

    private Object accountReport(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Account a : state.team(c.user)) {
            rows.add(report(sums(lines(Collections.singletonList(a), c.p("startTime"), c.p("endTime"))), "day").put("userName", a.loginname));
        }
        // the app reads the last row as the team's totals
        rows.add(report(sums(lines(state.team(c.user), c.p("startTime"), c.p("endTime"))), "day").put("userName", "合计"));
        return ok("").put("data", rows);
    }

    private Object statistics(Call c) {
        Reply r = report(sums(lines(downline(c.user), c.p("startDate"), c.p("endDate"))), "dayDown");
        // the agent home shows its purchase figure as it comes: the sum bought
        r.put("dayDownEnsureConsumpMoney", r.remove("dayDownEnsureConsumpMoney").toString().replaceFirst("^-", ""));
        r.put("dayDownCommMoney", r.remove("dayDownCommissionMoney"));
        r.put("dayDownDrawMoney", r.remove("dayDownDrawRechargeMoney"));
        return ok("").with(r);
    }

    /** Seven days up to endDate of one figure over the downline: cz recharge, tx withdraw, tz bets, fd rebates, xz new members. */
    private Object echarts(Call c) {
        String type = c.p("type");
        LocalDate end = parseDay(c.p("endDate"), LocalDate.parse(State.day(state.now())));
        List<Account> down = downline(c.user);
        List<String> dates = new ArrayList<>(), data = new ArrayList<>();
        for (LocalDate d = end.minusDays(6); !d.isAfter(end); d = d.plusDays(1)) {
            String day = d.toString();
            dates.add(day.substring(5));
            if (type.equals("xz")) {
                int n = 0;
                for (Account a : down) if (State.day(a.created).equals(day)) n++;
                data.add(String.valueOf(n));
                continue;
            }
            Map<String, BigDecimal> m = sums(lines(down, day, day));
            BigDecimal v = m.getOrDefault(type.equals("cz") ? "recharge" : type.equals("tx") ? "withdraw"
                    : type.equals("fd") ? "commission" : "order", BigDecimal.ZERO);
            data.add(State.money(type.equals("tx") || type.equals("tz") ? v.negate() : v));
        }
        String[] names = {"cz", "充值", "tx", "提款", "tz", "投注", "fd", "返点", "xz", "新增会员"};
        int i = Arrays.asList(names).indexOf(type);
        return ok("").put("date", dates).put("data", data).put("subtext", "近7日团队" + (i < 0 ? "投注" : names[i + 1]));
    }

    // ---- recharge ----

    private Object platforms(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] p : PLATFORMS) {
            list.add(new Reply().put("id", p[0]).put("type", p[1]).put("serviceName", p[2]).put("minMoney", p[3])
                    .put("maxMoney", p[4]).put("titleName", p[5]));
        }
        return ok("").put("list", list);
    }

    private Object payTypes(Call c) {
        String[][] types = PAY_TYPES.get(c.p("thirdPartyCode"));
        return types == null ? err("100070", "不支持的支付平台") : ok("").put("list", pairs(types, "bankCode", "bankName"));
    }

    private Object pretreat(Call c) {
        String[] platform = null;
        for (String[] p : PLATFORMS) if (p[0].equals(c.p("thirdPartyId"))) platform = p;
        if (platform == null) return err("100070", "不支持的支付平台");
        BigDecimal amount = amount(c.p("amount"), platform[3], platform[4]);
        if (amount == null) return err("100071", "充值金额须在" + platform[3] + "至" + platform[4] + "元之间");
        Payment p = newRecharge(c.user, platform[2] + (c.p("bankName").isEmpty() ? "" : "-" + c.p("bankName")), amount);
        return ok("").put("paymdomain", StandInServer.BASE + "mockpay").put("key", Crypto.sign(p.billNo)).put("param", p.billNo)
                .put("promptInfo", "请在30分钟内完成支付").put("amount", State.money(amount)).put("billNo", p.billNo);
    }

    private Object onlineBanks(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] b : ONLINE_BANKS) {
            list.add(new Reply().put("id", b[0]).put("showName", b[1]).put("shortName", b[2]).put("minMoney", b[3]).put("maxMoney", b[4]));
        }
        return ok("").put("list", list);
    }

    private Object onlineBankOrder(Call c) {
        String[] bank = null;
        for (String[] b : ONLINE_BANKS) if (b[0].equals(c.p("id"))) bank = b;
        if (bank == null) return err("100072", "银行不存在");
        BigDecimal amount = amount(c.p("money"), bank[3], bank[4]);
        if (amount == null) return err("100071", "充值金额须在" + bank[3] + "至" + bank[4] + "元之间");
        Payment p = newRecharge(c.user, bank[1], amount);
        return ok("").put("postscript", "billNo=" + p.billNo + "&key=" + Crypto.sign(p.billNo))
                .put("bankUrl", StandInServer.BASE + "mockpay").put("shortName", bank[2]).put("d_money", State.money(amount));
    }

    private Payment newRecharge(Account a, String channel, BigDecimal amount) {
        Payment p = new Payment(state.billNo("CZ"), a.id, "recharge", channel, amount, a.balance, state.now());
        state.payments.add(p);
        return p;
    }

    private static BigDecimal amount(String text, String min, String max) {
        try {
            BigDecimal m = new BigDecimal(text);
            return m.compareTo(new BigDecimal(min)) < 0 || m.compareTo(new BigDecimal(max)) > 0 ? null : m;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The payment page the app's WebView posts to: a signed, open recharge is paid and credited. */
    private Object mockPay(Call c) {
        // The online-bank page posts its postscript ("billNo=..&key=..") encoded as a whole, with no field name.
        for (String k : new ArrayList<>(c.q.keySet())) if (k.contains("=")) StandInServer.parse(k, c.q);
        String billNo = c.q.containsKey("billNo") ? c.p("billNo") : c.p("param");
        for (Payment p : state.payments) {
            if (p.billNo.equals(billNo) && p.kind.equals("recharge") && p.state == 1 && Crypto.sign(billNo).equals(c.p("key"))) {
                state.complete(p, state.now());
                return page("支付成功", "订单 " + billNo + " 已支付 " + State.money(p.amount) + " 元。");
            }
        }
        return page("支付失败", "订单不存在、已支付或签名无效。");
    }

    // ---- withdraw ----

    private Reply account(Account a) {
        return new Reply().put("balance", State.money(a.balance)).put("dividend", State.money(a.dividend));
    }

    private boolean canWithdraw(Account a) {
        return !a.frozen && state.withdrawsToday(a) < State.WITHDRAWS_PER_DAY;
    }

    private Object withdrawLimit(Call c) {
        Account a = c.user;
        int left = State.WITHDRAWS_PER_DAY - state.withdrawsToday(a);
        return ok("").put("isWithdraw", canWithdraw(a)).put("useraccount", account(a)).put("hasBankCard", !a.cards.isEmpty())
                .put("directions", a.frozen ? "提款功能已冻结" : "今日还可提款" + Math.max(0, left) + "次，单笔"
                        + State.MIN_WITHDRAW + "至" + State.MAX_WITHDRAW + "元");
    }

    private Object withdraw(Call c) {
        Account a = c.user;
        boolean dividend = c.p("actType").equals("3");
        if (a.frozen) return err("100010", "您的提款功能已被冻结，请联系客服");
        if (!canWithdraw(a)) return err("100081", "今日提款次数已用完");
        if (a.tradePassword.isEmpty() || !a.tradePassword.equals(c.secret("pwd"))) return err("100082", "资金密码错误");
        Card card = null;
        for (Card k : a.cards) if (k.id.equals(c.p("card"))) card = k;
        if (card == null) return err("100083", "请选择已绑定的银行卡");
        BigDecimal money = amount(c.p("money"), State.MIN_WITHDRAW.toString(), State.MAX_WITHDRAW.toString());
        if (money == null) return err("100084", "单笔提款须在" + State.MIN_WITHDRAW + "至" + State.MAX_WITHDRAW + "元之间");
        if (money.compareTo(dividend ? a.dividend : a.balance) > 0) return err("100031", "余额不足");
        Payment p = new Payment(state.billNo("TK"), a.id, "withdraw", card.bankName + " 尾号" + card.number.substring(card.number.length() - 4),
                money, dividend ? a.dividend : a.balance, state.now());
        state.book(a, "withdraw", money.negate(), p.channel, p.billNo, dividend);
        p.after = dividend ? a.dividend : a.balance;
        state.payments.add(p);
        return ok("提款申请已提交，请等待审核");
    }

    private Object flush(Call c) {
        // Finished payments, then each drawn bet once: billno^status(2 = won)^stake^fee (none)^draw time^play^result and prize.
        List<String> done = new ArrayList<>(c.user.notices);
        c.user.notices.clear();
        for (Bet b : state.bets) {
            if (!b.userId.equals(c.user.id) || b.reported || !(b.state.equals(State.WON) || b.state.equals(State.LOST))) continue;
            b.reported = true;
            done.add(b.billno + "^" + (b.state.equals(State.WON) ? 2 : 1) + "^" + State.money(b.total) + "^" + State.money(BigDecimal.ZERO)
                    + "^" + State.time(b.close) + "^" + b.rulecode + "^" + b.state + " " + b.openCode
                    + (b.state.equals(State.WON) ? " 奖金" + State.money(b.prize) : ""));
        }
        String promp = String.join("&", done);
        return ok("").put("isWithdraw", canWithdraw(c.user)).put("promp", promp).put("useraccount", account(c.user));
    }

    // ---- bank cards ----

    private Object cardList(Call c) {
        List<Object> cards = new ArrayList<>();
        for (Card k : c.user.cards) cards.add(card(c.user, k));
        return ok("").put("sysBankMaxNum", String.valueOf(State.MAX_CARDS)).put("data", cards);
    }

    private Object bindName(Call c) {
        if (!c.user.realName.isEmpty()) return err("100050", "已绑定真实姓名，不能修改");
        String name = c.p("name");
        if (name.length() < 2 || name.length() > 20) return err("100051", "请输入2至20个字的真实姓名");
        c.user.realName = name;
        return ok("绑定成功");
    }

    private Object saveCard(Call c) {
        Account a = c.user;
        String number = c.p("bankCardNumber");
        if (a.realName.isEmpty()) return err("100052", "请先绑定真实姓名");
        if (a.tradePassword.isEmpty() || !a.tradePassword.equals(c.p("bankTradPwd"))) return err("100082", "资金密码错误");
        if (!BANKS.containsKey(c.p("bankCode"))) return err("100053", "请选择开户银行");
        if (!number.matches("\\d{13,19}")) return err("100054", "银行卡号须为13至19位数字");
        if (!number.equals(c.p("regbankCardNumber"))) return err("100055", "两次输入的卡号不一致");
        if (a.cards.size() >= State.MAX_CARDS) return err("100056", "最多绑定" + State.MAX_CARDS + "张银行卡");
        for (Account o : state.accounts.values()) {
            for (Card k : o.cards) if (k.number.equals(number)) return err("100057", "该银行卡已被绑定");
        }
        state.addCard(a, c.p("bankCode"), number, c.p("bankAddress"));
        return ok("银行卡绑定成功");
    }

    private Object defaultCard(Call c) {
        Card chosen = null;
        for (Card k : c.user.cards) if (k.id.equals(c.p("id"))) chosen = k;
        if (chosen == null) return err("100058", "银行卡不存在");
        for (Card k : c.user.cards) k.isDefault = k == chosen;
        return ok("已设为默认银行卡");
    }

    // ---- security ----

    private Object nickname(Call c) {
        String nick = c.p("nickName");
        if (nick.isEmpty() || nick.length() > 10) return err("100060", "昵称须为1至10个字");
        if (nick.equals(c.user.loginname)) return err("100061", "昵称不能与账号相同");
        c.user.nickname = nick;
        return ok("昵称修改成功");
    }

    private Object password(Call c) {
        if (!c.user.password.equals(c.p("oldPwd"))) return err("100062", "原密码错误");
        Reply bad = checkNew(c.p("newPwd"), c.p("rePwd"));
        if (bad != null) return bad;
        c.user.password = c.p("newPwd");
        return ok("登录密码修改成功，请重新登录");
    }

    private Object tradePassword(Call c) {
        Account a = c.user;
        if (!a.tradePassword.isEmpty() && !a.tradePassword.equals(c.p("oldPwd"))) return err("100063", "原资金密码错误");
        Reply bad = checkNew(c.p("newPwd"), c.p("rePwd"));
        if (bad != null) return bad;
        if (c.p("newPwd").equals(a.password)) return err("100064", "资金密码不能与登录密码相同");
        a.tradePassword = c.p("newPwd");
        return ok("资金密码设置成功");
    }

    private Object questions(Call c) {
        Account a = c.user;
        if (a.tradePassword.isEmpty()) return err("100065", "请先设置资金密码");
        if (!a.tradePassword.equals(c.p("tradePwd"))) return err("100082", "资金密码错误");
        String[] qs = {c.p("questionOne"), c.p("questionTwo"), c.p("questionThree")};
        String[] as = {c.p("answerOne"), c.p("answerTwo"), c.p("answerThree")};
        if (new java.util.HashSet<>(Arrays.asList(qs)).size() < 3 || Arrays.asList(qs).contains("")) return err("100066", "请选择三个不同的问题");
        if (Arrays.asList(as).contains("")) return err("100067", "请填写全部答案");
        a.questions = qs;
        a.answers = as;
        return ok("密保问题设置成功");
    }

    private Object bindEmail(Call c) {
        String email = c.p("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err("100068", "邮箱格式不正确");
        if (c.user.emailCert) return err("100069", "邮箱已验证，不能修改");
        c.user.email = email;
        return ok("邮箱绑定成功，请激活");
    }

    private Object verifyEmail(Call c) {
        if (!codeMatches(c.user, c.p("code"))) return err("100013", "验证码错误");
        c.user.emailCert = true;
        state.sentCodes.remove(c.user.loginname);
        return ok("邮箱验证成功");
    }

    private Object bindPhone(Call c) {
        String phone = c.p("phone");
        if (!phone.matches("1[3-9]\\d{9}")) return err("100073", "手机号格式不正确");
        if (c.user.phoneCert) return err("100074", "手机已验证，不能修改");
        c.user.phone = phone;
        c.user.phoneCode = c.p("code").isEmpty() ? "86" : c.p("code");
        return ok("手机绑定成功，请验证");
    }

    private Object verifyPhone(Call c) {
        if (!codeMatches(c.user, c.p("code"))) return err("100013", "验证码错误");
        c.user.phoneCert = true;
        state.sentCodes.remove(c.user.loginname);
        return ok("手机验证成功");
    }

    // ---- notices ----

    private Object bulletins(Call c) {
        List<State.Bulletin> all = new ArrayList<>(state.bulletins);
        Collections.reverse(all);
        int from = Math.max(0, parseInt(c.p("firstResult"), 0)), max = Math.max(1, parseInt(c.p("maxResults"), 8));
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + max; i++) rows.add(bulletin(all.get(i)));
        return ok("").put("bulletinList", rows);
    }

    private static Reply bulletin(State.Bulletin b) {
        return new Reply().put("id", b.id).put("articleTitle", b.title).put("artContent", b.content).put("publishDate", State.time(b.time));
    }

    private Object article(Call c) {
        for (State.Bulletin b : state.bulletins) {
            if (b.id.equals(c.p("id"))) return ok("").put("article", bulletin(b));
        }
        return err("000002", "公告不存在");
    }

    // ---- agent ----

    private Reply notAgent(Call c) {
        return c.user.agent ? null : err("100090", "您不是代理，无权操作");
    }

    private Account member(Call c, String id) {
        Account a = state.byId(id);
        return a != null && c.user.id.equals(a.parentId) ? a : null;
    }

    private Object agentStats(Call c) {
        List<Account> down = downline(c.user);
        int agents = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (Account a : down) {
            if (a.agent) agents++;
            money = money.add(a.balance);
        }
        return ok("").put("totalNum", String.valueOf(down.size())).put("proxyNum", String.valueOf(agents))
                .put("noProxyNum", String.valueOf(down.size() - agents)).put("totalMoney", State.money(money));
    }

    private Object addDown(Call c) {
        Reply no = notAgent(c);
        if (no != null) return no;
        String name = c.p("loginname");
        if (!name.matches("[A-Za-z][A-Za-z0-9]{3,15}")) return err("100091", "账号须为字母开头的4至16位字母或数字");
        if (state.account(name) != null) return err("100092", "账号已存在");
        double rebate;
        try {
            rebate = BigDecimal.valueOf(Double.parseDouble(c.p("rebate")) / 100).setScale(3, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return err("100093", "返点格式不正确");
        }
        if (rebate < 0 || rebate > c.user.rebate + 1e-9) return err("100093", "返点不能超过" + c.user.rebate * 100 + "%");
        Reply full = quotaFor(c.user, rebate);
        if (full != null) return full;
        String p = c.p("isProxy");
        Account a = state.open(name, State.SUB_PASSWORD, c.user, rebate, p.equals("1") || p.equals("true") || p.equals("代理"));
        return ok("开户成功，初始密码为" + State.SUB_PASSWORD).put("loginname", a.loginname).put("userId", a.id);
    }

    /** Null when the parent has quota left for one more member at this rebate. */
    private Reply quotaFor(Account parent, double rebate) {
        int band = State.band(rebate);
        if (band < 0) return null;
        int left = parent.quota.getOrDefault(band, 0) - state.usedQuota(parent, band);
        return left > 0 ? null : err("100094", "返点" + State.BANDS[band][0] + "至" + State.BANDS[band][1] + "的配额不足");
    }

    private Object members(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Account a : state.children(c.user)) {
            String point = String.valueOf(a.rebate);
            rows.add(new Reply().put("id", a.id).put("loginname", a.loginname).put("backPoint", point)
                    .put("balanceFree", State.money(a.balance)).put("isDownUser", "true").put("downRecharge", "true")
                    .put("proxy", a.agent ? "1" : "0").put("isOnline", state.tokenOf(a) != null ? "在线" : "离线")
                    .put("userPlatform", new Reply().put("backPoint", point).put("sportBackWater", "0")
                            .put("electronBackWater", "0").put("peopleBackWater", "0")));
        }
        return ok("").put("data", rows);
    }

    private Object quotaList(Call c) {
        Account sub = member(c, c.p("userId"));
        if (sub == null) return err("100095", "会员不存在");
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < State.BANDS.length; i++) {
            int subQuota = sub.quota.getOrDefault(i, 0), subUsed = state.usedQuota(sub, i);
            int supQuota = c.user.quota.getOrDefault(i, 0), supUsed = state.usedQuota(c.user, i);
            // the app shows a band's bounds in percent
            rows.add(new Reply().put("minRebate", State.BANDS[i][0] * 100).put("maxRebate", State.BANDS[i][1] * 100)
                    .put("subId", sub.id + "-" + i).put("subQuota", subQuota).put("subUsedQuota", subUsed)
                    .put("subSurplusQuota", subQuota - subUsed).put("supId", c.user.id + "-" + i).put("supQuota", supQuota)
                    .put("supUsedQuota", supUsed).put("supSurplusQuota", supQuota - supUsed));
        }
        return ok("").put("loginname", sub.loginname).put("pRebate", String.valueOf(c.user.rebate))
                .put("rebate", String.valueOf(sub.rebate)).put("totalFree", State.money(sub.balance)).put("quotaList", rows);
    }

    /** mdfJson: [{subId, supId, quota, type: add|sub}], ids being "<userId>-<band>"; add moves quota down, sub back up. */
    private Object modifyQuota(Call c) {
        Account sub = member(c, c.p("userId"));
        if (sub == null) return err("100095", "会员不存在");
        JsonArray changes;
        try {
            changes = JsonParser.parseString(c.p("mdfJson")).getAsJsonArray();
        } catch (RuntimeException e) {
            return err("100096", "配额数据有误");
        }
        List<int[]> moves = new ArrayList<>();
        Map<String, Integer> left = new HashMap<>();
        for (JsonElement e : changes) {
            JsonObject o = e.getAsJsonObject();
            String subId = State.str(o, "subId"), supId = State.str(o, "supId");
            int band = parseInt(subId.substring(subId.lastIndexOf('-') + 1), -1), n = parseInt(State.str(o, "quota"), -1);
            boolean add = State.str(o, "type").equals("add");
            if (band < 0 || band >= State.BANDS.length || n < 0 || !subId.equals(sub.id + "-" + band)
                    || !supId.equals(c.user.id + "-" + band)) {
                return err("100096", "配额数据有误");
            }
            Account from = add ? c.user : sub;
            String key = from.id + "-" + band;
            int free = left.computeIfAbsent(key, k -> from.quota.getOrDefault(band, 0) - state.usedQuota(from, band)) - n;
            if (free < 0) return err("100097", "可分配的配额不足");
            left.put(key, free);
            moves.add(new int[]{band, add ? n : -n});
        }
        for (int[] m : moves) {
            sub.quota.merge(m[0], m[1], Integer::sum);
            c.user.quota.merge(m[0], -m[1], Integer::sum);
        }
        return ok("配额修改成功");
    }

    private Object modifyPoint(Call c) {
        Account sub = member(c, c.p("userId"));
        if (sub == null) return err("100095", "会员不存在");
        double point = parseDouble(c.p("modifyPoint"));
        if (point <= sub.rebate + 1e-9) return err("100098", "新返点须高于当前返点" + sub.rebate);
        if (point > c.user.rebate + 1e-9) return err("100093", "返点不能超过" + c.user.rebate);
        if (State.band(point) != State.band(sub.rebate)) {
            Reply full = quotaFor(c.user, point);
            if (full != null) return full;
        }
        sub.rebate = BigDecimal.valueOf(point).setScale(3, RoundingMode.HALF_UP).doubleValue();
        return ok("返点修改成功");
    }

    private Object downRecharge(Call c) {
        Account a = c.user, sub = member(c, c.p("userid"));
        if (sub == null) return err("100095", "会员不存在");
        if (a.tradePassword.isEmpty() || !a.tradePassword.equals(c.secret("tradePassword"))) return err("100082", "资金密码错误");
        int q = a.questions == null ? -1 : Arrays.asList(a.questions).indexOf(c.p("question"));
        if (q < 0 || !a.answers[q].equals(c.p("answer"))) return err("100099", "密保答案错误");
        BigDecimal money = amount(c.p("money"), "0.01", "1000000");
        if (money == null) return err("100071", "充值金额不正确");
        if (money.compareTo(a.balance) > 0) return err("100031", "余额不足");
        String type = c.p("type");
        String module = type.equals("downRechargeDividend") ? "dividend" : type.equals("downRechargeDayActivity") ? "activity" : "downrecharge";
        String bill = state.billNo("XC");
        state.book(a, "downrecharge", money.negate(), "给下级" + sub.loginname + "充值", bill, false);
        state.book(sub, module, money, "上级" + a.loginname + "充值", bill, module.equals("dividend"));
        return ok("充值成功");
    }

    // ---- helpers ----

    /** A JSON object reply: keeps key order and chains puts. */
    static final class Reply extends LinkedHashMap<String, Object> {
        @Override
        public Reply put(String key, Object value) {
            super.put(key, value);
            return this;
        }

        Reply with(Map<String, Object> r) {
            super.putAll(r);
            return this;
        }
    }

    static Reply ok(String message) {
        return new Reply().put("code", "000000").put("message", message.isEmpty() ? "操作成功" : message);
    }

    static Reply err(String code, String message) {
        return new Reply().put("code", code).put("message", message);
    }

    private static List<Object> pairs(String[][] rows, String k1, String k2) {
        List<Object> out = new ArrayList<>();
        for (String[] r : rows) out.add(new Reply().put(k1, r[0]).put(k2, r[1]));
        return out;
    }

    static Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
        return new Raw("text/html; charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Dates are yyyy-MM-dd (a longer text is cut to its day); both ends count, an empty end is open. */
    static boolean inRange(long time, String start, String end) {
        String day = State.day(time);
        return (start.length() < 10 || day.compareTo(start.substring(0, 10)) >= 0)
                && (end.length() < 10 || day.compareTo(end.substring(0, 10)) <= 0);
    }

    private static LocalDate parseDay(String text, LocalDate otherwise) {
        try {
            return LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
