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
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A group's clock settings are its ClockCfg record (ccndweb/ClockCfg, made with the office hours
 * 08:00-10:00 in, 17:00-19:00 out of a 09:00-18:00 day from Monday to Friday, every member required to clock, on the first ask) with the WiFi
 * points (WifiCfg) and GPS places (GpsCfg) of the group, which its admin adds (CCN103M) and edits.
 * A punch (ClockPunchReq) is made on the group's day in the server's zone, and is on time or not by
 * those hours. An admin's change of a punch (Employee punch records, CCN151M) is kept as an AdminLog.
 * A member of one of the group's sft shift types clocks by the shifts that sft's schedule gives him
 * (its day entries): his clock in and out, and his breaks' start and end, are punches on a day entry.
 * The summaries of a member's month and of the group's day are worked out from the punches when read;
 * each member of the group has a ccn employee (HrsEmployee), whom its admin adds to those who clock.
 */
final class ClockCalls implements StubServer.Calls {

    private static final String CTX = "ccndweb";
    /** sft's context, whose shift types and day entries (SftCalls) give a shift worker's shifts. */
    private static final String SFT = "sftdweb";
    private static final DateTimeFormatter HEADER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssxx");

    private final StubServer server;

    ClockCalls(StubServer server) {
        this.server = server;
        server.records.onRead.add(this::punch);
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.startsWith("dweb/CCN151M/") && ADMIN_OPERATIONS.containsKey(path.split("/")[2])) {
            return adminChange(r, Arrays.asList(path.split("/")));
        }
        if (path.matches("dweb/CCN104M/(query|batchUpdate).*")) {
            // Employees' list (CCN104M), the choose screen of its Add clock member and their batch updates read and change
            // the group's ccn employees, its members' own
            employees(r.header("tenant_id"));
        }
        if (path.matches("dweb/CCN1(14|24|44)M/viewFromList1(14|24|44)M2/[^/]+")) {
            // a summary's view (View114M3, View124M3, View144M3) by its row's key
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            String key = path.substring(path.lastIndexOf('/') + 1);
            String[] parts = key.split("-");
            String tid = r.header("tenant_id");
            for (ObjectNode row : path.startsWith("dweb/CCN114M/") ? personalSummaries(parts[1], Integer.valueOf(parts[0]), tid, true)
                    : groupSummaries(parts[0], tid)) {
                if (row.path("key").asText().equals(key)) {
                    return Reply.json(row);
                }
            }
            throw ApiError.notFound("No summary " + key, key);
        }
        if (path.matches("dweb/CCN103M/remove(Gps|Wifi)Cfg/[^/]+")) {
            // a GPS place or WiFi point of the group taken away by its admin (removeGpsCfg/{gpsOid}, removeWifiCfg/{wifiOid})
            r.requireMethod("DELETE");
            server.accounts.requireUser(r);
            String table = path.contains("Gps") ? "GpsCfg" : "WifiCfg";
            server.records.remove(CTX + "/" + table, server.records.find(CTX + "/" + table, List.of(path.split("/")[3])).data);
            touch(r.header("tenant_id"));
            return Reply.noContent();
        }
        switch (path) {
            case "dweb/CCN101M/getConfig":
            case "dweb/CCN101M/listConfig":
            case "dweb/CCN110M/getPersonalClockCfg": {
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
                // the clock settings page's (CCN101M3) list of them, and the member's own (View110M2) settings
                return Reply.json(path.endsWith("getPersonalClockCfg") ? cfg : data);
            }
            case "dweb/CCN103M/addGpsCfg": {
                // GpsCfgAddGpsCfgArgData {gpsPlace, gpsLocation, maxGpsDist}: the group's new GPS place, enabled, within
                // the distance of its other places unless one is given
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                String tid = r.header("tenant_id");
                ObjectNode gps = r.jsonObject();
                OfficeCalls.points(gps);
                gps.put("tblName", "GpsCfg");
                gps.put("enabled", true);
                for (ObjectNode other : ofTenant(CTX + "/GpsCfg", tid)) {
                    if (!gps.hasNonNull("maxGpsDist")) {
                        gps.set("maxGpsDist", other.get("maxGpsDist"));
                    }
                }
                touch(tid);
                return Reply.json(server.records.create(CTX + "/GpsCfg", gps, user, tid));
            }
            case "dweb/CCN103M/updateMaxGpsDist":
                // GpsCfgUpdateMaxGpsDistArgData {maxGpsDist}: how near each of the group's GPS places a punch must be
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                for (ObjectNode gps : ofTenant(CTX + "/GpsCfg", r.header("tenant_id"))) {
                    gps.set("maxGpsDist", r.jsonObject().get("maxGpsDist"));
                }
                touch(r.header("tenant_id"));
                return Reply.noContent();
            case "dweb/CCN103M/updateWifiCheckPolicy":
            case "dweb/CCN103M/updateLimitLocation":
            case "dweb/CCN103M/updateApplyFlowExpiryDays": {
                // one setting of the group's clock settings: its WiFi check policy, where members may clock
                // (ClockCfgUpdateLimitLocationArgData's limitLocatin, as the app spells it) or after how many days a request closes
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                String field = path.substring("dweb/CCN103M/update".length());
                field = Character.toLowerCase(field.charAt(0)) + field.substring(1);
                settings(r.header("tenant_id")).set(field, arg.get(field.equals("limitLocation") ? "limitLocatin" : field));
                touch(r.header("tenant_id"));
                return Reply.noContent();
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
                // a member of one of the group's sft shift types clocks by his shifts
                reply.headers.put("WorkDo-Ccn-WorkTimeType", onShifts(user, tid) ? "Shift" : "CustWorkTime");
                return reply;
            }
            case "dweb/CCN102M/getCurrentShiftPunch": {
                // CurrentShiftPunchData of the member's shift of today that punches now go to; none: no content
                r.requireMethod("GET");
                Accounts.Account user = server.accounts.requireUser(r);
                ObjectNode entry = currentEntry(user, r.header("tenant_id"));
                return entry == null ? Reply.noContent() : Reply.json(shiftPunch(entry, user));
            }
            case "dweb/CCN102M/getDailyPunch": {
                // DailyPunchData of a day (ClockPunchReqGetDailyPunchArgData {punchDay}): a shift worker's shifts with
                // their punches, anyone else's punches of the day
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                String tid = r.header("tenant_id");
                ZoneId zone = ZoneId.systemDefault();
                LocalDate day = Instant.ofEpochMilli(r.jsonObject().path("punchDay").asLong()).atZone(zone).toLocalDate();
                ObjectNode data = StubServer.JSON.createObjectNode();
                data.put("punchDay", day(day, zone));
                data.put("workTimeType", onShifts(user, tid) ? "Shift" : "CustWorkTime");
                ArrayNode punches = data.putArray("clockPunchReqList");
                for (ObjectNode punch : server.records.mine(CTX + "/ClockPunchReq", user, tid)) {
                    if (day.equals(punchDay(punch, zone)) && !punch.hasNonNull("dayEntryOid")) {
                        punches.add(server.records.read(CTX + "/ClockPunchReq", punch));
                    }
                }
                ArrayNode shifts = data.putArray("shiftPunchList");
                dayEntries(user, tid, day).forEach(entry -> shifts.add(shiftPunch(entry, user)));
                return Reply.json(data);
            }
            case "dweb/CCN102M/shiftClockIn":
            case "dweb/CCN102M/shiftClockOut":
            case "dweb/CCN102M/shiftStartBreak":
            case "dweb/CCN102M/shiftEndBreak":
                // its punch type: shiftClockIn's ShiftClockIn …
                r.requireMethod("POST");
                return Reply.json(shiftPunch(r, "S" + path.substring("dweb/CCN102M/s".length())));
            case "dweb/CCN102M/shiftCancelBreak":
                r.requireMethod("POST");
                return Reply.json(cancelBreak(server.accounts.requireUser(r), r.header("tenant_id"), r.jsonObject().path("pairKey").asText()));
            case "dweb/CCN102M/saveFromCreate102M3": {
                // A clock in or out (ClockPunchReqEbo {type, place, wifiPoint | gpsLocation}), punched now
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                return Reply.json(punchAt(r.jsonObject(), user, r.header("tenant_id"), ZonedDateTime.now(ZoneId.systemDefault())));
            }
            case "dweb/CCN102M/punchAtReqPunchTime": {
                // The developer menu's punch (ClockPunchReqPunchAtReqPunchTimeArgData {reqEbo}): the employee empOid's
                // clock in or out at its reqPunchTime, as if punched then
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                JsonNode punch = r.jsonObject().path("reqEbo");
                Accounts.Account employee = server.accounts.byOid(punch.path("empOid").asInt());
                if (employee == null || !punch.hasNonNull("reqPunchTime")) {
                    throw ApiError.badRequest("The punch names no employee or no time");
                }
                return Reply.json(punchAt((ObjectNode) punch, employee, r.header("tenant_id"),
                        Instant.ofEpochMilli(punch.get("reqPunchTime").asLong()).atZone(ZoneId.systemDefault())));
            }
            case "dweb/CCN102M/resetPunchRecord": {
                // The developer menu's reset (ClockPunchReqResetPunchRecordArgData {empOid, punchDay}): the employee's
                // punches of that day in the group are gone; answers how many
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                Accounts.Account employee = server.accounts.byOid(arg.path("empOid").asInt());
                if (employee == null) {
                    throw ApiError.badRequest("No employee " + arg.path("empOid").asInt());
                }
                LocalDate day = punchDay(arg, ZoneId.systemDefault());
                int removed = 0;
                for (ObjectNode punch : server.records.mine(CTX + "/ClockPunchReq", employee, r.header("tenant_id"))) {
                    if (day != null && day.equals(punchDay(punch, ZoneId.systemDefault()))) {
                        server.records.remove(CTX + "/ClockPunchReq", punch);
                        removed++;
                    }
                }
                return Reply.json(StubServer.JSON.getNodeFactory().numberNode(removed));
            }
            case "dweb/CCN154M/queryFromQuery154M1":
                // Break records: the group's breaks (the start-break punches of shifts, each with its end) that the query asks for
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                return Reply.json(server.records.query(CTX + "/ClockPunchReq", r.jsonObject().put("type", "ShiftStartBreak"),
                        r.header("tenant_id")));
            case "dweb/CCN114M/queryFromQuery114M1": {
                // Employee monthly summary: the month's summaries (yyyymm, else this month's) of the employee it names (empOid), else
                // of each who punched in the group that month
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                ObjectNode bean = r.jsonObject();
                String yyyymm = bean.hasNonNull("yyyymm") ? bean.get("yyyymm").asText()
                        : DateTimeFormatter.ofPattern("yyyyMM").format(LocalDate.now(ZoneId.systemDefault()));
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode summary : personalSummaries(yyyymm, bean.hasNonNull("empOid") ? bean.get("empOid").asInt() : null,
                        r.header("tenant_id"), false)) {
                    if (Query.matches(summary, bean)) {
                        rows.add(summary);
                    }
                }
                return Reply.json(Records.page(rows, bean.get("pageReq")));
            }
            case "dweb/CCN124M/queryFromQuery124M1":
            case "dweb/CCN144M/queryFromQuery144M1": {
                // Group summaries, Employee summaries: the counts of the day the list picks (punchDay), else of today
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                ObjectNode bean = r.jsonObject();
                LocalDate day = bean.hasNonNull("punchDay") ? punchDay(bean, ZoneId.systemDefault()) : LocalDate.now(ZoneId.systemDefault());
                String yyyymmdd = day.format(DateTimeFormatter.BASIC_ISO_DATE);
                return Reply.json(Records.page(groupSummaries(yyyymmdd, r.header("tenant_id")), bean.get("pageReq")));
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
     * month (ClockPunchReq by punchDay, as read) and the month's summaries (PersonalSummary) of late,
     * early and missing punches with their days. Each clock in or out that a work day of the group's settings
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
        for (String[] kind : SUMMARY_KINDS) {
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
        data.set("clockPunchReqList", Records.page(punches.stream().map(punch -> server.records.read(CTX + "/ClockPunchReq", punch))
                .toList(), null));
        data.set("personalSummaryList", Records.page(summaries, null));
        return data;
    }

    /** The kinds of a month's summaries (PersonalSummaryTypeEnum) and the punch result each counts. */
    private static final String[][] SUMMARY_KINDS = {{"Late", "ComeLate"}, {"Early", "GoBackEarly"}, {"Missing", "Missing"}};

    /**
     * The month's summaries (yyyymm, as getMyMonthlyPunch works them out) of the group's employee empOid (his userOid), or
     * of each member who punched in the group that month (null), each with his department's name (depName) and, for a
     * view, the punches it counts (clockPunchReqList, which Grid114M10 lists).
     */
    private List<ObjectNode> personalSummaries(String yyyymm, Integer empOid, String tid, boolean withPunches) {
        ZoneId zone = ZoneId.systemDefault();
        java.time.YearMonth month = java.time.YearMonth.parse(yyyymm, DateTimeFormatter.ofPattern("yyyyMM"));
        java.util.Set<Integer> employees = new java.util.LinkedHashSet<>();
        for (ObjectNode punch : ofTenant(CTX + "/ClockPunchReq", tid)) {
            LocalDate day = punchDay(punch, zone);
            if (empOid == null && punch.hasNonNull("punchTime") && day != null && java.time.YearMonth.from(day).equals(month)) {
                employees.add(punch.path("applyUserOid").asInt());
            }
        }
        if (empOid != null) {
            employees.add(empOid);
        }
        List<ObjectNode> rows = new ArrayList<>();
        for (int oid : employees) {
            Accounts.Account employee = server.accounts.byOid(oid);
            if (employee == null) {
                continue;
            }
            ObjectNode monthly = monthlyPunch(month.getYear(), month.getMonthValue(), employee, tid);
            ObjectNode dep = department(oid, tid);
            for (JsonNode summary : monthly.path("personalSummaryList").path("list")) {
                ObjectNode row = ((ObjectNode) summary).put("depName", dep == null ? null : dep.path("name").asText(null));
                String result = Arrays.stream(SUMMARY_KINDS).filter(kind -> kind[0].equals(row.path("type").asText())).findFirst().get()[1];
                ArrayNode counted = withPunches ? row.putArray("clockPunchReqList") : StubServer.JSON.createArrayNode();
                for (JsonNode punch : monthly.path("clockPunchReqList").path("list")) {
                    if (result.equals(punch.path("result").asText()) && !"Approved".equals(punch.path("flowState").asText())) {
                        counted.add(punch);
                    }
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The group's summaries of a day (GroupSummary, yyyyMMdd; Group summaries CCN124M, Employee summaries CCN144M), each kind
     * (GroupSummaryTypeEnum) with the employees it counts (hrsEmployeeList, which Grid124M10 and Grid144M10 list: each with
     * the punch that counts him) and their number (value): the day's employees, those the group requires to clock (its ccn
     * employees required, Employees CCN104M) and those who punched that day; those who clocked in and those who did not; and
     * those whose clock-in was late, whose clock-out was early, and who punched outside the office.
     */
    private List<ObjectNode> groupSummaries(String yyyymmdd, String tid) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = LocalDate.parse(yyyymmdd, DateTimeFormatter.BASIC_ISO_DATE);
        Map<Integer, List<ObjectNode>> punches = new java.util.LinkedHashMap<>();
        for (ObjectNode emp : ofTenant(CTX + "/HrsEmployee", tid)) {
            Accounts.Account member = server.accounts.byUid(emp.path("uid").asText());
            if (emp.path("ccnRequired").asBoolean() && member != null) {
                punches.put(member.userOid, new ArrayList<>());
            }
        }
        for (ObjectNode punch : ofTenant(CTX + "/ClockPunchReq", tid)) {
            if (punch.hasNonNull("punchTime") && day.equals(punchDay(punch, zone))) {
                punches.computeIfAbsent(punch.path("applyUserOid").asInt(), oid -> new ArrayList<>())
                        .add(server.records.read(CTX + "/ClockPunchReq", punch));
            }
        }
        List<ObjectNode> rows = new ArrayList<>();
        for (String type : new String[] {"AttendanceCount", "SignedCount", "NotSignedCount", "LateCount", "EarlyCount", "OuterCount"}) {
            ObjectNode row = StubServer.JSON.createObjectNode();
            row.put("tblName", "GroupSummary");
            row.put("key", yyyymmdd + "-" + type);
            row.put("type", type);
            row.put("punchDay", day(day, zone));
            row.put("reqDay", day(day, zone));
            ArrayNode counted = row.putArray("hrsEmployeeList");
            punches.forEach((oid, theirs) -> {
                ObjectNode in = theirs.stream().filter(p -> p.path("type").asText().endsWith("ClockIn")).findFirst().orElse(null);
                String result = type.equals("LateCount") ? "ComeLate" : type.equals("EarlyCount") ? "GoBackEarly" : null;
                ObjectNode punch = type.equals("OuterCount")
                        ? theirs.stream().filter(p -> p.path("result").asText().startsWith("Outer")).findFirst().orElse(null)
                        : result != null ? theirs.stream().filter(p -> p.path("result").asText().endsWith(result)).findFirst().orElse(null) : in;
                if (type.equals("AttendanceCount") || (type.equals("NotSignedCount") ? in == null : punch != null)) {
                    counted.add(employee(oid, tid, punch));
                }
            });
            row.put("value", counted.size());
            rows.add(row);
        }
        return rows;
    }

    /** An employee of a group summary (HrsEmployeeEbo): the member, his department's name and the punch that counts him, if any. */
    private ObjectNode employee(int userOid, String tid, ObjectNode punch) {
        Accounts.Account account = server.accounts.byOid(userOid);
        ObjectNode dep = department(userOid, tid);
        ObjectNode emp = StubServer.JSON.createObjectNode().put("empOid", userOid).put("accountOid", userOid);
        emp.put("uid", account == null ? null : account.uid).put("name", account == null ? null : account.name());
        emp.put("depName", dep == null ? null : dep.path("name").asText(null));
        if (punch != null) {
            for (String[] field : new String[][] {{"punchDay", "punchDay"}, {"punchDate", "punchDay"}, {"punchTime", "punchTime"},
                    {"punchType", "type"}, {"punchSource", "source"}, {"punchResult", "result"}, {"punchGpsPlace", "gpsPlace"},
                    {"punchNote", "note"}, {"reqOid", "reqOid"}, {"reqOidEnc", "reqOidEnc"}}) {
                emp.set(field[0], punch.get(field[1]));
            }
            emp.set("punchPoint", punch.hasNonNull("wifiPoint") ? punch.get("wifiPoint") : punch.get("gpsPlace"));
            emp.put("punchHhmmStrForCD", DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochMilli(punch.get("punchTime").asLong())
                    .atZone(ZoneId.systemDefault())));
        }
        return emp;
    }

    /** The department of a member's hrs employee (Employee of his accountOid) in the group, as OfficeApps joins it, or null. */
    private ObjectNode department(int userOid, String tid) {
        for (ObjectNode emp : ofTenant(OfficeApps.EMPLOYEES, tid)) {
            if (emp.path("accountOid").asInt(-1) == userOid) {
                JsonNode dep = server.records.read(OfficeApps.EMPLOYEES, emp).get("departmentEbo");
                return dep instanceof ObjectNode ? (ObjectNode) dep : null;
            }
        }
        return null;
    }

    /**
     * ccn's employees of the group (HrsEmployee, which Employees CCN104M lists): each member has one (empOid his userOid, as
     * the clock names him), made on a query or batch update of CCN104M, not required to clock (ccnRequired) until the admin
     * adds him (Add clock member's batchUpdateCcnRequired).
     */
    private void employees(String tid) {
        for (int oid : server.model.groupMembers.getOrDefault(tid, Map.of()).keySet()) {
            Accounts.Account member = server.accounts.byOid(oid);
            if (member == null || ofTenant(CTX + "/HrsEmployee", tid).stream().anyMatch(e -> member.uid.equals(e.path("uid").asText()))) {
                continue;
            }
            ObjectNode emp = StubServer.JSON.createObjectNode().put("tblName", "HrsEmployee").put("empOid", oid).put("accountOid", oid);
            emp.put("uid", member.uid).put("name", member.name()).put("state", "Active");
            emp.put("ccnRequired", false).put("ccnLocation", "InOffice");
            server.records.create(CTX + "/HrsEmployee", emp, null, tid);
        }
    }

    /**
     * The admin's calls of Employee punch records (CCN151M) to the operation they log (AdminOperationEnum):
     * the saves of the update pages that its view page's make-up, appeal and adjust entries open, and its
     * delete; the entries themselves log nothing.
     */
    private static final Map<String, String> ADMIN_OPERATIONS = Map.of(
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
     * is (applyUserOid, applyUid) and which admin (createUserOid) changed it when (logTime), and the punch itself
     * (clockPunchReqEbo: as asked, or as it was for a delete), whose photos and files its page shows.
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
        log.set("clockPunchReqEbo", asked != null ? asked : was);
        server.records.create(CTX + "/AdminLog", log, user, was.path("tid").asText(r.header("tenant_id")));
        return asked != null ? Reply.json(asked) : Reply.noContent();
    }

    /** Whether the member works by shifts in the group: one of its sft shift types (ShiftType) has him among its members. */
    private boolean onShifts(Accounts.Account user, String tid) {
        for (ObjectNode type : ofTenant(SFT + "/ShiftType", tid)) {
            for (JsonNode member : type.path("shiftTypeMbrList")) {
                if (user.uid.equals(member.path("uid").asText())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The member's sft day entries (DayEntry, which the schedule stores) in the group on that day, by their start. */
    private List<ObjectNode> dayEntries(Accounts.Account user, String tid, LocalDate day) {
        List<ObjectNode> entries = new ArrayList<>();
        for (ObjectNode entry : ofTenant(SFT + "/DayEntry", tid)) {
            if (user.uid.equals(entry.path("userUid").asText()) && day.equals(Instant.ofEpochMilli(entry.path("day").asLong())
                    .atZone(ZoneId.systemDefault()).toLocalDate())) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing(entry -> entry.path("range").path("start").asText()));
        return entries;
    }

    /** When a day entry's shift starts and ends: its range's times on its day, an end not after the start on the next day. */
    private static ZonedDateTime[] hours(ObjectNode entry) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochMilli(entry.path("day").asLong()).atZone(zone).toLocalDate();
        ZonedDateTime start = day.atTime(LocalTime.parse(entry.path("range").path("start").asText())).atZone(zone);
        ZonedDateTime end = day.atTime(LocalTime.parse(entry.path("range").path("end").asText())).atZone(zone);
        return new ZonedDateTime[] {start, end.isAfter(start) ? end : end.plusDays(1)};
    }

    /** The member's punches on a day entry (ClockPunchReq of its dayEntryOid), oldest first. */
    private List<ObjectNode> shiftPunches(ObjectNode entry, Accounts.Account user) {
        List<ObjectNode> punches = new ArrayList<>();
        for (ObjectNode punch : server.records.mine(CTX + "/ClockPunchReq", user, entry.path("tid").asText(null))) {
            if (punch.path("dayEntryOid").asInt(-1) == entry.path("dayEntryOid").asInt()) {
                punches.add(punch);
            }
        }
        punches.sort(Comparator.comparingLong(punch -> punch.path("punchTime").asLong()));
        return punches;
    }

    /** The last of the punches of this type (and of this break, for a pairKey), or null. */
    private static ObjectNode last(List<ObjectNode> punches, String type, String pairKey) {
        ObjectNode found = null;
        for (ObjectNode punch : punches) {
            if (type.equals(punch.path("type").asText()) && (pairKey == null || pairKey.equals(punch.path("pairKey").asText()))) {
                found = punch;
            }
        }
        return found;
    }

    /** The member's day entry of today that a shift punch goes to: the first not clocked out, else the last; null for none. */
    private ObjectNode currentEntry(Accounts.Account user, String tid) {
        List<ObjectNode> today = dayEntries(user, tid, LocalDate.now(ZoneId.systemDefault()));
        for (ObjectNode entry : today) {
            if (last(shiftPunches(entry, user), "ShiftClockOut", null) == null) {
                return entry;
            }
        }
        return today.isEmpty() ? null : today.get(today.size() - 1);
    }

    /** The name of a day entry's shift, as its sft shift type names it. */
    private String shiftName(ObjectNode entry) {
        for (ObjectNode type : ofTenant(SFT + "/ShiftType", entry.path("tid").asText(null))) {
            for (JsonNode shift : type.path("shiftList")) {
                if (type.path("shiftTypeOid").asInt() == entry.path("shiftTypeOid").asInt()
                        && shift.path("shiftOid").asInt() == entry.path("shiftOid").asInt()) {
                    return shift.path("shiftName").asText();
                }
            }
        }
        return null;
    }

    /**
     * ShiftPunchData (for the current shift CurrentShiftPunchData) of a day entry as the member's punches on it make
     * it: its hours (duration) and shift name, its clock in and out (ClockPunchData: the punch, or NotYet, Missing once
     * the shift is over; the buttons that apply: clock in until the shift is over, clock out once clocked in, clock out
     * again while the shift lasts, make-up for a missing one, appeal for a late or early one), its breaks (ShiftBreakData
     * of each start-break punch with the end-break punch of its pairKey: an open one may be cancelled, an ended one
     * appealed), and whether a break may start (clocked in, not out, none open), end (one open) or be made up (the shift
     * over with none taken).
     */
    private ObjectNode shiftPunch(ObjectNode entry, Accounts.Account user) {
        ZonedDateTime[] hours = hours(entry);
        boolean over = ZonedDateTime.now(hours[0].getZone()).isAfter(hours[1]);
        List<ObjectNode> punches = shiftPunches(entry, user);
        ObjectNode in = last(punches, "ShiftClockIn", null);
        ObjectNode out = last(punches, "ShiftClockOut", null);
        String name = shiftName(entry);
        ObjectNode data = StubServer.JSON.createObjectNode();
        data.set("punchDay", entry.get("day"));
        data.set("dayEntryOid", entry.get("dayEntryOid"));
        // the member's entries of the day that follow this one back to back (each starting as the one before ends) are
        // worked as one: their count, and the shift names and times at its start and end
        ObjectNode lastEntry = entry;
        ZonedDateTime runEnd = hours[1];
        int successive = 1;
        for (ObjectNode next : dayEntries(user, entry.path("tid").asText(null), hours[0].toLocalDate())) {
            ZonedDateTime[] nextHours = hours(next);
            if (nextHours[0].isEqual(runEnd)) {
                lastEntry = next;
                runEnd = nextHours[1];
                successive++;
            }
        }
        data.putObject("duration").put("start", hours[0].toInstant().toEpochMilli()).put("end", runEnd.toInstant().toEpochMilli());
        data.put("successiveEntryCnt", successive);
        data.put("startShiftName", name);
        data.put("endShiftName", shiftName(lastEntry));
        for (String type : new String[] {"ShiftClockIn", "ShiftClockOut"}) {
            ObjectNode punch = type.equals("ShiftClockIn") ? in : out;
            ObjectNode clock = punch != null ? server.records.read(CTX + "/ClockPunchReq", punch) : StubServer.JSON.createObjectNode();
            clock.put("type", type);
            clock.set("dayEntryOid", entry.get("dayEntryOid"));
            clock.put("shiftName", name);
            clock.set("punchDay", entry.get("day"));
            if (punch == null) {
                clock.put("result", over ? "Missing" : "NotYet");
            }
            clock.put("showClockInButton", type.equals("ShiftClockIn") && punch == null && !over);
            clock.put("showClockOutButton", type.equals("ShiftClockOut") && punch == null && in != null);
            clock.put("showUpdateButton", type.equals("ShiftClockOut") && punch != null && !over);
            clock.put("showMakeUpButton", punch == null && over);
            clock.put("showAppealButton", punch != null && !clock.path("result").asText().endsWith("OnTime"));
            data.set(type.equals("ShiftClockIn") ? "clockInData" : "clockOutData", clock);
        }
        ArrayNode breaks = data.putArray("breakList");
        boolean open = false;
        for (ObjectNode start : punches) {
            if (!start.path("type").asText().equals("ShiftStartBreak")) {
                continue;
            }
            ObjectNode end = last(punches, "ShiftEndBreak", start.path("pairKey").asText());
            ObjectNode b = breaks.addObject();
            for (String field : new String[] {"reqOid", "reqOidEnc", "dayEntryOid", "pairKey", "type", "result"}) {
                b.set(field, start.get(field));
            }
            b.put("shiftName", name);
            b.set("startTime", start.get("punchTime"));
            b.set("endTime", end == null ? null : end.get("punchTime"));
            b.put("showCancelButton", end == null);
            b.put("showAppealButton", end != null);
            open |= end == null;
        }
        data.put("showStartBreakButton", in != null && out == null && !open && !over);
        data.put("showEndBreakButton", open);
        data.put("showMakeUpBreakButton", over && in != null && breaks.isEmpty());
        return data;
    }

    /**
     * A shift clock in or out, or a break's start or end (ClockPunchData {place, wifiPoint | gpsLocation, note; pairKey
     * of the break an end-break ends}), punched now on the member's current day entry: a clock in after the shift's
     * start is late, a clock out before its end early (Outer… for one outside the office, place OtherCity); a clock out
     * again replaces the earlier one; a break starts with a pairKey of its own. Answers the punch (ClockPunchReqEbo).
     */
    private ObjectNode shiftPunch(Req r, String type) {
        Accounts.Account user = server.accounts.requireUser(r);
        ObjectNode entry = currentEntry(user, r.header("tenant_id"));
        if (entry == null) {
            throw ApiError.badRequest("No shift today");
        }
        ObjectNode current = shiftPunch(entry, user);
        ZonedDateTime[] hours = hours(entry);
        ZonedDateTime now = ZonedDateTime.now(hours[0].getZone());
        List<ObjectNode> punches = shiftPunches(entry, user);
        ObjectNode punch = r.jsonObject();
        String result = "OnTime";
        switch (type) {
            case "ShiftClockIn":
                if (!current.path("clockInData").path("showClockInButton").asBoolean()) {
                    throw ApiError.badRequest("Clocked in already, or the shift is over");
                }
                result = now.isAfter(hours[0]) ? "ComeLate" : result;
                break;
            case "ShiftClockOut": {
                if (last(punches, "ShiftClockIn", null) == null) {
                    throw ApiError.badRequest("Not clocked in");
                }
                ObjectNode before = last(punches, "ShiftClockOut", null);
                if (before != null) {
                    server.records.remove(CTX + "/ClockPunchReq", before);
                }
                result = now.isBefore(hours[1]) ? "GoBackEarly" : result;
                break;
            }
            case "ShiftStartBreak":
                if (!current.path("showStartBreakButton").asBoolean()) {
                    throw ApiError.badRequest("A break cannot start now");
                }
                punch.put("pairKey", UUID.randomUUID().toString());
                break;
            default:
                if (last(punches, "ShiftStartBreak", punch.path("pairKey").asText()) == null
                        || last(punches, "ShiftEndBreak", punch.path("pairKey").asText()) != null) {
                    throw ApiError.badRequest("No open break " + punch.path("pairKey").asText());
                }
                break;
        }
        punch.put("tblName", "ClockPunchReq");
        punch.put("type", type);
        punch.put("punchTime", now.toInstant().toEpochMilli());
        punch.set("punchDay", entry.get("day"));
        punch.set("dayEntryOid", entry.get("dayEntryOid"));
        punch.put("shiftName", shiftName(entry));
        for (ObjectNode shiftType : ofTenant(SFT + "/ShiftType", entry.path("tid").asText(null))) {
            if (shiftType.path("shiftTypeOid").asInt() == entry.path("shiftTypeOid").asInt()) {
                punch.set("shiftTypeName", shiftType.get("name"));
            }
        }
        punch.put("applyUserOid", user.userOid);
        punch.put("empOid", user.userOid);
        punch.put("source", "Normal");
        punch.put("result", "OtherCity".equals(punch.path("place").asText()) ? "Outer" + result : result);
        return server.records.read(CTX + "/ClockPunchReq", server.records.create(CTX + "/ClockPunchReq", punch, user, entry.path("tid").asText(null)));
    }

    /**
     * CCN102M/shiftCancelBreak {pairKey}: a break still open is taken back at once (DirectCancel, its start punch
     * removed); an ended one needs a request (NeedApplyFlow). Answers CancelBreakResultData {type, startTime, cancelTime}.
     */
    private ObjectNode cancelBreak(Accounts.Account user, String tid, String pairKey) {
        ObjectNode entry = currentEntry(user, tid);
        List<ObjectNode> punches = entry == null ? List.of() : shiftPunches(entry, user);
        ObjectNode start = last(punches, "ShiftStartBreak", pairKey);
        if (start == null) {
            throw ApiError.notFound("No break " + pairKey);
        }
        ObjectNode result = StubServer.JSON.createObjectNode();
        result.set("startTime", start.get("punchTime"));
        if (last(punches, "ShiftEndBreak", pairKey) != null) {
            result.put("type", "NeedApplyFlow");
        } else {
            server.records.remove(CTX + "/ClockPunchReq", start);
            result.put("type", "DirectCancel");
            result.put("cancelTime", System.currentTimeMillis());
        }
        return result;
    }

    /** The state (PunchStateFsm) a clock in or out at this time has by the group's hours: Late, Early or OnTime. */
    private static String onTime(ObjectNode cfg, String type, LocalTime time) {
        if (type.endsWith("ClockIn")) {
            return time.isAfter(end(cfg, "clockInTime")) ? "Late" : "OnTime";
        }
        return time.isBefore(start(cfg, "clockOutTime")) ? "Early" : "OnTime";
    }

    /**
     * A punch as it is read: an appeal approved (source Appeal) at the time it asked for (reqPunchTime, on its day) with the
     * state and result that time makes by the group's hours; its state (PunchStateFsm), where the punch has none, from its
     * result (a late clock-in is Late, an early clock-out Early, a missing one Missing), that state in words
     * (displayState), the employee whose punch it is (employeeEbo, named as their account) and his department
     * (departmentEbo, hrs's; none kept: an empty one) and its name (depName, which a request's view shows); a break's start
     * punch with the break's times (breakStartTime, and breakEndTime, its end's of the same pairKey); an admin's change of a punch (AdminLog) with
     * that employee's department too.
     */
    private void punch(String bucket, ObjectNode punch) {
        if (bucket.equals(CTX + "/AdminLog")) {
            ObjectNode dep = department(punch.path("applyUserOid").asInt(), punch.path("tid").asText(null));
            punch.putObject("departmentEbo").set("name", dep == null ? null : dep.get("name"));
        }
        if (!bucket.equals(CTX + "/ClockPunchReq")) {
            return;
        }
        ZoneId zone = ZoneId.systemDefault();
        if ("Appeal".equals(punch.path("source").asText()) && "Approved".equals(punch.path("flowState").asText())
                && punch.path("reqPunchTime").isNumber() && punchDay(punch, zone) != null) {
            LocalTime asked = Instant.ofEpochMilli(punch.get("reqPunchTime").asLong()).atZone(zone).toLocalTime().withSecond(0)
                    .withNano(0);
            punch.put("punchTime", punchDay(punch, zone).atTime(asked).atZone(zone).toInstant().toEpochMilli());
            String state = onTime(settings(punch.path("tid").asText(null)), punch.path("type").asText(), asked);
            punch.put("state", state);
            punch.put("result", state.equals("Late") ? "ComeLate" : state.equals("Early") ? "GoBackEarly" : state);
        }
        Accounts.Account employee = server.accounts.byOid(punch.path("applyUserOid").asInt());
        if (!punch.hasNonNull("employeeEbo") && employee != null) {
            punch.putObject("employeeEbo").put("empOid", employee.userOid).put("name", employee.name());
        }
        if (!punch.hasNonNull("departmentEbo")) {
            ObjectNode dep = department(punch.path("applyUserOid").asInt(), punch.path("tid").asText(null));
            punch.putObject("departmentEbo").set("name", dep == null ? null : dep.get("name"));
        }
        punch.set("depName", punch.path("departmentEbo").get("name"));
        if ("ShiftStartBreak".equals(punch.path("type").asText())) {
            punch.set("breakStartTime", punch.get("punchTime"));
            for (ObjectNode end : server.records.all(CTX + "/ClockPunchReq")) {
                if ("ShiftEndBreak".equals(end.path("type").asText()) && punch.path("pairKey").asText().equals(end.path("pairKey").asText())) {
                    punch.set("breakEndTime", end.get("punchTime"));
                }
            }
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

    /**
     * The user's clock in or out (ClockPunchReqEbo) punched at a time, on time or not by the group's hours: it fills the
     * day's Missing punch of its type where one is kept, as the app reads one punch of a type a day.
     */
    private ObjectNode punchAt(ObjectNode punch, Accounts.Account user, String tid, ZonedDateTime at) {
        ObjectNode cfg = settings(tid);
        punch.put("punchTime", at.toInstant().toEpochMilli());
        punch.put("punchDay", day(at.toLocalDate(), at.getZone()));
        punch.put("applyUserOid", user.userOid);
        punch.put("empOid", user.userOid);
        punch.put("source", "Normal");
        boolean in = "ClockIn".equals(punch.path("type").asText());
        LocalTime time = at.toLocalTime();
        String result = in ? (time.isAfter(end(cfg, "clockInTime")) ? "ComeLate" : "OnTime")
                : (time.isBefore(start(cfg, "clockOutTime")) ? "GoBackEarly" : "OnTime");
        punch.put("result", result);
        for (ObjectNode missing : server.records.mine(CTX + "/ClockPunchReq", user, tid)) {
            // the day's Missing punch of its type (kept when the monthly summary was read before it) is the one it fills
            if ("Missing".equals(missing.path("result").asText()) && punch.path("type").asText().equals(missing.path("type").asText())
                    && at.toLocalDate().equals(punchDay(missing, at.getZone()))) {
                return server.records.update(CTX + "/ClockPunchReq", List.of(missing.get("reqOidEnc").asText()), missing.deepCopy().setAll(punch), user);
            }
        }
        return server.records.create(CTX + "/ClockPunchReq", punch, user, tid);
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
