// Stand-in for the app's server: fpk's phone and e-mail lists (FPK121M, FPK131M) and its import of the phone's contacts.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * fpk's phone list (POST FPK121M/queryFromQuery121M1) and e-mail list (FPK131M/queryFromQuery131M1):
 * the phone rows (ContactPhone, a contact's contactPhoneList) or e-mail rows (ContactEmail,
 * contactEmailList) of the group's contacts, as the back end keeps them, each with its contact's
 * contactOid and the contact as read (contactEbo); a query bean's contactSqb (a ContactQueryBean,
 * what the list's search box sends) picks the contacts whose rows are listed. POST FPK101M/batchCreateFromMobile
 * {dataList: [Contact with phoneStrList {number, phoneType} and emailStrList {email, emailType}]} (the contacts
 * picked in the phone's contacts): each with a phone number or an e-mail address is stored as the create page
 * stores a contact (its rows in contactPhoneList, contactEmailList); each is answered in {list} with
 * isImportSucesses, and one with neither with its importErrorMsg. POST FPK111M/queryFromQuery111M1 (My contacts): the
 * contacts the caller made; FPK102M/queryFromQuery102M1 (Others' contacts): those other members made.
 */
final class FpkCalls implements StubServer.Calls {

    private static final String CTX = "fpkdweb";

    private final StubServer server;

    FpkCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.matches("dweb/FPK1(02M/queryFromQuery102|11M/queryFromQuery111)M1") && CTX.equals(EformCalls.ctx(r))) {
            // My contacts (111M): those the caller made; Others' contacts (102M, whose pages edit none): those others made
            r.requireMethod("POST");
            ObjectNode bean = r.jsonObject().put("createUserOid", server.accounts.requireUser(r).userOid);
            bean.put("createUserOidOper", path.contains("102M") ? "NotEqual" : "Equal");
            return Reply.json(server.records.query(OfficeApps.CONTACTS, bean, r.header("tenant_id")));
        }
        if (path.equals("dweb/FPK101M/batchCreateFromMobile") && CTX.equals(EformCalls.ctx(r))) {
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode answer = StubServer.JSON.createObjectNode();
            ArrayNode list = answer.putArray("list");
            for (JsonNode sent : r.jsonObject().path("dataList")) {
                ObjectNode contact = ((ObjectNode) sent).deepCopy();
                ArrayNode phones = contact.putArray("contactPhoneList");
                for (JsonNode phone : sent.path("phoneStrList")) {
                    ObjectNode row = phones.addObject().put("tblName", "ContactPhone");
                    row.set("phoneType", phone.get("phoneType"));
                    row.putObject("number").set("value", phone.get("number"));
                }
                ArrayNode emails = contact.putArray("contactEmailList");
                for (JsonNode email : sent.path("emailStrList")) {
                    ObjectNode row = emails.addObject().put("tblName", "ContactEmail");
                    row.set("emailType", email.get("emailType"));
                    row.putObject("email").set("value", email.get("email"));
                }
                contact.remove(List.of("phoneStrList", "emailStrList"));
                contact.put("tblName", "Contact");
                boolean reachable = phones.size() > 0 || emails.size() > 0;
                if (reachable) {
                    contact = server.records.create(OfficeApps.CONTACTS, contact, user, r.header("tenant_id")).deepCopy();
                } else {
                    contact.putArray("importErrorMsg").add("No phone number or e-mail address");
                }
                list.add(contact.put("isImportSucesses", reachable));
            }
            return Reply.json(answer);
        }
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
