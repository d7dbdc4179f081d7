// Stand-in for the app's server: buddies (BDD750M) and one's user id (BDD733M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.Accounts.Account;
import com.belvalia.bdd.stubserver.Model.Buddies;
import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * An account sets its user id (BDD733M/registerUserId); another finds it by that id
 * (BDD750M/findUser4AddBuddy) and asks it to be buddies (BDD750M/addBuddyReq): the request waits, and the
 * invitee's devices are told (event 11854), until the invitee accepts it (acceptBuddyReq), declines it
 * (rejectBuddyReq) or the inviter takes it back (cancelBuddyReq). Once accepted the two are buddies, the
 * inviter's devices and the invitee's own are told (event 11850), and they share a one-to-one chat room, whose tid the buddy
 * records carry; each is new to the other until he opens him (BDD709M/setIsNew). Buddies live in the personal domain.
 * One keeps an alias and a remark of a buddy (BDD855M), stars him (BDD709M/setStarred; a group or a community:
 * BDD708M/setStarred), blocks him or anyone (he leaves one's buddy lists and stays in one's block list until
 * unblocked), unbuddies him (the pair ends for both), and reads another's profile (BDD867M/getUserInfo). One's
 * buddy link {root}/b/{token} (the QR code of My QR code) makes whoever adds one by it a buddy at once; renewed, the
 * old link names nobody. Suggestions are the members of one's groups who are not one's buddies yet.
 * One's own devices learn of a change by an event (an alias set: 11855).
 */
final class BuddyCalls implements StubServer.Calls {

    /** The personal domain, where buddies are. */
    static final String DID = "00000000";
    private static final int USER_ID_MIN = 6;
    /** Buddy tenants are numbered from here, apart from the groups' tenantOids. */
    private static final int BUDDY_TENANT_OIDS = 1_000_000;
    /** Events to the devices: a buddy request came in; one's request was accepted. */
    static final int REQUEST_RECEIVED = 11854;
    static final int REQUEST_ACCEPTED = 11850;
    /** Events to one's devices: one blocked, unblocked, unbuddied a buddy (to his devices too); starred a group, a buddy. */
    static final int BLOCKED = 11851;
    static final int UNBLOCKED = 11852;
    static final int UNBUDDIED = 11853;
    static final int GROUP_STARRED = 11863;
    static final int BUDDY_STARRED = 11864;
    /** Event to one's devices: one set the alias one keeps of a buddy. */
    static final int ALIAS_SET = 11855;
    /** The error of a buddy request to one whom the asker blocked (the app's "You have blocked this buddy."). */
    static final int REFUSED = 11853;
    /** The error of a user sought for a group of a community he is not in (the app offers the community's invitation). */
    static final int NOT_IN_DOMAIN = 11867;

    private final StubServer server;
    /** The tenantOid of the next buddy pair: a pair's number is not given again once it ends. */
    private int nextTenantOid = BUDDY_TENANT_OIDS;
    /** The suggestions each user took out (BDD750M/deleteSuggest): userOid to the userOids. */
    private final Map<Integer, Set<Integer>> unsuggested = new HashMap<>();

    BuddyCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        switch (path) {
            case "dweb/BDD733M/registerUserId":
                return registerUserId(r);
            case "dweb/BDD750M/findMyUserIdInfo":
                return Reply.json(identity(server.accounts.requireUser(r)));
            case "dweb/BDD750M/findUser4AddBuddy":
                return findUser(r);
            case "dweb/BDD750M/addBuddyReq":
                return addBuddy(r);
            case "dweb/BDD750M/acceptBuddyReq":
                return accept(r);
            case "dweb/BDD750M/rejectBuddyReq":
                return drop(r, false);
            case "dweb/BDD750M/cancelBuddyReq":
                return drop(r, true);
            case "dweb/BDD750M/getMyBuddy":
                return Reply.json(buddy(server.accounts.requireUser(r), other(r, "buddyUid")));
            case "dweb/BDD750M/getMyBuddyByTid":
                return getByTid(r);
            case "dweb/BDD750M/listMyOwnBuddy":
                return Reply.json(list(server.accounts.requireUser(r)));
            case "dweb/BDD750M/setBuddyChatNotif":
                return setChatNotif(r);
            case "dweb/BDD790M/group/comprehensive":
                return buddyTenant(r);
            case "dweb/BDD867M/getUserInfo":
                return profile(r);
            case "dweb/BDD855M/getBuddyInfo":
                return Reply.json(note(server.accounts.requireUser(r), other(r, "buddyUid")));
            case "dweb/BDD855M/setBuddyInfo":
                return setNote(r);
            case "dweb/BDD899M/cache/listUserInfoByUids":
            case "dweb/BDD899M/cache/listUserInfo":
                return userInfo(r);
            case "dweb/BDD709M/setStarred":
                return star(r, "starred");
            case "dweb/BDD709M/setIsNew":
                return star(r, "isNew");
            case "dweb/BDD708M/setStarred":
                return starGroup(r);
            case "dweb/BDD708M/setIsNew":
                return markGroupNew(r);
            case "dweb/BDD750M/blockUser":
                return block(server.accounts.requireUser(r), other(r, "buddyUid"));
            case "dweb/BDD750M/unblockUser":
                return unblock(r);
            case "dweb/BDD750M/getMyBlockList":
                return Reply.json(blockList(server.accounts.requireUser(r)));
            case "dweb/BDD750M/unfriendByUid":
                return unfriend(server.accounts.requireUser(r), other(r, "buddyUid"));
            case "dweb/BDD750M/getBuddyInviteLink":
            case "dweb/BDD750M/getBrandBuddyLink":
                return Reply.json(link(r, server.accounts.requireUser(r)));
            case "dweb/BDD750M/renewBuddyInviteLink":
            case "dweb/BDD750M/renewBrandBuddyLink":
                return renewLink(r);
            case "dweb/BDD750M/addBuddyByLink":
                return addByLink(r);
            case "dweb/BDD750M/batchAddByUserOid":
                return batchAdd(r);
            case "dweb/BDD750M/listSuggest":
                return Reply.json(suggestions(server.accounts.requireUser(r)));
            case "dweb/BDD750M/deleteSuggest":
                return deleteSuggest(r);
            case "dweb/BDD750M/listGroupMemberForBuddy":
                return groupMembers(r);
            case "dweb/BDD750M/findUser4AddMember":
                return findMember(r);
            default:
                return byBuddyOid(r, path);
        }
    }

    /** The calls that name a buddy by his userOid in the path: blockBuddy/{id}, unfriendBuddy/{id}, setAliasForBuddy/{id}. */
    private Reply byBuddyOid(Req r, String path) {
        String[] p = path.split("/");
        if (p.length != 4 || !p[1].equals("BDD750M") || !p[3].matches("\\d+")) {
            return null;
        }
        Account me = server.accounts.requireUser(r);
        Account other = server.accounts.byOid(Integer.parseInt(p[3]));
        if (other == null) {
            throw ApiError.notFound("No such user", p[3]);
        }
        switch (p[2]) {
            case "blockBuddy":
                requirePair(me, other);
                return block(me, other);
            case "unfriendBuddy":
                return unfriend(me, other);
            case "setAliasForBuddy": {
                ObjectNode note = note(me, other);
                note.put("buddyAlias", StubServer.text(r.jsonObject().get("buddyAlias")));
                server.model.buddyNotes.put(noteKey(me, other), note);
                tellAlias(me, other);
                return Reply.noContent();
            }
            default:
                return null;
        }
    }

    /** The buddy pair of me and other; one who is not my buddy is not found. */
    private Buddies requirePair(Account me, Account other) {
        Buddies pair = pair(me, other);
        if (pair == null) {
            throw ApiError.notFound("No such buddy", other.uid);
        }
        return pair;
    }

    private Reply registerUserId(Req r) {
        Account me = server.accounts.requireUser(r);
        String userId = StubServer.text(r.jsonObject().get("userId"));
        if (userId == null || userId.length() < USER_ID_MIN) {
            throw ApiError.badRequest("A user id of at least " + USER_ID_MIN + " characters is required");
        }
        for (Map.Entry<Integer, String> e : server.model.userIds.entrySet()) {
            if (e.getValue().equalsIgnoreCase(userId) && e.getKey() != me.userOid) {
                throw ApiError.badRequest("The user id is taken", userId);
            }
        }
        server.model.userIds.put(me.userOid, userId);
        return Reply.noContent();
    }

    /** UserIdentityData of the account with that user id; an empty one when nobody has it. */
    private Reply findUser(Req r) {
        Account me = server.accounts.requireUser(r);
        Account found = byUserId(StubServer.text(r.jsonObject().get("userId")));
        if (found == null) {
            return Reply.json(StubServer.JSON.createObjectNode().put("userIdSearchable", false));
        }
        Buddies pair = pair(me, found);
        ObjectNode id = identity(found);
        String status = status(me, found);
        if (pair != null) {
            id.set("buddyEbo", buddy(me, pair));
        }
        if (!status.equals("ExistingUser")) {
            id.put("buddyStatus", status);
        }
        return Reply.json(id);
    }

    /** The account whose user id is that: the one it set through BDD733M/registerUserId, else its default (its uid); or null. */
    private Account byUserId(String userId) {
        for (Map.Entry<Integer, String> e : server.model.userIds.entrySet()) {
            if (userId != null && e.getValue().equalsIgnoreCase(userId)) {
                return server.accounts.byOid(e.getKey());
            }
        }
        Account a = userId == null ? null : server.accounts.byUid(userId.toLowerCase(Locale.ROOT));
        return a != null && !server.model.userIds.containsKey(a.userOid) ? a : null;
    }

    /**
     * The other account as one sees him (BuddyStatusEnum): Blocked once one blocked him, else MyBuddy, RequestSent,
     * InvitedMe (his request waits) or ExistingUser.
     */
    String status(Account me, Account other) {
        if (blocked(me, other)) {
            return "Blocked";
        }
        return pair(me, other) != null ? "MyBuddy" : request(me, other) != null ? "RequestSent"
                : request(other, me) != null ? "InvitedMe" : "ExistingUser";
    }

    /** Whether me blocked other. */
    private boolean blocked(Account me, Account other) {
        return server.model.blocks.getOrDefault(me.userOid, Map.of()).containsKey(other.userOid);
    }

    /**
     * A buddy request to the other account (request state Processing), which its devices are told of; to a
     * buddy already, the BuddyReqEbo of state Success with the buddy.
     */
    private Reply addBuddy(Req r) {
        return Reply.json(ask(server.accounts.requireUser(r), other(r, "buddyUid")));
    }

    /** As addBuddy, from me to other. */
    ObjectNode ask(Account me, Account other) {
        mayAsk(me, other);
        Buddies pair = pair(me, other);
        if (pair != null) {
            ObjectNode req = reqEbo(me, other, null, pair.since);
            req.put("reqState", "Success");
            req.set("buddyEbo", buddy(me, pair));
            return req;
        }
        ObjectNode req = request(me, other);
        if (req == null) {
            req = StubServer.JSON.createObjectNode();
            req.put("reqOid", server.model.nextBuddyReqOid++);
            req.put("reqCode", UUID.randomUUID().toString().replace("-", ""));
            req.put("inviterUserOid", me.userOid);
            req.put("inviteeUserOid", other.userOid);
            req.put("createTime", System.currentTimeMillis());
            server.model.buddyReqs.put(req.get("reqCode").asText(), req);
            ObjectNode n = server.model.notify(other.userOid, REQUEST_RECEIVED, DID, DID, "750M",
                    me.name() + " wants to be your buddy", me.userOid, me.name());
            ((ObjectNode) n.get("notifParams")).put("inviterUserOid", String.valueOf(me.userOid));
            server.domainCalls.push(other.userOid, n);
        }
        return reqEbo(req);
    }

    /** Refuses me asking other to be buddies: oneself, or one I block (until I unblock him). */
    private void mayAsk(Account me, Account other) {
        if (other.userOid == me.userOid) {
            throw ApiError.badRequest("One cannot be one's own buddy");
        }
        if (blocked(me, other)) {
            throw new ApiError(400, REFUSED, "You have blocked this user", other.uid);
        }
    }

    /**
     * The invitee accepts a request (reqCode): the two are buddies; the inviter's devices are told, and the invitee's
     * own devices learn of it by the same event (one of them may still list the request). Answers the BuddyEbo.
     */
    private Reply accept(Req r) {
        Account me = server.accounts.requireUser(r);
        ObjectNode req = pending(r, "inviteeUserOid", me);
        Account inviter = server.accounts.byOid(req.get("inviterUserOid").asInt());
        server.model.buddyReqs.remove(req.get("reqCode").asText());
        Buddies pair = befriend(inviter, me, " accepted your buddy request");
        tell(me, REQUEST_ACCEPTED, DID, pair.tid, userParams(inviter));
        return Reply.json(buddy(me, pair));
    }

    /** Makes a buddy pair, new to both, of the account told (whose devices are told, event 11850) and the one who did it. */
    private Buddies befriend(Account told, Account by, String what) {
        Buddies pair = new Buddies(UUID.randomUUID().toString().replace("-", ""), nextTenantOid++, told.userOid, by.userOid);
        pair.newFor.add(told.userOid);
        pair.newFor.add(by.userOid);
        server.model.buddies.put(pair.tid, pair);
        ObjectNode n = server.model.notify(told.userOid, REQUEST_ACCEPTED, DID, pair.tid, "750M", by.name() + what, by.userOid, by.name());
        ((ObjectNode) n.get("notifParams")).put("userOid", String.valueOf(by.userOid));
        server.domainCalls.push(told.userOid, n);
        return pair;
    }

    /** The invitee declines a request (reqCode), or its inviter takes it back. */
    private Reply drop(Req r, boolean byInviter) {
        ObjectNode req = pending(r, byInviter ? "inviterUserOid" : "inviteeUserOid", server.accounts.requireUser(r));
        server.model.buddyReqs.remove(req.get("reqCode").asText());
        return Reply.noContent();
    }

    /** The pending request named by the body's reqCode, whose side (inviterUserOid or inviteeUserOid) is me. */
    private ObjectNode pending(Req r, String side, Account me) {
        String reqCode = StubServer.text(r.jsonObject().get("reqCode"));
        ObjectNode req = reqCode == null ? null : server.model.buddyReqs.get(reqCode);
        if (req == null || req.get(side).asInt() != me.userOid) {
            throw ApiError.notFound("No such buddy request", reqCode);
        }
        return req;
    }

    /** The pending request from one account to another, or null. */
    private ObjectNode request(Account from, Account to) {
        for (ObjectNode req : server.model.buddyReqs.values()) {
            if (req.get("inviterUserOid").asInt() == from.userOid && req.get("inviteeUserOid").asInt() == to.userOid) {
                return req;
            }
        }
        return null;
    }

    /** BuddyReqEbos of the pending requests that the user received (received) or sent. */
    ArrayNode requests(Account me, boolean received) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (ObjectNode req : server.model.buddyReqs.values()) {
            if (req.get(received ? "inviteeUserOid" : "inviterUserOid").asInt() == me.userOid) {
                list.add(reqEbo(req));
            }
        }
        return list;
    }

    /** BuddyReqEbo of a pending request. */
    private ObjectNode reqEbo(ObjectNode req) {
        ObjectNode ebo = reqEbo(server.accounts.byOid(req.get("inviterUserOid").asInt()),
                server.accounts.byOid(req.get("inviteeUserOid").asInt()), req.get("reqCode").asText(), req.get("createTime").asLong());
        ebo.set("reqOid", req.get("reqOid"));
        ebo.put("reqState", "Processing");
        return ebo;
    }

    /** BuddyReqEbo between an inviter and an invitee, with both accounts as the app shows them. */
    private ObjectNode reqEbo(Account inviter, Account invitee, String reqCode, long createTime) {
        ObjectNode req = StubServer.JSON.createObjectNode();
        req.put("tblName", "BuddyReq");
        req.put("did", DID);
        req.put("reqCode", reqCode);
        req.put("inviterUserOid", inviter.userOid);
        req.put("inviterUserUid", inviter.uid);
        req.set("inviterUserEbo", accountEbo(inviter));
        req.put("inviteeUserOid", invitee.userOid);
        req.put("inviteeUserUid", invitee.uid);
        req.set("inviteeUserEbo", accountEbo(invitee));
        req.put("createTime", createTime);
        return req;
    }

    /** Account (the app's short form of a user): its oid, uid, name and photo. */
    private ObjectNode accountEbo(Account a) {
        ObjectNode e = StubServer.JSON.createObjectNode();
        e.put("accountOid", a.userOid);
        e.put("uid", a.uid);
        e.put("dispUserNickname", a.name());
        e.put("photoUrl", a.photoUrl);
        return e;
    }

    private Reply getByTid(Req r) {
        Account me = server.accounts.requireUser(r);
        Buddies pair = server.model.buddies.get(StubServer.text(r.jsonObject().get("tid")));
        if (pair == null || !pair.has(me.userOid)) {
            throw ApiError.notFound("No such buddy", StubServer.text(r.jsonObject().get("tid")));
        }
        return Reply.json(buddy(me, pair));
    }

    /**
     * MobDispGroupData of a buddy pair's tenant (type ForBuddy, the two as members), which the app opens
     * like a group; null for any other tid, which the group calls answer.
     */
    private Reply buddyTenant(Req r) {
        Buddies pair = server.model.buddies.get(StubServer.text(r.jsonObject().get("tid")));
        if (pair == null) {
            return null;
        }
        Account me = server.accounts.requireUser(r);
        if (!pair.has(me.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not this buddy pair's tenant", pair.tid);
        }
        Account other = server.accounts.byOid(pair.other(me.userOid));
        ObjectNode g = StubServer.JSON.createObjectNode();
        g.put("tableOid", pair.tenantOid);
        g.put("groupType", "MyGroup");
        g.put("groupUserType", "Member");
        g.put("groupName", other.name());
        ObjectNode t = g.putObject("groupInfos");
        t.put("tblName", "Tenant");
        t.put("tenantOid", pair.tenantOid);
        t.put("tid", pair.tid);
        t.put("did", DID);
        t.put("tenantName", other.name());
        t.put("tenantType", "ForBuddy");
        t.put("tenantState", "Active");
        t.put("privacy", "Private");
        t.put("whoCanInvite", "Member");
        t.put("autoJoin", false);
        t.put("autoAccept", "None");
        t.put("canPost", "Allow");
        t.put("canChat", "AllowAll");
        t.put("pendingReqCnt", 0);
        t.put("numOfPublicGrps", 0);
        t.put("deleted", false);
        t.put("numOfMembers", 2);
        t.put("joined", true);
        t.put("createTime", pair.since);
        t.putArray("appCodeList");
        g.putArray("ownerAppCodes");
        g.put("appCount", 0);
        g.put("alreadyJoined", true);
        g.put("starred", pair.starredBy.contains(me.userOid));
        return Reply.json(g);
    }

    /**
     * UserInfoData of the account named by uid, as the asker sees it: its user id (the default uid until it sets one),
     * name, photo and e-mail, whether they are buddies (or a request waits either way), the communities both are in,
     * and its moments.
     */
    private Reply profile(Req r) {
        Account me = server.accounts.requireUser(r);
        Account a = other(r, "uid");
        ObjectNode u = StubServer.JSON.createObjectNode();
        u.put("uid", a.uid);
        u.put("userOid", a.userOid);
        u.put("userId", server.model.userId(a));
        u.put("userNickname", a.name());
        u.put("userPhotoUrl", a.photoUrl);
        if (a.email != null) {
            u.putObject("email").put("value", a.email);
        }
        Buddies pair = pair(me, a);
        String status = status(me, a);
        if (pair != null) {
            u.set("buddyEbo", buddy(me, pair));
        }
        if (a.userOid != me.userOid) {
            u.put("buddyStatus", status);
        }
        ArrayNode common = u.putObject("commonDomain").putArray("list");
        for (String did : server.model.joinedDids(a.userOid)) {
            if (!did.equals(DID) && server.model.inDomain(did, me.userOid)) {
                common.addObject().put("did", did).put("buddyStatus", status);
            }
        }
        u.put("publicMoment", false);
        u.put("accountTid", server.model.accountTid(DID, a.userOid, a.name()));
        return Reply.json(u);
    }

    /** BuddyViewInfoData: the alias and remark I keep of a buddy (BDD855M/setBuddyInfo), none until I set them. */
    private ObjectNode note(Account me, Account other) {
        if (pair(me, other) == null) {
            throw ApiError.notFound("Not a buddy", other.uid);
        }
        ObjectNode kept = server.model.buddyNotes.get(noteKey(me, other));
        ObjectNode note = kept != null ? kept.deepCopy() : StubServer.JSON.createObjectNode();
        note.put("uid", me.uid);
        note.put("buddyUid", other.uid);
        return note;
    }

    /** Keeps the alias and remark of a buddy (BuddyViewInfoData); the buddy's BuddyEbo carries the alias. */
    private Reply setNote(Req r) {
        Account me = server.accounts.requireUser(r);
        Account other = other(r, "buddyUid");
        ObjectNode note = note(me, other);
        note.put("buddyAlias", StubServer.text(r.jsonObject().get("buddyAlias")));
        note.put("remark", StubServer.text(r.jsonObject().get("remark")));
        server.model.buddyNotes.put(noteKey(me, other), note);
        tellAlias(me, other);
        return Reply.noContent();
    }

    /** Tells my devices the alias I keep of a buddy (event 11855), which their cache of him keeps. */
    private void tellAlias(Account me, Account other) {
        tell(me, ALIAS_SET, DID, null, StubServer.JSON.createObjectNode().put("buddyUid", other.uid).put("buddyOid", String.valueOf(other.userOid))
                .put("tenantType", "ForBuddy").put("buddyAlias", alias(me, other)));
    }

    /** The key of what me keeps of other in Model.buddyNotes. */
    private static String noteKey(Account me, Account other) {
        return me.userOid + "/" + other.userOid;
    }

    /** The alias me keeps of other, or null. */
    private String alias(Account me, Account other) {
        return StubServer.text(server.model.buddyNotes.getOrDefault(noteKey(me, other), StubServer.JSON.createObjectNode()).get("buddyAlias"));
    }

    /** Chat alerts of a buddy's room: chatNotif false mutes them (the XMPP server marks its messages). */
    private Reply setChatNotif(Req r) {
        Account me = server.accounts.requireUser(r);
        Buddies pair = pair(me, other(r, "buddyUid"));
        if (pair == null) {
            throw ApiError.notFound("No such buddy");
        }
        if (r.jsonObject().path("chatNotif").asBoolean(true)) {
            server.model.muted(pair.tid).remove(me.uid);
        } else {
            server.model.muted(pair.tid).add(me.uid);
        }
        return Reply.noContent();
    }

    /** SkyListWrapper of my BuddyEbos, but those I blocked. */
    ObjectNode list(Account me) {
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        for (Buddies pair : server.model.buddies.values()) {
            if (pair.has(me.userOid) && !blocked(me, server.accounts.byOid(pair.other(me.userOid)))) {
                list.add(buddy(me, pair));
            }
        }
        return wrapper;
    }

    /** UserCacheInfoData of the accounts named by uids (or userOids), as seen in the did header's domain. */
    private Reply userInfo(Req r) {
        server.accounts.requireUser(r);
        ObjectNode body = r.jsonObject();
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        for (JsonNode key : body.has("uids") ? body.get("uids") : body.path("userOids")) {
            Account a = key.isNumber() ? server.accounts.byOid(key.asInt()) : server.accounts.byUid(key.asText());
            if (a == null) {
                continue;
            }
            ObjectNode u = list.addObject();
            u.put("uid", a.uid);
            u.put("userOid", a.userOid);
            u.put("dispName", a.name());
            u.put("statusText", a.statusText);
            u.put("did", r.header("did"));
            u.put("deleted", false);
            u.put("userExtStatus", "UserExt");
            u.put("userType", "User");
            if (a.photoUrl != null) {
                u.putObject("photo").put("url", a.photoUrl);
            }
        }
        return Reply.json(wrapper);
    }

    /** The other account named by a uid field of the body. */
    private Account other(Req r, String field) {
        String uid = StubServer.text(r.jsonObject().get(field));
        Account a = uid == null ? null : server.accounts.byUid(uid);
        if (a == null) {
            throw ApiError.notFound("No such user", uid);
        }
        return a;
    }

    private ObjectNode buddy(Account me, Account other) {
        Buddies pair = pair(me, other);
        if (pair == null) {
            throw ApiError.notFound("Not a buddy", other.uid);
        }
        return buddy(me, pair);
    }

    Buddies pair(Account a, Account b) {
        for (Buddies pair : server.model.buddies.values()) {
            if (pair.has(a.userOid) && pair.has(b.userOid) && a.userOid != b.userOid) {
                return pair;
            }
        }
        return null;
    }

    /** BuddyEbo: the other account of the pair, as my buddy. */
    ObjectNode buddy(Account me, Buddies pair) {
        Account other = server.accounts.byOid(pair.other(me.userOid));
        ObjectNode b = StubServer.JSON.createObjectNode();
        b.put("tblName", "Buddy");
        b.put("buddyOid", other.userOid);
        b.put("tid", pair.tid);
        b.put("did", DID);
        b.put("userOid", me.userOid);
        b.put("userUid", me.uid);
        b.put("buddyUserOid", other.userOid);
        b.put("buddyUid", other.uid);
        b.put("buddyUserUid", other.uid);
        b.put("buddyUserId", server.model.userId(other));
        b.put("accountTid", server.model.accountTid(DID, other.userOid, other.name()));
        b.put("email", other.email);
        b.put("userDispName", other.name());
        b.put("buddyAlias", alias(me, other));
        b.put("starred", pair.starredBy.contains(me.userOid));
        b.put("isNew", pair.newFor.contains(me.userOid));
        b.put("blocked", blocked(me, other));
        if (other.photoUrl != null) {
            b.putObject("userPhoto").put("url", other.photoUrl);
        }
        return b;
    }

    /** UserIdentityData of an account: the user id it set, else its uid as the default (as MyAccountData has them). */
    private ObjectNode identity(Account a) {
        ObjectNode id = StubServer.JSON.createObjectNode();
        id.put("userOid", a.userOid);
        id.put("uid", a.uid);
        id.put("userNickname", a.name());
        id.put("userPhotoUrl", a.photoUrl);
        id.put("userId", server.model.userId(a));
        id.put("isDefaultUserId", !server.model.userIds.containsKey(a.userOid));
        id.put("primaryEmail", a.email);
        id.put("userIdSearchable", true);
        return id;
    }

    /**
     * BDD709M/setStarred {buddyUid, starred} and setIsNew {buddyUid, isNew}: whether I starred a buddy, whether he is
     * still new to me. A star is told to my devices (event 11864), which keep it.
     */
    private Reply star(Req r, String flag) {
        Account me = server.accounts.requireUser(r);
        Account other = other(r, "buddyUid");
        Buddies pair = requirePair(me, other);
        boolean on = r.jsonObject().path(flag).asBoolean();
        mark(flag.equals("starred") ? pair.starredBy : pair.newFor, me, on);
        if (flag.equals("starred")) {
            tell(me, BUDDY_STARRED, DID, null, StubServer.JSON.createObjectNode().put("buddyUid", other.uid).put("starred", String.valueOf(on)));
        }
        return Reply.noContent();
    }

    /**
     * BDD708M/setStarred {tid, starred}: whether I starred a group or a community that I am in (Model.groupStars), or
     * a buddy pair's tenant (the buddy's star); told to my devices (event 11863).
     */
    private Reply starGroup(Req r) {
        Account me = server.accounts.requireUser(r);
        String tid = StubServer.text(r.jsonObject().get("tid"));
        boolean on = r.jsonObject().path("starred").asBoolean();
        Buddies pair = tid == null ? null : server.model.buddies.get(tid);
        boolean buddy = pair != null && pair.has(me.userOid);
        if (!buddy) {
            membersOfMine(me, tid);
        }
        mark(buddy ? pair.starredBy : server.model.groupStars.computeIfAbsent(tid, t -> new HashSet<>()), me, on);
        String did = buddy ? DID : server.model.groups.get(tid).get("did").asText();
        tell(me, GROUP_STARRED, did, tid, StubServer.JSON.createObjectNode().put("starred", String.valueOf(on)));
        return Reply.noContent();
    }

    /** BDD708M/setIsNew {tid, isNew}: whether a group or community that I joined is still new to me (Model.newGroups). */
    private Reply markGroupNew(Req r) {
        Account me = server.accounts.requireUser(r);
        String tid = StubServer.text(r.jsonObject().get("tid"));
        membersOfMine(me, tid);
        mark(server.model.newGroups.computeIfAbsent(tid, t -> new HashSet<>()), me, r.jsonObject().path("isNew").asBoolean());
        return Reply.noContent();
    }

    /** Puts me in, or takes me out of, the users who set a flag (a star, a new mark). */
    private static void mark(Set<Integer> users, Account me, boolean on) {
        if (on) {
            users.add(me.userOid);
        } else {
            users.remove(me.userOid);
        }
    }

    /**
     * Me blocks other (blockBuddy/{id} a buddy, blockUser {buddyUid} anyone): he leaves my buddy lists, his request to
     * me goes, and I can ask him no more until I unblock him; my devices are told (event 11851).
     */
    private Reply block(Account me, Account other) {
        if (other.userOid == me.userOid) {
            throw ApiError.badRequest("One cannot block oneself");
        }
        server.model.blocks.computeIfAbsent(me.userOid, k -> new LinkedHashMap<>()).putIfAbsent(other.userOid, System.currentTimeMillis());
        ObjectNode asked = request(other, me);
        if (asked != null) {
            server.model.buddyReqs.remove(asked.get("reqCode").asText());
        }
        tell(me, BLOCKED, DID, null, userParams(other));
        return Reply.noContent();
    }

    /** BDD750M/unblockUser {buddyUid}: takes a user out of my block list; a buddy is back in my lists (event 11852). */
    private Reply unblock(Req r) {
        Account me = server.accounts.requireUser(r);
        Account other = other(r, "buddyUid");
        if (server.model.blocks.getOrDefault(me.userOid, Map.of()).remove(other.userOid) == null) {
            throw ApiError.notFound("Not blocked", other.uid);
        }
        if (pair(me, other) != null) {
            tell(me, UNBLOCKED, DID, null, userParams(other));
        }
        return Reply.noContent();
    }

    /** SkyListWrapper of BuddyBlockListEbo: whom I blocked, in that order, each with whether he is still my buddy. */
    private ObjectNode blockList(Account me) {
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        server.model.blocks.getOrDefault(me.userOid, Map.of()).forEach((oid, since) -> {
            Account other = server.accounts.byOid(oid);
            ObjectNode b = list.addObject();
            b.put("tblName", "BuddyBlockList");
            b.put("uid", me.uid);
            b.put("buddyUid", other.uid);
            b.put("buddyUserUid", other.uid);
            b.put("buddyUserOid", other.userOid);
            b.set("buddyUserEbo", accountEbo(other));
            b.put("buddyAlias", alias(me, other));
            b.put("buddyStatus", pair(me, other) != null ? "MyBuddy" : "ExistingUser");
            b.put("createUserOid", me.userOid);
            b.put("createTime", since);
        });
        return wrapper;
    }

    /** Ends a buddy pair (unfriendBuddy/{id}, unfriendByUid {buddyUid}): both leave the other's lists; both are told (event 11853). */
    private Reply unfriend(Account me, Account other) {
        Buddies pair = requirePair(me, other);
        server.model.buddies.remove(pair.tid);
        ObjectNode params = userParams(me).put("buddyUserOid", String.valueOf(other.userOid));
        tell(me, UNBUDDIED, DID, pair.tid, params);
        tell(other, UNBUDDIED, DID, pair.tid, params);
        return Reply.noContent();
    }

    /** notifParams naming a user: his userOid and uid. */
    private static ObjectNode userParams(Account a) {
        return StubServer.JSON.createObjectNode().put("userOid", String.valueOf(a.userOid)).put("uid", a.uid);
    }

    /** Tells a user's devices of a change they keep (an Event, not a notification that they show), of a group tid or none. */
    private void tell(Account to, int eventId, String did, String tid, ObjectNode params) {
        if (server.xmpp != null) {
            ObjectNode event = StubServer.JSON.createObjectNode();
            event.put("eventId", eventId);
            event.put("did", did);
            if (tid != null) {
                event.put("tid", tid);
            }
            event.put("createTime", System.currentTimeMillis());
            event.set("notifParams", params);
            server.xmpp.event(to.uid, event, "Event");
        }
    }

    /** BuddyCodeReqEbo of my buddy link {root}/b/{token} (My QR code's), in the did of the request. */
    private ObjectNode link(Req r, Account me) {
        ObjectNode req = StubServer.JSON.createObjectNode();
        req.put("tblName", "BuddyCodeReq");
        req.put("uid", me.uid);
        req.put("did", r.header("did") != null ? r.header("did") : DID);
        req.put("urlCode", server.model.buddyLinks.getOrDefault(me.userOid, me.uid));
        req.put("inviteLink", server.baseUrl(r) + "/b/" + req.get("urlCode").asText());
        req.put("noExpire", true);
        return req;
    }

    /** A new buddy link for me (renewBuddyInviteLink, renewBrandBuddyLink): the one before names nobody from now on. */
    private Reply renewLink(Req r) {
        Account me = server.accounts.requireUser(r);
        server.model.buddyLinks.put(me.userOid, UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        return Reply.json(link(r, me));
    }

    /** The account whose buddy link ({root}/b/{token}) that is, or null. */
    Account byLink(String link) {
        int at = link == null ? -1 : link.lastIndexOf("/b/");
        String token = at < 0 ? null : link.substring(at + 3);
        for (Map.Entry<Integer, String> e : server.model.buddyLinks.entrySet()) {
            if (e.getValue().equals(token)) {
                return server.accounts.byOid(e.getKey());
            }
        }
        Account a = token == null ? null : server.accounts.byUid(token);
        return a == null || server.model.buddyLinks.containsKey(a.userOid) ? null : a;
    }

    /**
     * BDD750M/addBuddyByLink {buddyUid, inviteLink}: I add the owner of that buddy link, who handed it out: we are
     * buddies at once (BuddyReqEbo Success with the buddy), and his devices are told.
     */
    private Reply addByLink(Req r) {
        Account me = server.accounts.requireUser(r);
        Account owner = other(r, "buddyUid");
        if (byLink(StubServer.text(r.jsonObject().get("inviteLink"))) != owner) {
            throw new ApiError(400, SystemCalls.INVALID_LINK, "Not this user's buddy link", StubServer.text(r.jsonObject().get("inviteLink")));
        }
        mayAsk(me, owner);
        Buddies pair = pair(me, owner);
        if (pair == null) {
            for (ObjectNode waiting : new ObjectNode[] {request(me, owner), request(owner, me)}) {
                if (waiting != null) {
                    server.model.buddyReqs.remove(waiting.get("reqCode").asText());
                }
            }
            pair = befriend(owner, me, " added you as a buddy by your link");
        }
        ObjectNode req = reqEbo(me, owner, null, pair.since);
        req.put("reqState", "Success");
        req.set("buddyEbo", buddy(me, pair));
        return Reply.json(req);
    }

    /** BDD750M/batchAddByUserOid {userOidList}: a buddy request to each (as addBuddyReq); SkyListWrapper of the BuddyReqEbos. */
    private Reply batchAdd(Req r) {
        Account me = server.accounts.requireUser(r);
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        for (JsonNode oid : r.jsonObject().path("userOidList")) {
            Account other = server.accounts.byOid(oid.asInt());
            if (other == null) {
                throw ApiError.notFound("No such user", oid.asText());
            }
            list.add(ask(me, other));
        }
        return Reply.json(wrapper);
    }

    /**
     * SkyListWrapper of SuggestBuddyStatusData: the members of my groups and communities who are not my buddies (nor
     * blocked by me, nor taken out of my suggestions), once each, with the group that we share and our state.
     */
    private ObjectNode suggestions(Account me) {
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        Set<Integer> seen = new HashSet<>(unsuggested.getOrDefault(me.userOid, Set.of()));
        seen.add(me.userOid);
        for (ObjectNode group : server.model.groupsOf(me.userOid)) {
            for (int oid : server.model.groupMembers.get(group.get("tid").asText()).keySet()) {
                Account other = server.accounts.byOid(oid);
                String status = status(me, other);
                if (seen.add(oid) && !status.equals("MyBuddy") && !status.equals("Blocked")) {
                    ObjectNode s = list.addObject();
                    s.set("tid", group.get("tid"));
                    s.put("userOid", oid);
                    s.put("uid", other.uid);
                    s.put("userDispName", other.name());
                    if (other.photoUrl != null) {
                        s.putObject("userPhoto").put("url", other.photoUrl);
                    }
                    s.put("buddyStatus", status);
                }
            }
        }
        return wrapper;
    }

    /** BDD750M/deleteSuggest {uid}: takes a user out of my suggestions; answers those left. */
    private Reply deleteSuggest(Req r) {
        Account me = server.accounts.requireUser(r);
        unsuggested.computeIfAbsent(me.userOid, k -> new HashSet<>()).add(other(r, "uid").userOid);
        return Reply.json(suggestions(me));
    }

    /**
     * BDD750M/listGroupMemberForBuddy {inviteeGroupTid, keyword, page, pageSize}: the other members of a group I am
     * in whose names hold the keyword, as a Page of GroupMemberData, each with his role and our buddy state.
     */
    private Reply groupMembers(Req r) {
        Account me = server.accounts.requireUser(r);
        ObjectNode body = r.jsonObject();
        String tid = StubServer.text(body.get("inviteeGroupTid"));
        Map<Integer, String> members = membersOfMine(me, tid);
        String keyword = StubServer.text(body.get("keyword"));
        List<ObjectNode> found = new ArrayList<>();
        members.forEach((oid, type) -> {
            Account m = server.accounts.byOid(oid);
            if (oid != me.userOid && (keyword == null || m.name().toLowerCase().contains(keyword.toLowerCase().trim()))) {
                ObjectNode g = StubServer.JSON.createObjectNode();
                g.put("uid", m.uid);
                g.put("userOid", oid);
                g.put("tid", tid);
                g.set("did", server.model.groups.get(tid).get("did"));
                g.put("dispName", m.name());
                g.put("dispUserPhotoUrl", m.photoUrl);
                g.put("state", "Joined");
                g.put("permision", type);
                g.put("buddyStatus", status(me, m));
                found.add(g);
            }
        });
        ObjectNode pageReq = StubServer.JSON.createObjectNode();
        pageReq.put("pageNumber", Math.max(0, body.path("page").asInt(0)));
        pageReq.put("pageSize", body.path("pageSize").asInt(20));
        return Reply.json(Records.page(found, pageReq));
    }

    /** The members of a group I am in (userOid to role); another group is not found. */
    private Map<Integer, String> membersOfMine(Account me, String tid) {
        Map<Integer, String> members = tid == null ? null : server.model.groupMembers.get(tid);
        if (members == null || !members.containsKey(me.userOid)) {
            throw ApiError.notFound("No such group of this user", String.valueOf(tid));
        }
        return members;
    }

    /**
     * BDD750M/findUser4AddMember {tid, userId}: the UserIdentityData of the account with that user id, with his
     * memberState in my group (Joined, Invited, none); one outside the group's community is refused (11867).
     */
    private Reply findMember(Req r) {
        Account me = server.accounts.requireUser(r);
        String tid = StubServer.text(r.jsonObject().get("tid"));
        Map<Integer, String> members = membersOfMine(me, tid);
        Account found = byUserId(StubServer.text(r.jsonObject().get("userId")));
        if (found == null) {
            return Reply.json(StubServer.JSON.createObjectNode().put("userIdSearchable", false));
        }
        String did = server.model.groups.get(tid).get("did").asText();
        if (!server.model.inDomain(did, found.userOid)) {
            throw new ApiError(400, NOT_IN_DOMAIN, "Not a member of this group's community", found.uid);
        }
        ObjectNode id = identity(found);
        if (members.containsKey(found.userOid)) {
            id.put("memberState", "Joined");
        } else if (server.model.groupInvites.getOrDefault(tid, Set.of()).contains(found.userOid)) {
            id.put("memberState", "Invited");
        }
        return Reply.json(id);
    }
}
