// Stand-in for the app's server: the test of its buddy calls that keep a buddy's star, new mark and block, end a
// pair, hand out a buddy link and suggest buddies, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BuddyCallsTest {

    private Client stub;
    private String ann;
    private String bob;
    private String annUid;
    private String bobUid;
    private int bobOid;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
        JsonNode a = stub.login("ann@example.com", "Ann");
        JsonNode b = stub.login("bob@example.com", "Bob");
        ann = a.get("sessionId").asText();
        bob = b.get("sessionId").asText();
        annUid = a.get("uid").asText();
        bobUid = b.get("uid").asText();
        bobOid = b.get("userOid").asInt();
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String path, String sessionId, String json, int status) throws Exception {
        return stub.json(method, "bdddweb/api/dweb/" + path, json, status, "did", "00000000", "session_id", sessionId);
    }

    /** Ann asks Bob, whose device accepts. */
    private void buddies() throws Exception {
        String reqCode = call("PUT", "BDD750M/addBuddyReq", ann, "{\"buddyUid\":\"" + bobUid + "\"}", 200).get("reqCode").asText();
        call("PUT", "BDD750M/acceptBuddyReq", bob, "{\"reqCode\":\"" + reqCode + "\"}", 200);
    }

    private JsonNode buddyOf(String sessionId, String uid) throws Exception {
        return call("PUT", "BDD750M/getMyBuddy", sessionId, "{\"buddyUid\":\"" + uid + "\"}", 200);
    }

    /** Each keeps his own star, new mark and alias of the other; a group's star and new mark are its member's. */
    @Test
    public void starsAndNewMarksAreEachBuddysOwn() throws Exception {
        buddies();
        assertTrue(buddyOf(ann, bobUid).get("isNew").asBoolean());
        call("PUT", "BDD750M/setAliasForBuddy/" + bobOid + "/", ann, "{\"buddyAlias\":\"Bobby\"}", 204);
        assertEquals("Bobby", buddyOf(ann, bobUid).get("buddyAlias").asText());
        call("PUT", "BDD709M/setStarred", ann, "{\"buddyUid\":\"" + bobUid + "\",\"starred\":true}", 204);
        call("PUT", "BDD709M/setIsNew", ann, "{\"buddyUid\":\"" + bobUid + "\",\"isNew\":false}", 204);
        JsonNode hers = buddyOf(ann, bobUid);
        assertTrue(hers.get("starred").asBoolean());
        assertFalse(hers.get("isNew").asBoolean());
        JsonNode his = buddyOf(bob, annUid);
        assertFalse(his.get("starred").asBoolean());
        assertTrue(his.get("isNew").asBoolean());
        String pair = hers.get("tid").asText();
        assertTrue(call("POST", "BDD790M/group/comprehensive", ann, "{\"tid\":\"" + pair + "\"}", 200).get("starred").asBoolean());

        String tid = call("POST", "BDD712M/createTenant", ann, "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
        call("PUT", "BDD708M/setStarred", ann, "{\"tid\":\"" + tid + "\",\"starred\":true}", 204);
        assertTrue(call("POST", "BDD790M/group/comprehensive", ann, "{\"tid\":\"" + tid + "\"}", 200).get("starred").asBoolean());
        call("PUT", "BDD708M/setStarred", bob, "{\"tid\":\"" + tid + "\",\"starred\":true}", 404);
        call("PUT", "BDD708M/setStarred", ann, "{\"tid\":\"" + pair + "\",\"starred\":false}", 204);
        assertFalse(buddyOf(ann, bobUid).get("starred").asBoolean());

        // a community is new to the member who joined it, not to its maker, until he marks it seen
        String did = call("PUT", "BDD759M/createOrg", ann, "{\"domainEbo\":{\"domainName\":\"Kite Club\"},\"autoAccept\":\"Always\"}", 200)
                .at("/domainEbo/did").asText();
        call("PUT", "BDD753M/joinDomain", bob, "{\"did\":\"" + did + "\"}", 200);
        String community = "{\"tid\":\"" + did + "\"}";
        assertFalse(call("POST", "BDD790M/group/comprehensive", ann, community, 200).get("isNew").asBoolean());
        assertTrue(call("POST", "BDD790M/group/comprehensive", bob, community, 200).get("isNew").asBoolean());
        call("PUT", "BDD708M/setIsNew", bob, "{\"tid\":\"" + did + "\",\"isNew\":false}", 204);
        assertFalse(call("POST", "BDD790M/group/comprehensive", bob, community, 200).get("isNew").asBoolean());
        call("PUT", "BDD708M/setIsNew", bob, "{\"tid\":\"" + tid + "\",\"isNew\":false}", 404);
    }

    /**
     * A blocked buddy leaves the list and stays in the block list, still a buddy, until unblocked; asking him is refused
     * meanwhile. A requester blocked from his card loses his request.
     */
    @Test
    public void aBlockedBuddyIsListedAsBlockedUntilUnblocked() throws Exception {
        buddies();
        call("PUT", "BDD750M/blockBuddy/" + bobOid + "/", ann, null, 204);
        assertEquals(0, call("PUT", "BDD750M/listMyOwnBuddy", ann, null, 200).get("list").size());
        assertEquals(1, call("PUT", "BDD750M/listMyOwnBuddy", bob, null, 200).get("list").size());
        JsonNode blocked = call("PUT", "BDD750M/getMyBlockList", ann, null, 200).get("list");
        assertEquals(bobUid, blocked.get(0).get("buddyUid").asText());
        assertEquals("MyBuddy", blocked.get(0).get("buddyStatus").asText());
        assertTrue(buddyOf(ann, bobUid).get("blocked").asBoolean());
        assertEquals(11853, call("PUT", "BDD750M/addBuddyReq", ann, "{\"buddyUid\":\"" + bobUid + "\"}", 400).get("errorCode").asInt());
        call("PUT", "BDD750M/unblockUser", ann, "{\"buddyUid\":\"" + bobUid + "\"}", 204);
        call("PUT", "BDD750M/unblockUser", ann, "{\"buddyUid\":\"" + bobUid + "\"}", 404);
        assertEquals(0, call("PUT", "BDD750M/getMyBlockList", ann, null, 200).get("list").size());
        assertEquals(bobUid, call("PUT", "BDD750M/listMyOwnBuddy", ann, null, 200).get("list").get(0).get("buddyUid").asText());

        String eve = stub.login("eve@example.com", "Eve").get("sessionId").asText();
        call("PUT", "BDD750M/addBuddyReq", eve, "{\"buddyUid\":\"" + annUid + "\"}", 200);
        String eveUid = call("GET", "BDD750M/findMyUserIdInfo", eve, null, 200).get("uid").asText();
        call("PUT", "BDD750M/blockUser", ann, "{\"buddyUid\":\"" + eveUid + "\"}", 204);
        assertEquals(0, call("PUT", "BDD800M/getMyProcReqInfo", ann, null, 200).get("addedByBuddyReqs").size());
        assertEquals("ExistingUser", call("PUT", "BDD750M/getMyBlockList", ann, null, 200).get("list").get(0).get("buddyStatus").asText());
    }

    /** An unbuddy ends the pair for both; from the block list too, where he stays blocked. */
    @Test
    public void anUnbuddyEndsThePairForBoth() throws Exception {
        buddies();
        call("PUT", "BDD750M/unfriendBuddy/" + bobOid + "/", ann, null, 204);
        assertEquals(0, call("PUT", "BDD750M/listMyOwnBuddy", ann, null, 200).get("list").size());
        assertEquals(0, call("PUT", "BDD750M/listMyOwnBuddy", bob, null, 200).get("list").size());
        call("PUT", "BDD750M/unfriendBuddy/" + bobOid + "/", ann, null, 404);

        buddies();
        call("PUT", "BDD750M/blockUser", ann, "{\"buddyUid\":\"" + bobUid + "\"}", 204);
        call("PUT", "BDD750M/unfriendByUid", ann, "{\"buddyUid\":\"" + bobUid + "\"}", 204);
        assertEquals(0, call("PUT", "BDD750M/listMyOwnBuddy", bob, null, 200).get("list").size());
        assertEquals("ExistingUser", call("PUT", "BDD750M/getMyBlockList", ann, null, 200).get("list").get(0).get("buddyStatus").asText());
    }

    /** A renewed buddy link replaces the old one, which names nobody; adding by the link makes buddies at once. */
    @Test
    public void aRenewedBuddyLinkReplacesTheOld() throws Exception {
        String first = call("GET", "BDD750M/getBrandBuddyLink", ann, null, 200).get("inviteLink").asText();
        assertEquals(first, call("PUT", "BDD750M/getBuddyInviteLink", ann, null, 200).get("inviteLink").asText());
        String renewed = call("PUT", "BDD750M/renewBrandBuddyLink", ann, null, 200).get("inviteLink").asText();
        assertNotEquals(first, renewed);
        assertEquals(renewed, call("PUT", "BDD750M/getBuddyInviteLink", ann, null, 200).get("inviteLink").asText());
        assertEquals(1994, call("PUT", "BDD750M/getBuddyInfoByLink", bob, "{\"inviteLink\":\"" + first + "\"}", 400).get("errorCode").asInt());
        assertEquals(annUid, call("PUT", "BDD750M/getBuddyInfoByLink", bob, "{\"inviteLink\":\"" + renewed + "\"}", 200).get("buddyUid").asText());
        // Bob scans it into his group: the renewed link names Ann, the old one nobody
        String tid = call("POST", "BDD712M/createTenant", bob, "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String scan = "{\"tid\":\"" + tid + "\",\"inviteLink\":\"";
        assertEquals(1994, call("PUT", "BDD731M/getGroupInviteInfoByLink", bob, scan + first + "\"}", 400).get("errorCode").asInt());
        assertEquals(annUid, call("PUT", "BDD731M/getGroupInviteInfoByLink", bob, scan + renewed + "\"}", 200).get("uid").asText());

        String add = "{\"buddyUid\":\"" + annUid + "\",\"inviteLink\":\"";
        call("PUT", "BDD750M/addBuddyByLink", bob, add + first + "\"}", 400);
        JsonNode req = call("PUT", "BDD750M/addBuddyByLink", bob, add + renewed + "\"}", 200);
        assertEquals("Success", req.get("reqState").asText());
        assertEquals(bobUid, call("PUT", "BDD750M/listMyOwnBuddy", ann, null, 200).get("list").get(0).get("buddyUid").asText());
    }

    /**
     * Suggestions and a group's members for buddies are the members of one's groups, with one's buddy state; a user
     * found for a group by his id has his state in it.
     */
    @Test
    public void suggestionsAreMembersOfOnesGroupsNotYetBuddies() throws Exception {
        String cy = stub.login("cy@example.com", "Cy").get("sessionId").asText();
        String did = stub.json("PUT", "bdddweb/api/dweb/BDD759M/createOrg", "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"autoAccept\":\"Always\"}",
                200, "session_id", ann).get("domainEbo").get("did").asText();
        call("PUT", "BDD753M/joinDomain", bob, "{\"did\":\"" + did + "\"}", 200);
        call("PUT", "BDD753M/joinDomain", cy, "{\"did\":\"" + did + "\"}", 200);
        buddies();
        JsonNode suggested = call("GET", "BDD750M/listSuggest", ann, null, 200).get("list");
        assertEquals(1, suggested.size());
        assertEquals("Cy", suggested.get(0).get("userDispName").asText());
        String cyUid = suggested.get(0).get("uid").asText();
        assertEquals(0, call("PUT", "BDD750M/deleteSuggest", ann, "{\"uid\":\"" + cyUid + "\"}", 200).get("list").size());

        String ask = "{\"inviteeGroupTid\":\"" + did + "\",\"keyword\":\"\",\"page\":0,\"pageSize\":1000}";
        JsonNode members = call("PUT", "BDD750M/listGroupMemberForBuddy", ann, ask, 200).get("list");
        assertEquals(2, members.size());
        assertEquals("MyBuddy", members.get(0).get("buddyStatus").asText());
        assertEquals("ExistingUser", members.get(1).get("buddyStatus").asText());
        JsonNode asked = call("PUT", "BDD750M/batchAddByUserOid", ann, "{\"userOidList\":[" + members.get(1).get("userOid").asInt() + "]}", 200);
        assertEquals("Processing", asked.get("list").get(0).get("reqState").asText());
        assertEquals("RequestSent", call("PUT", "BDD750M/listGroupMemberForBuddy", ann, ask, 200).get("list").get(1).get("buddyStatus").asText());
        String eve = stub.login("eve@example.com", "Eve").get("sessionId").asText();
        call("PUT", "BDD750M/listGroupMemberForBuddy", eve, ask, 404);

        // a member found by his user id for the community's group, and one outside the community
        call("PUT", "BDD733M/registerUserId", cy, "{\"userId\":\"cy.flyer\"}", 204);
        call("PUT", "BDD733M/registerUserId", eve, "{\"userId\":\"eve.walker\"}", 204);
        String find = "{\"tid\":\"" + did + "\",\"userId\":\"";
        assertEquals("Joined", call("PUT", "BDD750M/findUser4AddMember", ann, find + "cy.flyer\"}", 200).get("memberState").asText());
        assertEquals(11867, call("PUT", "BDD750M/findUser4AddMember", ann, find + "eve.walker\"}", 400).get("errorCode").asInt());
    }
}
