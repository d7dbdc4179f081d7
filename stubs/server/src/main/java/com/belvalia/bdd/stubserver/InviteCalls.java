// Stand-in for the app's server: invites by email or phone (a domain's invite link, BDD757M) and the match of phone-book contacts (BDD750M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * BDD757M/getDomainLink (InviteLinkInfoData): the invite link of the caller's domain (its did header), the
 * domain link {root}/d/{token}, one link a domain, kept in Model.links; an email or phone number the app aims it
 * at comes back as invitedEmail / invitedPhoneNumber. BDD771M/getInviteInfoByLink resolves such a link into
 * DomainInviteData (its token the inviteCode), and BDD753M/joinDomainByLink {inviteCode} joins its community, at
 * once or by a join request, by the community's auto-accept setting. A link aimed at an email or phone number is a
 * link of its own (codeType DomainByEmail or DomainByPhone, kept with the address and the inviter): its join takes
 * in at once a user whose login that address is, and answers anyone else 204, whose app then asks for a code sent
 * to the address (BDD755M/joinDomainSend, printed as sign-up codes are) and joins with it (joinDomainVerify).
 * BDD732M/joinGroup {tid, inviteLink}: the
 * user joins the group that a group link ({root}/g/{token}) names, or a public group found without one. BDD750M/contactMatch: each uploaded contact
 * (MobileContactData) as ContactBuddyStatusData, its itemNo its place in the list; one whose email or phone is an
 * account's gets that account's uid and userOid, and MyBuddy or ExistingUser, the others NotUser.
 */
final class InviteCalls implements StubServer.Calls {

    private final StubServer server;
    /** The codes sent for a join by an aimed link: "token/userOid" to the code. */
    private final Map<String, String> joinCodes = new HashMap<>();

    InviteCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        switch (path) {
            case "dweb/BDD757M/getDomainLink":
                r.requireMethod("PUT");
                return domainLink(r, server.accounts.requireUser(r));
            case "dweb/BDD771M/getInviteInfoByLink":
                r.requireMethod("POST");
                return inviteInfo(r, server.accounts.requireUser(r));
            case "dweb/BDD753M/joinDomainByLink": {
                r.requireMethod("PUT");
                Accounts.Account user = server.accounts.requireUser(r);
                ObjectNode target = linked("d", StubServer.text(r.jsonObject().get("inviteCode")));
                String did = target.get("did").asText();
                if (!target.has("codeType")) {
                    return Reply.json(server.domainCalls.join(user, did, "JoinByLink"));
                }
                String address = invited(target);
                return server.accounts.find(address) == user ? joinInvited(user, target) : Reply.noContent();
            }
            case "dweb/BDD755M/joinDomainSend": {
                r.requireMethod("PUT");
                Accounts.Account user = server.accounts.requireUser(r);
                String token = StubServer.text(r.jsonObject().get("inviteCode"));
                String address = invited(linked("d", token));
                joinCodes.put(token + "/" + user.userOid, server.accounts.newCode(address));
                return Reply.json(Accounts.resendWait(StubServer.JSON.createObjectNode()));
            }
            case "dweb/BDD755M/joinDomainVerify": {
                r.requireMethod("PUT");
                Accounts.Account user = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                String token = StubServer.text(body.get("inviteCode"));
                ObjectNode target = linked("d", token);
                String code = joinCodes.get(token + "/" + user.userOid);
                if (code == null) {
                    throw new ApiError(400, ApiError.NOT_WAITING_FOR_CODE, "No code was sent for this invite");
                }
                if (!code.equals(StubServer.text(body.get("verifyCode")))) {
                    throw new ApiError(400, ApiError.BAD_VERIFY_CODE, "The verification code is wrong");
                }
                joinCodes.remove(token + "/" + user.userOid);
                return joinInvited(user, target);
            }
            case "dweb/BDD732M/joinGroup":
                r.requireMethod("PUT");
                return joinGroup(r, server.accounts.requireUser(r));
            case "dweb/BDD750M/contactMatch":
                r.requireMethod("PUT");
                return contactMatch(r, server.accounts.requireUser(r));
            default:
                return null;
        }
    }

    private Reply domainLink(Req r, Accounts.Account user) {
        String did = r.header("did");
        ObjectNode group = did == null ? null : server.model.groups.get(did);
        if (group == null || !server.model.groupMembers.getOrDefault(did, Map.of()).containsKey(user.userOid)) {
            throw ApiError.notFound("No such domain of this user", String.valueOf(did));
        }
        ObjectNode body = r.jsonObject();
        String email = Accounts.normalize(StubServer.text(body.get("email")));
        String phone = Accounts.normalize(StubServer.text(body.get("phoneNumber")));
        String token = email == null && phone == null ? domainToken(server.model, did) : aimedToken(did, email, phone, user);
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.put("did", did);
        info.put("inviteLink", server.baseUrl(r) + "/d/" + token);
        info.set("invitedEmail", body.get("email"));
        info.set("invitedPhoneNumber", body.get("phoneNumber"));
        info.put("codeType", body.hasNonNull("email") ? "DomainByEmail" : body.hasNonNull("phoneNumber") ? "DomainByPhone" : "DomainLink");
        info.put("createUserUid", user.uid);
        return Reply.json(info);
    }

    /** The token of a domain's invite link {root}/d/{token}: one a domain, made when first asked for, kept in Model.links. */
    static String domainToken(Model model, String did) {
        String token = null;
        for (Map.Entry<String, ObjectNode> e : model.links.entrySet()) {
            if (e.getKey().startsWith("d/") && did.equals(StubServer.text(e.getValue().get("did"))) && !e.getValue().has("codeType")) {
                token = e.getKey().substring(2);
            }
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            model.links.put("d/" + token, StubServer.JSON.createObjectNode().put("did", did));
        }
        return token;
    }

    /** The token of the domain's link aimed at an email or phone number: one an address, kept in Model.links with the inviter. */
    private String aimedToken(String did, String email, String phone, Accounts.Account inviter) {
        String codeType = email != null ? "DomainByEmail" : "DomainByPhone";
        for (Map.Entry<String, ObjectNode> e : server.model.links.entrySet()) {
            if (e.getKey().startsWith("d/") && did.equals(StubServer.text(e.getValue().get("did")))
                    && codeType.equals(StubServer.text(e.getValue().get("codeType"))) && invited(e.getValue()).equals(email != null ? email : phone)) {
                return e.getKey().substring(2);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        ObjectNode target = StubServer.JSON.createObjectNode().put("did", did).put("codeType", codeType).put("inviterOid", inviter.userOid);
        target.put(email != null ? "invitedEmail" : "invitedPhoneNumber", email != null ? email : phone);
        server.model.links.put("d/" + token, target);
        return token;
    }

    /** The email or phone number that an aimed link invites. */
    private static String invited(ObjectNode target) {
        return StubServer.text(target.has("invitedEmail") ? target.get("invitedEmail") : target.get("invitedPhoneNumber"));
    }

    /** The user, whom an aimed link invited, joins its community at once; JoinedDomainData. */
    private Reply joinInvited(Accounts.Account user, ObjectNode target) {
        String did = target.get("did").asText();
        if (!server.model.inDomain(did, user.userOid)) {
            server.model.joined(did, user.userOid, target.has("invitedEmail") ? "InviteEmail" : "InvitePhone", target.get("inviterOid").asInt());
            server.domainCalls.memberJoined(did, user);
        }
        return Reply.json(server.domainCalls.joinedDomain(did, user));
    }

    /** What a link's token (of this kind) names in Model.links. */
    private ObjectNode linked(String kind, String token) {
        ObjectNode target = token == null ? null : server.model.links.get(kind + "/" + token);
        if (target == null) {
            throw new ApiError(400, SystemCalls.INVALID_LINK, "No such link", String.valueOf(token));
        }
        return target;
    }

    /** DomainInviteData of the community that a domain link {root}/d/{token} names, as this user sees it. */
    private Reply inviteInfo(Req r, Accounts.Account user) {
        String link = StubServer.text(r.jsonObject().get("inviteLink"));
        int at = link == null ? -1 : link.lastIndexOf("/d/");
        String token = at < 0 ? null : link.substring(at + 3);
        ObjectNode target = linked("d", token);
        String did = target.get("did").asText();
        ObjectNode d = server.domainCalls.domainEbo(did, user);
        ObjectNode info = StubServer.JSON.createObjectNode();
        for (String field : new String[] {"did", "domainName", "description", "domainPhoto", "showMemberCnt", "numOfMembers",
                "autoJoin", "autoAccept"}) {
            info.set(field, d.get(field));
        }
        info.put("inviteCode", token);
        info.put("codeType", target.has("codeType") ? target.get("codeType").asText() : "DomainLink");
        info.set("invitedEmail", target.get("invitedEmail"));
        info.set("invitedPhoneNumber", target.get("invitedPhoneNumber"));
        if (target.has("inviterOid")) {
            Accounts.Account inviter = server.accounts.account(target.get("inviterOid").asInt());
            info.put("inviterUid", inviter.uid);
            info.put("inviterName", inviter.name());
        }
        info.put("userBlocked", server.model.groupBlocks.getOrDefault(did, Map.of()).containsKey(user.userOid));
        return Reply.json(info);
    }

    /** BDD732M/joinGroup {tid, inviteLink}: the user is a member of the group its link names; MobDispGroupData. */
    private Reply joinGroup(Req r, Accounts.Account user) {
        ObjectNode body = r.jsonObject();
        String tid = StubServer.text(body.get("tid"));
        String link = StubServer.text(body.get("inviteLink"));
        int at = link == null ? -1 : link.lastIndexOf("/g/");
        ObjectNode group = tid == null ? null : server.model.groups.get(tid);
        if (group == null || (link == null ? !"Public".equals(group.path("privacy").asText())
                : !tid.equals(linked("g", at < 0 ? null : link.substring(at + 3)).get("tid").asText()))) {
            throw ApiError.notFound("No such group to join", String.valueOf(tid));
        }
        server.model.joinedGroup(tid, user.userOid);
        return Reply.json(server.domainCalls.groupData(tid, user.userOid));
    }

    private Reply contactMatch(Req r, Accounts.Account user) {
        JsonNode contacts = r.jsonObject().get("contactList");
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (int i = 0; contacts != null && i < contacts.size(); i++) {
            JsonNode c = contacts.get(i);
            ObjectNode m = list.addObject();
            m.put("itemNo", i);
            m.set("contactName", c.get("contactName"));
            m.set("emailList", c.get("emailList"));
            m.set("phoneList", c.get("phoneList"));
            Accounts.Account found = account(c.get("emailList"));
            if (found == null) {
                found = account(c.get("phoneList"));
            }
            if (found == null) {
                m.put("buddyStatus", "NotUser");
                continue;
            }
            m.put("uid", found.uid);
            m.put("userOid", found.userOid);
            boolean buddies = false;
            for (Model.Buddies pair : server.model.buddies.values()) {
                buddies |= pair.has(user.userOid) && pair.other(user.userOid) == found.userOid;
            }
            m.put("buddyStatus", buddies ? "MyBuddy" : "ExistingUser");
        }
        return Reply.json(DomainCalls.listWrapper(list));
    }

    /** The account of the first of these emails or phone numbers that has one, or null. */
    private Accounts.Account account(JsonNode ids) {
        for (int i = 0; ids != null && i < ids.size(); i++) {
            Accounts.Account a = server.accounts.find(ids.get(i).asText());
            if (a != null) {
                return a;
            }
        }
        return null;
    }
}
