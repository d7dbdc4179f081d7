package com.belvalia.bdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * F4: in Ann's group Cyclists, the notes tool's list; a note written from its "+" is refused while
 * empty, saves with a text, shows in the list, and opens. Ann made the group on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class NoteListTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup();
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
    }
}
