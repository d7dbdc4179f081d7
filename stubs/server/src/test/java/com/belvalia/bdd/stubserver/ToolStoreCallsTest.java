// Stand-in for the app's server: the test of its tool store and group app calls, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ToolStoreCallsTest {

    private Client stub;
    private StubServer server;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
        server = stub.server;
    }

    @After
    public void stop() {
        stub.stop();
    }

    /** A call under {root}/{ctx}dweb/api/dweb/ with the session and the did and tenant_id headers the app sends. */
    private JsonNode call(String method, String path, String sid, String did, String tid, String body, int status) throws Exception {
        return stub.json(method, path, body, status, "session_id", sid, "did", did, "tenant_id", tid);
    }

    private String login(String email, String nickname) throws Exception {
        return stub.login(email, nickname).get("sessionId").asText();
    }

    /**
     * The owner of a group switches an app on from the tool store: the store shows it on, the group
     * (its ownerAppCodes), its app info and its app list name it; switched off, it is gone, and the
     * store offers it again (Disable, installed, not Uninstall as before). A non-member may not see the
     * store or switch the group's apps; an unknown app is not found.
     */
    @Test
    public void theOwnerSwitchesAGroupsAppOnAndOff() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null,
                "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
        String tools = "bdddweb/api/dweb/BDD765M/listMixedRecommendTools";
        JsonNode store = call("PUT", tools, ann, "00000000", tid, null, 200).get("list");
        assertEquals("Uninstall", state(store, "fck"));
        assertEquals("Disable", state(store, "nts"));
        assertEquals("Default", find(store, "nts").get("type").asText());
        assertEquals("General", find(store, "fck").get("type").asText());

        String enable = "bdddweb/api/dweb/BDD725M/me/group/enableApps";
        call("PUT", enable, ann, "00000000", "00000000", "{\"tid\":\"" + tid + "\",\"appCodeList\":[\"fck\"],\"enableApp\":true}", 204);
        assertEquals("Enable", state(call("PUT", tools, ann, "00000000", tid, null, 200).get("list"), "fck"));
        JsonNode group = call("POST", "bdddweb/api/dweb/BDD790M/group/comprehensive", ann, "00000000", null,
                "{\"tid\":\"" + tid + "\"}", 200);
        assertEquals("[\"fck\"]", group.get("ownerAppCodes").toString());
        String info = "bdddweb/api/dweb/BDD725M/me/group/app/info";
        JsonNode app = call("POST", info, ann, "00000000", null, "{\"tid\":\"" + tid + "\",\"appCode\":\"fck\"}", 200);
        assertTrue(app.get("enable").asBoolean());
        assertEquals("FCKAdmin", app.get("roles").get("roles").get(0).get("roleCode").asText());
        assertEquals(1, app.get("roles").get("roles").get(0).get("memberCnt").asInt());
        JsonNode apps = call("POST", "bdddweb/api/dweb/BDD725M/me/group/apps", ann, "00000000", tid, "{\"tid\":\"" + tid + "\"}", 200);
        assertTrue(find(apps.get("list"), "fck").get("enable").asBoolean());
        assertFalse(find(apps.get("list"), "nts").get("enable").asBoolean());

        call("PUT", enable, ann, "00000000", tid, "{\"tid\":\"" + tid + "\",\"appCodeList\":[\"fck\"],\"enableApp\":false}", 204);
        assertEquals("Disable", state(call("PUT", tools, ann, "00000000", tid, null, 200).get("list"), "fck"));
        assertFalse(call("POST", info, ann, "00000000", null, "{\"tid\":\"" + tid + "\",\"appCode\":\"fck\"}", 200).get("enable").asBoolean());

        call("PUT", tools, bob, "00000000", tid, null, 403);
        call("PUT", enable, bob, "00000000", tid, "{\"tid\":\"" + tid + "\",\"appCodeList\":[\"fck\"],\"enableApp\":true}", 403);
        call("POST", info, ann, "00000000", null, "{\"tid\":\"" + tid + "\",\"appCode\":\"nope\"}", 404);
    }

    /**
     * A plain member holds an app's default role until the owner moves him to another role: the role then
     * lists the member, the default role no longer does, the app's info counts it and the app's webInfo
     * gives it. A plain member may not set roles, and a non-member holds none.
     */
    @Test
    public void theOwnerMovesAMemberToAnotherRole() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String cy = login("cy@example.com", "Cy");
        int bobOid = call("GET", "bdddweb/api/dweb/BDD771M/getUserData", bob, null, null, null, 200).get("userOid").asInt();
        int cyOid = call("GET", "bdddweb/api/dweb/BDD771M/getUserData", cy, null, null, null, 200).get("userOid").asInt();
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null, "{\"tenantName\":\"Hikers\"}", 200)
                .get("tid").asText();
        String link = call("PUT", "bdddweb/api/dweb/BDD732M/getInviteLink", ann, null, null, "{\"tid\":\"" + tid + "\"}", 200)
                .get("inviteLink").asText();
        call("PUT", "bdddweb/api/dweb/BDD732M/joinGroup", bob, "00000000", null, "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}", 200);
        String api = "bdddweb/api/dweb/BDD725M/me/group/";
        String app = "\"tid\":\"" + tid + "\",\"appCode\":\"fck\"";
        assertEquals(2, call("POST", api + "appmembers", ann, "00000000", null, "{" + app + "}", 200).get("totalRecs").asInt());

        call("PUT", api + "approle/member", bob, "00000000", null, "{" + app + ",\"roleCode\":\"FCK_MANAGER\",\"userOid\":" + bobOid + "}", 403);
        call("PUT", api + "approle/member", ann, "00000000", null, "{" + app + ",\"roleCode\":\"FCK_MANAGER\",\"userOid\":" + cyOid + "}", 400);
        JsonNode moved = call("PUT", api + "approle/member", ann, "00000000", null, "{" + app + ",\"roleCode\":\"FCK_MANAGER\",\"userOid\":" + bobOid + "}", 200);
        assertEquals("Manager", moved.get("name").asText());
        JsonNode managers = call("POST", api + "approle/members", ann, "00000000", null, "{" + app + ",\"roleCode\":\"FCK_MANAGER\"}", 200).get("list");
        assertEquals(1, managers.size());
        assertEquals(bobOid, managers.get(0).get("userOid").asInt());
        assertEquals(0, call("POST", api + "approle/members", ann, "00000000", null, "{" + app + ",\"roleCode\":\"FCK_MEMBER\"}", 200).get("list").size());
        assertEquals(1, call("POST", api + "app/info", ann, "00000000", null, "{" + app + "}", 200).get("roles").get("roles").get(1).get("memberCnt").asInt());
        assertTrue(call("GET", "fckdweb/api/fckutils/webInfo/fck/Mobile", bob, null, tid, null, 200).get("dwebRoles").has("FCK_MANAGER"));

        // Bob asks for an app that is off: Ann, the owner, is told, the notice opening the app's page; Cy may not ask
        String ask = "bdddweb/api/dweb/BDD765M/requestEnableTool";
        call("PUT", ask, bob, "00000000", tid, "{\"appCode\":\"bdt\"}", 204);
        JsonNode told = call("POST", "bdddweb/api/dweb/BDD704M/listNotification", ann, "00000000", null, "{}", 200).get("list").get(0);
        assertEquals("Bob asked to use Tasks in Hikers", told.get("msg").asText());
        assertEquals("765M2", told.get("pageId").asText());
        assertEquals("bdt", told.get("notifParams").get("appCode").asText());
        assertEquals(tid, told.get("tid").asText());
        call("PUT", ask, cy, "00000000", tid, "{\"appCode\":\"bdt\"}", 403);
    }

    /**
     * An app's page for a group (getToolInfo) names it, its description (its menu's pages), its state and the asker's role;
     * the owner installs an app the group never had (installTool), which is on from then on. Leave reads hrs's employees,
     * so it needs hrs, which Leave and Clock need; the toolbox's page (getSimpleToolInfo) tells it with no group. A role's
     * page lists the app's pages (listMobileMenus), and a member's roles page the role he holds in each app that is on.
     */
    @Test
    public void anAppsPageTellsItsStateRolesPagesAndTheAppsItNeeds() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null, "{\"tenantName\":\"Hikers\"}", 200)
                .get("tid").asText();
        String api = "bdddweb/api/dweb/BDD765M/";
        JsonNode lve = call("PUT", api + "getToolInfo", ann, "00000000", tid, "{\"appCode\":\"lve\"}", 200);
        assertEquals("Leave", lve.get("name").asText());
        assertTrue(lve.get("description").asText(), lve.get("description").asText().startsWith("Leave requests to approve, Leave requests, My leave requests"));
        assertEquals("Uninstall", lve.get("groupToolState").asText());
        assertEquals("[\"hrs\"]", lve.get("needApps").toString());
        assertEquals("[\"ccn\",\"lve\"]", call("PUT", api + "getSimpleToolInfo", bob, "00000000", null, "{\"appCode\":\"hrs\"}", 200)
                .get("neededByApps").toString());
        call("PUT", api + "installTool", ann, "00000000", tid, "{\"appCode\":\"hrs\"}", 200);
        JsonNode hrs = call("PUT", api + "getToolInfo", ann, "00000000", tid, "{\"appCode\":\"hrs\"}", 200);
        assertEquals("Enable", hrs.get("groupToolState").asText());
        assertEquals("HRSAdmin", hrs.get("roleCode").asText());
        assertTrue(hrs.get("allRoleInfos").get(0).get("isCurrentRole").asBoolean());
        call("PUT", api + "getToolInfo", bob, "00000000", tid, "{\"appCode\":\"hrs\"}", 403);

        // each role opens the pages that the menus give it: a member his own leave, the admin also its approval and settings
        JsonNode menus = call("PUT", api + "listMobileMenus", ann, null, null, "{\"appCode\":\"lve\",\"roleCode\":\"LVE_MEMBER\"}", 200).get("list");
        assertEquals("My leave requests", menus.get(0).get("name").asText());
        assertEquals("My leave", menus.get(0).get("folder").asText());
        assertFalse(menus.toString().contains("Service settings") || menus.toString().contains("Leave requests to approve"));
        JsonNode admin = call("PUT", api + "listMobileMenus", ann, null, null, "{\"appCode\":\"lve\",\"roleCode\":\"LVEAdmin\"}", 200).get("list");
        assertEquals("Leave requests to approve", admin.get(0).get("name").asText());
        assertEquals("Approval", admin.get(0).get("folder").asText());
        assertTrue(admin.toString().contains("Service settings"));
        assertTrue(menus.size() < admin.size());
        JsonNode checkIn = call("PUT", api + "getSimpleToolInfo", bob, "00000000", null, "{\"appCode\":\"ckn\"}", 200).get("allRoleInfos");
        assertEquals(2, checkIn.size());
        assertEquals("CKN_MEMBER", checkIn.get(1).get("roleCode").asText());
        assertEquals("New check-in, My check-ins", checkIn.get(1).get("roleInfo").asText());
        call("PUT", api + "listMobileMenus", ann, null, null, "{\"appCode\":\"ckn\",\"roleCode\":\"CKN_MANAGER\"}", 404);
        String annUid = call("GET", "bdddweb/api/dweb/BDD771M/getUserData", ann, null, null, null, 200).get("uid").asText();
        JsonNode roles = call("PUT", "bdddweb/api/dweb/BDD725M/listToolsUserRole", ann, "00000000", tid, "{\"uid\":\"" + annUid + "\"}", 200).get("list");
        assertEquals(1, roles.size());
        assertEquals("hrs", roles.get(0).get("appCode").asText());
        assertEquals("HRSAdmin", roles.get(0).get("roleCode").asText());
    }

    private static JsonNode find(JsonNode list, String appCode) {
        for (JsonNode t : list) {
            if (t.get("appCode").asText().equals(appCode)) {
                return t;
            }
        }
        throw new AssertionError(appCode + " not in " + list);
    }

    private static String state(JsonNode list, String appCode) {
        return find(list, appCode).get("groupToolState").asText();
    }
}
