// Replacement server, health SDK base part: sign-in by mobile for the outer host, the user's profile and archive, the
// home page and the ECG codes. Other parts reach the same users through user(token).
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
import java.util.UUID;

import stubserver.Server;
import stubserver.Server.Request;

import static stubserver.Server.obj;

public class Baselib implements Server.Part {

    /** The app id the host hands in; any other is refused. */
    static final String APP_ID = "YOUR_APP_ID";

    /** One SDK user, created by the host's sign-in and kept by mobile number. */
    public static final class User {
        public final String mobile;
        public String token;
        public String nickname;
        public String sex = "";
        public String birthday = "";
        public String height = "";
        public String weight = "";
        public boolean healthPlanStatus;
        public boolean payStatus;
        public boolean hadPayColl;
        public final List<Map<String, Object>> diseases = new ArrayList<>();
        public final List<Map<String, Object>> familyDiseases = new ArrayList<>();
        final List<Map<String, Object>> ecgCodes = new ArrayList<>();

        User(String mobile) {
            this.mobile = mobile;
            this.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        }

        /** The archive counts as improved once sex, birthday, height and weight are known. */
        public boolean archiveImproved() {
            return !sex.isEmpty() && !birthday.isEmpty() && !height.isEmpty() && !weight.isEmpty();
        }
    }

    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byToken = new LinkedHashMap<>();
    private int ecgCodeIds;
    private String serverUrl;

    /** The user signed in with that token, or null. */
    public User user(String token) {
        return token == null ? null : byToken.get(token);
    }

    public User user(Request request) {
        return user(request.header("_token"));
    }

    /** The user of that mobile number, or null. */
    public User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    /** Signs the user of that number in with a new token, creating the user on first use (the user centre's SMS login). */
    public User signIn(String mobile) {
        User user = byMobile.computeIfAbsent(mobile, User::new);
        if (user.token != null) byToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user;
    }

    @Override
    public void register(Server server) {
        serverUrl = server.url();
        server.post("cloudbaby/access/loginbymobile", this::loginByMobile);
        server.get("cloudservice/user/fetchUserInfo", r -> signedIn(r, u -> ok(userData(u))));
        server.post("cloudservice/user/fetcharchive", r -> signedIn(r, u -> ok(archive(u))));
        server.get("cloudservice/home/fetchhomeinfonew", r -> signedIn(r, u -> ok(home(u))));
        server.post("cloudservice/access/ruikangecginfo", r -> signedIn(r, u -> ok(ecgInit(u))));
        server.get("cloudservice/ecg/fetchecginfo", r -> signedIn(r, u -> ok(ecgInfo(u))));
        server.post("cloudservice/ecg/addecginfo", r -> signedIn(r, u -> addEcgCode(u, r)));
        server.get("cloudservice/version/fetch/android", r -> ok(obj("versionCode", 1, "versionName", "1.0", "forceUpdate", false, "content", "")));
    }

    private interface SignedIn {
        Object handle(User user) throws Exception;
    }

    /** Answers for the signed-in user; an unknown or missing token asks the app to sign in again. */
    private Object signedIn(Request request, SignedIn handler) throws Exception {
        User user = user(request);
        if (user == null) return fail("401", "登录已过期，请重新登录", true);
        return handler.handle(user);
    }

    static Map<String, Object> ok(Object data) {
        return obj("status", "200", "message", "成功", "goLogin", false, "data", data);
    }

    static Map<String, Object> fail(String status, String message, boolean goLogin) {
        return obj("status", status, "message", message, "goLogin", goLogin, "data", null);
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private Object loginByMobile(Request request) {
        JsonElement json = request.json();
        JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        if (!APP_ID.equals(text(body, "app_id"))) return fail("403", "应用未授权", false);
        String mobile = text(body, "uid");
        if (!mobile.matches("1\\d{10}")) return fail("400", "手机号格式不正确", false);
        User user = byMobile.computeIfAbsent(mobile, User::new);
        if (!text(body, "height").isEmpty()) user.height = text(body, "height");
        if (!text(body, "weight").isEmpty()) user.weight = text(body, "weight");
        if (!text(body, "sex").isEmpty()) user.sex = text(body, "sex");
        if (!text(body, "birth").isEmpty()) user.birthday = text(body, "birth");
        if (user.token != null) byToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return ok(obj("mobile", user.mobile, "token", user.token, "name", user.mobile, "logined", true,
                "improveStatus", user.archiveImproved(), "sex", user.sex,
                "healthPlanStatu", user.healthPlanStatus ? "1" : "0"));
    }

    private static String genderName(User u) {
        return "1".equals(u.sex) || "男".equals(u.sex) ? "男" : "2".equals(u.sex) || "0".equals(u.sex) || "女".equals(u.sex) ? "女" : "";
    }

    private Map<String, Object> userData(User u) {
        Map<String, Object> user = obj("id", u.mobile, "name", u.mobile, "mobile", u.mobile, "nickname", u.nickname,
                "nameShow", u.nickname, "nameDetail", u.nickname);
        Map<String, Object> info = obj("id", u.mobile, "phone", u.mobile, "birthday", u.birthday, "gender", u.sex,
                "genderName", genderName(u), "person_height", u.height, "person_weight", u.weight,
                "healthPlanStatus", u.healthPlanStatus, "payStatus", u.payStatus, "hadPayColl", u.hadPayColl);
        return obj("user", user, "userInfo", info, "healthPlanStatus", u.healthPlanStatus, "payStatus", u.payStatus,
                "hadPayColl", u.hadPayColl, "improveStatus", u.archiveImproved(), "accumulatePoints", 0);
    }

    private Map<String, Object> archive(User u) {
        return obj("borndate", u.birthday, "nickname", u.nickname, "sextype", u.sex, "height", u.height,
                "weight", u.weight, "dieases", u.diseases, "homedieases", u.familyDiseases);
    }

    /** The ECG services reach this server too: its address, as host:port for the patch. */
    private Map<String, Object> ecgInit(User u) {
        String authority = URI.create(serverUrl).getAuthority();
        return obj("cardEcg", obj("appid", APP_ID, "ip", serverUrl, "password", u.token),
                "pasterEcg", obj("ip", authority, "userId", u.mobile),
                "dietStatus", false, "sportStatus", false, "homeFlag", true, "sportFlag", false,
                "paySlowStatus", u.payStatus);
    }

    private Map<String, Object> home(User u) {
        float weight;
        try {
            weight = Float.parseFloat(u.weight);
        } catch (NumberFormatException e) {
            weight = 0;
        }
        List<Object> ecgItems = new ArrayList<>();
        ecgItems.add(serviceItem("心电贴检测", "/base/ecg/codelist", u.ecgCodes.size()));
        List<Object> screeningItems = new ArrayList<>();
        screeningItems.add(serviceItem("体温监测", "/temp/main", 0));
        screeningItems.add(serviceItem("血压管理", "/healthService/bloodPressure", 0));
        List<Object> classes = new ArrayList<>();
        classes.add(obj("code", "ecg_class", "name", "心电服务", "imgUrl", "", "servicesItems", ecgItems));
        classes.add(obj("code", "screening_class", "name", "健康筛查", "imgUrl", "", "servicesItems", screeningItems));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return obj("weight", weight, "healthPlanStatus", u.healthPlanStatus, "hadPayColl", u.hadPayColl,
                "hashabit", 0, "msgCount", 0, "countTrend", 0, "gainValue", "0", "starTime", today, "endTime", today,
                "payTitle", u.payStatus ? "" : "完成健康评估，获取专属健康计划",
                "serviceClasses", classes, "sportCountDto", new ArrayList<>(), "sportCount", new ArrayList<>(),
                "gainCount", new ArrayList<>(), "weightCount", new ArrayList<>(), "baseServices", new ArrayList<>(),
                "banners", new ArrayList<>(), "homeInfo", obj("caltarget", 0, "reportnum", "0", "tempreture", ""));
    }

    private static Map<String, Object> serviceItem(String name, String route, int useTime) {
        return obj("name", name, "androidAction", "native", "androidTarget", route, "useTime", useTime,
                "totalUseTime", 0, "leftUseTime", 0, "imgUrl", "", "picture", "");
    }

    private Map<String, Object> ecgInfo(User u) {
        Map<String, Object> owner = obj("name", u.mobile, "nameShow", u.nickname, "phone", u.mobile,
                "birthday", u.birthday, "genderName", genderName(u),
                "ecgCode", u.ecgCodes.isEmpty() ? "" : u.ecgCodes.get(u.ecgCodes.size() - 1).get("ecgCode"));
        return obj("avaliable", u.ecgCodes.size(), "canPlay", !u.ecgCodes.isEmpty(), "user", owner,
                "ecgCode", owner.get("ecgCode"), "ecgCodes", u.ecgCodes);
    }

    /** Adds an ECG service code (query ecgCode), valid for a year, to the user; a code already held is refused. */
    private Object addEcgCode(User u, Request request) {
        String code = request.param("ecgCode", "").trim();
        if (code.isEmpty()) return fail("400", "心电码不能为空", false);
        for (Map<String, Object> c : u.ecgCodes) {
            if (code.equals(c.get("ecgCode"))) return fail("409", "该心电码已添加", false);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        String expires = format.format(new Date(now.getTime() + 365L * 24 * 3600 * 1000));
        u.ecgCodes.add(obj("id", ++ecgCodeIds, "userId", u.mobile, "ecgCode", code, "ecgExpireTime", expires, "dateCreateShow", format.format(now)));
        return ok(null);
    }
}
