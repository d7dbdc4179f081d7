package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydador.acc.android.ui.invitefriend.BDDCustom732InviteQRActivity_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/**
 * F2: from his group's settings Bob opens the group's invite QR code, which shows the group's invite
 * link (the one DeepLinkTest opens), and copies the link; his own QR code shows his buddy link. Bob made
 * the group on his other device. On its invite page he scans the QR code of Ann's renewed buddy link, which names her.
 * From there he scans the QR code of Ann's community and joins it. Cy, whom she removed and blocked from it, is told so at its code.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InviteQrTest {

    private static StandIn server;
    private static String link;
    private static String uid;
    private static String communityLink;
    private static String did;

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
        // Ann's community, which takes members at once, and its link (its QR code's), on her device
        server.account("ann@example.com", "s3cret", "Ann");
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        did = JsonParser.parseString(server.call(ann, "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"autoAccept\":\"Always\"}")).getAsJsonObject()
                .getAsJsonObject("domainEbo").get("did").getAsString();
        communityLink = JsonParser.parseString(server.call(ann, "PUT", "/bdddweb/api/dweb/BDD732M/getInviteLink", "{\"tid\":\"" + did + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theGroupsQrCodeShowsItsInviteLink() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        Activity group = ToolStoreTest.cyclists(main);
        AppDriver.waitUntil("the group loaded", () -> "Cyclists".equals(String.valueOf(group.getActionBar().getTitle())));
        AppDriver.waitUntil("its settings on the bar", () -> AppDriver.barItem(group, R.id.opt_custom) != null);
        AppDriver.tap(AppDriver.barItem(group, R.id.opt_custom));
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(settings.findViewById(R.id.invite_qrcode_layout));
        Intent qrIntent = AppDriver.next("com.cydador.acc.android.ui.invitefriend.BDDCustom732InviteQRActivity_");
        // the screen's options menu, which on a device is built on the screen's first frame, before the server
        // answers; here the server answers at once, so the menu is built as the screen starts
        ActivityController<BDDCustom732InviteQRActivity_> screen = Robolectric.buildActivity(BDDCustom732InviteQRActivity_.class, qrIntent).create();
        Activity qr = screen.get();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        qr.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(qr));
        screen.start().postCreate(null).resume().visible();
        ImageView code = qr.findViewById(R.id.img_code);
        AppDriver.waitUntil("the QR code", () -> code.getDrawable() != null && code.getHeight() > 0);
        assertEquals("Community group QR code", String.valueOf(qr.getActionBar().getTitle()));

        AppDriver.tap(qr.findViewById(R.id.copy_invite_link));
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.pause().stop().destroy();

        // Ann renews her buddy link on her device and shows Bob its QR code: back on the settings, on Cyclists' invite
        // page, QR code scans a picture of it, and her member view offers to add her to the group
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        String renewed = JsonParser.parseString(server.call(ann, "PUT", "/bdddweb/api/dweb/BDD750M/renewBuddyInviteLink", "")).getAsJsonObject().get("inviteLink").getAsString();
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppDriver.tap(settings.findViewById(R.id.group_setting_add_member_layout));
        Activity addMembers = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_"));
        AppDriver.tap(addMembers.findViewById(R.id.btn_qr_code));
        Activity scanPage = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        scan(scanPage, renewed);
        AppDriver.waitUntil("Ann's member view", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_userName) != null
                && "Ann".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_userName)).getText()));

        // back on his main screen, his own QR code, from the More tab, shows his buddy link
        for (Activity back : new Activity[] {scanPage, addMembers, settings, group}) {
            AppDriver.close(back);
        }
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.tap(main, R.id.item_my_qr_code);
        Activity mine = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.invitefriend.MyQrcodeActivity_"));
        ImageView myCode = mine.findViewById(R.id.img_code);
        AppDriver.waitUntil("my QR code", () -> myCode.getDrawable() != null && myCode.getHeight() > 0);
        AppDriver.tap(mine.findViewById(R.id.copy_invite_link));
        assertEquals(server.root + "/b/" + uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // from there he scans the QR code of Ann's community (a picture of it among his photos) and joins it on its invite page
        AppDriver.tap(mine.findViewById(R.id.scan_qr_code));
        Activity scanner = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        scan(scanner, communityLink);
        Activity invite = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationListActivity_"));
        AppDriver.tap(invite.findViewById(R.id.accept));
        // the app starts again, in the community
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDSplashActivity"));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(home, "Bird watchers") != null);
    }

    /** Cy joined Bird watchers, and Ann removed and blocked him from its member view on her device: scanning its code, he is told he is blocked. */
    @Test
    public void aBlockedMemberIsToldSoAtTheCommunitysCode() throws Exception {
        server.account("cy@example.com", "s3cret", "Cy");
        JsonObject cy = server.login("cy@example.com", "s3cret");
        server.call(cy.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + did + "\"}");
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        server.call(ann, "PUT", "/bdddweb/api/dweb/BDD854M/blockUser", "{\"uid\":\"" + cy.get("uid").getAsString() + "\"}", "did", did);
        Activity main = AppDriver.login(server.root, "cy@example.com", "s3cret");
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.tap(main, R.id.item_my_qr_code);
        Activity mine = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.invitefriend.MyQrcodeActivity_"));
        shadowOf(mine.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppDriver.tap(mine.findViewById(R.id.scan_qr_code));
        scan(AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")), communityLink);
        AppDriver.waitUntil("the blocked member's message", () -> AppDriver.tells(main.getString(R.string.bdd_756m_1_msg_blockedByDomain) + " (152)"));
    }

    /** Picks a picture of the link's QR code among the photos, on the scan page: a photo of its own, as each code is. */
    private static void scan(Activity scanner, String link) throws Exception {
        File photo = File.createTempFile("code", ".png", scanner.getExternalCacheDir());
        ImageIO.write(picture(link), "png", photo);
        AppDriver.tap(scanner.findViewById(R.id.pick_bitmap_btn));
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * A picture of the link's QR code that the plain QR reader which the app uses reads: it misses the codes of about
     * one link in sixty at the lowest error correction (which link depends on the stand-in's port and its random code),
     * so the code is drawn at the lowest level that it reads.
     */
    private static BufferedImage picture(String link) throws Exception {
        for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.ERROR_CORRECTION, level));
            BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 300 * 300; i++) {
                picture.setRGB(i % 300, i / 300, matrix.get(i % 300, i / 300) ? 0 : 0xFFFFFF);
            }
            try {
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(300, 300, picture.getRGB(0, 0, 300, 300, null, 0, 300)))));
                return picture;
            } catch (ReaderException unread) {
                // drawn again at the next level
            }
        }
        throw new AssertionError("no picture of " + link + " reads");
    }
}
