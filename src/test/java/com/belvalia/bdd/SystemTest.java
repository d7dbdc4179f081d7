/*
 * Checks the More → Feedback flow against a server process that starts anew before each test and
 * already holds Ann's active account. The test logs in through AppDriver and reads each outcome
 * from the newest Robolectric dialog via dialogText. It checks the attached log by opening the zip
 * that the app leaves in its cache directory.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.Collections;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Notifications and system (APP-MAP §6 G): feedback, logger, daily reminder, shop, links, version. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SystemTest {

    private StandIn server;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        // account() asserts a 200 answer on profile set-up, so a failed sign-up fails here, before
        // the test body runs.
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The text of the message dialog that shows now, once it shows. */
    static String dialogText() throws Exception {
        // A dismissed earlier dialog can still be the latest one, so it must also be showing and
        // have a content view.
        AppDriver.waitUntil("a message dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    /**
     * More → Feedback: an empty form gets the form's own message; a sent one, with the app's log zipped
     * and attached, is thanked by its number and listed in the history tab.
     */
    @Test
    public void feedbackIsSentWithTheLogAndListed() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.tap(main, R.id.item_feedback);
        Activity feedback = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.feedback.BDDCustomFeedbackActivity_"));

        AppDriver.tap(AppDriver.barItem(feedback, R.id.menu_done));
        assertEquals(feedback.getString(R.string.bdd_742m_31_msg_emptyContent), dialogText());
        // Closed so that the next dialogText sees the thanks dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) feedback.findViewById(R.id.et_title)).setText("Crash on start");
        ((EditText) feedback.findViewById(R.id.feedbackContent)).setText("The app closed when I opened it");
        AppDriver.tap(AppDriver.barItem(feedback, R.id.menu_done));
        assertEquals("Thank you for your feedback. Its number is 1.", dialogText());
        // The zip is found at log/attachFile.zip under the app's cache directory; one of its
        // entries must be named like app.log.
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "log/attachFile.zip");
        try (ZipFile log = new ZipFile(zip)) {
            assertTrue(Collections.list(log.entries()).stream().anyMatch(e -> e.getName().contains("app.log")));
        }

        Dialog thanks = ShadowDialog.getLatestDialog();
        // The thanks dialog's button1 leads on to the history tab, whose item is then awaited.
        AppDriver.tap(thanks.findViewById(R.id.button1));
        AppDriver.waitUntil("the history list", () -> feedback.findViewById(R.id.feedback_history_item_content) != null);
        View item = feedback.findViewById(R.id.feedback_history_item_content);
        assertEquals("The app closed when I opened it", ((TextView) item).getText().toString());
        // The history id is "#" followed by the number in the thanks message, here 1.
        assertEquals("#1", ((TextView) feedback.findViewById(R.id.feedback_history_id)).getText().toString());
    }
}
