// Stand-in for the app's server: the test of a community's member search and invitations, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CommunityCallsTest {

    private Client stub;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String api, String sid, String did, String body, int status) throws Exception {
        return stub.json(method, "bdddweb/api/dweb/" + api, body, status, "session_id", sid, "did", did);
    }

    /**
     * Ann's community finds Bob by his e-mail and by his user id, and invites him: the roster counts and lists the
     * invitation, the search tells he is invited, his domains offer the community, and once he accepts he is a member.
     * Cy's invitation is taken back, Dan declines his; nobody has the unknown address; a non-member may not list the
     * invitations, a member may not take back another's and, while only admins invite, may not invite.
     */
    @Test
    public void aUserFoundByEmailIsInvitedCountedAndAccepts() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        JsonNode bobLogin = stub.login("bob@example.com", "Bob");
        String bob = bobLogin.get("sessionId").asText();
        String cy = stub.login("cy@example.com", "Cy").get("uid").asText();
        JsonNode danLogin = stub.login("dan@example.com", "Dan");
        String did = call("PUT", "BDD759M/createOrg", ann, null, "{\"domainEbo\":{\"domainName\":\"Kite Club\"}}", 200)
                .get("domainEbo").get("did").asText();

        JsonNode found = call("PUT", "BDD757M/findMbrByEmail", ann, did, "{\"email\":{\"value\":\"bob@example.com\"}}", 200);
        assertEquals("Bob", found.get("userNickname").asText());
        assertEquals("ExistingUser", found.get("domainMbrStatus").asText());
        assertEquals("NotUser", call("PUT", "BDD757M/findMbrByEmail", ann, did, "{\"email\":{\"value\":\"eve@example.com\"}}", 200)
                .get("domainMbrStatus").asText());
        String bobUid = bobLogin.get("uid").asText();
        assertEquals("Bob", call("PUT", "BDD757M/findMbrByUserId", ann, did, "{\"userId\":\"" + bobUid + "\"}", 200).get("userNickname").asText());

        String invite = "{\"inviteeUids\":[\"" + bobUid + "\",\"" + cy + "\",\"" + danLogin.get("uid").asText() + "\"]}";
        assertEquals("Processing", call("PUT", "BDD730M/inviteUsers", ann, did, invite, 200).get(bobUid).asText());
        assertEquals(3, call("GET", "BDD730M/getInviteCnt", ann, did, null, 200).get("underReviewCount").asInt());
        assertEquals("Bob", call("GET", "BDD730M/getInviteReq", ann, did, null, 200).get("list").get(0).get("userDispName").asText());
        assertEquals("Invited", call("PUT", "BDD757M/findMbrByEmail", ann, did, "{\"email\":{\"value\":\"bob@example.com\"}}", 200)
                .get("domainMbrStatus").asText());
        assertEquals("Kite Club", call("PUT", "BDD800M/myAllDomains", bob, null, null, 200).get("invite").get("list").get(0).get("domainName").asText());
        call("PUT", "BDD730M/cancelInvite", ann, did, "{\"uid\":\"" + cy + "\"}", 204);
        call("PUT", "BDD753M/rejectInvite", danLogin.get("sessionId").asText(), null, "{\"did\":\"" + did + "\"}", 204);
        assertEquals(1, call("GET", "BDD730M/getInviteCnt", ann, did, null, 200).get("underReviewCount").asInt());

        JsonNode joined = call("PUT", "BDD753M/acceptInvite", bob, null, "{\"did\":\"" + did + "\"}", 200);
        assertTrue(joined.get("domainEbo").get("joined").asBoolean());
        assertEquals("Member", call("PUT", "BDD757M/findMbrByEmail", ann, did, "{\"email\":{\"value\":\"bob@example.com\"}}", 200)
                .get("domainMbrStatus").asText());
        assertEquals(0, call("GET", "BDD730M/getInviteCnt", ann, did, null, 200).get("underReviewCount").asInt());
        call("PUT", "BDD753M/acceptInvite", bob, null, "{\"did\":\"" + did + "\"}", 404);

        call("GET", "BDD730M/getInviteReq", danLogin.get("sessionId").asText(), did, null, 403);
        call("PUT", "BDD730M/inviteUsers", ann, did, "{\"inviteeUids\":[\"" + cy + "\"]}", 200);
        call("PUT", "BDD730M/cancelInvite", bob, did, "{\"uid\":\"" + cy + "\"}", 403);
        stub.json("PUT", "bdddweb/api/dweb/BDD708M/setWhoCanInvite", "{\"tid\":\"" + did + "\",\"permType\":\"Admin\"}", 204,
                "session_id", ann, "tenant_id", did);
        call("PUT", "BDD730M/inviteUsers", bob, did, "{\"inviteeUids\":[\"" + danLogin.get("uid").asText() + "\"]}", 403);
        assertEquals(1, call("GET", "BDD730M/getInviteReq", bob, did, null, 200).get("list").size());
    }

    /**
     * Ann saves her community's details, which it answers back with its name and description; its join details tell how each
     * member came in (Ann its creator, Bob let in by her, Cy by her invitation); its privacy page sets which groups its
     * members create and how their names show. A member changes none of them.
     */
    @Test
    public void aCommunitysDetailsJoinDetailsAndSettingsAreKept() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        String bob = stub.login("bob@example.com", "Bob").get("sessionId").asText();
        JsonNode cy = stub.login("cy@example.com", "Cy");
        String did = call("PUT", "BDD759M/createOrg", ann, null, "{\"domainEbo\":{\"domainName\":\"Kite Club\"}}", 200)
                .get("domainEbo").get("did").asText();
        call("PUT", "BDD753M/joinDomain", bob, null, "{\"did\":\"" + did + "\"}", 200);
        String bobUid = call("GET", "BDD730M/getProcReq", ann, did, null, 200).get("list").get(0).get("uid").asText();
        call("PUT", "BDD730M/acceptReq", ann, did, "{\"uid\":\"" + bobUid + "\"}", 200);
        call("PUT", "BDD730M/inviteUsers", ann, did, "{\"inviteeUids\":[\"" + cy.get("uid").asText() + "\"]}", 200);
        call("PUT", "BDD753M/acceptInvite", cy.get("sessionId").asText(), null, "{\"did\":\"" + did + "\"}", 200);

        String details = "{\"tid\":\"" + did + "\",\"name\":\"Kite Flyers\",\"dscr\":\"Kites on Sundays\",\"timeInfo\":\"Sundays 10-12\"}";
        call("POST", "BDD753M/upsertBizInfo", bob, did, details, 403);
        call("POST", "BDD753M/upsertBizInfo", ann, did, details, 204);
        JsonNode biz = call("POST", "BDD753M/getBizInfo", bob, null, "{\"tid\":\"" + did + "\"}", 200);
        assertEquals("Kite Flyers", biz.get("name").asText());
        assertEquals("Sundays 10-12", biz.get("timeInfo").asText());
        assertEquals(3, biz.get("numOfMembers").asInt());
        assertEquals("Kite Flyers", call("PUT", "BDD800M/myAllDomains", bob, null, null, 200).get("joined").get("list").get(1).get("domainName").asText());
        // its details page, whose address anyone may have and open without a session
        String page = call("POST", "BDD753M/getBizInfoViewUrl", bob, null, "{\"tid\":\"" + did + "\"}", 200).get("value").asText();
        String html = stub.send("GET", page, null, "text/plain", 200);
        assertTrue(html, html.contains("<h1>Kite Flyers</h1>") && html.contains("<p>Kites on Sundays</p>") && html.contains("<dd>Sundays 10-12</dd>")
                && html.contains("<dt>Members</dt><dd>3</dd>"));
        call("POST", "BDD753M/getBizInfoViewUrl", bob, null, "{\"tid\":\"nope\"}", 404);

        JsonNode joins = call("POST", "BDD754M/listJoinInfo", ann, did, "{\"did\":\"" + did + "\"}", 200);
        assertEquals("Creator", joins.get(0).get("entryType").asText());
        assertEquals("Approval", joins.get(1).get("entryType").asText());
        assertEquals("Ann", joins.get(1).get("approverName").asText());
        assertEquals("Invite", joins.get(2).get("entryType").asText());

        assertFalse(call("PUT", "BDD754M/setCrGrpPrivacy", ann, did, "{\"allowCrPublicGrp\":false}", 200).get("allowCrPublicGrp").asBoolean());
        assertEquals("UserTeamName", call("PUT", "BDD754M/setNameDispRule", ann, did, "{\"dispRule\":\"UserTeamName\"}", 200).get("value").asText());
        JsonNode domain = call("PUT", "BDD800M/myAllDomains", ann, null, null, 200).get("joined").get("list").get(1);
        assertFalse(domain.get("allowCrPublicGrp").asBoolean());
        assertEquals("UserTeamName", domain.get("nameDispRule").asText());
        call("PUT", "BDD754M/setNameDispRule", bob, did, "{\"dispRule\":\"UserDispName\"}", 403);
    }

    /** The demo community (BDD753M/joinDemoDomain): each who joins it is in the same one, at once; a second join keeps him in it. */
    @Test
    public void theDemoCommunityTakesEachInAtOnce() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        String bob = stub.login("bob@example.com", "Bob").get("sessionId").asText();
        String did = call("POST", "BDD753M/joinDemoDomain", ann, null, null, 200).get("domainEbo").get("did").asText();
        assertEquals(did, call("POST", "BDD753M/joinDemoDomain", bob, null, null, 200).get("domainEbo").get("did").asText());
        assertEquals(did, call("POST", "BDD753M/joinDemoDomain", bob, null, null, 200).get("domainEbo").get("did").asText());
        JsonNode joined = call("PUT", "BDD800M/myAllDomains", bob, null, null, 200).get("joined").get("list");
        assertEquals(2, joined.size());
        assertEquals("Demo community", joined.get(1).get("domainName").asText());
        assertEquals(2, call("POST", "BDD753M/getBizInfo", ann, null, "{\"tid\":\"" + did + "\"}", 200).get("numOfMembers").asInt());
    }
}
