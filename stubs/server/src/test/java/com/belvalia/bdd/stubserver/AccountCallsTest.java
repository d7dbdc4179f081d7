// Stand-in for the app's server: the test of its forgotten-password and federated-login calls.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AccountCallsTest {

    private Client stub;
    private StubServer server;
    private String acc;
    private String reset;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void start() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        stub = new Client(null);
        server = stub.server;
        acc = stub.root + "bdddweb/api/dweb/BDD771M/";
        reset = stub.root + "bdddweb/api/dweb/BDD705M/";
    }

    @After
    public void stop() {
        stub.stop();
        System.setOut(out);
    }

    private JsonNode call(String method, String url, String body, String type, int status) throws Exception {
        String answer = stub.send(method, url, body, type, status);
        return answer.isEmpty() ? null : StubServer.JSON.readTree(answer);
    }

    private JsonNode post(String url, String json, int status) throws Exception {
        return call("POST", url, json, "application/json", status);
    }

    private JsonNode put(String url, String json, int status) throws Exception {
        return call("PUT", url, json, "application/json", status);
    }

    private JsonNode setupProfile(String profileJson, int status) throws Exception {
        return call("POST", acc + "setupProfile", "--xyz\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                + profileJson + "\r\n--xyz--\r\n", "multipart/form-data; boundary=xyz", status);
    }

    /** The last code printed for the login id, as the server sends no mail or SMS. */
    private String printedCode(String loginId) {
        Matcher m = Pattern.compile("Verification code for " + Pattern.quote(loginId) + ": (\\d+)")
                .matcher(printed.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private int login(String loginId, String password) throws Exception {
        return stub.exchange("POST", acc + "memberLogin", "{\"loginId\":\"" + loginId + "\",\"password\":\"" + password + "\"}",
                "application/json").statusCode();
    }

    /** Mobile sign-up as the app sends it (no password), then a forgotten password gives the account one. */
    @Test
    public void mobileAccountGetsItsPasswordThroughTheForgottenPassword() throws Exception {
        String phone = "{\"countryCode\":1,\"number\":\"2015550123\",\"value\":\"+12015550123\"}";
        post(acc + "phoneSignUp2", "{\"phoneNumber\":" + phone + "}", 200);
        // an account not yet set up has no password to replace
        assertEquals(ApiError.BAD_LOGIN, post(reset + "forgotPwd", "{\"loginId\":\"+12015550123\"}", 400).get("errorCode").asInt());
        put(acc + "phoneVerify2", "{\"phoneNumber\":" + phone + ",\"verifyCode\":\"" + printedCode("+12015550123") + "\"}", 200);
        assertEquals("Active", setupProfile("{\"phoneNumber\":" + phone + ",\"nickname\":\"Bo\"}", 200).get("userState").asText());
        assertEquals(400, login("+12015550123", "n3wpass"));

        JsonNode request = post(reset + "forgotPwd", "{\"loginId\":\"+12015550123\",\"loginType\":\"Mobile\",\"verifyByCode\":true}", 200);
        String reqCode = request.get("reqCode").asText();
        String code = printedCode("+12015550123");
        assertEquals("60", request.get("remainTime").asText());
        assertEquals(ApiError.BAD_VERIFY_CODE, post(reset + "forgotPwdVrf", "{\"reqCode\":\"" + reqCode
                + "\",\"verifyCode\":\"x" + code + "\"}", 400).get("errorCode").asInt());
        // the new password is set only once the code was checked
        post(reset + "forgotPwdChgPwd", "{\"reqCode\":\"" + reqCode + "\",\"verifyCode\":\"" + code + "\",\"password\":\"n3wpass\"}", 400);
        post(reset + "forgotPwdVrf", "{\"reqCode\":\"" + reqCode + "\",\"verifyCode\":\"" + code + "\"}", 204);
        post(reset + "forgotPwdChgPwd", "{\"reqCode\":\"" + reqCode + "\",\"verifyCode\":\"" + code + "\",\"password\":\"n3wpass\"}", 204);
        assertEquals(200, login("+12015550123", "n3wpass"));
        // the request is used up
        post(reset + "forgotPwdVrf", "{\"reqCode\":\"" + reqCode + "\",\"verifyCode\":\"" + code + "\"}", 400);
    }

    @Test
    public void federatedUserSetsUpTheProfileOnceThenLogsIn() throws Exception {
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
                "{\"sub\":\"g-42\",\"email\":\"cy@example.com\"}".getBytes(StandardCharsets.UTF_8));
        String google = "{\"idToken\":\"eyJhbGciOiJSUzI1NiJ9." + payload + ".sig\"}";
        JsonNode first = post(acc + "googleLogin", google, 400);
        assertEquals(2979, first.get("errorCode").asInt());
        String token = first.get("params").get(1).asText();
        // a set-up token that the server did not give makes no account
        assertEquals(ApiError.BAD_LOGIN, setupProfile("{\"reqCode\":\"other\",\"nickname\":\"Cy\"}", 400).get("errorCode").asInt());
        JsonNode made = setupProfile("{\"reqCode\":\"" + token + "\",\"nickname\":\"Cy\"}", 200);
        assertEquals("Active", made.get("userState").asText());
        assertEquals("cy@example.com", made.get("loginId").asText());

        JsonNode again = post(acc + "googleLogin", google, 200);
        assertEquals(made.get("userOid").asInt(), again.get("userOid").asInt());
        assertNotEquals(made.get("sessionId").asText(), again.get("sessionId").asText());
        // another provider's user is another account; one without an email goes by its uid
        String fbToken = post(acc + "facebookLogin", "{\"accessToken\":\"fb-token\"}", 400).get("params").get(1).asText();
        JsonNode fb = setupProfile("{\"reqCode\":\"" + fbToken + "\",\"email\":{\"value\":\"\"},\"nickname\":\"Dee\"}", 200);
        assertEquals(fb.get("uid").asText(), fb.get("loginId").asText());
        assertEquals(2979, post(acc + "weixinLogin", "{\"openId\":\"o-1\",\"unionId\":\"u-1\"}", 400).get("errorCode").asInt());
    }
}
