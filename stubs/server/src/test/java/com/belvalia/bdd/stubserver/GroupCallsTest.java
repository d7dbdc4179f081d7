// Stand-in for the app's server: the test of a group's members, requests, admins, block list and settings, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GroupCallsTest {

    private Client stub;
    private String ann;
    private JsonNode bob;
    private JsonNode cy;
    private String did;
    private String tid;

    /** Ann's community Kite Club, which Bob and Cy joined, and her group Hikers in it. */
    @Before
    public void start() throws Exception {
        stub = new Client(null);
        ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        bob = stub.login("bob@example.com", "Bob");
        cy = stub.login("cy@example.com", "Cy");
        did = call("PUT", "BDD759M/createOrg", ann, null, null, "{\"domainEbo\":{\"domainName\":\"Kite Club\"},\"autoAccept\":\"Always\"}", 200)
                .get("domainEbo").get("did").asText();
        call("PUT", "BDD753M/joinDomain", sid(bob), null, null, "{\"did\":\"" + did + "\"}", 200);
        call("PUT", "BDD753M/joinDomain", sid(cy), null, null, "{\"did\":\"" + did + "\"}", 200);
        tid = call("POST", "BDD712M/createTenant", ann, did, null, "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String api, String sid, String did, String tid, String body, int status) throws Exception {
        return stub.json(method, "bdddweb/api/dweb/" + api, body, status, "session_id", sid, "did", did, "tenant_id", tid);
    }

    private static String sid(JsonNode login) {
        return login.get("sessionId").asText();
    }

    private JsonNode group(String session) throws Exception {
        return call("POST", "BDD790M/group/comprehensive", session, null, null, "{\"tid\":\"" + tid + "\"}", 200);
    }

    /**
     * Bob asks to join Hikers by its id: his request waits (his requests name it, Ann's group counts it and lists it
     * under review) until Ann accepts it, and he is a member. Cy, invited, accepts his invitation by its id. Bob may not
     * answer requests, and an answered one is gone.
     */
    @Test
    public void aRequestToJoinIsAcceptedAndAnInvitationToo() throws Exception {
        JsonNode asked = call("PUT", "BDD732M/joinGroupById", sid(bob), did, null, "{\"tid\":\"" + tid + "\"}", 200);
        assertEquals("JoinRequestGroup", asked.get("groupType").asText());
        int reqId = asked.get("tableOid").asInt();
        assertEquals(reqId, call("PUT", "BDD800M/getMyProcReqInfo", sid(bob), null, null, null, 200).get("joinGrpReqs").get(0).get("tableOid").asInt());
        assertEquals(1, group(ann).get("groupInfos").get("pendingReqCnt").asInt());
        JsonNode pending = call("POST", "BDD790M/group/pendingMember/id", ann, did, tid, "{\"tid\":\"" + tid + "\"}", 200);
        assertEquals(1, pending.get("underReviewCount").asInt());
        assertEquals(reqId, pending.get("underReview").get(0).get("memberReqOid").asInt());
        call("PUT", "BDD790M/acceptJoinReq/" + reqId + "/", sid(bob), did, tid, null, 404);
        assertEquals("Bob", call("PUT", "BDD790M/acceptJoinReq/" + reqId + "/", ann, did, tid, null, 200).get("dispName").asText());
        call("PUT", "BDD790M/acceptJoinReq/" + reqId + "/", ann, did, tid, null, 404);
        assertEquals("MyGroup", group(sid(bob)).get("groupType").asText());
        assertEquals(0, group(ann).get("groupInfos").get("pendingReqCnt").asInt());

        call("PUT", "BDD732M/inviteMultipleUsers", ann, did, tid, "{\"tid\":\"" + tid + "\",\"inviteeUids\":[\"" + cy.get("uid").asText() + "\"]}", 200);
        JsonNode invited = call("POST", "BDD790M/group/members", ann, did, tid, "{\"state\":\"Invited\",\"page\":0,\"pageSize\":20}", 200).get("list");
        assertEquals("Cy", invited.get(0).get("dispName").asText());
        JsonNode invitation = call("PUT", "BDD800M/getMyProcReqInfo", sid(cy), null, null, null, 200).get("inviteGrpReqs").get(0);
        assertEquals("Ann", invitation.get("inviterName").asText());
        assertEquals(invited.get(0).get("memberReqOid").asInt(), invitation.get("tableOid").asInt());
        assertEquals("MyGroup", call("PUT", "BDD790M/acceptInvite/" + invitation.get("tableOid").asInt() + "/", sid(cy), did, tid, null, 200)
                .get("groupType").asText());
        assertEquals(3, call("POST", "BDD790M/group/members", ann, did, tid, "{\"state\":\"Joined\"}", 200).get("totalRecs").asInt());
    }

    /**
     * Ann makes Bob an admin and hands Hikers over to him; Bob blocks Cy, who is then neither a member nor may he ask to join,
     * and unblocks him; Ann, an admin now, leaves; Bob, its owner, may not leave, and deletes it. Cy leaves the community
     * once he owns none of its groups, and Ann deletes it.
     */
    @Test
    public void adminsAndOwnerChangeMembersAreBlockedAndLeaveAndTheGroupIsDeleted() throws Exception {
        call("PUT", "BDD732M/joinGroupById", sid(bob), did, null, "{\"tid\":\"" + tid + "\"}", 200);
        call("PUT", "BDD790M/acceptJoinReq/1/", ann, did, tid, null, 200);
        call("PUT", "BDD708M/updAutoAccept", ann, null, tid, "{\"tid\":\"" + tid + "\",\"autoAccept\":\"Always\"}", 204);
        call("PUT", "BDD732M/joinGroupById", sid(cy), did, null, "{\"tid\":\"" + tid + "\"}", 200);
        String bobUid = bob.get("uid").asText();
        String cyUid = cy.get("uid").asText();
        call("POST", "BDD726M/me/group/admin/add", sid(bob), did, tid, "{\"tid\":\"" + tid + "\",\"uids\":[\"" + cyUid + "\"]}", 403);
        JsonNode admins = call("POST", "BDD726M/me/group/admin/add", ann, did, tid, "{\"tid\":\"" + tid + "\",\"uids\":[\"" + bobUid + "\"]}", 200);
        assertEquals("Bob", admins.get("list").get(0).get("dispName").asText());
        assertEquals(2, call("POST", "BDD726M/me/group/owneradmins", ann, did, tid, "{\"tid\":\"" + tid + "\"}", 200).get("totalRecs").asInt());
        assertEquals("Owner", call("PUT", "BDD711M/me/group/changeowner", ann, did, tid, "{\"tid\":\"" + tid + "\",\"uid\":\"" + bobUid + "\"}", 200)
                .get("userType").asText());
        assertEquals("Admin", group(ann).get("groupUserType").asText());

        call("PUT", "BDD790M/blockGroupMember", sid(bob), did, tid, "{\"tid\":\"" + tid + "\",\"uid\":\"" + cyUid + "\",\"remark\":\"spam\"}", 204);
        assertEquals("RawGroup", group(sid(cy)).get("groupType").asText());
        JsonNode blocked = call("POST", "BDD744M/getGroupBlockList", sid(bob), did, tid, "{\"page\":1,\"pageSize\":20}", 200).get("list");
        assertEquals("Cy", blocked.get(0).get("userMemberEbo").get("dispName").asText());
        call("PUT", "BDD732M/joinGroupById", sid(cy), did, null, "{\"tid\":\"" + tid + "\"}", 403);
        call("PUT", "BDD744M/unblockTenantUser", sid(bob), did, tid, "{\"tid\":\"" + tid + "\",\"uid\":\"" + cyUid + "\"}", 204);
        assertEquals(0, call("POST", "BDD744M/getGroupBlockList", sid(bob), did, tid, "{}", 200).get("totalRecs").asInt());

        call("PUT", "BDD790M/leaveGroup", ann, did, tid, "{\"tid\":\"" + tid + "\"}", 204);
        assertEquals("RawGroup", group(ann).get("groupType").asText());
        call("PUT", "BDD790M/leaveGroup", sid(bob), did, tid, "{\"tid\":\"" + tid + "\"}", 400);
        call("PUT", "BDD790M/deleteGroup", sid(bob), did, tid, "{\"tid\":\"" + tid + "\"}", 204);
        call("POST", "BDD790M/group/comprehensive", sid(bob), null, null, "{\"tid\":\"" + tid + "\"}", 404);

        String runners = call("POST", "BDD712M/createTenant", sid(cy), did, null, "{\"tenantName\":\"Runners\"}", 200).get("tid").asText();
        assertEquals(GroupCalls.GROUP_OWNER_LEAVES, call("DELETE", "BDD708M/leaveDomain", sid(cy), did, null, null, 400).get("errorCode").asInt());
        call("PUT", "BDD790M/deleteGroup", sid(cy), did, runners, "{\"tid\":\"" + runners + "\"}", 204);
        call("DELETE", "BDD708M/leaveDomain", sid(cy), did, null, null, 204);
        assertEquals(1, call("PUT", "BDD800M/myAllDomains", sid(cy), null, null, null, 200).get("joined").get("list").size());
        call("DELETE", "BDD754M/deleteDomain", sid(bob), did, null, null, 403);
        call("DELETE", "BDD754M/deleteDomain", ann, did, null, null, 204);
        assertEquals(1, call("PUT", "BDD800M/myAllDomains", sid(bob), null, null, null, 200).get("joined").get("list").size());
    }

    /**
     * A community's member view: Ann removes Bob from Kite Club (BDD854M/removeUser), which takes him out of its groups
     * too, and he may join it again; she removes and blocks Cy (blockUser), whom its block list then names, whom its link
     * tells he is blocked and who may not join it again (11878); its room's members read him as a former member. Bob, a
     * member, removes nobody.
     */
    @Test
    public void aCommunitysOwnerRemovesAndBlocksMembers() throws Exception {
        call("PUT", "BDD708M/updAutoAccept", ann, null, tid, "{\"tid\":\"" + tid + "\",\"autoAccept\":\"Always\"}", 204);
        call("PUT", "BDD732M/joinGroupById", sid(bob), did, null, "{\"tid\":\"" + tid + "\"}", 200);
        String bobUid = "{\"uid\":\"" + bob.get("uid").asText() + "\"}";
        String cyUid = "{\"uid\":\"" + cy.get("uid").asText() + "\"}";
        call("PUT", "BDD854M/removeUser", sid(bob), did, null, cyUid, 403);
        call("PUT", "BDD854M/removeUser", ann, did, null, bobUid, 204);
        assertEquals(1, call("PUT", "BDD800M/myAllDomains", sid(bob), null, null, null, 200).get("joined").get("list").size());
        assertEquals(1, call("POST", "BDD790M/group/members", ann, did, tid, "{}", 200).get("totalRecs").asInt());
        call("PUT", "BDD753M/joinDomain", sid(bob), null, null, "{\"did\":\"" + did + "\"}", 200);
        assertEquals(2, call("PUT", "BDD800M/myAllDomains", sid(bob), null, null, null, 200).get("joined").get("list").size());

        call("PUT", "BDD854M/blockUser", ann, did, null, cyUid, 204);
        assertEquals("Cy", call("POST", "BDD744M/getGroupBlockList", ann, did, did, "{}", 200).get("list").get(0).get("userMemberEbo").get("dispName").asText());
        String link = call("PUT", "BDD757M/getDomainLink", ann, did, null, "{}", 200).get("inviteLink").asText();
        assertTrue(call("POST", "BDD771M/getInviteInfoByLink", sid(cy), null, null, "{\"inviteLink\":\"" + link + "\"}", 200).get("userBlocked").asBoolean());
        assertFalse(call("POST", "BDD771M/getInviteInfoByLink", sid(bob), null, null, "{\"inviteLink\":\"" + link + "\"}", 200).get("userBlocked").asBoolean());
        assertEquals(DomainCalls.BLOCKED_FROM_DOMAIN, call("PUT", "BDD753M/joinDomain", sid(cy), null, null, "{\"did\":\"" + did + "\"}", 400).get("errorCode").asInt());
        JsonNode former = call("PUT", "BDD899M/cache/Member", sid(bob), null, did, "{\"tid\":\"" + did + "\"," + cyUid.substring(1), 200);
        assertTrue(former.get("deleted").asBoolean());
        assertEquals("Member", former.get("permision").asText());
        assertFalse(call("PUT", "BDD899M/cache/Member", sid(bob), null, did, "{\"tid\":\"" + did + "\"," + bobUid.substring(1), 200).get("deleted").asBoolean());
    }

    /**
     * Ann's privacy settings are Hikers' own: who may invite, post and chat, whether it accepts everyone, whether the
     * community finds it (discover/group lists it then); its activity notifications and its id, which no other group may
     * take; the e-mail addresses of its invite page as it sees them. A member changes none of them.
     */
    @Test
    public void aGroupsSettingsAreKept() throws Exception {
        call("PUT", "BDD708M/setWhoCanInvite", ann, null, tid, "{\"tid\":\"" + tid + "\",\"permType\":\"Admin\"}", 204);
        call("PUT", "BDD708M/updCanPost", ann, null, tid, "{\"tid\":\"" + tid + "\",\"canPost\":\"Deny\"}", 204);
        call("PUT", "BDD708M/updCanPost", ann, null, tid, "{\"tid\":\"" + tid + "\",\"canChat\":\"OwnerAdmin\"}", 204);
        call("PUT", "BDD708M/setExplorable", ann, null, tid, "{\"tid\":\"" + tid + "\",\"explorable\":true}", 204);
        JsonNode infos = group(ann).get("groupInfos");
        assertEquals("Admin", infos.get("whoCanInvite").asText());
        assertEquals("Deny", infos.get("canPost").asText());
        assertEquals("OwnerAdmin", infos.get("canChat").asText());
        assertEquals("Public", infos.get("privacy").asText());
        assertEquals("Hikers", call("POST", "BDD800M/discover/group", sid(bob), did, null, "{\"page\":0,\"pageSize\":20}", 200)
                .get("list").get(0).get("tenantName").asText());
        call("PUT", "BDD708M/setExplorable", sid(bob), null, tid, "{\"tid\":\"" + tid + "\",\"explorable\":false}", 403);

        assertTrue(call("PUT", "BDD708M/getActNotif", ann, null, tid, "{\"tid\":\"" + tid + "\"}", 200).get("mbrNotif").asBoolean());
        call("PUT", "BDD708M/setMbrNotif", ann, null, tid, "{\"tid\":\"" + tid + "\",\"mbrNotif\":false}", 200);
        assertFalse(call("PUT", "BDD708M/getActNotif", ann, null, tid, "{\"tid\":\"" + tid + "\"}", 200).get("mbrNotif").asBoolean());

        JsonNode status = call("PUT", "BDD725M/getEmailUserMapStatus", ann, null, tid,
                "{\"emails\":[\"ann@example.com\",\"bob@example.com\",\"eve@example.com\"],\"names\":[\"Ann\",\"Bob\",\"Eve\"]}", 200).get("list");
        assertEquals("ExistingMember", status.get(0).get("mapStatus").asText());
        assertEquals("ExistingUser", status.get(1).get("mapStatus").asText());
        assertEquals("NotExists", status.get(2).get("mapStatus").asText());

        call("PUT", "BDD723M/updateGroupId", ann, null, tid, "{\"tid\":\"" + tid + "\",\"groupId\":\"hikers\"}", 204);
        assertEquals("hikers", call("PUT", "BDD723M/getGroupId", ann, null, tid, null, 200).get("groupId").asText());
        String other = call("POST", "BDD712M/createTenant", ann, did, null, "{\"tenantName\":\"Runners\"}", 200).get("tid").asText();
        call("PUT", "BDD723M/updateGroupId", ann, null, other, "{\"tid\":\"" + other + "\",\"groupId\":\"Hikers\"}", 400);
    }
}
