// Stand-in for the app's server: the e-form flow of the codegen apps (lve, ers, rfa, ots, lvs, ccn).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An e-form is a record saved with an eformSaveType (the create page's submit or draft choice).
 * Submitting starts a process (flowId) with the record in flowState Submitted and eformState
 * InProgress; the ApiDialog and batch actions of the approver's and the applicant's pages
 * (PUT {FUNC}/{verb…}From{page}/{key}/, PUT {FUNC}/flow{Verb}BbFrom{page}/ with encKeyItems) move it
 * on, e.g. approveLeave to Approved and eformState Closed. Each step is logged for
 * BDD782M/listProcessLog, keyed by the process id. A request that comes to an approver (submitted or
 * escalated) is a notification of the approver's, sent to their devices too.
 */
final class EformCalls implements StubServer.Calls {

    /** Action verb (the start of the action name) to the flow state it leads to. */
    private static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        STATES.put("acceptWithdraw", "Withdrawn");
        STATES.put("approve", "Approved");
        STATES.put("reject", "Rejected");
        STATES.put("escalate", "Escalated");
        STATES.put("cancel", "Cancelled");
        STATES.put("withdraw", "Withdrawn");
        STATES.put("pay", "Paid");
        STATES.put("submit", "Submitted");
    }

    /** The event of a request that waits for its approver. */
    static final int EFORM_TO_APPROVE = 2001;

    private final StubServer server;
    /** Log entries (EformLogEbo) per process id. */
    private final Map<String, List<ObjectNode>> logs = new LinkedHashMap<>();
    private int nextLog = 1;

    EformCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        List<String> p = Arrays.asList(path.split("/"));
        if (path.equals("dweb/BDD782M/listProcessLog")) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            String process = StubServer.text(r.jsonObject().get("procInstId"));
            return Reply.json(Records.page(logs.getOrDefault(process, new ArrayList<>()), null));
        }
        if (path.equals("dweb/BDD701M/listEformOverview")) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            return Reply.json(overview(r, r.jsonObject()));
        }
        if (p.size() < 3 || !p.get(0).equals("dweb")) {
            return null;
        }
        int from = p.get(2).indexOf("From");
        if (from <= 0) {
            return null;
        }
        String action = p.get(2).substring(0, from);
        String pageId = p.get(2).substring(from + 4);
        String app = ctx(r).substring(0, Math.max(0, ctx(r).length() - 4));
        String bucket = server.records.bucket(ctx(r), p.get(1));
        List<String> key = p.subList(3, p.size());
        if (action.equals("save")) {
            return save(r, app, bucket, pageId, key);
        }
        // Batch actions of a list: "flowApproveBb", "payExpenseBb".
        boolean batch = action.endsWith("Bb");
        String verb = batch ? action.substring(0, action.length() - 2) : action;
        if (batch && verb.startsWith("flow")) {
            verb = Character.toLowerCase(verb.charAt(4)) + verb.substring(5);
        }
        String state = null;
        for (Map.Entry<String, String> e : STATES.entrySet()) {
            if (verb.startsWith(e.getKey())) {
                state = e.getValue();
                break;
            }
        }
        if (state == null) {
            return null;
        }
        r.requireMethod("PUT");
        Accounts.Account user = server.accounts.requireUser(r);
        ObjectNode args = r.jsonObject();
        if (batch) {
            for (JsonNode k : args.path("encKeyItems")) {
                move(app, server.records.find(bucket, List.of(k.asText())).data, state, user, args);
            }
            return Reply.noContent();
        }
        return Reply.json(move(app, server.records.find(bucket, key).data, state, user, args));
    }

    /** A create or update page's save of an e-form: stored as a plain save does, then submitted unless a draft. */
    private Reply save(Req r, String app, String bucket, String pageId, List<String> key) {
        ObjectNode body = r.jsonObject();
        String saveType = StubServer.text(body.get("eformSaveType"));
        if (saveType == null) {
            return null;
        }
        Accounts.Account user = server.accounts.requireUser(r);
        ObjectNode data;
        if (pageId.startsWith("Create")) {
            r.requireMethod("POST");
            data = server.records.create(bucket, body, user, r.header("tenant_id"));
        } else {
            r.requireMethod("PUT");
            ObjectNode old = server.records.find(bucket, key).data;
            boolean drafted = !old.hasNonNull("eformState") || "Drafted".equals(old.get("eformState").asText());
            data = server.records.update(bucket, key, body, user);
            if (!drafted) {
                return Reply.json(data);
            }
        }
        if (saveType.equals("Draft")) {
            data.put("eformState", "Drafted");
            data.put("flowState", "Drafted");
            return Reply.json(data);
        }
        return Reply.json(move(app, data, "Submitted", user, body));
    }

    /**
     * BDD701M/listEformOverview: a SkyListWrapper of CalEformData, the e-forms of an app
     * (eformAppCode Lvs reads lvsdweb) in the request's group that are submitted and not turned
     * down, with the time each covers ({x}From to {x}To, e.g. leaveFrom, leaveTo). The queryType
     * picks them: Calendar those that meet fromDate to toDate (whole days), Today those that meet
     * today, Upcoming those not yet over, All every one.
     */
    private ObjectNode overview(Req r, ObjectNode args) {
        String ctx = args.path("eformAppCode").asText("").toLowerCase(java.util.Locale.ROOT) + "dweb";
        String type = args.path("queryType").asText("All");
        java.util.TimeZone zone = java.util.TimeZone.getTimeZone(r.header("timezone") != null ? r.header("timezone") : "UTC");
        java.util.Calendar day = java.util.Calendar.getInstance(zone);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        long from = type.equals("Calendar") ? args.path("fromDate").asLong() : today;
        long to = type.equals("Calendar") ? args.path("toDate").asLong() + DAY - 1 : type.equals("Today") ? today + DAY - 1 : Long.MAX_VALUE;
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        com.fasterxml.jackson.databind.node.ArrayNode list = wrapper.putArray("list");
        String tid = r.header("tenant_id");
        for (ObjectNode e : server.records.allIn(ctx)) {
            String state = e.path("flowState").asText("");
            String start = null;
            for (java.util.Iterator<String> it = e.fieldNames(); it.hasNext() && start == null; ) {
                String f = it.next();
                if (f.endsWith("From") && e.get(f).isNumber() && e.path(f.substring(0, f.length() - 4) + "To").isNumber()) {
                    start = f.substring(0, f.length() - 4);
                }
            }
            if (start == null || !e.hasNonNull("flowId") || List.of("Drafted", "Rejected", "Cancelled", "Withdrawn").contains(state)
                    || (tid != null && !tid.equals(e.path("tid").asText()))) {
                continue;
            }
            long begins = e.get(start + "From").asLong();
            long ends = e.get(start + "To").asLong();
            if (!type.equals("All") && (ends < from || begins > to)) {
                continue;
            }
            Accounts.Account applicant = server.accounts.byOid(e.path("flowApplyUserOid").asInt());
            ObjectNode c = list.addObject();
            c.set("userOid", e.get("flowApplyUserOid"));
            c.put("userUid", applicant != null ? applicant.uid : null);
            c.set("userDept", e.get("eformDepName"));
            c.set("formTitle", e.get("content"));
            c.set("formDuration", e.get("totalDuration"));
            c.set("formDurationUnit", e.get("leaveDataUnit"));
            c.put("formStartTime", begins);
            c.put("formEndTime", ends);
            c.set("formCreateTime", e.get("createTime"));
            c.set("itemId", e.get("itemId"));
            c.set("tid", e.get("tid"));
        }
        return wrapper;
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Moves the record to a flow state: flowState, the state field that mirrors it, eformState, the
     * approver an escalation names, and a log entry with the remark of the dialog; a request that now
     * waits for its approver tells them.
     */
    private ObjectNode move(String app, ObjectNode data, String state, Accounts.Account user, ObjectNode args) {
        String old = data.hasNonNull("flowState") ? data.get("flowState").asText() : null;
        if (state.equals("Withdrawn") && "Approved".equals(old) && !data.path("isWithdrawing").asBoolean(false)) {
            // An approved request is withdrawn once its approver accepts (acceptWithdraw).
            state = "Withdrawing";
            data.put("isWithdrawing", true);
        } else if (state.equals("Withdrawn")) {
            data.put("isWithdrawing", false);
        }
        if (!data.hasNonNull("state") || data.get("state").asText().equals(old)) {
            data.put("state", state);
        }
        data.put("flowState", state);
        boolean open = state.equals("Submitted") || state.equals("Escalated") || state.equals("Withdrawing");
        data.put("eformState", open ? "InProgress" : "Closed");
        long now = System.currentTimeMillis();
        data.put("flowStateChgTime", now);
        if (state.equals("Submitted") && (old == null || "Drafted".equals(old))) {
            data.put("flowId", "P" + data.path("itemId").asText());
            data.put("flowApplyUserOid", user.userOid);
            data.put("flowApplyTime", now);
        } else {
            data.put("flowSignUserOid", user.userOid);
        }
        JsonNode approver = args.get("eformApproverOid");
        if (approver != null && approver.isNumber()) {
            data.set("eformApproverOid", approver);
        }
        Accounts.Account signer = data.path("eformApproverOid").isNumber()
                ? server.accounts.byOid(data.get("eformApproverOid").asInt()) : null;
        if (signer != null) {
            data.put("eformApproverUid", signer.uid);
            data.put("eformApproverName", signer.name());
            if ((state.equals("Submitted") || state.equals("Escalated")) && signer != user) {
                notifyApprover(app, data, signer, user);
            }
        }
        ObjectNode log = StubServer.JSON.createObjectNode();
        log.put("tblName", "EformLog");
        log.put("logOid", nextLog++);
        log.put("procInstId", data.path("flowId").asText());
        log.set("tid", data.get("tid"));
        log.put("executorOid", user.userOid);
        log.put("executorUid", user.uid);
        log.put("executorName", user.name());
        log.put("nextActivityId", state);
        log.put("stateType", state);
        log.set("actionComment", args.hasNonNull("signRemark") ? args.get("signRemark") : data.get("remark"));
        log.put("logTime", now);
        logs.computeIfAbsent(log.get("procInstId").asText(), k -> new ArrayList<>()).add(log);
        return data;
    }

    /**
     * The approver's notification of a request: it opens the request on the app's approval page,
     * View121M3 of its 121M function (as lve, ers, rfa, ots and ccn name it), by the record's key.
     */
    private void notifyApprover(String app, ObjectNode data, Accounts.Account approver, Accounts.Account applicant) {
        String tid = data.path("tid").asText();
        ObjectNode group = server.model.groups.get(tid);
        String did = group != null ? group.get("did").asText() : Model.OFFICIAL_DID;
        ObjectNode n = server.model.notify(approver.userOid, EFORM_TO_APPROVE, did, tid, "View121M3",
                applicant.name() + " asks for your approval", applicant.userOid, applicant.name());
        n.put("appCode", app);
        String key = data.path(server.records.keyFields(data).get(0)).asText();
        n.put("recordId", key);
        ObjectNode params = (ObjectNode) n.get("notifParams");
        params.put("funcPageMobile", app + "/View121M3");
        params.put("srcItemKey", key);
        params.set("itemId", data.get("itemId"));
        server.domainCalls.push(approver.userOid, n);
    }

    /** The app context of a request: the "{app}dweb" segment before "api". */
    static String ctx(Req r) {
        for (int i = 0; i + 1 < r.seg.size(); i++) {
            if (r.seg.get(i).endsWith("dweb") && r.seg.get(i + 1).equals("api")) {
                return r.seg.get(i);
            }
        }
        return "";
    }
}
