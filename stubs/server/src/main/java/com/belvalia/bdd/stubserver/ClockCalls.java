// Stand-in for the app's server: ccn's clock punch (its clock settings, today's punches, clock in and out).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * A group's clock settings are its ClockCfg record (ccndweb/ClockCfg, made with the office hours
 * 08:00-10:00 in, 17:00-19:00 out of a 09:00-18:00 day from Monday to Friday, every member required to clock, on the first ask) with the WiFi
 * points (WifiCfg) and GPS places (GpsCfg) of the group, which its admin adds (CCN103M) and edits.
 * A punch (ClockPunchReq) is made on the group's day in the server's zone, and is on time or not by
 * those hours. An admin's change of a punch (Employee punch records, CCN151M) is kept as an AdminLog.
 */
final class ClockCalls implements StubServer.Calls {

    private static final String CTX = "ccndweb";
    private static final DateTimeFormatter HEADER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssxx");

    private final StubServer server;

    ClockCalls(StubServer server) {
        this.server = server;
        server.records.onRead.add(this::punch);
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.startsWith("dweb/CCN151M/") && ADMIN_OPERATIONS.containsKey(path.split("/")[2])) {
            return adminChange(r, java.util.Arrays.asList(path.split("/")));
        }
        switch (path) {
            case "dweb/CCN101M/getConfig": {
                // ConfigData: the clock settings, as the asking member's (empOid), and the group's WiFi, GPS and face devices
                r.requireMethod("GET");
                Accounts.Account user = server.accounts.requireUser(r);
                String tid = r.header("tenant_id");
                ObjectNode cfg = settings(tid).deepCopy();
                cfg.put("empOid", user.userOid);
                ObjectNode data = StubServer.JSON.createObjectNode();
                data.set("clockCfg", cfg);
                data.set("wifiCfg", Records.page(ofTenant(CTX + "/WifiCfg", tid), null));
                data.set("gpsCfg", Records.page(ofTenant(CTX + "/GpsCfg", tid), null));
                data.set("faceDoCfg", Records.page(new ArrayList<>(), null));
                data.set("lastUpdTime", cfg.get("updateTime"));
                return Reply.json(data);
            }
            case "dweb/CCN103M/addWifiCfgByList": {
                // WifiCfgAddWifiCfgByListArgData {wifiCfgList}: the group's new WiFi points, enabled
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                ArrayNode added = StubServer.JSON.createArrayNode();
                for (com.fasterxml.jackson.databind.JsonNode wifi : r.jsonObject().path("wifiCfgList")) {
                    ObjectNode row = ((ObjectNode) wifi).deepCopy();
                    row.put("tblName", "WifiCfg");
                    row.put("enabled", true);
                    added.add(server.records.create(CTX + "/WifiCfg", row, user, r.header("tenant_id")));
                }
                touch(r.header("tenant_id"));
                return Reply.json(added);
            }
            case "dweb/CCN102M/execute102M2FromMenu": {
                // Today's punches of the member; the headers name when the settings last changed, the
                // punch day and whether the member must clock that day (a work day of the settings)
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                String tid = r.header("tenant_id");
                ObjectNode cfg = settings(tid);
                ZoneId zone = ZoneId.systemDefault();
                LocalDate today = LocalDate.now(zone);
                List<ObjectNode> punches = new ArrayList<>();
                for (ObjectNode punch : server.records.mine(CTX + "/ClockPunchReq", user, tid)) {
                    if (punch.hasNonNull("punchDay") && punch.get("punchDay").asLong() == day(today, zone)) {
                        punches.add(punch);
                    }
                }
                Reply reply = Reply.json(Records.page(punches, null));
                reply.headers.put("Sky-Cfg-LastUpdTime",
                        HEADER_TIME.format(Instant.ofEpochMilli(cfg.get("updateTime").asLong()).atZone(zone)));
                reply.headers.put("WorkDo-Ccn-PunchDate", HEADER_TIME.format(today.atStartOfDay(zone)));
                boolean workDay = java.util.Arrays.asList(cfg.path("weeklyWorkDay").asText().split(","))
                        .contains(today.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH));
                reply.headers.put("WorkDo-Ccn-PunchDayClockRequired", String.valueOf(cfg.path("ccnRequired").asBoolean() && workDay));
                return reply;
            }
            case "dweb/CCN102M/saveFromCreate102M3": {
                // A clock in or out (ClockPunchReqEbo {type, place, wifiPoint | gpsLocation}), punched now
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                String tid = r.header("tenant_id");
                ObjectNode cfg = settings(tid);
                ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
                ObjectNode punch = r.jsonObject();
                punch.put("punchTime", now.toInstant().toEpochMilli());
                punch.put("punchDay", day(now.toLocalDate(), now.getZone()));
                punch.put("applyUserOid", user.userOid);
                punch.put("empOid", user.userOid);
                punch.put("source", "Normal");
                boolean in = "ClockIn".equals(punch.path("type").asText());
                LocalTime time = now.toLocalTime();
                String result = in ? (time.isAfter(end(cfg, "clockInTime")) ? "ComeLate" : "OnTime")
                        : (time.isBefore(start(cfg, "clockOutTime")) ? "GoBackEarly" : "OnTime");
                punch.put("result", result);
                return Reply.json(server.records.create(CTX + "/ClockPunchReq", punch, user, tid));
            }
            case "dweb/CCN113M/getMyMonthlyPunch": {
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                return Reply.json(monthlyPunch(arg.path("year").asInt(), arg.path("month").asInt(), user, r.header("tenant_id")));
            }
            default:
                return null;
        }
    }

    /**
     * CCN113M/getMyMonthlyPunch {year, month}: EmployeeMonthlyPunchData, the member's punches of the
     * month (ClockPunchReq by punchDay) and the month's summaries (PersonalSummary) of late, early and
     * missing punches with their days. Each clock in or out that a work day of the group's settings
     * (from the day they were made) lacks once its window is over is kept as a Missing punch, which
     * the member can make up until a make-up request stands on it.
     */
    private ObjectNode monthlyPunch(int year, int month, Accounts.Account user, String tid) {
        ObjectNode cfg = settings(tid);
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime now = ZonedDateTime.now(zone);
        List<ObjectNode> punches = new ArrayList<>();
        for (ObjectNode punch : server.records.mine(CTX + "/ClockPunchReq", user, tid)) {
            LocalDate day = punchDay(punch, zone);
            if (day != null && day.getYear() == year && day.getMonthValue() == month) {
                punches.add(punch);
            }
        }
        List<String> workDays = java.util.Arrays.asList(cfg.path("weeklyWorkDay").asText().split(","));
        List<String> types = "ClockInAndOut".equals(cfg.path("frequency").asText())
                ? List.of("ClockIn", "ClockOut") : List.of("ClockIn");
        LocalDate first = LocalDate.of(year, month, 1);
        LocalDate since = Instant.ofEpochMilli(cfg.get("createTime").asLong()).atZone(zone).toLocalDate();
        for (LocalDate day = first.isBefore(since) ? since : first; day.getMonthValue() == month && !day.isAfter(now.toLocalDate());
                day = day.plusDays(1)) {
            if (!cfg.path("ccnRequired").asBoolean()
                    || !workDays.contains(day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH))) {
                continue;
            }
            for (String type : types) {
                LocalTime closes = end(cfg, type.equals("ClockIn") ? "clockInTime" : "clockOutTime");
                if (day.equals(now.toLocalDate()) && !now.toLocalTime().isAfter(closes) || punched(punches, day, type, zone)) {
                    continue;
                }
                ObjectNode miss = StubServer.JSON.createObjectNode();
                miss.put("tblName", "ClockPunchReq");
                miss.put("empOid", user.userOid);
                miss.put("applyUserOid", user.userOid);
                miss.put("type", type);
                miss.put("punchDay", day(day, zone));
                miss.put("punchDate", day(day, zone));
                miss.put("result", "Missing");
                punches.add(server.records.create(CTX + "/ClockPunchReq", miss, user, tid));
            }
        }
        for (ObjectNode punch : punches) {
            punch.put("showMakeUpButton", "Missing".equals(punch.path("result").asText())
                    && (!punch.hasNonNull("flowState") || TURNED_DOWN.contains(punch.get("flowState").asText())));
        }
        List<ObjectNode> summaries = new ArrayList<>();
        String yyyymm = String.format(java.util.Locale.ROOT, "%04d%02d", year, month);
        for (String[] kind : new String[][] {{"Late", "ComeLate"}, {"Early", "GoBackEarly"}, {"Missing", "Missing"}}) {
            ObjectNode summary = StubServer.JSON.createObjectNode();
            summary.put("tblName", "PersonalSummary");
            summary.put("key", user.userOid + "-" + yyyymm + "-" + kind[0]);
            summary.put("type", kind[0]);
            summary.put("empOid", user.userOid);
            summary.put("empName", user.name());
            summary.put("yyyymm", yyyymm);
            ArrayNode days = summary.putArray("punchDateList");
            for (ObjectNode punch : punches) {
                if (kind[1].equals(punch.path("result").asText()) && !"Approved".equals(punch.path("flowState").asText())) {
                    days.add(punchDay(punch, zone).toString());
                }
            }
            summary.put("value", days.size());
            summaries.add(summary);
        }
        ObjectNode data = StubServer.JSON.createObjectNode();
        data.put("uid", user.uid);
        data.put("year", year);
        data.put("month", month);
        data.set("clockPunchReqList", Records.page(punches, null));
        data.set("personalSummaryList", Records.page(summaries, null));
        return data;
    }

    /**
     * The admin's calls of Employee punch records (CCN151M) to the operation they log (AdminOperationEnum):
     * the saves of the update pages that its view page's make-up, appeal and adjust entries open, and its
     * delete; the entries themselves log nothing.
     */
    private static final java.util.Map<String, String> ADMIN_OPERATIONS = java.util.Map.of(
            "adminMakeUpEntryFromView151M3", "", "adminAppealEntryFromView151M3", "", "adminAdjustEntryFromView151M3", "",
            "saveFromUpdate151M4", "MakeUp", "saveFromUpdate151M5", "Appeal", "saveFromUpdate151M6", "Adjust",
            "deleteFromView151M3", "Delete");

    /**
     * An admin's change of an employee's punch (CCN151M/{call}/{key}): an entry of its view page gives
     * the punch to the update page it opens; that page's save makes the punch what the admin asked
     * (reqPunchTime's time on the punch's day, and the state and result that time makes by the group's
     * hours, or the state MakeUp for a make-up), and the view's delete takes the punch away. Each change is an AdminLog
     * (ccndweb/AdminLog, which Admin logs, CCN152M and CCN153M, list): the punch as it was (orig…) and
     * as asked (req…; state Deleted for a delete), the operation and the admin's remark, whose punch it
     * is (applyUserOid, applyUid) and which admin (createUserOid) changed it when (logTime).
     */
    private Reply adminChange(Req r, List<String> p) {
        Accounts.Account user = server.accounts.requireUser(r);
        String bucket = CTX + "/ClockPunchReq";
        List<String> key = p.subList(3, p.size());
        String operation = ADMIN_OPERATIONS.get(p.get(2));
        ObjectNode was = server.records.read(bucket, server.records.find(bucket, key).data);
        ObjectNode asked = null;
        if (operation.isEmpty()) {
            r.requireMethod("PUT");
            return Reply.json(was);
        } else if (operation.equals("Delete")) {
            r.requireMethod("DELETE");
            server.records.remove(bucket, server.records.find(bucket, key).data);
        } else {
            r.requireMethod("PUT");
            ObjectNode body = r.jsonObject();
            ZoneId zone = ZoneId.systemDefault();
            if (body.path("reqPunchTime").isNumber() && punchDay(was, zone) != null) {
                ZonedDateTime at = punchDay(was, zone).atTime(Instant.ofEpochMilli(body.get("reqPunchTime").asLong()).atZone(zone).toLocalTime()
                        .withSecond(0).withNano(0)).atZone(zone);
                body.put("punchTime", at.toInstant().toEpochMilli());
                String state = operation.equals("MakeUp") ? "MakeUp"
                        : onTime(settings(was.path("tid").asText(null)), was.path("type").asText(), at.toLocalTime());
                body.put("state", state);
                if (!state.equals("MakeUp")) {
                    // the month's summaries count the punch by its new time
                    body.put("result", state.equals("Late") ? "ComeLate" : state.equals("Early") ? "GoBackEarly" : state);
                }
            }
            asked = server.records.read(bucket, server.records.update(bucket, key, body, user));
        }
        ObjectNode log = StubServer.JSON.createObjectNode();
        log.put("tblName", "AdminLog");
        log.put("logTime", System.currentTimeMillis());
        for (String field : new String[] {"reqOid", "reqOidEnc", "depOid", "empOid", "punchDay", "type", "applyUserOid"}) {
            log.set(field, was.get(field));
        }
        for (String field : new String[] {"State", "PunchTime", "Place", "Rule", "WifiPoint", "WifiMac", "GpsPlace", "GpsLocation", "Note"}) {
            String own = Character.toLowerCase(field.charAt(0)) + field.substring(1);
            log.set("orig" + field, was.get(own));
            log.set("req" + field, asked != null ? asked.get(own) : null);
        }
        if (asked == null) {
            log.put("reqState", "Deleted");
        } else {
            log.set("reqPunchPoint", asked.get("punchPoint"));
            log.set("remark", asked.hasNonNull("remark") ? asked.get("remark") : asked.get("content"));
        }
        Accounts.Account employee = server.accounts.byOid(was.path("applyUserOid").asInt());
        if (employee != null) {
            log.put("applyUid", employee.uid);
            log.put("applyUserUid", employee.uid);
        }
        log.put("createUserOid", user.userOid);
        log.put("createUserUid", user.uid);
        log.put("operation", operation);
        server.records.create(CTX + "/AdminLog", log, user, was.path("tid").asText(r.header("tenant_id")));
        return asked != null ? Reply.json(asked) : Reply.noContent();
    }

    /** The state (PunchStateFsm) a clock in or out at this time has by the group's hours: Late, Early or OnTime. */
    private static String onTime(ObjectNode cfg, String type, LocalTime time) {
        if (type.endsWith("ClockIn")) {
            return time.isAfter(end(cfg, "clockInTime")) ? "Late" : "OnTime";
        }
        return time.isBefore(start(cfg, "clockOutTime")) ? "Early" : "OnTime";
    }

    /**
     * A punch as it is read: its state (PunchStateFsm), where the punch has none, from its result (a
     * late clock-in is Late, an early clock-out Early, a missing one Missing), that state in words
     * (displayState), and the employee whose punch it is (employeeEbo, named as their account).
     */
    private void punch(String bucket, ObjectNode punch) {
        if (!bucket.equals(CTX + "/ClockPunchReq")) {
            return;
        }
        Accounts.Account employee = server.accounts.byOid(punch.path("applyUserOid").asInt());
        if (!punch.hasNonNull("employeeEbo") && employee != null) {
            punch.putObject("employeeEbo").put("empOid", employee.userOid).put("name", employee.name());
        }
        if (!punch.hasNonNull("state") && punch.hasNonNull("result")) {
            String result = punch.get("result").asText();
            punch.put("state", result.equals("ComeLate") ? "Late" : result.equals("GoBackEarly") ? "Early" : result);
        }
        if (punch.hasNonNull("state")) {
            String words = punch.get("state").asText().replaceAll("(?<=[a-z])(?=[A-Z])", " ");
            punch.put("displayState", words.charAt(0) + words.substring(1).toLowerCase(java.util.Locale.ROOT));
        }
    }

    /** The flow states of a make-up request that leave its punch missing. */
    private static final List<String> TURNED_DOWN = List.of("Rejected", "Cancelled", "CancelledByApplicant");

    /** Whether the day has a punch of this type: a clock in or out, or a missing one kept before. */
    private static boolean punched(List<ObjectNode> punches, LocalDate day, String type, ZoneId zone) {
        for (ObjectNode punch : punches) {
            if (type.equals(punch.path("type").asText()) && day.equals(punchDay(punch, zone))) {
                return true;
            }
        }
        return false;
    }

    /** A punch's day: the app sends a CalDate as its time. */
    private static LocalDate punchDay(ObjectNode punch, ZoneId zone) {
        JsonNode day = punch.get("punchDay");
        if (day == null || day.isNull()) {
            return null;
        }
        return Instant.ofEpochMilli(day.asLong()).atZone(zone).toLocalDate();
    }

    /** The group's ClockCfg, made with the office hours on the first ask. */
    private ObjectNode settings(String tid) {
        List<ObjectNode> found = ofTenant(CTX + "/ClockCfg", tid);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        ObjectNode cfg = StubServer.JSON.createObjectNode();
        cfg.put("tblName", "ClockCfg");
        cfg.put("enableWifi", true);
        cfg.put("enableGps", true);
        cfg.put("enableFaceDo", false);
        cfg.put("limitLocation", "InOffice");
        cfg.put("ccnLocation", "InOffice");
        cfg.put("wifiCheckPolicy", "ByPoint");
        cfg.set("clockInTime", range("08:00", "10:00"));
        cfg.set("clockOutTime", range("17:00", "19:00"));
        cfg.set("workStartTime", hhmm("09:00"));
        cfg.set("workEndTime", hhmm("18:00"));
        cfg.put("weeklyWorkDay", "Monday,Tuesday,Wednesday,Thursday,Friday");
        cfg.put("frequency", "ClockInAndOut");
        cfg.put("ccnRequired", true);
        cfg.put("ccnRequiredThisDay", true);
        cfg.put("domainTimeZone", ZoneId.systemDefault().getId());
        cfg.put("workTimeType", "CustWorkTime");
        cfg.put("applyFlowExpiryDays", 30);
        return server.records.create(CTX + "/ClockCfg", cfg, null, tid);
    }

    /** A change of the group's WiFi or GPS points is a change of its settings: the app fetches them again. */
    private void touch(String tid) {
        settings(tid).put("updateTime", System.currentTimeMillis());
    }

    private List<ObjectNode> ofTenant(String bucket, String tid) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode row : server.records.all(bucket)) {
            if (Records.ofTenant(row, tid)) {
                out.add(row);
            }
        }
        return out;
    }

    private static ObjectNode range(String start, String end) {
        ObjectNode rg = StubServer.JSON.createObjectNode();
        rg.put("start", start);
        rg.put("end", end);
        return rg;
    }

    /** An Hhmm as the app's JSON holds it. */
    private static ObjectNode hhmm(String time) {
        ObjectNode t = StubServer.JSON.createObjectNode();
        t.put("formatValue", time);
        return t;
    }

    private static LocalTime start(ObjectNode cfg, String field) {
        return LocalTime.parse(cfg.path(field).path("start").asText());
    }

    private static LocalTime end(ObjectNode cfg, String field) {
        return LocalTime.parse(cfg.path(field).path("end").asText());
    }

    private static long day(LocalDate date, ZoneId zone) {
        return date.atStartOfDay(zone).toInstant().toEpochMilli();
    }
}
