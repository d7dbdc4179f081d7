// Stand-in for the app's server: the test of its conference calls.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CallCallsTest {

    private Client stub;
    private StubServer server;

    @Before
    public void start() throws Exception {
        stub = new Client(Path.of("../xmpp"));
        server = stub.server;
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String path, String sessionId, String body, String type, int status) throws Exception {
        String answer = stub.send(method, "bdddweb/api/" + path, body, type, status, "did", "00000000", "session_id", sessionId);
        return answer.isEmpty() ? null : StubServer.JSON.readTree(answer);
    }

    private JsonNode call(String method, String path, String sessionId, String json, int status) throws Exception {
        return stub.json(method, "bdddweb/api/" + path, json, status, "did", "00000000", "session_id", sessionId);
    }

    /** Sign-up, verification and profile as the app sends them; returns the login answer. */
    private JsonNode account(String email, String nickname) throws Exception {
        return stub.login(email, nickname);
    }

    @Test
    public void aRoomsMemberStartsAConferenceOthersJoinUntilItEnds() throws Exception {
        String ann = account("ann@example.com", "Ann").get("sessionId").asText();
        String bob = account("bob@example.com", "Bob").get("sessionId").asText();
        String tid = call("POST", "dweb/BDD712M/createTenant", ann, "--b\r\nContent-Disposition: form-data; name=\"tenant\"\r\n\r\n"
                + "{\"tenantName\":\"Hikers\"}\r\n--b--\r\n", "multipart/form-data; boundary=b", 200).get("tid").asText();
        String body = "{\"tid\":\"" + tid + "\",\"userSize\":1}";
        // The members to call, as the app's member cache lists them.
        JsonNode list = call("PUT", "dweb/BDD899M/cache/MemberList", ann, "{\"tid\":\"" + tid + "\"}", 200).get("list");
        assertEquals(1, list.size());
        assertEquals("Ann", list.get(0).get("dispName").asText());
        assertEquals(list.get(0).get("userOid"), list.get(0).get("userInfo").get("userOid"));
        call("PUT", "dweb/BDD899M/cache/MemberList", bob, "{\"tid\":\"" + tid + "\"}", 404);

        // Only a member of the room, and with someone to call, starts one; nobody joins before it starts.
        call("POST", "dweb/BDD888M/createConferenceCall", bob, body, 404);
        call("POST", "dweb/BDD888M/createConferenceCall", ann, "{\"tid\":\"" + tid + "\",\"userSize\":0}", 400);
        call("PUT", "dweb/BDD888M/joinConferenceCall", ann, body, 404);
        call("GET", "xmpp/conferences/" + tid, null, "", 404);

        JsonNode created = call("POST", "dweb/BDD888M/createConferenceCall", ann, body, 200);
        assertTrue(created.get("conferenceServerDomain").asText().endsWith("/" + tid));
        String[] jwt = created.get("jwtToken").asText().split("\\.");
        assertEquals(3, jwt.length);
        JsonNode claims = StubServer.JSON.readTree(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8));
        assertEquals(tid, claims.get("room").asText());
        assertEquals("Ann", claims.get("context").get("user").get("name").asText());
        assertEquals("00000000", call("GET", "xmpp/conferences/" + tid, null, "", 200).get("did").asText());

        // Ann's other device joins it with a token of its own; the XMPP server ends it.
        JsonNode joined = call("PUT", "dweb/BDD888M/joinConferenceCall", ann, "{\"tid\":\"" + tid + "\"}", 200);
        assertEquals(created.get("conferenceServerDomain"), joined.get("conferenceServerDomain"));
        call("PUT", "dweb/BDD888M/joinConferenceCall", bob, "{\"tid\":\"" + tid + "\"}", 404);
        call("DELETE", "xmpp/conferences/" + tid, null, "", 204);
        call("PUT", "dweb/BDD888M/joinConferenceCall", ann, "{\"tid\":\"" + tid + "\"}", 404);
    }
}
