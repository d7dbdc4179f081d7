// Stand-in for the app's server: rms's rooms free by the hour (RMS704M) and its bookings' end day.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * POST RMS704M/queryFrom{page}/ {startTime (the day's start, as the list page sets it), name}: each
 * hour of that day in which an enabled room of the tenant (whose name holds the name, when given) is
 * free of bookings (RoomBookingReq), as a RoomBookingReq with the hour (rsvStartTime, rsvEndTime as
 * HHmm; the last ends at 2359, as the booking page ends a day) and those rooms (availRooms, their
 * names, and availRoomOids), in a Page. A booking (RoomBookingReq) that has no end day (endDate) ends
 * on its day (startDate), as the booking page keeps a booking within its day; the booking records'
 * calendar (RMS703M) queries a month by it. A booking that its page saves with no host (hostUserOid, which
 * the booking page does not show) is hosted by who books it.
 */
final class RmsCalls implements StubServer.Calls {

    private static final long HOUR = 3_600_000L;

    private final StubServer server;

    RmsCalls(StubServer server) {
        this.server = server;
        server.records.onRead.add((bucket, booking) -> {
            if (bucket.equals(OfficeApps.BOOKINGS) && !booking.hasNonNull("endDate")) {
                booking.set("endDate", booking.get("startDate"));
            }
        });
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.startsWith("dweb/RMS700M/saveFromCreate")) {
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode booking = r.jsonObject();
            if (!booking.hasNonNull("hostUserOid")) {
                booking.put("hostUserOid", user.userOid);
            }
            return Reply.json(server.records.create(OfficeApps.BOOKINGS, booking, user, r.header("tenant_id")));
        }
        if (!path.startsWith("dweb/RMS704M/queryFrom")) {
            return null;
        }
        r.requireMethod("POST");
        server.accounts.requireUser(r);
        ObjectNode bean = r.jsonObject();
        String name = bean.hasNonNull("name") ? bean.get("name").asText().toLowerCase(Locale.ROOT) : "";
        List<ObjectNode> hours = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            long start = bean.path("startTime").asLong() + hour * HOUR;
            ObjectNode slot = StubServer.JSON.createObjectNode();
            slot.put("tblName", "RoomBookingReq");
            slot.put("rsvStartTime", String.format("%02d00", hour));
            slot.put("rsvEndTime", hour == 23 ? "2359" : String.format("%02d00", hour + 1));
            for (ObjectNode room : OfficeCalls.freeRooms(server.records, r.header("tenant_id"), start, start + HOUR, -1)) {
                if (room.path("roomName").asText().toLowerCase(Locale.ROOT).contains(name)) {
                    slot.withArray("availRooms").add(room.path("roomName").asText());
                    slot.withArray("availRoomOids").add(room.path("roomOid").asInt());
                }
            }
            if (slot.has("availRoomOids")) {
                hours.add(slot);
            }
        }
        return Reply.json(Records.page(hours, bean.get("pageReq")));
    }
}
