// Stand-in for the app's server: the test of the back-office apps' calls (OfficeCalls) and a list's batch delete, sent as the apps' Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OfficeCallsTest {

    private StubServer server;
    private String root;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, null);
        root = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A call with the session and the tenant_id header the app sends; the body's content type as given. */
    private String send(String method, String path, String sid, String tid, String body, String type, int status) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : root + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", type);
        if (sid != null) {
            b.header("session_id", sid);
        }
        if (tid != null) {
            b.header("tenant_id", tid);
        }
        HttpResponse<String> r = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), status, r.statusCode());
        return r.body();
    }

    private JsonNode call(String method, String path, String sid, String tid, String body, int status) throws Exception {
        String answer = send(method, path, sid, tid, body, "application/json; charset=utf-8", status);
        return answer.isEmpty() ? null : StubServer.JSON.readTree(answer);
    }

    private String login(String email, String nickname) throws Exception {
        String acc = "bdddweb/api/dweb/BDD771M/";
        call("POST", acc + "emailSignUp2", null, null, "{\"email\":\"" + email + "\",\"password\":\"pw\"}", 200);
        call("PUT", acc + "emailVerify2", null, null, "{\"email\":\"" + email + "\",\"verifyCode\":\""
                + server.verificationCode(email) + "\"}", 200);
        send("POST", acc + "setupProfile", null, null, "--b\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                + "{\"email\":\"" + email + "\",\"password\":\"pw\",\"nickname\":\"" + nickname + "\"}\r\n--b--\r\n",
                "multipart/form-data; boundary=b", 200);
        return call("POST", acc + "memberLogin", null, null, "{\"loginId\":\"" + email + "\",\"password\":\"pw\"}", 200)
                .get("sessionId").asText();
    }

    /**
     * Ann's group's teams: the active tree holds the group's top team, its child team in its teamList, and
     * lets its owner create (not Bob, not in it); a deactivated team leaves it; a team's view joins its
     * child teams, counted, and members; its update page's team has its count and, once picked among the
     * group's members, its manager.
     */
    @Test
    public void activeTreeJoinsAndDeactivate() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Office\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String org = "orgdweb/api/dweb/ORG504M/";
        String sales = call("POST", org + "saveFromCreate504M4/", ann, tid, "{\"tblName\":\"Team\",\"name\":\"Sales\"}", 200).get("teamOid").asText();
        call("POST", org + "saveFromCreate504M4/", ann, tid, "{\"tblName\":\"Team\",\"name\":\"Sales EU\",\"parentTeamOid\":" + sales + "}", 200);
        call("POST", "orgdweb/api/dweb/ORG502M/saveFromCreate502M4/", ann, tid, "{\"tblName\":\"OrgMember\",\"name\":\"Cy\",\"teamOid\":" + sales + "}", 200);
        call("POST", org + "batchAddMember", ann, tid, "{\"teamOid\":" + sales + ",\"param\":[" + call("POST", org + "listAvailableMembers", ann, tid, "{}", 200).get(0) + "]}", 204);
        JsonNode tree = call("GET", org + "getActiveTreeWithPermission", ann, tid, null, 200);
        assertTrue(tree.get("permission").asBoolean());
        assertEquals(1, tree.get("data").size());
        assertEquals("Sales EU", tree.get("data").get(0).get("teamList").get(0).get("name").asText());
        assertFalse(call("GET", org + "getActiveTreeWithPermission", bob, tid, null, 200).get("permission").asBoolean());

        JsonNode team = call("GET", org + "viewFromList504M2/" + sales + "/", ann, tid, null, 200);
        assertEquals("Sales EU", team.get("childTeamList").get(0).get("name").asText());
        assertEquals("Cy", team.get("orgMemberList").get(0).get("name").asText());
        assertEquals(2, team.get("memberCnt").asInt());
        assertEquals(0, team.get("childTeamList").get(0).get("memberCntIncChild").asInt());
        JsonNode managers = call("POST", org + "Update504M5/fk/managers/Label", ann, tid, "{}", 200);
        assertEquals("Ann", managers.get(0).get("label").asText());
        JsonNode update = call("GET", org + "updateFromView504M3/" + sales + "/", ann, tid, null, 200);
        assertEquals(2, update.get("memberCnt").asInt());
        ((ObjectNode) update).put("managerUserOid", managers.get(0).get("value").asInt());
        call("PUT", org + "saveFromUpdate504M5/" + sales + "/", ann, tid, update.toString(), 200);
        assertEquals("Ann", call("GET", org + "getActiveTreeWithPermission", ann, tid, null, 200).get("data").get(0).get("managerName").asText());

        call("PUT", org + "deactivateFromView504M3/" + sales + "/", ann, tid, "{}", 200);
        assertEquals("Sales EU", call("GET", org + "getActiveTreeWithPermission", ann, tid, null, 200).get("data").get(0).get("name").asText());
    }

    /** A payslip, and the user's latest, opens with the user's own password only; an open check-in is found; a list's batch delete removes the checked rows; a booked room is not free; an event's items are its reverse foreign-key list. */
    @Test
    public void payslipByPasswordAndBatchDelete() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String pal = "paldweb/api/dweb/PAL102M/";
        String oid = call("POST", pal + "saveFromCreate102M4/", ann, null, "{\"tblName\":\"EmpPayroll\",\"payrollName\":\"May\"}", 200)
                .get("empPayrollOid").asText();
        assertTrue(call("GET", pal + "hasLoginPassword", ann, null, null, 200).get("value").asBoolean());
        assertEquals(OfficeCalls.WRONG_PASSWORD, call("PUT", pal + "getPayslip", ann, null,
                "{\"empPayrollOid\":" + oid + ",\"password\":\"nope\"}", 400).get("errorCode").asInt());
        assertEquals("May", call("PUT", pal + "getPayslip", ann, null,
                "{\"empPayrollOid\":" + oid + ",\"password\":\"pw\"}", 200).get("payrollName").asText());
        call("POST", pal + "saveFromCreate102M4/", ann, null, "{\"tblName\":\"EmpPayroll\",\"payrollName\":\"April\",\"endDate\":\"2026-04-30\"}", 200);
        call("POST", pal + "saveFromCreate102M4/", ann, null, "{\"tblName\":\"EmpPayroll\",\"payrollName\":\"March\",\"endDate\":\"2026-03-31\"}", 200);
        assertEquals("April", call("PUT", "paldweb/api/dweb/PAL101M/getMyLatestPayroll", ann, null, "{\"password\":\"pw\"}", 200).get("payrollName").asText());

        String ckn = "ckndweb/api/dweb/CKN102M/";
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Field\",\"did\":\"00000000\"}", 200).get("tid").asText();
        assertEquals(null, call("GET", ckn + "getCurrentCheckOut", ann, tid, null, 204));
        call("POST", ckn + "saveFromCreate102M3/", ann, tid, "{\"tblName\":\"CheckIn\",\"checkState\":\"CheckIn\",\"inGeoPlace\":\"Dock\","
                + "\"inGeoPoint\":{\"text\":\"POINT (52.520000 13.405000)\"}}", 200);
        JsonNode open = call("GET", ckn + "getCurrentCheckOut", ann, tid, null, 200);
        assertEquals("Dock", open.get("inGeoPlace").asText());
        assertTrue(open.get("inTime").asLong() > 0);
        assertEquals(13.405, open.get("inGeoPoint").get("y").asDouble(), 1e-9);
        JsonNode out = call("POST", ckn + "saveFromCreate102M3/", ann, tid, "{\"tblName\":\"CheckIn\",\"checkState\":\"CheckOut\",\"checkOid\":"
                + open.get("checkOid") + ",\"inGeoPlace\":null,\"outGeoPlace\":\"Quay\"}", 200);
        assertTrue(out.get("outTime").asLong() > 0);
        assertEquals("Dock", out.get("inGeoPlace").asText());
        assertEquals(null, call("GET", ckn + "getCurrentCheckOut", ann, tid, null, 204));
        String cfg = "ckndweb/api/dweb/CKN101M/";
        // no service settings before Ann saves hers: her update page's are blank, with no tolerance
        assertEquals(null, call("POST", cfg + "execute101MFromMenu/", ann, tid, "{}", 204));
        assertFalse(call("GET", cfg + "updateFromView101M1/", ann, tid, null, 200).has("gpsTolerance"));
        call("PUT", cfg + "saveFromUpdate101M2/", ann, tid, "{\"tblName\":\"SvcCfg\",\"gpsTolerance\":150}", 200);
        assertEquals(150, call("POST", cfg + "execute101MFromMenu/", ann, tid, "{}", 200).get("gpsTolerance").asInt());

        String gbs = "gbsdweb/api/dweb/GBS312M/";
        JsonNode event = call("POST", gbs + "saveFromCreate312M3/", ann, null,
                "{\"tblName\":\"Event\",\"name\":\"Tea\",\"eventItems\":[{\"tblName\":\"EventItem\",\"name\":\"Oolong\"}]}", 200);
        assertEquals("Oolong", call("GET", gbs + "List312M7/reverse/fk/eventItems/" + event.get("eventOidEnc").asText() + "/", ann, null, null, 200)
                .get(0).get("name").asText());

        String rms = "rmsdweb/api/dweb/RMS702M/";
        String oak = call("POST", rms + "saveFromCreate702M4/", ann, null, "{\"tblName\":\"Room\",\"roomName\":\"Oak\"}", 200).get("roomOidEnc").asText();
        call("POST", rms + "saveFromCreate702M4/", ann, null, "{\"tblName\":\"Room\",\"roomName\":\"Pine\",\"roomStatus\":\"Enable\"}", 200);
        call("PUT", rms + "deleteBbFromList702M2", ann, null, "{\"encKeyItems\":[\"" + oak + "\"]}", 204);
        JsonNode left = call("POST", rms + "queryFromQuery702M1/", ann, null, "{}", 200);
        assertEquals(1, left.get("totalRecs").asInt());
        assertEquals("Pine", left.get("list").get(0).get("roomName").asText());
        String free = "rmsdweb/api/dweb/RMS700M/listAvailableRoom";
        assertEquals("Pine", call("POST", free, ann, null, "{\"startTime\":36000000,\"endTime\":39600000}", 200).get("list").get(0).get("label").asText());
        call("POST", "rmsdweb/api/dweb/RMS700M/saveFromCreate700M4/", ann, null, "{\"tblName\":\"RoomBookingReq\",\"name\":\"Sync\",\"roomOid\":"
                + left.get("list").get(0).get("roomOid") + ",\"startTime\":36000000,\"endTime\":39600000}", 200);
        assertEquals(0, call("POST", free, ann, null, "{\"startTime\":37800000,\"endTime\":41400000}", 200).get("list").size());
        assertEquals("Pine", call("POST", "rmsdweb/api/dweb/RMS700M/queryFromQuery700M1/", ann, null, "{}", 200)
                .get("list").get(0).get("roomEbo").get("roomName").asText());
        // an event's form asks for the same rooms
        String forEvent = "evtdweb/api/dweb/EVT500M/listAvailableRoom";
        assertEquals(0, call("POST", forEvent, ann, null, "{\"startTime\":37800000,\"endTime\":41400000}", 200).get("list").size());
        assertEquals("Pine", call("POST", forEvent, ann, null, "{\"startTime\":39600000,\"endTime\":43200000}", 200).get("list").get(0).get("label").asText());
    }

    /**
     * An Active employee moves to a department, whose view lists her and counts her in its parent;
     * a group member joins a team and is then offered as that team's member.
     */
    @Test
    public void employeesAndMembersJoin() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Office\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String hrs = "hrsdweb/api/dweb/HRS750M/";
        String ops = call("POST", hrs + "saveFromCreate750M3/", ann, tid, "{\"tblName\":\"Department\",\"name\":\"Ops\"}", 200).get("depOid").asText();
        String desk = call("POST", hrs + "saveFromCreate750M3/", ann, tid, "{\"tblName\":\"Department\",\"name\":\"Desk\",\"parentDepOid\":" + ops + "}", 200).get("depOid").asText();
        call("POST", "hrsdweb/api/dweb/HRS720M/saveFromCreate720M4/", ann, tid, "{\"tblName\":\"Employee\",\"name\":\"Gone\",\"state\":\"Terminated\"}", 200);
        String lina = call("POST", "hrsdweb/api/dweb/HRS720M/saveFromCreate720M4/", ann, tid, "{\"tblName\":\"Employee\",\"name\":\"Lina\",\"state\":\"Active\"}", 200).get("empOid").asText();
        JsonNode active = call("GET", hrs + "listActiveEmp", ann, tid, null, 200).get("list");
        assertEquals(1, active.size());
        call("PUT", hrs + "batchChgDep", ann, tid, "{\"param\":[{\"empOid\":" + lina + ",\"newDepOid\":" + desk + "}]}", 204);
        assertEquals("Lina", call("GET", hrs + "viewFromList750M2/" + desk + "/", ann, tid, null, 200).get("employeeList").get(0).get("name").asText());
        assertEquals(1, call("GET", hrs + "viewFromList750M2/" + ops + "/", ann, tid, null, 200).get("empNumIncChild").asInt());
        assertEquals("Desk", call("GET", hrs + "listActiveEmp", ann, tid, null, 200).get("list").get(0).get("deptName").asText());
        // a member view's Employee file and hrs's own Employee page: the employee record of the member (its accountOid) in the group,
        // refused (NO_EMPLOYEE) while there is none
        int annOid = call("GET", "bdddweb/api/dweb/BDD775M/getMyInfo", ann, null, null, 200).get("userOid").asInt();
        String ask = "{\"userOid\":" + annOid + ",\"did\":\"" + tid + "\"}";
        String own = "hrsdweb/api/dweb/HRS710M/execute710M2FromMenu";
        assertEquals(OfficeCalls.NO_EMPLOYEE, call("PUT", "bdddweb/api/dweb/BDD899M/getEmployee", ann, null, ask, 400).get("errorCode").asInt());
        assertEquals(OfficeCalls.NO_EMPLOYEE, call("GET", own, ann, tid, null, 400).get("errorCode").asInt());
        String annEmp = call("POST", "hrsdweb/api/dweb/HRS720M/saveFromCreate720M4/", ann, tid, "{\"tblName\":\"Employee\",\"name\":\"Ann Lee\",\"accountOid\":" + annOid + "}", 200).get("empOid").asText();
        JsonNode file = call("PUT", "bdddweb/api/dweb/BDD899M/getEmployee", ann, null, ask, 200);
        assertEquals(annEmp, file.get("empOid").asText());
        assertEquals(annEmp, file.get("empOidEnc").asText());
        assertEquals("Ann Lee", call("GET", own, ann, tid, null, 200).get("name").asText());

        String org = "orgdweb/api/dweb/ORG504M/";
        String team = call("POST", org + "saveFromCreate504M4/", ann, tid, "{\"tblName\":\"Team\",\"name\":\"Sales\"}", 200).get("teamOid").asText();
        JsonNode offered = call("POST", org + "listAvailableMembers", ann, tid, "{}", 200);
        assertEquals("Ann", offered.get(0).get("name").asText());
        call("POST", org + "batchAddMember", ann, tid, "{\"teamOid\":" + team + ",\"param\":[" + offered.get(0) + "]}", 204);
        assertEquals(team, call("POST", org + "listAvailableMembers", ann, tid, "{}", 200).get(0).get("teamOid").asText());
    }
    /**
     * A work time slot shows its clock times (withCcn) once its group has the Clock app, which keeps those its update
     * page sets when its slot moves; given to an employee (by her
     * empOid) and a department, its Employees and Departments list them, and the departments' picker (the active tree,
     * without a deactivated department) names its slot; a calendar is given to them likewise.
     */
    @Test
    public void timeSlotsAndCalendarsGivenToEmployeesAndDepartments() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Office\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String hrs = "hrsdweb/api/dweb/";
        String slot = call("POST", hrs + "HRS780M/saveFromCreate780M4/", ann, tid, "{\"tblName\":\"CustWorkTimeSlot\",\"name\":\"Office\"}", 200)
                .get("timeSlotOid").asText();
        assertFalse(call("GET", hrs + "HRS780M/viewFromList780M2/" + slot + "/", ann, tid, null, 200).get("withCcn").asBoolean());
        call("PUT", "bdddweb/api/dweb/BDD725M/me/group/enableApps", ann, tid, "{\"tid\":\"" + tid + "\",\"appCodeList\":[\"ccn\"],\"enableApp\":true}", 204);
        JsonNode office = call("GET", hrs + "HRS780M/viewFromList780M2/" + slot + "/", ann, tid, null, 200);
        assertTrue(office.get("withCcn").asBoolean());
        ((ObjectNode) office).putObject("slot1Time").put("start", "09:00").put("end", "12:00");
        ((ObjectNode) office).putObject("earliestSignInTime").put("formatValue", "07:30");
        call("PUT", hrs + "HRS780M/saveFromUpdate780M5/" + slot + "/", ann, tid, office.toString(), 200);
        office = call("GET", hrs + "HRS780M/viewFromList780M2/" + slot + "/", ann, tid, null, 200);
        assertEquals("07:30", office.get("earliestSignInTime").get("formatValue").asText());
        assertEquals("09:00", office.get("flexWorkStartTime").get("formatValue").asText());

        String lina = call("POST", hrs + "HRS720M/saveFromCreate720M4/", ann, tid, "{\"tblName\":\"Employee\",\"name\":\"Lina\",\"state\":\"Active\"}", 200)
                .get("empOid").asText();
        String ops = call("POST", hrs + "HRS750M/saveFromCreate750M3/", ann, tid, "{\"tblName\":\"Department\",\"name\":\"Ops\"}", 200).get("depOid").asText();
        String gone = call("POST", hrs + "HRS750M/saveFromCreate750M3/", ann, tid, "{\"tblName\":\"Department\",\"name\":\"Gone\"}", 200).get("depOid").asText();
        call("PUT", hrs + "HRS750M/deactivateFromView750M4/" + gone + "/", ann, tid, "{}", 200);
        call("PUT", hrs + "HRS780M/batchChgEmpCustWorkTime", ann, tid, "{\"param\":[{\"empOid\":" + lina + ",\"newCustWorkTimeSlotOid\":" + slot + "}]}", 204);
        call("PUT", hrs + "HRS780M/batchChgDepCustWorkTime", ann, tid, "{\"param\":[{\"depOid\":" + ops + ",\"newCustWorkTimeSlotOid\":" + slot + "}]}", 204);
        assertEquals("Lina", call("GET", hrs + "HRS780M/List780M11/reverse/fk/employees/" + slot + "/", ann, tid, null, 200).get(0).get("name").asText());
        assertEquals("Ops", call("GET", hrs + "HRS780M/List780M12/reverse/fk/departments/" + slot + "/", ann, tid, null, 200).get(0).get("name").asText());
        JsonNode tree = call("GET", hrs + "HRS780M/getActiveTree", ann, tid, null, 200);
        assertEquals(1, tree.size());
        assertEquals("Office", tree.get(0).get("timeSlotName").asText());

        JsonNode calendar = call("POST", hrs + "HRS731M/saveFromCreate731M4/", ann, tid, "{\"tblName\":\"CalendarList\",\"title\":\"Holidays\"}", 200);
        // a calendar made is in use, which the Calendars list shows
        assertEquals("Active", calendar.get("state").asText());
        String holidays = calendar.get("calListOid").asText();
        call("PUT", hrs + "HRS731M/batchChgEmpCalendarList", ann, tid, "{\"param\":[{\"empOid\":" + lina + ",\"calListOid\":" + holidays + "}]}", 204);
        call("PUT", hrs + "HRS731M/batchChgDepCalendarList", ann, tid, "{\"param\":[{\"depOid\":" + ops + ",\"calListOid\":" + holidays + "}]}", 204);
        assertEquals("Lina", call("GET", hrs + "HRS731M/List731M11/reverse/fk/employees/" + holidays + "/", ann, tid, null, 200).get(0).get("name").asText());
        assertEquals("Holidays", call("GET", hrs + "HRS731M/getActiveTree", ann, tid, null, 200).get(0).get("calListName").asText());
    }

    /**
     * A user's group buys (GBS111M, the caller's when the path names no user): the group's events she
     * started, and those she ordered in; another group's are not hers, nor is Bob's event until she orders.
     */
    @Test
    public void usersJoinedEvents() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Tea club\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String other = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Other\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String gbs = "gbsdweb/api/dweb/GBS252M/saveFromCreate252M3/";
        call("POST", gbs, ann, tid, "{\"tblName\":\"Event\",\"eventTopic\":\"Spring tea\"}", 200);
        call("POST", gbs, ann, other, "{\"tblName\":\"Event\",\"eventTopic\":\"Elsewhere\"}", 200);
        JsonNode rice = call("POST", gbs, bob, tid, "{\"tblName\":\"Event\",\"eventTopic\":\"Rice\"}", 200);
        String joined = "gbsdweb/api/dweb/GBS111M/List111M11/reverse/fk/joinEvents/";
        JsonNode mine = call("GET", joined, ann, tid, null, 200);
        assertEquals(1, mine.size());
        assertEquals("Spring tea", mine.get(0).get("eventTopic").asText());
        assertEquals("Ann", mine.get(0).get("initUserName").asText());

        ((ObjectNode) rice).putArray("orderItemList").addObject()
                .put("tblName", "OrderItem").put("createUserOid", mine.get(0).get("userOid").asInt());
        call("PUT", "gbsdweb/api/dweb/GBS252M/saveFromUpdate252M13/" + rice.get("eventOidEnc").asText() + "/", bob, tid, rice.toString(), 200);
        JsonNode both = call("GET", joined + mine.get(0).get("userOid").asText() + "/", bob, tid, null, 200);
        assertEquals("Rice", both.get(1).get("eventTopic").asText());
        assertFalse(both.get(1).get("isInitiator").asBoolean());
        assertEquals(0, call("GET", "gbsdweb/api/dweb/GBS111M/List111M13/reverse/fk/subscribeEvents/", ann, tid, null, 200).size());
    }

    /** The group's roster: each member with the role and team's name; a name searched keeps those it fits. */
    @Test
    public void rosterListsMembersWithRolesAndTeams() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Office\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String link = call("PUT", "bdddweb/api/dweb/BDD732M/getInviteLink", ann, null, "{\"tid\":\"" + tid + "\"}", 200).get("inviteLink").asText();
        call("PUT", "bdddweb/api/dweb/BDD732M/joinGroup", bob, null, "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}", 200);
        String org = "orgdweb/api/dweb/ORG504M/";
        String team = call("POST", org + "saveFromCreate504M4/", ann, tid, "{\"tblName\":\"Team\",\"name\":\"Sales\"}", 200).get("teamOid").asText();
        JsonNode offered = call("POST", org + "listAvailableMembers", ann, tid, "{}", 200);
        call("POST", org + "batchAddMember", ann, tid, "{\"teamOid\":" + team + ",\"param\":[" + offered.get(0) + "]}", 204);

        String roster = "orgdweb/api/dweb/ORG502M/listRoster2";
        JsonNode all = call("PUT", roster, ann, tid, "{}", 200).get("list");
        assertEquals(2, all.size());
        assertEquals("Ann", all.get(0).get("userDispName").asText());
        assertEquals("Owner", all.get(0).get("tenantUserType").asText());
        assertEquals("Sales", all.get(0).get("team").asText());
        assertEquals("Member", all.get(1).get("tenantUserType").asText());
        JsonNode found = call("PUT", roster, ann, tid, "{\"userDispName\":\"bo\"}", 200).get("list");
        assertEquals(1, found.size());
        assertEquals("Bob", found.get(0).get("userDispName").asText());
    }

    /** An event's suspend puts it in Suspended, as its view and the list then read it; resume puts it back in progress. */
    @Test
    public void eventStateActions() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Tea club\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String gbs = "gbsdweb/api/dweb/GBS252M/";
        String key = call("POST", gbs + "saveFromCreate252M3/", ann, tid, "{\"tblName\":\"Event\",\"eventTopic\":\"Spring tea\"}", 200)
                .get("eventOidEnc").asText() + "/";
        assertEquals("Suspended", call("PUT", gbs + "dwebSuspendEventFromView252M4/" + key, ann, tid, "{}", 200).get("state").asText());
        assertEquals("Suspended", call("GET", gbs + "viewFromList252M2/" + key, ann, tid, null, 200).get("state").asText());
        assertEquals("Inprogress", call("PUT", gbs + "resumeEventFromView252M4/" + key, ann, tid, "{}", 200).get("state").asText());
    }

    /**
     * fck's cash-flow query page: its date range (recRangeFrom, recRangeTo) finds the flows of those days (recDate),
     * its search type the flows of that type; the account books' lists find no own flow (101M's, with no account).
     */
    @Test
    public void cashFlowsOfTheQueryDateRange() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String flow = "fckdweb/api/dweb/FCK100M/";
        long day = new GregorianCalendar(2026, 11, 5).getTimeInMillis();
        call("POST", flow + "saveFromCreate100M4/", ann, "t1", "{\"tblName\":\"CashFlow\",\"accountOid\":1,\"recDate\":" + day + ",\"note\":\"Lunch\"}", 200);
        call("POST", flow + "saveFromCreate100M4/", ann, "t1", "{\"tblName\":\"CashFlow\",\"accountOid\":1,\"recDate\":" + (day + 86400000L) + ",\"note\":\"Groceries\"}", 200);
        JsonNode found = call("POST", flow + "queryFromQuery100M1/", ann, "t1", "{\"recRangeFrom\":" + day + ",\"recRangeTo\":" + day + "}", 200).get("list");
        assertEquals(1, found.size());
        assertEquals("Lunch", found.get(0).path("note").asText());
        call("POST", "fckdweb/api/dweb/FCK121M/saveFromCreate121M4/", ann, "t1", "{\"tblName\":\"CashFlow\",\"accountOid\":1,\"recDate\":" + day + ",\"note\":\"Pay\"}", 200);
        call("POST", "fckdweb/api/dweb/FCK101M/saveFromCreate101M4/", ann, "t1", "{\"tblName\":\"CashFlow\",\"type\":\"Income\",\"recDate\":" + day + ",\"note\":\"Gift\"}", 200);
        found = call("POST", flow + "queryFromQuery100M1/", ann, "t1", "{\"searchType\":\"Income\",\"searchTypeOper\":\"Equal\"}", 200).get("list");
        assertEquals(1, found.size());
        assertEquals("Pay", found.get(0).path("note").asText());
    }
}
