// Replacement server, devices part: the ECG sub-app's SOAP service (MirhythmService.asmx, with its FTP host) and the host's ECG start/end calls.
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

    /** The step slots the phone uploaded for the account (its token) on the day, or null. */
    public String steps(String token, String date) {
        Health.Account account = server.part(Health.class).accounts.get(token);
        return account == null ? null : account.stepsByDate.get(date);
    }
}
