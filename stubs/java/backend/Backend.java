/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on 127.0.0.1 that
 * answers every ApiService call for the five base URLs (main/, game/, login/, log/, ad/: the first
 * path segment only names the base URL used and is dropped before routing), and WeChat's sns/*
 * sign-in calls as a plain stand-in on the same server. Users, tokens, coins and daily act counts
 * live in memory; jokes, idioms, stories, the ad-id map, the act limits and the update info come
 * from the small data files in backend/ on the class path; the update's file is made up here, for
 * the channels that update.json lists.
 * Run: Backend.main starts it on the port of the xdd.backend setting; start(0) on a free port.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final Gson GSON = new Gson();
    /** treasureA (gold beans) given for one treasureB (yuan). */
    static final int RATE = 10000;
    static final List<String> BASES = List.of("main", "game", "login", "log", "ad");
    static final Pattern BY_ID = Pattern.compile("(story|tag|subject)/(\\d+)/(story/)?");
    static final Pattern APK = Pattern.compile("update/(\\w+)/xdd-(.+)\\.apk");

    /** A user: known by its device, its WeChat openId or its phone, and by its session token. */
    static class User {
        int id;
        String openId;
        String token = UUID.randomUUID().toString();
        int treasureA;
        int treasureB;
        /** How many withdrawals of yuan the user made. */
        int treasureC;
        /** Today's count per act; cleared when the day changes. */
        Map<String, Integer> acts = new HashMap<>();
        LocalDate day = LocalDate.now();
        LocalDate signedOn;
        int streak;

        void add(String act) {
            acts.put(act, count(act) + 1);
        }

        int count(String act) {
            if (!day.equals(LocalDate.now())) {
                day = LocalDate.now();
                acts.clear();
            }
            return acts.getOrDefault(act, 0);
        }

        JsonObject json() {
            return obj("id", id, "openId", openId, "treasureA", treasureA, "treasureB", treasureB, "treasureC", treasureC,
                    "oneMinute", count("money_ex_change") == 0);
        }
    }

    /** Users under "token:", "dev:", "open:" and "phone:" keys. */
    final Map<String, User> users = new HashMap<>();
    /** WeChat's side: access and refresh tokens to openids, and each openid's nickname. */
    final Map<String, String> wx = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> limits = new HashMap<>();
    final JsonArray jokes = data("jokes.json").getAsJsonArray();
    final JsonArray idioms = data("idioms.json").getAsJsonArray();
    final JsonObject stories = data("stories.json").getAsJsonObject();
    final JsonObject update = data("update.json").getAsJsonObject();
    final JsonArray adverts = new JsonArray();
    int lastId;
    /** The host:port the current request was sent to, for the links the answers carry. */
    String host;
    /** The channel of the build asking (its channel header), whose own update it is offered. */
    String channel;

    Backend() {
        for (String line : text("limits.txt")) {
            String[] row = line.split("\\s+");
            limits.put(row[0], Integer.parseInt(row[1]));
        }
        for (String line : text("adverts.txt")) {
            String[] row = line.split("\\s+");
            adverts.add(obj("id", Integer.parseInt(row[0]), "adv_key", row[1]));
        }
    }

    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend();
        server.createContext("/", backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = URI.create(System.getProperty("xdd.backend", "http://127.0.0.1:8686/")).getPort();
        System.out.println("backend stand-in on 127.0.0.1:" + start(port));
    }

    void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring(1);
        int slash = path.indexOf('/');
        if (slash > 0 && BASES.contains(path.substring(0, slash))) {
            path = path.substring(slash + 1);
        }
        host = exchange.getRequestHeaders().getFirst("Host");
        channel = exchange.getRequestHeaders().getFirst("channel");
        JsonObject in = new JsonObject();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            in = JsonParser.parseString(body).getAsJsonObject();
        }
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                in.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        byte[] apk = apk(path);
        JsonElement answer = apk == null ? route(path, in) : null;
        byte[] out = apk != null ? apk : (answer == null ? "" : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", apk != null ? "application/vnd.android.package-archive" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null && apk == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    JsonElement route(String path, JsonObject in) {
        JsonArray subjects = stories.getAsJsonArray("subjects");
        JsonArray storyRows = stories.getAsJsonArray("stories");
        Matcher byId = BY_ID.matcher(path);
        if (byId.matches()) {
            JsonPrimitive id = new JsonPrimitive(Integer.parseInt(byId.group(2)));
            switch (byId.group(1)) {
                case "story":
                    JsonObject story = byId.group(3) == null ? find(storyRows, r -> r.get("id").equals(id)) : null;
                    if (story != null) {
                        // The audio file is named relative to this server, which doesn't serve it.
                        story = story.deepCopy();
                        story.addProperty("audio", "http://" + host + "/" + story.get("audio").getAsString());
                    }
                    return story;
                case "tag":
                    return page(select(storyRows, r -> r.getAsJsonArray("tags").contains(id)), in);
                default:
                    return page(select(storyRows, r -> r.get("subject").equals(id)), in);
            }
        }
        switch (path) {
            case "sns/oauth2/access_token":
                // appid and secret are ignored here, and a code may be used again; WeChat's
                // access_token call checks both and accepts each code only once.
                return wxToken("authorization_code".equals(s(in, "grant_type")) ? wxAccount(s(in, "code")) : null, 40029, "invalid code");
            case "sns/oauth2/refresh_token":
                return wxToken("refresh_token".equals(s(in, "grant_type")) ? wx.get("refresh:" + s(in, "refresh_token")) : null, 40030, "invalid refresh_token");
            case "sns/userinfo":
                String openid = s(in, "openid");
                if (openid == null || !openid.equals(wx.get("access:" + s(in, "access_token")))) {
                    return obj("errcode", 40001, "errmsg", "invalid credential");
                }
                // Only openid, nickname and an empty headimgurl are returned, and lang is ignored;
                // WeChat's sns/userinfo also returns sex, province, city, country and privilege.
                return obj("openid", openid, "nickname", wx.get("name:" + openid), "headimgurl", "");
            case "initImg":
                return new JsonObject();
            case "tag/classification/":
                return obj("list", stories.get("tags"));
            case "series/":
                return ok(select(subjects, r -> flag(r, "series")));
            case "subject/":
                return ok(select(subjects, r -> !in.has("recommend") || flag(r, "recommend")));
            case "story/recommendation/":
                return ok(select(storyRows, r -> flag(r, "recommend")));
            case "store/getJoke":
                // Type 0 (the text tab) takes the jokes without an image, any other type them all.
                JsonObject jokePage = page("0".equals(s(in, "type")) ? select(jokes, r -> !r.has("img_url")) : jokes, in).deepCopy();
                // An image is named relative to this server, which doesn't serve it.
                jokePage.getAsJsonArray("list").forEach(r -> {
                    if (r.getAsJsonObject().has("img_url")) {
                        r.getAsJsonObject().addProperty("img_url", "http://" + host + "/" + r.getAsJsonObject().get("img_url").getAsString());
                    }
                });
                return ok(jokePage);
            case "store/getIdiomStore":
                return ok(page(idioms, in));
            case "adv/getAdvInfo":
                return ok(adverts);
            case "update/android_update":
                // The newest build of the asking channel; its file is served for the channels listed.
                JsonObject build = update.deepCopy();
                build.addProperty("url", "update/" + channel + "/xdd-" + s(update, "versionName") + ".apk");
                return ok(build);
            case "log/clientLog":
                System.out.println("client log (" + s(in, "clientType") + "): " + s(in, "log"));
                return ok(null);
            case "reservedUv":
            case "applyRecords":
                return ok(null);
            case "sendVerifyCode":
                String code = String.valueOf(1000 + new Random().nextInt(9000));
                codes.put(s(in, "phone"), code);
                System.out.println("verification code for " + s(in, "phone") + ": " + code);
                return ok(null);
            case "quickLogin":
                if (s(in, "phone") == null || !codes.getOrDefault(s(in, "phone"), "").equals(s(in, "code"))) {
                    return fail(400, "验证码不正确");
                }
                codes.remove(s(in, "phone"));
                return ok(obj("user", user("phone:" + s(in, "phone")).json()));
            case "user/getToken":
            case "record/appOpenRecord":
                User device = device(s(in, "devNum"), s(in, "openId"));
                if (device == null) {
                    return fail(400, "缺少设备号");
                }
                if (path.startsWith("user")) {
                    return ok(obj("token", device.token));
                }
                device.add("appOpenRecord");
                return ok(obj("id", device.id));
        }
        if (!path.matches("user/getUser|act/(commonCount|lxqdCount)|ex_change/(treB|money)_ex_change|record/\\w+")) {
            return null;
        }
        User user = users.get("token:" + s(in, "token"));
        if (user == null) {
            return fail(401, "token无效");
        }
        switch (path) {
            case "user/getUser":
                return ok(obj("user", user.json()));
            case "act/commonCount":
                return ok(obj("act_count", user.count(s(in, "actNdId")), "limit_count", limit(s(in, "actNdId"))));
            case "act/lxqdCount":
                // The run of days signed in (act 13, below), and whether today's sign-in is still to do.
                boolean open = !LocalDate.now().equals(user.signedOn);
                return ok(obj("lxqdCount", open && !LocalDate.now().minusDays(1).equals(user.signedOn) ? 0 : user.streak, "canLxqd", open));
            case "ex_change/treB_ex_change":
                int b = n(in, "rand_treA") / RATE;
                if (b <= 0 || b * RATE > user.treasureA) {
                    return fail(400, "金豆不足");
                }
                user.treasureA -= b * RATE;
                user.treasureB += b;
                return ok(obj("user", user.json()));
            case "ex_change/money_ex_change":
                int money = n(in, "rand_treB");
                if (money <= 0 || money > user.treasureB) {
                    return fail(400, "余额不足");
                }
                if (user.count("money_ex_change") > 0) {
                    return fail(403, "一天只能兑换一次");
                }
                user.add("money_ex_change");
                user.treasureB -= money;
                user.treasureC++;
                return ok(obj("treasureB", user.treasureB));
            case "record/commonRecord":
                String openId = s(in, "openId");
                if (openId != null && !openId.isEmpty()) {
                    // A WeChat account already known takes the device's session over; a new one is bound,
                    // or gets a user of its own when the device's user has another account.
                    if (users.containsKey("open:" + openId)) {
                        user = users.get("open:" + openId);
                    } else if (user.openId == null) {
                        user.openId = openId;
                        users.put("open:" + openId, user);
                    } else {
                        user = user("open:" + openId);
                        user.openId = openId;
                    }
                }
                break;
        }
        // The records: commonRecord books its actNdId, every other record/* call its own name.
        String act = path.equals("record/commonRecord") ? s(in, "actNdId") : path.substring(7);
        if (user.count(act) >= limit(act)) {
            return fail(403, "今日次数已用完");
        }
        user.add(act);
        // A reward doubled by a video is sent as won and booked twice over.
        user.treasureA += n(in, "rand_treA") * (act.equals("rewardResultDoubleRecord") ? 2 : 1);
        if ("13".equals(act)) {
            user.streak = LocalDate.now().minusDays(1).equals(user.signedOn) ? user.streak + 1 : 1;
            user.signedOn = LocalDate.now();
        }
        JsonObject joke = find(jokes, r -> r.get("id").getAsString().equals(s(in, "jokeId")));
        String counter = "7".equals(act) ? "praise_count" : "8".equals(act) ? "low_count" : "31".equals(act) ? "share_count" : null;
        if (joke != null && counter != null) {
            boolean add = counter.equals("share_count") || in.get("jokeDeIn").getAsBoolean();
            joke.addProperty(counter, joke.get(counter).getAsInt() + (add ? 1 : -1));
        }
        return ok(obj("token", user.token, "user", user.json()));
    }

    /** The file of the newest build for a channel that has one, as its url names it; else null. */
    byte[] apk(String path) {
        Matcher file = APK.matcher(path);
        if (!file.matches() || !update.getAsJsonArray("channels").contains(new JsonPrimitive(file.group(1)))
                || !file.group(2).equals(s(update, "versionName"))) {
            return null;
        }
        return ("xdd " + file.group(2) + " for " + file.group(1) + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
    }

    /** The user of a device, found by openId, then by device number, else registered. */
    User device(String devNum, String openId) {
        boolean hasOpenId = openId != null && !openId.isEmpty();
        if (hasOpenId && users.containsKey("open:" + openId)) {
            return users.get("open:" + openId);
        }
        if (devNum == null || devNum.isEmpty()) {
            return null;
        }
        User user = user("dev:" + devNum);
        if (hasOpenId && user.openId == null) {
            user.openId = openId;
            users.put("open:" + openId, user);
        }
        return user;
    }

    User user(String key) {
        User user = users.get(key);
        if (user == null) {
            user = new User();
            user.id = ++lastId;
            users.put(key, user);
            users.put("token:" + user.token, user);
        }
        return user;
    }

    /** WeChat's stand-in: a code names the account signing in, and gets it an openid. */
    String wxAccount(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        wx.putIfAbsent("name:" + openid, "微信用户" + code);
        return openid;
    }

    JsonObject wxToken(String openid, int errcode, String errmsg) {
        if (openid == null) {
            return obj("errcode", errcode, "errmsg", errmsg);
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        // Tokens never lapse here, and old ones stay valid after a refresh, even though expires_in
        // says 7200 as WeChat's does; a WeChat access token ends after two hours.
        wx.put("access:" + access, openid);
        wx.put("refresh:" + refresh, openid);
        return obj("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", openid, "scope", "snsapi_userinfo");
    }

    static boolean flag(JsonObject row, String name) {
        return row.has(name) && row.get(name).getAsBoolean();
    }

    int limit(String act) {
        return limits.getOrDefault(act, limits.get("*"));
    }

    /** Page number "page" (from 1) of "count" rows, and the number of pages; past the end, empty. */
    static JsonObject page(JsonArray rows, JsonObject in) {
        int count = Math.max(n(in, "count"), 1);
        int from = (Math.max(n(in, "page"), 1) - 1) * count;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + count, rows.size()); i++) {
            list.add(rows.get(i));
        }
        return obj("pageCount", (rows.size() + count - 1) / count, "list", list);
    }

    static JsonArray select(JsonArray rows, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        rows.forEach(r -> {
            if (test.test(r.getAsJsonObject())) {
                out.add(r);
            }
        });
        return out;
    }

    static JsonObject find(JsonArray rows, Predicate<JsonObject> test) {
        JsonArray found = select(rows, test);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    static JsonObject ok(Object data) {
        return obj("statusCode", 200, "msg", "ok", "data", data);
    }

    static JsonObject fail(int code, String msg) {
        return obj("statusCode", code, "msg", msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static String s(JsonObject in, String name) {
        JsonElement e = in.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject in, String name) {
        try {
            return Integer.parseInt(s(in, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonElement data(String name) {
        try (InputStream is = Backend.class.getResourceAsStream("/backend/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** The lines of a data file, without blank lines and # comments. */
    static List<String> text(String name) {
        List<String> lines = new ArrayList<>();
        try (InputStream is = Backend.class.getResourceAsStream("/backend/" + name)) {
            for (String line : new String(is.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
        return lines;
    }
}
