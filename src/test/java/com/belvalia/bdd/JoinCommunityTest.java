package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydador.acc.android.ui.switchDomainDrawer.BDD758MSwitchDomainDrawerViewModel;
import com.google.gson.JsonParser;
import com.ralvovo.ama.util.SkyMobileSetting_;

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
 * Joining a community (C3): Bob finds Ann's community from the drawer, reads its details and asks to join; while his request
 * waits, the drawer (which shows the community's photo) switches him to another community of Ann's that he
 * joined, and he stays logged in; once Ann, its owner, accepts, the community is among Bob's domains in the
 * drawer and opens on its group, marked new to him until he opens it. Ann's social tab marks a request while it waits.
 * The join page's demo community row joins the demo community.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class JoinCommunityTest {

    private static final String API = "/bdddweb/api/dweb/";

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aRequestToJoinOnceAcceptedPutsTheCommunityInTheDrawer() throws Exception {
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        String did = JsonParser.parseString(server.call(ann, "PUT", API + "BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"publicTenant\":true}")).getAsJsonObject()
                .getAsJsonObject("domainEbo").get("did").getAsString();
        String runners = JsonParser.parseString(server.call(ann, "PUT", API + "BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Trail runners\"},\"autoJoin\":true}")).getAsJsonObject()
                .getAsJsonObject("domainEbo").get("did").getAsString();
        server.call(server.login("bob@example.com", "s3cret").get("sessionId").getAsString(), "PUT", API + "BDD753M/joinDomain",
                "{\"did\":\"" + runners + "\"}");
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");

        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_create_join_domain, null);
        Activity start = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(start.findViewById(R.id.join_domain));
        Activity join = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        // The page lists the public communities under their headings, then the search finds it.
        ListView found = join.findViewById(R.id.lv_discover_community);
        AppDriver.waitUntil("Bird watchers listed", () -> AppDriver.row(found, "Bird watchers") != null);
        ((EditText) join.findViewById(R.id.search_input)).setText("bird");
        AppDriver.waitUntil("Bird watchers found", () -> AppDriver.row(found, "Bird watchers") != null);
        AppDriver.tap(AppDriver.row(found, "Bird watchers"));
        AppDriver.waitUntil("the community's dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // its Details: the server's page of the community, in the app's web view
        View details = dialog.findViewById(R.id.preview);
        assertNotNull(AppDriver.find(details, "Details"));
        AppDriver.tap(details);
        Activity web = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleWebFragmentActivity_"));
        String[] page = new String[1];
        AppDriver.waitUntil("the details page", () -> web.findViewById(R.id.webview) != null
                && (page[0] = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl()) != null);
        HttpResponse<String> shown = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(page[0])).build(), HttpResponse.BodyHandlers.ofString());
        assertTrue(shown.body(), shown.statusCode() == 200 && shown.body().contains("<h1>Bird watchers</h1>"));
        AppDriver.close(web);
        AppDriver.tap(AppDriver.find(dialog.getWindow().getDecorView(), join.getString(R.string.bdd_747m_4_btn_reqtoJoin)));
        AppDriver.waitUntil("the request sent", () -> AppDriver.find(dialog.getWindow().getDecorView(),
                join.getString(R.string.bdd_747m_3_status_requestSent)) != null);

        // while it waits, the drawer shows the community (its photo) and switches him to Trail runners
        join.finish();
        start.finish();
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Trail runners");
        AppDriver.waitUntil("Trail runners' group", () -> DomainTest.groupRow(main, "Trail runners") != null);

        // Ann accepts on her device; Bob's app is told (an event through the XMPP server) and has the
        // community among its domains: the drawer no longer lists it as pending, and switches to it.
        String bobUid = JsonParser.parseString(inCommunity(ann, did, "GET", "BDD730M/getProcReq", ""))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("uid").getAsString();
        inCommunity(ann, did, "PUT", "BDD730M/acceptReq", "{\"uid\":\"" + bobUid + "\"}");
        RecyclerView rows = AppDriver.first(DomainTest.toggleDrawer(main), RecyclerView.class);
        AppDriver.waitUntil("Bird watchers no longer pending", () -> AppDriver.find(rows,
                BDD758MSwitchDomainDrawerViewModel.Companion.getTEXT_SECTION_PENDING_DOMAIN()) == null);
        DomainTest.toggleDrawer(main);
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Bird watchers");
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(main, "Bird watchers") != null);

        // new to him, its row is marked until he opens it, which tells the server that he has seen it
        AppDriver.waitUntil("the new mark on Bird watchers", () -> newMark(main, "Bird watchers"));
        AppDriver.tap(DomainTest.groupRow(main, "Bird watchers"));
        AppDriver.close(AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_")));
        AppDriver.waitUntil("no new mark", () -> !newMark(main, "Bird watchers"));
        String bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        assertFalse(JsonParser.parseString(server.call(bob, "POST", API + "BDD790M/group/comprehensive", "{\"tid\":\"" + did + "\"}"))
                .getAsJsonObject().get("isNew").getAsBoolean());
        // the next method's user logs in afresh
        AppDriver.logout(main);
    }

    /** Whether the social tab's row of the group shows it as new to the user (its lower bar's new mark, id 18). */
    private static boolean newMark(Activity main, String group) {
        View row = DomainTest.groupRow(main, group);
        View mark = row == null ? null : ((View) row.getParent()).findViewById(R.id.group_list_item_ll_lowerbar).findViewById(18);
        return mark != null && mark.isShown();
    }

    /**
     * While Bob's request to join waits, Ann, the owner, sees it on her social tab at once: the roster's red dot and the
     * count on her community's row; once she approves it on her community's join requests (settings, roster, Incoming),
     * both are gone.
     */
    @Test
    public void aWaitingRequestMarksTheOwnersSocialTab() throws Exception {
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        String did = JsonParser.parseString(server.call(ann, "PUT", API + "BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Kite Club\"}}")).getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Kite Club");
        AppDriver.waitUntil("Kite Club's group", () -> DomainTest.groupRow(main, "Kite Club") != null);
        View list = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        assertFalse(list.findViewById(R.id.iv_domain_roster_reddot).isShown());

        server.call(server.login("bob@example.com", "s3cret").get("sessionId").getAsString(), "PUT", API + "BDD753M/joinDomain",
                "{\"did\":\"" + did + "\"}");
        AppDriver.waitUntil("the roster's red dot", () -> list.findViewById(R.id.iv_domain_roster_reddot).isShown());
        AppDriver.waitUntil("one request on the community's row", () -> requests(main, "Kite Club") == 1);

        AppDriver.tap(list.findViewById(R.id.iv_domain_setting));
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(settings.findViewById(R.id.roster_layout));
        Activity roster = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentCgActivity_"));
        AppDriver.waitUntil("Incoming on the roster", () -> roster.findViewById(R.id.incoming_request_title) != null
                && roster.findViewById(R.id.incoming_request_title).isShown());
        AppDriver.tap(roster.findViewById(R.id.incoming_request_title));
        Activity requests = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView rows = requests.findViewById(R.id.list_view);
        AppDriver.waitUntil("Bob's request", () -> AppDriver.row(rows, "Bob") != null);
        AppDriver.tap(AppDriver.row(rows, "Bob").findViewById(R.id.btn_approve));
        AppDriver.waitUntil("Bob's request gone", () -> AppDriver.row(rows, "Bob") == null);
        assertEquals("[]", JsonParser.parseString(inCommunity(ann, did, "GET", "BDD730M/getProcReq", ""))
                .getAsJsonObject().getAsJsonArray("list").toString());
        AppDriver.waitUntil("no red dot", () -> !list.findViewById(R.id.iv_domain_roster_reddot).isShown());
        AppDriver.waitUntil("no request on the row", () -> requests(main, "Kite Club") == 0);
        AppDriver.logout(main);
    }

    /** The join page's demo community: Cy taps its row (its title and subtitle), which joins it, and the app starts again in it. */
    @Test
    public void theDemoCommunitysRowJoinsIt() throws Exception {
        server.account("cy@example.com", "s3cret", "Cy");
        Activity main = AppDriver.login(server.root, "cy@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_create_join_domain, null);
        Activity start = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(start.findViewById(R.id.join_domain));
        Activity join = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        String demo = join.getString(R.string.bdd_753m_8_listItem_demoDomain, SkyMobileSetting_.getInstance_(join).getDomainNamingByAppType());
        View row = join.findViewById(R.id.rl_demo_community);
        AppDriver.waitUntil("the demo community's row", () -> AppDriver.row(join.findViewById(R.id.lv_discover_community), demo) != null && row.isShown());
        AppDriver.tap(row);
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDSplashActivity"));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.waitUntil("the demo community's group", () -> DomainTest.groupRow(home, "Demo community") != null);
        AppDriver.logout(home);
    }

    /** The join requests that the social tab's row of the group counts (its lower bar's count, id 3), 0 while it shows none. */
    private static int requests(Activity main, String group) {
        View row = DomainTest.groupRow(main, group);
        TextView count = row == null ? null : ((View) row.getParent()).findViewById(R.id.group_list_item_ll_lowerbar).findViewById(3);
        return count == null || !count.isShown() ? 0 : Integer.parseInt(count.getText().toString());
    }

    /** A call of the owner's device in her community (its did header); returns the answer's body. */
    private String inCommunity(String session, String did, String method, String path, String json) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.root + API + path))
                .method(method, HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json")
                .header("session_id", session).header("did", did).build(), HttpResponse.BodyHandlers.ofString());
        if (r.statusCode() != 200) {
            throw new AssertionError(r.body());
        }
        return r.body();
    }
}
