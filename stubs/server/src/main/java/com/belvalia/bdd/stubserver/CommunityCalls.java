// Stand-in for the app's server: a community's members found and invited (BDD757M, BDD730M), its invitations answered (BDD753M), its settings (BDD754M) and statistics (BDD779M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A community's (the did header's) owner or a member finds an account by its user id, e-mail or phone number
 * (BDD757M/findMbrBy..., DomainMbrIdentityData with the account's state in the community: Member, Invited, RequestJoin,
 * Blocked or ExistingUser; NotUser without an account) or matches phone-book contacts (BDD757M/contactMatch), and invites
 * accounts (BDD730M/inviteUsers): the invitation waits in Model.groupInvites under the community's root group (tid = did),
 * which the roster counts (BDD730M/getInviteCnt) and lists (getInviteReq) until the invitee accepts or declines it
 * (BDD753M/acceptInvite, rejectInvite) or an admin takes it back (BDD730M/cancelInvite). The invitee's devices are
 * told (event 2909). Who may invite is the root group's whoCanInvite: Member, everyone; Admin, its owner and admins.
 */
final class CommunityCalls implements StubServer.Calls {

    /** Event of an invitation received, to the invitee's devices. */
    static final int INVITED = 2909;

    private final StubServer server;
    private final Model model;
    /** The details of each community that its owner saved (BDD753M/upsertBizInfo), by did. */
    private final Map<String, ObjectNode> bizInfos = new HashMap<>();

    CommunityCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        if (!path.startsWith("dweb/")) {
            return null;
        }
        if (path.startsWith("dweb/BDD753M/bizInfoView/")) {
            // the community's details page that getBizInfoViewUrl names, which the app opens in its web view
            r.requireMethod("GET");
            return bizInfoPage(path.substring("dweb/BDD753M/bizInfoView/".length()));
        }
        switch (path.substring("dweb/".length())) {
            case "BDD757M/findMbrByUserId":
            case "BDD757M/findMbrByEmail":
            case "BDD757M/findMbrByPhone": {
                r.requireMethod("PUT");
                String did = requireMember(r);
                ObjectNode body = r.jsonObject();
                String key = StubServer.text(body.has("userId") ? body.get("userId") : body.has("email") ? body.get("email") : body.get("phoneNumber"));
                Accounts.Account found = null;
                if (key != null && body.has("userId")) {
                    for (int oid = 1; server.accounts.account(oid) != null; oid++) {
                        if (model.userId(server.accounts.account(oid)).equalsIgnoreCase(key.trim())) {
                            found = server.accounts.account(oid);
                        }
                    }
                } else if (key != null) {
                    found = server.accounts.find(key.trim());
                }
                return Reply.json(identity(did, found));
            }
            case "BDD757M/contactMatch": {
                // each contact (MobileContactData) as ContactDomainMbrStatusData, its account's state in the community
                r.requireMethod("PUT");
                String did = requireMember(r);
                JsonNode contacts = r.jsonObject().get("contactList");
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (int i = 0; contacts != null && i < contacts.size(); i++) {
                    JsonNode c = contacts.get(i);
                    Accounts.Account found = null;
                    for (String ids : new String[] {"emailList", "phoneList"}) {
                        for (JsonNode id : c.path(ids)) {
                            found = found != null ? found : server.accounts.find(id.asText());
                        }
                    }
                    ObjectNode m = identity(did, found);
                    m.put("itemNo", i);
                    m.set("contactName", c.get("contactName"));
                    m.set("emailList", c.get("emailList"));
                    m.set("phoneList", c.get("phoneList"));
                    list.add(m);
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD730M/inviteUsers": {
                // {uid: Processing} for each invitation kept, Success for a member already
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String did = requireMember(r);
                String whoCanInvite = model.groups.get(did).path("whoCanInvite").asText("Member");
                if ("Admin".equals(whoCanInvite) && !Model.ownerOrAdmin(model.groupMembers.get(did).get(a.userOid))) {
                    throw new ApiError(403, ApiError.NO_PERMISSION, "Only the community's owner and admins invite", did);
                }
                ObjectNode states = StubServer.JSON.createObjectNode();
                for (JsonNode uid : r.jsonObject().path("inviteeUids")) {
                    Accounts.Account invitee = server.accounts.byUid(uid.asText());
                    if (invitee == null) {
                        throw ApiError.notFound("No such user", uid.asText());
                    }
                    if (model.inDomain(did, invitee.userOid)) {
                        states.put(uid.asText(), "Success");
                        continue;
                    }
                    model.invite(did, invitee.userOid, a.userOid);
                    states.put(uid.asText(), "Processing");
                    tell(invitee, did, a.name() + " invited you to " + model.domains.get(did).get("domainName").asText());
                }
                return Reply.json(states);
            }
            case "BDD730M/getInviteReq": {
                // DomainJoinReqData of each invitation of the community not yet answered, with who sent it
                r.requireMethod("GET");
                String did = requireMember(r);
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (int userOid : model.groupInvites.getOrDefault(did, Set.of())) {
                    Accounts.Account u = server.accounts.account(userOid);
                    ObjectNode j = list.addObject();
                    j.put("uid", u.uid);
                    j.put("userDispName", u.name());
                    j.put("reqType", "Invite");
                    j.put("reqState", "Processing");
                    j.put("itemId", String.valueOf(model.pendingTrid(did, userOid)));
                    JsonNode note = model.inviteNotes.get(did + "/" + userOid);
                    if (note != null) {
                        j.put("inviterUid", server.accounts.account(note.get("inviterUserOid").asInt()).uid);
                        j.set("lastUpdateTime", note.get("createTime"));
                    }
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD730M/cancelInvite": {
                // the community's owner or an admin, or the invitation's sender, takes it back
                r.requireMethod("PUT");
                String did = requireMember(r);
                Accounts.Account invitee = server.accounts.byUid(String.valueOf(StubServer.text(r.jsonObject().get("uid"))));
                JsonNode note = invitee == null ? null : model.inviteNotes.get(did + "/" + invitee.userOid);
                int me = server.accounts.requireUser(r).userOid;
                if (!Model.ownerOrAdmin(model.groupMembers.get(did).get(me)) && (note == null || note.get("inviterUserOid").asInt() != me)) {
                    throw new ApiError(403, ApiError.NO_PERMISSION, "Only the community's owner, its admins or the sender take an invitation back", did);
                }
                if (invitee == null || !model.groupInvites.getOrDefault(did, Set.of()).remove(invitee.userOid)) {
                    throw ApiError.notFound("No invitation of this user", String.valueOf(StubServer.text(r.jsonObject().get("uid"))));
                }
                return Reply.noContent();
            }
            case "BDD753M/acceptInvite":
            case "BDD753M/rejectInvite": {
                // the invitee answers: accepted, a member (JoinedDomainData); declined, the invitation is gone
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String did = StubServer.text(r.jsonObject().get("did"));
                if (did == null || !model.groupInvites.getOrDefault(did, Set.of()).remove(a.userOid)) {
                    throw ApiError.notFound("No invitation to this community", String.valueOf(did));
                }
                if (path.endsWith("rejectInvite")) {
                    return Reply.noContent();
                }
                JsonNode note = model.inviteNotes.get(did + "/" + a.userOid);
                model.joined(did, a.userOid, "Invite", note == null ? 0 : note.get("inviterUserOid").asInt());
                server.domainCalls.memberJoined(did, a);
                return Reply.json(server.domainCalls.joinedDomain(did, a));
            }
            case "BDD754M/listJoinInfo": {
                // DomainJoinInfoData of each member of the community: how and when he joined, and who let him in
                r.requireMethod("POST");
                String did = requireMember(r);
                ArrayNode list = StubServer.JSON.createArrayNode();
                model.groupMembers.get(did).forEach((userOid, type) -> {
                    Accounts.Account m = server.accounts.account(userOid);
                    ObjectNode j = list.addObject();
                    j.put("uid", m.uid);
                    j.put("displayName", m.name());
                    j.put("userType", type);
                    if (m.email != null) {
                        j.putObject("email").put("value", m.email);
                    }
                    if (m.phone != null) {
                        j.putObject("phone").put("value", m.phone);
                    }
                    JsonNode note = model.joinNotes.get(did + "/" + userOid);
                    if (note != null) {
                        j.set("entryType", note.get("entryType"));
                        j.set("joinTime", note.get("joinTime"));
                        if (note.has("approverUserOid")) {
                            Accounts.Account approver = server.accounts.account(note.get("approverUserOid").asInt());
                            j.put("approverUid", approver.uid);
                            j.put("approverName", approver.name());
                        }
                    }
                });
                return Reply.json(list);
            }
            case "BDD779M/getDomainStixIntvl": {
                // StatisticsInfoData of the community: its members, and the groups and the items on its page and in its groups
                // made in the last cntIntvl days (0: ever), public and private groups apart, counted from what is stored
                r.requireMethod("POST");
                String did = requireMember(r);
                int days = r.jsonObject().path("cntIntvl").asInt();
                long since = days == 0 ? 0 : System.currentTimeMillis() - days * 86_400_000L;
                ObjectNode stats = StubServer.JSON.createObjectNode();
                stats.put("lastUpdateTime", System.currentTimeMillis());
                ObjectNode domain = stats.putObject("domainStix");
                domain.put("userCnt", model.groupMembers.get(did).size());
                Set<String> tids = new HashSet<>();
                int publicCnt = 0;
                int privateCnt = 0;
                for (ObjectNode g : model.groups.values()) {
                    // items on its page (its root) and in its groups (General ones), not its members' own (ForAccount) or
                    // temporary chats; the root is no group
                    boolean group = g.path("tenantType").asText().endsWith("General");
                    if (did.equals(g.get("did").asText()) && (group || "OdRoot".equals(g.path("tenantType").asText()))) {
                        tids.add(g.get("tid").asText());
                        if (group && g.path("createTime").asLong() >= since) {
                            publicCnt += g.path("publicTenant").asBoolean() ? 1 : 0;
                            privateCnt += g.path("publicTenant").asBoolean() ? 0 : 1;
                        }
                    }
                }
                domain.put("publicGroupCnt", publicCnt);
                domain.put("privateGroupCnt", privateCnt);
                ObjectNode tools = stats.putObject("toolStix");
                String[][] counted = {{SocialCalls.TOOLS[0][0], "noteCnt"}, {SocialCalls.TOOLS[1][0], "pollCnt"}, {SocialCalls.TOOLS[2][0], "eventCnt"},
                    {SocialCalls.TOOLS[3][0], "taskCnt"}, {SocialCalls.TOOLS[4][0], "fileCnt"}, {AlbumCalls.ALBUMS, "albumCnt"}, {AlbumCalls.PHOTOS, "photoCnt"}};
                for (String[] tool : counted) {
                    tools.put(tool[1], (int) server.records.all(tool[0]).stream()
                            .filter(n -> tids.contains(StubServer.text(n.get("tid"))) && n.path("createTime").asLong() >= since).count());
                }
                return Reply.json(stats);
            }
            case "BDD754M/setCrGrpPrivacy": {
                // which groups its members may create: public ones, private ones (CreateGroupPrivacyData)
                r.requireMethod("PUT");
                ObjectNode d = model.domains.get(requireAdmin(r));
                ObjectNode body = r.jsonObject();
                for (String field : new String[] {"allowCrPublicGrp", "allowCrPrivateGrp"}) {
                    if (body.hasNonNull(field)) {
                        d.put(field, body.get(field).asBoolean());
                    }
                }
                ObjectNode privacy = StubServer.JSON.createObjectNode();
                privacy.set("allowCrPublicGrp", d.get("allowCrPublicGrp"));
                privacy.set("allowCrPrivateGrp", d.get("allowCrPrivateGrp"));
                return Reply.json(privacy);
            }
            case "BDD754M/setNameDispRule": {
                // how members' names show: their display names or their team names (SkyObjWrapper of NameDispRuleEnum)
                r.requireMethod("PUT");
                ObjectNode d = model.domains.get(requireAdmin(r));
                String rule = StubServer.text(r.jsonObject().get("dispRule"));
                if (!"UserDispName".equals(rule) && !"UserTeamName".equals(rule)) {
                    throw ApiError.badRequest("dispRule is UserDispName or UserTeamName", String.valueOf(rule));
                }
                d.put("nameDispRule", rule);
                return Reply.json(StubServer.JSON.createObjectNode().put("value", rule));
            }
            case "BDD753M/getBizInfoViewUrl": {
                // SkyObjWrapper of the address of the details page of the community that tid names (BizInfoGetBizInfoViewUrlArgData)
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                String did = StubServer.text(r.jsonObject().get("tid"));
                if (did == null || !model.domains.containsKey(did) || Model.OFFICIAL_DID.equals(did)) {
                    throw ApiError.notFound("No such community", String.valueOf(did));
                }
                return Reply.json(StubServer.JSON.createObjectNode().put("value", server.baseUrl(r) + "/bdddweb/api/dweb/BDD753M/bizInfoView/" + did));
            }
            case "BDD753M/getBizInfo":
                // BizInfoEbo of the community whose root group tid names: its name, description, type, member count and details
                r.requireMethod("POST");
                return Reply.json(bizInfo(requireMember(r, StubServer.text(r.jsonObject().get("tid")))));
            case "BDD753M/upsertBizInfo": {
                // its owner or an admin saves its details; its name and description are the community's
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                String did = requireMember(r, StubServer.text(body.get("tid")));
                if (!Model.ownerOrAdmin(model.groupMembers.get(did).get(server.accounts.requireUser(r).userOid))) {
                    throw new ApiError(403, ApiError.NO_PERMISSION, "Only the community's owner or admins edit its details", did);
                }
                String name = StubServer.text(body.get("name"));
                if (name != null && name.isBlank()) {
                    throw ApiError.badRequest("A community name is required");
                }
                ObjectNode kept = bizInfos.computeIfAbsent(did, t -> StubServer.JSON.createObjectNode());
                for (String field : new String[] {"address", "geoPoint", "phoneNumber", "homePage", "timeInfo", "remark", "welcomeMessage",
                        "country", "currency", "timeZone"}) {
                    if (body.has(field)) {
                        kept.set(field, body.get(field));
                    }
                }
                ObjectNode d = model.domains.get(did);
                ObjectNode root = model.groups.get(did);
                if (name != null) {
                    d.put("domainName", name.trim());
                    root.put("tenantName", name.trim());
                }
                if (body.has("dscr")) {
                    d.set("description", body.get("dscr"));
                    root.set("description", body.get("dscr"));
                }
                if (body.hasNonNull("domainType")) {
                    d.set("domainType", body.get("domainType"));
                }
                return Reply.noContent();
            }
            default:
                return null;
        }
    }

    /** BizInfoEbo of the community did: the domain's name, description and type, and the details its owner saved. */
    private ObjectNode bizInfo(String did) {
        ObjectNode d = model.domains.get(did);
        ObjectNode b = bizInfos.getOrDefault(did, StubServer.JSON.createObjectNode()).deepCopy();
        b.put("tblName", "BizInfo");
        b.put("tid", did);
        b.set("name", d.get("domainName"));
        b.set("dscr", d.get("description"));
        b.set("domainType", d.get("domainType"));
        b.put("numOfMembers", model.groupMembers.get(did).size());
        b.set("domainCreateTime", d.get("createTime"));
        b.put("deleted", false);
        return b;
    }

    /**
     * The community's details as an HTML page: its name, description, type, members (when it shows their count) and the
     * details its owner saved (upsertBizInfo). Anyone with the address may read it, as the page that explores communities
     * and an invitation's card open it.
     */
    private Reply bizInfoPage(String did) {
        if (!model.domains.containsKey(did) || Model.OFFICIAL_DID.equals(did)) {
            throw ApiError.notFound("No such community", did);
        }
        ObjectNode b = bizInfo(did);
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(escape(b.path("name").asText()))
                .append("</title></head><body>\n<h1>").append(escape(b.path("name").asText())).append("</h1>\n");
        if (b.hasNonNull("dscr")) {
            html.append("<p>").append(escape(b.get("dscr").asText())).append("</p>\n");
        }
        html.append("<dl>\n");
        if (b.hasNonNull("domainType")) {
            html.append("<dt>Type</dt><dd>").append(escape(b.get("domainType").asText())).append("</dd>\n");
        }
        if (model.domains.get(did).path("showMemberCnt").asBoolean(true)) {
            html.append("<dt>Members</dt><dd>").append(b.get("numOfMembers").asInt()).append("</dd>\n");
        }
        for (String[] field : new String[][] {{"address", "Address"}, {"phoneNumber", "Phone"}, {"homePage", "Website"}, {"timeInfo", "Hours"},
                {"remark", "About"}}) {
            JsonNode value = b.get(field[0]);
            String text = value == null || value.isNull() ? null : value.isValueNode() ? value.asText() : value.path("value").asText(null);
            if (text != null && !text.isBlank()) {
                html.append("<dt>").append(field[1]).append("</dt><dd>").append(escape(text)).append("</dd>\n");
            }
        }
        html.append("</dl>\n</body></html>\n");
        return new Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** DomainMbrIdentityData of an account (null: none) as the community did sees it. */
    private ObjectNode identity(String did, Accounts.Account found) {
        ObjectNode id = StubServer.JSON.createObjectNode();
        if (found == null) {
            id.put("domainMbrStatus", "NotUser");
            return id;
        }
        id.put("userOid", found.userOid);
        id.put("uid", found.uid);
        id.put("userNickname", found.name());
        id.put("userPhotoUrl", found.photoUrl);
        String state = model.inDomain(did, found.userOid) ? "Member"
                : server.domainCalls.waiting(did).containsKey(found.userOid) ? "RequestJoin"
                : model.groupInvites.getOrDefault(did, Set.of()).contains(found.userOid) ? "Invited"
                : model.groupBlocks.getOrDefault(did, Map.of()).containsKey(found.userOid) ? "Blocked" : "ExistingUser";
        id.put("domainMbrStatus", state);
        return id;
    }

    /** Tells the invitee's devices of the invitation (event 2909), so that they fetch their invitations. */
    private void tell(Accounts.Account invitee, String did, String msg) {
        ObjectNode n = Model.event(INVITED, did, did, msg);
        ((ObjectNode) n.get("notifParams")).put("tenantType", "OdRoot");
        server.domainCalls.tell(List.of(invitee.userOid), n);
    }

    /** The did header's community (else the one whose root group the tenant_id header names), of which the session's user must be a member. */
    private String requireMember(Req r) {
        return requireMember(r, r.header("did") != null ? r.header("did") : r.header("tenant_id"));
    }

    /** The community did, of which the session's user must be a member. */
    private String requireMember(Req r, String did) {
        Accounts.Account a = server.accounts.requireUser(r);
        if (did == null || !model.domains.containsKey(did) || Model.OFFICIAL_DID.equals(did) || !model.inDomain(did, a.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this community", String.valueOf(did));
        }
        return did;
    }

    /** The did header's community, whose owner or an admin the session's user must be. */
    private String requireAdmin(Req r) {
        String did = requireMember(r);
        if (!Model.ownerOrAdmin(model.groupMembers.get(did).get(server.accounts.requireUser(r).userOid))) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Only the community's owner or admins may do this", did);
        }
        return did;
    }
}
