// Stand-in for the app's server: accounts, sign-up, login, sessions, my info, cache sync and webInfo.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The account calls of BDD771M (sign-up by email or phone, verification, profile set-up, memberLogin,
 * getUserData), BDD775M/getMyInfo, BDD899M/fullCacheSync, mobilelogin/logout and {svc}utils/webInfo.
 * A sign-up's verification code is printed on standard output, as the server has no mail or SMS.
 */
final class Accounts {

    /** Seconds the app waits before it may ask for another code. */
    static final int RESEND_WAIT_SECONDS = 60;

    static final class Account {
        int userOid;
        String uid;
        String email;
        String phone;
        String state;
        byte[] salt;
        byte[] hash;
        String verifyCode;
        String nickname;
        String firstName;
        String lastName;
        String photoUrl;
        String inviterUid;
        long createTime;
        /** Password of the account's XMPP account (its uid), made when it becomes active. */
        String imPassword;
        /** The status line the user set (BDD700M/setStatus). */
        String statusText;
        /** E-mail addresses linked to the account beside its primary email (My account), each a login of it. */
        final List<String> linkedEmails = new ArrayList<>();

        /** The email, else the phone number; a federated account with neither goes by its uid. */
        String loginId() {
            return email != null ? email : phone != null ? phone : uid;
        }

        String name() {
            if (nickname != null && !nickname.isEmpty()) {
                return nickname;
            }
            String full = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            return full.isEmpty() ? loginId() : full;
        }
    }

    private final StubServer server;
    /** The app menus of the --menus file by app code (null without it). */
    final JsonNode menus;
    private final Map<String, Account> byLoginId = new HashMap<>();
    private final Map<Integer, Account> byOid = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    /** The device of each session: the clientHwId that its login sent. */
    private final Map<String, String> devices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextOid = 1;

    Accounts(StubServer server, JsonNode menus) {
        this.server = server;
        this.menus = menus;
    }

    /** Serves func/api when it is an account call, else returns null. */
    Reply api(Req r, String func, String api) {
        switch (func + "/" + api) {
            case "BDD771M/getCountry":
                // The client's country by its address; the stand-in has no address-to-country data,
                // so the country is unknown and the app keeps its own.
                r.requireMethod("GET");
                return Reply.json(StubServer.JSON.createObjectNode().putNull("country"));
            case "BDD771M/memberLogin":
                r.requireMethod("POST");
                return memberLogin(r);
            case "BDD771M/emailSignUp2":
                r.requireMethod("POST");
                return signUp(r, true);
            case "BDD771M/phoneSignUp2":
                r.requireMethod("POST");
                return signUp(r, false);
            case "BDD771M/emailSignUp/resend":
                r.requireMethod("POST", "PUT");
                return resend(r);
            case "BDD771M/emailVerify2":
                r.requireMethod("PUT");
                return verify(r, true);
            case "BDD771M/phoneVerify2":
                r.requireMethod("PUT");
                return verify(r, false);
            case "BDD771M/phoneSetupPwd2":
                r.requireMethod("PUT");
                return phoneSetupPassword(r);
            case "BDD771M/setupProfile":
                r.requireMethod("POST");
                return setupProfile(r);
            case "BDD771M/getUserData":
                r.requireMethod("GET");
                return Reply.json(userData(requireUser(r), r.header("session_id"), r));
            case "BDD775M/getMyInfo":
                r.requireMethod("GET");
                return Reply.json(myInfo(requireUser(r), r));
            case "BDD899M/fullCacheSync":
                r.requireMethod("PUT");
                return Reply.json(fullCacheSync(requireUser(r), r));
            default:
                return null;
        }
    }

    /** The account of the request's session_id header, or a 401 with code 2903. */
    Account requireUser(Req r) {
        String sessionId = r.header("session_id");
        Integer oid = sessionId == null ? null : sessions.get(sessionId);
        if (oid == null) {
            throw new ApiError(401, ApiError.SESSION_INVALID, "Session is missing or has ended");
        }
        return byOid.get(oid);
    }

    /**
     * The XMPP resource of the request session's device, or null when its login named none: the app's IM engine signs
     * in as "2_" and its clientHwId (SkyMessagingManager.getXmppResource).
     */
    String xmppResource(Req r) {
        String device = devices.get(r.header("session_id"));
        return device == null ? null : "2_" + device;
    }

    /** The account with this userOid, or null. */
    Account byOid(int userOid) {
        return byOid.get(userOid);
    }

    Account byUid(String uid) {
        for (Account a : byOid.values()) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    /** Ends the session of the session_id header, if there is one. */
    Reply logout(Req r) {
        r.requireMethod("GET", "POST");
        String sessionId = r.header("session_id");
        if (sessionId != null) {
            sessions.remove(sessionId);
        }
        return Reply.noContent();
    }

    /** Ends an account (BDD771M/terminateSelf): its sessions end and its login ids log in no more. */
    void terminate(Account a) {
        a.state = "Terminated";
        byLoginId.values().removeIf(x -> x == a);
        sessions.values().removeIf(oid -> oid == a.userOid);
    }

    /** The account of an email or phone number, or null. */
    Account find(String loginId) {
        return loginId == null ? null : byLoginId.get(normalize(loginId));
    }

    /** A new active account of a federated login: no password, an email if the provider gave one. */
    Account addActive(String email, String nickname) {
        Account a = new Account();
        a.userOid = nextOid++;
        a.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        a.createTime = System.currentTimeMillis();
        a.email = normalize(email);
        a.nickname = nickname;
        if (a.email != null) {
            byLoginId.put(a.email, a);
        }
        byOid.put(a.userOid, a);
        activate(a);
        return a;
    }

    /**
     * Makes an e-mail address (the primary one when the account has none, else a further linked one) or a phone number
     * (in place of the account's) a login of the account; false when it is another account's login.
     */
    boolean link(Account a, String loginId) {
        String id = normalize(loginId);
        if (byLoginId.containsKey(id)) {
            return false;
        }
        if (!id.contains("@")) {
            if (a.phone != null) {
                byLoginId.remove(a.phone);
            }
            a.phone = id;
        } else if (a.email == null) {
            a.email = id;
        } else {
            a.linkedEmails.add(id);
        }
        byLoginId.put(id, a);
        return true;
    }

    /** Takes an e-mail address or phone number from the account's logins (the next linked e-mail becomes primary); false when it is none of them. */
    boolean unlink(Account a, String loginId) {
        String id = normalize(loginId);
        if (id.equals(a.phone)) {
            a.phone = null;
        } else if (id.equals(a.email)) {
            a.email = a.linkedEmails.isEmpty() ? null : a.linkedEmails.remove(0);
        } else if (!a.linkedEmails.remove(id)) {
            return false;
        }
        byLoginId.remove(id);
        return true;
    }

    String pendingCode(String loginId) {
        Account a = byLoginId.get(normalize(loginId));
        return a == null ? null : a.verifyCode;
    }

    /** Emails compare without case; phone numbers by their digits (with a leading "+"). */
    static String normalize(String loginId) {
        if (loginId == null) {
            return null;
        }
        String s = loginId.trim();
        if (s.contains("@")) {
            return s.toLowerCase(Locale.ROOT);
        }
        String digits = s.replaceAll("[^0-9]", "");
        return s.startsWith("+") ? "+" + digits : digits;
    }

    private Reply memberLogin(Req r) {
        ObjectNode body = r.jsonObject();
        String loginId = StubServer.text(body.get("loginId"));
        String password = StubServer.text(body.get("password"));
        if (loginId == null || password == null) {
            throw ApiError.badRequest("loginId and password are required");
        }
        Account a = byLoginId.get(normalize(loginId));
        if (a == null || a.hash == null || !passwordMatches(a, password)) {
            throw new ApiError(400, ApiError.BAD_LOGIN, "Login id or password is wrong", loginId);
        }
        if (a.state.equals("New")) {
            throw new ApiError(403, ApiError.EMAIL_NOT_VERIFIED, "The account is not verified yet", loginId);
        }
        // A user still in SetupProfile gets no session; the app sends it to profile set-up.
        String sessionId = a.state.equals("Active") ? newSession(a) : null;
        if (sessionId != null && body.hasNonNull("clientHwId")) {
            devices.put(sessionId, body.get("clientHwId").asText());
        }
        return Reply.json(userData(a, sessionId, r));
    }

    private Reply signUp(Req r, boolean byEmail) {
        ObjectNode body = r.jsonObject();
        JsonNode idNode = byEmail ? body.get("email") : body.get("phoneNumber");
        String id = normalize(StubServer.text(idNode));
        if (id == null || id.isEmpty() || (byEmail && !id.contains("@"))) {
            throw ApiError.badRequest(byEmail ? "A valid email is required" : "A phone number is required");
        }
        String password = StubServer.text(body.get("password"));
        if (byEmail && (password == null || password.isEmpty())) {
            throw ApiError.badRequest("A password is required");
        }
        Account a = byLoginId.get(id);
        ObjectNode result = StubServer.JSON.createObjectNode();
        if (a != null && !a.state.equals("New")) {
            result.put("reqState", "ExistingUser");
            result.put("userState", a.state);
            return Reply.json(result);
        }
        if (a == null) {
            a = new Account();
            a.userOid = nextOid++;
            // The app takes a uid as ten letters or digits (Utils.validateUid).
            a.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            a.createTime = System.currentTimeMillis();
            a.state = "New";
            if (byEmail) {
                a.email = id;
            } else {
                a.phone = id;
            }
            byLoginId.put(id, a);
            byOid.put(a.userOid, a);
        }
        if (password != null && !password.isEmpty()) {
            setPassword(a, password);
        }
        sendCode(a);
        result.put("reqState", "Processing");
        result.put("userState", a.state);
        result.put("remainTime", RESEND_WAIT_SECONDS);
        return Reply.json(result);
    }

    private Reply resend(Req r) {
        ObjectNode body = r.jsonObject();
        Account a = byLoginId.get(normalize(StubServer.text(body.get("email"))));
        if (a == null || !a.state.equals("New")) {
            throw new ApiError(400, ApiError.NOT_WAITING_FOR_CODE, "The account is not waiting for a code");
        }
        sendCode(a);
        return Reply.json(resendWait(StubServer.JSON.createObjectNode()));
    }

    private Reply verify(Req r, boolean byEmail) {
        ObjectNode body = r.jsonObject();
        Account a = checkCode(body, byEmail ? "email" : "phoneNumber");
        a.state = "SetupProfile";
        return Reply.json(userData(a, null, r));
    }

    private Reply phoneSetupPassword(Req r) {
        ObjectNode body = r.jsonObject();
        String password = StubServer.text(body.get("password"));
        if (password == null || password.isEmpty()) {
            throw ApiError.badRequest("A password is required");
        }
        Account a = checkCode(body, "phoneNumber");
        setPassword(a, password);
        if (a.state.equals("New")) {
            a.state = "SetupProfile";
        }
        return Reply.noContent();
    }

    private Account checkCode(ObjectNode body, String idField) {
        String id = normalize(StubServer.text(body.get(idField)));
        Account a = id == null ? null : byLoginId.get(id);
        if (a == null || a.verifyCode == null) {
            throw new ApiError(400, ApiError.NOT_WAITING_FOR_CODE, "The account is not waiting for a code");
        }
        if (!a.verifyCode.equals(StubServer.text(body.get("verifyCode")))) {
            throw new ApiError(400, ApiError.BAD_VERIFY_CODE, "The verification code is wrong");
        }
        a.verifyCode = null;
        return a;
    }

    /** Multipart: profileData (SetupProfileData JSON) and an optional uploadFile photo. */
    private Reply setupProfile(Req r) {
        List<FileStore.Part> parts = FileStore.parse(r);
        JsonNode profile = null;
        FileStore.Part photo = null;
        for (FileStore.Part p : parts) {
            if (p.name.equals("profileData")) {
                try {
                    profile = StubServer.JSON.readTree(p.data);
                } catch (java.io.IOException e) {
                    throw ApiError.badRequest("profileData is not JSON");
                }
            } else if (p.name.equals("uploadFile") && p.data.length > 0) {
                photo = p;
            }
        }
        if (profile == null || !profile.isObject()) {
            throw ApiError.badRequest("profileData is required");
        }
        String id = normalize(StubServer.text(profile.get("email")));
        if (id == null) {
            id = normalize(StubServer.text(profile.get("phoneNumber")));
        }
        Account a = id == null ? null : byLoginId.get(id);
        String password = StubServer.text(profile.get("password"));
        if (a == null) {
            throw new ApiError(400, ApiError.BAD_LOGIN, "Login id or password is wrong");
        }
        if (!a.state.equals("SetupProfile")) {
            throw new ApiError(400, ApiError.NOT_WAITING_FOR_CODE, "The account is not waiting for profile set-up");
        }
        // The code just verified stands for the account: the app's sign-ups send no password here (a
        // mobile account gets one later through the forgotten-password calls); a password that is
        // sent, as a login of an account still in set-up sends it, must be the account's.
        if (password != null) {
            if (a.hash == null) {
                setPassword(a, password);
            } else if (!passwordMatches(a, password)) {
                throw new ApiError(400, ApiError.BAD_LOGIN, "Login id or password is wrong");
            }
        }
        a.nickname = StubServer.text(profile.get("nickname"));
        a.firstName = StubServer.text(profile.get("firstName"));
        a.lastName = StubServer.text(profile.get("lastName"));
        if (photo != null) {
            a.photoUrl = server.files.mediaUrl(server.files.put(photo), server.baseUrl(r));
        }
        activate(a);
        return Reply.json(userData(a, newSession(a), r));
    }

    /** The account becomes active, with its XMPP account. */
    private void activate(Account a) {
        a.state = "Active";
        if (server.xmpp != null) {
            a.imPassword = UUID.randomUUID().toString();
            server.xmpp.account(a.uid, a.imPassword);
        }
    }

    String newSession(Account a) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, a.userOid);
        return sessionId;
    }

    private void sendCode(Account a) {
        a.verifyCode = newCode(a.loginId());
    }

    /** A new six-digit verification code sent to a login id (printed on standard output, as the server has no mail or SMS). */
    String newCode(String loginId) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        System.out.println("Verification code for " + loginId + ": " + code);
        return code;
    }

    /** The answer to a code sent, its request's reqCode and remainTime put in answer. */
    static ObjectNode codeSent(ObjectNode answer, String reqCode) {
        answer.put("reqCode", reqCode);
        return resendWait(answer);
    }

    /** The answer to a code sent with no request of its own: remainTime, the seconds before another can be sent, put in answer. */
    static ObjectNode resendWait(ObjectNode answer) {
        answer.put("remainTime", String.valueOf(RESEND_WAIT_SECONDS));
        return answer;
    }

    void setPassword(Account a, String password) {
        a.salt = new byte[16];
        random.nextBytes(a.salt);
        a.hash = digest(a.salt, password);
    }

    static boolean passwordMatches(Account a, String password) {
        return MessageDigest.isEqual(a.hash, digest(a.salt, password));
    }

    private static byte[] digest(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return md.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** BddUserData; appUrl is this server's address as the client reached it. */
    ObjectNode userData(Account a, String sessionId, Req r) {
        long now = System.currentTimeMillis();
        ObjectNode u = StubServer.JSON.createObjectNode();
        u.put("userOid", a.userOid);
        u.put("uid", a.uid);
        u.put("userId", a.uid);
        u.put("sessionId", sessionId);
        u.put("userState", a.state);
        u.put("name", a.name());
        u.put("nickname", a.nickname);
        u.put("testUser", server.testAccounts.contains(a.loginId()));
        u.put("loginId", a.loginId());
        u.put("email", a.email);
        u.put("photoUrl", a.photoUrl);
        u.put("inviterUid", a.inviterUid);
        ArrayNode dids = u.putArray("didList");
        if (a.state.equals("Active")) {
            server.model.joinedDids(a.userOid).forEach(dids::add);
            u.put("lastDid", Model.OFFICIAL_DID);
        }
        u.put("currentTime", now);
        u.put("currentTimeLong", now);
        u.put("appUrl", server.baseUrl(r));
        if (a.imPassword != null) {
            u.set("imSystemData", server.xmpp.imSystemData(a.uid, a.imPassword));
            if (server.turn != null) {
                u.set("iceSystemData", server.turn.iceSystemData(a.uid));
            }
            ObjectNode site = u.putObject("userSite");
            site.put("url", server.baseUrl(r));
            site.put("multiSiteEnabled", false);
        }
        return u;
    }

    /** UserExtEbo of the session's user in the domain of the did header. */
    private ObjectNode myInfo(Account a, Req r) {
        ObjectNode u = StubServer.JSON.createObjectNode();
        u.put("tblName", "UserExt");
        u.put("uid", a.uid);
        u.put("userOid", a.userOid);
        u.put("did", r.header("did"));
        // UserExtEbo's email and phoneNumber are Email and Phone objects, {value}.
        if (a.email != null) {
            u.putObject("email").put("value", a.email);
        }
        if (a.phone != null) {
            u.putObject("phoneNumber").put("value", a.phone);
        }
        u.put("userDispName", a.name());
        u.put("statusText", a.statusText);
        u.put("createTime", a.createTime);
        u.put("deleted", false);
        u.put("setupProfile", !a.state.equals("SetupProfile"));
        u.put("inviterUid", a.inviterUid);
        return u;
    }

    /**
     * FullCacheSyncData: the user's domains, groups, shelf and unread notification counts (DomainCalls)
     * chat rooms (ChatCalls) and the apps with their names and icons (DomainCalls).
     */
    private ObjectNode fullCacheSync(Account a, Req r) {
        ObjectNode data = StubServer.JSON.createObjectNode();
        data.set("myFullSocialInfo", server.domainCalls.fullSocialInfo(a));
        data.set("allUnreadNotif", server.domainCalls.unreadCounts(a));
        data.putObject("myChatRooms").set("list", ChatCalls.myChatRooms(server, a));
        data.putObject("appList").set("list", server.domainCalls.appList(server.baseUrl(r)));
        return data;
    }

    /**
     * SkyUserInfo for one app: the session's user, the tenant of the tenant_id header, and the app's
     * menu from the --menus file ({"lve": [{"label", "functionCode", "menuUri"}, …]}); the user's role in
     * the app of the group (Model.appRole: the one the tool store gave, else the admin role, as ccn's
     * CCNAdmin, for the group's owner and admins, the member role for the others), and each may update
     * each function of its menu.
     */
    Reply webInfo(Req r, String product) {
        r.requireMethod("GET");
        Account a = requireUser(r);
        String sessionId = r.header("session_id");
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.put("devMode", false);
        info.put("userOid", a.userOid);
        info.put("loginId", a.loginId());
        info.put("name", a.name());
        info.put("email", a.email);
        info.put("tenantId", r.header("tenant_id"));
        info.put("sessionId", sessionId);
        info.put("locale", r.header("Accept-Language"));
        info.put("dispUserNickname", a.nickname);
        JsonNode menu = menus == null ? null : menus.get(product);
        ArrayNode items = StubServer.JSON.createArrayNode();
        ObjectNode allowed = StubServer.JSON.createObjectNode();
        if (menu != null && menu.isArray()) {
            for (JsonNode m : menu) {
                items.add(m);
                collectFunctions(m, allowed);
            }
        }
        info.putObject("menuTree").set("menu", items);
        info.set("allowedFunctions", allowed);
        ObjectNode role = StubServer.JSON.createObjectNode();
        String roleCode = server.model.appRole(r.header("tenant_id"), product, a.userOid);
        role.put("roleCode", roleCode);
        role.put("roleName", server.model.appRoleOf(product, roleCode)[1]);
        info.putObject("dwebRoles").set(roleCode, role);
        return Reply.json(info);
    }

    private static void collectFunctions(JsonNode menu, ObjectNode allowed) {
        String code = StubServer.text(menu.get("functionCode"));
        if (code != null) {
            ObjectNode f = allowed.putObject(code);
            f.put("functionCode", code);
            f.put("allowUpdate", true);
        }
        JsonNode children = menu.get("menu");
        if (children != null && children.isArray()) {
            children.forEach(c -> collectFunctions(c, allowed));
        }
    }

    /** How many accounts are active: the members of the official domain. */
    int activeCount() {
        return activeUids().size();
    }

    /** The uids of the active accounts. */
    List<String> activeUids() {
        return byOid.values().stream().filter(a -> a.state.equals("Active")).map(a -> a.uid).collect(Collectors.toList());
    }

    /** The account of a userOid, or null. */
    Account account(int userOid) {
        return byOid.get(userOid);
    }

    /** Member and approver pickers: the active accounts as LabelValueBean {label: name, value: userOid}. */
    Reply memberList(String sort, String query) {
        List<ObjectNode> beans = new ArrayList<>();
        for (Account a : byOid.values()) {
            if (a.state.equals("Active")) {
                beans.add(Records.labelValue(a.name(), a.userOid));
            }
        }
        return Reply.json(Records.labelValues(beans, sort, query));
    }
}
