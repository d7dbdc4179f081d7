// Stand-in for the app's server: bdb's bill items to collect and to pay (BDB510M-513M, BDB581M-584M) and their receive and pay.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * bdb's bill items live in their bill's billItemList (Bill, as BDB500M's pages save it); a bill saved
 * with no status is Processing (billStatus) until its update page sets another; a saved bill's item
 * with no key gets one (itemOid, itemOidEnc: the next after the highest stored), Unpaid
 * (itemStatus) and Unreceived (receiveStatus). POST BDB510M…513M/queryFrom{page}/: the items of the
 * tenant's bills, each with its bill's key and collector as a bill read gives them (OfficeApps),
 * that are the caller's and the query bean matches: to collect (510M: the caller collects it, not
 * Received), collected (512M: Received), to pay (511M: the caller pays it, not Paid) and paid (513M:
 * Paid); BDB581M…584M, the same four lists again (their rows open the bill in BDB580M's views,
 * View580M15 and View580M17, where 510M…513M's open BDB500M's). PUT {FUNC}/receiveFrom{page}/{itemOidEnc}/ marks the item Received, payFrom… Paid;
 * unreceiveFrom… and unpayFrom… undo them; PUT BillItem4BDB500M/saveFromUpdate500M12/{itemOidEnc}/ (and
 * BillItem4BDB580M's Update580M12), an item's update page, stores the statuses it saves (itemStatus,
 * receiveStatus) on the item and answers it as read, with its bill's key. The others answer the item.
 */
final class BdbCalls implements StubServer.Calls {

    /** Each item list: whose item it is (the field that holds the caller), its status field and the status it lists, or "!" and the status it leaves out. */
    private static final Map<String, String[]> LISTS = Map.of(
            "BDB510M", new String[] {"collectUserOid", "receiveStatus", "!Received"},
            "BDB512M", new String[] {"collectUserOid", "receiveStatus", "Received"},
            "BDB511M", new String[] {"payUserOid", "itemStatus", "!Paid"},
            "BDB513M", new String[] {"payUserOid", "itemStatus", "Paid"},
            "BDB581M", new String[] {"collectUserOid", "receiveStatus", "!Received"},
            "BDB582M", new String[] {"payUserOid", "itemStatus", "!Paid"},
            "BDB583M", new String[] {"collectUserOid", "receiveStatus", "Received"},
            "BDB584M", new String[] {"payUserOid", "itemStatus", "Paid"});

    /** Each item action: the status field it sets and the status it sets there. */
    private static final Map<String, String[]> ACTIONS = Map.of(
            "receive", new String[] {"receiveStatus", "Received"},
            "unreceive", new String[] {"receiveStatus", "Unreceived"},
            "pay", new String[] {"itemStatus", "Paid"},
            "unpay", new String[] {"itemStatus", "Unpaid"});

    private final StubServer server;

    BdbCalls(StubServer server) {
        this.server = server;
        server.records.onSave.add(this::saved);
    }

    private void saved(String bucket, ObjectNode bill) {
        if (!bucket.equals(OfficeApps.BILLS)) {
            return;
        }
        if (!bill.hasNonNull("billStatus")) {
            bill.put("billStatus", "Processing");
        }
        int next = 1;
        for (ObjectNode stored : server.records.all(OfficeApps.BILLS)) {
            for (JsonNode item : stored.path("billItemList")) {
                next = Math.max(next, item.path("itemOid").asInt() + 1);
            }
        }
        for (JsonNode node : bill.path("billItemList")) {
            ObjectNode item = (ObjectNode) node;
            if (!item.hasNonNull("itemOid")) {
                item.put("itemOid", next);
                item.put("itemOidEnc", String.valueOf(next++));
                item.put("itemStatus", "Unpaid");
                item.put("receiveStatus", "Unreceived");
            }
        }
    }

    @Override
    public Reply call(Req r, String path) {
        List<String> p = Arrays.asList(path.split("/"));
        if (p.size() < 3 || !p.get(0).equals("dweb") || !p.get(1).matches("BDB.*|BillItem4BDB.*") || !p.get(2).contains("From")) {
            return null;
        }
        String action = p.get(2).substring(0, p.get(2).indexOf("From"));
        if (action.equals("query") && LISTS.containsKey(p.get(1))) {
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            String[] list = LISTS.get(p.get(1));
            ObjectNode bean = r.jsonObject();
            List<ObjectNode> hits = new ArrayList<>();
            for (ObjectNode item : items(r.header("tenant_id"))) {
                String status = item.path(list[1]).asText();
                boolean listed = list[2].startsWith("!") ? !status.equals(list[2].substring(1)) : status.equals(list[2]);
                if (item.path(list[0]).asInt() == user.userOid && listed && Query.matches(item, bean)) {
                    hits.add(item);
                }
            }
            return Reply.json(Records.page(hits, bean.get("pageReq")));
        }
        if (ACTIONS.containsKey(action) && p.size() >= 4) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            return Reply.json(item(p.get(3)).put(ACTIONS.get(action)[0], ACTIONS.get(action)[1]));
        }
        if (action.equals("save") && p.get(1).startsWith("BillItem4") && p.size() >= 4) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            ObjectNode body = r.jsonObject();
            ObjectNode item = item(p.get(3));
            for (String field : new String[] {"itemStatus", "receiveStatus"}) {
                if (body.hasNonNull(field)) {
                    item.set(field, body.get(field));
                }
            }
            // as read, with its bill's key, whose view the page goes back to
            for (ObjectNode read : items(r.header("tenant_id"))) {
                if (read.path("itemOidEnc").asText().equals(p.get(3))) {
                    return Reply.json(read);
                }
            }
        }
        return null;
    }

    /** The stored item of that key, in its bill's billItemList. */
    private ObjectNode item(String key) {
        for (ObjectNode bill : server.records.all(OfficeApps.BILLS)) {
            for (JsonNode item : bill.path("billItemList")) {
                if (item.path("itemOidEnc").asText().equals(key)) {
                    return (ObjectNode) item;
                }
            }
        }
        throw ApiError.notFound("No bill item " + key, key);
    }

    /** The items of the tenant's bills, as a bill read gives them, each with its bill's key. */
    private List<ObjectNode> items(String tid) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode stored : server.records.all(OfficeApps.BILLS)) {
            ObjectNode bill = server.records.read(OfficeApps.BILLS, stored);
            if (tid != null && !tid.equals(bill.path("tid").asText())) {
                continue;
            }
            for (JsonNode node : bill.path("billItemList")) {
                ObjectNode item = (ObjectNode) node;
                item.set("billOid", bill.get("billOid"));
                item.set("billOidEnc", bill.get("billOidEnc"));
                out.add(item);
            }
        }
        return out;
    }
}
