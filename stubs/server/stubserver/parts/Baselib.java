// Replacement server, health SDK base part: sign-in by mobile (the SDK's outer host and the yyw entry alike), the user's
// profile, archive and the app version, the home page, and the ECG service settings and codes of the signed-in account.
// Accounts are the user centre's; a sign-in by mobile also opens the yyw user under the same token.
package stubserver.parts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Server;
import stubserver.Server.Request;

import static stubserver.Server.obj;

public class Baselib implements Server.Part {

    /** The app ids of the two entries (the SDK's host, the yyw entry); any other is refused. */
    static final String APP_ID = "YOUR_APP_ID";
    static final String YYW_APP_ID = "YOUR_YYW_APP_KEY";

    private Server server;
    /** ECG service codes by mobile number. */
    private final Map<String, List<Map<String, Object>>> ecgCodes = new LinkedHashMap<>();
    private int ecgCodeIds;
    /** Card ECG measurements bought, by mobile number. */
    private final Map<String, Integer> cardEcgUses = new LinkedHashMap<>();
    /** Fetal monitoring bought, by mobile number. */
    private final Map<String, Integer> fetalUses = new LinkedHashMap<>();

    @Override
    public void register(Server server) {
        this.server = server;
        server.post("cloudbaby/access/loginbymobile", this::loginByMobile);
        server.get("cloudservice/user/fetchUserInfo", r -> signedIn(r, a -> ok(accounts().userInfo(a))));
        server.post("cloudservice/user/fetcharchive", r -> signedIn(r, a -> ok(accounts().archive(a))));
        server.get("cloudservice/version/fetch/android", r -> {
            int version = accounts().publishedVersion;
            return ok(obj("versionValue", "" + version, "currentVersion", version, "platform", "android", "forceUpdate", false));
        });
        server.get("cloudservice/home/fetchhomeinfonew", r -> signedIn(r, a -> ok(home(a))));
        server.post("cloudservice/access/ruikangecginfo", r -> signedIn(r, a -> ok(ecgInit(a))));
        server.get("cloudservice/ecg/fetchecginfo", r -> signedIn(r, a -> ok(ecgInfo(a))));
        server.post("cloudservice/ecg/addecginfo", r -> signedIn(r, a -> addEcgCode(a, r)));
    }

    /** Accounts are the user centre's: one person signs in by SMS or through the host alike. */
    private Usercenter accounts() {
        return server.part(Usercenter.class);
    }

    private interface SignedIn {
        Object handle(Usercenter.Account account) throws Exception;
    }

    /** Answers for the signed-in account; an unknown or missing token asks the app to sign in again. */
    private Object signedIn(Request request, SignedIn handler) throws Exception {
        Usercenter.Account account = accounts().tokens.get(request.header("_token"));
        if (account == null) return fail("401", "账号已过期", true);
        return handler.handle(account);
    }

    static Map<String, Object> ok(Object data) {
        return obj("status", "200", "success", true, "message", "成功", "goLogin", false, "data", data);
    }

    static Map<String, Object> fail(String status, String message, boolean goLogin) {
        return obj("status", status, "success", false, "message", message, "goLogin", goLogin, "data", null);
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The host's sex code: 1 is male, 0 or 2 female; the words themselves pass as they are. */
    static String sex(String code) {
        switch (code) {
            case "1": case "男": return "男";
            case "0": case "2": case "女": return "女";
            default: return null;
        }
    }

    /**
     * The host hands in its user's number and body data: the account is opened on first sign-in (in the host's
     * organisation, the first the server has), its archive takes the data given, and a new token names it.
     */
    private Object loginByMobile(Request request) {
        JsonElement json = request.json();
        JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        String appId = text(body, "app_id");
        if (!APP_ID.equals(appId) && !YYW_APP_ID.equals(appId)) return fail("403", "应用未授权", false);
        String mobile = text(body, "uid");
        if (!mobile.matches("1\\d{10}")) return fail("400", "手机号格式不正确", false);
        Usercenter uc = accounts();
        Usercenter.Account a = uc.accounts.get(mobile);
        if (a == null) {
            a = new Usercenter.Account();
            a.mobile = mobile;
            a.batch = 1;
            a.batchNo = mobile + "-1";
            uc.accounts.put(mobile, a);
        }
        if (a.org == null) a.org = Usercenter.ORGS[0][0];
        if (sex(text(body, "sex")) != null) a.archive.put("sex", sex(text(body, "sex")));
        if (!text(body, "birth").isEmpty()) a.archive.put("bornDate", text(body, "birth"));
        if (!text(body, "height").isEmpty()) a.archive.put("height", text(body, "height"));
        if (!text(body, "weight").isEmpty()) a.archive.put("weight", text(body, "weight"));
        a.improved = a.archive.get("sex") != null && a.archive.get("bornDate") != null
                && a.archive.get("height") != null && a.archive.get("weight") != null;
        if (a.token != null) uc.tokens.remove(a.token);
        a.token = "H" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        uc.tokens.put(a.token, a);
        Yywlib yyw = server.part(Yywlib.class);
        if (yyw != null) {
            Yywlib.User u = yyw.users.computeIfAbsent(mobile, m -> new Yywlib.User());
            if (u.mobile == null) {
                u.mobile = mobile;
                u.name = "用户" + mobile.substring(mobile.length() - 4);
            }
            u.token = a.token;
            u.sex = text(body, "sex");
            u.birth = text(body, "birth");
            u.height = text(body, "height");
            u.weight = text(body, "weight");
        }
        Map<String, Object> info = uc.loginInfo(a);
        info.put("nameShow", a.nickname.isEmpty() ? mobile : a.nickname);
        info.put("relations", new ArrayList<>());
        return ok(info);
    }

    /** The ECG services are this server too: the card ECG cloud's address with the app's secret, and host:port for the patch. */
    private Map<String, Object> ecgInit(Usercenter.Account a) {
        String url = server.url();
        return obj("cardEcg", obj("appid", APP_ID, "ip", url + Devices.CLOUD, "password", Devices.CLOUD_SECRET),
                "pasterEcg", obj("ip", URI.create(url).getAuthority(), "userId", a.mobile),
                "dietStatus", false, "sportStatus", false, "homeFlag", true, "sportFlag", false,
                "paySlowStatus", accounts().paid(a));
    }

    private Map<String, Object> home(Usercenter.Account a) {
        float weight;
        try {
            weight = Float.parseFloat(String.valueOf(a.archive.get("weight")));
        } catch (NumberFormatException e) {
            weight = 0;
        }
        boolean assessed = a.body != null;
        boolean paid = accounts().paid(a);
        List<Object> ecgItems = new ArrayList<>();
        ecgItems.add(serviceItem("心电贴检测", "/base/ecg/codelist", codes(a).size()));
        ecgItems.add(serviceItem("心电卡测量", "/torvovik/ecg", cardEcgUses.getOrDefault(a.mobile, 0)));
        List<Object> screeningItems = new ArrayList<>();
        screeningItems.add(serviceItem("体温监测", "/temp/main", 0));
        screeningItems.add(serviceItem("血压管理", "/healthService/bloodPressure", 0));
        screeningItems.add(serviceItem("胎心监测", "/fetalheart/main", fetalUses.getOrDefault(a.mobile, 0)));
        List<Object> classes = new ArrayList<>();
        classes.add(obj("code", "ecg_class", "name", "心电服务", "imgUrl", "", "servicesItems", ecgItems));
        classes.add(obj("code", "screening_class", "name", "健康筛查", "imgUrl", "", "servicesItems", screeningItems));
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Map<String, Object> home = Health.ranges();
        home.putAll(obj("weight", weight, "healthPlanStatus", assessed, "hadPayColl", paid, "hashabit", 0, "msgCount", 0,
                "countTrend", 0, "gainValue", "0", "starTime", today, "endTime", today,
                "payTitle", paid ? "" : "完成健康评估，获取专属健康计划",
                "serviceClasses", classes, "sportCountDto", new ArrayList<>(), "sportCount", new ArrayList<>(),
                "gainCount", new ArrayList<>(), "weightCount", new ArrayList<>(), "baseServices", new ArrayList<>(),
                "banners", new ArrayList<>(), "homeInfo", obj("caltarget", 0, "reportnum", "0", "tempreture", "")));
        return home;
    }

    private static Map<String, Object> serviceItem(String name, String route, int useTime) {
        return obj("name", name, "androidAction", "native", "androidTarget", route, "useTime", useTime,
                "totalUseTime", 0, "leftUseTime", 0, "imgUrl", "", "picture", "");
    }

    private List<Map<String, Object>> codes(Usercenter.Account a) {
        return ecgCodes.computeIfAbsent(a.mobile, m -> new ArrayList<>());
    }

    /** Gives the person card ECG measurements, as buying them (outside the app) does. */
    public void buyCardEcgService(String mobile, int uses) {
        cardEcgUses.merge(mobile, uses, Integer::sum);
    }

    /** A card ECG measurement, its report uploaded, uses up one of those bought. */
    void useCardEcg(String mobile) {
        cardEcgUses.computeIfPresent(mobile, (m, n) -> Math.max(0, n - 1));
    }

    /** Gives the person fetal monitoring, as buying it (outside the app) does. */
    public void buyFetalService(String mobile, int uses) {
        fetalUses.merge(mobile, uses, Integer::sum);
    }

    /** Gives the person an ECG service code, valid for a year, as buying the service (outside the app) does. */
    public void buyEcgService(String mobile, String code) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        ecgCodes.computeIfAbsent(mobile, m -> new ArrayList<>()).add(obj("id", ++ecgCodeIds, "userId", mobile, "ecgCode", code,
                "ecgExpireTime", format.format(new Date(now.getTime() + 365L * 24 * 3600 * 1000)), "dateCreateShow", format.format(now)));
    }

    private Map<String, Object> ecgInfo(Usercenter.Account a) {
        List<Map<String, Object>> codes = codes(a);
        Object last = codes.isEmpty() ? "" : codes.get(codes.size() - 1).get("ecgCode");
        Map<String, Object> owner = obj("name", a.mobile, "nameShow", a.nickname.isEmpty() ? a.mobile : a.nickname,
                "phone", a.mobile, "birthday", a.archive.get("bornDate"), "genderName", a.archive.get("sex"), "ecgCode", last);
        return obj("avaliable", codes.size(), "canPlay", !codes.isEmpty(), "user", owner, "ecgCode", last, "ecgCodes", codes);
    }

    /** Adds an ECG service code (query ecgCode), valid for a year, to the account; a code already held is refused. */
    private Object addEcgCode(Usercenter.Account a, Request request) {
        String code = request.param("ecgCode", "").trim();
        if (code.isEmpty()) return fail("400", "心电码不能为空", false);
        for (Map<String, Object> c : codes(a)) {
            if (code.equals(c.get("ecgCode"))) return fail("409", "该心电码已添加", false);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        String expires = format.format(new Date(now.getTime() + 365L * 24 * 3600 * 1000));
        codes(a).add(obj("id", ++ecgCodeIds, "userId", a.mobile, "ecgCode", code, "ecgExpireTime", expires, "dateCreateShow", format.format(now)));
        return ok(null);
    }
}
