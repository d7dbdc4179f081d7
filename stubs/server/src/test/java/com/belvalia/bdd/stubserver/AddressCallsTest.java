// Stand-in for the app's server: the test of the postal regions that an address field lists.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AddressCallsTest {

    private static final String UTILS = "ntsdweb/api/skyutils/";

    private Client client;

    @Before
    public void start() throws Exception {
        client = new Client(null);
    }

    @After
    public void stop() {
        client.stop();
    }

    /** The stand-in starts with the US's regions, which an address field offers on a US device: its address format (of the parts an address keeps) and states. */
    @Test
    public void usRegionsAreThereFromTheStart() throws Exception {
        String ann = client.login("ann@example.com", "Ann").get("sessionId").asText();
        JsonNode us = client.json("GET", UTILS + "all/addr/regions/US", null, 200, "session_id", ann);
        assertEquals("%A%n%C, %S %Z", us.get("addrFormat").asText());
        assertEquals("California", us.get("subRegions").get(4).get("dispName").asText());
        assertEquals(0, us.get("subRegions").get(4).get("subRegions").size());
    }

    /**
     * A country with no regions stored has an empty set in the generic address format; once the back office stores its
     * regions, they and a new checksum are answered.
     */
    @Test
    public void regionsAndChecksumAreTheStoredOnes() throws Exception {
        String ann = client.login("ann@example.com", "Ann").get("sessionId").asText();
        JsonNode none = client.json("GET", UTILS + "all/addr/regions/TW", null, 200, "session_id", ann);
        assertEquals(0, none.get("subRegions").size());
        assertEquals("%A%n%Z %C%n%S", none.get("addrFormat").asText());
        String empty = client.json("GET", UTILS + "addr/info/checksum?key=TW", null, 200, "session_id", ann).get("checkSum").asText();
        client.send("PUT", UTILS + "addr/regions/TW", "{\"key\":\"TW\",\"addrFormat\":\"%S%n%C%n%A\",\"subRegions\":[{\"key\":\"TPE\",\"dispName\":\"Taipei\"}]}",
                "application/json", 204, "session_id", ann);
        JsonNode regions = client.json("GET", UTILS + "all/addr/regions/TW", null, 200, "session_id", ann);
        assertEquals("Taipei", regions.get("subRegions").get(0).get("dispName").asText());
        assertNotEquals(empty, client.json("GET", UTILS + "addr/info/checksum?key=TW", null, 200, "session_id", ann).get("checkSum").asText());
        client.json("GET", UTILS + "all/addr/regions/TW", null, 401);
    }
}
