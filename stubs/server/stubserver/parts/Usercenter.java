// Replacement server endpoints of the health SDK's user centre, community and chat (UserCenterApi, ApiService account calls, GroupApi, ChatApi).
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.Server;
import stubserver.Server.Request;

import static stubserver.Server.obj;

/**
 * Accounts live here: an SMS code sent to a number is the one that logs it in (and opens the account on first use), a
 * token names the account on every later call. Each account keeps its organisation, archive, questionnaires, addresses,
 * orders and feedback. Payment answers unpaid: an order is paid only when a test calls {@link #pay(String)}; a favour
 * code works only once {@link #issueFavourCode(String)} has issued it.
 */
public final class Usercenter implements Server.Part {

    static final String UC = "cloudservice/";
    private final Random random = new Random();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> tokens = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<String> favourCodes = new ArrayList<>();
    private int nextId = 1;
    /** The version code of the newest app build the server offers. */
    public int publishedVersion = 1;

    /** The organisations a new account may choose from. */
    static final String[][] ORGS = {{"ORG01", "社区卫生服务中心"}, {"ORG02", "妇幼保健院"}};
    /** Service packages on sale: id, name, price, equipment (comma separated, may be empty). */
    static final String[][] PACKAGES = {{"1", "慢病管理套餐", "199.00", "血压计"}, {"2", "健康评估服务", "9.90", ""}};
    /** The package the assessment's payment page sells. */
    static final String[] ASSESSMENT = PACKAGES[1];

    static final class Account {
        String mobile, password, token, nickname = "", org, batchNo;
        int batch;
        boolean improved;
        Map<String, Object> archive = new LinkedHashMap<>();
        final Map<Integer, String> answers = new LinkedHashMap<>();
        Map<String, String> body;
        String tcmAnswers;
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
    }

    static final class Order {
        String no, mobile, packageId, payType, addressId, paidAt;
        boolean paid;
    }

    /** The code last sent by SMS to that number, as the phone would show it. */
    public String codeSentTo(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The payment service reports the order as paid. */
    public void pay(String orderNo) {
        orders.get(orderNo).paid = true;
        orders.get(orderNo).paidAt = now();
    }

    /** An administrator issues a favour code that buys one package. */
    public void issueFavourCode(String code) {
        favourCodes.add(code);
    }

    /** Feedback sent by that account. */
    public List<String> feedbackOf(String mobile) {
        return accounts.get(mobile).feedback;
    }

    /** The nickname that account saved. */
    public String nicknameOf(String mobile) {
        return accounts.get(mobile).nickname;
    }

    @Override
    public void register(Server s) {
        bucketUrl = s.url() + Oss.BUCKET + "/";
        s.post(UC + "smsShortMessage/loginSms", this::sendCode);
        s.post(UC + "smsShortMessage/registerSms", this::sendCode);
        s.post(UC + "access/loginByCode", this::login);
        s.post(UC + "user/checkuser", r -> accounts.containsKey(str(r.json(), "name"))
                ? ok("user already exists") : ok("user not exists"));
        s.post(UC + "user/registerUser", this::registerUser);
        s.post(UC + "access/choiceOrg", this::choiceOrg);
        s.post(UC + "user/improvearchive", r -> withAccount(r, a -> {
            JsonObject b = r.json().getAsJsonObject();
            for (String k : new String[]{"sex", "bornDate", "height", "weight"}) a.archive.put(k, str(b, k));
            a.archive.put("homedieases", b.get("homedieases"));
            a.archive.put("dieases", b.get("dieases"));
            a.improved = true;
            return ok(null);
        }));
        s.post(UC + "user/updateuserinfo", r -> withAccount(r, a -> {
            a.nickname = str(r.json(), "nickName");
            return ok(null);
        }));
        s.post(UC + "feedback/create", r -> withAccount(r, a -> {
            a.feedback.add(str(r.json(), "content"));
            return ok(null);
        }));
        s.get(UC + "address/list", r -> withAccount(r, a -> ok(a.addresses)));
        s.post(UC + "address/create", r -> withAccount(r, a -> {
            Map<String, Object> ad = address(r.json().getAsJsonObject(), a);
            ad.put("id", "" + nextId++);
            a.addresses.add(ad);
            return ok(null);
        }));
        s.post(UC + "address/renovate", r -> withAccount(r, a -> {
            String id = str(r.json(), "id");
            for (int i = 0; i < a.addresses.size(); i++) {
                if (a.addresses.get(i).get("id").equals(id)) {
                    Map<String, Object> ad = address(r.json().getAsJsonObject(), a);
                    ad.put("id", id);
                    a.addresses.set(i, ad);
                    return ok(null);
                }
            }
            return fail("地址不存在");
        }));
        s.on("DELETE", UC + "address/remove/{id}", r -> withAccount(r, a ->
                a.addresses.removeIf(ad -> ad.get("id").equals(r.path("id"))) ? ok(null) : fail("地址不存在")));
        s.post(UC + "servicepackagenew/confirmpay/{serviceId}", r -> withAccount(r, a -> {
            String[] p = pkg(r.path("serviceId"));
            if (p == null) return fail("服务不存在");
            List<Map<String, Object>> eq = new ArrayList<>();
            for (String e : p[3].split(",")) if (!e.isEmpty()) eq.add(obj("eqName", e));
            Map<String, Object> def = null;
            for (Map<String, Object> ad : a.addresses)
                if (Integer.valueOf(1).equals(ad.get("isDefault"))) def = ad;
            return ok(obj("defaultAdd", def, "servicePackage", obj("name", p[1], "price", p[2], "eqipments", eq)));
        }));
        s.post("cloudbaby/tradeOrder/coll/create", r -> withAccount(r, a -> {
            JsonObject b = r.json().getAsJsonObject();
            if (pkg(str(b, "serviceCollectionId")) == null) return fail("服务不存在");
            Order o = new Order();
            o.no = "NO" + (nextId++);
            o.mobile = a.mobile;
            o.packageId = str(b, "serviceCollectionId");
            o.payType = str(b, "payType");
            o.addressId = str(b, "addressId");
            orders.put(o.no, o);
            // The payment address points back at this server's own pay page. Unlike a real payment
            // page, that page only reports the order's state and never takes a payment. The order
            // becomes paid only when pay is called.
            return ok(Server.start().url() + "pay/" + o.payType + "?orderNo=" + o.no);
        }));
        s.get("pay/{type}", r -> {
            Order o = orders.get(r.param("orderNo"));
            return o == null ? "订单不存在" : (o.paid ? "订单已支付" : "订单待支付");
        });
        s.post(UC + "tradeOrder/usefavourcodebuy", r -> withAccount(r, a -> {
            JsonObject b = r.json().getAsJsonObject();
            if (!favourCodes.remove(str(b, "code"))) return fail("优惠码无效");
            if (pkg(str(b, "serviceCollectionId")) == null) return fail("服务不存在");
            Order o = new Order();
            o.no = "NO" + (nextId++);
            o.mobile = a.mobile;
            o.packageId = str(b, "serviceCollectionId");
            o.payType = "code";
            o.addressId = str(b, "addressId");
            o.paid = true;
            o.paidAt = now();
            orders.put(o.no, o);
            return ok(null);
        }));
        s.post(UC + "tradeOrder/fetchslowinfo", r -> withAccount(r, a -> {
            String[] p = ASSESSMENT;
            return ok(obj("id", p[0], "name", p[1], "price", p[2], "orderPrice", p[2], "toltalPrice", p[2],
                    "discountPrice", "0.00", "eqPrice", "0.00", "continuePrice", p[2]));
        }));
        s.post(UC + "serviceItems/fetchpayeditemsbyuser", r -> withAccount(r, a -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Order o : orders.values()) {
                if (!o.mobile.equals(a.mobile) || !o.paid) continue;
                String[] p = pkg(o.packageId);
                items.add(obj("id", o.no, "serviceItemId", p[0], "serviceItemName", p[1], "serviceRemake", p[3],
                        "totalUseTime", 12, "leftUseTime", 12, "timesShow", "12次", "userId", a.mobile,
                        "androidServiceAdd", "", "h5ServiceAdd", ""));
            }
            return ok(items);
        }));
        s.post(UC + "healthservice/fetchhealthlink/{mobileOs}", r -> withAccount(r, a -> ok(List.of(
                obj("imgUrl", "", "versionType", "native", "entrance", "my_bind_device"),
                obj("imgUrl", "", "versionType", "native", "entrance", "my_service_native"),
                obj("imgUrl", "", "versionType", "native", "entrance", "my_address")))));
        s.get(UC + "disease/fetchdisease", r -> withAccount(r, a -> ok(List.of(
                obj("name", "心脑血管疾病", "diseaseChild", List.of(obj("name", "高血压"), obj("name", "冠心病"), obj("name", "脑卒中"))),
                obj("name", "代谢性疾病", "diseaseChild", List.of(obj("name", "糖尿病"), obj("name", "高脂血症"), obj("name", "痛风")))))));
        s.post(UC + "questions/question/load", r -> withAccount(r, a -> ok(obj("batchNo", a.batchNo, "userId", a.mobile,
                "payStatus", paid(a) ? 1 : 0, "sportStatus", done(a, 0), "foodStatus", done(a, 1), "yjStatus", done(a, 2),
                "spriteStatus", done(a, 3), "bodyStatus", a.body == null ? 0 : 1, "hasDoneZYTZ", a.tcmAnswers != null))));
        s.get(UC + "questions/question/query/{type}", r -> withAccount(r, a -> {
            int type = Integer.parseInt(r.path("type"));
            if (type < 0 || type >= QUESTIONS.length) return fail("问卷不存在");
            List<Map<String, Object>> pages = new ArrayList<>();
            for (int i = 0; i < QUESTIONS[type].length; i++) {
                String[] q = QUESTIONS[type][i];
                List<Map<String, Object>> answers = new ArrayList<>();
                for (int k = 1; k < q.length; k++) {
                    String[] o = q[k].split("\\|");
                    answers.add(obj("name", o[0], "value", o[1], "next", ""));
                }
                pages.add(obj("title", q[0], "type", "radio", "index", i + 1, "answers", answers));
            }
            return ok(pages);
        }));
        s.post(UC + "questions/question/submit", r -> withAccount(r, a -> {
            if (!a.batchNo.equals(r.param("batchNo"))) return fail("评估批次已过期");
            a.answers.put(Integer.parseInt(r.param("type")), r.param("answer", ""));
            return ok(null);
        }));
        s.post(UC + "questions/fetchsmallreport", r -> withAccount(r, a -> {
            int type = Integer.parseInt(r.param("type"));
            String answer = a.answers.get(type);
            if (answer == null || !a.batchNo.equals(r.param("batchno"))) return fail("尚未完成该问卷");
            List<Map<String, Object>> risks = risks(type, answer);
            return ok(obj("result", risks.isEmpty() ? "您的生活习惯良好，请继续保持" : "有" + risks.size() + "项需要改善",
                    "risks", risks, "success", "true"));
        }));
        s.post(UC + "questions/bodyUoload", r -> withAccount(r, a -> {
            Map<String, String> body = new LinkedHashMap<>();
            for (String k : new String[]{"kb", "sbp", "dbp", "glu", "tc", "tg", "hdlc", "ldlc"}) body.put(k, str(r.json(), k));
            a.body = body;
            return ok(null);
        }));
        s.post(UC + "questions/question/redo", r -> withAccount(r, a -> {
            a.batch++;
            a.batchNo = a.mobile + "-" + a.batch;
            a.answers.clear();
            a.body = null;
            return ok(obj("batchNo", a.batchNo, "userId", a.mobile, "foodStatus", 0, "sportStatus", 0, "yjStatus", 0,
                    "spriteStatus", 0, "bodyStatus", 0, "isServiceNumber", false));
        }));
        s.post(UC + "healthdata/fetchcnquestions", r -> withAccount(r, a -> {
            List<Map<String, Object>> qs = new ArrayList<>();
            for (int i = 0; i < TCM.length; i++)
                qs.add(obj("question", TCM[i], "questionIndex", i + 1, "optionA", "没有", "optionAValue", "1",
                        "optionB", "很少", "optionBValue", "2", "optionC", "有时", "optionCValue", "3",
                        "optionD", "经常", "optionDValue", "4", "optionE", "总是", "optionEValue", "5"));
            return ok(obj("sheetType", "tcm", "questions", qs));
        }));
        s.post(UC + "healthdata/uploadcnquestions", r -> withAccount(r, a -> {
            a.tcmAnswers = str(r.json(), "answerstr");
            return ok(null);
        }));
        s.post(UC + "report/fetchNewAssessReport", r -> withAccount(r, a -> {
            Account of = r.param("familyUserName") == null ? a : accounts.get(r.param("familyUserName"));
            if (of == null) return fail("家人不存在");
            if (of.body == null) return fail("尚未完成健康评估");
            return ok(report(of));
        }));
        s.post(UC + "report/planHealthServiceReport", r -> withAccount(r, a -> ok(plan(a))));
        s.post(UC + "servicepackagenew/fetchjoinusers", r -> withAccount(r, a -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Order o : orders.values()) {
                if (!o.paid || !o.packageId.equals(r.param("serviceId"))) continue;
                Account u = accounts.get(o.mobile);
                users.add(obj("name", o.mobile, "nickName", u == null ? "" : u.nickname, "imgUrl", "", "gain", "0"));
            }
            return ok(users);
        }));
        registerGroups(s);
        registerChat(s);
        s.get(UC + "disease/fetchfamilydisease", r -> withAccount(r, a -> ok(List.of(
                obj("name", "高血压"), obj("name", "糖尿病"), obj("name", "冠心病"), obj("name", "脑卒中"), obj("name", "肿瘤")))));
    }

    // ---- assessment ----

    /** Questionnaires by type (0 sport, 1 food, 2 smoke and drink, 3 mind and sleep): title, then "answer|value"; values ending in 9 are risky. */
    static final String[][][] QUESTIONS = {
            {{"您每周运动几次？", "5次及以上|0101", "1-4次|0102", "几乎不运动|0109"},
             {"每次运动多长时间？", "30分钟以上|0111", "30分钟以内|0119"}},
            {{"您每天吃几顿蔬菜？", "三顿都有|0201", "一两顿|0202", "很少吃|0209"},
             {"您的口味偏咸吗？", "清淡|0211", "偏咸|0219"}},
            {{"您吸烟吗？", "从不吸烟|0301", "已戒烟|0302", "吸烟|0309"},
             {"您饮酒吗？", "从不饮酒|0311", "偶尔饮酒|0312", "经常饮酒|0319"}},
            {{"您每天睡几个小时？", "7小时以上|0401", "5-7小时|0402", "少于5小时|0409"},
             {"您近来常感到焦虑吗？", "没有|0411", "有时|0412", "经常|0419"}}};
    static final String[] TCM = {"您容易疲乏吗？", "您手脚发凉吗？", "您感到口干咽燥吗？"};
    static final String[] LIFE = {"sport", "diet", "smoke", "sleep"};

    static int done(Account a, int type) {
        return a.answers.containsKey(type) ? 1 : 0;
    }

    /** The risky answers among the values given for one questionnaire. */
    static List<Map<String, Object>> risks(int type, String answer) {
        List<Map<String, Object>> risks = new ArrayList<>();
        for (String v : answer.split("#")) {
            for (String[] q : QUESTIONS[type])
                for (int k = 1; k < q.length; k++) {
                    String[] o = q[k].split("\\|");
                    if (o[1].equals(v) && v.endsWith("9"))
                        risks.add(obj("name", q[0], "warning", o[0], "goodresult", "建议改善：" + q[1].split("\\|")[0]));
                }
        }
        return risks;
    }

    static double num(Map<String, String> m, String k) {
        try {
            return Double.parseDouble(m.get(k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The health report: life style from the questionnaires, indicators and screenings from the body data. */
    Map<String, Object> report(Account a) {
        Map<String, String> b = a.body;
        String[] names = {"运动", "饮食", "烟酒", "睡眠"};
        Map<String, Object> life = new LinkedHashMap<>();
        int bad = 0;
        for (int t = 0; t < 4; t++) {
            String ans = a.answers.get(t);
            boolean ok = ans != null && risks(t, ans).isEmpty();
            if (!ok) bad++;
            life.put(LIFE[t], obj("name", names[t], "value", ans == null ? "未评估" : ok ? "良好" : "需改善", "imgUrl", "", "type", 0));
        }
        life.put("drink", life.get("smoke"));
        life.put("psychological", life.get("sleep"));
        List<Map<String, Object>> indicators = new ArrayList<>();
        boolean bp = num(b, "sbp") >= 140 || num(b, "dbp") >= 90;
        boolean glu = num(b, "glu") >= 7.0;
        boolean lipid = num(b, "tc") >= 6.2 || num(b, "tg") >= 2.3 || num(b, "ldlc") >= 4.1 || (num(b, "hdlc") > 0 && num(b, "hdlc") < 1.0);
        if (bp) indicators.add(obj("name", "血压", "value", b.get("sbp") + "/" + b.get("dbp") + "mmHg", "remake", "偏高"));
        if (glu) indicators.add(obj("name", "空腹血糖", "value", b.get("glu") + "mmol/L", "remake", "偏高"));
        if (lipid) indicators.add(obj("name", "血脂", "value", "总胆固醇" + b.get("tc") + "mmol/L", "remake", "异常"));
        String bpRisk = bp ? "高风险" : "低风险", gluRisk = glu ? "高风险" : "低风险";
        String cvRisk = bp && lipid ? "高风险" : bp || lipid ? "中风险" : "低风险";
        return obj("batchNo", a.batchNo, "wayOfLifes", life,
                "lifeText", bad == 0 ? "您的生活方式良好" : "有" + bad + "项生活方式需要改善",
                "indicators", indicators, "indicatorsText", indicators.isEmpty() ? "各项指标正常" : "有" + indicators.size() + "项指标异常",
                "assessment", List.of(obj("name", "高血压", "value", bpRisk, "imgUrl", "", "url", ""),
                        obj("name", "糖尿病", "value", gluRisk, "imgUrl", "", "url", ""),
                        obj("name", "心血管疾病", "value", cvRisk, "imgUrl", "", "url", "")),
                "diseaseText", bp || glu || lipid ? "请关注风险较高的疾病" : "疾病风险较低",
                "diseaseScreens", obj("high_blood_pressure", obj("name", "高血压", "value", bpRisk, "imgUrl", "", "type", 0),
                        "diabetes", obj("name", "糖尿病", "value", gluRisk, "imgUrl", "", "type", 0),
                        "cardiovascular_disease", obj("name", "心血管疾病", "value", cvRisk, "imgUrl", "", "type", 0),
                        "cerebrovascular_disease", obj("name", "脑血管疾病", "value", cvRisk, "imgUrl", "", "type", 0)),
                "dietAnalysis", List.of(), "zytz", a.tcmAnswers != null, "canPlaySlowDisease", true);
    }

    /**
     * The health plan: until a plan package is paid (the assessment service is not one), the packages on sale; then
     * the body data now against the targets of a normal range.
     */
    Map<String, Object> plan(Account a) {
        String bought = null;
        for (Order o : orders.values())
            if (bought == null && o.mobile.equals(a.mobile) && o.paid && !o.packageId.equals(ASSESSMENT[0])) bought = o.paidAt;
        if (bought == null) {
            List<Map<String, Object>> packages = new ArrayList<>();
            for (String[] p : PACKAGES)
                if (p != ASSESSMENT) packages.add(obj("id", p[0], "packageTitle", p[1], "packagePirce", p[2], "preferentialPirce", p[2],
                        "packageUnit", "元", "packageText", p[3].isEmpty() ? "" : "含" + p[3], "noPayText", "购买后获取专属健康计划",
                        "default", packages.isEmpty()));
            return obj("plan", false, "noPayServiceReport", obj("imgUrl", "", "imgWidth", "0", "imgHeight", "0",
                    "planNoPayPackage", packages));
        }
        Map<String, String> b = a.body == null ? new LinkedHashMap<>() : a.body;
        return obj("plan", true, "planHealthPayServiceReport", obj("payTitle", "您的专属健康计划", "payText", "按计划坚持三个月",
                "current", obj("weight", a.archive.get("weight"), "kb", b.get("kb"), "sbp", b.get("sbp"), "dbp", b.get("dbp"),
                        "glu", b.get("glu"), "tc", b.get("tc"), "tg", b.get("tg"), "hdlc", b.get("hdlc"), "ldlc", b.get("ldlc"), "hcy", ""),
                "healthPlan", obj("weight", "", "kb", "<85", "sbp", "<140/90", "glu", "<6.1", "tc", "<5.2", "tg", "<1.7",
                        "hdlc", ">1.0", "ldlc", "<3.4", "hcy", "<15"),
                "targetGainSportTime", "30", "targetGainSport", "10", "starTime", bought));
    }

    // ---- community ----

    static final String G = "cloudbaby/group/";
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<Map<String, Object>> letters = new ArrayList<>();

    static final class Group {
        String id, name, orgId, leader, notice = "", updated;
        final Map<String, String> members = new LinkedHashMap<>();
        final List<Trend> trends = new ArrayList<>();
    }

    /** Where the object store serves an uploaded file: a post names its files by their keys, the feed by this address. */
    String bucketUrl;

    String fileUrl(String key) {
        return key == null || key.startsWith("http") ? key : bucketUrl + key;
    }

    static final class Trend {
        String id, author, content, video, date;
        List<String> pictures = new ArrayList<>();
        final List<String> thumps = new ArrayList<>();
        final List<String[]> comments = new ArrayList<>();
    }

    /** A leader opens a group (as the create-group call does); returns its id. */
    public String openGroup(String leader, String name) {
        Group g = new Group();
        g.id = "" + nextId++;
        g.name = name;
        g.orgId = ORGS[0][0];
        g.leader = leader;
        g.updated = now();
        g.members.put(leader, "");
        groups.put(g.id, g);
        return g.id;
    }

    /** A member joins a group (as the add-member call does). */
    public void join(String groupId, String mobile) {
        groups.get(groupId).members.put(mobile, "");
    }

    /** A member posts a text to a group's feed (as the publish call does). */
    public void post(String groupId, String author, String content) {
        Trend t = new Trend();
        t.id = "" + nextId++;
        t.author = author;
        t.content = content;
        t.date = now();
        groups.get(groupId).trends.add(0, t);
    }

    /** The group's leader reminds a member (as the urge call does). */
    public void remind(String groupId, String member) {
        Group g = groups.get(groupId);
        Account leader = accounts.get(g.leader);
        letters.add(obj("id", "" + nextId++, "groupid", g.id, "sendUserid", g.leader, "receiveUserid", member,
                "nickName", leader == null ? g.leader : leader.nickname, "privateLetter", "群主提醒您完成今日的健康目标", "dateCreateShow", now(), "showView", ""));
    }

    /** The members of a group, by account name, as the server holds them. */
    public List<String> membersOf(String groupId) {
        return new ArrayList<>(groups.get(groupId).members.keySet());
    }

    /** A request value from the query, the form or the JSON body. */
    static String val(Request r, String key) {
        String v = r.param(key);
        if (v != null) return v;
        try {
            return str(r.json(), key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    Group group(Request r, Account a, String key) {
        Group g = groups.get(val(r, key));
        return g != null && g.members.containsKey(a.mobile) ? g : null;
    }

    private void registerGroups(Server s) {
        s.post("cloudservice/group/fetchgroupbyuser", r -> withAccount(r, a -> { // the groups the sport share can post to
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group g : groups.values())
                if (g.members.containsKey(a.mobile)) list.add(obj("groupId", g.id, "groupName", g.name, "groupUrl", null, "leader", g.leader));
            return ok(list);
        }));
        s.post(G + "loaderHealthGroup", r -> withAccount(r, a -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group g : groups.values()) {
                if (!g.members.containsKey(a.mobile)) continue;
                list.add(obj("groupid", g.id, "groupname", g.name, "imgurl", "", "guardian", null, "orgCurrent", orgName(g.orgId),
                        "total", g.members.size(), "type", g.leader.equals(a.mobile) ? "leader" : "member",
                        "countTrend", g.trends.size()));
            }
            return ok(list);
        }));
        s.post(G + "createGroup", r -> withAccount(r, a -> {
            String name = val(r, "groupName");
            if (name == null || name.trim().isEmpty()) return fail("群名称不能为空");
            Group g = new Group();
            g.id = "" + nextId++;
            g.name = name;
            g.orgId = val(r, "orgId");
            g.leader = a.mobile;
            g.updated = now();
            g.members.put(a.mobile, "");
            groups.put(g.id, g);
            return ok(obj("groupid", g.id));
        }));
        s.post(G + "addHealthMember", r -> withAccount(r, a -> {
            Group g = groups.get(val(r, "groupid"));
            if (g == null) return fail("群不存在");
            if (g.members.containsKey(a.mobile)) return fail("您已在该群中");
            g.members.put(a.mobile, "");
            return ok(null);
        }));
        s.post(G + "deleteHealthGroup", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupID");
            if (g == null) return fail("群不存在");
            if (g.leader.equals(a.mobile)) groups.remove(g.id);
            else g.members.remove(a.mobile);
            return ok(null);
        }));
        s.post(G + "loaderGroupMessage", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupID");
            if (g == null) return fail("群不存在");
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map.Entry<String, String> m : g.members.entrySet()) {
                Account u = accounts.get(m.getKey());
                int unread = 0;
                for (Map<String, Object> l : letters)
                    if (g.id.equals(l.get("groupid")) && m.getKey().equals(l.get("sendUserid")) && a.mobile.equals(l.get("receiveUserid"))) unread++;
                members.add(obj("userid", m.getKey(), "name", m.getKey(), "phone", m.getKey(),
                        "nickName", m.getValue().isEmpty() && u != null ? u.nickname : m.getValue(),
                        "type", g.leader.equals(m.getKey()) ? "leader" : "member", "gender", u == null ? null : gender(u),
                        "imgUrl", "", "unReadMessage", unread, "memberCount", g.members.size()));
            }
            int privateTotal = 0;
            for (Map<String, Object> l : letters) if (g.id.equals(l.get("groupid")) && a.mobile.equals(l.get("receiveUserid"))) privateTotal++;
            return ok(obj("type", g.leader.equals(a.mobile) ? "leader" : "member", "total", g.members.size(), "privateTotal", privateTotal,
                    "healthGroup", obj("groupid", g.id, "id", g.id, "groupname", g.name, "notice", g.notice, "userid", g.leader,
                            "leaderName", g.leader, "leaderNameShow", g.leader, "leaderPhoto", "", "imgurl", "",
                            "dateUpdateTime", g.updated, "jiguangGroupId", Long.parseLong(g.id), "guardian", null),
                    "items", List.of(), "groupMessage", members));
        }));
        s.post(G + "updateNewHealthGroupNotice", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupId");
            if (g == null || !g.leader.equals(a.mobile)) return fail("只有群主可以修改群公告");
            g.notice = val(r, "groupNotice");
            g.updated = now();
            return ok(obj("groupid", g.id, "notice", g.notice, "groupname", g.name, "dateUpdateTime", g.updated, "leaderName", g.leader));
        }));
        s.post(G + "updateNewHealthGroupName", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupId");
            if (g == null || !g.leader.equals(a.mobile)) return fail("只有群主可以修改群名称");
            g.name = val(r, "groupName");
            return ok(null);
        }));
        s.post(G + "updateNewNickname", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupId");
            String user = val(r, "userId");
            if (g == null || !g.members.containsKey(user)) return fail("成员不存在");
            g.members.put(user, val(r, "nickName"));
            return ok(null);
        }));
        s.post(G + "fetchsuborganiztions", r -> withAccount(r, a -> {
            String parent = val(r, "parentId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] o : SUB_ORGS)
                if ((parent == null || parent.isEmpty() || parent.equals("0")) ? o[2].isEmpty() : o[2].equals(parent)) {
                    boolean hasChild = false;
                    for (String[] c : SUB_ORGS) hasChild |= c[2].equals(o[0]);
                    list.add(obj("id", o[0], "name", o[1], "hasChild", hasChild));
                }
            return ok(list);
        }));
        s.post(G + "fetchgroupreport", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupId");
            if (g == null) return fail("群不存在");
            int n = g.members.size(), male = 0, slow = 0, assessed = 0;
            for (String m : g.members.keySet()) {
                Account u = accounts.get(m);
                if (u == null) continue;
                if ("male".equals(gender(u))) male++;
                Object d = u.archive.get("dieases");
                if (d instanceof JsonArray && ((JsonArray) d).size() > 0) slow++;
                if (u.body != null) assessed++;
            }
            return ok(obj("groupId", g.id, "totalMember", n, "maleRadio", male, "femaleRadio", n - male,
                    "malePrecent", 100 * male / n, "femalePrecent", 100 * (n - male) / n, "family", n, "familyPrecent", n,
                    "hasSlowDisease", slow, "hasSlowDiseasePrecent", 100 * slow / n,
                    "completeAssess", assessed, "completeAssessPrecent", 100 * assessed / n));
        }));
        s.post(G + "fetchoffgrade", r -> withAccount(r, a -> offgrade(r, a)));
        s.post(G + "fetchoffgradebyweek", r -> withAccount(r, a -> offgrade(r, a)));
        s.post(G + "fetchurges", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupId");
            if (g == null || !g.leader.equals(a.mobile)) return fail("只有群主可以提醒成员");
            for (JsonElement uid : arr(r.json(), "uids")) remind(g.id, uid.getAsString());
            return ok(null);
        }));
        s.post(G + "getUserPrivateLetter", r -> withAccount(r, a -> {
            String gid = val(r, "groupID");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = letters.size() - 1; i >= 0; i--) {
                Map<String, Object> l = letters.get(i);
                if (l.get("groupid").equals(gid) && a.mobile.equals(l.get("receiveUserid"))) mine.add(l);
            }
            return ok(page(mine, r));
        }));
        s.post(G + "publishtrends", r -> withAccount(r, a -> {
            JsonObject b = r.json().getAsJsonObject();
            String content = str(b, "content");
            List<String> pictures = new ArrayList<>();
            for (JsonElement e : arr(b, "addressPicture")) pictures.add(e.getAsString());
            if ((content == null || content.isEmpty()) && pictures.isEmpty() && str(b, "addressVedio") == null)
                return fail("发布内容不能为空");
            JsonArray ids = arr(b, "groupId");
            if (ids.size() == 0) return fail("请选择群");
            for (JsonElement id : ids) {
                Group g = groups.get(id.getAsString());
                if (g == null || !g.members.containsKey(a.mobile)) return fail("群不存在");
                Trend t = new Trend();
                t.id = "" + nextId++;
                t.author = a.mobile;
                t.content = content;
                t.pictures = pictures;
                t.video = str(b, "addressVedio");
                t.date = now();
                g.trends.add(0, t);
            }
            return ok(null);
        }));
        s.post(G + "fetchgrouptrends", r -> withAccount(r, a -> {
            Group g = group(r, a, "groupId");
            if (g == null) return fail("群不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Trend t : g.trends) list.add(trend(t, a));
            return ok(page(list, r));
        }));
        s.post(G + "gothumpsup", r -> withAccount(r, a -> {
            Trend t = trend(r, a);
            if (t == null) return fail("动态不存在");
            if (!t.thumps.contains(a.mobile)) t.thumps.add(a.mobile);
            return ok(null);
        }));
        s.post(G + "removethumps", r -> withAccount(r, a -> {
            Trend t = trend(r, a);
            if (t == null) return fail("动态不存在");
            t.thumps.remove(a.mobile);
            return ok(null);
        }));
        s.post(G + "removetrends", r -> withAccount(r, a -> {
            for (Group g : groups.values())
                if (g.trends.removeIf(t -> t.id.equals(val(r, "trendId")) && t.author.equals(a.mobile))) return ok(null);
            return fail("只能删除自己的动态");
        }));
        s.post(G + "createcomment", r -> withAccount(r, a -> {
            Trend t = trend(r, a);
            String content = val(r, "content");
            if (t == null) return fail("动态不存在");
            if (content == null || content.trim().isEmpty()) return fail("评论不能为空");
            String id = "" + nextId++;
            t.comments.add(new String[]{id, a.mobile, content, now()});
            return ok(id);
        }));
        s.post(G + "removecomment", r -> withAccount(r, a -> {
            for (Group g : groups.values())
                for (Trend t : g.trends)
                    if (t.comments.removeIf(c -> c[0].equals(val(r, "discussId")) && c[1].equals(a.mobile))) return ok(null);
            return fail("只能删除自己的评论");
        }));
    }

    /** Organisations and their parents: id, name, parent id ("" at the top). */
    static final String[][] SUB_ORGS = {{"ORG01", "社区卫生服务中心", ""}, {"ORG01-1", "第一社区站", "ORG01"},
            {"ORG01-2", "第二社区站", "ORG01"}, {"ORG02", "妇幼保健院", ""}};

    static String orgName(String id) {
        for (String[] o : SUB_ORGS) if (o[0].equals(id)) return o[1];
        return null;
    }

    static String gender(Account u) {
        Object sex = u.archive.get("sex");
        return "男".equals(sex) ? "male" : "女".equals(sex) ? "female" : null;
    }

    /** Members other than the leader who have not yet finished a health assessment. */
    private Object offgrade(Request r, Account a) {
        Group g = group(r, a, "groupId");
        if (g == null) return fail("群不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> m : g.members.entrySet()) {
            Account u = accounts.get(m.getKey());
            if (m.getKey().equals(g.leader) || u == null || u.body != null) continue;
            list.add(obj("name", m.getKey(), "nickname", m.getValue().isEmpty() ? u.nickname : m.getValue(),
                    "nameShow", m.getKey(), "gender", gender(u), "photo", ""));
        }
        return ok(list);
    }

    Trend trend(Request r, Account a) {
        for (Group g : groups.values())
            if (g.members.containsKey(a.mobile))
                for (Trend t : g.trends) if (t.id.equals(val(r, "trendId"))) return t;
        return null;
    }

    Map<String, Object> trend(Trend t, Account viewer) {
        List<Map<String, Object>> thumps = new ArrayList<>();
        for (String m : t.thumps) {
            Account u = accounts.get(m);
            thumps.add(obj("name", m, "nickname", u == null ? "" : u.nickname, "photo", "", "gender", u == null ? null : gender(u)));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        boolean mine = false;
        for (String[] c : t.comments) {
            Account u = accounts.get(c[1]);
            mine |= c[1].equals(viewer.mobile);
            comments.add(obj("id", c[0], "name", c[1], "nickName", u == null ? "" : u.nickname, "comment", c[2],
                    "dateCreate", c[3], "dateCreateShow", c[3], "ownBySelf", c[1].equals(viewer.mobile), "photo", ""));
        }
        Account author = accounts.get(t.author);
        return obj("id", t.id, "name", t.author, "nickName", author == null ? "" : author.nickname,
                "gender", author == null ? null : gender(author), "photo", "", "content", t.content,
                "pictures", t.pictures.stream().map(this::fileUrl).collect(java.util.stream.Collectors.toList()), "resourceAddressVedio", fileUrl(t.video), "dateCreateShow", t.date,
                "totalThumpsUp", t.thumps.size(), "thumps", thumps, "hasThump", t.thumps.contains(viewer.mobile),
                "totalComment", t.comments.size(), "comments", comments, "hasComment", mine,
                "createByOwn", t.author.equals(viewer.mobile));
    }

    static <T> List<T> page(List<T> all, Request r) {
        int no = (int) r.longParam("pageNo", 1), size = (int) r.longParam("pageSize", 10);
        if (r.param("pageNo") == null) {
            no = Math.max(1, (int) num(str(r.json()), "pageNo", 1));
            size = (int) num(str(r.json()), "pageSize", 10);
        }
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, String> str(JsonElement e) {
        Map<String, String> m = new LinkedHashMap<>();
        if (e != null && e.isJsonObject()) for (String k : e.getAsJsonObject().keySet()) m.put(k, str(e, k));
        return m;
    }

    static double num(Map<String, String> m, String k, double fallback) {
        return m.containsKey(k) ? num(m, k) : fallback;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    // ---- chat ----

    /** Conversations: "service:<user>", "expert:<user>", or "user:<a>:<b>" with the two names sorted. */
    final Map<String, List<Map<String, Object>>> chats = new LinkedHashMap<>();
    private long lastStamp;

    private void registerChat(Server s) {
        s.post(UC + "questions/sendquestion", r -> withAccount(r, a -> send(r, a, "service:" + a.mobile)));
        s.post(UC + "questions/fetchcommunicationlognew", r -> withAccount(r, a -> log(r, a, "service:" + a.mobile)));
        s.post("cloudbaby/feignMsg/sendMessageToKefu", r -> withAccount(r, a -> send(r, a, "expert:" + a.mobile)));
        s.post("cloudbaby/feignMsg/getMessageWithCurrentUser", r -> withAccount(r, a -> log(r, a, "expert:" + a.mobile)));
        s.post("cloudbaby/feignMsg/sendMessageToUser", r -> withAccount(r, a -> {
            String to = str(r.json(), "receiver");
            if (to == null || !accounts.containsKey(to)) return fail("用户不存在");
            return send(r, a, pair(a.mobile, to));
        }));
        s.post("cloudbaby/feignMsg/fetchcommunicationlognew", r -> withAccount(r, a -> log(r, a, pair(a.mobile, r.param("receiver")))));
    }

    static String pair(String x, String y) {
        return x.compareTo(y) < 0 ? "user:" + x + ":" + y : "user:" + y + ":" + x;
    }

    /** A message from a third party (customer service, an expert) into a conversation. */
    public void reply(String conversation, String text) {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        chats.computeIfAbsent(conversation, k -> new ArrayList<>()).add(obj("userId", "service", "type", "text",
                "content", text, "contentShow", text, "dateCreateShow", now(), "createTimestamp", "" + lastStamp));
    }

    private Object send(Request r, Account a, String conversation) {
        JsonObject b = r.json().getAsJsonObject();
        String content = str(b, "content");
        if (content == null || content.isEmpty()) return fail("消息不能为空");
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        String type = str(b, "type") == null ? "text" : str(b, "type");
        // a picture or a voice is sent as its key in the object store, and shown from there
        Map<String, Object> m = obj("id", nextId++, "userId", a.mobile, "type", type,
                "content", content, "contentShow", type.equals("image") || type.equals("voice") ? fileUrl(content) : content, "size", str(b, "size"), "timeLength", str(b, "timeLength"),
                "dateCreateShow", now(), "createTimestamp", "" + lastStamp);
        chats.computeIfAbsent(conversation, k -> new ArrayList<>()).add(m);
        return ok(view(m, a));
    }

    private Object log(Request r, Account a, String conversation) {
        long since = r.longParam("startTime", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : chats.getOrDefault(conversation, List.of()))
            if (Long.parseLong((String) m.get("createTimestamp")) > since) out.add(view(m, a));
        return ok(out);
    }

    static Map<String, Object> view(Map<String, Object> m, Account a) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        int self = a.mobile.equals(m.get("userId")) ? 1 : 0;
        v.put("isMe", self);
        v.put("isSelf", self);
        return v;
    }

    // ---- accounts ----

    private Object sendCode(Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号格式错误");
        // The six-digit code is only kept in smsCodes and no message is sent, unlike a real SMS
        // login, which delivers the code to the phone. A test reads it back with codeSentTo. A new
        // request for the same number replaces the old code.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return ok(obj("mobile", mobile, "type", r.path.endsWith("registerSms") ? 2 : 1));
    }

    private Object login(Request r) {
        String mobile = r.param("username");
        Account a = accounts.get(mobile);
        if (r.param("password") != null) {
            if (a == null || a.password == null || !a.password.equals(r.param("password"))) return fail("账号或密码错误");
        } else {
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.param("code"))) return fail("验证码错误");
            smsCodes.remove(mobile);
            if (a == null) a = open(mobile);
        }
        a.token = "T" + Long.toHexString(random.nextLong());
        tokens.put(a.token, a);
        return ok(loginInfo(a));
    }

    private Object registerUser(Request r) {
        JsonObject b = r.json().getAsJsonObject();
        String mobile = str(b, "mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(b, "code"))) return fail("验证码错误");
        if (accounts.containsKey(mobile)) return fail("该手机号已注册");
        smsCodes.remove(mobile);
        Account a = open(mobile);
        a.password = str(b, "password");
        if (b.has("orgCode")) a.org = str(b, "orgCode");
        return ok(null);
    }

    private Object choiceOrg(Request r) {
        Account a = accounts.get(r.param("username"));
        if (a == null) return fail("账号不存在");
        for (String[] o : ORGS) {
            if (o[0].equals(r.param("orgCode"))) {
                a.org = o[0];
                return ok(obj("improveStatus", a.improved, "batchNo", a.batchNo));
            }
        }
        return fail("机构不存在");
    }

    private Account open(String mobile) {
        Account a = new Account();
        a.mobile = mobile;
        a.batchNo = mobile + "-1";
        a.batch = 1;
        accounts.put(mobile, a);
        return a;
    }

    Map<String, Object> loginInfo(Account a) {
        List<Map<String, Object>> orgs = new ArrayList<>();
        Map<String, Object> org = null;
        for (String[] o : ORGS) {
            Map<String, Object> m = obj("code", o[0], "id", o[0], "name", o[1]);
            orgs.add(m);
            if (o[0].equals(a.org)) org = m;
        }
        return obj("token", a.token, "name", a.mobile, "mobile", a.mobile, "logined", a.org != null,
                "improveStatus", a.improved, "batchNo", a.batchNo, "org", org, "orgs", orgs,
                "sex", a.archive.get("sex"));
    }

    Map<String, Object> userInfo(Account a) {
        Object sex = a.archive.get("sex");
        String gender = "女".equals(sex) ? "female" : "男".equals(sex) ? "male" : null;
        return obj("user", obj("id", a.mobile, "name", a.mobile, "mobile", a.mobile, "nickname", a.nickname,
                        "nameDetail", a.mobile, "nameShow", a.nickname.isEmpty() ? a.mobile : a.nickname, "organization", a.org),
                "userInfo", obj("id", a.mobile, "phone", a.mobile, "gender", gender, "genderName", sex,
                        "birthday", a.archive.get("bornDate"), "person_height", a.archive.get("height"),
                        "person_weight", a.archive.get("weight"), "photo", ""),
                "accumulatePoints", 0, "healthPlanStatus", a.body != null, "payStatus", paid(a), "hadPayColl", paid(a),
                "improveStatus", a.improved);
    }

    Map<String, Object> archive(Account a) {
        return obj("sextype", a.archive.get("sex"), "borndate", a.archive.get("bornDate"), "height", a.archive.get("height"),
                "weight", a.archive.get("weight"), "nickname", a.nickname,
                "homedieases", a.archive.get("homedieases"), "dieases", a.archive.get("dieases"));
    }

    /** Whether the account holds a paid order. */
    boolean paid(Account a) {
        for (Order o : orders.values()) if (o.mobile.equals(a.mobile) && o.paid) return true;
        return false;
    }

    /** One default address at most: a new default clears the old one. */
    private Map<String, Object> address(JsonObject b, Account a) {
        int isDefault = "1".equals(str(b, "isDefault")) ? 1 : 0;
        if (isDefault == 1) for (Map<String, Object> ad : a.addresses) ad.put("isDefault", 0);
        return obj("receiver", str(b, "receiver"), "mobile", str(b, "mobile"), "location", str(b, "location"),
                "detailAddress", str(b, "detailAddress"), "isDefault", isDefault, "remark", str(b, "remark"));
    }

    static String[] pkg(String id) {
        for (String[] p : PACKAGES) if (p[0].equals(id)) return p;
        return null;
    }

    // ---- helpers ----

    interface AccountHandler {
        Object handle(Account a) throws Exception;
    }

    /** What other parts keep an account's state under: its mobile for a token that names one (a token lasts one sign-in), else the token. */
    String owner(String token) {
        Account a = tokens.get(token);
        return a != null ? a.mobile : token == null ? "" : token;
    }

    /** Runs the handler for the account the request's token names, or answers that the login expired. */
    Object withAccount(Request r, AccountHandler h) throws Exception {
        Account a = tokens.get(r.header("_token"));
        if (a == null) return obj("status", "500", "message", "账号已过期", "goLogin", true);
        return h.handle(a);
    }

    static Map<String, Object> ok(Object data) {
        return obj("status", "200", "message", "成功", "data", data);
    }

    static Map<String, Object> fail(String message) {
        return obj("status", "500", "message", message);
    }

    static String str(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static JsonArray arr(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }
}
