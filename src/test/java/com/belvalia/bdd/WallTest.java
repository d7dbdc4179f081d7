package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cydador.bda.android.ui.BDDCustom400M3Fragment_;
import com.google.gson.JsonParser;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * F1: Bob's group opens from the social tab; from the dashboard's wall he posts a note in it with a photo, which
 * shows on the wall with its photo, and its page takes a comment and a like. Bob made the group on his other device, and
 * an album in it there, which his wall's row likes and opens for comments. The dashboard's Moments opens
 * under its title, with an earlier moment, and shows at once the album made from its "+".
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WallTest {

    private static StandIn server;
    /** Bob's session on his other device, and his group's tid. */
    private static String bob;
    private static String tid;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("bob@example.com", "s3cret", "Bob");
        bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        tid = JsonParser.parseString(server.call(bob, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aNoteOnTheWallIsCommentedAndLiked() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        Activity group = ToolStoreTest.cyclists(main);
        assertEquals("Cyclists", group.getActionBar().getTitle().toString());
        group.finish();

        dashboardRow(main, R.id.wallView);
        Activity wall = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));

        Activity note = ToolsTest.create(wall, R.string.bdd_system_common_svcName_sNote);
        AppDriver.tap(AppDriver.barItem(note, R.id.menu_done));
        AppDriver.waitUntil("the empty note's message", () -> AppDriver.tells("(628)"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) note.findViewById(R.id.post_message)).setText("Ride at nine");
        // with one photo, which its row on the wall shows
        NoteListTest.pickPhotos(note, "dawn.png");
        AppDriver.tap(AppDriver.barItem(note, R.id.menu_done));
        AppDriver.waitUntil("the note saved", note::isFinishing);

        AppDriver.controller(wall).pause().resume();
        ListView list = wall.findViewById(android.R.id.list);
        AppDriver.waitUntil("the note on the wall", () -> ChatFixture.text(list, "Ride at nine") != null);
        AppDriver.waitUntil("the note's photo on the wall", () -> NoteListTest.redPhotoShown(AppDriver.row(list, "Ride at nine")));
        AppDriver.tap(AppDriver.row(list, "Ride at nine"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        assertNotNull(ChatFixture.text(page.getWindow().getDecorView(), "[Cyclists]"));
        ChatFixture.send(page, "Count me in");
        AppDriver.waitUntil("the comment shown", () -> ChatFixture.text(page.getWindow().getDecorView(), "Count me in") != null);
        AppDriver.tap(page.findViewById(R.id.layout_btn_like));
        AppDriver.waitUntil("the like counted", () -> ((ToggleButton) page.findViewById(R.id.tb_like)).isChecked()
                && ((TextView) page.findViewById(R.id.tv_like_count)).isShown());
        assertEquals("Liked", ((ToggleButton) page.findViewById(R.id.tb_like)).getText().toString());

        // the like count opens the list of those who liked the note
        AppDriver.tap(page.findViewById(R.id.tv_like_count));
        Activity likers = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView likes = likers.findViewById(android.R.id.list);
        AppDriver.waitUntil("Bob among those who liked it", () -> ChatFixture.text(likes, "Bob") != null);
    }

    /**
     * An album that Bob made on his other device shows on the wall: its row's Like takes his like, its Comment opens the album's
     * page, which shows it liked.
     */
    @Test
    public void anAlbumOnTheWallIsLikedAndOpensForComments() throws Exception {
        server.call(bob, tid, "POST", "/bdadweb/api/dweb/BDA400M/saveFromCreate400M4/", "{\"name\":\"Summer rides\"}");
        dashboardRow(AppDriver.login(server.root, "bob@example.com", "s3cret"), R.id.wallView);
        ListView list = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("the album on the wall", () -> ChatFixture.text(list, "Summer rides") != null);
        AppDriver.tap(albumRow(list, "Summer rides").findViewById(R.id.layout_btn_like));
        AppDriver.waitUntil("the like counted", () -> ((ToggleButton) albumRow(list, "Summer rides").findViewById(R.id.tb_like)).isChecked()
                && albumRow(list, "Summer rides").findViewById(R.id.tv_like_count).isShown());
        AppDriver.tap(albumRow(list, "Summer rides").findViewById(R.id.layout_btn_comment));
        Intent page = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        assertEquals(BDDCustom400M3Fragment_.class.getName(), page.getStringExtra("fragmentClass"));
        Activity album = AppDriver.open(page);
        AppDriver.waitUntil("the like on the album's page", () -> ((ToggleButton) album.findViewById(R.id.tb_like)).isChecked()
                && album.findViewById(R.id.tv_like_count).isShown());
    }

    /** The list's row of the album of this name. */
    private static View albumRow(ListView wall, String name) {
        return wall.getChildAt(wall.getPositionForView(ChatFixture.text(wall, name)) - wall.getFirstVisiblePosition());
    }

    /** Taps the main screen's Dashboard tab, then its row of this id once it shows. */
    static void dashboardRow(Activity main, int row) throws Exception {
        AppDriver.tap(main.findViewById(R.id.global_dashboard_btn));
        AppDriver.waitUntil("the dashboard's row", () -> main.findViewById(row) != null && main.findViewById(row).isShown()
                && main.findViewById(row).getHeight() > 0);
        AppDriver.tap(main.findViewById(row));
    }

    /** The dashboard's Albums lists Bob's album in a row; its page's Comment opens the comment dialog, which posts and shows his comment. */
    @Test
    public void anAlbumsCommentIsPostedFromItsPage() throws Exception {
        server.call(bob, tid, "POST", "/bdadweb/api/dweb/BDA400M/saveFromCreate400M4/", "{\"name\":\"Autumn rides\"}");
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        dashboardRow(main, R.id.albumsView);
        ListView list = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("the album in the list", () -> ChatFixture.text(list, "Autumn rides") != null);
        NoteListTest.isARowHigh(albumRow(list, "Autumn rides"));
        AppDriver.tap(albumRow(list, "Autumn rides").findViewById(R.id.tb_comment));
        Activity album = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(album.findViewById(R.id.tb_comment));
        AppDriver.waitUntil("the comment dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText message = dialog.findViewById(R.id.bda400m5_et_message);
        assertTrue(message.isShown());
        message.setText("Lovely views");
        AppDriver.tap(dialog.findViewById(R.id.bda400m5_send));
        View comments = dialog.findViewById(R.id.bda400m5_content);
        AppDriver.waitUntil("the comment shown", () -> ChatFixture.text(comments, "Lovely views") != null
                && ChatFixture.text(comments, "Lovely views").isShown());
    }

    /** The dashboard's Moments opens the moments page under its title, with the chat and notification icons in its bar. */
    @Test
    public void theMomentsPageShowsItsTitleAndIcons() throws Exception {
        // a moment that Bob posted on his other device
        server.call(bob, server.moments(bob, "00000000"), "POST", "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"postType\":\"Note\",\"content\":\"Misty dawn\"}");
        dashboardRow(AppDriver.login(server.root, "bob@example.com", "s3cret"), R.id.momentView);
        Activity moments = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the moments page's title", () -> moments.getString(R.string.bdd_780m_1_header_moment)
                .equals(String.valueOf(moments.getActionBar().getTitle())));
        for (int item : new int[] {R.id.opt_chat, R.id.opt_event_center}) {
            View icon = shadowOf(moments).getOptionsMenu().findItem(item).getActionView();
            assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
        }
        AppDriver.waitUntil("the earlier moment", () -> ChatFixture.text(moments.findViewById(android.R.id.list), "Misty dawn") != null);
        PromotedActionsMenu plus = moments.findViewById(R.id.btn_promote);
        // its "+" makes an album in his moments, which the page shows when Bob is back on it
        AppDriver.tap(plus.getChildAt(0));
        View album = (View) ChatFixture.text(plus, moments.getString(R.string.bdd_system_common_svcName_sAlbum)).getParent();
        AppDriver.waitUntil("the menu's Album", () -> album.isShown() && album.getWidth() > 0);
        AppDriver.tap(album);
        Intent albumForm = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        AppDriver.controller(moments).pause().stop();
        Activity form = AppDriver.open(albumForm);
        ((EditText) form.findViewById(R.id.edit_name)).setText("Harbour at noon");
        AppDriver.tap(AppDriver.barItem(form, R.id.done));
        AppDriver.waitUntil("the album saved", form::isFinishing);
        AppDriver.closeFinished();
        shadowOf(moments).receiveResult(albumForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppDriver.controller(moments).restart().resume();
        AppDriver.waitUntil("the album on its page", () -> ChatFixture.text(moments.findViewById(android.R.id.list), "Harbour at noon") != null);
    }
}
