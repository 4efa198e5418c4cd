// Replacement server, devices part: the ECG sub-app's SOAP service (MirhythmService.asmx, with its FTP host), the host's ECG start/end calls, the scale endpoints (bound scales, weight home with each weighing's BMI from the account's height and its detail, Wi-Fi scale readings to claim) and the card ECG cloud (under ecgcloud/, the address the app server hands out) with the app server's card ECG account and reports.
package stubserver.parts;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Server;

import static stubserver.Server.obj;

/**
 * The SOAP service keeps accounts, patients, custody and records; uploaded files land in a temporary FTP root.
 * A measurement started with {@code ecg/startEcg} under a token is open until {@code ecg/endEcg} closes it.
 */
public class Devices implements Server.Part {
    private final MirhythmFtp ftp;
    private final MirhythmSoap soap;
    private final Map<String, Long> openMeasurements = new LinkedHashMap<>();
    private Server server;
    /** The card ECG reports uploaded per account, newest first. */
    private final Map<String, List<Map<String, Object>>> ecgReports = new LinkedHashMap<>();

    /** A bound scale of an account (the DeviceBean fields); Wi-Fi scales carry "wifi" true. */
    private final Map<String, List<Map<String, Object>>> scales = new LinkedHashMap<>();
    /** Readings a Wi-Fi scale sent for an account, not yet kept or ignored, oldest first. */
    private final Map<String, List<Map<String, Object>>> pending = new LinkedHashMap<>();
    /** The Wi-Fi scales the maker registered: QR code to device id. */
    private final Map<String, String> wifiScales = new LinkedHashMap<>();
    private int nextReading = 1;

    /** The card ECG cloud's folder on this server; the app server hands out its address as the cardEcg ip. */
    static final String CLOUD = "ecgcloud/";
    /** The cloud's secret for the SDK's app id, handed out by the app server as the cardEcg password. */
    static final String CLOUD_SECRET = "YOUR_CARD_ECG_SECRET";
    /** Cloud patients by account key; files uploaded by number; records in the order added. */
    private final Map<String, Patient> patients = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    /** The cloud account linked to each app account (mobile). */
    private final Map<String, String> cardAccounts = new LinkedHashMap<>();

    private static final class Patient {
        int id;
        String account, password, token;
        final Map<String, String> profile = new LinkedHashMap<>();
    }

    private interface CloudCall {
        Object answer(Map<String, String> params, Patient user);
    }

    public Devices() {
        File root = new File(System.getProperty("java.io.tmpdir"), "mirhythm-ftp-" + System.nanoTime());
        ftp = new MirhythmFtp(root);
        soap = new MirhythmSoap(ftp);
    }

    public MirhythmFtp ftp() {
        return ftp;
    }

    @Override
    public void register(Server server) {
        this.server = server;
        server.post(MirhythmSoap.PATH, request -> {
            Object[] reply = soap.answer(request.body.getBytes(StandardCharsets.UTF_8));
            return new Server.Reply((Integer) reply[0], "application/soap+xml; charset=utf-8",
                    ((String) reply[1]).getBytes(StandardCharsets.UTF_8));
        });
        server.post("cloudservice/ecg/uploadcardecgreport", r -> {
            String path = Health.values(r, "filePath").get("filePath");
            if (path == null || path.isEmpty()) return Health.fail("报告地址为空");
            List<Map<String, Object>> list = ecgReports.computeIfAbsent(owner(r), t -> new ArrayList<>());
            list.add(0, obj("id", String.valueOf(list.size() + 1), "type", "1", "reportPath", path, "reportPathShow", path,
                    "dateCreateShow", Health.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")));
            server.part(Baselib.class).useCardEcg(mobile(r));
            return Health.ok(null);
        });
        registerScales(server);
        registerCardEcg(server);
        server.post("cloudservice/ecg/fetchcardhisecgreport", r -> Health.ok(ecgReports.getOrDefault(owner(r), new ArrayList<>())));
        server.post("ecg/startEcg", request -> {
            String token = request.param("token", "");
            if (token.isEmpty()) {
                return obj("status", 500, "message", "请先登录");
            }
            if (openMeasurements.containsKey(token)) {
                return obj("status", 500, "message", "已有正在进行的测量");
            }
            openMeasurements.put(token, System.currentTimeMillis());
            return obj("status", 200, "message", "ok", "data", obj("validHours", 24));
        });
        server.post("ecg/endEcg", request -> {
            Long started = openMeasurements.remove(request.param("token", ""));
            return started == null ? obj("status", 500, "message", "没有正在进行的测量")
                    : obj("status", 200, "message", "ok", "data", obj("minutes", (System.currentTimeMillis() - started) / 60000));
        });
    }

    private void registerScales(Server server) {
        String d = "cloudservice/device/", wl = "cloudservice/weightList/";
        server.post(d + "loadUnBindDevice", r -> Health.ok(java.util.Arrays.asList(obj("name", "蓝牙体脂秤", "imgUrl", ""), obj("name", "WiFi体脂秤", "imgUrl", ""))));
        server.post(d + "loadListDevice", r -> Health.ok(obj("device", scales(r))));
        server.post(d + "bindingBluetoothDevice", r -> {
            com.google.gson.JsonObject b = r.json().getAsJsonObject();
            if (!b.has("deviceId") || !b.has("broadcastId")) return Health.fail("设备信息不全");
            Map<String, Object> scale = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> e : b.entrySet()) scale.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            scale.put("wifi", false);
            scale.put("name", scale.get("deviceName"));
            scales(r).removeIf(s -> !Boolean.TRUE.equals(s.get("wifi")));
            scales(r).add(scale);
            return Health.ok(null);
        });
        server.post(d + "deletedevice", r -> scales(r).removeIf(s -> !Boolean.TRUE.equals(s.get("wifi"))) ? Health.ok(null) : Health.fail("没有绑定蓝牙秤"));
        server.post(d + "getDeviceinfo", r -> {
            String id = wifiScales.get(r.param("qrcode", ""));
            return id == null ? Health.fail("无效的二维码") : Health.ok(obj("deviceId", id, "imgUrl", ""));
        });
        server.post(d + "bindingDevice", r -> {
            String id = r.param("deviceId", "");
            String qr = wifiScales.entrySet().stream().filter(e -> e.getValue().equals(id)).map(Map.Entry::getKey).findFirst().orElse(null);
            if (qr == null) return Health.fail("设备不存在");
            scales(r).removeIf(s -> id.equals(s.get("deviceId")));
            scales(r).add(obj("deviceId", id, "name", "WiFi体脂秤", "deviceName", "WiFi体脂秤", "wifi", true, "sn", id, "qrcode", qr, "imgUrl", ""));
            return Health.ok(obj("deviceId", id, "imgUrl", ""));
        });
        server.post(d + "unBindingDevice", r -> {
            String id = r.param("deviceId", "");
            return scales(r).removeIf(s -> id.equals(s.get("deviceId"))) ? Health.ok(null) : Health.fail("设备不存在");
        });
        server.post(d + "queryRotationWeight", r -> {
            List<Map<String, Object>> list = pending(r);
            return Health.ok(list.isEmpty() ? null : list.get(list.size() - 1));
        });
        server.post(wl + "queryClaimDataList", r -> {
            List<Map<String, Object>> list = new ArrayList<>(pending(r));
            java.util.Collections.reverse(list);
            return Health.ok(list);
        });
        server.post(d + "insertWeightItem", r -> keep(r, r.param("id", "")));
        server.post(d + "ignoredata", r -> Health.removeIds(pending(r), r.param("dataId")) ? Health.ok(null) : Health.fail("数据不存在"));
        server.post(d + "ignoredatalist", r -> Health.removeIds(pending(r), r.param("dataId")) ? Health.ok(null) : Health.fail("数据不存在"));
        server.post(d + "uploadweightdata", r -> {
            Map<String, String> v = Health.values(r, "weight", "resistance50k");
            if (!v.containsKey("weight")) return Health.fail("请输入体重");
            addWeight(r.header("_token"), v.get("weight"), v.get("resistance50k"), System.currentTimeMillis());
            return Health.ok(null);
        });
        server.post(d + "fetchweightanalysisdetail", r -> {
            String id = r.param("dataId", ""), type = r.param("typeName", "");
            Map<String, Object> w = server.part(Health.class).account(r).weights.stream().filter(x -> id.equals(x.get("id"))).findFirst().orElse(null);
            if (w == null) return Health.fail("记录不存在");
            Usercenter.Account user = server.part(Usercenter.class).tokens.get(r.header("_token"));
            String bmi = "BMI".equals(type) ? bmi(w.get("weight"), user == null ? null : user.archive.get("height")) : "";
            return Health.ok(bmi.isEmpty() ? obj("id", id, "label", type) : obj("id", id, "label", type, "labelValue", bmi, "labelUnit", "",
                    "labelLevelName", bmiLevel(bmi), "desc", "BMI（体质指数）= 体重(kg) ÷ 身高(m)²"));
        });
        server.post(wl + "queryWeightList", r -> {
            Health.Account a = server.part(Health.class).account(r);
            Usercenter.Account user = server.part(Usercenter.class).tokens.get(r.header("_token"));
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> oldestFirst = new ArrayList<>(Health.newestFirst(a.weights));
            java.util.Collections.reverse(oldestFirst);
            for (Map<String, Object> w : oldestFirst) {
                long t = (Long) w.get("time");
                Map<String, Object> row = new LinkedHashMap<>(w);
                row.put("hourMin", Health.fmt(t, "HH:mm"));
                row.put("monthDay", Health.fmt(t, "MM-dd"));
                row.put("bodyFatRate", "0");
                row.put("bmi", bmi(w.get("weight"), user == null ? null : user.archive.get("height")));
                row.put("bmiLabel", bmiLevel((String) row.get("bmi")));
                rows.add(row);
            }
            List<Map<String, Object>> girths = Health.newestFirst(a.girths);
            return Health.ok(obj("remind", pending(r).isEmpty() ? 0 : 1, "targetStart", "", "targetEnd", "", "weightInfoDto", rows,
                    "leXinBodyCircumferenceVO", girths.isEmpty() ? null : girths.get(0)));
        });
    }

    /**
     * The cloud signs each call: the MD5 of its parameters sorted by name ("k=v&...") and the app's secret; calls of a
     * patient carry the user id and token its login gave. Answers are {code (0 = done), msg, data as a JSON string}.
     */
    private void registerCardEcg(Server server) {
        server.get(CLOUD + "config", cloud(false, (p, u) -> cloudOk(obj("pat_register", "pat/register", "pat_login", "pat/login",
                "pat_modify", "pat/modify", "upload_file", "file/upload", "add_record", "record/add"))));
        server.post(CLOUD + "pat/register", cloud(false, (p, u) -> {
            String account = p.getOrDefault("account_key", ""), password = p.getOrDefault("password", "");
            if (account.isEmpty() || password.isEmpty()) return cloudFail(1003, "账号或密码为空");
            if (patients.containsKey(account)) return cloudFail(1004, "该账号已注册");
            Patient patient = new Patient();
            patient.id = patients.size() + 1;
            patient.account = account;
            patient.password = md5(password);
            patients.put(account, patient);
            return cloudOk(null);
        }));
        server.post(CLOUD + "pat/login", cloud(false, (p, u) -> {
            Patient patient = patients.get(p.getOrDefault("login_key", ""));
            if (patient == null) return cloudFail(1005, "账号不存在");
            if (!patient.password.equalsIgnoreCase(p.getOrDefault("password", ""))) return cloudFail(1006, "密码错误");
            patient.token = Long.toHexString(Double.doubleToLongBits(Math.random()));
            Map<String, Object> user = new LinkedHashMap<>(patient.profile);
            user.put("id", patient.id);
            return cloudOk(obj("user", user, "token", patient.token));
        }));
        server.post(CLOUD + "pat/modify", cloud(true, (p, u) -> {
            for (String k : new String[]{"first_name", "second_name", "sex", "birthday", "mobile"})
                if (p.containsKey(k)) u.profile.put(k, p.get(k));
            return cloudOk(null);
        }));
        // the app sends the record as the body itself (no form parts, no signature): the cloud numbers what it gets
        server.post(CLOUD + "file/upload", r -> {
            if (r.bytes.length == 0) return cloudFail(1007, "文件为空");
            String no = "F" + (files.size() + 1);
            files.put(no, r.bytes);
            return cloudOk(obj("file_no", no));
        });
        server.post(CLOUD + "record/add", cloud(true, (p, u) -> {
            String no = p.getOrDefault("file_no", "");
            if (!files.containsKey(no)) return cloudFail(1008, "文件不存在");
            int id = records.size() + 1;
            Map<String, Object> record = obj("id", id, "type", p.getOrDefault("type", "1"), "patient", u.account, "file_no", no,
                    "report_time", p.getOrDefault("test_time", ""), "created", System.currentTimeMillis() / 1000,
                    "file_report", server.url() + CLOUD + "report/" + id);
            records.add(record);
            return cloudOk(record);
        }));
        // the report page of a record: who (sex 2 is male, 1 female; birthday in seconds), when, how much was recorded
        server.get(CLOUD + "report/{id}", r -> {
            int id = r.path("id").matches("\\d{1,9}") ? Integer.parseInt(r.path("id")) : 0;
            if (id < 1 || id > records.size()) return new Server.Reply(404, "text/plain", new byte[0]);
            Map<String, Object> record = records.get(id - 1);
            Patient patient = patients.get(record.get("patient"));
            String name = patient.profile.getOrDefault("first_name", "");
            String tested = String.valueOf(record.get("report_time"));
            long time = tested.matches("\\d{1,12}") ? Long.parseLong(tested) : 0;
            String born = patient.profile.getOrDefault("birthday", "");
            String html = "<html><body><h1>心电报告</h1><p>姓名：" + (name.isEmpty() ? patient.account : name) + "</p><p>性别："
                    + ("2".equals(patient.profile.get("sex")) ? "男" : "1".equals(patient.profile.get("sex")) ? "女" : "") + "</p><p>出生日期："
                    + (born.matches("-?\\d{1,12}") ? Health.fmt(Long.parseLong(born) * 1000, "yyyy-MM-dd") : "") + "</p><p>检测时间："
                    + Health.fmt(time * 1000, "yyyy-MM-dd HH:mm:ss") + "</p><p>数据：" + files.get(record.get("file_no")).length + " 字节</p></body></html>";
            return new Server.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        server.post("cloudservice/ecg/fetchcardecgaccount", r -> {
            String mobile = mobile(r);
            return mobile == null ? Health.fail("请先登录") : Health.ok(obj("hasBeenExists", cardAccounts.containsKey(mobile)));
        });
        server.post("cloudservice/ecg/registecardaccount", r -> {
            String mobile = mobile(r), account = r.param("account", "");
            if (mobile == null) return Health.fail("请先登录");
            if (!patients.containsKey(account)) return Health.fail("心电账号不存在");
            cardAccounts.put(mobile, account);
            return Health.ok(null);
        });
    }

    /** The key of the account the request's token names (see {@link Usercenter#owner}). */
    private String owner(Server.Request r) {
        return server.part(Usercenter.class).owner(r.header("_token"));
    }

    private String mobile(Server.Request r) {
        Usercenter.Account a = server.part(Usercenter.class).tokens.get(r.header("_token"));
        return a == null ? null : a.mobile;
    }

    /** A cloud call: its parameters (the JSON body's, or the query's), checked against the signature and, when signed in, the patient's token. */
    private Server.Handler cloud(boolean signedIn, CloudCall call) {
        return r -> {
            Map<String, String> p = new java.util.TreeMap<>();
            com.google.gson.JsonElement body = r.body.isEmpty() ? null : r.json();
            if (body != null && body.isJsonObject()) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : body.getAsJsonObject().entrySet())
                    p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            } else {
                for (String k : new String[]{"app_id", "timestamp", "sign"}) if (r.param(k) != null) p.put(k, r.param(k));
            }
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("sign")) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            if (!Baselib.APP_ID.equals(p.get("app_id")) || !md5(text + CLOUD_SECRET).equals(p.get("sign"))) return cloudFail(1001, "签名错误");
            Patient user = null;
            if (signedIn) {
                for (Patient patient : patients.values()) if (String.valueOf(patient.id).equals(p.get("user_id"))) user = patient;
                if (user == null || user.token == null || !user.token.equals(p.get("token"))) return cloudFail(1002, "请先登录");
            }
            return call.answer(p, user);
        };
    }

    private static Map<String, Object> cloudOk(Object data) {
        return obj("code", 0, "msg", "成功", "data", data == null ? null : Server.GSON.toJson(data));
    }

    private static Map<String, Object> cloudFail(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Map<String, Object>> scales(Server.Request r) {
        return scales.computeIfAbsent(owner(r), t -> new ArrayList<>());
    }

    private List<Map<String, Object>> pending(Server.Request r) {
        return pending.computeIfAbsent(owner(r), t -> new ArrayList<>());
    }

    /** Keeps the pending readings of those ids (comma-separated) as the account's weights. */
    private Map<String, Object> keep(Server.Request r, String ids) {
        java.util.Set<String> wanted = new java.util.HashSet<>(java.util.Arrays.asList(ids.split(",")));
        boolean kept = false;
        for (java.util.Iterator<Map<String, Object>> it = pending(r).iterator(); it.hasNext(); ) {
            Map<String, Object> p = it.next();
            if (!wanted.contains(String.valueOf(p.get("id")))) continue;
            addWeight(r.header("_token"), (String) p.get("weight"), (String) p.get("resistance"), (Long) p.get("time"));
            it.remove();
            kept = true;
        }
        return kept ? Health.ok(null) : Health.fail("数据不存在");
    }

    private void addWeight(String token, String weight, String resistance, long time) {
        Health.Account a = server.part(Health.class).account(token);
        a.weights.add(obj("id", String.valueOf(a.nextId++), "weight", weight, "resistanceFifty", resistance == null ? "" : resistance,
                "addTime", Health.fmt(time, "yyyy-MM-dd HH:mm"), "time", time));
    }

    /** A weighing's BMI, kg / m² to one decimal, from the account's height in cm; empty while the height is unknown. */
    static String bmi(Object weight, Object heightCm) {
        try {
            double m = Double.parseDouble(String.valueOf(heightCm)) / 100;
            return m > 0 ? String.format(java.util.Locale.ROOT, "%.1f", Double.parseDouble(String.valueOf(weight)) / (m * m)) : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The adult level of a BMI (empty for none). */
    static String bmiLevel(String bmi) {
        if (bmi.isEmpty()) return "";
        double v = Double.parseDouble(bmi);
        return v < 18.5 ? "偏瘦" : v < 24 ? "标准" : v < 28 ? "偏胖" : "肥胖";
    }

    /** The maker registers a Wi-Fi scale under its QR code (what the code on the scale holds). */
    public void registerWifiScale(String qrcode, String deviceId) {
        wifiScales.put(qrcode, deviceId);
    }

    /**
     * A Wi-Fi scale sends a weighing to the cloud: it is waiting, for every account that bound the scale, to be
     * kept or ignored.
     */
    public void wifiScaleWeighs(String deviceId, String weight, String resistance) {
        for (Map.Entry<String, List<Map<String, Object>>> e : scales.entrySet()) {
            if (e.getValue().stream().noneMatch(s -> deviceId.equals(s.get("deviceId")))) continue;
            long now = System.currentTimeMillis();
            pending.computeIfAbsent(e.getKey(), t -> new ArrayList<>()).add(obj("id", String.valueOf(nextReading++), "deviceId", deviceId,
                    "sn", deviceId, "userNo", "1", "weight", weight, "resistance", resistance, "addTime", Health.fmt(now, "yyyy-MM-dd HH:mm"), "time", now));
        }
    }

    /** The step slots the phone uploaded for the account (its token) on the day, or null. */
    public String steps(String token, String date) {
        return server.part(Health.class).account(token).stepsByDate.get(date);
    }
}
