// Stand-in for the app's server: the test of gbs's orders (GbsCalls), sent as the app's Rsc classes send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GbsCallsTest {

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
     * Ann's and Bob's orders in one event: each order form's quantities are the member's own (Ann's
     * second order replaces her first, an item left at 0 is not ordered), the event's items and the
     * event sum both members' orders, and its order list holds each order item with its item.
     */
    @Test
    public void ordersAreTheMembersOwnAndSumUp() throws Exception {
        String ann = client.login("ann@example.com", "Ann").get("sessionId").asText();
        String bob = client.login("bob@example.com", "Bob").get("sessionId").asText();
        String gbs = "gbsdweb/api/dweb/";
        JsonNode event = client.json("POST", gbs + "GBS252M/saveFromCreate252M3/", "{\"tblName\":\"Event\",\"eventTopic\":\"Rice\",\"eventItemList\":["
                + "{\"itemName\":\"Jasmine\",\"price\":{\"value\":12,\"currency\":\"USD\"}},{\"itemName\":\"Basmati\",\"price\":{\"value\":5}}]}",
                200, "session_id", ann, "tenant_id", "t1");
        String key = event.get("eventOidEnc").asText() + "/";
        assertEquals(2, event.get("eventItemList").get(1).get("itemOid").asInt());
        assertEquals("Inprogress", event.get("state").asText());

        ObjectNode form = (ObjectNode) client.json("GET", gbs + "GBS402M/updateFromView252M4/" + key, null, 200, "session_id", ann, "tenant_id", "t1");
        ((ObjectNode) form.get("eventItemList").get(0)).put("userBuyQuantity", 1);
        ((ObjectNode) form.get("eventItemList").get(1)).put("userBuyQuantity", 2);
        client.json("PUT", gbs + "GBS402M/saveFromUpdate402M3/" + key, form.toString(), 200, "session_id", ann, "tenant_id", "t1");
        ((ObjectNode) form.get("eventItemList").get(0)).put("userBuyQuantity", 3);
        ((ObjectNode) form.get("eventItemList").get(1)).put("userBuyQuantity", 0);
        client.json("PUT", gbs + "GBS402M/saveFromUpdate402M3/" + key, form.toString(), 200, "session_id", ann, "tenant_id", "t1");
        ((ObjectNode) form.get("eventItemList").get(1)).put("userBuyQuantity", 4);
        client.json("PUT", gbs + "GBS402M/saveFromUpdate402M3/" + key, form.toString(), 200, "session_id", bob, "tenant_id", "t1");

        JsonNode mine = client.json("GET", gbs + "GBS402M/viewFromList402M2/" + key, null, 200, "session_id", ann, "tenant_id", "t1");
        assertEquals(3, mine.get("eventItemList").get(0).get("userBuyQuantity").asInt());
        assertEquals(36, mine.get("eventItemList").get(0).get("userBuySubTotal").get("value").asInt());
        assertFalse(mine.get("eventItemList").get(1).has("userBuyQuantity"));

        JsonNode all = client.json("GET", gbs + "GBS252M/viewFromList252M2/" + key, null, 200, "session_id", ann, "tenant_id", "t1");
        assertEquals(6, all.get("eventItemList").get(0).get("totalItemQuantity").asInt());
        assertEquals(20, all.get("eventItemList").get(1).get("subTotal").get("value").asInt());
        assertEquals(10, all.get("totalQuantity").asInt());
        assertEquals(92, all.get("totalPrice").get("value").asInt());
        JsonNode orders = client.json("GET", gbs + "GBS252M/List252M6/reverse/fk/orderItems/" + key, null, 200, "session_id", ann, "tenant_id", "t1");
        assertEquals(3, orders.size());
        assertEquals("Ann", orders.get(0).get("createUserName").asText());
        assertEquals("Jasmine", orders.get(0).get("eventItemEbo").get("itemName").asText());
        assertEquals(36, orders.get(0).get("subtotal").get("value").asInt());

        // the events list's filter: the events Ann ordered in (Joined), those Bob started (Init)
        client.json("POST", gbs + "GBS252M/saveFromCreate252M3/", "{\"tblName\":\"Event\",\"eventTopic\":\"Tea\"}", 200, "session_id", bob, "tenant_id", "t1");
        JsonNode joined = client.json("POST", gbs + "GBS401M/queryFromQuery401M1/", "{\"queryCondition\":\"Joined\",\"queryConditionOper\":\"Equal\"}",
                200, "session_id", ann, "tenant_id", "t1");
        assertEquals(1, joined.get("totalRecs").asInt());
        assertEquals("Rice", joined.get("list").get(0).get("eventTopic").asText());
        JsonNode started = client.json("POST", gbs + "GBS401M/queryFromQuery401M1/", "{\"queryCondition\":\"Init\",\"queryConditionOper\":\"Equal\"}",
                200, "session_id", bob, "tenant_id", "t1");
        assertEquals(1, started.get("totalRecs").asInt());
        assertEquals("Tea", started.get("list").get(0).get("eventTopic").asText());
    }
}
