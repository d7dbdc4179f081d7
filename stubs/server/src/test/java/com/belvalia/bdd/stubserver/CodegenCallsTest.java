// Stand-in for the app's server: tests of the codegen apps' calls (records, e-forms, comments, menus).
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CodegenCallsTest {

    private Client stub;
    private StubServer server;
    private String root;
    private String ann;
    private String bob;

    @Before
    public void startWithTwoAccounts() throws Exception {
        stub = new Client(null);
        server = stub.server;
        root = "http://127.0.0.1:" + server.port();
        ann = account("ann@example.com", "Ann");
        bob = account("bob@example.com", "Bob");
    }

    @After
    public void stop() {
        stub.stop();
    }

    private String account(String email, String nickname) throws Exception {
        return stub.login(email, nickname).get("sessionId").asText();
    }

    private JsonNode call(String method, String url, String sessionId, String json, int status) throws Exception {
        return stub.json(method, url, json, status, "tenant_id", "11111111", "session_id", sessionId);
    }

    @Test
    public void recordsAreKeyedAsPkToPathNamesThemAndSharedByTheFunctionsOfTheirTable() throws Exception {
        // CRM501M's ContactCoreRsc.pkToPath writes ctcOidEnc; the body leaves null fields out, as Gson does.
        String crm = root + "/crmdweb/api/dweb/CRM501M/";
        JsonNode made = call("POST", crm + "saveFromCreate501M4/", ann, "{\"tblName\":\"Contact\",\"firstName\":\"Cy\",\"companyOid\":7}", 200);
        String key = made.get("ctcOidEnc").asText();
        assertEquals(key, made.get("ctcOid").asText());
        assertEquals(7, made.get("companyOid").asInt());
        assertEquals("11111111", made.get("tid").asText());
        assertTrue(made.get("itemId").isTextual());
        assertEquals("Cy", call("GET", crm + "viewFromList501M2/" + key + "/", ann, null, 200).get("firstName").asText());
        call("PUT", crm + "saveFromUpdate501M5/" + key + "/", ann, "{\"tblName\":\"Contact\",\"firstName\":\"Di\"}", 200);
        JsonNode updated = call("GET", crm + "viewFromList501M2/" + key + "/", ann, null, 200);
        assertEquals("Di", updated.get("firstName").asText());
        assertEquals(made.get("itemId"), updated.get("itemId"));
        call("DELETE", crm + "deleteFromView501M3/" + key + "/", ann, null, 204);
        call("GET", crm + "viewFromList501M2/" + key + "/", ann, null, 404);

        // A leave request made in LVE101M is listed by LVE121M (both serve LeaveReq), not by another app.
        int bobOid = call("GET", root + "/bdddweb/api/dweb/BDD771M/getUserData", bob, null, 200).get("userOid").asInt();
        call("POST", root + "/lvedweb/api/dweb/LVE101M/saveFromCreate101M4/", ann, "{\"tblName\":\"LeaveReq\",\"content\":\"trip\",\"eformApproverOid\":" + bobOid + "}", 200);
        assertEquals(1, call("POST", root + "/lvedweb/api/dweb/LVE121M/queryFromQuery121M1/", bob, "{}", 200).get("totalRecs").asInt());
        assertEquals(0, call("POST", root + "/lvedweb/api/dweb/LVE005M/queryFromQuery005M1/", bob, "{}", 200).get("totalRecs").asInt());
        assertEquals(0, call("POST", root + "/lvsdweb/api/dweb/LVS013M/queryFromQuery013M1/", bob, "{}", 200).get("totalRecs").asInt());
    }

    @Test
    public void anEformIsSubmittedThenApprovedOrRejectedWithItsProcessLogged() throws Exception {
        int bobOid = call("GET", root + "/bdddweb/api/dweb/BDD771M/getUserData", bob, null, 200).get("userOid").asInt();
        String lve = root + "/lvedweb/api/dweb/";
        JsonNode leave = call("POST", lve + "LVE101M/saveFromCreate101M4/", ann, "{\"tblName\":\"LeaveReq\",\"content\":\"trip\","
                + "\"eformSaveType\":\"Submit\",\"eformAssignType\":\"Manual\",\"eformApproverOid\":" + bobOid + "}", 200);
        String key = leave.get("leaveReqIdEnc").asText();
        assertEquals("Submitted", leave.get("flowState").asText());
        assertEquals("Submitted", leave.get("state").asText());
        assertEquals("InProgress", leave.get("eformState").asText());
        assertEquals("Bob", leave.get("eformApproverName").asText());
        // Bob is told, and the notification opens the request on lve's approval page.
        JsonNode told = call("POST", root + "/bdddweb/api/dweb/BDD704M/listNotification", bob, "{}", 200).get("list").get(0);
        assertEquals("Ann asks for your approval", told.get("msg").asText());
        assertEquals("lve", told.get("appCode").asText());
        assertEquals("lve/View121M3", told.get("notifParams").get("funcPageMobile").asText());
        assertEquals(key, told.get("notifParams").get("srcItemKey").asText());
        assertEquals(0, call("POST", root + "/bdddweb/api/dweb/BDD704M/listNotification", ann, "{}", 200).get("list").size());

        // Only the approver lists it to approve, and only he may approve it.
        assertEquals(1, call("POST", lve + "LVE121M/queryFromQuery121M1/", bob, "{}", 200).get("totalRecs").asInt());
        assertEquals(0, call("POST", lve + "LVE121M/queryFromQuery121M1/", ann, "{}", 200).get("totalRecs").asInt());
        call("PUT", lve + "LVE121M/approveLeaveFromApiDialog121M20/" + key + "/", ann, "{}", 400);
        JsonNode approved = call("PUT", lve + "LVE121M/approveLeaveFromApiDialog121M20/" + key + "/", bob, "{\"signRemark\":\"ok\"}", 200);
        assertEquals("Approved", approved.get("flowState").asText());
        assertEquals("Approved", approved.get("state").asText());
        assertEquals("Closed", approved.get("eformState").asText());
        assertEquals("Approved", call("GET", lve + "LVE101M/viewFromList101M2/" + key + "/", ann, null, 200).get("flowState").asText());

        // The applicant withdraws an approved leave; it waits for the approver to accept.
        JsonNode withdrawing = call("PUT", lve + "LVE101M/withdrawLeaveFromApiDialog101M12/" + key + "/", ann, "{}", 200);
        assertEquals("Withdrawing", withdrawing.get("flowState").asText());
        assertEquals("Withdrawn", call("PUT", lve + "LVE121M/acceptWithdrawFromApiDialog121M21/" + key + "/", bob, "{}", 200)
                .get("flowState").asText());

        JsonNode log = call("POST", root + "/bdddweb/api/dweb/BDD782M/listProcessLog", ann,
                "{\"procInstId\":\"" + leave.get("flowId").asText() + "\"}", 200);
        assertEquals(4, log.get("totalRecs").asInt());
        assertEquals("Approved", log.get("list").get(1).get("nextActivityId").asText());
        assertEquals("ok", log.get("list").get(1).get("actionComment").asText());
        assertEquals("Bob", log.get("list").get(1).get("executorName").asText());

        // A draft starts no process; the batch reject of the approver's list moves submitted ones.
        JsonNode draft = call("POST", lve + "LVE101M/saveFromCreate101M4/", ann, "{\"tblName\":\"LeaveReq\",\"eformSaveType\":\"Draft\"}", 200);
        assertEquals("Drafted", draft.get("eformState").asText());
        JsonNode second = call("POST", lve + "LVE101M/saveFromCreate101M4/", ann, "{\"tblName\":\"LeaveReq\",\"eformSaveType\":\"Submit\"}", 200);
        call("PUT", lve + "LVE121M/flowRejectBbFromList121M2/", bob, "{\"encKeyItems\":[\"" + second.get("leaveReqIdEnc").asText() + "\"]}", 204);
        assertEquals("Rejected", call("GET", lve + "LVE101M/viewFromList101M2/" + second.get("leaveReqIdEnc").asText() + "/", ann, null, 200)
                .get("flowState").asText());
        call("PUT", lve + "LVE121M/approveLeaveFromApiDialog121M20/999/", bob, "{}", 404);
    }

    @Test
    public void theApprovalsPageListsTheProcessesAndDecidesTheTasksWaitingForTheUser() throws Exception {
        int bobOid = call("GET", root + "/bdddweb/api/dweb/BDD771M/getUserData", bob, null, 200).get("userOid").asInt();
        String lve = root + "/lvedweb/api/dweb/LVE101M/saveFromCreate101M4/";
        String[] keys = new String[2];
        for (int i = 0; i < 2; i++) {
            keys[i] = call("POST", lve, ann, "{\"tblName\":\"LeaveReq\",\"content\":\"trip " + i + "\",\"applyDays\":2,\"eformApproverOid\":"
                    + bobOid + "}", 200).get("leaveReqIdEnc").asText();
        }
        call("POST", root + "/ersdweb/api/dweb/ERS102M/saveFromCreate102M4/", ann, "{\"tblName\":\"Expense\",\"subject\":\"Taxi\","
                + "\"eformSaveType\":\"Submit\",\"eformApproverOid\":" + bobOid + "}", 200);
        String bdd = root + "/bdddweb/api/dweb/BDD782M/";
        JsonNode todo = call("POST", bdd + "listTodo", bob, "{\"did\":\"00000000\",\"assigneeId\":\"" + bobOid + "\"}", 200);
        assertEquals(3, todo.get("totalRecs").asInt());
        todo = call("POST", bdd + "listTodo", bob, "{\"assigneeId\":\"" + bobOid + "\",\"appCodeValues\":[\"lve\",\"lvs\"],\"appCodeOper\":\"In\"}", 200);
        assertEquals(2, todo.get("totalRecs").asInt());
        JsonNode first = todo.get("list").get(1);
        assertEquals(keys[0], first.get("businessKey").asText());
        assertEquals("lve/View121M3", first.get("eformFuncPage").asText());
        assertEquals("Ann", first.get("applicantName").asText());
        assertEquals("trip 0", first.get("eformSubject").asText());
        assertEquals("Submitted", first.get("procStateL10n").asText());
        assertEquals(0, call("POST", bdd + "listTodo", ann, "{}", 200).get("totalRecs").asInt());

        // only the approver decides; "yes" approves, with the remark logged
        String task = "{\"tid\":\"11111111\",\"appCode\":\"lve\",\"tblName\":\"LeaveReq\",\"businessKey\":\"" + keys[0]
                + "\",\"procInstId\":\"" + first.get("procInstId").asText() + "\",\"action\":\"yes\",\"remark\":\"ok\"}";
        call("POST", bdd + "completeTask", ann, task, 400);
        call("POST", bdd + "completeTask", bob, task, 204);
        JsonNode leave = call("GET", root + "/lvedweb/api/dweb/LVE101M/viewFromList101M2/" + keys[0] + "/", ann, null, 200);
        assertEquals("Approved", leave.get("flowState").asText());
        assertEquals("ok", call("POST", bdd + "listProcessLog", ann, "{\"procInstId\":\"" + leave.get("flowId").asText() + "\"}", 200)
                .at("/list/1/actionComment").asText());
        // a batch: "no" rejects the other; the one decided before stays as it is, its error told
        JsonNode second = todo.get("list").get(0);
        JsonNode batch = call("POST", bdd + "batchCompleteTask", bob, "{\"completeTaskDataList\":[" + task.replace("yes", "no") + ",{\"appCode\":\"lve\","
                + "\"tblName\":\"LeaveReq\",\"businessKey\":\"" + keys[1] + "\",\"procInstId\":\"" + second.get("procInstId").asText()
                + "\",\"action\":\"no\"}]}", 200).get("list");
        assertTrue(batch.get(0).has("exception"));
        assertFalse(batch.get(1).has("exception"));
        assertEquals("Rejected", call("GET", root + "/lvedweb/api/dweb/LVE101M/viewFromList101M2/" + keys[1] + "/", ann, null, 200)
                .get("flowState").asText());
        assertEquals("Approved", call("GET", root + "/lvedweb/api/dweb/LVE101M/viewFromList101M2/" + keys[0] + "/", ann, null, 200)
                .get("flowState").asText());

        // what Bob decided, by state; what Ann applied for, on her own view pages
        assertEquals(2, call("POST", bdd + "listSignedProcess", bob, "{\"did\":\"00000000\"}", 200).get("totalRecs").asInt());
        JsonNode approved = call("POST", bdd + "listSignedProcess", bob, "{\"procState\":\"Approved\",\"procStateOper\":\"Equal\"}", 200);
        assertEquals(1, approved.get("totalRecs").asInt());
        assertEquals(keys[0], approved.at("/list/0/businessKey").asText());
        assertEquals(0, call("POST", bdd + "listSignedProcess", ann, "{}", 200).get("totalRecs").asInt());
        JsonNode mine = call("POST", bdd + "listProcess", ann, "{\"applicantOid\":" + first.get("applicantOid").asInt()
                + ",\"procState\":\"Processing\",\"procStateOper\":\"Equal\"}", 200);
        assertEquals(1, mine.get("totalRecs").asInt());
        assertEquals("ers/View102M3", mine.at("/list/0/eformFuncPage").asText());
        assertEquals("Bob", mine.at("/list/0/runningAssigneeName").asText());
        assertEquals(0, call("POST", bdd + "listProcess", bob, "{}", 200).get("totalRecs").asInt());
    }

    @Test
    public void listsOfTheirOwnGetTheRecordsTheyAskFor() throws Exception {
        // ccn's add-member screen makes an employee's clocking required; its list asks for those.
        String ccn = root + "/ccndweb/api/dweb/CCN104M/";
        call("POST", ccn + "saveFromCreate104M2/", ann, "{\"tblName\":\"HrsEmployee\",\"uid\":\"u1\"}", 200);
        call("POST", ccn + "saveFromCreate104M2/", ann, "{\"tblName\":\"HrsEmployee\",\"uid\":\"u2\"}", 200);
        call("PUT", ccn + "batchUpdateCcnRequired", ann, "{\"uidList\":[\"u2\"],\"enable\":true}", 204);
        JsonNode required = call("POST", ccn + "queryFromQuery104M1/", ann, "{\"ccnRequired\":true}", 200);
        assertEquals(1, required.get("totalRecs").asInt());
        assertEquals("u2", required.get("list").get(0).get("uid").asText());

        // lve's employee choices (emps, eformApproverEmps) are hrs's employees it keeps, not its own LveEmployee rows
        String lve = root + "/lvedweb/api/dweb/";
        call("POST", lve + "LVE002M/saveFromCreate002M4/", ann, "{\"tblName\":\"HrsEmployee\",\"empName\":\"Cy Park\"}", 200);
        call("POST", lve + "LVE007M/saveFromCreate007M4/", ann, "{\"tblName\":\"LveEmployee\",\"empName\":\"Cy Park\"}", 200);
        for (String field : new String[] {"emps", "eformApproverEmps"}) {
            JsonNode emps = call("POST", lve + "LVE101M/Create101M4/fk/" + field + "/Label", ann, "{}", 200);
            assertEquals(emps.toString(), 1, emps.size());
            assertEquals("Cy Park", emps.get(0).get("label").asText());
        }

        // The leave overview: submitted leave of the group that meets the asked days, as CalEformData.
        String lvs = root + "/lvsdweb/api/dweb/LVS005M/saveFromCreate005M2/";
        long day = 24L * 3600 * 1000;
        call("POST", lvs, ann, "{\"tblName\":\"LeaveRequest\",\"content\":\"trip\",\"leaveFrom\":" + (10 * day) + ",\"leaveTo\":"
                + (12 * day) + ",\"eformSaveType\":\"Submit\"}", 200);
        call("POST", lvs, ann, "{\"tblName\":\"LeaveRequest\",\"content\":\"draft\",\"leaveFrom\":" + (10 * day) + ",\"leaveTo\":"
                + (12 * day) + ",\"eformSaveType\":\"Draft\"}", 200);
        String overview = root + "/bdddweb/api/dweb/BDD701M/listEformOverview";
        JsonNode met = call("POST", overview, ann, "{\"eformAppCode\":\"Lvs\",\"queryType\":\"Calendar\",\"fromDate\":"
                + (12 * day) + ",\"toDate\":" + (20 * day) + "}", 200).get("list");
        assertEquals(1, met.size());
        assertEquals("trip", met.get(0).get("formTitle").asText());
        assertEquals(10 * day, met.get(0).get("formStartTime").asLong());
        assertEquals(0, call("POST", overview, ann, "{\"eformAppCode\":\"Lvs\",\"queryType\":\"Calendar\",\"fromDate\":"
                + (13 * day) + ",\"toDate\":" + (20 * day) + "}", 200).get("list").size());

        // ccn's personal summary: the asker's own punches of the asked month (1970-01-11 here).
        String punch = root + "/ccndweb/api/dweb/CCN102M/saveFromCreate102M4/";
        call("POST", punch, ann, "{\"tblName\":\"ClockPunchReq\",\"punchDay\":" + (10 * day) + "}", 200);
        call("POST", punch, ann, "{\"tblName\":\"ClockPunchReq\",\"punchDay\":" + (40 * day) + "}", 200);
        call("POST", punch, bob, "{\"tblName\":\"ClockPunchReq\",\"punchDay\":" + (10 * day) + "}", 200);
        JsonNode month = call("POST", root + "/ccndweb/api/dweb/CCN113M/getMyMonthlyPunch", ann, "{\"year\":1970,\"month\":1}", 200);
        assertEquals(1, month.get("clockPunchReqList").get("list").size());
        assertEquals(10 * day, month.get("clockPunchReqList").get("list").get(0).get("punchDay").asLong());
    }

    @Test
    public void myLeaveBalancesAreTheAskersEntitlementsLessTheirApprovedLeave() throws Exception {
        // A back-office client stores a leave type and Bob's and Ann's entitlements to it.
        String lvs = root + "/lvsdweb/api/dweb/";
        int type = call("POST", lvs + "LVS001M/saveFromCreate001M4/", ann, "{\"tblName\":\"LeaveTypeCode\",\"leaveTypeName\":\"Annual\"}", 200)
                .get("leaveOid").asInt();
        int bobOid = call("GET", root + "/bdddweb/api/dweb/BDD771M/getUserData", bob, null, 200).get("userOid").asInt();
        int annOid = call("GET", root + "/bdddweb/api/dweb/BDD771M/getUserData", ann, null, 200).get("userOid").asInt();
        for (int emp : new int[] {bobOid, annOid}) {
            call("POST", lvs + "LVS011M/saveFromCreate011M4/", ann, "{\"tblName\":\"EmpLeaveBalance\",\"empOid\":" + emp + ",\"leaveTypeOid\":" + type
                    + ",\"leaveBalance\":10,\"carryOverBalance\":2,\"leaveDataUnit\":\"Day\"}", 200);
        }
        // Bob's approved leave of 3.5 days counts; his draft does not.
        JsonNode leave = call("POST", lvs + "LVS005M/saveFromCreate005M2/", bob, "{\"tblName\":\"LeaveRequest\",\"leaveTypeOid\":" + type
                + ",\"totalDuration\":3.5,\"eformSaveType\":\"Submit\",\"eformApproverOid\":" + annOid + "}", 200);
        call("POST", lvs + "LVS005M/saveFromCreate005M2/", bob, "{\"tblName\":\"LeaveRequest\",\"leaveTypeOid\":" + type
                + ",\"totalDuration\":1,\"eformSaveType\":\"Draft\"}", 200);
        call("PUT", lvs + "LVS019M/approveLeaveFromApiDialog019M20/" + leave.get("leaveReqIdEnc").asText() + "/", ann, "{}", 200);

        JsonNode mine = call("POST", lvs + "LVS011M/queryFromQuery011M2/", bob, "{}", 200).get("list");
        assertEquals(1, mine.size());
        assertEquals("Annual", mine.get(0).get("leaveTypeEbo").get("leaveTypeName").asText());
        assertEquals("8.5 days", mine.get(0).get("currAvailBlnForUi").asText());

        // a new request on his balance: its leave type, what is left, today all day; a morning is half a day,
        // a range from a Monday afternoon to the Wednesday's morning two days
        JsonNode req = call("GET", lvs + "LVS012M/getLeaveReqByBalance/" + mine.get(0).get("empLveBlnOidEnc").asText(), bob, null, 200);
        assertEquals("Annual", req.get("leaveTypeName").asText());
        assertEquals("8.5 days", req.get("leaveBlnForShow").asText());
        assertEquals("1 day", req.get("lveDurationForShow").asText());
        ((ObjectNode) req).put("custLeaveDayRange", "Morning");
        JsonNode morning = call("PUT", lvs + "LVS012M/updateFrontEndLeaveReq", bob, req.toString(), 200);
        assertEquals(0.5, morning.get("totalDuration").asDouble(), 0);
        assertEquals(morning.get("leaveFrom").asLong() + 4 * 3600000L, morning.get("leaveTo").asLong());
        long monday = LocalDate.of(2026, 12, 14).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        ((ObjectNode) req).put("leaveTimeType", "CustomRange").put("custLeaveFromDate", monday)
                .put("custLeaveFromTime", "13:00").put("custLeaveToDate", monday + 2 * 86400000L).put("custLeaveToTime", "13:00");
        assertEquals("2 days", call("PUT", lvs + "LVS012M/updateFrontEndLeaveReq", bob, req.toString(), 200).get("lveDurationForShow").asText());

        // hrs gives Bob a work time slot of 08:00-12:00 and 13:30-17:30: a day of sick leave in hours is its 8 hours, a morning ends at 12:00
        String hrs = root + "/hrsdweb/api/dweb/";
        String slot = call("POST", hrs + "HRS780M/saveFromCreate780M4/", ann, "{\"tblName\":\"CustWorkTimeSlot\",\"slot1Time\":{\"start\":\"08:00\","
                + "\"end\":\"12:00\"},\"slot2Time\":{\"start\":\"13:30\",\"end\":\"17:30\"}}", 200).get("timeSlotOid").asText();
        call("POST", hrs + "HRS720M/saveFromCreate720M4/", ann, "{\"tblName\":\"Employee\",\"name\":\"Bob\",\"accountOid\":" + bobOid + ",\"timeSlotOid\":" + slot + "}", 200);
        call("POST", lvs + "LVS011M/saveFromCreate011M4/", ann, "{\"tblName\":\"EmpLeaveBalance\",\"empOid\":" + bobOid + ",\"leaveTypeOid\":" + type
                + ",\"leaveBalance\":40,\"leaveDataUnit\":\"Hour\"}", 200);
        JsonNode hours = call("POST", lvs + "LVS011M/queryFromQuery011M2/", bob, "{}", 200).get("list").get(1);
        JsonNode sick = call("GET", lvs + "LVS012M/getLeaveReqByBalance/" + hours.get("empLveBlnOidEnc").asText(), bob, null, 200);
        assertEquals("8 hours", sick.get("lveDurationForShow").asText());
        assertEquals("08:00", sick.get("custLeaveFromTime").asText());
        ((ObjectNode) req).put("leaveTimeType", "SingleDay").put("custLeaveDayRange", "Morning");
        morning = call("PUT", lvs + "LVS012M/updateFrontEndLeaveReq", bob, req.toString(), 200);
        assertEquals(morning.get("leaveFrom").asLong() + 4 * 3600000L, morning.get("leaveTo").asLong());
        assertEquals(LocalTime.of(8, 0), Instant.ofEpochMilli(morning.get("leaveFrom").asLong()).atZone(ZoneOffset.UTC).toLocalTime());
    }

    @Test
    public void lvsLeaveRequestsShowTheirLengthAndTimeAndAreQueriedByTypeAndState() throws Exception {
        // lvs's leave types are its LeaveTypeCode rows
        String lvs = root + "/lvsdweb/api/dweb/";
        int type = call("POST", lvs + "LVS001M/saveFromCreate001M4/", ann, "{\"tblName\":\"LeaveTypeCode\",\"leaveTypeName\":\"Annual\"}", 200)
                .get("leaveOid").asInt();
        JsonNode types = call("POST", lvs + "LVS013M/Query013M4/fk/leaveTypes/Label", bob, "{}", 200);
        assertEquals("Annual", types.get(0).get("label").asText());
        assertEquals(type, types.get(0).get("value").asInt());
        // a submitted morning: its length and time in words, its leaveState Submitted
        long from = LocalDate.of(2026, 12, 21).atTime(9, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        JsonNode leave = call("POST", lvs + "LVS012M/saveFromCreate012M1/", bob, "{\"tblName\":\"LeaveRequest\",\"leaveTypeOid\":" + type
                + ",\"totalDuration\":0.5,\"leaveDataUnit\":\"Day\",\"leaveFrom\":" + from + ",\"leaveTo\":" + (from + 4 * 3600000L) + "}", 200);
        assertEquals("0.5 days", leave.get("dispDuration").asText());
        assertEquals("2026-12-21 09:00 ~ 13:00", leave.get("leaveTimeForUi").asText());
        String query = lvs + "LVS013M/queryFromQuery013M4/";
        assertEquals(1, call("POST", query, bob, "{\"leaveTypeOid\":" + type + ",\"leaveState\":\"Submitted\",\"leaveStateOper\":\"Equal\"}", 200)
                .get("totalRecs").asInt());
        assertEquals(0, call("POST", query, bob, "{\"leaveState\":\"Approved\",\"leaveStateOper\":\"Equal\"}", 200).get("totalRecs").asInt());
        // a range's last day, sent as its start, is taken whole; an empty employee sub-query (019M's empSqb) sets no condition
        long day = LocalDate.of(2026, 12, 21).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        assertEquals(1, call("POST", lvs + "LVS019M/queryFromQuery019M1/", bob, "{\"leaveFromFrom\":" + day + ",\"leaveFromTo\":" + day
                + ",\"empSqb\":{\"nameOper\":\"Contain\",\"pageReq\":{\"pageNumber\":0}}}", 200).get("totalRecs").asInt());
        assertEquals(0, call("POST", lvs + "LVS019M/queryFromQuery019M1/", bob, "{\"empSqb\":{\"name\":\"Cy\",\"nameOper\":\"Contain\"}}", 200)
                .get("totalRecs").asInt());
    }

    @Test
    public void commentsOnAnItemAreListedOldestFirstInPagesAndOnlyTheirWriterChangesThem() throws Exception {
        String api = root + "/bdddweb/api/dweb/BDD851M/";
        String item = "\"tid\":\"11111111\",\"appCode\":\"lve\",\"tblName\":\"LeaveReq\",\"itemId\":\"lvedweb/LeaveReq/1\"";
        JsonNode first = call("POST", api + "createComment2", ann, "{" + item + ",\"content\":\"c0\"}", 200);
        assertEquals(1, first.get("list").size());
        String uuid = first.get("list").get(0).get("commentUuid").asText();
        assertEquals("Ann", first.get("list").get(0).get("userInfo").get("userName").asText());
        for (int i = 1; i <= CommentCalls.PAGE; i++) {
            call("POST", api + "createComment2", bob, "{" + item + ",\"content\":\"c" + i + "\"}", 200);
        }
        call("POST", api + "createComment2", bob, "{\"tid\":\"11111111\",\"itemId\":\"other\",\"content\":\"x\"}", 200);
        JsonNode page = call("POST", api + "listComment", bob, "{" + item + "}", 200);
        assertEquals(CommentCalls.PAGE, page.get("list").size());
        assertTrue(page.get("moreInfo").asBoolean());
        assertEquals("c1", page.get("list").get(0).get("content").asText());
        JsonNode older = call("POST", api + "listComment", bob, "{" + item + ",\"uuid\":\"" + page.get("list").get(0).get("commentUuid").asText() + "\"}", 200);
        assertEquals(1, older.get("list").size());
        assertFalse(older.get("moreInfo").asBoolean());

        call("POST", api + "updateComment", bob, "{\"commentUuid\":\"" + uuid + "\",\"content\":\"no\"}", 403);
        assertEquals("c0!", call("POST", api + "updateComment", ann, "{\"commentUuid\":\"" + uuid + "\",\"content\":\"c0!\"}", 200)
                .get("content").asText());
        assertTrue(call("POST", api + "deleteComment", ann, "{\"commentUuid\":\"" + uuid + "\"}", 200).get("value").asBoolean());
        assertEquals(CommentCalls.PAGE, call("POST", api + "listComment", bob, "{" + item + "}", 200).get("totalCount").asInt());
        call("POST", api + "createComment2", ann, "{\"content\":\"no item\"}", 400);
    }

    @Test
    public void eachAppsMenuComesFromItsMetadata() throws Exception {
        JsonNode info = call("GET", root + "/fckdweb/api/fckutils/webInfo/fck/Mobile", ann, null, 200);
        JsonNode first = info.get("menuTree").get("menu").get(1);
        assertEquals("fck/List101M2", first.get("menuUri").asText());
        assertTrue(info.get("allowedFunctions").get("FCK101M").get("allowUpdate").asBoolean());
        assertTrue(call("GET", root + "/crmdweb/api/crmutils/webInfo/crm/Mobile", ann, null, 200).get("menuTree").get("menu").size() > 0);
    }

    @Test
    public void aNotSupportPageSubmitsAndEachStateShowsItsOwnActions() throws Exception {
        // LVE101M's create page sends no eformSaveType: its save submits the request.
        String lve = root + "/lvedweb/api/dweb/";
        JsonNode leave = call("POST", lve + "LVE101M/saveFromCreate101M4/", ann, "{\"tblName\":\"LeaveReq\",\"content\":\"trip\"}", 200);
        assertEquals("Submitted", leave.get("flowState").asText());
        assertTrue(leave.get("btnDisplayMap").get("approveLeave").asBoolean());
        assertFalse(leave.get("btnDisplayMap").get("withdrawLeave").asBoolean());
        String key = leave.get("leaveReqIdEnc").asText();
        call("PUT", lve + "LVE121M/approveLeaveFromView121M3/" + key + "/", bob, "{\"signRemark\":\"ok\"}", 200);
        JsonNode approved = call("GET", lve + "LVE101M/viewFromList101M2/" + key + "/", ann, null, 200);
        assertFalse(approved.get("btnDisplayMap").get("approveLeave").asBoolean());
        assertTrue(approved.get("btnDisplayMap").get("withdrawLeave").asBoolean());
        JsonNode log = call("POST", root + "/bdddweb/api/dweb/BDD782M/listProcessLog", ann,
                "{\"procInstId\":\"" + approved.get("flowId").asText() + "\"}", 200).get("list");
        assertEquals(2, log.size());
        assertEquals("00000000", log.get(1).get("did").asText());

        // ots: the time an overtime request covers; ers: an extensible enum's base items
        JsonNode ot = call("POST", root + "/otsdweb/api/dweb/OTS101M/calcOtInfo", ann, "{\"otStartDate\":0,\"otStartHhmmStr\":\"18:00\","
                + "\"otEndDate\":0,\"otEndHhmmStr\":\"20:30\",\"isResetEndTime\":false}", 200);
        assertEquals("2:30", ot.get("otDurationUi").asText());
        assertEquals(48, ot.get("otEndHhmmObjList").size());
        JsonNode types = call("GET", root + "/ersdweb/api/ersutils/extEnum/ers/CategoryEnum", ann, null, 200);
        assertEquals("Travel", types.get("byLabelMap").get("en").get(0).get("label").asText());
        // each choice stored as a page sends it is read with its label: an expense item's type, a request's category
        JsonNode claim = call("POST", root + "/ersdweb/api/dweb/ERS102M/saveFromCreate102M4/", ann, "{\"tblName\":\"Expense\","
                + "\"eformSaveType\":\"Draft\",\"expenseItemList\":[{\"expenseType\":{\"itemValue\":3,\"baseEnum\":false}}]}", 200);
        assertEquals("Meals", call("GET", root + "/ersdweb/api/dweb/ERS102M/viewFromList102M2/" + claim.get("expenseId").asText() + "/", ann, null, 200)
                .at("/expenseItemList/0/expenseType/itemLabel").asText());
        call("POST", root + "/rfadweb/api/dweb/RFA102M/saveFromCreate102M4/", ann, "{\"tblName\":\"Request\",\"eformSaveType\":\"Submit\","
                + "\"category\":{\"itemValue\":1,\"baseEnum\":false}}", 200);
        assertEquals("General", call("POST", root + "/rfadweb/api/dweb/RFA102M/queryFromQuery102M1/", ann, "{}", 200)
                .at("/list/0/category/itemLabel").asText());

        // ccn's make-up request, made on the missed punch it names, is a make-up at the point its clocking method names
        String ccn = root + "/ccndweb/api/dweb/";
        JsonNode missed = call("POST", ccn + "CCN151M/saveFromCreate151M10/", ann, "{\"tblName\":\"ClockPunchReq\",\"type\":\"ClockIn\","
                + "\"result\":\"Missing\"}", 200);
        JsonNode madeUp = call("POST", ccn + "CCN102M/saveFromCreate102M4/", ann, "{\"tblName\":\"ClockPunchReq\",\"reqOid\":"
                + missed.get("reqOid").asInt() + ",\"reqPlace\":\"InOffice\",\"reqWifiPoint\":\"Office\",\"punchPoint\":\"[Wi-Fi]Office\"}", 200);
        assertEquals("MakeUp", madeUp.get("source").asText());
        assertEquals("Office", madeUp.get("reqPunchPoint").asText());
        assertEquals("Missing", madeUp.get("result").asText());
        // another app's request made on a stored record (a draft lve's create page sends again) is no make-up
        JsonNode draft = call("POST", lve + "LVE101M/saveFromCreate101M4/", ann, "{\"tblName\":\"LeaveReq\",\"eformSaveType\":\"Draft\"}", 200);
        JsonNode sent = call("POST", lve + "LVE101M/saveFromCreate101M4/", ann, "{\"tblName\":\"LeaveReq\",\"leaveReqIdEnc\":\""
                + draft.get("leaveReqIdEnc").asText() + "\"}", 200);
        assertEquals("Submitted", sent.get("flowState").asText());
        assertFalse(sent.has("source"));
    }
}
