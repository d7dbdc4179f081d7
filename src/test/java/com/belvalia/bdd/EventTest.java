package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * F4: in Ann's group Cyclists, the events tool's list; an event made from its "+" is refused while it
 * has no topic, saves with one, the memo written from its attach bar's Memo icon and two photos from its Album icon, shows in the list, opens with its photos, takes her answer that she is going, and shows in the list's calendar mode; the list's sort choice turns it over; an event's page takes her like, and she deletes it there. Ann made the group, with its events tool on, on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
// the community's test last: the app opens again in the domain it was left in
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup("evt");
        // Ann's community Riders, with a room, Pine, that she made in its rms app on her other device
        String session = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        String did = JsonParser.parseString(server.call(session, "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Riders\"}}")).getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        HttpResponse<String> room = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.root + "/rmsdweb/api/dweb/RMS702M/saveFromCreate702M4/"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"tblName\":\"Room\",\"roomName\":\"Pine\",\"roomStatus\":\"Enable\"}"))
                .header("Content-Type", "application/json").header("session_id", session).header("tenant_id", did).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(room.body(), 200, room.statusCode());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Ann's group Cyclists from the social tab, with the tool of the tools panel's button opened. */
    static ActivityController<? extends Activity> openTool(StandIn server, int tool) throws Exception {
        Activity group = ToolStoreTest.cyclists(AppDriver.login(server.root, "ann@example.com", "s3cret"));
        tool(group, tool);
        return AppDriver.controller(group);
    }

    /** Taps the tool of the group's do page, which the group opens on, once the page shows it. */
    static void tool(Activity group, int tool) throws Exception {
        View cell = group.findViewById(tool);
        AppDriver.waitUntil("the do page's tool", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cell.isShown() && cell.getHeight() > 0;
        });
        AppDriver.tap(cell);
        ChatFixture.idle();
    }

    /** The tool's page in the group. */
    static View toolPage(Activity group) {
        return ((FragmentActivity) group).getSupportFragmentManager().findFragmentByTag("BDD713M1_other").getView();
    }

    /** Taps the "+" of the tool's page. */
    static void plus(Activity group) {
        AppDriver.tap(((PromotedActionsMenu) toolPage(group).findViewById(R.id.btn_promote)).getChildAt(0));
    }

    /** Taps the "+" of the tool's page; answers the create form that it opens. */
    static Activity createForm(Activity group) throws Exception {
        plus(group);
        return AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
    }

    /** The row of the tool's list, found by scrolling it as a finger does, that shows a text containing text, or null. */
    static View row(Activity group, String text) {
        View list = ChatFixture.find(toolPage(group), v -> v instanceof ListView
                && ((ListView) v).getCount() > ((ListView) v).getHeaderViewsCount() + ((ListView) v).getFooterViewsCount());
        return list == null ? null : AppDriver.row((ListView) list, r -> ChatFixture.find(r,
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null);
    }

    @Test
    public void anEventMadeInTheGroupShowsInItsListAndOpens() throws Exception {
        ActivityController<? extends Activity> groupScreen = openTool(server, R.id.bdd752mEvent);
        Activity group = groupScreen.get();
        Activity form = createForm(group);
        ToolsTest.refused(form, "609");
        field(form, R.string.evt_create501m4_label_topic).setText("Hill climb");
        // the attach bar's Memo icon opens the memo editor; the memo written there shows on the form
        AppDriver.tap(icon(form, R.string.bdd_778m_6_header_memo));
        Intent write = AppDriver.next("com.cydador.bdd.android.ui.BDD778MEditMemoAndLinkActivity_");
        Activity editor = AppDriver.open(write);
        field(editor, R.string.bdd_778m_6_hint_editMemo).setText("Bring water");
        AppDriver.tap(AppDriver.barItem(editor, R.id.menu_done));
        shadowOf(form).receiveResult(write, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppDriver.waitUntil("the memo on the form", () -> ChatFixture.text(form.getWindow().getDecorView(), "Bring water") != null);
        // two photos picked from its Album icon, which its page shows
        NoteListTest.pickPhotos(form, "start.png", "finish.png");
        // its start as the form offers it: the next day's for an event made late in the evening
        LocalDateTime start = LocalDateTime.of(LocalDate.parse(((TextView) form.findViewById(R.id.mEventStartDate)).getText().subSequence(0, 10)),
                LocalTime.parse(((TextView) form.findViewById(R.id.mEventStartTime)).getText()));
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.waitUntil("the event saved", form::isFinishing);

        groupScreen.pause().resume();
        AppDriver.waitUntil("the event in the list", () -> row(group, "Hill climb") != null);
        // its row names its writer
        AppDriver.waitUntil("Ann as the event's writer", () -> {
            TextView writer = row(group, "Hill climb").findViewById(R.id.tv_userNmae);
            return writer.isShown() && writer.getText().toString().equals("Ann");
        });
        assertNotNull(ChatFixture.text(toolPage(group), "All"));
        // its filter bar shows no Edit and no blank right filter, which the events list does not use
        assertFalse(toolPage(group).findViewById(R.id.batch_operation_layout).isShown() || toolPage(group).findViewById(R.id.right_filter_layout).isShown());
        assertNotNull(ChatFixture.text(row(group, "Hill climb"), "No reply"));
        AppDriver.tap(row(group, "Hill climb"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the event's page", () -> ChatFixture.find(page.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Hill climb")) != null);
        AppDriver.waitUntil("the event's two photos on its page", () -> NoteListTest.photosDrawn(page.getWindow().getDecorView(), R.id.iv_svcPhoto) == 2);

        // Ann answers that she is going; the page sends the answer a second after the last tap
        AppDriver.waitUntil("the answers offered", () -> page.findViewById(R.id.event_going).isShown());
        AppDriver.tap(page, R.id.event_going);
        AppDriver.waitUntil("the answer sent", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.getString(R.string.bdd_system_common_msg_successful).equals(ShadowToast.getTextOfLatestToast());
        });

        // she sets a reminder a quarter of an hour before its start from the page's more menu; the page tells its time
        more(page, R.id.edit_alarm);
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity clock = AppDriver.open(pick);
        ListView types = AppDriver.first(clock.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil("the reminder's times", () -> AppDriver.row(types, "15 minutes before") != null);
        AppDriver.tap(AppDriver.row(types, "15 minutes before"));
        shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, shadowOf(clock).getResultIntent());
        String remind = "Reminder at " + start.minusMinutes(15).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        AppDriver.waitUntil("the reminder's time", () -> ChatFixture.text(page.getWindow().getDecorView(), remind) != null);

        // the list's calendar mode shows it on its day, which the user picks when the calendar has another day picked (in the next month, a flick away)
        AppDriver.close(page);
        AppDriver.tap(toolPage(group).findViewById(R.id.iv_mode));
        ChatFixture.idle();
        ListView modes = AppDriver.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        AppDriver.tap(AppDriver.row(modes, group.getString(R.string.bdd_system_common_btn_calendarMode)));
        CalendarView month = AppDriver.first(toolPage(group), CalendarView.class);
        if (month.getSelectedCalendar().getDay() != start.getDayOfMonth()) {
            if (month.getSelectedCalendar().getMonth() != start.getMonthValue()) {
                AppDriver.swipeLeft(month);
            }
            AppDriver.tapDay(month, start.getDayOfMonth());
        }
        AppDriver.waitUntil("the event in the calendar's list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return row(group, "Hill climb") != null;
        });
    }

    /** An event's page takes Ann's like, and she, its writer, deletes it from the page's more menu: it leaves the list. */
    @Test
    public void anEventIsLikedAndDeletedFromItsPage() throws Exception {
        ActivityController<? extends Activity> groupScreen = openTool(server, R.id.bdd752mEvent);
        Activity group = groupScreen.get();
        Activity form = createForm(group);
        field(form, R.string.evt_create501m4_label_topic).setText("Lake loop");
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.waitUntil("the event saved", form::isFinishing);
        groupScreen.pause().resume();
        AppDriver.waitUntil("the event in the list", () -> row(group, "Lake loop") != null);
        AppDriver.tap(row(group, "Lake loop"));
        Intent opened = AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_");
        Activity page = AppDriver.open(opened);
        AppDriver.waitUntil("the event's page", () -> ChatFixture.find(page.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Lake loop")) != null);
        NoteListTest.like(page);
        more(page, R.id.custom_delete);
        AppDriver.tap(AppDriver.messageDialog("the question of deleting the event").findViewById(R.id.button2));
        AppDriver.waitUntil("the event deleted", page::isFinishing);
        shadowOf(group).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppDriver.close(page);
        AppDriver.waitUntil("the event gone from the list", () -> row(group, "Lake loop") == null);
    }

    /**
     * An event that Ann made on her other device, edited from its page's more menu and saved: the list shows the edit, and
     * so does the Dashboard's wall.
     */
    @Test
    public void anEventEditedFromItsPageShowsTheEdit() throws Exception {
        ActivityController<? extends Activity> groupScreen = openTool(server, R.id.bdd752mEvent);
        Activity group = groupScreen.get();
        long start = System.currentTimeMillis() + 86_400_000L;
        server.call(server.login("ann@example.com", "s3cret").get("sessionId").getAsString(), group.getIntent().getStringExtra("tid"),
                "POST", "/evtdweb/api/dweb/EVT501M/saveFromCreate501M4/", "{\"tblName\":\"Event\",\"topic\":\"Dam ride\",\"rsvp\":true,\"memberType\":\"All\","
                + "\"eventStartTime\":" + start + ",\"eventEndTime\":" + (start + 3_600_000L) + "}");
        groupScreen.pause().resume();
        AppDriver.waitUntil("the event in the list", () -> row(group, "Dam ride") != null);
        AppDriver.tap(row(group, "Dam ride"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the event's page", () -> ChatFixture.text(page.getWindow().getDecorView(), "Dam ride") != null);
        more(page, R.id.custom_update);
        Intent edit = AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_");
        Activity form = AppDriver.open(edit);
        EditText topic = form.findViewById(R.id.mEventTopic);
        assertTrue(topic.isShown() && "Dam ride".contentEquals(topic.getText()));
        topic.setText("Dam ride at dawn");
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.waitUntil("the edit saved", form::isFinishing);
        shadowOf(page).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppDriver.close(form);
        // back on the event's page, which shows the edit without a pull-down
        AppDriver.waitUntil("the edit on the event's page", () -> ChatFixture.text(page.getWindow().getDecorView(), "Dam ride at dawn") != null);
        AppDriver.close(page);

        groupScreen.pause().resume();
        AppDriver.waitUntil("the edit in the list", () -> row(group, "Dam ride at dawn") != null);
        // the app opened again: the Dashboard's wall shows it too
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        WallTest.dashboardRow(main, R.id.wallView);
        ListView wall = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("the edited event on the Dashboard's wall", () -> ChatFixture.text(wall, "Dam ride at dawn") != null);
    }

    /**
     * The list's sort choice turns it over: of two events that Ann made on her other device, the later one first, Event start
     * time (ascending) shows the sooner first, and Create time (ascending) the one made first.
     */
    @Test
    public void anEventListSortedByCreateTimeTurnsOver() throws Exception {
        Activity group = openTool(server, R.id.bdd752mEvent).get();
        String session = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        long start = System.currentTimeMillis() + 3 * 86_400_000L;
        for (String topic : new String[] {"Late spin", "Early spin"}) {
            server.call(session, group.getIntent().getStringExtra("tid"), "POST", "/evtdweb/api/dweb/EVT501M/saveFromCreate501M4/",
                    "{\"tblName\":\"Event\",\"topic\":\"" + topic + "\",\"rsvp\":true,\"memberType\":\"All\","
                    + "\"eventStartTime\":" + start + ",\"eventEndTime\":" + (start + 3_600_000L) + "}");
            start -= 86_400_000L;
        }
        sort(group, "Event start time (ascending)");
        AppDriver.waitUntil("the sooner event above the later",
                () -> position(group, "Early spin") >= 0 && position(group, "Early spin") < position(group, "Late spin"));
        sort(group, "Create time (ascending)");
        AppDriver.waitUntil("the event made first above the other",
                () -> position(group, "Late spin") >= 0 && position(group, "Late spin") < position(group, "Early spin"));
    }

    /**
     * An event that Ann's buddy Cy posted on their wall, asking no answers, for the two of them: its page's invitees open
     * their list, by name.
     */
    @Test
    public void aBuddysEventListsItsInviteesByName() throws Exception {
        server.account("cy@example.com", "s3cret", "Cy");
        JsonObject cy = server.login("cy@example.com", "s3cret");
        JsonObject ann = server.login("ann@example.com", "s3cret");
        String tid = server.buddies(cy, ann);
        long start = System.currentTimeMillis() + 86_400_000L;
        server.call(cy.get("sessionId").getAsString(), tid, "POST", "/evtdweb/api/dweb/EVT501M/saveFromCreate501M4/",
                "{\"tblName\":\"Event\",\"topic\":\"Kite day\",\"rsvp\":false,\"memberType\":\"Multiple\",\"inviteeList\":[\""
                + cy.get("uid").getAsString() + "\",\"" + ann.get("uid").getAsString() + "\"],"
                + "\"eventStartTime\":" + start + ",\"eventEndTime\":" + (start + 3_600_000L) + "}");
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        BuddyTest.buddiesTab(main);
        AppDriver.waitUntil("Cy among her buddies", () -> BuddyTest.buddyRow(main, "Cy") != null);
        AppDriver.tap(BuddyTest.buddyRow(main, "Cy"));
        Activity wall = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the event on their wall", () -> ChatFixture.text(wall.getWindow().getDecorView(), "Kite day") != null);
        AppDriver.tap(ChatFixture.text(wall.getWindow().getDecorView(), "Kite day"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the event's invitees", () -> page.findViewById(R.id.assignee_view_event_detail).isShown());
        AppDriver.tap(page, R.id.assignee_view_event_detail);
        ListView invitees = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(R.id.member_list);
        AppDriver.waitUntil("Ann above Cy", () -> invitees.getChildCount() == 2
                && "Ann".contentEquals(((TextView) invitees.getChildAt(0).findViewById(R.id.name)).getText())
                && "Cy".contentEquals(((TextView) invitees.getChildAt(1).findViewById(R.id.name)).getText()));
    }

    /** Picks the order of the list's sort button. */
    private static void sort(Activity group, String order) {
        AppDriver.tap(toolPage(group).findViewById(R.id.sort_btn));
        ChatFixture.idle();
        AppDriver.tap(AppDriver.row(AppDriver.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), order));
    }

    /** The position in the tool's list of the row that shows a text containing text, or -1. */
    private static int position(Activity group, String text) {
        View row = row(group, text);
        return row == null ? -1 : ((ListView) row.getParent()).getPositionForView(row);
    }

    /**
     * An event of a community takes one of its rooms: the form's room picker lists the rooms that the
     * community's rms app keeps, and the room picked is the event's place,
     * with which it saves.
     */
    @Test
    public void anEventOfACommunityTakesOneOfItsRooms() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Riders");
        AppDriver.waitUntil("Riders' group", () -> DomainTest.groupRow(main, "Riders") != null);
        AppDriver.tap(DomainTest.groupRow(main, "Riders"));
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        tool(group, R.id.bdd752mEvent);
        Activity form = createForm(group);
        // the form loads the community's free rooms in its background task; a tap before they came answers 610
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        AppDriver.waitUntil("the form's rooms", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        AppDriver.tap(form.findViewById(R.id.layout_add_room));
        AppDriver.waitUntil("the room picker", () -> AppDriver.tells(form.getString(R.string.evt_500m_105_ppHeader_selectRoom)));
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitUntil("the room as the event's place", () -> "Pine".contentEquals(((TextView) form.findViewById(R.id.mEventPosition)).getText()));
        ((EditText) form.findViewById(R.id.mEventTopic)).setText("Ride plan");
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.waitUntil("the event saved", form::isFinishing);
    }

    /** The shown icon of a page that is named so (its content description), with its image. */
    static View icon(Activity page, int name) {
        View icon = ChatFixture.find(page.getWindow().getDecorView(), v -> page.getString(name).equals(String.valueOf(v.getContentDescription())));
        assertTrue(icon.isShown() && icon.getHeight() > 0 && ((ImageView) icon).getDrawable() != null);
        return icon;
    }

    /** The first shown empty text box of a page that shows the hint, as the user finds it. */
    static EditText field(Activity page, int hint) {
        return (EditText) ChatFixture.find(page.getWindow().getDecorView(), v -> v instanceof EditText && v.getHeight() > 0
                && ((EditText) v).length() == 0 && page.getString(hint).equals(String.valueOf(((EditText) v).getHint())));
    }

    /** Picks the item of that id in the action bar's more menu of an item's page (DetailMoreButtonMenu). */
    static void more(Activity page, int id) throws Exception {
        AppDriver.waitUntil("the bar's more", () -> AppDriver.barItem(page, R.id.more) != null);
        AppDriver.tap(AppDriver.barItem(page, R.id.more));
        AppDriver.waitUntil("the more menu", () -> shadowOf(ChatFixture.app()).getLatestPopupWindow() != null
                && shadowOf(ChatFixture.app()).getLatestPopupWindow().isShowing());
        GridView menu = (GridView) shadowOf(ChatFixture.app()).getLatestPopupWindow().getContentView();
        AppDriver.waitUntil("the more menu's items", () -> menu.getChildCount() > 0);
        View picked = menu.findViewById(id);
        if (picked == null) {
            throw new AssertionError("the more menu has no item " + page.getResources().getResourceEntryName(id));
        }
        AppDriver.tap(picked);
    }
}
