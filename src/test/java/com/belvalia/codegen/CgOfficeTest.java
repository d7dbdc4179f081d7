package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    /** rms rooms (702M): two made on the create page with a status, edited, one deleted; the booking page opens. */
    @Test
    public void rmsRooms() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "rms", 2);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 0);
        for (String room : new String[] {"Oak", "Pine"}) {
            listPage.findViewById(R.id.option_create).performClick();
            FragmentActivity create = loaded(CgFixture.nextPage());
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
        // the booking page (700M) opens with its start and end times as hours and minutes
        FragmentActivity bookings = CgFixture.openApp(main(), fixture.tid, "rms", 0);
        CgFixture.page(bookings).getView().findViewById(R.id.option_create).performClick();
        FragmentActivity booking = loaded(CgFixture.nextPage());
        View start = booking.findViewById(R.id.rms_create700m4_field_rsvstarttime);
        AppDriver.waitUntil("the booking's start time", () -> String.valueOf(((com.belvalia.codegen.widget.CgDateTimePicker) start).getValue()).matches("\\d\\d:\\d\\d"));
        CgFixture.close(booking);
        CgFixture.close(bookings);
    }

    /**
     * rms booking (700M): Ann books Cedar on a day from 10:00 (the end follows an hour later), picked
     * in the page's date and time dialogs; for a second booking then, Cedar is no longer offered.
     */
    @Test
    public void rmsBooking() throws Exception {
        for (String room : new String[] {"Cedar", "Birch"}) {
            // as the rooms page (702M) saves them
            fixture.record("ann@example.com", "rms", "RMS702M", "Create702M4", "{\"tblName\":\"Room\",\"roomName\":\""
                    + room + "\",\"roomStatus\":\"Enable\",\"capacity\":8}");
        }
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "rms", 0);
        View listPage = CgFixture.page(frame).getView();
        for (String[] booking : new String[][] {{"Standup", "Cedar"}, {"Review", "Birch"}}) {
            listPage.findViewById(R.id.option_create).performClick();
            FragmentActivity create = loaded(CgFixture.nextPage());
            Intent started = CgFixture.lastStarted;
            CgEformTest.pickDate(create, "rms_create700m4_field_startdate", 2027, 0, 20);
            CgFixture.time(create, "rms_create700m4_field_rsvstarttime", 10);
            AppDriver.waitUntil("the free rooms", () -> room(create, "Birch") >= 0);
            assertEquals(booking[1].equals("Cedar"), room(create, "Cedar") >= 0);
            AppDriver.first(create.findViewById(R.id.rms_create700m4_field_roomoid), android.widget.Spinner.class)
                    .setSelection(room(create, booking[1]));
            CgFixture.type(create, "rms_create700m4_field_name", booking[0]);
            CgFixture.option(create, R.id.option_save);
            AppDriver.waitUntil("saved", create::isFinishing);
            CgFixture.backTo(frame, started, create);
        }
        ListView list = CgFixture.rows(listPage, 2);
        row(list, "Cedar");
        open(list, "Review");
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "Birch");
        CgFixture.close(view);
        CgFixture.close(frame);
    }

    /** The position of a room in the booking page's room spinner, or -1. */
    private static int room(Activity page, String name) {
        android.widget.Spinner rooms = AppDriver.first(page.findViewById(R.id.rms_create700m4_field_roomoid), android.widget.Spinner.class);
        for (int i = 0; rooms.getAdapter() != null && i < rooms.getAdapter().getCount(); i++) {
            if (CgFixture.text(rooms.getAdapter().getView(i, null, rooms), name) != null) {
                return i;
            }
        }
        return -1;
    }

    /** org teams (504M): two made, listed from the active tree, viewed, renamed, one deactivated. */
    @Test
    public void orgTeams() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "org", 3);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 0);
        for (String team : new String[] {"Sales", "Support"}) {
            listPage.findViewById(R.id.option_create).performClick();
            FragmentActivity create = loaded(CgFixture.nextPage());
            CgFixture.option(create, R.id.option_save);
            refused();
            CgFixture.type(create, "org_create504m4_field_name", team);
            CgFixture.option(create, R.id.option_save);
            // the save's next page is the menu's list: the group's frame opens on it again
            FragmentActivity again = frameAgain();
            AppDriver.waitUntil("the create page closed", create::isFinishing);
            CgFixture.close(create);
            CgFixture.close(frame);
            frame = again;
            listPage = CgFixture.page(frame).getView();
        }
        open(CgFixture.rows(listPage, 2), "Sales");
        FragmentActivity view = CgFixture.nextPage();
        head(view, "Sales");
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page with the team", () -> CgFixture.page(view) instanceof CgUpdateFragment
                && CgFixture.text(view.getWindow().getDecorView(), "Sales") != null);
        CgFixture.type(view, "org_update504m5_field_name", "Sales EU");
        CgFixture.option(view, R.id.option_save);
        // the update page ends, back on the team list
        AppDriver.waitUntil("saved", view::isFinishing);
        assertEquals(1, fixture.queryQuiet("org", "ORG504M", "Query504M1", "{\"name\":\"Sales EU\"}"));
        CgFixture.backTo(frame, CgFixture.lastStarted, view);
        // Support's view, Deactivate: the active tree no longer holds it
        open(CgFixture.rows(listPage, 2), "Support");
        FragmentActivity support = CgFixture.nextPage();
        head(support, "Support");
        CgFixture.popupOption(support, R.id.option_deactivate);
        AppDriver.waitUntil("deactivated", support::isFinishing);
        CgFixture.backTo(frame, CgFixture.lastStarted, support);
        row(CgFixture.rows(listPage, 1), "Sales EU");
        CgFixture.close(frame);
    }

    /**
     * pal payslips (102M): two that the back office stored for the group listed; one opens once
     * Ann gives her password (an empty one gets the page's hint, a wrong one is asked again).
     */
    @Test
    public void palPayslips() throws Exception {
        for (String month : new String[] {"March", "April"}) {
            // as the back office's payroll run stores them
            fixture.record("ann@example.com", "pal", "PAL102M", "Create102M4", "{\"tblName\":\"EmpPayroll\",\"payrollName\":\""
                    + month + " pay\",\"empName\":\"Ann\",\"startDate\":\"2026-03-01\",\"endDate\":\"2026-03-31\"}");
        }
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "pal", 1);
        open(CgFixture.rows(CgFixture.page(frame).getView(), 2), "April pay");
        FragmentActivity view = CgFixture.nextPage();
        View ok = view.findViewById(R.id.btn_save);
        AppDriver.waitUntil("the password prompt", () -> view.findViewById(R.id.check_password_view).getVisibility() == View.VISIBLE);
        ok.performClick();
        AppDriver.waitUntil("the password hint", () -> AppDriver.tells(view.getString(R.string.pal_system_hint_password)));
        CgFixture.type(view, "et_password", "wrong");
        ok.performClick();
        AppDriver.waitUntil("asked again", () -> AppDriver.first(view.findViewById(R.id.et_password), android.widget.EditText.class).length() == 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.check_password_view).getVisibility());
        CgFixture.type(view, "et_password", CgFixture.PASSWORD);
        ok.performClick();
        AppDriver.waitUntil("the payslip", () -> view.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) view.findViewById(R.id.pay_title)).getText().toString().contains("April pay"));
        CgFixture.close(view);
        CgFixture.close(frame);
    }

    /** hrs departments (750M): two made, listed from the group's active tree, one viewed; 740M's list opens. */
    @Test
    public void hrsDepartments() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "hrs", 6);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 0);
        for (String dep : new String[] {"Finance", "Legal"}) {
            listPage.findViewById(R.id.option_create).performClick();
            FragmentActivity create = loaded(CgFixture.nextPage());
            CgFixture.option(create, R.id.option_save);
            refused();
            CgFixture.type(create, "hrs_create750m3_field_name", dep);
            CgFixture.option(create, R.id.option_save);
            // the save's next page is the menu's list: the group's frame opens on it again
            FragmentActivity again = frameAgain();
            AppDriver.waitUntil("the create page closed", create::isFinishing);
            CgFixture.close(create);
            CgFixture.close(frame);
            frame = again;
            listPage = CgFixture.page(frame).getView();
        }
        // the list shows the departments as the group's tree; a department's node opens its view
        View tree = listPage;
        AppDriver.waitUntil("the tree's departments", () -> CgFixture.text(tree, "Finance") != null && CgFixture.text(tree, "Legal") != null);
        View node = CgFixture.text(tree, "Legal");
        while (!node.hasOnClickListeners()) {
            node = (View) node.getParent();
        }
        node.performClick();
        FragmentActivity view = CgFixture.nextPage();
        head(view, "Legal");
        CgFixture.close(view);
        CgFixture.close(frame);
        // the employees of 740M lay out their list as its fragment sets it
        CgFixture.close(CgFixture.openApp(main(), fixture.tid, "hrs", 5));
    }

    /**
     * ckn's check-in menu opens its check-in page, with no check-in open. Checking in waits for the
     * device's location fix, which no location service gives on this host (README).
     */
    @Test
    public void cknCheckInPage() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "ckn", 1);
        assertTrue(CgFixture.page(frame).getClass().getName().contains("CKNCreate102M3"));
        View page = CgFixture.page(frame).getView();
        AppDriver.waitUntil("the check-in page", () -> page.getVisibility() == View.VISIBLE
                && CgFixture.text(page, frame.getString(R.string.ckn_system_common_btn_checkIn)) != null);
        assertFalse(AppDriver.tells("Network issue"));
        CgFixture.close(frame);
    }

    /** The group's frame that a page started again on its menu's page (CgContextActivity.to713Page), once it shows. */
    private static FragmentActivity frameAgain() throws Exception {
        FragmentActivity frame = (FragmentActivity) AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the menu page", () -> CgFixture.page(frame) != null && CgFixture.page(frame).getView() != null);
        return frame;
    }


    /** Waits until a team's or department's view shows its name in its head (the member list's header). */
    private static void head(Activity view, String name) throws Exception {
        ListView members = view.findViewById(R.id.list_view);
        AppDriver.waitUntil(name + "'s head", () -> members.getAdapter() != null && members.getAdapter().getCount() > 0
                && CgFixture.text(members.getAdapter().getView(1, null, members), name) != null);
    }

    /** A create or update page once its record has loaded: its Save shows. */
    private static FragmentActivity loaded(FragmentActivity page) throws Exception {
        AppDriver.waitUntil("the page's record", () -> org.robolectric.Shadows.shadowOf(page).getOptionsMenu() != null
                && org.robolectric.Shadows.shadowOf(page).getOptionsMenu().findItem(R.id.option_save) != null
                && org.robolectric.Shadows.shadowOf(page).getOptionsMenu().findItem(R.id.option_save).isVisible());
        return page;
    }

    /**
     * The main screen after Ann's login: Robolectric gives each test an application of its own, so
     * each test logs in (the server and its records are the class's).
     */
    private static Activity main() throws Exception {
        return fixture.login("ann@example.com");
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
        CgFixture.tapRow(list, row(list, text));
    }

    /** The list's row (from 0) that shows this text. */
    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
            if (CgFixture.text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list), text) != null) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
