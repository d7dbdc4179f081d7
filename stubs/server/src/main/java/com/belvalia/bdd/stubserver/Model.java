// Stand-in for the app's server: the state that its parts share.
package com.belvalia.bdd.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What one part stores and another reads back: domains, groups, and what the parts add (buddies, chat
 * rooms ...). Served under StubServer's one lock, so it needs no locking of its own.
 *
 * The app is of the BelvaLia type: its official domain is 00000000, which every active account is in
 * (11111111 is the other app type's and is never given). Communities that users create are further
 * domains, each with a root group whose tid is the domain's did (its members are the domain's members);
 * each user has an account (moments) group in each of his domains. Each user also has a shelf: a domain
 * of class Self with one ForSelf group, whose tid is the selfTid of every domain the user is in.
 */
final class Model {

    static final String OFFICIAL_DID = "00000000";

    /** Domains (the official one and communities) by did, as DomainEbo JSON; shelves are apart. */
    final Map<String, ObjectNode> domains = new LinkedHashMap<>();
    /** Each user's shelf domain (DomainEbo, class Self) by userOid. */
    final Map<Integer, ObjectNode> shelves = new LinkedHashMap<>();
    /** Join requests to a community, waiting or answered (reqState): did → (userOid → its latest DomainReq JSON). */
    final Map<String, Map<Integer, ObjectNode>> domainRequests = new LinkedHashMap<>();
    /** Codegen app codes that each non-official domain offers (AppVersionStatus domainPlans userApps). */
    final Map<String, List<String>> domainApps = new LinkedHashMap<>();
    /** Groups (tenants) by tid, as TenantEbo JSON: the groupInfos of a MobDispGroupData. */
    final Map<String, ObjectNode> groups = new LinkedHashMap<>();
    /** The tids of the groups deleted (GroupCalls.deleteGroup), which BDD790M/group/comprehensive answers as deleted (331). */
    final Set<String> deletedGroups = new HashSet<>();
    /** Members of each group: tid → (userOid → TenantUserTypeEnum name: Owner, Admin, Member). */
    final Map<String, Map<Integer, String>> groupMembers = new LinkedHashMap<>();
    /** Each user's notifications (NotifyData JSON), newest first, by userOid. */
    final Map<Integer, List<ObjectNode>> notifications = new LinkedHashMap<>();
    /** The app version state BDD898M/appVersion/status answers: DeviceStatusEnum name, latest version. */
    String appStatus = "Active";
    String latestAppVersion = "6.3.19";
    /** The shop as the version status and BDD898M/getShopUrls give it (SystemCalls); userRegion the users' region code. */
    boolean enableShop;
    String userRegion;
    final List<String> shopUrlKeys = new ArrayList<>();
    final List<String> shopUrls = new ArrayList<>();

    private int nextDid = 1;
    private int nextNotif = 1;
    private int nextTid = 1;
    private int nextTableOid = 1;
    /** Comments (CommentData JSON) on records and posts, oldest first (CommentCalls). */
    final List<ObjectNode> comments = new ArrayList<>();

    /** Likes (LikeData JSON) on wall items, oldest first (SocialCalls). */
    final List<ObjectNode> likes = new ArrayList<>();
    /** Group invitations not yet answered: tid to the invited userOids (SocialCalls). */
    final Map<String, Set<Integer>> groupInvites = new LinkedHashMap<>();
    /** Who sent each invitation of groupInvites and when: "tid/userOid" to {inviterUserOid, createTime} (Model.invite). */
    final Map<String, ObjectNode> inviteNotes = new HashMap<>();
    /** Requests to join a group (not a community: domainRequests) that wait for its owner or an admin: tid to userOids (GroupCalls). */
    final Map<String, Set<Integer>> groupRequests = new LinkedHashMap<>();
    /** How and when each member joined a community: "did/userOid" to {entryType (EntryTypeEnum), joinTime, approverUserOid} (Model.joined). */
    final Map<String, ObjectNode> joinNotes = new HashMap<>();
    /** The members a group blocked (BDD790M/blockGroupMember, a community's root group: the community's): tid to (userOid to GroupBlockListEbo JSON). */
    final Map<String, Map<Integer, ObjectNode>> groupBlocks = new HashMap<>();
    /** The groups users blocked from inviting them (acc's Member requests, Block tenant): "tid/userOid" to TenantBlockListEbo JSON. */
    final Map<String, ObjectNode> tenantBlocks = new HashMap<>();
    /** The nicknames members gave themselves in groups on accepting their invitations (acc's Member requests): "tid/userOid" to it. */
    final Map<String, String> groupNicknames = new HashMap<>();
    /** The members who left a group or were removed from it (GroupCalls.removeMember): tid to (userOid to the role he had). */
    final Map<String, Map<Integer, String>> formerMembers = new HashMap<>();
    /** The id (pendingMemberTrid, memberReqOid) of each invitation and join request: "tid/userOid" to it. */
    private final Map<String, Integer> pendingTrids = new HashMap<>();
    /**
     * The app links handed out, by kind and token ("d/{token}", "g/{token}", "s/{token}"): what each names, {did}
     * for a domain link, {did, tid} for a group link, {notifyData} (NotifyData JSON that routes to the page) for a share or object link.
     * The part that hands a link out adds it; SystemCalls resolves it, InviteCalls a domain link.
     */
    final Map<String, ObjectNode> links = new HashMap<>();

    /** Buddy pairs by the tid of their one-to-one chat room. */
    final Map<String, Buddies> buddies = new LinkedHashMap<>();
    /** Buddy requests not yet answered, by reqCode: {reqOid, reqCode, inviterUserOid, inviteeUserOid, createTime} (BuddyCalls). */
    final Map<String, ObjectNode> buddyReqs = new LinkedHashMap<>();
    /** The alias and remark a user keeps of a buddy (BDD855M/setBuddyInfo): "userOid/buddy's userOid" to {buddyAlias, remark}. */
    final Map<String, ObjectNode> buddyNotes = new HashMap<>();
    /** The reqOid of the next buddy request: a request's id is not given again once it is answered. */
    int nextBuddyReqOid = 1;
    /** Whom each user blocked (BuddyCalls): userOid to (the blocked userOid to when), in the order blocked. */
    final Map<Integer, Map<Integer, Long>> blocks = new HashMap<>();
    /** The groups and communities each user starred (BDD708M/setStarred): tid to the userOids. */
    final Map<String, Set<Integer>> groupStars = new HashMap<>();
    /** The groups and communities new to the members who joined them (not their makers) until each marks his seen: tid to the userOids. */
    final Map<String, Set<Integer>> newGroups = new HashMap<>();
    /** The token of each user's buddy link {root}/b/{token}, by userOid: his uid until he renews the link (BuddyCalls). */
    final Map<Integer, String> buddyLinks = new HashMap<>();
    /** The user ids (BDD733M registerUserId) that accounts set, by userOid; others find them by it. */
    final Map<Integer, String> userIds = new HashMap<>();
    /** Chat rooms whose messages a user does not want to be alerted of: tid to uids. */
    final Map<String, Set<String>> mutedChats = new HashMap<>();
    /** Each user's moments group (accountTid) in a domain: "did/userOid" to its tid. */
    final Map<String, String> accountTids = new HashMap<>();
    /** Conferences running in chat rooms, by tid: {tid, did, creatorUid, userSize, createTime} (CallCalls). */
    final Map<String, ObjectNode> conferences = new HashMap<>();
    /** Wall items pinned to the top of their group's wall: itemId to when (ToolCalls; SocialCalls shows them). */
    final Map<String, Long> pins = new HashMap<>();
    /** The members who opened each wall item: itemId to (uid to when first) (ToolCalls; SocialCalls counts them). */
    final Map<String, Map<String, Long>> itemReads = new HashMap<>();
    /** What was done to each wall item after it was made: itemId to ItemLogEbo JSON, oldest first (SocialCalls; ToolCalls lists them). */
    final Map<String, List<ObjectNode>> itemLogs = new HashMap<>();
    /**
     * The roles of an app that names none in menus, {role code after the app's code in capitals, name, what it may do}:
     * the first is the app's admin role (ccn's pages look for CCNAdmin, sft's for a code holding "Admin"),
     * the last its default role.
     */
    static final String[][] APP_ROLES = {
        {"Admin", "Admin", "Sets the app up for the group and manages every record"},
        {"_MANAGER", "Manager", "Manages the app's records"},
        {"_MEMBER", "Member", "Uses the app"},
    };
    /** The apps' menus by app code (menus.json, or the --menus file): a page's "roles" names the roles that open it. */
    JsonNode menus;
    /** The app roles given to members of groups (ToolStoreCalls): tid → app code → (userOid → role code). */
    final Map<String, Map<String, Map<Integer, String>>> appRoles = new HashMap<>();
    /** Each country's postal regions (PostalRegion JSON) by country code, as a back-office client stores them (AddressCalls). */
    final Map<String, ObjectNode> postalRegions = new HashMap<>();
    /**
     * The accounts of federated logins by "provider:subject" (provider facebook, google or weixin): made by their first
     * login (AccountCalls), linked and unlinked from My account (MyInfoCalls).
     */
    final Map<String, Integer> federated = new HashMap<>();
    /**
     * What each user set of his own info, by userOid, in MyPersonalData's names (gender, company, position, professional,
     * aboutMe, publicMoment, locale, region, timeZone, timeZoneL10N): MyInfoCalls stores it, me/personal carries it.
     */
    final Map<Integer, ObjectNode> profiles = new HashMap<>();
    /**
     * Each user's settings in a domain, by "did/userOid", in UserEbo's names (allowAutoAdd, allowNormalNotif, allowChatNotif,
     * allowEmailNotif, defEvtReminderType, icalEnable, icalUrl): MyInfoCalls stores them, a member's data carries them.
     */
    final Map<String, ObjectNode> memberSettings = new HashMap<>();

    /** Two accounts that are buddies, and when they became so. */
    static final class Buddies {
        final String tid;
        final int tenantOid;
        final int userOid1;
        final int userOid2;
        final long since = System.currentTimeMillis();
        /** Which of the two starred the other (BDD709M/setStarred), and for which of the two the other is still new (setIsNew). */
        final Set<Integer> starredBy = new HashSet<>();
        final Set<Integer> newFor = new HashSet<>();

        Buddies(String tid, int tenantOid, int userOid1, int userOid2) {
            this.tid = tid;
            this.tenantOid = tenantOid;
            this.userOid1 = userOid1;
            this.userOid2 = userOid2;
        }

        boolean has(int userOid) {
            return userOid == userOid1 || userOid == userOid2;
        }

        int other(int userOid) {
            return userOid == userOid1 ? userOid2 : userOid1;
        }
    }

    /**
     * The role a user holds in an app of a group (webInfo's dwebRoles, the tool store's): the one given him,
     * else the app's admin role for the group's owner and admins and its default role for the others.
     */
    String appRole(String tid, String appCode, int userOid) {
        String given = appRoles.getOrDefault(tid, Map.of()).getOrDefault(appCode, Map.of()).get(userOid);
        if (given != null) {
            return given;
        }
        String type = groupMembers.getOrDefault(tid, Map.of()).get(userOid);
        String[][] roles = appRoles(appCode);
        return roles[ownerOrAdmin(type) ? 0 : roles.length - 1][0];
    }

    /** Whether a member's type in a group (groupMembers) is its owner's or an admin's, who manage it. */
    static boolean ownerOrAdmin(String type) {
        return "Owner".equals(type) || "Admin".equals(type);
    }

    /** The user is invited to the group tid (a community's root group: to the community) by the inviter. */
    void invite(String tid, int userOid, int inviterOid) {
        groupInvites.computeIfAbsent(tid, t -> new LinkedHashSet<>()).add(userOid);
        inviteNotes.put(tid + "/" + userOid, StubServer.JSON.createObjectNode().put("inviterUserOid", inviterOid)
                .put("createTime", System.currentTimeMillis()));
    }

    /** The user is a member of the community did from now on, having joined it by entryType (EntryTypeEnum), let in by approverOid (0: nobody). */
    void joined(String did, int userOid, String entryType, int approverOid) {
        joinedGroup(did, userOid);
        ObjectNode note = StubServer.JSON.createObjectNode().put("entryType", entryType).put("joinTime", System.currentTimeMillis());
        if (approverOid > 0) {
            note.put("approverUserOid", approverOid);
        }
        joinNotes.put(did + "/" + userOid, note);
    }

    /** The user is a member of the group tid from now on, having joined it: new to him (newGroups) until he marks it seen. */
    void joinedGroup(String tid, int userOid) {
        if (groupMembers.get(tid).putIfAbsent(userOid, "Member") == null) {
            newGroups.computeIfAbsent(tid, t -> new HashSet<>()).add(userOid);
        }
    }

    /** The id of the user's invitation to, or request to join, the group tid: one for each, given on first use. */
    int pendingTrid(String tid, int userOid) {
        return pendingTrids.computeIfAbsent(tid + "/" + userOid, k -> pendingTrids.size() + 1);
    }

    /** The "tid/userOid" of an invitation's or join request's id (pendingTrid), or null. */
    String pendingOf(int trid) {
        for (Map.Entry<String, Integer> e : pendingTrids.entrySet()) {
            if (e.getValue() == trid) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The subject of the account's federated login of the provider (facebook, google, weixin), or null. */
    String federatedId(int userOid, String provider) {
        for (Map.Entry<String, Integer> e : federated.entrySet()) {
            if (e.getValue() == userOid && e.getKey().startsWith(provider + ":")) {
                return e.getKey().substring(provider.length() + 1);
            }
        }
        return null;
    }

    /** What the user set of his own info (profiles), made empty on first use. */
    ObjectNode profile(int userOid) {
        return profiles.computeIfAbsent(userOid, k -> StubServer.JSON.createObjectNode());
    }

    /** The user's settings in the domain did (memberSettings), made empty on first use. */
    ObjectNode memberSettings(String did, int userOid) {
        return memberSettings.computeIfAbsent(did + "/" + userOid, k -> StubServer.JSON.createObjectNode());
    }

    /** The account's name in the group tid: the nickname he gave himself there, else his own. */
    String nameIn(String tid, Accounts.Account a) {
        return groupNicknames.getOrDefault(tid + "/" + a.userOid, a.name());
    }

    /** The user id an account set (BDD733M registerUserId), else its uid as the default one. */
    String userId(Accounts.Account a) {
        return userIds.getOrDefault(a.userOid, a.uid);
    }

    void setAppRole(String tid, String appCode, int userOid, String roleCode) {
        appRoles.computeIfAbsent(tid, t -> new HashMap<>()).computeIfAbsent(appCode, c -> new HashMap<>()).put(userOid, roleCode);
    }

    /** The code of the role at index i of APP_ROLES for an app. */
    static String appRoleCode(String appCode, int i) {
        return appCode.toUpperCase(Locale.ROOT) + APP_ROLES[i][0];
    }

    /**
     * The roles of an app, {code, name, info}: the names that its menu's pages give in "roles" (a page naming none is
     * open to every role), in the order first named, the first its admin role and the last its default one; each role's
     * info the pages it opens. An app whose pages name no role has the roles of APP_ROLES.
     */
    String[][] appRoles(String appCode) {
        List<JsonNode> pages = new ArrayList<>();
        for (JsonNode m : menus == null || !menus.has(appCode) ? StubServer.JSON.createArrayNode() : menus.get(appCode)) {
            m.path("menu").forEach(pages::add);
            if (!m.has("menu")) {
                pages.add(m);
            }
        }
        Set<String> names = new LinkedHashSet<>();
        pages.forEach(page -> page.path("roles").forEach(name -> names.add(name.asText())));
        if (names.isEmpty()) {
            String[][] roles = new String[APP_ROLES.length][];
            for (int i = 0; i < roles.length; i++) {
                roles[i] = new String[] {appRoleCode(appCode, i), APP_ROLES[i][1], APP_ROLES[i][2]};
            }
            return roles;
        }
        List<String[]> roles = new ArrayList<>();
        for (String name : names) {
            Set<String> opens = new LinkedHashSet<>();
            for (JsonNode page : pages) {
                if (opens(page, name)) {
                    opens.add(page.get("label").asText());
                }
            }
            roles.add(new String[] {appCode.toUpperCase(Locale.ROOT) + (name.equals("Admin") ? "Admin" : "_" + name.toUpperCase(Locale.ROOT)),
                name, String.join(", ", opens)});
        }
        return roles.toArray(new String[0][]);
    }

    /** Whether a page of an app's menu opens to the role of this name (a page naming no roles opens to all). */
    static boolean opens(JsonNode page, String roleName) {
        if (!page.has("roles")) {
            return true;
        }
        for (JsonNode name : page.get("roles")) {
            if (name.asText().equals(roleName)) {
                return true;
            }
        }
        return false;
    }

    /** The role of the app that a role code names, {code, name, info}, or null for none of its roles. */
    String[] appRoleOf(String appCode, String roleCode) {
        for (String[] role : appRoles(appCode)) {
            if (role[0].equals(roleCode)) {
                return role;
            }
        }
        return null;
    }

    Set<String> muted(String tid) {
        return mutedChats.computeIfAbsent(tid, t -> new HashSet<>());
    }

    /**
     * The user's moments in a domain (its accountTid as the user sees the domain, and a buddy's accountTid): a
     * ForAccount group of its own, whose ownerUserOid wrote it, made on first use. It has no members: it is
     * no group of the user's lists.
     */
    String accountTid(String did, int userOid, String name) {
        return accountTids.computeIfAbsent(did + "/" + userOid,
                k -> addGroup(did, null, name, "ForAccount", 0).put("ownerUserOid", userOid).get("tid").asText());
    }

    /** Whether tid is a user's moments that the user reads: his own, or a buddy's. */
    boolean readsMoments(String tid, int userOid) {
        ObjectNode group = groups.get(tid);
        int writer = group == null ? 0 : group.path("ownerUserOid").asInt();
        return group != null && group.path("tenantType").asText().equals("ForAccount")
                && (writer == userOid || buddies.values().stream().anyMatch(pair -> pair.has(writer) && pair.has(userOid)));
    }

    Model() {
        addDomain(OFFICIAL_DID, "BelvaLia", "Brand");
        // Its root group (tid = did), as a community's (createOrg): the domain's name and photo.
        addGroup(OFFICIAL_DID, OFFICIAL_DID, "BelvaLia", "OdRoot", 0);
    }

    ObjectNode addDomain(String did, String name, String domainClass) {
        ObjectNode d = StubServer.JSON.createObjectNode();
        d.put("tblName", "Domain");
        d.put("did", did);
        d.put("domainName", name);
        d.put("domainClass", domainClass);
        d.put("planType", "Free");
        d.put("planState", "AlwaysActive");
        d.put("alreadyPaid", false);
        d.put("allowCrPublicGrp", true);
        d.put("allowCrPrivateGrp", true);
        d.put("deleted", false);
        d.put("createTime", System.currentTimeMillis());
        domains.put(did, d);
        return d;
    }

    /** A new did for a community: "d" and seven digits, never an official did. */
    String newDid() {
        return String.format("d%07d", nextDid++);
    }

    /**
     * A group of the domain did, as TenantEbo; tid null takes a new one. ownerOid 0 makes a group with
     * no owner (the official domain's account group); otherwise the owner is its first member.
     */
    ObjectNode addGroup(String did, String tid, String name, String tenantType, int ownerOid) {
        ObjectNode t = StubServer.JSON.createObjectNode();
        t.put("tblName", "Tenant");
        t.put("tenantOid", nextTableOid);
        t.put("tid", tid != null ? tid : String.format("t%07d", nextTid++));
        t.put("did", did);
        t.put("tenantName", name);
        t.put("tenantType", tenantType);
        t.put("tenantState", "Active");
        t.put("privacy", "Private");
        t.put("whoCanInvite", "Member");
        t.put("autoJoin", false);
        t.put("autoAccept", "None");
        t.put("canPost", "Allow");
        t.put("canChat", "AllowAll");
        t.put("pendingReqCnt", 0);
        t.put("numOfPublicGrps", 0);
        t.putArray("appCodeList");
        t.put("currency", "USD"); // the group's money fields (ers's amounts) are in it until its settings change it
        if (ownerOid > 0) {
            t.put("ownerUserOid", ownerOid);
        }
        t.put("deleted", false);
        t.put("createTime", System.currentTimeMillis());
        nextTableOid++;
        String key = t.get("tid").asText();
        groups.put(key, t);
        Map<Integer, String> members = new LinkedHashMap<>();
        if (ownerOid > 0) {
            members.put(ownerOid, "Owner");
        }
        groupMembers.put(key, members);
        return t;
    }

    /** Whether the user is in the domain: every active account is in the official one. */
    boolean inDomain(String did, int userOid) {
        if (OFFICIAL_DID.equals(did)) {
            return true;
        }
        Map<Integer, String> root = groupMembers.get(did);
        return root != null && root.containsKey(userOid);
    }

    /** The dids of the domains the user is in, the official one first. */
    List<String> joinedDids(int userOid) {
        List<String> out = new ArrayList<>();
        for (String did : domains.keySet()) {
            if (inDomain(did, userOid)) {
                out.add(did);
            }
        }
        return out;
    }

    /** The user's shelf domain, made with its ForSelf group on first use. */
    ObjectNode shelf(int userOid, String name) {
        ObjectNode shelf = shelves.get(userOid);
        if (shelf == null) {
            String did = newDid();
            shelf = StubServer.JSON.createObjectNode();
            shelf.put("tblName", "Domain");
            shelf.put("did", did);
            shelf.put("domainName", name);
            shelf.put("domainClass", "Self");
            shelf.put("deleted", false);
            shelf.put("createTime", System.currentTimeMillis());
            String selfTid = addGroup(did, null, name, "ForSelf", userOid).get("tid").asText();
            shelf.put("selfTid", selfTid);
            shelf.put("accountTid", selfTid);
            shelves.put(userOid, shelf);
        }
        return shelf;
    }

    /**
     * Tells a user something that happened in a domain: a NotifyData of the event eventId whose msg the
     * notification centre shows, opening the page pageId (731M: the group tid; 730M: the domain's join
     * requests) when tapped; unread until read. Its textCode names the event (the app makes its string key
     * from it, and shows msg when there is one).
     */
    ObjectNode notify(int userOid, int eventId, String did, String tid, String pageId, String msg, int senderOid, String senderName) {
        ObjectNode n = head(eventId, did, tid, msg);
        n.put("pageId", pageId);
        ObjectNode sender = n.putObject("sender");
        sender.put("senderType", "User");
        sender.put("dispName", senderName);
        sender.put("senderUserOid", senderOid);
        ObjectNode params = n.putObject("notifParams");
        params.put("uuid", String.format("n%07d", nextNotif++));
        params.put("read", "false");
        notifications.computeIfAbsent(userOid, k -> new ArrayList<>()).add(0, n);
        return n;
    }

    /**
     * A device event: a NotifyData of the event eventId in the group tid of the domain did, which a user's devices act on
     * (DomainCalls.tell) and no notification centre keeps, with msg its text; its notifParams hold the event's values.
     */
    static ObjectNode event(int eventId, String did, String tid, String msg) {
        ObjectNode n = head(eventId, did, tid, msg);
        n.putArray("textParams");
        n.putObject("notifParams").put("uuid", UUID.randomUUID().toString());
        return n;
    }

    /** What a notification and a device event of the event eventId in the group tid of the domain did, with msg its text, both hold. */
    private static ObjectNode head(int eventId, String did, String tid, String msg) {
        ObjectNode n = StubServer.JSON.createObjectNode();
        n.put("appCode", "bdd");
        n.put("eventId", eventId);
        n.put("did", did);
        n.put("tid", tid);
        n.put("msg", msg);
        n.put("textCode", "notif.event" + eventId);
        n.put("createTime", System.currentTimeMillis());
        n.putArray("params");
        return n;
    }

    /** The groups the user is a member of, in the order they were made. */
    List<ObjectNode> groupsOf(int userOid) {
        List<ObjectNode> out = new ArrayList<>();
        for (Map.Entry<String, Map<Integer, String>> e : groupMembers.entrySet()) {
            if (e.getValue().containsKey(userOid)) {
                out.add(groups.get(e.getKey()));
            }
        }
        return out;
    }
}
