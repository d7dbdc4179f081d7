package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.cydador.fms.android.ui.FileSharedPreferenceUtil;
import com.cydador.fms.android.ui.FileUploadService_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * F4: in Ann's group Cyclists, a file chosen from the files tool's "+" is uploaded by the app's upload
 * service and then shows in the group's files list; its page opens it and takes Ann's like. Ann made the group, with
 * its files tool on, on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FileToolTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup("fms");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aFileUploadedInTheGroupShowsInItsList() throws Exception {
        Activity group = EventTest.openTool(server, R.id.bdd752mFile).get();
        shadowOf(ChatFixture.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        File routes = new File(ChatFixture.app().getExternalCacheDir(), "routes.txt");
        Files.write(routes.toPath(), "Hill climb, then the lake road\n".getBytes(StandardCharsets.UTF_8));

        // "+" opens the document chooser; the file chosen there comes back to the list
        EventTest.plus(group);
        ChatFixture.idle();
        Intent chooser = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals("Choose a file", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        shadowOf(group).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(routes)));
        Activity form = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(form, R.id.menu_done) != null);
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));

        // the form starts the upload service a second later (Robolectric starts no service: the test does)
        Intent[] upload = new Intent[1];
        AppDriver.waitUntil("the upload service asked for", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            upload[0] = shadowOf(ChatFixture.app()).getNextStartedService();
            return upload[0] != null;
        });
        Robolectric.buildService(FileUploadService_.class, upload[0]).create().startCommand(0, 1);
        AppDriver.waitUntil("the upload saved", () -> {
            List<?> pending = FileSharedPreferenceUtil.getObject();
            return pending == null || pending.isEmpty();
        });

        // the group holds the file, with its upload
        JsonObject file = JsonParser.parseString(server.call(server.login("ann@example.com", "s3cret").get("sessionId").getAsString(),
                "POST", "/fmsdweb/api/dweb/FMS100M/queryFromQuery100M1/", "{}")).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("routes", file.get("subject").getAsString());
        assertEquals(1, file.getAsJsonObject("storage").getAsJsonArray("t3Files").size());

        // the upload service's broadcast reloads the list
        AppDriver.waitUntil("the file in the list", () -> EventTest.row(group, "routes") != null);
        // the row's Open file offers to open or save it
        View open = ChatFixture.text(EventTest.row(group, "routes"), group.getString(R.string.fms_100m_8_action_openFile));
        AppDriver.tap(open);
        AppDriver.waitUntil("open or save offered", () -> AppDriver.tells(group.getString(R.string.fms_100m_8_action_save)));
        ShadowDialog.getLatestDialog().dismiss();
        likedOnItsPage(group);
    }

    /** The file's page, from its row's Details: its Open file offers to open or save it, and its Like takes Ann's like. */
    private static void likedOnItsPage(Activity group) throws Exception {
        AppDriver.tap(EventTest.row(group, "routes").findViewById(R.id.file_detail_btn));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        View[] open = new View[1];
        AppDriver.waitUntil("the file's page", () -> (open[0] = ChatFixture.text(page.getWindow().getDecorView(),
                page.getString(R.string.fms_100m_8_action_openFile))) != null && open[0].isShown() && open[0].getHeight() > 0);
        AppDriver.tap(open[0]);
        AppDriver.waitUntil("open or save offered", () -> AppDriver.tells(page.getString(R.string.fms_100m_8_action_save)));
        ShadowDialog.getLatestDialog().dismiss();
        NoteListTest.like(page);
    }
}
