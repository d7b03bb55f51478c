package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's HTTP server (not served by any registry): a small working server on
 * 127.0.0.1 that answers the app's API from seed data and in-memory state.
 *
 * <p>How it fits together:
 * <ul>
 * <li>{@link ShopData}: the seed, read from {@code server/shop-data.json} (stores with delivery
 * areas and hours, cities, categories, goods, activities and rules, home blocks, splash ads, hot
 * words, consult and borrow items, AMap places, reasons, version, coupon templates, demo accounts,
 * messages, point prizes). Read-only.</li>
 * <li>{@link ShopState}: everything the app changes: users (password, profile, addresses, carts per
 * store, favourites, messages, coupons, points, order remarks), tokens, captchas, orders. Handlers
 * run one at a time (under the state's lock), so the state needs no further locking.</li>
 * <li>{@link Router}: path -> handler. Paths are registered without the "/pelvelix" prefix the app
 * puts in front (requests are answered with or without it), doubled slashes are collapsed, and a
 * "{name}" segment binds a value ({@code /app/order/{payWay}/rePay.do}). Requests sent through the
 * JVM's HTTP proxy setting arrive with an absolute URI and are routed by its path (AMap's
 * {@code /v3/place/...}).</li>
 * <li>{@link Req}: params of query, form and multipart bodies merged; {@code req.user()} maps the
 * token param to the user or refuses with code 40008.</li>
 * <li>{@link Json}: the {@code {code, msg, result}} envelope ({@code Json.ok(result)}), builders, and
 * {@code Json.ApiError} for refusals. A handler returns a JsonNode (sent as is), a {@link Reply}
 * (raw bytes) or null ({@code {code:200}}).</li>
 * <li>{@link Views}: JSON of goods, stores, addresses, coupons... as the app's entities read them;
 * {@link Pricing}: cart and order arithmetic.</li>
 * <li>One class per area registers its paths: {@link StartApi} (splash ad, crash log, store for a
 * location, home page, device token, version), {@link AccountApi}, {@link AddressApi},
 * {@link GoodsApi}, {@link CollectionApi}, {@link CartApi}, {@link PromotionApi}, {@link OrderApi}, {@link CouponApi},
 * {@link MessageApi}, {@link AmapApi}. A new area: subclass {@link Api}, add it to
 * {@link #areas()}.</li>
 * </ul>
 * Images named in the data ("img/x.png") are served as plain one-colour PNGs under {@code /img/};
 * uploaded avatars under {@code /upload/}.
 *
 * <p>Start: {@code new ShopServer(0).start()}, then {@link #baseUrl()} ({@code http://127.0.0.1:port},
 * what the app takes as its server domain; the API is under {@link #apiUrl()}), {@link #stop()}. On
 * its own: {@code main [port [data-file]]} (port 0 = any free port; it prints the base URL).
 */
public final class ShopServer {

    /** A raw answer (images, plain text). */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Paths to handlers; see the class comment for the path rules. */
    static final class Router {
        interface Handler {
            Object handle(Req req) throws Exception;
        }

        private final Map<String, Handler> exact = new LinkedHashMap<>();
        private final Map<String, Handler> patterns = new LinkedHashMap<>();

        void on(String path, Handler handler) {
            String p = normalize(path);
            (p.contains("{") ? patterns : exact).put(p, handler);
        }

        /** The handler of a normalized path, filling the values of its "{name}" segments. */
        Handler find(String path, Map<String, String> pathParams) {
            Handler h = exact.get(path);
            if (h != null) return h;
            String[] segs = path.split("/", -1);
            for (Map.Entry<String, Handler> e : patterns.entrySet()) {
                String[] want = e.getKey().split("/", -1);
                if (want.length != segs.length) continue;
                Map<String, String> bound = new LinkedHashMap<>();
                boolean match = true;
                for (int i = 0; i < want.length && match; i++) {
                    String w = want[i];
                    int open = w.indexOf('{');
                    if (open < 0) {
                        match = w.equals(segs[i]);
                    } else {
                        int close = w.indexOf('}');
                        String before = w.substring(0, open), after = w.substring(close + 1);
                        String s = segs[i];
                        match = s.startsWith(before) && s.endsWith(after) && s.length() > before.length() + after.length();
                        if (match) bound.put(w.substring(open + 1, close), s.substring(before.length(), s.length() - after.length()));
                    }
                }
                if (match) {
                    pathParams.putAll(bound);
                    return e.getValue();
                }
            }
            return null;
        }

        /** Collapses doubled slashes and drops the app's "/pelvelix" prefix. */
        static String normalize(String path) {
            String p = path.replaceAll("/{2,}", "/");
            if (p.equals("/pelvelix") || p.startsWith("/pelvelix/")) p = p.substring("/pelvelix".length());
            return p.isEmpty() ? "/" : p;
        }
    }

    private final int requestedPort;
    private final ShopData data;
    private volatile ShopState state;
    private volatile Router router;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> lastParams = Collections.synchronizedMap(new LinkedHashMap<>());
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;

    public ShopServer(int port) throws IOException {
        this(port, ShopData.loadDefault());
    }

    public ShopServer(int port, ShopData data) {
        this.requestedPort = port;
        this.data = data;
        reset();
    }

    /** Forgets all the app changed: a new state from the seed, and handlers bound to it. */
    public synchronized void reset() {
        this.state = new ShopState(data);
        Router r = new Router();
        for (Api api : areas()) {
            api.register(r);
        }
        final ShopState st = state;
        r.on("/img/{name}", q -> image(q.param("name")));
        r.on("/upload/{name}", q -> {
            byte[] b = st.upload(q.param("name"));
            return b == null ? new Reply(404, "text/plain", new byte[0]) : new Reply(200, "image/png", b);
        });
        this.router = r;
    }

    /** The area classes, each registering its paths. */
    private List<Api> areas() {
        List<Api> list = new ArrayList<>();
        list.add(new StartApi(this));
        list.add(new AccountApi(this));
        list.add(new AddressApi(this));
        list.add(new GoodsApi(this));
        list.add(new CollectionApi(this));
        list.add(new CartApi(this));
        list.add(new PromotionApi(this));
        list.add(new OrderApi(this));
        list.add(new CouponApi(this));
        list.add(new MessageApi(this));
        list.add(new AmapApi(this));
        return list;
    }

    public synchronized ShopServer start() throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http != null ? http.getAddress().getPort() : requestedPort;
    }

    /** http://127.0.0.1:port: the server domain the app is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** baseUrl + "/pelvelix": where the app's API paths are sent. */
    public String apiUrl() {
        return baseUrl() + "/pelvelix";
    }

    public ShopData data() {
        return data;
    }

    public ShopState state() {
        return state;
    }

    /** "METHOD path" of each request answered so far, oldest first. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The params (query, form and multipart text merged) of the last request to path, or null. */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(Router.normalize(path));
    }

    public ShopServer verbose(boolean on) {
        this.verbose = on;
        return this;
    }

    /** Absolute URL of an image named in the data ("img/a.png"), or "" when none. */
    String url(String image) {
        if (image == null || image.isEmpty()) return "";
        if (image.startsWith("http://") || image.startsWith("https://")) return image;
        return baseUrl() + (image.startsWith("/") ? image : "/" + image);
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = Router.normalize(ex.getRequestURI().getRawPath());
            ShopState state;
            Router router;
            synchronized (this) {
                state = this.state;
                router = this.router;
            }
            Req req = Req.read(ex, path, state);
            // The params first: a test that sees the call listed reads them at once.
            lastParams.put(path, new LinkedHashMap<>(req.params));
            calls.add(ex.getRequestMethod() + " " + path);
            if (verbose) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + req.params);
            Router.Handler h = router.find(path, req.pathParams);
            Object out;
            int status = 200;
            if (h == null) {
                status = 404;
                out = Json.envelope(404, "没有这个接口: " + path);
            } else {
                try {
                    synchronized (state) {
                        ShopState.User u = req.userOrNull();
                        if (data.store(req.str("storeId")) != null) {
                            if (u != null) u.currentStore = req.str("storeId");
                            else state.guestStore = req.str("storeId");
                        }
                        out = h.handle(req);
                    }
                    if (out == null) out = Json.ok();
                } catch (Json.ApiError e) {
                    out = Json.envelope(e.code, e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    out = Json.envelope(500, "服务器错误: " + e);
                }
            }
            if (out instanceof Reply) {
                Reply r = (Reply) out;
                send(ex, r.status, r.type, r.body);
            } else {
                JsonNode node = Json.tree(out);
                send(ex, status, "application/json;charset=UTF-8", Json.MAPPER.writeValueAsBytes(node));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A plain one-colour PNG whose colour follows the name. */
    private static Reply image(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        Color c = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.55f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) img.setRGB(x, y, c.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** Starts the server on args[0] (default 8090; 0 = any free port), seeded from args[1] if given. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ShopData data;
        if (args.length > 1) {
            try (InputStream in = new FileInputStream(args[1])) {
                data = ShopData.load(in);
            }
        } else {
            data = ShopData.loadDefault();
        }
        ShopServer server = new ShopServer(port, data).verbose(true).start();
        System.out.println("Shop server listening on " + server.baseUrl() + " (API under " + server.apiUrl() + ")");
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
