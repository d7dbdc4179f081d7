package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bda.android.data.PhotoEbo;
import com.cydador.bda.android.ui.PhotoUploadService_;
import com.cydador.bdd.android.util.DialogHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * F4: in Ann's group Cyclists, an album made from the albums tool's "+" (refused while it has no name)
 * is offered photos; two chosen in the app's gallery picker are uploaded by the app's upload service into
 * the album, whose page then shows them, and the wall shows the album under her name; the group still opens. Ann made the group, with its albums tool on, on her other device.
 * A second album made after it is the one then offered photos, and takes the four chosen; the group's albums, the
 * dashboard's Albums and its wall show its first three photos, the third marked "+1".
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AlbumToolTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup("bda");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen that the activity started for a result, once it starts one. */
    private static Intent startedForResult(Activity from) throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppDriver.waitUntil("a screen started from " + from.getLocalClassName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return started[0].intent;
    }

    /** The names of the photos that the album page's grid shows. */
    private static Set<String> photosShown(Activity album) {
        View list = album.findViewById(android.R.id.list);
        Set<String> names = new TreeSet<>();
        ChatFixture.find(list, v -> {
            if (v.getTag() instanceof PhotoEbo && ((PhotoEbo) v.getTag()).photo != null) {
                names.add(((PhotoEbo) v.getTag()).photo.fileName);
            }
            return false;
        });
        return names;
    }

    /** The album page's picker answered with new pictures of these names; the upload service (Robolectric starts no service: the test does) puts them into the album. */
    private static void upload(Activity album, String... names) throws Exception {
        Intent picker = startedForResult(album);
        assertEquals("com.ralvovo.ama.imgselector.MultiImageSelectorActivity", picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        for (String name : names) {
            File photo = new File(ChatFixture.app().getExternalCacheDir(), name);
            BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            picture.setRGB(10, 10, name.hashCode() & 0xffffff);
            ImageIO.write(picture, "png", photo);
            chosen.add(photo.getPath());
        }
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        Intent[] upload = new Intent[1];
        AppDriver.waitUntil("the upload service asked for", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (upload[0] = shadowOf(ChatFixture.app()).getNextStartedService()) != null;
        });
        Robolectric.buildService(PhotoUploadService_.class, upload[0]).create().startCommand(0, 1);
    }

    /** Whether an album's row shows "+1" (a fourth photo) over its last photo shown. */
    private static boolean marksOneMore(View row) {
        TextView more = row == null ? null : ChatFixture.text(row, "+1");
        return more != null && more.isShown() && more.getWidth() > 0;
    }

    @Test
    public void photosUploadedToANewAlbumShowInIt() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        Activity group = ToolStoreTest.cyclists(main);
        EventTest.tool(group, R.id.bdd752mAlbum);
        shadowOf(ChatFixture.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);

        // "+" opens the album form, which wants a name
        EventTest.plus(group);
        Intent formIntent = startedForResult(group);
        Activity form = AppDriver.open(formIntent);
        AppDriver.tap(AppDriver.barItem(form, R.id.done));
        AppDriver.waitUntil("message 623", () -> AppDriver.tells("(623)"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.edit_name)).setText("Summer rides");
        AppDriver.tap(AppDriver.barItem(form, R.id.done));
        AppDriver.waitUntil("the album saved", form::isFinishing);
        shadowOf(group).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        // the list shows the new album and offers to put photos in it: yes opens its page, and the page the picker
        AppDriver.waitUntil("the album in the list", () -> EventTest.row(group, "Summer rides") != null);
        AppDriver.tap(((DialogHelper<?>) AppDriver.messageDialog("the offer to upload photos")).getButton(1));
        Activity album = AppDriver.open(startedForResult(group));
        upload(album, "lake.png", "hill.png");
        AppDriver.waitUntil("both photos in the album's page",
                () -> photosShown(album).equals(new TreeSet<>(Set.of("lake.png", "hill.png"))));
        TextView count = album.findViewById(R.id.bdd_custom402m_tv_photoCnt);
        assertEquals("(2)", count.getText().toString());
        // its like and comment toggles say what they do
        assertEquals("Like", ((TextView) album.findViewById(R.id.tb_like)).getText().toString());
        assertEquals("Comment", ((TextView) album.findViewById(R.id.tb_comment)).getText().toString());

        // the group's album holds them
        JsonObject stored = JsonParser.parseString(server.call(server.login("ann@example.com", "s3cret").get("sessionId").getAsString(),
                "POST", "/bdadweb/api/dweb/BDA400M/queryFromQuery400M1/", "{}")).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Summer rides", stored.get("name").getAsString());
        assertEquals(2, stored.get("photoCount").getAsInt());

        // the dashboard's wall shows the album under its uploader
        WallTest.dashboardRow(main, R.id.wallView);
        ListView wall = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("the album on the wall", () -> ChatFixture.text(wall, "Summer rides") != null && ChatFixture.text(wall, "Ann") != null);

        // and the group still opens, on its albums tool, which lists the album
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        Activity again = ToolStoreTest.cyclists(main);
        AppDriver.waitUntil("the album in the group's albums", () -> EventTest.row(again, "Summer rides") != null);

        // a second album made after it is the one offered photos (the list, newest first, shows it at its top), and takes them
        AppDriver.tap(again, R.id.bdd752mAlbum);
        AppDriver.tap(again, ((PromotedActionsMenu) EventTest.toolPage(again).findViewById(R.id.btn_promote)).getChildAt(0));
        Intent secondIntent = startedForResult(again);
        Activity second = AppDriver.open(secondIntent);
        ((EditText) second.findViewById(R.id.edit_name)).setText("Autumn rides");
        AppDriver.tap(second, AppDriver.barItem(second, R.id.done));
        AppDriver.waitUntil("the second album saved", second::isFinishing);
        shadowOf(again).receiveResult(secondIntent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        AppDriver.waitUntil("the second album in the list", () -> EventTest.row(again, "Autumn rides") != null);
        DialogHelper<?> offer = (DialogHelper<?>) AppDriver.messageDialog("the offer to upload photos to the second album");
        assertEquals("Upload the photos to album Autumn rides?", offer.getContentTextView().getText().toString());
        AppDriver.tap(offer.getButton(1));
        Activity autumn = AppDriver.open(startedForResult(again));
        upload(autumn, "leaves.png", "mist.png", "pond.png", "ridge.png");
        AppDriver.waitUntil("four photos in the second album's page",
                () -> photosShown(autumn).equals(new TreeSet<>(Set.of("leaves.png", "mist.png", "pond.png", "ridge.png"))));
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonElement a : JsonParser.parseString(server.call(server.login("ann@example.com", "s3cret").get("sessionId").getAsString(),
                "POST", "/bdadweb/api/dweb/BDA400M/queryFromQuery400M1/", "{}")).getAsJsonObject().getAsJsonArray("list")) {
            counts.put(a.getAsJsonObject().get("name").getAsString(), a.getAsJsonObject().get("photoCount").getAsInt());
        }
        assertEquals(Map.of("Summer rides", 2, "Autumn rides", 4), counts);

        // the group's albums list the album of four by its first three photos, the third marked "+1"
        AppDriver.tap(main, R.id.global_social_btn);
        Activity third = ToolStoreTest.cyclists(main);
        AppDriver.waitUntil("the album of four in the group's albums, \"+1\" on its third photo",
                () -> marksOneMore(EventTest.row(third, "Autumn rides")));

        // and so do the dashboard's Albums
        AppDriver.tap(main, R.id.global_dashboard_btn);
        AppDriver.waitUntil("the dashboard's Albums row", () -> main.findViewById(R.id.albumsView).isShown() && main.findViewById(R.id.albumsView).getHeight() > 0);
        AppDriver.tap(main, R.id.albumsView);
        ListView albums = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("the album of four in the dashboard's Albums, \"+1\" on its third photo",
                () -> marksOneMore(AppDriver.row(albums, "Autumn rides")));

        // and so does the dashboard's wall
        WallTest.dashboardRow(main, R.id.wallView);
        ListView wallAgain = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("the album of four on the dashboard's wall, \"+1\" on its third photo",
                () -> marksOneMore(AppDriver.row(wallAgain, "Autumn rides")));
    }
}
