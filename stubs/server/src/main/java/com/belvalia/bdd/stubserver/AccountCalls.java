// Stand-in for the app's server: forgotten password (BDD705M) and federated login (BDD771M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Calls without a session:
 * <ul>
 * <li>BDD705M/forgotPwd {loginId, loginType, verifyByCode} sends a code (printed, as sign-up's) and
 * answers {reqCode, remainTime}; forgotPwdVrf {reqCode, verifyCode} checks it; forgotPwdChgPwd {reqCode,
 * verifyCode, password} sets the new password once the code was checked.</li>
 * <li>BDD771M/facebookLogin {accessToken}, googleLogin {idToken}, weixinLogin {openId, unionId,
 * nickname}: the provider's user logs in; a user not seen before gets error 2979 with a set-up token
 * as its second parameter, and BDD771M/setupProfile with that token as reqCode makes the account.
 * The sign-in services are not asked: the stand-in takes the Facebook token itself, the subject of the
 * Google id token (read, not verified) and WeChat's unionId or openId as the user's identity.</li>
 * </ul>
 */
final class AccountCalls implements StubServer.Calls {

    /** The profile of a federated user is set up first. */
    private static final int SETUP_PROFILE = 2979;
    /** The email of a federated user is an account of another kind of login. */
    private static final int OTHER_LOGIN_TYPE = 4917;

    /** A password reset under way. */
    private static final class Reset {
        final int userOid;
        final String code;
        boolean verified;

        Reset(int userOid, String code) {
            this.userOid = userOid;
            this.code = code;
        }
    }

    /** A federated user whose profile is not set up yet. */
    private static final class Pending {
        final String identity;
        final String email;

        Pending(String identity, String email) {
            this.identity = identity;
            this.email = email;
        }
    }

    private final StubServer server;
    private final Map<String, Reset> resets = new HashMap<>();
    /** Pending set-ups by set-up token. */
    private final Map<String, Pending> setups = new HashMap<>();

    AccountCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        switch (path) {
            case "dweb/BDD705M/forgotPwd":
                r.requireMethod("POST");
                return forgotPassword(r.jsonObject());
            case "dweb/BDD705M/forgotPwdVrf":
                r.requireMethod("POST");
                reset(r.jsonObject()).verified = true;
                return Reply.noContent();
            case "dweb/BDD705M/forgotPwdChgPwd":
                r.requireMethod("POST");
                return changePassword(r.jsonObject());
            case "dweb/BDD771M/facebookLogin":
                r.requireMethod("POST");
                return federatedLogin(r, "facebook", StubServer.text(r.jsonObject().get("accessToken")), null);
            case "dweb/BDD771M/googleLogin":
                r.requireMethod("POST");
                return googleLogin(r);
            case "dweb/BDD771M/weixinLogin":
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                String unionId = StubServer.text(body.get("unionId"));
                return federatedLogin(r, "weixin", unionId != null ? unionId : StubServer.text(body.get("openId")), null);
            case "dweb/BDD771M/setupProfile":
                return federatedSetup(r);
            default:
                return null;
        }
    }

    private Reply forgotPassword(ObjectNode body) {
        String loginId = StubServer.text(body.get("loginId"));
        Accounts.Account a = server.accounts.find(loginId);
        if (a == null || !a.state.equals("Active")) {
            throw new ApiError(400, ApiError.BAD_LOGIN, "No account has this login id", loginId == null ? "" : loginId);
        }
        String reqCode = UUID.randomUUID().toString();
        resets.put(reqCode, new Reset(a.userOid, server.accounts.newCode(Accounts.normalize(loginId))));
        return Reply.json(Accounts.codeSent(StubServer.JSON.createObjectNode(), reqCode));
    }

    /** The reset of the body's reqCode, if its verifyCode is the one sent. */
    private Reset reset(ObjectNode body) {
        Reset reset = resets.get(StubServer.text(body.get("reqCode")));
        if (reset == null) {
            throw new ApiError(400, ApiError.NOT_WAITING_FOR_CODE, "No password reset has this request code");
        }
        if (!reset.code.equals(StubServer.text(body.get("verifyCode")))) {
            throw new ApiError(400, ApiError.BAD_VERIFY_CODE, "The verification code is wrong");
        }
        return reset;
    }

    private Reply changePassword(ObjectNode body) {
        Reset reset = reset(body);
        String password = StubServer.text(body.get("password"));
        if (!reset.verified || password == null || password.isEmpty()) {
            throw ApiError.badRequest(reset.verified ? "A password is required" : "The code is not verified yet");
        }
        server.accounts.setPassword(server.accounts.byOid(reset.userOid), password);
        resets.remove(StubServer.text(body.get("reqCode")));
        return Reply.noContent();
    }

    /** Google's id token is a JWT: its subject and email are read from its payload. */
    private Reply googleLogin(Req r) {
        JsonNode claims = googleClaims(StubServer.text(r.jsonObject().get("idToken")));
        return federatedLogin(r, "google", StubServer.text(claims.get("sub")), StubServer.text(claims.get("email")));
    }

    /** The payload of Google's id token (a JWT), read, not verified. */
    static JsonNode googleClaims(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) {
            throw ApiError.badRequest("An id token is required");
        }
        try {
            return StubServer.JSON.readTree(Base64.getUrlDecoder().decode(parts[1]));
        } catch (IOException | IllegalArgumentException e) {
            throw ApiError.badRequest("The id token is not a JWT");
        }
    }

    private Reply federatedLogin(Req r, String provider, String subject, String email) {
        if (subject == null || subject.isEmpty()) {
            throw ApiError.badRequest("The provider's token or user id is required");
        }
        String identity = provider + ":" + subject;
        Integer oid = server.model.federated.get(identity);
        if (oid != null) {
            Accounts.Account a = server.accounts.byOid(oid);
            return Reply.json(server.accounts.userData(a, server.accounts.newSession(a), r));
        }
        String token = UUID.randomUUID().toString();
        setups.put(token, new Pending(identity, email));
        throw new ApiError(400, SETUP_PROFILE, "The profile is to be set up first", provider, token);
    }

    /** setupProfile of a federated user (its reqCode is a set-up token); else the account calls answer. */
    private Reply federatedSetup(Req r) {
        r.requireMethod("POST");
        List<FileStore.Part> parts = FileStore.parse(r);
        JsonNode profile = null;
        FileStore.Part photo = null;
        for (FileStore.Part p : parts) {
            if (p.name.equals("profileData")) {
                try {
                    profile = StubServer.JSON.readTree(p.data);
                } catch (IOException e) {
                    throw ApiError.badRequest("profileData is not JSON");
                }
            } else if (p.name.equals("uploadFile") && p.data.length > 0) {
                photo = p;
            }
        }
        String token = profile == null ? null : StubServer.text(profile.get("reqCode"));
        Pending pending = token == null ? null : setups.get(token);
        if (pending == null) {
            return null;
        }
        String email = StubServer.text(profile.get("email"));
        if (email == null || email.isEmpty()) {
            email = pending.email;
        }
        if (server.accounts.find(email) != null) {
            throw new ApiError(400, OTHER_LOGIN_TYPE, "This email has an account of another login", "Self");
        }
        Accounts.Account a = server.accounts.addActive(email, StubServer.text(profile.get("nickname")));
        if (photo != null) {
            a.photoUrl = server.files.mediaUrl(server.files.put(photo), server.baseUrl(r));
        }
        setups.remove(token);
        server.model.federated.put(pending.identity, a.userOid);
        return Reply.json(server.accounts.userData(a, server.accounts.newSession(a), r));
    }
}
