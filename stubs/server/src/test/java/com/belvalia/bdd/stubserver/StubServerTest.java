// Stand-in for the app's server: its test, sending the requests the app's Rsc classes send.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {

    private Client stub;
    private StubServer server;
    private String root;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
        server = stub.server;
        root = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stop() {
        stub.stop();
    }

    private HttpResponse<String> send(String method, String url, String sessionId, String body, String type) throws Exception {
        return stub.exchange(method, url, body, type, "DEVICE_OS", "Android", "tenant_id", "T1", "session_id", sessionId);
    }

    private JsonNode call(String method, String url, String sessionId, String json, int status) throws Exception {
        return stub.json(method, url, json, status, "DEVICE_OS", "Android", "tenant_id", "T1", "session_id", sessionId);
    }

    private static void assertError(JsonNode e, int code) {
        assertEquals(code, e.get("errorCode").asInt());
        assertTrue(e.get("localizedMessage").isTextual());
        assertTrue(e.get("params").isArray());
    }

    @Test
    public void signUpLoginAndCrudOfOneRecord() throws Exception {
        // BDD771MCoreRsc: root/bdddweb/api/dweb/BDD771M/{api}
        String acc = root + "/bdddweb/api/dweb/BDD771M/";
        JsonNode r = call("POST", acc + "emailSignUp2", null,
                "{\"email\":\"ann@example.com\",\"password\":\"s3cret\",\"clientType\":\"Android\"}", 200);
        assertEquals("New", r.get("userState").asText());
        String code = server.verificationCode("ann@example.com");
        r = call("PUT", acc + "emailVerify2", null, "{\"email\":\"ann@example.com\",\"verifyCode\":\"" + code + "\"}", 200);
        assertEquals("SetupProfile", r.get("userState").asText());
        // BDD771MRsc.setupProfile: multipart with a JSON "profileData" part.
        String profile = "--xyz\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                + "{\"email\":\"ann@example.com\",\"password\":\"s3cret\",\"nickname\":\"Ann\"}\r\n--xyz--\r\n";
        HttpResponse<String> setup = send("POST", acc + "setupProfile", null, profile, "multipart/form-data; boundary=xyz");
        assertEquals(setup.body(), 200, setup.statusCode());
        assertEquals("Active", StubServer.JSON.readTree(setup.body()).get("userState").asText());

        assertError(call("POST", acc + "memberLogin", null, "{\"loginId\":\"ann@example.com\",\"password\":\"wrong\"}", 400),
                ApiError.BAD_LOGIN);
        r = call("POST", acc + "memberLogin", null, "{\"loginId\":\"Ann@Example.com\",\"password\":\"s3cret\"}", 200);
        String sid = r.get("sessionId").asText();
        assertEquals(root, r.get("appUrl").asText());
        assertEquals("Ann", r.get("name").asText());

        // FCK101MCoreRsc over SdtRsc: root/fckdweb/api/dweb/FCK101M/{action}From{pageId}/{flowOidEnc}/
        String fn = root + "/fckdweb/api/dweb/FCK101M/";
        String lunch = "{\"pk\":null,\"tblName\":\"CashFlow\",\"flowOid\":null,\"flowOidEnc\":null,"
                + "\"categoryOid\":null,\"note\":\"Lunch\",\"createTime\":null}";
        assertError(call("POST", fn + "saveFromCreate101M4/", null, lunch, 401), ApiError.SESSION_INVALID);
        JsonNode created = call("POST", fn + "saveFromCreate101M4/", sid, lunch, 200);
        call("POST", fn + "saveFromCreate101M4/", sid, lunch.replace("Lunch", "Taxi"), 200);
        String key = created.get("flowOidEnc").asText();
        assertEquals(key, created.get("flowOid").asText());
        assertTrue(created.get("categoryOid").isNull());
        assertTrue(created.get("createTime").isNumber());

        JsonNode page = call("POST", fn + "queryFromQuery101M1/", sid, "{\"note\":\"lun\",\"noteValues\":null,"
                + "\"noteOper\":\"Contain\",\"orderBy\":\"\",\"ascendant\":true,\"pageReq\":{\"pageNumber\":0,\"pageSize\":20}}", 200);
        assertEquals(1, page.get("totalRecs").asInt());
        assertEquals(1, page.get("pageNo").asInt());
        assertEquals(1, page.get("totalPages").asInt());
        assertEquals("Lunch", page.get("list").get(0).get("note").asText());

        ObjectNode view = (ObjectNode) call("GET", fn + "viewFromList101M2/" + key + "/", sid, null, 200);
        assertEquals("Lunch", view.get("note").asText());
        view.put("note", "Dinner");
        JsonNode updated = call("PUT", fn + "saveFromUpdate101M5/" + key + "/", sid, view.toString(), 200);
        assertEquals("Dinner", updated.get("note").asText());
        assertEquals("Dinner", call("GET", fn + "viewFromList101M2/" + key + "/", sid, null, 200).get("note").asText());

        assertEquals(204, send("DELETE", fn + "deleteFromView101M3/" + key + "/", sid, null, "application/json").statusCode());
        assertError(call("GET", fn + "viewFromList101M2/" + key + "/", sid, null, 404), ApiError.NOT_FOUND);
        assertEquals(1, call("POST", fn + "queryFromQuery101M1/", sid, "{}", 200).get("totalRecs").asInt());

        assertEquals(204, send("GET", root + "/accdweb/api/mobilelogin/logout", sid, null, "application/json").statusCode());
        assertNotNull(call("GET", fn + "viewFromList101M2/" + key + "/", sid, null, 401));
    }
}
