/*
 * Stand-in for the project-monitor server (see ../shared/SERVER.md). The real server can't be
 * reached here, so this small in-memory HTTP server answers the app's API (api/ApiServices,
 * api/ApiRequest) for tests and tries. Its state is seeded from seed.json beside it on the class
 * path and changes with the requests it gets. Test code only, not part of the app.
 *
 * Run alone: compile against gson and start
 *   java -cp <classes>:<seed resources>:gson-2.3.1.jar \
 *        com.ia.developmentcheck.stubs.server.ProjectMonitorServer [port]
 */
package com.ia.developmentcheck.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the project-monitor server.
 *
 * <p>Every answer is {@code {"status": "success"|"failed", "data": ..., "message": ...}}: 200 on
 * success; 400, 401, 404 or 405 with status "failed" and a message, and no data, otherwise (the
 * app then hands on the whole body, whose message it can show). Every
 * request but login needs {@code Authorization: Bearer <token>}, with nothing after the token; an
 * unknown or revoked token gets 401.
 *
 * <p>Typical use in a test:
 * <pre>
 *   ProjectMonitorServer server = new ProjectMonitorServer();
 *   server.start();                  // free loopback port
 *   ... point the app's serverURL preference at server.url() ...
 *   server.stop();
 * </pre>
 */
public class ProjectMonitorServer {

    private static final String SEED_RESOURCE = "seed.json";
    private static final Pattern PROJECT_DETAIL =
            Pattern.compile("^/api/projectDetail/([^/]+)(/download)?$");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Object lock = new Object();

    // ---- state (guarded by lock) ----
    /** username -> user object from the seed (username, password). */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** live auth tokens -> username. */
    private final Map<String, String> tokens = new HashMap<>();
    private final JsonObject country;
    private final JsonArray divisions;
    /** project id -> project (ProjectData JSON without monitoring_info/latest_monitoring_detail). */
    private final Map<Long, JsonObject> projects = new LinkedHashMap<>();
    /** monitoring id -> monitoring (MonitoringData JSON), in the order they were stored. */
    private final Map<Long, JsonObject> monitorings = new LinkedHashMap<>();
    /** monitoring id -> time it was first stored (Unix seconds), the fallback monitoring date. */
    private final Map<Long, Long> monitoringStoredAt = new HashMap<>();
    /** monitoring id -> surveys (SurveyData JSON) stored under it. */
    private final Map<Long, List<JsonObject>> surveys = new HashMap<>();
    /** file id -> uploaded photo. */
    private final Map<Long, StoredFile> photos = new LinkedHashMap<>();
    /** monitoring id -> its latest uploaded video. */
    private final Map<Long, StoredFile> videos = new HashMap<>();
    /** Shared sequence for new monitoring, survey and file ids. */
    private long nextId;
    private int nextVideoNumber = 1;

    private HttpServer httpServer;
    private ExecutorService executor;

    /** Loads the seed data (seed.json in this package) from the class path. */
    public ProjectMonitorServer() {
        JsonObject seed = loadSeed();
        for (JsonElement user : array(seed, "users")) {
            JsonObject u = user.getAsJsonObject();
            users.put(u.get("username").getAsString(), u);
        }
        country = seed.has("country") ? seed.getAsJsonObject("country") : new JsonObject();
        divisions = array(seed, "divisions");
        long maxId = 0;
        for (JsonElement p : array(seed, "projects")) {
            JsonObject project = p.getAsJsonObject();
            long id = project.get("id").getAsLong();
            projects.put(id, project);
            maxId = Math.max(maxId, id);
        }
        long now = nowSeconds();
        for (JsonElement m : array(seed, "monitorings")) {
            JsonObject monitoring = m.getAsJsonObject();
            long id = monitoring.get("monitoring_id").getAsLong();
            Long projectId = longOrNull(monitoring.get("project_id"));
            if (projectId == null || !projects.containsKey(projectId)) {
                throw new IllegalStateException("seed monitoring " + id + " names no seeded project");
            }
            monitorings.put(id, monitoring);
            monitoringStoredAt.put(id, now);
            maxId = Math.max(maxId, id);
        }
        nextId = Math.max(maxId, 999) + 1;
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts on a free port of 127.0.0.1 and returns that port. */
    public int start() {
        return start(0);
    }

    /** Starts on the given port of 127.0.0.1 (0 for a free one) and returns the bound port. */
    public int start(int port) {
        if (httpServer != null) {
            throw new IllegalStateException("already started on " + url());
        }
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", this::handle);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "project-monitor-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            httpServer = server;
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the project-monitor stand-in", e);
        }
    }

    /** Stops the server; a stopped server can't be started again. */
    public void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
        }
    }

    /** "http://127.0.0.1:PORT" of the running server. */
    public String url() {
        if (httpServer == null) {
            throw new IllegalStateException("not started");
        }
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    /** Starts the stand-in alone: port from args[0] if given, else a free one; prints the URL. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ProjectMonitorServer server = new ProjectMonitorServer();
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.url());
        System.out.flush();
        // The HTTP dispatcher thread is not a daemon, so the JVM keeps running until killed.
    }

    // ------------------------------------------------------------------ accessors for tests

    /** A copy of the stored monitoring (MonitoringData JSON), or null if there is none. */
    public JsonObject monitoring(long id) {
        synchronized (lock) {
            JsonObject m = monitorings.get(id);
            return m == null ? null : copy(m);
        }
    }

    /** Copies of the surveys stored under a monitoring, in the order received (empty if none). */
    public List<JsonObject> surveys(long monitoringId) {
        synchronized (lock) {
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject s : surveys.getOrDefault(monitoringId, Collections.<JsonObject>emptyList())) {
                result.add(copy(s));
            }
            return result;
        }
    }

    /** Number of photos uploaded (/api/saveFiles) for a monitoring. */
    public int fileCount(long monitoringId) {
        synchronized (lock) {
            int count = 0;
            for (StoredFile f : photos.values()) {
                if (f.monitoringId == monitoringId) {
                    count++;
                }
            }
            return count;
        }
    }

    /** The bytes of the photo with this file id (the id /api/saveFiles answered), or null. */
    public byte[] fileBytes(long fileId) {
        synchronized (lock) {
            StoredFile f = photos.get(fileId);
            return f == null ? null : f.data.clone();
        }
    }

    /** Withdraws a project, as an administrator would; later requests for it get 404. */
    public void removeProject(long id) {
        synchronized (lock) {
            projects.remove(id);
        }
    }

    /** Revokes every auth token, as if every session had expired. */
    public void revokeAll() {
        synchronized (lock) {
            tokens.clear();
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange exchange) {
        Answer answer;
        String fieldAtFault = null;
        try {
            answer = route(exchange);
        } catch (ApiError e) {
            answer = Answer.failed(e.code, e.getMessage());
            fieldAtFault = e.field;
        } catch (RuntimeException | IOException e) {
            answer = Answer.failed(500, "Stand-in server error: " + e);
        }
        try {
            JsonObject body = new JsonObject();
            body.addProperty("status", answer.code == 200 ? "success" : "failed");
            if (answer.code == 200) {
                body.add("data", answer.data == null ? JsonNull.INSTANCE : answer.data);
            }
            JsonElement message = answer.message == null ? JsonNull.INSTANCE : new JsonPrimitive(answer.message);
            if (fieldAtFault != null) {
                JsonObject fields = new JsonObject();
                fields.add(fieldAtFault, message);
                message = fields;
            }
            body.add("message", message);
            byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer.code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // client went away; nothing to do
        } finally {
            exchange.close();
        }
    }

    private Answer route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        if (path.equals("/api/userLogin")) {
            requireMethod(method, "POST");
            return login(jsonBody(exchange));
        }

        Matcher detail = PROJECT_DETAIL.matcher(path);
        String expectedMethod;
        switch (path) {
            case "/api/logout":
            case "/api/projects":
                expectedMethod = "GET";
                break;
            case "/api/saveMonitoringData":
            case "/api/editMonitoringData":
            case "/api/saveBeneficiarySurvey":
            case "/api/saveFiles":
            case "/api/saveYoutubeFile":
                expectedMethod = "POST";
                break;
            default:
                if (!detail.matches()) {
                    throw new ApiError(404, "Not found: " + path);
                }
                expectedMethod = "GET";
        }
        requireMethod(method, expectedMethod);
        String token = authenticate(exchange);

        switch (path) {
            case "/api/logout":
                return logout(token);
            case "/api/projects":
                return projectList();
            case "/api/saveMonitoringData":
                return saveMonitoring(jsonBody(exchange));
            case "/api/editMonitoringData":
                return editMonitoring(jsonBody(exchange));
            case "/api/saveBeneficiarySurvey":
                return saveSurvey(jsonBody(exchange));
            case "/api/saveFiles":
                return savePhoto(multipartBody(exchange));
            case "/api/saveYoutubeFile":
                return saveVideo(multipartBody(exchange));
            default:
                return projectDetail(detail.group(1), detail.group(2) != null);
        }
    }

    private static void requireMethod(String method, String expected) {
        if (!method.equals(expected)) {
            throw new ApiError(405, "Method " + method + " not allowed here; use " + expected);
        }
    }

    /** The token after "Bearer"; 401 unless it is live. */
    private String authenticate(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.trim().isEmpty()) {
            throw new ApiError(401, "Missing auth token");
        }
        String[] words = header.trim().split("\\s+");
        if (words.length != 2 || !words[0].equalsIgnoreCase("Bearer")) {
            throw new ApiError(401, "Authorization header must be 'Bearer <token>'");
        }
        synchronized (lock) {
            if (!tokens.containsKey(words[1])) {
                throw new ApiError(401, "Invalid or expired auth token");
            }
        }
        return words[1];
    }

    private static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        String text = new String(readBody(exchange), StandardCharsets.UTF_8);
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(text);
        } catch (JsonParseException e) {
            throw new ApiError(400, "Request body is not valid JSON");
        }
        if (parsed == null || !parsed.isJsonObject()) {
            throw new ApiError(400, "Request body must be a JSON object");
        }
        return parsed.getAsJsonObject();
    }

    private static List<MultipartForm.Part> multipartBody(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!MultipartForm.isMultipart(contentType)) {
            throw new ApiError(400, "Expected multipart/form-data, got " + contentType);
        }
        try {
            return MultipartForm.parse(contentType, readBody(exchange));
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "Malformed multipart body: " + e.getMessage());
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    // ------------------------------------------------------------------ endpoints

    private Answer login(JsonObject body) {
        String username = stringOrNull(body.get("username"));
        String password = stringOrNull(body.get("password"));
        synchronized (lock) {
            JsonObject user = username == null ? null : users.get(username);
            if (user == null || password == null
                    || !password.equals(stringOrNull(user.get("password")))) {
                throw new ApiError(401, "Invalid username or password");
            }
            String token = newToken();
            tokens.put(token, username);
            JsonObject data = new JsonObject();
            data.addProperty("auth_token", token);
            data.addProperty("csrf_token", newToken());
            data.add("country", copy(country));
            data.add("divisions", copy(divisions));
            return Answer.ok(data, "Logged in");
        }
    }

    private Answer logout(String token) {
        synchronized (lock) {
            tokens.remove(token);
        }
        return Answer.ok(null, "Logged out");
    }

    private Answer projectList() {
        synchronized (lock) {
            JsonArray list = new JsonArray();
            for (JsonObject project : projects.values()) {
                list.add(copy(project));
            }
            return Answer.ok(list, null);
        }
    }

    private Answer projectDetail(String idText, boolean download) {
        long id;
        try {
            id = Long.parseLong(idText);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Unknown project: " + idText);
        }
        synchronized (lock) {
            JsonObject project = projects.get(id);
            if (project == null) {
                throw new ApiError(404, "Unknown project: " + id);
            }
            JsonObject data = copy(project);
            JsonArray infos = new JsonArray();
            JsonObject latest = null;
            for (Map.Entry<Long, JsonObject> entry : monitorings.entrySet()) {
                JsonObject m = entry.getValue();
                if (!Long.valueOf(id).equals(longOrNull(m.get("project_id")))) {
                    continue;
                }
                infos.add(monitoringInfo(entry.getKey(), m));
                latest = m; // insertion order: the last one found is the newest stored
            }
            data.add("monitoring_info", infos);
            if (download) {
                data.add("latest_monitoring_detail", latest == null ? JsonNull.INSTANCE : copy(latest));
            }
            return Answer.ok(data, null);
        }
    }

    /** MonitoringInfo JSON: monitoring_id, monitoring_date, current_status, published_status. */
    private JsonObject monitoringInfo(long id, JsonObject m) {
        Long date = longOrNull(m.get("date_of_monitoring_visit"));
        String state = stringOrNull(m.get("current_state"));
        if (state == null || state.isEmpty()) {
            state = "review"; // what AddMonitoring sets for a new monitoring
        }
        JsonObject info = new JsonObject();
        info.addProperty("monitoring_id", id);
        info.addProperty("monitoring_date", date != null ? date : monitoringStoredAt.get(id));
        info.addProperty("current_status", state);
        info.addProperty("published_status", state.equalsIgnoreCase("publish"));
        return info;
    }

    private Answer saveMonitoring(JsonObject body) {
        Long projectId = requiredId(body, "project_id");
        synchronized (lock) {
            if (!projects.containsKey(projectId)) {
                throw new ApiError(404, "project_id", "Unknown project: " + projectId);
            }
            long id = nextId++;
            JsonObject stored = copy(body);
            stored.addProperty("monitoring_id", id);
            stored.addProperty("project_id", projectId);
            monitorings.put(id, stored);
            monitoringStoredAt.put(id, nowSeconds());
            return Answer.ok(idData(id), "Monitoring saved");
        }
    }

    private Answer editMonitoring(JsonObject body) {
        Long id = requiredId(body, "monitoring_id");
        Long projectId = longOrBadRequest(body, "project_id");
        synchronized (lock) {
            JsonObject old = monitorings.get(id);
            if (old == null) {
                throw new ApiError(404, "monitoring_id", "Unknown monitoring: " + id);
            }
            if (projectId == null) {
                projectId = longOrNull(old.get("project_id"));
            } else if (!projects.containsKey(projectId)) {
                throw new ApiError(404, "project_id", "Unknown project: " + projectId);
            }
            JsonObject stored = copy(body);
            stored.addProperty("monitoring_id", id);
            stored.addProperty("project_id", projectId);
            // A video uploaded earlier stays attached unless the edit names another one.
            if (stringOrNull(stored.get("youtube_id")) == null && stringOrNull(old.get("youtube_id")) != null) {
                stored.add("youtube_id", old.get("youtube_id"));
            }
            monitorings.put(id, stored); // same key: keeps its place in the stored order
            return Answer.ok(idData(id), "Monitoring updated");
        }
    }

    private Answer saveSurvey(JsonObject body) {
        Long monitoringId = requiredId(body, "monitoring_id");
        synchronized (lock) {
            if (!monitorings.containsKey(monitoringId)) {
                throw new ApiError(404, "Unknown monitoring: " + monitoringId);
            }
            long id = nextId++;
            JsonObject stored = copy(body);
            stored.addProperty("survey_id", id);
            stored.addProperty("monitoring_id", monitoringId);
            surveys.computeIfAbsent(monitoringId, k -> new ArrayList<>()).add(stored);
            return Answer.ok(idData(id), "Survey saved");
        }
    }

    private Answer savePhoto(List<MultipartForm.Part> parts) {
        long monitoringId = monitoringIdPart(parts);
        MultipartForm.Part photo = MultipartForm.find(parts, "photo");
        if (photo == null) {
            throw new ApiError(400, "Missing part: photo");
        }
        synchronized (lock) {
            if (!monitorings.containsKey(monitoringId)) {
                throw new ApiError(404, "Unknown monitoring: " + monitoringId);
            }
            long id = nextId++;
            photos.put(id, new StoredFile(monitoringId, photo));
            return Answer.ok(idData(id), "File saved");
        }
    }

    private Answer saveVideo(List<MultipartForm.Part> parts) {
        long monitoringId = monitoringIdPart(parts);
        MultipartForm.Part video = MultipartForm.find(parts, "video");
        if (video == null) {
            throw new ApiError(400, "Missing part: video");
        }
        synchronized (lock) {
            JsonObject monitoring = monitorings.get(monitoringId);
            if (monitoring == null) {
                throw new ApiError(404, "Unknown monitoring: " + monitoringId);
            }
            String youtubeId = String.format(Locale.ROOT, "stubVid%04d", nextVideoNumber++);
            videos.put(monitoringId, new StoredFile(monitoringId, video));
            monitoring.addProperty("youtube_id", youtubeId);
            JsonObject data = idData(monitoringId);
            data.addProperty("youtube_id", youtubeId);
            return Answer.ok(data, "Video saved");
        }
    }

    /**
     * The monitoring_id form field. Retrofit sends the app's long through its Gson converter, so
     * the part holds JSON such as {@code 42} (or {@code "42"}).
     */
    private static long monitoringIdPart(List<MultipartForm.Part> parts) {
        MultipartForm.Part part = MultipartForm.find(parts, "monitoring_id");
        if (part == null) {
            throw new ApiError(400, "Missing part: monitoring_id");
        }
        String text = part.text();
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length() - 1).trim();
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "monitoring_id is not a number: " + text);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject idData(long id) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return data;
    }

    private static Long requiredId(JsonObject body, String key) {
        Long value = longOrBadRequest(body, key);
        if (value == null) {
            throw new ApiError(400, "Missing " + key);
        }
        return value;
    }

    private static Long longOrBadRequest(JsonObject body, String key) {
        try {
            return longOrNull(body.get(key));
        } catch (RuntimeException e) {
            throw new ApiError(400, key + " is not a number");
        }
    }

    /** A number (or numeric string) as a long; null for a missing, null or empty value. */
    private static Long longOrNull(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonPrimitive()) {
            throw new IllegalArgumentException("not a number: " + e);
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            return p.getAsLong();
        }
        String s = p.getAsString().trim();
        return s.isEmpty() ? null : Long.valueOf(s);
    }

    private static String stringOrNull(JsonElement e) {
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    @SuppressWarnings("unchecked")
    private static <T extends JsonElement> T copy(T element) {
        // JsonElement.deepCopy is not public in gson 2.3.1, so copy by reparsing.
        return (T) new JsonParser().parse(element.toString());
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    private static JsonObject loadSeed() {
        InputStream in = ProjectMonitorServer.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IllegalStateException("seed data not on the class path: "
                    + ProjectMonitorServer.class.getPackage().getName().replace('.', '/') + "/" + SEED_RESOURCE);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException | JsonParseException | IllegalStateException e) {
            throw new IllegalStateException("cannot read the seed data " + SEED_RESOURCE, e);
        }
    }

    private static final class StoredFile {
        final long monitoringId;
        final String filename;
        final String contentType;
        final byte[] data;

        StoredFile(long monitoringId, MultipartForm.Part part) {
            this.monitoringId = monitoringId;
            this.filename = part.filename;
            this.contentType = part.contentType;
            this.data = part.data;
        }
    }

    private static final class Answer {
        final int code;
        final JsonElement data;
        final String message;

        private Answer(int code, JsonElement data, String message) {
            this.code = code;
            this.data = data;
            this.message = message;
        }

        static Answer ok(JsonElement data, String message) {
            return new Answer(200, data, message);
        }

        static Answer failed(int code, String message) {
            return new Answer(code, null, message);
        }
    }

    /** A failure answer: HTTP code and message. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        /** The field at fault: the monitoring endpoints answer {"message": {field: text}}, which the app lists. */
        final String field;

        ApiError(int code, String message) {
            this(code, null, message);
        }

        ApiError(int code, String field, String message) {
            super(message);
            this.code = code;
            this.field = field;
        }
    }
}
