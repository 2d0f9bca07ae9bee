/*
 * Stand-in for the app's server (http://backend.example, which can't be had here): a small
 * com.sun.net.httpserver server that answers every path net/ApiClient calls, from the data file
 * server-data.json beside it, and serves the tools' download files from files/ (from a Range
 * offset when asked). Every answer is wrapped as {"message": ...} (RestJsonWrapper). Start it from Java with GameBoxServer.start()
 * (127.0.0.1, a free port; returns the base URL for the system property simplegamebox.server),
 * or from the command line with main [port].
 */
package com.zalrezo.simplegamebox.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameBoxServer implements HttpHandler {

    private static final ObjectMapper MAPPER = new ObjectMapper().configure(JsonParser.Feature.ALLOW_COMMENTS, true);

    private final String base;
    private final JsonNode data;
    /** tools and games by appID */
    private final Map<String, ObjectNode> apps = new HashMap<String, ObjectNode>();
    /** appraisals, newest first */
    private final List<ObjectNode> appraisals = new ArrayList<ObjectNode>();
    /** appID + "/" + user of each vote */
    private final List<String> votes = new ArrayList<String>();
    /** token of each logged-in user */
    private final Map<String, String> tokens = new HashMap<String, String>();

    private GameBoxServer(String base) throws IOException {
        this.base = base;
        this.data = MAPPER.readTree(GameBoxServer.class.getResourceAsStream("server-data.json"));
        for (String list : new String[] {"tools", "games"}) {
            for (JsonNode app : data.path(list)) {
                apps.put(app.path("appID").getTextValue(), (ObjectNode) app);
            }
        }
        for (JsonNode appraisal : data.path("appraisals")) {
            appraisals.add((ObjectNode) appraisal);
            votes.add(appraisal.path("appID").getTextValue() + "/"
                    + appraisal.path("appraisalUser").getTextValue());
        }
    }

    /** Starts a server on 127.0.0.1 at a free port and returns its base URL. */
    public static String start() throws IOException {
        return start(0);
    }

    private static String start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", new GameBoxServer(base));
        http.start();
        return base;
    }

    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dsimplegamebox.server=" + base);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path[0].equals("files") && path.length == 2) {
                InputStream in = GameBoxServer.class.getResourceAsStream("files/" + path[1]);
                if (in == null) {
                    send(exchange, 404, "application/octet-stream", new byte[0]);
                } else {
                    // A resumed download asks for "bytes=N-": the rest of the file from N.
                    byte[] file = read(in);
                    String range = exchange.getRequestHeaders().getFirst("Range");
                    int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
                    send(exchange, from == 0 ? 200 : 206, "application/vnd.android.package-archive",
                            Arrays.copyOfRange(file, Math.min(from, file.length), file.length));
                }
                return;
            }
            Object answer;
            synchronized (this) {
                answer = answer(exchange, path, query);
            }
            if (answer instanceof Integer) {
                send(exchange, (Integer) answer, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/json;charset=UTF-8", MAPPER.writeValueAsBytes(answer));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    /** The JSON answer for a request, or an HTTP status code when there is none. */
    private Object answer(HttpExchange exchange, String[] path, Map<String, String> query) throws Exception {
        String route = path[0] + (path.length > 1 ? "/" + path[1] : "");
        String arg = path.length > 2 ? path[2] : null;
        if (exchange.getRequestMethod().equals("POST")) {
            return route.equals("api/appraisal") && "tool".equals(arg) ? appraise(exchange) : 404;
        }
        if (route.equals("account/login") && query.get("username") != null) {
            String user = query.get("username");
            tokens.put(user, UUID.randomUUID().toString());
            ObjectNode credential = MAPPER.createObjectNode();
            credential.put("userName", user);
            credential.put("token", tokens.get(user));
            credential.put("timestamp", System.currentTimeMillis());
            return wrap(credential);
        }
        if (route.equals("api/channel") && arg == null && query.get("id") != null) {
            List<JsonNode> all = ids(data.path("channels").path(query.get("id")));
            ObjectNode result = page(all, "tools", query);
            result.put("banners", banners(query.get("id")));
            return wrap(result);
        }
        if (route.equals("api/channel") && "11401".equals(arg)) {
            ObjectNode result = MAPPER.createObjectNode();
            result.put("hots", list(ids(data.path("channels").path(arg))));
            return wrap(result);
        }
        if (route.equals("api/channel") && "10201".equals(arg)) {
            ObjectNode result = MAPPER.createObjectNode();
            result.put("banners", banners(arg));
            result.put("keywords", data.path("keywords"));
            return wrap(result);
        }
        if (route.equals("api/tool") && apps.containsKey(arg)) {
            ObjectNode result = MAPPER.createObjectNode();
            result.put("tool", app(apps.get(arg)));
            return wrap(result);
        }
        if (route.equals("api/game") && arg == null) {
            ObjectNode result = MAPPER.createObjectNode();
            List<JsonNode> games = new ArrayList<JsonNode>();
            for (JsonNode game : data.path("games")) {
                games.add(game);
            }
            result.put("games", list(games));
            return wrap(result);
        }
        if (route.equals("api/alldata") && arg == null) {
            return wrap(data.path("relations"));
        }
        if (route.equals("api/appraisal") && arg != null) {
            List<JsonNode> ofApp = new ArrayList<JsonNode>();
            for (ObjectNode appraisal : appraisals) {
                if (appraisal.path("appID").getTextValue().equals(arg)) {
                    ofApp.add(appraisal);
                }
            }
            ObjectNode result = page(ofApp, "appraisal", query);
            result.put("thispageCount", result.path("appraisal").size());
            return wrap(result);
        }
        if (route.equals("api/GameTech") && arg != null) {
            ArrayNode techlist = MAPPER.createArrayNode();
            for (JsonNode tech : data.path("techs")) {
                if (tech.path("gameID").getTextValue().equals(arg)) {
                    ObjectNode item = techlist.addObject();
                    item.put("TechId", tech.path("TechId"));
                    item.put("Title", tech.path("Title"));
                }
            }
            ObjectNode result = MAPPER.createObjectNode();
            result.put("techlist", techlist);
            return wrap(result);
        }
        if (route.equals("api/Tech") && arg != null) {
            for (JsonNode tech : data.path("techs")) {
                if (tech.path("TechId").getTextValue().equals(arg)) {
                    ObjectNode result = MAPPER.createObjectNode();
                    ObjectNode detail = result.putObject("tech");
                    detail.put("Title", tech.path("Title"));
                    detail.put("Ins", tech.path("Ins"));
                    return wrap(result);
                }
            }
            return 404;
        }
        if (route.equals("api/tooltype") && arg != null) {
            List<JsonNode> tools = ids(data.path("toolTypes").path(arg));
            int len = query.get("len") == null ? tools.size() : Integer.parseInt(query.get("len"));
            ObjectNode result = MAPPER.createObjectNode();
            result.put("tools", list(tools.subList(0, Math.min(len, tools.size()))));
            result.put("recordCount", tools.size());
            return wrap(result);
        }
        if (path[0].equals("search") && path.length == 2) {
            String key = path[1].toLowerCase();
            List<JsonNode> found = new ArrayList<JsonNode>();
            for (JsonNode tool : data.path("tools")) {
                if (tool.path("appName").getTextValue().toLowerCase().contains(key)) {
                    found.add(tool);
                }
            }
            ObjectNode result = MAPPER.createObjectNode();
            result.put("tools", list(found));
            result.put("recordCount", found.size());
            return wrap(result);
        }
        if (route.equals("statistics/DownLoadTool") && apps.containsKey(arg)) {
            ObjectNode app = apps.get(arg);
            app.put("totalDownloadCount", app.path("totalDownloadCount").getIntValue() + 1);
            return wrap(MAPPER.valueToTree(String.valueOf(app.path("totalDownloadCount").getIntValue())));
        }
        return 404;
    }

    /**
     * POST api/appraisal/tool/: the sender must have logged in and signed the request as
     * DownloadHelper.signRequest does (MD5 of method, URL, sign key, token and body). A user's
     * second vote on one app gets result 1002, a stored one result 0.
     */
    private Object appraise(HttpExchange exchange) throws Exception {
        String body = new String(read(exchange.getRequestBody()), "UTF-8");
        String user = exchange.getRequestHeaders().getFirst("Remote-Auth-User");
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI();
        if (user == null || tokens.get(user) == null || !md5("POST" + url + data.path("signKey").getTextValue()
                + tokens.get(user) + body).equals(exchange.getRequestHeaders().getFirst("Remote-Auth-Sign"))) {
            return 401;
        }
        ObjectNode appraisal = (ObjectNode) MAPPER.readTree(body);
        String appID = appraisal.path("appID").getTextValue();
        if (!apps.containsKey(appID)) {
            return 404;
        }
        ObjectNode result = MAPPER.createObjectNode();
        if (votes.contains(appID + "/" + user)) {
            result.put("result", 1002);
            return result;
        }
        votes.add(appID + "/" + user);
        appraisal.put("appraisalID", "a" + (appraisals.size() + 1));
        appraisal.put("date", (int) (System.currentTimeMillis() / 1000));
        if (appraisal.path("appraisalUser").isNull() || appraisal.path("appraisalUser").isMissingNode()) {
            appraisal.put("appraisalUser", user);
        }
        appraisals.add(0, appraisal);
        String count = appraisal.path("likeOrNot").getBooleanValue() ? "likeCount" : "dislikeCount";
        apps.get(appID).put(count, apps.get(appID).path(count).getIntValue() + 1);
        result.put("result", 0);
        return result;
    }

    private static ObjectNode wrap(JsonNode message) {
        ObjectNode wrapper = MAPPER.createObjectNode();
        wrapper.put("message", message);
        return wrapper;
    }

    /** Page pageindex (from 1) of pagesize items under key, with the recordCount of all. */
    private ObjectNode page(List<JsonNode> all, String key, Map<String, String> query) {
        int index = Math.max(1, Integer.parseInt(query.get("pageindex")));
        int size = Integer.parseInt(query.get("pagesize"));
        int from = (int) Math.min((long) (index - 1) * size, all.size());
        ObjectNode result = MAPPER.createObjectNode();
        result.put(key, list(all.subList(from, Math.min(from + size, all.size()))));
        result.put("recordCount", all.size());
        return result;
    }

    private List<JsonNode> ids(JsonNode ids) {
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode id : ids) {
            found.add(apps.get(id.getTextValue()));
        }
        return found;
    }

    private ArrayNode list(List<JsonNode> items) {
        ArrayNode array = MAPPER.createArrayNode();
        for (JsonNode item : items) {
            array.add(app(item));
        }
        return array;
    }

    /** An app as the API sends it: the relative download and screenshot URLs get the server's own address. */
    private JsonNode app(JsonNode app) {
        ObjectNode copy = MAPPER.createObjectNode();
        copy.putAll((ObjectNode) app);
        if (copy.path("apkUrl").isTextual() && copy.path("apkUrl").getTextValue().startsWith("/")) {
            copy.put("apkUrl", base + copy.path("apkUrl").getTextValue());
        }
        if (app.path("appScreenPics").isArray()) {
            ArrayNode pics = copy.putArray("appScreenPics");
            for (JsonNode pic : app.path("appScreenPics")) {
                pics.add(base + pic.getTextValue());
            }
        }
        return copy;
    }

    private JsonNode banners(String channel) {
        return data.path("banners").path(channel).isMissingNode() ? null : data.path("banners").path(channel);
    }

    private static Map<String, String> query(String rawQuery) throws Exception {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
