// Stand-in for the app's backends (all placeholder hosts): one small HTTP server on this machine, run in-process.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The replacement server. {@link #start()} binds a free port on 127.0.0.1 and sets the system property
 * {@code server.url} ("http://127.0.0.1:PORT/"), which the code reads where it defines its base URLs (defaulting to its
 * own URL). Each part of the program answers its endpoints in its own class in package {@code stubserver.parts}
 * implementing {@link Part}; the server finds and creates one of each (in name order), which keeps that part's state in
 * its fields, and {@link #reset()} creates them afresh. Requests are served one at a time.
 */
public final class Server {

    public static final String PROPERTY = "server.url";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The endpoints of one part of the program; its state lives in its own fields. */
    public interface Part {
        void register(Server server);
    }

    /** Answers one request: a {@link Reply} is sent as it is, a String as text, anything else as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static Server instance;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Class<?>, Part> parts = new LinkedHashMap<>();

    private Server() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        loadParts();
        http.start();
    }

    /** Starts the server once per class loader and points {@code server.url} at it; returns it. */
    public static synchronized Server start() {
        if (instance == null) {
            try {
                instance = new Server();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(PROPERTY, instance.url());
        return instance;
    }

    /** Forgets all state: every part starts again empty. */
    public static synchronized Server reset() {
        Server s = start();
        synchronized (s) {
            s.routes.clear();
            s.parts.clear();
            s.loadParts();
        }
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The part object of that class, to read or seed its state. */
    public <T> T part(Class<T> type) {
        return type.cast(parts.get(type));
    }

    /**
     * Registers a handler; the path may hold {name} segments, read by {@link Request#path(String)}; "*" = any method.
     * An endpoint registered again by a later part is left to the first (and reported on stderr).
     */
    public void on(String method, String path, Handler handler) {
        String[] segs = strip(path).split("/");
        for (Route r : routes)
            if (r.method.equals(method) && java.util.Arrays.equals(r.segs, segs)) {
                System.err.println("stub server: " + method + " " + path + " is answered by an earlier part; this one is not used");
                return;
            }
        routes.add(new Route(method, segs, handler));
    }

    public void get(String path, Handler h) { on("GET", path, h); }

    public void post(String path, Handler h) { on("POST", path, h); }

    public void any(String path, Handler h) { on("*", path, h); }

    private void loadParts() {
        for (String name : partNames()) {
            try {
                Class<?> c = Class.forName("stubserver.parts." + name);
                if (!Part.class.isAssignableFrom(c) || c.isInterface()) continue;
                Part p = (Part) c.getDeclaredConstructor().newInstance();
                parts.put(c, p);
                p.register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The top-level classes of package stubserver.parts on the class path, in name order. */
    private static java.util.SortedSet<String> partNames() {
        java.util.SortedSet<String> names = new java.util.TreeSet<>();
        try {
            java.util.Enumeration<java.net.URL> urls = Server.class.getClassLoader().getResources("stubserver/parts");
            while (urls.hasMoreElements()) {
                java.net.URL url = urls.nextElement();
                List<String> files = new ArrayList<>();
                if (url.getProtocol().equals("jar")) {
                    java.net.JarURLConnection conn = (java.net.JarURLConnection) url.openConnection();
                    for (java.util.Enumeration<java.util.jar.JarEntry> e = conn.getJarFile().entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith("stubserver/parts/") && n.indexOf('/', 17) < 0) files.add(n.substring(17));
                    }
                } else {
                    String[] list = new java.io.File(url.toURI()).list();
                    if (list != null) files.addAll(java.util.Arrays.asList(list));
                }
                for (String f : files)
                    if (f.endsWith(".class") && f.indexOf('$') < 0) names.add(f.substring(0, f.length() - 6));
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static String strip(String path) {
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(ex);
            Route route = null;
            for (Route r : routes) // the route naming most segments literally answers (an object key matches "{dir}/{owner}/{file}" too)
                if ((r.method.equals("*") || r.method.equals(req.method)) && r.match(req) && (route == null || r.literals() > route.literals())) route = r;
            if (route != null) route.match(req);
            if (route == null) {
                reply = new Reply(404, "text/plain", ("no endpoint " + req.method + " " + req.path).getBytes(StandardCharsets.UTF_8));
            } else {
                Object o = route.handler.handle(req);
                if (o instanceof Reply) reply = (Reply) o;
                else if (o instanceof String) reply = new Reply(200, "text/plain; charset=utf-8", ((String) o).getBytes(StandardCharsets.UTF_8));
                else reply = Reply.json(o);
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Builds a JSON object from key, value pairs (values: anything Gson writes; nested maps and lists too). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String[] segs, Handler handler) {
            this.method = method;
            this.segs = segs;
            this.handler = handler;
        }

        int literals() {
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            return n;
        }

        boolean match(Request req) {
            String[] p = req.path.split("/");
            if (p.length != segs.length) return false;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (segs[i].startsWith("{") && segs[i].endsWith("}")) vars.put(segs[i].substring(1, segs[i].length() - 1), p[i]);
                else if (!segs[i].equals(p[i])) return false;
            }
            req.vars = vars;
            return true;
        }
    }

    /** One request: method, path (no leading slash), query and form parameters, body, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        /** The body as sent (for uploads that are not text). */
        public final byte[] bytes;
        private final Map<String, List<String>> params = new LinkedHashMap<>();
        private final HttpExchange ex;
        Map<String, String> vars = new HashMap<>();

        Request(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = strip(ex.getRequestURI().getRawPath());
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                bytes = b.toByteArray();
                body = b.toString("UTF-8");
            }
            parse(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.computeIfAbsent(dec(k), x -> new ArrayList<>()).add(dec(v));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** A query or form parameter (first value), or null. */
        public String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String param(String name, String fallback) {
            String v = param(name);
            return v == null ? fallback : v;
        }

        public long longParam(String name, long fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** All values of a repeated parameter (a list sent as name=a&name=b). */
        public List<String> params(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        /** A {name} segment of the registered path. */
        public String path(String name) {
            return vars.get(name);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The body parsed as JSON. */
        public JsonElement json() {
            return JsonParser.parseString(body.isEmpty() ? "null" : body);
        }
    }

    /** A reply sent as it is. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** A plain picture: one solid colour, width by height, as a PNG. */
        public static Reply png(int width, int height, java.awt.Color colour) throws IOException {
            System.setProperty("java.awt.headless", "true");
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(colour);
            g.fillRect(0, 0, width, height);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        }

        public static Reply json(Object o) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
