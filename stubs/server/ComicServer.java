// Stand-in for the app's comic server (ApiService.BASE_URL), which can't be had here: serves the
// ApiService endpoints from in-memory data (seed.json beside this file) and the images it names.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's API calls. Every answer is
 * {"code":200,"msg":"success","data":...}; a refusal keeps HTTP 200 and carries its own code and msg,
 * as the app's ApiResult expects. The user is found by the "token" header (the access_token a sign-in
 * returned), a guest by the "deviceid" header. GET /img/...png?w=&h= returns a generated PNG, GET
 * /video/N.mp4 the file stubs/server/video/N.mp4 under the working directory.
 *
 * The seed file is read from the system property comic.server.seed, else from stubs/server/seed.json
 * under the working directory (the project folder).
 */
public final class ComicServer {
    /** What a handler gets: form fields and query parameters, the headers the app sends, the raw body. */
    static final class Req {
        final String path, body, token, deviceId;
        final Map<String, String> params;
        private final HttpExchange exchange;

        Req(HttpExchange exchange, String path, String body, Map<String, String> params) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.params = params;
            this.token = header("token");
            this.deviceId = header("deviceid");
        }

        /** A header value, URL-decoded (the app encodes its free-text headers). */
        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : URLDecoder.decode(v, StandardCharsets.UTF_8);
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }

        String required(String name) {
            String v = param(name);
            if (v.isEmpty()) throw new Store.ApiError(400, "missing field " + name);
            return v;
        }

        int integer(String name, int fallback) {
            String v = param(name);
            try {
                return v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Store.ApiError(400, "field " + name + " is not a number: " + v);
            }
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Set<String> stringData = new HashSet<>();
    private final PayssionCheckout checkout;

    private ComicServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.checkout = new PayssionCheckout(store);
        Store s = store;
        // paths as ApiService declares them (the leading "/" of some makes no difference under the root)
        route("channel/recom-version", s::releaseVersion);
        route("channel/bind-invitecode", s::sendInviteCode);
        text("manga-free/get-chapter-list", s::freeChapterList);
        route("ads/type/get-list", s::adList);
        route("task/daily-sign", s::checkIn);
        route("popup", s::nextDayGold);
        route("task/sign-list", s::checkInList);
        route("task/get-list", s::taskList);
        route("task/reward-collected", s::taskReward);
        route("task/task-complete", s::taskComplete);
        route("task/bind-email", s::bindEmail);
        route("ads/unlock-chapter", s::unlockChapterByAd);
        route("ads/get-view-count", s::adCount);
        route("ad", s::ad);
        route("order/payment", s::order);
        route("notify/get-pay-result", s::payResult);
        route("logout", s::logout);
        route("mine/referred-user", s::refreshUser);
        route("notify/google-payment", s::payVerify);
        route("payment/recommended", s::payRecommend);
        route("show/list", s::svipProduct);
        route("order/desk", s::cashierDesk);
        route("mine/renewal", s::subscribeInfo);
        route("mine/auto-purchase", s::autoBuy);
        route("search", s::search);
        route("search-recommended", s::searchRecommend);
        route("voucher/user-voucher", s::queryCoupon);
        route("voucher/view", s::couponDetail);
        route("voucher/receive-voucher", s::receiveCoupon);
        route("show/newcomer-product", s::firstRecharge);
        route("around/config", s::config);
        route("visitor/sign-in", s::guestLogin);
        route("facebook/sign-in", s::facebookLogin);
        route("google/sign-in", s::googleLogin);
        route("mine/sign-out", s::deleteAccount);
        route("mine/safety", s::bindInfo);
        route("home/recommended", s::recommendHome);
        route("payment/list", s::payList);
        route("payment/hot-list", s::hotProducts);
        route("manga/genre", s::catalog);
        route("manga/genre-detail", s::categoryDetail);
        route("home/ranking-type", s::rankTypes);
        route("home/ranking-list", s::rankList);
        route("home/recommended-list", s::more);
        route("manga/get-update-tabs", s::updateTabs);
        route("manga/update-list", s::updateList);
        route("manga/mine-mangas", s::myComics);
        route("manga/detail", s::comicDetail);
        route("manga/chapter-purchase", s::buyChapter);
        text("v/manga/chapter-list", s::chapterList);
        text("v/manga/chapter-detail", s::chapterDetail);
        route("manga/follow", s::follow);
        route("manga/unfollow", s::unFollow);
        route("manga/batch-unfollow", s::batchUnFollow);
        route("manga/liked", s::liked);
        text("welfare/list", s::videos);
        route("manga/hot-leaderboard", s::hotLeaderboard);
        route("manga/retain", s::exitRetention);
        route("around/feedback", s::feedbackSent);
        route("payment/comment", s::payComments);
        // the analytics SDK's upload, attribution and settings requests: kept in store().analytics
        route("datareceiver/receive/v1/api", s::analyticsReport);
        route("receiver/api/sdk/attr", s::analyticsReport);
        route("rule/config/global/info", s::analyticsReport);
    }

    private void route(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    /** An endpoint whose data the app declares as String: the JSON is sent as a string inside data. */
    private void text(String path, Function<Req, Object> handler) {
        route(path, handler);
        stringData.add(path);
    }

    public static ComicServer start(int port) {
        try {
            String seed = System.getProperty("comic.server.seed", "stubs/server/seed.json");
            Store store = new Store(Json.read(Path.of(seed)));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ComicServer server = new ComicServer(http, store);
            // no executor: one thread answers the requests in turn, so the store needs no locking
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for Retrofit, with its trailing slash: http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's data, to look at what the app sent (feedback, analytics, deleted accounts). */
    public Store store() {
        return store;
    }

    /** The Payssion web checkout stand-in this server serves under payssion/ (its pages). */
    public PayssionCheckout checkout() {
        return checkout;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = ex.getRequestURI().getRawQuery();
            if (path.startsWith("img/")) {
                Map<String, String> q = form(query);
                send(ex, 200, "image/png", png(path, size(q.get("w"), 120), size(q.get("h"), 160)));
                return;
            }
            Path video = Path.of("stubs/server", path);
            if (path.startsWith("video/") && Files.isRegularFile(video)) {
                send(ex, 200, "video/mp4", Files.readAllBytes(video));
                return;
            }
            if (path.startsWith("payssion/")) {
                Map<String, String> q = form(query);
                q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                send(ex, 200, "text/html; charset=utf-8", checkout.page(path, q).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Function<Req, Object> handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "application/json; charset=utf-8", reply(404, "no such endpoint: " + path, null));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = form(query);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) params.putAll(form(body));
            byte[] answer;
            try {
                JsonElement data = Json.absolute(Json.tree(handler.apply(new Req(ex, path, body, params))).deepCopy(), baseUrl());
                if (stringData.contains(path)) data = new JsonPrimitive(Json.GSON.toJson(data));
                answer = reply(200, "success", data);
            } catch (Store.ApiError e) {
                answer = reply(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                answer = reply(500, String.valueOf(e), null);
            }
            send(ex, 200, "application/json; charset=utf-8", answer);
        } finally {
            ex.close();
        }
    }

    private static byte[] reply(int code, String msg, JsonElement data) {
        JsonObject o = Json.obj("code", code, "msg", msg, "data", data);
        return Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int size(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(1, Math.min(2000, Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A PNG of the given size: a colour picked from the path, with a lighter band across the middle. */
    static byte[] png(String path, int width, int height) throws IOException {
        int rgb = path.hashCode() & 0x7f7f7f | 0x202020;
        int light = rgb + 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream pixels = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 3]; // row[0] = 0: filter none
            for (int y = 0; y < height; y++) {
                int c = y > height / 3 && y < height * 2 / 3 ? light : rgb;
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (c >> 16);
                    row[2 + x * 3] = (byte) (c >> 8);
                    row[3 + x * 3] = (byte) c;
                }
                pixels.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Starts the server on the port given (default 8090) and keeps it running. */
    public static void main(String[] args) {
        ComicServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Comic server stand-in at " + server.baseUrl());
    }
}
