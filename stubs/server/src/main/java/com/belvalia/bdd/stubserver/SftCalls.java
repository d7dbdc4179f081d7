// Stand-in for the app's server: sft's schedule (SFT101M's calendar page Custom101M4 and its edit page Custom101M5).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * SFT101M's schedule calls, answered from the group's shift types (ShiftType, with the uids of
 * their members, shiftTypeMbrList, as memberUidList and memberCnt) and day entries (DayEntry, one a
 * member a day): POST listAllShiftType, the group's shift types; POST listMemberShiftType
 * {memberUid}, those the member belongs to; POST listCalendar {shiftTypeOid, dateRange
 * (Y6dRg {start, end}), memberUidList}, each day of the range as CalItemData {date,
 * dayShiftList: the type's shifts that day with their members, offMemberUidList}; POST schedule
 * {shiftTypeOid, scheduleDataList: [{shiftOid, dateRange, memberUidList, action On|Off|Replace}]},
 * which stores (with the shift's hours and the member's name) or removes those members' day
 * entries of that shift on each day of the range, and the day shift (DayShift, SFT104M's) that
 * holds them, as ScheduleResultData {involvedDayShiftCnt}; the day shift goes with its last
 * member only by the Off action (the day shift page's picker replaces its members, and the page
 * asks an admin to select workers for a day shift with none). A shift
 * type that SFT102M's pages save gets its shift rows' keys and colours and its member rows (saved), and SFT103M
 * lists those rows as Shift records beside its own (shift).
 */
final class SftCalls implements StubServer.Calls {

    private static final String CTX = "sftdweb";

    private final StubServer server;

    /** ColorEnum's colours, in its order, as RgbColor's hexValue. */
    private static final String[] COLORS = {"FFBD5FFF", "1DC575FF", "47B3F3FF", "95D2DCFF", "7C65DEFF", "D0021BFF"};

    SftCalls(StubServer server) {
        this.server = server;
        server.records.onSave.add(this::saved);
        server.records.onRead.add(this::dayShift);
    }

    /**
     * A shift type as its back end reads it: the uids of its members (memberUidList) and their count
     * (memberCnt). A day shift (SFT104M's DayShift, which the schedule stores for a shift on a day that has
     * members) as its back end reads it: its shift type (shiftTypeEbo) and shift (shiftEbo, with
     * its name, colour and hours), and the uids of the members its day entries put on it.
     */
    private void dayShift(String bucket, ObjectNode row) {
        if (bucket.equals(CTX + "/ShiftType")) {
            ArrayNode uids = row.putArray("memberUidList");
            uids(row).forEach(uids::add);
            row.put("memberCnt", uids.size());
        }
        if (!bucket.equals(CTX + "/DayShift")) {
            return;
        }
        ObjectNode type = shiftType(row.path("shiftTypeOid").asInt(), row.path("tid").asText(null));
        row.set("shiftTypeEbo", type);
        for (JsonNode shift : type.path("shiftList")) {
            if (shift.path("shiftOid").asInt() == row.path("shiftOid").asInt()) {
                row.set("shiftEbo", shift);
                row.set("shiftName", shift.get("shiftName"));
                row.set("color", shift.get("color"));
            }
        }
        ArrayNode uids = row.putArray("memberUidList");
        for (ObjectNode entry : server.records.all(CTX + "/DayEntry")) {
            if (entry.path("dayShiftOid").asInt(-1) == row.path("dayShiftOid").asInt()) {
                uids.add(entry.path("userUid").asText());
            }
        }
        row.put("memberCnt", uids.size());
    }

    /**
     * What the back end gives a shift type that a page saves: each shift row without one a shiftOid,
     * a key of the stand-in's records (unique in the group, as the Shift records' of SFT103M's create page are), as a row
     * not deleted, and a colour (RgbColor {hexValue}), the first of ColorEnum's
     * that no other row of the type has (in turn once all are taken); the members the page picked
     * (memberUidList) become the type's member rows (shiftTypeMbrList).
     */
    private void saved(String bucket, ObjectNode type) {
        if (!bucket.equals(CTX + "/ShiftType")) {
            return;
        }
        List<String> used = new ArrayList<>();
        for (JsonNode shift : type.path("shiftList")) {
            if (shift.path("color").hasNonNull("hexValue")) {
                used.add(shift.path("color").get("hexValue").asText());
            }
        }
        for (JsonNode node : type.path("shiftList")) {
            ObjectNode shift = (ObjectNode) node;
            if (!shift.hasNonNull("shiftOid")) {
                shift.put("shiftOid", server.records.nextId++);
                shift.put("deleted", false);
            }
            if (!shift.path("color").hasNonNull("hexValue")) {
                String hex = COLORS[used.size() % COLORS.length];
                for (int i = COLORS.length - 1; i >= 0; i--) {
                    hex = used.contains(COLORS[i]) ? hex : COLORS[i];
                }
                used.add(hex);
                shift.putObject("color").put("hexValue", hex);
            }
        }
        if (type.path("memberUidList").isArray()) {
            ArrayNode members = type.putArray("shiftTypeMbrList");
            type.get("memberUidList").forEach(uid -> members.addObject().set("uid", uid));
        }
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.startsWith("dweb/SFT104M/viewFrom") && CTX.equals(EformCalls.ctx(r))) {
            return view(r, path);
        }
        if (path.startsWith("dweb/SFT103M/") && CTX.equals(EformCalls.ctx(r))) {
            return shift(r, path.split("/"));
        }
        if (path.startsWith("dweb/SFT102M/") && CTX.equals(EformCalls.ctx(r))) {
            return shiftTypeCall(r, path.split("/"));
        }
        if (!path.startsWith("dweb/SFT101M/") || !CTX.equals(EformCalls.ctx(r))) {
            return null;
        }
        String action = path.substring("dweb/SFT101M/".length());
        String tid = r.header("tenant_id");
        switch (action) {
            case "listAllShiftType":
            case "listMemberShiftType": {
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                String member = action.equals("listMemberShiftType") ? r.jsonObject().path("memberUid").asText() : null;
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (ObjectNode type : shiftTypes(tid)) {
                    if (member == null || uids(type).contains(member)) {
                        list.add(shiftType(type));
                    }
                }
                return Reply.json(list);
            }
            case "listCalendar": {
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                ObjectNode type = shiftType(arg.path("shiftTypeOid").asInt(), tid);
                List<String> members = new ArrayList<>();
                arg.path("memberUidList").forEach(uid -> members.add(uid.asText()));
                ArrayNode days = StubServer.JSON.createArrayNode();
                for (Date day : days(arg.path("dateRange"))) {
                    days.add(calItem(type, day, members, user));
                }
                return Reply.json(days);
            }
            case "schedule": {
                r.requireMethod("POST");
                Accounts.Account user = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                int typeOid = arg.path("shiftTypeOid").asInt();
                int involved = 0;
                JsonNode shifts = shiftType(typeOid, tid).path("shiftList");
                for (JsonNode data : arg.path("scheduleDataList")) {
                    List<String> uids = new ArrayList<>();
                    data.path("memberUidList").forEach(uid -> uids.add(uid.asText()));
                    JsonNode shift = null;
                    for (JsonNode row : shifts) {
                        if (row.path("shiftOid").asInt() == data.path("shiftOid").asInt()) {
                            shift = row;
                        }
                    }
                    if (shift == null) {
                        throw ApiError.badRequest("No shift " + data.path("shiftOid") + " of shift type " + typeOid);
                    }
                    String act = data.path("action").asText("Replace");
                    for (Date day : days(data.path("dateRange"))) {
                        involved++;
                        boolean left = false;
                        for (ObjectNode entry : entries(typeOid, day, tid)) {
                            boolean sameShift = entry.path("shiftOid").asInt() == data.path("shiftOid").asInt();
                            if (sameShift && (act.equals("Replace") || uids.contains(entry.path("userUid").asText()))) {
                                server.records.remove(CTX + "/DayEntry", entry);
                            } else {
                                left |= sameShift;
                            }
                        }
                        List<String> on = act.equals("Off") ? List.<String>of() : uids;
                        ObjectNode dayShift = dayShift(typeOid, data.path("shiftOid").asInt(), day, tid);
                        if (dayShift == null && !on.isEmpty()) {
                            dayShift = StubServer.JSON.createObjectNode();
                            dayShift.put("tblName", "DayShift");
                            dayShift.put("shiftTypeOid", typeOid);
                            dayShift.set("shiftOid", data.get("shiftOid"));
                            dayShift.put("day", day.getTime());
                            dayShift.set("range", shift.get("range"));
                            dayShift = server.records.create(CTX + "/DayShift", dayShift, user, tid);
                        } else if (dayShift != null && act.equals("Off") && !left) {
                            server.records.remove(CTX + "/DayShift", dayShift);
                        }
                        for (String uid : on) {
                            Accounts.Account member = server.accounts.byUid(uid);
                            if (member == null) {
                                throw ApiError.badRequest("No member " + uid);
                            }
                            ObjectNode entry = StubServer.JSON.createObjectNode();
                            entry.put("tblName", "DayEntry");
                            entry.put("shiftTypeOid", typeOid);
                            entry.set("shiftOid", data.get("shiftOid"));
                            entry.set("dayShiftOid", dayShift.get("dayShiftOid"));
                            entry.put("day", day.getTime());
                            entry.set("range", shift.get("range"));
                            entry.put("userUid", uid);
                            entry.put("userOid", member.userOid);
                            entry.put("userName", member.name());
                            server.records.create(CTX + "/DayEntry", entry, user, tid);
                        }
                    }
                }
                ObjectNode result = StubServer.JSON.createObjectNode();
                result.put("involvedDayShiftCnt", involved);
                return Reply.json(result);
            }
            default:
                return null;
        }
    }

    /**
     * GET SFT104M/viewFrom{Page}/{dayShiftOid}: the day shift as its view page reads it, with isAdmin,
     * whether the caller holds the app's SFTAdmin role (Model.appRole: the group's owner and admins
     * until the tool store gives another), which lets the page's member picker change its members.
     */
    private Reply view(Req r, String path) {
        r.requireMethod("GET");
        Accounts.Account user = server.accounts.requireUser(r);
        String bucket = server.records.bucket(CTX, "SFT104M");
        List<String> p = java.util.Arrays.asList(path.split("/"));
        ObjectNode dayShift = server.records.read(bucket, server.records.find(bucket, p.subList(3, p.size())).data);
        dayShift.put("isAdmin", server.model.appRole(r.header("tenant_id"), "sft", user.userOid).equals(Model.appRoleCode("sft", 0)));
        // its likes and comments as this viewer sees them
        server.socialCalls.seenBy(dayShift, user);
        return Reply.json(dayShift);
    }

    /**
     * SFT103M's shifts: its query lists the group's Shift records (of its create page) and its shift types' shift rows
     * not deleted, each as a Shift with its type (shiftTypeOid, shiftTypeEbo); a type's shift row is read, saved (its
     * name and range) and deleted in its type. Other calls are the Shift records' (null).
     */
    private Reply shift(Req r, String[] p) {
        String tid = r.header("tenant_id");
        server.accounts.requireUser(r);
        if (p[2].startsWith("queryFrom")) {
            r.requireMethod("POST");
            ObjectNode bean = r.jsonObject();
            ObjectNode unpaged = bean.deepCopy();
            unpaged.remove("pageReq");
            List<ObjectNode> hits = new ArrayList<>();
            server.records.query(CTX + "/Shift", unpaged, tid).get("list").forEach(shift -> hits.add((ObjectNode) shift));
            for (ObjectNode type : shiftTypes(tid)) {
                for (JsonNode row : type.path("shiftList")) {
                    ObjectNode shift = asShift(type, row);
                    if (!shift.path("deleted").asBoolean() && Query.matches(shift, bean)) {
                        hits.add(shift);
                    }
                }
            }
            if (Query.order(bean) != null) {
                hits.sort(Query.order(bean));
            }
            return Reply.json(Records.page(hits, bean.get("pageReq")));
        }
        for (ObjectNode type : shiftTypes(tid)) {
            JsonNode rows = type.path("shiftList");
            for (int i = 0; i < rows.size(); i++) {
                ObjectNode row = (ObjectNode) rows.get(i);
                if (p.length < 4 || !row.path("shiftOid").asText().equals(p[3])) {
                    continue;
                }
                if (p[2].startsWith("deleteFrom")) {
                    r.requireMethod("DELETE");
                    ((ArrayNode) rows).remove(i);
                    return Reply.noContent();
                } else if (p[2].startsWith("saveFrom")) {
                    r.requireMethod("PUT");
                    ObjectNode body = r.jsonObject();
                    row.set("shiftName", body.get("shiftName"));
                    row.set("range", body.get("range"));
                } else {
                    r.requireMethod("GET");
                }
                return Reply.json(asShift(type, row));
            }
        }
        return null;
    }

    /**
     * SFT102M's calls on a shift type: notifyChanged (PUT {message}) answers the type as read; its delete takes the
     * type's day shifts and day entries with it, and leaves the type to the records' delete. Other calls are the records'
     * (null).
     */
    private Reply shiftTypeCall(Req r, String[] p) {
        if (p.length < 4 || !p[2].startsWith("notifyChangedFrom") && !p[2].startsWith("deleteFrom")) {
            return null;
        }
        server.accounts.requireUser(r);
        String bucket = server.records.bucket(CTX, "SFT102M");
        ObjectNode type = server.records.find(bucket, java.util.Arrays.asList(p).subList(3, p.length)).data;
        if (p[2].startsWith("notifyChangedFrom")) {
            r.requireMethod("PUT");
            return Reply.json(shiftType(type));
        }
        r.requireMethod("DELETE");
        for (String days : new String[] {CTX + "/DayShift", CTX + "/DayEntry"}) {
            for (ObjectNode day : server.records.all(days)) {
                if (day.path("shiftTypeOid").asInt() == type.path("shiftTypeOid").asInt() && day.path("tid").equals(type.path("tid"))) {
                    server.records.remove(days, day);
                }
            }
        }
        return null;
    }

    /** A shift type's shift row as a Shift record: with the type's key and group, and the type (shiftTypeEbo, without its rows). */
    private static ObjectNode asShift(ObjectNode type, JsonNode row) {
        ObjectNode shift = row.deepCopy();
        shift.put("tblName", "Shift");
        shift.set("shiftTypeOid", type.get("shiftTypeOid"));
        shift.set("tid", type.get("tid"));
        ObjectNode ebo = shift.putObject("shiftTypeEbo").setAll(type);
        ebo.remove("shiftList");
        return shift;
    }

    private List<ObjectNode> shiftTypes(String tid) {
        List<ObjectNode> types = new ArrayList<>();
        for (ObjectNode type : server.records.all(CTX + "/ShiftType")) {
            if (tid == null || tid.equals(type.path("tid").asText(null))) {
                types.add(type);
            }
        }
        return types;
    }

    private ObjectNode shiftType(int oid, String tid) {
        for (ObjectNode type : shiftTypes(tid)) {
            if (type.path("shiftTypeOid").asInt() == oid) {
                return shiftType(type);
            }
        }
        throw ApiError.notFound("No shift type " + oid);
    }

    /** The shift type as read (with the uids of its members, memberUidList, and memberCnt), its shift rows with its key. */
    private ObjectNode shiftType(ObjectNode stored) {
        ObjectNode type = server.records.read(CTX + "/ShiftType", stored);
        type.path("shiftList").forEach(shift -> ((ObjectNode) shift).set("shiftTypeOid", type.get("shiftTypeOid")));
        return type;
    }

    private static List<String> uids(ObjectNode type) {
        List<String> uids = new ArrayList<>();
        type.path("shiftTypeMbrList").forEach(mbr -> uids.add(mbr.path("uid").asText()));
        return uids;
    }

    /** The stored day shift of the type's shift on that day, or null. */
    private ObjectNode dayShift(int typeOid, int shiftOid, Date day, String tid) {
        for (ObjectNode dayShift : server.records.all(CTX + "/DayShift")) {
            if (dayShift.path("shiftTypeOid").asInt() == typeOid && dayShift.path("shiftOid").asInt() == shiftOid
                    && (tid == null || tid.equals(dayShift.path("tid").asText(null))) && ymd().format(day).equals(ymd().format(new Date(dayShift.path("day").asLong())))) {
                return dayShift;
            }
        }
        return null;
    }

    /** The type's day entries on that day. */
    private List<ObjectNode> entries(int typeOid, Date day, String tid) {
        List<ObjectNode> entries = new ArrayList<>();
        String ymd = ymd().format(day);
        for (ObjectNode entry : server.records.all(CTX + "/DayEntry")) {
            if (entry.path("shiftTypeOid").asInt() == typeOid && (tid == null || tid.equals(entry.path("tid").asText(null)))
                    && entry.hasNonNull("day") && ymd.equals(ymd().format(new Date(entry.get("day").asLong())))) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * A day as CalItemData: each shift of the type with the members (of those asked for, if any) on it that day,
     * and the likes and comments of its day shift as the viewer sees them.
     */
    private ObjectNode calItem(ObjectNode type, Date day, List<String> members, Accounts.Account viewer) {
        List<ObjectNode> entries = entries(type.path("shiftTypeOid").asInt(), day, type.path("tid").asText(null));
        ObjectNode item = StubServer.JSON.createObjectNode();
        item.put("date", day.getTime());
        ArrayNode shifts = item.putArray("dayShiftList");
        List<String> on = new ArrayList<>();
        for (JsonNode shift : type.path("shiftList")) {
            ArrayNode uids = StubServer.JSON.createArrayNode();
            for (ObjectNode entry : entries) {
                String uid = entry.path("userUid").asText();
                if (entry.path("shiftOid").asInt() == shift.path("shiftOid").asInt() && (members.isEmpty() || members.contains(uid))) {
                    uids.add(uid);
                    on.add(uid);
                }
            }
            if (uids.size() > 0) {
                ObjectNode dayShift = shifts.addObject();
                ObjectNode stored = dayShift(type.path("shiftTypeOid").asInt(), shift.path("shiftOid").asInt(), day, type.path("tid").asText(null));
                if (stored != null) {
                    dayShift.set("dayShiftOid", stored.get("dayShiftOid"));
                    dayShift.set("itemId", stored.get("itemId"));
                    dayShift.set("tid", stored.get("tid"));
                    server.socialCalls.seenBy(dayShift, viewer);
                }
                dayShift.set("shiftOid", shift.get("shiftOid"));
                dayShift.set("shiftName", shift.get("shiftName"));
                dayShift.set("range", shift.get("range"));
                dayShift.set("color", shift.get("color"));
                dayShift.put("memberCnt", uids.size());
                dayShift.set("memberUidList", uids);
            }
        }
        ArrayNode off = item.putArray("offMemberUidList");
        for (JsonNode uid : type.path("memberUidList")) {
            if (!on.contains(uid.asText()) && (members.isEmpty() || members.contains(uid.asText()))) {
                off.add(uid);
            }
        }
        return item;
    }

    /** The days of a Y6dRg {start, end}, each a time on its day. */
    private static List<Date> days(JsonNode dateRange) {
        List<Date> days = new ArrayList<>();
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(ymd().parse(ymd().format(new Date(dateRange.path("start").asLong()))));
            Date last = new Date(dateRange.path("end").asLong());
            while (!day.getTime().after(last)) {
                days.add(day.getTime());
                day.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            throw ApiError.badRequest("Bad date range " + dateRange);
        }
        return days;
    }

    private static SimpleDateFormat ymd() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
