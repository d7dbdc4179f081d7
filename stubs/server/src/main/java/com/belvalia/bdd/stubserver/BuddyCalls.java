// Stand-in for the app's server: buddies (BDD750M) and one's user id (BDD733M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.Accounts.Account;
import com.belvalia.bdd.stubserver.Model.Buddies;
import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.UUID;

/**
 * An account sets its user id (BDD733M/registerUserId); another finds it by that id
 * (BDD750M/findUser4AddBuddy) and asks it to be buddies (BDD750M/addBuddyReq): the request waits, and the
 * invitee's devices are told (event 11854), until the invitee accepts it (acceptBuddyReq), declines it
 * (rejectBuddyReq) or the inviter takes it back (cancelBuddyReq). Once accepted the two are buddies, the
 * inviter's devices are told (event 11850), and they share a one-to-one chat room, whose tid the buddy
 * records carry. Buddies live in the personal domain. One keeps an alias and a remark of a buddy (BDD855M), and
 * reads another's profile (BDD867M/getUserInfo).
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

    private final StubServer server;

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
            default:
                return null;
        }
    }

    private Reply registerUserId(Req r) {
        Account me = server.accounts.requireUser(r);
        String userId = StubServer.text(r.jsonObject().get("userId"));
        if (userId == null || userId.length() < USER_ID_MIN) {
            throw ApiError.badRequest("A user id of at least " + USER_ID_MIN + " characters is required");
        }
        for (Map.Entry<Integer, String> e : server.model.userIds.entrySet()) {
            if (e.getValue().equalsIgnoreCase(userId) && e.getKey() != me.userOid) {
                throw new ApiError(400, 400, "The user id is taken", userId);
            }
        }
        server.model.userIds.put(me.userOid, userId);
        return Reply.noContent();
    }

    /** UserIdentityData of the account with that user id; an empty one when nobody has it. */
    private Reply findUser(Req r) {
        Account me = server.accounts.requireUser(r);
        String userId = StubServer.text(r.jsonObject().get("userId"));
        for (Map.Entry<Integer, String> e : server.model.userIds.entrySet()) {
            if (userId != null && e.getValue().equalsIgnoreCase(userId)) {
                Account found = server.accounts.byOid(e.getKey());
                Buddies pair = pair(me, found);
                ObjectNode id = identity(found);
                if (pair != null) {
                    id.put("buddyStatus", "MyBuddy");
                    id.set("buddyEbo", buddy(me, pair));
                } else if (request(me, found) != null) {
                    id.put("buddyStatus", "RequestSent");
                } else if (request(found, me) != null) {
                    id.put("buddyStatus", "InvitedMe");
                }
                return Reply.json(id);
            }
        }
        return Reply.json(StubServer.JSON.createObjectNode().put("userIdSearchable", false));
    }

    /**
     * A buddy request to the other account (request state Processing), which its devices are told of; to a
     * buddy already, the BuddyReqEbo of state Success with the buddy.
     */
    private Reply addBuddy(Req r) {
        Account me = server.accounts.requireUser(r);
        Account other = other(r, "buddyUid");
        if (other.userOid == me.userOid) {
            throw ApiError.badRequest("One cannot be one's own buddy");
        }
        Buddies pair = pair(me, other);
        if (pair != null) {
            ObjectNode req = reqEbo(me, other, null, pair.since);
            req.put("reqState", "Success");
            req.set("buddyEbo", buddy(me, pair));
            return Reply.json(req);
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
        return Reply.json(reqEbo(req));
    }

    /** The invitee accepts a request (reqCode): the two are buddies; the inviter's devices are told. Answers the BuddyEbo. */
    private Reply accept(Req r) {
        Account me = server.accounts.requireUser(r);
        ObjectNode req = pending(r, "inviteeUserOid", me);
        Account inviter = server.accounts.byOid(req.get("inviterUserOid").asInt());
        server.model.buddyReqs.remove(req.get("reqCode").asText());
        Buddies pair = new Buddies(UUID.randomUUID().toString().replace("-", ""), BUDDY_TENANT_OIDS + server.model.buddies.size(),
                inviter.userOid, me.userOid);
        server.model.buddies.put(pair.tid, pair);
        ObjectNode n = server.model.notify(inviter.userOid, REQUEST_ACCEPTED, DID, pair.tid, "750M",
                me.name() + " accepted your buddy request", me.userOid, me.name());
        ((ObjectNode) n.get("notifParams")).put("userOid", String.valueOf(me.userOid));
        server.domainCalls.push(inviter.userOid, n);
        return Reply.json(buddy(me, pair));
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
        g.put("starred", false);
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
        String status = pair != null ? "MyBuddy" : request(me, a) != null ? "RequestSent" : request(a, me) != null ? "InvitedMe" : "ExistingUser";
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
        ObjectNode kept = server.model.buddyNotes.get(me.userOid + "/" + other.userOid);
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
        server.model.buddyNotes.put(me.userOid + "/" + other.userOid, note);
        return Reply.noContent();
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

    /** SkyListWrapper of my BuddyEbos. */
    ObjectNode list(Account me) {
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        for (Buddies pair : server.model.buddies.values()) {
            if (pair.has(me.userOid)) {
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
        b.put("buddyAlias", StubServer.text(server.model.buddyNotes.getOrDefault(me.userOid + "/" + other.userOid,
                StubServer.JSON.createObjectNode()).get("buddyAlias")));
        b.put("starred", false);
        b.put("isNew", false);
        b.put("blocked", false);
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
}
