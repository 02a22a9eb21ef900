/*
 * Stand-in for the game's server: server info, settings, accounts, wallet and store payments,
 * event log and install-referrer decoding, served over plain HTTP on this machine from in-memory
 * state. Runs by itself with the JDK:
 *   java stubs/com/ralletix/backend/GameBackend.java [port] [walletBalance]
 */
package com.ralletix.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Holds accounts, wallets, used receipts and received log events in memory and answers the SDK's
 * requests from them. API answers are HTTP 200 with the outcome in the body's code; paths are
 * /<game_id>/6/<endpoint>, /log, /decode_referrer, /pages/<name> and /images/ad.png.
 */
public class GameBackend {
    /** Wallet price of each item the game sells; its store product id is the id without "00". */
    private static final Map<String, Long> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("gem001", 100L);
        PRICES.put("gem005", 500L);
    }

    /** The ReferrerDetail text fields, read from the referrer's utm_content JSON as they come. */
    private static final List<String> REFERRER_FIELDS = Arrays.asList("ad_id", "ad_objective_name",
            "adgroup_id", "adgroup_name", "campaign_id", "campaign_name", "campaign_group_id",
            "campaign_group_name", "account_id", "publisher_platform", "platform_position");

    private final int port;
    private final long walletBalance;
    private final List<Account> accounts = new ArrayList<>();
    private final Set<String> usedReceipts = new HashSet<>();
    private final List<String> logEvents = new ArrayList<>();
    private long nextId = 1;
    private byte[] adImage;
    private HttpServer server;

    public GameBackend(int port, long walletBalance) {
        this.port = port;
        this.walletBalance = walletBalance;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        long walletBalance = args.length > 1 ? Long.parseLong(args[1]) : 0;
        new GameBackend(port, walletBalance).start();
        System.out.println("Game backend on http://localhost:" + port + "/ (wallet balance " + walletBalance + ")");
    }

    public synchronized void start() throws IOException {
        adImage = solidPng(320, 180, 0x2E7D32);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The JSON bodies received on /log, in arrival order. */
    public synchronized List<String> logEvents() {
        return new ArrayList<>(logEvents);
    }

    public synchronized void setIdentityFlags(String username, boolean requireIdentifyInfo, boolean underAge) {
        Account account = find(username, null, null, null);
        if (account == null) {
            throw new IllegalArgumentException("No account named " + username);
        }
        account.requireIdentifyInfo = requireIdentifyInfo;
        account.underAge = underAge;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = readBody(exchange.getRequestBody());
            String[] parts = path.substring(1).split("/");
            if (path.equals("/log")) {
                synchronized (this) {
                    logEvents.add(body);
                }
                System.out.println("log event: " + body);
                send(exchange, 200, "application/json", toJson(result(200, "OK")));
            } else if (path.equals("/decode_referrer")) {
                Map<String, Object> detail = decodeReferrer(parseForm(body));
                // ReferrerDetail carries no code, so a referrer that can't be read is an HTTP error.
                send(exchange, detail != null ? 200 : 400, "application/json",
                        toJson(detail != null ? detail : result(400, "Invalid install referrer")));
            } else if (parts.length == 2 && parts[0].equals("pages")) {
                send(exchange, 200, "text/html", "<html><body><h1>" + parts[1] + "</h1></body></html>");
            } else if (path.equals("/images/ad.png")) {
                send(exchange, 200, "image/png", adImage);
            } else {
                Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
                params.putAll(parseForm(body));
                Map<String, Object> answer = parts.length == 3 && parts[1].equals("6") ? answer(parts[2], params) : null;
                System.out.println(exchange.getRequestMethod() + " " + path + " -> "
                        + (answer != null ? answer.get("code") : "not found"));
                send(exchange, answer != null ? 200 : 404, "application/json",
                        toJson(answer != null ? answer : result(404, "Not found")));
            }
        } finally {
            exchange.close();
        }
    }

    /** Answers one game endpoint, or null for an endpoint this server does not have. */
    private synchronized Map<String, Object> answer(String endpoint, Map<String, String> p) {
        String base = "http://localhost:" + server.getAddress().getPort();
        Account account;
        switch (endpoint) {
            case "config":
                return result(200, "OK", "data", map("protocol", "http", "domain", "localhost",
                        "port", server.getAddress().getPort()));
            case "server_setting":
                return result(200, "OK", "config", map("show_log", true,
                        "url_forgot", base + "/pages/forgot",
                        "terms_of_use", base + "/pages/terms",
                        "help", base + "/pages/help",
                        "ads", Arrays.asList(map("image_url", base + "/images/ad.png", "url", base + "/pages/ad"))));
            case "payment_setting":
                if (missing(p, "package_name")) return missingFields();
                List<Object> items = new ArrayList<>();
                for (String itemId : PRICES.keySet()) {
                    items.add(map("id", storeProductId(itemId)));
                }
                return result(200, "OK", "config", map("iap_items", items));
            case "register":
                if (missing(p, "username", "password")) return missingFields();
                if (find(p.get("username"), null, null, null) != null) return result(409, "Username already exists");
                account = create(p.get("username"), p.get("password"));
                return signedIn(account, true);
            case "login":
                if (missing(p, "username", "password")) return missingFields();
                account = find(p.get("username"), null, null, null);
                if (account == null || account.password == null || !account.password.equals(p.get("password"))) {
                    return result(401, "Wrong username or password");
                }
                return signedIn(account, false);
            case "token_login":
                if (missing(p, "token")) return missingFields();
                account = find(null, p.get("token"), null, null);
                return account == null ? unknownToken() : signedIn(account, false);
            case "quick_play":
                if (missing(p, "username")) return missingFields();
                account = find(null, null, p.get("username"), null);
                if (account != null) return signedIn(account, false);
                account = create(p.get("username"), null);
                account.device = p.get("username");
                return signedIn(account, true);
            case "login_facebook":
                if (missing(p, "username", "password")) return missingFields();
                account = find(null, null, null, p.get("username"));
                if (account != null) return signedIn(account, false);
                account = create(p.get("username"), null);
                account.facebookId = p.get("username");
                return signedIn(account, true);
            case "link_quick_play":
                if (missing(p, "user_token", "username")) return missingFields();
                account = find(null, p.get("user_token"), null, null);
                if (account == null) return unknownToken();
                Account deviceOwner = find(null, null, p.get("username"), null);
                if (deviceOwner != null && deviceOwner != account) return result(409, "This device is linked to another account");
                account.device = p.get("username");
                return result(200, "Quick play linked");
            case "unlink_quick_play":
                if (missing(p, "user_token", "username")) return missingFields();
                account = find(null, p.get("user_token"), null, null);
                if (account == null) return unknownToken();
                account.device = null;
                return result(200, "Quick play unlinked");
            case "link_facebook":
                if (missing(p, "user_token", "username", "facebook_token")) return missingFields();
                account = find(null, p.get("user_token"), null, null);
                if (account == null) return unknownToken();
                Account facebookOwner = find(null, null, null, p.get("username"));
                if (facebookOwner != null && facebookOwner != account) return result(409, "This Facebook account is linked to another account");
                account.facebookId = p.get("username");
                return result(200, "Facebook linked");
            case "unlink_facebook":
                if (missing(p, "user_token", "facebook_user_id")) return missingFields();
                account = find(null, p.get("user_token"), null, null);
                if (account == null) return unknownToken();
                account.facebookId = null;
                return result(200, "Facebook unlinked");
            case "delete_account":
                if (missing(p, "token")) return missingFields();
                account = find(null, p.get("token"), null, null);
                if (account == null) return unknownToken();
                accounts.remove(account);
                return result(200, "Account deleted");
            case "pay_wallet":
                if (missing(p, "user_token", "item_id")) return missingFields();
                account = find(null, p.get("user_token"), null, null);
                if (account == null) return unknownToken();
                Long price = PRICES.get(p.get("item_id"));
                if (price == null) return result(404, "Unknown item " + p.get("item_id"));
                if (account.wallet < price) {
                    return result(402, "Not enough balance in the wallet", "iap", storeProductId(p.get("item_id")));
                }
                account.wallet -= price;
                return result(200, "Payment successful");
            case "pay_iap":
                if (missing(p, "user_token", "item_id", "receipt_data")) return missingFields();
                account = find(null, p.get("user_token"), null, null);
                if (account == null) return unknownToken();
                if (!PRICES.containsKey(p.get("item_id"))) return result(404, "Unknown item " + p.get("item_id"));
                if (!usedReceipts.add(p.get("receipt_data"))) return result(409, "Receipt already used");
                return result(200, "Payment successful");
            default:
                return null;
        }
    }

    /**
     * Reads the referrer as a URL query string: is_instagram comes from utm_source, the other
     * fields from the JSON object in utm_content. Null when the referrer can't be read.
     */
    private Map<String, Object> decodeReferrer(Map<String, String> p) {
        if (missing(p, "game_id", "install_referrer")) return null;
        Map<String, String> referrer = parseForm(p.get("install_referrer"));
        Object content;
        try {
            content = new JsonReader(referrer.get("utm_content")).read();
        } catch (RuntimeException e) {
            return null;
        }
        if (!(content instanceof Map)) return null;
        Map<?, ?> fields = (Map<?, ?>) content;
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String field : REFERRER_FIELDS) {
            detail.put(field, fields.get(field) != null ? String.valueOf(fields.get(field)) : null);
        }
        detail.put("is_instagram", "apps.instagram.com".equals(referrer.get("utm_source")));
        detail.put("is_an", "true".equals(String.valueOf(fields.get("is_an"))));
        return detail;
    }

    private Account create(String username, String password) {
        Account account = new Account();
        account.id = nextId++;
        account.username = username;
        account.password = password;
        account.token = UUID.randomUUID().toString();
        account.wallet = walletBalance;
        accounts.add(account);
        return account;
    }

    /** The first account matching every given (non-null) name, token, device or Facebook id. */
    private Account find(String username, String token, String device, String facebookId) {
        for (Account account : accounts) {
            if ((username == null || username.equals(account.username))
                    && (token == null || token.equals(account.token))
                    && (device == null || device.equals(account.device))
                    && (facebookId == null || facebookId.equals(account.facebookId))) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, Object> signedIn(Account account, boolean isNew) {
        List<Integer> connect = new ArrayList<>();
        if (account.device != null) connect.add(1);
        if (account.facebookId != null) connect.add(3);
        return result(200, "OK", "user", map("id", account.id, "username", account.username,
                "user_token", account.token, "connect", connect, "is_new", isNew,
                "require_identify_info", account.requireIdentifyInfo,
                "skip_require_identify_info", false, "is_under_age", account.underAge));
    }

    private static String storeProductId(String itemId) {
        return itemId.replace("00", "");
    }

    private static boolean missing(Map<String, String> p, String... names) {
        for (String name : names) {
            if (p.get(name) == null || p.get(name).isEmpty()) return true;
        }
        return false;
    }

    private static Map<String, Object> missingFields() {
        return result(400, "Missing fields");
    }

    private static Map<String, Object> unknownToken() {
        return result(401, "Invalid token");
    }

    private static Map<String, Object> result(int code, String message, Object... more) {
        Map<String, Object> result = map("code", code, "message", message);
        result.putAll(map(more));
        return result;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Form fields (or a query string) by name; a repeated name keeps its last value. */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return fields;
        try {
            for (String pair : text.split("&")) {
                String[] nameValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] solidPng(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Writes maps, collections, strings, numbers, booleans and null as JSON. */
    private static String toJson(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (out.length() > 1) out.append(',');
                out.append(quote(String.valueOf(entry.getKey()))).append(':').append(toJson(entry.getValue()));
            }
            out.append('}');
        } else if (value instanceof Collection) {
            out.append('[');
            for (Object item : (Collection<?>) value) {
                if (out.length() > 1) out.append(',');
                out.append(toJson(item));
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append(quote((String) value));
        } else {
            out.append(value);
        }
        return out.toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    /** One account: name, password (if any), token, linked device and Facebook id, flags, wallet. */
    private static class Account {
        long id;
        String username;
        String password;
        String token;
        String device;
        String facebookId;
        boolean requireIdentifyInfo;
        boolean underAge;
        long wallet;
    }

    /**
     * Reads JSON into maps, lists, strings, booleans and null; numbers are kept as their text.
     * Throws a RuntimeException on text that is not JSON.
     */
    private static class JsonReader {
        private final String text;
        private int at;

        JsonReader(String text) {
            this.text = text;
        }

        Object read() {
            Object value = value();
            skipSpace();
            if (at != text.length()) throw new IllegalArgumentException("Text after JSON at " + at);
            return value;
        }

        private Object value() {
            skipSpace();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                skipSpace();
                if (text.charAt(at) == '}') {
                    at++;
                    return map;
                }
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    map.put(key, value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != '}') throw new IllegalArgumentException("Expected } at " + (at - 1));
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skipSpace();
                if (text.charAt(at) == ']') {
                    at++;
                    return list;
                }
                do {
                    list.add(value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']') throw new IllegalArgumentException("Expected ] at " + (at - 1));
                return list;
            }
            if (c == '"') return string();
            int start = at;
            while (at < text.length() && ",}] \t\r\n".indexOf(text.charAt(at)) < 0) at++;
            String word = text.substring(start, at);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            Double.parseDouble(word);
            return word;
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c; (c = text.charAt(at++)) != '"'; ) {
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = text.charAt(at++);
                switch (e) {
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    default: out.append(e);
                }
            }
            return out.toString();
        }

        private void expect(char c) {
            if (text.charAt(at++) != c) throw new IllegalArgumentException("Expected " + c + " at " + (at - 1));
        }

        private void skipSpace() {
            while (at < text.length() && " \t\r\n".indexOf(text.charAt(at)) >= 0) at++;
        }
    }
}
