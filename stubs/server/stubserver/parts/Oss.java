// Stand-in for the object store the health SDK uploads to (an Aliyun OSS bucket) and for the backend's STS token endpoint that grants the uploads.
package stubserver.parts;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.Server;
import stubserver.Server.Reply;
import stubserver.Server.Request;

import static stubserver.Server.obj;

/**
 * The OSS client reaches the store at the server's address (server.url). A token is issued by
 * {@code cloudservice/app_config/fetchststoken}; an upload (PUT) is stored only with an issued token, under its key
 * ("dir/owner/file", as the SDK's callers name them), and is served at {@code server.url + "yy-guardian/" + key}, the
 * address the backend hands out for it. A client's download (GET of the key, signed with an issued token) reads
 * it back; the client names the bucket only in its signature, so the keys of all buckets share one store.
 */
public final class Oss implements Server.Part {

    static final String BUCKET = "yy-guardian";
    final Map<String, byte[]> objects = new LinkedHashMap<>();
    final Set<String> tokens = new HashSet<>();

    @Override
    public void register(Server s) {
        s.get("cloudservice/app_config/fetchststoken", r -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            java.text.SimpleDateFormat gmt = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
            gmt.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return obj("StatusCode", 200, "AccessKeyId", "STS." + tokens.size(), "AccessKeySecret", UUID.randomUUID().toString(),
                    "SecurityToken", token, "Expiration", gmt.format(new java.util.Date(System.currentTimeMillis() + 3600_000L)));
        });
        s.on("PUT", "{dir}/{owner}/{file}", r -> {
            if (!tokens.contains(r.header("x-oss-security-token")))
                return new Reply(403, "application/xml", "<Error><Code>AccessDenied</Code><Message>no valid token</Message></Error>".getBytes(StandardCharsets.UTF_8));
            objects.put(key(r), r.bytes);
            return new Reply(200, "text/plain", new byte[0]).header("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.bytes)) + "\"");
        });
        s.get("{dir}/{owner}/{file}", r -> {
            if (!tokens.contains(r.header("x-oss-security-token")))
                return new Reply(403, "application/xml", "<Error><Code>AccessDenied</Code><Message>no valid token</Message></Error>".getBytes(StandardCharsets.UTF_8));
            byte[] o = objects.get(key(r));
            return o == null ? new Reply(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8))
                    : new Reply(200, "application/octet-stream", o);
        });
        s.get(BUCKET + "/{dir}/{owner}/{file}", r -> {
            byte[] o = objects.get(key(r));
            return o == null ? new Reply(404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8))
                    : new Reply(200, key(r).endsWith(".png") ? "image/png" : "application/octet-stream", o);
        });
    }

    static String key(Request r) {
        return r.path("dir") + "/" + r.path("owner") + "/" + r.path("file");
    }

    /** The object stored under that key in the bucket, or null. */
    public byte[] object(String key) {
        return objects.get(key);
    }
}
