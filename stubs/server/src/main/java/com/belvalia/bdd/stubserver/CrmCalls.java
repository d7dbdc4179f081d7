// Stand-in for the app's server: crm's activity calls (CRM502M-504M): past and upcoming lists, task state, contact choices;
// its import of the phone's contacts (CRM501M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * crm's past activities (POST CRM502M/queryFromQuery502M1), upcoming activities
 * (CRM503M/queryFromQuery503M1) and all activities (CRM504M/queryFromQuery504M1): the group's
 * activities that the query bean matches, of the past and upcoming lists those whose time (actTime,
 * as read) has passed or has not, as the back end splits them. A query page's time range
 * (actTimeRangeFrom and actTimeRangeTo, the midnights of its first and last day) bounds actTime, up to
 * the end of its last day. A task's view's
 * Complete task and Incomplete task (PUT {FUNC}/completeTaskFrom{View}/{key}, incompleteTask…) set its
 * state (actState Completed, Incompleted) and answer the task as read. An activity page's contact
 * choices (GET {FUNC}/{page}/fk/contacts[/suggest]/{sort}?query=) are the group's contacts, each
 * labelled with its name's text form (first and last name). POST CRM501M/batchCreateFromMobile {dataList: [Contact]}
 * (the contacts picked in the phone's contacts, as the app fills them from each: ctcName, currCompany, currTitle,
 * currAddress, currPhone and phoneInfoList, currEmail and emailInfoList): each is stored as a contact of the group,
 * answered in {list}.
 */
final class CrmCalls implements StubServer.Calls {

    private static final String CTX = "crmdweb";

    private static final Pattern TASK = Pattern.compile("dweb/CRM50[23]M/(complete|incomplete)TaskFromView50[23]M3/(.+)");

    private static final Pattern CONTACTS = Pattern.compile("dweb/CRM50[234]M/\\w+/fk/contacts/(suggest/)?(\\w+)");

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final StubServer server;

    CrmCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.equals("dweb/CRM501M/batchCreateFromMobile") && CTX.equals(EformCalls.ctx(r))) {
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode answer = StubServer.JSON.createObjectNode();
            ArrayNode list = answer.putArray("list");
            for (JsonNode contact : r.jsonObject().path("dataList")) {
                ((ObjectNode) contact).put("tblName", "Contact");
                list.add(server.records.create(OfficeApps.CRM_CONTACTS, (ObjectNode) contact, user, r.header("tenant_id")));
            }
            return Reply.json(answer);
        }
        boolean past = path.startsWith("dweb/CRM502M/queryFromQuery502M1");
        boolean all = path.startsWith("dweb/CRM504M/queryFromQuery504M1");
        Matcher task = TASK.matcher(path);
        if (task.matches() && CTX.equals(EformCalls.ctx(r))) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            Records.Row row = server.records.find(OfficeApps.CRM_ACTIVITIES, Arrays.asList(task.group(2).split("/")));
            row.data.put("actState", task.group(1).equals("complete") ? "Completed" : "Incompleted");
            return Reply.json(server.records.read(OfficeApps.CRM_ACTIVITIES, row.data));
        }
        Matcher contacts = CONTACTS.matcher(path);
        if (contacts.matches() && CTX.equals(EformCalls.ctx(r))) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            String tid = r.header("tenant_id");
            List<ObjectNode> beans = new ArrayList<>();
            for (ObjectNode contact : server.records.all(OfficeApps.CRM_CONTACTS)) {
                JsonNode name = contact.path("ctcName");
                if (Records.ofTenant(contact, tid)) {
                    beans.add(Records.labelValue((name.path("firstName").asText() + " " + name.path("lastName").asText()).trim(),
                            contact.path("ctcOid").asInt()));
                }
            }
            return Reply.json(Records.labelValues(beans, contacts.group(2), contacts.group(1) != null ? r.query.get("query") : null));
        }
        if (!past && !all && !path.startsWith("dweb/CRM503M/queryFromQuery503M1") || !CTX.equals(EformCalls.ctx(r))) {
            return null;
        }
        r.requireMethod("POST");
        server.accounts.requireUser(r);
        ObjectNode bean = r.jsonObject();
        JsonNode from = bean.remove("actTimeRangeFrom");
        JsonNode to = bean.remove("actTimeRangeTo");
        long now = System.currentTimeMillis();
        long start = from == null || from.isNull() ? Long.MIN_VALUE : from.asLong();
        long end = to == null || to.isNull() ? Long.MAX_VALUE : to.asLong() + DAY - 1;
        if (!all || start != Long.MIN_VALUE || end != Long.MAX_VALUE) {
            bean.put("actTimeOper", "Range").put("actTimeFrom", all || past ? start : Math.max(start, now))
                    .put("actTimeTo", all || !past ? end : Math.min(end, now));
        }
        return Reply.json(server.records.query(OfficeApps.CRM_ACTIVITIES, bean, r.header("tenant_id")));
    }
}
