// Stand-in for the app's server: the test of its wall and like calls, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SocialCallsTest {

    private Client stub;
    private StubServer server;
    private final HttpClient client = HttpClient.newHttpClient();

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

    /** One asks the other (its uid) to be buddies and the other accepts, as their apps do; answers their room's tid. */
    private String buddies(String asker, String askedUid, String asked) throws Exception {
        String reqCode = call("PUT", "bdddweb/api/dweb/BDD750M/addBuddyReq", asker, null, null, "{\"buddyUid\":\"" + askedUid + "\"}", 200)
                .get("reqCode").asText();
        return call("PUT", "bdddweb/api/dweb/BDD750M/acceptBuddyReq", asked, null, null, "{\"reqCode\":\"" + reqCode + "\"}", 200)
                .get("tid").asText();
    }

    /**
     * A note saved in a group is on its members' timeline and on the group's wall as a Note activity;
     * a comment and a like show in its counts; a like taken back is gone; a non-member may not read
     * the group's wall.
     */
    @Test
    public void aNoteInAGroupIsOnTheWallWithItsCommentAndLike() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null,
                "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
        JsonNode note = call("POST", "ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/", ann, "00000000", tid,
                "{\"tblName\":\"Post\",\"content\":\"Trail walk on Sunday\",\"postType\":\"Note\"}", 200);
        String itemId = note.get("itemId").asText();
        assertFalse(itemId.contains("/"));

        String wall = "bdddweb/api/dweb/BDD740M/listWallActivity";
        JsonNode list = call("POST", "bdddweb/api/dweb/BDD721M/listTimeline", ann, "00000000", null, "{}", 200).get("list");
        assertEquals(1, list.size());
        assertEquals("Note", list.get(0).get("appCodeType").asText());
        assertEquals("Hikers", list.get(0).get("tenantName").asText());
        assertEquals("Ann", list.get(0).get("createUserMemberEbo").get("dispUserNickname").asText());
        JsonNode page = call("GET", "ntsdweb/api/dweb/NTS550M/post/iid/" + itemId + "/", ann, null, null, null, 200);
        assertEquals(itemId, page.get("activityUuid").asText());
        assertTrue(page.get("btnDisplayMap").get("update").asBoolean()); // its writer's

        String key = "\"tid\":\"" + tid + "\",\"itemId\":\"" + itemId + "\"";
        call("POST", "bdddweb/api/dweb/BDD851M/createComment2", ann, null, tid, "{" + key + ",\"content\":\"Count me in\"}", 200);
        assertEquals(1, call("POST", "bdddweb/api/dweb/BDD850M/createLike", ann, null, tid, "{" + key + "}", 200).get("value").asInt());
        JsonNode item = call("POST", wall, ann, null, tid, "{\"tid\":\"" + tid + "\"}", 200).get("list").get(0);
        assertEquals(1, item.get("commentCnt").asInt());
        assertEquals("Count me in", item.get("hitComments").get(0).get("content").asText());
        assertEquals(1, item.get("likeCnt").asInt());
        assertTrue(item.get("isLike").asBoolean());

        assertEquals(0, call("POST", "bdddweb/api/dweb/BDD850M/deleteLike", ann, null, tid, "{" + key + "}", 200).get("value").asInt());
        assertFalse(call("POST", wall, ann, null, tid, "{}", 200).get("list").get(0).get("isLike").asBoolean());
        assertTrue(call("POST", "bdddweb/api/dweb/BDD721M/listTimeline", bob, "00000000", null, "{}", 200).get("list").isEmpty());
        call("POST", wall, bob, null, tid, "{}", 403);
    }

    /**
     * A group's tool lists: its notes (a bulletin apart); an event saved is published, upcoming until
     * it ends, with every member yet to answer, and opens by its itemId; a task is listed as the
     * assignee's and as its maker's. A non-member may not list them.
     */
    @Test
    public void aGroupsToolsListTheirItems() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null,
                "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
        String nts = "ntsdweb/api/dweb/NTS550M/";
        call("POST", nts + "saveFromCreate550M4/", ann, null, tid, "{\"content\":\"Trail walk\",\"postType\":\"Note\"}", 200);
        call("POST", nts + "saveFromCreate550M4/", ann, null, tid, "{\"content\":\"Closed Monday\",\"postType\":\"Bulletin\"}", 200);
        JsonNode notes = call("POST", nts + "listAllNotes", ann, null, tid, "{\"postType\":\"Note\",\"pageReq\":{\"pageNumber\":0,\"pageSize\":20}}", 200);
        assertEquals(1, notes.get("totalRecs").asInt());
        assertEquals("Trail walk", notes.get("list").get(0).get("content").asText());
        String uid = call("GET", "bdddweb/api/dweb/BDD775M/getMyInfo", ann, null, null, null, 200).get("uid").asText();
        assertEquals(uid, notes.get("list").get(0).get("createUserUid").asText());
        call("POST", nts + "listAllNotes", bob, null, tid, "{}", 403);

        long now = System.currentTimeMillis();
        JsonNode event = call("POST", "evtdweb/api/dweb/EVT501M/saveFromCreate501M4/", ann, null, tid, "{\"tblName\":\"Event\",\"topic\":\"Summit\",\"eventStartTime\":"
                + (now + 3600000) + ",\"eventEndTime\":" + (now + 7200000) + "}", 200);
        assertEquals("Publish", event.get("status").asText());
        JsonNode upcoming = call("POST", "evtdweb/api/dweb/EVT500M/listUpcomingEvents", ann, null, tid, "{}", 200).get("list");
        assertEquals("Summit", upcoming.get(0).get("topic").asText());
        assertEquals("NotReply", upcoming.get(0).get("myReplyType").asText());
        assertEquals(1, upcoming.get(0).get("notReplyCount").asInt());
        assertTrue(call("POST", "evtdweb/api/dweb/EVT500M/listHistoryEvents", ann, null, tid, "{}", 200).get("list").isEmpty());
        JsonNode replied = call("POST", "evtdweb/api/dweb/EVT500M/reply", ann, null, tid, "{\"eventOid\":" + event.get("eventOid").asInt()
                + ",\"replyType\":\"Yes\"}", 200);
        assertEquals("Yes", replied.get("myReplyType").asText());
        assertEquals(1, replied.get("yesCount").asInt());
        assertEquals(0, replied.get("notReplyCount").asInt());
        assertEquals("None", replied.get("myReminderType").asText());
        assertTrue(replied.get("btnDisplayMap").get("reminder").asBoolean());
        JsonNode reminded = call("POST", "evtdweb/api/dweb/EVT500M/setReminder", ann, null, tid, "{\"eventOid\":" + event.get("eventOid").asInt()
                + ",\"reminderType\":\"FifteenMinute\"}", 200);
        assertEquals("FifteenMinute", reminded.get("myReminderType").asText());
        assertEquals(now + 3600000 - 900000, reminded.get("myRemindTime").asLong());
        assertEquals(1, call("POST", "evtdweb/api/dweb/EVT500M/listEvents", ann, null, tid, "{\"eventStartTime\":" + now + ",\"eventEndTime\":"
                + (now + 86400000) + "}", 200).get("list").size());
        JsonNode eventPage = call("GET", "evtdweb/api/dweb/EVT501M/event/iid/" + event.get("itemId").asText() + "/", ann, null, tid, null, 200);
        assertEquals("Summit", eventPage.get("topic").asText());
        // its page, as the walls show it: its likes and the buttons of its writer
        assertEquals(0, eventPage.get("likeCnt").asInt());
        assertTrue(eventPage.get("btnDisplayMap").get("delete").asBoolean());
        assertTrue(eventPage.get("btnDisplayMap").get("discard").asBoolean());

        JsonNode task = call("POST", "bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", ann, null, tid, "{\"tblName\":\"Task\",\"subject\":\"Map the route\",\"memberType\":\"Single\",\"taskAssigneeList\":[{\"uid\":\""
                + uid + "\"}],\"taskList\":[{\"tblName\":\"Task\",\"subject\":\"Buy maps\",\"mainTask\":false}]}", 200);
        String bdt = "bdtdweb/api/dweb/BDT650M/";
        JsonNode taskPage = call("GET", bdt + "task/iid/" + task.get("itemId").asText() + "/", ann, null, tid, null, 200);
        assertTrue(taskPage.get("btnDisplayMap").get("complete").asBoolean());
        assertEquals(0, taskPage.get("likeCnt").asInt());
        // its subtask, kept open in it and counted
        assertEquals(1, taskPage.get("subTaskCnt").asInt());
        assertEquals("Buy maps", taskPage.at("/taskList/0/subject").asText());
        assertFalse(taskPage.at("/taskList/0/isCompleted").asBoolean(true));
        assertEquals("Uncompleted", taskPage.at("/taskList/0/taskStatus").asText());
        JsonNode done = call("POST", bdt + "completeTask/" + task.get("taskOid").asInt() + "/", ann, null, tid, null, 200);
        assertEquals("Completed", done.get("taskStatus").asText());
        assertTrue(done.get("btnDisplayMap").get("resume").asBoolean());
        assertEquals(1, call("POST", bdt + "getTaskCount", ann, null, tid, "{}", 200).get("assignedCnt").asInt());
        JsonNode listed = call("POST", "bdtdweb/api/dweb/BDT650M/listAssignedTask", ann, null, tid, "{}", 200).get("list").get(0);
        assertEquals("Map the route", listed.get("subject").asText());
        assertEquals("[\"" + uid + "\"]", listed.get("memberList").toString());
        assertEquals(1, call("POST", "bdtdweb/api/dweb/BDT650M/listCreatedTask", ann, null, tid, "{}", 200).get("totalRecs").asInt());
        // the calendar's tasks of a span of days: one due on a day alone and one at a time of it, by when they fall due
        long day = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        call("POST", bdt + "saveFromCreate650M4/", ann, null, tid, "{\"tblName\":\"Task\",\"subject\":\"Pack\",\"dueTime\":" + (day + 3600000) + "}", 200);
        call("POST", bdt + "saveFromCreate650M4/", ann, null, tid, "{\"tblName\":\"Task\",\"subject\":\"Book\",\"dueDate\":" + day + "}", 200);
        JsonNode due = call("POST", "bdddweb/api/dweb/BDD721M/listTaskByDueDateMtss", ann, null, tid, "{\"dueDateFrom\":" + day + ",\"dueDateTo\":" + day + "}", 200);
        assertEquals(2, due.size());
        assertEquals("Book", due.get(0).get("subject").asText());
        assertEquals("Pack", due.get(1).get("subject").asText());

        String bdp = "bdpdweb/api/dweb/BDP600M/";
        JsonNode poll = call("POST", bdp + "saveFromCreate600M4/", ann, null, tid, "{\"tblName\":\"Poll\",\"subject\":\"Where\",\"optionList\":[{\"subject\":\"Hills\"},{\"subject\":\"Coast\"}]}", 200);
        JsonNode shown = call("GET", bdp + "poll/iid/" + poll.get("itemId").asText() + "/", ann, null, tid, null, 200);
        assertEquals("Open", shown.get("status").asText());
        assertFalse(shown.get("myVoted").asBoolean());
        assertTrue(shown.get("emptyContent").asBoolean());
        assertEquals(0, shown.get("previewUrlFileCnt").asInt());
        assertTrue(shown.get("optionList").get(0).get("optionOid").asInt() != shown.get("optionList").get(1).get("optionOid").asInt());
        assertEquals(1, call("POST", bdp + "listByStatus", ann, null, tid, "{\"status\":\"Open\"}", 200).get("list").size());
        assertEquals(0, call("POST", bdp + "listByStatus", ann, null, tid, "{\"status\":\"Closed\"}", 200).get("list").size());
        // a single-choice poll: a second choice takes the place of the first; a choice taken back is gone
        int hills = shown.get("optionList").get(0).get("optionOid").asInt();
        int coast = shown.get("optionList").get(1).get("optionOid").asInt();
        call("POST", bdp + "vote/" + hills + "/", ann, null, tid, null, 200);
        JsonNode voted = call("POST", bdp + "vote/" + coast + "/", ann, null, tid, null, 200);
        assertTrue(voted.get("myVoted").asBoolean());
        assertEquals(0, voted.get("optionList").get(0).get("voteCnt").asInt());
        assertEquals(1, voted.get("optionList").get(1).get("voteCnt").asInt());
        assertTrue(voted.get("optionList").get(1).get("myVoted").asBoolean());
        assertEquals(0, call("POST", bdp + "withdraw/" + coast + "/", ann, null, tid, null, 200).get("voterCnt").asInt());

        call("POST", "lnkdweb/api/dweb/LNK450M/saveFromCreate450M4/", ann, null, tid, "{\"url\":\"https://example.com\",\"subject\":\"example.com\"}", 200);
        assertEquals("example.com", call("POST", "lnkdweb/api/dweb/LNK450M/listAllLinks", ann, null, tid, "{}", 200).get("list").get(0).get("subject").asText());
        // a file's page, as the walls show it: its likes and the buttons of its writer; a non-member may not read it
        int fileOid = call("POST", "fmsdweb/api/dweb/FMS100M/saveFromCreate100M4/", ann, null, tid, "{\"tblName\":\"FileStorage\",\"subject\":\"routes\"}", 200)
                .get("fileOid").asInt();
        JsonNode filePage = call("GET", "fmsdweb/api/dweb/FMS100M/viewFromList100M2/" + fileOid + "/", ann, null, tid, null, 200);
        assertEquals("routes", filePage.get("subject").asText());
        assertEquals(0, filePage.get("likeCnt").asInt());
        assertTrue(filePage.get("btnDisplayMap").get("delete").asBoolean());
        call("GET", "fmsdweb/api/dweb/FMS100M/viewFromList100M2/" + fileOid + "/", bob, null, tid, null, 403);
    }

    /**
     * The add-members screen's buddies tab lists my buddies who are not in the group yet; one invited
     * has the group among his pending invitations, a member is an existing user, a non-member may not invite.
     */
    @Test
    public void myBuddiesOutsideTheGroupAreInvitedAndSeeTheInvitation() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        login("eve@example.com", "Eve");
        String bobUid = call("GET", "bdddweb/api/dweb/BDD775M/getMyInfo", bob, null, null, null, 200).get("uid").asText();
        String buddies = buddies(ann, bobUid, bob);
        assertTrue(call("POST", "bdddweb/api/dweb/BDD740M/listWallActivity", bob, null, buddies, "{}", 200).get("list").isEmpty());
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null,
                "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
        JsonNode page = call("PUT", "bdddweb/api/dweb/BDD750M/listBuddy4InvitedFromMyBuddies", ann, "00000000", tid,
                "{\"inviteTid\":\"" + tid + "\"}", 200);
        assertEquals(1, page.get("totalRecs").asInt());
        assertEquals("Bob", page.get("list").get(0).get("userDispName").asText());
        assertEquals(0, call("PUT", "bdddweb/api/dweb/BDD750M/listBuddy4InvitedFromMyBuddies", ann, "00000000", tid,
                "{\"inviteTid\":\"" + tid + "\",\"keyword\":\"eve\"}", 200).get("totalRecs").asInt());

        String annUid = call("GET", "bdddweb/api/dweb/BDD775M/getMyInfo", ann, null, null, null, 200).get("uid").asText();
        JsonNode states = call("PUT", "bdddweb/api/dweb/BDD732M/inviteMultipleUsers", ann, "00000000", tid,
                "{\"tid\":\"" + tid + "\",\"inviteeUids\":[\"" + bobUid + "\",\"" + annUid + "\"]}", 200);
        assertEquals("Processing", states.get(bobUid).asText());
        assertEquals("ExistingUser", states.get(annUid).asText());
        JsonNode invites = call("PUT", "bdddweb/api/dweb/BDD800M/getMyProcReqInfo", bob, "00000000", null, null, 200).get("inviteGrpReqs");
        assertEquals(1, invites.size());
        assertEquals("Hikers", invites.get(0).get("groupName").asText());
        assertEquals("PendingInvitationGroup", invites.get(0).get("groupType").asText());
        assertTrue(call("PUT", "bdddweb/api/dweb/BDD800M/getMyProcReqInfo", ann, "00000000", null, null, 200).get("inviteGrpReqs").isEmpty());
        call("PUT", "bdddweb/api/dweb/BDD732M/inviteMultipleUsers", bob, "00000000", tid,
                "{\"tid\":\"" + tid + "\",\"inviteeUids\":[\"" + annUid + "\"]}", 403);
    }

    /** A user's moments (his accountTid in a domain, his buddies' accountTid of him) are his and his buddies' to read. */
    @Test
    public void aUsersMomentsAreReadByHisBuddies() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String eve = login("eve@example.com", "Eve");
        String bdd = "bdddweb/api/dweb/";
        String bobUid = call("GET", bdd + "BDD750M/findMyUserIdInfo", bob, null, null, null, 200).get("uid").asText();
        buddies(ann, bobUid, bob);
        String moments = call("PUT", bdd + "BDD800M/myDomains", bob, null, null, null, 200).get("list").get(0).get("accountTid").asText();
        assertEquals(moments, call("PUT", bdd + "BDD750M/getMyBuddy", ann, null, null, "{\"buddyUid\":\"" + bobUid + "\"}", 200)
                .get("accountTid").asText());
        assertFalse(moments.equals(call("PUT", bdd + "BDD800M/myDomains", ann, null, null, null, 200).get("list").get(0).get("accountTid").asText()));

        String nts = "ntsdweb/api/dweb/NTS550M/";
        call("POST", nts + "saveFromCreate550M4/", bob, null, moments, "{\"content\":\"Sunrise at the pier\",\"postType\":\"Note\"}", 200);
        String page = "{\"postType\":\"Note\",\"pageReq\":{\"pageNumber\":0,\"pageSize\":20}}";
        assertEquals("Sunrise at the pier", call("POST", nts + "listAllNotes", ann, null, moments, page, 200).get("list").get(0).get("content").asText());
        assertEquals(1, call("POST", nts + "listAllNotes", bob, null, moments, page, 200).get("totalRecs").asInt());
        call("POST", nts + "listAllNotes", eve, null, moments, page, 403);
        // the albums of the moments page likewise
        call("POST", "bdadweb/api/dweb/BDA400M/queryFromQuery400M1", ann, null, moments, page, 200);
        call("POST", "bdadweb/api/dweb/BDA400M/queryFromQuery400M1", eve, null, moments, page, 403);
    }

    /**
     * A link's preview gives the page's title and is served back from the file's url; a page that cannot be
     * fetched is a bad URL.
     */
    @Test
    public void aLinkPreviewIsStoredForTheUrl() throws Exception {
        String ann = login("ann@example.com", "Ann");
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/rides", x -> {
            byte[] html = "<html><head><TITLE>\n Rides &amp; routes </TITLE></head><body>Rides</body></html>".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, html.length);
            x.getResponseBody().write(html);
            x.close();
        });
        site.start();
        try {
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/rides";
            JsonNode file = call("PUT", "bdddweb/api/dweb/BDD778M/getUrlPreviewFiles", ann, null, null,
                    "{\"isFirstTime\":true,\"urls\":[\"" + url + "\",\"" + url.replace("/rides", "/none") + "\"]}", 200).get("previewFiles");
            assertEquals(url, file.get(0).get("info").asText());
            JsonNode found = preview(file.get(0), ann);
            assertEquals("Rides & routes", found.get("title").asText());
            assertFalse(found.get("badUrl").asBoolean());
            assertTrue(preview(file.get(1), ann).get("badUrl").asBoolean());
            // a link saved with that URL carries its preview wherever it is read: its group's list and its view page
            String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null,
                    "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
            String lnk = "lnkdweb/api/dweb/LNK450M/";
            int linkOid = call("POST", lnk + "saveFromCreate450M4/", ann, null, tid, "{\"tblName\":\"Link\",\"url\":\"" + url + "\",\"subject\":\"Rides\"}", 200)
                    .get("linkOid").asInt();
            assertEquals(url, call("POST", lnk + "listAllLinks", ann, null, tid, "{}", 200).at("/list/0/previewUrlFile/info").asText());
            JsonNode linkPage = call("GET", lnk + "viewFromList450M2/" + linkOid + "/", ann, null, tid, null, 200);
            assertEquals(file.get(0).get("url").asText(), linkPage.at("/previewUrlFile/url").asText());
            // as the walls show it: its likes and the buttons of its writer
            assertEquals(0, linkPage.get("likeCnt").asInt());
            assertTrue(linkPage.get("btnDisplayMap").get("update").asBoolean());
        } finally {
            site.stop(0);
        }
        call("PUT", "bdddweb/api/dweb/BDD778M/getUrlPreviewFiles", ann, null, null, "{\"urls\":[\"not a url\"]}", 400);
    }

    /** The preview (UrlPreviewFileData) that a preview file's url serves. */
    private JsonNode preview(JsonNode file, String sessionId) throws Exception {
        return StubServer.JSON.readTree(client.send(HttpRequest.newBuilder(URI.create(file.get("url").asText()))
                .header("session_id", sessionId).build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    /**
     * A community's invite link goes to its members only and opens the community; one aimed at an email is a link of
     * its own, which takes in at once the user whose login it is, and anyone else with the code sent to it; a contact
     * match tells which contacts are accounts.
     */
    @Test
    public void aCommunityInviteLinkOpensTheCommunityAndContactsMatchAccounts() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String did = call("PUT", "bdddweb/api/dweb/BDD759M/createOrg", ann, "00000000", null,
                "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"publicTenant\":true}", 200).get("domainEbo").get("did").asText();
        JsonNode info = call("PUT", "bdddweb/api/dweb/BDD757M/getDomainLink", ann, did, null, "{\"email\":\"bob.home@example.com\"}", 200);
        assertEquals("bob.home@example.com", info.get("invitedEmail").asText());
        assertEquals("DomainByEmail", info.get("codeType").asText());
        String aimed = info.get("inviteLink").asText();
        String link = call("PUT", "bdddweb/api/dweb/BDD757M/getDomainLink", ann, did, null, "{}", 200).get("inviteLink").asText();
        assertFalse(link.equals(aimed));
        call("PUT", "bdddweb/api/dweb/BDD757M/getDomainLink", bob, did, null, "{}", 404);

        // Bob's login is another address: his join by the aimed link answers 204, and the code sent to the address joins him
        JsonNode byEmail = call("POST", "bdddweb/api/dweb/BDD771M/getInviteInfoByLink", bob, "00000000", null, "{\"inviteLink\":\"" + aimed + "\"}", 200);
        assertEquals("DomainByEmail", byEmail.get("codeType").asText());
        assertEquals("bob.home@example.com", byEmail.get("invitedEmail").asText());
        assertEquals("Ann", byEmail.get("inviterName").asText());
        String code = "{\"inviteCode\":\"" + byEmail.get("inviteCode").asText() + "\"";
        stub.send("PUT", stub.root + "bdddweb/api/dweb/BDD753M/joinDomainByLink", code + "}", "application/json", 204, "session_id", bob);
        assertEquals(ApiError.NOT_WAITING_FOR_CODE, call("PUT", "bdddweb/api/dweb/BDD755M/joinDomainVerify", bob, null, null,
                code + ",\"verifyCode\":\"1\"}", 400).get("errorCode").asInt());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            assertEquals("60", call("PUT", "bdddweb/api/dweb/BDD755M/joinDomainSend", bob, null, null, code + "}", 200).get("remainTime").asText());
        } finally {
            System.setOut(out);
        }
        String sent = printed.toString(StandardCharsets.UTF_8).replaceAll("(?s).*Verification code for bob.home@example.com: (\\d+).*", "$1");
        assertEquals(ApiError.BAD_VERIFY_CODE, call("PUT", "bdddweb/api/dweb/BDD755M/joinDomainVerify", bob, null, null,
                code + ",\"verifyCode\":\"x" + sent + "\"}", 400).get("errorCode").asInt());
        assertTrue(call("PUT", "bdddweb/api/dweb/BDD755M/joinDomainVerify", bob, null, null, code + ",\"verifyCode\":\"" + sent + "\"}", 200)
                .get("domainEbo").get("joined").asBoolean());
        // a link aimed at Dan's own login takes him in at once
        String dan = login("dan@example.com", "Dan");
        String toDan = call("PUT", "bdddweb/api/dweb/BDD757M/getDomainLink", ann, did, null, "{\"email\":\"Dan@example.com\"}", 200).get("inviteLink").asText();
        assertTrue(call("PUT", "bdddweb/api/dweb/BDD753M/joinDomainByLink", dan, "00000000", null, "{\"inviteCode\":\""
                + toDan.substring(toDan.lastIndexOf('/') + 1) + "\"}", 200).get("domainEbo").get("joined").asBoolean());

        String fay = login("fay@example.com", "Fay");
        JsonNode invite = call("POST", "bdddweb/api/dweb/BDD771M/getInviteInfoByLink", fay, "00000000", null,
                "{\"inviteLink\":\"" + link + "\"}", 200);
        assertEquals("DomainLink", invite.get("codeType").asText());
        assertEquals("Bird watchers", invite.get("domainName").asText());
        assertEquals(did, invite.get("did").asText());
        assertTrue(invite.get("domainPhoto").hasNonNull("url"));
        // without auto-accept the join by link is a request, which the owner sees
        JsonNode joined = call("PUT", "bdddweb/api/dweb/BDD753M/joinDomainByLink", fay, "00000000", null,
                "{\"inviteCode\":\"" + invite.get("inviteCode").asText() + "\"}", 200);
        assertFalse(joined.get("domainEbo").get("joined").asBoolean());
        assertEquals("JoinByLink", call("GET", "bdddweb/api/dweb/BDD730M/getProcReq", ann, did, null, null, 200)
                .get("list").get(0).get("reqType").asText());
        assertEquals(SystemCalls.INVALID_LINK, call("PUT", "bdddweb/api/dweb/BDD753M/joinDomainByLink", fay, "00000000", null,
                "{\"inviteCode\":\"other\"}", 400).get("errorCode").asInt());

        JsonNode matched = call("PUT", "bdddweb/api/dweb/BDD750M/contactMatch", ann, did, null,
                "{\"contactList\":[{\"contactName\":\"Cy\",\"emailList\":[\"cy@example.com\"]},"
                + "{\"contactName\":\"Bob\",\"emailList\":[\"Bob@Example.com\"]}]}", 200).get("list");
        assertEquals("NotUser", matched.get(0).get("buddyStatus").asText());
        assertEquals(1, matched.get(1).get("itemNo").asInt());
        assertEquals("ExistingUser", matched.get(1).get("buddyStatus").asText());
        assertTrue(matched.get(1).hasNonNull("uid"));
    }

    /** A group's invite link lets a non-member join the group it names, and no other. */
    @Test
    public void aGroupLinkJoinsItsGroup() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, "00000000", null, "{\"tenantName\":\"Hikers\"}", 200)
                .get("tid").asText();
        String link = call("PUT", "bdddweb/api/dweb/BDD732M/getInviteLink", ann, null, null, "{\"tid\":\"" + tid + "\"}", 200)
                .get("inviteLink").asText();
        call("PUT", "bdddweb/api/dweb/BDD732M/joinGroup", bob, "00000000", null, "{\"tid\":\"other\",\"inviteLink\":\"" + link + "\"}", 404);
        JsonNode joined = call("PUT", "bdddweb/api/dweb/BDD732M/joinGroup", bob, "00000000", null,
                "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}", 200);
        assertEquals("MyGroup", joined.get("groupType").asText());
    }
}
