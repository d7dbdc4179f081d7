package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The stand-in server (stubs/server, built into its jar first) in a process of its own, for one test class,
 * with the XMPP server (Prosody with stubs/xmpp) that it starts beside it: it is started once, and accounts
 * are made on it as a user's sign-up would make them.
 */
public final class StandIn {

    private final Process process;
    private final BlockingQueue<String> output = new LinkedBlockingQueue<>();
    /** http://127.0.0.1:port, the address the app is pointed at. */
    public final String root;

    private StandIn(String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of("java", "-jar", "stubs/server/target/bdd-stub-server.jar", "0", "--xmpp", "stubs/xmpp"));
        command.addAll(Arrays.asList(options));
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    output.add(line);
                }
            } catch (Exception ignored) {
                // the server stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
        String first = output.poll(30, TimeUnit.SECONDS);
        root = first.substring(first.indexOf("http://"));
    }

    /** Started with the server's start options, such as "--test-accounts", "ann@example.com". */
    public static StandIn start(String... options) throws Exception {
        return new StandIn(options);
    }

    /** A started stand-in where Ann (ann@example.com, password s3cret) has an account. */
    public static StandIn withAnn() throws Exception {
        StandIn server = start();
        server.account("ann@example.com", "s3cret", "Ann");
        return server;
    }

    /**
     * A started stand-in where Ann has an account and made the group Cyclists in the official domain on her other device,
     * where she also switched on the group tools named (app codes: "nts", "bdt" ...), if any.
     */
    public static StandIn withAnnsGroup(String... tools) throws Exception {
        StandIn server = withAnn();
        String session = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        String tid = JsonParser.parseString(server.call(session, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        if (tools.length > 0) {
            server.call(session, "PUT", "/bdddweb/api/dweb/BDD725M/me/group/enableApps", "{\"tid\":\"" + tid
                    + "\",\"appCodeList\":[\"" + String.join("\",\"", tools) + "\"],\"enableApp\":true}");
        }
        return server;
    }

    public void stop() {
        process.destroy();
    }

    /** The next verification code that the server prints for this login id (it sends no mail or SMS). */
    public String code(String loginId) throws Exception {
        for (String line; (line = output.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (line.startsWith("Verification code for " + loginId + ": ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no verification code for " + loginId);
    }

    /** An active account: email sign-up, verification and profile set-up, as the app's sign-up sends them. */
    public void account(String email, String password, String nickname) throws Exception {
        account(email, password, nickname, null);
    }

    /** As above, and the profile set-up sends a photo (uploadFile): a PNG of one solid colour (rgb), or none when null. */
    public void account(String email, String password, String nickname, Integer rgb) throws Exception {
        String acc = root + "/bdddweb/api/dweb/BDD771M/";
        send("POST", acc + "emailSignUp2", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"clientType\":\"Android\"}", "application/json");
        send("PUT", acc + "emailVerify2", "{\"email\":\"" + email + "\",\"verifyCode\":\"" + code(email) + "\"}", "application/json");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(("--xyz\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                + "{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"nickname\":\"" + nickname + "\"}\r\n").getBytes(StandardCharsets.UTF_8));
        if (rgb != null) {
            BufferedImage photo = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = photo.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 64, 64);
            body.writeBytes(("--xyz\r\nContent-Disposition: form-data; name=\"uploadFile\"; filename=\"photo.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            ImageIO.write(photo, "png", body);
            body.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.writeBytes("--xyz--\r\n".getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(acc + "setupProfile"))
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).header("Content-Type", "multipart/form-data; boundary=xyz").build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(response.body(), 200, response.statusCode());
    }

    /** An active account of a mobile number, as the app's mobile sign-up makes it: no password. */
    public void phoneAccount(String countryCode, String number, String nickname) throws Exception {
        String acc = root + "/bdddweb/api/dweb/BDD771M/";
        String phone = "{\"countryCode\":" + countryCode + ",\"number\":\"" + number + "\",\"value\":\"+" + countryCode + number + "\"}";
        send("POST", acc + "phoneSignUp2", "{\"phoneNumber\":" + phone + "}", "application/json");
        send("PUT", acc + "phoneVerify2", "{\"phoneNumber\":" + phone + ",\"verifyCode\":\"" + code("+" + countryCode + number) + "\"}", "application/json");
        send("POST", acc + "setupProfile", "--xyz\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                + "{\"phoneNumber\":" + phone + ",\"nickname\":\"" + nickname + "\"}\r\n--xyz--\r\n", "multipart/form-data; boundary=xyz");
    }

    /** A login as the app sends it; returns the answer (BddUserData: sessionId, uid, imSystemData ...). */
    public JsonObject login(String email, String password) throws Exception {
        return JsonParser.parseString(send("POST", root + "/bdddweb/api/dweb/BDD771M/memberLogin",
                "{\"loginId\":\"" + email + "\",\"password\":\"" + password + "\"}", "application/json")).getAsJsonObject();
    }

    /**
     * A call of the app's server in a user's session, as another device of that user would send it, with these further
     * headers (name, value, name, value ...), such as the did of the community it is made in.
     */
    public String call(String sessionId, String method, String path, String json, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(root + path))
                .method(method, HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json")
                .header("session_id", sessionId);
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(response.body(), 2, response.statusCode() / 100);
        return response.body();
    }

    /** As above, for one of the user's groups (its tid as the tenant_id header), as his other device posts into it. */
    public String call(String sessionId, String tid, String method, String path, String json) throws Exception {
        return call(sessionId, method, path, json, "tenant_id", tid);
    }

    /** The tid of a user's moments in a domain (the accountTid of his domains' list), where his other device posts a moment. */
    public String moments(String sessionId, String did) throws Exception {
        String tid = null;
        for (JsonElement domain : JsonParser.parseString(call(sessionId, "PUT", "/bdddweb/api/dweb/BDD800M/myDomains", "")).getAsJsonObject().getAsJsonArray("list")) {
            tid = did.equals(domain.getAsJsonObject().get("did").getAsString()) ? domain.getAsJsonObject().get("accountTid").getAsString() : tid;
        }
        return tid;
    }

    /** The asker's device asks the other (logins) to be buddies and the other's accepts, as their apps do; answers their room's tid. */
    public String buddies(JsonObject asker, JsonObject asked) throws Exception {
        String req = call(asker.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD750M/addBuddyReq",
                "{\"buddyUid\":\"" + asked.get("uid").getAsString() + "\"}");
        String accepted = call(asked.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD750M/acceptBuddyReq",
                "{\"reqCode\":\"" + JsonParser.parseString(req).getAsJsonObject().get("reqCode").getAsString() + "\"}");
        return JsonParser.parseString(accepted).getAsJsonObject().get("tid").getAsString();
    }

    /** The plan a community's owner bought (Basic, Premium), as the billing would set it; it starts Free. */
    public void plan(String did, String planType) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(root + "/bdddweb/api/stub/domainPlan"))
                .PUT(HttpRequest.BodyPublishers.ofString("{\"did\":\"" + did + "\",\"planType\":\"" + planType + "\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(response.body(), 204, response.statusCode());
    }

    /** Sends one request and expects 200; returns the answer's body. */
    public static String send(String method, String url, String body, String type) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .method(method, HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", type).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(response.body(), 200, response.statusCode());
        return response.body();
    }
}
