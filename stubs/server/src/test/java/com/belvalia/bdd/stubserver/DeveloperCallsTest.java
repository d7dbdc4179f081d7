// Stand-in for the app's server: the test of the developer menu's calls (DeveloperCalls), sent as BDD706MRsc and BDD771MRsc send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DeveloperCallsTest {

    private Client stub;
    private String api;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
        api = stub.root + "bdddweb/api/dweb/";
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode json(String method, String path, String sid, String body, int status) throws Exception {
        return stub.json(method, api + path, body, status, "session_id", sid, "did", "00000000");
    }

    /**
     * Ann, named a test account, is one in her login answer (Bob is not); her menu's calls: the accounts she invited,
     * a log she sends, the headers of her request, test notifications to her address, and the end of her account.
     */
    @Test
    public void aTestAccountsDeveloperMenuCalls() throws Exception {
        stub.server.testAccounts.add("ann@example.com");
        JsonNode login = stub.login("ann@example.com", "Ann");
        assertTrue(login.get("testUser").asBoolean());
        String ann = login.get("sessionId").asText();
        JsonNode bobLogin = stub.login("bob@example.com", "Bob");
        assertFalse(bobLogin.get("testUser").asBoolean());
        String bob = bobLogin.get("sessionId").asText();

        assertEquals(0, json("GET", "BDD706M/getInviteeList", ann, null, 200).size());
        String link = json("GET", "BDD706M/getInviteStat", ann, null, 200).get("referralLink").asText();
        json("PUT", "BDD771M/confirmReferral", bob, "{\"referralLink\":\"" + link + "\"}", 204);
        JsonNode invitees = json("GET", "BDD706M/getInviteeList", ann, null, 200);
        assertEquals(1, invitees.size());
        assertEquals("Bob", invitees.get(0).asText());

        json("POST", "BDD706M/uploadLog", ann, "{\"tblName\":\"ClientLog\",\"fileInfoList\":[{\"token\":\"t1\",\"fileName\":\"logcat.txt\"}]}", 204);
        JsonNode logs = stub.json("GET", stub.root + "bdddweb/api/stub/clientLogs", null, 200);
        assertEquals("logcat.txt", logs.at("/0/fileInfoList/0/fileName").asText());
        assertEquals(login.get("uid").asText(), logs.at("/0/uid").asText());

        assertEquals(ann, json("GET", "BDD771M/getReqHeader", ann, null, 200).at("/headerMap/Session_id").asText());

        json("PUT", "BDD771M/testNotification", ann, "{\"testType\":\"Email\"}", 204);
        json("PUT", "BDD771M/testNotification", ann, "{\"testType\":\"SMS\"}", 400);
        JsonNode sent = stub.json("GET", stub.root + "bdddweb/api/stub/testNotifications", null, 200);
        assertEquals(1, sent.size());
        assertEquals("ann@example.com", sent.at("/0/to").asText());

        json("POST", "BDD771M/terminateSelf", ann, null, 204);
        json("GET", "BDD771M/getUserData", ann, null, 401);
        assertEquals(400, stub.exchange("POST", api + "BDD771M/memberLogin", "{\"loginId\":\"ann@example.com\",\"password\":\"pw\"}",
                "application/json").statusCode());
    }
}
