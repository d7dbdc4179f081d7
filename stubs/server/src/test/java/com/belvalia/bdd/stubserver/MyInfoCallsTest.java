// Stand-in for the app's server: the test of the user's own info, account and settings calls, sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MyInfoCallsTest {

    private Client stub;
    private String api;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void start() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        stub = new Client(null);
        api = stub.root + "bdddweb/api/dweb/";
    }

    @After
    public void stop() {
        stub.stop();
        System.setOut(out);
    }

    private JsonNode json(String method, String path, String sid, String body, int status) throws Exception {
        return stub.json(method, path.startsWith("http") ? path : api + path, body, status, "session_id", sid, "did", "00000000");
    }

    private int login(String loginId, String password) throws Exception {
        return stub.exchange("POST", api + "BDD771M/memberLogin", "{\"loginId\":\"" + loginId + "\",\"password\":\"" + password + "\"}",
                "application/json").statusCode();
    }

    /** The last code printed for the login id, as the server sends no mail or SMS. */
    private String printedCode(String loginId) {
        Matcher m = Pattern.compile("Verification code for " + Pattern.quote(loginId) + ": (\\d+)").matcher(printed.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** What my info's pages set is carried by me/personal (and the status by the user's UserExt) in a later session. */
    @Test
    public void myInfoIsKeptForTheNextSession() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        JsonNode first = stub.json("GET", api + "BDD701M/me/personal", null, 200, "session_id", ann, "Accept-Language", "en_GB");
        assertFalse(first.get("publicMoment").asBoolean());
        assertEquals("GB", first.get("region").asText());
        json("PUT", "BDD701M/setGender", ann, "{\"gender\":\"Female\"}", 204);
        json("PUT", "BDD701M/setCompany", ann, "{\"company\":\"Acme\"}", 204);
        json("PUT", "BDD701M/setPosition", ann, "{\"position\":\"Guide\"}", 204);
        json("PUT", "BDD701M/setAboutMe", ann, "{\"aboutMe\":\"Hills\"}", 204);
        json("PUT", "BDD701M/setPublicMoment", ann, "{\"publicMoment\":true}", 204);
        json("PUT", "BDD701M/setLocale", ann, "{\"locale\":\"tw\"}", 204);
        json("PUT", "BDD701M/setFirstName", ann, "{\"firstName\":\"Ann\"}", 204);
        json("PUT", "BDD701M/setTimeZone", ann, "{\"region\":\"TW\",\"timeZone\":\"Asia/Taipei\"}", 204);
        json("PUT", "BDD701M/setTimeZone", ann, "{\"region\":\"TW\",\"timeZone\":\"America/Chicago\"}", 400);
        json("PUT", "BDD700M/setStatus", ann, "{\"statusText\":\"Out hiking\"}", 204);
        // a new photo, as my info's header sends it with the user
        String photo = StubServer.JSON.readTree(stub.send("PUT", api + "BDD700M/updateUser", "--b\r\nContent-Disposition: form-data; name=\"user\"\r\n\r\n"
                + "{\"uid\":\"x\"}\r\n--b\r\nContent-Disposition: form-data; name=\"uploadFile\"; filename=\"me.png\"\r\nContent-Type: image/png\r\n\r\n"
                + "PNG\r\n--b--\r\n", "multipart/form-data; boundary=b", 200, "session_id", ann)).get("photoUrl").asText();
        assertTrue(photo, photo.startsWith(stub.root));

        String later = json("POST", "BDD771M/memberLogin", null, "{\"loginId\":\"ann@example.com\",\"password\":\"pw\"}", 200).get("sessionId").asText();
        JsonNode personal = json("GET", "BDD701M/me/personal", later, null, 200);
        assertEquals("Female", personal.get("gender").asText());
        assertEquals("Acme", personal.get("company").asText());
        assertEquals("Guide", personal.get("position").asText());
        assertEquals("Hills", personal.get("aboutMe").asText());
        assertTrue(personal.get("publicMoment").asBoolean());
        assertEquals("tw", personal.get("locale").asText());
        assertEquals("Ann", personal.get("firstName").asText());
        assertEquals("Asia/Taipei", personal.get("timeZone").asText());
        assertTrue(personal.get("timeZoneL10N").asText().startsWith("Taipei"));
        // the regions offered, each with its time zones: Taiwan's one, the United States' several (Chicago's among them)
        JsonNode taiwan = null;
        JsonNode us = null;
        for (JsonNode region : personal.get("availRegion")) {
            taiwan = region.get("region").asText().equals("TW") ? region : taiwan;
            us = region.get("region").asText().equals("US") ? region : us;
        }
        assertEquals("Taiwan", taiwan.get("regionL10N").asText());
        assertEquals(List.of("Asia/Taipei"), taiwan.get("timezones").findValuesAsText("timezone"));
        assertTrue(taiwan.get("timezones").get(0).get("isDefault").asBoolean());
        assertTrue(us.get("timezones").findValuesAsText("timezone").contains("America/Chicago"));
        assertFalse(us.get("timezones").get(0).get("isDefault").asBoolean());
        assertEquals("Out hiking", json("GET", "BDD775M/getMyInfo", later, null, 200).get("statusText").asText());
        assertEquals(photo, json("GET", "BDD771M/getUserData", later, null, 200).get("photoUrl").asText());
    }

    /** A changed password logs in and the old one no longer does. */
    @Test
    public void theChangedPasswordLogsIn() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        json("PUT", "BDD724M/changePwd/", ann, "{\"password\":\"\"}", 400);
        json("PUT", "BDD724M/changePwd/", ann, "{\"password\":\"n3wpass\"}", 204);
        assertEquals(200, login("ann@example.com", "n3wpass"));
        assertEquals(400, login("ann@example.com", "pw"));
    }

    /**
     * My account's links: an e-mail address gets a code, and once confirmed logs in and may become primary; a phone
     * number likewise; a Facebook login is linked at once; a login of another account is refused, and the last login
     * cannot be unlinked.
     */
    @Test
    public void linkedLoginsLogInUntilUnlinked() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        stub.login("bob@example.com", "Bob");
        json("PUT", "BDD701M/accountLink", ann, "{\"loginType\":\"Self\",\"loginId\":\"bob@example.com\"}", 400);
        json("PUT", "BDD701M/accountLink", ann, "{\"loginType\":\"Self\",\"loginId\":\"Ann@Work.example\"}", 200);
        assertEquals(ApiError.BAD_VERIFY_CODE, json("PUT", "BDD701M/linkConfirm", ann, "{\"loginId\":\"ann@work.example\",\"verifyCode\":\"x\"}", 400)
                .get("errorCode").asInt());
        json("PUT", "BDD701M/linkConfirm", ann, "{\"loginId\":\"ann@work.example\",\"verifyCode\":\"" + printedCode("ann@work.example") + "\"}", 204);
        assertEquals(200, login("ann@work.example", "pw"));
        JsonNode account = json("PUT", "BDD701M/setPrimaryEmail", ann, "{\"email\":\"ann@work.example\"}", 200);
        assertEquals("ann@work.example", account.get("email").asText());
        assertEquals("[\"ann@work.example\",\"ann@example.com\"]", account.get("emails").toString());

        String reqCode = json("PUT", "BDD701M/accountLink", ann, "{\"loginType\":\"Mobile\",\"loginId\":\"886912345678\"}", 200).get("reqCode").asText();
        json("POST", "BDD771M/bindConfirmPhone", ann, "{\"reqCode\":\"" + reqCode + "\",\"verifyCode\":\"" + printedCode("+886912345678") + "\"}", 204);
        assertEquals(200, login("+886912345678", "pw"));
        json("PUT", "BDD701M/accountLink", ann, "{\"loginType\":\"Facebook\",\"accessToken\":\"fb-ann\"}", 200);
        account = json("GET", "BDD701M/me/account", ann, null, 200);
        assertEquals("fb-ann", account.get("facebookLoginId").asText());
        assertEquals("+886912345678", account.get("phone").asText());

        account = json("PUT", "BDD701M/accountUnlink", ann, "{\"loginType\":\"Self\",\"email\":\"ann@work.example\"}", 200);
        assertEquals("ann@example.com", account.get("email").asText());
        assertEquals(400, login("ann@work.example", "pw"));
        json("PUT", "BDD701M/accountUnlink", ann, "{\"loginType\":\"Facebook\"}", 200);
        json("PUT", "BDD701M/accountUnlink", ann, "{\"loginType\":\"Mobile\"}", 200);
        assertTrue(json("GET", "BDD701M/me/account", ann, null, 200).get("facebookLoginId").isNull());
        json("PUT", "BDD701M/accountUnlink", ann, "{\"loginType\":\"Self\",\"email\":\"ann@example.com\"}", 400);
    }

    /** Each find-me switch answers all of them, with the e-mail and user id they apply to, and is kept. */
    @Test
    public void findMeSwitchesAreKept() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        JsonNode privacy = json("GET", "BDD706M/getBrandPrivacy", ann, null, 200);
        assertTrue(privacy.get("matchByEmail").asBoolean());
        assertFalse(privacy.get("publicEmail").asBoolean());
        assertEquals("ann@example.com", privacy.get("primaryEmail").asText());
        assertTrue(privacy.get("userId").isNull());
        privacy = json("PUT", "BDD706M/setMatchByEmail", ann, "{\"matchByEmail\":false}", 200);
        assertFalse(privacy.get("matchByEmail").asBoolean());
        assertTrue(privacy.get("doIdSearchable").asBoolean());
        json("PUT", "BDD706M/setPublicPhone", ann, "{\"publicPhone\":true}", 200);
        json("PUT", "BDD706M/setPublicPhone", ann, "{}", 400);
        privacy = json("GET", "BDD706M/getBrandPrivacy", ann, null, 200);
        assertFalse(privacy.get("matchByEmail").asBoolean());
        assertTrue(privacy.get("publicPhone").asBoolean());
    }

    /**
     * A domain's calendar subscription: enabling gives a link, which serves Ann's events and tasks as iCalendar while it
     * is on and stays while it is off; a new link replaces it.
     */
    @Test
    public void theCalendarSubscriptionKeepsItsLinkUntilANewOne() throws Exception {
        JsonNode annLogin = stub.login("ann@example.com", "Ann");
        String ann = annLogin.get("sessionId").asText();
        JsonNode ical = json("PUT", "BDD706M/getMyICalSettings", ann, "{}", 200);
        assertFalse(ical.get("enable").asBoolean());
        String link = json("PUT", "BDD706M/enableMyICal", ann, "{\"val\":true}", 200).get("value").asText();
        assertTrue(link, link.startsWith(stub.root + "ical/"));
        String tid = json("POST", "BDD712M/createTenant", ann, "{\"tenantName\":\"Hikers\",\"did\":\"00000000\"}", 200).get("tid").asText();
        stub.json("POST", stub.root + "evtdweb/api/dweb/EVT501M/saveFromCreate501M4/", "{\"tid\":\"" + tid + "\",\"topic\":\"Summit, north\","
                + "\"eventStartTime\":1767225600000,\"eventEndTime\":1767229200000}", 200, "session_id", ann);
        stub.json("POST", stub.root + "bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", "{\"tid\":\"" + tid + "\",\"subject\":\"Pack\","
                + "\"dueTime\":1767312000000,\"taskAssigneeList\":[{\"uid\":\"" + annLogin.get("uid").asText() + "\"}]}", 200, "session_id", ann);
        HttpResponse<String> calendar = stub.exchange("GET", link, null, "text/plain");
        assertEquals(200, calendar.statusCode());
        assertTrue(calendar.headers().firstValue("Content-Type").get().startsWith("text/calendar"));
        String text = calendar.body();
        assertTrue(text, text.startsWith("BEGIN:VCALENDAR\r\n") && text.endsWith("END:VCALENDAR\r\n"));
        assertTrue(text, text.contains("BEGIN:VEVENT\r\n") && text.contains("SUMMARY:Summit\\, north\r\nDTSTART:20260101T000000Z\r\nDTEND:20260101T010000Z\r\n"));
        assertTrue(text, text.contains("BEGIN:VTODO\r\n") && text.contains("SUMMARY:Pack\r\nDUE:20260102T000000Z\r\nSTATUS:NEEDS-ACTION\r\n"));
        json("PUT", "BDD706M/enableMyICal", ann, "{\"val\":false}", 200);
        assertEquals(404, stub.exchange("GET", link, null, "text/plain").statusCode());
        ical = json("PUT", "BDD706M/getMyICalSettings", ann, "{}", 200);
        assertFalse(ical.get("enable").asBoolean());
        assertEquals(link, ical.get("url").asText());
        String renewed = json("PUT", "BDD706M/regenMyICalToken", ann, "{}", 200).get("value").asText();
        assertNotEquals(link, renewed);
        assertEquals(404, stub.exchange("GET", link, null, "text/plain").statusCode());
        assertTrue(stub.exchange("GET", renewed, null, "text/plain").body().contains("SUMMARY:Pack"));
        ical = json("PUT", "BDD706M/getMyICalSettings", ann, "{}", 200);
        assertTrue(ical.get("enable").asBoolean());
        assertEquals(renewed, ical.get("url").asText());
    }

    /** Ann's referral link, opened by Bob, makes her his inviter: her invitees count him, once. */
    @Test
    public void aReferralLinkMakesItsMakerTheInviter() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        String bob = stub.login("bob@example.com", "Bob").get("sessionId").asText();
        String link = json("GET", "BDD706M/getInviteStat", ann, null, 200).get("referralLink").asText();
        assertEquals(SystemCalls.INVALID_LINK, json("PUT", "BDD771M/confirmReferral", bob, "{\"referralLink\":\"" + stub.root + "a/nobody\"}", 400)
                .get("errorCode").asInt());
        json("PUT", "BDD771M/confirmReferral", bob, "{\"referralLink\":\"" + link + "\"}", 204);
        json("PUT", "BDD771M/confirmReferral", bob, "{\"referralLink\":\"" + link + "\"}", 204);
        json("PUT", "BDD771M/confirmReferral", ann, "{\"referralLink\":\"" + link + "\"}", 204);
        assertEquals("1", json("GET", "BDD706M/getInviteStat", ann, null, 200).get("numOfInvitees").asText());
    }

    /** The dashboard's moments: a buddy's moment is listed for Ann, and not for Eve, who is no buddy of his. */
    @Test
    public void momentsAreListedForBuddies() throws Exception {
        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        JsonNode bobLogin = stub.login("bob@example.com", "Bob");
        String bob = bobLogin.get("sessionId").asText();
        String eve = stub.login("eve@example.com", "Eve").get("sessionId").asText();
        String req = json("PUT", "BDD750M/addBuddyReq", ann, "{\"buddyUid\":\"" + bobLogin.get("uid").asText() + "\"}", 200).get("reqCode").asText();
        json("PUT", "BDD750M/acceptBuddyReq", bob, "{\"reqCode\":\"" + req + "\"}", 200);
        String moments = json("PUT", "BDD800M/myDomains", bob, null, 200).get("list").get(0).get("accountTid").asText();
        stub.json("POST", stub.root + "ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/", "{\"content\":\"Sunrise\",\"postType\":\"Note\"}", 200,
                "session_id", bob, "tenant_id", moments);
        JsonNode listed = json("POST", "BDD780M/listMoment", ann, "{}", 200).get("list");
        assertEquals(1, listed.size());
        assertEquals("Sunrise", listed.get(0).get("content").asText());
        assertEquals(0, json("POST", "BDD780M/listMoment", eve, "{}", 200).get("list").size());
    }

    /** The dashboard calendar lists, for the month asked, the events of Ann's groups and her tasks due in it. */
    @Test
    public void theCalendarListsTheMonthsEventsAndTasks() throws Exception {
        JsonNode annLogin = stub.login("ann@example.com", "Ann");
        String ann = annLogin.get("sessionId").asText();
        String tid = json("POST", "BDD712M/createTenant", ann, "{\"tenantName\":\"Hikers\",\"did\":\"00000000\"}", 200).get("tid").asText();
        long now = System.currentTimeMillis();
        long day = 86400000L;
        stub.json("POST", stub.root + "evtdweb/api/dweb/EVT501M/saveFromCreate501M4/", "{\"tid\":\"" + tid + "\",\"topic\":\"Summit\","
                + "\"eventStartTime\":" + now + ",\"eventEndTime\":" + (now + 3600000) + "}", 200, "session_id", ann);
        String assignee = ",\"taskAssigneeList\":[{\"uid\":\"" + annLogin.get("uid").asText() + "\"}]}";
        for (String[] task : new String[][] {{"Pack", String.valueOf(now + day)}, {"Later", String.valueOf(now + 40 * day)}}) {
            stub.json("POST", stub.root + "bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", "{\"tid\":\"" + tid + "\",\"subject\":\"" + task[0]
                    + "\",\"dueDate\":" + task[1] + assignee, 200, "session_id", ann);
        }
        JsonNode month = json("PUT", "BDD701M/listMyCalendar2", ann, "{\"begTime\":" + (now - day) + ",\"endTime\":" + (now + 30 * day) + "}", 200).get("list");
        assertEquals(2, month.size());
        assertEquals("Event", month.get(0).get("appCodeType").asText());
        assertEquals("Summit", month.get(0).get("subject").asText());
        assertEquals(now, month.get(0).get("begDateTime").asLong());
        assertEquals("Todo", month.get(1).get("appCodeType").asText());
        assertEquals("Pack", month.get(1).get("subject").asText());
        assertEquals("BdtTaskUncompleted", month.get(1).get("status").asText());
    }

    /** The terms and privacy links before login, in the asker's language; a report needs its category. */
    @Test
    public void termsLinksAndReports() throws Exception {
        JsonNode config = stub.json("GET", api + "BDD771M/getSysConfig", null, 200, "Accept-Language", "zh-TW");
        assertEquals(stub.root + "Info/InfoTerms/tw", config.get("termOfUseUrl").asText());
        assertEquals(stub.root + "Info/InfoPrivacy/tw", config.get("privacyUrl").asText());

        String ann = stub.login("ann@example.com", "Ann").get("sessionId").asText();
        json("PUT", "BDD771M/userReport", ann, "{\"content\":\"spam\"}", 400);
        json("PUT", "BDD771M/userReport", ann, "{\"category\":\"Spam\",\"contType\":\"User\",\"contCreatorUid\":\"u1\"}", 204);
        JsonNode reports = stub.json("GET", stub.root + "bdddweb/api/stub/userReports", null, 200);
        assertEquals(1, reports.size());
        assertEquals("Spam", reports.get(0).get("category").asText());
    }
}
