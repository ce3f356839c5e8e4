// Stand-in for the app's server, which can't be had: used by the tests and the start command, never part of the app.
// The stand-in's in-memory data: accounts, sessions, bets, the money ledger, payments, bulletins and codes sent.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    // Accounts made at start and by reset(); tests log in with these.
    public static final String AGENT = "agent01", AGENT_PASSWORD = "agent123";
    public static final String PLAYER = "player01", PLAYER_PASSWORD = "player123";
    public static final String NEWCOMER = "newbie01", NEWCOMER_PASSWORD = "newbie123";
    public static final String FROZEN = "frozen01", FROZEN_PASSWORD = "frozen123";
    /** Withdraw (trade) password of agent01, player01 and frozen01; newbie01 has none. */
    public static final String TRADE_PASSWORD = "888666";
    /** Security questions (texts of R.array.questions) and answers of agent01, player01 and frozen01. */
    public static final String[] QUESTIONS = {"您母亲的姓名是？", "您的出生地是？", "您最喜欢的颜色是？"};
    public static final String[] ANSWERS = {"王芳", "重庆", "红色"};
    /** Password of every sub-account opened through user/addDown (the app warns about this initial password). */
    public static final String SUB_PASSWORD = "a123456";

    /** Rebate bands that need quota to open a sub-account in: {min, max}. */
    static final float[][] BANDS = {{0.128f, 0.130f}, {0.125f, 0.127f}};
    static final int MAX_CARDS = 5, WITHDRAWS_PER_DAY = 3;
    static final BigDecimal MIN_WITHDRAW = new BigDecimal(100), MAX_WITHDRAW = new BigDecimal(50000);

    public static final class Account {
        public final String id, loginname, parentId;
        public String password, nickname, tradePassword = "", realName = "";
        public String email = "", phone = "", phoneCode = "86", lastLogin = "";
        public BigDecimal balance = BigDecimal.ZERO, dividend = BigDecimal.ZERO;
        public double rebate;
        public boolean agent, frozen, emailCert, phoneCert;
        public String[] questions, answers;
        public int errorCount;
        public long created;
        public final List<Card> cards = new ArrayList<>();
        /** Quota granted per rebate band (index into BANDS). */
        public final Map<Integer, Integer> quota = new HashMap<>();
        /** Finished-payment records waiting to be picked up by front/dsFlush. */
        final List<String> notices = new ArrayList<>();

        Account(String id, String loginname, String password, String parentId, double rebate) {
            this.id = id;
            this.loginname = loginname;
            this.password = password;
            this.nickname = loginname;
            this.parentId = parentId;
            this.rebate = rebate;
        }
    }

    public static final class Card {
        public final String id, bankCode, bankName, number, address;
        public boolean isDefault;

        Card(String id, String bankCode, String bankName, String number, String address) {
            this.id = id;
            this.bankCode = bankCode;
            this.bankName = bankName;
            this.number = number;
            this.address = address;
        }
    }

    public static final class Bet {
        public final String billno, userId, lottery, expect, rulecode, codes, yjf, repoint, mode;
        public final JsonObject balls;
        public final BigDecimal total;
        public final int times, itemcount;
        public final long time, close;
        public String state = WAITING, openCode = "";
        /** Set once front/dsFlush has handed the drawn bet to its owner. */
        boolean reported;
        public BigDecimal prize = BigDecimal.ZERO;

        Bet(String billno, String userId, String lottery, Lotteries.Period period, JsonObject item, long time) {
            this.billno = billno;
            this.userId = userId;
            this.lottery = lottery;
            this.expect = period.expect;
            this.close = period.end;
            this.time = time;
            this.rulecode = str(item, "rulecode");
            this.codes = str(item, "bigCodes");
            this.yjf = str(item, "yjf");
            this.repoint = str(item, "repoint");
            this.mode = str(item, "mode");
            this.balls = item.has("balls") && item.get("balls").isJsonObject() ? item.getAsJsonObject("balls") : new JsonObject();
            this.total = new BigDecimal(str(item, "total"));
            this.times = Integer.parseInt(str(item, "times"));
            this.itemcount = Integer.parseInt(str(item, "itemcount"));
        }
    }

    public static final String WAITING = "未开奖", LOST = "未中奖", WON = "已中奖", CANCELLED = "已撤单";

    /** A ledger line: every balance change is one. */
    public static final class Change {
        public final String userId, module, remark, source;
        public final BigDecimal amount, before, after;
        public final long time;

        Change(String userId, String module, BigDecimal amount, BigDecimal before, BigDecimal after, long time, String remark, String source) {
            this.userId = userId;
            this.module = module;
            this.amount = amount;
            this.before = before;
            this.after = after;
            this.time = time;
            this.remark = remark;
            this.source = source;
        }
    }

    /** A recharge or withdrawal. state: 1 submitted, 2 done, 3 processing ... (the app's 1-9). */
    public static final class Payment {
        public final String billNo, userId, kind, channel;
        public final BigDecimal amount;
        public BigDecimal fee = BigDecimal.ZERO, before, after;
        public int state = 1;
        public final long time;

        Payment(String billNo, String userId, String kind, String channel, BigDecimal amount, BigDecimal balance, long time) {
            this.billNo = billNo;
            this.userId = userId;
            this.kind = kind;
            this.channel = channel;
            this.amount = amount;
            this.before = balance;
            this.after = balance;
            this.time = time;
        }
    }

    public static final class Bulletin {
        public final String id, title, content;
        public final long time;

        Bulletin(String id, String title, String content, long time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Bet> bets = new ArrayList<>();
    public final List<Change> changes = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Bulletin> bulletins = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    private long clockShift, seq, nextId;

    public State() {
        reset();
    }

    /** Back to the start accounts and nothing else. */
    public synchronized void reset() {
        accounts.clear();
        bets.clear();
        changes.clear();
        payments.clear();
        bulletins.clear();
        sessions.clear();
        sentCodes.clear();
        clockShift = 0;
        seq = 0;
        nextId = 10001;
        long day = 86400000L, now = now();

        Account agent = open(AGENT, AGENT_PASSWORD, null, 0.130, true);
        agent.nickname = "总代理";
        secure(agent, "张三", "agent01@example.com", "13800000001");
        addCard(agent, "ICBC", "6222020200112233445", "广东-深圳");
        agent.quota.put(0, 2);
        agent.quota.put(1, 5);
        Account player = open(PLAYER, PLAYER_PASSWORD, agent, 0.125, false);
        player.nickname = "玩家一";
        secure(player, "李四", "player01@example.com", "13800000002");
        addCard(player, "CCB", "6217000010002233446", "重庆-渝中");
        open(NEWCOMER, NEWCOMER_PASSWORD, agent, 0.100, false);
        Account frozen = open(FROZEN, FROZEN_PASSWORD, agent, 0.100, false);
        secure(frozen, "王五", "frozen01@example.com", "13800000004");
        addCard(frozen, "ABC", "6228480010003344557", "北京-朝阳");
        frozen.frozen = true;

        recharge(agent, new BigDecimal(10000), "网银转账", now - 3 * day);
        recharge(player, new BigDecimal(1000), "微信支付", now - 2 * day);
        recharge(frozen, new BigDecimal(500), "支付宝", now - 2 * day);
        bulletins.add(new Bulletin("1", "新用户注册送好礼", "即日起新注册用户首次充值满100元，赠送10元彩金。", now - 5 * day));
        bulletins.add(new Bulletin("2", "提款时间调整通知", "每日提款时间调整为09:00至次日02:00，单日最多提款3次。", now - 2 * day));
        bulletins.add(new Bulletin("3", "系统维护公告", "本周三凌晨04:00至06:00进行系统维护，期间暂停投注。", now - day));
        for (Account a : accounts.values()) a.notices.clear();
    }

    Account open(String name, String password, Account parent, double rebate, boolean agent) {
        Account a = new Account(String.valueOf(nextId++), name, password, parent == null ? null : parent.id, rebate);
        a.agent = agent;
        a.created = now();
        accounts.put(name, a);
        return a;
    }

    private static void secure(Account a, String realName, String email, String phone) {
        a.tradePassword = TRADE_PASSWORD;
        a.questions = QUESTIONS.clone();
        a.answers = ANSWERS.clone();
        a.realName = realName;
        a.email = email;
        a.emailCert = true;
        a.phone = phone;
        a.phoneCert = true;
    }

    private void recharge(Account a, BigDecimal amount, String channel, long time) {
        Payment p = new Payment(billNo("CZ"), a.id, "recharge", channel, amount, a.balance, time);
        payments.add(p);
        complete(p, time);
    }

    // ---- clock ----

    public synchronized long now() {
        return System.currentTimeMillis() + clockShift;
    }

    /** Moves the stand-in's clock forward, so that open periods close and bets on them are drawn. */
    public synchronized void advance(long seconds) {
        clockShift += seconds * 1000;
    }

    // ---- lookups for tests and handlers ----

    public synchronized Account account(String loginname) {
        return accounts.get(loginname);
    }

    public synchronized Account byId(String id) {
        for (Account a : accounts.values()) {
            if (a.id.equals(id) || a.loginname.equals(id)) return a;
        }
        return null;
    }

    public synchronized List<Bet> betsOf(String loginname) {
        Account a = account(loginname);
        List<Bet> out = new ArrayList<>();
        for (Bet b : bets) {
            if (a != null && b.userId.equals(a.id)) out.add(b);
        }
        return out;
    }

    /** The last verification code "sent" to the user by mail, SMS or voice. */
    public synchronized String sentCode(String loginname) {
        return sentCodes.get(loginname);
    }

    /** Ends the user's session as if the user had logged in elsewhere: the next request gets 999998. */
    public synchronized void kick(String loginname) {
        Account a = account(loginname);
        sessions.values().removeIf(id -> a != null && id.equals(a.id));
    }

    List<Account> children(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account c : accounts.values()) {
            if (a.id.equals(c.parentId)) out.add(c);
        }
        return out;
    }

    /** The account and everyone under it. */
    List<Account> team(Account a) {
        List<Account> out = new ArrayList<>();
        out.add(a);
        for (int i = 0; i < out.size(); i++) out.addAll(children(out.get(i)));
        return out;
    }

    // ---- sessions ----

    String login(Account a) {
        sessions.values().removeIf(id -> id.equals(a.id));
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a.id);
        a.lastLogin = time(now());
        a.errorCount = 0;
        return token;
    }

    String tokenOf(Account a) {
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getValue().equals(a.id)) return e.getKey();
        }
        return null;
    }

    // ---- money ----

    /** Changes a balance (or the dividend account) and writes the ledger line. */
    void book(Account a, String module, BigDecimal amount, String remark, String source, boolean dividend) {
        amount = amount.setScale(4, RoundingMode.HALF_UP);
        BigDecimal before = dividend ? a.dividend : a.balance, after = before.add(amount);
        if (dividend) a.dividend = after;
        else a.balance = after;
        changes.add(new Change(a.id, module, amount, before, after, now(), remark, source));
    }

    void complete(Payment p, long time) {
        Account a = byId(p.userId);
        p.state = 2;
        p.before = a.balance;
        p.after = a.balance.add(p.amount);
        a.balance = p.after;
        changes.add(new Change(a.id, "recharge", p.amount, p.before, p.after, time, p.channel, p.billNo));
        a.notices.add(p.billNo + "^2^" + money(p.amount) + "^" + money(p.fee) + "^" + time(time) + "^recharge^null");
    }

    int withdrawsToday(Account a) {
        String today = day(now());
        int n = 0;
        for (Payment p : payments) {
            if (p.userId.equals(a.id) && p.kind.equals("withdraw") && day(p.time).equals(today)) n++;
        }
        return n;
    }

    // ---- bets ----

    /** Draws every bet whose period has closed: prize for a win, and the draw on the bet. */
    void settle() {
        long now = now();
        for (Bet b : bets) {
            if (!b.state.equals(WAITING) || b.close > now) continue;
            List<String> draw = Lotteries.draw(Lotteries.ALL.get(b.lottery), b.expect);
            b.openCode = String.join(",", draw);
            if (wins(b, draw)) {
                b.state = WON;
                b.prize = new BigDecimal(b.mode.isEmpty() ? "0" : b.mode).multiply(new BigDecimal(b.times))
                        .multiply(unit(b.yjf)).setScale(4, RoundingMode.HALF_UP);
                book(byId(b.userId), "reward", b.prize, Lotteries.ALL.get(b.lottery).name + " " + b.expect, b.billno, false);
            } else {
                b.state = LOST;
            }
        }
    }

    /**
     * Positional plays (w q b s g) win when every named position holds the drawn ball; group plays
     * (zu, or d and t) win when the first three drawn balls are all among the picks. Others lose.
     */
    static boolean wins(Bet b, List<String> draw) {
        String[] places = {"w", "q", "b", "s", "g"};
        boolean named = false;
        for (int i = 0; i < places.length && i < draw.size(); i++) {
            List<Integer> picks = numbers(b.balls.get(places[i]));
            if (picks.isEmpty()) continue;
            named = true;
            if (!picks.contains(Integer.parseInt(draw.get(i)))) return false;
        }
        if (named) return true;
        List<Integer> picks = numbers(b.balls.get("zu"));
        picks.addAll(numbers(b.balls.get("d")));
        picks.addAll(numbers(b.balls.get("t")));
        if (picks.isEmpty()) return false;
        for (int i = 0; i < 3 && i < draw.size(); i++) {
            if (!picks.contains(Integer.parseInt(draw.get(i)))) return false;
        }
        return true;
    }

    private static List<Integer> numbers(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e instanceof JsonArray) {
            for (JsonElement x : (JsonArray) e) {
                try {
                    out.add(Integer.parseInt(x.getAsString().trim()));
                } catch (RuntimeException ignored) {
                    // a pick that is no number never matches
                }
            }
        }
        return out;
    }

    /** The money unit named by yjf: 元, 角, 分 or 厘. */
    static BigDecimal unit(String yjf) {
        if (yjf.contains("角")) return new BigDecimal("0.1");
        if (yjf.contains("分")) return new BigDecimal("0.01");
        if (yjf.contains("厘")) return new BigDecimal("0.001");
        return BigDecimal.ONE;
    }

    // ---- small helpers ----

    String billNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date(now())) + String.format("%05d", ++seq);
    }

    void addCard(Account a, String bankCode, String number, String address) {
        Card c = new Card(String.valueOf(++seq), bankCode, Api.BANKS.getOrDefault(bankCode, bankCode), number, address);
        c.isDefault = a.cards.isEmpty();
        a.cards.add(c);
    }

    static int band(double rebate) {
        for (int i = 0; i < BANDS.length; i++) {
            if (rebate >= BANDS[i][0] - 1e-6 && rebate <= BANDS[i][1] + 1e-6) return i;
        }
        return -1;
    }

    int usedQuota(Account a, int band) {
        int n = 0;
        for (Account c : children(a)) {
            if (band(c.rebate) == band) n++;
        }
        return n;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String money(BigDecimal m) {
        BigDecimal s = m.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
        return s.setScale(Math.max(2, s.scale()), RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
