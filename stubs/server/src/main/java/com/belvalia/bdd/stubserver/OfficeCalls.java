// Stand-in for the app's server: the calls of the back-office codegen apps (hrs, org, gbs, rms, ckn, pal) beyond a record's query, view, save and delete.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * {FUNC}/getActiveTreeWithPermission (HRS750M departments, ORG504M teams): the function's records of
 * the tenant that are not Inactive, as read (a department's empNumIncChild, a team's memberCntIncChild:
 * the members of the team and its active child teams), as ActiveTreeData {permission, data}, where permission (may the
 * caller create) is whether the caller owns or runs the group; a team under an active team is answered in that team's
 * teamList (as every team is read, with its memberCnt and its manager's managerUid and managerName), not at the top. PUT {FUNC}/deactivateFrom{page}/{key}/
 * (a team, a department): the record's state becomes Inactive. PUT GBS252M/{action}From{page}/{key}/ (an
 * event's suspend, resume, cancel, abort, close): the event's state becomes that action's (EVENT_STATES). A team's view (ORG504M viewFrom…) joins
 * its parent, child teams and members. ORG504M/{page}/fk/managers[/suggest]/{sort}: the group's org members (OrgMember)
 * who are users, a team's possible managers, as LabelValueBean {label: name, value: userOid}; hrs's {FUNC}/{page}/fk/deputy1sts,
 * deputy2nds, dottedLineMgrs and managers[/suggest]/{sort}: the group's hrs employees, an employee's possible deputies and dotted-line
 * managers and a department's possible managers, as {label: name, value: empOid}. PUT PAL102M/getPayslip {empPayrollOid, password}: the payslip
 * (EmpPayroll) that the back office stored, once the user's own password is given (else 4945);
 * PAL102M/hasLoginPassword: whether the user has one (an account made by phone has none). PUT PAL101M/getMyLatestPayroll
 * {password}: with the user's own password (else 4945), the user's latest payslip in the group (the one of the latest
 * endDate, the later stored of equal ones), else nothing.
 * POST CKN103M/queryFrom… (My check-ins): the caller's own check-ins; a check-in is read with its maker's member data
 * (createUserMemberEbo {uid, userOid, dispName}), which the member check-ins' rows (111M) name. POST HRS771M/queryFrom…
 * (Employees with deputies): the employees whose first deputy is set.
 * CKN102M/getCurrentCheckOut: the user's latest check-in in the group while it is open (checkState
 * CheckIn, not yet checked out), else nothing. POST CKN102M/saveFromCreate102M3/ (the check-in page): a check-in
 * (checkState CheckIn) is stored, timed now (inTime), its points ({text: "POINT (x y)"}) as {x, y}, as any save of a check-in stores them; a check-out (CheckOut) ends the stored check-in of its checkOid,
 * its values merged into the check-in's, timed now (outTime); either's uploads become its files (FileStore.attach). The service settings of ckn, lve and ots (CKN101M, LVE001M, OTS001M: SvcCfg, keyed by no path segment):
 * execute…FromMenu and updateFrom… answer the group's one record, none before the user saves one (the update page a blank one,
 * svcName the app's); PUT saveFromUpdate…/ stores the page's values in it, making it on the first save. RMS700M/listAvailableRoom {startTime, endTime, reqOid} (and
 * EVT500M's, an event's room): the group's enabled rooms that no other booking holds in that time, as {list: [LabelValueBean]}. {FUNC}/{pageId}/reverse/fk/{field}/{key}/ (gbs, bdb, hrs): the records that
 * the record of that key, as read, holds in the field, or in its list field (bdb's billItems, a Bill's billItemList; hrs's employees, a JobTitle's employeeList), as a list; for a
 * user (GBS111M's AccUser, keyed by userOid, or the caller when the path names none), see ofUser. fck's cash flows made on the expense page
 * (FCK100M), the income page (FCK121M) or the transfer page (FCK122M) are stored with that type, which their pages do not send; a
 * query of cash flows with the query page's date range (recRangeFrom, recRangeTo) finds the flows of those days (recDate),
 * and with its search type (searchType: Income, Expense, Transfer) the flows of that type (a transfer's either side too);
 * the account books' lists (FCK100M, FCK102M, FCK110M, FCK121M, whose rows show the flow's account, and FCK122M's transfers,
 * their out account) find the flows booked to an account, not the own flows of 101M, whose page books none; FCK121M lists
 * the incomes and expenses, FCK122M the transfers (LISTED_TYPES). POST FCK103M/queryFrom… (Cash flow stats): the account
 * books' flows of the queried days (recRangeFrom, recRangeTo) and account (accountOid), summed by their type (OfficeApps.stats).
 * DELETE FCK{105M,104M,106M}/deleteFrom…/{key}: an account or a category that cash flows name is refused (IN_USE), as the
 * back end keeps its flows' references.
 * GET HRS750M/listActiveEmp (HRS780M's, HRS731M's): the tenant's Active employees (Employee, as the back office stores
 * them) as {list}; GET HRS710M/execute710M2FromMenu (hrs's own Employee page, View710M2): the user's own employee
 * record in the group, the one of his account (accountOid), as read; POST ORG501M/execute501MFromMenu (org's own Org member
 * page, View501M3): the caller's org member record in the group (one is made for him, as batchAddMember does, when he has none); PUT HRS750M/batchChgDep {param: [{userUid or empOid, newDepOid}]}: those
 * employees move to that department; HRS780M/batchChgEmpCustWorkTime and batchChgDepCustWorkTime {param: [{userUid or
 * empOid, or depOid, newCustWorkTimeSlotOid}]} give employees or departments a work time slot, HRS731M/batchChgEmpCalendarList
 * and batchChgDepCalendarList ({..., calListOid}) a calendar (BATCH_CHANGES). GET HRS780M/getActiveTree (HRS731M's): the
 * tenant's departments that are not Inactive, as read, as a list, which the pickers of a slot's or calendar's departments list. POST ORG504M/listAvailableMembers: the group's members, each
 * as its org member (OrgMember) record where it has one, else as a new one {uid, userOid, name};
 * POST ORG504M/batchAddMember {teamOid, param: [OrgMember]}: those members join the team (a member
 * with no record yet gets one); an org member as read carries its team (teamEbo) and that team's manager's name
 * (managerName). PUT ORG502M/listRoster2 {userDispName}: the group's members (those whose
 * name holds userDispName, when given) as a Page of RosterData, each with its role and its team's name. PUT
 * BDD899M/getEmployee {userOid, did} (a member view's Employee file): that user's hrs employee (its accountOid) in the
 * community, as EmployeeData {empOid, empOidEnc}. A user with no employee record is refused with NO_EMPLOYEE, here and on
 * hrs's own Employee page.
 */
final class OfficeCalls implements StubServer.Calls {

    /** A payslip asked for with a password that is not the user's (PALView102M3 keeps asking). */
    static final int WRONG_PASSWORD = 4945;
    /** A user with no hrs employee record in the group (Employee file, hrs's own Employee page): the app shows its words. */
    static final int NO_EMPLOYEE = 4960;

    /** An fck account or category that cash flows name, refused on delete: the app shows its words. */
    static final int IN_USE = 4970;

    /** The cash-flow type (CashFlowTypeEnum) that each of fck's create functions saves. */
    private static final Map<String, String> FLOW_TYPES = Map.of("FCK100M", "Expense", "FCK121M", "Income", "FCK122M", "Transfer");

    /** fck's functions that list the cash flows of the accounts: their rows show each flow's account. */
    private static final List<String> ACCOUNT_FLOW_LISTS = List.of("FCK100M", "FCK102M", "FCK110M", "FCK121M", "FCK122M");

    /** fck's lists of some types of cash flow: income and expenses (121M), transfers (122M). */
    private static final Map<String, List<String>> LISTED_TYPES = Map.of("FCK121M", List.of("Income", "Expense"), "FCK122M", List.of("Transfer"));

    /** The state (EventStateFsm) that each of a gbs event's view actions puts the event in. */
    private static final Map<String, String> EVENT_STATES = Map.of("dwebSuspendEvent", "Suspended", "resumeEvent", "Inprogress",
            "dwebCancelEvent", "Cancelled", "dwebAbortEvent", "Aborted", "closeEvent", "Closed");

    /**
     * hrs's batch changes, PUT {FUNC}/{change} {param: [...]}: the table whose rows a param names (an employee by its
     * userUid, else its empOid; a department by its depOid), the field it sets and the param's field that holds the value.
     */
    private static final Map<String, String[]> BATCH_CHANGES = Map.of(
            "batchChgDep", new String[] {"Employee", "depOid", "newDepOid"},
            "batchChgEmpCustWorkTime", new String[] {"Employee", "timeSlotOid", "newCustWorkTimeSlotOid"},
            "batchChgDepCustWorkTime", new String[] {"Department", "timeSlotOid", "newCustWorkTimeSlotOid"},
            "batchChgEmpCalendarList", new String[] {"Employee", "calListOid", "calListOid"},
            "batchChgDepCalendarList", new String[] {"Department", "calListOid", "calListOid"});

    /** hrs's pickers of an employee's deputies and dotted-line manager and of a department's manager, {FUNC}/{page}/fk/{field}[/suggest]/{sort}: the group's employees. */
    private static final List<String> HRS_EMPLOYEE_FKS = List.of("deputy1sts", "deputy2nds", "dottedLineMgrs", "managers");

    private final StubServer server;

    OfficeCalls(StubServer server) {
        this.server = server;
        server.records.onRead.add((bucket, row) -> {
            if (bucket.endsWith("/Team")) {
                row.put("memberCntIncChild", membersUnder(bucket, row.path("teamOid").asInt()));
                teamAsRead(bucket, row);
            }
            if (bucket.endsWith("/OrgMember")) {
                memberAsRead(bucket, row);
            }
            if (bucket.equals("ckndweb/CheckIn")) {
                // its maker as a member of the group (createUserMemberEbo), whom the member check-ins' rows name
                Accounts.Account maker = server.accounts.byOid(row.path("createUserOid").asInt(-1));
                if (maker != null) {
                    row.putObject("createUserMemberEbo").put("uid", maker.uid).put("userOid", maker.userOid)
                            .put("dispName", maker.name()).put("dispUserNickname", maker.name());
                }
            }
        });
        // a check-in's points as any save of it sends them (its edit page's plain save too), stored as the app reads them back
        server.records.onSave.add((bucket, row) -> {
            if (bucket.equals("ckndweb/CheckIn")) {
                points(row);
            }
        });
    }

    /**
     * A team as its pages read it: its own org members' count (memberCnt), its manager's uid and name
     * (managerUid, managerName) from managerUserOid, and its active child teams as read (teamList),
     * under which the tree nests them.
     */
    private void teamAsRead(String bucket, ObjectNode team) {
        int members = 0;
        for (ObjectNode member : server.records.all(bucket.substring(0, bucket.indexOf('/')) + "/OrgMember")) {
            members += member.path("teamOid").asInt(-1) == team.path("teamOid").asInt() ? 1 : 0;
        }
        team.put("memberCnt", members);
        // worked out afresh on each read, so a team whose manager is cleared names none
        team.remove("managerUid");
        team.remove("managerName");
        Accounts.Account manager = server.accounts.byOid(team.path("managerUserOid").asInt(-1));
        if (manager != null) {
            team.put("managerUid", manager.uid);
            team.put("managerName", manager.name());
        }
        ArrayNode children = team.putArray("teamList");
        for (ObjectNode row : server.records.all(bucket)) {
            if (row.path("parentTeamOid").asInt(-1) == team.path("teamOid").asInt() && !row.path("state").asText().equals("Inactive")) {
                children.add(server.records.read(bucket, row));
            }
        }
    }

    /** An org member as its pages read it: its team (teamEbo {teamOid, name}) and that team's manager's name (managerName). */
    private void memberAsRead(String bucket, ObjectNode member) {
        // worked out afresh on each read, so a member moved to another team, or to none, keeps no earlier team or manager
        member.remove("teamEbo");
        member.remove("managerName");
        for (ObjectNode team : server.records.all(bucket.substring(0, bucket.indexOf('/')) + "/Team")) {
            if (team.path("teamOid").asInt() == member.path("teamOid").asInt(-1)) {
                member.putObject("teamEbo").put("teamOid", team.path("teamOid").asInt()).put("name", team.path("name").asText());
                Accounts.Account manager = server.accounts.byOid(team.path("managerUserOid").asInt(-1));
                if (manager != null) {
                    member.put("managerName", manager.name());
                }
            }
        }
    }

    /** Whether a team is a child of an active team of the tree, which the tree answers under that team. */
    private boolean underActiveTeam(String bucket, ObjectNode row) {
        if (!bucket.endsWith("/Team")) {
            return false;
        }
        for (ObjectNode team : server.records.all(bucket)) {
            if (team.path("teamOid").asInt() == row.path("parentTeamOid").asInt(-1) && !team.path("state").asText().equals("Inactive")) {
                return true;
            }
        }
        return false;
    }

    /** How many org members are in the team and its active child teams, all the way down. */
    private int membersUnder(String bucket, int teamOid) {
        String ctx = bucket.substring(0, bucket.indexOf('/'));
        int count = 0;
        for (ObjectNode member : server.records.all(ctx + "/OrgMember")) {
            count += member.path("teamOid").asInt(-1) == teamOid ? 1 : 0;
        }
        for (ObjectNode team : server.records.all(bucket)) {
            if (team.path("parentTeamOid").asInt(-1) == teamOid && !team.path("state").asText().equals("Inactive")) {
                count += membersUnder(bucket, team.path("teamOid").asInt());
            }
        }
        return count;
    }

    @Override
    public Reply call(Req r, String path) {
        List<String> p = Arrays.asList(path.split("/"));
        if (p.size() < 3 || !p.get(0).equals("dweb")) {
            return null;
        }
        if (path.equals("dweb/BDD899M/getEmployee")) {
            // a member view's Employee file: the hrs employee of the user {userOid} in the community {did} (its accountOid)
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            ObjectNode body = r.jsonObject();
            for (ObjectNode emp : server.records.all(OfficeApps.EMPLOYEES)) {
                if (emp.path("accountOid").asInt(-1) == body.path("userOid").asInt() && Records.ofTenant(emp, StubServer.text(body.get("did")))) {
                    ObjectNode employee = StubServer.JSON.createObjectNode();
                    employee.set("empOid", emp.get("empOid"));
                    employee.set("empOidEnc", emp.get("empOidEnc"));
                    return Reply.json(employee);
                }
            }
            throw new ApiError(400, NO_EMPLOYEE, "This user has no employee file in this community", body.path("userOid").asText());
        }
        String ctx = EformCalls.ctx(r);
        String bucket = server.records.bucket(ctx, p.get(1));
        if (p.size() == 3 && p.get(2).equals("getActiveTreeWithPermission")) {
            Accounts.Account user = server.accounts.requireUser(r);
            String tid = r.header("tenant_id");
            ObjectNode tree = StubServer.JSON.createObjectNode();
            String role = server.model.groupMembers.getOrDefault(tid, Map.of()).get(user.userOid);
            tree.put("permission", Model.ownerOrAdmin(role));
            ArrayNode data = tree.putArray("data");
            for (ObjectNode row : server.records.all(bucket)) {
                if (Records.ofTenant(row, tid) && !row.path("state").asText().equals("Inactive") && !underActiveTeam(bucket, row)) {
                    data.add(server.records.read(bucket, row));
                }
            }
            return Reply.json(tree);
        }
        if (p.size() >= 4 && p.get(2).startsWith("deactivateFrom")) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            ObjectNode row = server.records.find(bucket, p.subList(3, p.size())).data;
            row.put("state", "Inactive");
            return Reply.json(row);
        }
        if (p.size() >= 4 && p.get(2).contains("From") && EVENT_STATES.containsKey(p.get(2).substring(0, p.get(2).indexOf("From")))) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            ObjectNode event = server.records.find(bucket, p.subList(3, p.size())).data;
            event.put("state", EVENT_STATES.get(p.get(2).substring(0, p.get(2).indexOf("From"))));
            return Reply.json(server.records.read(bucket, event));
        }
        if (p.get(2).startsWith("saveFromCreate") && FLOW_TYPES.containsKey(p.get(1))) {
            r.requireMethod("POST");
            ObjectNode flow = r.jsonObject();
            flow.put("type", FLOW_TYPES.get(p.get(1)));
            return Reply.json(server.records.create(bucket, flow, server.accounts.requireUser(r), r.header("tenant_id")));
        }
        if (p.get(1).equals("FCK103M") && p.get(2).startsWith("queryFrom")) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            ObjectNode bean = r.jsonObject();
            ObjectNode flows = StubServer.JSON.createObjectNode();
            flows.set("recDateFrom", bean.get("recRangeFrom"));
            flows.set("recDateTo", bean.get("recRangeTo"));
            flows.put("accountOidOper", "NotNull");
            if (bean.hasNonNull("accountOid")) {
                flows.set("accountOid", bean.get("accountOid"));
                flows.put("accountOidOper", "Equal");
            }
            JsonNode found = server.records.query(OfficeApps.FLOWS, flows, r.header("tenant_id")).get("list");
            return Reply.json(Records.page(OfficeApps.stats(found), bean.get("pageReq")));
        }
        if (p.get(2).startsWith("deleteFrom") && (bucket.equals(OfficeApps.ACCOUNTS) || bucket.equals(OfficeApps.CATEGORIES))) {
            server.accounts.requireUser(r);
            ObjectNode named = server.records.find(bucket, p.subList(3, p.size())).data;
            String oid = named.path(bucket.equals(OfficeApps.ACCOUNTS) ? "accountOid" : "categoryOid").asText();
            for (ObjectNode flow : server.records.all(OfficeApps.FLOWS)) {
                for (String field : bucket.equals(OfficeApps.ACCOUNTS) ? List.of("accountOid", "outAccountOid", "inAccountOid") : List.of("categoryOid")) {
                    if (flow.path(field).asText().equals(oid)) {
                        throw new ApiError(400, IN_USE, "Cash flows use this " + (bucket.equals(OfficeApps.ACCOUNTS) ? "account" : "category"), oid);
                    }
                }
            }
            return null;
        }
        if (p.get(2).startsWith("queryFrom") && bucket.equals(OfficeApps.FLOWS)) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            ObjectNode bean = r.jsonObject();
            for (String end : new String[] {"From", "To"}) {
                if (bean.has("recRange" + end)) {
                    bean.set("recDate" + end, bean.remove("recRange" + end));
                }
            }
            if (ACCOUNT_FLOW_LISTS.contains(p.get(1))) {
                // a transfer is booked to its two accounts
                bean.put(p.get(1).equals("FCK122M") ? "outAccountOidOper" : "accountOidOper", "NotNull");
            }
            if (LISTED_TYPES.containsKey(p.get(1))) {
                LISTED_TYPES.get(p.get(1)).forEach(bean.putArray("typeValues")::add);
            }
            JsonNode searchType = bean.remove("searchType");
            bean.remove("searchTypeOper");
            if (searchType != null && !searchType.isNull()) {
                ArrayNode types = bean.putArray("typeValues").add(searchType.asText());
                if (searchType.asText().equals("Transfer")) {
                    types.add("TransferIn").add("TransferOut");
                }
            }
            return Reply.json(server.records.query(bucket, bean, r.header("tenant_id")));
        }
        if (p.size() == 3 && p.get(2).equals("listActiveEmp")) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            ObjectNode wrapper = StubServer.JSON.createObjectNode();
            ArrayNode list = wrapper.putArray("list");
            for (ObjectNode emp : server.records.all(ctx + "/Employee")) {
                if (emp.path("tid").asText().equals(r.header("tenant_id")) && emp.path("state").asText().equals("Active")) {
                    list.add(server.records.read(ctx + "/Employee", emp));
                }
            }
            return Reply.json(wrapper);
        }
        if (p.get(1).equals("HRS710M") && p.get(2).equals("execute710M2FromMenu")) {
            r.requireMethod("GET");
            Accounts.Account user = server.accounts.requireUser(r);
            for (ObjectNode emp : server.records.all(bucket)) {
                if (Records.ofTenant(emp, r.header("tenant_id")) && emp.path("accountOid").asInt() == user.userOid) {
                    return Reply.json(server.records.read(bucket, emp));
                }
            }
            throw new ApiError(400, NO_EMPLOYEE, "You have no employee file in this group", user.uid);
        }
        if (p.get(1).equals("ORG501M") && p.get(2).equals("execute501MFromMenu")) {
            // org's own Org member page (View501M3): the caller's member record, made as Add member makes one when he has none
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode own = orgMember(ctx, r.header("tenant_id"), user.uid);
            if (own == null) {
                ObjectNode member = StubServer.JSON.createObjectNode().put("tblName", "OrgMember").put("uid", user.uid)
                        .put("userOid", user.userOid).put("name", user.name());
                own = server.records.create(bucket, member, user, r.header("tenant_id"));
            }
            return Reply.json(server.records.read(bucket, own));
        }
        if (p.size() == 3 && BATCH_CHANGES.containsKey(p.get(2))) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            String[] change = BATCH_CHANGES.get(p.get(2));
            for (JsonNode move : r.jsonObject().path("param")) {
                for (ObjectNode row : server.records.all(ctx + "/" + change[0])) {
                    boolean named = change[0].equals("Department") ? move.path("depOid").asInt() == row.path("depOid").asInt(-1)
                            : move.hasNonNull("userUid") ? move.get("userUid").asText().equals(row.path("userUid").asText())
                            : move.path("empOid").asInt() == row.path("empOid").asInt(-1);
                    if (named && Records.ofTenant(row, r.header("tenant_id"))) {
                        row.set(change[1], move.get(change[2]));
                    }
                }
            }
            return Reply.noContent();
        }
        if (p.size() == 3 && p.get(2).equals("getActiveTree")) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            ArrayNode departments = StubServer.JSON.createArrayNode();
            for (ObjectNode dep : server.records.all(ctx + "/Department")) {
                if (Records.ofTenant(dep, r.header("tenant_id")) && !dep.path("state").asText().equals("Inactive")) {
                    departments.add(server.records.read(ctx + "/Department", dep));
                }
            }
            return Reply.json(departments);
        }
        if (p.size() == 3 && p.get(2).equals("listAvailableMembers")) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            ArrayNode list = StubServer.JSON.createArrayNode();
            for (int oid : server.model.groupMembers.getOrDefault(r.header("tenant_id"), Map.of()).keySet()) {
                Accounts.Account member = server.accounts.byOid(oid);
                ObjectNode stored = orgMember(ctx, r.header("tenant_id"), member.uid);
                if (stored == null) {
                    stored = StubServer.JSON.createObjectNode();
                    stored.put("tblName", "OrgMember");
                    stored.put("uid", member.uid);
                    stored.put("userOid", member.userOid);
                    stored.put("name", member.name());
                }
                list.add(stored);
            }
            return Reply.json(list);
        }
        if (p.size() >= 6 && p.get(3).equals("fk") && p.get(4).equals("managers") && !ctx.equals("hrsdweb")) {
            server.accounts.requireUser(r);
            List<ObjectNode> managers = new ArrayList<>();
            for (ObjectNode member : server.records.all(ctx + "/OrgMember")) {
                if (member.path("tid").asText().equals(r.header("tenant_id")) && member.hasNonNull("userOid")) {
                    managers.add(Records.labelValue(member.path("name").asText(), member.get("userOid").asInt()));
                }
            }
            return fk(managers, p, r);
        }
        if (p.size() >= 6 && p.get(3).equals("fk") && HRS_EMPLOYEE_FKS.contains(p.get(4)) && ctx.equals("hrsdweb")) {
            server.accounts.requireUser(r);
            List<ObjectNode> employees = new ArrayList<>();
            for (ObjectNode emp : server.records.all(OfficeApps.EMPLOYEES)) {
                if (Records.ofTenant(emp, r.header("tenant_id")) && emp.hasNonNull("empOid")) {
                    employees.add(Records.labelValue(emp.path("name").asText(), emp.get("empOid").asInt()));
                }
            }
            return fk(employees, p, r);
        }
        if (p.size() == 3 && p.get(2).equals("listRoster2")) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            String name = r.jsonObject().path("userDispName").asText("");
            ObjectNode page = StubServer.JSON.createObjectNode();
            ArrayNode list = page.putArray("list");
            for (Map.Entry<Integer, String> m : server.model.groupMembers.getOrDefault(r.header("tenant_id"), Map.of()).entrySet()) {
                Accounts.Account member = server.accounts.byOid(m.getKey());
                if (!member.name().toLowerCase().contains(name.toLowerCase())) {
                    continue;
                }
                ObjectNode roster = list.addObject();
                roster.put("uid", member.uid);
                roster.put("name", member.name());
                roster.put("userDispName", member.name());
                roster.put("userPhotoUrl", member.photoUrl);
                roster.put("tenantUserType", m.getValue());
                ObjectNode stored = orgMember(ctx, r.header("tenant_id"), member.uid);
                JsonNode team = stored == null ? null : server.records.read(ctx + "/OrgMember", stored).get("teamEbo");
                if (team != null) {
                    roster.put("team", team.path("name").asText());
                }
            }
            page.put("totalRecs", list.size());
            return Reply.json(page);
        }
        if (p.size() == 3 && p.get(2).equals("batchAddMember")) {
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode arg = r.jsonObject();
            for (JsonNode member : arg.path("param")) {
                ObjectNode stored = orgMember(ctx, r.header("tenant_id"), member.path("uid").asText());
                if (stored == null) {
                    stored = server.records.create(ctx + "/OrgMember", (ObjectNode) member, user, r.header("tenant_id"));
                }
                stored.set("teamOid", arg.get("teamOid"));
            }
            return Reply.noContent();
        }
        if (p.size() == 3 && p.get(2).equals("getCurrentCheckOut")) {
            r.requireMethod("GET");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode open = null;
            for (ObjectNode row : server.records.all(bucket)) {
                if (row.path("createUserOid").asInt() == user.userOid && row.path("tid").asText().equals(r.header("tenant_id"))) {
                    open = row.path("checkState").asText().equals("CheckIn") ? row : null;
                }
            }
            return open == null ? Reply.noContent() : Reply.json(open);
        }
        if (p.size() == 3 && p.get(1).equals("CKN103M") && p.get(2).startsWith("queryFrom")) {
            // My check-ins: the caller's own, as the query bean's other fields match them
            r.requireMethod("POST");
            ObjectNode bean = r.jsonObject();
            bean.put("createUserOid", server.accounts.requireUser(r).userOid);
            return Reply.json(server.records.query(bucket, bean, r.header("tenant_id")));
        }
        if (p.size() == 3 && p.get(1).equals("HRS771M") && p.get(2).startsWith("queryFrom")) {
            // Employees with deputies: those whose first deputy is set
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            ObjectNode bean = r.jsonObject().put("deputy1stOidOper", "NotNull");
            return Reply.json(server.records.query(bucket, bean, r.header("tenant_id")));
        }
        if (p.size() == 3 && p.get(1).equals("CKN102M") && p.get(2).equals("saveFromCreate102M3")) {
            r.requireMethod("POST");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode check = r.jsonObject();
            server.files.attach(check, server.baseUrl(r));
            if (check.path("checkState").asText().equals("CheckIn")) {
                check.put("inTime", System.currentTimeMillis());
                return Reply.json(server.records.create(bucket, check, user, r.header("tenant_id")));
            }
            List<String> key = List.of(check.path("checkOid").asText());
            ObjectNode merged = server.records.find(bucket, key).data.deepCopy();
            check.fields().forEachRemaining(f -> {
                if (!f.getValue().isNull()) {
                    merged.set(f.getKey(), f.getValue());
                }
            });
            merged.put("outTime", System.currentTimeMillis());
            return Reply.json(server.records.update(bucket, key, merged, user));
        }
        if (p.size() == 3 && List.of("CKN101M", "LVE001M", "OTS001M").contains(p.get(1))) {
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode cfg = null;
            for (ObjectNode row : server.records.all(bucket)) {
                if (row.path("tid").asText().equals(r.header("tenant_id"))) {
                    cfg = row;
                }
            }
            if (p.get(2).startsWith("saveFromUpdate")) {
                r.requireMethod("PUT");
                ObjectNode settings = r.jsonObject();
                settings.put("tid", r.header("tenant_id"));
                if (cfg == null) {
                    cfg = server.records.create(bucket, settings, user, r.header("tenant_id"));
                } else {
                    cfg.setAll(settings);
                }
            }
            if (cfg == null && p.get(2).startsWith("updateFrom")) {
                // the update page's blank settings, stored once the user saves them
                cfg = StubServer.JSON.createObjectNode();
                cfg.put("tblName", "SvcCfg");
                cfg.put("svcName", ctx.substring(0, 3));
                cfg.put("tid", r.header("tenant_id"));
            }
            return cfg == null ? Reply.noContent() : Reply.json(cfg);
        }
        if (p.size() == 3 && p.get(2).equals("listAvailableRoom")) {
            r.requireMethod("POST");
            server.accounts.requireUser(r);
            ObjectNode arg = r.jsonObject();
            long start = arg.path("startTime").asLong();
            long end = arg.path("endTime").asLong();
            List<ObjectNode> free = new ArrayList<>();
            for (ObjectNode room : freeRooms(server.records, r.header("tenant_id"), start, end, arg.path("reqOid").asInt(-1))) {
                free.add(Records.labelValue(room.path("roomName").asText(), room.path("roomOid").asInt()));
            }
            ObjectNode wrapper = StubServer.JSON.createObjectNode();
            wrapper.putArray("list").addAll(free);
            return Reply.json(wrapper);
        }
        if (p.size() == 3 && p.get(2).equals("hasLoginPassword")) {
            r.requireMethod("GET");
            ObjectNode has = StubServer.JSON.createObjectNode();
            has.put("value", server.accounts.requireUser(r).hash != null);
            return Reply.json(has);
        }
        if (p.size() == 3 && p.get(2).equals("getPayslip")) {
            r.requireMethod("PUT");
            Accounts.Account user = server.accounts.requireUser(r);
            ObjectNode arg = r.jsonObject();
            if (!Accounts.passwordMatches(user, arg.path("password").asText())) {
                throw new ApiError(400, WRONG_PASSWORD, "Wrong password");
            }
            return Reply.json(server.records.find(bucket, List.of(arg.path("empPayrollOid").asText())).data);
        }
        if (p.size() == 3 && p.get(2).equals("getMyLatestPayroll")) {
            r.requireMethod("PUT");
            Accounts.Account user = server.accounts.requireUser(r);
            if (!Accounts.passwordMatches(user, r.jsonObject().path("password").asText())) {
                throw new ApiError(400, WRONG_PASSWORD, "Wrong password");
            }
            ObjectNode latest = null;
            for (ObjectNode slip : server.records.mine(bucket, user, r.header("tenant_id"))) {
                if (latest == null || slip.path("endDate").asText().compareTo(latest.path("endDate").asText()) >= 0) {
                    latest = slip;
                }
            }
            return latest == null ? Reply.noContent() : Reply.json(server.records.read(bucket, latest));
        }
        if (p.size() >= 4 && p.get(2).startsWith("viewFrom") && bucket.endsWith("/Team")) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            return Reply.json(team(ctx, bucket, server.records.find(bucket, p.subList(3, p.size())).data));
        }
        if (p.size() >= 6 && p.get(3).equals("reverse") && p.get(4).equals("fk")) {
            r.requireMethod("GET");
            Accounts.Account user = server.accounts.requireUser(r);
            if (bucket.endsWith("/AccUser")) {
                Accounts.Account of = p.size() > 6 ? server.accounts.byOid(Integer.parseInt(p.get(6))) : user;
                if (of == null) {
                    throw ApiError.notFound("No user " + p.get(6), p.get(6));
                }
                return Reply.json(ofUser(ctx, p.get(5), of, r.header("tenant_id")));
            }
            ObjectNode parent = server.records.read(bucket, server.records.find(bucket, p.subList(6, p.size())).data);
            JsonNode held = parent.has(p.get(5)) ? parent.get(p.get(5)) : parent.get(p.get(5).replaceAll("s$", "List"));
            ArrayNode list = StubServer.JSON.createArrayNode();
            if (held != null && held.isArray()) {
                list.addAll((ArrayNode) held);
            }
            return Reply.json(list);
        }
        return null;
    }

    /**
     * The tenant's enabled rooms of the rms app that no booking other than reqOid's holds between start and
     * end, whichever app asks (RMS700M's booking form, EVT500M's event form, RMS704M's free hours).
     */
    static List<ObjectNode> freeRooms(Records records, String tid, long start, long end, int reqOid) {
        List<ObjectNode> free = new ArrayList<>();
        for (ObjectNode room : records.all(OfficeApps.ROOMS)) {
            boolean booked = false;
            for (ObjectNode req : records.all(OfficeApps.BOOKINGS)) {
                booked |= req.path("roomOid").asInt() == room.path("roomOid").asInt() && req.path("reqOid").asInt() != reqOid
                        && req.path("startTime").asLong() < end && start < req.path("endTime").asLong();
            }
            if (!booked && room.path("roomStatus").asText().equals("Enable") && Records.ofTenant(room, tid)) {
                free.add(room);
            }
        }
        return free;
    }

    /**
     * A user's list field (gbs's AccUser): joinEvents, the group's events (Event) that the user
     * started or ordered in (an order item of the event's orderItemList made by the user), each as a
     * JoinEvent with the user (userOid), whether the user started it (isInitiator) and the name of
     * who did (initUserName); any other field, its table's records of the group that name the user
     * (subscribeEvents: SubscribeEvent by userOid).
     */
    private ArrayNode ofUser(String ctx, String field, Accounts.Account user, String tid) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        if (field.equals("joinEvents")) {
            for (ObjectNode event : server.records.all(ctx + "/Event")) {
                boolean started = event.path("createUserOid").asInt() == user.userOid;
                boolean ordered = false;
                for (JsonNode item : event.path("orderItemList")) {
                    ordered |= item.path("createUserOid").asInt() == user.userOid;
                }
                if ((tid == null || tid.equals(event.path("tid").asText())) && (started || ordered)) {
                    ObjectNode join = server.records.read(ctx + "/Event", event);
                    join.put("tblName", "JoinEvent");
                    join.put("userOid", user.userOid);
                    join.put("isInitiator", started);
                    Accounts.Account initiator = server.accounts.byOid(event.path("createUserOid").asInt());
                    join.put("initUserName", initiator == null ? null : initiator.name());
                    list.add(join);
                }
            }
            return list;
        }
        String table = Character.toUpperCase(field.charAt(0)) + field.substring(1).replaceAll("s$", "");
        for (ObjectNode row : server.records.all(ctx + "/" + table)) {
            if (row.path("userOid").asInt() == user.userOid && (tid == null || tid.equals(row.path("tid").asText()))) {
                list.add(server.records.read(ctx + "/" + table, row));
            }
        }
        return list;
    }

    /** A record's points as the app sends them, {text: "POINT (x y)"}, as the app reads them back: {x, y}. */
    static void points(ObjectNode record) {
        List<String> fields = new ArrayList<>();
        record.fieldNames().forEachRemaining(fields::add);
        for (String field : fields) {
            String wkt = record.get(field).path("text").asText("");
            if (wkt.startsWith("POINT (") && wkt.endsWith(")")) {
                String[] xy = wkt.substring(7, wkt.length() - 1).trim().split("\\s+");
                record.putObject(field).put("x", Double.parseDouble(xy[0])).put("y", Double.parseDouble(xy[1]));
            }
        }
    }

    /** A picker's answer, {FUNC}/{page}/fk/{field}[/suggest]/{sort}: these label values in its order, those that its query names when it suggests. */
    private static Reply fk(List<ObjectNode> beans, List<String> p, Req r) {
        boolean suggest = p.get(5).equals("suggest");
        return Reply.json(Records.labelValues(beans, p.get(p.size() - 1), suggest ? r.query.get("query") : null));
    }

    /** The group's stored org member of that uid, or null. */
    private ObjectNode orgMember(String ctx, String tid, String uid) {
        for (ObjectNode row : server.records.all(ctx + "/OrgMember")) {
            if (row.path("uid").asText().equals(uid) && row.path("tid").asText().equals(tid)) {
                return row;
            }
        }
        return null;
    }

    /**
     * A team as its view page reads it: the record as read (its memberCnt, and its active child teams, teamList, which the
     * page reads as childTeamList) with its parent team (parentTeamEbo) and its members, the org members of the team
     * (orgMemberList).
     */
    private ObjectNode team(String ctx, String bucket, ObjectNode stored) {
        ObjectNode team = server.records.read(bucket, stored);
        team.set("childTeamList", team.get("teamList"));
        for (ObjectNode row : server.records.all(bucket)) {
            if (row.path("teamOid").asInt() == stored.path("parentTeamOid").asInt(-1)) {
                team.set("parentTeamEbo", row);
            }
        }
        ArrayNode members = team.putArray("orgMemberList");
        for (ObjectNode row : server.records.all(ctx + "/OrgMember")) {
            if (row.path("teamOid").asInt(-1) == stored.path("teamOid").asInt()) {
                members.add(row);
            }
        }
        return team;
    }
}
