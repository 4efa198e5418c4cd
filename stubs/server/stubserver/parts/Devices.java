// Replacement server, devices part: the ECG sub-app's SOAP service (MirhythmService.asmx, with its FTP host), the host's ECG start/end calls and the scale endpoints (bound scales, weight home, Wi-Fi scale readings to claim).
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
    /** The card ECG reports uploaded per account token, newest first. */
    private final Map<String, List<Map<String, Object>>> ecgReports = new LinkedHashMap<>();

    /** A bound scale of an account (the DeviceBean fields); Wi-Fi scales carry "wifi" true. */
    private final Map<String, List<Map<String, Object>>> scales = new LinkedHashMap<>();
    /** Readings a Wi-Fi scale sent for an account, not yet kept or ignored, oldest first. */
    private final Map<String, List<Map<String, Object>>> pending = new LinkedHashMap<>();
    /** The Wi-Fi scales the maker registered: QR code to device id. */
    private final Map<String, String> wifiScales = new LinkedHashMap<>();
    private int nextReading = 1;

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
            List<Map<String, Object>> list = ecgReports.computeIfAbsent(r.header("_token"), t -> new ArrayList<>());
            list.add(0, obj("id", String.valueOf(list.size() + 1), "type", "1", "reportPath", path, "reportPathShow", path,
                    "dateCreateShow", Health.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")));
            return Health.ok(null);
        });
        registerScales(server);
        server.post("cloudservice/ecg/fetchcardhisecgreport", r -> Health.ok(ecgReports.getOrDefault(r.header("_token"), new ArrayList<>())));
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
        server.post(wl + "queryWeightList", r -> {
            Health.Account a = server.part(Health.class).account(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> oldestFirst = new ArrayList<>(Health.newestFirst(a.weights));
            java.util.Collections.reverse(oldestFirst);
            for (Map<String, Object> w : oldestFirst) {
                long t = (Long) w.get("time");
                Map<String, Object> row = new LinkedHashMap<>(w);
                row.put("hourMin", Health.fmt(t, "HH:mm"));
                row.put("monthDay", Health.fmt(t, "MM-dd"));
                row.put("bodyFatRate", "0");
                rows.add(row);
            }
            List<Map<String, Object>> girths = Health.newestFirst(a.girths);
            return Health.ok(obj("remind", pending(r).isEmpty() ? 0 : 1, "targetStart", "", "targetEnd", "", "weightInfoDto", rows,
                    "leXinBodyCircumferenceVO", girths.isEmpty() ? null : girths.get(0)));
        });
    }

    private List<Map<String, Object>> scales(Server.Request r) {
        return scales.computeIfAbsent(String.valueOf(r.header("_token")), t -> new ArrayList<>());
    }

    private List<Map<String, Object>> pending(Server.Request r) {
        return pending.computeIfAbsent(String.valueOf(r.header("_token")), t -> new ArrayList<>());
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
        Health.Account a = server.part(Health.class).accounts.computeIfAbsent(token == null ? "" : token, t -> new Health.Account());
        a.weights.add(obj("id", String.valueOf(a.nextId++), "weight", weight, "resistanceFifty", resistance == null ? "" : resistance,
                "addTime", Health.fmt(time, "yyyy-MM-dd HH:mm"), "time", time));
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
        Health.Account account = server.part(Health.class).accounts.get(token);
        return account == null ? null : account.stepsByDate.get(date);
    }
}
