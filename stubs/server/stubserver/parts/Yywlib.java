// Replacement server, yywlib part: the yyw services (cloudbaby/...) with their state; sign-in is the base part's.
package stubserver.parts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Server;

import static stubserver.Server.obj;

/**
 * Users are the ones the base part signs in (cloudbaby/access/loginbymobile), known by the {@code _token} header. Each
 * user has a bank card, a balance built from settled trades less withdrawals, a baby with growth records and a list of
 * carers. {@link #settle} adds a settled trade (what the shop's order settlement does).
 */
public class Yywlib implements Server.Part {

    /** Growth standard (months, median length cm boys, girls, median weight kg boys, girls). */
    private static final double[][] STANDARD = {
            {0, 49.9, 49.1, 3.3, 3.2}, {1, 54.7, 53.7, 4.5, 4.2}, {2, 58.4, 57.1, 5.6, 5.1}, {3, 61.4, 59.8, 6.4, 5.8},
            {4, 63.9, 62.1, 7.0, 6.4}, {5, 65.9, 64.0, 7.5, 6.9}, {6, 67.6, 65.7, 7.9, 7.3}, {9, 72.0, 70.1, 8.9, 8.2},
            {12, 75.7, 74.0, 9.6, 8.9}, {18, 82.3, 80.7, 10.9, 10.2}, {24, 87.1, 85.7, 12.2, 11.5}, {36, 96.1, 95.1, 14.3, 13.9}};
    /** z-scores of the 3rd, 25th, 50th, 75th and 97th percentiles. */
    private static final double[] Z = {-1.881, -0.674, 0, 0.674, 1.881};


    /** The knowledge base: id, type, tag (keyword), title, content, date. */
    private static final String[][] ARTICLES = {
            {"1", "baby_emergency", "发烧", "宝宝发烧怎么办", "体温超过38.5℃时可在医生指导下用退烧药，多喝水，及时就医。", "2026-11-02"},
            {"2", "baby_emergency", "呛奶", "宝宝呛奶的急救方法", "立即让宝宝侧卧或趴在大人腿上，轻拍背部帮助排出奶液。", "2026-11-05"},
            {"3", "baby_keep_watch", "睡眠", "婴儿的睡眠规律", "新生儿每天睡16到20小时，逐渐形成昼夜节律。", "2026-10-12"},
            {"4", "baby_keep_watch", "辅食", "什么时候添加辅食", "一般在6月龄左右开始添加辅食，从强化铁的米粉开始。", "2026-10-20"},
            {"5", "online_learning", "抚触", "婴儿抚触课程", "抚触可以促进宝宝的血液循环和情绪稳定。", "2026-09-15"},
            {"6", "online_learning", "洗澡", "新生儿洗澡教学", "水温保持在38到40℃，动作轻柔，注意保暖。", "2026-09-28"},
            {"7", "baby_active", "亲子", "亲子运动会", "邀请宝宝和家长一起参加亲子运动会。", "2026-08-01"},
            {"8", "baby_active", "讲座", "科学育儿讲座", "儿科专家讲解婴幼儿常见病的预防。", "2027-01-15"}};
    /** Insurance products: id, name, description, url, customer service names and phones. */
    private static final String[][] INSURANCES = {
            {"4", "少儿住院医疗险", "0至17岁少儿住院医疗保障", "https://insurance.example/child-medical"},
            {"5", "少儿意外险", "日常意外伤害保障", "https://insurance.example/child-accident"},
            {"6", "少儿重疾险", "恶性肿瘤等重大疾病保障", "https://insurance.example/child-critical"},
            {"7", "家庭财产险", "火灾、盗抢等家庭财产损失保障", "https://insurance.example/home-property"}};

    /** The care guides (看护指导人) a family binds to by their code: code, name, organisation, introduction. */
    private static final String[][] GUIDES = {
            {"GD1001", "李老师", "阳光托育中心", "从事婴幼儿照护指导十年，擅长早期发展与喂养指导。"},
            {"GD1002", "陈老师", "社区妇幼保健站", "儿童保健护士，负责辖区婴幼儿入户指导。"}};

    /** Guidance matters: category, sub-category, matter type code and title. */
    private static final String[][] MATTER_TYPES = {
            {"喂养指导", "婴儿喂养", "FEED_MILK", "母乳与配方奶"}, {"喂养指导", "婴儿喂养", "FEED_SOLID", "辅食添加"},
            {"护理指导", "日常护理", "CARE_DAILY", "日常照护"}};
    /** The matters of each type: type code, id, title, meaning, type (1 must do, 3 optional). */
    private static final String[][] TASKS = {
            {"FEED_MILK", "T1", "观察宝宝吃奶情况", "了解喂养次数和奶量", "1"},
            {"FEED_MILK", "T2", "指导正确拍嗝", "减少吐奶和胀气", "3"},
            {"FEED_SOLID", "T3", "讲解辅食添加顺序", "由少到多，由稀到稠", "1"},
            {"CARE_DAILY", "T4", "检查脐部护理", "保持脐部清洁干燥", "1"}};

    public static class User {
        public String mobile, name, token, sex, birth, height, weight;
        /** Bank card: null until bound. */
        public Map<String, Object> card;
        public String testAmount;
        public boolean pinless;
        public int checks;
        public BigDecimal frozen = BigDecimal.ZERO;
        public final List<Map<String, Object>> trades = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        public Map<String, Object> baby;
        public final List<Map<String, Object>> growth = new ArrayList<>();
        public final List<Map<String, Object>> carers = new ArrayList<>();
        /** The code of the care guide the family is bound to, or null. */
        public String guideCode;
        /** The code of the care guide this user is, or null: the yyw home then offers the income records and home visits. */
        public String leads;
        /** A guide's home visits: visitId, date, userId (the family's mobile), done. */
        public final List<Map<String, Object>> visits = new ArrayList<>();
    }

    /** Each user's state by mobile number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    private Server server;
    private int seq = 1;

    private static Map<String, Object> ok(Object data) {
        return obj("status", 200, "success", true, "message", "", "errorCode", "", "goLogin", false, "data", data);
    }

    private static Map<String, Object> fail(String message, String code) {
        return obj("status", 400, "success", false, "message", message, "errorCode", code, "goLogin", false, "data", null);
    }

    private static final Map<String, Object> GO_LOGIN = obj("status", 401, "success", false, "message", "请重新登录",
            "errorCode", "NOT_LOGIN", "goLogin", true, "data", null);

    /** This part's state for the user that the base part signed in with the request's token, or null. */
    private User user(Server.Request r) {
        Usercenter.Account signedIn = server.part(Usercenter.class).tokens.get(r.header("_token"));
        if (signedIn == null) return null;
        return state(signedIn.mobile);
    }

    /** That user's state, created empty at first use. */
    public User state(String mobile) {
        return users.computeIfAbsent(mobile, m -> {
            User u = new User();
            u.mobile = m;
            return u;
        });
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String id() {
        return String.valueOf(seq++);
    }

    /** The balance: settled trades less every withdrawal. */
    public static BigDecimal available(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> t : u.trades) sum = sum.add(new BigDecimal((String) t.get("amount")));
        for (Map<String, Object> w : u.withdrawals) sum = sum.subtract(new BigDecimal((String) w.get("amount")));
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /** Adds a settled trade of that amount to the user's income. */
    public void settle(String mobile, String amount, String detail) {
        String id = id();
        state(mobile).trades.add(obj("id", id, "type", "order", "order_number", "YY" + (10000 + Integer.parseInt(id)),
                "guardian_name", "", "amount", amount, "order_detail", detail, "showTime", now(),
                "status", "settle", "userStatus", "1", "nickStatus", "已结算", "order_amount", amount,
                "guardian_amount", amount, "total", amount));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    interface UserHandler {
        Object handle(Server.Request r, User u) throws Exception;
    }

    private void auth(Server s, String method, String path, UserHandler h) {
        s.on(method, path, r -> {
            User u = user(r);
            return u == null ? GO_LOGIN : h.handle(r, u);
        });
    }

    private static JsonObject body(Server.Request r) {
        JsonElement e = r.json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    @Override
    public void register(Server s) {
        server = s;
        // knowledge, forum and home content
        s.post("cloudbaby/commonknowledge/fetchkeywords", r -> {
            List<String> tags = new ArrayList<>();
            for (String[] a : ARTICLES) if (!tags.contains(a[2])) tags.add(a[2]);
            return ok(tags);
        });
        s.post("cloudbaby/commonknowledge/fetchknowledgebykeyword", r -> {
            String k = r.param("keyword", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] a : ARTICLES)
                if (!k.isEmpty() && (a[2].contains(k) || a[3].contains(k) || a[4].contains(k)))
                    out.add(obj("id", a[0], "title", a[3], "content", a[4], "isLeaf", "1"));
            return ok(out);
        });
        s.get("cloudbaby/commonknowledge/fetchconsults", r -> {
            String type = r.param("type", "");
            List<Map<String, Object>> all = new ArrayList<>();
            for (String[] a : ARTICLES) if (type.isEmpty() || a[1].equals(type)) all.add(article(a));
            int no = (int) r.longParam("pageNo", 1), size = (int) r.longParam("pageSize", 10);
            return ok(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        });
        s.get("cloudbaby/commonknowledge/fetchconsultdetail", r -> {
            for (String[] a : ARTICLES) if (a[0].equals(r.param("id"))) return ok(article(a));
            return fail("内容不存在", "NOT_FOUND");
        });
        auth(s, "GET", "cloudbaby/baby/homeinfo", (r, u) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> old = new ArrayList<>(), coming = new ArrayList<>(), learning = new ArrayList<>(), banners = new ArrayList<>();
            for (String[] a : ARTICLES) {
                if (a[1].equals("baby_active")) {
                    (a[5].compareTo(today) < 0 ? old : coming).add(article(a));
                    banners.add(obj("pic", "", "url", "https://activity.example/" + a[0], "title", a[3], "content", a[4], "imgId", 0));
                }
                if (a[1].equals("online_learning")) learning.add(article(a));
            }
            return ok(obj("chief", chief(u), "isGaindain", u.leads != null, "hasComplete", u.baby != null,
                    "scaleUrl", server.url() + "scale?token=", "groupId", group(u.mobile), "banners", banners, "oldActivityList", old, "newActivityList", coming, "onlineLearning", learning));
        });

        // the developmental assessment page of the user whose token the link carries
        s.get("scale", r -> {
            Usercenter.Account a = server.part(Usercenter.class).tokens.get(r.param("token", ""));
            if (a == null) return GO_LOGIN;
            Map<String, Object> baby = state(a.mobile).baby;
            return new Server.Reply(200, "text/html; charset=utf-8", ("<html><body><h1>发育测评</h1><p>"
                    + (baby == null ? "请先建立宝宝档案" : baby.get("name")) + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // insurance
        s.post("cloudbaby/babyinsurance/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] i : INSURANCES) out.add(insurance(i));
            return ok(out);
        });
        s.post("cloudbaby/babyinsurance/fecthBabyInsurance", r -> {
            for (String[] i : INSURANCES) if (i[0].equals(r.param("id"))) return ok(insurance(i));
            return fail("产品不存在", "NOT_FOUND");
        });

        // a product's poster: 750 wide, twice as tall, in a colour of its own
        s.get("babyinsurance/picture/{id}", r -> {
            int n = Integer.parseInt(r.path("id"));
            return Server.Reply.png(750, 1500, java.awt.Color.getHSBColor(n / 8f, 0.35f, 0.95f));
        });

        // cash: bank card, balance, withdrawals
        auth(s, "POST", "cloudbaby/benefit/banks", (r, u) -> ok(banks()));
        auth(s, "POST", "cloudbaby/benefit/fetchBankUser", (r, u) -> {
            Map<String, Object> c = u.card == null ? new LinkedHashMap<>() : u.card;
            String no = (String) c.getOrDefault("bankCardNumber", "");
            return ok(obj("available", available(u).toPlainString(), "fronzen", u.frozen.toPlainString(),
                    "bank_name", c.getOrDefault("bankName", ""), "bank_card_number", no,
                    "bankCard", no.length() > 4 ? "**** **** **** " + no.substring(no.length() - 4) : no,
                    "id_card", c.getOrDefault("idCard", ""), "username", c.getOrDefault("username", ""),
                    "pinless", u.pinless, "phone", "400-800-1234", "icon", "", "id", u.mobile, "type", "bank"));
        });
        auth(s, "POST", "cloudbaby/benefit/bindCard", (r, u) -> {
            JsonObject p = body(r);
            String no = str(p, "bankCardNumber");
            if (no.length() < 12 || !no.chars().allMatch(Character::isDigit)) return fail("银行卡号有误", "CARD_INVALID");
            Map<String, Object> card = new LinkedHashMap<>();
            for (String k : new String[]{"idCard", "bankName", "bankCardNumber", "username", "bankCode"}) card.put(k, str(p, k));
            u.card = card;
            u.pinless = false;
            u.checks = 0;
            // the small sum sent to the card, which the user reads off the statement and types back
            u.testAmount = new BigDecimal(1 + Math.abs(no.hashCode() % 99)).movePointLeft(2).toPlainString();
            return ok(null);
        });
        auth(s, "POST", "cloudbaby/benefit/checkValue", (r, u) -> {
            if (u.card == null) return fail("请先绑定银行卡", "NO_CARD");
            if (u.checks >= 2) return fail("验证次数已用完", "CHECK_TIME_OUT");
            u.checks++;
            String v = str(body(r), "checkValue");
            try {
                if (new BigDecimal(v).compareTo(new BigDecimal(u.testAmount)) == 0) {
                    u.pinless = true;
                    return ok(new ArrayList<>());
                }
            } catch (NumberFormatException ignored) {
            }
            return u.checks >= 2 ? fail("验证次数已用完", "CHECK_TIME_OUT") : fail("验证金额不正确", "CHECK_FAIL");
        });
        auth(s, "POST", "cloudbaby/benefit/unbindCard", (r, u) -> {
            u.card = null;
            u.pinless = false;
            return ok(new ArrayList<>());
        });
        auth(s, "POST", "cloudbaby/benefit/withdrawalBankUser", (r, u) -> {
            BigDecimal amount = available(u);
            if (!u.pinless) return fail("请绑定银行卡", "NO_CARD");
            if (amount.signum() <= 0) return fail("暂不可提现", "NO_BALANCE");
            String no = (String) u.card.get("bankCardNumber");
            String account = u.card.get("bankName") + "(" + no.substring(no.length() - 4) + ")";
            u.withdrawals.add(obj("id", id(), "amount", amount.toPlainString(), "order_detail", "提现至" + account,
                    "showTime", now(), "status", "paying", "userStatus", "0", "nickStatus", "提现中",
                    "order_amount", amount.toPlainString(), "guardian_amount", amount.toPlainString(), "total", ""));
            return ok(obj("phone", u.mobile, "payAccount", account, "money", amount.toPlainString(), "icon", ""));
        });
        auth(s, "POST", "cloudbaby/benefit/withdrawalRecordUser", (r, u) ->
                ok(obj("total", String.valueOf(u.withdrawals.size()), "userWithdrawCashApply", page(u.withdrawals, r))));
        auth(s, "POST", "cloudbaby/benefit/fecthSettleTrades", (r, u) -> {
            List<Map<String, Object>> all = new ArrayList<>(u.trades);
            all.addAll(u.withdrawals);
            return ok(page(all, r));
        });

        // income: the settled trades, by type
        auth(s, "POST", "cloudbaby/myTradeProfit/findMyProfit", (r, u) -> {
            BigDecimal total = BigDecimal.ZERO, today = BigDecimal.ZERO;
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> t : u.trades) {
                BigDecimal a = new BigDecimal((String) t.get("amount"));
                total = total.add(a);
                if (((String) t.get("showTime")).startsWith(day)) today = today.add(a);
                if (types.stream().noneMatch(x -> x.get("value").equals(t.get("type"))))
                    types.add(obj("key", t.get("type"), "name", "order".equals(t.get("type")) ? "订单收益" : t.get("type"), "value", t.get("type")));
            }
            return ok(obj("todayProfit", today.toPlainString(), "totalProfit", total.toPlainString(), "typeList", types));
        });
        auth(s, "POST", "cloudbaby/myTradeProfit/queryProfitPage", (r, u) -> {
            JsonObject p = body(r);
            List<Map<String, Object>> of = new ArrayList<>();
            for (Map<String, Object> t : u.trades)
                if (str(p, "type").isEmpty() || str(p, "type").equals(t.get("type")))
                    of.add(obj("order_detail", t.get("order_detail"), "order_number", t.get("order_number"),
                            "guardian_name", t.get("guardian_name"), "showTime", t.get("showTime"), "order_amount", t.get("amount")));
            List<Map<String, Object>> out = new ArrayList<>();
            int no = Integer.parseInt(str(p, "pageNo").isEmpty() ? "1" : str(p, "pageNo")), size = Integer.parseInt(str(p, "pageSize").isEmpty() ? "10" : str(p, "pageSize"));
            for (int i = (no - 1) * size; i < of.size() && i < no * size; i++) out.add(of.get(of.size() - 1 - i));
            return ok(out);
        });

        // care guides: looked up by code, or the family's own when no code is given; binding keeps the code
        auth(s, "POST", "cloudbaby/guardians/loadBabyGroup", (r, u) -> {
            String code = r.param("guardian", "");
            return ok(guide(code.isEmpty() ? u.guideCode : code.trim()));
        });
        auth(s, "POST", "cloudbaby/guardians/pinlessInsertBaby", (r, u) -> {
            if (guide(r.param("guardian", "")) == null) return fail("不存在该监护指导人", "NOT_FOUND");
            u.guideCode = r.param("guardian");
            return ok(null);
        });

        // a guide's home visits: the week around today, the families bound to the guide, at most 6 visits a day
        auth(s, "GET", "cloudbaby/visit/showDateList", (r, u) -> {
            List<Map<String, Object>> days = new ArrayList<>();
            java.time.LocalDate today = java.time.LocalDate.now();
            for (int i = -3; i <= 3; i++)
                days.add(obj("date", today.plusDays(i).toString(), "week", today.plusDays(i).getDayOfWeek().getValue(), "current", i == 0));
            return ok(days);
        });
        auth(s, "GET", "cloudbaby/visit/queryVisitGroupList", (r, u) -> {
            Map<String, Object> g = guide(u.leads);
            return ok(g == null ? new ArrayList<>() : List.of(obj("groupId", g.get("groupid"), "name", g.get("groupname"))));
        });
        auth(s, "POST", "cloudbaby/visit/queryUserList", (r, u) -> {
            JsonObject p = body(r);
            String q = str(p, "paramStr").trim();
            List<Map<String, Object>> of = new ArrayList<>();
            for (User f : users.values())
                if (u.leads != null && u.leads.equals(f.guideCode)) {
                    Map<String, Object> e = family(f, u.leads);
                    if (q.isEmpty() || ((String) e.get("name")).contains(q) || f.mobile.contains(q)) of.add(e);
                }
            int no = Integer.parseInt(str(p, "pageNo").isEmpty() ? "1" : str(p, "pageNo")), size = Integer.parseInt(str(p, "pageSize").isEmpty() ? "10" : str(p, "pageSize"));
            return ok(of.subList(Math.min(of.size(), (no - 1) * size), Math.min(of.size(), no * size)));
        });
        auth(s, "POST", "cloudbaby/visit/queryVisitList", (r, u) -> {
            String date = str(body(r), "date");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : u.visits)
                if (v.get("date").equals(date)) {
                    Map<String, Object> e = family(state((String) v.get("userId")), u.leads);
                    e.put("visitId", v.get("visitId"));
                    e.put("state", Boolean.TRUE.equals(v.get("done")) ? "1" : date.compareTo(java.time.LocalDate.now().toString()) < 0 ? "2" : "0");
                    out.add(e);
                }
            return ok(out);
        });
        auth(s, "POST", "cloudbaby/visit/addVisitUser", (r, u) -> {
            JsonObject p = body(r);
            String date = str(p, "mdate");
            long planned = u.visits.stream().filter(v -> v.get("date").equals(date)).count();
            if (!p.has("visitUser") || planned + p.getAsJsonArray("visitUser").size() > 6) return fail("每天最多入户6户", "TOO_MANY");
            for (JsonElement e : p.getAsJsonArray("visitUser"))
                u.visits.add(obj("visitId", id(), "date", date, "userId", str(e.getAsJsonObject(), "userId"), "done", false));
            return ok(obj());
        });
        auth(s, "POST", "cloudbaby/visit/delVisitUser", (r, u) ->
                u.visits.removeIf(v -> v.get("visitId").equals(str(body(r), "visitId"))) ? ok(obj()) : fail("入户计划不存在", "NOT_FOUND"));

        auth(s, "POST", "cloudbaby/guardians/householdDetails", (r, u) -> {
            User f = users.get(r.param("memberId", ""));
            if (f == null) return fail("用户不存在", "NOT_FOUND");
            Map<String, Object> e = family(f, u.leads);
            List<Map<String, Object>> must = new ArrayList<>(), optional = new ArrayList<>(), all = new ArrayList<>();
            List<String> added = tasks(u, r.param("visitId", ""));
            Object photo = visit(u, r.param("visitId", "")) == null ? null : visit(u, r.param("visitId", "")).get("credentialsImg");
            for (String[] t : TASKS)
                if (added != null && added.contains(t[1])) {
                    Map<String, Object> task = obj("id", t[1], "title", t[2], "meaning", t[3], "type", t[4], "state", "0", "detailUrl", "", "isSelect", false);
                    (t[4].equals("1") ? must : optional).add(task);
                    all.add(task);
                }
            return ok(obj("name", e.get("name"), "mobile", f.mobile, "address", e.get("address"), "userPhoto", "",
                    "must", must, "optional", optional, "allTasks", all, "credentialsImg", photo == null ? "" : server.url() + Oss.BUCKET + "/" + photo));
        });
        // a visit is done once the guide saves it with the credential photo uploaded to the bucket (its key)
        auth(s, "POST", "cloudbaby/guardians/saveDirect", (r, u) -> {
            JsonObject p = body(r);
            for (Map<String, Object> v : u.visits)
                if (v.get("userId").equals(str(p, "memberId")) && v.get("date").equals(str(p, "mdate"))) {
                    if (server.part(Oss.class).object(str(p, "credentialsImg")) == null) return fail("请上传入户凭证", "NO_CREDENTIALS");
                    v.put("credentialsImg", str(p, "credentialsImg"));
                    v.put("done", true);
                    return ok(null);
                }
            return fail("入户计划不存在", "NOT_FOUND");
        });

        // the guidance matters a guide picks for a visit (planId: the visit's id)
        s.get("cloudbaby/ruhu/category", r -> {
            List<Map<String, Object>> categories = new ArrayList<>();
            Map<String, List<Object>> subs = new LinkedHashMap<>();
            for (String[] m : MATTER_TYPES) {
                if (!subs.containsKey(m[0])) {
                    subs.put(m[0], new ArrayList<>());
                    categories.add(obj("title", m[0], "code", m[0], "children", subs.get(m[0])));
                }
                List<Object> sub = subs.get(m[0]);
                @SuppressWarnings("unchecked") Map<String, Object> last = sub.isEmpty() ? null : (Map<String, Object>) sub.get(sub.size() - 1);
                if (last == null || !m[1].equals(last.get("title"))) sub.add(last = obj("title", m[1], "code", m[1], "children", new ArrayList<>()));
                ((List<Object>) last.get("children")).add(obj("id", m[2], "code", m[2], "title", m[3], "picture", ""));
            }
            return ok(categories);
        });
        auth(s, "GET", "cloudbaby/ruhu/tasksNew", (r, u) -> {
            List<String> added = tasks(u, r.param("planId", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] t : TASKS)
                if (t[0].equals(r.param("thContentType", "")))
                    out.add(obj("id", t[1], "code", t[0], "title", t[2], "meaning", t[3], "type", t[4], "selected", added.contains(t[1]) ? 1 : 0));
            return ok(out);
        });
        auth(s, "POST", "cloudbaby/ruhu/addTaskToUser", (r, u) -> {
            JsonObject p = body(r);
            List<String> added = tasks(u, str(p, "planId"));
            if (added == null) return fail("入户计划不存在", "NOT_FOUND");
            for (JsonElement e : p.getAsJsonArray("taskIds")) if (!added.contains(e.getAsString())) added.add(e.getAsString());
            return ok(null);
        });
        auth(s, "POST", "cloudbaby/ruhu/removeTaskFromUser", (r, u) -> {
            JsonObject p = body(r);
            List<String> added = tasks(u, str(p, "planId"));
            if (added == null) return fail("入户计划不存在", "NOT_FOUND");
            for (JsonElement e : p.getAsJsonArray("taskIds")) added.remove(e.getAsString());
            return ok(null);
        });

        // a family's visit records (every guide's), by year; and its completed ones
        auth(s, "POST", "cloudbaby/guardians/fetchDirectDetails", (r, u) -> {
            List<Map<String, Object>> all = records(r.param("memberId", ""), false);
            List<String> years = new ArrayList<>();
            for (Map<String, Object> v : all) if (!years.contains(((String) v.get("mdate")).substring(0, 4))) years.add(((String) v.get("mdate")).substring(0, 4));
            if (years.isEmpty()) years.add(String.valueOf(java.time.LocalDate.now().getYear()));
            String year = r.param("mdate", "").isEmpty() ? years.get(0) : r.param("mdate");
            all.removeIf(v -> !((String) v.get("mdate")).startsWith(year));
            return ok(obj("fetchDirectDetails", all, "searchYear", years));
        });
        auth(s, "POST", "cloudbaby/guardians/fetchContentTypeDirectDetails", (r, u) -> ok(records(r.param("memberId", ""), true)));

        // baby archive and growth records
        s.post("cloudbaby/baby/initbabydata", r -> {
            User u = user(r);
            if (u == null) return GO_LOGIN;
            return ok(obj("baby", u.baby, "chief", chief(u), "guardianLeader", guide(u.guideCode), "guardians", u.carers, "hasComplete", u.baby != null,
                    "hasLogin", true, "hasBind", u.baby != null, "groupId", "", "messageCount", 0, "dietRecs", new ArrayList<>()));
        });
        auth(s, "POST", "cloudbaby/baby/newbaby", (r, u) -> {
            u.baby = baby(body(r), id());
            return ok(null);
        });
        auth(s, "POST", "cloudbaby/baby/updatebaby/{babyId}", (r, u) -> {
            if (u.baby == null || !r.path("babyId").equals(u.baby.get("id"))) return fail("宝宝不存在", "NO_BABY");
            for (Map.Entry<String, JsonElement> e : body(r).entrySet())
                if (!e.getValue().isJsonNull() && !e.getKey().equals("id")) u.baby.put(e.getKey(), e.getValue().getAsString());
            return ok(null);
        });
        auth(s, "POST", "cloudbaby/baby/fetchbabydata/{babyId}", (r, u) -> ok(u.growth));
        auth(s, "POST", "cloudbaby/baby/selbabystandard", (r, u) -> ok(obj("boys", standard(1), "girls", standard(2), "chartList", u.growth)));
        auth(s, "POST", "cloudbaby/baby/addbabydata", (r, u) -> {
            Map<String, Object> g = growth(body(r), id());
            u.growth.add(g);
            u.growth.sort((a, b) -> ((String) a.get("today_date")).compareTo((String) b.get("today_date")));
            return ok(g);
        });
        auth(s, "POST", "cloudbaby/baby/updatebabydata/{id}", (r, u) -> {
            for (int i = 0; i < u.growth.size(); i++)
                if (u.growth.get(i).get("id").equals(r.path("id"))) {
                    u.growth.set(i, growth(body(r), r.path("id")));
                    return ok(null);
                }
            return fail("记录不存在", "NOT_FOUND");
        });
        auth(s, "POST", "cloudbaby/baby/deletbabydata/{id}", (r, u) ->
                u.growth.removeIf(g -> g.get("id").equals(r.path("id"))) ? ok(null) : fail("记录不存在", "NOT_FOUND"));
        s.post("cloudbaby/baby/fetchsettingdata", r -> ok(obj(
                "bornStatus", options("顺产", "剖宫产"), "matherDis", options("无", "妊娠高血压", "妊娠糖尿病"),
                "neonatorums", options("无", "新生儿黄疸", "新生儿肺炎"), "hearScreens", options("通过", "未通过"),
                "disScreens", options("正常", "异常"))));

        // carers
        auth(s, "POST", "cloudbaby/guardians/fetchguardians", (r, u) -> ok(u.carers));
        auth(s, "POST", "cloudbaby/guardians/newguardian", (r, u) -> {
            Map<String, Object> c = carer(body(r), id(), u);
            u.carers.add(c);
            return ok(null);
        });
        auth(s, "POST", "cloudbaby/guardians/liesUpdateBaby", (r, u) -> {
            JsonObject p = body(r);
            p.addProperty("isChief", "1");
            u.carers.removeIf(c -> Integer.valueOf(1).equals(c.get("isChief")));
            u.carers.add(0, carer(p, id(), u));
            return ok(null);
        });
        auth(s, "POST", "cloudbaby/guardians/modifyguardian/{guardianId}", (r, u) -> {
            for (int i = 0; i < u.carers.size(); i++)
                if (u.carers.get(i).get("id").equals(r.path("guardianId"))) {
                    u.carers.set(i, carer(body(r), r.path("guardianId"), u));
                    return ok(null);
                }
            return fail("看护人不存在", "NOT_FOUND");
        });
        auth(s, "POST", "cloudbaby/guardians/deleteguardian/{guardianId}", (r, u) ->
                u.carers.removeIf(c -> c.get("id").equals(r.path("guardianId"))) ? ok(null) : fail("看护人不存在", "NOT_FOUND"));
    }


    private static Map<String, Object> article(String[] a) {
        return obj("id", a[0], "type", a[1], "tag", a[2], "title", a[3], "content", a[4], "tempContent", a[4],
                "dateShow", a[5], "dateCreate", a[5], "typeName", a[2], "pictureImg", "", "photoUrl", "", "photo", "");
    }

    /** A family bound to a guide, as the visit lists show it: the chief carer's name and address, else the baby's name. */
    private Map<String, Object> family(User f, String code) {
        Map<String, Object> c = chief(f);
        String name = c != null ? (String) c.get("name") : f.baby != null ? (String) f.baby.get("name") : f.mobile;
        String address = c == null ? "" : c.get("area") + "" + c.get("detailAddr");
        return obj("type", 0, "visitId", "", "address", address, "phone", f.mobile, "state", "0", "name", name,
                "groupId", "G" + code, "userId", f.mobile, "message", "", "isSelect", false, "isAdded", false);
    }

    /** The guide's visit of that id, or null. */
    private static Map<String, Object> visit(User guide, String visitId) {
        for (Map<String, Object> v : guide.visits) if (v.get("visitId").equals(visitId)) return v;
        return null;
    }

    /** The ids of the matters on the guide's visit, or null when the guide has no such visit. */
    @SuppressWarnings("unchecked")
    private static List<String> tasks(User guide, String visitId) {
        Map<String, Object> v = visit(guide, visitId);
        return v == null ? null : (List<String>) v.computeIfAbsent("tasks", k -> new ArrayList<String>());
    }

    /** The visits to a family, latest first, as records: done (1), to do (0) or expired (2). */
    private List<Map<String, Object>> records(String memberId, boolean doneOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        String today = java.time.LocalDate.now().toString();
        for (User g : users.values())
            for (Map<String, Object> v : g.visits) {
                if (!v.get("userId").equals(memberId)) continue;
                String date = (String) v.get("date"), state = Boolean.TRUE.equals(v.get("done")) ? "1" : date.compareTo(today) < 0 ? "2" : "0";
                if (doneOnly && !state.equals("1")) continue;
                out.add(obj("planId", v.get("visitId"), "memberId", memberId, "state", state, "mdate", date,
                        "stateName", state.equals("1") ? "已完成" : state.equals("2") ? "已过期" : "待完成",
                        "titleShow", "入户指导", "timeShow", date));
            }
        out.sort((a, b) -> ((String) b.get("mdate")).compareTo((String) a.get("mdate")));
        return out;
    }

    /** The id of the first community group (cloudbaby/group) the user is a member of, or "" while in none. */
    private String group(String mobile) {
        for (Usercenter.Group g : server.part(Usercenter.class).groups.values()) if (g.members.containsKey(mobile)) return g.id;
        return "";
    }

    private static Map<String, Object> guide(String code) {
        for (String[] g : GUIDES)
            if (g[0].equals(code))
                return obj("id", Long.parseLong(g[0].substring(2)), "userid", g[0], "groupid", "G" + g[0], "groupname", g[2],
                        "type", "guide", "imgurl", "", "notice", "", "orgCode", g[2], "orgName", g[2], "orgCurrent", g[2],
                        "guardian", g[0], "total", "0", "leaderName", g[1], "gender", "女", "leaderPhoto", "", "nickName", g[1],
                        "name", g[1], "leaderNameShow", g[1], "introduce", g[3]);
        return null;
    }

    private Map<String, Object> insurance(String[] i) {
        String picture = server.url() + "babyinsurance/picture/" + i[0];
        return obj("id", i[0], "name", i[1], "description", i[2], "url", i[3], "picture", picture, "fullPicture", picture,
                "fullDetailPicture", picture, "fullShareUrl", i[3], "fullSharePicture", "", "addUser", 1,
                "kefuName1", "客服一", "kefuModile1", "400-800-1234", "kefuName2", "客服二", "kefuModile2", "400-800-5678");
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Server.Request r) {
        int no = (int) r.longParam("pageNo", 1), size = (int) r.longParam("pageSize", 10);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (no - 1) * size; i < all.size() && i < no * size; i++) out.add(all.get(all.size() - 1 - i));
        return out;
    }

    private static List<Map<String, Object>> banks() {
        List<Map<String, Object>> l = new ArrayList<>();
        String[][] b = {{"中国工商银行", "ICBC"}, {"中国农业银行", "ABC"}, {"中国银行", "BOC"}, {"中国建设银行", "CCB"},
                {"交通银行", "COMM"}, {"招商银行", "CMB"}, {"中国邮政储蓄银行", "PSBC"}};
        for (String[] x : b) l.add(obj("bankName", x[0], "code", x[1], "icon", ""));
        return l;
    }

    private static List<Map<String, Object>> options(String... names) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < names.length; i++) l.add(obj("code", String.valueOf(i + 1), "name", names[i], "dindex", i));
        return l;
    }

    private static List<Map<String, Object>> standard(int sex) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (double[] row : STANDARD) {
            double h = row[sex], w = row[2 + sex];
            l.add(obj("age", row[0], "type", sex == 1 ? "boy" : "girl",
                    "hignMin", pct(h, 0.037, 0), "highMinority", pct(h, 0.037, 1), "highMiddle", pct(h, 0.037, 2),
                    "highMost", pct(h, 0.037, 3), "highMax", pct(h, 0.037, 4),
                    "weightMin", pct(w, 0.12, 0), "weightMinority", pct(w, 0.12, 1), "weightMiddle", pct(w, 0.12, 2),
                    "weightMost", pct(w, 0.12, 3), "weightMax", pct(w, 0.12, 4)));
        }
        return l;
    }

    private static BigDecimal pct(double median, double cv, int i) {
        return BigDecimal.valueOf(median * (1 + Z[i] * cv)).setScale(1, RoundingMode.HALF_UP);
    }

    private Map<String, Object> chief(User u) {
        for (Map<String, Object> c : u.carers) if (Integer.valueOf(1).equals(c.get("isChief"))) return c;
        return null;
    }

    private static Map<String, Object> carer(JsonObject p, String id, User u) {
        String rel = str(p, "relation");
        return obj("id", id, "name", str(p, "name"), "mobile", str(p, "mobile"), "relation", rel,
                "relationName", rel, "occupation", str(p, "occupation"), "isChief", "1".equals(str(p, "isChief")) ? 1 : 0,
                "area", str(p, "area"), "detailAddr", str(p, "detailAddr"), "userId", u.mobile, "chiefUserId", u.mobile,
                "groupId", "");
    }

    private static Map<String, Object> baby(JsonObject p, String id) {
        String sex = str(p, "sex");
        return obj("id", id, "name", str(p, "name"), "nickname", str(p, "nickname"), "sex", sex,
                "sexName", "male".equals(sex) || "1".equals(sex) ? "男" : sex.isEmpty() ? "" : "女", "birthday", str(p, "birthday"),
                "headImg", str(p, "head_img"), "birthHeight", str(p, "birth_height"), "birthWeight", str(p, "birth_weight"),
                "idCard", str(p, "id_card"), "birthStatus", str(p, "birth_status"), "week", str(p, "week"),
                "midWifery", str(p, "midWifery"), "currentHeight", str(p, "current_height"),
                "currentWeight", str(p, "current_weight"), "currentHeadCircumference", str(p, "current_head_circumference"),
                "currentBust", str(p, "current_bust"));
    }

    private static Map<String, Object> growth(JsonObject p, String id) {
        long t = p.has("todaytime") ? p.get("todaytime").getAsLong() : System.currentTimeMillis();
        return obj("id", id, "baby_id", str(p, "baby_id"), "mouth", str(p, "mouth"),
                "today_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)),
                "height", num(str(p, "height")), "weight", num(str(p, "weight")), "bust", num(str(p, "bust")),
                "head_circumference", num(str(p, "head_circumference")));
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
