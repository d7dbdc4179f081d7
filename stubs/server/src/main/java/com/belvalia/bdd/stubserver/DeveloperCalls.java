// Stand-in for the app's server: the calls of the More tab's developer menu, which a test account sees.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The developer menu's calls (BDDCustom706M1FragmentDeveloper and its pages), which the menu of a test account
 * (the start argument --test-accounts) reaches: BDD706M/getInviteeList (the names of the accounts whose inviter
 * the user is, as getInviteStat counts them), BDD706M/uploadLog (a ClientLogEbo of an uploaded log file, kept
 * with its sender and listed for a test by GET {ctx}/api/stub/clientLogs), BDD771M/getReqHeader (the headers
 * of that request as the server got them), BDD771M/terminateSelf (the account ends: its sessions end and it
 * logs in no more) and BDD771M/testNotification (an SMS, e-mail or one-time code e-mail to the user's own
 * number or address: printed, as the server sends no mail or SMS, and listed by GET {ctx}/api/stub/testNotifications).
 */
final class DeveloperCalls implements StubServer.Calls {

    private final StubServer server;
    /** The logs users sent, oldest first. */
    private final List<JsonNode> logs = new ArrayList<>();
    /** The test notifications sent {testType, to, uid}, oldest first. */
    private final List<JsonNode> sent = new ArrayList<>();

    DeveloperCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        switch (path) {
            case "stub/clientLogs":
                r.requireMethod("GET");
                return Reply.json(StubServer.JSON.valueToTree(logs));
            case "stub/testNotifications":
                r.requireMethod("GET");
                return Reply.json(StubServer.JSON.valueToTree(sent));
            case "dweb/BDD706M/getInviteeList": {
                r.requireMethod("GET");
                Accounts.Account a = server.accounts.requireUser(r);
                ArrayNode names = StubServer.JSON.createArrayNode();
                for (int oid = 1; server.accounts.account(oid) != null; oid++) {
                    if (a.uid.equals(server.accounts.account(oid).inviterUid)) {
                        names.add(server.accounts.account(oid).name());
                    }
                }
                return Reply.json(names);
            }
            case "dweb/BDD706M/uploadLog": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode log = r.jsonObject();
                log.put("uid", a.uid);
                if (!log.hasNonNull("logTime")) {
                    log.put("logTime", System.currentTimeMillis());
                }
                logs.add(log);
                return Reply.noContent();
            }
            case "dweb/BDD771M/getReqHeader": {
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                ObjectNode headers = StubServer.JSON.createObjectNode();
                for (Map.Entry<String, List<String>> h : r.headers.entrySet()) {
                    headers.put(h.getKey(), String.join(",", h.getValue()));
                }
                ObjectNode data = StubServer.JSON.createObjectNode();
                data.set("headerMap", headers);
                return Reply.json(data);
            }
            case "dweb/BDD771M/terminateSelf":
                r.requireMethod("POST");
                server.accounts.terminate(server.accounts.requireUser(r));
                return Reply.noContent();
            case "dweb/BDD771M/testNotification": {
                // NotificationTestNotificationArgData {testType: SMS, Email, OTP_Email}
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String type = StubServer.text(r.jsonObject().get("testType"));
                if (type == null || !List.of("SMS", "Email", "OTP_Email").contains(type)) {
                    throw ApiError.badRequest("Unknown test notification type", String.valueOf(type));
                }
                String to = type.equals("SMS") ? a.phone : a.email;
                if (to == null) {
                    throw ApiError.badRequest("The account has no " + (type.equals("SMS") ? "phone number" : "e-mail"), type);
                }
                System.out.println("Test notification " + type + " to " + to);
                sent.add(StubServer.JSON.createObjectNode().put("testType", type).put("to", to).put("uid", a.uid));
                return Reply.noContent();
            }
            default:
                return null;
        }
    }
}
