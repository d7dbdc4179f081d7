// Stand-in for the app's server: the tests' one copy of its start, of a call as the app sends it, and of a login.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

/** A started stand-in server and the app's side of it: calls with the app's headers, and accounts made as the app makes them. */
final class Client {

    final StubServer server;
    /** http://127.0.0.1:{port}/ */
    final String root;
    private final HttpClient http = HttpClient.newHttpClient();

    /** Starts a server on a free port, with Prosody from xmpp when that is not null. */
    Client(Path xmpp) throws Exception {
        server = xmpp == null ? StubServer.start(0, null) : StubServer.start(0, null, xmpp);
        root = "http://127.0.0.1:" + server.port() + "/";
    }

    void stop() {
        server.stop();
    }

    /**
     * Sends a call to url (or to root + url) with the body's content type and the headers given as name, value
     * pairs (a null value sends none), and answers the response.
     */
    HttpResponse<String> exchange(String method, String url, String body, String type, String... headers) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url.startsWith("http") ? url : root + url))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", type);
        for (int i = 0; i < headers.length; i += 2) {
            if (headers[i + 1] != null) {
                b.header(headers[i], headers[i + 1]);
            }
        }
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** As exchange, that the call answers status; answers the body. */
    String send(String method, String url, String body, String type, int status, String... headers) throws Exception {
        HttpResponse<String> r = exchange(method, url, body, type, headers);
        assertEquals(r.body(), status, r.statusCode());
        return r.body();
    }

    /** A JSON call that answers status; answers the JSON, or null for an empty body. */
    JsonNode json(String method, String url, String body, int status, String... headers) throws Exception {
        String answer = send(method, url, body, "application/json; charset=utf-8", status, headers);
        return answer.isEmpty() ? null : StubServer.JSON.readTree(answer);
    }

    /** Sign-up, verification and profile of an active account as the app sends them, then its login; answers the login answer. */
    JsonNode login(String email, String nickname) throws Exception {
        String acc = "bdddweb/api/dweb/BDD771M/";
        json("POST", acc + "emailSignUp2", "{\"email\":\"" + email + "\",\"password\":\"pw\"}", 200);
        json("PUT", acc + "emailVerify2", "{\"email\":\"" + email + "\",\"verifyCode\":\"" + server.verificationCode(email) + "\"}", 200);
        send("POST", acc + "setupProfile", "--b\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                + "{\"email\":\"" + email + "\",\"password\":\"pw\",\"nickname\":\"" + nickname + "\"}\r\n--b--\r\n",
                "multipart/form-data; boundary=b", 200);
        return json("POST", acc + "memberLogin", "{\"loginId\":\"" + email + "\",\"password\":\"pw\"}", 200);
    }
}
