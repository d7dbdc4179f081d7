// Stand-in for the app's server: the JDK HTTP server on 127.0.0.1, routing the app's REST paths.
package com.belvalia.bdd.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths are the ones the app's CoreRsc builds: {root}/{ctx}dweb/api/dweb/{FUNC}/..., {root}/{ctx}dweb/api/
 * {svc}utils/..., {root}/{ctx}dweb/api/skyutils/... and {root}/accdweb/api/mobilelogin/logout.
 * Every request is served under one lock, so the stores need no locking of their own.
 */
public final class StubServer {

    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    /** State that the parts share (domains, groups, buddies, chat rooms ...); each part adds its fields there. */
    final Model model = new Model();
    final Accounts accounts;
    final Records records = new Records();
    final FileStore files = new FileStore();
    /** Domains and groups as each user sees them; the sync of Accounts renders them through it. */
    final DomainCalls domainCalls;
    final ChatCalls chatCalls;
    /** Buddies; the social sync lists them through it. */
    final BuddyCalls buddyCalls;
    final SocialCalls socialCalls;
    /** Albums; the walls answer an album through it. */
    final AlbumCalls albumCalls;
    /** The help pages (Info/...), served without a session as a web site's pages are. */
    private final InfoPages infoPages;
    private final MyInfoCalls myInfoCalls;
    /** Each part's calls, asked in turn before the account and codegen calls. */
    private final List<Calls> calls = new ArrayList<>();
    /** The XMPP server beside this one (--xmpp), or null: then the app's IM stays off. */
    Xmpp xmpp;
    /** The TURN server beside it (--turn), or null: the login answer then names no ICE server for calls. */
    Turn turn;
    /** The login ids of test accounts (--test-accounts), whose login answer says testUser: the More tab shows them its developer menu. */
    final Set<String> testAccounts = new HashSet<>();

    /**
     * A part's calls (e.g. SocialCalls, ChatCalls): answers the path after "{ctx}/api/", such as
     * "dweb/BDD705M/forgotPwd", or returns null when the call is not its own. Calls that need a session
     * ask server.accounts.requireUser(r) for it.
     */
    interface Calls {
        Reply call(Req r, String path);
    }

    private StubServer(int port, JsonNode menus) throws IOException {
        // Without a --menus file, each app's menu from menus.json: an entry per function of the app's
        // metadata (CgApp), opening the function's list page (or its first page of another type).
        this.accounts = new Accounts(this, menus != null ? menus : JSON.readTree(StubServer.class.getResourceAsStream("/menus.json")));
        model.menus = accounts.menus;
        // the parts' calls, one line each
        calls.add(this.buddyCalls = new BuddyCalls(this));
        calls.add(this.domainCalls = new DomainCalls(this));
        calls.add(new ClockCalls(this));
        calls.add(new BdbCalls(this));
        calls.add(new RmsCalls(this));
        calls.add(new EformCalls(this));
        calls.add(new CommentCalls(this));
        calls.add(this.chatCalls = new ChatCalls(this));
        calls.add(this.socialCalls = new SocialCalls(this));
        calls.add(new ToolCalls(this));
        calls.add(new ToolStoreCalls(this));
        calls.add(new AccountCalls(this));
        calls.add(new SystemCalls(this));
        calls.add(new CallCalls(this));
        calls.add(new InviteCalls(this));
        calls.add(this.albumCalls = new AlbumCalls(this));
        calls.add(new OfficeCalls(this));
        calls.add(new SftCalls(this));
        calls.add(new FpkCalls(this));
        calls.add(new AddressCalls(this));
        calls.add(new CrmCalls(this));
        calls.add(new GbsCalls(this));
        calls.add(new GroupCalls(this));
        calls.add(new CommunityCalls(this));
        calls.add(this.myInfoCalls = new MyInfoCalls(this));
        calls.add(new DeveloperCalls(this));
        new OfficeApps(this);
        this.infoPages = new InfoPages(this);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::handle);
        this.http.setExecutor(executor);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. menus may be null (the apps' menus of menus.json). */
    public static StubServer start(int port, JsonNode menus) throws IOException {
        return start(port, menus, null);
    }

    /** As above, with the XMPP server of xmppDir (stubs/xmpp) beside it when that is not null. */
    public static StubServer start(int port, JsonNode menus, Path xmppDir) throws IOException {
        return start(port, menus, xmppDir, false);
    }

    /** As above, and with turn a TURN server (coturn) for calls' media, which signalling does not need. */
    public static StubServer start(int port, JsonNode menus, Path xmppDir, boolean turn) throws IOException {
        StubServer server = new StubServer(port, menus);
        server.http.start();
        if (xmppDir != null) {
            server.xmpp = new Xmpp(xmppDir, "http://127.0.0.1:" + server.port());
        }
        if (turn) {
            server.turn = new Turn();
        }
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (xmpp != null) {
            xmpp.stop();
        }
        if (turn != null) {
            turn.stop();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** The code a sign-up sent for this email or phone number, or null; the server also prints it. */
    public String verificationCode(String loginId) {
        synchronized (this) {
            return accounts.pendingCode(loginId);
        }
    }

    public static void main(String[] args) throws IOException {
        // The app's OkHttp keeps idle connections for five minutes and does not retry a closed one,
        // so the server keeps them longer than that (the JDK's default is 30 s).
        System.setProperty("sun.net.httpserver.idleInterval", "600");
        JsonNode menus = null;
        Path xmppDir = null;
        List<String> testAccounts = new ArrayList<>();
        List<String> options = new ArrayList<>(Arrays.asList(args));
        boolean turn = options.remove("--turn");
        args = options.toArray(new String[0]);
        boolean ok = args.length % 2 == 1;
        for (int i = 1; ok && i < args.length; i += 2) {
            switch (args[i]) {
                case "--menus":
                    menus = JSON.readTree(Files.readAllBytes(Path.of(args[i + 1])));
                    break;
                case "--xmpp":
                    xmppDir = Path.of(args[i + 1]);
                    break;
                case "--test-accounts":
                    testAccounts = Arrays.asList(args[i + 1].split(","));
                    break;
                default:
                    ok = false;
            }
        }
        if (!ok) {
            System.err.println("usage: java -jar bdd-stub-server.jar <port> [--menus <menus.json>] [--xmpp <stubs/xmpp>] [--turn] [--test-accounts <login id>,...]");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), menus, xmppDir, turn);
        testAccounts.forEach(id -> server.testAccounts.add(Accounts.normalize(id)));
        System.out.println("Stand-in server listening on http://127.0.0.1:" + server.port());
    }

    /** One request: method, decoded path segments, query, headers and body. */
    static final class Req {
        final String method;
        final List<String> seg;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;

        Req(String method, List<String> seg, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.seg = seg;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as JSON; an empty body reads as null. */
        JsonNode json() {
            if (body.length == 0) {
                return null;
            }
            try {
                return JSON.readTree(body);
            } catch (IOException e) {
                throw ApiError.badRequest("Body is not JSON: " + e.getMessage());
            }
        }

        ObjectNode jsonObject() {
            JsonNode node = json();
            if (node == null || node.isNull()) {
                return JSON.createObjectNode();
            }
            if (!node.isObject()) {
                throw ApiError.badRequest("Body must be a JSON object");
            }
            return (ObjectNode) node;
        }

        void requireMethod(String... allowed) {
            if (!Arrays.asList(allowed).contains(method)) {
                throw new ApiError(405, 405, "Method " + method + " not allowed here", method);
            }
        }
    }

    /** What goes back: a status, a body (maybe empty) and its content type. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(JsonNode node) {
            try {
                return new Reply(200, JSON.writeValueAsBytes(node), "application/json; charset=utf-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Reply noContent() {
            return new Reply(204, new byte[0], null);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Req req = new Req(exchange.getRequestMethod(), segments(exchange.getRequestURI().getRawPath()),
                    query(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body);
            synchronized (this) {
                reply = route(req);
            }
        } catch (ApiError e) {
            reply = error(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(new ApiError(500, 1000, "Stand-in server failed: " + e));
        }
        Headers out = exchange.getResponseHeaders();
        if (reply.contentType != null) {
            out.set("Content-Type", reply.contentType);
        }
        reply.headers.forEach(out::set);
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Reply error(ApiError e) {
        ObjectNode node = JSON.createObjectNode();
        node.put("errorCode", e.errorCode);
        node.put("localizedMessage", e.getMessage());
        ArrayNode params = node.putArray("params");
        for (String p : e.params) {
            params.add(p);
        }
        Reply r = Reply.json(node);
        return new Reply(e.status, r.body, r.contentType);
    }

    private Reply route(Req r) {
        // The path starts after the server address: find "<ctx>/api", whatever comes before it.
        int api = -1;
        for (int i = 0; i + 1 < r.seg.size(); i++) {
            if (r.seg.get(i).endsWith("dweb") && r.seg.get(i + 1).equals("api")) {
                api = i + 1;
                break;
            }
        }
        if (r.seg.size() == 3 && r.seg.get(0).equals("Info")) {
            // a help page the app opens in its web view: {root}/Info/{type}/{locale}
            r.requireMethod("GET");
            return infoPages.page(r.seg.get(1));
        }
        if (r.seg.size() == 2 && r.seg.get(0).equals("ical")) {
            // a member's calendar subscription: {root}/ical/{token}.ics
            r.requireMethod("GET");
            return myInfoCalls.ical(r.seg.get(1));
        }
        if (api < 0 || api + 1 >= r.seg.size()) {
            throw ApiError.notFound("No such path on this server", "/" + String.join("/", r.seg));
        }
        List<String> rest = r.seg.subList(api + 1, r.seg.size());
        String head = rest.get(0);

        if (head.equals("mobilelogin") && rest.size() == 2 && rest.get(1).equals("logout")) {
            return accounts.logout(r);
        }
        String path = String.join("/", rest);
        for (Calls part : calls) {
            Reply reply = part.call(r, path);
            if (reply != null) {
                return reply;
            }
        }
        if (head.equals("dweb") && rest.size() >= 3) {
            return function(r, r.seg.get(api - 1), rest.subList(1, rest.size()));
        }
        if (head.equals("skyutils") && rest.size() == 2) {
            accounts.requireUser(r);
            switch (rest.get(1)) {
                case "upload":
                    return files.uploadOne(r);
                case "multiUpload":
                case "multiUploadLarge":
                    return files.uploadList(r);
                default:
                    break;
            }
        }
        if (head.endsWith("utils") && rest.size() >= 2) {
            String what = rest.get(1);
            if ((what.equals("webInfo") || what.equals("webInfoForMobile")) && rest.size() >= 3) {
                return accounts.webInfo(r, rest.get(2));
            }
            if (what.equals("uploadMedia") || what.equals("uploadMultiFiles")) {
                accounts.requireUser(r);
                return files.uploadMedia(r, what.equals("uploadMultiFiles"), baseUrl(r));
            }
            if (what.equals("media") && rest.size() == 4) {
                return files.media(rest.get(2), rest.get(3));
            }
        }
        throw ApiError.notFound("This stand-in does not serve " + r.method + " " + String.join("/", rest),
                String.join("/", rest));
    }

    /** {FUNC}/... or, for image paths built with an entity class, {Entity}/{FUNC}/files/... */
    private Reply function(Req r, String ctx, List<String> p) {
        String func = p.get(0);
        List<String> rest = p.subList(1, p.size());
        if (rest.size() >= 2 && rest.get(1).equals("files")) {
            func = rest.get(0);
            rest = rest.subList(1, rest.size());
        }
        Reply account = accounts.api(r, func, String.join("/", rest));
        if (account != null) {
            return account;
        }
        Accounts.Account user = accounts.requireUser(r);
        String first = rest.get(0);
        if (first.equals("files")) {
            r.requireMethod("GET");
            return files.download(records, records.bucket(ctx, func), rest.subList(1, rest.size()));
        }
        int from = first.indexOf("From");
        if (from > 0 && first.length() > from + 4 && Character.isUpperCase(first.charAt(from + 4))) {
            return records.action(r, user, ctx, func, first.substring(0, from), first.substring(from + 4),
                    rest.subList(1, rest.size()), files, baseUrl(r));
        }
        if (first.startsWith("batchUpdate") && first.length() > 11) {
            return records.batchUpdate(r, records.bucket(ctx, func), first);
        }
        // {pageId}/fk/{field}[/suggest]/{sort}, {pageId}/{field}/member|approver/[menu|suggest/]{sort}
        if (rest.size() >= 4 && rest.get(1).equals("fk")) {
            boolean suggest = rest.size() >= 5 && rest.get(3).equals("suggest");
            return records.fkList(ctx, r.header("tenant_id"), rest.get(2), rest.get(rest.size() - 1), suggest ? r.query.get("query") : null);
        }
        if (rest.size() >= 4 && (rest.get(2).equals("member") || rest.get(2).equals("approver"))) {
            boolean suggest = rest.contains("suggest");
            return accounts.memberList(rest.get(rest.size() - 1), suggest ? r.query.get("query") : null);
        }
        throw ApiError.notFound("This stand-in does not serve " + r.method + " " + func + "/" + String.join("/", rest),
                func + "/" + String.join("/", rest));
    }

    /** The address the client used to reach this server (from its Host header). */
    String baseUrl(Req r) {
        String host = r.header("Host");
        return "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port());
    }

    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Text of a value the app may send as a plain string or as an object holding "value" (Email, Phone). */
    static String text(JsonNode node) {
        if (node == null || node.isNull() || node.isMissingNode()) {
            return null;
        }
        if (node.isValueNode()) {
            return node.asText();
        }
        if (node.hasNonNull("value")) {
            return node.get("value").asText();
        }
        return null;
    }
}
