// Stand-in for the app's server: domains, groups and the calls the main screen makes at start-up.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The social sync (BDD800M my domains, social and request info; the myFullSocialInfo of BDD899M/
 * fullCacheSync), groups (BDD790M/group/comprehensive, BDD712M/createTenant), the version status
 * (BDD898M/appVersion/status), the demo community (BDD753M/joinDemoDomain) and the other calls of the main screen's start (BDD701M/me/dashboard2,
 * me/account, BDD865M/sticker/my/packs, the system user BDD854M/getBddSysUser, BDD706M/reportError, taken without a
 * session too, and listed by GET {ctx}/api/stub/errorReports). A test sets the version status with
 * PUT {ctx}/api/stub/appVersion {status, latestAppVersion}; while it is Inactive (a forced upgrade)
 * every call with a session answers error 1963, whose params[1] is the version to upgrade to.
 */
final class DomainCalls implements StubServer.Calls {

    static final int FORCE_UPGRADE = 1963;
    /** A user the community blocked (Model.groupBlocks) asks to join it: the app's "You are blocked from this community." */
    static final int BLOCKED_FROM_DOMAIN = 11878;
    /** Events of a community's join requests: one waits (to its admins), one was accepted or declined (to the user). */
    static final int JOIN_REQUESTED = 11802;
    static final int JOIN_ACCEPTED = 2910;
    /** Event of a domain's new plan, to its members. */
    static final int PLAN_CHANGED = 11848;
    static final int JOIN_DECLINED = 11821;
    /** Event of a community's new member (its members synced), to its other members' devices, which cache him. */
    static final int MEMBER_JOINED = 3008;
    /** Event of the number of a community's join requests that wait, to its owner and admins' devices. */
    static final int PENDING_COUNT = 11887;
    /** Event of a line in a chat room that mentions the user, to the user (the mentions list holds these). */
    static final int MENTIONED = 11702;

    private final StubServer server;
    private final Model model;
    /** The apps' icon (one placeholder shape for all), stored on the first sync. */
    private FileStore.StoredFile appIcon;
    private FileStore.StoredFile communityPhoto;
    /** The demo community, which the join-community page's demo row joins (BDD753M/joinDemoDomain); made on its first join. */
    private String demoDid;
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
        if (path.equals("stub/domainPlan")) {
            r.requireMethod("PUT");
            setPlan(r.jsonObject());
            return Reply.noContent();
        }
        if (path.equals("stub/errorReports")) {
            // what the app reported, for a test to read
            r.requireMethod("GET");
            return Reply.json(StubServer.JSON.valueToTree(errorReports));
        }
        if (path.equals("dweb/BDD706M/reportError")) {
            // with or without a session: the app reports the error messages it shows before login too
            r.requireMethod("PUT");
            errorReports.add(r.json());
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
            throw new ApiError(400, FORCE_UPGRADE, "This version of the app must be upgraded", model.appStatus, model.latestAppVersion);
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
            case "BDD899M/cache/App": {
                // One app of the catalogue, by its appCode (an icon the app's cache did not hold).
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                String appCode = StubServer.text(r.jsonObject().get("appCode"));
                for (JsonNode app : appList(server.baseUrl(r))) {
                    if (app.get("appCode").asText().equals(appCode)) {
                        return Reply.json(app);
                    }
                }
                throw ApiError.notFound("No such app", String.valueOf(appCode));
            }
            case "BDD790M/group/comprehensive":
                r.requireMethod("POST");
                return Reply.json(groupComprehensive(server.accounts.requireUser(r), r.jsonObject()));
            case "BDD712M/createTenant":
                r.requireMethod("POST");
                return Reply.json(createTenant(server.accounts.requireUser(r), r));
            case "BDD764M/community/cat":
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                return Reply.json(categories());
            case "BDD759M/createOrg":
                r.requireMethod("PUT");
                return Reply.json(createOrg(server.accounts.requireUser(r), r));
            case "BDD753M/exploreCommunity":
                r.requireMethod("GET");
                return Reply.json(explore(server.accounts.requireUser(r)));
            case "BDD753M/discover/domain":
                r.requireMethod("POST");
                return Reply.json(discover(server.accounts.requireUser(r), r.jsonObject()));
            case "BDD753M/joinDomain":
                r.requireMethod("PUT");
                return Reply.json(joinDomain(server.accounts.requireUser(r), r.jsonObject()));
            case "BDD753M/joinDemoDomain":
                r.requireMethod("POST");
                return Reply.json(join(server.accounts.requireUser(r), demoDomain(r), "JoinByApply"));
            case "BDD753M/cancelJoinDomain": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String did = StubServer.text(r.jsonObject().get("did"));
                ObjectNode req = did == null ? null : waiting(did).get(a.userOid);
                if (req == null) {
                    throw ApiError.notFound("No join request of this user for the domain", String.valueOf(did));
                }
                req.put("reqState", "Cancelled");
                req.put("lastUpdateTime", System.currentTimeMillis());
                requestsChanged(did);
                ObjectNode joined = StubServer.JSON.createObjectNode();
                joined.set("domainEbo", domainEbo(did, a));
                return Reply.json(joined);
            }
            case "BDD730M/getPendingCnt":
                r.requireMethod("GET");
                return Reply.json(pendingCount(communityDid(r, false)));
            case "BDD730M/getInviteCnt":
                // the community's invitations not yet answered, which the roster reads as underReviewCount
                r.requireMethod("GET");
                return Reply.json(StubServer.JSON.createObjectNode().put("underReviewCount",
                        model.groupInvites.getOrDefault(communityDid(r, false), Set.of()).size()));
            case "BDD730M/getProcReq":
                r.requireMethod("GET");
                return Reply.json(joinRequests(adminDid(r)));
            case "BDD730M/getJoinReq": {
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                String itemId = StubServer.text(r.jsonObject().get("itemId"));
                for (Map<Integer, ObjectNode> reqs : model.domainRequests.values()) {
                    for (ObjectNode req : reqs.values()) {
                        if (req.get("reqOid").asText().equals(itemId)) {
                            return Reply.json(joinReqData(req));
                        }
                    }
                }
                throw ApiError.notFound("No such join request", String.valueOf(itemId));
            }
            case "BDD730M/acceptReq":
            case "BDD730M/rejectReq":
                r.requireMethod("PUT");
                return Reply.json(decide(adminDid(r), server.accounts.requireUser(r), StubServer.text(r.jsonObject().get("uid")),
                        api.endsWith("acceptReq")));
            case "BDD701M/me/personal":
                r.requireMethod("GET");
                return Reply.json(myPersonal(server.accounts.requireUser(r), r.header("Accept-Language")));
            case "BDD700M/setNickname": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String nickname = StubServer.text(r.jsonObject().get("nickname"));
                if (nickname == null || nickname.isBlank()) {
                    throw ApiError.badRequest("A display name is required");
                }
                a.nickname = nickname.trim();
                return Reply.noContent();
            }
            case "BDD706M/server/version": {
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                ObjectNode v = StubServer.JSON.createObjectNode();
                v.put("value", StubServer.class.getPackage().getImplementationVersion() != null
                        ? StubServer.class.getPackage().getImplementationVersion() : "stand-in");
                return Reply.json(v);
            }
            case "BDD706M/getInviteStat":
                r.requireMethod("GET");
                return Reply.json(inviteStat(server.accounts.requireUser(r), r));
            case "BDD771M/getAllRecommendedLink": {
                // The links the app recommends to friends: this server's own address; it knows no store pages.
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                ObjectNode links = StubServer.JSON.createObjectNode();
                links.putArray("recommendedLinks");
                links.put("portalUrl", server.baseUrl(r));
                return Reply.json(links);
            }
            case "BDD704M/listNotification":
            case "BDD704M/listMentions":
            case "BDD704M/listAttentions":
                r.requireMethod(api.endsWith("listNotification") ? "POST" : "PUT");
                return Reply.json(notifications(server.accounts.requireUser(r), r.header("did"),
                        StubServer.text(r.jsonObject().get("notifUuid")), api.substring("BDD704M/list".length())));
            case "BDD704M/createMentions":
                r.requireMethod("PUT");
                mentioned(server.accounts.requireUser(r), r.header("tenant_id"), r.jsonObject());
                return Reply.noContent();
            case "BDD704M/readNotification": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String uuid = StubServer.text(r.jsonObject().get("notifUuid"));
                for (ObjectNode n : model.notifications.getOrDefault(a.userOid, List.of())) {
                    if (n.get("notifParams").get("uuid").asText().equals(uuid)) {
                        ((ObjectNode) n.get("notifParams")).put("read", "true");
                        return Reply.noContent();
                    }
                }
                throw ApiError.notFound("No such notification", String.valueOf(uuid));
            }
            case "BDD704M/listAllNotifUnreadCounts":
                r.requireMethod("GET");
                return Reply.json(unreadCounts(server.accounts.requireUser(r)));
            case "BDD732M/listMemberByInvitedFromOtherGroup":
                r.requireMethod("POST");
                return Reply.json(membersToInvite(server.accounts.requireUser(r), r.jsonObject()));
            case "BDD701M/me/dashboard2":
                r.requireMethod("POST");
                return Reply.json(dashboard(server.accounts.requireUser(r), r.header("did"), StubServer.text(r.jsonObject().get("timeZone"))));
            case "BDD701M/me/account":
                r.requireMethod("GET");
                return Reply.json(myAccount(server.accounts.requireUser(r)));
            case "BDD854M/getBddSysUser": {
                // the system user, the sender (userOid 0) of the official domain's news: its name and photo
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                officialPhoto();
                ObjectNode official = model.domains.get(Model.OFFICIAL_DID);
                ObjectNode user = StubServer.JSON.createObjectNode();
                user.put("userOid", 0);
                user.set("dispName", official.get("domainName"));
                user.set("dispUserNickname", official.get("domainName"));
                user.set("dispUserPhoto", official.get("domainPhoto").deepCopy());
                return Reply.json(user);
            }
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

    /**
     * MyDomainData: joined, pending (the user's join requests) and invite (the communities whose root group
     * invited the user) lists of DomainEbo.
     */
    ObjectNode myDomainInfo(Accounts.Account a) {
        ObjectNode info = StubServer.JSON.createObjectNode();
        ArrayNode joined = StubServer.JSON.createArrayNode();
        ArrayNode pending = StubServer.JSON.createArrayNode();
        ArrayNode invite = StubServer.JSON.createArrayNode();
        for (String did : model.domains.keySet()) {
            if (model.inDomain(did, a.userOid)) {
                joined.add(domainEbo(did, a));
            } else if (waiting(did).containsKey(a.userOid)) {
                ObjectNode d = domainEbo(did, a);
                d.put("joinReqItemId", waiting(did).get(a.userOid).get("reqOid").asText());
                pending.add(d);
            } else if (model.groupInvites.getOrDefault(did, Set.of()).contains(a.userOid)) {
                invite.add(domainEbo(did, a));
            }
        }
        info.set("joined", listWrapper(joined));
        info.set("pending", listWrapper(pending));
        info.set("invite", listWrapper(invite));
        return info;
    }

    /** The domain as this user sees it: its member count, whether joined, the user's self and moments groups. */
    ObjectNode domainEbo(String did, Accounts.Account a) {
        officialPhoto();
        ObjectNode d = model.domains.get(did).deepCopy();
        Map<Integer, String> root = model.groupMembers.get(did);
        d.put("numOfMembers", root != null ? root.size() : server.accounts.activeCount());
        d.put("joined", model.inDomain(did, a.userOid));
        d.put("selfTid", model.shelf(a.userOid, a.name()).get("selfTid").asText());
        d.put("accountTid", model.accountTid(did, a.userOid, a.name()));
        return d;
    }

    /** JoinedDomainData of the user's shelf: its DomainEbo and its ForSelf group. */
    ObjectNode selfDomainInfo(Accounts.Account a) {
        ObjectNode shelf = model.shelf(a.userOid, a.name());
        if (!shelf.hasNonNull("domainPhoto")) {
            // its photo, as a community's whose creator sent none: the social tab's header draws the current domain's
            shelf.set("domainPhoto", server.files.t3File(defaultPhoto(), "Image", "http://127.0.0.1:" + server.port()));
        }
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
        if (did == null || Model.OFFICIAL_DID.equals(did)) {
            // the official domain's root group, whose members are every active account, as the domain's are
            myGroups.add(groupData(Model.OFFICIAL_DID, a.userOid));
        }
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
        buddyInfo.set("receivedReqList", server.buddyCalls.requests(a, true));
        buddyInfo.set("sentReqList", server.buddyCalls.requests(a, false));
        buddyInfo.set("buddyList", server.buddyCalls.list(a).get("list"));
        int processing = (int) model.groupInvites.values().stream().filter(invited -> invited.contains(a.userOid)).count()
                + buddyInfo.get("receivedReqList").size();
        for (String adminOf : model.domains.keySet()) {
            String role = model.groupMembers.getOrDefault(adminOf, Map.of()).get(a.userOid);
            if (Model.ownerOrAdmin(role)) {
                processing += waiting(adminOf).size();
            }
        }
        info.put("processingReqCnt", processing);
        info.put("bizGroupCnt", 0);
        return info;
    }

    /**
     * MyProcReqInfoData: the groups the user is invited to (inviteGrpReqs) and the root groups of the communities
     * the user asked to join (joinGrpReqs), and the buddy requests that the user received (addedByBuddyReqs) and sent
     * (addBuddyReqs).
     */
    ObjectNode procReqInfo(Accounts.Account a) {
        ObjectNode info = StubServer.JSON.createObjectNode();
        ArrayNode invites = info.putArray("inviteGrpReqs");
        model.groupInvites.forEach((tid, invited) -> {
            if (invited.contains(a.userOid)) {
                ObjectNode g = groupData(tid, a.userOid).put("groupType", "PendingInvitationGroup").put("tableOid", model.pendingTrid(tid, a.userOid));
                JsonNode note = model.inviteNotes.get(tid + "/" + a.userOid);
                if (note != null) {
                    g.put("inviterName", server.accounts.account(note.get("inviterUserOid").asInt()).name());
                }
                invites.add(g);
            }
        });
        ArrayNode asked = info.putArray("joinGrpReqs");
        for (String did : model.domains.keySet()) {
            if (waiting(did).containsKey(a.userOid)) {
                asked.add(groupData(did, a.userOid).put("groupType", "JoinRequestGroup"));
            }
        }
        model.groupRequests.forEach((tid, asking) -> {
            if (asking.contains(a.userOid)) {
                asked.add(groupData(tid, a.userOid).put("groupType", "JoinRequestGroup").put("tableOid", model.pendingTrid(tid, a.userOid)));
            }
        });
        info.set("addedByBuddyReqs", server.buddyCalls.requests(a, true));
        info.set("addBuddyReqs", server.buddyCalls.requests(a, false));
        return info;
    }

    /**
     * MobDispGroupData of a group for one user: the TenantEbo with its member count, and the user's role;
     * a group the user is not in is a RawGroup, one to ask to join.
     */
    ObjectNode groupData(String tid, int userOid) {
        officialPhoto();
        ObjectNode tenant = model.groups.get(tid);
        Map<Integer, String> members = model.groupMembers.get(tid);
        boolean joined = members.containsKey(userOid) || Model.OFFICIAL_DID.equals(tid);
        ObjectNode infos = tenant.deepCopy();
        infos.put("numOfMembers", Model.OFFICIAL_DID.equals(tid) ? server.accounts.activeCount() : members.size());
        if (tid.equals(tenant.get("did").asText())) {
            // A community's root group counts the community's groups that anyone may find.
            infos.put("numOfPublicGrps", model.groups.values().stream()
                    .filter(g -> g.get("did").equals(tenant.get("did")) && g != tenant && g.path("publicTenant").asBoolean()).count());
        }
        infos.put("joined", joined);
        ObjectNode g = StubServer.JSON.createObjectNode();
        g.put("tableOid", tenant.get("tenantOid").asInt());
        g.put("groupType", joined ? "MyGroup" : "RawGroup");
        g.put("groupUserType", members.getOrDefault(userOid, "Member"));
        g.set("groupInfos", infos);
        g.put("groupName", tenant.get("tenantName").asText());
        g.set("ownerAppCodes", tenant.get("appCodeList").deepCopy());
        g.put("appCount", tenant.get("appCodeList").size());
        g.put("alreadyJoined", joined);
        g.put("starred", model.groupStars.getOrDefault(tid, Set.of()).contains(userOid));
        g.put("isNew", members.containsKey(userOid) && model.newGroups.getOrDefault(tid, Set.of()).contains(userOid));
        g.set("canPost", tenant.get("canPost"));
        g.set("canChat", tenant.get("canChat"));
        g.put("allowNormalNotif", true);
        g.put("allowChatNotif", true);
        return g;
    }

    /**
     * BDD732M/listMemberByInvitedFromOtherGroup {inviterGroupTid, inviteeGroupTid, keyword, page, pageSize}: the
     * members of the group inviteeGroupTid (a community's root group, or the official domain's accounts) whose
     * names hold the keyword, as a Page of GroupMemberData, each with its state in the inviter's group: Joined,
     * Invited, or none yet. With no inviter group (Add buddy from groups) the others of inviteeGroupTid, each with
     * his buddy state as that page shows it: Joined for a buddy, Invited for one asked, Blocked for one blocked.
     */
    private ObjectNode membersToInvite(Accounts.Account a, ObjectNode body) {
        String inviter = StubServer.text(body.get("inviterGroupTid"));
        String invitee = StubServer.text(body.get("inviteeGroupTid"));
        boolean buddies = inviter == null || inviter.isEmpty();
        Map<Integer, String> inviterMembers = buddies ? null : model.groupMembers.get(inviter);
        if (!buddies && (inviterMembers == null || !inviterMembers.containsKey(a.userOid))) {
            throw ApiError.notFound("No such group of this user", String.valueOf(inviter));
        }
        List<Integer> oids = new ArrayList<>();
        if (Model.OFFICIAL_DID.equals(invitee)) {
            for (int oid = 1; server.accounts.account(oid) != null; oid++) {
                if (server.accounts.account(oid).state.equals("Active")) {
                    oids.add(oid);
                }
            }
        } else if (invitee != null && model.groupMembers.containsKey(invitee) && model.groupMembers.get(invitee).containsKey(a.userOid)) {
            oids.addAll(model.groupMembers.get(invitee).keySet());
        } else {
            throw ApiError.notFound("No such group of this user", String.valueOf(invitee));
        }
        String keyword = StubServer.text(body.get("keyword"));
        List<ObjectNode> found = new ArrayList<>();
        for (int oid : oids) {
            Accounts.Account m = server.accounts.account(oid);
            if (keyword != null && !m.name().toLowerCase().contains(keyword.toLowerCase().trim()) || buddies && oid == a.userOid) {
                continue;
            }
            ObjectNode g = StubServer.JSON.createObjectNode();
            g.put("uid", m.uid);
            g.put("userOid", m.userOid);
            g.put("tid", buddies ? invitee : inviter);
            g.set("did", model.groups.get(buddies ? invitee : inviter).get("did"));
            g.put("dispName", m.name());
            g.put("dispUserPhotoUrl", m.photoUrl);
            if (buddies) {
                String status = server.buddyCalls.status(a, m);
                if (!status.equals("ExistingUser") && !status.equals("InvitedMe")) {
                    g.put("state", status.equals("MyBuddy") ? "Joined" : status.equals("RequestSent") ? "Invited" : "Blocked");
                }
            } else if (inviterMembers.containsKey(oid)) {
                g.put("state", "Joined");
            } else if (model.groupInvites.getOrDefault(inviter, Set.of()).contains(oid)) {
                g.put("state", "Invited");
            }
            found.add(g);
        }
        ObjectNode pageReq = StubServer.JSON.createObjectNode();
        pageReq.put("pageNumber", Math.max(0, body.path("page").asInt(0)));
        pageReq.put("pageSize", body.path("pageSize").asInt(20));
        return Records.page(found, pageReq);
    }

    /** BDD790M/group/comprehensive {tid}: the group, for a user in its domain or whose request to join that waits; a deleted group 331. */
    private ObjectNode groupComprehensive(Accounts.Account a, ObjectNode body) {
        String tid = StubServer.text(body.get("tid"));
        ObjectNode tenant = tid == null ? null : model.groups.get(tid);
        if (tenant == null && model.deletedGroups.contains(tid)) {
            throw new ApiError(404, ApiError.GROUP_DELETED, "This group has been deleted.", tid);
        }
        if (tenant == null) {
            throw ApiError.notFound("No such group", String.valueOf(tid));
        }
        String did = tenant.get("did").asText();
        boolean shelfOfUser = model.shelves.containsKey(a.userOid)
                && model.shelves.get(a.userOid).get("did").asText().equals(did);
        if (!model.inDomain(did, a.userOid) && !shelfOfUser && !waiting(did).containsKey(a.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this group's domain", tid);
        }
        return groupData(tid, a.userOid);
    }

    /**
     * BDD712M/createTenant: multipart with the TenantEbo JSON in part "tenant" and an optional
     * "uploadFile" photo, or the TenantEbo as a JSON body. The group goes into the domain of the did
     * header (or the tenant's did), with the user as its owner.
     */
    private ObjectNode createTenant(Accounts.Account a, Req r) {
        JsonNode tenant;
        FileStore.Part photo = null;
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            FileStore.Form form = FileStore.form(r, "tenant");
            tenant = form.json;
            photo = form.photo;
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
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this domain", String.valueOf(did));
        }
        String tenantType = StubServer.text(tenant.get("tenantType"));
        ObjectNode g = model.addGroup(did, null, name.trim(), tenantType != null ? tenantType : "OdGeneral", a.userOid);
        for (String field : new String[] {"description", "privacy", "publicTenant", "whoCanInvite", "autoAccept", "canPost", "canChat"}) {
            if (tenant.hasNonNull(field)) {
                g.set(field, tenant.get(field));
            }
        }
        if (photo != null) {
            g.set("tenantPhoto", server.files.t3File(server.files.put(photo), "Image", server.baseUrl(r)));
        }
        return g.deepCopy();
    }

    /** CommunityCatEbo of each community type (DomainTypeEnum) a user may pick, in the enum's order. */
    private static ArrayNode categories() {
        ArrayNode cats = StubServer.JSON.createArrayNode();
        String[] types = {"Religion", "Neighborhood", "Association", "Interest", "Alumni", "Volunteer", "Other", "Work",
                "Health", "School"};
        for (int i = 0; i < types.length; i++) {
            ObjectNode c = cats.addObject();
            c.put("tblName", "CommunityCat");
            c.put("catOid", i + 1);
            c.put("domainType", types[i]);
            c.put("enabled", true);
            c.put("catOrder", i + 1);
        }
        return cats;
    }

    /**
     * BDD759M/createOrg: multipart with CreateOrgData JSON in part "orgData" (or it as the body) and an
     * optional "uploadFile" photo (else the community's default). The community gets its root group (tid = did) with the user as owner,
     * its account group, and the codegen apps of this server's menus; answers JoinedDomainData.
     */
    private ObjectNode createOrg(Accounts.Account a, Req r) {
        JsonNode org;
        FileStore.Part photo = null;
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            FileStore.Form form = FileStore.form(r, "orgData");
            org = form.json;
            photo = form.photo;
        } else {
            org = r.jsonObject();
        }
        JsonNode ebo = org == null ? null : org.get("domainEbo");
        String name = ebo == null ? null : StubServer.text(ebo.get("domainName"));
        if (name == null || name.isBlank()) {
            throw ApiError.badRequest("A community name is required");
        }
        String domainId = StubServer.text(ebo.get("domainId"));
        if (domainId != null && !domainId.isEmpty()) {
            for (ObjectNode d : model.domains.values()) {
                if (domainId.equalsIgnoreCase(StubServer.text(d.get("domainId")))) {
                    throw ApiError.badRequest("This community id is taken", domainId);
                }
            }
        }
        String did = model.newDid();
        ObjectNode d = model.addDomain(did, name.trim(), "Normal");
        d.put("domainId", domainId == null || domainId.isEmpty() ? null : domainId);
        d.set("description", ebo.get("description"));
        d.set("domainType", ebo.get("domainType"));
        d.put("showMemberCnt", ebo.path("showMemberCnt").asBoolean(true));
        boolean isPublic = org.path("publicTenant").asBoolean(false);
        d.put("publicTenant", isPublic);
        d.put("autoJoin", org.path("autoJoin").asBoolean(false));
        d.put("autoAccept", org.hasNonNull("autoAccept") ? org.get("autoAccept").asText() : "None");
        ObjectNode root = model.addGroup(did, did, name.trim(), "OdRoot", a.userOid);
        model.joined(did, a.userOid, "Creator", 0);
        root.put("privacy", isPublic ? "Public" : "Private");
        root.put("publicTenant", isPublic);
        for (String field : new String[] {"whoCanInvite", "autoAccept", "canPost", "canChat"}) {
            if (org.hasNonNull(field)) {
                root.set(field, org.get(field));
            }
        }
        ObjectNode t3 = server.files.t3File(photo != null ? server.files.put(photo) : defaultPhoto(), "Image", server.baseUrl(r));
        root.set("tenantPhoto", t3);
        d.set("domainPhoto", t3);
        List<String> apps = new ArrayList<>();
        JsonNode menus = server.accounts.menus;
        if (menus != null) {
            menus.fieldNames().forEachRemaining(apps::add);
        }
        model.domainApps.put(did, apps);
        apps.forEach(((ArrayNode) root.get("appCodeList"))::add);
        return joinedDomain(did, a);
    }

    /**
     * The official domain's photo and its root group's, as a community's whose creator sent none, stored on first use:
     * the app draws each domain's in its domain picker, and takes a root group's photo as its domain's.
     */
    private void officialPhoto() {
        if (!model.domains.get(Model.OFFICIAL_DID).hasNonNull("domainPhoto")) {
            ObjectNode t3 = server.files.t3File(defaultPhoto(), "Image", "http://127.0.0.1:" + server.port());
            model.domains.get(Model.OFFICIAL_DID).set("domainPhoto", t3);
            model.groups.get(Model.OFFICIAL_DID).set("tenantPhoto", t3.deepCopy());
        }
    }

    /** The demo community's did: a community of no owner that takes anyone in at once, with the apps of a new community. */
    private String demoDomain(Req r) {
        if (demoDid == null) {
            demoDid = model.newDid();
            ObjectNode d = model.addDomain(demoDid, "Demo community", "Normal");
            d.put("autoJoin", true);
            ObjectNode root = model.addGroup(demoDid, demoDid, "Demo community", "OdRoot", 0);
            ObjectNode t3 = server.files.t3File(defaultPhoto(), "Image", server.baseUrl(r));
            root.set("tenantPhoto", t3);
            d.set("domainPhoto", t3);
            List<String> apps = new ArrayList<>();
            if (server.accounts.menus != null) {
                server.accounts.menus.fieldNames().forEachRemaining(apps::add);
            }
            model.domainApps.put(demoDid, apps);
            apps.forEach(((ArrayNode) root.get("appCodeList"))::add);
        }
        return demoDid;
    }

    /** The photo of a community whose creator sent none (community-photo.png), stored once. */
    private FileStore.StoredFile defaultPhoto() {
        if (communityPhoto == null) {
            communityPhoto = resource("community-photo.png", "image/png");
        }
        return communityPhoto;
    }

    /** A file of the stand-in's resources, stored as an upload is. */
    private FileStore.StoredFile resource(String name, String contentType) {
        try (InputStream in = DomainCalls.class.getResourceAsStream("/" + name)) {
            return server.files.put(new FileStore.Part(name, name, contentType, in.readAllBytes()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JoinedDomainData: the domain as the user sees it, and its root group when the user is in it. */
    ObjectNode joinedDomain(String did, Accounts.Account a) {
        ObjectNode joined = StubServer.JSON.createObjectNode();
        joined.set("domainEbo", domainEbo(did, a));
        if (model.inDomain(did, a.userOid)) {
            joined.set("groupData", groupData(did, a.userOid));
        }
        joined.put("dupCreate", false);
        return joined;
    }

    /** The communities anyone may find: public ones, newest first. */
    private List<String> publicCommunities() {
        List<String> out = new ArrayList<>();
        for (ObjectNode d : model.domains.values()) {
            if (d.path("publicTenant").asBoolean(false)) {
                out.add(0, d.get("did").asText());
            }
        }
        return out;
    }

    /** ExploreCommunityData: the categories, and the public communities newest and by member count. */
    private ObjectNode explore(Accounts.Account a) {
        ObjectNode e = StubServer.JSON.createObjectNode();
        e.set("categories", categories());
        List<String> dids = publicCommunities();
        ArrayNode newest = StubServer.JSON.createArrayNode();
        dids.forEach(did -> newest.add(domainEbo(did, a)));
        e.set("newest", listWrapper(newest).put("moreInfo", false));
        dids.sort((x, y) -> model.groupMembers.get(y).size() - model.groupMembers.get(x).size());
        ArrayNode hottest = StubServer.JSON.createArrayNode();
        dids.forEach(did -> hottest.add(domainEbo(did, a)));
        e.set("hottest", listWrapper(hottest).put("moreInfo", false));
        return e;
    }

    /** BDD753M/discover/domain {keyword, domainType, page, pageSize}: public communities matching, as Page. */
    private ObjectNode discover(Accounts.Account a, ObjectNode body) {
        String keyword = StubServer.text(body.get("keyword"));
        String domainType = StubServer.text(body.get("domainType"));
        List<ObjectNode> found = new ArrayList<>();
        for (String did : publicCommunities()) {
            ObjectNode d = model.domains.get(did);
            String text = (d.path("domainName").asText("") + " " + d.path("domainId").asText("")).toLowerCase();
            if ((keyword == null || text.contains(keyword.toLowerCase().trim()))
                    && (domainType == null || domainType.equals(d.path("domainType").asText()))) {
                found.add(domainEbo(did, a));
            }
        }
        ObjectNode pageReq = StubServer.JSON.createObjectNode();
        pageReq.put("pageNumber", Math.max(0, body.path("page").asInt(1) - 1));
        pageReq.put("pageSize", body.path("pageSize").asInt(20));
        return Records.page(found, pageReq);
    }

    /**
     * BDD753M/joinDomain {did}: a community that auto-joins takes the user in at once; otherwise a
     * join request waits for its owner or an admin (BDD730M). Answers JoinedDomainData.
     */
    private ObjectNode joinDomain(Accounts.Account a, ObjectNode body) {
        String did = StubServer.text(body.get("did"));
        return join(a, did, body.path("fromPublicPage").asBoolean(false) ? "JoinByPublicPage" : "JoinByApply");
    }

    /**
     * The user joins the community did: at once when it auto-joins or auto-accepts (Always, or QrCode for a
     * join by its link), otherwise by a join request of reqType. Answers JoinedDomainData.
     */
    ObjectNode join(Accounts.Account a, String did, String reqType) {
        ObjectNode d = did == null ? null : model.domains.get(did);
        if (d == null || Model.OFFICIAL_DID.equals(did)) {
            throw ApiError.notFound("No such community", String.valueOf(did));
        }
        if (model.groupBlocks.getOrDefault(did, Map.of()).containsKey(a.userOid)) {
            throw new ApiError(400, BLOCKED_FROM_DOMAIN, "Blocked from this community", did);
        }
        if (!model.inDomain(did, a.userOid) && !waiting(did).containsKey(a.userOid)) {
            String autoAccept = d.path("autoAccept").asText();
            if (d.path("autoJoin").asBoolean(false) || "Always".equals(autoAccept)
                    || ("QrCode".equals(autoAccept) && "JoinByLink".equals(reqType))) {
                model.joined(did, a.userOid, "AutoAccept", 0);
                memberJoined(did, a);
            } else {
                ObjectNode req = StubServer.JSON.createObjectNode();
                req.put("reqOid", "r" + did + "-" + a.userOid + "-" + System.nanoTime());
                req.put("reqState", "Processing");
                req.put("uid", a.uid);
                req.put("userOid", a.userOid);
                req.put("reqType", reqType);
                req.put("lastUpdateTime", System.currentTimeMillis());
                model.domainRequests.computeIfAbsent(did, k -> new LinkedHashMap<>()).put(a.userOid, req);
                requestsChanged(did);
                for (Map.Entry<Integer, String> m : model.groupMembers.get(did).entrySet()) {
                    if (Model.ownerOrAdmin(m.getValue())) {
                        push(m.getKey(), model.notify(m.getKey(), JOIN_REQUESTED, did, did, "730M", a.name() + " asked to join "
                                + d.get("domainName").asText(), a.userOid, a.name()));
                    }
                }
            }
        }
        ObjectNode joined = joinedDomain(did, a);
        ObjectNode req = waiting(did).get(a.userOid);
        if (req != null) {
            ((ObjectNode) joined.get("domainEbo")).put("joinReqItemId", req.get("reqOid").asText());
        }
        return joined;
    }

    /**
     * The did header's community (else the one whose root group, tid = did, the tenant_id header names),
     * whose owner or an admin the session's user must be.
     */
    private String adminDid(Req r) {
        return communityDid(r, true);
    }

    /** The did header's community (else the tenant_id header's), of which the session's user must be a member (admin: its owner or an admin). */
    private String communityDid(Req r, boolean admin) {
        Accounts.Account a = server.accounts.requireUser(r);
        String did = r.header("did") != null ? r.header("did") : r.header("tenant_id");
        Map<Integer, String> root = did == null ? null : model.groupMembers.get(did);
        String role = root == null || !model.domains.containsKey(did) ? null : root.get(a.userOid);
        if (admin ? !Model.ownerOrAdmin(role) : role == null) {
            throw new ApiError(403, ApiError.NO_PERMISSION, admin ? "Only the community's owner or admins may do this" : "Not a member of this community",
                    String.valueOf(did));
        }
        return did;
    }

    /**
     * The user's notifications (kind Notification), mentions (Mentions) or attentions (Attentions) in a domain after the one
     * with uuid after (a page of 20). Mentions are the notifications of lines that mention the user (createMentions);
     * attentions those of what the user follows, of which this server makes none.
     */
    private ObjectNode notifications(Accounts.Account a, String did, String after, String kind) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        boolean past = after == null;
        for (ObjectNode n : kind.equals("Attentions") ? List.<ObjectNode>of() : model.notifications.getOrDefault(a.userOid, List.of())) {
            boolean wanted = !kind.equals("Mentions") || n.get("eventId").asInt() == MENTIONED;
            if (past && wanted && (did == null || did.equals(n.get("did").asText())) && list.size() < 20) {
                list.add(n);
            }
            past = past || n.get("notifParams").get("uuid").asText().equals(after);
        }
        return listWrapper(list);
    }

    /**
     * createMentions {msgId, uidList} in the group of the tenant_id header, whose member the caller is: each member
     * of the group that uidList names (but the caller) gets a mention of the line msgId (event 11702, opening the
     * room at the line: page 761M, notifParams msgId), in his notifications and his mentions list.
     */
    private void mentioned(Accounts.Account a, String tid, ObjectNode body) {
        Map<Integer, String> members = tid == null ? null : model.groupMembers.get(tid);
        if (members == null || !model.groups.containsKey(tid) || !members.containsKey(a.userOid)) {
            throw ApiError.notFound("No chat room of the caller", String.valueOf(tid));
        }
        ObjectNode group = model.groups.get(tid);
        String msgId = StubServer.text(body.get("msgId"));
        for (JsonNode uid : body.path("uidList")) {
            Accounts.Account m = server.accounts.byUid(uid.asText());
            if (m != null && m.userOid != a.userOid && members.containsKey(m.userOid)) {
                ObjectNode n = model.notify(m.userOid, MENTIONED, group.get("did").asText(), tid, "761M",
                        a.name() + " mentioned you in " + group.get("tenantName").asText(), a.userOid, a.name());
                ((ObjectNode) n.get("notifParams")).put("msgId", msgId);
                push(m.userOid, n);
            }
        }
    }

    /** UnreadNotifInfoData {did, count} of each domain where the user has unread notifications. */
    ObjectNode unreadCounts(Accounts.Account a) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (ObjectNode n : model.notifications.getOrDefault(a.userOid, List.of())) {
            if (!n.get("notifParams").get("read").asBoolean()) {
                counts.merge(n.get("did").asText(), 1, Integer::sum);
            }
        }
        ArrayNode list = StubServer.JSON.createArrayNode();
        counts.forEach((did, count) -> list.addObject().put("did", did).put("count", count));
        return listWrapper(list);
    }

    /** The community's join requests that wait for an answer (state Processing), by userOid. */
    Map<Integer, ObjectNode> waiting(String did) {
        Map<Integer, ObjectNode> out = new LinkedHashMap<>();
        model.domainRequests.getOrDefault(did, Map.of()).forEach((userOid, req) -> {
            if (req.get("reqState").asText().equals("Processing")) {
                out.put(userOid, req);
            }
        });
        return out;
    }

    /** DomainJoinReqData of a join request: who asked, its state and who answered it. */
    private ObjectNode joinReqData(ObjectNode req) {
        Accounts.Account u = server.accounts.account(req.get("userOid").asInt());
        ObjectNode j = StubServer.JSON.createObjectNode();
        j.put("uid", u.uid);
        j.put("userDispName", u.name());
        j.set("reqType", req.get("reqType"));
        j.set("reqState", req.get("reqState"));
        j.set("itemId", req.get("reqOid"));
        j.set("lastUpdateTime", req.get("lastUpdateTime"));
        if (req.has("approveUserOid")) {
            j.set("approveUserOid", req.get("approveUserOid"));
        }
        return j;
    }

    /** DomainJoinReqData of each join request waiting in the did header's community. */
    private ObjectNode joinRequests(String did) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        waiting(did).values().forEach(req -> list.add(joinReqData(req)));
        return listWrapper(list);
    }

    /** PendingMemberData: how many join requests wait in the did header's community, and how many of its invitations. */
    private ObjectNode pendingCount(String did) {
        ObjectNode p = StubServer.JSON.createObjectNode();
        p.put("underReviewCount", waiting(did).size());
        p.put("inviteCount", model.groupInvites.containsKey(did) ? model.groupInvites.get(did).size() : 0);
        p.putArray("underReview");
        return p;
    }

    /**
     * acceptReq / rejectReq {uid}: the user's waiting join request is decided (Success or Rejected, by
     * this admin); accepted, the user is a member. The user is told: an accepted request opens the
     * community's root group (event 2910, a group join accepted), a declined one the request's page.
     */
    private ObjectNode decide(String did, Accounts.Account admin, String uid, boolean accept) {
        ObjectNode req = null;
        for (ObjectNode r : waiting(did).values()) {
            if (r.get("uid").asText().equals(uid)) {
                req = r;
            }
        }
        if (req == null) {
            throw ApiError.notFound("No join request of this user", String.valueOf(uid));
        }
        int userOid = req.get("userOid").asInt();
        req.put("reqState", accept ? "Success" : "Rejected");
        req.put("approveUserOid", admin.userOid);
        req.put("lastUpdateTime", System.currentTimeMillis());
        requestsChanged(did);
        String name = model.domains.get(did).get("domainName").asText();
        if (accept) {
            model.joined(did, userOid, "Approval", admin.userOid);
            memberJoined(did, server.accounts.account(userOid));
            ObjectNode n = model.notify(userOid, JOIN_ACCEPTED, did, did, "731M", "You are now a member of " + name,
                    admin.userOid, admin.name());
            ((ObjectNode) n.get("notifParams")).put("tenantType", "OdRoot");
            push(userOid, n);
        } else {
            ObjectNode n = model.notify(userOid, JOIN_DECLINED, did, did, "BDD753M", "Your request to join was declined: " + name,
                    admin.userOid, admin.name());
            ((ObjectNode) n.get("notifParams")).set("itemId", req.get("reqOid"));
            push(userOid, n);
        }
        return joinRequests(did);
    }

    /**
     * Hands a notification to the user's signed-in devices through the XMPP server, when one runs. The
     * devices count the domain's unread notifications from the push's unreadCount.
     */
    void push(int userOid, ObjectNode notification) {
        if (server.xmpp != null) {
            ObjectNode pushed = notification.deepCopy();
            String did = notification.get("did").asText();
            long unread = model.notifications.get(userOid).stream()
                    .filter(x -> did.equals(x.get("did").asText()) && !x.get("notifParams").get("read").asBoolean()).count();
            ((ObjectNode) pushed.get("notifParams")).put("unreadCount", String.valueOf(unread));
            server.xmpp.event(server.accounts.account(userOid).uid, pushed);
        }
    }

    /**
     * The requests to join the group tid that wait for its owner or an admin (a community's, of its root group, or the
     * group's own) changed: its TenantEbo counts them (pendingReqCnt), and a community's owner and admins' devices are
     * told the count (event 11887, pendingCnt), which marks the social tab's roster and group row.
     */
    void requestsChanged(String tid) {
        boolean community = model.domains.containsKey(tid);
        int count = community ? waiting(tid).size() : model.groupRequests.getOrDefault(tid, Set.of()).size();
        model.groups.get(tid).put("pendingReqCnt", count);
        if (community) {
            List<Integer> managers = new ArrayList<>();
            model.groupMembers.get(tid).forEach((userOid, type) -> {
                if (Model.ownerOrAdmin(type)) {
                    managers.add(userOid);
                }
            });
            ObjectNode n = Model.event(PENDING_COUNT, tid, tid, count + " requests to join " + model.groups.get(tid).get("tenantName").asText() + " wait");
            ((ObjectNode) n.get("notifParams")).put("pendingCnt", String.valueOf(count));
            tell(managers, n);
        }
    }

    /**
     * Tells the community's other members' devices that the user joined it (event 3008, from him, with his member data and
     * the count of its members), so that they cache him as its member (the app's MemberUpdatedListener).
     */
    void memberJoined(String did, Accounts.Account a) {
        Map<Integer, String> members = model.groupMembers.get(did);
        ObjectNode n = Model.event(MEMBER_JOINED, did, did, a.name() + " joined " + model.domains.get(did).get("domainName").asText());
        n.putObject("sender").put("senderType", "User").put("senderUid", a.uid).put("senderUserOid", a.userOid).put("dispName", a.name());
        ((ObjectNode) n.get("notifParams")).put("memberCount", String.valueOf(members.size()))
                .put("memberCacheInfo", server.chatCalls.memberData(did, a).toString());
        List<Integer> others = new ArrayList<>(members.keySet());
        others.remove(Integer.valueOf(a.userOid));
        tell(others, n);
    }

    /** Hands a device event (Model.event) to the request user's other signed-in devices: all but the one that made the request. */
    void tellOthers(Req r, ObjectNode event) {
        if (server.xmpp != null) {
            server.xmpp.event(server.accounts.requireUser(r).uid, event, type(event), server.accounts.xmppResource(r));
        }
    }

    /** Hands a device event (Model.event) to each user's signed-in devices through the XMPP server, when one runs. */
    void tell(Iterable<Integer> userOids, ObjectNode event) {
        if (server.xmpp != null) {
            for (int userOid : userOids) {
                server.xmpp.event(server.accounts.account(userOid).uid, event, type(event));
            }
        }
    }

    /**
     * The message type (Xmpp.event) of a device event: an Event for those the app acts on only as one (BDDPushData.EVENT:
     * its IM engine drops the rooms of a group deleted, 2915, or left, 2911, and of a community deleted, 11882, and its event
     * job runs these, 11892 and 11887), a Notification for the others.
     */
    private static String type(ObjectNode event) {
        return Set.of(GroupCalls.MEMBER_REMOVED, GroupCalls.GROUP_DELETED, GroupCalls.GROUP_CHANGED, GroupCalls.DOMAIN_DELETED, PENDING_COUNT)
                .contains(event.get("eventId").asInt()) ? "Event" : "Notification";
    }

    /**
     * AppVersionStatusData from the server's settings; domainPlans give each non-official domain of
     * the user its plan and the codegen apps it offers. The app learns a domain's apps only from this
     * (no event carries them), so checkStatusIntvl 0 has it fetched on each resume of the main screen:
     * a community just made shows its apps when its creator comes back to it.
     */
    private ObjectNode versionStatus(Accounts.Account a, Req r) {
        ObjectNode s = StubServer.JSON.createObjectNode();
        s.put("status", model.appStatus);
        s.put("latestAppVersion", model.latestAppVersion);
        s.put("checkStatusIntvl", 0);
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
        s.set("shopUrlKeys", StubServer.JSON.valueToTree(model.shopUrlKeys));
        s.set("shopUrls", StubServer.JSON.valueToTree(model.shopUrls));
        s.put("enableShop", model.enableShop);
        s.put("userRegion", model.userRegion);
        return s;
    }

    /**
     * DashboardData of the user in the domain did, on today's date in the app's time zone: the user's tasks not
     * done (and of them those past due), the upcoming events the user is invited to (those of today are calendar
     * items), of them those the user hosts or said yes to (going) and those he said maybe to, the e-form requests
     * waiting for the user's approval, the domain's leave (lve) and shift (lvs) requests of today that are not withdrawn, and whether the user clocked in or out today. The
     * unvoted polls are the open polls of the user's groups that he has not voted in.
     */
    private ObjectNode dashboard(Accounts.Account a, String did, String timeZone) {
        ZoneId zone = timeZone == null ? ZoneId.systemDefault() : ZoneId.of(timeZone);
        LocalDate today = LocalDate.now(zone);
        long now = System.currentTimeMillis();
        int undone = 0;
        int overdue = 0;
        int going = 0;
        int maybe = 0;
        int calItems = 0;
        for (ObjectNode task : server.records.all(SocialCalls.TOOLS[3][0])) {
            if (inDomain(task, did) && SocialCalls.assigned(task, a) && !task.path("isCompleted").asBoolean()
                    && !task.path("isDiscarded").asBoolean()) {
                undone++;
                if (task.hasNonNull("dueTime") && task.get("dueTime").asLong() < now) {
                    overdue++;
                }
            }
        }
        for (ObjectNode event : server.records.all(SocialCalls.TOOLS[2][0])) {
            boolean host = event.path("hostUserOid").asInt(event.path("createUserOid").asInt()) == a.userOid;
            boolean invited = host || (event.path("inviteeList").size() == 0 ? model.groupMembers.getOrDefault(event.path("tid").asText(), Map.of())
                    .containsKey(a.userOid) : event.get("inviteeList").toString().contains("\"" + a.uid + "\""));
            if (inDomain(event, did) && invited && event.path("eventEndTime").asLong() >= now) {
                String reply = server.socialCalls.replyOf(event, a);
                going += host || reply.equals("Yes") ? 1 : 0;
                maybe += !host && reply.equals("Maybe") ? 1 : 0;
                if (!day(event.get("eventStartTime"), zone).isAfter(today)) {
                    calItems++;
                }
            }
        }
        int unvoted = 0;
        for (ObjectNode poll : server.records.all(SocialCalls.TOOLS[1][0])) {
            boolean open = !poll.hasNonNull("closeTime") || poll.get("closeTime").asLong() >= now;
            if (inDomain(poll, did) && open && model.groupMembers.getOrDefault(poll.path("tid").asText(), Map.of()).containsKey(a.userOid)
                    && !server.socialCalls.voted(poll, a.userOid)) {
                unvoted++;
            }
        }
        int eformAssigned = 0;
        int[] requests = new int[2];
        String[] contexts = {"lvedweb", "lvsdweb"};
        for (String ctx : new String[] {"lvedweb", "ersdweb", "rfadweb", "otsdweb", "lvsdweb", "ccndweb"}) {
            for (ObjectNode e : server.records.allIn(ctx)) {
                boolean open = "InProgress".equals(e.path("eformState").asText());
                if (inDomain(e, did) && open && e.path("eformApproverOid").asInt() == a.userOid) {
                    eformAssigned++;
                }
                int kind = Arrays.asList(contexts).indexOf(ctx);
                if (kind >= 0 && inDomain(e, did) && e.hasNonNull("leaveFromDate") && !"Withdrawn".equals(e.path("flowState").asText())
                        && !"Cancelled".equals(e.path("flowState").asText()) && !"Drafted".equals(e.path("eformState").asText())
                        && !day(e.get("leaveFromDate"), zone).isAfter(today)
                        && !day(e.hasNonNull("leaveToDate") ? e.get("leaveToDate") : e.get("leaveFromDate"), zone).isBefore(today)) {
                    requests[kind]++;
                }
            }
        }
        boolean clockIn = false;
        boolean clockOut = false;
        for (ObjectNode punch : server.records.all("ccndweb/ClockPunchReq")) {
            boolean mine = punch.path("createUserOid").asInt() == a.userOid || punch.path("applyUserOid").asInt() == a.userOid;
            if (mine && inDomain(punch, did) && punch.hasNonNull("punchTime") && day(punch.get("punchTime"), zone).equals(today)) {
                String type = punch.path("type").asText();
                clockIn |= type.endsWith("ClockIn");
                clockOut |= type.endsWith("ClockOut");
            }
        }
        ObjectNode d = StubServer.JSON.createObjectNode();
        d.put("undoneCount", undone);
        d.put("overdueCount", overdue);
        d.put("maybeCount", maybe);
        d.put("goingCount", going);
        d.put("unvotedCount", unvoted);
        d.put("eformAsnCount", eformAssigned);
        d.put("lveReqCount", requests[0]);
        d.put("lvsReqCount", requests[1]);
        d.put("calItemCount", calItems);
        d.put("punchDate", today.atStartOfDay(zone).toInstant().toEpochMilli());
        d.put("hasClockIn", clockIn);
        d.put("hasClockOut", clockOut);
        return d;
    }

    /** Whether a record of a group (its tid) is in the domain did. */
    private boolean inDomain(JsonNode record, String did) {
        ObjectNode group = model.groups.get(record.path("tid").asText());
        return group != null && group.get("did").asText().equals(did);
    }

    /** The date of a time the app sent, as epoch milliseconds or as text that starts yyyy-MM-dd. */
    private static LocalDate day(JsonNode time, ZoneId zone) {
        return time.isNumber() ? Instant.ofEpochMilli(time.asLong()).atZone(zone).toLocalDate()
                : LocalDate.parse(time.asText().substring(0, 10));
    }

    /**
     * MyPersonalData of the session's user: the names the profile set-up gave, and the locale
     * (LocaleEnum en, tw or cn) of the app's language, with the locales to choose from.
     */
    private ObjectNode myPersonal(Accounts.Account a, String language) {
        ObjectNode m = StubServer.JSON.createObjectNode();
        m.put("firstName", a.firstName);
        m.put("lastName", a.lastName);
        m.put("publicMoment", false);
        String lang = language == null ? "" : language.toLowerCase(Locale.ROOT).replace('_', '-');
        m.put("locale", lang.startsWith("zh-tw") || lang.startsWith("zh-hant") ? "tw" : lang.startsWith("zh") ? "cn" : "en");
        ArrayNode locales = m.putArray("locales");
        String[][] names = {{"en", "English"}, {"tw", "繁體中文"}, {"cn", "简体中文"}};
        for (String[] l : names) {
            locales.addObject().put("locale", l[0]).put("localeL10N", l[1]);
        }
        m.set("availRegion", MyInfoCalls.regions(language));
        m.put("region", MyInfoCalls.deviceRegion(language));
        // what the user set of his own info (MyInfoCalls)
        m.setAll(model.profile(a.userOid));
        return m;
    }

    /** The user's referral link and how many accounts signed up with the user as their inviter. */
    private ObjectNode inviteStat(Accounts.Account a, Req r) {
        int invitees = 0;
        for (int oid = 1; server.accounts.account(oid) != null; oid++) {
            if (a.uid.equals(server.accounts.account(oid).inviterUid)) {
                invitees++;
            }
        }
        ObjectNode stat = StubServer.JSON.createObjectNode();
        stat.put("referralLink", server.baseUrl(r) + "/a/" + a.uid);
        stat.put("numOfInvitees", String.valueOf(invitees));
        stat.put("numOfTotalInvitees", String.valueOf(invitees));
        return stat;
    }

    /** The group tools every group may add (the app's native pages), by app code. */
    static final String[][] GROUP_TOOLS = {{"nts", "Notes"}, {"bdp", "Polls"}, {"bdt", "Tasks"}, {"evt", "Events"},
            {"bda", "Albums"}, {"fms", "Files"}, {"lnk", "Links"}};

    /**
     * The tools a group may have, by app code, each once: its name and type, the group tools Default (the Toolbox's
     * Basic tab), then the other apps of this server's menus General.
     */
    Map<String, String[]> catalogue() {
        Map<String, String[]> tools = new LinkedHashMap<>();
        for (String[] tool : GROUP_TOOLS) {
            tools.put(tool[0], new String[] {tool[1], "Default"});
        }
        JsonNode menus = server.accounts.menus;
        if (menus != null) {
            menus.fieldNames().forEachRemaining(code -> tools.putIfAbsent(code, new String[] {appName(code), "General"}));
        }
        return tools;
    }

    /** The codegen apps' names, by app code, in the words of their menus and pages. */
    static final Map<String, String> APP_NAMES = Map.ofEntries(Map.entry("acc", "Group management"), Map.entry("bdb", "Bills"),
            Map.entry("bts", "Timesheets"), Map.entry("ccn", "Clock"), Map.entry("ckn", "Check in"), Map.entry("crm", "Customers"),
            Map.entry("ers", "Expenses"), Map.entry("fck", "Cash flows"), Map.entry("fpk", "Contacts"), Map.entry("gbs", "Group buying"),
            Map.entry("hrs", "Human resources"), Map.entry("lve", "Leave"), Map.entry("lvs", "Leave balances"),
            Map.entry("org", "Organization"), Map.entry("ots", "Overtime"), Map.entry("pal", "Payroll"), Map.entry("rfa", "Requests"),
            Map.entry("rms", "Room booking"), Map.entry("sft", "Shifts"));

    /** An app's name: a group tool's or a codegen app's; an app of a --menus file that names no other, its code in capitals. */
    static String appName(String code) {
        for (String[] tool : GROUP_TOOLS) {
            if (tool[0].equals(code)) {
                return tool[1];
            }
        }
        return APP_NAMES.getOrDefault(code, code.toUpperCase(Locale.ROOT));
    }

    /** The app's own pages that show an app icon (the dashboard's wall, bulletins, moments and workflow, a room's attach panel's calls), by app code. */
    static final String[][] PAGES = {{"wall", "Wall"}, {"bbs", "Bulletins"}, {"moments", "Moments"}, {"workflow", "Workflow"},
            {"audioCall", "Audio call"}, {"groupCall", "Group call"}};

    /**
     * AppCacheInfoData of the group tools, the codegen apps and the app's own pages, each with its name and
     * its icon (svgIcon).
     */
    ArrayNode appList(String baseUrl) {
        if (appIcon == null) {
            appIcon = resource("app-icon.svg", "image/svg+xml");
        }
        ArrayNode list = StubServer.JSON.createArrayNode();
        Map<String, String[]> apps = catalogue();
        for (String[] page : PAGES) {
            apps.put(page[0], new String[] {page[1], "General"});
        }
        for (Map.Entry<String, String[]> tool : apps.entrySet()) {
            ObjectNode app = list.addObject();
            app.put("appCode", tool.getKey());
            app.put("dispName", tool.getValue()[0]);
            app.putObject("localeMap").put("en", tool.getValue()[0]);
            app.put("type", tool.getValue()[1]);
            app.set("svgIcon", server.files.t3File(appIcon, "Image", baseUrl));
        }
        return list;
    }

    /**
     * PUT {ctx}/api/stub/domainPlan {did, planType}: the plan a domain's owner bought (a test's call; the
     * server has no billing of its own), told to the domain's members as event 11848 (PLAN_CHANGED) with the new plan.
     */
    private void setPlan(ObjectNode body) {
        String did = StubServer.text(body.get("did"));
        ObjectNode d = did == null ? null : model.domains.get(did);
        if (d == null || !body.hasNonNull("planType")) {
            throw ApiError.badRequest("A domain's did and planType are required");
        }
        String planType = body.get("planType").asText();
        d.put("planType", planType);
        d.put("alreadyPaid", !planType.equals("Free") && !planType.equals("Trial"));
        for (int userOid : model.groupMembers.getOrDefault(did, Map.of()).keySet()) {
            ObjectNode n = model.notify(userOid, PLAN_CHANGED, did, did, null, d.get("domainName").asText() + " is on the "
                    + planType + " plan", 0, "BelvaLia");
            ObjectNode params = (ObjectNode) n.get("notifParams");
            params.put("planType", planType);
            params.set("planState", d.get("planState"));
            params.put("alreadyPaid", d.get("alreadyPaid").asText());
            push(userOid, n);
        }
    }

    /**
     * MyAccountData of the session's user: the user id it set (BDD733M/registerUserId), else its uid as the default; its
     * e-mail addresses, the primary first, and its federated logins.
     */
    ObjectNode myAccount(Accounts.Account a) {
        ObjectNode m = StubServer.JSON.createObjectNode();
        m.put("myUserId", model.userId(a));
        m.put("isDefaultUserId", !model.userIds.containsKey(a.userOid));
        m.put("email", a.email);
        ArrayNode emails = m.putArray("emails");
        if (a.email != null) {
            emails.add(a.email);
        }
        a.linkedEmails.forEach(emails::add);
        m.put("emailVerified", a.email != null);
        m.put("phone", a.phone);
        m.put("pwdNotSet", a.hash == null);
        m.put("firstName", a.firstName);
        m.put("lastName", a.lastName);
        m.put("facebookLoginId", model.federatedId(a.userOid, "facebook"));
        m.put("googleLoginId", model.federatedId(a.userOid, "google"));
        m.put("weixinUnionId", model.federatedId(a.userOid, "weixin"));
        return m;
    }
}
