// Stand-in for the app's server: gbs's orders (a member's order form, GBS402M's Update402M3) and what its event pages read of them.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A group-buy event (Event) keeps its orders as order items (orderItemList, OrderItem), one an item
 * a member ordered. PUT GBS402M/saveFromUpdate402M3/{key}/ (the order form, its Event with each item's
 * userBuyQuantity): the caller's order in that event becomes those quantities, each above 0 an order
 * item {itemOid, quantity, price, subtotal, the item as eventItemEbo}, and the event is answered as
 * stored. GET GBS402M/{view|update}From{page}/{key}/ (the user's own orders): the event with each
 * item's userBuyQuantity and userBuySubTotal, what the caller ordered of it. A saved event's item rows
 * without an itemOid get one; an event read gets, from its order items, each item's
 * totalItemQuantity and subTotal and its own totalQuantity and totalPrice. POST
 * GBS40{1,2,3}M/queryFromQuery40{1,2,3}M1/ (events joined or started, my orders, events I started) answer the
 * events of the caller's part in them.
 */
final class GbsCalls implements StubServer.Calls {

    static final String EVENTS = "gbsdweb/Event";
    /** The caller's part in the events that a list other than 401M's (whose filter picks it) answers. */
    private static final Map<String, String> SETS = Map.of("GBS402M", "Joined", "GBS403M", "Init");

    private final StubServer server;

    GbsCalls(StubServer server) {
        this.server = server;
        server.records.onSave.add(this::saved);
        server.records.onRead.add(this::totals);
    }

    @Override
    public Reply call(Req r, String path) {
        List<String> p = Arrays.asList(path.split("/"));
        if (path.matches("dweb/GBS40[123]M/queryFromQuery40[123]M1") && EformCalls.ctx(r).equals("gbsdweb")) {
            r.requireMethod("POST");
            return events(r, server.accounts.requireUser(r), SETS.get(p.get(1)));
        }
        if (p.size() < 4 || !p.get(0).equals("dweb") || !p.get(1).equals("GBS402M") || !EformCalls.ctx(r).equals("gbsdweb")) {
            return null;
        }
        if (p.get(2).equals("saveFromUpdate402M3")) {
            r.requireMethod("PUT");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode event = server.records.find(EVENTS, p.subList(3, p.size())).data;
            order(event, r.jsonObject(), user);
            return Reply.json(server.records.read(EVENTS, event));
        }
        if (p.get(2).startsWith("viewFrom") || p.get(2).startsWith("updateFrom")) {
            r.requireMethod("GET");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode event = server.records.read(EVENTS, server.records.find(EVENTS, p.subList(3, p.size())).data);
            for (JsonNode item : event.path("eventItemList")) {
                int quantity = 0;
                for (JsonNode ordered : event.path("orderItemList")) {
                    boolean mine = ordered.path("createUserOid").asInt() == user.userOid;
                    quantity += mine && ordered.path("itemOid").asInt() == item.path("itemOid").asInt(-1) ? ordered.path("quantity").asInt() : 0;
                }
                if (quantity > 0) {
                    ((ObjectNode) item).put("userBuyQuantity", quantity);
                    ((ObjectNode) item).set("userBuySubTotal", times(item.get("price"), quantity));
                }
            }
            return Reply.json(event);
        }
        return null;
    }

    /**
     * An events list of the caller's part in them, as the events that the query bean's other fields match: 402M's the
     * events the caller ordered in (Joined), 403M's those the caller started (Init), 401M's those of its filter
     * (Query401M1's queryCondition, Equal), either with none picked.
     */
    private Reply events(Req r, Accounts.Account user, String set) {
        ObjectNode bean = r.jsonObject();
        JsonNode condition = bean.remove("queryCondition");
        bean.remove("queryConditionOper");
        if (set == null && condition != null && !condition.isNull()) {
            set = condition.asText();
        }
        ArrayNode oids = bean.putArray("eventOidValues");
        bean.put("eventOidOper", "In");
        for (ObjectNode event : server.records.all(EVENTS)) {
            boolean joined = false;
            for (JsonNode ordered : event.path("orderItemList")) {
                joined |= ordered.path("createUserOid").asInt() == user.userOid;
            }
            boolean started = event.path("createUserOid").asInt() == user.userOid;
            if (set == null ? joined || started : set.equals("Init") ? started : joined) {
                oids.add(event.get("eventOid"));
            }
        }
        if (oids.isEmpty()) {
            return Reply.json(Records.page(List.of(), bean.get("pageReq")));
        }
        return Reply.json(server.records.query(EVENTS, bean, r.header("tenant_id")));
    }

    /** The caller's order items of the event become one for each item of the form ordered above 0. */
    private void order(ObjectNode event, ObjectNode form, Accounts.Account user) {
        ArrayNode kept = StubServer.JSON.createArrayNode();
        int next = 1;
        for (JsonNode ordered : event.path("orderItemList")) {
            next = Math.max(next, ordered.path("orderItemOid").asInt() + 1);
            if (ordered.path("createUserOid").asInt() != user.userOid) {
                kept.add(ordered);
            }
        }
        long now = System.currentTimeMillis();
        for (JsonNode sent : form.path("eventItemList")) {
            int quantity = sent.path("userBuyQuantity").asInt();
            JsonNode item = null;
            for (JsonNode stored : event.path("eventItemList")) {
                item = stored.path("itemOid").asInt() == sent.path("itemOid").asInt(-1) ? stored : item;
            }
            if (quantity <= 0 || item == null) {
                continue;
            }
            ObjectNode line = kept.addObject();
            line.put("tblName", "OrderItem");
            line.put("orderItemOid", next++);
            line.set("eventOid", event.get("eventOid"));
            line.set("itemOid", item.get("itemOid"));
            line.put("quantity", quantity);
            line.set("price", item.get("price"));
            line.set("subtotal", times(item.get("price"), quantity));
            ObjectNode of = item.deepCopy();
            of.put("unitPrice", item.path("price").path("value").asText());
            line.set("eventItemEbo", of);
            line.put("createUserOid", user.userOid);
            line.put("updateUserOid", user.userOid);
            line.put("createUserName", user.name());
            line.put("createTime", now);
            line.put("updateTime", now);
        }
        event.set("orderItemList", kept);
    }

    /** A new event is in progress (its view's actions suspend, close… it); its item rows without an itemOid get the next after the event's highest. */
    private void saved(String bucket, ObjectNode event) {
        if (!bucket.equals(EVENTS)) {
            return;
        }
        if (!event.hasNonNull("state")) {
            event.put("state", "Inprogress");
        }
        int next = 1;
        for (JsonNode item : event.path("eventItemList")) {
            next = Math.max(next, item.path("itemOid").asInt() + 1);
        }
        for (JsonNode item : event.path("eventItemList")) {
            if (!item.hasNonNull("itemOid")) {
                ((ObjectNode) item).put("itemOid", next++);
            }
        }
    }

    /** Each item's ordered quantity and amount (totalItemQuantity, subTotal), and the event's (totalQuantity, totalPrice). */
    private void totals(String bucket, ObjectNode event) {
        if (!bucket.equals(EVENTS)) {
            return;
        }
        int all = 0;
        BigDecimal price = BigDecimal.ZERO;
        for (JsonNode item : event.path("eventItemList")) {
            int quantity = 0;
            for (JsonNode ordered : event.path("orderItemList")) {
                quantity += ordered.path("itemOid").asInt() == item.path("itemOid").asInt(-1) ? ordered.path("quantity").asInt() : 0;
            }
            ObjectNode subTotal = times(item.get("price"), quantity);
            ((ObjectNode) item).put("totalItemQuantity", quantity);
            ((ObjectNode) item).set("subTotal", subTotal);
            all += quantity;
            price = price.add(subTotal.get("value").decimalValue());
        }
        event.put("totalQuantity", all);
        JsonNode first = event.path("eventItemList").path(0).path("price");
        event.set("totalPrice", money(price, first.path("currency").asText(null)));
    }

    /** A Money {value, currency} of price times quantity. */
    private static ObjectNode times(JsonNode price, int quantity) {
        BigDecimal value = price != null && price.hasNonNull("value") ? price.get("value").decimalValue() : BigDecimal.ZERO;
        return money(value.multiply(BigDecimal.valueOf(quantity)), price == null ? null : price.path("currency").asText(null));
    }

    private static ObjectNode money(BigDecimal value, String currency) {
        ObjectNode money = StubServer.JSON.createObjectNode();
        money.put("value", value);
        if (currency != null) {
            money.put("currency", currency);
        }
        return money;
    }
}
