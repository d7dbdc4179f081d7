// Stand-in for the app's server: the test of bdb's bill items to collect and to pay.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BdbCallsTest {

    private static final String BDB = "bdbdweb/api/dweb/";

    private Client client;

    @Before
    public void start() throws Exception {
        client = new Client(null);
    }

    @After
    public void stop() {
        client.stop();
    }

    /**
     * Ann's bill of two items, Food that Bob pays and Drinks that she pays: she collects both (her
     * query for Bob's narrows them to Food), Bob pays Food, which his paid list then holds, and once
     * Ann receives it her collected list holds it and her list to collect only Drinks.
     */
    @Test
    public void itemsToCollectAndToPay() throws Exception {
        JsonNode ann = client.login("ann@example.com", "Ann");
        JsonNode bob = client.login("bob@example.com", "Bob");
        String a = ann.get("sessionId").asText();
        String b = bob.get("sessionId").asText();
        JsonNode bill = client.json("POST", BDB + "BDB500M/saveFromCreate500M4/", "{\"tblName\":\"Bill\",\"subject\":\"Dinner\",\"billItemList\":["
                + "{\"tblName\":\"BillItem\",\"subject\":\"Food\",\"payUserOid\":" + bob.get("userOid") + "},"
                + "{\"tblName\":\"BillItem\",\"subject\":\"Drinks\",\"payUserOid\":" + ann.get("userOid") + "}]}", 200, "session_id", a, "tenant_id", "t1");
        assertEquals("Processing", bill.path("billStatus").asText());
        assertEquals(2, list("BDB510M", "{}", a).size());
        JsonNode food = list("BDB510M", "{\"payUserOid\":" + bob.get("userOid") + "}", a).get(0);
        assertEquals("Food", food.get("subject").asText());
        assertEquals(1, list("BDB511M", "{}", b).size());

        client.json("PUT", BDB + "BDB511M/payFromList511M2/" + food.get("itemOidEnc").asText() + "/", food.toString(), 200, "session_id", b, "tenant_id", "t1");
        assertEquals(0, list("BDB511M", "{}", b).size());
        assertEquals("Food", list("BDB513M", "{}", b).get(0).get("subject").asText());
        client.json("PUT", BDB + "BDB510M/receiveFromList510M2/" + food.get("itemOidEnc").asText() + "/", food.toString(), 200, "session_id", a, "tenant_id", "t1");
        assertEquals("Food", list("BDB512M", "{}", a).get(0).get("subject").asText());
        JsonNode toCollect = list("BDB510M", "{}", a);
        assertEquals(1, toCollect.size());
        assertEquals("Drinks", toCollect.get(0).get("subject").asText());
        // the second set of lists (581M…584M) holds the same items
        assertEquals("Drinks", list("BDB581M", "{}", a).get(0).get("subject").asText());
        assertEquals("Drinks", list("BDB582M", "{}", a).get(0).get("subject").asText());
        assertEquals("Food", list("BDB583M", "{}", a).get(0).get("subject").asText());
        assertEquals("Food", list("BDB584M", "{}", b).get(0).get("subject").asText());
    }

    private JsonNode list(String function, String bean, String session) throws Exception {
        return client.json("POST", BDB + function + "/queryFromQuery" + function.substring(3) + "1/", bean, 200, "session_id", session, "tenant_id", "t1").get("list");
    }
}
