package com.belvalia.bdd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Invite links (C3, F2): Bob opens the invite link of Ann's community, which takes members at once, and joins
 * it; then the link of Ann's group, and joins the group. Ann got both links on her device. Neither dialog has a
 * title area. A mistyped community link gets the app's invalid-link message.
 */
@RunWith(AppRunner.class)
public class InviteLinkTest {

    private static final String API = "/bdddweb/api/dweb/";

    private static StandIn server;
    private static String communityLink;
    private static String groupLink;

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
        String tid = JsonParser.parseString(server.call(ann, "POST", API + "BDD712M/createTenant",
                "{\"tenantName\":\"Hikers\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        groupLink = JsonParser.parseString(server.call(ann, "PUT", API + "BDD732M/getInviteLink", "{\"tid\":\"" + tid + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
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
        DomainTest.find(community.getWindow().getDecorView(), main.getString(R.string.bdd_747m_4_btn_join)).performClick();
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(home, "Bird watchers") != null);

        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(groupLink)));
        AppDriver.waitUntil("the group's dialog", () -> shows("Hikers"));
        Dialog group = ShadowDialog.getLatestDialog();
        assertTrue(group.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        DomainTest.find(group.getWindow().getDecorView(), main.getString(R.string.bdd_747m_4_btn_join)).performClick();
        AppDriver.waitUntil("the group joined", () -> DomainTest.find(group.getWindow().getDecorView(),
                main.getString(R.string.bdd_747m_5_btn_enterGroup)) != null);

        // a mistyped community link gets the app's invalid-link message
        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(server.root + "/d/zz99wrong")));
        AppDriver.waitUntil("the invalid-link message", () -> AppDriver.tells(main.getString(R.string.bdd_system_common_ppContent_invalidLinkQrCode)));
    }

    private static boolean shows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }
}
