// Stand-in for the app's server: the test of ccn's clock calls (ClockCalls), sent as CCN101M/102M/103MRsc send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClockCallsTest {

    private Client client;
    private String sid;

    @Before
    public void start() throws Exception {
        client = new Client(null);
        sid = client.login("ann@example.com", "Ann").get("sessionId").asText();
    }

    @After
    public void stop() {
        client.stop();
    }

    /**
     * The group's settings with the WiFi point its admin added; a clock in that shows in today's
     * punches, whose headers name the punch day and whether it is a work day the member must clock.
     */
    @Test
    public void clockInShowsInTodaysPunchesWithTheGroupsSettings() throws Exception {
        String ccn = "ccndweb/api/dweb/";
        client.json("POST", ccn + "CCN103M/addWifiCfgByList", "{\"wifiCfgList\":[{\"wifiPoint\":\"AcmeOffice\",\"wifiMac\":{\"value\":\"aa:bb:cc:dd:ee:ff\"}}]}",
                200, "session_id", sid, "tenant_id", "t1");
        JsonNode cfg = client.json("GET", ccn + "CCN101M/getConfig", null, 200, "session_id", sid, "tenant_id", "t1");
        assertEquals("AcmeOffice", cfg.at("/wifiCfg/list/0/wifiPoint").asText());
        assertEquals("08:00", cfg.at("/clockCfg/clockInTime/start").asText());
        assertTrue(cfg.at("/clockCfg/cfgOid").asInt() > 0 && cfg.at("/wifiCfg/list/0/wifiOid").asInt() > 0);

        JsonNode punch = client.json("POST", ccn + "CCN102M/saveFromCreate102M3", "{\"type\":\"ClockIn\",\"place\":\"InOffice\",\"wifiPoint\":\"AcmeOffice\"}",
                200, "session_id", sid, "tenant_id", "t1");
        assertTrue(punch.get("result").asText().matches("OnTime|ComeLate"));
        HttpResponse<String> today = client.exchange("POST", ccn + "CCN102M/execute102M2FromMenu", "{}", "application/json",
                "session_id", sid, "tenant_id", "t1");
        assertEquals("ClockIn", StubServer.JSON.readTree(today.body()).at("/list/0/type").asText());
        boolean weekday = LocalDate.now().getDayOfWeek().getValue() <= 5;
        assertEquals(String.valueOf(weekday), today.headers().firstValue("WorkDo-Ccn-PunchDayClockRequired").orElse(null));
        assertTrue(today.headers().firstValue("WorkDo-Ccn-PunchDate").orElse("").contains(" 00:00:00"));
        // another group's members see none of it
        assertEquals(0, client.json("POST", ccn + "CCN102M/execute102M2FromMenu", "{}", 200, "session_id", sid, "tenant_id", "t2")
                .get("list").size());
    }

    /**
     * The clock settings page's calls (CCN101M3): a GPS place added takes the group's distance, which its admin
     * changes, and is listed with it; a WiFi point and the place are taken away; the group's WiFi check policy,
     * where members may clock and the days a request stays open change its settings, which the member's own show.
     */
    @Test
    public void clockingMethodsAndPoliciesChangeTheGroupsSettings() throws Exception {
        String ccn = "ccndweb/api/dweb/";
        String[] as = {"session_id", sid, "tenant_id", "t1"};
        JsonNode gps = client.json("POST", ccn + "CCN103M/addGpsCfg", "{\"gpsPlace\":\"Harbour\",\"gpsLocation\":{\"text\":\"POINT (121.5 25.0)\"}}", 200, as);
        client.json("PUT", ccn + "CCN103M/updateMaxGpsDist", "{\"maxGpsDist\":250}", 204, as);
        JsonNode wifi = client.json("POST", ccn + "CCN103M/addWifiCfgByList", "{\"wifiCfgList\":[{\"wifiPoint\":\"AcmeOffice\"}]}", 200, as).get(0);
        JsonNode list = client.json("GET", ccn + "CCN101M/listConfig", null, 200, as);
        assertEquals("Harbour", list.at("/gpsCfg/list/0/gpsPlace").asText());
        assertEquals(250, list.at("/gpsCfg/list/0/maxGpsDist").asInt());
        assertEquals(25.0, list.at("/gpsCfg/list/0/gpsLocation/y").asDouble(), 0);
        assertEquals(1, list.at("/wifiCfg/list").size());
        client.json("DELETE", ccn + "CCN103M/removeWifiCfg/" + wifi.get("wifiOid").asInt() + "/", null, 204, as);
        client.json("DELETE", ccn + "CCN103M/removeGpsCfg/" + gps.get("gpsOid").asInt() + "/", null, 204, as);
        list = client.json("GET", ccn + "CCN101M/listConfig", null, 200, as);
        assertEquals(0, list.at("/wifiCfg/list").size() + list.at("/gpsCfg/list").size());

        client.json("PUT", ccn + "CCN103M/updateWifiCheckPolicy", "{\"wifiCheckPolicy\":\"ByMac\"}", 204, as);
        client.json("PUT", ccn + "CCN103M/updateLimitLocation", "{\"limitLocatin\":\"AllOtherCity\"}", 204, as);
        client.json("PUT", ccn + "CCN103M/updateApplyFlowExpiryDays", "{\"applyFlowExpiryDays\":7}", 204, as);
        JsonNode mine = client.json("GET", ccn + "CCN110M/getPersonalClockCfg", null, 200, as);
        assertEquals("ByMac", mine.get("wifiCheckPolicy").asText());
        assertEquals("AllOtherCity", mine.get("limitLocation").asText());
        assertEquals(7, mine.get("applyFlowExpiryDays").asInt());
        assertEquals("InOffice", client.json("GET", ccn + "CCN110M/getPersonalClockCfg", null, 200, "session_id", sid, "tenant_id", "t2")
                .get("limitLocation").asText());
    }

    /**
     * The developer menu's clock: a clock in and out punched at chosen times of a past day are that day's punches, on
     * time or not by the office hours, and its reset takes them away, answering how many.
     */
    @Test
    public void punchesAtAChosenTimeAreResetForTheirDay() throws Exception {
        String ccn = "ccndweb/api/dweb/CCN102M/";
        int emp = client.json("GET", "ccndweb/api/dweb/CCN101M/getConfig", null, 200, "session_id", sid, "tenant_id", "t1").at("/clockCfg/empOid").asInt();
        LocalDate day = LocalDate.now().minusDays(3);
        long in = day.atTime(10, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long out = day.atTime(18, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals("ComeLate", client.json("POST", ccn + "punchAtReqPunchTime", "{\"reqEbo\":{\"empOid\":" + emp + ",\"type\":\"ClockIn\","
                + "\"place\":\"InOffice\",\"reqPunchTime\":" + in + "}}", 200, "session_id", sid, "tenant_id", "t1").get("result").asText());
        JsonNode punched = client.json("POST", ccn + "punchAtReqPunchTime", "{\"reqEbo\":{\"empOid\":" + emp + ",\"type\":\"ClockOut\","
                + "\"place\":\"InOffice\",\"reqPunchTime\":" + out + "}}", 200, "session_id", sid, "tenant_id", "t1");
        assertEquals(out, punched.get("punchTime").asLong());
        long midnight = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String daily = "{\"punchDay\":" + midnight + "}";
        assertEquals(2, client.json("POST", ccn + "getDailyPunch", daily, 200, "session_id", sid, "tenant_id", "t1").get("clockPunchReqList").size());
        String reset = "{\"empOid\":" + emp + ",\"punchDay\":" + midnight + "}";
        assertEquals(2, client.json("POST", ccn + "resetPunchRecord", reset, 200, "session_id", sid, "tenant_id", "t1").asInt());
        assertEquals(0, client.json("POST", ccn + "getDailyPunch", daily, 200, "session_id", sid, "tenant_id", "t1").get("clockPunchReqList").size());
    }

    /**
     * A work day whose clock-in window is over without a clock in shows a Missing clock in that the
     * member can make up, counted in the month's summary; a make-up request is made on it.
     */
    @Test
    public void aMissedClockInShowsInTheMonthUntilMadeUp() throws Exception {
        String ccn = "ccndweb/api/dweb/";
        JsonNode cfg = client.json("GET", ccn + "CCN101M/getConfig", null, 200, "session_id", sid, "tenant_id", "t1").get("clockCfg");
        ((ObjectNode) cfg).put("weeklyWorkDay", "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday");
        ((ObjectNode) cfg.get("clockInTime")).put("end", "00:00");
        ((ObjectNode) cfg.get("clockOutTime")).put("end", "23:59");
        client.json("PUT", ccn + "CCN103M/saveFromUpdate103M3/" + cfg.get("cfgOid").asText(), cfg.toString(), 200, "session_id", sid, "tenant_id", "t1");
        LocalDate today = LocalDate.now();
        String month = "{\"year\":" + today.getYear() + ",\"month\":" + today.getMonthValue() + "}";
        JsonNode data = client.json("POST", ccn + "CCN113M/getMyMonthlyPunch", month, 200, "session_id", sid, "tenant_id", "t1");
        JsonNode missed = clockIns(data).get(0);
        assertEquals("Missing", missed.get("result").asText());
        assertTrue(missed.get("showMakeUpButton").asBoolean());
        assertEquals(today.toString(), data.at("/personalSummaryList/list/2/punchDateList/0").asText());

        // the make-up request is made on the missed punch it names, which keeps its day
        client.json("POST", ccn + "CCN102M/saveFromCreate102M4/", "{\"tblName\":\"ClockPunchReq\",\"reqOid\":"
                + missed.get("reqOid").asInt() + ",\"reqPunchTime\":1}", 200, "session_id", sid, "tenant_id", "t1");
        data = client.json("POST", ccn + "CCN113M/getMyMonthlyPunch", month, 200, "session_id", sid, "tenant_id", "t1");
        assertEquals(1, clockIns(data).size());
        JsonNode made = clockIns(data).get(0);
        assertEquals("Submitted", made.get("flowState").asText());
        assertEquals(missed.get("punchDay").asLong(), made.get("punchDay").asLong());
        assertEquals(false, made.get("showMakeUpButton").asBoolean());
    }

    /**
     * Bob's clock-in, adjusted to 08:30 by Ann (his group's admin) from Employee punch records, then
     * deleted: each change is an admin log of the punch as it was and as she asked.
     */
    @Test
    public void anAdminsChangesOfAPunchAreLogged() throws Exception {
        String ccn = "ccndweb/api/dweb/";
        String bob = client.login("bob@example.com", "Bob").get("sessionId").asText();
        JsonNode punch = client.json("POST", ccn + "CCN102M/saveFromCreate102M3", "{\"tblName\":\"ClockPunchReq\",\"type\":\"ClockIn\",\"place\":\"InOffice\"}",
                200, "session_id", bob, "tenant_id", "t1");
        String key = punch.get("reqOidEnc").asText();
        JsonNode entry = client.json("PUT", ccn + "CCN151M/adminAdjustEntryFromView151M3/" + key + "/", punch.toString(), 200, "session_id", sid, "tenant_id", "t1");
        assertEquals(punch.get("punchTime"), entry.get("punchTime"));
        ZonedDateTime half = LocalDate.now().atTime(8, 30).atZone(ZoneId.systemDefault());
        ((ObjectNode) entry).put("reqPunchTime", half.toInstant().toEpochMilli()).put("remark", "Bus strike");
        JsonNode adjusted = client.json("PUT", ccn + "CCN151M/saveFromUpdate151M6/" + key + "/", entry.toString(), 200, "session_id", sid, "tenant_id", "t1");
        assertEquals(half.toInstant().toEpochMilli(), adjusted.get("punchTime").asLong());
        assertEquals("OnTime", adjusted.get("state").asText());
        assertEquals("On time", adjusted.get("displayState").asText());
        assertEquals("OnTime", adjusted.get("result").asText());
        client.json("DELETE", ccn + "CCN151M/deleteFromView151M3/" + key + "/", null, 204, "session_id", sid, "tenant_id", "t1");

        JsonNode logs = client.json("POST", ccn + "CCN152M/queryFromQuery152M1/", "{}", 200, "session_id", sid, "tenant_id", "t1").get("list");
        assertEquals(2, logs.size());
        JsonNode adjust = logs.get(0);
        assertEquals("Adjust", adjust.get("operation").asText());
        assertEquals(punch.get("punchTime"), adjust.get("origPunchTime"));
        assertEquals(half.toInstant().toEpochMilli(), adjust.get("reqPunchTime").asLong());
        assertEquals("Bus strike", adjust.get("remark").asText());
        assertEquals(punch.get("applyUserOid"), adjust.get("applyUserOid"));
        assertEquals(client.json("GET", "bdddweb/api/dweb/BDD771M/getUserData", null, 200, "session_id", bob).get("uid"), adjust.get("applyUid"));
        assertTrue(adjust.get("logOid").asInt() > 0);
        assertEquals("Delete", logs.get(1).get("operation").asText());
        assertEquals("Deleted", logs.get(1).get("reqState").asText());
        assertEquals(half.toInstant().toEpochMilli(), logs.get(1).get("origPunchTime").asLong());
        assertEquals("OnTime", logs.get(1).get("origState").asText());
        client.json("PUT", ccn + "CCN151M/adminAdjustEntryFromView151M3/" + key + "/", "{}", 404, "session_id", sid, "tenant_id", "t1");
    }

    /**
     * Bob, a member of Ann's sft shift type, on its shift today from an hour before now (not before midnight) to an hour
     * after: his clock page is in shift mode; he clocks in (late, after the shift's start), starts a break and takes it back,
     * starts another and ends it, and clocks out (early, before its end): his current shift and the day's punches read each
     * back. Ann, on no shift, is not.
     */
    @Test
    public void aShiftWorkerClocksInTakesABreakAndClocksOut() throws Exception {
        String ccn = "ccndweb/api/dweb/";
        JsonNode bobUser = client.login("bob@example.com", "Bob");
        String bob = bobUser.get("sessionId").asText();
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
        int type = client.json("POST", "sftdweb/api/dweb/SFT102M/saveFromCreate102M4/", "{\"tblName\":\"ShiftType\",\"name\":\"Bakery\","
                + "\"memberUidList\":[\"" + bobUser.get("uid").asText() + "\"],\"shiftList\":[{\"tblName\":\"Shift\",\"shiftName\":\"Day\","
                + "\"range\":{\"start\":\"" + (now.getHour() == 0 ? LocalTime.MIDNIGHT : now.minusHours(1)) + "\",\"end\":\"" + now.plusHours(1)
                + "\"}}]}", 200, "session_id", sid, "tenant_id", "t1").get("shiftTypeOid").asInt();
        long today = System.currentTimeMillis();
        client.json("POST", "sftdweb/api/dweb/SFT101M/schedule", "{\"shiftTypeOid\":" + type + ",\"scheduleDataList\":[{\"shiftOid\":1,"
                + "\"dateRange\":{\"start\":" + today + ",\"end\":" + today + "},\"memberUidList\":[\"" + bobUser.get("uid").asText()
                + "\"],\"action\":\"On\"}]}", 200, "session_id", sid, "tenant_id", "t1");
        assertEquals("Shift", client.exchange("POST", ccn + "CCN102M/execute102M2FromMenu", "{}", "application/json", "session_id", bob,
                "tenant_id", "t1").headers().firstValue("WorkDo-Ccn-WorkTimeType").orElse(null));
        assertEquals("CustWorkTime", client.exchange("POST", ccn + "CCN102M/execute102M2FromMenu", "{}", "application/json", "session_id", sid,
                "tenant_id", "t1").headers().firstValue("WorkDo-Ccn-WorkTimeType").orElse(null));
        JsonNode shift = client.json("GET", ccn + "CCN102M/getCurrentShiftPunch", null, 200, "session_id", bob, "tenant_id", "t1");
        assertEquals("Day", shift.get("startShiftName").asText());
        assertEquals("NotYet", shift.at("/clockInData/result").asText());
        assertTrue(shift.at("/clockInData/showClockInButton").asBoolean());
        assertEquals(false, shift.get("showStartBreakButton").asBoolean());

        String office = "{\"place\":\"InOffice\",\"wifiPoint\":\"AcmeOffice\"}";
        JsonNode in = client.json("POST", ccn + "CCN102M/shiftClockIn", office, 200, "session_id", bob, "tenant_id", "t1");
        assertEquals("ComeLate", in.get("result").asText());
        client.json("POST", ccn + "CCN102M/shiftClockIn", office, 400, "session_id", bob, "tenant_id", "t1");
        client.json("POST", ccn + "CCN102M/shiftStartBreak", office, 200, "session_id", bob, "tenant_id", "t1");
        shift = client.json("GET", ccn + "CCN102M/getCurrentShiftPunch", null, 200, "session_id", bob, "tenant_id", "t1");
        assertEquals(in.get("punchTime"), shift.at("/clockInData/punchTime"));
        assertTrue(shift.get("showEndBreakButton").asBoolean() && shift.at("/breakList/0/showCancelButton").asBoolean());
        String started = shift.at("/breakList/0/pairKey").asText();
        assertEquals("DirectCancel", client.json("POST", ccn + "CCN102M/shiftCancelBreak", "{\"pairKey\":\"" + started + "\"}", 200,
                "session_id", bob, "tenant_id", "t1").get("type").asText());
        client.json("POST", ccn + "CCN102M/shiftStartBreak", office, 200, "session_id", bob, "tenant_id", "t1");
        String pairKey = client.json("GET", ccn + "CCN102M/getCurrentShiftPunch", null, 200, "session_id", bob, "tenant_id", "t1")
                .at("/breakList/0/pairKey").asText();
        client.json("POST", ccn + "CCN102M/shiftEndBreak", "{\"place\":\"OtherCity\",\"pairKey\":\"" + pairKey + "\"}", 200, "session_id", bob, "tenant_id", "t1");
        client.json("POST", ccn + "CCN102M/shiftEndBreak", "{\"pairKey\":\"" + pairKey + "\"}", 400, "session_id", bob, "tenant_id", "t1");
        assertEquals("NeedApplyFlow", client.json("POST", ccn + "CCN102M/shiftCancelBreak", "{\"pairKey\":\"" + pairKey + "\"}", 200,
                "session_id", bob, "tenant_id", "t1").get("type").asText());
        assertEquals("GoBackEarly", client.json("POST", ccn + "CCN102M/shiftClockOut", office, 200, "session_id", bob, "tenant_id", "t1")
                .get("result").asText());

        JsonNode day = client.json("POST", ccn + "CCN102M/getDailyPunch", "{\"punchDay\":" + today + "}", 200, "session_id", bob, "tenant_id", "t1");
        assertEquals("Shift", day.get("workTimeType").asText());
        JsonNode done = day.at("/shiftPunchList/0");
        assertEquals(1, done.get("breakList").size());
        assertTrue(done.at("/breakList/0/endTime").asLong() >= done.at("/breakList/0/startTime").asLong());
        assertEquals("GoBackEarly", done.at("/clockOutData/result").asText());
        assertTrue(done.at("/clockOutData/showUpdateButton").asBoolean());
        assertEquals(false, done.get("showStartBreakButton").asBoolean());
        // Ann's day has no shifts; another group's members have none of Bob's
        assertEquals(0, client.json("POST", ccn + "CCN102M/getDailyPunch", "{\"punchDay\":" + today + "}", 200, "session_id", sid, "tenant_id", "t1")
                .get("shiftPunchList").size());
        client.json("GET", ccn + "CCN102M/getCurrentShiftPunch", null, 204, "session_id", bob, "tenant_id", "t2");
    }

    /** Bob on Kitchen's morning and afternoon shifts of today, back to back: his current shift is the two worked as one. */
    @Test
    public void shiftsBackToBackAreWorkedAsOne() throws Exception {
        JsonNode bobUser = client.login("bob@example.com", "Bob");
        String uid = bobUser.get("uid").asText();
        int type = client.json("POST", "sftdweb/api/dweb/SFT102M/saveFromCreate102M4/", "{\"tblName\":\"ShiftType\",\"name\":\"Kitchen\","
                + "\"memberUidList\":[\"" + uid + "\"],\"shiftList\":[{\"tblName\":\"Shift\",\"shiftName\":\"Morning\",\"range\":{\"start\":\"00:00\","
                + "\"end\":\"12:00\"}},{\"tblName\":\"Shift\",\"shiftName\":\"Afternoon\",\"range\":{\"start\":\"12:00\",\"end\":\"23:59\"}}]}",
                200, "session_id", sid, "tenant_id", "t1").get("shiftTypeOid").asInt();
        long today = System.currentTimeMillis();
        for (int shift = 1; shift <= 2; shift++) {
            client.json("POST", "sftdweb/api/dweb/SFT101M/schedule", "{\"shiftTypeOid\":" + type + ",\"scheduleDataList\":[{\"shiftOid\":" + shift
                    + ",\"dateRange\":{\"start\":" + today + ",\"end\":" + today + "},\"memberUidList\":[\"" + uid + "\"],\"action\":\"On\"}]}",
                    200, "session_id", sid, "tenant_id", "t1");
        }
        JsonNode shift = client.json("GET", "ccndweb/api/dweb/CCN102M/getCurrentShiftPunch", null, 200, "session_id", bobUser.get("sessionId").asText(), "tenant_id", "t1");
        assertEquals(2, shift.get("successiveEntryCnt").asInt());
        assertEquals("Morning", shift.get("startShiftName").asText());
        assertEquals("Afternoon", shift.get("endShiftName").asText());
    }

    /** The month's clock ins (in the day's last minute its clock out is missed too). */
    private static List<JsonNode> clockIns(JsonNode monthlyPunch) {
        List<JsonNode> found = new ArrayList<>();
        monthlyPunch.at("/clockPunchReqList/list").forEach(punch -> {
            if (punch.get("type").asText().equals("ClockIn")) {
                found.add(punch);
            }
        });
        return found;
    }
}
