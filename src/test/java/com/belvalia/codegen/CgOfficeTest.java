package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.codegen.fragment.CgUpdateFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The back-office apps (hrs, org, gbs, rms, ckn, pal) as Ann runs them from her group's dashboard
 * rows: records made in the app, or stored by the back office, listed, viewed, edited and deleted,
 * and a required field left empty refused with the app's message.
 */
@RunWith(AppRunner.class)
public class CgOfficeTest {

    private static CgFixture fixture;
    private static Activity main;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    /** rms rooms (702M): two made on the create page with a status, edited, one deleted. */
    @Test
    public void rmsRooms() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "rms", 2);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 0);
        for (String room : new String[] {"Oak", "Pine"}) {
            listPage.findViewById(R.id.option_create).performClick();
            FragmentActivity create = CgFixture.nextPage();
            Intent started = CgFixture.lastStarted;
            CgFixture.type(create, "rms_create702m4_field_roomname", room);
            CgFixture.option(create, R.id.option_save);
            refused();
            ((RadioButton) CgFixture.text(create.getWindow().getDecorView(), "Enable")).performClick();
            CgFixture.type(create, "rms_create702m4_field_capacity", "8");
            CgFixture.option(create, R.id.option_save);
            AppDriver.waitUntil("saved", create::isFinishing);
            CgFixture.backTo(frame, started, create);
        }
        assertEquals(2, fixture.queryQuiet("rms", "RMS702M", "Query702M1", "{}"));
        open(CgFixture.rows(listPage, 2), "Oak");
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "Enable");
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page with the room", () -> CgFixture.page(view) instanceof CgUpdateFragment
                && CgFixture.text(view.getWindow().getDecorView(), "Oak") != null);
        CgFixture.type(view, "rms_update702m4_field_roomname", "Elm");
        CgFixture.option(view, R.id.option_save);
        // the saved room's list opens in the group's frame again, as the save's next page is the menu's
        FragmentActivity again = frameAgain();
        View listAgain = CgFixture.page(again).getView();
        open(CgFixture.rows(listAgain, 2), "Elm");
        CgFixture.close(view);
        CgFixture.close(frame);
        FragmentActivity elm = CgFixture.nextPage();
        CgFixture.shows(elm, "Elm");
        CgFixture.close(elm);
        // the list's batch delete: Pine checked, confirmed
        listAgain.findViewById(R.id.option_deletebb).performClick();
        open(CgFixture.rows(listAgain, 2), "Pine");
        listAgain.findViewById(R.id.option_confirm).performClick();
        AppDriver.waitUntil("deleted", () -> fixture.queryQuiet("rms", "RMS702M", "Query702M1", "{}") == 1);
        CgFixture.rows(listAgain, 1);
        CgFixture.close(again);
    }

    /** The group's frame that a page started again on its menu's page (CgContextActivity.to713Page), once it shows. */
    private static FragmentActivity frameAgain() throws Exception {
        FragmentActivity frame = (FragmentActivity) AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the menu page", () -> CgFixture.page(frame) != null && CgFixture.page(frame).getView() != null);
        return frame;
    }


    /** The main screen, after Ann's login (once for the class). */
    private static Activity main() throws Exception {
        if (main == null) {
            main = fixture.login("ann@example.com");
        }
        return main;
    }

    /** The page's required-field message shows, and is dismissed. */
    private static void refused() {
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull("required-field message", refused);
        assertTrue(refused.isShowing());
        refused.dismiss();
    }

    /** Taps the list's row that shows this text. */
    private static void open(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
            if (CgFixture.text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list), text) != null) {
                CgFixture.tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
