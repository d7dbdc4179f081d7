package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.ImageView;

import com.cydador.acc.android.ui.invitefriend.BDDCustom732InviteQRActivity_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/**
 * F2: from his group's settings Bob opens the group's invite QR code, which shows the group's invite
 * link (the one DeepLinkTest opens), and copies the link; his own QR code shows his buddy link. Bob made
 * the group on his other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class InviteQrTest {

    private static StandIn server;
    private static String link;
    private static String uid;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("bob@example.com", "s3cret", "Bob");
        JsonObject bob = server.login("bob@example.com", "s3cret");
        String sessionId = bob.get("sessionId").getAsString();
        uid = bob.get("uid").getAsString();
        String tid = JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        link = JsonParser.parseString(server.call(sessionId, "PUT", "/bdddweb/api/dweb/BDD732M/getInviteLink", "{\"tid\":\"" + tid + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theGroupsQrCodeShowsItsInviteLink() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        AppDriver.waitUntil("Cyclists in the social tab", () -> DomainTest.groupRow(main, "Cyclists") != null);
        DomainTest.groupRow(main, "Cyclists").performClick();
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the group loaded", () -> "Cyclists".equals(String.valueOf(group.getActionBar().getTitle())));
        shadowOf(group).clickMenuItem(R.id.opt_custom);
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        settings.findViewById(R.id.invite_qrcode_layout).performClick();
        Intent qrIntent = AppDriver.next("com.cydador.acc.android.ui.invitefriend.BDDCustom732InviteQRActivity_");
        // the screen's options menu, which on a device is built on the screen's first frame, before the server
        // answers; here the server answers at once, so the menu is built as the screen starts
        ActivityController<BDDCustom732InviteQRActivity_> screen = Robolectric.buildActivity(BDDCustom732InviteQRActivity_.class, qrIntent).create();
        Activity qr = screen.get();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        qr.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(qr));
        screen.start().postCreate(null).resume().visible();
        ImageView code = qr.findViewById(R.id.img_code);
        AppDriver.waitUntil("the QR code", () -> code.getDrawable() != null);
        assertEquals("Group QR code", String.valueOf(qr.getActionBar().getTitle()));

        qr.findViewById(R.id.copy_invite_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // his own QR code, from the More tab, shows his buddy link
        main.findViewById(R.id.global_more_btn).performClick();
        main.findViewById(R.id.item_my_qr_code).performClick();
        Activity mine = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.invitefriend.MyQrcodeActivity_"));
        ImageView myCode = mine.findViewById(R.id.img_code);
        AppDriver.waitUntil("my QR code", () -> myCode.getDrawable() != null);
        mine.findViewById(R.id.copy_invite_link).performClick();
        assertEquals(server.root + "/b/" + uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
