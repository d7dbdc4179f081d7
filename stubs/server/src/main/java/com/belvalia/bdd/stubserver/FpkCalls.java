// Stand-in for the app's server: fpk's phone and e-mail lists (FPK121M, FPK131M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * fpk's phone list (POST FPK121M/queryFromQuery121M1) and e-mail list (FPK131M/queryFromQuery131M1):
 * the phone rows (ContactPhone, a contact's contactPhoneList) or e-mail rows (ContactEmail,
 * contactEmailList) of the group's contacts, as the back end keeps them, each with its contact's
 * contactOid and the contact as read (contactEbo); a query bean's contactSqb (a ContactQueryBean,
 * what the list's search box sends) picks the contacts whose rows are listed.
 */
final class FpkCalls implements StubServer.Calls {

    private static final String CTX = "fpkdweb";

    private final StubServer server;

    FpkCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        String rows = path.startsWith("dweb/FPK121M/queryFromQuery121M1") ? "contactPhoneList"
                : path.startsWith("dweb/FPK131M/queryFromQuery131M1") ? "contactEmailList" : null;
        if (rows == null || !CTX.equals(EformCalls.ctx(r))) {
            return null;
        }
        r.requireMethod("POST");
        server.accounts.requireUser(r);
        ObjectNode bean = r.jsonObject();
        JsonNode contacts = bean.remove("contactSqb");
        String tid = r.header("tenant_id");
        List<ObjectNode> hits = new ArrayList<>();
        for (ObjectNode stored : server.records.all(OfficeApps.CONTACTS)) {
            ObjectNode contact = server.records.read(OfficeApps.CONTACTS, stored);
            if (!Records.ofTenant(contact, tid) || (contacts != null && contacts.isObject() && !Query.matches(contact, (ObjectNode) contacts))) {
                continue;
            }
            for (JsonNode row : contact.path(rows)) {
                ObjectNode item = ((ObjectNode) row).deepCopy();
                item.set("contactOid", contact.get("contactOid"));
                item.set("contactEbo", contact);
                if (Query.matches(item, bean)) {
                    hits.add(item);
                }
            }
        }
        return Reply.json(Records.page(hits, bean.get("pageReq")));
    }
}
