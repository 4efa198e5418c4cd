// Replacement server, devices part: the ECG sub-app's SOAP web service (the address the app is given with RencareInstance.setIPAddress), every method it calls answered from the state earlier calls left and from the files uploaded to MirhythmFtp's folder.
package stubserver.parts;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class MirhythmSoap {
    public static final String PATH = "MirhythmService.asmx";

    /** A patient of an account, as synced with sync_users. */
    static class Patient {
        String name, sex, age, height, weight, phone;
    }

    /** A record whose files the app uploads as {@code /<userid>/<guid>.dat} and {@code .inf} (paths under the app's record folder and the FTP root alike); its diagnosis is downloaded as {@code .pdf}. */
    static class Record {
        String userId, patientName, guid;
        Date examTime;
    }

    private final MirhythmFtp ftp;
    private final Map<String, Map<String, String>> accounts = new LinkedHashMap<>();
    private final Map<String, Map<String, Patient>> patients = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final Map<String, String[]> custody = new LinkedHashMap<>();
    private final Map<String, List<String>> segments = new LinkedHashMap<>();
    private final Map<String, ServerSocket> sockets = new LinkedHashMap<>();
    private final Map<String, Long> received = new LinkedHashMap<>();
    private int nextServerId = 1000;

    public MirhythmSoap(MirhythmFtp ftp) {
        this.ftp = ftp;
    }

    /** Answers one SOAP request: the HTTP status and the reply envelope. */
    public Object[] answer(byte[] request) {
        try {
            Document doc = parse(new ByteArrayInputStream(request));
            Element method = firstChild(firstChild(doc.getDocumentElement(), "Body"), null);
            Map<String, String> params = new LinkedHashMap<>();
            for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    params.put(n.getLocalName(), n.getTextContent());
                }
            }
            String name = method.getLocalName();
            String result = call(name, params);
            return new Object[]{200, envelope("<" + name + "Response xmlns=\"" + method.getNamespaceURI() + "\"><" + name
                    + "Result>" + escape(result) + "</" + name + "Result></" + name + "Response>")};
        } catch (Exception e) {
            return new Object[]{500, envelope("<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code>"
                    + "<soap:Reason><soap:Text>" + escape(String.valueOf(e.getMessage())) + "</soap:Text></soap:Reason></soap:Fault>")};
        }
    }

    synchronized String call(String method, Map<String, String> p) throws Exception {
        if (isBlank(p.get("key"))) {
            return code(1, "key");
        }
        switch (method) {
            case "InsertExamMasterR": {
                if (isBlank(p.get("patientName")) || isBlank(p.get("registUserId"))) {
                    return code(3, "patientName and registUserId are required");
                }
                String serverId = String.valueOf(nextServerId++);
                accounts.put(serverId, p);
                // the account is opened for its patient, who is then listed by get_users
                Patient patient = new Patient();
                patient.name = p.get("patientName");
                patient.sex = p.get("sex");
                patient.age = p.get("age");
                patient.height = p.get("bodyHeight");
                patient.weight = p.get("bodyWeight");
                patient.phone = p.get("phoneNumber");
                patients.put(serverId, new LinkedHashMap<String, Patient>());
                patients.get(serverId).put(patient.name, patient);
                return "<root><code>0</code><msg>ok</msg><serverid>" + serverId + "</serverid></root>";
            }
            case "sync_users":
                return syncUsers(p.get("xml"));
            case "get_users":
                return getUsers(p.get("userid"), p.get("patientname"), p.get("type"));
            case "user_register":
                return register(p.get("xml"));
            case "get_custody_info": {
                String[] c = custody.get(p.get("id") + "/" + p.get("patientname"));
                if (c != null && !c[1].equals(p.get("deviceid"))) {
                    return "<root><code>3</code><type>" + c[0] + "</type><msg>" + c[1] + "</msg></root>";
                }
                return "<root><code>0</code><type>" + (c == null ? "0" : c[0]) + "</type><msg></msg></root>";
            }
            case "submit_custody_info": {
                String key = p.get("userid") + "/" + p.get("patientname");
                String[] c = custody.get(key);
                if (c != null && !c[1].equals(p.get("deviceid"))) {
                    return code(3, c[1]);
                }
                custody.put(key, new String[]{p.get("CustodyType"), p.get("deviceid"), p.get("timeLimit")});
                return code(0, p.get("timeLimit"));
            }
            case "cancel_custody":
                return code(custody.remove(p.get("userid") + "/" + p.get("patientname")) == null ? 4 : 0, "");
            case "upload_segment_info": {
                String key = p.get("userid") + "/" + p.get("patientname");
                if (!segments.containsKey(key)) {
                    segments.put(key, new ArrayList<String>());
                }
                segments.get(key).add(p.get("dat"));
                return code(0, String.valueOf(segments.get(key).size()));
            }
            case "ftp_limit_got": {
                ftp.start();
                String limit = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT)
                        .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
                return "<root><code>0</code><msg></msg><ftpuserid>" + MirhythmFtp.USER + "</ftpuserid><ftppwd>"
                        + MirhythmFtp.PASSWORD + "</ftppwd><ftpip>127.0.0.1:" + ftp.getPort()
                        + "</ftpip><TransportMode>PASV</TransportMode><timeLimit>" + limit + "</timeLimit></root>";
            }
            case "get_ftp_filepath": {
                Record r = new Record();
                r.userId = p.get("userid");
                r.patientName = p.get("patientname");
                r.guid = UUID.randomUUID().toString().replace("-", "");
                r.examTime = new Date();
                records.put(r.guid, r);
                return code(0, "/" + r.userId + "/" + r.guid);
            }
            case "is_datafile_exist": {
                Record r = records.get(p.get("filename"));
                return code(r != null && datFile(r).exists() ? 0 : 3, "");
            }
            case "get_download_file_paths": {
                Record r = records.get(p.get("fileguid"));
                if (r == null || !r.userId.equals(p.get("userid")) || !datFile(r).exists()) {
                    return code(3, "no file");
                }
                writeDiagnosis(r);
                return "<root><code>0</code><filename>/" + r.userId + "/" + r.guid + ".pdf</filename></root>";
            }
            case "get_records":
                return getRecords(p.get("userid"));
            case "get_socket_port":
                return openSocket(p.get("examid"));
            case "release_socket_port": {
                ServerSocket socket = sockets.remove(p.get("examid"));
                if (socket == null) {
                    return code(4, "");
                }
                socket.close();
                return code(0, String.valueOf(received.get(p.get("examid"))));
            }
            default:
                return code(2, "unknown method " + method);
        }
    }

    private String syncUsers(String xml) throws Exception {
        Document doc = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        int code = 0;
        for (Node row = doc.getDocumentElement().getFirstChild(); row != null; row = row.getNextSibling()) {
            if (!(row instanceof Element)) {
                continue;
            }
            Element r = (Element) row;
            String userId = text(r, "userid");
            if (!patients.containsKey(userId)) {
                patients.put(userId, new LinkedHashMap<String, Patient>());
            }
            Map<String, Patient> list = patients.get(userId);
            Patient patient = new Patient();
            patient.name = text(r, "patientName");
            patient.sex = text(r, "sex");
            patient.age = text(r, "age");
            patient.height = text(r, "height");
            patient.weight = text(r, "weight");
            patient.phone = text(r, "phone");
            String flag = text(r, "flag");
            if ("3".equals(flag)) {
                list.remove(patient.name);
            } else {
                if ("1".equals(flag) && list.containsKey(patient.name)) {
                    code = 2;
                }
                list.put(patient.name, patient);
            }
        }
        return code(code, "");
    }

    private String getUsers(String userId, String patientName, String type) {
        StringBuilder xml = new StringBuilder("<root><code>0</code>");
        Map<String, Patient> list = patients.get(userId);
        if (list != null) {
            for (Patient p : list.values()) {
                if ("2".equals(type) || p.name.equals(patientName)) {
                    xml.append("<row><phone>").append(escape(p.phone)).append("</phone><patientname>").append(escape(p.name))
                            .append("</patientname><age>").append(p.age).append("</age><ageUnit>Y</ageUnit><weight>")
                            .append(p.weight).append("</weight><weightUnit>kg</weightUnit><height>").append(p.height)
                            .append("</height><heightUnit>cm</heightUnit><sex>").append(p.sex).append("</sex></row>");
                }
            }
        }
        return xml.append("</root>").toString();
    }

    private String getRecords(String userId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT);
        StringBuilder xml = new StringBuilder("<root><code>0</code>");
        for (Record r : records.values()) {
            File dat = datFile(r);
            if (r.userId.equals(userId) && dat.exists()) {
                Patient p = patients.containsKey(userId) ? patients.get(userId).get(r.patientName) : null;
                xml.append("<row><patientid>").append(r.userId).append("</patientid><patientname>").append(escape(r.patientName))
                        .append("</patientname><sex>").append(p == null ? "" : p.sex).append("</sex><timepassed>")
                        .append(dat.length() / 13 * 8).append("</timepassed><fileguid>").append(r.guid)
                        .append("</fileguid><examdatetime>").append(format.format(r.examTime)).append("</examdatetime></row>");
            }
        }
        return xml.append("</root>").toString();
    }

    private String register(String xml) throws Exception {
        Document doc = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Element row = firstChild(doc.getDocumentElement(), "row");
        String user = text(row, "userid"), pwd = text(row, "pwd"), flag = text(row, "flag");
        if ("1".equals(flag)) {
            if (passwords.containsKey(user)) {
                return code(2, "exists");
            }
            passwords.put(user, pwd);
            return code(0, "");
        }
        if (!passwords.containsKey(user)) {
            return code(4, "unknown user");
        }
        if ("2".equals(flag) && !passwords.get(user).equals(pwd)) {
            return code(3, "wrong password");
        }
        passwords.put(user, text(row, "newpwd"));
        return code(0, "");
    }

    /** Opens a port that takes the exam's real-time stream and counts what arrives. */
    private String openSocket(final String examId) throws IOException {
        if (isBlank(examId)) {
            return code(4, "");
        }
        final ServerSocket socket = new ServerSocket(0);
        sockets.put(examId, socket);
        received.put(examId, 0L);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket client = socket.accept(); InputStream in = client.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        synchronized (MirhythmSoap.this) {
                            received.put(examId, received.get(examId) + n);
                        }
                    }
                } catch (IOException ignored) {
                    // released
                }
            }
        }, "mirhythm-socket-" + examId);
        reader.setDaemon(true);
        reader.start();
        return code(0, String.valueOf(socket.getLocalPort()));
    }

    /**
     * The diagnosis of a record, as the PDF the app opens beside its data ({@code <guid>.pdf}): recording length and
     * mean heart rate from its samples (128 Hz, 8 samples of 12 bits packed into 13 bytes; a beat is a rise through
     * the midpoint of the lowest and highest sample).
     */
    private void writeDiagnosis(Record r) throws IOException {
        byte[] dat = java.nio.file.Files.readAllBytes(datFile(r).toPath());
        int[] samples = new int[dat.length / 13 * 8];
        for (int g = 0; g < dat.length / 13; g++) {
            for (int k = 0; k < 4; k++) {
                int o = g * 13 + k / 2 * 6 + k % 2 * 3;
                int b0 = dat[o] & 0xff, b1 = dat[o + 1] & 0xff, b2 = dat[o + 2] & 0xff;
                samples[g * 8 + k * 2] = b0 | (b1 & 0x0f) << 8;
                samples[g * 8 + k * 2 + 1] = (b1 >> 4) | b2 << 4;
            }
        }
        int min = 4095, max = 0, beats = 0;
        for (int v : samples) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        for (int i = 0; i < samples.length && max > min; i++) {
            if ((i == 0 || samples[i - 1] * 2 < min + max) && samples[i] * 2 >= min + max) {
                beats++;
            }
        }
        int seconds = samples.length / 128;
        int rate = seconds == 0 ? 0 : beats * 60 / seconds;
        String rhythm = rate == 0 ? "No beats found" : rate < 60 ? "Sinus bradycardia" : rate > 100 ? "Sinus tachycardia" : "Sinus rhythm";
        String[] lines = {"ECG diagnosis report", "Patient id: " + r.userId, "Recorded: "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(r.examTime), "Length: " + seconds + " s",
                "Mean heart rate: " + rate + " bpm", "Rhythm: " + rhythm};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line).append(") ' ");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        java.nio.file.Files.write(new File(ftp.getRoot(), r.userId + "/" + r.guid + ".pdf").toPath(),
                pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private File datFile(Record r) {
        return new File(ftp.getRoot(), r.userId + "/" + r.guid + ".dat");
    }

    private static String code(int code, String msg) {
        return "<root><code>" + code + "</code><msg>" + escape(msg) + "</msg></root>";
    }

    private static Document parse(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            bytes.write(chunk, 0, n);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes.toByteArray()));
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no " + localName + " in " + parent.getNodeName());
    }

    private static String text(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return n.getTextContent();
            }
        }
        return "";
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
