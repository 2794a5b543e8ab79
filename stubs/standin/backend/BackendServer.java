/*
 * Stand-in for the app's backend (the server behind base_url_luv), which can't be had here.
 * A plain JDK HTTP server on loopback that answers the endpoints the app calls from a data folder:
 *   catalog.json  {"page_size": n, "categories": [...], "templates": [...],
 *                  "quotes_page_size": n, "quotes_mainurl": "...", "quotes": [{id, title, themes: [...]}]}
 *   any other file is served as it is (videos, thumbs, template zips, search-json/...).
 * The text "{base}" in served JSON is replaced by this server's own address.
 * Run: java standin.backend.BackendServer <data folder> [port]   (port 0 picks a free one)
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class BackendServer {

    private final File dataDir;
    private final HttpServer server;
    private final Map<Integer, Integer> createdCounts = new HashMap<>();

    public BackendServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static BackendServer start(File dataDir, int port) throws IOException {
        BackendServer backend = new BackendServer(dataDir, port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("backend stand-in on " + backend.baseUrl() + " serving " + args[0]);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many times increment-created-count was called for a template. */
    public int createdCount(int templateId) {
        synchronized (createdCounts) {
            return createdCounts.getOrDefault(templateId, 0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parseForm(exchange);
            JsonObject reply;
            switch (path) {
                case "/api/v1/get-dashboard-template":
                case "/api/v1/dashboard":
                    reply = dashboard();
                    break;
                case "/api/v1/get-cat-templates-pagination":
                    reply = categoryPage(form);
                    break;
                case "/api/v1/search":
                    reply = search(form);
                    break;
                case "/api/v1/get-favorite-templates":
                    reply = favourites(form);
                    break;
                case "/api/v1/increment-created-count":
                    reply = incrementCreated(form);
                    break;
                case "/api/v1/get-all-quotes":
                    reply = quotes(form);
                    break;
                default:
                    serveFile(exchange, path);
                    return;
            }
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject catalog() throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, "catalog.json").toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", baseUrl())).getAsJsonObject();
    }

    private int pageSize(JsonObject catalog) {
        return catalog.get("page_size").getAsInt();
    }

    private List<JsonObject> list(JsonObject catalog, String name) {
        List<JsonObject> items = new ArrayList<>();
        if (catalog.has(name)) {
            for (JsonElement item : catalog.getAsJsonArray(name)) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    private static int intOf(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsInt() : 0;
    }

    private static Set<Integer> ids(String commaSeparated) {
        Set<Integer> ids = new HashSet<>();
        if (commaSeparated != null) {
            for (String id : commaSeparated.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    private List<JsonObject> templatesOf(JsonObject catalog, int categoryId, String sortBy) {
        List<JsonObject> templates = new ArrayList<>();
        for (JsonObject template : list(catalog, "templates")) {
            if (intOf(template, "category_id") == categoryId) {
                templates.add(template);
            }
        }
        if ("popular".equalsIgnoreCase(sortBy)) {
            templates.sort(Comparator.comparingInt((JsonObject t) -> intOf(t, "views")).reversed());
        } else if ("oldest".equalsIgnoreCase(sortBy)) {
            templates.sort(Comparator.comparingInt(t -> intOf(t, "id")));
        } else if ("random".equalsIgnoreCase(sortBy)) {
            Collections.shuffle(templates);
        } else {
            templates.sort(Comparator.comparingInt((JsonObject t) -> intOf(t, "id")).reversed());
        }
        return templates;
    }

    private static JsonArray firstPage(List<JsonObject> items, Set<Integer> loaded, String idKey, int pageSize) {
        JsonArray page = new JsonArray();
        for (JsonObject item : items) {
            if (page.size() < pageSize && !loaded.contains(intOf(item, idKey))) {
                page.add(item);
            }
        }
        return page;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", value instanceof JsonArray ? ((JsonArray) value).size() > 0 : true);
        reply.add(key, value);
        return reply;
    }

    private JsonObject dashboard() throws IOException {
        JsonObject catalog = catalog();
        JsonArray categories = new JsonArray();
        for (JsonObject category : list(catalog, "categories")) {
            JsonObject entry = category.deepCopy();
            entry.add("templates", firstPage(templatesOf(catalog, intOf(category, "id"),
                    category.has("sort_by") ? category.get("sort_by").getAsString() : "newest"),
                    Collections.emptySet(), "id", pageSize(catalog)));
            categories.add(entry);
        }
        JsonArray quotes = new JsonArray();
        for (JsonObject quote : list(catalog, "quotes")) {
            JsonObject entry = quote.deepCopy();
            entry.add("themes", firstPage(list(quote, "themes"), Collections.emptySet(), "id", intOf(catalog, "quotes_page_size")));
            quotes.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("category", categories);
        data.add("quotes", quotes);
        if (catalog.has("quotes_mainurl")) {
            data.add("mainurl", catalog.get("quotes_mainurl"));
        }
        JsonObject reply = ok("data", data);
        reply.addProperty("status", categories.size() > 0);
        return reply;
    }

    private JsonObject categoryPage(Map<String, String> form) throws IOException {
        JsonObject catalog = catalog();
        JsonArray page = firstPage(templatesOf(catalog, Integer.parseInt(form.get("cat_id")), form.get("sort_by")),
                ids(form.get("video_loaded_ids")), "id", pageSize(catalog));
        JsonObject data = new JsonObject();
        data.addProperty("page_size", String.valueOf(pageSize(catalog)));
        data.add("templates", page);
        JsonObject reply = ok("data", data);
        reply.addProperty("status", page.size() > 0);
        return reply;
    }

    private JsonObject search(Map<String, String> form) throws IOException {
        JsonObject catalog = catalog();
        String text = form.getOrDefault("string", "").toLowerCase();
        int pageNumber = Integer.parseInt(form.getOrDefault("page", "1"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject template : list(catalog, "templates")) {
            if (template.get("title").getAsString().toLowerCase().contains(text)) {
                found.add(template);
            }
        }
        int size = pageSize(catalog);
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * size; i >= 0 && i < found.size() && page.size() < size; i++) {
            page.add(found.get(i));
        }
        JsonObject reply = ok("data", page);
        reply.addProperty("page_size", String.valueOf(size));
        return reply;
    }

    private JsonObject favourites(Map<String, String> form) throws IOException {
        JsonObject catalog = catalog();
        Set<Integer> wanted = ids(form.get("favorite_template_ids"));
        JsonArray templates = new JsonArray();
        for (JsonObject template : list(catalog, "templates")) {
            if (wanted.contains(intOf(template, "id"))) {
                templates.add(template);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_size", String.valueOf(templates.size()));
        data.add("templates", templates);
        JsonObject reply = ok("data", data);
        reply.addProperty("status", templates.size() > 0);
        return reply;
    }

    private JsonObject incrementCreated(Map<String, String> form) {
        int id = Integer.parseInt(form.get("video_id"));
        synchronized (createdCounts) {
            createdCounts.merge(id, 1, Integer::sum);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        return reply;
    }

    private JsonObject quotes(Map<String, String> form) throws IOException {
        JsonObject catalog = catalog();
        int categoryId = Integer.parseInt(form.get("Cat_Id"));
        JsonArray quotes = new JsonArray();
        JsonArray page = new JsonArray();
        for (JsonObject quote : list(catalog, "quotes")) {
            if (intOf(quote, "id") == categoryId) {
                // the rest of the category: every theme not among the ids sent
                page = firstPage(list(quote, "themes"), ids(form.get("quotes_loaded_ids")), "id", Integer.MAX_VALUE);
                JsonObject entry = quote.deepCopy();
                entry.add("themes", page);
                quotes.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.add("quotes", quotes);
        JsonObject reply = ok("data", data);
        reply.addProperty("status", page.size() > 0);
        return reply;
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(dataDir, path).getCanonicalFile();
        if (!file.getPath().startsWith(dataDir.getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        if (file.getName().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, type == null ? "application/octet-stream" : type, body);
    }

    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : Arrays.asList(query == null ? "" : query, body)) {
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
