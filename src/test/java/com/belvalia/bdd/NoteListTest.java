package com.belvalia.bdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.cydador.bdd.android.util.DialogHelper;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * F4: in Ann's group Cyclists, the notes tool's list; a note written from its "+" is refused while
 * empty, saves with a text, shows in the list, opens, and its writer changes it from its page's more menu (the list then shows the change). Ann made the group on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class NoteListTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        JsonObject ann = server.login("ann@example.com", "s3cret");
        server.call(ann.get("sessionId").getAsString(), "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aNoteWrittenInTheGroupShowsInItsListAndOpens() throws Exception {
        ActivityController<? extends Activity> groupScreen = EventTest.openTool(server, R.id.bdd752mNote);
        Activity group = groupScreen.get();
        EventTest.plus(group);
        Activity note = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
        ToolsTest.refused(note, "628");
        ((EditText) note.findViewById(R.id.post_message)).setText("Ride at nine");
        shadowOf(note).clickMenuItem(R.id.menu_done);
        AppDriver.waitUntil("the note saved", note::isFinishing);

        groupScreen.pause().resume();
        AppDriver.waitUntil("the note in the list", () -> EventTest.row(group, "Ride at nine") != null);
        EventTest.row(group, "Ride at nine").performClick();
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the note's page", () -> ChatFixture.text(page.getWindow().getDecorView(), "Ride at nine") != null);

        // its writer changes it from the page's more menu
        shadowOf(page).clickMenuItem(R.id.more);
        AppDriver.waitUntil("the more menu", () -> shadowOf(ChatFixture.app()).getLatestPopupWindow() != null
                && shadowOf(ChatFixture.app()).getLatestPopupWindow().isShowing());
        GridView menu = (GridView) shadowOf(ChatFixture.app()).getLatestPopupWindow().getContentView();
        View update = null;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            update = item.getId() == R.id.custom_update ? item : update;
        }
        update.performClick();
        Activity form = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
        EditText text = form.findViewById(R.id.post_message);
        AppDriver.waitUntil("the note's text to change", () -> text.getText().toString().equals("Ride at nine"));
        text.setText("Ride at ten");
        shadowOf(form).clickMenuItem(R.id.menu_done);
        ((DialogHelper<?>) AppDriver.messageDialog("the offer to notify the change")).getButton(1).performClick();
        AppDriver.waitUntil("the change saved", form::isFinishing);
        AppDriver.close(page);
        groupScreen.pause().resume();
        AppDriver.waitUntil("the changed note in the list", () -> EventTest.row(group, "Ride at ten") != null);
    }
}
