// Stand-in for the app's server: a group's members, admins, invitations, join requests, block list and settings (BDD790M, BDD711M, BDD726M, BDD744M, BDD723M, BDD731M, BDD708M, BDD854M; a user's invitations as acc's Member requests, ACC731M), and the groups a community offers (BDD800M/discover/group).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A group's members are Model.groupMembers (Owner, Admin, Member). Its invitations (Model.groupInvites) and requests to
 * join (Model.groupRequests, a community's are DomainCalls') wait, each with its id (Model.pendingTrid, the app's
 * pendingMemberTrid and memberReqOid), until they are answered: an invitation by the invitee (BDD790M/acceptInvite, or
 * rejectJoinReq on it) or the group's owner or an admin (cancelInvite), a join request by them (acceptJoinReq,
 * rejectJoinReq, blockJoinReq) or its asker (cancelJoinReq). The owner and admins remove and block members
 * (Model.groupBlocks, BDD744M lists and unblocks them; a community's members by BDD854M/removeUser, blockUser), the owner names admins and hands the group over; members leave,
 * the owner deletes the group (BDD790M/deleteGroup) or the community (BDD754M/deleteDomain), and a member leaves a
 * community (BDD708M/leaveDomain). The privacy settings (BDD708M) are the group's TenantEbo fields, and its members'
 * devices are told of each change (event 11892, so that they fetch the group again), of a member removed (2911), of
 * a group deleted (2915) and of a community deleted (11882); the user who leaves or deletes is not told of it, but for
 * his other devices of a community he deleted.
 */
final class GroupCalls implements StubServer.Calls {

    /** Events to members' devices: a member removed (userOid), the group deleted, the group changed (they fetch it again). */
    static final int MEMBER_REMOVED = 2911;
    static final int GROUP_DELETED = 2915;
    static final int GROUP_CHANGED = 11892;
    /** Event to a community's members' devices: the community deleted. */
    static final int DOMAIN_DELETED = 11882;
    /** Error of a group's owner who would leave its community (the app's message 156). */
    static final int GROUP_OWNER_LEAVES = 2940;

    private final StubServer server;
    private final Model model;
    /** The activity notifications of each group (BDD708M/getActNotif): tid to ActNotifData {mbrNotif, mbrBcst}. */
    private final Map<String, ObjectNode> actNotifs = new HashMap<>();

    GroupCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        if (!path.startsWith("dweb/")) {
            return null;
        }
        String api = path.substring("dweb/".length());
        for (String action : new String[] {"acceptInvite", "acceptJoinReq", "rejectJoinReq", "blockJoinReq", "cancelInvite", "cancelJoinReq"}) {
            if (api.startsWith("BDD790M/" + action + "/")) {
                r.requireMethod("PUT");
                return pending(server.accounts.requireUser(r), action, api.substring(api.lastIndexOf('/') + 1));
            }
        }
        for (String action : new String[] {"viewFromList731M2", "rejectFromList731M2", "acceptFromApiDialog731M4", "blockTenantFromApiDialog731M5"}) {
            if (api.startsWith("ACC731M/" + action + "/")) {
                // acc's Member requests: the user's invitation (its reqOid the memberReqOid) read, or answered as BDD790M's
                // acceptInvite or rejectJoinReq answer it (blocking the group declines it); Accept's nickname is his in the
                // group, and Block tenant's block (TenantBlockListEbo, with its remark) refuses the group's later invitations
                Accounts.Account a = server.accounts.requireUser(r);
                String id = api.substring(api.lastIndexOf('/') + 1);
                ObjectNode req = invitations(a).values().stream().filter(i -> i.get("reqOid").asText().equals(id)).findFirst()
                        .orElseThrow(() -> ApiError.notFound("No such invitation of this user", id));
                r.requireMethod(action.startsWith("view") ? "GET" : "PUT");
                if (!action.startsWith("view")) {
                    pending(a, action.startsWith("accept") ? "acceptInvite" : "rejectJoinReq", id);
                    req.put("reqState", action.startsWith("accept") ? "Success" : "Rejected");
                    String tid = req.path("tenantEbo").path("tid").asText();
                    String nickname = StubServer.text(r.jsonObject().get("userNickName"));
                    if (action.startsWith("accept") && nickname != null && !nickname.isBlank()) {
                        model.groupNicknames.put(tid + "/" + a.userOid, nickname.trim());
                    } else if (action.startsWith("block")) {
                        model.tenantBlocks.put(tid + "/" + a.userOid, StubServer.JSON.createObjectNode().put("tblName", "TenantBlockList")
                                .put("tenantOid", model.groups.get(tid).get("tenantOid").asInt()).put("userOid", a.userOid)
                                .put("remark", StubServer.text(r.jsonObject().get("remark"))).put("createUserOid", a.userOid)
                                .put("createTime", System.currentTimeMillis()));
                    }
                }
                return Reply.json(req);
            }
        }
        switch (api) {
            case "ACC731M/execute731MFromMenu": {
                // acc's Member requests (List731M2): the user's invitations to groups
                r.requireMethod("POST");
                return Reply.json(Records.page(new ArrayList<>(invitations(server.accounts.requireUser(r)).values()), r.jsonObject().get("pageReq")));
            }
            case "BDD790M/getGroupData": {
                r.requireMethod("PUT");
                ObjectNode group = requireMember(r, StubServer.text(r.jsonObject().get("tid")));
                return Reply.json(group.deepCopy().put("numOfMembers", model.groupMembers.get(group.get("tid").asText()).size()));
            }
            case "BDD790M/updateTenant":
                r.requireMethod("PUT");
                return updateTenant(r);
            case "BDD790M/group/members": {
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(r, r.header("tenant_id"));
                String state = StubServer.text(body.get("state"));
                List<ObjectNode> found = members(group, state == null ? "Joined" : state, StubServer.text(body.get("keyword")));
                ObjectNode pageReq = StubServer.JSON.createObjectNode();
                pageReq.put("pageNumber", Math.max(0, body.path("page").asInt(0)));
                pageReq.put("pageSize", body.path("pageSize").asInt(0));
                return Reply.json(Records.page(found, pageReq));
            }
            case "BDD790M/group/pendingMember/id": {
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(r, tid(r, body));
                ArrayNode underReview = StubServer.JSON.createArrayNode();
                underReview.addAll(members(group, "UnderReview", StubServer.text(body.get("keyword"))));
                ObjectNode p = StubServer.JSON.createObjectNode();
                p.set("underReview", underReview);
                p.put("underReviewCount", underReview.size());
                p.put("inviteCount", model.groupInvites.getOrDefault(group.get("tid").asText(), Set.of()).size());
                return Reply.json(p);
            }
            case "BDD790M/removeGroupMember":
            case "BDD790M/blockGroupMember": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireManager(r, tid(r, body));
                String tid = group.get("tid").asText();
                Accounts.Account member = user(body);
                String role = model.groupMembers.get(tid).get(member.userOid);
                if (role == null || "Owner".equals(role) || ("Admin".equals(role) && !"Owner".equals(model.groupMembers.get(tid).get(a.userOid)))) {
                    throw new ApiError(403, ApiError.NO_PERMISSION, "This member may not be removed by this user", member.uid);
                }
                removeMember(group, member.userOid, false);
                if (api.endsWith("blockGroupMember")) {
                    block(tid, member, a, StubServer.text(body.get("remark")));
                }
                return Reply.noContent();
            }
            case "BDD790M/leaveGroup": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireMember(r, tid(r, r.jsonObject()));
                if ("Owner".equals(model.groupMembers.get(group.get("tid").asText()).get(a.userOid))) {
                    throw ApiError.badRequest("The owner hands the group over before leaving it, or deletes it", group.get("tid").asText());
                }
                removeMember(group, a.userOid, true);
                return Reply.noContent();
            }
            case "BDD708M/leaveDomain": {
                // a member leaves the community of the did header: its root group and each of its groups
                r.requireMethod("DELETE");
                Accounts.Account a = server.accounts.requireUser(r);
                String did = r.header("did");
                ObjectNode root = requireMember(r, did != null && model.domains.containsKey(did) && !Model.OFFICIAL_DID.equals(did) ? did : null);
                if ("Owner".equals(model.groupMembers.get(did).get(a.userOid))) {
                    throw ApiError.badRequest("The owner hands the community over before leaving it, or deletes it", did);
                }
                leaveCommunity(root, a.userOid, true);
                return Reply.noContent();
            }
            case "BDD854M/removeUser":
            case "BDD854M/blockUser": {
                // the community's owner or an admin removes (and blocks) a member {uid} from the community of the did header
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String did = r.header("did");
                ObjectNode root = requireManager(r, did != null && model.domains.containsKey(did) && !Model.OFFICIAL_DID.equals(did) ? did : null);
                Accounts.Account member = user(r.jsonObject());
                String role = model.groupMembers.get(did).get(member.userOid);
                if (role == null || "Owner".equals(role) || ("Admin".equals(role) && !"Owner".equals(model.groupMembers.get(did).get(a.userOid)))) {
                    throw new ApiError(403, ApiError.NO_PERMISSION, "This member may not be removed by this user", member.uid);
                }
                leaveCommunity(root, member.userOid, false);
                if (api.endsWith("blockUser")) {
                    block(did, member, a, null);
                }
                return Reply.noContent();
            }
            case "BDD790M/deleteGroup": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireOwner(r, tid(r, r.jsonObject()));
                if (model.domains.containsKey(group.get("tid").asText())) {
                    throw ApiError.badRequest("A community is deleted with BDD754M/deleteDomain", group.get("tid").asText());
                }
                List<Integer> told = deleteGroup(group.get("tid").asText());
                told.remove(Integer.valueOf(a.userOid));
                tell(told, group, GROUP_DELETED, group.get("tenantName").asText() + " was deleted", Map.of());
                return Reply.noContent();
            }
            case "BDD754M/deleteDomain": {
                // the owner deletes the community of the did header, with its groups; its other members' devices, and his own
                // but the one that deleted it, are told once that the community is gone (11882, an Event: the IM engine drops
                // the community's chat rooms before the app drops the community), which they drop and, when it is the
                // current one, leave
                r.requireMethod("DELETE");
                Accounts.Account a = server.accounts.requireUser(r);
                String did = r.header("did");
                ObjectNode root = requireOwner(r, did != null && model.domains.containsKey(did) && !Model.OFFICIAL_DID.equals(did) ? did : null);
                for (String tid : new ArrayList<>(model.groups.keySet())) {
                    if (did.equals(model.groups.get(tid).get("did").asText()) && !tid.equals(did)) {
                        deleteGroup(tid);
                    }
                }
                List<Integer> told = deleteGroup(did);
                told.remove(Integer.valueOf(a.userOid));
                server.domainCalls.tellOthers(r, tell(told, root, DOMAIN_DELETED, root.get("tenantName").asText() + " was deleted", Map.of()));
                model.domains.remove(did);
                model.domainApps.remove(did);
                model.domainRequests.remove(did);
                return Reply.noContent();
            }
            case "BDD711M/me/group/admins":
            case "BDD726M/me/group/admins":
            case "BDD726M/me/group/owneradmins":
            case "BDD726M/me/group/members": {
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(r, tid(r, body));
                String nickname = StubServer.text(body.get("nickname"));
                List<ObjectNode> list = new ArrayList<>();
                for (Map.Entry<Integer, String> m : model.groupMembers.get(group.get("tid").asText()).entrySet()) {
                    boolean wanted = api.endsWith("/members") ? nickname == null
                            || model.nameIn(group.get("tid").asText(), server.accounts.account(m.getKey())).toLowerCase(Locale.ROOT)
                                    .contains(nickname.toLowerCase(Locale.ROOT).trim())
                            : api.endsWith("/owneradmins") ? Model.ownerOrAdmin(m.getValue()) : "Admin".equals(m.getValue());
                    if (wanted) {
                        list.add(tenantMember(group, m.getKey()));
                    }
                }
                return Reply.json(Records.page(list, pageReq(body)));
            }
            case "BDD726M/me/group/admin/add":
            case "BDD726M/me/group/admin/remove": {
                // the owner makes members admins, or an admin a member again; answers the admins
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireOwner(r, tid(r, body));
                Map<Integer, String> members = model.groupMembers.get(group.get("tid").asText());
                boolean add = api.endsWith("/add");
                JsonNode uids = add ? body.path("uids") : StubServer.JSON.createArrayNode().add(String.valueOf(StubServer.text(body.get("uid"))));
                for (JsonNode uid : uids) {
                    Accounts.Account m = server.accounts.byUid(uid.asText());
                    if (m == null || !members.containsKey(m.userOid) || "Owner".equals(members.get(m.userOid))) {
                        throw ApiError.badRequest("Not a member who may be an admin: " + uid.asText());
                    }
                    members.put(m.userOid, add ? "Admin" : "Member");
                }
                tellChanged(group);
                List<ObjectNode> admins = new ArrayList<>();
                members.forEach((userOid, role) -> {
                    if ("Admin".equals(role)) {
                        admins.add(tenantMember(group, userOid));
                    }
                });
                return Reply.json(Records.page(admins, pageReq(body)));
            }
            case "BDD711M/me/group/changeowner": {
                // the owner hands the group over to a member, and is an admin from then on
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireOwner(r, tid(r, body));
                Map<Integer, String> members = model.groupMembers.get(group.get("tid").asText());
                Accounts.Account next = user(body);
                if (!members.containsKey(next.userOid) || next.userOid == a.userOid) {
                    throw ApiError.badRequest("Not another member of the group: " + next.uid);
                }
                members.put(a.userOid, "Admin");
                members.put(next.userOid, "Owner");
                group.put("ownerUserOid", next.userOid);
                tellChanged(group);
                ObjectNode map = StubServer.JSON.createObjectNode();
                map.put("tblName", "TenantUserMap");
                map.set("tid", group.get("tid"));
                map.set("did", group.get("did"));
                map.set("tenantOid", group.get("tenantOid"));
                map.set("tenantName", group.get("tenantName"));
                map.put("userOid", next.userOid);
                map.put("uid", next.uid);
                map.put("userNickname", next.name());
                map.put("userType", "Owner");
                return Reply.json(map);
            }
            case "BDD744M/getGroupBlockList": {
                r.requireMethod("POST");
                ObjectNode group = requireManager(r, r.header("tenant_id"));
                return Reply.json(Records.page(new ArrayList<>(model.groupBlocks.getOrDefault(group.get("tid").asText(), Map.of()).values()),
                        pageReq(r.jsonObject())));
            }
            case "BDD744M/unblockTenantUser": {
                r.requireMethod("PUT");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireManager(r, tid(r, body));
                if (model.groupBlocks.getOrDefault(group.get("tid").asText(), new HashMap<>()).remove(user(body).userOid) == null) {
                    throw ApiError.notFound("Not blocked in this group", StubServer.text(body.get("uid")));
                }
                return Reply.noContent();
            }
            case "BDD723M/getGroupId": {
                // GroupIdentityData: the id that others find the group by, none until its owner or an admin sets one
                r.requireMethod("PUT");
                ObjectNode group = requireMember(r, tid(r, r.jsonObject()));
                ObjectNode id = StubServer.JSON.createObjectNode();
                id.set("tid", group.get("tid"));
                id.set("groupId", group.get("groupId"));
                id.put("groupIdSearchable", group.hasNonNull("groupId"));
                return Reply.json(id);
            }
            case "BDD723M/updateGroupId": {
                r.requireMethod("PUT");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireManager(r, tid(r, body));
                String groupId = StubServer.text(body.get("groupId"));
                if (groupId == null || groupId.isBlank()) {
                    throw ApiError.badRequest("A group id is required");
                }
                for (ObjectNode g : model.groups.values()) {
                    if (g != group && groupId.trim().equalsIgnoreCase(StubServer.text(g.get("groupId")))) {
                        throw ApiError.badRequest("This group id is taken", groupId);
                    }
                }
                group.put("groupId", groupId.trim());
                return Reply.noContent();
            }
            case "BDD731M/cancelGroupInvite": {
                r.requireMethod("PUT");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(r, tid(r, body));
                Accounts.Account invitee = user(body);
                if (!model.groupInvites.getOrDefault(group.get("tid").asText(), new LinkedHashSet<>()).remove(invitee.userOid)) {
                    throw ApiError.notFound("No invitation of this user", invitee.uid);
                }
                return Reply.noContent();
            }
            case "BDD731M/getGroupInviteInfoByLink":
                r.requireMethod("PUT");
                return Reply.json(inviteInfo(r));
            case "BDD732M/joinGroupById":
                r.requireMethod("PUT");
                return Reply.json(joinById(r));
            case "BDD708M/setExplorable":
            case "BDD708M/setPublicTenant":
            case "BDD708M/setPubTntWhoInvt":
            case "BDD708M/setWhoCanInvite":
            case "BDD708M/updAutoAccept":
            case "BDD708M/updCanPost":
                r.requireMethod("PUT");
                return setting(r, api.substring("BDD708M/".length()));
            case "BDD708M/getActNotif":
            case "BDD708M/setMbrNotif":
            case "BDD708M/setMbrBcst": {
                r.requireMethod("PUT");
                ObjectNode body = r.jsonObject();
                String tid = tid(r, body);
                ObjectNode group = api.endsWith("getActNotif") ? requireMember(r, tid) : requireManager(r, tid);
                ObjectNode notif = actNotifs.computeIfAbsent(group.get("tid").asText(),
                        t -> StubServer.JSON.createObjectNode().put("mbrNotif", true).put("mbrBcst", true));
                for (String field : new String[] {"mbrNotif", "mbrBcst"}) {
                    if (body.hasNonNull(field)) {
                        notif.put(field, body.get(field).asBoolean());
                    }
                }
                return Reply.json(notif);
            }
            case "BDD725M/getEmailUserMapStatus":
            case "BDD725M/getMobileUserMapStatus": {
                // UserMapStatusData of each e-mail address or phone number (with its name) as the tenant_id header's group sees it
                r.requireMethod("PUT");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(r, r.header("tenant_id"));
                String tid = group.get("tid").asText();
                JsonNode ids = body.path(api.endsWith("EmailUserMapStatus") ? "emails" : "phoneNums");
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (int i = 0; i < ids.size(); i++) {
                    ObjectNode m = list.addObject();
                    m.set("emailOrPhone", ids.get(i));
                    m.set("name", body.path("names").get(i));
                    m.put("tid", tid);
                    m.set("tenantName", group.get("tenantName"));
                    Accounts.Account found = server.accounts.find(ids.get(i).asText());
                    if (found == null) {
                        m.put("mapStatus", "NotExists");
                        continue;
                    }
                    m.put("userOid", found.userOid);
                    m.put("uid", found.uid);
                    boolean member = model.groupMembers.get(tid).containsKey(found.userOid);
                    m.put("mapStatus", member ? "ExistingMember" : "ExistingUser");
                    if (member || model.groupInvites.getOrDefault(tid, Set.of()).contains(found.userOid)) {
                        m.put("memberState", member ? "Joined" : "Invited");
                    }
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD800M/discover/group":
                r.requireMethod("POST");
                return Reply.json(discover(r));
            default:
                return null;
        }
    }

    /** The body's tid, else the tenant_id header. */
    private static String tid(Req r, ObjectNode body) {
        String tid = StubServer.text(body.get("tid"));
        return tid != null ? tid : r.header("tenant_id");
    }

    /** The account of the body's uid. */
    private Accounts.Account user(ObjectNode body) {
        String uid = StubServer.text(body.get("uid"));
        Accounts.Account a = uid == null ? null : server.accounts.byUid(uid);
        if (a == null) {
            throw ApiError.notFound("No such user", String.valueOf(uid));
        }
        return a;
    }

    /** The Page request of a body's 1-based page and its pageSize (0: all). */
    private static ObjectNode pageReq(ObjectNode body) {
        ObjectNode req = StubServer.JSON.createObjectNode();
        req.put("pageNumber", Math.max(0, body.path("page").asInt(1) - 1));
        req.put("pageSize", body.path("pageSize").asInt(0));
        return req;
    }

    /** The TenantEbo of a group the session's user is in; 404 for no such group, 403 for a non-member. */
    private ObjectNode requireMember(Req r, String tid) {
        Accounts.Account a = server.accounts.requireUser(r);
        Map<Integer, String> members = tid == null ? null : model.groupMembers.get(tid);
        if (members == null || !model.groups.containsKey(tid)) {
            throw ApiError.notFound("No such group", String.valueOf(tid));
        }
        if (!members.containsKey(a.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this group", tid);
        }
        return model.groups.get(tid);
    }

    /** The group of its owner or an admin. */
    private ObjectNode requireManager(Req r, String tid) {
        ObjectNode group = requireMember(r, tid);
        if (!Model.ownerOrAdmin(model.groupMembers.get(tid).get(server.accounts.requireUser(r).userOid))) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Only the group's owner or admins may do this", tid);
        }
        return group;
    }

    /** The group of its owner. */
    private ObjectNode requireOwner(Req r, String tid) {
        ObjectNode group = requireMember(r, tid);
        if (!"Owner".equals(model.groupMembers.get(tid).get(server.accounts.requireUser(r).userOid))) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Only the group's owner may do this", tid);
        }
        return group;
    }

    /** TenantMember of a member of the group: its name, photo and type. */
    private ObjectNode tenantMember(ObjectNode group, int userOid) {
        Accounts.Account m = server.accounts.account(userOid);
        ObjectNode t = StubServer.JSON.createObjectNode();
        t.put("uid", m.uid);
        t.put("userOid", m.userOid);
        t.set("tenantOid", group.get("tenantOid"));
        t.put("dispName", m.name());
        t.put("dispUserNickname", model.nameIn(group.get("tid").asText(), m));
        t.put("email", m.email);
        t.put("phoneNumber", m.phone);
        t.put("userType", model.groupMembers.get(group.get("tid").asText()).get(userOid));
        return t;
    }

    /**
     * GroupMemberData of the group's members (Joined), the requests to join it (UnderReview), its invitations (Invited)
     * or the users it blocked (Blocked), whose names hold the keyword (any for null), each with its memberReqOid.
     */
    private List<ObjectNode> members(ObjectNode group, String state, String keyword) {
        String tid = group.get("tid").asText();
        Set<Integer> oids;
        switch (state) {
            case "UnderReview":
                oids = model.domains.containsKey(tid) ? server.domainCalls.waiting(tid).keySet() : model.groupRequests.getOrDefault(tid, Set.of());
                break;
            case "Invited":
                oids = model.groupInvites.getOrDefault(tid, Set.of());
                break;
            case "Blocked":
                oids = model.groupBlocks.getOrDefault(tid, Map.of()).keySet();
                break;
            default:
                oids = model.groupMembers.get(tid).keySet();
        }
        List<ObjectNode> out = new ArrayList<>();
        for (int userOid : oids) {
            Accounts.Account m = server.accounts.account(userOid);
            if (keyword != null && !m.name().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT).trim())) {
                continue;
            }
            ObjectNode g = StubServer.JSON.createObjectNode();
            g.put("uid", m.uid);
            g.put("userOid", m.userOid);
            g.put("tid", tid);
            g.set("did", group.get("did"));
            g.set("tenantName", group.get("tenantName"));
            g.put("dispName", m.name());
            g.put("userNickname", model.nameIn(tid, m));
            g.put("dispUserPhotoUrl", m.photoUrl);
            g.put("email", m.email);
            g.put("state", state);
            g.put("permision", model.groupMembers.get(tid).getOrDefault(userOid, "Member"));
            if (!state.equals("Joined")) {
                g.put("memberReqOid", model.pendingTrid(tid, userOid));
            }
            out.add(g);
        }
        return out;
    }

    /**
     * MemberReqEbo of each invitation of the user to a group (not a community) by its tid: its id (reqOid, the memberReqOid),
     * who sent it (inviterMapEbo) and the group (tenantEbo, with its owner's ownerMapEbo).
     */
    private Map<String, ObjectNode> invitations(Accounts.Account a) {
        Map<String, ObjectNode> out = new LinkedHashMap<>();
        model.groupInvites.forEach((tid, invited) -> {
            if (invited.contains(a.userOid) && !model.domains.containsKey(tid)) {
                ObjectNode group = model.groups.get(tid);
                ObjectNode req = StubServer.JSON.createObjectNode();
                req.put("tblName", "MemberReq");
                req.put("reqOid", model.pendingTrid(tid, a.userOid));
                req.set("tenantOid", group.get("tenantOid"));
                req.set("did", group.get("did"));
                req.put("inviteeOid", a.userOid);
                req.put("reqType", "Invited");
                req.put("reqState", "Processing");
                JsonNode note = model.inviteNotes.get(tid + "/" + a.userOid);
                if (note != null) {
                    req.set("inviterOid", note.get("inviterUserOid"));
                    req.set("createTime", note.get("createTime"));
                    req.set("inviterMapEbo", tenantMember(group, note.get("inviterUserOid").asInt()));
                }
                ObjectNode tenant = (ObjectNode) server.domainCalls.groupData(tid, a.userOid).get("groupInfos");
                // public once set so (BDD708M), and last changed, as far as kept, when made
                tenant.put("publicTenant", group.path("publicTenant").asBoolean()).set("updateTime", group.get("createTime"));
                if (group.hasNonNull("ownerUserOid")) {
                    tenant.set("ownerMapEbo", tenantMember(group, group.get("ownerUserOid").asInt()));
                }
                req.set("tenantEbo", tenant);
                out.put(tid, req);
            }
        });
        return out;
    }

    /**
     * An invitation or join request answered by its id (trid): acceptInvite (MobDispGroupData) by the invitee, and rejectJoinReq
     * on his invitation; acceptJoinReq (the new member's GroupMemberData), rejectJoinReq, blockJoinReq and cancelInvite by the
     * group's owner or an admin; cancelJoinReq (MobDispGroupData) by its asker.
     */
    private Reply pending(Accounts.Account a, String action, String id) {
        String key = id.matches("\\d+") ? model.pendingOf(Integer.parseInt(id)) : null;
        String tid = key == null ? null : key.substring(0, key.indexOf('/'));
        int userOid = key == null ? 0 : Integer.parseInt(key.substring(key.indexOf('/') + 1));
        Set<Integer> invites = tid == null ? new LinkedHashSet<>() : model.groupInvites.getOrDefault(tid, new LinkedHashSet<>());
        Set<Integer> requests = tid == null ? new LinkedHashSet<>() : model.groupRequests.getOrDefault(tid, new LinkedHashSet<>());
        boolean invitee = userOid == a.userOid && invites.contains(userOid);
        boolean manager = tid != null && Model.ownerOrAdmin(model.groupMembers.getOrDefault(tid, Map.of()).get(a.userOid));
        switch (action) {
            case "acceptInvite":
            case "rejectJoinReq":
                if (invitee) {
                    invites.remove(userOid);
                    if (action.equals("acceptInvite")) {
                        model.joinedGroup(tid, userOid);
                        tellChanged(model.groups.get(tid));
                        return Reply.json(server.domainCalls.groupData(tid, userOid));
                    }
                    return Reply.noContent();
                }
                if (action.equals("rejectJoinReq") && manager && requests.remove(userOid)) {
                    server.domainCalls.requestsChanged(tid);
                    return Reply.noContent();
                }
                break;
            case "acceptJoinReq":
            case "blockJoinReq":
                if (manager && requests.remove(userOid)) {
                    server.domainCalls.requestsChanged(tid);
                    if (action.equals("blockJoinReq")) {
                        block(tid, server.accounts.account(userOid), a, null);
                        return Reply.noContent();
                    }
                    model.joinedGroup(tid, userOid);
                    ObjectNode group = model.groups.get(tid);
                    ObjectNode n = model.notify(userOid, DomainCalls.JOIN_ACCEPTED, group.get("did").asText(), tid, "731M",
                            "You are now a member of " + group.get("tenantName").asText(), a.userOid, a.name());
                    ((ObjectNode) n.get("notifParams")).set("tenantType", group.get("tenantType"));
                    server.domainCalls.push(userOid, n);
                    tellChanged(group);
                    return Reply.json(members(group, "Joined", null).stream()
                            .filter(m -> m.get("userOid").asInt() == userOid).findFirst().get());
                }
                break;
            case "cancelInvite":
                if (manager && invites.remove(userOid)) {
                    return Reply.noContent();
                }
                break;
            default: // cancelJoinReq
                if (userOid == a.userOid && requests.remove(userOid)) {
                    server.domainCalls.requestsChanged(tid);
                    return Reply.json(server.domainCalls.groupData(tid, userOid));
                }
        }
        throw ApiError.notFound("No such invitation or join request of this user", id);
    }

    /**
     * The user is no longer a member of the group (nor holds an app role in it); its members' devices are told (2911), but for
     * the user who left it himself: his app acts on its call's answer, and his open pages of the group read the event as his
     * being put out of it (the app's message 307).
     */
    private void removeMember(ObjectNode group, int userOid, boolean himself) {
        String tid = group.get("tid").asText();
        List<Integer> told = new ArrayList<>(model.groupMembers.get(tid).keySet());
        if (himself) {
            told.remove(Integer.valueOf(userOid));
        }
        model.formerMembers.computeIfAbsent(tid, t -> new HashMap<>()).put(userOid, model.groupMembers.get(tid).remove(userOid));
        model.appRoles.getOrDefault(tid, Map.of()).values().forEach(roles -> roles.remove(userOid));
        tell(told, group, MEMBER_REMOVED, server.accounts.account(userOid).name() + " is no longer in " + group.get("tenantName").asText(),
                Map.of("userOid", String.valueOf(userOid)));
    }

    /** The user leaves the community of its root group: each of its groups, then the root group; a group's owner is refused (2940). */
    private void leaveCommunity(ObjectNode root, int userOid, boolean himself) {
        String did = root.get("tid").asText();
        for (ObjectNode g : model.groups.values()) {
            if (did.equals(g.get("did").asText()) && "Owner".equals(model.groupMembers.get(g.get("tid").asText()).get(userOid))) {
                throw new ApiError(400, GROUP_OWNER_LEAVES, "A group's owner gives it a new owner before leaving its community", did);
            }
        }
        for (String tid : new ArrayList<>(model.groups.keySet())) {
            if (did.equals(model.groups.get(tid).get("did").asText()) && !tid.equals(did)
                    && model.groupMembers.get(tid).containsKey(userOid)) {
                removeMember(model.groups.get(tid), userOid, himself);
            }
        }
        removeMember(root, userOid, himself);
    }

    /**
     * The group is gone, with its invitations and requests; answers who were its members, whose devices the caller tells
     * (2915), but for the owner who deleted it: his app acts on its call's answer, and his open pages of the group read the
     * event as its deletion by another (the app's message 331).
     */
    private List<Integer> deleteGroup(String tid) {
        List<Integer> members = new ArrayList<>(model.groupMembers.get(tid).keySet());
        model.groups.remove(tid);
        model.deletedGroups.add(tid);
        model.groupMembers.remove(tid);
        model.groupInvites.remove(tid);
        model.groupRequests.remove(tid);
        model.groupBlocks.remove(tid);
        model.formerMembers.remove(tid);
        model.appRoles.remove(tid);
        return members;
    }

    /** Blocks the user from the group tid (GroupBlockListEbo), by the blocker, with a remark. */
    private void block(String tid, Accounts.Account user, Accounts.Account by, String remark) {
        ObjectNode b = StubServer.JSON.createObjectNode();
        b.put("tblName", "GroupBlockList");
        b.set("tenantOid", model.groups.get(tid).get("tenantOid"));
        b.put("userOid", user.userOid);
        b.put("userUid", user.uid);
        b.putObject("userEbo").put("accountOid", user.userOid).put("uid", user.uid).put("dispUserNickname", user.name())
                .put("photoUrl", user.photoUrl);
        b.putObject("userMemberEbo").put("uid", user.uid).put("userOid", user.userOid).put("dispName", user.name());
        b.put("remark", remark);
        b.put("createUserOid", by.userOid);
        b.put("createUserUid", by.uid);
        b.put("createTime", System.currentTimeMillis());
        model.groupBlocks.computeIfAbsent(tid, t -> new LinkedHashMap<>()).put(user.userOid, b);
        model.groupInvites.getOrDefault(tid, new LinkedHashSet<>()).remove(user.userOid);
    }

    /** BDD790M/updateTenant: multipart with the TenantEbo JSON in part "tenant" and an optional "uploadFile" photo. */
    private Reply updateTenant(Req r) {
        FileStore.Form form = FileStore.form(r, "tenant");
        JsonNode tenant = form.json;
        FileStore.Part photo = form.photo;
        if (tenant == null) {
            throw ApiError.badRequest("tenant is required");
        }
        ObjectNode group = requireManager(r, StubServer.text(tenant.get("tid")) != null ? StubServer.text(tenant.get("tid")) : r.header("tenant_id"));
        String name = StubServer.text(tenant.get("tenantName"));
        if (name != null && name.isBlank()) {
            throw ApiError.badRequest("A group name is required");
        }
        for (String field : new String[] {"tenantName", "description", "currency", "timeZone", "country"}) {
            if (tenant.hasNonNull(field)) {
                group.set(field, tenant.get(field));
            }
        }
        if (photo != null) {
            group.set("tenantPhoto", server.files.t3File(server.files.put(photo), "Image", server.baseUrl(r)));
        }
        if (model.domains.containsKey(group.get("tid").asText())) {
            model.domains.get(group.get("tid").asText()).set("domainName", group.get("tenantName"));
        }
        tellChanged(group);
        return Reply.noContent();
    }

    /**
     * A privacy setting of the group (its owner or an admin's): setExplorable and setPublicTenant make it one that anyone in its
     * community may find and join (privacy Public, publicTenant) or not; setPubTntWhoInvt also lets every member invite to a
     * public one; setWhoCanInvite its whoCanInvite, updAutoAccept its autoAccept, updCanPost its canPost and canChat.
     */
    private Reply setting(Req r, String what) {
        ObjectNode body = r.jsonObject();
        ObjectNode group = requireManager(r, tid(r, body));
        String[] fields = what.equals("setWhoCanInvite") ? new String[] {"permType"} : what.equals("updAutoAccept") ? new String[] {"autoAccept"}
                : what.equals("updCanPost") ? new String[] {"canPost", "canChat"} : what.equals("setExplorable") ? new String[] {"explorable"}
                : new String[] {"publicTenant"};
        boolean any = false;
        for (String field : fields) {
            JsonNode value = body.get(field);
            if (value == null || value.isNull()) {
                continue;
            }
            any = true;
            switch (field) {
                case "permType":
                    group.set("whoCanInvite", value);
                    break;
                case "explorable":
                case "publicTenant":
                    group.put("publicTenant", value.asBoolean());
                    group.put("privacy", value.asBoolean() ? "Public" : "Private");
                    if (what.equals("setPubTntWhoInvt") && value.asBoolean()) {
                        group.put("whoCanInvite", "Member");
                    }
                    break;
                default:
                    group.set(field, value);
            }
        }
        if (!any) {
            throw ApiError.badRequest("No setting given: " + String.join(", ", fields));
        }
        if (model.domains.containsKey(group.get("tid").asText())) {
            // a community's root group: the community's own settings too
            ObjectNode d = model.domains.get(group.get("tid").asText());
            for (String field : new String[] {"publicTenant", "autoAccept"}) {
                d.set(field, group.get(field));
            }
        }
        tellChanged(group);
        return Reply.noContent();
    }

    /** GroupInviteInfoData of the account whose buddy link ({root}/b/{token}, as renewed) is scanned into the group tid. */
    private ObjectNode inviteInfo(Req r) {
        ObjectNode body = r.jsonObject();
        ObjectNode group = requireMember(r, tid(r, body));
        Accounts.Account a = server.accounts.requireUser(r);
        String link = StubServer.text(body.get("inviteLink"));
        Accounts.Account user = server.buddyCalls.byLink(link);
        if (user == null) {
            throw new ApiError(400, SystemCalls.INVALID_LINK, "No such member link", String.valueOf(link));
        }
        String tid = group.get("tid").asText();
        Map<Integer, String> members = model.groupMembers.get(tid);
        String whoCanInvite = group.path("whoCanInvite").asText("Member");
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.put("tid", tid);
        info.set("did", group.get("did"));
        info.set("tenantName", group.get("tenantName"));
        info.put("userOid", user.userOid);
        info.put("uid", user.uid);
        info.put("userDispName", user.name());
        info.put("userType", members.getOrDefault(a.userOid, "Member"));
        info.put("whoCanInvite", whoCanInvite);
        info.put("userInGroup", members.containsKey(user.userOid));
        info.put("canInvite", "Member".equals(whoCanInvite) || Model.ownerOrAdmin(members.get(a.userOid)));
        info.put("invitePending", model.groupInvites.getOrDefault(tid, Set.of()).contains(user.userOid));
        return info;
    }

    /**
     * BDD732M/joinGroupById {tid}: a group of the user's community found by its id; one that accepts everyone (autoAccept
     * Always) takes the user in at once, another keeps a request to join for its owner and admins. MobDispGroupData.
     */
    private ObjectNode joinById(Req r) {
        Accounts.Account a = server.accounts.requireUser(r);
        String tid = StubServer.text(r.jsonObject().get("tid"));
        ObjectNode group = tid == null ? null : model.groups.get(tid);
        if (group == null || !model.inDomain(group.get("did").asText(), a.userOid) || model.domains.containsKey(tid)) {
            throw ApiError.notFound("No such group to join", String.valueOf(tid));
        }
        if (model.groupBlocks.getOrDefault(tid, Map.of()).containsKey(a.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Blocked from this group", tid);
        }
        if (!model.groupMembers.get(tid).containsKey(a.userOid)) {
            if ("Always".equals(group.path("autoAccept").asText())) {
                model.joinedGroup(tid, a.userOid);
                tellChanged(group);
            } else if (model.groupRequests.computeIfAbsent(tid, t -> new LinkedHashSet<>()).add(a.userOid)) {
                server.domainCalls.requestsChanged(tid);
            }
        }
        ObjectNode g = server.domainCalls.groupData(tid, a.userOid);
        if (model.groupRequests.getOrDefault(tid, Set.of()).contains(a.userOid)) {
            g.put("groupType", "JoinRequestGroup").put("tableOid", model.pendingTrid(tid, a.userOid));
        }
        return g;
    }

    /** BDD800M/discover/group {keyword, page (from 0), pageSize}: the groups of the did header's community that anyone in it may find, as Page of TenantEbo. */
    private ObjectNode discover(Req r) {
        Accounts.Account a = server.accounts.requireUser(r);
        String did = r.header("did");
        ObjectNode body = r.jsonObject();
        String keyword = StubServer.text(body.get("keyword"));
        if (did == null || !model.inDomain(did, a.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this community", String.valueOf(did));
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode g : model.groups.values()) {
            String tid = g.get("tid").asText();
            if (did.equals(g.get("did").asText()) && !tid.equals(did) && g.path("publicTenant").asBoolean()
                    && (keyword == null || g.get("tenantName").asText().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT).trim()))) {
                found.add(g.deepCopy().put("numOfMembers", model.groupMembers.get(tid).size()).put("joined", model.groupMembers.get(tid).containsKey(a.userOid)));
            }
        }
        ObjectNode pageReq = StubServer.JSON.createObjectNode();
        pageReq.put("pageNumber", Math.max(0, body.path("page").asInt(0)));
        pageReq.put("pageSize", body.path("pageSize").asInt(0));
        return Records.page(found, pageReq);
    }

    /** Tells the group's members' devices that it changed (event 11892), so that they fetch it again. */
    private void tellChanged(ObjectNode group) {
        tell(model.groupMembers.get(group.get("tid").asText()).keySet(), group, GROUP_CHANGED, group.get("tenantName").asText() + " changed", Map.of());
    }

    /** A device event (Model.event) of the group to these members, with its text and values; answers the event. */
    private ObjectNode tell(Iterable<Integer> userOids, ObjectNode group, int eventId, String msg, Map<String, String> params) {
        ObjectNode n = Model.event(eventId, group.get("did").asText(), group.get("tid").asText(), msg);
        ObjectNode p = (ObjectNode) n.get("notifParams");
        p.set("tenantType", group.get("tenantType"));
        params.forEach(p::put);
        server.domainCalls.tell(userOids, n);
        return n;
    }
}
