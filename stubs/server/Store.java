// Part of the stand-in for the app's comic server (ApiService.BASE_URL), which can't be had here: its data and answers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The server's data, kept in memory: the seed (comics, chapters, genres, products, coupons, tasks...)
 * and what requests change (users and their tokens, gold, bought chapters, follows, orders, check-ins,
 * coupons received, feedback, analytics reports). Each method answers one endpoint; the value it returns
 * becomes the "data" of the reply, and an {@link ApiError} becomes a reply with that code.
 */
public final class Store {
    static final int NOT_ENOUGH_GOLD = 1001, ALREADY_CHECKED_IN = 1002, ORDER_NOT_PAID = 1003,
            NO_AD_UNLOCKS = 1004, TASK_NOT_READY = 1005, OFFER_UNAVAILABLE = 1006;
    private static final String[] COMIC_SERVER_KEYS = {"genreIds", "chapters", "pages", "updateWeek"};
    private static final String[] PRODUCT_SERVER_KEYS = {"kind", "sku", "gold", "days"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A refusal: the reply carries this code and message instead of data. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A signed-in user. Non-transient fields are the app's User JSON names; transient ones stay here. */
    static final class User {
        String id, username, mobile = "", vipstime = "", vipetime = "", cover_img = "", refresh_token = "",
                access_token = "", idnumber = "", token = "", thumb = "", sign = "0", jointMember = "";
        int status = 1, isvip, sex = 1, ispassword, type = 3, isNewUser = 1, score, auto_buy, todaySign,
                watchAdUnlockChapterCount, taskRewardNotReceived, isTourist, privacyMode, popupType,
                isSubscriberVip, waitingAreaFree;
        transient String loginKey, email = "";
        transient LocalDate created, lastSign;
        transient boolean nextDayGoldClaimed;
        transient int coiledDays, renewal;
        transient LocalDateTime vipEnd;
        transient final Map<String, LocalDateTime> follows = new LinkedHashMap<>();
        transient final Set<String> bought = new HashSet<>();
        transient final Set<String> read = new HashSet<>();
        /** Chapters read, as id@date: each counts once a day toward the daily reading task. */
        transient final Set<String> readOn = new HashSet<>();
        transient final Map<String, String> lastRead = new HashMap<>();
        transient final Map<String, Integer> taskCounts = new HashMap<>();
        transient final Set<String> taskClaimed = new HashSet<>();
        transient final Map<Integer, Long> couponExpiry = new HashMap<>();
    }

    static final class Order {
        String orderSn, userId, payType, purchaseToken, money;
        JsonObject product;
        boolean paid;
        /** The coupon the money was reduced by, used up once the order is paid; null for none. */
        Integer coupon;
    }

    private final JsonObject seed, srv;
    private final Map<Integer, JsonObject> genres = new LinkedHashMap<>();
    private final Map<String, JsonObject> comics = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> chaptersOf = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> coupons = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> byLogin = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> purchaseTokens = new HashMap<>();
    private final Map<String, String> inviteBindings = new HashMap<>();
    private int nextUserId = 10001, nextOrder = 1;
    /** The server's time: dates, days and expiries are read from it, so a test can move it on. */
    private Clock clock = Clock.systemDefaultZone();

    /** What the app sent to be kept: feedback, account deletions with their reason, analytics reports. */
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> deletedAccounts = new ArrayList<>();
    public final List<JsonObject> analytics = new ArrayList<>();

    Store(JsonObject seed) {
        this.seed = seed;
        this.srv = seed.getAsJsonObject("server");
        for (JsonObject g : Json.objects(seed.get("genres"))) genres.put(Json.num(g, "id", 0), g);
        for (JsonObject c : Json.objects(seed.get("comics"))) {
            String id = Json.str(c, "id", "");
            String date = Json.str(c, "date", "2024-01-01");
            long added = LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<JsonObject> list = new ArrayList<>();
            int idx = 0;
            for (JsonObject s : Json.objects(c.get("chapters"))) {
                idx++;
                JsonObject ch = s.deepCopy();
                ch.addProperty("id", id + (idx < 10 ? "0" : "") + idx);
                ch.addProperty("idx", idx);
                ch.addProperty("addtime", added + (idx - 1) * 86400L);
                list.add(ch);
            }
            comics.put(id, c);
            chaptersOf.put(id, list);
        }
        for (JsonObject p : Json.objects(seed.get("products"))) products.put(Json.str(p, "id", ""), p);
        for (JsonObject c : Json.objects(seed.get("coupons"))) coupons.put(Json.num(c, "id", 0), c);
        for (JsonObject t : Json.objects(seed.getAsJsonObject("tasks").get("list"))) tasks.put(Json.num(t, "id", 0), t);
    }

    /** Moves the server's clock on by whole days (a later day for daily tasks and next-day gold). */
    public void advanceDays(int days) {
        clock = Clock.offset(clock, Duration.ofDays(days));
    }

    // ---- users -------------------------------------------------------------------------------

    private User userOrNull(ComicServer.Req r) {
        String id = tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    private User user(ComicServer.Req r) {
        User u = userOrNull(r);
        if (u == null) throw new ApiError(401, "please sign in");
        return u;
    }

    private User signIn(String loginKey, boolean tourist) {
        User u = byLogin.get(loginKey);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            u.username = (tourist ? "Guest " : "Reader ") + u.id;
            u.idnumber = String.format("%08d", Integer.parseInt(u.id));
            u.loginKey = loginKey;
            u.isTourist = tourist ? 1 : 0;
            u.created = LocalDate.now(clock);
            u.score = Json.num(srv, "newUserGold", 0);
            u.watchAdUnlockChapterCount = Json.num(srv, "adUnlocks", 0);
            u.cover_img = "img/avatar/user" + u.id + ".png?w=96&h=96";
            u.thumb = u.cover_img;
            users.put(u.id, u);
            byLogin.put(loginKey, u);
        } else {
            u.isNewUser = 0;
        }
        u.access_token = UUID.randomUUID().toString().replace("-", "");
        u.refresh_token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.access_token, u.id);
        return view(u);
    }

    /** Brings the fields the app reads up to date (VIP state, check-in of today, rewards to collect). */
    private User view(User u) {
        boolean vip = u.vipEnd != null && u.vipEnd.isAfter(LocalDateTime.now(clock));
        u.isvip = vip ? 1 : 0;
        u.todaySign = LocalDate.now(clock).equals(u.lastSign) ? 1 : 0;
        u.sign = String.valueOf(u.todaySign);
        u.waitingAreaFree = Json.num(seed.getAsJsonObject("config"), "waitingAreaFree", 0);
        int reward = 0;
        for (JsonObject t : tasks.values()) {
            if (taskStatus(u, t) == 1) reward += Json.num(t, "coin", 0);
        }
        u.taskRewardNotReceived = reward;
        return u;
    }

    Object guestLogin(ComicServer.Req r) {
        return signIn("device:" + (r.deviceId.isEmpty() ? "unknown" : r.deviceId), true);
    }

    Object googleLogin(ComicServer.Req r) {
        return signIn("google:" + r.required("code"), false);
    }

    Object facebookLogin(ComicServer.Req r) {
        return signIn("facebook:" + r.required("code"), false);
    }

    Object refreshUser(ComicServer.Req r) {
        return view(user(r));
    }

    Object logout(ComicServer.Req r) {
        user(r);
        tokens.remove(r.token);
        return new JsonObject();
    }

    Object deleteAccount(ComicServer.Req r) {
        User u = user(r);
        users.remove(u.id);
        byLogin.remove(u.loginKey);
        tokens.values().removeIf(u.id::equals);
        deletedAccounts.add(Json.obj("userId", u.id, "reason", r.param("reason"), "time", now()));
        return new JsonObject();
    }

    Object bindInfo(ComicServer.Req r) {
        String key = user(r).loginKey;
        return Json.obj("google", key.startsWith("google:") ? key.substring(7) : null,
                "facebook", key.startsWith("facebook:") ? key.substring(9) : null);
    }

    Object autoBuy(ComicServer.Req r) {
        User u = user(r);
        u.auto_buy = "1".equals(r.required("autoBuy")) ? 1 : 0;
        return Json.obj("auto_buy", u.auto_buy);
    }

    // ---- app setup -----------------------------------------------------------------------------

    Object config(ComicServer.Req r) {
        JsonObject c = seed.getAsJsonObject("config").deepCopy();
        JsonObject ip = c.getAsJsonObject("ipRegular");
        if (!r.header("country").isEmpty()) { // the place the app sends wins over the seed's
            for (String name : new String[] {"country", "prov", "city"}) ip.addProperty(name, r.header(name));
        }
        c.add("inviteCodeList", srv.get("inviteCodes"));
        return c;
    }

    Object releaseVersion(ComicServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        if (!r.param("channelId").isEmpty()) {
            for (String id : Json.strings(srv.get("releaseComics"))) {
                JsonObject c = comic(id);
                list.add(Json.obj("comicId", Integer.parseInt(id), "title", Json.str(c, "title", ""),
                        "cover", vThumb(c), "chapterId", firstChapterId(id)));
            }
        }
        return Json.obj("type", list.isEmpty() ? 0 : 1, "list", list);
    }

    Object sendInviteCode(ComicServer.Req r) {
        String code = r.required("code");
        User u = userOrNull(r);
        String who = u != null ? "user:" + u.id : "device:" + r.deviceId;
        boolean valid = Json.strings(srv.get("inviteCodes")).contains(code) && !inviteBindings.containsKey(who);
        if (valid) inviteBindings.put(who, code);
        return Json.obj("type", valid ? 1 : 0);
    }

    Object feedbackSent(ComicServer.Req r) {
        String content = r.required("content");
        User u = userOrNull(r);
        feedback.add(Json.obj("content", content, "email", r.param("email"), "userId", u == null ? null : u.id,
                "deviceId", r.deviceId, "time", now()));
        return new JsonObject();
    }

    Object analyticsReport(ComicServer.Req r) {
        analytics.add(Json.obj("path", r.path, "body", r.body, "time", now()));
        return new JsonObject();
    }

    // ---- comics ---------------------------------------------------------------------------------

    private JsonObject comic(String id) {
        JsonObject c = comics.get(id);
        if (c == null) throw new ApiError(404, "no comic " + id);
        return c;
    }

    private JsonObject chapter(String comicId, String chapterId) {
        comic(comicId);
        for (JsonObject ch : chaptersOf.get(comicId)) {
            if (Json.str(ch, "id", "").equals(chapterId)) return ch;
        }
        throw new ApiError(404, "no chapter " + chapterId + " in comic " + comicId);
    }

    private static String vThumb(JsonObject c) {
        return Json.str(c, "vThumb", "img/cover/" + Json.str(c, "id", "") + ".png?w=300&h=400");
    }

    private static String hThumb(JsonObject c) {
        return Json.str(c, "hThumb", "img/banner/" + Json.str(c, "id", "") + ".png?w=640&h=360");
    }

    private int firstChapterId(String comicId) {
        List<JsonObject> list = chaptersOf.get(comicId);
        return list.isEmpty() ? 0 : list.get(0).get("id").getAsInt();
    }

    private List<String> categories(JsonObject c) {
        List<String> names = new ArrayList<>();
        for (String g : Json.strings(c.get("genreIds"))) {
            JsonObject genre = genres.get(Integer.parseInt(g));
            if (genre != null) names.add(Json.str(genre, "name", ""));
        }
        return names;
    }

    /** The app's Comic, as this user sees it. */
    private JsonObject comicView(JsonObject c, User u) {
        String id = Json.str(c, "id", "");
        List<JsonObject> chapters = chaptersOf.get(id);
        JsonObject o = Json.copy(c, COMIC_SERVER_KEYS);
        o.addProperty("hThumb", hThumb(c));
        o.addProperty("vThumb", vThumb(c));
        o.add("categories", Json.tree(categories(c)));
        o.addProperty("nowChapter", chapters.isEmpty() ? "" : Json.str(chapters.get(chapters.size() - 1), "title", ""));
        o.addProperty("firstChapterId", String.valueOf(firstChapterId(id)));
        LocalDateTime followed = u == null ? null : u.follows.get(id);
        o.addProperty("isFollow", followed == null ? 0 : 1);
        o.addProperty("followTime", followed == null ? "" : followed.format(TIME));
        return o;
    }

    /** The app's Recommend card for a comic. */
    private JsonObject recommend(String comicId, boolean banner) {
        JsonObject c = comic(comicId);
        String mark = Json.num(c, "isNew", 0) == 1 ? "New" : Json.num(c, "free", 0) == 1 ? "Free" : "";
        return Json.obj("bookId", Integer.parseInt(comicId), "chapterId", firstChapterId(comicId), "dumpType", 2,
                "h5Url", null, "thumb", banner ? hThumb(c) : vThumb(c), "desc", Json.str(c, "describe", ""),
                "title", Json.str(c, "title", ""), "mark", mark, "categories", categories(c),
                "ratio", banner ? "16:9" : "3:4", "width", banner ? 640 : 300, "height", banner ? 360 : 400, "plat", 0);
    }

    private List<JsonObject> recommends(List<String> comicIds) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : comicIds) list.add(recommend(id, false));
        return list;
    }

    private List<JsonObject> sortedComics(Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>(comics.values());
        list.sort(order);
        return list;
    }

    private static Comparator<JsonObject> byHeat() {
        return Comparator.comparingInt((JsonObject c) -> Json.num(c, "heat", 0)).reversed();
    }

    private static Comparator<JsonObject> byDate() {
        return Comparator.comparing((JsonObject c) -> Json.str(c, "date", "")).reversed();
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int size = limit > 0 ? limit : 20;
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private JsonObject catalogDetail(List<JsonObject> found, ComicServer.Req r, User u) {
        int page = r.integer("page", 1), limit = r.integer("limit", 20);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : page(found, page, limit)) list.add(comicView(c, u));
        return Json.obj("page", page, "limit", limit, "list", list);
    }

    Object catalog(ComicServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : genres.values()) list.add(Json.obj("id", Json.num(g, "id", 0), "name", Json.str(g, "name", ""),
                "check", false, "background", Json.num(g, "background", 0)));
        return list;
    }

    Object categoryDetail(ComicServer.Req r) {
        int genre = r.integer("id", 0), free = r.integer("free", 0), status = r.integer("status", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : sortedComics(r.integer("hot", 0) == 1 ? byHeat() : byDate())) {
            if (genre != 0 && !Json.strings(c.get("genreIds")).contains(String.valueOf(genre))) continue;
            if (free == 1 && Json.num(c, "free", 0) != 1) continue;
            if (status == 1 && Json.num(c, "isEnd", 0) != 0 || status == 2 && Json.num(c, "isEnd", 0) != 1) continue;
            found.add(c);
        }
        return catalogDetail(found, r, userOrNull(r));
    }

    Object search(ComicServer.Req r) {
        String value = r.param("value").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : sortedComics(byHeat())) {
            String text = (Json.str(c, "title", "") + " " + Json.str(c, "author", "") + " " + categories(c))
                    .toLowerCase(Locale.ROOT);
            if (!value.isEmpty() && text.contains(value)) found.add(c);
        }
        return catalogDetail(found, r, userOrNull(r));
    }

    /** Suggestions: titles containing the text sent (the app may send a keyword), else the hottest comics. */
    Object searchRecommend(ComicServer.Req r) {
        String text = r.param("plat").trim().toLowerCase(Locale.ROOT);
        List<String> ids = new ArrayList<>();
        for (JsonObject c : sortedComics(byHeat())) {
            if (Json.str(c, "title", "").toLowerCase(Locale.ROOT).contains(text)) ids.add(Json.str(c, "id", ""));
        }
        if (ids.isEmpty()) {
            for (JsonObject c : sortedComics(byHeat())) ids.add(Json.str(c, "id", ""));
        }
        return recommends(ids.subList(0, Math.min(6, ids.size())));
    }

    Object comicDetail(ComicServer.Req r) {
        return comicView(comic(r.required("work_id")), userOrNull(r));
    }

    Object liked(ComicServer.Req r) {
        User u = userOrNull(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : sortedComics(byHeat())) {
            if (list.size() < 6 && (u == null || !u.follows.containsKey(Json.str(c, "id", "")))) list.add(comicView(c, u));
        }
        return list;
    }

    Object myComics(ComicServer.Req r) {
        User u = user(r);
        List<JsonObject> found = new ArrayList<>();
        for (String id : u.follows.keySet()) {
            if (comics.containsKey(id)) found.add(0, comics.get(id));
        }
        return catalogDetail(found, r, u);
    }

    Object follow(ComicServer.Req r) {
        String id = r.required("work_id");
        comic(id);
        user(r).follows.putIfAbsent(id, LocalDateTime.now(clock));
        return Json.obj("isFollow", 1);
    }

    Object unFollow(ComicServer.Req r) {
        user(r).follows.remove(r.required("work_id"));
        return Json.obj("isFollow", 0);
    }

    Object batchUnFollow(ComicServer.Req r) {
        User u = user(r);
        for (String id : r.required("word_ids").split(",")) u.follows.remove(id.trim());
        return new JsonObject();
    }

    // ---- home, rankings, updates ----------------------------------------------------------------

    private JsonObject homeOf(String plat) {
        JsonObject home = seed.getAsJsonObject("home");
        return home.has(plat) ? home.getAsJsonObject(plat) : home.getAsJsonObject("1");
    }

    private List<JsonObject> sections(JsonObject home, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Json.objects(home.get(name))) {
            list.add(Json.obj("id", Json.num(s, "id", 0), "styleType", Json.num(s, "styleType", 2),
                    "title", Json.str(s, "title", ""), "list", recommends(Json.strings(s.get("comics")))));
        }
        return list;
    }

    Object recommendHome(ComicServer.Req r) {
        JsonObject home = homeOf(r.param("plat"));
        List<JsonObject> banner = new ArrayList<>();
        for (String id : Json.strings(home.get("banner"))) banner.add(recommend(id, true));
        return Json.obj("banner", banner, "hotList", sections(home, "hotList"), "recommendList", sections(home, "recommendList"));
    }

    Object more(ComicServer.Req r) {
        String id = r.required("id");
        for (Map.Entry<String, JsonElement> plat : seed.getAsJsonObject("home").entrySet()) {
            JsonObject home = plat.getValue().getAsJsonObject();
            for (String part : new String[] {"hotList", "recommendList"}) {
                for (JsonObject s : Json.objects(home.get(part))) {
                    if (Json.str(s, "id", "").equals(id)) {
                        return page(recommends(Json.strings(s.get("comics"))), r.integer("page", 1), r.integer("limit", 20));
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    Object rankTypes(ComicServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Json.objects(seed.get("rankTypes"))) list.add(Json.copy(t, "sortBy"));
        return list;
    }

    Object rankList(ComicServer.Req r) {
        int typeId = r.integer("typeId", 0);
        for (JsonObject t : Json.objects(seed.get("rankTypes"))) {
            if (Json.num(t, "typeId", -1) != typeId) continue;
            String sortBy = Json.str(t, "sortBy", "heat");
            List<String> ids = new ArrayList<>();
            for (JsonObject c : sortedComics("new".equals(sortBy) ? byDate() : byHeat())) {
                if (!"end".equals(sortBy) || Json.num(c, "isEnd", 0) == 1) ids.add(Json.str(c, "id", ""));
            }
            return recommends(ids);
        }
        throw new ApiError(404, "no ranking " + typeId);
    }

    Object hotLeaderboard(ComicServer.Req r) {
        User u = userOrNull(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : sortedComics(byHeat())) {
            String id = Json.str(c, "id", "");
            String last = u == null ? null : u.lastRead.get(id);
            list.add(Json.obj("id", Integer.parseInt(id), "thumb", vThumb(c),
                    "chapterId", last != null ? Integer.parseInt(last) : firstChapterId(id), "name", Json.str(c, "title", ""),
                    "desc", Json.str(c, "describe", ""), "ranking", list.size() + 1, "hot", (long) Json.num(c, "heat", 0)));
        }
        return list;
    }

    Object updateTabs(ComicServer.Req r) {
        int today = LocalDate.now(clock).getDayOfWeek().getValue();
        List<JsonObject> list = new ArrayList<>();
        for (DayOfWeek d : DayOfWeek.values()) {
            list.add(Json.obj("weekNum", d.getValue(), "label", d.getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "isCurrentWeek", d.getValue() == today));
        }
        return list;
    }

    Object updateList(ComicServer.Req r) {
        String week = String.valueOf(r.integer("week", LocalDate.now(clock).getDayOfWeek().getValue()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comics.values()) {
            if (!Json.strings(c.get("updateWeek")).contains(week)) continue;
            List<JsonObject> chapters = chaptersOf.get(Json.str(c, "id", ""));
            JsonObject latest = chapters.get(chapters.size() - 1);
            int heat = Json.num(c, "heat", 0);
            list.add(Json.obj("id", Json.str(c, "id", ""), "bookName", Json.str(c, "title", ""), "bookThumb", vThumb(c),
                    "book_desc", Json.str(c, "describe", ""), "cid", latest.get("id").getAsInt(), "newChapter", chapters.size(),
                    "title", Json.str(latest, "title", ""), "shelfTime", Json.str(c, "date", ""),
                    "isNew", Json.num(c, "isNew", 0), "rating", heat >= 8000 ? 5 : heat >= 4000 ? 4 : 3));
        }
        return list;
    }

    Object payRecommend(ComicServer.Req r) {
        return recommends(Json.strings(srv.get("payRecommend")));
    }

    // ---- chapters and reading -------------------------------------------------------------------

    private boolean locked(JsonObject ch, User u) {
        return Json.num(ch, "price", 0) > 0
                && (u == null || !u.bought.contains(Json.str(ch, "id", "")) && view(u).isvip == 0);
    }

    /** The app's Chapter, as this user sees it. status 1 marks a paid chapter. */
    private JsonObject chapterView(String comicId, JsonObject ch, User u) {
        String id = Json.str(ch, "id", "");
        int price = Json.num(ch, "price", 0);
        long added = ch.get("addtime").getAsLong();
        return Json.obj("id", id, "book_id", comicId, "volume_id", 0, "idx", Json.num(ch, "idx", 0),
                "title", Json.str(ch, "title", ""), "chapter_thumb", "img/chapter/" + id + ".png?w=160&h=90",
                "isvip", price > 0 ? 1 : 0, "price", price, "addtime", added, "updatetime", added, "check_status", 1,
                "is_buy", u != null && u.bought.contains(id) ? 1 : 0, "view", 0, "status", price > 0 ? 1 : 0,
                "chapter_status", 1, "del_time", "", "chapter_id", id, "work_id", comicId,
                "thumb", "img/chapter/" + id + ".png?w=160&h=90", "sum", Json.num(comic(comicId), "pages", 4),
                "create_date", added, "is_read", u != null && u.read.contains(id) ? 1 : 0,
                "is_new", added > clock.instant().getEpochSecond() - 7 * 86400L ? 1 : 0);
    }

    Object chapterList(ComicServer.Req r) {
        String comicId = r.required("work_id");
        comic(comicId);
        User u = userOrNull(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ch : chaptersOf.get(comicId)) list.add(chapterView(comicId, ch, u));
        return list;
    }

    /** The app's ChapterDetail. Pages of a locked chapter (paid, not bought, no VIP) are withheld. */
    Object chapterDetail(ComicServer.Req r) {
        String comicId = r.required("work_id");
        JsonObject c = comic(comicId);
        JsonObject ch = chapter(comicId, r.required("chapter_id"));
        User u = userOrNull(r);
        String id = Json.str(ch, "id", "");
        List<JsonObject> chapters = chaptersOf.get(comicId);
        int at = chapters.indexOf(ch), pages = Json.num(c, "pages", 4);
        boolean locked = locked(ch, u);
        List<JsonObject> content = new ArrayList<>();
        if (!locked) {
            for (int i = 0; i < pages; i++) {
                content.add(Json.obj("url", "img/page/" + id + "/" + (i + 1) + ".png?w=360&h=520", "width", 360, "height", 520,
                        "id", id, "title", Json.str(ch, "title", ""), "position", i, "count", pages, "type", 0));
            }
            if (u != null) {
                u.read.add(id);
                u.lastRead.put(comicId, id);
                if (u.readOn.add(id + "@" + LocalDate.now(clock))) advance(u, 1);
            }
        }
        return Json.obj("workTitle", Json.str(c, "title", ""), "workThumb", vThumb(c), "chapterId", id,
                "title", Json.str(ch, "title", ""), "status", Json.num(ch, "price", 0) > 0 ? 1 : 0,
                "buyStatus", locked ? 0 : 1, "content", content, "commentSum", 0,
                "isPrev", at > 0 ? 1 : 0, "prevChapterId", at > 0 ? Json.str(chapters.get(at - 1), "id", "") : "",
                "isNext", at < chapters.size() - 1 ? 1 : 0,
                "nextChapterId", at < chapters.size() - 1 ? Json.str(chapters.get(at + 1), "id", "") : "",
                "vipComic", Json.num(ch, "price", 0) > 0 ? 1 : 0);
    }

    /** Wait-free chapter rows: a paid chapter turns free after as many days as its place among the paid ones. */
    Object freeChapterList(ComicServer.Req r) {
        String comicId = r.required("comicId");
        comic(comicId);
        User u = userOrNull(r);
        String last = u == null ? null : u.lastRead.get(comicId);
        List<JsonObject> list = new ArrayList<>();
        int paid = 0;
        for (JsonObject ch : chaptersOf.get(comicId)) {
            String id = Json.str(ch, "id", "");
            int price = Json.num(ch, "price", 0);
            if (price > 0) paid++;
            list.add(Json.obj("comicId", Integer.parseInt(comicId), "chapterId", Integer.parseInt(id),
                    "title", Json.str(ch, "title", ""), "price", price, "thumb", "img/chapter/" + id + ".png?w=160&h=90",
                    "status", price > 0 ? 1 : 0, "sum", Json.num(comic(comicId), "pages", 4), "day", price > 0 ? paid : 0,
                    "isRead", u != null && u.read.contains(id) ? 1 : 0, "isBuy", u != null && u.bought.contains(id) ? 1 : 0,
                    "isNew", 0, "position", id.equals(last) ? 1 : 0));
        }
        if (!"asc".equals(r.param("sort"))) java.util.Collections.reverse(list);
        return list;
    }

    Object buyChapter(ComicServer.Req r) {
        User u = user(r);
        JsonObject ch = chapter(r.required("work_id"), r.required("chapter_id"));
        String id = Json.str(ch, "id", "");
        int price = Json.num(ch, "price", 0);
        if (price > 0 && !u.bought.contains(id)) {
            if (u.score < price) throw new ApiError(NOT_ENOUGH_GOLD, "not enough gold: " + u.score + " < " + price);
            u.score -= price;
            u.bought.add(id);
        }
        return Json.obj("chapter_id", id, "is_buy", 1, "score", u.score);
    }

    Object exitRetention(ComicServer.Req r) {
        User u = userOrNull(r);
        JsonObject best = null;
        for (String id : r.param("ids").split(",")) {
            JsonObject c = comics.get(id.trim());
            if (c != null && (best == null || Json.num(c, "heat", 0) > Json.num(best, "heat", 0))) best = c;
        }
        if (best == null) best = sortedComics(byHeat()).get(0);
        String id = Json.str(best, "id", "");
        String last = u == null ? null : u.lastRead.get(id);
        return Json.obj("id", Integer.parseInt(id), "thumb", vThumb(best),
                "chapterId", last != null ? Integer.parseInt(last) : firstChapterId(id));
    }

    Object videos(ComicServer.Req r) {
        return seed.get("videos");
    }

    // ---- ads ------------------------------------------------------------------------------------

    Object adCount(ComicServer.Req r) {
        User u = userOrNull(r);
        return Json.obj("surplusNum", u == null ? Json.num(srv, "adUnlocks", 0) : u.watchAdUnlockChapterCount);
    }

    Object unlockChapterByAd(ComicServer.Req r) {
        User u = user(r);
        JsonObject ch = chapter(r.required("comicId"), r.required("chapterId"));
        if (locked(ch, u)) {
            if (u.watchAdUnlockChapterCount <= 0) throw new ApiError(NO_AD_UNLOCKS, "no ad unlocks left");
            u.watchAdUnlockChapterCount--;
            u.bought.add(Json.str(ch, "id", ""));
            advance(u, 3);
        }
        return Json.obj("surplusNum", u.watchAdUnlockChapterCount);
    }

    Object adList(ComicServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Json.objects(seed.get("ads"))) {
            if (Json.str(a, "type", "").equals(r.param("type")) && Json.num(a, "position", 0) == r.integer("position", 0)) {
                list.add(Json.copy(a, "position"));
            }
        }
        return list;
    }

    Object ad(ComicServer.Req r) {
        int id = r.integer("id", 0);
        long now = clock.instant().getEpochSecond();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Json.objects(seed.get("popups"))) {
            long start = a.get("startTime").getAsLong(), end = a.get("endTime").getAsLong();
            if (Json.num(a, "adId", 0) == id && start <= now && (end == 0 || now < end)) list.add(a);
        }
        return list;
    }

    // ---- tasks and check-in ---------------------------------------------------------------------

    private String taskKey(JsonObject t) {
        String id = Json.str(t, "id", "");
        return "normal".equals(Json.str(t, "group", "")) ? id + "@" + LocalDate.now(clock) : id;
    }

    /** 0 to do, 1 done and its reward not collected, 2 collected. */
    private int taskStatus(User u, JsonObject t) {
        String key = taskKey(t);
        if (u.taskClaimed.contains(key)) return 2;
        return u.taskCounts.getOrDefault(key, 0) >= Json.num(t, "maxCount", 1) ? 1 : 0;
    }

    private JsonObject task(String id) {
        JsonObject t = tasks.get(Integer.parseInt(id));
        if (t == null) throw new ApiError(404, "no task " + id);
        return t;
    }

    private void advance(User u, JsonObject t) {
        u.taskCounts.merge(taskKey(t), 1, (a, b) -> Math.min(a + b, Json.num(t, "maxCount", 1)));
    }

    /** Advances the user's tasks of a taskType: 1 reading a chapter, 2 binding an email, 3 a reward video. */
    private void advance(User u, int taskType) {
        for (JsonObject t : tasks.values()) {
            if (Json.num(t, "taskType", 0) == taskType) advance(u, t);
        }
    }

    Object taskList(ComicServer.Req r) {
        User u = user(r);
        JsonObject groups = seed.getAsJsonObject("tasks").getAsJsonObject("groups");
        JsonObject result = new JsonObject();
        for (String group : new String[] {"normal", "newbie"}) {
            JsonArray items = new JsonArray();
            for (JsonObject t : tasks.values()) {
                if (!group.equals(Json.str(t, "group", ""))) continue;
                JsonObject item = Json.copy(t, "group");
                item.addProperty("completedCount", u.taskCounts.getOrDefault(taskKey(t), 0));
                item.addProperty("status", taskStatus(u, t));
                item.addProperty("taskTimes", Json.num(t, "maxCount", 1));
                item.addProperty("date", LocalDate.now(clock).toString());
                item.addProperty("type", "normal".equals(group) ? "1" : "2");
                items.add(item);
            }
            JsonObject g = groups.getAsJsonObject(group);
            result.add(group + "List", Json.obj("title", Json.str(g, "title", ""), "desc", Json.str(g, "desc", ""), "list", items));
        }
        return result;
    }

    Object taskComplete(ComicServer.Req r) {
        User u = user(r);
        JsonObject t = task(r.required("taskId"));
        advance(u, t);
        return Json.obj("completedCount", u.taskCounts.get(taskKey(t)), "status", taskStatus(u, t));
    }

    Object taskReward(ComicServer.Req r) {
        User u = user(r);
        JsonObject t = task(r.required("taskId"));
        if (taskStatus(u, t) != 1) throw new ApiError(TASK_NOT_READY, "task reward not ready or already collected");
        boolean twice = "1".equals(r.param("isDouble")) && Json.num(t, "isDouble", 0) == 1;
        int gold = Json.num(t, "coin", 0) * (twice ? 2 : 1);
        u.score += gold;
        u.taskClaimed.add(taskKey(t));
        return Json.obj("gold", gold, "score", u.score);
    }

    Object bindEmail(ComicServer.Req r) {
        User u = user(r);
        String email = r.required("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "not an email address: " + email);
        u.email = email;
        advance(u, 2);
        return Json.obj("email", email);
    }

    /** Days signed in a row as shown today: the streak goes on from yesterday, and starts over after 7 days. */
    private int streak(User u) {
        LocalDate today = LocalDate.now(clock);
        if (u == null || u.lastSign == null) return 0;
        if (u.lastSign.equals(today)) return u.coiledDays;
        return u.lastSign.equals(today.minusDays(1)) && u.coiledDays < 7 ? u.coiledDays : 0;
    }

    Object checkInList(ComicServer.Req r) {
        User u = userOrNull(r);
        List<String> rewards = Json.strings(srv.get("signRewards"));
        int days = streak(u);
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < rewards.size(); i++) {
            list.add(Json.obj("day", i + 1, "title", "Day " + (i + 1), "type", i == rewards.size() - 1 ? 2 : 1,
                    "icon", "img/icon/sign" + (i + 1) + ".png?w=48&h=48", "gold", Integer.parseInt(rewards.get(i)),
                    "isSign", i < days ? 1 : 0));
        }
        return Json.obj("coiledDays", days, "todayStatus", u != null && LocalDate.now(clock).equals(u.lastSign) ? 1 : 0, "list", list);
    }

    Object checkIn(ComicServer.Req r) {
        User u = user(r);
        if (LocalDate.now(clock).equals(u.lastSign)) throw new ApiError(ALREADY_CHECKED_IN, "already checked in today");
        List<String> rewards = Json.strings(srv.get("signRewards"));
        u.coiledDays = streak(u) % rewards.size() + 1;
        u.lastSign = LocalDate.now(clock);
        int gold = Integer.parseInt(rewards.get(u.coiledDays - 1));
        u.score += gold;
        return Json.obj("gold", gold, "status", 1, "title", "Day " + u.coiledDays, "coiledDays", u.coiledDays, "isDouble", 0);
    }

    /** The gift for coming back: once per account, from the day after it was made. */
    Object nextDayGold(ComicServer.Req r) {
        User u = user(r);
        int gold = 0;
        if (!u.nextDayGoldClaimed && u.created.isBefore(LocalDate.now(clock))) {
            gold = Json.num(srv, "nextDayGold", 0);
            u.score += gold;
            u.nextDayGoldClaimed = true;
        }
        return Json.obj("gold", gold);
    }

    // ---- coupons --------------------------------------------------------------------------------

    private JsonObject couponView(User u, JsonObject c, boolean received) {
        Long expiry = u.couponExpiry.get(Json.num(c, "id", 0));
        long remain = expiry == null ? 0 : Math.max(0, (expiry - clock.millis()) / 1000);
        JsonObject o = Json.copy(c, "validSeconds", "kind");
        o.addProperty("received", received ? 1 : 0);
        o.addProperty("remainTime", remain);
        return o;
    }

    /** Gives the user the coupon of this type; received is 1 only on the call that gave it. */
    private JsonObject receive(User u, String type) {
        for (JsonObject c : coupons.values()) {
            if (!Json.str(c, "type", "").equals(type)) continue;
            int id = Json.num(c, "id", 0);
            boolean fresh = !u.couponExpiry.containsKey(id);
            if (fresh) u.couponExpiry.put(id, clock.millis() + Json.num(c, "validSeconds", 86400) * 1000L);
            return couponView(u, c, fresh);
        }
        throw new ApiError(404, "no coupon of type " + type);
    }

    Object queryCoupon(ComicServer.Req r) {
        return receive(user(r), "1");
    }

    Object receiveCoupon(ComicServer.Req r) {
        String type = r.param("type");
        return receive(user(r), type.isEmpty() ? "1" : type);
    }

    Object couponDetail(ComicServer.Req r) {
        User u = user(r);
        JsonObject c = coupons.get(r.integer("id", 0));
        if (c == null) throw new ApiError(404, "no coupon " + r.param("id"));
        return couponView(u, c, u.couponExpiry.containsKey(Json.num(c, "id", 0)));
    }

    // ---- products, orders, payment --------------------------------------------------------------

    private boolean hasPaid(User u) {
        if (u == null) return false;
        for (Order o : orders.values()) {
            if (o.paid && o.userId.equals(u.id)) return true;
        }
        return false;
    }

    Object payList(ComicServer.Req r) {
        String kind = r.integer("type", 1) == 2 ? "vip" : "gold";
        boolean paidBefore = hasPaid(userOrNull(r));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (kind.equals(Json.str(p, "kind", "")) && !(paidBefore && Json.num(p, "is_first", 0) == 1)) {
                list.add(Json.copy(p, PRODUCT_SERVER_KEYS));
            }
        }
        return list;
    }

    Object hotProducts(ComicServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if ("gold".equals(Json.str(p, "kind", "")) && !Json.str(p, "corner_mark", "").isEmpty()
                    && Json.num(p, "is_first", 0) == 0) list.add(Json.copy(p, PRODUCT_SERVER_KEYS));
        }
        return list;
    }

    Object firstRecharge(ComicServer.Req r) {
        if (!hasPaid(userOrNull(r))) {
            for (JsonObject p : products.values()) {
                if (Json.num(p, "is_first", 0) == 1) {
                    return Json.obj("id", Json.str(p, "id", ""), "title", Json.str(p, "title", ""),
                            "price", Json.str(p, "price", ""), "img", Json.str(p, "icon", ""));
                }
            }
        }
        throw new ApiError(OFFER_UNAVAILABLE, "no first top-up offer");
    }

    Object svipProduct(ComicServer.Req r) {
        return seed.get("svipProduct");
    }

    Object cashierDesk(ComicServer.Req r) {
        return seed.get("cashierDesk");
    }

    Object payComments(ComicServer.Req r) {
        return seed.get("comments");
    }

    Object subscribeInfo(ComicServer.Req r) {
        User u = view(user(r));
        return Json.obj("isRenewal", u.isvip == 1 ? u.renewal : 0, "icon", Json.str(srv, "subscribeIcon", ""));
    }

    /** A new unpaid order; its money is the product's price less the percent (amount) of the user's first unexpired coupon of its kind. */
    private Order newOrder(User u, JsonObject product, String payType) {
        Order o = new Order();
        o.orderSn = "CS" + LocalDate.now(clock).toString().replace("-", "") + String.format("%05d", nextOrder++);
        o.userId = u.id;
        o.product = product;
        o.payType = payType;
        BigDecimal price = new BigDecimal(Json.str(product, "price", "0"));
        o.money = price.toPlainString();
        for (JsonObject c : coupons.values()) {
            Long expiry = u.couponExpiry.get(Json.num(c, "id", 0));
            if (o.coupon == null && expiry != null && expiry > clock.millis()
                    && Json.str(c, "kind", "").equals(Json.str(product, "kind", ""))) {
                o.coupon = Json.num(c, "id", 0);
                o.money = price.multiply(BigDecimal.valueOf(100 - Json.num(c, "amount", 0)))
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
            }
        }
        orders.put(o.orderSn, o);
        return o;
    }

    /** Creates an unpaid order for a product; it is paid only when a purchase for it is verified. */
    Object order(ComicServer.Req r) {
        User u = user(r);
        JsonObject p = products.get(r.required("id"));
        if (p == null) throw new ApiError(404, "no product " + r.param("id"));
        Order o = newOrder(u, p, r.required("payType"));
        return Json.obj("productId", Json.str(p, "sku", ""), "money", o.money, "orderSn", o.orderSn,
                "currency", Json.str(srv, "currency", "RUB"), "isRenewal", Json.num(p, "isRenewal", 0));
    }

    private JsonObject payResultOf(Order o) {
        JsonObject p = o.product;
        boolean gold = "gold".equals(Json.str(p, "kind", ""));
        User u = users.get(o.userId);
        return Json.obj("productType", gold ? 1 : 2,
                "numberOfGoldCoins", gold ? String.valueOf(Json.num(p, "gold", 0) + Json.num(p, "send_coin", 0)) : "",
                "vipExpirationTime", gold || u == null ? "" : view(u).vipetime,
                "price", o.money, "currency", Json.str(srv, "currency", "RUB"));
    }

    Object payResult(ComicServer.Req r) {
        Order o = orders.get(r.required("orderSn"));
        if (o == null) throw new ApiError(404, "no order " + r.param("orderSn"));
        if (!o.paid) throw new ApiError(ORDER_NOT_PAID, "order not paid");
        return payResultOf(o);
    }

    /**
     * Records a Google Play purchase: purchaseState 1 (purchased) pays the order named by
     * obfuscatedProfileId, obfuscatedAccountId or orderId (or a new one for the product sku), once per token.
     */
    Object payVerify(ComicServer.Req r) {
        User u = user(r);
        String purchaseToken = r.required("purchaseToken");
        if (r.integer("purchaseState", 0) != 1) throw new ApiError(ORDER_NOT_PAID, "purchase not completed");
        if (purchaseTokens.containsKey(purchaseToken)) return payResultOf(orders.get(purchaseTokens.get(purchaseToken)));
        Order o = null;
        for (String name : new String[] {"obfuscatedProfileId", "obfuscatedAccountId", "orderId"}) {
            Order found = orders.get(r.param(name));
            if (o == null && found != null && !found.paid && found.userId.equals(u.id)) o = found;
        }
        if (o == null) {
            for (JsonObject p : products.values()) {
                if (Json.str(p, "sku", "").equals(r.required("productId"))) o = newOrder(u, p, "google");
            }
        }
        if (o == null) throw new ApiError(404, "no order or product for this purchase");
        if (!Json.str(o.product, "sku", "").equals(r.param("productId"))) throw new ApiError(400, "product does not match the order");
        o.paid = true;
        o.purchaseToken = purchaseToken;
        if (o.coupon != null) u.couponExpiry.put(o.coupon, clock.millis()); // used: no time left
        purchaseTokens.put(purchaseToken, o.orderSn);
        credit(u, o.product);
        return payResultOf(o);
    }

    /** The web checkout stand-in (PayssionCheckout) paid the order: it is marked paid and credited, once. */
    boolean checkoutPaid(String orderSn) {
        Order o = orders.get(orderSn);
        if (o == null) return false;
        if (!o.paid) {
            User u = users.get(o.userId);
            if (o.coupon != null) u.couponExpiry.put(o.coupon, clock.millis()); // used: no time left
            credit(u, o.product);
        }
        o.paid = true;
        return true;
    }

    private void credit(User u, JsonObject p) {
        if ("gold".equals(Json.str(p, "kind", ""))) {
            u.score += Json.num(p, "gold", 0) + Json.num(p, "send_coin", 0);
            return;
        }
        LocalDateTime now = LocalDateTime.now(clock);
        if (u.vipEnd == null || u.vipEnd.isBefore(now)) {
            u.vipEnd = now;
            u.vipstime = now.format(TIME);
        }
        if (u.jointMember.isEmpty()) u.jointMember = LocalDate.now(clock).toString();
        u.vipEnd = u.vipEnd.plusDays(Json.num(p, "days", 0));
        u.vipetime = u.vipEnd.format(TIME);
        u.renewal = Json.num(p, "isRenewal", 0);
    }

    private String now() {
        return LocalDateTime.now(clock).format(TIME);
    }
}
