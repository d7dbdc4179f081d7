// Stand-in for the app's server: the test of its buddy and chat room calls, and of the XMPP server beside it.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChatCallsTest {

    private Client stub;
    private StubServer server;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        stub = new Client(Path.of("../xmpp"));
        server = stub.server;
    }

    @After
    public void stop() {
        stub.stop();
    }

    private JsonNode call(String method, String path, String sessionId, String json, int status) throws Exception {
        return stub.json(method, "bdddweb/api/" + path, json, status, "did", "00000000", "session_id", sessionId);
    }

    /** Sign-up, verification and profile as the app sends them; returns the login answer. */
    private JsonNode account(String email, String nickname) throws Exception {
        return stub.login(email, nickname);
    }

    @Test
    public void loginNamesTheAccountsXmppServer() throws Exception {
        JsonNode ann = account("ann@example.com", "Ann");
        JsonNode im = ann.get("imSystemData");
        assertEquals(ann.get("uid").asText(), im.get("username").asText());
        assertFalse(im.get("password").asText().isEmpty());
        assertEquals("127.0.0.1", im.get("host").asText());
        assertFalse(ann.get("userSite").get("multiSiteEnabled").asBoolean());
        try (Socket s = new Socket(InetAddress.getByName(im.get("host").asText()), im.get("port").asInt())) {
            assertTrue(s.isConnected());
        }
    }

    @Test
    public void buddiesByUserIdShareAChatRoom() throws Exception {
        JsonNode ann = account("ann@example.com", "Ann");
        JsonNode bob = account("bob@example.com", "Bob");
        String annSid = ann.get("sessionId").asText();
        String bobSid = bob.get("sessionId").asText();

        // until she sets one, her user id is her uid
        JsonNode unset = call("GET", "dweb/BDD750M/findMyUserIdInfo", annSid, "", 200);
        assertEquals(unset.get("uid").asText(), unset.get("userId").asText());
        assertTrue(unset.get("isDefaultUserId").asBoolean());
        // Ann sets her user id; too short is refused, and Bob cannot take hers.
        call("PUT", "dweb/BDD733M/registerUserId", annSid, "{\"userId\":\"ann\"}", 400);
        call("PUT", "dweb/BDD733M/registerUserId", annSid, "{\"userId\":\"ann.smith\"}", 204);
        call("PUT", "dweb/BDD733M/registerUserId", bobSid, "{\"userId\":\"Ann.Smith\"}", 400);
        assertEquals("ann.smith", call("GET", "dweb/BDD750M/findMyUserIdInfo", annSid, "", 200).get("userId").asText());

        // Bob finds her by it (an unknown id finds nobody) and asks her; the request waits for her, who
        // accepts it (only she can): buddies.
        assertTrue(call("PUT", "dweb/BDD750M/findUser4AddBuddy", bobSid, "{\"userId\":\"nobody1\"}", 200).path("uid").isMissingNode());
        JsonNode found = call("PUT", "dweb/BDD750M/findUser4AddBuddy", bobSid, "{\"userId\":\"ann.smith\"}", 200);
        assertEquals(ann.get("uid").asText(), found.get("uid").asText());
        assertTrue(found.path("buddyStatus").isMissingNode());
        JsonNode req = call("PUT", "dweb/BDD750M/addBuddyReq", bobSid, "{\"buddyUid\":\"" + ann.get("uid").asText() + "\"}", 200);
        assertEquals("Processing", req.get("reqState").asText());
        assertEquals("RequestSent", call("PUT", "dweb/BDD750M/findUser4AddBuddy", bobSid, "{\"userId\":\"ann.smith\"}", 200).get("buddyStatus").asText());
        JsonNode received = call("PUT", "dweb/BDD800M/getMyProcReqInfo", annSid, null, 200).get("addedByBuddyReqs");
        assertEquals("Bob", received.get(0).get("inviterUserEbo").get("dispUserNickname").asText());
        String accept = "{\"reqCode\":\"" + received.get(0).get("reqCode").asText() + "\"}";
        call("PUT", "dweb/BDD750M/acceptBuddyReq", bobSid, accept, 404);
        String tid = call("PUT", "dweb/BDD750M/acceptBuddyReq", annSid, accept, 200).get("tid").asText();
        assertTrue(call("PUT", "dweb/BDD800M/getMyProcReqInfo", bobSid, null, 200).get("addBuddyReqs").isEmpty());
        assertEquals("MyBuddy", call("PUT", "dweb/BDD750M/findUser4AddBuddy", bobSid, "{\"userId\":\"ann.smith\"}", 200).get("buddyStatus").asText());

        // Both see the other as buddy of that room, and the room as theirs.
        JsonNode annBuddy = call("PUT", "dweb/BDD750M/getMyBuddyByTid", annSid, "{\"tid\":\"" + tid + "\"}", 200);
        assertEquals(bob.get("uid").asText(), annBuddy.get("buddyUid").asText());
        assertEquals("Bob", annBuddy.get("userDispName").asText());
        JsonNode room = call("PUT", "dweb/BDD760M/getChatRoomDataById", annSid, "{\"tid\":\"" + tid + "\"}", 200);
        assertEquals("ForBuddy", room.get("tenantType").asText());
        assertEquals(bob.get("uid").asText(), room.get("buddyUid").asText());
        assertEquals(tid, call("PUT", "dweb/BDD899M/fullCacheSync", bobSid, "", 200).get("myChatRooms").get("list").get(0).get("tid").asText());
        assertEquals("Ann", call("PUT", "dweb/BDD899M/cache/listUserInfoByUids", bobSid,
                "{\"uids\":[\"" + ann.get("uid").asText() + "\"]}", 200).get("list").get(0).get("dispName").asText());

        // A member of the room as the app caches it, with the user's info.
        JsonNode member = call("PUT", "dweb/BDD899M/cache/Member", annSid,
                "{\"tid\":\"" + tid + "\",\"uid\":\"" + bob.get("uid").asText() + "\"}", 200);
        assertEquals(bob.get("userOid").asInt(), member.get("userInfo").get("userOid").asInt());
        assertEquals("Bob", member.get("userInfo").get("dispName").asText());

        // A third account has no such room or buddy.
        String eveSid = account("eve@example.com", "Eve").get("sessionId").asText();
        call("PUT", "dweb/BDD760M/getChatRoomDataById", eveSid, "{\"tid\":\"" + tid + "\"}", 404);
        call("PUT", "dweb/BDD750M/getMyBuddyByTid", eveSid, "{\"tid\":\"" + tid + "\"}", 404);

        // The XMPP server learns who gets the room's messages, and that Ann muted them.
        call("PUT", "dweb/BDD750M/setBuddyChatNotif", annSid, "{\"buddyUid\":\"" + bob.get("uid").asText() + "\",\"chatNotif\":false}", 204);
        JsonNode members = call("GET", "xmpp/rooms/" + tid, null, "", 200);
        assertEquals(2, members.get("members").size());
        assertEquals(ann.get("uid").asText(), members.get("muted").get(0).asText());
        assertTrue(call("PUT", "dweb/BDD760M/getChatRoomDataById", annSid, "{\"tid\":\"" + tid + "\"}", 200).get("muteChat").asBoolean());
        call("GET", "xmpp/rooms/nosuchroom", null, "", 404);

        // Bob reads Ann's profile, and keeps an alias and a remark of her, which her buddy record then carries
        String annUid = ann.get("uid").asText();
        JsonNode profile = call("PUT", "dweb/BDD867M/getUserInfo", bobSid, "{\"uid\":\"" + annUid + "\"}", 200);
        assertEquals("ann.smith", profile.get("userId").asText());
        assertEquals("MyBuddy", profile.get("buddyStatus").asText());
        assertEquals("ann@example.com", profile.at("/email/value").asText());
        String info = "{\"uid\":\"" + bob.get("uid").asText() + "\",\"buddyUid\":\"" + annUid + "\"";
        assertTrue(call("PUT", "dweb/BDD855M/getBuddyInfo", bobSid, info + "}", 200).path("buddyAlias").isMissingNode());
        call("PUT", "dweb/BDD855M/setBuddyInfo", bobSid, info + ",\"buddyAlias\":\"Annie\",\"remark\":\"Met at the club\"}", 204);
        assertEquals("Met at the club", call("PUT", "dweb/BDD855M/getBuddyInfo", bobSid, info + "}", 200).get("remark").asText());
        assertEquals("Annie", call("PUT", "dweb/BDD750M/getMyBuddyByTid", bobSid, "{\"tid\":\"" + tid + "\"}", 200).get("buddyAlias").asText());
        call("PUT", "dweb/BDD855M/getBuddyInfo", eveSid, "{\"buddyUid\":\"" + annUid + "\"}", 404);
    }

    @Test
    public void aGroupsMemberMutesItsRoom() throws Exception {
        JsonNode ann = account("ann@example.com", "Ann");
        String annSid = ann.get("sessionId").asText();
        String bobSid = account("bob@example.com", "Bob").get("sessionId").asText();
        String made = stub.send("POST", "bdddweb/api/dweb/BDD712M/createTenant", "--b\r\nContent-Disposition: form-data; name=\"tenant\"\r\n\r\n"
                + "{\"tenantName\":\"Hikers\"}\r\n--b--\r\n", "multipart/form-data; boundary=b", 200, "did", "00000000", "session_id", annSid);
        String tid = StubServer.JSON.readTree(made).get("tid").asText();
        String mute = "{\"tid\":\"" + tid + "\",\"chatNotif\":false}";
        call("PUT", "dweb/BDD718M/member/chatNotif", bobSid, mute, 404);
        call("PUT", "dweb/BDD718M/member/chatNotif", annSid, mute, 204);
        assertEquals(ann.get("uid").asText(), call("GET", "xmpp/rooms/" + tid, null, "", 200).get("muted").get(0).asText());
        assertTrue(call("PUT", "dweb/BDD760M/getChatRoomDataById", annSid, "{\"tid\":\"" + tid + "\"}", 200).get("muteChat").asBoolean());
        call("PUT", "dweb/BDD718M/member/chatNotif", annSid, "{\"tid\":\"" + tid + "\",\"chatNotif\":true}", 204);
        assertEquals(0, call("GET", "xmpp/rooms/" + tid, null, "", 200).get("muted").size());
    }

    /**
     * The XMPP server tells each group line and passes on each member's receipt of one: its sender lists who read it
     * and who has not; a second receipt of the reader's is no new reader.
     */
    @Test
    public void aGroupLinesSenderListsWhoReadIt() throws Exception {
        JsonNode ann = account("ann@example.com", "Ann");
        JsonNode bob = account("bob@example.com", "Bob");
        JsonNode cy = account("cy@example.com", "Cy");
        String annSid = ann.get("sessionId").asText();
        String tid = call("POST", "dweb/BDD712M/createTenant", annSid, "{\"tenantName\":\"Hikers\"}", 200).get("tid").asText();
        String link = call("PUT", "dweb/BDD732M/getInviteLink", annSid, "{\"tid\":\"" + tid + "\"}", 200).get("inviteLink").asText();
        for (JsonNode member : new JsonNode[] {bob, cy}) {
            call("PUT", "dweb/BDD732M/joinGroup", member.get("sessionId").asText(), "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}", 200);
        }
        String read = "{\"id\":\"line1\",\"reader\":\"" + bob.get("uid").asText() + "\",\"sender\":\"" + ann.get("uid").asText() + "\"}";
        call("POST", "xmpp/receipts/" + tid, null, read, 404);
        call("POST", "xmpp/lines/" + tid, null, "{\"id\":\"line1\",\"sender\":\"" + ann.get("uid").asText() + "\"}", 204);
        call("POST", "xmpp/lines/" + tid, null, "{\"id\":\"line2\",\"sender\":\"nobody\"}", 400);
        assertTrue(call("POST", "xmpp/receipts/" + tid, null, read, 200).get("firstRead").asBoolean());
        // his other device's receipt of the line: no new reader
        assertFalse(call("POST", "xmpp/receipts/" + tid, null, read, 200).get("firstRead").asBoolean());
        call("POST", "xmpp/receipts/" + tid, null, read.replace(bob.get("uid").asText(), "nobody"), 400);
        call("POST", "xmpp/receipts/" + tid, null, read.replace(ann.get("uid").asText(), cy.get("uid").asText()), 404);

        String lists = "bdddweb/api/dweb/BDD760M/listMyChatMsg";
        JsonNode readers = stub.json("PUT", lists + "Readers", "{\"chatMsgId\":\"line1\"}", 200, "session_id", annSid, "tenant_id", tid);
        assertEquals(1, readers.get("totalCount").asInt());
        assertEquals("Bob", readers.get("list").get(0).get("userInfo").get("userName").asText());
        assertEquals(bob.get("uid").asText(), readers.get("list").get(0).get("readUuid").asText());
        JsonNode unreaders = stub.json("PUT", lists + "Unreaders", "{\"chatMsgId\":\"line1\"}", 200, "session_id", annSid, "tenant_id", tid);
        assertEquals(1, unreaders.get("list").size());
        assertEquals("Cy", unreaders.get("list").get(0).get("userInfo").get("userName").asText());
        // the line is Ann's: Bob may not list its readers, nor anyone those of a line that was never sent
        stub.json("PUT", lists + "Readers", "{\"chatMsgId\":\"line1\"}", 404, "session_id", bob.get("sessionId").asText(), "tenant_id", tid);
        stub.json("PUT", lists + "Unreaders", "{\"chatMsgId\":\"made-up\"}", 404, "session_id", annSid, "tenant_id", tid);
    }

    @Test
    public void everyUserHoldsThePlatformStickerPackWithItsImagesInEachSize() throws Exception {
        String sid = account("ann@example.com", "Ann").get("sessionId").asText();
        JsonNode pack = call("GET", "dweb/BDD865M/sticker/my/packs", sid, "", 200).get("list").get(0);
        assertEquals(4, pack.get("stickers").size());
        String url = pack.get("stickers").get(1).get("stickerFile").get("url").asText();
        // the app asks for a size by its name (a.png gives a_T.png); this server sends its one size
        for (String u : new String[] {url, url.replace(".png", "_T.png")}) {
            HttpResponse<byte[]> png = client.send(HttpRequest.newBuilder(URI.create(u)).header("session_id", sid).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            assertEquals(200, png.statusCode());
            assertEquals(128, ImageIO.read(new ByteArrayInputStream(png.body())).getWidth());
        }
        call("GET", "dweb/BDD865M/sticker/my/packs", null, "", 401);

        // a favourite, read back by its id and taken away; the pack by its code
        assertTrue(call("POST", "dweb/BDD865M/sticker/my", sid, "{\"stickerId\":\"shapes-2\"}", 200).get("favorite").asBoolean());
        call("POST", "dweb/BDD865M/sticker/my", sid, "{\"stickerId\":\"shapes-9\"}", 404);
        JsonNode byIds = call("PUT", "dweb/BDD865M/sticker/listByIds", sid, "{\"stickerIdList\":[\"shapes-2\",\"shapes-3\"]}", 200).get("list");
        assertTrue(byIds.get(0).get("favorite").asBoolean());
        assertFalse(byIds.get(1).get("favorite").asBoolean());
        call("DELETE", "dweb/BDD865M/sticker/my/1/shapes-2/", sid, null, 204);
        call("DELETE", "dweb/BDD865M/sticker/my/1/shapes-2/", sid, null, 404);
        assertEquals(4, call("PUT", "dweb/BDD865M/sticker/pack/listByCodes", sid, "{\"packCodeList\":[\"shapes\"]}", 200)
                .get("shapes").get("stickers").size());
        // a stored file may be forwarded, one not stored may not
        String stored = url.substring(url.indexOf("bdddweb/"));
        JsonNode forwardable = call("PUT", "dweb/BDD791M/forwardMedia", sid, "{\"fileNameList\":[\"" + stored + "\",\"bdddweb/api/bddutils/media/nope/a.png\"]}", 200);
        assertEquals(1, forwardable.size());
        assertEquals(stored, forwardable.get(0).asText());
    }

    /** Ann's temporary chat with her buddies Bob and Cy (not with one of them, nor with Eve, no buddy), which she makes a group. */
    @Test
    public void aTemporaryChatOfBuddiesBecomesAGroup() throws Exception {
        JsonNode ann = account("ann@example.com", "Ann");
        String annSid = ann.get("sessionId").asText();
        String[] uids = new String[3];
        String[] names = {"Bob", "Cy", "Eve"};
        for (int i = 0; i < 3; i++) {
            JsonNode other = account(names[i].toLowerCase() + "@example.com", names[i]);
            uids[i] = other.get("uid").asText();
            if (i < 2) {
                String req = call("PUT", "dweb/BDD750M/addBuddyReq", other.get("sessionId").asText(), "{\"buddyUid\":\"" + ann.get("uid").asText() + "\"}", 200)
                        .get("reqCode").asText();
                call("PUT", "dweb/BDD750M/acceptBuddyReq", annSid, "{\"reqCode\":\"" + req + "\"}", 200);
            }
        }
        call("PUT", "dweb/BDD712M/createTempChat", annSid, "{\"uidList\":[\"" + uids[0] + "\"]}", 400);
        call("PUT", "dweb/BDD712M/createTempChat", annSid, "{\"uidList\":[\"" + uids[0] + "\",\"" + uids[2] + "\"]}", 400);
        JsonNode chat = call("PUT", "dweb/BDD712M/createTempChat", annSid, "{\"uidList\":[\"" + uids[0] + "\",\"" + uids[1] + "\"]}", 200);
        String tid = chat.get("tenantEbo").get("tid").asText();
        assertEquals("TempChat", chat.get("tenantEbo").get("tenantType").asText());
        assertEquals("Ann, Bob, Cy", chat.get("chatroomData").get("name").asText());
        assertEquals(3, chat.get("memberInfo").get("list").size());
        assertEquals(3, call("GET", "xmpp/rooms/" + tid, null, "", 200).get("members").size());

        String upgrade = "--b\r\nContent-Disposition: form-data; name=\"tenant\"\r\n\r\n{\"tid\":\"" + tid + "\",\"tenantName\":\"Kites\"}\r\n--b--\r\n";
        JsonNode group = StubServer.JSON.readTree(stub.send("POST", "bdddweb/api/dweb/BDD761M/upgradeTempChat", upgrade, "multipart/form-data; boundary=b", 200,
                "session_id", annSid, "tenant_id", tid));
        assertEquals("Kites", group.get("groupName").asText());
        assertEquals("OdGeneral", group.get("groupInfos").get("tenantType").asText());
        assertEquals("Kites", call("PUT", "dweb/BDD760M/getChatRoomDataById", annSid, "{\"tid\":\"" + tid + "\"}", 200).get("name").asText());
        stub.send("POST", "bdddweb/api/dweb/BDD761M/upgradeTempChat", upgrade, "multipart/form-data; boundary=b", 404, "session_id", annSid, "tenant_id", tid);
    }
}
