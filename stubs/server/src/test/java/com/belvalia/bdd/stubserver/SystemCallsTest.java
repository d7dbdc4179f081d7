// Stand-in for the app's server: the test of its system calls, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SystemCallsTest {

    private Client stub;
    private StubServer server;
    private String acc;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
        server = stub.server;
        acc = stub.root + "bdddweb/api/dweb/";
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String url, String sessionId, String json, int status) throws Exception {
        return stub.json(method, url, json, status, "did", "00000000", "timezone", "GMT+0800", "session_id", sessionId);
    }

    /** Signs up an active account and logs in; returns the login answer (BddUserData). */
    private JsonNode login(String email, String name) throws Exception {
        return stub.login(email, name);
    }

    @Test
    public void feedbackIsListedNewestFirstForItsSenderOnly() throws Exception {
        String ann = login("ann@example.com", "Ann").get("sessionId").asText();
        String bob = login("bob@example.com", "Bob").get("sessionId").asText();

        call("PUT", acc + "BDD771M/feedback", null, "{\"subject\":\"Hi\"}", 401);
        assertEquals(400, call("PUT", acc + "BDD771M/feedback", ann, "{\"subject\":\"\",\"body\":\" \"}", 400).get("errorCode").asInt());
        String first = call("PUT", acc + "BDD771M/feedback", ann,
                "{\"svcCode\":\"bdd\",\"subject\":\"Crash\",\"body\":\"On start\",\"category\":3,\"fileInfoList\":[]}", 200).get("value").asText();
        call("PUT", acc + "BDD771M/feedback", ann, "{\"svcCode\":\"bdd\",\"body\":\"More colours\",\"category\":2}", 200);

        JsonNode list = call("GET", acc + "BDD771M/listUserFeedback", ann, null, 200);
        assertEquals(2, list.size());
        assertEquals("More colours", list.get(0).get("body").asText());
        assertEquals("Open", list.get(1).get("state").asText());
        assertEquals(3, list.get(1).get("category").asInt());
        assertEquals(0, call("GET", acc + "BDD771M/listUserFeedback", bob, null, 200).size());

        assertEquals("Crash", call("PUT", acc + "BDD771M/getFeedbackDetail", ann, "{\"feedbackId\":\"" + first + "\"}", 200)
                .get("subject").asText());
        call("PUT", acc + "BDD771M/getFeedbackDetail", bob, "{\"feedbackId\":\"" + first + "\"}", 404);
    }

    @Test
    public void buddyLinkNamesItsAccount() throws Exception {
        JsonNode ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob").get("sessionId").asText();
        String link = call("GET", acc + "BDD750M/getBrandBuddyLink", ann.get("sessionId").asText(), null, 200).get("inviteLink").asText();
        assertTrue(link, link.endsWith("/b/" + ann.get("uid").asText()));

        JsonNode info = call("PUT", acc + "BDD750M/getBuddyInfoByLink", bob, "{\"inviteLink\":\"" + link + "\",\"inAppAction\":true}", 200);
        assertEquals(ann.get("uid").asText(), info.get("buddyUid").asText());
        assertEquals("Ann", info.get("buddyDispNickname").asText());
        assertEquals("00000000", info.get("did").asText());
        assertFalse(info.get("isMyLink").asBoolean());
        assertTrue(call("PUT", acc + "BDD750M/getBuddyInfoByLink", ann.get("sessionId").asText(),
                "{\"inviteLink\":\"" + link + "\"}", 200).get("isMyLink").asBoolean());
        assertEquals(SystemCalls.INVALID_LINK, call("PUT", acc + "BDD750M/getBuddyInfoByLink", bob,
                "{\"inviteLink\":\"http://127.0.0.1/b/nobody\"}", 400).get("errorCode").asInt());
    }

    @Test
    public void dailyReminderIsKeptPerUser() throws Exception {
        String ann = login("ann@example.com", "Ann").get("sessionId").asText();
        String bob = login("bob@example.com", "Bob").get("sessionId").asText();
        assertFalse(call("POST", acc + "BDD919S/getDailyRemind", ann, "{}", 200).get("dailyRemind").asBoolean());
        call("POST", acc + "BDD919S/updtDailyRemind", ann, "{\"flag\":true,\"time\":{\"formatValue\":\"7:5\"}}", 204);
        JsonNode mine = call("POST", acc + "BDD919S/getDailyRemind", ann, "{}", 200);
        assertTrue(mine.get("dailyRemind").asBoolean());
        assertEquals("07:05", mine.get("dailyRemindTime").get("formatValue").asText());
        assertFalse(call("POST", acc + "BDD919S/getDailyRemind", bob, "{}", 200).get("dailyRemind").asBoolean());
    }

    /**
     * The reminder's day in the device's time zone: an event of Ann's group that spans it and her task due in it
     * (her other task is due the day after); daily2 counts them, the next seven days hold all three.
     */
    @Test
    public void theDayHoldsTheEventsThatMeetItAndTheTasksDueInIt() throws Exception {
        JsonNode ann = login("ann@example.com", "Ann");
        String session = ann.get("sessionId").asText();
        String tid = server.model.addGroup(Model.OFFICIAL_DID, null, "Hikers", "Group", ann.get("userOid").asInt()).get("tid").asText();
        ZoneId zone = ZoneId.of("GMT+08:00");
        long day = LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli();
        long hour = 3600000;
        String assignee = "\"taskAssigneeList\":[{\"uid\":\"" + ann.get("uid").asText() + "\"}]";
        save(session, tid, "evtdweb", "EVT501M/saveFromCreate501M4/", "{\"topic\":\"Summit\",\"eventStartTime\":" + (day - hour)
                + ",\"eventEndTime\":" + (day + hour) + "}");
        save(session, tid, "bdtdweb", "BDT650M/saveFromCreate650M4/", "{\"subject\":\"Map the route\",\"dueDate\":" + day + "," + assignee + "}");
        save(session, tid, "bdtdweb", "BDT650M/saveFromCreate650M4/", "{\"subject\":\"Pack\",\"dueTime\":" + (day + 30 * hour) + "," + assignee + "}");

        JsonNode today = call("POST", acc + "BDD782M/daily2", session, "{\"targetDate\":" + day + ",\"timeZone\":\"GMT+0800\"}", 200);
        assertEquals(2, today.asInt());
        JsonNode week = call("POST", acc + "BDD782M/listMyUpcoming", session, "{}", 200).get("list");
        assertEquals(3, week.size());
        assertEquals("evt", week.get(0).get("appCode").asText());
        assertEquals(day - hour, week.get(0).get("startTime").asLong());
        assertEquals("Map the route", week.get(1).get("subject").asText());
        assertEquals(day, week.get(1).get("dueDate").asLong());
        assertEquals(tid, week.get(2).get("tid").asText());
    }

    private void save(String session, String tid, String ctx, String path, String json) throws Exception {
        stub.json("POST", acc.replace("bdddweb", ctx) + path, json, 200, "session_id", session, "tenant_id", tid);
    }

    /** An error message shown before login is reported without a session; a test reads the reports back. */
    @Test
    public void errorsAreReportedWithoutASession() throws Exception {
        call("PUT", acc + "BDD706M/reportError", null, "{\"action\":\"Toast\",\"serverErrorCode\":\"2905\"}", 204);
        JsonNode reports = call("GET", acc.replace("/dweb/", "/stub/") + "errorReports", null, null, 200);
        assertEquals("2905", reports.get(0).get("serverErrorCode").asText());
    }

    @Test
    public void shopSettingsReachTheShopAndTheVersionStatus() throws Exception {
        String ann = login("ann@example.com", "Ann").get("sessionId").asText();
        assertEquals(0, call("GET", acc + "BDD898M/getShopUrls", ann, null, 200).get("shopUrls").size());
        String stub = acc.replace("/dweb/", "/stub/");
        call("PUT", stub + "shop", null, "{\"enableShop\":true,\"userRegion\":\"TW\",\"shopUrlKeys\":[\"Stickers\"],"
                + "\"shopUrls\":[\"http://127.0.0.1/shop/stickers\"]}", 204);
        JsonNode urls = call("GET", acc + "BDD898M/getShopUrls", ann, null, 200);
        assertEquals("Stickers", urls.get("shopUrlKeys").get(0).asText());
        assertEquals("http://127.0.0.1/shop/stickers", urls.get("shopUrls").get(0).asText());
        JsonNode status = call("GET", acc + "BDD898M/appVersion/status", ann, null, 200);
        assertTrue(status.get("enableShop").asBoolean());
        assertEquals("TW", status.get("userRegion").asText());
        assertEquals(1, status.get("shopUrls").size());
    }

    @Test
    public void groupLinkHandedToAMemberAndShareLinksNameWhatTheirTokensWereGivenFor() throws Exception {
        JsonNode ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob").get("sessionId").asText();
        String tid = server.model.addGroup(Model.OFFICIAL_DID, null, "Hikers", "Group", ann.get("userOid").asInt()).get("tid").asText();
        String link = call("PUT", acc + "BDD732M/getInviteLink", ann.get("sessionId").asText(), "{\"tid\":\"" + tid + "\"}", 200)
                .get("inviteLink").asText();
        call("PUT", acc + "BDD732M/getInviteLink", bob, "{\"tid\":\"" + tid + "\"}", 404);
        String note = call("POST", acc.replace("bddd", "ntsd") + "NTS550M/saveFromCreate550M4/", ann.get("sessionId").asText(),
                "{\"tblName\":\"Post\",\"tid\":\"" + tid + "\",\"content\":\"Trail walk\"}", 200).get("itemId").asText();
        String token = call("POST", acc + "BDD740M/share", ann.get("sessionId").asText(), "{\"itemId\":\"" + note + "\"}", 200)
                .get("value").asText();
        call("POST", acc + "BDD740M/share", bob, "{\"itemId\":\"" + note + "\"}", 404);

        JsonNode group = call("POST", acc + "BDD771M/getTenantByInviteLink", bob, "{\"inviteLink\":\"" + link + "\"}", 200);
        assertEquals("Hikers", group.get("groupName").asText());
        assertEquals(tid, group.get("groupInfos").get("tid").asText());
        assertFalse(group.get("alreadyJoined").asBoolean());
        assertTrue(call("POST", acc + "BDD771M/getTenantByInviteLink", ann.get("sessionId").asText(),
                "{\"inviteLink\":\"" + link + "\"}", 200).get("alreadyJoined").asBoolean());
        assertEquals(SystemCalls.INVALID_LINK, call("POST", acc + "BDD771M/getTenantByInviteLink", bob,
                "{\"inviteLink\":\"http://127.0.0.1/g/other\"}", 400).get("errorCode").asInt());

        JsonNode shared = call("POST", acc + "BDD771M/getNotifyDataByUrl", bob, "{\"url\":\"http://127.0.0.1/s/" + token + "\"}", 200);
        assertEquals("550M3", shared.get("pageId").asText());
        assertEquals(11832, shared.get("eventId").asInt());
        assertEquals(tid, shared.get("tid").asText());
        assertEquals(note, shared.get("notifParams").get("itemId").asText());
        assertEquals(SystemCalls.INVALID_LINK, call("POST", acc + "BDD771M/getNotifyDataByUrl", bob, "{\"url\":\"" + link + "\"}", 400)
                .get("errorCode").asInt());
    }

    /** A community's own group is invited to by the community's link, which takes a non-member in. */
    @Test
    public void aCommunitysGroupLinkIsTheCommunitysLink() throws Exception {
        String ann = login("ann@example.com", "Ann").get("sessionId").asText();
        String bob = login("bob@example.com", "Bob").get("sessionId").asText();
        String did = call("PUT", acc + "BDD759M/createOrg", ann, "{\"domainEbo\":{\"domainName\":\"Lantern Makers\"},\"autoAccept\":\"Always\"}", 200)
                .get("domainEbo").get("did").asText();
        String link = call("PUT", acc + "BDD732M/getInviteLink", ann, "{\"tid\":\"" + did + "\"}", 200).get("inviteLink").asText();
        assertTrue(link, link.contains("/d/"));
        assertEquals(did, call("POST", acc + "BDD771M/getInviteInfoByLink", bob, "{\"inviteLink\":\"" + link + "\"}", 200).get("did").asText());
    }

    /** Its owner renews a link (the group's QR page): the new one opens the group, the old one no longer; a member may not. */
    @Test
    public void aRenewedLinkReplacesTheOldOne() throws Exception {
        JsonNode ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob").get("sessionId").asText();
        String tid = server.model.addGroup(Model.OFFICIAL_DID, null, "Hikers", "Group", ann.get("userOid").asInt()).get("tid").asText();
        String old = call("PUT", acc + "BDD732M/getInviteLink", ann.get("sessionId").asText(), "{\"tid\":\"" + tid + "\"}", 200)
                .get("inviteLink").asText();
        String renewed = call("PUT", acc + "BDD732M/renewInviteLink", ann.get("sessionId").asText(), "{\"tid\":\"" + tid + "\"}", 200)
                .get("inviteLink").asText();
        assertFalse(renewed.equals(old));
        assertEquals("Hikers", call("POST", acc + "BDD771M/getTenantByInviteLink", bob, "{\"inviteLink\":\"" + renewed + "\"}", 200)
                .get("groupName").asText());
        call("POST", acc + "BDD771M/getTenantByInviteLink", bob, "{\"inviteLink\":\"" + old + "\"}", 400);
        call("PUT", acc + "BDD732M/renewInviteLink", bob, "{\"tid\":\"" + tid + "\"}", 403);
    }
}
