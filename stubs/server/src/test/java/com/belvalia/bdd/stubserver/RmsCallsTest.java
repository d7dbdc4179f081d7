// Stand-in for the app's server: the test of rms's rooms free by the hour.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RmsCallsTest {

    private static final String RMS = "rmsdweb/api/dweb/";

    private Client client;

    @After
    public void stop() {
        client.stop();
    }

    /**
     * Oak (enabled, booked from 10:00 to 11:30) and Pine (disabled): the day's hours list Oak in
     * each but 10:00 and 11:00; a query by another room's name lists none. The booking, saved with no
     * host, is Ann's, and ends on its day.
     */
    @Test
    public void freeHours() throws Exception {
        client = new Client(null);
        String s = client.login("ann@example.com", "Ann").get("sessionId").asText();
        int oak = client.json("POST", RMS + "RMS702M/saveFromCreate702M4/", "{\"tblName\":\"Room\",\"roomName\":\"Oak\",\"roomStatus\":\"Enable\"}",
                200, "session_id", s, "tenant_id", "t1").get("roomOid").asInt();
        client.json("POST", RMS + "RMS702M/saveFromCreate702M4/", "{\"tblName\":\"Room\",\"roomName\":\"Pine\",\"roomStatus\":\"Disable\"}",
                200, "session_id", s, "tenant_id", "t1");
        long day = new GregorianCalendar(2027, 0, 20).getTimeInMillis();
        JsonNode booking = client.json("POST", RMS + "RMS700M/saveFromCreate700M4/", "{\"tblName\":\"RoomBookingReq\",\"name\":\"Standup\",\"roomOid\":" + oak
                + ",\"startDate\":" + day + ",\"startTime\":" + (day + 36_000_000L) + ",\"endTime\":" + (day + 41_400_000L) + "}", 200, "session_id", s, "tenant_id", "t1");
        assertEquals("the booker hosts it", booking.get("createUserOid"), booking.get("hostUserOid"));
        JsonNode hours = client.json("POST", RMS + "RMS704M/queryFromQuery704M1/", "{\"startTime\":" + day + "}", 200, "session_id", s, "tenant_id", "t1").get("list");
        assertEquals(22, hours.size());
        assertEquals("0900", hours.get(9).get("rsvStartTime").asText());
        assertEquals("1200", hours.get(10).get("rsvStartTime").asText());
        assertEquals("[\"Oak\"]", hours.get(10).get("availRooms").toString());
        assertEquals("[" + oak + "]", hours.get(10).get("availRoomOids").toString());
        assertEquals("2359", hours.get(21).get("rsvEndTime").asText());
        assertEquals(0, client.json("POST", RMS + "RMS704M/queryFromQuery704M1/", "{\"startTime\":" + day + ",\"name\":\"pine\"}",
                200, "session_id", s, "tenant_id", "t1").get("list").size());
        // the booking ends on its day: the booking records' month finds it, the next day's does not
        for (long from : new long[] {day, day + 86_400_000L}) {
            assertEquals(from == day ? 1 : 0, client.json("POST", RMS + "RMS703M/queryFromQuery703M1/", "{\"endDateFrom\":" + from + ",\"endDateOper\":\"Range\","
                    + "\"startDateTo\":" + (day + 86_400_000L) + ",\"startDateOper\":\"Range\"}", 200, "session_id", s, "tenant_id", "t1").get("list").size());
        }
    }
}
