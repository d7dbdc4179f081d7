package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewConfiguration;

import com.belvalia.map.GeoType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * E3: Ann sends her buddy Bob a photo from the app's gallery picker and a place from the map picker;
 * the photo goes up to the stand-in's file store, both show as sent in her room, and Bob's device gets
 * them: the photo's address serves the uploaded picture, the place its name and position. A video over
 * the size limit is refused with the limit. Ann forwards her photo to the room of her community, which Bob is in.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatMediaTest {

    private static ChatFixture buddies;

    @BeforeClass
    public static void startServers() throws Exception {
        buddies = new ChatFixture();
    }

    @AfterClass
    public static void stopServers() {
        buddies.stop();
    }

    @Test
    public void photoAndPlaceReachBob() throws Exception {
        String hikers = buddies.community("Hikers");
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "where are you?");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "where are you?"));
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(room.getWindow().getDecorView(), "where are you?") != null);
        shadowOf(ChatFixture.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);

        // a photo chosen in the app's gallery picker
        File photo = new File(ChatFixture.app().getExternalCacheDir(), "lake.png");
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(10, 10, 0x1976D2);
        ImageIO.write(picture, "png", photo);
        Intent gallery = attach(room, R.string.bdd_761m_1_btn_choosePhoto, "com.ralvovo.ama.imgselector.MultiImageSelectorActivity");
        shadowOf(room).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        String url = body(bob.next(m -> m.getBody() != null && m.getBody().contains("\"Photo\""))).getAsJsonObject("image").get("url").getAsString();
        HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .header("session_id", buddies.bob.get("sessionId").getAsString()).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, served.statusCode());
        // the app sends the picture as a JPEG of its size
        BufferedImage got = ImageIO.read(new ByteArrayInputStream(served.body()));
        assertEquals(64, got.getWidth());
        assertEquals(48, got.getHeight());
        AppDriver.waitUntil("the photo shown as sent", () -> photoSent(room));

        // she forwards it from its menu (the server lets its file go on) to her community's room, picked in the domain
        // and group pickers: Bob's device gets it there
        AppDriver.waitUntil("the do button's guide", () -> ChatReplyTest.guide(room) != null);
        View photoRow = ChatFixture.find(room.getWindow().getDecorView(), v -> v.getId() == R.id.view_photoMsgItem);
        AppDriver.press(room, photoRow, 0);
        AppDriver.waitUntil("the guide put away", () -> ChatReplyTest.guide(room) == null);
        AppDriver.press(room, photoRow, ViewConfiguration.getLongPressTimeout() + 100);
        AppDriver.waitUntil("the message's menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Forward") != null);
        ChatFixture.tapItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Forward");
        assertFalse(AppDriver.toldOnceCallsEnded("(507)"));
        assertTrue(room.findViewById(R.id.tv_multiSelectDo).isEnabled());
        AppDriver.tap(room.findViewById(R.id.tv_multiSelectDo));
        Intent pickDomain = AppDriver.next("com.cydador.acc.android.ui.BDD857MSelectDomainActivity_");
        Activity domains = AppDriver.open(pickDomain);
        AppDriver.waitUntil("her community to pick", () -> ChatFixture.text(domains.getWindow().getDecorView(), "Hikers") != null);
        ChatFixture.tapItem(domains.getWindow().getDecorView(), "Hikers");
        Intent pickGroup = AppDriver.next("com.cydador.acc.android.ui.BDD857MSelectTenantFrameActivity_");
        Activity groups = AppDriver.open(pickGroup);
        AppDriver.tap(groups.findViewById(R.id.ll_domain_wall));
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(groups, R.id.done) != null && AppDriver.barItem(groups, R.id.done).isEnabled());
        AppDriver.tap(AppDriver.barItem(groups, R.id.done));
        shadowOf(domains).receiveResult(pickGroup, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        shadowOf(room).receiveResult(pickDomain, shadowOf(domains).getResultCode(), shadowOf(domains).getResultIntent());
        Message forwarded = bob.next(m -> m.getType() == Message.Type.groupchat && m.getBody() != null && m.getBody().contains("\"Photo\""));
        assertEquals(hikers + "@conference.localhost", forwarded.getFrom().substring(0, forwarded.getFrom().indexOf('/')));
        assertEquals(url, body(forwarded).getAsJsonObject("image").get("url").getAsString());
        // the panel's call items got their icons with no network error
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));

        // a video over the room's limit, chosen in the same picker, is refused with the limit
        File video = new File(ChatFixture.app().getExternalCacheDir(), "lake.mp4");
        try (RandomAccessFile big = new RandomAccessFile(video, "rw")) {
            big.setLength(200L * 1024 * 1024 + 1);
        }
        gallery = attach(room, R.string.bdd_761m_1_btn_choosePhoto, "com.ralvovo.ama.imgselector.MultiImageSelectorActivity");
        shadowOf(room).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(video.getPath()))));
        AppDriver.waitUntil("the size limit told", () -> AppDriver.tells("The video is too big: videos can be up to 200 MB."));
        video.delete();

        // a place chosen in the map picker (without Play services the app opens Baidu's, which answers so)
        Intent map = attach(room, R.string.bdd_761m_1_btn_location, "android.intent.action.PlACE_PICKER");
        shadowOf(room).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("geoType", GeoType.China)
                .putExtra("placeName", "Lakeside Park").putExtra("address", "1 Shore Road").putExtra("lat", 25.04).putExtra("lng", 121.56));
        JsonObject place = body(bob.next(m -> m.getBody() != null && m.getBody().contains("Lakeside Park"))).getAsJsonObject("geoLocation");
        assertEquals(25.04, place.get("lat").getAsDouble(), 1e-9);
        assertEquals(121.56, place.get("lng").getAsDouble(), 1e-9);
        AppDriver.waitUntil("the place shown as sent", () -> ChatFixture.sent(room, "Lakeside Park\n1 Shore Road"));
    }

    /** Opens the room's attach panel and picks the item of that label; returns the screen (class or action) it starts. */
    static Intent attach(Activity room, int label, String screen) throws Exception {
        AppDriver.tap(room.findViewById(R.id.iv_attach));
        String text = room.getString(label);
        AppDriver.waitUntil("the attach panel", () -> ChatFixture.text(room.getWindow().getDecorView(), text) != null);
        AppDriver.tap(ChatFixture.text(room.getWindow().getDecorView(), text));
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            ChatFixture.idle();
            ShadowActivity.IntentForResult started = shadowOf(room).getNextStartedActivityForResult();
            if (started != null && screen.equals(started.intent.getComponent() != null
                    ? started.intent.getComponent().getClassName() : started.intent.getAction())) {
                return started.intent;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(text + " started no screen");
    }

    private static boolean photoSent(Activity room) {
        View row = ChatFixture.find(room.getWindow().getDecorView(), v -> v.getId() == R.id.view_photoMsgItem);
        while (row != null && row.getId() != R.id.rl_shake_root) {
            row = (View) row.getParent();
        }
        return row != null && ChatFixture.find(row, v -> v.getId() == R.id.tv_sent_time) != null;
    }

    private static JsonObject body(Message m) {
        return JsonParser.parseString(m.getBody()).getAsJsonObject();
    }
}
