// Stand-in for the app's server: the e-form flow of the codegen apps (lve, ers, rfa, ots, lvs, ccn).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * An e-form is a record saved with an eformSaveType (the create page's submit or draft choice).
 * Submitting starts a process (flowId) with the record in flowState Submitted and eformState
 * InProgress; the ApiDialog and batch actions of the approver's and the applicant's pages
 * (PUT {FUNC}/{verb…}From{page}/{key}/, PUT {FUNC}/flow{Verb}BbFrom{page}/ with encKeyItems) move it
 * on, e.g. approveLeave to Approved and eformState Closed. Each step is logged for
 * BDD782M/listProcessLog, keyed by the process id. A request that comes to an approver (submitted or
 * escalated) is a notification of the approver's, sent to their devices too. The Approvals page of the
 * dashboard lists the processes of every e-form app (BDD782M/listTodo, listSignedProcess, listProcess)
 * and approves or rejects the requests waiting for the user there (completeTask, batchCompleteTask).
 * An expense's copy (copyExpense) is a new draft of the caller's with the expense's subject, currency, total and items.
 * An lvs leave request is made on a leave balance, its period worked out as its create page picks it
 * (LVS012M).
 */
final class EformCalls implements StubServer.Calls {

    /**
     * The lists of the requests that the caller signed (flowSignUserOid), made or applied for (a punch request: a punch of the
     * group with a flow), as their bar labels (menus.json) name them.
     */
    private static final Map<String, String> CALLER_LISTS = Map.ofEntries(Map.entry("ERS103M", "flowSignUserOid"),
            Map.entry("OTS131M", "flowSignUserOid"), Map.entry("CCN112M", "flowSignUserOid"), Map.entry("LVE132M", "flowSignUserOid"),
            Map.entry("LVE112M", "createUserOid"), Map.entry("LVE101M", "createUserOid"), Map.entry("LVE143M", "createUserOid"),
            Map.entry("ERS101M", "createUserOid"), Map.entry("ERS102M", "createUserOid"), Map.entry("RFA102M", "createUserOid"),
            Map.entry("OTS101M", "createUserOid"), Map.entry("LVS013M", "createUserOid"), Map.entry("CCN111M", "flowApplyUserOid"));

    /** The lists of the group's requests in some flow states, as their bar labels name them; the others list all. */
    private static final Map<String, List<String>> STATE_LISTS = Map.of("ERS101M", List.of("Drafted"), "ERS122M", List.of("Approved"),
            "ERS142M", List.of("Approved", "Paid"),
            "ERS143M", List.of("Rejected"), "RFA142M", List.of("Approved"), "RFA143M", List.of("Rejected"),
            "CCN122M", List.of("Approved"), "CCN123M", List.of("Rejected"), "CCN125M", List.of("Submitted", "Escalated"),
            "CCN145M", List.of("Cancelled", "CancelledByApplicant", "Withdrawn"));

    /** Action verb (the start of the action name) to the flow state it leads to. */
    private static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        STATES.put("acceptWithdraw", "Withdrawn");
        STATES.put("approveWithdraw", "Withdrawn");
        STATES.put("approve", "Approved");
        STATES.put("reject", "Rejected");
        STATES.put("escalate", "Escalated");
        STATES.put("cancel", "Cancelled");
        STATES.put("withdraw", "Withdrawn");
        STATES.put("pay", "Paid");
        STATES.put("submit", "Submitted");
        STATES.put("resubmit", "Submitted");
    }

    /**
     * The flow states in which each action verb of the apps' buttons applies (btnDisplayMap): a request
     * waiting for its approver is approved, rejected, escalated or cancelled; an approved one is
     * withdrawn (and paid, ers); a withdrawal waiting for its approver is accepted; a draft is
     * submitted or cancelled; a request rejected or cancelled is resubmitted (ccn).
     */
    private static final Map<String, List<String>> ACTION_STATES = new LinkedHashMap<>();

    /** The flow states of a request still open (its eformState InProgress): waiting for its approver's decision. */
    private static final List<String> OPEN_STATES = List.of("Submitted", "Escalated", "Withdrawing");

    static {
        List<String> waiting = List.of("Submitted", "Escalated");
        ACTION_STATES.put("acceptWithdraw", List.of("Withdrawing"));
        ACTION_STATES.put("approveWithdraw", List.of("Withdrawing"));
        ACTION_STATES.put("approve", waiting);
        ACTION_STATES.put("mgrApprove", waiting);
        ACTION_STATES.put("reject", waiting);
        ACTION_STATES.put("escalate", waiting);
        ACTION_STATES.put("cancel", List.of("Submitted", "Escalated", "Drafted"));
        ACTION_STATES.put("withdraw", List.of("Approved"));
        ACTION_STATES.put("pay", List.of("Approved"));
        ACTION_STATES.put("submit", List.of("Drafted"));
        ACTION_STATES.put("resubmit", List.of("Rejected", "Cancelled", "CancelledByApplicant"));
    }

    /** The flow action buttons of each app's pages (their field codes, as btnDisplayMap keys them). */
    private static final Map<String, List<String>> BUTTONS = Map.of(
            "lve", List.of("acceptWithdraw", "approveLeave", "cancelLeave", "escalateLeave", "flowApproveBb", "flowRejectBb",
                    "flowSubmitBb", "flowWithdrawBb", "rejectLeave", "withdrawLeave"),
            "ers", List.of("approveExpense", "cancelExpense", "escalateExpenseExtEntry", "flowApproveBb", "flowRejectBb",
                    "payExpense", "payExpenseBb", "rejectExpense", "submitExpense", "withdrawExpense"),
            "rfa", List.of("approveRequest", "cancelRequest", "escalateRequestExtEntry", "flowApproveBb", "flowRejectBb",
                    "rejectRequest", "submitRequest", "withdrawRequest"),
            "ots", List.of("acceptWithdraw", "acceptWithdrawBb", "approveOvertime", "approveOvertimeBb", "cancelOvertime",
                    "escalateOvertime", "escalateOvertimeBb", "mgrApproveOvertimeEntry", "rejectOvertime", "rejectOvertimeBb",
                    "withdrawOvertime"),
            "ccn", List.of("approve", "approveBb", "cancelReq", "reject", "rejectBb", "resubmit"),
            "lvs", List.of("approveLeave", "approveWithdraw", "cancelLeave", "escalateLeave", "flowApprove", "flowReject",
                    "flowSubmit", "flowWithdraw", "rejectLeave", "withdrawLeave"));

    /**
     * The e-form create pages whose save type is NotSupport (lve, ots, ccn, lvs): their save sends no
     * eformSaveType and submits the request; so does ccn's appeal of a punch (Update102M5).
     */
    private static final List<String> SUBMITTING_PAGES = List.of("LVE101M/Create101M4", "OTS101M/Create101M4",
            "CCN102M/Create102M4", "CCN102M/Create102M32", "LVS012M/Create012M1", "CCN102M/Update102M5");

    /**
     * The approver's pages that an option's entry call (escalateRequestExtEntry, escalateExpenseExtEntry,
     * mgrApproveOvertimeEntry: the record as read, unchanged) opens, to the decision that their save takes.
     */
    private static final Map<String, String> DECISION_PAGES = Map.of("RFA121M/Update121M4", "escalate",
            "ERS121M/Update121M5", "escalate", "OTS121M/Update121M12", "approve");

    /** ccn's punch make-up request: the create page whose request, made on the missed punch it names, is a make-up. */
    private static final String MAKE_UP_PAGE = "CCN102M/Create102M4";

    /** The event of a request that waits for its approver. */
    static final int EFORM_TO_APPROVE = 2001;

    private final StubServer server;
    /** Log entries (EformLogEbo) per process id. */
    private final Map<String, List<ObjectNode>> logs = new LinkedHashMap<>();
    private int nextLog = 1;

    EformCalls(StubServer server) {
        this.server = server;
        server.records.onRead.add(this::balance);
        server.records.onRead.add(EformCalls::labels);
        server.records.onRead.add(this::employee);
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
        if (List.of("dweb/BDD782M/listTodo", "dweb/BDD782M/listSignedProcess", "dweb/BDD782M/listProcess").contains(path)) {
            r.requireMethod("POST");
            return Reply.json(processes(server.accounts.requireUser(r), path.substring(13), r.jsonObject()));
        }
        if (path.equals("dweb/BDD782M/completeTask")) {
            r.requireMethod("POST");
            complete(server.accounts.requireUser(r), r.jsonObject());
            return Reply.noContent();
        }
        if (path.equals("dweb/BDD782M/batchCompleteTask")) {
            // SkyListWrapper<CompleteTaskResultData>: each task as it was named, with the error that kept it open, if any
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode results = StubServer.JSON.createObjectNode();
            ArrayNode list = results.putArray("list");
            for (JsonNode task : r.jsonObject().path("completeTaskDataList")) {
                ObjectNode result = list.addObject();
                for (String field : new String[] {"tid", "appCode", "tblName", "businessKey", "procInstId", "taskId"}) {
                    result.set(field, task.get(field));
                }
                try {
                    complete(user, (ObjectNode) task);
                } catch (ApiError e) {
                    result.putObject("exception").put("errorCode", e.errorCode).put("localizedMessage", e.getMessage());
                }
            }
            return Reply.json(results);
        }
        if (path.equals("dweb/BDD701M/listEformOverview")) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            return Reply.json(overview(r, r.jsonObject()));
        }
        if (p.size() == 4 && p.get(1).equals("extEnum") && p.get(0).equals(p.get(2) + "utils")) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            return Reply.json(extEnum(p.get(2), p.get(3)));
        }
        if (path.equals("dweb/OTS101M/calcOtInfo")) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            return Reply.json(overtime(r, r.jsonObject(), StubServer.JSON.createObjectNode()));
        }
        if (path.startsWith("dweb/LVS012M/getLeaveReqByBalance/")) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            return Reply.json(leaveRequest(r, server.records.find("lvsdweb/EmpLeaveBalance", p.subList(3, p.size())).data));
        }
        if (path.equals("dweb/LVS012M/updateFrontEndLeaveReq")) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            return Reply.json(leavePeriod(r.jsonObject(), zone(r)));
        }
        if (path.startsWith("dweb/OTS101M/createFrom")) {
            // A new overtime request starts at the next full hour and lasts an hour.
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            return Reply.json(overtime(r, StubServer.JSON.createObjectNode(), Records.blank(r)));
        }
        if (path.startsWith("dweb/LVE101M/createFrom")) {
            // A new leave request: the asker's employee (empOid, empEbo) with his deputies, which its page shows.
            r.requireMethod("GET");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode blank = Records.blank(r);
            ObjectNode emp = employee(OfficeApps.LVE_EMPLOYEES, user.userOid, r.header("tenant_id"));
            blank.set("empOid", emp.get("empOid"));
            return Reply.json(blank.set("empEbo", emp));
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
            return save(r, app, bucket, p.get(1) + "/" + pageId, key);
        }
        if (action.equals("copyExpense")) {
            // a new draft of the expense (its subject, currency, total and items), which the copy's page (Update102M6) edits and saves
            r.requireMethod("PUT");
            ObjectNode old = server.records.find(bucket, key).data;
            ObjectNode copy = StubServer.JSON.createObjectNode();
            for (String field : new String[] {"tblName", "subject", "currency", "totalAmount", "totalDateRange", "expenseItemList"}) {
                copy.set(field, old.get(field));
            }
            copy = server.records.create(bucket, copy, server.accounts.requireUser(r), r.header("tenant_id"));
            copy.put("eformState", "Drafted").put("flowState", "Drafted");
            buttons(app, copy);
            return Reply.json(server.records.read(bucket, copy));
        }
        if (action.equals("query") && p.get(1).equals("LVS011M")) {
            // My leave's balances: the asker's own (empOid, the member's userOid, as the clock's settings name it).
            r.requireMethod("POST");
            ObjectNode bean = r.jsonObject().put("empOid", server.accounts.requireUser(r).userOid);
            return Reply.json(server.records.query(bucket, bean, r.header("tenant_id")));
        }
        if (action.equals("query") && (p.get(1).endsWith("121M") || p.get(1).equals("LVS218M")) && BUTTONS.containsKey(app)) {
            // An approval list (the app's 121M function, lvs's 218M) holds the requests whose approver asks, those waiting for
            // his decision unless its query page picks a state.
            r.requireMethod("POST");
            ObjectNode bean = r.jsonObject().put("eformApproverOid", server.accounts.requireUser(r).userOid);
            if (!bean.hasNonNull("flowState")) {
                OPEN_STATES.forEach(bean.put("flowStateOper", "In").putArray("flowStateValues")::add);
            }
            return Reply.json(server.records.query(bucket, bean, r.header("tenant_id")));
        }
        if (action.equals("query") && (CALLER_LISTS.containsKey(p.get(1)) || STATE_LISTS.containsKey(p.get(1)) || app.equals("lve"))) {
            // a list of the requests of the caller's part, or of those in its flow states (none picked on its query page);
            // a leave list's in the period that its filter bar picks
            r.requireMethod("POST");
            ObjectNode bean = app.equals("lve") ? period(r.jsonObject(), zone(r)) : r.jsonObject();
            if (CALLER_LISTS.containsKey(p.get(1))) {
                bean.put(CALLER_LISTS.get(p.get(1)), server.accounts.requireUser(r).userOid);
            }
            if (STATE_LISTS.containsKey(p.get(1)) && !bean.hasNonNull("flowState")) {
                STATE_LISTS.get(p.get(1)).forEach(bean.put("flowStateOper", "In").putArray("flowStateValues")::add);
            }
            return Reply.json(server.records.query(bucket, bean, r.header("tenant_id")));
        }
        if (action.endsWith("Entry") && BUTTONS.getOrDefault(app, List.of()).contains(action)) {
            // an option's entry to its decision page: the record as read; the page's save decides (DECISION_PAGES)
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            return Reply.json(server.records.read(bucket, server.records.find(bucket, key).data));
        }
        // Batch actions of a list: "flowApproveBb", "payExpenseBb".
        boolean batch = action.endsWith("Bb");
        String verb = batch ? action.substring(0, action.length() - 2) : action;
        if (batch && verb.startsWith("flow")) {
            verb = Character.toLowerCase(verb.charAt(4)) + verb.substring(5);
        }
        String state = null;
        String decision = null;
        for (Map.Entry<String, String> e : STATES.entrySet()) {
            if (verb.startsWith(e.getKey())) {
                state = e.getValue();
                decision = DECISIONS.contains(e.getKey()) ? e.getKey() : null;
                break;
            }
        }
        if (state == null || app.equals("acc")) {
            // acc's are no e-form's: its Member requests' reject is an invitation's (GroupCalls)
            return null;
        }
        r.requireMethod("PUT");
        Accounts.Account user = server.accounts.requireUser(r);
        ObjectNode args = r.jsonObject();
        if (batch) {
            for (JsonNode k : args.path("encKeyItems")) {
                move(app, decided(server.records.find(bucket, List.of(k.asText())).data, decision, user), state, user, args);
            }
            return Reply.noContent();
        }
        return Reply.json(move(app, decided(server.records.find(bucket, key).data, decision, user), state, user, args));
    }

    /** Each app's approval page (the approver's view of a request) and the applicant's view page of their own request. */
    static final Map<String, String[]> VIEW_PAGES = Map.of("lve", new String[] {"View121M3", "View101M3"},
            "ers", new String[] {"View121M3", "View102M3"}, "rfa", new String[] {"View121M3", "View102M3"},
            "ots", new String[] {"View121M3", "View101M3"}, "ccn", new String[] {"View121M3", "View111M3"},
            "lvs", new String[] {"View218M2", "View013M2"});

    /**
     * BDD782M's lists (Page of TodoEbo or ProcessEbo, the latest step first): the processes of the e-form
     * apps (every request with a flowId) that the query bean matches (its did, appCode, procState,
     * applicant; the state Processing, as the page's state filter names it, is any state that waits
     * for a decision) and that are the user's: listTodo those waiting for the user as their approver,
     * listSignedProcess those the user decided on, listProcess those the user applied for.
     */
    private ObjectNode processes(Accounts.Account user, String list, ObjectNode bean) {
        List<ObjectNode> out = new ArrayList<>();
        ObjectNode filter = bean.deepCopy();
        boolean waiting = "Processing".equals(filter.path("procState").asText());
        if (waiting) {
            filter.remove("procState");
        }
        for (String app : BUTTONS.keySet()) {
            for (ObjectNode e : server.records.allIn(app + "dweb")) {
                if (!e.hasNonNull("flowId")) {
                    continue;
                }
                boolean mine;
                if (list.equals("listTodo")) {
                    mine = "InProgress".equals(e.path("eformState").asText()) && e.path("eformApproverOid").asInt() == user.userOid;
                } else if (list.equals("listSignedProcess")) {
                    mine = logs.getOrDefault(e.get("flowId").asText(), List.of()).stream()
                            .anyMatch(l -> l.get("executorOid").asInt() == user.userOid && DECIDED.contains(l.get("stateType").asText()));
                } else {
                    mine = e.path("flowApplyUserOid").asInt() == user.userOid;
                }
                ObjectNode process = process(app, e, list.equals("listProcess"));
                if (mine && (!waiting || "InProgress".equals(e.path("eformState").asText())) && Query.matches(process, filter)) {
                    out.add(process);
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.path("eformUpdateTime").asLong(), a.path("eformUpdateTime").asLong()));
        return Records.page(out, bean.get("pageReq"));
    }

    /** The flow states that an approver's decision leads to. */
    private static final List<String> DECIDED = List.of("Approved", "Rejected", "Escalated", "Withdrawn");

    /**
     * A request's process as the Approvals page reads it (TodoEbo and ProcessEbo share these fields):
     * the process and its task at the step it waits at, the record's key (businessKey, and the
     * dashboardItemId that the row opens on the app's approval page, or the applicant's own view page
     * for the applicant's list), the applicant, the approver it runs to, its flow state (procState, a
     * state of the app's own flow) in words, and the lines of its
     * row: the leave type and days (lve, lvs), subject and amount (ers), category and subject (rfa),
     * the overtime's time and duration (ots), the punch type and the time asked for (ccn).
     */
    private ObjectNode process(String app, ObjectNode e, boolean applicants) {
        String flowId = e.get("flowId").asText();
        String key = e.path(server.records.keyFields(e).get(0)).asText();
        String state = e.path("flowState").asText();
        boolean open = "InProgress".equals(e.path("eformState").asText());
        ObjectNode p = StubServer.JSON.createObjectNode();
        p.put("procInstId", flowId);
        p.put("taskId", flowId + "-" + logs.getOrDefault(flowId, List.of()).size());
        p.put("did", did(e.path("tid").asText()));
        p.set("tid", e.get("tid"));
        p.put("appCode", app);
        p.set("tblName", e.get("tblName"));
        p.put("businessKey", key);
        p.put("appRecordId", key);
        p.put("dashboardItemId", key);
        p.set("itemId", e.get("itemId"));
        p.put("eformFuncPage", app + "/" + VIEW_PAGES.get(app)[applicants ? 1 : 0]);
        Accounts.Account applicant = server.accounts.byOid(e.path("flowApplyUserOid").asInt());
        p.set("applicantOid", e.get("flowApplyUserOid"));
        p.set("eformEmpOid", e.get("flowApplyUserOid"));
        if (applicant != null) {
            p.put("applicantUid", applicant.uid);
            p.put("applicantName", applicant.name());
            p.put("eformEmpName", applicant.name());
        }
        p.set("eformDepName", depName(e));
        p.set("applyTime", e.get("flowApplyTime"));
        p.set("startTime", e.get("flowApplyTime"));
        p.set("eformUpdateTime", e.get("flowStateChgTime"));
        if (open) {
            p.put("assigneeId", e.path("eformApproverOid").asText());
            p.set("assignTime", e.get("flowStateChgTime"));
            p.set("runningAssigneeUid", e.get("eformApproverUid"));
            p.set("runningAssigneeName", e.get("eformApproverName"));
        } else {
            p.set("endTime", e.get("flowStateChgTime"));
        }
        p.set("signerOid", e.get("flowSignUserOid"));
        p.put("procState", state);
        // in words, as the app's FlowStateEnum names it: "Cancelled by applicant"
        p.put("procStateL10n", words(state));
        p.set("eformSubject", e.hasNonNull("subject") ? e.get("subject") : e.get("content"));
        p.set("eformContent", e.get("content"));
        switch (app) {
            case "lve":
                p.set("eformCategory", e.get("leaveTypeNameForUi"));
                p.set("eformDuration", e.get("applyDays"));
                p.set("eformDurationUnit", e.get("leaveReqUnit"));
                p.set("eformDurationStr", e.get("mergedDuration"));
                break;
            case "lvs":
                p.set("eformCategory", e.path("leaveTypeEbo").get("leaveTypeName"));
                p.set("eformDuration", e.get("totalDuration"));
                p.set("eformDurationUnit", e.get("leaveDataUnit"));
                break;
            case "ers":
                p.set("eformAmount", e.get("totalAmount"));
                break;
            case "rfa":
                p.set("eformCategoryL10n", e.path("category").get("itemLabel"));
                break;
            case "ots":
                p.put("eformCategoryL10n", words(e.path("compensationType").asText()));  // "Overtime pay", as ots names it
                p.set("eformDurationStr", e.get("otReqTimeUi"));
                p.set("timeDuration", e.get("otDurationUi"));
                break;
            case "ccn":
                p.set("eformCategory", e.get("type"));
                if (e.path("reqPunchTime").isNumber()) {
                    p.put("eformExtraInfo", StubServer.JSON.createObjectNode().put("reqPunchTime", PUNCH_TIME.format(
                            Instant.ofEpochMilli(e.get("reqPunchTime").asLong()).atZone(ZoneId.systemDefault()))).toString());
                }
                break;
            default:
                break;
        }
        return p;
    }

    /** An enum value in words, as the app's arrays name it: "CancelledByApplicant" is "Cancelled by applicant". */
    private static String words(String value) {
        String words = value.replaceAll("(?<=[a-z])(?=[A-Z])", " ");
        return words.isEmpty() ? words : words.charAt(0) + words.substring(1).toLowerCase(Locale.ROOT);
    }

    /** A punch time as ccn's approval row reads it from a process's extra info. */
    private static final DateTimeFormatter PUNCH_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssxx");

    /**
     * BDD782M/completeTask (CompleteTaskData): the approver's decision on a request waiting for them
     * (its app's tblName and businessKey): "yes" approves it (accepts a withdrawal that waits), "no"
     * rejects it, with the remark, as the request's own decision dialog does.
     */
    private void complete(Accounts.Account user, ObjectNode task) {
        String app = task.path("appCode").asText();
        if (!BUTTONS.containsKey(app)) {
            throw ApiError.badRequest("No e-form app " + app, app);
        }
        ObjectNode data = server.records.find(app + "dweb/" + task.path("tblName").asText(), List.of(task.path("businessKey").asText())).data;
        String state = data.path("flowState").asText();
        String verb = "yes".equals(task.path("action").asText()) ? (state.equals("Withdrawing") ? "acceptWithdraw" : "approve") : "reject";
        if (!data.path("flowId").asText().equals(task.path("procInstId").asText()) || !ACTION_STATES.get(verb).contains(state)) {
            throw ApiError.badRequest("The request waits for no such decision", task.path("procInstId").asText());
        }
        ObjectNode args = StubServer.JSON.createObjectNode();
        args.set("signRemark", task.get("remark"));
        move(app, decided(data, verb, user), STATES.get(verb), user, args);
    }

    /** The verbs that only the request's approver takes. */
    private static final List<String> DECISIONS = List.of("acceptWithdraw", "approveWithdraw", "approve", "reject", "escalate");

    /** The request, when the user may take the decision (null for none) on it: only its approver may. */
    private static ObjectNode decided(ObjectNode data, String decision, Accounts.Account user) {
        if (decision != null && data.path("eformApproverOid").isNumber() && data.get("eformApproverOid").asInt() != user.userOid) {
            throw ApiError.badRequest("Only the request's approver can " + decision + " it", decision);
        }
        return data;
    }

    /**
     * A create or update page's save of an e-form: stored as a plain save does, then submitted unless a draft; a
     * decision page's (DECISION_PAGES) stored and moved by its decision, its signRemark the log entry's comment.
     */
    private Reply save(Req r, String app, String bucket, String page, List<String> key) {
        String pageId = page.substring(page.indexOf('/') + 1);
        ObjectNode body = r.jsonObject();
        String decision = DECISION_PAGES.get(page);
        if (decision != null) {
            r.requireMethod("PUT");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode args = StubServer.JSON.createObjectNode().set("signRemark", body.remove("signRemark"));
            ObjectNode stored = decided(server.records.find(bucket, key).data, decision, user);
            ObjectNode data = server.records.update(bucket, key, stored.deepCopy().setAll(body), user);
            return Reply.json(move(app, data, STATES.get(decision), user, args));
        }
        String saveType = StubServer.text(body.get("eformSaveType"));
        if (saveType == null && SUBMITTING_PAGES.contains(page)) {
            saveType = "Submit";
        }
        if (saveType == null) {
            return null;
        }
        Accounts.Account user = server.accounts.requireUser(r);
        ObjectNode data;
        ObjectNode named = pageId.startsWith("Create") ? named(bucket, body) : null;
        if (pageId.startsWith("Create") && named == null) {
            r.requireMethod("POST");
            derive(r, body);
            data = server.records.create(bucket, body, user, r.header("tenant_id"));
            attach(data, server.baseUrl(r));
        } else {
            r.requireMethod(named != null ? "POST" : "PUT");
            if (named != null) {
                // the request is made on the record it names, which keeps what the page does not send
                key = List.of(named.get(server.records.keyFields(named).get(0)).asText());
                body = named.deepCopy().setAll(body);
                if (page.equals(MAKE_UP_PAGE)) {
                    madeUp(body);
                }
            } else if (page.equals("CCN102M/Update102M5")) {
                // an appeal is made on the punch it names, which keeps what the page does not send (its time asked: reqPunchTime)
                body = server.records.find(bucket, key).data.deepCopy().setAll(body);
                body.put("source", "Appeal");
            }
            derive(r, body);
            ObjectNode old = server.records.find(bucket, key).data;
            boolean drafted = !old.hasNonNull("eformState") || "Drafted".equals(old.get("eformState").asText());
            data = server.records.update(bucket, key, body, user);
            attach(data, server.baseUrl(r));
            if (!drafted) {
                return Reply.json(data);
            }
        }
        if (saveType.equals("Draft")) {
            data.put("eformState", "Drafted");
            data.put("flowState", "Drafted");
            buttons(app, data);
            return Reply.json(data);
        }
        return Reply.json(move(app, data, "Submitted", user, body));
    }

    /**
     * What the back end computes on a saved e-form from what the page sent, in the request's time zone:
     * a leave request's (LeaveReq) period, mergedDuration ("2026-12-21 Morning ~ 2026-12-22", each end's
     * date with its slot or time when given); an expense claim's (Expense) totalAmount (its items'
     * amounts summed, as Money in the first item's currency) and totalDateRange (Y6dRg {start, end},
     * from its items' earliest start to their latest end); an overtime request's (OvertimeReq)
     * otDurationUi ("h:mm", from its start to its end) and otReqTimeUi ("2026-12-23 19:00 ~ 20:00",
     * the end's date too when it is another day); an lvs leave request's (LeaveRequest) length in its
     * balance's unit (dispDuration, "0.5 days", as its list's row shows it) and time (leaveTimeForUi,
     * "2026-12-21 09:00 ~ 13:00", as its view shows it) from its totalDuration, leaveFrom and leaveTo.
     */
    private static void derive(Req r, ObjectNode body) {
        ZoneId zone = zone(r);
        switch (body.path("tblName").asText()) {
            case "LeaveReq":
                if (body.path("leaveFromDate").isNumber() && body.path("leaveToDate").isNumber()) {
                    body.put("mergedDuration", leaveEnd(body, "leaveFrom", zone) + " ~ " + leaveEnd(body, "leaveTo", zone));
                }
                break;
            case "Expense":
                BigDecimal total = BigDecimal.ZERO;
                ObjectNode amount = null;
                ObjectNode range = null;
                for (JsonNode item : body.path("expenseItemList")) {
                    if (item.path("amount").hasNonNull("value")) {
                        total = total.add(item.get("amount").get("value").decimalValue());
                        amount = amount != null ? amount : item.get("amount").deepCopy();
                    }
                    JsonNode dates = item.path("dateRange");
                    if (dates.path("start").isNumber() && dates.path("end").isNumber()) {
                        if (range == null) {
                            range = dates.deepCopy();
                        }
                        range.put("start", Math.min(range.get("start").asLong(), dates.get("start").asLong()));
                        range.put("end", Math.max(range.get("end").asLong(), dates.get("end").asLong()));
                    }
                }
                if (amount != null) {
                    body.set("totalAmount", amount.put("value", total));
                }
                body.set("totalDateRange", range);
                break;
            case "OvertimeReq":
                LocalDateTime start = at(body, "otStart", zone);
                LocalDateTime end = at(body, "otEnd", zone);
                if (start != null && end != null) {
                    body.put("otDurationUi", duration(start, end));
                    body.put("otReqTimeUi", span(start, end));
                }
                break;
            case "LeaveRequest":
                if (body.path("totalDuration").isNumber()) {
                    body.put("dispDuration", amount(body.get("totalDuration").decimalValue(), body.path("leaveDataUnit").asText().equals("Hour")));
                }
                if (body.path("leaveFrom").isNumber() && body.path("leaveTo").isNumber()) {
                    body.put("leaveTimeForUi", span(Instant.ofEpochMilli(body.get("leaveFrom").asLong()).atZone(zone).toLocalDateTime(),
                            Instant.ofEpochMilli(body.get("leaveTo").asLong()).atZone(zone).toLocalDateTime()));
                }
                break;
            default:
                break;
        }
    }

    /** A time span as the pages show it: "2026-12-23 19:00 ~ 20:00", the end's date too when it is another day. */
    private static String span(LocalDateTime start, LocalDateTime end) {
        return start.toLocalDate() + " " + start.toLocalTime() + " ~ "
                + (end.toLocalDate().equals(start.toLocalDate()) ? "" : end.toLocalDate() + " ") + end.toLocalTime();
    }

    /** One end of a leave (leaveFrom, leaveTo): its date, with its slot (Morning, Afternoon) or its time when given. */
    private static String leaveEnd(ObjectNode leave, String side, ZoneId zone) {
        String day = Instant.ofEpochMilli(leave.get(side + "Date").asLong()).atZone(zone).toLocalDate().toString();
        JsonNode slot = leave.get(side + "Slot");
        JsonNode hhmm = leave.path(side + "Hhmm");
        String time = hhmm.isTextual() ? hhmm.asText() : hhmm.path("formatValue").asText(null);
        if (slot != null && slot.isTextual()) {
            return day + " " + slot.asText();
        }
        return time != null ? day + " " + time : day;
    }

    /**
     * The stored record that a create page's body names by its key, or null: a punch make-up request
     * (ccn Create102M4) is made on the missed punch it makes up.
     */
    private ObjectNode named(String bucket, ObjectNode body) {
        for (String field : server.records.keyFields(body)) {
            JsonNode key = body.get(field);
            for (ObjectNode row : server.records.all(bucket)) {
                if (key != null && !key.isNull() && key.equals(row.get(field))) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * A punch make-up request (ccn Create102M4) as the back end keeps it on the missed punch it names:
     * its source (MakeUp) and the point it asks for (reqPunchPoint), the WiFi point, GPS place or face
     * device that the page's clocking method names.
     */
    private static void madeUp(ObjectNode request) {
        request.put("source", "MakeUp");
        for (String point : new String[] {"reqWifiPoint", "reqGpsPlace", "reqFaceDeviceName"}) {
            if (request.hasNonNull(point)) {
                request.set("reqPunchPoint", request.get(point));
            }
        }
    }

    /**
     * BDD701M/listEformOverview: a SkyListWrapper of CalEformData, the e-forms of an app
     * (eformAppCode Lvs reads lvsdweb) in the request's group that are submitted and not turned
     * down, with the time each covers ({x}From to {x}To, e.g. leaveFrom, leaveTo; else the days {x}FromDate to
     * {x}ToDate, its last day whole, e.g. lve's leaveFromDate, leaveToDate). The queryType
     * picks them: Calendar those that meet fromDate to toDate (whole days), Today those that meet
     * today, Upcoming those not yet over, All every one.
     */
    private ObjectNode overview(Req r, ObjectNode args) {
        String ctx = args.path("eformAppCode").asText("").toLowerCase(Locale.ROOT) + "dweb";
        String type = args.path("queryType").asText("All");
        TimeZone zone = TimeZone.getTimeZone(zone(r));
        Calendar day = Calendar.getInstance(zone);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        long from = type.equals("Calendar") ? args.path("fromDate").asLong() : today;
        long to = type.equals("Calendar") ? args.path("toDate").asLong() + DAY - 1 : type.equals("Today") ? today + DAY - 1 : Long.MAX_VALUE;
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        String tid = r.header("tenant_id");
        for (ObjectNode e : server.records.allIn(ctx)) {
            String state = e.path("flowState").asText("");
            String start = null;
            String days = "";
            for (String part : new String[] {"", "Date"}) {
                for (java.util.Iterator<String> it = e.fieldNames(); it.hasNext() && start == null; ) {
                    String f = it.next();
                    String base = f.substring(0, Math.max(0, f.length() - 4 - part.length()));
                    if (f.equals(base + "From" + part) && e.get(f).isNumber() && e.path(base + "To" + part).isNumber()) {
                        start = base;
                        days = part;
                    }
                }
            }
            if (start == null || !e.hasNonNull("flowId") || List.of("Drafted", "Rejected", "Cancelled", "Withdrawn").contains(state)
                    || (tid != null && !tid.equals(e.path("tid").asText()))) {
                continue;
            }
            long begins = e.get(start + "From" + days).asLong();
            long ends = e.get(start + "To" + days).asLong() + (days.isEmpty() ? 0 : DAY - 1);
            if (!type.equals("All") && (ends < from || begins > to)) {
                continue;
            }
            Accounts.Account applicant = server.accounts.byOid(e.path("flowApplyUserOid").asInt());
            ObjectNode c = list.addObject();
            c.set("userOid", e.get("flowApplyUserOid"));
            c.put("userUid", applicant != null ? applicant.uid : null);
            c.set("userDept", depName(e));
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
     * A leave list's query bean with its period (overviewQueryRange: Today, Upcoming; leaveQueryRange: this month,
     * quarter or year, or the last month, six months or year up to today), in the request's time zone, read as the
     * days its requests meet: their last day (leaveToDate) not before the period's first, their first (leaveFromDate)
     * not after its last.
     */
    private static ObjectNode period(ObjectNode bean, ZoneId zone) {
        LocalDate today = LocalDate.now(zone);
        LocalDate first = today;
        LocalDate last = today;
        String range = bean.hasNonNull("overviewQueryRange") ? bean.get("overviewQueryRange").asText() : bean.path("leaveQueryRange").asText("");
        switch (range) {
            case "Today":
                break;
            case "Upcoming":
                last = null;
                break;
            case "ThisMonth":
                first = today.withDayOfMonth(1);
                last = first.plusMonths(1).minusDays(1);
                break;
            case "ThisQuarter":
                first = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
                last = first.plusMonths(3).minusDays(1);
                break;
            case "ThisYear":
                first = today.withDayOfYear(1);
                last = first.plusYears(1).minusDays(1);
                break;
            case "LastMonth":
                first = today.minusMonths(1);
                break;
            case "LastSixMonths":
                first = today.minusMonths(6);
                break;
            case "LastYear":
                first = today.minusYears(1);
                break;
            default:
                return bean;
        }
        for (String field : new String[] {"overviewQueryRange", "leaveQueryRange"}) {
            bean.remove(field);
            bean.remove(field + "Oper");
        }
        bean.put("leaveToDate", first.atStartOfDay(zone).toInstant().toEpochMilli()).put("leaveToDateOper", "GreaterEqual");
        if (last != null) {
            bean.put("leaveFromDate", last.atStartOfDay(zone).toInstant().toEpochMilli()).put("leaveFromDateOper", "LessEqual");
        }
        return bean;
    }

    /**
     * Moves the record to a flow state: flowState, the state field that mirrors it (an lvs leave
     * request's leaveState, else state), eformState, the approver an escalation names, and a log entry
     * with the remark of the dialog; a request that now waits for its approver tells them.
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
        String mirror = data.path("tblName").asText().equals("LeaveRequest") ? "leaveState" : "state";
        if (!data.hasNonNull(mirror) || data.get(mirror).asText().equals(old)) {
            data.put(mirror, state);
        }
        data.put("flowState", state);
        boolean open = OPEN_STATES.contains(state);
        data.put("eformState", open ? "InProgress" : "Closed");
        long now = System.currentTimeMillis();
        data.put("flowStateChgTime", now);
        if (state.equals("Submitted") && (old == null || "Drafted".equals(old))) {
            data.put("flowId", "P" + data.path("itemId").asText());
            data.put("businessKey", data.path(server.records.keyFields(data).get(0)).asText());
            data.put("flowApplyUserOid", user.userOid);
            data.put("flowApplyTime", now);
        } else if (user.userOid != data.path("flowApplyUserOid").asInt(data.path("createUserOid").asInt())) {
            // signed by its approver; the applicant's own steps (cancel, withdraw) are no signature
            data.put("flowSignUserOid", user.userOid);
        }
        JsonNode approver = args.get("eformApproverOid");
        if (approver != null && approver.isNumber()) {
            data.set("eformApproverOid", approver);
        } else if (state.equals("Submitted") && !data.path("eformApproverOid").isNumber()) {
            // Assigned automatically: the owner of the request's group approves it.
            Map<Integer, String> members = server.model.groupMembers.getOrDefault(data.path("tid").asText(), Map.of());
            members.forEach((oid, type) -> {
                if (type.equals("Owner") && oid != user.userOid) {
                    data.put("eformApproverOid", oid);
                }
            });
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
        log.put("did", did(data.path("tid").asText()));
        log.put("executorOid", user.userOid);
        log.put("executorUid", user.uid);
        log.put("executorName", user.name());
        log.put("nextActivityId", state);
        log.put("stateType", state);
        log.set("actionComment", args.hasNonNull("signRemark") ? args.get("signRemark") : data.get("remark"));
        log.put("logTime", now);
        logs.computeIfAbsent(log.get("procInstId").asText(), k -> new ArrayList<>()).add(log);
        if (state.equals("Approved") && data.path("tblName").asText().equals("LeaveRequest")) {
            balanceLog(data, user);
        }
        buttons(app, data);
        return data;
    }

    /** The base values of the apps' extensible enums, as their own enums define them: app to type to names by ordinal. */
    private static final Map<String, Map<String, Map<Integer, String>>> EXT_ENUMS = new LinkedHashMap<>();

    static {
        Map<Integer, String> expenses = new LinkedHashMap<>();
        expenses.put(1, "Travel");
        expenses.put(2, "Transportation");
        expenses.put(3, "Meals");
        expenses.put(4, "Office expense");
        expenses.put(5, "Communication");
        expenses.put(99, "Others");
        EXT_ENUMS.put("ers", Map.of("CategoryEnum", expenses));
        EXT_ENUMS.put("rfa", Map.of("CategoryEnum", Map.of(1, "General")));
    }

    /** The fields of each app's records that hold an extensible enum, to its type: ers's expense items' type, rfa's category. */
    private static final Map<String, Map<String, String>> EXT_ENUM_FIELDS = Map.of(
            "ers", Map.of("expenseType", "CategoryEnum"), "rfa", Map.of("category", "CategoryEnum"));

    /**
     * Each extensible enum a record holds (ExtEnum {itemValue}, as a page sends it), here or in its
     * item lists, as it is read: with the label (itemLabel) of its item in the list extEnum offers.
     */
    private static void labels(String bucket, ObjectNode row) {
        EXT_ENUM_FIELDS.forEach((app, fields) -> {
            if (bucket.startsWith(app + "dweb/")) {
                labels(EXT_ENUMS.get(app), fields, row);
            }
        });
    }

    private static void labels(Map<String, Map<Integer, String>> types, Map<String, String> fields, JsonNode node) {
        fields.forEach((field, type) -> {
            JsonNode value = node.path(field);
            if (value.path("itemValue").isInt()) {
                ((ObjectNode) value).put("itemLabel", types.get(type).get(value.get("itemValue").asInt()));
            }
        });
        node.forEach(child -> labels(types, fields, child));
    }

    /** {svc}utils/extEnum/{svc}/{type}: ExtEnumType {enumFqName, byLabelMap, byValueMap}, the items per locale. */
    private static ObjectNode extEnum(String app, String type) {
        Map<Integer, String> items = EXT_ENUMS.getOrDefault(app, Map.of()).get(type);
        if (items == null) {
            throw ApiError.notFound("No such enum type " + type + " in " + app, app, type);
        }
        ObjectNode t = StubServer.JSON.createObjectNode();
        t.put("enumFqName", "com.belvalia." + app + ".data." + type);
        ObjectNode byLabel = t.putObject("byLabelMap");
        for (String locale : new String[] {"en", "zh_TW", "zh_CN"}) {
            ArrayNode list = byLabel.putArray(locale);
            new java.util.TreeMap<>(items).forEach((ordinal, label) -> list.addObject().put("ordinal", ordinal).put("label", label));
        }
        t.set("byValueMap", byLabel.deepCopy());
        return t;
    }

    /**
     * OTS101M/calcOtInfo (OtInfoArgData to OtInfoData) and a new request's times: the start date and
     * time (the next full hour when none is given), the end (kept unless isResetEndTime, else an hour
     * after the start; never before it), the half-hour times to pick from, and the duration between.
     */
    private static ObjectNode overtime(Req r, ObjectNode arg, ObjectNode out) {
        ZoneId zone = zone(r);
        LocalDateTime start = at(arg, "otStart", zone);
        if (start == null) {
            start = LocalDateTime.now(zone).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        }
        LocalDateTime end = at(arg, "otEnd", zone);
        if (end == null || arg.path("isResetEndTime").asBoolean(false) || end.isBefore(start)) {
            end = start.plusHours(1);
        }
        for (String side : new String[] {"otStart", "otEnd"}) {
            LocalDateTime t = side.equals("otStart") ? start : end;
            out.put(side + "Date", t.toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli());
            out.put(side + "HhmmStr", String.format(Locale.ROOT, "%02d:%02d", t.getHour(), t.getMinute()));
            ArrayNode strs = out.putArray(side + "HhmmList");
            ArrayNode objs = out.putArray(side + "HhmmObjList");
            for (int m = 0; m < 24 * 60; m += 30) {
                String hhmm = String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
                strs.add(hhmm);
                objs.addObject().put("formatValue", hhmm);
            }
        }
        out.put("otDurationUi", duration(start, end));
        return out;
    }

    /** An overtime's duration as its pages show it, "h:mm". */
    private static String duration(LocalDateTime start, LocalDateTime end) {
        long minutes = Duration.between(start, end).toMinutes();
        return String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60);
    }

    /** The time zone a request names (its timezone header), UTC when it names none. */
    private static ZoneId zone(Req r) {
        return ZoneId.of(r.header("timezone") != null ? r.header("timezone") : "UTC");
    }

    /** The date and time of {side}Date and {side}HhmmStr in an OtInfoArgData, or null. */
    private static LocalDateTime at(ObjectNode arg, String side, ZoneId zone) {
        if (!arg.path(side + "Date").isNumber() || !arg.hasNonNull(side + "HhmmStr")) {
            return null;
        }
        String[] hm = arg.get(side + "HhmmStr").asText().split(":");
        return Instant.ofEpochMilli(arg.get(side + "Date").asLong()).atZone(zone).toLocalDate()
                .atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
    }

    /** The domain of a group, or the official one's for a tid of no known group. */
    private String did(String tid) {
        ObjectNode group = server.model.groups.get(tid);
        return group != null ? group.get("did").asText() : Model.OFFICIAL_DID;
    }

    /** The record's btnDisplayMap: each flow action button of its app, shown in the flow states it applies to. */
    private static void buttons(String app, ObjectNode data) {
        String state = data.path("flowState").asText();
        ObjectNode map = data.putObject("btnDisplayMap");
        for (String button : BUTTONS.getOrDefault(app, List.of())) {
            String verb = button.endsWith("Bb") ? button.substring(0, button.length() - 2) : button;
            if (verb.startsWith("flow")) {
                verb = Character.toLowerCase(verb.charAt(4)) + verb.substring(5);
            }
            boolean shown = false;
            for (Map.Entry<String, List<String>> e : ACTION_STATES.entrySet()) {
                if (verb.startsWith(e.getKey())) {
                    shown = e.getValue().contains(state);
                    break;
                }
            }
            map.put(button, shown);
        }
    }

    /**
     * What the record's fileInfoList names becomes its files (FileStore.attach). A leave request
     * (LeaveReq) carries the leave type it names (leaveTypeEbo) and its name (leaveTypeNameForUi).
     */
    private void attach(ObjectNode data, String baseUrl) {
        server.files.attach(data, baseUrl);
        if ("LeaveReq".equals(data.path("tblName").asText()) && data.path("leaveTypeOid").isNumber()) {
            int oid = data.get("leaveTypeOid").asInt();
            for (ObjectNode type : server.records.all("lvedweb/LeaveType")) {
                if (type.path("leaveTypeOid").asInt() == oid) {
                    data.set("leaveTypeEbo", type);
                    data.set("leaveTypeNameForUi", type.get("leaveTypeName"));
                }
            }
        }
    }

    /**
     * A leave balance (lvs EmpLeaveBalance, an entitlement a back-office client stores) as My leave's
     * list reads it: its leave type (leaveTypeEbo, the lvs LeaveTypeCode record whose leaveOid its
     * leaveTypeOid names) and what is left of it (currAvailBlnForUi): its leaveBalance and
     * carryOverBalance less the totalDuration of its employee's approved lvs leave of that type, in
     * days (hours for a leaveDataUnit of Hour).
     */
    private void balance(String bucket, ObjectNode row) {
        if (!bucket.equals("lvsdweb/EmpLeaveBalance")) {
            return;
        }
        int type = row.path("leaveTypeOid").asInt(-1);
        for (ObjectNode other : server.records.allIn("lvsdweb")) {
            if (other.path("tblName").asText().equals("LeaveTypeCode") && other.path("leaveOid").asInt() == type) {
                row.set("leaveTypeEbo", other.deepCopy());
            }
        }
        row.put("currAvailBlnForUi", amount(left(row), row.path("leaveDataUnit").asText().equals("Hour")));
    }

    /** What is left of a leave balance: its leaveBalance and carryOverBalance less its employee's approved lvs leave of its type. */
    private BigDecimal left(ObjectNode balance) {
        BigDecimal left = balance.path("leaveBalance").decimalValue().add(balance.path("carryOverBalance").decimalValue());
        for (ObjectNode other : server.records.allIn("lvsdweb")) {
            if (other.path("tblName").asText().equals("LeaveRequest") && other.path("flowState").asText().equals("Approved")
                    && other.path("leaveTypeOid").asInt() == balance.path("leaveTypeOid").asInt(-1)
                    && other.path("flowApplyUserOid").asInt() == balance.path("empOid").asInt()) {
                left = left.subtract(other.path("totalDuration").decimalValue());
            }
        }
        return left;
    }

    /**
     * An approved lvs leave request's entry in its balance's change log (EmpLveBlnChgLog, 510M): the balance of its
     * employee and leave type (LveBalance) lowered by its length (changeValue) to what is now left (endValue), each in
     * words in the balance's unit, by its approver (changeBy), now.
     */
    private void balanceLog(ObjectNode request, Accounts.Account approver) {
        for (ObjectNode balance : server.records.all("lvsdweb/EmpLeaveBalance")) {
            if (balance.path("empOid").asInt(-1) != request.path("flowApplyUserOid").asInt()
                    || balance.path("leaveTypeOid").asInt(-1) != request.path("leaveTypeOid").asInt() || !Records.ofTenant(balance, request.path("tid").asText(null))) {
                continue;
            }
            boolean hours = balance.path("leaveDataUnit").asText().equals("Hour");
            BigDecimal length = request.path("totalDuration").decimalValue();
            ObjectNode log = StubServer.JSON.createObjectNode();
            log.put("tblName", "EmpLveBlnChgLog");
            for (String field : new String[] {"empLveBlnOid", "empLveBlnOidEnc", "empOid", "leaveTypeOid", "leaveDataUnit"}) {
                log.set(field, balance.get(field));
            }
            log.set("leaveTypeEbo", server.records.read("lvsdweb/EmpLeaveBalance", balance).get("leaveTypeEbo"));
            log.put("actionType", "LeaveRequest");
            log.put("chgValueType", "LveBalance");
            log.put("logTime", System.currentTimeMillis());
            log.put("changeBy", approver.name());
            log.put("changeValue", length.negate());
            log.put("changeValueForUi", "-" + amount(length, hours));
            BigDecimal left = left(balance);
            log.put("endValue", left);
            log.put("endValueForUi", amount(left, hours));
            server.records.create("lvsdweb/EmpLveBlnChgLog", log, approver, request.path("tid").asText(null));
        }
    }

    /**
     * A leave request (lve's LeaveReq, lvs's LeaveRequest) or an overtime request (ots's OvertimeReq) as read: the employee
     * of its maker, who asks for it (empEbo), which lvs's and ots's queries by employee (empSqb) match. Any e-form record (one
     * in a flow state) as read: its applicant's department's name (eformDepName, of his hrs employee; none where he has none),
     * which its view's header and its list row show.
     */
    private void employee(String bucket, ObjectNode row) {
        if (row.hasNonNull("flowState") && BUTTONS.keySet().stream().anyMatch(app -> bucket.startsWith(app + "dweb/"))) {
            row.set("eformDepName", depName(row));
        }
        if (bucket.equals("lvedweb/LeaveReq") || bucket.equals("lvsdweb/LeaveRequest") || bucket.equals("otsdweb/OvertimeReq")) {
            row.set("empEbo", employee(bucket.startsWith("lve") ? OfficeApps.LVE_EMPLOYEES : OfficeApps.EMPLOYEES,
                    row.path("createUserOid").asInt(), row.path("tid").asText(null)));
            if (bucket.startsWith("lvs")) {
                // lvs's views name its department (depEbo): its employee's, hrs's
                row.set("depEbo", row.get("empEbo").get("departmentEbo"));
            }
        }
    }

    /** An e-form record's applicant's department's name: of his hrs employee, none where he has none. */
    private JsonNode depName(ObjectNode e) {
        return employee(OfficeApps.EMPLOYEES, e.path("flowApplyUserOid").asInt(e.path("createUserOid").asInt()), e.path("tid").asText(null))
                .path("departmentEbo").get("name");
    }

    /**
     * A user's employee record in a group: of the employees of a bucket (lve's HrsEmployee, hrs's Employee) the one
     * of his account (accountOid), as read (lve's with its deputies), else one of his member name alone.
     */
    private ObjectNode employee(String bucket, int userOid, String tid) {
        for (ObjectNode emp : server.records.all(bucket)) {
            if (emp.path("accountOid").asInt(-1) == userOid && Records.ofTenant(emp, tid)) {
                return server.records.read(bucket, emp);
            }
        }
        return StubServer.JSON.createObjectNode().put("name", server.accounts.byOid(userOid).name());
    }

    /** The office day that an lvs leave request's times fall in where hrs gives its employee no work time slot: its start, the morning's end, the afternoon's start, its end. */
    private static final LocalTime[] OFFICE_DAY = {LocalTime.of(9, 0), LocalTime.of(13, 0), LocalTime.of(13, 0), LocalTime.of(18, 0)};
    /** The parts of a day a single-day lvs leave takes (LeaveDayRangeTypeEnum's AllDay, Morning, Afternoon), in words. */
    private static final List<String> DAY_RANGES = List.of("All day", "Morning", "Afternoon");

    /**
     * LVS012M/getLeaveReqByBalance/{key}: a new lvs leave request (LeaveRequest) on a leave balance
     * (EmpLeaveBalance): its employee and leave type (leaveTypeEbo, leaveTypeName), what is left of the
     * balance (leaveBlnForShow) and carried over (carryOvSlashExp), a single day (SingleDay) of today,
     * all day, the parts of a day and the half-hour times of the office day to pick from, and its period.
     */
    private ObjectNode leaveRequest(Req r, ObjectNode balance) {
        ObjectNode read = server.records.read("lvsdweb/EmpLeaveBalance", balance);
        ZoneId zone = zone(r);
        boolean hours = read.path("leaveDataUnit").asText().equals("Hour");
        ObjectNode req = StubServer.JSON.createObjectNode();
        req.put("tblName", "LeaveRequest");
        req.set("tid", read.get("tid"));
        req.set("empOid", read.get("empOid"));
        req.set("leaveTypeOid", read.get("leaveTypeOid"));
        req.set("leaveTypeEbo", read.get("leaveTypeEbo"));
        req.set("leaveTypeName", read.path("leaveTypeEbo").get("leaveTypeName"));
        req.put("leaveDataUnit", hours ? "Hour" : "Day");
        req.put("lveDurationType", hours ? "OneHour" : "HalfDay");
        req.set("leaveBlnForShow", read.get("currAvailBlnForUi"));
        req.put("carryOvSlashExp", amount(read.path("carryOverBalance").decimalValue(), hours));
        req.put("leaveTimeType", "SingleDay");
        ArrayNode ranges = req.putArray("timeSlotList");
        DAY_RANGES.forEach(ranges::add);
        req.put("custLeaveDayRange", DAY_RANGES.get(0));
        long today = LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli();
        for (String day : new String[] {"leaveFromDate", "custLeaveFromDate", "custLeaveToDate"}) {
            req.put(day, today);
        }
        LocalTime[] workDay = workDay(req);
        req.put("custLeaveFromTime", workDay[0].toString());
        req.put("custLeaveToTime", workDay[3].toString());
        for (String side : new String[] {"leaveFromHhmmList", "leaveToHhmmList"}) {
            ArrayNode times = req.putArray(side);
            for (LocalTime t = workDay[0]; !t.isAfter(workDay[3]); t = t.plusMinutes(30)) {
                times.addObject().put("formatValue", t.toString());
            }
        }
        return leavePeriod(req, zone);
    }

    /**
     * LVS012M/updateFrontEndLeaveReq: an lvs leave request's period from what its create page picked,
     * in the request's time zone, on its employee's work day (workDay): a single day's part of it
     * (leaveFromDate and custLeaveDayRange: all day, the morning or the afternoon), or a custom range
     * (custLeaveFromDate and custLeaveFromTime to custLeaveToDate and custLeaveToTime) of work days;
     * its start and end (leaveFrom, leaveTo, leaveFromDate, leaveToDate) and its length in the
     * balance's unit (totalDuration, a half day for each half, or the work hours it takes, the break
     * between the morning and the afternoon left out; and in words, lveDurationForShow).
     */
    private ObjectNode leavePeriod(ObjectNode req, ZoneId zone) {
        boolean hours = req.path("leaveDataUnit").asText().equals("Hour");
        LocalTime[] workDay = workDay(req);
        LocalDateTime from;
        LocalDateTime to;
        if (req.path("leaveTimeType").asText().equals("CustomRange")) {
            from = day(req.path("custLeaveFromDate"), zone).atTime(LocalTime.parse(req.path("custLeaveFromTime").asText(workDay[0].toString())));
            to = day(req.path("custLeaveToDate"), zone).atTime(LocalTime.parse(req.path("custLeaveToTime").asText(workDay[3].toString())));
        } else {
            int range = Math.max(0, DAY_RANGES.indexOf(req.path("custLeaveDayRange").asText()));
            LocalDate day = day(req.path("leaveFromDate"), zone);
            from = day.atTime(range == 2 ? workDay[2] : workDay[0]);
            to = day.atTime(range == 1 ? workDay[1] : workDay[3]);
        }
        BigDecimal length = BigDecimal.ZERO;
        for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) {
            LocalTime start = d.equals(from.toLocalDate()) && from.toLocalTime().isAfter(workDay[0]) ? from.toLocalTime() : workDay[0];
            LocalTime end = d.equals(to.toLocalDate()) && to.toLocalTime().isBefore(workDay[3]) ? to.toLocalTime() : workDay[3];
            long morning = minutesWithin(start, end, workDay[0], workDay[1]);
            long afternoon = minutesWithin(start, end, workDay[2], workDay[3]);
            if (morning + afternoon == 0) {
                continue;
            }
            if (hours) {
                length = length.add(BigDecimal.valueOf(morning + afternoon).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP));
            } else {
                length = length.add(new BigDecimal(morning > 0 && afternoon > 0 ? "1" : "0.5"));
            }
        }
        length = length.stripTrailingZeros();
        req.put("leaveFrom", from.atZone(zone).toInstant().toEpochMilli());
        req.put("leaveTo", to.atZone(zone).toInstant().toEpochMilli());
        req.put("leaveFromDate", from.toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli());
        req.put("leaveToDate", to.toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli());
        req.put("totalDuration", length);
        req.put("lveDurationForShow", amount(length, hours));
        return req;
    }

    /** An amount of leave in words: "1 day", "0.5 days", "8 hours". */
    private static String amount(BigDecimal amount, boolean hours) {
        String number = amount.stripTrailingZeros().toPlainString();
        return number + (hours ? (number.equals("1") ? " hour" : " hours") : (number.equals("1") ? " day" : " days"));
    }

    /** The minutes of start to end that fall within from to until. */
    private static long minutesWithin(LocalTime start, LocalTime end, LocalTime from, LocalTime until) {
        LocalTime a = start.isAfter(from) ? start : from;
        LocalTime b = end.isBefore(until) ? end : until;
        return b.isAfter(a) ? Duration.between(a, b).toMinutes() : 0;
    }

    /**
     * The work day of an lvs leave request's employee (empOid, the member's userOid, which hrs's Employee keeps as
     * accountOid), from the work time slot (CustWorkTimeSlot) that hrs gives him or else his department: its start,
     * the end of its first slot (slot1Time), the start of its second (slot2Time; a slot alone is halved at its
     * middle) and its end; the office day where hrs gives none.
     */
    private LocalTime[] workDay(ObjectNode req) {
        String tid = req.path("tid").asText(null);
        for (ObjectNode emp : server.records.all(OfficeApps.EMPLOYEES)) {
            if (emp.path("accountOid").asInt(-1) != req.path("empOid").asInt() || !Records.ofTenant(emp, tid)) {
                continue;
            }
            int slotOid = emp.path("timeSlotOid").asInt(-1);
            for (ObjectNode dep : server.records.all(OfficeApps.DEPARTMENTS)) {
                slotOid = slotOid < 0 && dep.path("depOid").asInt(-1) == emp.path("depOid").asInt() ? dep.path("timeSlotOid").asInt(-1) : slotOid;
            }
            for (ObjectNode slot : server.records.all(OfficeApps.TIME_SLOTS)) {
                if (slotOid >= 0 && slot.path("timeSlotOid").asInt(-1) == slotOid && slot.path("slot1Time").hasNonNull("start")) {
                    LocalTime start = LocalTime.parse(slot.path("slot1Time").get("start").asText());
                    LocalTime end1 = LocalTime.parse(slot.path("slot1Time").get("end").asText());
                    if (!slot.path("slot2Time").hasNonNull("start")) {
                        LocalTime half = start.plusMinutes(Duration.between(start, end1).toMinutes() / 2);
                        return new LocalTime[] {start, half, half, end1};
                    }
                    return new LocalTime[] {start, end1, LocalTime.parse(slot.path("slot2Time").get("start").asText()),
                            LocalTime.parse(slot.path("slot2Time").get("end").asText())};
                }
            }
        }
        return OFFICE_DAY;
    }

    /** A CalDate's day in the zone (today when none is given). */
    private static LocalDate day(JsonNode calDate, ZoneId zone) {
        return calDate.isNumber() ? Instant.ofEpochMilli(calDate.asLong()).atZone(zone).toLocalDate() : LocalDate.now(zone);
    }

    /**
     * The approver's notification of a request: it opens the request on the app's approval page,
     * View121M3 of its 121M function (as lve, ers, rfa, ots and ccn name it), by the record's key.
     */
    private void notifyApprover(String app, ObjectNode data, Accounts.Account approver, Accounts.Account applicant) {
        String tid = data.path("tid").asText();
        String did = did(tid);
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
