package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdt.android.ui.BDDServiceLogFragment_;
import com.google.gson.JsonObject;
import com.ralvovo.ama.util.permission.PermissionAlertActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * F4: in Ann's group Cyclists, the notes tool's list; a note written from its "+" is refused while
 * empty, saves with a text (a photo that Ann attaches from its Album icon shows on it, and its clear button takes it off; the two she attaches then are saved with it, and show on its row and its page), shows in the list, opens, and its writer changes it from its page's more menu (the list then shows the change). Ann made the group, with its notes tool on, on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NoteListTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup("nts");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aNoteWrittenInTheGroupShowsInItsListAndOpens() throws Exception {
        Activity group = ToolStoreTest.cyclists(AppDriver.login(server.root, "ann@example.com", "s3cret"));
        // the group's empty wall offers a note by its icon and word, which open the note's form
        View[] wallNote = new View[1];
        AppDriver.waitUntil("the empty wall's Note", () -> (wallNote[0] = group.findViewById(R.id.create_note_btn)) != null
                && wallNote[0].isShown() && wallNote[0].getHeight() > 0);
        assertNotNull(((ImageView) group.findViewById(R.id.btn_note_image)).getDrawable());
        // the group opens with its do page out over the wall: a tap on the veil beside it puts it away
        AppDriver.tap(group.findViewById(R.id.dopage_background));
        AppDriver.waitUntil("the do page put away", () -> !group.findViewById(R.id.bdd752mNote).isShown());
        AppDriver.tap(ChatFixture.text(wallNote[0], "Note"));
        Activity wallForm = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
        AppDriver.waitUntil("the note's form", () -> EventTest.field(wallForm, R.string.nts_create550m4_label_content) != null);
        // its File icon asks for storage; she turns the phone while asked and allows, and the document chooser opens;
        // two files picked there at once both show on the form
        AppDriver.tap(EventTest.icon(wallForm, R.string.bdd_system_common_svcName_sFile));
        Activity prompt = AppDriver.open(AppDriver.next(PermissionAlertActivity.class.getName()));
        Activity asking = AppDriver.controller(prompt).recreate().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        shadowOf(ChatFixture.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ChatFixture.idle();
        AppDriver.close(prompt);
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        AppDriver.waitUntil("the document chooser", () -> (chooser[0] = shadowOf(wallForm).getNextStartedActivityForResult()) != null);
        File routes = new File(ChatFixture.app().getExternalCacheDir(), "routes.txt");
        File times = new File(ChatFixture.app().getExternalCacheDir(), "times.txt");
        Files.write(routes.toPath(), "Hill climb, then the lake road\n".getBytes(StandardCharsets.UTF_8));
        Files.write(times.toPath(), "Start at nine\n".getBytes(StandardCharsets.UTF_8));
        ClipData picked = ClipData.newRawUri("files", Uri.fromFile(routes));
        picked.addItem(new ClipData.Item(Uri.fromFile(times)));
        Intent both = new Intent();
        both.setClipData(picked);
        shadowOf(wallForm).receiveResult(chooser[0].intent, Activity.RESULT_OK, both);
        ChatFixture.idle();
        for (String name : new String[] {"routes", "times"}) {
            View file = ChatFixture.text(wallForm.findViewById(R.id.attached_file_list), name);
            assertTrue(name, file != null && file.isShown());
        }
        AppDriver.close(wallForm);
        AppDriver.tap(group.findViewById(R.id.menu_img));
        EventTest.tool(group, R.id.bdd752mNote);
        ActivityController<? extends Activity> groupScreen = AppDriver.controller(group);
        // the empty list's row offers to write a note and opens the form
        View[] empty = new View[1];
        AppDriver.waitUntil("the empty list's row", () -> (empty[0] = ChatFixture.text(EventTest.toolPage(group),
                group.getString(R.string.nts_550m_2_empPageContent_createNote))) != null && empty[0].isShown() && empty[0].getHeight() > 0);
        AppDriver.tap(empty[0]);
        Activity note = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
        ToolsTest.refused(note, "628");
        EventTest.field(note, R.string.nts_create550m4_label_content).setText("Ride at nine");
        // the attach bar's Album icon opens the gallery; the photo chosen there shows on the form, and its clear button takes it off
        shadowOf(ChatFixture.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        AppDriver.tap(EventTest.icon(note, R.string.bda_album));
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        AppDriver.waitUntil("the gallery", () -> (gallery[0] = shadowOf(note).getNextStartedActivityForResult()) != null);
        assertEquals("com.ralvovo.ama.imgselector.MultiImageSelectorActivity", gallery[0].intent.getComponent().getClassName());
        File photo = new File(ChatFixture.app().getExternalCacheDir(), "lake.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(note).receiveResult(gallery[0].intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        View[] clear = new View[1];
        AppDriver.waitUntil("the photo with its clear button", () -> {
            ChatFixture.idle();
            clear[0] = ChatFixture.find(note.findViewById(R.id.attached_photo_grid), v -> v.getId() == R.id.iv_clearPhoto && v.isShown() && v.getHeight() > 0
                    && ((ImageView) v).getDrawable() != null);
            return clear[0] != null;
        });
        AppDriver.tap(clear[0]);
        ChatFixture.idle();
        assertFalse(note.findViewById(R.id.attached_photo_grid).isShown());
        // she attaches two photos again, and saves the note with them
        pickPhotos(note, "lake.png", "hill.png");
        AppDriver.tap(AppDriver.barItem(note, R.id.menu_done));
        AppDriver.waitUntil("the note saved", note::isFinishing);

        groupScreen.pause().resume();
        AppDriver.waitUntil("the note in the list", () -> EventTest.row(group, "Ride at nine") != null);
        // its row names its writer
        AppDriver.waitUntil("Ann as the note's writer", () -> {
            TextView writer = EventTest.row(group, "Ride at nine").findViewById(R.id.tv_userNmae);
            return writer.isShown() && writer.getText().toString().equals("Ann");
        });
        // its row shows its photos, and is a row high besides them
        AppDriver.waitUntil("the note's photos on its row", () -> photosDrawn(EventTest.row(group, "Ride at nine"), R.id.iv_svcPhoto) == 2);
        isARowHigh(EventTest.row(group, "Ride at nine"));
        // a finger on a photo opens the previewer: its download tells that it downloads, its gallery opens, its close goes back
        AppDriver.tap(group, ChatFixture.find(EventTest.row(group, "Ride at nine"), v -> v.getId() == R.id.iv_svcPhoto && v.isShown() && v.getHeight() > 0));
        // turned sideways, the previewer and its gallery still show the note's two photos
        Activity opened = AppDriver.open(AppDriver.next("com.cydador.common.android.widget.CustomPhotoViewActivity_"));
        Activity viewer = AppDriver.controller(opened).recreate().get();
        AppDriver.waitUntil("the previewer turned, on the first of two photos", () -> !viewer.isFinishing()
                && "1/2".equals(((TextView) viewer.findViewById(R.id.album_name)).getText().toString()));
        AppDriver.tap(viewer, R.id.download);
        AppDriver.waitUntil("the download told", () -> AppDriver.tells(viewer.getString(R.string.bdd_system_common_msg_downloadImage)));
        AppDriver.tap(viewer, R.id.photos_view);
        Activity album = AppDriver.open(AppDriver.next("com.cydador.common.android.widget.CustomGalleryViewActivity_"));
        Activity turnedGallery = AppDriver.controller(album).recreate().get();
        AppDriver.waitUntil("the gallery turned, with two photos", () -> !turnedGallery.isFinishing()
                && "(2)".equals(((TextView) turnedGallery.findViewById(R.id.number)).getText().toString()));
        AppDriver.close(album);
        AppDriver.tap(viewer, R.id.iv_close);
        AppDriver.waitUntil("the previewer closed", viewer::isFinishing);
        AppDriver.close(opened);
        // the list's sort icon offers its orders; its search box opens the search page
        ImageView sort = EventTest.toolPage(group).findViewById(R.id.btn_filter);
        assertTrue(sort.isShown() && sort.getHeight() > 0 && sort.getDrawable() != null);
        AppDriver.tap(sort);
        AppDriver.waitUntil("the orders offered", () -> AppDriver.tells("Update time (descending)"));
        ShadowDialog.getLatestDialog().dismiss();
        View search = ChatFixture.find(EventTest.toolPage(group), v -> v instanceof TextView && v.isShown() && v.getHeight() > 0
                && group.getString(R.string.abs_system_button_search).equals(String.valueOf(((TextView) v).getHint())));
        AppDriver.tap(search);
        AppDriver.close(AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD749M1PostSearchActivityNew_")));
        AppDriver.tap(EventTest.row(group, "Ride at nine"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the note's page", () -> ChatFixture.text(page.getWindow().getDecorView(), "Ride at nine") != null);
        AppDriver.waitUntil("the note's two photos on its page", () -> photosDrawn(page.getWindow().getDecorView(), R.id.iv_svcPhoto) == 2);
        // its Like, shown on the page, takes her like
        like(page);
        // its Log opens the note's log
        View log = ChatFixture.text(page.getWindow().getDecorView(), page.getString(R.string.bdd_system_common_btn_log));
        AppDriver.tap(log);
        assertEquals(BDDServiceLogFragment_.class.getName(), AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")
                .getStringExtra("fragmentClass"));

        // its writer changes it from the page's more menu
        EventTest.more(page, R.id.custom_update);
        Activity form = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
        EditText text = form.findViewById(R.id.post_message);
        AppDriver.waitUntil("the note's text to change", () -> text.getText().toString().equals("Ride at nine"));
        text.setText("Ride at ten");
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.tap(((DialogHelper<?>) AppDriver.messageDialog("the offer to notify the change")).getButton(1));
        AppDriver.waitUntil("the change saved", form::isFinishing);
        AppDriver.close(page);
        groupScreen.pause().resume();
        AppDriver.waitUntil("the changed note in the list", () -> EventTest.row(group, "Ride at ten") != null);
    }

    /**
     * A row of a tool's list is a row high (besides the photos it shows): the views that the code fills for some items only are
     * hidden for the others. Robolectric draws a line of text 41 px high, about twice a phone's.
     */
    static void isARowHigh(View row) {
        View photos = row.findViewById(R.id.photo_zone);
        int high = row.getHeight() - (photos != null && photos.isShown() ? photos.getHeight() : 0);
        assertTrue(high + " px", high > 0 && high < 300 * row.getResources().getDisplayMetrics().density);
    }

    /** How many of the photo cells of this id under this view show a picture. */
    static int photosDrawn(View root, int cell) {
        int[] drawn = new int[1];
        ChatFixture.find(root, v -> {
            if (v.getId() == cell && v.isShown() && v.getHeight() > 0 && ((ImageView) v).getDrawable() != null) {
                drawn[0]++;
            }
            return false;
        });
        return drawn[0];
    }

    /** Picks in the gallery that the form's Album icon opens photos of these names, each 64 by 48 px of red. */
    static void pickPhotos(Activity form, String... names) throws Exception {
        shadowOf(ChatFixture.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        AppDriver.tap(EventTest.icon(form, R.string.bda_album));
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        AppDriver.waitUntil("the gallery", () -> (gallery[0] = shadowOf(form).getNextStartedActivityForResult()) != null);
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics paint = picture.getGraphics();
            paint.setColor(java.awt.Color.RED);
            paint.fillRect(0, 0, 64, 48);
            File photo = new File(ChatFixture.app().getExternalCacheDir(), name);
            ImageIO.write(picture, "png", photo);
            paths.add(photo.getPath());
        }
        shadowOf(form).receiveResult(gallery[0].intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        AppDriver.waitUntil("the photos on the form", () -> {
            ChatFixture.idle();
            return photosDrawn(form.findViewById(R.id.attached_photo_grid), R.id.uploadPhoto) == names.length;
        });
    }

    /** Whether a photo cell under this view shows a red picture (as pickPhotos picks), give or take the app's JPEG. */
    static boolean redPhotoShown(View root) {
        return ChatFixture.find(root, v -> {
            Drawable drawn = v.getId() == R.id.iv_svcPhoto && v.isShown() && v.getHeight() > 0 ? ((ImageView) v).getDrawable() : null;
            int centre = drawn instanceof BitmapDrawable ? ((BitmapDrawable) drawn).getBitmap().getPixel(8, 8) : 0;
            return Color.red(centre) > 0xE0 && Color.green(centre) < 0x20 && Color.blue(centre) < 0x20;
        }) != null;
    }

    /** Taps the Like shown on an item's page, which then reads Liked. */
    static void like(Activity page) throws Exception {
        View like = ChatFixture.text(page.getWindow().getDecorView(), "Like");
        assertTrue(like.isShown() && like.getWidth() > 0 && like.getHeight() > 0);
        AppDriver.tap(like);
        AppDriver.waitUntil("the like taken", () -> ChatFixture.text(page.getWindow().getDecorView(), "Liked") != null);
    }
}
