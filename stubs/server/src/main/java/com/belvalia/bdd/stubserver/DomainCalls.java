// Stand-in for the app's server: domains, groups and the calls the main screen makes at start-up.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The social sync (BDD800M my domains, social and request info; the myFullSocialInfo of BDD899M/
 * fullCacheSync), groups (BDD790M/group/comprehensive, BDD712M/createTenant), the version status
 * (BDD898M/appVersion/status) and the other calls of the main screen's start (BDD701M/me/dashboard2,
 * me/account, BDD865M/sticker/my/packs, BDD706M/reportError). A test sets the version status with
 * PUT {ctx}/api/stub/appVersion {status, latestAppVersion}; while it is Inactive (a forced upgrade)
 * every call with a session answers error 1963.
 */
final class DomainCalls implements StubServer.Calls {

    static final int FORCE_UPGRADE = 1963;

    private final StubServer server;
    private final Model model;
    /** Error reports the app sent (BDD706M/reportError), oldest first. */
    final List<JsonNode> errorReports = new ArrayList<>();

    DomainCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.equals("stub/appVersion")) {
            r.requireMethod("PUT");
            ObjectNode body = r.jsonObject();
            if (body.hasNonNull("status")) {
                model.appStatus = body.get("status").asText();
            }
            if (body.hasNonNull("latestAppVersion")) {
                model.latestAppVersion = body.get("latestAppVersion").asText();
            }
            return Reply.noContent();
        }
        if (!path.startsWith("dweb/") || r.header("session_id") == null) {
            return null;
        }
        String api = path.substring("dweb/".length());
        if (api.equals("BDD898M/appVersion/status")) {
            r.requireMethod("GET");
            return Reply.json(versionStatus(server.accounts.requireUser(r), r));
        }
        if (model.appStatus.equals("Inactive") && !api.startsWith("BDD771M/")) {
            throw new ApiError(400, FORCE_UPGRADE, "This version of the app must be upgraded");
        }
        switch (api) {
            case "BDD800M/getMyFullSocialInfo":
                r.requireMethod("GET");
                return Reply.json(fullSocialInfo(server.accounts.requireUser(r)));
            case "BDD800M/myAllDomains":
                r.requireMethod("PUT");
                return Reply.json(myDomainInfo(server.accounts.requireUser(r)));
            case "BDD800M/myDomains": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ArrayNode list = StubServer.JSON.createArrayNode();
                model.joinedDids(a.userOid).forEach(did -> list.add(domainEbo(did, a)));
                return Reply.json(listWrapper(list));
            }
            case "BDD800M/getMySocialInfo":
                r.requireMethod("PUT");
                return Reply.json(socialInfo(server.accounts.requireUser(r), r.header("did")));
            case "BDD800M/getMyProcReqInfo":
                r.requireMethod("PUT");
                return Reply.json(procReqInfo(server.accounts.requireUser(r)));
            case "BDD790M/group/comprehensive":
                r.requireMethod("POST");
                return Reply.json(groupComprehensive(server.accounts.requireUser(r), r.jsonObject()));
            case "BDD712M/createTenant":
                r.requireMethod("POST");
                return Reply.json(createTenant(server.accounts.requireUser(r), r));
            case "BDD701M/me/dashboard2":
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                return Reply.json(dashboard());
            case "BDD701M/me/account":
                r.requireMethod("GET");
                return Reply.json(myAccount(server.accounts.requireUser(r)));
            case "BDD865M/sticker/my/packs":
                // The packs the user holds; this server has no sticker store, so the user holds none.
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                return Reply.json(listWrapper(StubServer.JSON.createArrayNode()));
            case "BDD706M/reportError":
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                errorReports.add(r.json());
                return Reply.noContent();
            default:
                return null;
        }
    }

    static ObjectNode listWrapper(ArrayNode list) {
        ObjectNode w = StubServer.JSON.createObjectNode();
        w.set("list", list);
        return w;
    }

    /** MyFullSocialInfoData: the user's domains, groups and requests, and the shelf. */
    ObjectNode fullSocialInfo(Accounts.Account a) {
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.set("myDomainInfo", myDomainInfo(a));
        info.set("mySocialInfo", socialInfo(a, null));
        info.set("myProcReqInfo", procReqInfo(a));
        info.set("selfDomainInfo", selfDomainInfo(a));
        return info;
    }

    /** MyDomainData: joined, pending (the user's join requests) and invite lists of DomainEbo. */
    ObjectNode myDomainInfo(Accounts.Account a) {
        ObjectNode info = StubServer.JSON.createObjectNode();
        ArrayNode joined = StubServer.JSON.createArrayNode();
        ArrayNode pending = StubServer.JSON.createArrayNode();
        for (String did : model.domains.keySet()) {
            if (model.inDomain(did, a.userOid)) {
                joined.add(domainEbo(did, a));
            } else if (model.domainRequests.getOrDefault(did, Map.of()).containsKey(a.userOid)) {
                ObjectNode d = domainEbo(did, a);
                d.put("joinReqItemId", model.domainRequests.get(did).get(a.userOid).get("reqOid").asText());
                pending.add(d);
            }
        }
        info.set("joined", listWrapper(joined));
        info.set("pending", listWrapper(pending));
        info.set("invite", listWrapper(StubServer.JSON.createArrayNode()));
        return info;
    }

    /** The domain as this user sees it: its member count, whether joined, and the user's self group. */
    ObjectNode domainEbo(String did, Accounts.Account a) {
        ObjectNode d = model.domains.get(did).deepCopy();
        Map<Integer, String> root = model.groupMembers.get(did);
        d.put("numOfMembers", root != null ? root.size() : server.accounts.activeCount());
        d.put("joined", model.inDomain(did, a.userOid));
        d.put("selfTid", model.shelf(a.userOid, a.name()).get("selfTid").asText());
        return d;
    }

    /** JoinedDomainData of the user's shelf: its DomainEbo and its ForSelf group. */
    ObjectNode selfDomainInfo(Accounts.Account a) {
        ObjectNode shelf = model.shelf(a.userOid, a.name());
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.set("domainEbo", shelf.deepCopy());
        info.set("groupData", groupData(shelf.get("selfTid").asText(), a.userOid));
        return info;
    }

    /**
     * MySocialInfoData: the groups the user is in (of one domain, or of all when did is null), except
     * the shelf's self group, which selfDomainInfo carries.
     */
    ObjectNode socialInfo(Accounts.Account a, String did) {
        ArrayNode myGroups = StubServer.JSON.createArrayNode();
        for (ObjectNode g : model.groupsOf(a.userOid)) {
            String gDid = g.get("did").asText();
            if (model.domains.containsKey(gDid) && (did == null || did.equals(gDid))) {
                myGroups.add(groupData(g.get("tid").asText(), a.userOid));
            }
        }
        ObjectNode info = StubServer.JSON.createObjectNode();
        ObjectNode groupInfo = info.putObject("groupInfo");
        groupInfo.set("myGroups", myGroups);
        groupInfo.putArray("bizGroups");
        ObjectNode buddyInfo = info.putObject("buddyInfo");
        buddyInfo.putArray("receivedReqList");
        buddyInfo.putArray("sentReqList");
        buddyInfo.set("buddyList", server.buddyCalls.list(a).get("list"));
        info.put("processingReqCnt", 0);
        info.put("bizGroupCnt", 0);
        return info;
    }

    /** MyProcReqInfoData: group invitations and join requests; this server keeps none of either yet. */
    ObjectNode procReqInfo(Accounts.Account a) {
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.putArray("inviteGrpReqs");
        info.putArray("joinGrpReqs");
        info.putArray("addedByBuddyReqs");
        info.putArray("addBuddyReqs");
        return info;
    }

    /** MobDispGroupData of a group for one user: the TenantEbo with its member count, and the user's role. */
    ObjectNode groupData(String tid, int userOid) {
        ObjectNode tenant = model.groups.get(tid);
        Map<Integer, String> members = model.groupMembers.get(tid);
        ObjectNode infos = tenant.deepCopy();
        infos.put("numOfMembers", members.size());
        infos.put("joined", members.containsKey(userOid));
        ObjectNode g = StubServer.JSON.createObjectNode();
        g.put("tableOid", tenant.get("tenantOid").asInt());
        g.put("groupType", "MyGroup");
        g.put("groupUserType", members.getOrDefault(userOid, "Member"));
        g.set("groupInfos", infos);
        g.put("groupName", tenant.get("tenantName").asText());
        g.set("ownerAppCodes", tenant.get("appCodeList").deepCopy());
        g.put("appCount", tenant.get("appCodeList").size());
        g.put("alreadyJoined", members.containsKey(userOid));
        g.put("starred", false);
        g.put("isNew", false);
        g.set("canPost", tenant.get("canPost"));
        g.set("canChat", tenant.get("canChat"));
        g.put("allowNormalNotif", true);
        g.put("allowChatNotif", true);
        return g;
    }

    /** BDD790M/group/comprehensive {tid}: the group, for a user in its domain. */
    private ObjectNode groupComprehensive(Accounts.Account a, ObjectNode body) {
        String tid = StubServer.text(body.get("tid"));
        ObjectNode tenant = tid == null ? null : model.groups.get(tid);
        if (tenant == null) {
            throw ApiError.notFound("No such group", String.valueOf(tid));
        }
        String did = tenant.get("did").asText();
        boolean shelfOfUser = model.shelves.containsKey(a.userOid)
                && model.shelves.get(a.userOid).get("did").asText().equals(did);
        if (!model.inDomain(did, a.userOid) && !shelfOfUser) {
            throw new ApiError(403, 403, "Not a member of this group's domain", tid);
        }
        return groupData(tid, a.userOid);
    }

    /**
     * BDD712M/createTenant: multipart with the TenantEbo JSON in part "tenant" and an optional
     * "uploadFile" photo, or the TenantEbo as a JSON body. The group goes into the domain of the did
     * header (or the tenant's did), with the user as its owner.
     */
    private ObjectNode createTenant(Accounts.Account a, Req r) {
        JsonNode tenant = null;
        FileStore.Part photo = null;
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            for (FileStore.Part p : FileStore.parse(r)) {
                if (p.name.equals("tenant")) {
                    try {
                        tenant = StubServer.JSON.readTree(p.data);
                    } catch (IOException e) {
                        throw ApiError.badRequest("tenant is not JSON");
                    }
                } else if (p.name.equals("uploadFile") && p.data.length > 0) {
                    photo = p;
                }
            }
        } else {
            tenant = r.jsonObject();
        }
        if (tenant == null || !tenant.isObject()) {
            throw ApiError.badRequest("tenant is required");
        }
        String name = StubServer.text(tenant.get("tenantName"));
        if (name == null || name.isBlank()) {
            throw ApiError.badRequest("A group name is required");
        }
        String did = r.header("did") != null ? r.header("did") : StubServer.text(tenant.get("did"));
        if (did == null || !model.domains.containsKey(did) || !model.inDomain(did, a.userOid)) {
            throw new ApiError(403, 403, "Not a member of this domain", String.valueOf(did));
        }
        String tenantType = StubServer.text(tenant.get("tenantType"));
        ObjectNode g = model.addGroup(did, null, name.trim(), tenantType != null ? tenantType : "OdGeneral", a.userOid);
        for (String field : new String[] {"description", "privacy", "whoCanInvite", "autoAccept", "canPost", "canChat"}) {
            if (tenant.hasNonNull(field)) {
                g.set(field, tenant.get(field));
            }
        }
        if (photo != null) {
            g.set("tenantPhoto", server.files.t3File(server.files.put(photo), "Image", server.baseUrl(r)));
        }
        return g.deepCopy();
    }

    /**
     * AppVersionStatusData from the server's settings; domainPlans give each non-official domain of
     * the user its plan and the codegen apps it offers.
     */
    private ObjectNode versionStatus(Accounts.Account a, Req r) {
        ObjectNode s = StubServer.JSON.createObjectNode();
        s.put("status", model.appStatus);
        s.put("latestAppVersion", model.latestAppVersion);
        s.put("checkStatusIntvl", 24);
        s.put("remindUpgradeIntvl", 24);
        s.put("remindInviteIntvl", 72);
        s.put("paymentRemindIntvl", 24);
        s.put("extTrialPeriod", 30);
        s.put("warnAllBeforeLockedDays", 7);
        s.put("maxFreeMemberCount", 50);
        s.put("maxTrialCount", 1);
        s.put("appUrl", server.baseUrl(r));
        ArrayNode plans = s.putArray("domainPlans");
        for (String did : model.joinedDids(a.userOid)) {
            if (did.equals(Model.OFFICIAL_DID)) {
                continue;
            }
            ObjectNode d = model.domains.get(did);
            ObjectNode plan = plans.addObject();
            plan.put("did", did);
            plan.set("planType", d.get("planType"));
            plan.set("planState", d.get("planState"));
            plan.set("alreadyPaid", d.get("alreadyPaid"));
            plan.put("suppressWarnMember", false);
            ArrayNode apps = plan.putArray("userApps");
            model.domainApps.getOrDefault(did, List.of()).forEach(apps::add);
        }
        s.putObject("packVersions");
        s.putArray("shopUrlKeys");
        s.putArray("shopUrls");
        s.put("enableShop", false);
        return s;
    }

    /**
     * DashboardData: the day's counts of the user's activities, polls and requests. The server keeps
     * no task, event, poll or request state of its own that falls due on a day, so all are zero.
     */
    private static ObjectNode dashboard() {
        ObjectNode d = StubServer.JSON.createObjectNode();
        for (String count : new String[] {"undoneCount", "overdueCount", "maybeCount", "goingCount", "unvotedCount",
                "eformAsnCount", "lveReqCount", "lvsReqCount", "calItemCount"}) {
            d.put(count, 0);
        }
        d.put("hasClockIn", false);
        d.put("hasClockOut", false);
        return d;
    }

    /** MyAccountData of the session's user. */
    private static ObjectNode myAccount(Accounts.Account a) {
        ObjectNode m = StubServer.JSON.createObjectNode();
        m.put("myUserId", a.uid);
        m.put("isDefaultUserId", true);
        m.put("email", a.email);
        ArrayNode emails = m.putArray("emails");
        if (a.email != null) {
            emails.add(a.email);
        }
        m.put("emailVerified", a.email != null);
        m.put("phone", a.phone);
        m.put("pwdNotSet", a.hash == null);
        m.put("firstName", a.firstName);
        m.put("lastName", a.lastName);
        return m;
    }
}
