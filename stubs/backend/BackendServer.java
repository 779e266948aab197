// Replacement for the app's backend server: answers every ApiServices path, the realtime tree (/rtdb) and images (/img).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Sample data comes from dataDir (*.json). In the data, "{now+N}" / "{nowms+N}" become epoch seconds /
 * milliseconds N seconds from the start (as a JSON number when written "{#now+N}" / "{#nowms+N}"),
 * "{date+N}" the UTC time "dd/MM/yyyy HH:mm", and "{base}" the server's URL as the client reached it
 * ("http://host:port/").
 */
public final class BackendServer {
    private static final Pattern TIME = Pattern.compile("\"\\{#(now|nowms)([+-]\\d+)?\\}\"|\\{(now|nowms|date)([+-]\\d+)?\\}");
    private static final long POLL_WAIT_MS = 20000;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool;
    private final long startMs = System.currentTimeMillis();
    private final RealtimeTree tree;
    private final Polls polls;
    private final JsonObject matches, seasons, rankings, signup;
    private final JsonArray news;
    private final Map<String, JsonObject> matchByKey = new HashMap<>();
    private final Map<String, Scorebook> books = new HashMap<>();
    private final Map<String, Integer> bowled = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Long> users = new HashMap<>();
    private final AtomicLong nextUser = new AtomicLong(1001);
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer(int port, File dataDir) throws IOException {
        matches = load(dataDir, "matches.json").getAsJsonObject();
        seasons = load(dataDir, "seasons.json").getAsJsonObject();
        rankings = load(dataDir, "rankings.json").getAsJsonObject();
        signup = load(dataDir, "signup.json").getAsJsonObject();
        news = load(dataDir, "news.json").getAsJsonArray();
        polls = new Polls(load(dataDir, "polls.json").getAsJsonObject(), startMs);
        tree = new RealtimeTree(load(dataDir, "realtime.json").getAsJsonObject());
        JsonObject teams = load(dataDir, "teams.json").getAsJsonObject();
        JsonObject logs = load(dataDir, "scorebooks.json").getAsJsonObject();
        for (String list : new String[]{"live", "upcoming", "recent"}) {
            for (JsonElement e : matches.getAsJsonArray(list)) {
                JsonObject m = e.getAsJsonObject();
                String key = m.getAsJsonObject("others").get("key").getAsString();
                matchByKey.put(key, m);
                if (logs.has(key)) {
                    Scorebook book = new Scorebook(m, teams, logs.getAsJsonObject(key));
                    book.fill(m);
                    books.put(key, book);
                }
            }
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(pool);
        server.createContext("/", handler(this::api));
        server.createContext("/rtdb", handler(this::realtime));
        server.createContext("/img/", handler(this::image));
        server.start();
    }

    /** Starts the server on port (0 = any free port) with the sample data in dataDir. */
    public static BackendServer start(int port, File dataDir) {
        try {
            return new BackendServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        tree.close();
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * Sets a value in the realtime tree as a PUT would. jsonValue is JSON; text that is not JSON, or a
     * bare number or boolean, is stored as a string, since every leaf of the tree is a string.
     */
    public void setRealtime(String path, String jsonValue) {
        JsonElement value;
        try {
            value = new JsonParser().parse(jsonValue);
        } catch (RuntimeException e) {
            value = new JsonPrimitive(jsonValue);
        }
        if (value.isJsonPrimitive() && !value.getAsJsonPrimitive().isString()) value = new JsonPrimitive(jsonValue.trim());
        tree.write(path, value);
    }

    /** Replaces the open polls (a JSON array as in polls.json, votes included); answers the ones it replaced. */
    public String setPolls(String jsonArray) {
        return polls.replace(new JsonParser().parse(jsonArray).getAsJsonArray()).toString();
    }

    /** Replaces a match list ("live", "upcoming" or "recent"; a JSON array as in matches.json); answers the one it replaced. */
    public String setMatches(String list, String jsonArray) {
        String old = matches.get(list).toString();
        matches.add(list, new JsonParser().parse(jsonArray));
        return old;
    }

    /** Answers a match's commentary as if only its first n balls were bowled yet (null: all of them). */
    public void setBallsBowled(String key, Integer n) {
        if (n == null) bowled.remove(key);
        else bowled.put(key, n);
    }

    /** Answers a REST path ("v1/liveMatch/getNews") with this HTTP error status, or for 0 drops the connection; null answers it again. */
    public void fail(String path, Integer status) {
        if (status == null) failing.remove(path); else failing.put(path, status);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(8080, new File("stubs/backend/data"));
        System.out.println("Backend server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- REST paths

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").trim();
        String body = read(ex.getRequestBody());
        JsonObject req = new JsonObject();
        if (body.trim().startsWith("{")) req = new JsonParser().parse(body).getAsJsonObject();
        Map<String, String> form = form(body);
        Integer failure = failing.get(path);
        if (failure != null) {
            if (failure == 0) ex.close(); else send(ex, failure, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer;
        switch (path) {
            case "v1/user/signUp":
                answer = signUp(str(req, "deviceID"));
                break;
            case "v1/liveMatch/liveMatches":
                answer = ok("response", matches.get("live"));
                break;
            case "v1/liveMatch/upcomingMatches":
                answer = ok("response", byFormat(matches.getAsJsonArray("upcoming")));
                break;
            case "v1/liveMatch/recentMatches":
                answer = ok("response", byFormat(matches.getAsJsonArray("recent")));
                break;
            case "v1/match/get-matches":
                JsonObject result = new JsonObject();
                result.add("matches", matches.get("live"));
                answer = ok("result", result);
                answer.addProperty("messages", "ok");
                break;
            case "v1/match/recent":
                answer = ok("response", matches.get("recent"));
                break;
            case "v1/match/upcoming":
                answer = ok("response", matches.get("upcoming"));
                break;
            case "v1/liveMatch/scorecard":
                answer = scorecard(str(req, "key"));
                break;
            case "v1/liveMatch/testMatchBallSummary":
                answer = commentary(str(req, "key"), num(req, "minBall"), num(req, "maxBall"));
                break;
            case "v1/liveMatch/getNews":
                answer = ok("response", news);
                answer.addProperty("message", "ok");
                break;
            case "v1/liveMatch/getRanking":
                answer = ok("result", rankings);
                break;
            case "v1/series/getSeason":
                answer = ok("seasons", seasons.get("seasons"));
                break;
            case "v1/series/seasonMatches":
                answer = seasonMatches(str(req, "key"));
                break;
            case "v1/poll/listPolls":
                answer = polls.list(str(req, "appUserID"));
                break;
            case "v1/poll/givePoll":
                answer = polls.give(str(req, "app_user_id"), str(req, "poll_id"), num(req, "prediction_type"));
                break;
            case "v1/poll/userPoll":
                answer = polls.page(form.get("appUserID"), form.containsKey("pageNo") ? Integer.parseInt(form.get("pageNo")) : 1);
                break;
            default:
                JsonObject missing = new JsonObject();
                missing.addProperty("status", 0);
                missing.addProperty("message", "No such path: " + path);
                send(ex, 404, "application/json; charset=utf-8", json(ex, missing));
                return;
        }
        send(ex, 200, "application/json; charset=utf-8", json(ex, answer));
    }

    private JsonObject signUp(String deviceId) {
        long id;
        synchronized (users) {
            if (deviceId == null || !users.containsKey(deviceId)) {
                id = nextUser.getAndIncrement();
                if (deviceId != null) users.put(deviceId, id);
            } else {
                id = users.get(deviceId);
            }
        }
        JsonObject answer = signup.deepCopy();
        JsonObject result = answer.getAsJsonObject("result");
        JsonObject user = new JsonObject();
        user.addProperty("appUserID", id);
        result.add("userInfo", user);
        JsonObject token = new JsonObject();
        token.addProperty("token_type", "bearer");
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        result.add("tokenInfo", token);
        JsonObject api = new JsonObject();
        api.addProperty("_id", "api-" + startMs);
        for (String k : new String[]{"match", "news", "ranking", "season"}) api.addProperty(k, startMs);
        result.add("apiInfo", api);
        JsonObject wrapped = new JsonObject();
        wrapped.add("response", answer);
        return wrapped;
    }

    /** Splits matches into the three lists of the upcoming/recent answers ("testMatche" as the app spells it). */
    private static JsonObject byFormat(JsonArray list) {
        JsonObject r = new JsonObject();
        JsonArray odi = new JsonArray(), test = new JsonArray(), t20 = new JsonArray();
        for (JsonElement e : list) {
            String format = e.getAsJsonObject().getAsJsonObject("others").get("format").getAsString();
            (format.equals("one-day") ? odi : format.equals("test") ? test : t20).add(e);
        }
        r.add("odiMatches", odi);
        r.add("testMatche", test);
        r.add("t20Matches", t20);
        return r;
    }

    private JsonObject scorecard(String key) {
        Scorebook book = key == null ? null : books.get(key);
        JsonObject answer = new JsonObject();
        if (book == null) {
            // No match_summary: the match screen then builds no tabs.
            answer.addProperty("status", 0);
            answer.addProperty("message", "No scorecard for " + key);
            answer.add("response", null);
            return answer;
        }
        JsonObject r = new JsonObject();
        r.add("match_summary", matchByKey.get(key));
        r.add("scorecard", book.scorecard);
        answer.addProperty("status", 1);
        answer.add("response", r);
        return answer;
    }

    /** Balls with ballCount in [minBall, maxBall], newest first; (0, 0) asks for the newest 30. */
    private JsonObject commentary(String key, long min, long max) {
        Scorebook book = key == null ? null : books.get(key);
        List<JsonObject> balls = book == null ? new ArrayList<JsonObject>() : book.balls;
        long total = book == null || !bowled.containsKey(key) ? balls.size() : Math.min(bowled.get(key), balls.size());
        if (min == 0 && max == 0) {
            min = total - 30;
            max = total - 1;
        }
        JsonArray data = new JsonArray();
        for (long i = Math.min(max, total - 1); i >= Math.max(min, 0); i--) data.add(balls.get((int) i));
        JsonObject r = new JsonObject();
        JsonObject match = key == null ? null : matchByKey.get(key);
        r.addProperty("format", match == null ? "" : match.getAsJsonObject("others").get("format").getAsString());
        r.addProperty("total", total);
        r.add("data", data);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", book == null ? 0 : 1);
        answer.add("response", r);
        return answer;
    }

    /** The matches whose season.key is key, oldest first, in the season-detail shape. */
    private JsonObject seasonMatches(String key) {
        boolean known = false;
        for (JsonElement s : seasons.getAsJsonArray("seasons")) known |= s.getAsJsonObject().get("seasonKey").getAsString().equals(key);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : matchByKey.values()) {
            JsonObject season = m.getAsJsonObject("season");
            if (season == null || !season.has("key") || !season.get("key").getAsString().equals(key)) continue;
            JsonObject info = m.getAsJsonObject("basicsInfo");
            JsonObject s = new JsonObject();
            s.addProperty("matchKey", m.getAsJsonObject("others").get("key").getAsString());
            s.addProperty("format", m.getAsJsonObject("others").get("format").getAsString());
            s.addProperty("relatedName", m.getAsJsonObject("names").get("related_name").getAsString());
            s.addProperty("venue", info.get("venue").getAsString());
            s.addProperty("startDate", info.get("start_date").getAsLong());
            s.addProperty("summaryAvailabel", "1".equals(str(m.getAsJsonObject("results"), "score_card_available")) ? 1 : 0);
            JsonObject winner = new JsonObject();
            winner.addProperty("name", "");
            for (String side : new String[]{"a", "b"}) {
                JsonObject t = m.getAsJsonObject("teams").getAsJsonObject(side);
                JsonObject team = new JsonObject();
                team.addProperty("name", t.get("name").getAsString());
                team.addProperty("short_name", t.get("key").getAsString().toUpperCase());
                team.addProperty("logo", t.get("logo").getAsString());
                s.add(side.equals("a") ? "teamA" : "teamB", team);
                if (side.equals(str(info, "winner_team"))) winner.addProperty("name", t.get("name").getAsString());
            }
            s.add("winnerTeam", winner);
            found.add(s);
        }
        found.sort((x, y) -> Long.compare(x.get("startDate").getAsLong(), y.get("startDate").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject s : found) list.add(s);
        JsonObject result = new JsonObject();
        result.add("matches", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", known ? 1 : 0);
        answer.add("result", result);
        return answer;
    }

    // ---------------------------------------------------------------- realtime tree and images

    private void realtime(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/rtdb".length());
        if (ex.getRequestMethod().equals("PUT")) {
            String body = read(ex.getRequestBody()).trim();
            long version = tree.write(path, body.isEmpty() ? null : new JsonParser().parse(body));
            send(ex, 200, "application/json; charset=utf-8", ("{\"version\":" + version + "}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String after = form(ex.getRequestURI().getRawQuery()).get("after");
        try {
            String answer = tree.read(path, after == null ? -1 : Long.parseLong(after), POLL_WAIT_MS);
            send(ex, 200, "application/json; charset=utf-8", answer.replace("{base}", base(ex)).getBytes(StandardCharsets.UTF_8));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ex.close();
        }
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        if (!name.endsWith(".png")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] png;
        synchronized (images) {
            png = images.get(name);
            if (png == null) images.put(name, png = solidPng(name.hashCode()));
        }
        send(ex, 200, "image/png", png);
    }

    /** A 48x48 PNG in one colour picked from the name. */
    private static byte[] solidPng(int seed) throws IOException {
        int size = 48;
        byte[] rgb = {(byte) (60 + (seed & 0x7f)), (byte) (60 + ((seed >> 7) & 0x7f)), (byte) (60 + ((seed >> 14) & 0x7f))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---------------------------------------------------------------- helpers

    private interface Handler {
        void handle(HttpExchange ex) throws IOException;
    }

    private static HttpHandler handler(Handler h) {
        return ex -> {
            try {
                h.handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    private JsonElement load(File dir, String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        Matcher m = TIME.matcher(text);
        StringBuffer out = new StringBuffer();
        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        while (m.find()) {
            int g = m.group(1) != null ? 1 : 3;
            long at = startMs / 1000 + (m.group(g + 1) == null ? 0 : Long.parseLong(m.group(g + 1).replace("+", "")));
            String v = m.group(g).equals("now") ? String.valueOf(at)
                    : m.group(g).equals("nowms") ? String.valueOf(at * 1000) : date.format(new Date(at * 1000));
            m.appendReplacement(out, v);
        }
        m.appendTail(out);
        return new JsonParser().parse(out.toString());
    }

    private byte[] json(HttpExchange ex, JsonElement e) {
        return gson.toJson(e).replace("{base}", base(ex)).getBytes(StandardCharsets.UTF_8);
    }

    /** The server's URL as this client reached it. */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? baseUrl() : "http://" + host + "/";
    }

    private static JsonObject ok(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add(name, value);
        return o;
    }

    private static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private static long num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.trim().startsWith("{")) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
