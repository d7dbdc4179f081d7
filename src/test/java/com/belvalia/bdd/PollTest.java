package com.belvalia.bdd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * F4: a poll posted from the dashboard's wall into Ann's group Cyclists, refused while it has no
 * question; with a question and two options it saves, shows on the wall, and opens there with its options;
 * Ann's vote shows in its counts, and so does that of Bob, who joined the group by its link and votes on his device.
 * The dashboard counts the poll undecided until Ann votes; Ann takes her vote back, and closes the poll from the group's
 * polls list: back on the list, it is no longer among the ongoing, and the history's row reads Closed.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PollTest {

    private static StandIn server;
    private static String bob;
    private static String tid;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnn();
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        tid = JsonParser.parseString(server.call(ann, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        // she switched the group's Polls on there
        server.call(ann, "PUT", "/bdddweb/api/dweb/BDD725M/me/group/enableApps", "{\"tid\":\"" + tid + "\",\"appCodeList\":[\"bdp\"],\"enableApp\":true}");
        server.account("bob@example.com", "s3cret", "Bob");
        bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        String link = JsonParser.parseString(server.call(ann, "PUT", "/bdddweb/api/dweb/BDD732M/getInviteLink", "{\"tid\":\"" + tid + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
        server.call(bob, "PUT", "/bdddweb/api/dweb/BDD732M/joinGroup", "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPollWithTwoOptionsShowsOnTheWall() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        WallTest.dashboardRow(main, R.id.wallView);
        Activity wall = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView list = wall.findViewById(android.R.id.list);

        Activity poll = ToolsTest.create(wall, R.string.bdd_system_common_svcName_sPoll);
        ToolsTest.refused(poll, "611");
        EventTest.field(poll, R.string.bdp_create600m4_label_subject).setText("Where to ride");
        // each option row shows its drag handle and its text box, which reads Options
        EventTest.field(poll, R.string.bdp_create600m4_label_Grid600M12).setText("Coast");
        EventTest.field(poll, R.string.bdp_create600m4_label_Grid600M12).setText("Hills");
        ViewGroup options = poll.findViewById(R.id.drag_view);
        assertTrue(((ImageView) options.getChildAt(1).findViewById(R.id.dragBtn)).getDrawable() != null
                && options.getChildAt(1).findViewById(R.id.dragBtn).getHeight() > 0);
        AppDriver.tap(AppDriver.barItem(poll, R.id.menu_done));
        AppDriver.waitUntil("the poll saved", poll::isFinishing);
        AppDriver.controller(wall).pause().resume();
        AppDriver.waitUntil("the poll on the wall", () -> ChatFixture.text(list, "Where to ride") != null);

        AppDriver.controller(main).pause().resume();
        AppDriver.waitUntil("the poll undecided on the dashboard", () -> undecided(main) != null);
        // it opens from the wall; Ann votes for Coast, the first option, by a finger on its tick (the options stand one under
        // another), and Bob, and the poll, opened again, counts both votes
        Activity page = open(list);
        AppDriver.waitUntil("the poll's page with its options", () -> ChatFixture.text(page.getWindow().getDecorView(), "Hills") != null
                && ChatFixture.text(page.getWindow().getDecorView(), "Coast") != null);
        // before anyone voted each option counts its voters beside the word: 0 Voted
        View votes = option(page, "Coast").findViewById(R.id.poll_item_vote_count_view);
        assertNotNull(ChatFixture.text(votes, "0"));
        assertNotNull(ChatFixture.text(votes, page.getString(R.string.bdp_600m_3_btn_voted)));
        // its vote tick shows, its image the background that the page gives it
        View tick = option(page, "Coast").findViewById(R.id.check_icon_item);
        assertTrue(tick.isShown() && tick.getWidth() > 0 && tick.getHeight() > 0 && tick.getBackground() != null);
        AppDriver.tap(page, tick);
        AppDriver.waitUntil("the vote taken", () -> AppDriver.tells(page.getString(R.string.bdd_system_common_msg_successful)));
        AppDriver.close(page);
        HttpResponse<String> polls = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.root + "/bdpdweb/api/dweb/BDP600M/listByStatus"))
                .PUT(HttpRequest.BodyPublishers.ofString("{}")).header("Content-Type", "application/json").header("session_id", bob)
                .header("tenant_id", tid).build(), HttpResponse.BodyHandlers.ofString());
        for (JsonElement option : JsonParser.parseString(polls.body()).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("optionList")) {
            if (option.getAsJsonObject().get("subject").getAsString().equals("Coast")) {
                server.call(bob, "POST", "/bdpdweb/api/dweb/BDP600M/vote/" + option.getAsJsonObject().get("optionOid").getAsString() + "/", "{}");
            }
        }
        Activity again = open(list);
        AppDriver.waitUntil("the counts", () -> ChatFixture.text(again.getWindow().getDecorView(), "Coast") != null
                && "2".contentEquals(((TextView) option(again, "Coast").findViewById(R.id.poll_vote_num)).getText())
                && "0".contentEquals(((TextView) option(again, "Hills").findViewById(R.id.poll_vote_num)).getText()));
        // the info icon of the poll's bar explains its settings
        View info = again.findViewById(R.id.poll_info_bar);
        assertTrue(info.isShown() && info.getHeight() > 0 && ((ImageView) ((ViewGroup) info).getChildAt(0)).getDrawable() != null);
        AppDriver.tap(info);
        AppDriver.waitUntil("the poll's settings explained", () -> AppDriver.tells(again.getString(R.string.bdp_600m_3_ppContent_openVoting))
                || AppDriver.tells(again.getString(R.string.bdp_600m_3_ppContent_secretVoting)));
        ShadowDialog.getLatestDialog().dismiss();
        // Coast's voters, from its Voted: both show, each row a photo's size
        AppDriver.tap(option(again, "Coast").findViewById(R.id.poll_item_vote_count_view));
        Activity voters = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("both voters", () -> "Voted (2)".equals(String.valueOf(voters.getActionBar().getTitle()))
                && ChatFixture.text(voters.getWindow().getDecorView(), "Ann") != null && ChatFixture.text(voters.getWindow().getDecorView(), "Bob") != null);
        AppDriver.close(voters);

        // Ann voted: the dashboard no longer counts it; the group's polls list shows it
        AppDriver.controller(main).pause().resume();
        AppDriver.waitUntil("the poll decided on the dashboard", () -> undecided(main) == null
                && AppDriver.find(main.findViewById(R.id.ID_TWO), main.getString(R.string.bdd_779m_1_listItem_myPoll)) != null);
        AppDriver.tap(DomainTest.groupRow(main, "Cyclists"));
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        EventTest.tool(group, R.id.bdd752mPoll);
        AppDriver.waitUntil("the poll in the group's list", () -> EventTest.row(group, "Where to ride") != null);

        // back on the poll's page, from its more menu Ann takes her vote back (Coast counts Bob's) and then closes the poll:
        // it shows closed
        AppDriver.close(group);
        EventTest.more(again, R.id.poll_void);
        AppDriver.tap(AppDriver.messageDialog("the question of taking the vote back").findViewById(R.id.button2));
        AppDriver.waitUntil("her vote taken back", () -> "1".contentEquals(((TextView) option(again, "Coast").findViewById(R.id.poll_vote_num)).getText())
                && "0".contentEquals(((TextView) option(again, "Hills").findViewById(R.id.poll_vote_num)).getText()));
        // then she closes it from the group's polls list, whose row she opens by a finger: back on the list, it is no longer among the
        // ongoing, and its row in the history reads Closed
        AppDriver.close(again);
        AppDriver.tap(DomainTest.groupRow(main, "Cyclists"));
        Activity groupAgain = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        EventTest.tool(groupAgain, R.id.bdd752mPoll);
        AppDriver.waitUntil("the poll in the group's list", () -> EventTest.row(groupAgain, "Where to ride") != null);
        AppDriver.tap(groupAgain, EventTest.row(groupAgain, "Where to ride"));
        Intent opened = AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_");
        Activity closing = AppDriver.open(opened);
        AppDriver.waitUntil("the poll's page", () -> ChatFixture.text(closing.getWindow().getDecorView(), "Coast") != null);
        EventTest.more(closing, R.id.poll_close);
        AppDriver.tap(AppDriver.messageDialog("the close question").findViewById(R.id.button2));
        AppDriver.waitUntil("the poll closed", () -> "Closed".contentEquals(((TextView) closing.findViewById(R.id.poll_status_content)).getText()));
        closing.finish();
        AppDriver.closeFinished();
        shadowOf(groupAgain).receiveResult(opened, shadowOf(closing).getResultCode(), shadowOf(closing).getResultIntent());
        AppDriver.controller(groupAgain).pause().resume();
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        assertNull(EventTest.row(groupAgain, "Where to ride"));
        View history = ChatFixture.text(groupAgain.getWindow().getDecorView(), groupAgain.getString(R.string.bdp_600m_2_footer_history));
        while (!history.isClickable()) {
            history = (View) history.getParent();
        }
        AppDriver.tap(history);
        AppDriver.waitUntil("the poll in the history", () -> EventTest.row(groupAgain, "Where to ride") != null);
        assertNotNull(ChatFixture.text(EventTest.row(groupAgain, "Where to ride"), groupAgain.getString(R.string.bdp_600m_3_status_closed)));
    }

    /** The dashboard's text of one undecided poll, or null. */
    private static View undecided(Activity main) {
        return AppDriver.find(main.findViewById(R.id.ID_TWO), main.getString(R.string.bdd_779m_1_listItem_undecided) + " 1");
    }

    /** Taps the wall's row of the poll; answers the poll's page. */
    private static Activity open(ListView wall) throws Exception {
        AppDriver.tap(AppDriver.row(wall, "Where to ride"));
        return AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
    }

    /** The row of the poll's option that shows the subject. */
    private static View option(Activity page, String subject) {
        View row = ChatFixture.text(page.getWindow().getDecorView(), subject);
        while (row.findViewById(R.id.check_icon_item) == null) {
            row = (View) row.getParent();
        }
        return row;
    }
}
