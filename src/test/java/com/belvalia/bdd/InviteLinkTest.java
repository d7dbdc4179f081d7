package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.common.android.widget.PhoneVCodeView;

import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Invite links (C3, F2): Bob opens the invite link of Ann's community, which takes members at once, and joins
 * it (joined, not pending: the drawer's row opens it); then the link of Ann's group, and joins the group. Ann got
 * both links on her device. Neither dialog has a title area. A mistyped community link gets the app's invalid-link message. An e-mail invite to another address of
 * his joins with the code sent to that address.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InviteLinkTest {

    private static final String API = "/bdddweb/api/dweb/";

    private static StandIn server;
    private static String communityLink;
    private static String hikers;
    private static String groupLink;
    private static String emailLink;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        String did = JsonParser.parseString(server.call(ann, "PUT", API + "BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"autoAccept\":\"Always\"}")).getAsJsonObject()
                .getAsJsonObject("domainEbo").get("did").getAsString();
        HttpResponse<String> link = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.root + API + "BDD757M/getDomainLink"))
                .PUT(HttpRequest.BodyPublishers.ofString("{}")).header("Content-Type", "application/json")
                .header("session_id", ann).header("did", did).build(), HttpResponse.BodyHandlers.ofString());
        communityLink = JsonParser.parseString(link.body()).getAsJsonObject().get("inviteLink").getAsString();
        hikers = JsonParser.parseString(server.call(ann, "POST", API + "BDD712M/createTenant",
                "{\"tenantName\":\"Hikers\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        groupLink = JsonParser.parseString(server.call(ann, "PUT", API + "BDD732M/getInviteLink", "{\"tid\":\"" + hikers + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
        // Ann's invite to her community Kite club by e-mail, to Bob's address at home (not his login), from her other device
        String kites = JsonParser.parseString(server.call(ann, "PUT", API + "BDD759M/createOrg", "{\"domainEbo\":{\"domainName\":\"Kite club\"}}"))
                .getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        emailLink = JsonParser.parseString(HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.root + API + "BDD757M/getDomainLink"))
                .PUT(HttpRequest.BodyPublishers.ofString("{\"email\":\"bob.home@example.com\"}")).header("Content-Type", "application/json")
                .header("session_id", ann).header("did", kites).build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject().get("inviteLink").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aCommunityLinkAndAGroupLinkJoinWhatTheyName() throws Exception {
        assertTrue(communityLink, communityLink.contains("/d/"));
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");

        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(communityLink)));
        AppDriver.waitUntil("the community's dialog", () -> shows("Bird watchers"));
        Dialog community = ShadowDialog.getLatestDialog();
        assertTrue(community.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        AppDriver.tap(AppDriver.find(community.getWindow().getDecorView(), main.getString(R.string.bdd_747m_4_btn_join)));
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(home, "Bird watchers") != null);
        // joined, not pending: from another community, the drawer's row of Bird watchers opens it again
        DomainTest.openDrawerItem(home, R.layout.bdd_758m_item_other_joined_domain, "BelvaLia");
        AppDriver.waitUntil("BelvaLia's group", () -> DomainTest.groupRow(home, "BelvaLia") != null);
        DomainTest.openDrawerItem(home, R.layout.bdd_758m_item_other_joined_domain, "Bird watchers");
        AppDriver.waitUntil("Bird watchers' group again", () -> DomainTest.groupRow(home, "Bird watchers") != null);

        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(groupLink)));
        AppDriver.waitUntil("the group's dialog", () -> shows("Hikers"));
        Dialog group = ShadowDialog.getLatestDialog();
        assertTrue(group.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // the dialog's photo fetches the group and caches it as it stands before the join (README): Join once that is done
        AppDriver.waitUntil("the group's photo fetched", () -> GroupDao_.getInstance_(main).queryGroup(hikers) != null);
        AppDriver.tap(AppDriver.find(group.getWindow().getDecorView(), main.getString(R.string.bdd_747m_4_btn_join)));
        AppDriver.waitUntil("the group joined", () -> AppDriver.find(group.getWindow().getDecorView(),
                main.getString(R.string.bdd_747m_5_btn_enterGroup)) != null);

        // a mistyped community link gets the app's invalid-link message
        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(server.root + "/d/zz99wrong")));
        AppDriver.waitUntil("the invalid-link message", () -> AppDriver.tells(main.getString(R.string.bdd_system_common_ppContent_invalidLinkQrCode)));
    }

    /**
     * Bob opens Ann's e-mail invite, sent to his address at home: its page names the address, and as it is not his
     * login, the app asks to send a code there; with the code he joins Kite club, whose invite asked for approval.
     */
    @Test
    public void anEmailInviteJoinsWithTheCodeSentToTheInvitedAddress() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(emailLink)));
        Activity invite = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationListActivity_"));
        AppDriver.waitUntil("the invite's page", () -> ChatFixture.text(invite.getWindow().getDecorView(), "Kite club") != null);
        assertTrue(((TextView) invite.findViewById(R.id.tv_description)).getText().toString().contains("Ann invited you"));
        assertEquals("bob.home@example.com", ((TextView) invite.findViewById(R.id.tv_target_account)).getText().toString());
        AppDriver.tap(invite.findViewById(R.id.btn_confirm));
        AppDriver.waitUntil("the address to verify", () -> shows("bob.home@example.com"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_two_button_content)).getText().toString().contains("not a login of your"));
        AppDriver.tap(dialog.findViewById(R.id.dialog_two_button_yes));
        AppDriver.waitUntil("the code view", () -> invite.findViewById(R.id.vcode_view) != null && invite.findViewById(R.id.vcode_view).isShown());
        ((PhoneVCodeView) invite.findViewById(R.id.vcode_view)).setCode(server.code("bob.home@example.com"));
        AppDriver.tap(invite.findViewById(R.id.btn_submit));
        // the app starts again, in the community
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDSplashActivity"));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.waitUntil("Kite club's group", () -> DomainTest.groupRow(home, "Kite club") != null);
    }

    private static boolean shows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }
}
