// Stand-in for the app's server: the test of what members do with a group tool's item (ToolCalls, and the tools'
// actions of SocialCalls), and of the user's wall lists across his groups, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ToolCallsTest {

    private static final String BDP = "bdpdweb/api/dweb/BDP600M/";
    private static final String BDD = "bdddweb/api/dweb/";

    private Client stub;
    private String ann;
    private String bob;
    private String cy;
    private String tid;

    /** Ann's group Hikers, which Bob and Cy joined by its link. */
    @Before
    public void start() throws Exception {
        stub = new Client(null);
        ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        bob = stub.login("bob@example.com", "Bob").get("sessionId").asText();
        cy = stub.login("cy@example.com", "Cy").get("sessionId").asText();
        tid = call("POST", BDD + "BDD712M/createTenant", ann, null, "{\"tenantName\":\"Hikers\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String link = call("PUT", BDD + "BDD732M/getInviteLink", ann, null, "{\"tid\":\"" + tid + "\"}", 200).get("inviteLink").asText();
        for (String member : new String[] {bob, cy}) {
            call("PUT", BDD + "BDD732M/joinGroup", member, null, "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}", 200);
        }
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String path, String sid, String group, String body, int status) throws Exception {
        return stub.json(method, path, body, status, "session_id", sid, "tenant_id", group);
    }

    private String uid(String sid) throws Exception {
        return call("GET", BDD + "BDD775M/getMyInfo", sid, null, null, 200).get("uid").asText();
    }

    /**
     * Ann's poll: Bob votes, and Cy, who adds an option, votes and takes his vote back (he votes no more); Ann reminds
     * those who have not voted (Cy no longer counts among them), lists the voters of Bob's option, closes it (no vote then)
     * and discards it; its log tells its making, closing and discarding.
     */
    @Test
    public void aPollIsVotedClosedAndDiscarded() throws Exception {
        JsonNode poll = call("POST", BDP + "saveFromCreate600M4/", ann, tid, "{\"tblName\":\"Poll\",\"subject\":\"Where\",\"allowAddOption\":true,"
                + "\"optionList\":[{\"subject\":\"Hills\"},{\"subject\":\"Coast\"}]}", 200);
        int pollOid = poll.get("pollOid").asInt();
        int hills = poll.get("optionList").get(0).get("optionOid").asInt();
        call("POST", BDP + "vote/" + hills + "/", bob, tid, null, 200);
        call("POST", BDP + "addOption", cy, tid, "{\"pollOid\":" + pollOid + ",\"subject\":\" \"}", 400);
        int lake = call("POST", BDP + "addOption", cy, tid, "{\"pollOid\":" + pollOid + ",\"subject\":\"Lake\"}", 200).get("optionOid").asInt();
        call("POST", BDP + "vote/" + lake + "/", cy, tid, null, 200);
        assertFalse(call("POST", BDP + "voidVote/" + pollOid + "/", bob, tid, null, 200).get("myVoted").asBoolean());
        call("POST", BDP + "vote/" + hills + "/", bob, tid, null, 400);
        JsonNode again = call("POST", BDP + "vote/" + lake + "/", cy, tid, null, 200);
        assertEquals(3, again.get("optionList").size());
        assertTrue(again.get("btnDisplayMap").get("voidVote").asBoolean());
        assertFalse(again.get("btnDisplayMap").get("close").asBoolean());
        call("POST", BDP + "close/" + pollOid + "/", cy, tid, null, 403);

        String key = "{\"tid\":\"" + tid + "\",\"appCode\":\"bdp\",\"tblName\":\"Poll\",\"recordId\":\"" + pollOid + "\"}";
        assertEquals(0, call("POST", BDD + "BDD704M/listRemindee", ann, tid, key, 200).size());
        call("POST", BDD + "BDD704M/listRemindee", cy, tid, key, 403);
        JsonNode voters = call("POST", BDP + "listVotedMemberOfOption", ann, tid, "{\"optionOid\":" + lake + "}", 200).get("list");
        assertEquals("Cy", voters.get(0).get("userNickName").asText());

        JsonNode closed = call("POST", BDP + "close/" + pollOid + "/", ann, tid, null, 200);
        assertEquals("Closed", closed.get("status").asText());
        assertFalse(closed.get("btnDisplayMap").get("close").asBoolean());
        call("POST", BDP + "vote/" + hills + "/", cy, tid, null, 400);
        assertEquals(1, call("POST", BDP + "listByStatuses", ann, tid, "{\"status\":[\"Closed\"],\"filter\":\"I_CREATED\"}", 200).get("list").size());
        assertEquals("Cancelled", call("POST", BDP + "discard/" + pollOid + "/", ann, tid, null, 200).get("status").asText());
        JsonNode log = call("POST", BDD + "BDD864M/listItemLog", bob, tid, key, 200).get("list");
        assertEquals("11804", log.get(0).get("logId").asText());
        assertEquals("11806", log.get(1).get("logId").asText());
        assertEquals("11802", log.get(2).get("logId").asText());
    }

    /**
     * Ann's task for Bob and Cy: Bob does his part, so Ann reminds Cy alone; she ends it, and then no one completes it;
     * Bob, not its writer, may not end it. Ann's event: she discards it; its invitees are the group's members.
     */
    @Test
    public void aTaskIsEndedAndAnEventDiscarded() throws Exception {
        String bobUid = uid(bob);
        String cyUid = uid(cy);
        JsonNode task = call("POST", "bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", ann, tid, "{\"tblName\":\"Task\",\"subject\":\"Map\","
                + "\"taskAssigneeList\":[{\"uid\":\"" + bobUid + "\"},{\"uid\":\"" + cyUid + "\"}]}", 200);
        int taskOid = task.get("taskOid").asInt();
        call("POST", "bdtdweb/api/dweb/BDT650M/completeTask/" + taskOid + "/", bob, tid, null, 200);
        String key = "{\"tid\":\"" + tid + "\",\"appCode\":\"bdt\",\"tblName\":\"Task\",\"recordId\":\"" + taskOid + "\"}";
        JsonNode remindees = call("POST", BDD + "BDD704M/listRemindee", ann, tid, key, 200);
        assertEquals(1, remindees.size());
        assertEquals(cyUid, remindees.get(0).asText());
        call("POST", BDD + "BDD704M/remind", ann, tid, "{\"uidList\":[\"" + bobUid + "\"],\"keyData\":" + key + "}", 400);
        call("POST", BDD + "BDD704M/remind", ann, tid, "{\"uidList\":[\"" + cyUid + "\"],\"keyData\":" + key + "}", 204);
        assertTrue(stub.json("POST", BDD + "BDD704M/listNotification", "{}", 200, "session_id", cy, "did", "00000000").toString().contains("Ann reminds you: Map"));

        call("POST", "bdtdweb/api/dweb/BDT650M/terminateTask/" + taskOid + "/", bob, tid, null, 403);
        JsonNode ended = call("POST", "bdtdweb/api/dweb/BDT650M/terminateTask/" + taskOid + "/", ann, tid, null, 200);
        assertTrue(ended.get("isDiscarded").asBoolean());
        assertFalse(ended.get("btnDisplayMap").get("discard").asBoolean());
        call("POST", "bdtdweb/api/dweb/BDT650M/completeTask/" + taskOid + "/", cy, tid, null, 400);
        assertEquals(1, call("POST", "bdtdweb/api/dweb/BDT650M/listAllTask", ann, tid, "{\"taskStatus\":\"Discarded\"}", 200).get("totalRecs").asInt());
        assertEquals(0, call("POST", "bdtdweb/api/dweb/BDT650M/listAllTask", ann, tid, "{\"taskStatus\":\"Uncompleted\"}", 200).get("totalRecs").asInt());

        long now = System.currentTimeMillis();
        JsonNode event = call("POST", "evtdweb/api/dweb/EVT501M/saveFromCreate501M4/", ann, tid, "{\"tblName\":\"Event\",\"topic\":\"Summit\","
                + "\"eventStartTime\":" + (now + 3600000) + ",\"eventEndTime\":" + (now + 7200000) + "}", 200);
        String evt = "evtdweb/api/dweb/EVT500M/";
        call("POST", evt + "discard/" + event.get("eventOidEnc").asText() + "/", bob, tid, null, 403);
        assertEquals("Discarded", call("POST", evt + "discard/" + event.get("eventOidEnc").asText() + "/", ann, tid, null, 200).get("status").asText());
        assertEquals("Discarded", call("POST", evt + "getEventEbo4ViewByOidEnc", bob, tid, "{\"eventOidEnc\":\"" + event.get("eventOidEnc").asText() + "\"}", 200)
                .get("status").asText());
        JsonNode invitees = call("POST", evt + "listEventInviteeByRsvp", bob, tid, "{\"eventOid\":" + event.get("eventOid").asInt() + "}", 200).get("list");
        assertEquals(3, invitees.size());
        assertEquals("NotReply", invitees.get(1).get("replyType").asText());
    }

    /**
     * Ann pins her note (Bob, a member, may not); Bob and Cy open it, its readers list them and no one is left unread;
     * Bob copies it into his own group, and a search of his groups finds both copies.
     */
    @Test
    public void aNoteIsPinnedReadCopiedAndFound() throws Exception {
        JsonNode note = call("POST", "ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/", ann, tid, "{\"tblName\":\"Post\",\"content\":\"Trail walk\",\"postType\":\"Note\"}", 200);
        String item = "{\"itemId\":\"" + note.get("itemId").asText() + "\"}";
        call("POST", BDD + "BDD740M/pinWallActivity", bob, tid, item, 403);
        assertTrue(call("POST", BDD + "BDD740M/pinWallActivity", ann, tid, item, 200).get("value").asLong() > 0);
        JsonNode wall = call("POST", BDD + "BDD740M/listWallActivity", bob, tid, "{}", 200).get("list").get(0);
        assertTrue(wall.hasNonNull("pinTime"));
        assertEquals(0, wall.get("readCnt").asInt());
        assertTrue(call("POST", BDD + "BDD740M/unpinWallActivity", ann, tid, item, 200).get("value").asBoolean());

        call("POST", BDD + "BDD852M/readSvcItem", bob, tid, item, 200);
        assertEquals(2, call("POST", BDD + "BDD852M/readSvcItem", cy, tid, item, 200).get("value").asInt());
        JsonNode readers = call("POST", BDD + "BDD852M/listReaders2", ann, tid, item, 200);
        assertEquals(2, readers.get("totalCount").asInt());
        assertEquals("Cy", readers.get("list").get(0).get("userInfo").get("userName").asText());
        assertEquals(0, call("POST", BDD + "BDD852M/listUnreaders", ann, tid, item, 200).get("totalCount").asInt());
        assertTrue(call("POST", BDD + "BDD740M/listWallActivity", bob, tid, "{}", 200).get("list").get(0).get("isRead").asBoolean());

        String bobsGroup = call("POST", BDD + "BDD712M/createTenant", bob, null, "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String share = "{\"targetTid\":\"" + bobsGroup + "\",\"itemId\":\"" + note.get("itemId").asText() + "\"}";
        call("PUT", "ntsdweb/api/dweb/NTS550M/sharePost", ann, tid, share, 403);
        call("PUT", "ntsdweb/api/dweb/NTS550M/sharePost", bob, tid, share, 204);
        JsonNode found = stub.json("PUT", BDD + "BDD749M/myFullTextSearch", "{\"scope\":\"Domain\",\"queryBean\":{\"content\":\"trail\"}}", 200,
                "session_id", bob, "did", "00000000");
        assertEquals(2, found.get("totalCount").asInt());
        assertEquals("Cyclists", found.get("list").get(0).get("tenantName").asText());
    }

    /** The user's wall lists: what he made in two communities (their root groups) shows in each list of his tools. */
    @Test
    public void theWallListsHoldWhatWasMadeInTwoCommunities() throws Exception {
        String[] dids = new String[2];
        for (int i = 0; i < 2; i++) {
            dids[i] = call("PUT", BDD + "BDD759M/createOrg", ann, null, "{\"domainEbo\":{\"domainName\":\"Club " + i + "\"}}", 200)
                    .get("domainEbo").get("did").asText();
            call("POST", "ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/", ann, dids[i], "{\"tblName\":\"Post\",\"content\":\"Note " + i + "\",\"postType\":\"Note\"}", 200);
            call("POST", "bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", ann, dids[i], "{\"tblName\":\"Task\",\"subject\":\"Task " + i + "\"}", 200);
            call("POST", BDP + "saveFromCreate600M4/", ann, dids[i], "{\"tblName\":\"Poll\",\"subject\":\"Poll " + i + "\",\"optionList\":[{\"subject\":\"A\"}]}", 200);
        }
        String[][] lists = {{BDD + "BDD721M/listAllNotesMtss", "{\"postType\":\"Note\"}"}, {BDD + "BDD721M/listCreatedTaskMtss", "{}"},
            {BDD + "BDD721M/listPollByStatusesMtss", "{\"status\":[\"Open\"],\"filter\":\"ALL\"}"}, {"ntsdweb/api/dweb/NTS550M/listAllNotesMtss", "{}"}};
        for (String[] list : lists) {
            JsonNode page = stub.json("POST", list[0], list[1], 200, "session_id", ann, "did", dids[0]);
            assertEquals(list[0], 2, page.get("totalRecs").asInt());
        }
        assertEquals(2, stub.json("POST", BDD + "BDD721M/getTaskCount", "{}", 200, "session_id", ann, "did", dids[1]).get("createdCnt").asInt());
        assertEquals(0, stub.json("POST", BDD + "BDD721M/listAllNotesMtss", "{}", 200, "session_id", bob, "did", dids[0]).get("totalRecs").asInt());
    }
}
