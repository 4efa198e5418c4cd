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

    // groups, topics, Q&A, articles, courses, certificates
    final List<Map<String, Object>> subjects = new ArrayList<>();
    final List<Map<String, Object>> groups = new ArrayList<>();
    final Map<Long, java.util.Set<Long>> members = new LinkedHashMap<>();
    private final List<Map<String, Object>> ownTopics = new ArrayList<>();
    final Map<Long, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    final java.util.Set<String> praised = new java.util.HashSet<>();
    final List<Map<String, Object>> tags = new ArrayList<>();
    final List<Map<String, Object>> questions = new ArrayList<>();
    final Map<Long, List<Map<String, Object>>> replies = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> articles = new LinkedHashMap<>();
    private final List<Map<String, Object>> ownCourses = new ArrayList<>();
    private Server server;
    private boolean synced;
    final Map<Long, List<Map<String, Object>>> assessments = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> certificates = new LinkedHashMap<>();
    static final long EDITOR = 1L;

    public Modules() {
        companies.add(obj("id", 1L, "company_name", "安心家政服务有限公司", "portrait", "upload/company/1.jpg"));
        // type 1 月嫂 (priced per 26 days), 2 育儿嫂, 3 保姆
        keeper(1, "王秀英", 1, 42, 8, 12800, 2, "北京市", "四川", 12, "细心耐心，擅长新生儿护理和产妇月子餐。");
        keeper(1, "李桂兰", 1, 36, 5, 9800, 1, "北京市", "河南", 3, "持高级母婴护理证，性格开朗。");
        keeper(1, "张美华", 2, 45, 10, 7500, 2, "北京市", "安徽", 20, "带过多名婴幼儿，熟悉早教和辅食制作。");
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
        String[] subjectNames = {"备孕", "孕期", "育儿"};
        // the interest tab opens on subject 5, the first
        for (int i = 0; i < subjectNames.length; i++) subjects.add(obj("subjectId", i + 5, "subjectName", subjectNames[i]));
        group(1, "备孕交流圈", "分享备孕经验，一起好孕。");
        group(2, "孕期妈妈圈", "孕期饮食、产检、胎教都可以聊。");
        group(3, "宝宝辅食圈", "宝宝辅食怎么做，来这里看看。");
        group(3, "早教互助圈", "早期教育心得交流。");
        group(2, "二胎妈妈圈", "二胎孕育与家庭安排的经验分享。");
        topic(EDITOR, 1, "备孕期间需要补充叶酸吗？", "一般建议孕前三个月开始每天补充0.4毫克叶酸。");
        topic(EDITOR, 2, "孕晚期如何缓解腰酸", "适当散步，睡觉时侧卧并在腰后垫一个枕头。");
        topic(EDITOR, 3, "六个月宝宝第一口辅食吃什么", "可以从强化铁的米粉开始，由稀到稠。");
        String[] tagNames = {"备孕", "孕期", "育儿"};
        for (int i = 0; i < tagNames.length; i++) tags.add(obj("id", i + 1, "name", tagNames[i]));
        question(EDITOR, "孕期可以喝咖啡吗？", "每天一杯以内可以吗", 2);
        String[] categories = {"590221666156544", "590872072683520", "590914691006464", "590984412921856", "591088255500288",
                "591172716199936", "591218325061632", "591346607849472", "591537473847296", "dsj", "zcwj"};
        for (String c : categories) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                long id = nextId++;
                list.add(obj("id", id, "title", "科普文章" + id, "description", "文章" + id + "的摘要",
                        "content", "<p>文章" + id + "的正文。</p>", "picture", "", "clickTimes", 10 * i,
                        "updateTime", "2026-12-0" + i + " 10:00:00", "createTime", "2026-12-0" + i + " 09:00:00"));
            }
            articles.put(c, list);
        }
        for (int i = 1; i <= 3; i++) {
            long id = nextId++;
            ownCourses.add(obj("id", id, "name", "专家课堂第" + i + "讲", "title", "专家课堂第" + i + "讲", "logo", null, "mobileLogo", null,
                    "playcount", 100 * i, "teacherList", List.of(obj("name", "王医生", "education", "妇产科主任医师")),
                    "courseKpointList", List.of(obj("courseId", id, "name", "专家课堂第" + i + "讲", "videourl", "vid" + id,
                            "pageCount", 100 * i, "playcount", 100 * i))));
            assessments.put(id, new ArrayList<>(List.of(obj("userId", EDITOR, "nickname", "小编", "avatar", null,
                    "content", "讲得很清楚", "createTime", "2026-12-01 10:00:00"))));
        }
        certificates.put("YY2026001", obj("certificate_no", "YY2026001", "certificate_name", "母婴护理员培训证书",
                "certificate_date", "2026-06-30", "certificate_status", 1, "staff_name", "李桂兰", "gender", 1,
                "id_no", "320102198803150028", "education", "高中", "create_time", "2026-06-30 10:00:00",
                "list", List.of(obj("memo", "新生儿护理", "period", 32, "score", 92), obj("memo", "产妇护理", "period", 24, "score", 88))));
    }

    private void keeper(long companyId, String name, int type, int age, int workAge, int salary, int education,
                        String workProvince, String province, int count, String desc) {
        long id = keepers.size() + 1;
        Map<String, Object> k = obj("id", id, "keeper_id", id, "name", name, "type", type, "age", age, "wark_age", workAge,
                "salary", salary, "education", education, "educationValue", EDUCATION[education],
                "work_province_id", provinceId(workProvince), "work_province_name", workProvince,
                "work_city_id", cityId(workProvince), "work_city_name", cityName(workProvince),
                "province_id", provinceId(province), "province_name", province, "city_id", cityId(province),
                "city_name", cityName(province), "mobile", String.valueOf(13900001000L + id), "company_id", companyId,
                "sales_id", 7L, "sales_name", "客服小周", "count", count, "praise", 90 + count % 10, "online", 1,
                "avatar_image", "upload/keeper/" + id + ".jpg", "desc", desc, "specialty", desc,
                "work_img", "upload/keeper/w" + id + ".jpg", "document_img", "upload/keeper/d" + id + ".jpg",
                "honor_img", "upload/keeper/h" + id + ".jpg", "create_time", "2026-01-01 09:00:00");
        keepers.add(k);
    }

    static final String[] EDUCATION = {"全部", "初中", "高中", "大专"};
    /** Provinces with their ids; the first three are the cities the service is open in. */
    static final String[] PROVINCES = {"北京市", "江苏", "浙江", "四川", "河南", "安徽", "江西", "湖南"};
    static final int[] PROVINCE_IDS = {2, 32, 33, 51, 41, 34, 36, 43};

    static int provinceId(String name) {
        for (int i = 0; i < PROVINCES.length; i++) if (PROVINCES[i].equals(name)) return PROVINCE_IDS[i];
        return 0;
    }

    static int cityId(String province) {
        return province.equals("北京市") ? 33 : provinceId(province) * 100 + 1;
    }

    static String cityName(String province) {
        return province.equals("北京市") ? "北京辖区" : province.equals("江苏") ? "南京" : province.equals("浙江") ? "杭州" : province + "省会";
    }

    @Override
    public void register(Server s) {
        server = s;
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
        s.post("app/dologin", this::login);
        s.post("app/user/forgetPwd", this::forgetPassword);
        s.post("app/user/update/pwd", this::alterPassword);
        s.get("app/logOff", this::logOff);
        s.post("app/user/nickNameUp", this::nickname);
        s.post("app/user/updateavatar", this::avatar);
        s.post("app/child/updateavatar", this::childAvatar);
        s.get("upload/avatar/{file}", this::avatarImage);
        s.post("app/bindingRelationship/to_binding", this::bindingState);
        s.post("app/bindingRelationship/scanningBinding", this::scanBinding);
        s.post("app/user/update/info", this::updateInfo);
        s.post("app/userChildren/queryByUser", r -> ok(obj("UserChildrenList", children(r))));
        s.post("app/userChildren/del", r -> {
            List<String> ids = r.params("userChildrenId");
            return children(r).removeIf(c -> ids.contains(String.valueOf(c.get("id")))) ? ok("删除成功") : fail("删除失败");
        });
        s.post("app/userChildren/update", this::updateChild);
        s.post("app/bindingRelationship/search_user", this::searchUser);
        s.post("app/bindingRelationship/send_bundlingMsg", this::sendBinding);
        s.post("app/bindingRelationship/binding", this::answerBinding);
        s.post("app/bindingRelationship/bindRecord", r -> ok(obj("bindRecordList", bindRecords.stream()
                .filter(b -> involves(b, r.longParam("cuId", -1))).collect(Collectors.toList()))));
        s.post("app/bindingRelationship/unbundling", this::unbind);
        s.post("app/user/letter", this::letters);
        s.post("app/letter/delete", this::deleteLetter);
        s.post("app/mygroup/group", this::myGroups);
        s.post("app/create/{userId}", r -> ok(obj("groupList", groups.stream()
                .filter(g -> (Long) g.get("cusId") == Long.parseLong(r.path("userId"))).collect(Collectors.toList()))));
        s.post("app/manage/{userId}", r -> ok(obj("manageGroupList", groups.stream()
                .filter(g -> (Long) g.get("cusId") == Long.parseLong(r.path("userId"))).collect(Collectors.toList()))));
        s.post("app/group/list", this::groupList);
        s.post("app/group/joinGroup", r -> membership(r, true));
        s.post("app/group/exitGroup", r -> membership(r, false));
        s.post("app/group/groupInfo", this::groupInfo);
        s.post("app/getAllTopic/recommend", r -> ok(obj("allTopicList", page(sortedTopics(t -> true, true), (int) r.longParam("currentPage", 1), 10))));
        s.post("app/user/myTopicList", r -> ok(obj("topicList", page(sortedTopics(t -> (Long) t.get("cusId") == r.longParam("userId", -1), false),
                (int) r.longParam("currentPage", 1), 10))));
        s.post("app/topic/addTopic", this::addTopic);
        s.post("app/topic/commentPaging/{topicId}", this::topicComments);
        s.post("app/comment/createComment", this::addComment);
        s.post("app/topic/goToTopicPraise", this::praiseTopic);
        s.post("app/comment/commentPraise", this::praiseComment);
        s.post("app/suggest/suggestList", this::suggestList);
        s.post("app/suggest/questionAndAnswer", this::myQuestions);
        s.post("app/suggest/add", this::addQuestion);
        s.post("app/suggestInfor/{id}", this::questionReplies);
        s.post("app/reply/add", this::addReply);
        s.get("app/article/{id}", r -> articlePage(r.path("id"), r));
        s.get("app/dsj/query", r -> articlePage("dsj", r));
        s.get("app/zcwj/query", r -> articlePage("zcwj", r));
        s.post("app/search/index", this::search);
        s.post("app/course/allVideo", r -> ok(obj("courseList", page(courses(), (int) r.longParam("currentPage", 1), 10))));
        s.post("app/course/relevantCourse", r -> ok(obj("relevantCourseList", relevantCourses(r.longParam("id", -1)))));
        s.post("app/course/assess/list", r -> ok(obj("assessList", page(assessments.getOrDefault(r.longParam("courseId", -1),
                new ArrayList<>()), (int) r.longParam("currentPage", 1), 10))));
        s.post("cert/certificate/queryCertificateByNo", r -> {
            Map<String, Object> c = certificates.get(r.param("certificate_no"));
            return c == null ? obj("code", "0", "msg", "未查询到该证书", "certInfo", new ArrayList<>())
                    : obj("code", "1", "msg", "", "certInfo", List.of(c));
        });
        s.post("app/newVersion/get", r -> obj("success", true, "message", "", "entity",
                obj("appVersionManage", obj("version_number", publishedVersion, "version_name", "1." + publishedVersion,
                        "update_log", "修复已知问题，提升稳定性", "download_url", "http://mobile.appserver.example/download/app.apk"))));
        // The body is only one line of text naming the published version, not an Android package,
        // although the content type declares one. A real APK download serves an installable
        // package.
        s.get("download/app.apk", r -> new Server.Reply(200, "application/vnd.android.package-archive",
                ("package of version " + publishedVersion).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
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
        System.setProperty("java.awt.headless", "true");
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
        if (mobile == null || mobile.isEmpty()) return fail("请输入手机号");
        if (!isMobile(mobile)) return fail("手机号格式不正确");
        if (graphCode == null || !graphCode.equals(r.param("graphicalCode"))) return fail("图形验证码错误");
        graphCode = null;
        boolean registered = users.containsKey(mobile);
        if ("1".equals(r.param("sendType")) && registered) return fail("该手机号已注册");
        if ("2".equals(r.param("sendType")) && !registered) return fail("该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        // No text message goes out. The code stays only in smsCodes, where takeCode checks it and
        // smsCode() returns it, even though the reply says it was sent.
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
        Map<String, Object> u = addUser(mobile, password, r.param("nickname"));
        long id = (Long) u.get("id");
        List<Object> children = new ArrayList<>();
        List<String> names = r.params("c_name"), birthdays = r.params("c_birthday"), genders = r.params("c_gender");
        for (int i = 0; i < birthdays.size(); i++) {
            children.add(obj("id", nextId++, "user_id", id, "name", i < names.size() ? names.get(i) : "宝宝",
                    "birthday", birthdays.get(i), "gender", i < genders.size() ? Integer.parseInt(genders.get(i)) : 0,
                    "img", null, "create_time", now()));
        }
        u.putAll(obj("gender", (int) r.longParam("gender", 1), "is_children", (int) r.longParam("is_children", 0),
                "incubation_state", (int) r.longParam("incubation_state", 0),
                "average_menstrual_period", (int) r.longParam("average_menstrual_period", 28),
                "last_menstrual_perio", r.param("last_menstrual_period"),
                "expected_date_of_childbirth", r.param("expected_date_of_childbirth"), "children", children));
        letter(id, 1, 0, "系统消息", "欢迎注册，祝您和宝宝健康快乐！");
        return userAnswer(u);
    }

    /** Opens an account (as registering does, without the SMS code): pregnant, no children yet. */
    public Map<String, Object> addUser(String mobile, String password, String nickname) {
        Map<String, Object> u = obj("id", nextId++, "mobile", mobile, "password", password, "nickname", nickname,
                "avatar", null, "gender", 1, "is_children", 0, "incubation_state", 0, "average_menstrual_period", 28,
                "last_menstrual_perio", null, "expected_date_of_childbirth", null, "children", new ArrayList<>());
        users.put(mobile, u);
        return u;
    }

    /** The account of a number, or null. */
    public Map<String, Object> user(String mobile) {
        return users.get(mobile);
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
        if (!takeCode(mobile, r.param("code"))) return fail("验证码错误");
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
        String url = storeImage(u.get("id"), r.param("avatar", ""));
        if (url == null) return fail("图片格式错误");
        u.put("avatar", url);
        return ok(obj("personAvatar", url));
    }

    /** A child's picture, kept like an account's avatar; its address becomes the child's img. */
    Object childAvatar(Request r) {
        long id = r.longParam("childrenId", -1);
        for (Map<String, Object> u : users.values())
            for (Object c : (List<?>) u.getOrDefault("children", new ArrayList<>())) {
                @SuppressWarnings("unchecked") Map<String, Object> child = (Map<String, Object>) c;
                if (((Number) child.get("id")).longValue() != id) continue;
                String url = storeImage("c" + id, r.param("avatar", ""));
                if (url == null) return fail("图片格式错误");
                child.put("img", url);
                return ok(obj("personAvatar", url));
            }
        return fail("孩子不存在");
    }

    /** Keeps a base64 picture under a new file name and returns its address, or null when it is not one. */
    private String storeImage(Object owner, String base64) {
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (image.length == 0) return null;
        String file = owner + "_" + (avatars.size() + 1) + ".jpg";
        avatars.put(file, image);
        return System.getProperty(Server.PROPERTY, "/") + "upload/avatar/" + file;
    }

    Object avatarImage(Request r) {
        byte[] image = avatars.get(r.path("file"));
        return image == null ? new Server.Reply(404, "text/plain", new byte[0]) : new Server.Reply(200, "image/jpeg", image);
    }

    /** The guidance screens save the stage: dates, cycle and the children (c_id given = kept child, else a new one). */
    Object updateInfo(Request r) {
        Map<String, Object> u = userById(r.longParam("id", -1));
        if (u == null) return fail("用户不存在");
        u.putAll(obj("nickname", r.param("nickname", (String) u.get("nickname")), "is_children", (int) r.longParam("is_children", 0),
                "incubation_state", (int) r.longParam("incubation_state", 0),
                "average_menstrual_period", (int) r.longParam("average_menstrual_period", 28),
                "last_menstrual_perio", r.param("last_menstrual_period"),
                "expected_date_of_childbirth", r.param("expected_date_of_childbirth")));
        List<String> ids = r.params("c_id"), names = r.params("c_name"), birthdays = r.params("c_birthday"), genders = r.params("c_gender");
        List<Object> children = new ArrayList<>();
        for (int i = 0; i < birthdays.size(); i++)
            children.add(obj("id", i < ids.size() && !ids.get(i).isEmpty() ? Long.parseLong(ids.get(i)) : nextId++,
                    "user_id", u.get("id"), "name", i < names.size() ? names.get(i) : "宝宝", "birthday", birthdays.get(i),
                    "gender", i < genders.size() ? Integer.parseInt(genders.get(i)) : 0, "img", null, "create_time", now()));
        u.put("children", children);
        return userAnswer(u);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> children(Request r) {
        Map<String, Object> u = userById(r.longParam("userId", -1));
        return u == null ? new ArrayList<>() : (List<Map<String, Object>>) u.get("children");
    }

    Object updateChild(Request r) {
        long id = r.longParam("id", -1);
        for (Map<String, Object> c : children(r))
            if (((Number) c.get("id")).longValue() == id) {
                c.putAll(obj("name", r.param("name"), "birthday", r.param("birthday"), "gender", (int) r.longParam("gender", 0)));
                return ok(obj("UserChildrenList", List.of(c)));
            }
        return fail("孩子不存在");
    }

    // ---- spouse binding: a binding id per bound user; both partners hold the same one

    final Map<Long, Long> partners = new LinkedHashMap<>();
    final Map<Long, Long> bindingIds = new LinkedHashMap<>();

    /** The user's own id shown as a QR code is scanned by cuId: the two are bound unless either already is. */
    Object scanBinding(Request r) {
        Map<String, Object> me = userById(r.longParam("cuId", -1)), other = userById(r.longParam("uId", -1));
        if (me == null || other == null) return fail("用户不存在");
        if (me == other) return fail("不能绑定自己");
        if (partners.containsKey(me.get("id")) || partners.containsKey(other.get("id"))) return fail("已存在绑定关系");
        long bid = nextId++;
        for (Map<String, Object>[] pair : List.of(new Map[]{me, other}, new Map[]{other, me})) {
            partners.put((Long) pair[0].get("id"), (Long) pair[1].get("id"));
            bindingIds.put((Long) pair[0].get("id"), bid);
        }
        letter((Long) other.get("id"), 1, bid, (String) me.get("nickname"), me.get("nickname") + "扫码与您绑定了关联关系");
        return ok("绑定成功");
    }

    Object bindingState(Request r) {
        Map<String, Object> me = userById(r.longParam("cid", -1));
        Long partner = me == null ? null : partners.get(me.get("id"));
        if (partner == null) return obj("success", true, "message", "0", "entity", null);
        Map<String, Object> other = userById(partner);
        boolean woman = num(me.get("gender")) == 1;
        Map<String, Object> f = woman ? me : other, m = woman ? other : me;
        return obj("success", true, "message", "1", "entity", obj("binding_relationship", obj("id", bindingIds.get(me.get("id"))),
                "muser", obj("id", m.get("id"), "nickname", m.get("nickname"), "avatar", m.get("avatar")),
                "fuser", obj("id", f.get("id"), "nickname", f.get("nickname"), "avatar", f.get("avatar"))));
    }

    // ---- content shared with the home feed (part Velbelix): its topics, courses and articles are these too

    private void sync() {
        if (synced || server == null) return;
        synced = true;
        Velbelix home = server.part(Velbelix.class);
        if (home == null) return;
        home.topics.addAll(ownTopics);
        ownTopics.clear();
        home.courses.addAll(ownCourses);
        ownCourses.clear();
        for (Map<String, Object> a : home.articles)
            articles.get(Boolean.TRUE.equals(a.get("greatEvent")) ? "dsj" : "590221666156544").add(0, a);
    }

    private List<Map<String, Object>> topicStore() {
        Velbelix home = synced && server != null ? server.part(Velbelix.class) : null;
        return home != null ? home.topics : ownTopics;
    }

    List<Map<String, Object>> topics() {
        sync();
        return topicStore();
    }

    List<Map<String, Object>> courses() {
        sync();
        Velbelix home = server == null ? null : server.part(Velbelix.class);
        return home != null ? home.courses : ownCourses;
    }

    /** The other courses of the catalogue (the home feed's, or one of the lecture lists) the course is listed in. */
    List<Map<String, Object>> relevantCourses(long id) {
        List<List<Map<String, Object>>> lists = new ArrayList<>();
        lists.add(courses());
        Mellaza lectures = server == null ? null : server.part(Mellaza.class);
        if (lectures != null) lists.addAll(lectures.courses.values());
        for (List<Map<String, Object>> list : lists)
            if (list.stream().anyMatch(c -> ((Number) c.get("id")).longValue() == id))
                return list.stream().filter(c -> ((Number) c.get("id")).longValue() != id).collect(Collectors.toList());
        return new ArrayList<>();
    }

    /** A viewer's review of a course, newest first. */
    public void assess(long courseId, String nickname, String content) {
        assessments.computeIfAbsent(courseId, k -> new ArrayList<>()).add(0, obj("userId", EDITOR, "nickname", nickname,
                "avatar", null, "content", content, "createTime", now()));
    }

    // ---- groups and topics

    void group(int subject, String name, String introduction) {
        long id = nextId++;
        groups.add(obj("id", id, "groupId", id, "name", name, "groupName", name, "introduction", introduction,
                "imageUrl", null, "avatar", null, "subjectId", subject + 4, "cusId", EDITOR, "memberNum", 0, "joinNum", 0,
                "topicCounts", 0, "createTime", now()));
        members.put(id, new java.util.LinkedHashSet<>());
    }

    Map<String, Object> groupById(long id) {
        for (Map<String, Object> g : groups) if ((Long) g.get("id") == id) return g;
        return null;
    }

    /** A group as one user sees it: jobType 2 for its creator, 1 for a member, 0 otherwise. */
    Map<String, Object> groupView(Map<String, Object> g, long userId) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        int count = members.get(g.get("id")).size();
        v.put("memberNum", count);
        v.put("joinNum", count);
        v.put("topicCounts", (int) topics().stream().filter(t -> java.util.Objects.equals(t.get("groupId"), g.get("id"))).count());
        v.put("jobType", (Long) g.get("cusId") == userId ? 2 : members.get(g.get("id")).contains(userId) ? 1 : 0);
        return v;
    }

    /** Every group as a visitor sees it, most members first. */
    List<Map<String, Object>> hotGroups() {
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Map<String, Object> g : groups) hot.add(groupView(g, -1));
        hot.sort(Comparator.comparingInt(g -> -num(g.get("memberNum"))));
        return hot;
    }

    Object myGroups(Request r) {
        long user = r.longParam("userId", -1);
        List<Map<String, Object>> joined = new ArrayList<>(), hot = new ArrayList<>();
        for (Map<String, Object> g : groups) (members.get(g.get("id")).contains(user) ? joined : hot).add(groupView(g, user));
        hot.sort(Comparator.comparingInt(g -> -num(g.get("memberNum"))));
        return ok(obj("joinGroupList", page(joined, (int) r.longParam("currentPage", 1), 12), "hotGroupList", hot));
    }

    Object groupList(Request r) {
        long type = r.longParam("typeId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : groups) if (type == 0 || num(g.get("subjectId")) == type) list.add(groupView(g, -1));
        return ok(obj("typeList", subjects, "groupList", page(list, (int) r.longParam("currentPage", 1), 12)));
    }

    Object membership(Request r, boolean join) {
        long user = r.longParam("userId", -1);
        Map<String, Object> g = groupById(r.longParam("groupId", -1));
        if (g == null || userById(user) == null) return fail("圈子或用户不存在");
        java.util.Set<Long> set = members.get(g.get("id"));
        if (join ? !set.add(user) : !set.remove(user)) return fail(join ? "已加入该圈子" : "未加入该圈子");
        return ok(join ? "加入成功" : "已退出");
    }

    List<Map<String, Object>> sortedTopics(Predicate<Map<String, Object>> filter, boolean hot) {
        List<Map<String, Object>> list = topics().stream().filter(filter).collect(Collectors.toList());
        if (hot) list.sort(Comparator.comparingInt(t -> -(num(t.get("praiseCounts")) + num(t.get("commentCounts")))));
        return list;
    }

    Object groupInfo(Request r) {
        long user = r.longParam("userId", -1);
        Map<String, Object> g = groupById(r.longParam("groupId", -1));
        if (g == null) return fail("圈子不存在");
        List<Map<String, Object>> list = sortedTopics(t -> java.util.Objects.equals(t.get("groupId"), g.get("id")), "yes".equals(r.param("hot")));
        return ok(obj("jobType", groupView(g, user).get("jobType"), "topicList", page(list, (int) r.longParam("currentPage", 1), 10)));
    }

    Map<String, Object> author(long userId) {
        Map<String, Object> u = userById(userId);
        return obj("nickname", u == null ? "小编" : u.get("nickname"), "avatar", u == null ? null : u.get("avatar"));
    }

    void topic(long userId, int groupIndex, String title, String content) {
        Map<String, Object> a = author(userId);
        String time = now();
        topicStore().add(0, obj("id", nextId++, "groupId", groups.get(groupIndex - 1).get("id"), "cusId", userId, "title", title,
                "content", content, "avatar", a.get("avatar"), "nickName", a.get("nickname"), "user", a,
                "browseCounts", 0, "commentCounts", 0, "praiseCounts", 0, "createTime", time, "mobileStringDate", time.substring(0, 16),
                "htmlImages", "", "htmlImagesList", new ArrayList<>()));
    }

    Map<String, Object> topicById(long id) {
        for (Map<String, Object> t : topics()) if ((Long) t.get("id") == id) return t;
        return null;
    }

    Object addTopic(Request r) {
        long user = r.longParam("userId", -1);
        Map<String, Object> g = groupById(r.longParam("groupId", -1));
        if (g == null || userById(user) == null) return fail("圈子或用户不存在");
        if (!members.get(g.get("id")).contains(user) && (Long) g.get("cusId") != user) return fail("请先加入圈子");
        String title = r.param("title", "").trim(), content = r.param("content", "").trim();
        if (title.isEmpty() || content.isEmpty()) return fail("标题和内容不能为空");
        topic(user, groups.indexOf(g) + 1, title, content);
        return ok("发布成功");
    }

    Object topicComments(Request r) {
        Map<String, Object> t = topicById(Long.parseLong(r.path("topicId")));
        if (t == null) return fail("话题不存在");
        if (r.longParam("currentPage", 1) == 1) t.put("browseCounts", num(t.get("browseCounts")) + 1);
        return ok(obj("commentDtoList", page(comments.getOrDefault(t.get("id"), new ArrayList<>()), (int) r.longParam("currentPage", 1), 10)));
    }

    Object addComment(Request r) {
        Map<String, Object> t = topicById(r.longParam("topicId", -1));
        long user = r.longParam("userId", -1);
        String text = r.param("commentContent", "").trim();
        if (t == null || userById(user) == null) return fail("话题或用户不存在");
        if (text.isEmpty()) return fail("评论不能为空");
        Map<String, Object> a = author(user);
        comments.computeIfAbsent((Long) t.get("id"), k -> new ArrayList<>()).add(0, obj("id", nextId++, "nickname", a.get("nickname"),
                "avatar", a.get("avatar"), "commentContent", text, "addTime", now(), "praiseNumber", 0, "userExpand", obj("id", user)));
        t.put("commentCounts", num(t.get("commentCounts")) + 1);
        return ok("评论成功");
    }

    Object praiseTopic(Request r) {
        Map<String, Object> t = topicById(r.longParam("topicId", -1));
        if (t == null) return fail("话题不存在");
        if (!praised.add("topic" + t.get("id") + "/" + r.longParam("userId", -1))) return fail("您已点过赞");
        t.put("praiseCounts", num(t.get("praiseCounts")) + 1);
        return ok("点赞成功");
    }

    Object praiseComment(Request r) {
        long id = r.longParam("commentId", -1);
        for (List<Map<String, Object>> list : comments.values())
            for (Map<String, Object> c : list)
                if ((Long) c.get("id") == id) {
                    c.put("praiseNumber", num(c.get("praiseNumber")) + 1);
                    return ok("点赞成功");
                }
        return fail("评论不存在");
    }

    // ---- Q&A

    void question(long userId, String title, String content, int tag) {
        Map<String, Object> a = author(userId);
        questions.add(0, obj("id", nextId++, "userid", userId, "title", title, "summary", content, "tag", tag, "browseNum", 0,
                "replycount", 0, "updatetime", now(), "queryCustomer", a));
    }

    Map<String, Object> questionById(long id) {
        for (Map<String, Object> q : questions) if ((Long) q.get("id") == id) return q;
        return null;
    }

    Object suggestList(Request r) {
        String title = r.param("title", "");
        List<Map<String, Object>> list = questions.stream().filter(q -> ((String) q.get("title")).contains(title)).collect(Collectors.toList());
        return ok(obj("sugSuggestList", page(list, (int) r.longParam("currentPage", 1), 10), "sugSuggestTagsList", tags));
    }

    Object myQuestions(Request r) {
        long user = r.longParam("userId", -1);
        Predicate<Map<String, Object>> mine = "anwser".equals(r.param("qaa"))
                ? q -> replies.getOrDefault(q.get("id"), new ArrayList<>()).stream().anyMatch(a -> (Long) a.get("userid") == user)
                : q -> (Long) q.get("userid") == user;
        return ok(obj("sugSuggestList", page(questions.stream().filter(mine).collect(Collectors.toList()), (int) r.longParam("currentPage", 1), 10)));
    }

    Object addQuestion(Request r) {
        long user = r.longParam("userid", -1);
        if (userById(user) == null) return fail("用户不存在");
        String title = r.param("title", "").trim();
        if (title.isEmpty()) return fail("问题不能为空");
        question(user, title, r.param("content", ""), (int) r.longParam("sugTag", 0));
        return ok("提问成功");
    }

    Object questionReplies(Request r) {
        Map<String, Object> q = questionById(Long.parseLong(r.path("id")));
        if (q == null) return fail("问题不存在");
        int page = (int) r.longParam("currentpage", 1);
        if (page == 1) q.put("browseNum", num(q.get("browseNum")) + 1);
        return ok(obj("sugSuggest", q, "replyList", page(replies.getOrDefault(q.get("id"), new ArrayList<>()), page, 10)));
    }

    Object addReply(Request r) {
        Map<String, Object> q = questionById(r.longParam("suggestId", -1));
        long user = r.longParam("userId", -1);
        String text = r.param("content", "").trim();
        if (q == null || userById(user) == null) return fail("问题或用户不存在");
        if (text.isEmpty()) return fail("回答不能为空");
        replies.computeIfAbsent((Long) q.get("id"), k -> new ArrayList<>()).add(0, obj("userid", user, "content", text,
                "addtime", now(), "userExpandDto", author(user)));
        q.put("replycount", num(q.get("replycount")) + 1);
        return ok("回答成功");
    }

    // ---- articles

    /** The articles of a category (its id, or "dsj", "zcwj"), newest first, as the lists show them. */
    public List<Map<String, Object>> articles(String category) {
        sync();
        return articles.get(category);
    }

    Object articlePage(String category, Request r) {
        List<Map<String, Object>> list = articles.getOrDefault(category, new ArrayList<>());
        sync();
        return obj("status", "1", "msg", "", "data", obj("articleList", page(list, (int) r.longParam("currentPage", 1), 10)));
    }

    Object search(Request r) {
        sync();
        String word = r.param("searchName", "").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        if (!word.isEmpty())
            for (List<Map<String, Object>> list : articles.values())
                for (Map<String, Object> a : list)
                    if (((String) a.get("title")).contains(word) || ((String) a.get("content")).contains(word)) found.add(a);
        return ok(obj("articleList", page(found, (int) r.longParam("currentPage", 1), 10)));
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

    // ---- spouse binding: records with state 0 asked, 1 bound, 2 refused, 3 undone

    final List<Map<String, Object>> bindRecords = new ArrayList<>();

    static boolean involves(Map<String, Object> b, long userId) {
        return (Long) b.get("binding_initiator_id") == userId || (Long) b.get("binding_recipient_id") == userId;
    }

    static Map<String, Object> face(Map<String, Object> u) {
        return obj("id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"));
    }

    Object searchUser(Request r) {
        Map<String, Object> u = users.get(r.param("mobile"));
        if (u == null) return fail("该用户不存在");
        return obj("success", true, "message", "查询成功", "entity",
                obj("is_binding", partners.containsKey(u.get("id")) ? 1 : 0, "user", face(u)));
    }

    /** A request from cid to id; id gets a type-9 letter naming the asker's mobile. */
    Object sendBinding(Request r) {
        Map<String, Object> from = userById(r.longParam("cid", -1)), to = userById(r.longParam("id", -1));
        if (from == null || to == null || from == to) return fail("用户不存在");
        if (partners.containsKey(from.get("id")) || partners.containsKey(to.get("id"))) return fail("已关联其他用户");
        long id = nextId++;
        bindRecords.add(0, obj("id", id, "binding_initiator_id", from.get("id"), "binding_initiator_nick", from.get("nickname"),
                "binding_initiator_avatar", from.get("avatar"), "binding_recipient_id", to.get("id"),
                "binding_recipient_nick", to.get("nickname"), "binding_recipient_avatar", to.get("avatar"),
                "create_time", now(), "state", 0, "describe", r.param("describe", "")));
        letter((Long) to.get("id"), 9, id, (String) from.get("mobile"), "您好，用户" + from.get("mobile") + "请求与您关联");
        return ok("请求已发送");
    }

    /** The recipient's answer (yn 1 accept, 2 refuse); the request letter goes, the asker is told. */
    Object answerBinding(Request r) {
        long cid = r.longParam("cid", -1);
        Map<String, Object> b = bindRecords.stream().filter(x -> (Long) x.get("id") == r.longParam("brid", -1)).findFirst().orElse(null);
        if (b == null || (Long) b.get("binding_recipient_id") != cid || num(b.get("state")) != 0) return fail("请求已失效");
        boolean accept = r.longParam("yn", 0) == 1;
        long asker = (Long) b.get("binding_initiator_id");
        if (accept && (partners.containsKey(cid) || partners.containsKey(asker))) return fail("已关联其他用户");
        b.put("state", accept ? 1 : 2);
        if (accept) {
            partners.put(cid, asker);
            partners.put(asker, cid);
            bindingIds.put(cid, (Long) b.get("id"));
            bindingIds.put(asker, (Long) b.get("id"));
        }
        long msgId = r.longParam("msgid", 0);
        letters.getOrDefault(cid, new ArrayList<>()).removeIf(l -> (Long) l.get("id") == msgId || num(l.get("brid")) == num(b.get("id")));
        letter((Long) b.get("binding_initiator_id"), 1, 0, "系统消息", b.get("binding_recipient_nick") + (accept ? "接受" : "拒绝") + "了您的关联请求");
        return ok(accept ? "关联成功" : "已拒绝");
    }

    Object unbind(Request r) {
        long cid = r.longParam("cid", -1);
        Long bid = bindingIds.get(cid);
        if (bid == null || bid != r.longParam("bsid", -1)) return fail("未关联");
        Long partner = partners.remove(cid);
        partners.remove(partner);
        bindingIds.remove(cid);
        bindingIds.remove(partner);
        for (Map<String, Object> b : bindRecords) if ((Long) b.get("id") == (long) bid) b.put("state", 3);
        return ok("已解除");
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
            cities.add(obj("id", String.valueOf(cityId(p)), "name", cityName(p),
                    "area", List.of(obj("id", String.valueOf(id * 10000 + 101), "name", "市辖区"))));
            provinces.add(obj("id", String.valueOf(id), "name", p, "city", cities));
        }
        List<Object> open = provinces.subList(0, 3);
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
                obj("imgUrl", server.url(), "keeperList", page(list, (int) r.longParam("currentPage", 1), (int) r.longParam("pageSize", 10))));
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
                "imgUrl", server.url(), "recommendKeeperList", others));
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
                "housename", r.param("housename"), "balance", server.url() + k.get("avatar_image"),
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
        // The prepay id is built here from the order id and a random hex nonce, and appid and
        // mch_id are fixed texts. WeChat Pay is never called, whereas WeChat Pay issues real
        // prepay ids from its own unified-order request.
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        o.put("prepay_id", "wx" + o.get("id") + nonce);
        return obj("success", true, "message", "", "entity", obj("appid", "YOUR_WX_APP_ID", "mch_id", "YOUR_WX_MCH_ID",
                "prepay_id", o.get("prepay_id"), "nonce_str", nonce));
    }

    /** The text the last picture code shows, as a person reads it off the screen. */
    public String pictureCode() {
        return graphCode;
    }

    /** The last SMS code sent to a number, as its owner reads it off the phone. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Publishes a new app version (version code as text). */
    public void publishVersion(String versionCode) {
        publishedVersion = versionCode;
    }

    /** The orders a user placed, newest first. */
    public List<Map<String, Object>> ordersOf(String mobile) {
        Object id = users.get(mobile).get("id");
        return orders.stream().filter(o -> o.get("userid").equals(id)).collect(Collectors.toList());
    }

    /** The company's side of an order (no app screen does it): moves an order on to a new state. */
    public void setOrderState(long orderId, int state) {
        order(orderId).put("state", state);
    }
}
