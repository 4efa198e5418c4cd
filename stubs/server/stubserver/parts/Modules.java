// Stand-in for the app's backend: the endpoints of the velbelix screens part (homemaking, mine, groups, Q&A, articles,
// video, certificates), answered from the state kept in this object.
package stubserver.parts;

import stubserver.Server;
import stubserver.Server.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Server.obj;

public class Modules implements Server.Part {
    /** Image addresses of keepers are relative to this. */
    static final String IMG_URL = "http://static.appserver.example/";

    final List<Map<String, Object>> keepers = new ArrayList<>();
    final List<Map<String, Object>> companies = new ArrayList<>();
    final Map<Long, List<Map<String, Object>>> evaluations = new LinkedHashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    long nextId = 1000;

    /** Accounts by mobile; each holds the fields of the app's User.EntityBean.UserBean plus its password. */
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** The text of the last picture code handed out, and the SMS codes sent, by mobile. */
    String graphCode;
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> letters = new LinkedHashMap<>();
    /** The newest published app version (version code as text). */
    String publishedVersion = "58";
    final java.util.Random random = new java.util.Random();

    public Modules() {
        companies.add(obj("id", 1L, "company_name", "安心家政服务有限公司", "portrait", "upload/company/1.jpg"));
        // type 1 月嫂 (priced per 26 days), 2 育儿嫂, 3 保姆
        keeper(1, "王秀英", 1, 42, 8, 12800, 2, "江苏", "四川", 12, "细心耐心，擅长新生儿护理和产妇月子餐。");
        keeper(1, "李桂兰", 1, 36, 5, 9800, 1, "江苏", "河南", 3, "持高级母婴护理证，性格开朗。");
        keeper(1, "张美华", 2, 45, 10, 7500, 2, "江苏", "安徽", 20, "带过多名婴幼儿，熟悉早教和辅食制作。");
        keeper(1, "刘春梅", 2, 33, 3, 6000, 3, "浙江", "江西", 2, "育婴师证书，普通话标准。");
        keeper(1, "陈玉珍", 3, 50, 15, 5500, 1, "浙江", "湖南", 8, "擅长家常菜和居家保洁。");
        for (Map<String, Object> k : keepers) {
            long id = (Long) k.get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(obj("customer_name", "赵女士", "user_avatar", null, "evaluate_content", "服务周到，宝宝照顾得很好。",
                    "evaluate_time", "2026-10-02", "img_list", new ArrayList<>(), "praise_level", 1));
            list.add(obj("customer_name", "孙先生", "user_avatar", null, "evaluate_content", "总体不错，沟通还可以更及时。",
                    "evaluate_time", "2026-11-15", "img_list", new ArrayList<>(), "praise_level", id % 2 == 0 ? 2 : 1));
            evaluations.put(id, list);
        }
    }

    private void keeper(long companyId, String name, int type, int age, int workAge, int salary, int education,
                        String workProvince, String province, int count, String desc) {
        long id = keepers.size() + 1;
        Map<String, Object> k = obj("id", id, "keeper_id", id, "name", name, "type", type, "age", age, "wark_age", workAge,
                "salary", salary, "education", education, "educationValue", EDUCATION[education],
                "work_province_id", provinceId(workProvince), "work_province_name", workProvince,
                "work_city_id", provinceId(workProvince) * 100 + 1, "work_city_name", workProvince.equals("江苏") ? "南京" : "杭州",
                "province_id", provinceId(province), "province_name", province, "company_id", companyId,
                "sales_id", 7L, "sales_name", "客服小周", "count", count, "praise", 90 + count % 10, "online", 1,
                "avatar_image", "upload/keeper/" + id + ".jpg", "desc", desc, "specialty", desc,
                "work_img", "upload/keeper/w" + id + ".jpg", "document_img", "upload/keeper/d" + id + ".jpg",
                "honor_img", "upload/keeper/h" + id + ".jpg", "create_time", "2026-01-01 09:00:00");
        keepers.add(k);
    }

    static final String[] EDUCATION = {"全部", "初中", "高中", "大专"};
    static final String[] PROVINCES = {"江苏", "浙江", "四川", "河南", "安徽", "江西", "湖南"};

    static int provinceId(String name) {
        for (int i = 0; i < PROVINCES.length; i++) if (PROVINCES[i].equals(name)) return 32 + i;
        return 0;
    }

    @Override
    public void register(Server s) {
        s.post("app/keeper/keeperIndexSel", r -> conditions());
        s.post("app/keeper/query_page", this::queryKeepers);
        s.post("app/keeper/detail", this::keeperDetail);
        s.post("app/evaluate/getUserList/{keeperId}", this::evaluations);
        s.post("app/order/createorder", this::createOrder);
        s.post("app/order/queryorder", this::queryOrders);
        s.post("app/order/orderinfo/{orderid}", this::orderInfo);
        s.post("app/order/cancel/{id}", this::cancelOrder);
        s.get("app/order/comfirmorder/{order_id}", this::signOrder);
        s.get("app/order/prepayment", this::prepayment);

        s.get("graphical/genericRandomCode", r -> graphicCode());
        s.post("app/sendMobileCode2", this::sendCode);
        s.post("app/domobileregisterNew", this::register);
        s.get("app/dologin", this::login);
        s.post("app/user/forgetPwd", this::forgetPassword);
        s.post("app/user/update/pwd", this::alterPassword);
        s.get("app/logOff", this::logOff);
        s.post("app/user/nickNameUp", this::nickname);
        s.post("app/user/updateavatar", this::avatar);
        s.get("upload/avatar/{file}", this::avatarImage);
        s.post("app/bindingRelationship/to_binding", r -> obj("success", true, "message", "0", "entity", null));
        s.post("app/user/letter", this::letters);
        s.post("app/letter/delete", this::deleteLetter);
        s.post("app/newVersion/get", r -> obj("success", true, "message", "", "entity",
                obj("appVersionManage", obj("version_number", publishedVersion, "version_name", "1." + publishedVersion,
                        "update_log", "修复已知问题，提升稳定性", "download_url", "http://mobile.appserver.example/download/app.apk"))));
    }

    // ---- account

    static Map<String, Object> fail(String message) {
        return obj("success", false, "message", message, "entity", null);
    }

    static Map<String, Object> ok(Object entity) {
        return obj("success", true, "message", "", "entity", entity);
    }

    Map<String, Object> userById(long id) {
        for (Map<String, Object> u : users.values()) if ((Long) u.get("id") == id) return u;
        return null;
    }

    /** The User answer: the account without its password. */
    static Map<String, Object> userAnswer(Map<String, Object> u) {
        Map<String, Object> view = new LinkedHashMap<>(u);
        view.remove("password");
        return ok(obj("user", view));
    }

    /** A picture of a new four-digit code; the code is kept for the next SMS request. */
    Server.Reply graphicCode() throws java.io.IOException {
        graphCode = String.valueOf(1000 + random.nextInt(9000));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(100, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 26));
        g.drawString(graphCode, 16, 29);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return new Server.Reply(200, "image/png", out.toByteArray());
    }

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** sendType 1: a code to register a new number; 2: a code to reset the password of a registered one. */
    Object sendCode(Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || mobile.isEmpty()) return fail("mobileIsNull");
        if (!isMobile(mobile)) return fail("mobileFormatError");
        if (graphCode == null || !graphCode.equals(r.param("graphicalCode"))) return fail("图形验证码错误");
        graphCode = null;
        boolean registered = users.containsKey(mobile);
        if ("1".equals(r.param("sendType")) && registered) return fail("regMobileExist");
        if ("2".equals(r.param("sendType")) && !registered) return fail("该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        return ok("验证码已发送");
    }

    boolean takeCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    Object register(Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || mobile.isEmpty()) return fail("mobileIsNull");
        if (!isMobile(mobile)) return fail("mobileFormatError");
        if (users.containsKey(mobile)) return fail("regMobileExist");
        if (!takeCode(mobile, r.param("code"))) return fail("codeError");
        String password = r.param("password", "");
        if (password.length() < 6) return fail("密码长度为6-18位");
        long id = nextId++;
        List<Object> children = new ArrayList<>();
        List<String> names = r.params("c_name"), birthdays = r.params("c_birthday"), genders = r.params("c_gender");
        for (int i = 0; i < birthdays.size(); i++) {
            children.add(obj("id", nextId++, "user_id", id, "name", i < names.size() ? names.get(i) : "宝宝",
                    "birthday", birthdays.get(i), "gender", i < genders.size() ? Integer.parseInt(genders.get(i)) : 0,
                    "img", null, "create_time", now()));
        }
        Map<String, Object> u = obj("id", id, "mobile", mobile, "password", password, "nickname", r.param("nickname"),
                "avatar", null, "gender", (int) r.longParam("gender", 1), "is_children", (int) r.longParam("is_children", 0),
                "incubation_state", (int) r.longParam("incubation_state", 0),
                "average_menstrual_period", (int) r.longParam("average_menstrual_period", 28),
                "last_menstrual_perio", r.param("last_menstrual_period"),
                "expected_date_of_childbirth", r.param("expected_date_of_childbirth"), "children", children);
        users.put(mobile, u);
        letter(id, 1, 0, "系统消息", "欢迎注册，祝您和宝宝健康快乐！");
        return userAnswer(u);
    }

    Object login(Request r) {
        String mobile = r.param("email");
        if (mobile == null || mobile.isEmpty()) return fail("mobileIsNull");
        Map<String, Object> u = users.get(mobile);
        if (u == null || !u.get("password").equals(r.param("Password"))) return fail("账号或密码错误");
        return userAnswer(u);
    }

    Object forgetPassword(Request r) {
        String mobile = r.param("mobile");
        Map<String, Object> u = users.get(mobile);
        if (u == null) return fail("该手机号未注册");
        if (!takeCode(mobile, r.param("code"))) return fail("codeError");
        String password = r.param("newpwd", "");
        if (password.length() < 6 || password.length() > 18) return fail("密码长度为6-18位");
        u.put("password", password);
        return ok("密码修改成功");
    }

    Object alterPassword(Request r) {
        Map<String, Object> u = userById(r.longParam("userId", -1));
        if (u == null) return fail("用户不存在");
        if (!u.get("password").equals(r.param("oldpwd"))) return fail("原密码错误");
        u.put("password", r.param("newpwd"));
        return ok("密码修改成功");
    }

    Object logOff(Request r) {
        Map<String, Object> u = userById(r.longParam("userId", -1));
        if (u == null) return fail("用户不存在");
        users.remove(u.get("mobile"));
        letters.remove(u.get("id"));
        return ok("注销成功");
    }

    Object nickname(Request r) {
        Map<String, Object> u = userById(r.longParam("userId", -1));
        String nickname = r.param("nickname");
        if (u == null) return fail("用户不存在");
        if (nickname == null || nickname.trim().isEmpty()) return fail("昵称不能为空");
        u.put("nickname", nickname.trim());
        return ok(null);
    }

    final Map<String, byte[]> avatars = new LinkedHashMap<>();

    Object avatar(Request r) {
        Map<String, Object> u = userById(r.longParam("userId", -1));
        if (u == null) return fail("用户不存在");
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(r.param("avatar", ""));
        } catch (IllegalArgumentException e) {
            return fail("图片格式错误");
        }
        if (image.length == 0) return fail("图片格式错误");
        String file = u.get("id") + "_" + (avatars.size() + 1) + ".jpg";
        avatars.put(file, image);
        String url = System.getProperty(Server.PROPERTY, "/") + "upload/avatar/" + file;
        u.put("avatar", url);
        return ok(obj("avatar", url));
    }

    Object avatarImage(Request r) {
        byte[] image = avatars.get(r.path("file"));
        return image == null ? new Server.Reply(404, "text/plain", new byte[0]) : new Server.Reply(200, "image/jpeg", image);
    }

    void letter(long userId, int type, long brid, String showname, String content) {
        letters.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, obj("id", nextId++, "type", type, "brid", brid,
                "showname", showname, "content", content, "updateTime", now()));
    }

    Object letters(Request r) {
        List<Map<String, Object>> list = letters.getOrDefault(r.longParam("userId", -1), new ArrayList<>());
        return ok(obj("letterList", page(list, (int) r.longParam("currentPage", 1), 10)));
    }

    Object deleteLetter(Request r) {
        List<Map<String, Object>> list = letters.getOrDefault(r.longParam("userId", -1), new ArrayList<>());
        long id = r.longParam("msgId", -1);
        return list.removeIf(l -> (Long) l.get("id") == id) ? ok("删除成功") : fail("删除失败");
    }

    // ---- homemaking

    static Map<String, Object> option(String id, String name) {
        return obj("id", id, "name", name);
    }

    Map<String, Object> conditions() {
        List<Object> provinces = new ArrayList<>();
        for (String p : PROVINCES) {
            int id = provinceId(p);
            List<Object> cities = new ArrayList<>();
            cities.add(obj("id", String.valueOf(id * 100 + 1), "name", p.equals("江苏") ? "南京" : p.equals("浙江") ? "杭州" : p + "省会",
                    "area", List.of(obj("id", String.valueOf(id * 10000 + 101), "name", "市辖区"))));
            provinces.add(obj("id", String.valueOf(id), "name", p, "city", cities));
        }
        List<Object> open = provinces.subList(0, 2);
        return obj("success", true, "message", "", "entity", obj(
                "cityList", obj("province", provinces),
                "openCity", new ArrayList<>(open),
                "province", provinces,
                "education", List.of(option("0", "不限"), option("1", "初中"), option("2", "高中"), option("3", "大专")),
                "salaryStart", List.of(option("0", "不限"), option("6000", "6000以上"), option("8000", "8000以上"), option("10000", "10000以上")),
                "workAgeStart", List.of(option("0", "不限"), option("3", "3年以上"), option("5", "5年以上"), option("10", "10年以上")),
                "ageStart", List.of(option("0", "不限"), option("30", "30岁以上"), option("40", "40岁以上"), option("50", "50岁以上")),
                "days", List.of(option("26", "26"), option("42", "42"), option("52", "52"))));
    }

    static int num(Object o) {
        return ((Number) o).intValue();
    }

    /** A filter value, or null when absent or "0" (不限). */
    static Integer filter(Request r, String name) {
        String v = r.param(name);
        if (v == null || v.isEmpty() || "0".equals(v)) return null;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Object queryKeepers(Request r) {
        Predicate<Map<String, Object>> keep = k -> true;
        Integer type = filter(r, "type");
        if (type != null) keep = keep.and(k -> num(k.get("type")) == type);
        keep = keep.and(atLeast(r, "salaryStart", "salary")).and(atLeast(r, "workAgeStart", "wark_age"))
                .and(atLeast(r, "ageStart", "age")).and(equal(r, "education", "education"))
                .and(equal(r, "work_province_id", "work_province_id")).and(equal(r, "work_city_id", "work_city_id"))
                .and(equal(r, "province_id", "province_id"));
        List<Map<String, Object>> list = keepers.stream().filter(keep).collect(Collectors.toList());
        Comparator<Map<String, Object>> order = null;
        if ("asc".equals(r.param("orderByPrice"))) order = Comparator.comparingInt(k -> num(k.get("salary")));
        if ("desc".equals(r.param("orderByPrice"))) order = Comparator.comparingInt(k -> -num(k.get("salary")));
        if (r.param("orderByMY") != null) order = Comparator.comparingInt(k -> -num(k.get("praise")));
        if (r.param("orderByZH") != null) order = Comparator.comparingInt(k -> -num(k.get("count")));
        if (order != null) list.sort(order);
        return obj("success", true, "message", list.isEmpty() ? "暂无数据" : "", "entity",
                obj("imgUrl", IMG_URL, "keeperList", page(list, (int) r.longParam("currentPage", 1), (int) r.longParam("pageSize", 10))));
    }

    static Predicate<Map<String, Object>> atLeast(Request r, String param, String field) {
        Integer v = filter(r, param);
        return k -> v == null || num(k.get(field)) >= v;
    }

    static Predicate<Map<String, Object>> equal(Request r, String param, String field) {
        Integer v = filter(r, param);
        return k -> v == null || num(k.get(field)) == v;
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    Map<String, Object> keeper(long id) {
        for (Map<String, Object> k : keepers) if ((Long) k.get("id") == id) return k;
        return null;
    }

    Map<String, Object> company(Object id) {
        for (Map<String, Object> c : companies) if (c.get("id").equals(id)) return c;
        return null;
    }

    Object keeperDetail(Request r) {
        Map<String, Object> k = keeper(r.longParam("keeperId", -1));
        if (k == null) return obj("success", false, "message", "该家政人员不存在");
        List<Map<String, Object>> others = keepers.stream().filter(o -> o != k && o.get("type").equals(k.get("type")))
                .collect(Collectors.toList());
        return obj("success", true, "message", "", "entity", obj("keeper", k, "company", company(k.get("company_id")),
                "imgUrl", IMG_URL, "recommendKeeperList", others));
    }

    Object evaluations(Request r) {
        List<Map<String, Object>> all = evaluations.getOrDefault(Long.parseLong(r.path("keeperId")), new ArrayList<>());
        Integer level = filter(r, "parise_level");
        List<Map<String, Object>> list = all.stream().filter(e -> level == null || num(e.get("praise_level")) == level)
                .collect(Collectors.toList());
        return obj("success", true, "message", "", "entity",
                obj("keeperEvaluateList", page(list, (int) r.longParam("currentPage", 1), 10)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    Object createOrder(Request r) {
        Map<String, Object> k = keeper(r.longParam("keepid", -1));
        long user = r.longParam("appUserID", -1);
        if (k == null || user < 0) return obj("success", false, "message", "订单信息不完整");
        int days = (int) r.longParam("serverdays", 0);
        int salary = num(k.get("salary"));
        // 月嫂 is priced per 26 days, the others per month (30 days)
        long money = days > 0 ? Math.round(salary * days / ("1".equals(r.param("type")) ? 26.0 : 30.0)) : salary;
        Map<String, Object> order = obj("id", nextId++, "userid", user, "state", 1, "type", r.param("type"),
                "keepid", k.get("id"), "keepname", r.param("keepname"), "houseid", r.longParam("houseid", 0),
                "housename", r.param("housename"), "balance", IMG_URL + k.get("avatar_image"),
                "username", r.param("realname"), "mobile", r.param("mobile"), "idcard", r.param("idcard"),
                "address", r.param("province", "") + r.param("city", "") + r.param("area", "") + r.param("address", ""),
                "requirement", r.param("requirement"), "serverstart", r.param("serverstart"), "serverend", r.param("serverend"),
                "duedate", r.param("duedate"), "serverdays", days, "money", String.valueOf(salary), "realmoney", String.valueOf(money),
                "createtime", now());
        orders.add(0, order);
        return obj("success", true, "message", "下单成功", "entity", order.get("id"));
    }

    Map<String, Object> order(long id) {
        for (Map<String, Object> o : orders) if ((Long) o.get("id") == id) return o;
        return null;
    }

    Object queryOrders(Request r) {
        long user = r.longParam("userid", -1);
        Integer state = r.param("orderstate") == null ? null : (int) r.longParam("orderstate", 0);
        List<Map<String, Object>> list = orders.stream()
                .filter(o -> (Long) o.get("userid") == user && (state == null || num(o.get("state")) == state))
                .collect(Collectors.toList());
        return obj("success", true, "message", "", "entity", obj("list", page(list, (int) r.longParam("pagenum", 1), 10)));
    }

    Object orderInfo(Request r) {
        Map<String, Object> o = order(Long.parseLong(r.path("orderid")));
        if (o == null) return obj("success", false, "message", "订单不存在");
        Map<String, Object> k = keeper(((Number) o.get("keepid")).longValue());
        return obj("success", true, "message", "", "entity", obj("order", o, "keeper", k, "company", company(k.get("company_id"))));
    }

    Object cancelOrder(Request r) {
        Map<String, Object> o = order(Long.parseLong(r.path("id")));
        if (o == null) return obj("success", false, "message", "订单不存在");
        int state = num(o.get("state"));
        if (state < 1 || state > 4) return obj("success", false, "message", "当前订单状态不能取消");
        o.put("state", -1);
        o.put("cancelreason", r.param("title"));
        return obj("success", true, "message", "取消成功");
    }

    /** The customer confirms the contract the company drew up (state 40); the order then waits for payment. */
    Object signOrder(Request r) {
        Map<String, Object> o = order(Long.parseLong(r.path("order_id")));
        if (o == null || num(o.get("state")) != 40) return obj("success", false, "message", "当前订单不能签约");
        o.put("state", 50);
        return obj("success", true, "message", "签约成功");
    }

    /** A prepay order for WeChat Pay; only an order waiting for payment (state 50) gets one. */
    Object prepayment(Request r) {
        Map<String, Object> o = order(r.longParam("order_id", -1));
        if (o == null || num(o.get("state")) != 50) return obj("success", false, "message", "当前订单不能支付");
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        o.put("prepay_id", "wx" + o.get("id") + nonce);
        return obj("success", true, "message", "", "entity", obj("appid", "YOUR_WX_APP_ID", "mch_id", "YOUR_WX_MCH_ID",
                "prepay_id", o.get("prepay_id"), "nonce_str", nonce));
    }

    /** The company's side of an order (no app screen does it): moves an order on to a new state. */
    public void setOrderState(long orderId, int state) {
        order(orderId).put("state", state);
    }
}
