// Stand-in for the app's server, which can't be had: used by the tests and the start command, never part of the app.
// The lotteries the app knows (controller/AppConfig), their periods on the local clock and a draw for each period.
package standin.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Lotteries {

    public static final class Lottery {
        public final String code, name, kind;
        public final int seconds;

        Lottery(String code, String name, String kind, int seconds) {
            this.code = code;
            this.name = name;
            this.kind = kind;
            this.seconds = seconds;
        }
    }

    /** One period: its number, the millis it opened and closed. */
    public static final class Period {
        public final String expect;
        public final long start, end;

        Period(String expect, long start, long end) {
            this.expect = expect;
            this.start = start;
            this.end = end;
        }
    }

    public static final Map<String, Lottery> ALL = new LinkedHashMap<>();

    static {
        add("hgxyssc", "韩国1.5分彩", "ssc", 90);
        add("cqssc", "重庆时时彩", "ssc", 600);
        add("tjssc", "天津时时彩", "ssc", 600);
        add("jxssc", "江西时时彩", "ssc", 600);
        add("xjssc", "新疆时时彩", "ssc", 600);
        add("sd11x5", "山东11选5", "11x5", 600);
        add("gd11x5", "广东11选5", "11x5", 600);
        add("ah11x5", "安徽11选5", "11x5", 600);
        add("jx11x5", "江西11选5", "11x5", 600);
        add("sh11x5", "上海11选5", "11x5", 600);
        add("cqkl10f", "重庆快乐10分", "kl10f", 600);
        add("gdkl10f", "广东快乐10分", "kl10f", 600);
        add("jsk3", "江苏快3", "k3", 600);
        add("ahk3", "安徽快3", "k3", 600);
        add("jlk3", "吉林快3", "k3", 600);
        add("hbk3", "湖北快3", "k3", 600);
        add("fc3d", "福彩3D", "3d", 86400);
        add("pl3", "排列3", "3d", 86400);
    }

    private static void add(String code, String name, String kind, int seconds) {
        ALL.put(code, new Lottery(code, name, kind, seconds));
    }

    private Lotteries() {
    }

    /** The period open at the given time. Periods run from local midnight; daily ones are numbered year + day of year. */
    public static Period periodAt(Lottery l, long millis) {
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime t = Instant.ofEpochMilli(millis).atZone(zone);
        LocalDate day = t.toLocalDate();
        long midnight = day.atStartOfDay(zone).toInstant().toEpochMilli();
        int index = (int) ((millis - midnight) / 1000 / l.seconds);
        long start = midnight + index * l.seconds * 1000L;
        long end = Math.min(start + l.seconds * 1000L, day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli());
        int perDay = 86400 / l.seconds;
        String expect = perDay == 1
                ? String.format("%d%03d", day.getYear(), day.getDayOfYear())
                : String.format(perDay > 999 ? "%s%04d" : "%s%03d", day.toString().replace("-", ""), index + 1);
        return new Period(expect, start, end);
    }

    /** The last n closed periods, newest first. */
    public static List<Period> pastPeriods(Lottery l, long now, int n) {
        List<Period> out = new ArrayList<>();
        long t = periodAt(l, now).start - 1;
        for (int i = 0; i < n; i++) {
            Period p = periodAt(l, t);
            out.add(p);
            t = p.start - 1;
        }
        return out;
    }

    /** The balls drawn for a period, the same every time for the same lottery and period. */
    public static List<String> draw(Lottery l, String expect) {
        Random r = new Random((l.code + ":" + expect).hashCode());
        List<String> balls = new ArrayList<>();
        switch (l.kind) {
            case "11x5":
                return pick(r, 11, 5);
            case "kl10f":
                return pick(r, 20, 8);
            case "k3":
                for (int i = 0; i < 3; i++) balls.add(String.valueOf(1 + r.nextInt(6)));
                return balls;
            default:
                int n = l.kind.equals("3d") ? 3 : 5;
                for (int i = 0; i < n; i++) balls.add(String.valueOf(r.nextInt(10)));
                return balls;
        }
    }

    private static List<String> pick(Random r, int max, int n) {
        List<String> all = new ArrayList<>();
        for (int i = 1; i <= max; i++) all.add(String.format("%02d", i));
        Collections.shuffle(all, r);
        return new ArrayList<>(all.subList(0, n));
    }
}
