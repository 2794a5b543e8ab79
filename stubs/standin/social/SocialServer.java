/*
 * Stand-in for the social network's servers (www / bare / i hosts and the app's own post/profile helpers),
 * which can't be had here. A plain JDK HTTP server on loopback; every reply comes from a data folder, the code
 * only routes, picks, pages and checks the login cookie. "{base}" in served JSON/HTML becomes this server's address.
 * Run: java standin.social.SocialServer <data folder> [port]   (port 0 picks a free one; default 8090)
 * Point the app at it with -Dluv.insta.host=<base> and the config prefs insta_base=<base>,
 * getPostUrl=<base>/app/getpost, posts=<base>/app/posts, getprofile=<base>/app/getprofile.
 *
 * Data folder:
 *   account.json            {"username","password","cookies":{"sessionid","csrftoken","ds_user_id"},"pull_cookie":"k=v; k=v"}
 *   graphql.json            {"feed":"<feedkey>","saved":"<savekey>","hashtag":"<hashtagkey>"} (query_hash -> list kind)
 *   users/<pk>.json         {"status":"ok","user":{pk,username,full_name,profile_pic_url,hd_profile_pic_url_info:{url},...}}
 *   posts/<shortcode>.json  the ?__a=1 body: {"graphql":{"shortcode_media":{...}}} or {"items":[...]};
 *                           top-level "login_required":true makes ?__a=1 answer 403 without a session (key not served)
 *   stories/<pk>.json       {"items":[Item,...]}
 *   highlights/<id>.json    {"id","code" (the /s/<code> link),"user_id","title","latest_reel_media","cover_media","items":[Item]}
 *   feed/<pk>.json, saved/<pk>.json   [shortcode or node object, ...]   (newest first)
 *   hashtags/<tag>.json     {"id","name","search_result_subtitle","profile_pic_url","top_posts":[...],"media":[...]}
 *   following/<pk>.json     {"page_size":n,"users":["<pk>",...]}
 *   reels_tray.json         ["<pk>",...] (users whose stories show in the tray)
 *   pages/login.html, pages/home.html, pages/embed.html ("{media}" = post JSON), pages/shared_data.html ("{shared_data}")
 *   media/*                 images and videos, served as they are
 * A shortcode in a list stands for posts/<shortcode>.json's shortcode_media. Paging: first/after (after = offset
 * given back as end_cursor) and max_id (offset; next_max_id 0 = last page). Calls that need a login answer 403
 * when the Cookie header has no sessionid.
 */
package standin.social;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final Pattern SESSION = Pattern.compile("(^|;)\\s*sessionid=[^;\\s]+");

    private final File dataDir;
    private final HttpServer server;

    /** A reply that is not 200 (not found, login needed). */
    private static class Status extends Exception {
        final int code;
        Status(int code, String message) { super(message); this.code = code; }
    }

    public SocialServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static SocialServer start(File dataDir, int port) throws IOException {
        SocialServer social = new SocialServer(dataDir, port);
        social.server.start();
        return social;
    }

    public static void main(String[] args) throws IOException {
        SocialServer social = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8090);
        System.out.println("social stand-in on " + social.baseUrl() + " serving " + args[0]);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            List<String> seg = new ArrayList<>(Arrays.asList(path.replaceAll("^/+", "").split("/+")));
            seg.remove("");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            // Only the presence of a sessionid cookie is checked; its value is never compared with
            // the one in account.json, unlike a real login service, which rejects a session it did
            // not issue.
            boolean session = cookie != null && SESSION.matcher(cookie).find();
            int n = seg.size();
            String first = n > 0 ? seg.get(0) : "";
            if (n == 0) {
                send(exchange, 200, HTML, text("pages/home.html"));
            } else if (first.equals("media")) {
                serveMedia(exchange, path);
            } else if (first.equals("accounts") && n >= 2 && seg.get(1).equals("login")) {
                login(exchange, post);
            } else if (first.equals("app") && n == 2 && post) {
                JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                sendJson(exchange, appCall(seg.get(1), body));
            } else if ((first.equals("p") || first.equals("tv") || first.equals("reel")) && n >= 2) {
                JsonObject media = json("posts/" + seg.get(1) + ".json");
                boolean locked = media.has("login_required") && media.remove("login_required").getAsBoolean();
                if (n >= 3 && seg.get(2).equals("embed")) {
                    send(exchange, 200, HTML, text("pages/embed.html").replace("{media}", media.toString()));
                } else if (!query.containsKey("__a")) {
                    throw new Status(404, "not found");
                } else if (locked && !session) {
                    throw new Status(403, "login_required");
                } else {
                    sendJson(exchange, media);
                }
            } else if (n == 1 && query.containsKey("__a")) {
                sendJson(exchange, obj("graphql", obj("user", pageUser(userByName(first)))));
            } else if (path.matches("/api/v1/users/[^/]+/info/?")) {
                sendJson(exchange, json("users/" + seg.get(3) + ".json"));
            } else {
                if (!session) {
                    throw new Status(403, "login_required");
                }
                if (first.equals("stories") && n >= 2) {
                    sendSharedData(exchange, obj("user", pageUser(userByName(seg.get(1)))));
                } else if (first.equals("s") && n >= 2) {
                    JsonObject highlight = highlightByCode(seg.get(1));
                    sendSharedData(exchange, obj("highlight", obj("id", highlight.get("id"), "title", highlight.get("title")),
                            "user", pageUser(user(highlight.get("user_id").getAsString()))));
                } else if (path.matches("/api/v1/feed/user/[^/]+/reel_media/?")) {
                    sendJson(exchange, stories(seg.get(4)));
                } else if (path.matches("/api/v1/feed/reels_media/?")) {
                    sendJson(exchange, reelsMedia(query.getOrDefault("reel_ids", "")));
                } else if (path.matches("/api/v1/feed/reels_tray/?")) {
                    sendJson(exchange, reelsTray());
                } else if (path.matches("/api/v1/highlights/[^/]+/highlights_tray/?")) {
                    sendJson(exchange, highlightsTray(seg.get(3)));
                } else if (path.matches("/api/v1/friendships/[^/]+/following/?")) {
                    sendJson(exchange, following(seg.get(3), intOf(query.get("max_id"), 0)));
                } else if (path.matches("/graphql/query/?")) {
                    sendJson(exchange, graphql(query));
                } else if (path.matches("/web/search/topsearch/?")) {
                    sendJson(exchange, search(query.getOrDefault("query", "")));
                } else {
                    throw new Status(404, "not found");
                }
            }
        } catch (Status s) {
            send(exchange, s.code, JSON, obj("message", s.getMessage(), "status", "fail").toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    // ---- data access ----

    /** A file under folder of the data folder (a path that leaves it counts as missing). */
    private File file(String folder, String relative) throws Status, IOException {
        File file = new File(dataDir, relative).getCanonicalFile();
        if (!file.getPath().startsWith(new File(dataDir, folder).getCanonicalPath() + File.separator) || !file.isFile()) {
            throw new Status(404, "not found");
        }
        return file;
    }

    private String text(String relative) throws Status, IOException {
        return new String(Files.readAllBytes(file("", relative).toPath()), StandardCharsets.UTF_8).replace("{base}", baseUrl());
    }

    private JsonObject json(String relative) throws Status, IOException {
        return JsonParser.parseString(text(relative)).getAsJsonObject();
    }

    /** A list file's entries; a missing file is an empty list. */
    private JsonArray list(String relative) throws Status, IOException {
        return exists(relative) ? JsonParser.parseString(text(relative)).getAsJsonArray() : new JsonArray();
    }

    private boolean exists(String relative) {
        return new File(dataDir, relative).isFile();
    }

    private JsonObject user(String pk) throws Status, IOException {
        return json("users/" + pk + ".json").getAsJsonObject("user");
    }

    private JsonObject userByName(String username) throws Status, IOException {
        for (File f : files("users")) {
            JsonObject user = json("users/" + f.getName()).getAsJsonObject("user");
            if (user.get("username").getAsString().equalsIgnoreCase(username)) {
                return user;
            }
        }
        throw new Status(404, "user not found");
    }

    private File[] files(String folder) {
        File[] files = new File(dataDir, folder).listFiles((d, name) -> name.endsWith(".json"));
        Arrays.sort(files = files == null ? new File[0] : files);
        return files;
    }

    /** A list entry as a node: a shortcode names posts/<shortcode>.json's shortcode_media. */
    private JsonElement node(JsonElement entry) throws Status, IOException {
        return entry.isJsonPrimitive()
                ? json("posts/" + entry.getAsString() + ".json").getAsJsonObject("graphql").get("shortcode_media") : entry;
    }

    private JsonObject highlightByCode(String code) throws Status, IOException {
        for (File f : files("highlights")) {
            JsonObject highlight = json("highlights/" + f.getName());
            if (code.equals(string(highlight, "code")) || code.equals(string(highlight, "id"))) {
                return highlight;
            }
        }
        throw new Status(404, "highlight not found");
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    /** An object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    private static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            object.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : v instanceof String
                    ? new JsonPrimitive((String) v) : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : JsonNull.INSTANCE);
        }
        return object;
    }

    private static int intOf(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- replies ----

    private JsonObject appCall(String name, JsonObject body) throws Status, IOException {
        switch (name) {
            case "getpost": {
                Matcher m = Pattern.compile("/(?:p|tv|reel)/([^/?#]+)").matcher(body.has("q") ? body.get("q").getAsString() : "");
                if (!m.find()) {
                    throw new Status(404, "no post link");
                }
                JsonObject media = json("posts/" + m.group(1) + ".json");
                media.remove("login_required");
                return media;
            }
            case "posts": {
                String pull = string(json("account.json"), "pull_cookie");
                return obj("s", pull == null ? "" : Base64.getEncoder().encodeToString(pull.getBytes(StandardCharsets.UTF_8)));
            }
            case "getprofile": {
                String pk = string(body, "p");
                if (pk != null && exists("users/" + pk + ".json")) {
                    return json("users/" + pk + ".json");
                }
                return obj("user", userByName(string(body, "u") == null ? "" : string(body, "u")), "status", "ok");
            }
            default:
                throw new Status(404, "not found");
        }
    }

    private void login(HttpExchange exchange, boolean post) throws Status, IOException {
        if (!post) {
            send(exchange, 200, HTML, text("pages/login.html"));
            return;
        }
        Map<String, String> form = parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject account = json("account.json");
        if (!account.get("username").getAsString().equals(form.get("username"))
                || !account.get("password").getAsString().equals(form.get("password"))) {
            send(exchange, 401, HTML, text("pages/login.html"));
            return;
        }
        for (Map.Entry<String, JsonElement> c : account.getAsJsonObject("cookies").entrySet()) {
            exchange.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue().getAsString() + "; Path=/");
        }
        exchange.getResponseHeaders().set("Location", baseUrl() + "/");
        send(exchange, 302, HTML, "");
    }

    /** The user as the web pages give it: "id" (a string) instead of "pk". */
    private static JsonObject pageUser(JsonObject user) {
        return obj("id", user.get("pk").getAsString(), "username", user.get("username"), "full_name", user.get("full_name"),
                "profile_pic_url", user.get("profile_pic_url"), "is_private", user.get("is_private"));
    }

    private void sendSharedData(HttpExchange exchange, JsonObject storiesPage) throws Status, IOException {
        JsonArray pages = new JsonArray();
        pages.add(storiesPage);
        String shared = obj("entry_data", obj("StoriesPage", pages)).toString();
        send(exchange, 200, HTML, text("pages/shared_data.html").replace("{shared_data}", shared));
    }

    private JsonObject stories(String pk) throws Status, IOException {
        JsonObject user = user(pk);
        JsonObject reply = exists("stories/" + pk + ".json") ? json("stories/" + pk + ".json") : obj("items", new JsonArray());
        reply.add("user", user);
        reply.addProperty("status", "ok");
        return reply;
    }

    private JsonObject reelsMedia(String reelIds) throws Status, IOException {
        JsonArray reels = new JsonArray();
        for (String id : reelIds.split(",")) {
            id = id.trim();
            if (id.startsWith("highlight:")) {
                JsonObject highlight = json("highlights/" + id.substring("highlight:".length()) + ".json");
                reels.add(obj("id", id, "title", highlight.get("title"), "items", highlight.get("items"),
                        "user", user(highlight.get("user_id").getAsString())));
            } else if (!id.isEmpty()) {
                JsonObject reel = stories(id);
                reel.addProperty("id", id);
                reels.add(reel);
            }
        }
        return obj("reels_media", reels, "status", "ok");
    }

    private JsonObject reelsTray() throws Status, IOException {
        JsonArray tray = new JsonArray();
        for (JsonElement pk : list("reels_tray.json")) {
            JsonObject user = user(pk.getAsString());
            tray.add(obj("id", user.get("pk"), "latest_reel_media", user.get("latest_reel_media"), "user", user));
        }
        return obj("tray", tray, "status", "ok");
    }

    private JsonObject highlightsTray(String pk) throws Status, IOException {
        JsonObject user = user(pk);
        JsonArray tray = new JsonArray();
        for (File f : files("highlights")) {
            JsonObject highlight = json("highlights/" + f.getName());
            if (pk.equals(string(highlight, "user_id"))) {
                JsonObject entry = highlight.deepCopy();
                entry.addProperty("id", "highlight:" + highlight.get("id").getAsString());
                entry.addProperty("media_count", highlight.getAsJsonArray("items").size());
                Arrays.asList("items", "code", "user_id").forEach(entry::remove);
                entry.add("user", user);
                tray.add(entry);
            }
        }
        return obj("tray", tray, "status", "ok");
    }

    private JsonObject following(String pk, int maxId) throws Status, IOException {
        user(pk);
        JsonObject file = exists("following/" + pk + ".json") ? json("following/" + pk + ".json") : new JsonObject();
        JsonArray all = file.has("users") ? file.getAsJsonArray("users") : new JsonArray();
        int size = file.has("page_size") ? file.get("page_size").getAsInt() : Math.max(all.size(), 1);
        int from = Math.max(maxId, 0);
        JsonArray users = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            users.add(user(all.get(i).getAsString()));
        }
        return obj("users", users, "next_max_id", from + size < all.size() ? from + size : 0, "status", "ok");
    }

    /** One page of a list as an edge_* object: {"count","page_info":{...},"edges":[{"node"}]}. */
    private JsonObject page(JsonArray entries, String first, String after) throws Status, IOException {
        int count = intOf(first, 0) > 0 ? intOf(first, 0) : 12;
        int from = Math.max(after == null ? 0 : intOf(after, 0), 0);
        JsonArray edges = new JsonArray();
        for (int i = from; i < entries.size() && i < from + count; i++) {
            edges.add(obj("node", node(entries.get(i))));
        }
        boolean more = from + count < entries.size();
        return obj("count", entries.size(), "page_info", obj("has_next_page", more,
                "end_cursor", more ? String.valueOf(from + count) : null), "edges", edges);
    }

    private JsonObject graphql(Map<String, String> query) throws Status, IOException {
        Map<String, String> params = new HashMap<>(query);
        if (query.containsKey("variables")) {
            for (Map.Entry<String, JsonElement> v : JsonParser.parseString(query.get("variables")).getAsJsonObject().entrySet()) {
                params.put(v.getKey(), v.getValue().getAsString());
            }
        }
        String kind = null;
        for (Map.Entry<String, JsonElement> k : json("graphql.json").entrySet()) {
            if (k.getValue().getAsString().equals(params.get("query_hash"))) {
                kind = k.getKey();
            }
        }
        JsonObject data = new JsonObject();
        if ("hashtag".equals(kind)) {
            String tag = params.getOrDefault("tag_name", "").replaceFirst("^#", "").toLowerCase();
            JsonObject file = json("hashtags/" + tag + ".json");
            JsonArray top = file.has("top_posts") ? file.getAsJsonArray("top_posts") : new JsonArray();
            data.add("hashtag", obj("id", file.get("id"), "name", file.get("name"), "profile_pic_url", file.get("profile_pic_url"),
                    "edge_hashtag_to_media", page(file.getAsJsonArray("media"), params.get("first"), params.get("after")),
                    "edge_hashtag_to_top_posts", page(top, String.valueOf(Math.max(top.size(), 1)), null)));
        } else if ("feed".equals(kind) || "saved".equals(kind)) {
            String pk = params.getOrDefault("id", "");
            data.add("user", obj("id", user(pk).get("pk"), "feed".equals(kind) ? "edge_owner_to_timeline_media" : "edge_saved_media",
                    page(list(kind + "/" + pk + ".json"), params.get("first"), params.get("after"))));
        } else {
            throw new Status(400, "unknown query_hash");
        }
        return obj("data", data, "status", "ok");
    }

    private JsonObject search(String text) throws Status, IOException {
        String q = text.trim().replaceFirst("^#", "").toLowerCase();
        JsonArray users = new JsonArray();
        JsonArray hashtags = new JsonArray();
        if (!q.isEmpty()) {
            for (File f : files("users")) {
                JsonObject user = json("users/" + f.getName()).getAsJsonObject("user");
                if (user.get("username").getAsString().toLowerCase().contains(q)
                        || (user.has("full_name") && user.get("full_name").getAsString().toLowerCase().contains(q))) {
                    users.add(obj("position", users.size(), "user", user));
                }
            }
            for (File f : files("hashtags")) {
                JsonObject hashtag = json("hashtags/" + f.getName());
                if (hashtag.get("name").getAsString().toLowerCase().contains(q)) {
                    hashtag.addProperty("media_count", hashtag.has("media") ? hashtag.getAsJsonArray("media").size() : 0);
                    hashtag.remove("media");
                    hashtag.remove("top_posts");
                    hashtags.add(obj("position", hashtags.size(), "hashtag", hashtag));
                }
            }
        }
        return obj("users", users, "hashtags", hashtags, "status", "ok");
    }

    // ---- plumbing ----

    private void serveMedia(HttpExchange exchange, String path) throws Status, IOException {
        File file = file("media", path.substring(1));
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void sendJson(HttpExchange exchange, JsonElement reply) throws IOException {
        send(exchange, 200, JSON, reply.toString());
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
