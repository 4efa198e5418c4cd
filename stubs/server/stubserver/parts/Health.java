// Stand-in for the health part's backend endpoints (placeholder hosts): health readings, diet, sport steps, bracelet and fetal reports, kept per account token.
package stubserver.parts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Server;

import static stubserver.Server.obj;

/**
 * Readings are kept per account (the _token header). A reading counts for the day, week (Monday to
 * Sunday), month or year its time falls in; the counts of the record lists are the readings outside
 * the normal ranges the app shows.
 */
public class Health implements Server.Part {
    static final float SP_MAX = 140, DP_MAX = 90, DP_MIN = 60, SP_MIN = 90, BO_MIN = 95, PR_MIN = 60, PR_MAX = 100;
    static final float FBG_MIN = 3.3f, FBG_MAX = 6.1f, PBS_MIN = 4.4f, PBS_MAX = 11f;
    static final float TC_MAX = 5.2f, TG_MAX = 1.7f, HDL_MIN = 1.0f, LDL_MAX = 3.4f, UA_MIN = 150, UA_MAX = 420;

    /** One stored reading: its time (ms) and its values by name. */
    static final class Reading {
        final long time;
        final Map<String, String> values = new LinkedHashMap<>();

        Reading(long time) {
            this.time = time;
        }

        float f(String key) {
            try {
                return Float.parseFloat(values.get(key));
            } catch (RuntimeException e) {
                return 0f;
            }
        }

        boolean has(String key) {
            String v = values.get(key);
            return v != null && !v.isEmpty();
        }
    }

    /** Per account: readings by kind ("bp", "bs", "fat", "ua"), diet state, steps, bracelet. */
    static final class Account {
        final Map<String, List<Reading>> readings = new HashMap<>();
        final Map<String, String> dietByDate = new HashMap<>();
        String dietPlan;
        String dietHabit;
        final Map<String, String> stepsByDate = new HashMap<>();
        String braceletNo;
        String haier4g;
        String baby4g;
        final List<Map<String, Object>> temperatures = new ArrayList<>();

        List<Reading> of(String kind) {
            return readings.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();

    Account account(Server.Request r) {
        String token = r.header("_token");
        return accounts.computeIfAbsent(token == null ? "" : token, t -> new Account());
    }

    static Map<String, Object> ok(Object data) {
        return obj("status", "200", "message", "成功", "data", data);
    }

    static Map<String, Object> fail(String message) {
        return obj("status", "400", "message", message, "data", null);
    }

    /** The request's values: the JSON body's fields, else the query and form parameters. */
    static Map<String, String> values(Server.Request r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        JsonElement body = r.body.isEmpty() ? null : r.json();
        for (String k : keys) {
            String v = null;
            if (body != null && body.isJsonObject()) {
                JsonElement e = ((JsonObject) body).get(k);
                if (e != null && !e.isJsonNull()) v = e.getAsString();
            }
            if (v == null) v = r.param(k);
            if (v != null) m.put(k, v);
        }
        return m;
    }

    static long time(String millis) {
        try {
            return Long.parseLong(millis.trim());
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    /** [start, end) of the day, week (Monday first), month or year holding the date (yyyy-MM-dd). */
    static long[] window(String date, String type) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            c.setTimeInMillis(System.currentTimeMillis());
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int field = Calendar.DAY_OF_MONTH;
        if ("week".equals(type)) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(Calendar.DAY_OF_MONTH, -back);
            field = Calendar.WEEK_OF_YEAR;
        } else if ("month".equals(type)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            field = Calendar.MONTH;
        } else if ("year".equals(type)) {
            c.set(Calendar.DAY_OF_YEAR, 1);
            field = Calendar.YEAR;
        }
        long start = c.getTimeInMillis();
        c.add(field, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    static List<Reading> within(List<Reading> all, long[] w) {
        List<Reading> list = new ArrayList<>();
        for (Reading r : all) if (r.time >= w[0] && r.time < w[1]) list.add(r);
        list.sort(Comparator.comparingLong((Reading r) -> r.time));
        return list;
    }

    static String fmt(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(time);
    }

    static Map<String, Object> shown(Reading r) {
        Map<String, Object> m = new LinkedHashMap<>(r.values);
        m.put("time", String.valueOf(r.time));
        m.put("dateShow", fmt(r.time, "MM-dd"));
        m.put("timeShow", fmt(r.time, "yyyy-MM-dd HH:mm"));
        return m;
    }

    /** The page (1-based) of the newest-first rows. */
    static <T> List<T> page(List<T> oldestFirst, Server.Request r) {
        List<T> rows = new ArrayList<>(oldestFirst);
        Collections.reverse(rows);
        int no = (int) Math.max(1, r.longParam("pageNo", 1)), size = (int) Math.max(1, r.longParam("pageSize", 20));
        int from = Math.min(rows.size(), (no - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static String sugarResult(float v, boolean fasting) {
        float min = fasting ? FBG_MIN : PBS_MIN, max = fasting ? FBG_MAX : PBS_MAX;
        return v < min ? "偏低" : v > max ? "偏高" : "正常";
    }

    @Override
    public void register(Server s) {
        String hd = "cloudservice/healthdata/";
        s.post(hd + "uploadbloodpress", r -> {
            Map<String, String> v = values(r, "sp", "dp", "pr", "bo", "datetime");
            if (!v.containsKey("sp") || !v.containsKey("dp")) return fail("请输入血压");
            Reading reading = new Reading(time(v.remove("datetime")));
            reading.values.putAll(v);
            account(r).of("bp").add(reading);
            return ok(null);
        });
        s.post(hd + "fetchbp", r -> {
            List<Reading> day = within(account(r).of("bp"), window(r.param("datetime", fmt(System.currentTimeMillis(), "yyyy-MM-dd")), "day"));
            if (day.isEmpty()) return ok(null);
            Reading last = day.get(day.size() - 1);
            Map<String, Object> m = new LinkedHashMap<>(last.values);
            m.put("datetime", String.valueOf(last.time));
            return ok(m);
        });
        s.post(hd + "fetchbplistnew", r -> {
            List<Reading> list = within(account(r).of("bp"), window(r.param("datetime"), r.param("dateType", "week")));
            int high = 0, low = 0, bo = 0, pr = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Reading x : list) {
                if (x.f("sp") > SP_MAX || x.f("dp") > DP_MAX) high++;
                if (x.f("sp") < SP_MIN || x.f("dp") < DP_MIN) low++;
                if (x.has("bo") && x.f("bo") < BO_MIN) bo++;
                if (x.has("pr") && (x.f("pr") < PR_MIN || x.f("pr") > PR_MAX)) pr++;
                Map<String, Object> m = shown(x);
                m.put("upper", x.values.get("sp"));
                m.put("floor", x.values.get("dp"));
                rows.add(m);
            }
            return ok(obj("bphigh", high, "bplow", low, "bobad", bo, "prbad", pr, "records", page(rows, r), "recordsAll", rows));
        });
        s.post(hd + "uploadbloodsugarnew", r -> {
            Map<String, String> v = values(r, "glu", "gluTime", "gluResult", "pbg", "pbgTime", "pbgResult");
            if (v.get("glu") != null && !v.get("glu").isEmpty()) {
                Reading x = new Reading(time(v.get("gluTime")));
                x.values.put("kind", "glu");
                x.values.put("value", v.get("glu"));
                account(r).of("bs").add(x);
            }
            if (v.get("pbg") != null && !v.get("pbg").isEmpty()) {
                Reading x = new Reading(time(v.get("pbgTime")));
                x.values.put("kind", "pbg");
                x.values.put("value", v.get("pbg"));
                account(r).of("bs").add(x);
            }
            return ok(null);
        });
        s.post(hd + "fetchbs", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Reading x : within(account(r).of("bs"), window(r.param("datetime"), "day"))) {
                String kind = x.values.get("kind");
                m.put(kind, x.values.get("value"));
                m.put(kind + "Result", sugarResult(x.f("value"), "glu".equals(kind)));
            }
            return ok(m.isEmpty() ? null : m);
        });
        s.post(hd + "fetchbslistnew", r -> {
            int high = 0, low = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Reading x : within(account(r).of("bs"), window(r.param("datetime"), r.param("dateType", "week")))) {
                String result = sugarResult(x.f("value"), "glu".equals(x.values.get("kind")));
                if ("偏高".equals(result)) high++;
                if ("偏低".equals(result)) low++;
                Map<String, Object> m = shown(x);
                m.put("glu", x.values.get("value"));
                m.put("result", result);
                rows.add(m);
            }
            return ok(obj("sugarhigh", high, "sugarlow", low, "records", page(rows, r), "recordsAll", rows));
        });
        s.post(hd + "uploadbloodfat", r -> {
            Map<String, String> v = values(r, "chol", "trig", "hdl", "ldl", "measureTime");
            Reading x = new Reading(time(v.get("measureTime")));
            x.values.put("tc", v.get("chol"));
            x.values.put("tg", v.get("trig"));
            x.values.put("hdl", v.get("hdl"));
            x.values.put("ldl", v.get("ldl"));
            account(r).of("fat").add(x);
            return ok(null);
        });
        s.post(hd + "uploaduricacid", r -> {
            Map<String, String> v = values(r, "ua", "measureTime");
            if (!v.containsKey("ua")) return fail("请输入尿酸");
            Reading x = new Reading(time(v.get("measureTime")));
            x.values.put("ua", v.get("ua"));
            account(r).of("ua").add(x);
            return ok(null);
        });
        s.post(hd + "fetchtodaybloodfat", r -> {
            String today = fmt(System.currentTimeMillis(), "yyyy-MM-dd");
            Map<String, Object> m = new LinkedHashMap<>();
            for (Reading x : within(account(r).of("fat"), window(today, "day"))) m.putAll(x.values);
            for (Reading x : within(account(r).of("ua"), window(today, "day"))) m.putAll(x.values);
            return ok(m.isEmpty() ? null : m);
        });
        s.post(hd + "fetchexceptions", r -> {
            long[] w = window(r.param("datetime"), r.param("dateType", "week"));
            int tc = 0, tg = 0, hdl = 0, ldl = 0, ua = 0;
            List<Map<String, Object>> fats = new ArrayList<>(), uas = new ArrayList<>();
            for (Reading x : within(account(r).of("fat"), w)) {
                boolean bad = false;
                if (x.f("tc") > TC_MAX) { tc++; bad = true; }
                if (x.f("tg") > TG_MAX) { tg++; bad = true; }
                if (x.has("hdl") && x.f("hdl") < HDL_MIN) { hdl++; bad = true; }
                if (x.f("ldl") > LDL_MAX) { ldl++; bad = true; }
                Map<String, Object> m = shown(x);
                m.put("id", String.valueOf(x.time));
                m.put("hdlc", x.values.get("hdl"));
                m.put("ldlc", x.values.get("ldl"));
                m.put("result", bad ? "异常" : "正常");
                fats.add(m);
            }
            for (Reading x : within(account(r).of("ua"), w)) {
                boolean bad = x.f("ua") < UA_MIN || x.f("ua") > UA_MAX;
                if (bad) ua++;
                Map<String, Object> m = shown(x);
                m.put("id", String.valueOf(x.time));
                m.put("result", bad ? "异常" : "正常");
                uas.add(m);
            }
            return ok(obj("tccount", tc, "tgcount", tg, "hdlccount", hdl, "ldlccount", ldl, "uacount", ua, "tclt", fats, "ualt", uas));
        });
    }
}
