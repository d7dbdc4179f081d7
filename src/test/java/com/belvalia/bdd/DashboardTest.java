package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Registry;
import com.cydador.acc.android.ui.dashboard.DashboardBasicItemView;
import com.cydador.acc.android.ui.dashboard.DashboardItemView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The dashboard tab (C1): in the official domain its Moments, whose My moments takes a new moment; in a community its apps'
 * rows with their icons and the counts of the day, and its calendar; the user's wall lists it opens (notes, polls) hold what
 * she made in each of her communities; its Bulletins open a bulletin's page, whose Like counts.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A community's dashboard counts the day's task, event, leave request and open poll that Ann made on her other device. */
    @Test
    public void theDashboardCountsTheDaysTaskEventAndLeave() throws Exception {
        JsonObject ann = server.login("ann@example.com", "s3cret");
        String session = ann.get("sessionId").getAsString();
        String did = JsonParser.parseString(server.call(session, "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Bird watchers\"}}")).getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        long now = System.currentTimeMillis();
        inGroup(session, did, "/bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", "{\"subject\":\"Nests\",\"assigneeUserOid\":"
                + ann.get("userOid").getAsString() + ",\"dueTime\":" + (now + 3600000) + "}");
        inGroup(session, did, "/evtdweb/api/dweb/EVT501M/saveFromCreate500M4/", "{\"topic\":\"Walk\",\"eventStartTime\":"
                + (now + 60000) + ",\"eventEndTime\":" + (now + 120000) + "}");
        // the leave runs into tomorrow: it is of the day the dashboard loads, should the day turn before then
        inGroup(session, did, "/lvedweb/api/dweb/LVE101M/saveFromCreate101M4/", "{\"tblName\":\"LeaveReq\",\"leaveFromDate\":"
                + now + ",\"leaveToDate\":" + (now + 86400000) + "}");
        inGroup(session, did, "/bdpdweb/api/dweb/BDP600M/saveFromCreate600M4/", "{\"tblName\":\"Poll\",\"subject\":\"Where\",\"multiChoice\":false,\"closeTime\":" + (now + 3600000) + "}");
        // a note in it, and a note and a poll of hers in her second community
        String hills = JsonParser.parseString(server.call(session, "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Hill walkers\"}}")).getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        inGroup(session, did, "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/", "{\"tblName\":\"Post\",\"postType\":\"Note\",\"content\":\"Owl at dusk\"}");
        inGroup(session, hills, "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/", "{\"tblName\":\"Post\",\"postType\":\"Note\",\"content\":\"Path closed\"}");
        inGroup(session, hills, "/bdpdweb/api/dweb/BDP600M/saveFromCreate600M4/", "{\"tblName\":\"Poll\",\"subject\":\"Which hill\",\"closeTime\":"
                + (now + 3600000) + "}");

        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        // the official domain's dashboard shows Moments: its page's My moments opens hers, whose "+" posts a moment that
        // shows there at once, and on the moments page when she is back on it
        AppDriver.tap(main.findViewById(R.id.global_dashboard_btn));
        AppDriver.waitUntil("the dashboard's Moments", () -> main.findViewById(R.id.momentView) != null
                && main.findViewById(R.id.momentView).isShown() && main.findViewById(R.id.momentView).getHeight() > 0);
        AppDriver.tap(main.findViewById(R.id.momentView));
        Activity moments = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("My moments", () -> moments.findViewById(R.id.my_moment).isShown() && moments.findViewById(R.id.my_moment).getHeight() > 0);
        AppDriver.tap(moments.findViewById(R.id.my_moment));
        Intent mine = AppDriver.next("com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_");
        AppDriver.controller(moments).pause().stop();
        Activity myMoments = AppDriver.open(mine);
        PromotedActionsMenu plus = myMoments.findViewById(R.id.btn_promote);
        AppDriver.waitUntil("her moments' +", () -> plus.getChildAt(0).isShown() && plus.getChildAt(0).getWidth() > 0);
        AppDriver.tap(plus.getChildAt(0));
        Intent started = AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_");
        AppDriver.controller(myMoments).pause().stop();
        Activity note = AppDriver.open(started);
        EditText message = note.findViewById(R.id.post_message);
        assertTrue(message.isShown() && message.getHeight() > 0);
        message.setText("Kingfisher by the mill");
        AppDriver.tap(AppDriver.barItem(note, R.id.menu_done));
        AppDriver.waitUntil("the moment saved", note::isFinishing);
        AppDriver.closeFinished();
        shadowOf(myMoments).receiveResult(started, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        AppDriver.controller(myMoments).restart().resume();
        AppDriver.waitUntil("the moment on My moments", () -> ChatFixture.text(myMoments.findViewById(android.R.id.list), "Kingfisher by the mill") != null);
        myMoments.onBackPressed();
        AppDriver.closeFinished();
        AppDriver.controller(moments).restart().resume();
        AppDriver.waitUntil("the moment on the moments page", () -> ChatFixture.text(moments.findViewById(android.R.id.list), "Kingfisher by the mill") != null);
        AppDriver.close(moments);

        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Bird watchers");
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(main, "Bird watchers") != null);
        AppDriver.tap(main.findViewById(R.id.global_dashboard_btn));
        View rows = main.findViewById(R.id.ID_TWO);
        GridView grid = AppDriver.first(rows, GridView.class);
        // its + shows its sign
        View dashboardPlus = ((PromotedActionsMenu) ((View) grid.getParent()).findViewById(R.id.btn_promote)).getChildAt(0);
        assertTrue("the dashboard's + shows its sign", dashboardPlus.isShown() && ((ImageView) dashboardPlus).getDrawable() != null);
        AppDriver.waitUntil("the day's task and event", () -> AppDriver.find(rows, main.getString(R.string.bdd_779m_1_listItem_uncompleted) + " 1") != null
                && AppDriver.find(rows, main.getString(R.string.bdd_779m_1_listItem_upcoming) + " 1") != null);
        // the task row's app icon: an SVG shows once its load ends, the served one or, after a failed load that Glide logs, the app's fallback
        AppDriver.waitUntil("the task row's app icon", () -> taskIcon(rows).getDrawable() instanceof PictureDrawable);
        assertEquals(List.of(), ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("Load failed for AppIconSVGSource")
                || l.throwable instanceof Registry.NoModelLoaderAvailableException).map(l -> l.msg + " " + l.throwable).collect(Collectors.toList()));
        // the leave row is further down: the user scrolls to it
        AppDriver.waitUntil("the day's leave", () -> AppDriver.row(grid,
                r -> AppDriver.find(r, main.getString(R.string.bdd_779m_1_listItem_todayLve) + " 1") != null) != null);
        AppDriver.waitUntil("the open poll", () -> AppDriver.row(grid,
                r -> AppDriver.find(r, main.getString(R.string.bdd_779m_1_listItem_undecided) + " 1") != null) != null);
        // the apps' rows are named as their menus name them, each once: the user scrolls from the first row to the last, in one
        // drag (the list, not in touch mode, lays itself out anew at its selected first row between two looks)
        AppDriver.toTop(grid);
        Map<Integer, String> titles = new TreeMap<>();
        AppDriver.waitUntil("the last row", () -> {
            for (int flicks = 0; flicks < 100; flicks++, grid.scrollListBy(300)) {
                for (int i = 0; i < grid.getChildCount(); i++) {
                    TextView title = grid.getChildAt(i).findViewById(R.id.title);
                    if (title != null && title.isShown()) {
                        titles.put(grid.getFirstVisiblePosition() + i, title.getText().toString());
                    }
                }
                if (grid.getCount() > 0 && grid.getLastVisiblePosition() == grid.getCount() - 1) {
                    return true;
                }
            }
            return false;
        });
        List<String> names = new ArrayList<>(titles.values());
        assertTrue(names.toString(), names.containsAll(List.of("Bills", "Leave overview", "Leave balances overview")));
        assertEquals(names.toString(), new HashSet<>(names).size(), names.size());

        // the calendar row, the first, opens the month's calendar, whose day lists the walk
        AppDriver.toTop(grid);
        String calendarTitle = main.getString(R.string.bdd_779m_1_listItem_dashboardCalendar);
        AppDriver.waitUntil("the calendar row", () -> AppDriver.find(rows, calendarTitle) != null);
        View calendarRow = AppDriver.find(rows, calendarTitle);
        while (!(calendarRow instanceof DashboardItemView)) {
            calendarRow = (View) calendarRow.getParent();
        }
        AppDriver.tap(calendarRow);
        Activity calendar = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the walk on the day's list", () -> AppDriver.find(calendar.getWindow().getDecorView(), "Walk") != null);
        AppDriver.close(calendar);
        // her wall's lists hold what she made in both communities: the header's Notes, and the poll row's polls
        AppDriver.toTop(grid);
        AppDriver.waitUntil("the header's Notes", () -> main.findViewById(R.id.notesView).isShown());
        AppDriver.tap(main.findViewById(R.id.notesView));
        Activity notes = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the notes of both communities", () -> ChatFixture.text(notes.getWindow().getDecorView(), "Owl at dusk") != null
                && ChatFixture.text(notes.getWindow().getDecorView(), "Path closed") != null);
        AppDriver.close(notes);
        AppDriver.waitUntil("the poll row", () -> AppDriver.find(rows, main.getString(R.string.bdd_779m_1_listItem_myPoll)) != null);
        AppDriver.tap(AppDriver.find(rows, main.getString(R.string.bdd_779m_1_listItem_myPoll)));
        Activity polls = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the polls of both communities", () -> listShows(polls, "Where") && listShows(polls, "Which hill"));
        // she closes Where from its page, opened from its row: back on the list, it is no longer among the ongoing
        AppDriver.waitUntil("the row of Where", () -> ChatFixture.text(polls.getWindow().getDecorView(), "Where") != null);
        AppDriver.tap(pollRow(polls, "Where"));
        Intent opened = AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_");
        Activity closing = AppDriver.open(opened);
        AppDriver.waitUntil("the poll's page", () -> ChatFixture.text(closing.getWindow().getDecorView(), "Where") != null);
        EventTest.more(closing, R.id.poll_close);
        AppDriver.tap(AppDriver.messageDialog("the close question").findViewById(R.id.button2));
        AppDriver.waitUntil("the poll closed", () -> "Closed".contentEquals(((TextView) closing.findViewById(R.id.poll_status_content)).getText()));
        closing.finish();
        AppDriver.closeFinished();
        shadowOf(polls).receiveResult(opened, shadowOf(closing).getResultCode(), shadowOf(closing).getResultIntent());
        AppDriver.controller(polls).pause().resume();
        AppDriver.waitUntil("Where no longer among the ongoing", () -> !listShows(polls, "Where") && listShows(polls, "Which hill"));
        AppDriver.close(polls);
        // the task row's list: her task, and no empty-page note with it
        AppDriver.toTop(grid);
        AppDriver.waitUntil("the task row", () -> AppDriver.find(rows, main.getString(R.string.bdd_779m_1_listItem_myTask)) != null);
        AppDriver.tap(AppDriver.find(rows, main.getString(R.string.bdd_779m_1_listItem_myTask)));
        Activity tasks = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("her task", () -> ChatFixture.text(tasks.getWindow().getDecorView(), "Nests") != null);
        assertNull(ChatFixture.text(tasks.getWindow().getDecorView(), main.getString(R.string.bdd_system_common_empPageContent_noResult)));
    }

    /**
     * Pia's bulletin in her community, posted on her other device: the dashboard's Bulletins lists it, and on its page, opened
     * from its row, a finger on Like counts her like, which the server keeps.
     */
    @Test
    public void aBulletinIsLikedOnItsPage() throws Exception {
        // a user of her own: the community she opens stays her domain at her next login
        server.account("pia@example.com", "s3cret", "Pia");
        String session = server.login("pia@example.com", "s3cret").get("sessionId").getAsString();
        String did = JsonParser.parseString(server.call(session, "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Pond keepers\"}}")).getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        inGroup(session, did, "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"postType\":\"Bulletin\",\"content\":\"Pond cleaning on Sunday\"}");
        Activity main = AppDriver.login(server.root, "pia@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Pond keepers");
        AppDriver.waitUntil("Pond keepers' group", () -> DomainTest.groupRow(main, "Pond keepers") != null);
        WallTest.dashboardRow(main, R.id.bulletinsView);
        ListView list = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("the bulletin in the list", () -> AppDriver.row(list, "Pond cleaning on Sunday") != null);
        AppDriver.tap(AppDriver.row(list, "Pond cleaning on Sunday"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the bulletin's page", () -> ChatFixture.text(page.getWindow().getDecorView(), "Pond cleaning on Sunday") != null);
        // the page first shows its More button's guide over the screen; a tap beside the button puts it away
        AppDriver.waitUntil("the More button's guide", () -> ChatReplyTest.guide(page) != null);
        AppDriver.press(page, ChatFixture.text(page.getWindow().getDecorView(), "Pond cleaning on Sunday"), 0);
        AppDriver.waitUntil("the guide put away", () -> ChatReplyTest.guide(page) == null);
        AppDriver.tap(page, R.id.layout_btn_like);
        AppDriver.waitUntil("the like counted", () -> ((ToggleButton) page.findViewById(R.id.tb_like)).isChecked()
                && page.findViewById(R.id.tv_like_count).isShown());
        assertEquals("Liked", ((ToggleButton) page.findViewById(R.id.tb_like)).getText().toString());
        assertEquals(page.getString(R.string.bdd_853m_1_singular_oneLike, 1), ((TextView) page.findViewById(R.id.tv_like_count)).getText().toString());
        // the app's createLike reaches the server, whose bulletin counts her like
        AppDriver.waitUntil("the like kept", () -> {
            try {
                return server.call(session, did, "POST", "/ntsdweb/api/dweb/NTS550M/listValidBulletins", "{}").contains("\"isLike\":true");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The shown row of the list of page whose subject is text. */
    private static View pollRow(Activity page, String text) {
        View row = ChatFixture.text(page.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Whether a row of the page's list shows this text, as the list binds it: the list lays out only the rows that fit
     * on the screen (under load its second poll was bound but not found among the shown views).
     */
    private static boolean listShows(Activity page, String text) {
        return ChatFixture.find(page.getWindow().getDecorView(), v -> {
            if (!(v instanceof ListView) || ((ListView) v).getAdapter() == null) {
                return false;
            }
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (ChatFixture.text(list.getAdapter().getView(i, null, list), text) != null) {
                    return true;
                }
            }
            return false;
        }) != null;
    }

    /** The app icon of the dashboard's task row (the list may bind its rows anew). */
    private static ImageView taskIcon(View rows) {
        View row = AppDriver.find(rows, rows.getContext().getString(R.string.bdd_779m_1_listItem_myTask));
        while (!(row instanceof DashboardBasicItemView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.icon);
    }

    /** A record made in the community's group (its tenant_id header), as Ann's other device sends it. */
    private static void inGroup(String session, String tid, String path, String json) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(server.root + path)).POST(HttpRequest.BodyPublishers.ofString(json))
                .header("Content-Type", "application/json").header("session_id", session).header("tenant_id", tid).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), 200, r.statusCode());
    }
}
