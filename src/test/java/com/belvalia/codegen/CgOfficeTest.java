package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.widget.CgDateRangeView;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.ui.HRSList730M1Fragment;
import com.belvalia.map.GeoType;
import com.cydador.bdd.android.util.DialogHelper;
import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.widget.IconSearchView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Locale;
import java.util.stream.IntStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The back-office apps (hrs, org, gbs, rms, ckn, pal) as Ann runs them from her group's dashboard
 * rows: records made in the app, or stored by the back office, listed, viewed, edited and deleted,
 * and a required field left empty refused with the app's message.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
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

    /**
     * rms rooms (702M): two made on the create page with a status, edited, one deleted; the room left
     * is booked from its free hours (704M, its query page's day) and rooms (705M), and on the booking page
     * (700M), and is not free for another booking then; the booking records (703M) list both on their
     * calendar day, whose + books that day, and none on the next day picked on its month grid; the query
     * page narrows the bookings by name; a booking is renamed and deleted.
     */
    @Test
    public void rmsRooms() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "rms", 2);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 0);
        for (String room : new String[] {"Oak", "Pine"}) {
            CgFixture.menuOption(listPage, R.id.option_create);
            FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
            Intent started = CgFixture.lastStarted;
            CgFixture.type(create, "rms_create702m4_field_roomname", room);
            CgFixture.option(create, R.id.option_save);
            refused();
            AppDriver.tap(CgFixture.onScreen(CgFixture.text(create.getWindow().getDecorView(), "Enabled")));
            CgFixture.type(create, "rms_create702m4_field_capacity", "8");
            CgFixture.option(create, R.id.option_save);
            AppDriver.waitUntil("saved", create::isFinishing);
            CgFixture.backTo(frame, started, create);
        }
        assertEquals(2, fixture.queryQuiet("rms", "RMS702M", "Query702M1", "{}"));
        open(CgFixture.rows(listPage, 2), "Oak");
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "Enabled");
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
        // the list's batch delete from its + menu: Pine checked, confirmed, and gone from the list
        CgFixture.menuOption(listAgain, R.id.option_deletebb);
        open(CgFixture.rows(listAgain, 2), "Pine");
        AppDriver.tap(CgFixture.onScreen(listAgain.findViewById(R.id.option_confirm)));
        AppDriver.waitUntil("deleted", () -> fixture.queryQuiet("rms", "RMS702M", "Query702M1", "{}") == 1);
        assertNull(AppDriver.row(CgFixture.rows(listAgain, 1), "Pine"));
        CgFixture.close(again);
        // the hours with a room free (704M) on 20 January 2027, picked on its query page: 09:00's rooms (705M, in
        // the frame) list Elm, whose Book opens the booking page for that hour; the save opens the group's frame on the bookings (700M)
        FragmentActivity free = CgFixture.openApp(main(), fixture.tid, "rms", 4);
        View hours = CgFixture.page(free).getView();
        CgFixture.rows(hours, 20);
        FragmentActivity day = CgFixture.queryPage(hours);
        CgEformTest.pickDate(day, "rms_query704m1_field_startdate", 2027, 0, 20);
        CgFixture.query(free, day);
        open(CgFixture.rows(hours, 20), "09:00");
        AppDriver.waitUntil("the rooms of 09:00", () -> CgFixture.page(free).getClass().getSimpleName().startsWith("RMSList705M2"));
        ListView elm9 = CgFixture.rows(CgFixture.page(free).getView(), 1);
        AppDriver.tap(CgFixture.onScreen(AppDriver.row(elm9, "Elm").findViewById(R.id.btn_book)));
        FragmentActivity review = CgFixture.loaded(CgFixture.nextPage());
        CgFixture.type(review, "rms_create700m4_field_name", "Review");
        CgFixture.option(review, R.id.option_save);
        FragmentActivity bookings = frameAgain();
        CgFixture.close(review);
        CgFixture.close(free);
        View bookingList = CgFixture.page(bookings).getView();
        ListView reviewed = CgFixture.rows(bookingList, 1);
        row(reviewed, "Review");
        row(reviewed, "Elm");
        row(reviewed, "2027-01-20 09:00 ~ 10:00");
        // the booking page (700M): a day and start hour picked in its dialogs, Elm in its free rooms
        FragmentActivity booking = book(bookingList);
        CgFixture.pick(booking, "rms_create700m4_field_roomoid", "Elm");
        CgFixture.type(booking, "rms_create700m4_field_name", "Standup");
        CgFixture.option(booking, R.id.option_save);
        AppDriver.waitUntil("booked", booking::isFinishing);
        CgFixture.backTo(bookings, CgFixture.lastStarted, booking);
        row(CgFixture.rows(bookingList, 2), "Standup");
        // then, no room is free for another booking
        FragmentActivity another = book(bookingList);
        AppDriver.waitUntil("no room free", () -> AppDriver.tells(another.getString(R.string.rms_system_ppContent_noRoomThisTime)));
        CgFixture.close(another);
        // the booking records (703M): the 20th in its calendar's next month lists both bookings
        FragmentActivity records = CgFixture.openApp(main(), fixture.tid, "rms", 3);
        CalendarView month = CgFixture.page(records).getView().findViewById(R.id.calendar_view);
        AppDriver.swipeLeft(month);
        AppDriver.tapDay(month, 20);
        ListView day20 = CgFixture.rows(CgFixture.page(records).getView().findViewById(R.id.content_view), 2);
        row(day20, "Review");
        // no spinner stays over them, and the + under them opens the booking page on the 20th
        View recordsPage = CgFixture.page(records).getView();
        assertFalse(recordsPage.findViewById(R.id.progress_bar).isShown());
        AppDriver.tap(CgFixture.onScreen(recordsPage.findViewById(R.id.option_create)));
        FragmentActivity on20th = CgFixture.loaded(CgFixture.nextPage());
        AppDriver.waitUntil("the 20th", () -> CgFixture.text(CgEformTest.widget(on20th, "rms_create700m4_field_startdate"), "2027-01-20") != null);
        CgFixture.close(on20th);
        open(day20, "Standup");
        // its view shows its day, its hours and who updated it, under Time
        FragmentActivity recorded = CgFixture.nextPage();
        hours(recorded, "rms_view703m3");
        CgFixture.close(recorded);
        // the month grid shows above them: the 21st picked on it lists its bookings, none
        AppDriver.tapDay(month, 21);
        CgFixture.rows(recordsPage.findViewById(R.id.content_view), 0);
        CgFixture.close(records);
        // the room bookings (701M) list both, hosted by Ann who booked them; Standup's view shows its room, hour and host
        FragmentActivity roomBookings = CgFixture.openApp(main(), fixture.tid, "rms", 1);
        ListView both = CgFixture.rows(CgFixture.page(roomBookings).getView(), 2);
        row(both, "Review");
        row(both, "Ann");
        open(both, "Standup");
        FragmentActivity standupView = CgFixture.nextPage();
        CgFixture.shows(standupView, "Elm");
        CgFixture.shows(standupView, "Standup");
        CgFixture.shows(standupView, "10:00");
        AppDriver.waitUntil("Ann as its host", () -> CgFixture.text(CgEformTest.widget(standupView, "rms_view701m3_field_hostuseroid"), "Ann") != null);
        CgFixture.shows(standupView, "Details");
        CgFixture.shows(standupView, "2027-01-20");
        CgFixture.close(standupView);
        CgFixture.close(roomBookings);
        // the query page narrows the list to the bookings whose name holds "stand"
        FragmentActivity query = CgFixture.queryPage(bookingList);
        CgFixture.type(query, "rms_query700m1_field_name", "stand");
        CgFixture.query(bookings, query);
        open(CgFixture.rows(bookingList, 1), "Standup");
        FragmentActivity standup = CgFixture.nextPage();
        CgFixture.shows(standup, "Elm");
        hours(standup, "rms_view700m3");
        // its Update renames it; its Delete, confirmed, takes it off the list
        CgFixture.popupOption(standup, R.id.option_update);
        AppDriver.waitUntil("the update page with the booking", () -> CgFixture.page(standup) instanceof CgUpdateFragment
                && CgFixture.text(standup.getWindow().getDecorView(), "Standup") != null);
        CgFixture.type(standup, "rms_update700m4_field_name", "Daily standup");
        CgFixture.option(standup, R.id.option_save);
        AppDriver.waitUntil("saved", standup::isFinishing);
        CgFixture.backTo(bookings, CgFixture.lastStarted, standup);
        open(CgFixture.rows(bookingList, 1), "Daily standup");
        FragmentActivity daily = CgFixture.nextPage();
        CgFixture.popupOption(daily, R.id.option_delete);
        CgFixture.tap(AppDriver.messageDialog("the delete confirmation"), daily.getString(R.string.abs_system_button_delete));
        AppDriver.waitUntil("deleted", daily::isFinishing);
        CgFixture.backTo(bookings, CgFixture.lastStarted, daily);
        CgFixture.rows(bookingList, 0);
        CgFixture.close(bookings);
    }

    /** A booking view (700M3, 703M3) shows Standup's day, hours and updater as text, under its Time field set. */
    private static void hours(FragmentActivity view, String page) throws Exception {
        AppDriver.waitUntil("its day", () -> CgFixture.text(CgEformTest.widget(view, page + "_field_startdate"), "2027-01-20") != null);
        assertNotNull(CgFixture.text(CgEformTest.widget(view, page + "_field_rsvstarttime"), "10:00 ~ 11:00"));
        assertNotNull(CgFixture.text(CgEformTest.widget(view, page + "_field_updateuseroid"), "Ann"));
        assertNotNull(CgFixture.text(CgEformTest.widget(view, page + "_field_rangeelement"), "Time"));
    }

    /** A new booking for 20 January 2027 from 10:00, its end an hour later as the page sets it. */
    private static FragmentActivity book(View bookingList) throws Exception {
        CgFixture.menuOption(bookingList, R.id.option_create);
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
        CgEformTest.pickDate(create, "rms_create700m4_field_startdate", 2027, 0, 20);
        CgFixture.time(create, "rms_create700m4_field_rsvstarttime", 10);
        return create;
    }

    /**
     * org teams (504M): six that the back office stored, two made and a third under the first, listed from the active
     * tree (the third nested under its parent; the tree, longer than the screen, dragged to its last team), viewed with its child team counted, given a member and a manager, renamed, one deactivated
     * (an empty optional menu, on the create and update pages, shows its clear button only once picked); a team the back office makes
     * shows once a finger pulls the tree down; the roster and the org members list the back office's members, narrowed by their search boxes;
     * the menu's Org member shows Ann's own record with her team and its manager, whose Update saves a new photo that it then shows;
     * moved on her org members page's Update (503M5) to Raku, which has no manager, her page names Raku and no manager; Sales EU's manager,
     * cleared by its menu's clear button and saved, is named no more on the tree or its view.
     */
    @Test
    public void orgTeams() throws Exception {
        for (int i = 1; i <= 6; i++) {
            fixture.record("ann@example.com", "org", "ORG504M", "Create504M4", "{\"tblName\":\"Team\",\"name\":\"Team " + i + "\"}");
        }
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "org", 3);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 6);
        for (String team : new String[] {"Sales", "Support", "Raku"}) {
            frame = createFromList(frame, create -> {
                CgFixture.option(create, R.id.option_save);
                refused();
                CgFixture.type(create, "org_create504m4_field_name", team);
                // its optional menus, still empty, show no clear button
                assertFalse("the empty parent team's clear", create.findViewById(R.id.org_create504m4_field_parentteamoid).findViewById(R.id.clear).isShown());
                assertFalse("the empty manager's clear", create.findViewById(R.id.org_create504m4_field_manageruseroid).findViewById(R.id.clear).isShown());
                if (team.equals("Raku")) {
                    // Raku's parent team, picked among the group's teams, which can then be cleared
                    AppDriver.tap(CgFixture.onScreen(create.findViewById(R.id.org_create504m4_field_parentteamoid)));
                    pickMembers(create, "Sales");
                    assertTrue(create.findViewById(R.id.org_create504m4_field_parentteamoid).findViewById(R.id.clear).isShown());
                }
            });
        }
        listPage = CgFixture.page(frame).getView();
        // the tree shows Raku under Sales
        View tree = listPage;
        AppDriver.waitUntil("Raku under Sales", () -> CgFixture.text(tree, "Raku") != null && under(CgFixture.text(tree, "Raku"), "Sales"));
        // the tree alone: the flat list of the same teams does not show under it
        assertFalse("the flat list under the tree", listPage.findViewById(R.id.pdr_list_view).isShown());
        // a finger drags the tree, longer than the screen, to its last team: Support shows whole, over the bottom bar
        ScrollView teams = AppDriver.first(listPage, ScrollView.class);
        View last = CgFixture.text(teams, "Support");
        Rect page = new Rect();
        assertTrue("the tree scrolls", teams.canScrollVertically(1));
        Rect shown = AppDriver.showWhole(frame, last);
        assertTrue("Support whole on the screen", ((View) listPage.findViewById(R.id.pdr_list_view).getParent()).getGlobalVisibleRect(page)
                && page.contains(shown));
        // a finger drawn down on the tree dragged to its end scrolls it back, without pulling it to refresh
        int end = teams.getScrollY();
        AppDriver.drag(frame, teams, teams.getHeight() / 2, 300);
        assertTrue("the tree scrolled back", teams.getScrollY() < end);
        AppDriver.tap(CgFixture.onScreen(CgFixture.text(tree, "Sales")));
        FragmentActivity view = CgFixture.nextPage();
        head(view, "Sales");
        // Add member: Ann, a member of the group, joins Sales
        CgFixture.popupOption(view, R.id.option_addmember);
        pickMembers(view, "Ann");
        ListView members = view.findViewById(R.id.list_view);
        AppDriver.waitUntil("Ann in Sales, which counts her", () -> members.getAdapter().getCount() > 2
                && CgFixture.text(members.getAdapter().getView(2, null, members), "Ann") != null
                && CgFixture.text(members.getAdapter().getView(1, null, members), "No manager (1)") != null);
        // its child team Raku, with no members
        assertNotNull(CgFixture.text(members.getAdapter().getView(1, null, members), "No manager (0)"));
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page with the team", () -> CgFixture.page(view) instanceof CgUpdateFragment
                && CgFixture.text(view.getWindow().getDecorView(), "Sales") != null);
        // it counts its one member; its manager is picked among the group's members: Ann
        assertNotNull(CgFixture.text(CgEformTest.widget(view, "org_update504m5_field_membercnt"), "1"));
        // its empty optional menus, its manager and its parent team (it has none), show no clear button before a pick
        assertFalse("the empty manager's clear", view.findViewById(R.id.org_update504m5_field_manageruseroid).findViewById(R.id.clear).isShown());
        assertFalse("the empty parent team's clear", view.findViewById(R.id.org_update504m5_field_parentteamoid).findViewById(R.id.clear).isShown());
        AppDriver.tap(CgFixture.onScreen(view.findViewById(R.id.org_update504m5_field_manageruseroid)));
        pickMembers(view, "Ann");
        // an optional field: its picked manager can be cleared
        assertTrue(view.findViewById(R.id.org_update504m5_field_manageruseroid).findViewById(R.id.clear).isShown());
        CgFixture.type(view, "org_update504m5_field_name", "Sales EU");
        CgFixture.option(view, R.id.option_save);
        // the update page ends, back on the team list
        AppDriver.waitUntil("saved", view::isFinishing);
        assertEquals(1, fixture.queryQuiet("org", "ORG504M", "Query504M1", "{\"name\":\"Sales EU\"}"));
        CgFixture.backTo(frame, CgFixture.lastStarted, view);
        // Sales EU's node names Ann as its manager
        AppDriver.waitUntil("Ann managing Sales EU", () -> CgFixture.text(tree, "Ann (1)") != null);
        // Support's view, Deactivate: the active tree no longer holds it
        AppDriver.tap(CgFixture.onScreen(CgFixture.text(tree, "Support")));
        FragmentActivity support = CgFixture.nextPage();
        head(support, "Support");
        CgFixture.popupOption(support, R.id.option_deactivate);
        AppDriver.waitUntil("deactivated", support::isFinishing);
        CgFixture.backTo(frame, CgFixture.lastStarted, support);
        row(CgFixture.rows(listPage, 7), "Sales EU");
        // the back office makes a team meanwhile: a finger drags the tree back to its top, then pulling it down from there reloads it, and it shows the team
        String team7 = fixture.record("ann@example.com", "org", "ORG504M", "Create504M4", "{\"tblName\":\"Team\",\"name\":\"Team 7\"}")
                .get("teamOid").getAsString();
        AppDriver.drag(frame, teams, 5, teams.getScrollY() + 100);
        AppDriver.drag(frame, AppDriver.first(listPage.findViewById(R.id.container), ScrollView.class), 5, 500);
        AppDriver.waitUntil("Team 7 on the tree", () -> CgFixture.text(tree, "Team 7") != null);
        CgFixture.close(frame);
        // the back office stores ten org members in Team 7, then Dana, in no team: the roster (502M) and the org members (503M)
        // list them all, Dana's row, reached down the list (which reuses the rows that scroll away), with no team; their
        // search boxes narrow them by name
        for (int i = 1; i <= 10; i++) {
            fixture.record("ann@example.com", "org", "ORG503M", "Create503M4", "{\"tblName\":\"OrgMember\",\"name\":\"Member " + i
                    + "\",\"teamOid\":" + team7 + "}");
        }
        fixture.record("ann@example.com", "org", "ORG503M", "Create503M4", "{\"tblName\":\"OrgMember\",\"name\":\"Dana\"}");
        for (int menu : new int[] {1, 2}) {
            FragmentActivity people = CgFixture.openApp(main(), fixture.tid, "org", menu);
            View list = CgFixture.page(people).getView();
            View dana = AppDriver.row(CgFixture.rows(list, 12), "Dana");
            assertTrue("Dana's row, with no team", dana != null && CgFixture.text(dana, "Team 7") == null);
            CgFixture.search(list, "Dana");
            row(CgFixture.rows(list, 1), "Dana");
            CgFixture.close(people);
        }
        // the menu's Org member: Ann's own record, with her team and its manager; its Update saves a new photo, which her record then shows
        FragmentActivity own = CgFixture.openApp(main(), fixture.tid, "org", 0);
        AppDriver.waitUntil("Ann's record", () -> CgFixture.text(CgEformTest.widget(own, "org_view501m3_field_name"), "Ann") != null);
        teamAndManager(own);
        CgFixture.popupOption(own, R.id.option_update);
        FragmentActivity update = CgFixture.loaded(CgFixture.nextPage());
        CgOfficeAppsTest.photo(update, "org_update501m5_field_photo", CgOfficeAppsTest.ORANGE);
        CgFixture.option(update, R.id.option_save);
        AppDriver.waitUntil("saved", update::isFinishing);
        CgFixture.backTo(own, CgFixture.lastStarted, update);
        CgOfficeAppsTest.showsPhoto(CgEformTest.widget(own, "org_view501m3_field_photo").findViewById(R.id.image));
        teamAndManager(own);
        CgFixture.close(own);
        // the org members' Ann, moved on her update page (503M5) to Raku, which has no manager: her page names Raku, and no manager
        FragmentActivity orgMembers = CgFixture.openApp(main(), fixture.tid, "org", 2);
        open(CgFixture.rows(CgFixture.page(orgMembers).getView(), 12), "Ann");
        FragmentActivity ann = CgFixture.nextPage();
        AppDriver.waitUntil("her team", () -> CgFixture.text(CgEformTest.widget(ann, "org_view503m3_field_teamoid"), "Sales EU") != null);
        CgFixture.popupOption(ann, R.id.option_update);
        AppDriver.waitUntil("her update page", () -> CgFixture.page(ann) instanceof CgUpdateFragment);
        AppDriver.tap(CgFixture.onScreen(CgFixture.loaded(ann).findViewById(R.id.org_update503m5_field_teamoid)));
        pickMembers(ann, "Raku");
        CgFixture.option(ann, R.id.option_save);
        AppDriver.waitUntil("her page again", () -> !(CgFixture.page(ann) instanceof CgUpdateFragment));
        AppDriver.waitUntil("her new team", () -> CgFixture.text(CgEformTest.widget(ann, "org_view503m3_field_teamoid"), "Raku") != null);
        assertNull("her old team's manager", CgFixture.text(CgEformTest.widget(ann, "org_view503m3_field_managername"), "Ann"));
        CgFixture.close(ann);
        CgFixture.close(orgMembers);
        // Sales EU's Update: its manager, Ann, cleared by the menu's clear button and saved; its node and its view then name no manager
        FragmentActivity teamsAgain = CgFixture.openApp(main(), fixture.tid, "org", 3);
        View teamTree = CgFixture.page(teamsAgain).getView();
        AppDriver.waitUntil("Sales EU on the tree", () -> CgFixture.text(teamTree, "Sales EU") != null);
        AppDriver.tap(CgFixture.onScreen(CgFixture.text(teamTree, "Sales EU")));
        FragmentActivity sales = CgFixture.nextPage();
        head(sales, "Sales EU");
        CgFixture.popupOption(sales, R.id.option_update);
        AppDriver.waitUntil("the update page with the team", () -> CgFixture.page(sales) instanceof CgUpdateFragment
                && CgFixture.text(sales.getWindow().getDecorView(), "Sales EU") != null);
        View manager = CgFixture.loaded(sales).findViewById(R.id.org_update504m5_field_manageruseroid);
        AppDriver.waitUntil("Ann its manager", () -> CgFixture.text(manager, "Ann") != null);
        AppDriver.tap(CgFixture.onScreen(manager.findViewById(R.id.clear)));
        assertTrue("the manager cleared", CgFixture.text(manager, "Ann") == null && !manager.findViewById(R.id.clear).isShown());
        CgFixture.option(sales, R.id.option_save);
        AppDriver.waitUntil("saved", sales::isFinishing);
        CgFixture.backTo(teamsAgain, CgFixture.lastStarted, sales);
        AppDriver.waitUntil("Sales EU with no manager", () -> CgFixture.text(teamTree, "Sales EU") != null && "No manager (1)".contentEquals(
                ((TextView) ((View) CgFixture.text(teamTree, "Sales EU").getParent()).findViewById(R.id.admin_name)).getText()));
        AppDriver.tap(CgFixture.onScreen(CgFixture.text(teamTree, "Sales EU")));
        FragmentActivity cleared = CgFixture.nextPage();
        head(cleared, "Sales EU");
        ListView clearedHead = cleared.findViewById(R.id.list_view);
        assertNull("its old manager", AppDriver.row(clearedHead, "Ann (1)"));
        CgFixture.close(cleared);
        CgFixture.close(teamsAgain);
    }

    /** Ann's Org member page names her team, Sales EU, and its manager, Ann. */
    private static void teamAndManager(FragmentActivity own) throws Exception {
        AppDriver.waitUntil("her team and its manager", () -> CgFixture.text(CgEformTest.widget(own, "org_view501m3_field_teamoid"), "Sales EU") != null
                && CgFixture.text(CgEformTest.widget(own, "org_view501m3_field_managername"), "Ann") != null);
    }

    /**
     * pal payslips (102M): two that the back office stored for the group listed; one opens once
     * Ann gives her password (an empty one gets the page's hint, a wrong one is asked again); her
     * latest (Employee payroll) opens with her password too.
     */
    @Test
    public void palPayslips() throws Exception {
        for (String[] month : new String[][] {{"March", "03"}, {"April", "04"}}) {
            // as the back office's payroll run stores them
            fixture.record("ann@example.com", "pal", "PAL102M", "Create102M4", "{\"tblName\":\"EmpPayroll\",\"payrollName\":\""
                    + month[0] + " pay\",\"empName\":\"Ann\",\"startDate\":\"2026-" + month[1] + "-01\",\"endDate\":\"2026-" + month[1] + "-28\"}");
        }
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "pal", 1);
        open(CgFixture.rows(CgFixture.page(frame).getView(), 2), "April pay");
        FragmentActivity view = CgFixture.nextPage();
        View ok = view.findViewById(R.id.btn_save);
        // the page shows its password box once it has asked whether she has a password
        AppDriver.waitUntil("the password prompt", () -> view.findViewById(R.id.et_password).isShown());
        AppDriver.tap(CgFixture.onScreen(ok));
        AppDriver.waitUntil("the password hint", () -> AppDriver.tells("Enter your password."));
        CgFixture.type(view, "et_password", "wrong");
        AppDriver.tap(CgFixture.onScreen(ok));
        AppDriver.waitUntil("asked again", () -> AppDriver.first(view.findViewById(R.id.et_password), EditText.class).length() == 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.check_password_view).getVisibility());
        CgFixture.type(view, "et_password", CgFixture.PASSWORD);
        AppDriver.tap(CgFixture.onScreen(ok));
        AppDriver.waitUntil("the payslip", () -> view.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE
                && ((TextView) view.findViewById(R.id.pay_title)).getText().toString().contains("April pay"));
        // in place of the password box and its Save
        assertTrue(view.findViewById(R.id.pay_title).isShown() && !view.findViewById(R.id.et_password).isShown() && !ok.isShown());
        // its head names it and its period: no field stands as a label with no value
        for (int label : new int[] {R.string.pal_view102m3_label_payrollName, R.string.pal_view102m3_label_startDate, R.string.pal_view102m3_label_endDate}) {
            assertNull(CgFixture.text(view.getWindow().getDecorView(), view.getString(label)));
        }
        CgFixture.close(view);
        CgFixture.close(frame);
        // Employee payroll (101M): her latest payslip, once she gives her password
        FragmentActivity latest = CgFixture.openApp(main(), fixture.tid, "pal", 0);
        AppDriver.waitUntil("the password prompt", () -> latest.findViewById(R.id.et_password).isShown());
        CgFixture.type(latest, "et_password", CgFixture.PASSWORD);
        AppDriver.tap(CgFixture.onScreen(latest.findViewById(R.id.btn_save)));
        AppDriver.waitUntil("her latest payslip", () -> latest.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE
                && "April pay".contentEquals(((TextView) latest.findViewById(R.id.pay_title)).getText()));
        assertTrue(latest.findViewById(R.id.pay_title).isShown() && !latest.findViewById(R.id.btn_save).isShown());
        assertNull(CgFixture.text(latest.getWindow().getDecorView(), latest.getString(R.string.pal_view101m1_label_payrollName)));
        CgFixture.close(latest);
    }

    /**
     * hrs departments (750M): two made, listed from the group's active tree, one viewed (its head naming its chat room, off) and given an
     * employee of the two that the back office stored, renamed and given that employee as its manager (its empty optional menus showing
     * no clear button before a pick), whom its head then names, and deactivated; Finance's Create child makes Audit under it;
     * the tab bar's menu then opens Calendar events (730M1) in the Departments page's place, with no Create;
     * 740M lists the employees, its search box narrows them by name; an employee's view names his dotted-line manager (Lina); his
     * update page opens no picker for that manager, which it doesn't save, refuses a save without a department, then saves his
     * new name, department (Audit), start date and first deputy (Lina), whom his 770M row names;
     * among eleven more rows, Zed's, who has no second deputy, names none.
     */
    @Test
    public void hrsDepartments() throws Exception {
        String lina = null;
        for (String[] emp : new String[][] {{"Lina", "Female"}, {"Omar", "Male"}}) {
            // employees as the back office's HR import stores them; Omar's dotted-line manager, Lina, which no page sets
            String made = fixture.record("ann@example.com", "hrs", "HRS720M", "Create720M4", "{\"tblName\":\"Employee\",\"name\":\"" + emp[0]
                    + "\",\"state\":\"Active\",\"gender\":\"" + emp[1] + "\"" + (lina == null ? "" : ",\"dottedLineMgrOid\":" + lina) + "}")
                    .get("empOid").getAsString();
            if (emp[0].equals("Lina")) {
                lina = made;
            }
        }
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "hrs", 6);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 0);
        // no search bar over the empty list: its result's count, with nothing to show, takes no room
        View searchBar = (View) listPage.findViewById(R.id.search_result_hint).getParent();
        AppDriver.waitUntil("the search bar without room", () -> searchBar.getHeight() == 0);
        for (String dep : new String[] {"Finance", "Legal"}) {
            frame = createFromList(frame, create -> {
                CgFixture.option(create, R.id.option_save);
                refused();
                CgFixture.type(create, "hrs_create750m3_field_name", dep);
            });
        }
        listPage = CgFixture.page(frame).getView();
        // the list shows the departments as the group's tree; a department's node opens its view
        View tree = listPage;
        AppDriver.waitUntil("the tree's departments", () -> CgFixture.text(tree, "Finance") != null && CgFixture.text(tree, "Legal") != null);
        assertFalse("the flat list under the tree", listPage.findViewById(R.id.pdr_list_view).isShown());
        AppDriver.tap(CgFixture.text(tree, "Legal"));
        FragmentActivity view = CgFixture.nextPage();
        head(view, "Legal");
        // its head says what is off: the department's chat room, which it does not make
        ListView headList = view.findViewById(R.id.list_view);
        View legalHead = headList.getAdapter().getView(1, null, headList);
        assertNotNull(CgFixture.text(legalHead, "Department chat room"));
        assertNotNull(CgFixture.text(legalHead, "Off"));
        // the head and the list tell the department: no field stands as a label with no value
        for (int label : new int[] {R.string.hrs_view750m4_label_name, R.string.hrs_view750m4_label_empNum,
                R.string.hrs_view750m4_label_empNumIncChild, R.string.hrs_view750m4_label_Grid750M7}) {
            assertNull(CgFixture.text(view.getWindow().getDecorView(), view.getString(label)));
        }
        // Add member: Lina joins Legal, which lists her
        CgFixture.popupOption(view, R.id.option_addmember);
        pickMembers(view, "Lina");
        ListView employees = view.findViewById(R.id.list_view);
        AppDriver.waitUntil("Lina in Legal", () -> CgFixture.text(employees.getAdapter().getView(1, null, employees), "Employees (1)") != null
                && CgFixture.text(employees.getAdapter().getView(2, null, employees), "Lina") != null);
        // Update renames Legal, whose view shows the new name; Deactivate takes it off the tree
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page with the department", () -> CgFixture.page(view) instanceof CgUpdateFragment
                && CgFixture.text(view.getWindow().getDecorView(), "Legal") != null);
        // its empty optional menus, its manager and its parent department, show no clear button before a pick
        assertFalse("the empty manager's clear", view.findViewById(R.id.hrs_update750m5_field_manageroid).findViewById(R.id.clear).isShown());
        assertFalse("the empty parent's clear", view.findViewById(R.id.hrs_update750m5_field_parentdepoid).findViewById(R.id.clear).isShown());
        // its manager, picked among the group's employees: Lina, which can then be cleared
        AppDriver.tap(CgFixture.onScreen(view.findViewById(R.id.hrs_update750m5_field_manageroid)));
        pickMembers(view, "Lina");
        assertTrue(view.findViewById(R.id.hrs_update750m5_field_manageroid).findViewById(R.id.clear).isShown());
        CgFixture.type(view, "hrs_update750m5_field_name", "Legal EU");
        CgFixture.option(view, R.id.option_save);
        AppDriver.waitUntil("the view again", () -> view.findViewById(R.id.list_view) != null);
        head(view, "Legal EU");
        // its head names its manager, Lina, over its one employee
        AppDriver.waitUntil("Lina managing Legal EU", () -> AppDriver.row((ListView) view.findViewById(R.id.list_view), "Lina (1)") != null);
        CgFixture.popupOption(view, R.id.option_deactivate);
        AppDriver.waitUntil("deactivated", view::isFinishing);
        CgFixture.backTo(frame, CgFixture.lastStarted, view);
        AppDriver.waitUntil("Legal off the tree", () -> CgFixture.text(tree, "Legal EU") == null && CgFixture.text(tree, "Finance") != null);
        // Finance's node counts its employees: none
        assertNotNull(CgFixture.text(tree, "No manager (0)"));
        // Finance's view, Create child: Audit, under Finance
        AppDriver.tap(CgFixture.text(tree, "Finance"));
        FragmentActivity finance = CgFixture.nextPage();
        head(finance, "Finance");
        CgFixture.popupOption(finance, R.id.option_createchild);
        AppDriver.waitUntil("the child's create page", () -> CgFixture.page(finance).getClass().getName().contains("Create750M3"));
        // the page names its parent, Finance
        View parent = CgFixture.loaded(finance).findViewById(R.id.hrs_create750m3_field_parentdepoid);
        AppDriver.waitUntil("Finance as the parent", () -> CgFixture.text(parent, "Finance") != null);
        CgFixture.type(finance, "hrs_create750m3_field_name", "Audit");
        CgFixture.option(finance, R.id.option_save);
        FragmentActivity audit = frameAgain();
        AppDriver.waitUntil("the create page closed", finance::isFinishing);
        View auditTree = CgFixture.page(audit).getView();
        AppDriver.waitUntil("Audit on the tree", () -> CgFixture.text(auditTree, "Audit") != null);
        // from Departments, the tab bar's menu puts Calendar events (730M1) in its place, which shows no Create
        AppDriver.tap(audit, AppDriver.find(audit.getWindow().getDecorView(), "Departments \u25B2"));
        AppDriver.waitUntil("the tab's menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ListView tabMenu = AppDriver.first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        AppDriver.tap(AppDriver.row(tabMenu, "Calendar events"));
        AppDriver.waitUntil("Calendar events", () -> CgFixture.page(audit) instanceof HRSList730M1Fragment && CgFixture.page(audit).getView() != null);
        View events = CgFixture.page(audit).getView();
        CgFixture.rows(events, 0);
        assertFalse("its Create", events.findViewById(R.id.option_create).isShown());
        CgFixture.close(finance);
        CgFixture.close(audit);
        CgFixture.close(frame);
        // 740M lists the employees
        FragmentActivity list = CgFixture.openApp(main(), fixture.tid, "hrs", 5);
        View employeeList = CgFixture.page(list).getView();
        row(CgFixture.rows(employeeList, 2), "Omar");
        // its search box (its query page's one field, the name) narrows them
        CgFixture.search(employeeList, "Omar");
        row(CgFixture.rows(employeeList, 1), "Omar");
        open(CgFixture.rows(employeeList, 1), "Omar");
        FragmentActivity omar = CgFixture.nextPage();
        CgFixture.shows(omar, "Omar");
        CgFixture.shows(omar, "Employment");
        AppDriver.waitUntil("his dotted-line manager", () -> CgFixture.text(CgEformTest.widget(omar, "hrs_view740m4_field_dottedlinemgrebo_name"), "Lina") != null);
        CgFixture.onScreen(CgFixture.text(CgEformTest.widget(omar, "hrs_view740m4_field_dottedlinemgrebo_name"), "Lina"));
        CgFixture.onScreen(CgFixture.text(CgEformTest.widget(omar, "hrs_view740m4_field_dottedlinemgrebo_name"), "Dotted line manager"));
        CgFixture.popupOption(omar, R.id.option_update);
        AppDriver.waitUntil("the update page with the employee", () -> CgFixture.page(omar) instanceof CgUpdateFragment);
        // his dotted-line manager, which the page doesn't save, opens no picker
        AppDriver.tap(CgFixture.loaded(omar), omar.findViewById(R.id.hrs_update740m3_field_dottedlinemgroid));
        assertNull(shadowOf(omar).getNextStartedActivity());
        CgFixture.type(CgFixture.loaded(omar), "user_name", "Omar K");
        CgFixture.option(omar, R.id.option_save);
        refused();
        // his department, picked from the group's, and his start date
        AppDriver.tap(CgFixture.onScreen(omar.findViewById(R.id.hrs_update740m3_field_depoid)));
        pickMembers(omar, "Audit");
        CgEformTest.pickDate(omar, "hrs_update740m3_field_takeoffdate", 2026, 2, 2);
        CgWidget start = omar.findViewById(R.id.hrs_update740m3_field_takeoffdate);
        AppDriver.waitUntil("the start date picked", () -> start.getValue() != null);
        // his first deputy, picked from the group's employees: her name typed as it is written into the picker's search box lists her alone
        AppDriver.tap(CgFixture.onScreen(omar.findViewById(R.id.hrs_update740m3_field_deputy1stoid)));
        pickTyped(omar, "Lina", "Lina");
        CgFixture.option(omar, R.id.option_save);
        // his view again, with the new name, department, first deputy and start date
        AppDriver.waitUntil("his view again", () -> !(CgFixture.page(omar) instanceof CgUpdateFragment));
        CgFixture.shows(omar, "Omar K");
        CgFixture.shows(omar, "Audit");
        AppDriver.waitUntil("Lina his first deputy", () -> CgFixture.text(CgEformTest.widget(omar, "hrs_view740m4_field_deputy1stoid"), "Lina") != null);
        assertEquals("2026-03-02", ((CgTextView) CgEformTest.widget(omar, "hrs_view740m4_field_takeoffdate")).getValueDisplayText());
        CgFixture.close(omar);
        CgFixture.close(list);
        // ten more in Audit, whose second deputy is Lina, then Zed, who has neither
        String auditKey = fixture.query("ann@example.com", "hrs", "HRS750M", "Query750M1", "{\"name\":\"Audit\"}")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("depOid").getAsString();
        for (String name : new String[] {"Staff 1", "Staff 2", "Staff 3", "Staff 4", "Staff 5", "Staff 6", "Staff 7", "Staff 8", "Staff 9", "Staff 10", "Zed"}) {
            String deputy = name.equals("Zed") ? "" : ",\"deputy2ndOid\":" + lina + ",\"depOid\":" + auditKey;
            fixture.record("ann@example.com", "hrs", "HRS720M", "Create720M4", "{\"tblName\":\"Employee\",\"name\":\"" + name + "\"" + deputy
                    + ",\"state\":\"Active\",\"gender\":\"Male\"}");
        }
        // 770M's rows show each employee's letter for a photo and deputy (Omar's, Lina), and fit its list on the phone
        FragmentActivity deputies = CgFixture.openApp(main(), fixture.tid, "hrs", 8);
        ListView rows = CgFixture.rows(CgFixture.page(deputies).getView(), 13);
        String secondDeputy = deputies.getString(R.string.hrs_list770m2_label_deputy2ndEbo_name) + " : Lina";
        assertNotNull(CgFixture.text(AppDriver.row(rows, "Staff 1"), secondDeputy));
        // Zed's row, reached down the list (which reuses the rows that scroll away), names no second deputy and no department
        View zed = AppDriver.row(rows, "Zed");
        assertNull(CgFixture.text(zed, secondDeputy));
        assertTrue("Zed's row, with no department", zed != null && CgFixture.text(zed, "Audit") == null);
        assertNotNull(CgFixture.text(AppDriver.row(rows, "Omar K"), "First deputy : Lina"));
        ImageView letter = AppDriver.row(rows, "Omar K").findViewById(R.id.phone_icon);
        AppDriver.waitUntil("Omar's letter", () -> letter.getDrawable() != null && letter.isShown() && letter.getHeight() > 0);
        View omarRow = AppDriver.row(rows, "Omar K");
        assertTrue(omarRow.getHeight() + " px in a " + rows.getHeight() + " px list", omarRow.getHeight() <= rows.getHeight());
        CgFixture.close(deputies);
    }

    /**
     * hrs job titles (760M): two made, each row shows its name; Nora, whom the back office stored as a clerk,
     * counts on Clerk's view and its Employees list her. Work time slots (780M), in a group with
     * the Clock app: a create page left after its refusal, then Office made with its slots' names and times picked
     * (8 to 12, 13 to 17) and Monday a work day; its row and view show its 8 hours and slots, and its clock times from
     * its first slot's start to its last slot's end; its update page, refused without a frequency, moves the second
     * slot to 14 to 19 and sets the clock times, which its view then shows with the 9 hours it makes and the frequency
     * in words (on the view, before and after, with no required star); its Employees
     * and Departments add Nora and Support in their pickers and list them.
     */
    @Test
    public void hrsJobTitlesAndWorkTimeSlots() throws Exception {
        Activity main = main();
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "hrs", 7);
        for (String title : new String[] {"Clerk", "Driver"}) {
            frame = createFromList(frame, create -> CgFixture.type(create, "hrs_create760m3_field_jobtitlename", title));
        }
        ListView titles = CgFixture.rows(CgFixture.page(frame).getView(), 2);
        row(titles, "Driver");
        // queried by State: none inactive, both active, as made
        for (String state : new String[] {"Inactive", "Active"}) {
            FragmentActivity query = CgFixture.queryPage(CgFixture.page(frame).getView());
            CgFixture.pick(query, "hrs_query760m1_field_state", state);
            CgFixture.query(frame, query);
            CgFixture.rows(CgFixture.page(frame).getView(), state.equals("Active") ? 2 : 0);
        }
        // as the back office's HR import stores her, with Clerk's key
        String clerk = fixture.query("ann@example.com", "hrs", "HRS760M", "Query760M1", "{\"jobTitleName\":\"Clerk\"}")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("jobTitleOid").getAsString();
        fixture.record("ann@example.com", "hrs", "HRS720M", "Create720M4", "{\"tblName\":\"Employee\",\"name\":\"Nora\",\"state\":\"Active\",\"jobTitleOid\":" + clerk + "}");
        open(titles, "Clerk");
        FragmentActivity clerkView = CgFixture.nextPage();
        AppDriver.waitUntil("one employee", () -> CgFixture.text(CgEformTest.widget(clerkView, "hrs_view760m4_field_empnum"), "1") != null);
        AppDriver.tap(CgFixture.onScreen(CgEformTest.widget(clerkView, "hrs_view760m4_field_list760m11")));
        AppDriver.waitUntil("its employees", () -> CgFixture.page(clerkView).getClass().getSimpleName().startsWith("HRSList760M11"));
        row(CgFixture.rows(CgFixture.page(clerkView).getView(), 1), "Nora");
        CgFixture.close(clerkView);
        CgFixture.close(frame);

        // the group's owner switched the Clock app on in its tool store
        fixture.call("ann@example.com", "PUT", "bdddweb/api/dweb/BDD725M/me/group/enableApps",
                "{\"tid\":\"" + fixture.tid + "\",\"appCodeList\":[\"ccn\"],\"enableApp\":true}", null);
        FragmentActivity slots = CgFixture.openApp(main, fixture.tid, "hrs", 10);
        View slotList = CgFixture.page(slots).getView();
        createOption(slotList);
        FragmentActivity left = CgFixture.loaded(CgFixture.nextPage());
        Intent started = CgFixture.lastStarted;
        CgFixture.option(left, R.id.option_save);
        refused();
        CgFixture.close(left);
        CgFixture.backTo(slots, started, left);
        FragmentActivity again = createFromList(slots, create -> {
            CgFixture.type(create, "hrs_create780m4_field_name", "Office");
            CgFixture.pick(create, "hrs_create780m4_field_slot1label", "Morning");
            CgFixture.timeRange(create, "hrs_create780m4_field_slot1time", 8, 12);
            CgFixture.pick(create, "hrs_create780m4_field_slot2label", "Afternoon");
            CgFixture.timeRange(create, "hrs_create780m4_field_slot2time", 13, 17);
            CgFixture.pick(create, "hrs_create780m4_field_mondayworktype", "Work day");
        });
        assertFalse(AppDriver.tells("(999)"));
        ListView office = CgFixture.rows(CgFixture.page(again).getView(), 1);
        row(office, "8.0 hours");
        row(office, "13:00~17:00");
        open(office, "Office");
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "8.0 hours");
        AppDriver.waitUntil("its first slot, named", () -> CgFixture.text(CgEformTest.widget(view, "hrs_view780m3_field_slot1time"), "Morning") != null
                && CgFixture.text(CgEformTest.widget(view, "hrs_view780m3_field_slot1time"), "08:00~12:00") != null);
        assertNotNull(CgFixture.text(CgEformTest.widget(view, "hrs_view780m3_field_custworkday"), "Monday"));
        assertNotNull(CgFixture.text(CgEformTest.widget(view, "hrs_view780m3_field_list780m11"), "Employees"));
        assertNotNull(CgFixture.text(CgEformTest.widget(view, "hrs_view780m3_field_list780m12"), "Departments"));
        clockTimes(view, "hrs_view780m3", "08:00", "08:00", "08:00", "17:00");
        // its frequency, none set yet
        assertNotNull(CgFixture.text(CgEformTest.widget(view, "hrs_view780m3_field_frequency"), "Frequency"));
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page with the slot", () -> CgFixture.page(view) instanceof CgUpdateFragment
                && CgFixture.text(view.getWindow().getDecorView(), "Office") != null);
        CgFixture.loaded(view);
        CgFixture.timeRange(view, "hrs_update780m5_field_slot2time", 14, 19);
        CgFixture.option(view, R.id.option_save);
        refused();
        CgFixture.pick(view, "hrs_update780m5_field_frequency", "Clock in and out");
        CgFixture.time(view, "hrs_update780m5_field_earliestsignintime", 7);
        CgFixture.time(view, "hrs_update780m5_field_flexworkstarttime", 8);
        CgFixture.time(view, "hrs_update780m5_field_flexworkendtime", 9);
        CgFixture.time(view, "hrs_update780m5_field_latestsignouttime", 20);
        CgFixture.option(view, R.id.option_save);
        // the save's next page is the list that opened the view: back on it, with the moved slot and the hours it makes
        AppDriver.waitUntil("saved", view::isFinishing);
        assertFalse(AppDriver.tells("(999)"));
        CgFixture.backTo(again, CgFixture.lastStarted, view);
        ListView moved = CgFixture.rows(CgFixture.page(again).getView(), 1);
        AppDriver.waitUntil("the moved slot's row", () -> CgFixture.text(moved.getAdapter().getView(moved.getHeaderViewsCount(), null, moved), "9.0 hours") != null);
        row(moved, "14:00~19:00");
        open(moved, "Office");
        FragmentActivity set = CgFixture.nextPage();
        AppDriver.waitUntil("its frequency", () -> CgFixture.text(CgEformTest.widget(set, "hrs_view780m3_field_frequency"), "Clock in and out") != null);
        clockTimes(set, "hrs_view780m3", "07:00", "08:00", "09:00", "20:00");
        // its Employees and Departments: Nora and the back office's Support added in their pickers
        fixture.record("ann@example.com", "hrs", "HRS750M", "Create750M3", "{\"tblName\":\"Department\",\"name\":\"Support\"}");
        String[][] lists = {{"list780m11", "HRSList780M11", "option_addmember", "Nora"}, {"list780m12", "HRSList780M12", "option_adddepartment", "Support"}};
        for (String[] list : lists) {
            AppDriver.tap(CgFixture.onScreen(CgEformTest.widget(set, "hrs_view780m3_field_" + list[0])));
            AppDriver.waitUntil(list[1], () -> CgFixture.page(set).getClass().getSimpleName().startsWith(list[1]));
            View add = CgEformTest.widget(set, list[2]);
            AppDriver.waitUntil("its add option", add::isShown);
            AppDriver.tap(CgFixture.onScreen(add));
            pickMembers(set, list[3]);
            row(CgFixture.rows(CgFixture.page(set).getView(), 1), list[3]);
            set.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        CgFixture.close(set);
        CgFixture.close(again);
    }

    /** A work time slot's view or update page shows its earliest sign-in, flexible work start and end, and latest sign-out. */
    private static void clockTimes(Activity page, String pageId, String... times) {
        String[] fields = {"earliestsignintime", "flexworkstarttime", "flexworkendtime", "latestsignouttime"};
        for (int i = 0; i < fields.length; i++) {
            assertNotNull(fields[i], CgFixture.text(CgEformTest.widget(page, pageId + "_field_" + fields[i]), times[i]));
        }
    }

    /** In the member picker that the page started, checks the members of these names and saves; back on the page. */
    private static void pickMembers(FragmentActivity page, String... names) throws Exception {
        pickTyped(page, null, names);
    }

    /**
     * As {@link #pickMembers}, where typed is given, once it is typed into the picker's search box (tapped, then the keyboard's
     * text committed), which then lists only the members of these names.
     */
    private static void pickTyped(FragmentActivity page, String typed, String... names) throws Exception {
        Intent started = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(started);
        ListView list = AppDriver.first(picker.getWindow().getDecorView(), ListView.class);
        // a row below the screen's edge too, which the user scrolls to
        AppDriver.waitUntil("members to pick", () -> IntStream.range(0, list.getAdapter() == null ? 0 : list.getAdapter().getCount())
                .anyMatch(i -> CgFixture.text(list.getAdapter().getView(i, null, list), names[0]) != null));
        if (typed != null) {
            EditText box = AppDriver.first(picker.getWindow().getDecorView(), IconSearchView.class).getSearchInputView();
            AppDriver.tap(picker, box);
            box.onCreateInputConnection(new EditorInfo()).commitText(typed, 1);
            AppDriver.waitUntil("only " + String.join(", ", names) + " listed for \"" + typed + "\"", () -> list.getCount()
                    - list.getHeaderViewsCount() - list.getFooterViewsCount() == names.length && AppDriver.row(list, names[0]) != null);
        }
        for (String name : names) {
            View row = AppDriver.row(list, name);
            AppDriver.tap(CgFixture.onScreen(row.findViewById(R.id.view_container)));
        }
        AppDriver.tap(picker.getActionBar().getCustomView().findViewById(R.id.btn_invite));
        AppDriver.waitUntil("saved", picker::isFinishing);
        CgFixture.backTo(page, started, picker);
    }

    /**
     * ckn: before her group's service settings have a GPS tolerance, the check-in page opens and its
     * Check in says none is set; Ann sets it on the settings page (left empty, refused).
     * On the check-in page the device's location fix shows as the place; Check in takes the
     * device's fix again and sends the check-in, which My check-ins lists, not checked out yet; the
     * check-in page then checks it out.
     */
    @Test
    public void cknCheckIn() throws Exception {
        // the device: location allowed and on
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.405);
        fix.setAccuracy(10);
        // before the settings have a tolerance, Check in says so
        FragmentActivity early = CgFixture.openApp(main(), fixture.tid, "ckn", 1);
        View earlyPage = CgFixture.page(early).getView();
        AppDriver.waitUntil("the check-in page", () -> earlyPage.getVisibility() == View.VISIBLE);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).simulateLocation(fix);
        CgFixture.shows(early, "52.52,13.405");
        AppDriver.tap(CgFixture.onScreen(earlyPage.findViewById(R.id.check_in_view).findViewById(R.id.ckn_check_in_out_btn)));
        AppDriver.waitUntil("no tolerance (637)", () -> AppDriver.tells("(637)"));
        CgFixture.close(early);
        FragmentActivity settings = CgFixture.openApp(main(), fixture.tid, "ckn", 0);
        // the settings show no tolerance, as none was given
        AppDriver.waitUntil("the settings", () -> CgFixture.page(settings).getView().getVisibility() == View.VISIBLE);
        assertEquals("", ((CgTextView) CgEformTest.widget(settings, "ckn_view101m1_field_gpstolerance")).getValueDisplayText());
        CgFixture.popupOption(settings, R.id.option_update);
        FragmentActivity update = CgFixture.loaded(CgFixture.nextPage());
        ShadowDialog.reset();
        CgFixture.type(update, "ckn_update101m2_field_gpstolerance", "");
        CgFixture.option(update, R.id.option_save);
        refused();
        CgFixture.type(update, "ckn_update101m2_field_gpstolerance", "200");
        CgFixture.option(update, R.id.option_save);
        AppDriver.waitUntil("saved", update::isFinishing);
        CgFixture.backTo(settings, CgFixture.lastStarted, update);
        CgFixture.shows(settings, "200");
        CgFixture.close(settings);

        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "ckn", 1);
        assertTrue(CgFixture.page(frame).getClass().getName().contains("CKNCreate102M3"));
        View page = CgFixture.page(frame).getView();
        AppDriver.waitUntil("the check-in page", () -> page.getVisibility() == View.VISIBLE);
        // the device's GPS gets a fix
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).simulateLocation(fix);
        View checkIn = page.findViewById(R.id.check_in_view);
        CgFixture.shows(frame, "52.52,13.405");
        AppDriver.tap(CgFixture.onScreen(checkIn.findViewById(R.id.ckn_check_in_out_btn)));
        // the check-in sent, the page goes on to its check-out
        AppDriver.waitUntil("checked in", () -> page.findViewById(R.id.check_out_view).getVisibility() == View.VISIBLE
                && !checkIn.findViewById(R.id.ckn_check_in_out_btn).isEnabled());
        assertFalse(AppDriver.tells(frame.getString(R.string.bdd_system_common_msg_networkIssue)));
        CgFixture.close(frame);

        FragmentActivity mine = CgFixture.openApp(main(), fixture.tid, "ckn", 2);
        ListView list = CgFixture.rows(CgFixture.page(mine).getView(), 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertNotNull(CgFixture.text(row, "52.52,13.405"));
        assertNotNull(CgFixture.text(row, mine.getString(R.string.ckn_system_common_txt_notCheckOutYet)));
        // the check-in page again: its open check-in, checked out where the device is
        FragmentActivity again = CgFixture.openApp(main(), fixture.tid, "ckn", 1);
        View checkOut = CgFixture.page(again).getView().findViewById(R.id.check_out_view);
        AppDriver.waitUntil("the check-out's position", () -> CgFixture.text(checkOut, "52.52,13.405") != null);
        // a photo and a file, each picked through its field, go with the check-out
        CgOfficeAppsTest.photo(again, "ckn_create102m3_field_images", CgOfficeAppsTest.ORANGE);
        View files = CgEformTest.widget(again, "ckn_create102m3_field_attfiles");
        AppDriver.tap(again, files.findViewById(R.id.image));
        Intent chooser = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File visit = new File(app.getExternalCacheDir(), "visit.txt");
        Files.writeString(visit.toPath(), "Met the client");
        shadowOf(again).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(visit)));
        AppDriver.waitUntil("the file listed", () -> AppDriver.first(files, GridView.class).getCount() == 1);
        AppDriver.tap(CgFixture.onScreen(checkOut.findViewById(R.id.ckn_check_in_out_btn)));
        AppDriver.waitUntil("checked out", () -> !checkOut.findViewById(R.id.ckn_check_in_out_btn).isEnabled());
        CgFixture.close(again);
        CgFixture.close(mine);
        mine = CgFixture.openApp(main(), fixture.tid, "ckn", 2);
        list = CgFixture.rows(CgFixture.page(mine).getView(), 1);
        View done = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertNull(CgFixture.text(done, mine.getString(R.string.ckn_system_common_txt_notCheckOutYet)));
        assertNotNull(CgFixture.text(done, "1 min")); // out within the minute it went in
        // its view shows where Ann checked in
        CgFixture.tapRow(list, 0);
        FragmentActivity view = CgFixture.nextPage();
        AppDriver.waitUntil("the check-in place", () -> CgFixture.text(view.findViewById(R.id.check_in_view), "52.52,13.405") != null);
        // with the photo and the file
        assertEquals(1, AppDriver.first(CgEformTest.widget(view, "ckn_view103m3_field_images"), GridView.class).getCount());
        CgFixture.shows(view, "visit.txt");
        CgFixture.shows(view, "Details");
        // its times read as the page's own check-in time does
        String inAt = ((TextView) view.findViewById(R.id.check_in_view).findViewById(R.id.check_in_out_time)).getText().toString();
        assertEquals(inAt, ((CgTextView) view.findViewById(R.id.ckn_view103m3_field_intime)).getValueDisplayText());
        // saved from its edit page, then opened from the list again, its check-in place still opens on the map (Baidu's without Play services)
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page", () -> CgFixture.page(view) instanceof CgUpdateFragment);
        CgFixture.option(CgFixture.loaded(view), R.id.option_save);
        AppDriver.waitUntil("saved", () -> !(CgFixture.page(view) instanceof CgUpdateFragment));
        CgFixture.close(view);
        CgFixture.close(mine);
        mine = CgFixture.openApp(main(), fixture.tid, "ckn", 2);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        FragmentActivity saved = CgFixture.nextPage();
        View place = saved.findViewById(R.id.check_in_view);
        AppDriver.waitUntil("the check-in place", () -> CgFixture.text(place, "52.52,13.405") != null);
        AppDriver.tap(saved, place.findViewById(R.id.map_result_layout));
        Intent onMap = AppDriver.next("com.belvalia.map.baidu.BaiduMapViewerActivity_");
        // on a phone set to German, with a map app, the map's Navigation hands it the place's point with decimal dots
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
            IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
            geo.addCategory(Intent.CATEGORY_DEFAULT);
            geo.addDataScheme("geo");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
            Activity viewer = AppDriver.open(onMap);
            CgFixture.option(viewer, R.id.menu_navigation);
            String point = AppDriver.next("com.example.maps.MapActivity").getDataString();
            assertTrue(point, point.contains("52.520000,13.405000"));
            AppDriver.close(viewer);
        } finally {
            Locale.setDefault(locale);
        }
        // read only: no add cell; a finger on the photo previews it, one on the file offers to open or save it
        View images = CgEformTest.widget(saved, "ckn_view103m3_field_images");
        AppDriver.waitUntil("the photo", () -> AppDriver.first(images, GridView.class).getChildCount() == 1);
        assertFalse(images.findViewById(R.id.image).isShown());
        AppDriver.showWhole(saved, images);
        AppDriver.tap(saved, AppDriver.first(images, GridView.class).getChildAt(0));
        AppDriver.next("com.cydador.common.android.widget.CustomPhotoViewActivity_");
        View attached = CgEformTest.widget(saved, "ckn_view103m3_field_attfiles");
        AppDriver.showWhole(saved, attached);
        AppDriver.tap(saved, AppDriver.first(attached, GridView.class).getChildAt(0));
        AppDriver.waitUntil("open or save offered", () -> AppDriver.tells(saved.getString(R.string.fms_100m_8_action_save)));
        CgFixture.close(saved);
        // My check-ins queried by the day, both ends picked in the date dialog: yesterday's none, today's (its last day whole) hers
        View checkIns = CgFixture.page(mine).getView();
        LocalDate today = LocalDate.now();
        for (LocalDate day : new LocalDate[] {today.minusDays(1), today}) {
            FragmentActivity query = CgFixture.queryPage(checkIns);
            CgDateRangeView range = (CgDateRangeView) CgEformTest.widget(query, "ckn_query103m1_field_intime");
            for (View end : new View[] {range.getStartPicker(), range.getEndPicker()}) {
                assertTrue(end.isShown());
                CgEformTest.pickDate(end, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            }
            CgFixture.query(mine, query);
            CgFixture.rows(checkIns, day.equals(today) ? 1 : 0);
        }
        CgFixture.close(mine);
    }

    /**
     * ckn in a community where Ann and Bob have each checked in, not out yet: My check-ins lists Ann's own, not Bob's;
     * Member check-ins lists both, each row naming who checked in.
     */
    @Test
    public void cknMemberCheckIns() throws Exception {
        String delta = fixture.joined("Delta");
        for (String who : new String[] {"ann", "bob"}) {
            fixture.call(who + "@example.com", "POST", "ckndweb/api/dweb/CKN102M/saveFromCreate102M3",
                    "{\"tblName\":\"CheckIn\",\"checkState\":\"CheckIn\"}", delta);
        }
        Activity main = main();
        FragmentActivity mine = CgFixture.openApp(main, delta, "ckn", 2);
        CgFixture.rows(CgFixture.page(mine).getView(), 1);
        CgFixture.close(mine);
        FragmentActivity members = CgFixture.openApp(main, delta, "ckn", 3);
        ListView list = CgFixture.rows(CgFixture.page(members).getView(), 2);
        for (String name : new String[] {"Ann", "Bob"}) {
            AppDriver.waitUntil(name + "'s row", () -> IntStream.range(0, 2)
                    .anyMatch(i -> CgFixture.text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list), name) != null));
        }
        CgFixture.close(members);
    }

    /** What a test fills in on a create page. */
    private interface Fill {
        void in(FragmentActivity create) throws Exception;
    }

    /**
     * ccn's clock settings (101M), from the app's menu: their Clocking methods, where Ann, the group's admin, adds a GPS
     * place picked on the map and sets how near it members must clock; the page, opened again, shows both as the server
     * keeps them; its System settings row, tapped, sets the days allowed to make up a missed clocking. Her own clock
     * settings (110M) show the group's hours, each time under its label, down to the last on a small screen.
     */
    @Test
    public void ccnClockingMethods() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        Activity main = main();
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "ccn", 2);
        View settings = CgFixture.page(frame).getView();
        AppDriver.waitUntil("the clocking methods row", () -> CgFixture.text(settings, "Clocking methods") != null);
        FragmentActivity methods = clockingMethods(settings);
        ListView list = methods.findViewById(R.id.lv_list);
        // the GPS section's Add opens the map picker (Baidu's without Play services), which answers the place picked
        AppDriver.tap(CgFixture.text(methodRowView(list, methodRow(list, "Add", methodRow(list, "Clocking by GPS", 0) + 1)), "Add"));
        Intent[] picker = {null};
        AppDriver.waitUntil("the map picker", () -> {
            ShadowActivity.IntentForResult started = shadowOf(methods).getNextStartedActivityForResult();
            picker[0] = started != null && "android.intent.action.PlACE_PICKER".equals(started.intent.getAction()) ? started.intent : null;
            return picker[0] != null;
        });
        shadowOf(methods).receiveResult(picker[0], Activity.RESULT_OK, new Intent().putExtra("geoType", GeoType.Global)
                .putExtra("placeName", "Harbour Office").putExtra("lat", 25.04).putExtra("lng", 121.56));
        methodRow(list, "Harbour Office", 0);
        // its distance: the policy row's dialog takes 250
        AppDriver.tap(CgFixture.text(methodRowView(list, methodRow(list, "Distance", 0)), "Distance"));
        Dialog distance = CgFixture.shownDialog("the distance dialog", d -> AppDriver.first(d.getWindow().getDecorView(), EditText.class) != null);
        CgFixture.onScreen(AppDriver.first(distance.getWindow().getDecorView(), EditText.class)).setText("250");
        AppDriver.tap(((AlertDialog) distance).getButton(DialogInterface.BUTTON_POSITIVE));
        methodRow(list, "250", 0);
        CgFixture.close(methods);
        // opened again, the page lists what the server keeps
        ListView again = clockingMethods(settings).findViewById(R.id.lv_list);
        assertNotNull(CgFixture.text(methodRowView(again, methodRow(again, "Harbour Office", 0)), "Harbour Office"));
        methodRow(again, "250", 0);
        // System settings: its row reads the days allowed to make up a missed clocking, which its dialog sets to 14
        AppDriver.tap(settings.findViewById(R.id.system_setting));
        Activity system = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        CgFixture.shows(system, "Days allowed to make up a missed clocking");
        CgFixture.shows(system, "30");
        AppDriver.tap(system.findViewById(R.id.expireDayLL));
        Dialog days = CgFixture.shownDialog("the days dialog", d -> AppDriver.first(d.getWindow().getDecorView(), EditText.class) != null);
        CgFixture.onScreen(AppDriver.first(days.getWindow().getDecorView(), EditText.class)).setText("14");
        AppDriver.tap(((AlertDialog) days).getButton(DialogInterface.BUTTON_POSITIVE));
        CgFixture.shows(system, "14");
        CgFixture.close(system);
        CgFixture.close(frame);
        // My clock settings: the group's hours, each time and the remote flag under its label
        FragmentActivity mine = CgFixture.openApp(main, fixture.tid, "ccn", 4);
        CgFixture.shows(mine, "Work start time 09:00");
        for (String shown : new String[] {"Earliest clock-in", "08:00", "Latest clock-out", "19:00", "Clocking away from the office allowed", "No"}) {
            CgFixture.shows(mine, shown);
        }
        // the page scrolls: on this small screen its last value, the remote flag, still has its height
        assertTrue(mine.findViewById(R.id.tv_allow_remote).getHeight() > 0);
        CgFixture.close(mine);
    }

    /** The clocking methods page that the settings page's row opens. */
    private static FragmentActivity clockingMethods(View settings) throws Exception {
        AppDriver.tap(CgFixture.onScreen(settings.findViewById(R.id.play_card_method_layout)));
        return (FragmentActivity) AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
    }

    /** The position of the first row of the clocking methods list from a position on that shows this text, once it shows. */
    private static int methodRow(ListView list, String text, int from) throws Exception {
        int[] found = {-1};
        AppDriver.waitUntil("\"" + text + "\" listed", () -> {
            for (int i = from; found[0] < 0 && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = methodRowView(list, i);
                found[0] = row != null && CgFixture.text(row, text) != null ? i : -1;
            }
            return found[0] >= 0;
        });
        return found[0];
    }

    /** The shown row at a position of a list, which a finger has scrolled to. */
    private static View methodRowView(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * hrs's Employee page (710M), the app's first: Ann's own record, which the back office stored for her account, shows
     * her name and work e-mail; her Update (710M1) saves her home address with her phones left empty, which her page shows.
     * Her request to import employees (722M) names its file, picked through its field, and its state on its row.
     */
    @Test
    public void hrsOwnEmployeePage() throws Exception {
        // a group of her own, whose employees the other hrs jobs do not count
        String office = fixture.call("ann@example.com", "POST", "bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Front office\",\"did\":\"00000000\",\"tenantType\":\"OdGeneral\"}", null).get("tid").getAsString();
        int ann = fixture.server.login("ann@example.com", CgFixture.PASSWORD).get("userOid").getAsInt();
        fixture.call("ann@example.com", "POST", "hrsdweb/api/dweb/HRS720M/saveFromCreate720M4/", "{\"tblName\":\"Employee\",\"name\":\"Ann Lee\","
                + "\"state\":\"Active\",\"gender\":\"Female\",\"takeOffDate\":" + System.currentTimeMillis()
                + ",\"workEmail\":\"ann.lee@team.example\",\"accountOid\":" + ann + "}", office);
        FragmentActivity frame = CgFixture.openApp(main(), office, "hrs", 0);
        for (String field : new String[] {"Ann Lee", "ann.lee@team.example"}) {
            CgFixture.shows(frame, field);
        }
        CgFixture.popupOption(frame, R.id.option_update);
        FragmentActivity update = CgFixture.loaded(CgFixture.nextPage());
        // a mobile number typed where she has none, then Back: the page asks before it drops it; she stays and clears it
        CgFixture.type(update, "hrs_update710m1_field_mobilephone", "912345678");
        ShadowDialog.reset();
        update.onBackPressed();
        Dialog leave = AppDriver.messageDialog("the prompt to leave");
        assertTrue(AppDriver.tells("Confirm leave"));
        AppDriver.tap(((DialogHelper<?>) leave).getButton(0));
        assertFalse(update.isFinishing());
        CgFixture.type(update, "hrs_update710m1_field_mobilephone", "");
        CgFixture.type(update, "hrs_update710m1_field_homeaddress", "1 Harbour Road");
        CgFixture.option(update, R.id.option_save);
        AppDriver.waitUntil("saved", update::isFinishing);
        CgFixture.backTo(frame, CgFixture.lastStarted, update);
        CgFixture.shows(frame, "1 Harbour Road");
        CgFixture.close(frame);

        // her request to import employees (722M): its file, picked through its field, and its state, Pending, name its row
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity imports = CgFixture.openApp(main(), office, "hrs", 2);
        createOption(CgFixture.page(imports).getView());
        FragmentActivity request = CgFixture.loaded(CgFixture.nextPage());
        View file = CgEformTest.widget(request, "hrs_create722m4_field_reqfile");
        AppDriver.tap(request, file.findViewById(R.id.image));
        Intent chooser = shadowOf(request).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File staff = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "staff.csv");
        Files.writeString(staff.toPath(), "name,gender\nNora,Female\n");
        shadowOf(request).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(staff)));
        AppDriver.waitUntil("the file on the page", () -> CgFixture.text(file, "staff.csv") != null && !((CgFile) file).isUploadingImg());
        CgFixture.option(request, R.id.option_save);
        AppDriver.waitUntil("its page", () -> CgFixture.page(request).getClass().getName().contains("View722M3"));
        CgFixture.shows(request, "Pending");
        CgFixture.close(request);
        CgFixture.close(imports);
        FragmentActivity listed = CgFixture.openApp(main(), office, "hrs", 2);
        View row = AppDriver.row(CgFixture.rows(CgFixture.page(listed).getView(), 1), "staff.csv");
        assertTrue(row != null && CgFixture.text(row, "Pending") != null);
        CgFixture.close(listed);
    }

    /**
     * hrs calendars (731M): one made on the create page, based on the default calendar (its Yes), is listed among the
     * group's calendars in use, under their Active header; each row reads its own name, and the first calendar opens.
     */
    @Test
    public void hrsCalendarMade() throws Exception {
        fixture.record("ann@example.com", "hrs", "HRS731M", "Create731M3", "{\"tblName\":\"CalendarList\",\"title\":\"Payroll days\"}");
        FragmentActivity frame = createFromList(CgFixture.openApp(main(), fixture.tid, "hrs", 4), create -> {
            CgFixture.type(create, "hrs_create731m3_field_title", "Holidays");
            CgFixture.type(create, "hrs_create731m3_field_description", "Public holidays");
            AppDriver.tap(CgFixture.onScreen(CgFixture.text(create.findViewById(R.id.hrs_create731m3_field_refdefcal), "Yes")));
        });
        ListView calendars = CgFixture.rows(CgFixture.page(frame).getView(), 3);
        View head = AppDriver.row(calendars, "Active");
        String[] names = {"Payroll days", "Holidays"};
        for (int i = 0; i < 2; i++) {
            String name = names[i];
            View row = AppDriver.row(calendars, name);
            assertTrue(name, head != null && row != head && CgFixture.text(head, name) == null
                    && CgFixture.text(row, names[1 - i]) == null && CgFixture.text(row, "Active") == null);
        }
        CgFixture.tapRow(calendars, 1);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, names[0]);
        CgFixture.close(view);
        CgFixture.close(frame);
    }

    /**
     * The list page's create option, its page filled in and saved: the save's next page is the menu's list, on which the
     * group's frame opens again; the create page and the frame it left close. Gives the new frame.
     */
    private static FragmentActivity createFromList(FragmentActivity frame, Fill fill) throws Exception {
        createOption(CgFixture.page(frame).getView());
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
        fill.in(create);
        CgFixture.option(create, R.id.option_save);
        FragmentActivity again = frameAgain();
        AppDriver.waitUntil("the create page closed", create::isFinishing);
        CgFixture.close(create);
        CgFixture.close(frame);
        return again;
    }

    /** Taps a list page's create option: its floating button, or the option of its + menu. */
    private static void createOption(View listPage) {
        View create = listPage.findViewById(R.id.option_create);
        if (listPage.findViewWithTag("floating_option") == create) {
            AppDriver.tap(CgFixture.onScreen(create));
        } else {
            CgFixture.menuOption(listPage, R.id.option_create);
        }
    }

    /** The group's frame that a page started again on its menu's page (CgContextActivity.to713Page), once it shows. */
    private static FragmentActivity frameAgain() throws Exception {
        FragmentActivity frame = (FragmentActivity) AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the menu page", () -> CgFixture.page(frame) != null && CgFixture.page(frame).getView() != null);
        return frame;
    }


    /** Whether a tree node's view is inside the children of the node that shows parent. */
    private static boolean under(View node, String parent) {
        for (View v = node; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup wrapper = (ViewGroup) v.getParent();
            if (wrapper.indexOfChild(v) == 1 && CgFixture.text(wrapper.getChildAt(0), parent) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits until a team's or department's view shows its name in its head (the member list's header). */
    private static void head(Activity view, String name) throws Exception {
        ListView members = view.findViewById(R.id.list_view);
        AppDriver.waitUntil(name + "'s head", () -> members.getAdapter() != null && members.getAdapter().getCount() > 0
                && AppDriver.row(members, name) != null);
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
    private static void open(ListView list, String text) throws Exception {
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
