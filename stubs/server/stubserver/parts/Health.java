// Stand-in for the health part's backend endpoints (placeholder hosts): health readings, diet, sport steps, bracelet and fetal reports, kept per account.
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
 * Readings are kept per account (the one the _token header names). A reading counts for the day, week (Monday to
 * Sunday), month or year its time falls in; the counts of the record lists are the readings outside
 * the normal ranges the app shows.
 */
public class Health implements Server.Part {
    static final float SP_MAX = 140, DP_MAX = 90, DP_MIN = 60, SP_MIN = 90, BO_MIN = 95, PR_MIN = 60, PR_MAX = 100;
    static final float FBG_MIN = 3.3f, FBG_MAX = 6.1f, PBS_MIN = 4.4f, PBS_MAX = 11f;
    static final float TC_MAX = 5.2f, TG_MAX = 1.7f, HDL_MIN = 1.0f, LDL_MAX = 3.4f, UA_MIN = 150, UA_MAX = 420;

    /** The normal ranges the home data hands the app (the ones the record counts use). */
    public static Map<String, Object> ranges() {
        return obj("spmin", (int) SP_MIN, "spmax", (int) SP_MAX, "dpmin", (int) DP_MIN, "dpmax", (int) DP_MAX,
                "prmin", (int) PR_MIN, "prmax", (int) PR_MAX, "bomin", (int) BO_MIN, "bomax", 100,
                "fbgmin", FBG_MIN, "fbgmax", FBG_MAX, "pbsmin", PBS_MIN, "pbsmax", PBS_MAX,
                "tiZhiItem", obj("tcMax", TC_MAX, "tgMax", TG_MAX, "hdlcMax", HDL_MIN, "ldlcMax", LDL_MAX, "uaMin", UA_MIN, "uaMax", UA_MAX));
    }

    /** One stored reading: its time (ms) and its values by name. */
    static final class Reading {
        final long time;
        final Map<String, String> values = new LinkedHashMap<>();

        Reading(long time) {
            this.time = time;
        }

        float floatValue(String key) {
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
        final List<Map<String, Object>> weights = new ArrayList<>();
        final List<Map<String, Object>> girths = new ArrayList<>();
        final List<Map<String, Object>> fetalReports = new ArrayList<>();
        int nextId = 1;

        List<Reading> of(String kind) {
            return readings.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    final Map<String, Account> accounts = new HashMap<>();

    private Server server;

    Account account(Server.Request r) {
        return account(r.header("_token"));
    }

    /** The state of the account a token names, kept across its sign-ins. */
    Account account(String token) {
        return accounts.computeIfAbsent(server.part(Usercenter.class).owner(token), t -> new Account());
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
        m.put("time", fmt(r.time, "yyyy-MM-dd HH:mm"));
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
        server = s;
        registerDiet(s);
        registerDevices(s);
        registerRecords(s);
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
                if (x.floatValue("sp") > SP_MAX || x.floatValue("dp") > DP_MAX) high++;
                if (x.floatValue("sp") < SP_MIN || x.floatValue("dp") < DP_MIN) low++;
                if (x.has("bo") && x.floatValue("bo") < BO_MIN) bo++;
                if (x.has("pr") && (x.floatValue("pr") < PR_MIN || x.floatValue("pr") > PR_MAX)) pr++;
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
                m.put(kind + "Result", sugarResult(x.floatValue("value"), "glu".equals(kind)));
            }
            return ok(m.isEmpty() ? null : m);
        });
        s.post(hd + "fetchbslistnew", r -> {
            int high = 0, low = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            String type = r.param("type", "");
            for (Reading x : within(account(r).of("bs"), window(r.param("datetime"), r.param("dateType", "week")))) {
                if (!type.isEmpty() && !type.equals(x.values.get("kind"))) continue;
                String result = sugarResult(x.floatValue("value"), "glu".equals(x.values.get("kind")));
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
                if (x.floatValue("tc") > TC_MAX) { tc++; bad = true; }
                if (x.floatValue("tg") > TG_MAX) { tg++; bad = true; }
                if (x.has("hdl") && x.floatValue("hdl") < HDL_MIN) { hdl++; bad = true; }
                if (x.floatValue("ldl") > LDL_MAX) { ldl++; bad = true; }
                Map<String, Object> m = shown(x);
                m.put("id", String.valueOf(x.time));
                m.put("hdlc", x.values.get("hdl"));
                m.put("ldlc", x.values.get("ldl"));
                m.put("result", bad ? "异常" : "正常");
                fats.add(m);
            }
            for (Reading x : within(account(r).of("ua"), w)) {
                boolean bad = x.floatValue("ua") < UA_MIN || x.floatValue("ua") > UA_MAX;
                if (bad) ua++;
                Map<String, Object> m = shown(x);
                m.put("id", String.valueOf(x.time));
                m.put("result", bad ? "异常" : "正常");
                uas.add(m);
            }
            return ok(obj("tccount", tc, "tgcount", tg, "hdlccount", hdl, "ldlccount", ldl, "uacount", ua, "tclt", fats, "ualt", uas));
        });
    }

    /** The food catalogue: category, id, name, kcal, protein, fat and carbohydrate per 100 g. */
    static final String[][] FOODS = {
            {"主食", "101", "米饭", "116", "2.6", "0.3", "25.9"},
            {"主食", "102", "馒头", "223", "7.0", "1.1", "47.0"},
            {"主食", "103", "燕麦片", "367", "15.0", "6.7", "66.9"},
            {"蔬菜", "201", "西兰花", "36", "4.1", "0.6", "4.3"},
            {"蔬菜", "202", "番茄", "20", "0.9", "0.2", "4.0"},
            {"蔬菜", "203", "黄瓜", "16", "0.8", "0.2", "2.9"},
            {"肉蛋奶", "301", "鸡蛋", "144", "13.3", "8.8", "2.8"},
            {"肉蛋奶", "302", "鸡胸肉", "133", "19.4", "5.0", "2.5"},
            {"肉蛋奶", "303", "牛奶", "54", "3.0", "3.2", "3.4"},
            {"水果", "401", "苹果", "53", "0.4", "0.2", "13.7"},
            {"水果", "402", "香蕉", "93", "1.4", "0.2", "22.0"},
    };
    static final String[] MEALS = {"breakfast", "lunch", "dinner", "snack"};

    static String[] food(String id) {
        for (String[] f : FOODS) if (f[1].equals(id)) return f;
        return null;
    }

    /** A food as the lists give it: weighed in grams (1 g a unit, all of it edible), kcal per 100 g; staples have a portion guide picture. */
    static Map<String, Object> foodItem(String[] f) {
        String guide = "主食".equals(f[0]) ? "upload/lhbz/" + f[1] + ".jpg" : "";
        return obj("id", f[1], "foodName", f[2], "foodEnergy", f[3], "energyQk", f[3], "everyHandred", "100", "unit", "g", "unitName", "克",
                "unitWeight", "1", "foodWeight", "100", "danbaizhi", f[4], "zhifang", f[5], "tshhw", f[6],
                "fullImageUrl", "", "imgUrl", "", "remark", f[0], "tuInfo", f[3] + "千卡/100克", "categoryName", f[0],
                "lhbz", guide, "fullLhbz", guide.isEmpty() ? "" : System.getProperty(Server.PROPERTY) + guide);
    }

    static double num(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String kcal(double v) {
        return String.valueOf(Math.round(v));
    }

    /** A meal's foods as the app shows them, energy from the catalogue and the weight eaten. */
    static List<Map<String, Object>> mealRows(com.google.gson.JsonArray foods) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (foods == null) return rows;
        for (JsonElement e : foods) {
            JsonObject o = e.getAsJsonObject();
            String[] f = food(o.has("foodid") ? o.get("foodid").getAsString() : "");
            if (f == null) continue;
            double weight = num(o.get("weight"));
            rows.add(obj("foodid", f[1], "foodname", f[2], "imgUrl", "", "picture", "", "weight", kcal(weight), "unit", "g",
                    "unitName", "克", "foodweight", kcal(weight), "foodweightShow", kcal(weight),
                    "energy", kcal(Double.parseDouble(f[3]) * weight / 100)));
        }
        return rows;
    }

    /** Energy, protein, fat and carbohydrate of a meal's foods (kcal and g). */
    static double[] totals(com.google.gson.JsonArray foods) {
        double[] t = new double[4];
        if (foods == null) return t;
        for (JsonElement e : foods) {
            JsonObject o = e.getAsJsonObject();
            String[] f = food(o.has("foodid") ? o.get("foodid").getAsString() : "");
            if (f == null) continue;
            double w = num(o.get("weight")) / 100;
            for (int i = 0; i < 4; i++) t[i] += Double.parseDouble(f[3 + i]) * w;
        }
        return t;
    }

    static com.google.gson.JsonArray meal(JsonObject day, String meal) {
        return day != null && day.has(meal) && day.get(meal).isJsonArray() ? day.getAsJsonArray(meal) : null;
    }

    /** The diet plan: 1800 kcal, or the habit's total once one is given; 30/40/25/5 % by meal. */
    static double[] plan(Account a) {
        double total = 1800;
        if (a.dietHabit != null) {
            JsonObject habit = com.google.gson.JsonParser.parseString(a.dietHabit).getAsJsonObject();
            double sum = 0;
            for (String m : MEALS) sum += totals(meal(habit, m))[0];
            if (sum > 0) total = sum;
        }
        return new double[]{total * 0.3, total * 0.4, total * 0.25, total * 0.05, total};
    }

    void registerDiet(Server s) {
        String qd = "cloudservice/qdSport/";
        s.post("cloudservice/food/fetchallfoods", r -> {
            Map<String, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
            for (String[] f : FOODS) byCategory.computeIfAbsent(f[0], k -> new ArrayList<>()).add(foodItem(f));
            List<Map<String, Object>> data = new ArrayList<>();
            int code = 1;
            for (Map.Entry<String, List<Map<String, Object>>> e : byCategory.entrySet())
                data.add(obj("categoryName", e.getKey(), "categoryCode", String.valueOf(code++), "foods", e.getValue()));
            return ok(data);
        });
        s.post("cloudservice/food/searchfoods", r -> {
            String name = r.param("foodName", "");
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] f : FOODS) if (!name.isEmpty() && f[2].contains(name)) data.add(foodItem(f));
            return ok(data);
        });
        s.post(qd + "uploadDietPrescription", r -> {
            JsonObject req = r.json().getAsJsonObject();
            String date = req.has("mdate") ? req.get("mdate").getAsString() : fmt(System.currentTimeMillis(), "yyyy-MM-dd");
            Account a = account(r);
            JsonObject day = a.dietByDate.containsKey(date) ? com.google.gson.JsonParser.parseString(a.dietByDate.get(date)).getAsJsonObject() : new JsonObject();
            for (String m : MEALS) if (meal(req, m) != null) day.add(m, meal(req, m));
            a.dietByDate.put(date, day.toString());
            return ok(null);
        });
        s.get(qd + "fetchDietData", r -> {
            Account a = account(r);
            String date = r.param("mdate", fmt(System.currentTimeMillis(), "yyyy-MM-dd"));
            JsonObject day = a.dietByDate.containsKey(date) ? com.google.gson.JsonParser.parseString(a.dietByDate.get(date)).getAsJsonObject() : new JsonObject();
            double[] p = plan(a);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String m : MEALS) {
                data.put(m, mealRows(meal(day, m)));
                data.put(m + "Total", kcal(totals(meal(day, m))[0]));
            }
            data.put("mealsintake", obj("breakfast", kcal(p[0]), "lunch", kcal(p[1]), "dinner", kcal(p[2]), "snack", kcal(p[3]), "total", kcal(p[4])));
            return ok(data);
        });
        s.get(qd + "fetchDietProscription", r -> {
            double[] p = plan(account(r));
            return ok(obj("breakfast", kcal(p[0]), "lunch", kcal(p[1]), "dinner", kcal(p[2]), "other", kcal(p[3]), "total", kcal(p[4]),
                    "prate", "15", "frate", "25", "crate", "60"));
        });
        s.post(qd + "uploaddiethabit", r -> {
            account(r).dietHabit = r.body;
            return ok(null);
        });
        s.post(qd + "emptyRecipes", r -> {
            account(r).dietHabit = null;
            return ok(null);
        });
        s.post(qd + "fetchdiethabitrecipse", r -> {
            Account a = account(r);
            JsonObject habit = a.dietHabit == null ? new JsonObject() : com.google.gson.JsonParser.parseString(a.dietHabit).getAsJsonObject();
            double[] p = plan(a);
            Map<String, Object> data = new LinkedHashMap<>();
            double eaten = 0;
            for (String m : MEALS) {
                data.put(m, mealRows(meal(habit, m)));
                eaten += totals(meal(habit, m))[0];
            }
            Map<String, Object> intake = obj("breakfast", kcal(p[0]), "lunch", kcal(p[1]), "dinner", kcal(p[2]), "snack", kcal(p[3]), "total", kcal(p[4]));
            data.put("planintake", intake);
            data.put("mealsintake", intake);
            data.put("intake", kcal(eaten));
            data.put("balance", (int) Math.round(p[4] - eaten));
            data.put("begindate", fmt(System.currentTimeMillis(), "yyyy-MM-dd"));
            data.put("lampText", "");
            return ok(data);
        });
        s.post(qd + "fetchdiethabitandproc", r -> {
            Account a = account(r);
            String date = r.param("mdate", fmt(System.currentTimeMillis(), "yyyy-MM-dd"));
            JsonObject day = a.dietByDate.containsKey(date) ? com.google.gson.JsonParser.parseString(a.dietByDate.get(date)).getAsJsonObject() : new JsonObject();
            JsonObject habit = a.dietHabit == null ? new JsonObject() : com.google.gson.JsonParser.parseString(a.dietHabit).getAsJsonObject();
            double[] p = plan(a);
            Map<String, Object> data = new LinkedHashMap<>();
            double[] eaten = new double[4], habitSum = new double[4];
            for (int i = 0; i < MEALS.length; i++) {
                double[] t = totals(meal(day, MEALS[i])), h = totals(meal(habit, MEALS[i]));
                data.put(MEALS[i], (int) Math.round(p[i]));
                data.put("ci_" + MEALS[i], (int) Math.round(t[0]));
                data.put("habit" + MEALS[i], (int) Math.round(h[0]));
                for (int k = 0; k < 4; k++) { eaten[k] += t[k]; habitSum[k] += h[k]; }
            }
            data.put("totalCal", (int) Math.round(p[4]));
            data.put("ci_protein", (int) Math.round(eaten[1]));
            data.put("ci_fat", (int) Math.round(eaten[2]));
            data.put("ci_cho", (int) Math.round(eaten[3]));
            double energy = eaten[1] * 4 + eaten[2] * 9 + eaten[3] * 4;
            data.put("ci_proteinPercent", energy == 0 ? 0 : (int) Math.round(eaten[1] * 4 * 100 / energy));
            data.put("ci_fatPercent", energy == 0 ? 0 : (int) Math.round(eaten[2] * 9 * 100 / energy));
            data.put("ci_choPercent", energy == 0 ? 0 : (int) Math.round(eaten[3] * 4 * 100 / energy));
            data.put("proteinPercent", 15);
            data.put("fatPercent", 25);
            data.put("choPercent", 60);
            data.put("habitprotein", (int) Math.round(habitSum[1]));
            data.put("habitfat", (int) Math.round(habitSum[2]));
            data.put("habitcho", (int) Math.round(habitSum[3]));
            return ok(data);
        });
    }

    /** Whether the account (token) has a diet habit on file; the home data reports it as hashabit. */
    public boolean hasDietHabit(String token) {
        return account(token).dietHabit != null;
    }

    void registerDevices(Server s) {
        s.post("cloudservice/jjsport/uploadsportdata", r -> {
            Map<String, String> v = values(r, "mdate", "sportstr");
            if (!v.containsKey("mdate")) return fail("缺少日期");
            account(r).stepsByDate.put(v.get("mdate"), v.getOrDefault("sportstr", ""));
            return ok(null);
        });
        s.post("cloudservice/group/fetchsuborganiztions", r -> ok(new ArrayList<>()));
        s.post("cloudservice/haier/bindbracelet", r -> {
            Map<String, String> v = values(r, "braceletNo");
            if (v.get("braceletNo") == null || v.get("braceletNo").isEmpty()) return fail("手环编号为空");
            account(r).braceletNo = v.get("braceletNo");
            return ok(null);
        });
        s.post("cloudservice/haier/fetchbracelet", r -> ok(account(r).braceletNo == null ? null : obj("braceletNo", account(r).braceletNo)));
        s.post("cloudservice/haier/bind4g", r -> {
            account(r).haier4g = r.param("braceletNo");
            return ok(null);
        });
        s.post("cloudservice/haier/fetch4g", r -> ok(account(r).haier4g == null ? null : obj("braceletNo", account(r).haier4g)));
        s.post("cloudbaby/baby/bind4g", r -> {
            account(r).baby4g = r.param("braceletNo");
            return ok(null);
        });
        s.post("cloudbaby/baby/fetch4g", r -> ok(account(r).baby4g == null ? null : obj("braceletNo", account(r).baby4g)));
        s.post("cloudservice/animalheat/addAnimalheat", r -> {
            Map<String, String> v = values(r, "animalheat", "mdate");
            if (!v.containsKey("animalheat")) return fail("请先测量体温");
            account(r).temperatures.add(obj("animalheat", v.get("animalheat"), "mdate", v.get("mdate")));
            return ok(null);
        });
    }

    /** The temperatures saved for the account, oldest first (animalheat, mdate). */
    public List<Map<String, Object>> temperatures(String token) {
        return account(token).temperatures;
    }

    /** Removes the rows whose id is among the comma-separated ids; false when none matched. */
    static boolean removeIds(List<Map<String, Object>> rows, String ids) {
        java.util.Set<String> wanted = new java.util.HashSet<>(java.util.Arrays.asList((ids == null ? "" : ids).split(",")));
        return rows.removeIf(row -> wanted.contains(String.valueOf(row.get("id"))));
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
        return list;
    }

    void registerRecords(Server s) {
        String wl = "cloudservice/weightList/";
        s.post(wl + "insertWeightInfo", r -> {
            Map<String, String> v = values(r, "weight", "currentDate");
            if (!v.containsKey("weight")) return fail("请输入体重");
            Account a = account(r);
            long time = time(v.get("currentDate"));
            a.weights.add(obj("id", String.valueOf(a.nextId++), "weight", v.get("weight"), "addTime", fmt(time, "yyyy-MM-dd HH:mm"), "time", time));
            return ok(null);
        });
        s.post(wl + "queryHistoryWeightInfo", r -> ok(newestFirst(account(r).weights)));
        s.post(wl + "delWeightInfo", r -> removeIds(account(r).weights, r.param("weightIds")) ? ok(null) : fail("记录不存在"));
        s.post(wl + "insertBodyCircumferenceInfo", r -> {
            Map<String, String> v = values(r, "bust", "waistline", "hipline", "upHipline", "thighs", "smallThighs", "currentDate");
            if (!v.containsKey("waistline") || !v.containsKey("hipline")) return fail("请输入腰围和臀围");
            Account a = account(r);
            long time = time(v.remove("currentDate"));
            Map<String, Object> row = new LinkedHashMap<>(v);
            row.put("id", String.valueOf(a.nextId++));
            row.put("addTime", fmt(time, "yyyy-MM-dd HH:mm"));
            row.put("time", time);
            a.girths.add(row);
            return ok(null);
        });
        s.post(wl + "queryHistoryBodyInfo", r -> ok(newestFirst(account(r).girths)));
        s.post(wl + "delBodyCircumferenceInfo", r -> removeIds(account(r).girths, r.param("bodyId")) ? ok(null) : fail("记录不存在"));
        String ecg = "cloudservice/ecg/";
        s.post(ecg + "uploadtaixinreport", r -> {
            Account a = account(r);
            Map<String, String> v = values(r, "fName", "reportPath", "audioPath", "score");
            Map<String, Object> row = new LinkedHashMap<>(v);
            row.put("id", (long) a.nextId++);
            row.put("createTime", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            row.put("scoreSuccess", v.containsKey("score"));
            row.put("time", System.currentTimeMillis());
            a.fetalReports.add(row);
            return ok(null);
        });
        s.post(ecg + "fetchtaixinreports", r -> ok(newestFirst(account(r).fetalReports)));
        s.post(ecg + "removetaixinreport", r -> {
            JsonElement ids = r.json().getAsJsonObject().get("reportIds");
            StringBuilder joined = new StringBuilder();
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) joined.append(id.getAsString()).append(',');
            return removeIds(account(r).fetalReports, joined.toString()) ? ok(null) : fail("记录不存在");
        });
    }
}
