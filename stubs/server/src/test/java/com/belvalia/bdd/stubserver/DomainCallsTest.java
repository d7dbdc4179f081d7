// Stand-in for the app's server: the test of its domain and group calls, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DomainCallsTest {

    private Client stub;
    private StubServer server;
    private String api;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        stub = new Client(null);
        server = stub.server;
        api = stub.root + "bdddweb/api/dweb/";
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String path, String sid, String did, String body, String type, int status) throws Exception {
        String answer = stub.send(method, path.startsWith("http") ? path : api + path, body, type, status, "session_id", sid, "did", did);
        return answer.isEmpty() ? null : StubServer.JSON.readTree(answer);
    }

    private JsonNode json(String method, String path, String sid, String did, String body, int status) throws Exception {
        return call(method, path, sid, did, body, "application/json; charset=utf-8", status);
    }

    /** Signs up, verifies and sets up an account as the app does, and logs it in; returns the session id. */
    private String login(String email, String nickname) throws Exception {
        return stub.login(email, nickname).get("sessionId").asText();
    }

    private static String multipartTenant(String tenantJson) {
        return "--b\r\nContent-Disposition: form-data; name=\"tenant\"\r\n\r\n" + tenantJson + "\r\n--b--\r\n";
    }

    @Test
    public void syncGivesTheOfficialDomainAndTheShelfAndACreatedGroupIsListedAndOpens() throws Exception {
        String ann = login("ann@example.com", "Ann");
        JsonNode full = json("PUT", "BDD899M/fullCacheSync", ann, null, null, 200).get("myFullSocialInfo");
        JsonNode joined = full.get("myDomainInfo").get("joined").get("list");
        assertEquals(1, joined.size());
        assertEquals("00000000", joined.get(0).get("did").asText());
        assertEquals("Brand", joined.get(0).get("domainClass").asText());
        String selfTid = full.get("selfDomainInfo").get("domainEbo").get("selfTid").asText();
        assertEquals("Self", full.get("selfDomainInfo").get("domainEbo").get("domainClass").asText());
        assertEquals(selfTid, joined.get(0).get("selfTid").asText());
        assertEquals("ForSelf", full.get("selfDomainInfo").get("groupData").get("groupInfos").get("tenantType").asText());
        assertEquals(0, full.get("mySocialInfo").get("groupInfo").get("myGroups").size());

        // BDD712MRsc.createTenant: multipart, the tenant as JSON in part "tenant", in the did header's domain.
        JsonNode tenant = call("POST", "BDD712M/createTenant", ann, "00000000",
                multipartTenant("{\"tenantName\":\"Hikers\",\"tenantType\":\"OdGeneral\",\"privacy\":\"Public\"}"),
                "multipart/form-data; boundary=b", 200);
        String tid = tenant.get("tid").asText();
        assertEquals("00000000", tenant.get("did").asText());
        JsonNode group = json("POST", "BDD790M/group/comprehensive", ann, null, "{\"tid\":\"" + tid + "\"}", 200);
        assertEquals("Hikers", group.get("groupInfos").get("tenantName").asText());
        assertEquals("Public", group.get("groupInfos").get("privacy").asText());
        assertEquals("Owner", group.get("groupUserType").asText());
        assertEquals(1, group.get("groupInfos").get("numOfMembers").asInt());
        JsonNode social = json("PUT", "BDD800M/getMySocialInfo", ann, "00000000", null, 200);
        assertEquals(tid, social.get("groupInfo").get("myGroups").get(0).get("groupInfos").get("tid").asText());

        // Another user of the official domain is not in the group; a name is required; unknown groups are 404.
        String bob = login("bob@example.com", "Bob");
        assertEquals(0, json("GET", "BDD800M/getMyFullSocialInfo", bob, null, null, 200)
                .get("mySocialInfo").get("groupInfo").get("myGroups").size());
        assertEquals("MyGroup", group.get("groupType").asText());
        assertEquals("RawGroup", json("POST", "BDD790M/group/comprehensive", bob, null, "{\"tid\":\"" + tid + "\"}", 200)
                .get("groupType").asText());
        call("POST", "BDD712M/createTenant", ann, "00000000", multipartTenant("{\"tenantName\":\" \"}"),
                "multipart/form-data; boundary=b", 400);
        json("POST", "BDD790M/group/comprehensive", ann, null, "{\"tid\":\"nope\"}", 404);
        json("PUT", "BDD800M/getMySocialInfo", null, "00000000", null, 401);
    }

    @Test
    public void anAppIconTheCacheLacksIsGivenByItsCodeAndTheOfficialDomainsPhotoByItsRootGroup() throws Exception {
        String ann = login("ann@example.com", "Ann");
        JsonNode wall = json("PUT", "BDD899M/cache/App", ann, null, "{\"appCode\":\"wall\"}", 200);
        assertEquals("Wall", wall.get("dispName").asText());
        assertTrue(client.send(HttpRequest.newBuilder(URI.create(wall.get("svgIcon").get("url").asText())).build(),
                HttpResponse.BodyHandlers.ofString()).body().contains("<svg"));
        json("PUT", "BDD899M/cache/App", ann, null, "{\"appCode\":\"audioCall\"}", 200);
        json("PUT", "BDD899M/cache/App", ann, null, "{\"appCode\":\"nope\"}", 404);
        JsonNode root = json("POST", "BDD790M/group/comprehensive", ann, null, "{\"tid\":\"00000000\"}", 200);
        assertEquals("OdRoot", root.get("groupInfos").get("tenantType").asText());
    }

    @Test
    public void aCreatedCommunityIsJoinedByRequestAndApprovalAndOffersItsApps() throws Exception {
        String ann = login("ann@example.com", "Ann");
        assertTrue(json("GET", "BDD764M/community/cat", ann, null, null, 200).size() > 1);
        // BDD759MRsc.createOrg: multipart PUT, CreateOrgData as JSON in part "orgData".
        JsonNode created = call("PUT", "BDD759M/createOrg", ann, "00000000", "--b\r\nContent-Disposition: form-data; name=\"orgData\"\r\n\r\n"
                + "{\"domainEbo\":{\"domainName\":\"Bird watchers\",\"domainId\":\"birds\",\"domainType\":\"Interest\"},"
                + "\"publicTenant\":true,\"whoCanInvite\":\"Member\"}\r\n--b--\r\n", "multipart/form-data; boundary=b", 200);
        String did = created.get("domainEbo").get("did").asText();
        assertEquals(did, created.get("groupData").get("groupInfos").get("tid").asText());
        assertEquals("OdRoot", created.get("groupData").get("groupInfos").get("tenantType").asText());
        JsonNode joined = json("PUT", "BDD800M/myAllDomains", ann, null, null, 200).get("joined").get("list");
        assertEquals(2, joined.size());
        assertEquals("Bird watchers", joined.get(1).get("domainName").asText());
        assertTrue(joined.get(1).get("accountTid").isTextual());
        assertEquals(1, json("GET", "BDD898M/appVersion/status", ann, null, null, 200).get("domainPlans").size());
        // Its root group carries the apps it has; the sync names each app with its icon, which is served.
        assertTrue(created.get("groupData").get("ownerAppCodes").toString().contains("\"ers\""));
        JsonNode app = json("PUT", "BDD899M/fullCacheSync", ann, null, null, 200).get("appList").get("list").findParent("appCode");
        assertEquals(200, client.send(HttpRequest.newBuilder(URI.create(app.get("svgIcon").get("url").asText())).build(),
                HttpResponse.BodyHandlers.ofString()).statusCode());

        // Bob finds it, asks to join; it is pending until Ann, its owner, accepts.
        String bob = login("bob@example.com", "Bob");
        JsonNode found = json("POST", "BDD753M/discover/domain", bob, null, "{\"keyword\":\"bird\",\"page\":1,\"pageSize\":20}", 200);
        assertEquals(1, found.get("totalRecs").asInt());
        assertTrue(found.get("list").get(0).get("showMemberCnt").asBoolean());
        assertFalse(json("GET", "BDD753M/exploreCommunity", bob, null, null, 200).get("hottest").get("moreInfo").asBoolean(true));
        assertEquals(0, json("POST", "BDD753M/discover/domain", bob, null, "{\"keyword\":\"fish\"}", 200).get("totalRecs").asInt());
        // its group is not his to read (a refusal the app shows, not a dead session) until he asks to join
        String rootGroup = "{\"tid\":\"" + did + "\"}";
        assertEquals(1946, json("POST", "BDD790M/group/comprehensive", bob, null, rootGroup, 403).get("errorCode").asInt());
        JsonNode asked = json("PUT", "BDD753M/joinDomain", bob, null, "{\"did\":\"" + did + "\"}", 200);
        assertFalse(asked.has("groupData"));
        assertEquals("RawGroup", json("POST", "BDD790M/group/comprehensive", bob, null, rootGroup, 200).get("groupType").asText());
        assertEquals(1, json("PUT", "BDD800M/myAllDomains", bob, null, null, 200).get("pending").get("list").size());
        json("GET", "BDD730M/getProcReq", bob, did, null, 403);
        JsonNode told = json("POST", "BDD704M/listNotification", ann, did, "{\"notifUuid\":null}", 200).get("list");
        assertEquals("Bob asked to join Bird watchers", told.get(0).get("msg").asText());
        assertEquals("730M", told.get(0).get("pageId").asText());
        assertEquals(DomainCalls.JOIN_REQUESTED, told.get(0).get("eventId").asInt());
        String uuid = told.get(0).get("notifParams").get("uuid").asText();
        assertEquals(1, json("PUT", "BDD899M/fullCacheSync", ann, null, null, 200).get("allUnreadNotif").get("list").get(0).get("count").asInt());
        json("PUT", "BDD704M/readNotification", ann, did, "{\"notifUuid\":\"" + uuid + "\"}", 204);
        assertEquals(0, json("PUT", "BDD899M/fullCacheSync", ann, null, null, 200).get("allUnreadNotif").get("list").size());
        assertEquals(0, json("PUT", "BDD704M/listMentions", ann, did, "{}", 200).get("list").size());
        JsonNode reqs = json("GET", "BDD730M/getProcReq", ann, did, null, 200).get("list");
        assertEquals("Bob", reqs.get(0).get("userDispName").asText());
        // the community's group counts the request that waits (the social tab's mark), until it is answered
        assertEquals(1, json("POST", "BDD790M/group/comprehensive", ann, null, rootGroup, 200).get("groupInfos").get("pendingReqCnt").asInt());
        json("PUT", "BDD730M/acceptReq", ann, did, "{\"uid\":\"" + reqs.get(0).get("uid").asText() + "\"}", 200);
        assertEquals(0, json("POST", "BDD790M/group/comprehensive", ann, null, rootGroup, 200).get("groupInfos").get("pendingReqCnt").asInt());
        json("PUT", "BDD730M/acceptReq", ann, did, "{\"uid\":\"" + reqs.get(0).get("uid").asText() + "\"}", 404);
        JsonNode decided = json("PUT", "BDD730M/getJoinReq", bob, null, "{\"itemId\":\"" + reqs.get(0).get("itemId").asText() + "\"}", 200);
        assertEquals("Success", decided.get("reqState").asText());
        assertEquals(0, json("GET", "BDD730M/getPendingCnt", ann, did, null, 200).get("underReviewCount").asInt());
        JsonNode bobs = json("PUT", "BDD800M/myAllDomains", bob, null, null, 200);
        assertEquals(0, bobs.get("pending").get("list").size());
        assertEquals(2, bobs.get("joined").get("list").get(1).get("numOfMembers").asInt());
        assertEquals("You are now a member of Bird watchers", json("POST", "BDD704M/listNotification", bob, did, "{}", 200)
                .get("list").get(0).get("msg").asText());
        // Free until its owner pays (a test's call stands in for the billing); its members are told.
        json("PUT", api.replace("api/dweb/", "api/") + "stub/domainPlan", null, null, "{\"did\":\"" + did + "\",\"planType\":\"Premium\"}", 204);
        assertEquals("Premium", json("GET", "BDD898M/appVersion/status", ann, null, null, 200).get("domainPlans").get(0).get("planType").asText());
        assertEquals("Bird watchers is on the Premium plan", json("POST", "BDD704M/listNotification", bob, did, "{}", 200)
                .get("list").get(0).get("msg").asText());
        assertEquals(did, json("PUT", "BDD800M/getMySocialInfo", bob, did, null, 200)
                .get("groupInfo").get("myGroups").get(0).get("groupInfos").get("tid").asText());
    }

    @Test
    public void versionStatusFollowsTheServerSettingAndAForcedUpgradeLocksTheCalls() throws Exception {
        String ann = login("ann@example.com", "Ann");
        JsonNode status = json("GET", "BDD898M/appVersion/status", ann, null, null, 200);
        assertEquals("Active", status.get("status").asText());
        assertEquals(0, status.get("domainPlans").size());
        assertFalse(status.has("imSystemData"));

        json("PUT", api.replace("api/dweb/", "api/") + "stub/appVersion", null, null, "{\"status\":\"Suggest\",\"latestAppVersion\":\"7.0.0\"}", 204);
        status = json("GET", "BDD898M/appVersion/status", ann, null, null, 200);
        assertEquals("Suggest", status.get("status").asText());
        assertEquals("7.0.0", status.get("latestAppVersion").asText());
        assertTrue(json("GET", "BDD701M/me/account", ann, null, null, 200).get("emailVerified").asBoolean());

        json("PUT", api.replace("api/dweb/", "api/") + "stub/appVersion", null, null, "{\"status\":\"Inactive\"}", 204);
        assertEquals(DomainCalls.FORCE_UPGRADE, json("GET", "BDD701M/me/account", ann, null, null, 400).get("errorCode").asInt());
        assertEquals("Inactive", json("GET", "BDD898M/appVersion/status", ann, null, null, 200).get("status").asText());
    }

    /**
     * A new group's add-members list: the community's members, each with its state in the group; with no group (Add buddy
     * from groups), the others with their buddy state, whom inviting asks to be buddies.
     */
    @Test
    public void aGroupsMembersToInviteAreTheCommunitysWithTheirState() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String did = json("PUT", "BDD759M/createOrg", ann, null, "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"autoAccept\":\"Always\"}", 200)
                .get("domainEbo").get("did").asText();
        json("PUT", "BDD753M/joinDomain", bob, null, "{\"did\":\"" + did + "\"}", 200);
        String tid = json("POST", "BDD712M/createTenant", ann, did, "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
        String ask = "{\"inviterGroupTid\":\"" + tid + "\",\"inviteeGroupTid\":\"" + did + "\",\"page\":0,\"pageSize\":1000";
        JsonNode list = json("POST", "BDD732M/listMemberByInvitedFromOtherGroup", ann, did, ask + "}", 200).get("list");
        assertEquals(2, list.size());
        assertEquals("Joined", list.get(0).get("state").asText());
        assertFalse(list.get(1).has("state"));
        json("PUT", "BDD732M/inviteMultipleUsers", ann, did, "{\"tid\":\"" + tid + "\",\"inviteeUids\":[\"" + list.get(1).get("uid").asText() + "\"]}", 200);
        list = json("POST", "BDD732M/listMemberByInvitedFromOtherGroup", ann, did, ask + ",\"keyword\":\"bo\"}", 200).get("list");
        assertEquals("Invited", list.get(0).get("state").asText());
        json("POST", "BDD732M/listMemberByInvitedFromOtherGroup", bob, did, ask + "}", 404);

        String buddies = "{\"inviterGroupTid\":\"\",\"inviteeGroupTid\":\"" + did + "\",\"page\":0,\"pageSize\":1000}";
        list = json("POST", "BDD732M/listMemberByInvitedFromOtherGroup", ann, did, buddies, 200).get("list");
        assertEquals(1, list.size());
        assertFalse(list.get(0).has("state"));
        String bobUid = list.get(0).get("uid").asText();
        assertEquals("Processing", json("PUT", "BDD732M/inviteMultipleUsers", ann, did, "{\"tid\":\"\",\"inviteeUids\":[\"" + bobUid + "\"]}", 200)
                .get(bobUid).asText());
        assertEquals("Invited", json("POST", "BDD732M/listMemberByInvitedFromOtherGroup", ann, did, buddies, 200).get("list").get(0).get("state").asText());
    }

    /**
     * The dashboard counts the day's task, event and leave request of the domain and its open poll; a community's invite, a join
     * request and its public groups show in the sync.
     */
    @Test
    public void theDashboardAndTheSyncFollowWhatWasMade() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String did = json("PUT", "BDD759M/createOrg", ann, null, "{\"domainEbo\":{\"domainName\":\"Bird watchers\"}}", 200)
                .get("domainEbo").get("did").asText();
        long now = System.currentTimeMillis();
        String root = api.replace("bdddweb/api/dweb/", "");
        String annOid = json("POST", "BDD771M/memberLogin", null, null, "{\"loginId\":\"ann@example.com\",\"password\":\"pw\"}", 200)
                .get("userOid").asText();
        json("POST", root + "bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", ann, did, "{\"tid\":\"" + did + "\",\"title\":\"Nests\","
                + "\"assigneeUserOid\":" + annOid + ",\"dueTime\":" + (now - 1000) + "}", 200);
        JsonNode walk = json("POST", root + "evtdweb/api/dweb/EVT501M/saveFromCreate500M4/", ann, did, "{\"tblName\":\"Event\",\"tid\":\"" + did + "\",\"title\":\"Walk\","
                + "\"eventStartTime\":" + (now - 60000) + ",\"eventEndTime\":" + (now + 120000) + "}", 200);
        json("POST", root + "lvedweb/api/dweb/LVE101M/saveFromCreate101M4/", ann, did, "{\"tblName\":\"LeaveReq\",\"tid\":\"" + did + "\","
                + "\"leaveFromDate\":" + now + ",\"leaveToDate\":" + now + "}", 200);
        JsonNode where = json("POST", root + "bdpdweb/api/dweb/BDP600M/saveFromCreate600M4/", ann, did, "{\"tid\":\"" + did + "\",\"title\":\"Where\","
                + "\"optionList\":[{\"subject\":\"Hill\"}],\"closeTime\":" + (now + 60000) + "}", 200);
        json("POST", root + "bdpdweb/api/dweb/BDP600M/saveFromCreate600M4/", ann, did, "{\"tid\":\"" + did + "\",\"title\":\"When\","
                + "\"closeTime\":" + (now - 1000) + "}", 200);
        JsonNode dash = json("POST", "BDD701M/me/dashboard2", ann, did, "{\"timeZone\":\"UTC\"}", 200);
        assertEquals(1, dash.get("unvotedCount").asInt());
        assertEquals(1, dash.get("undoneCount").asInt());
        assertEquals(1, dash.get("overdueCount").asInt());
        assertEquals(1, dash.get("goingCount").asInt());
        assertEquals(1, dash.get("calItemCount").asInt());
        assertEquals(1, dash.get("lveReqCount").asInt());
        assertEquals(0, json("POST", "BDD701M/me/dashboard2", bob, "00000000", "{}", 200).get("undoneCount").asInt());
        json("POST", root + "bdpdweb/api/dweb/BDP600M/vote/" + where.get("optionList").get(0).get("optionOid").asInt() + "/", ann, did, null, 200);
        assertEquals(0, json("POST", "BDD701M/me/dashboard2", ann, did, "{\"timeZone\":\"UTC\"}", 200).get("unvotedCount").asInt());

        json("PUT", "BDD753M/joinDomain", bob, null, "{\"did\":\"" + did + "\"}", 200);
        assertEquals(did, json("PUT", "BDD800M/getMyProcReqInfo", bob, null, null, 200).get("joinGrpReqs").get(0).get("groupInfos").get("tid").asText());
        assertEquals(1, json("PUT", "BDD800M/getMySocialInfo", ann, null, null, 200).get("processingReqCnt").asInt());
        // Once in, Bob says maybe to Ann's walk: it counts as tentative for him, not as going.
        String bobUid = json("POST", "BDD771M/memberLogin", null, null, "{\"loginId\":\"bob@example.com\",\"password\":\"pw\"}", 200)
                .get("uid").asText();
        json("PUT", "BDD730M/acceptReq", ann, did, "{\"uid\":\"" + bobUid + "\"}", 200);
        json("POST", root + "evtdweb/api/dweb/EVT500M/reply", bob, did, "{\"eventOid\":" + walk.get("eventOid").asInt() + ",\"replyType\":\"Maybe\"}", 200);
        dash = json("POST", "BDD701M/me/dashboard2", bob, did, "{\"timeZone\":\"UTC\"}", 200);
        assertEquals(1, dash.get("maybeCount").asInt());
        assertEquals(0, dash.get("goingCount").asInt());
        json("POST", "BDD712M/createTenant", ann, did, "{\"tenantName\":\"Hikers\",\"publicTenant\":true}", 200);
        assertEquals(1, json("PUT", "BDD800M/getMySocialInfo", ann, did, null, 200).get("groupInfo").get("myGroups").get(0)
                .get("groupInfos").get("numOfPublicGrps").asInt());
        String eve = login("eve@example.com", "Eve");
        String eveUid = json("POST", "BDD771M/memberLogin", null, null, "{\"loginId\":\"eve@example.com\",\"password\":\"pw\"}", 200)
                .get("uid").asText();
        json("PUT", "BDD732M/inviteMultipleUsers", ann, did, "{\"tid\":\"" + did + "\",\"inviteeUids\":[\"" + eveUid + "\"]}", 200);
        assertEquals(did, json("PUT", "BDD800M/myAllDomains", eve, null, null, 200).get("invite").get("list").get(0).get("did").asText());
        assertEquals(1, json("GET", "BDD730M/getInviteCnt", ann, did, null, 200).get("underReviewCount").asInt());
        assertEquals(1, json("GET", "BDD730M/getPendingCnt", ann, did, null, 200).get("inviteCount").asInt());
    }
}
