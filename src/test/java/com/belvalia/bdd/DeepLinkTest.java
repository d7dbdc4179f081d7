package com.belvalia.bdd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Deep links (APP-MAP §6 G5): an app link opened from another app reaches what it names. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeepLinkTest {

    private StandIn server;
    private String bobUid;
    private String groupLink;
    private String shareLink;

    @Before
    public void startServerWithTwoAccounts() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
        JsonObject bob = server.login("bob@example.com", "s3cret");
        bobUid = bob.get("uid").getAsString();
        // Bob's group, and the invite link his device got for it
        String sessionId = bob.get("sessionId").getAsString();
        String tid = JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Hikers\",\"did\":\"00000000\",\"tenantType\":\"General\"}")).getAsJsonObject().get("tid").getAsString();
        groupLink = JsonParser.parseString(server.call(sessionId, "PUT", "/bdddweb/api/dweb/BDD732M/getInviteLink", "{\"tid\":\"" + tid + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
        // Ann's note in her group, and the share link her other device got for it
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        String readers = JsonParser.parseString(server.call(ann, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Readers\",\"did\":\"00000000\",\"tenantType\":\"General\"}")).getAsJsonObject().get("tid").getAsString();
        String note = JsonParser.parseString(server.call(ann, "POST", "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"tid\":\"" + readers + "\",\"postType\":\"Note\",\"content\":\"Books for May\"}"))
                .getAsJsonObject().get("itemId").getAsString();
        shareLink = server.root + "/s/" + JsonParser.parseString(server.call(ann, "POST", "/bdddweb/api/dweb/BDD740M/share",
                "{\"itemId\":\"" + note + "\"}")).getAsJsonObject().get("value").getAsString();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Links that Bob shared: his buddy link (/b/{uid}) opens his profile, whose Add buddy makes them buddies, his group's invite link (/g/{token}) the group;
     * the share link (/s/{token}) of Ann's note opens the note. A link that names nobody gets the invalid-link message.
     */
    @Test
    public void appLinksOpenWhatTheyName() throws Exception {
        AppDriver.login(server.root, "ann@example.com", "s3cret");
        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(server.root + "/b/" + bobUid)));
        AppDriver.waitUntil("Bob's profile", () -> shows("Bob"));
        // its Add buddy, by his link, makes them buddies at once: the card offers their chat
        Dialog card = ShadowDialog.getLatestDialog();
        AppDriver.tap(card.findViewById(R.id.dialog_btn_mainButton));
        AppDriver.waitUntil("Bob a buddy", () -> ChatFixture.find(card.getWindow().getDecorView(), v -> v.getId() == R.id.dialog_chat) != null);
        AppDriver.tap(card.findViewById(R.id.dialog_close));

        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(groupLink)));
        AppDriver.waitUntil("Bob's group", () -> shows("Hikers"));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.acc_custom717m1_pre_iv_close));

        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink)));
        Activity note = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("Ann's note", () -> ChatFixture.text(note.getWindow().getDecorView(), "Books for May") != null);

        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(server.root + "/b/no-such-user")));
        AppDriver.waitUntil("the invalid-link message", () -> shows(note.getString(R.string.bdd_system_common_ppContent_invalidLinkQrCode) + " (302)"));
    }

    private static boolean shows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }
}
