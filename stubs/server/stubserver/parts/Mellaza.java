// Stand-in for the app's backend: the endpoints of the home module (home feed, banners, lecture and epidemic video
// pages, committees, experts, green-channel companies and products, mall token, cute-baby contest sign-up), answered
// from the state kept in this object.
package stubserver.parts;

import stubserver.Server;
import stubserver.Server.Request;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.Server.obj;

public class Mellaza implements Server.Part {
    public static final String LECTURES = "207074726038732800";
    public static final String EPIDEMIC = "10224844056704";
    /** Courses per page of a video list. */
    public static final int PAGE_SIZE = 6;

    /** Course lists by category id. */
    public final Map<String, List<Map<String, Object>>> courses = new LinkedHashMap<>();
    public final List<Map<String, Object>> committees = new ArrayList<>();
    /** Council (type 0) and member (type 1) units of each committee id. */
    public final Map<String, List<Map<String, Object>>> councils = new LinkedHashMap<>();
    public final Map<String, List<Map<String, Object>>> members = new LinkedHashMap<>();
    public final List<Map<String, Object>> experts = new ArrayList<>();
    public final List<Map<String, Object>> articles = new ArrayList<>();
    /** Carousel pictures by type (1 home, 2 personal centre, 3 mall, 4 academy); the home screen asks for type 2. */
    public final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    public final List<Map<String, Object>> companies = new ArrayList<>();
    public final List<Map<String, Object>> products = new ArrayList<>();
    /** The last SMS code sent to each mobile. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Signed-up contestants by mobile; "videoId" and "uploaded" (1 ok, 2 failed) are added as the upload goes. */
    public final Map<String, Map<String, Object>> signups = new LinkedHashMap<>();
    /** Upload auth of each video id. */
    public final Map<String, String> uploads = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextId = 5000;

    /** The lists, seeded once the server's address is known: their pictures are addresses on it. */
    private void seed() {
        String[] lectures = {"孕早期营养指导", "产检时间表解读", "分娩方式的选择", "新生儿洗澡护理", "母乳喂养常见问题", "宝宝辅食添加",
                "婴儿睡眠训练", "产后身材恢复", "儿童常见病预防", "早教游戏指南", "孕期运动安全", "产后抑郁识别", "宝宝疫苗接种"};
        for (String t : lectures) course(LECTURES, t);
        String[] epidemic = {"居家防护要点", "孕妇如何科学佩戴口罩", "婴幼儿手卫生", "产检出行防护", "疫苗与哺乳期", "家庭消毒方法", "发热时怎么办"};
        for (String t : epidemic) course(EPIDEMIC, t);
        // Ids as the home's committee tiles open them (HomeWyhView: house, mom health, child, baby, honest company, sex tiles open 1, 6, 3, 5, 2, 4).
        String[][] wyh = {{"1", "家政服务工作委员会"}, {"2", "诚信企业工作委员会"}, {"3", "托育服务工作委员会"},
                {"4", "性健康教育工作委员会"}, {"5", "婴幼儿发展工作委员会"}, {"6", "母婴健康工作委员会"}};
        for (String[] w : wyh) {
            committees.add(obj("id", Integer.parseInt(w[0]), "name", w[1], "description", w[1] + "负责本领域的行业自律、标准制定与培训。",
                    "certificate_img", "/upload/wyh/" + w[0] + "_1.jpg", "contract_img", "/upload/wyh/" + w[0] + "_2.jpg"));
            councils.put(w[0], units(w[1], "理事单位", 2));
            members.put(w[0], units(w[1], "会员单位", 3));
        }
        experts.add(obj("name", "王立新", "title", "主任医师", "desc", "从事妇产科临床三十年。", "avatar_image", pic("expert/1.jpg")));
        experts.add(obj("name", "陈静", "title", "儿科教授", "desc", "擅长婴幼儿生长发育评估。", "avatar_image", pic("expert/2.jpg")));
        experts.add(obj("name", "刘敏", "title", "营养师", "desc", "孕产期与婴幼儿营养指导。", "avatar_image", pic("expert/3.jpg")));
        for (int i = 1; i <= 5; i++)
            articles.add(obj("id", (long) i, "title", "科普知识第" + i + "期", "content", "<p>孕育健康小知识。</p>", "description", "孕育健康小知识",
                    "picture", pic("article/" + i + ".jpg"), "clickTimes", 100 * i, "updateTime", "2026-12-0" + i + " 10:00:00",
                    "createTime", "2026-12-0" + i + " 10:00:00"));
        List<Map<String, Object>> home = banners.computeIfAbsent("2", k -> new ArrayList<>());
        home.add(obj("title", "萌宝大赛", "image_url", pic("banner/1.jpg"), "jump_link", "babyactivity"));
        home.add(obj("title", "防疫知识", "image_url", pic("banner/2.jpg"), "jump_link", "epidemicNews"));
        home.add(obj("title", "风险评估", "image_url", pic("banner/3.jpg"), "jump_link", "showFengXian"));
        String[] types = {"1", "2", "3", "4"};
        for (String type : types) {
            companies.add(obj("type", type, "name", "绿色食品企业" + type + "号", "logo", pic("green/c" + type + ".jpg"), "introduction", "通过孕婴食品绿色通道评估。"));
            products.add(obj("type", type, "name", "绿色通道产品" + type + "号", "logo", pic("green/p" + type + ".jpg"), "introduction", "孕婴适用的安全食品。"));
        }
    }

    private void course(String category, String title) {
        long id = nextId++;
        List<Map<String, Object>> points = new ArrayList<>();
        points.add(obj("courseId", id, "name", title, "videourl", "video/" + id + ".mp4", "pageCount", 1, "playcount", (int) (id % 97) * 10));
        courses.computeIfAbsent(category, k -> new ArrayList<>()).add(obj("id", id, "name", title, "title", title,
                "logo", pic("course/" + id + ".jpg"), "mobileLogo", pic("course/" + id + ".jpg"), "playcount", (int) (id % 97) * 10,
                "courseKpointList", points));
    }

    private List<Map<String, Object>> units(String committee, String kind, int n) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= n; i++)
            list.add(obj("code", String.format("WY%04d", nextId++), "name", committee.substring(0, 2) + kind + i, "img", pic("unit/" + i + ".jpg"),
                    "initiation_time", "2025-0" + i + "-01", "introduction", kind + "简介", "description", kind, "url", i == 1 ? "http://www.unit.example/" + i : null));
        return list;
    }

    private Server server;

    /** The part that keeps the groups and topics the older home screens list; null when it is not on the server. */
    private Modules modules() {
        return server.part(Modules.class);
    }

    @Override
    public void register(Server s) {
        server = s;
        seed();
        s.get("upload/{dir}/{file}", Mellaza::picture);
        s.get("app/gotoindex", r -> obj("status", "1", "data", obj("wyh", committees, "expertBeans", experts, "articles", articles,
                "greatEvents", articles.subList(0, Math.min(2, articles.size())), "video", page(LECTURES, 1),
                "groups", modules() == null ? new ArrayList<>() : modules().hotGroups(), "topics", modules() == null ? new ArrayList<>() : modules().topics())));
        s.post("app/course/getvideo/{id}", this::videos);
        s.get("app/carousel/get", r -> ok(obj("carouselImageList", banners.getOrDefault(r.param("type", ""), new ArrayList<>()))));
        s.get("api/pub/user/v2/mobile/getToken", this::mallToken);
        s.get("app/councli", r -> committeeList(r, councils));
        s.get("app/member", r -> committeeList(r, members));
        s.get("app/expert/list", r -> ok(experts));
        s.get("app/greenCompany/query_page", r -> green(r, companies));
        s.get("app/greenProduct/query_page", r -> green(r, products));
        s.get("active/mb4/getArea", r -> ok(areas()));
        s.get("active/mb4/sendMobileCode", this::sendCode);
        s.get("active/mb4/toSignUp", this::signUp);
        s.get("vod/fetch/addressAndCert", this::fetchUpload);
        s.get("vod/refresh/addressAndCert", this::refreshUpload);
        s.get("active/mb4/checkUserSignUp", this::checkSignUp);
    }

    /** The address on this server of a picture under upload/. */
    private String pic(String path) {
        return server.url() + "upload/" + path;
    }

    /** A plain picture for each path under upload/: one solid colour, from the path. */
    static Server.Reply picture(Request r) throws java.io.IOException {
        return Server.Reply.png(320, 180, java.awt.Color.getHSBColor(Math.floorMod((r.path("dir") + r.path("file")).hashCode(), 360) / 360f, 0.35f, 0.9f));
    }

    static Map<String, Object> ok(Object entity) {
        return obj("success", true, "message", "成功", "entity", entity);
    }

    static Map<String, Object> fail(String message) {
        return obj("success", false, "message", message, "entity", null);
    }

    /** Page n (from 1) of a category; page 0 is read as the first page. */
    List<Map<String, Object>> page(String category, int n) {
        List<Map<String, Object>> all = courses.getOrDefault(category, new ArrayList<>());
        int from = Math.max(0, n - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private Object videos(Request r) {
        if (!courses.containsKey(r.path("id"))) return fail("课程分类不存在");
        return ok(obj("courseList", page(r.path("id"), (int) r.longParam("currentPage", 1))));
    }

    private Object mallToken(Request r) throws Exception {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return obj("errCode", 400, "data", null, "msg", "手机号格式错误");
        byte[] d = MessageDigest.getInstance("SHA-256").digest(("mall:" + mobile).getBytes(StandardCharsets.UTF_8));
        return obj("errCode", 200, "data", String.format("%064x", new BigInteger(1, d)).substring(0, 32), "msg", "ok");
    }

    private Object committeeList(Request r, Map<String, List<Map<String, Object>>> units) {
        String id = r.param("committeid", "");
        List<Map<String, Object>> list = units.get(id);
        return obj("committeid", id, "msg", list == null ? "委员会不存在" : "ok", "councliList", list == null ? new ArrayList<>() : list);
    }

    private Object green(Request r, List<Map<String, Object>> rows) {
        String type = r.param("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) if (type == null || type.equals(row.get("type"))) list.add(row);
        return ok(obj("greenCompanyList", list));
    }

    static List<Map<String, Object>> areas() {
        List<Map<String, Object>> areas1 = new ArrayList<>();
        areas1.add(obj("id", "110101", "name", "东城区"));
        areas1.add(obj("id", "110105", "name", "朝阳区"));
        List<Map<String, Object>> areas2 = new ArrayList<>();
        areas2.add(obj("id", "320102", "name", "玄武区"));
        areas2.add(obj("id", "320104", "name", "秦淮区"));
        List<Map<String, Object>> c1 = new ArrayList<>();
        c1.add(obj("id", "1101", "name", "北京市", "area", areas1));
        List<Map<String, Object>> c2 = new ArrayList<>();
        c2.add(obj("id", "3201", "name", "南京市", "area", areas2));
        List<Map<String, Object>> provinces = new ArrayList<>();
        provinces.add(obj("id", "11", "name", "北京", "city", c1));
        provinces.add(obj("id", "32", "name", "江苏省", "city", c2));
        return provinces;
    }

    private Object sendCode(Request r) {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return ok(null);
    }

    private Object signUp(Request r) {
        String mobile = r.param("mobile", "");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(r.param("code"))) return fail("验证码错误");
        if (r.param("nickname", "").trim().isEmpty()) return fail("请输入姓名");
        if (signups.containsKey(mobile)) return fail("该手机号已报名");
        smsCodes.remove(mobile);
        signups.put(mobile, obj("nickname", r.param("nickname"), "mobile", mobile, "provinceId", r.param("provinceId"),
                "cityId", r.param("cityId"), "townId", r.param("townId"), "address", r.param("address")));
        return ok(null);
    }

    private Object fetchUpload(Request r) {
        if (r.param("filename", "").isEmpty()) return fail("文件名不能为空");
        String videoId = Long.toHexString(nextId++) + Long.toHexString(random.nextLong() & 0xffffff);
        String auth = Long.toHexString(random.nextLong());
        uploads.put(videoId, auth);
        return ok(obj("requestId", Long.toHexString(random.nextLong()), "videoId", videoId,
                "uploadAddress", "vod/upload/" + videoId + "/" + r.param("filename"), "uploadAuth", auth));
    }

    private Object refreshUpload(Request r) {
        String videoId = r.param("videoId", "");
        if (!uploads.containsKey(videoId)) return fail("视频不存在");
        String auth = Long.toHexString(random.nextLong());
        uploads.put(videoId, auth);
        return ok(obj("requestId", Long.toHexString(random.nextLong()), "videoId", videoId, "uploadAddress", "vod/upload/" + videoId, "uploadAuth", auth));
    }

    private Object checkSignUp(Request r) {
        Map<String, Object> signup = signups.get(r.param("mobile", ""));
        if (signup == null) return fail("未报名");
        if (!uploads.containsKey(r.param("videoId", ""))) return fail("视频不存在");
        signup.put("videoId", r.param("videoId"));
        signup.put("uploaded", (int) r.longParam("isOk", 2));
        return ok(null);
    }
}
