// Stand-in for the app's server: crm's past and upcoming activity lists (CRM502M, CRM503M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * crm's past activities (POST CRM502M/queryFromQuery502M1) and upcoming activities
 * (CRM503M/queryFromQuery503M1): the group's activities that the query bean matches, those whose
 * time (actTime, as read) has passed or has not, as the back end splits them.
 */
final class CrmCalls implements StubServer.Calls {

    private static final String CTX = "crmdweb";

    private final StubServer server;

    CrmCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        boolean past = path.startsWith("dweb/CRM502M/queryFromQuery502M1");
        if (!past && !path.startsWith("dweb/CRM503M/queryFromQuery503M1") || !CTX.equals(EformCalls.ctx(r))) {
            return null;
        }
        r.requireMethod("POST");
        server.accounts.requireUser(r);
        ObjectNode bean = r.jsonObject();
        bean.put("actTimeOper", "Range").put(past ? "actTimeTo" : "actTimeFrom", System.currentTimeMillis());
        return Reply.json(server.records.query(OfficeApps.CRM_ACTIVITIES, bean, r.header("tenant_id")));
    }
}
