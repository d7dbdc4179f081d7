package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydador.acc.android.ui.invitefriend.BDDCustom732InviteQRActivity_;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.toolCenter.BDD765M2ToolInfoFragment_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/**
 * F5: from his group's tools, Bob opens the tool store, activates an app (Cash flows, fck) and sees it among the
 * group's tools; on the app's manage page he switches it off again. On the Notes app's manage page he sets
 * Tomas's role. Bob made the group, and switched Notes on, on his other device; Tomas joined by its link.
 * His community's settings list its members and show its invite QR code.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToolStoreTest {

    private static StandIn server;
    private static String sessionId;
    private static String tid;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("bob@example.com", "s3cret", "Bob");
        sessionId = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        tid = JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        server.call(sessionId, "PUT", "/bdddweb/api/dweb/BDD725M/me/group/enableApps",
                "{\"tid\":\"" + tid + "\",\"appCodeList\":[\"nts\",\"ckn\",\"hrs\",\"lve\"],\"enableApp\":true}");
        server.account("tomas@example.com", "s3cret", "Tomas");
        String tomas = server.login("tomas@example.com", "s3cret").get("sessionId").getAsString();
        String link = JsonParser.parseString(server.call(sessionId, "PUT", "/bdddweb/api/dweb/BDD732M/getInviteLink",
                "{\"tid\":\"" + tid + "\"}")).getAsJsonObject().get("inviteLink").getAsString();
        server.call(tomas, "PUT", "/bdddweb/api/dweb/BDD732M/joinGroup", "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anAppIsAddedToAGroupAndRemoved() throws Exception {
        Activity group = cyclists(AppDriver.login(server.root, "bob@example.com", "s3cret"));
        // the group's tools are named whole
        AppDriver.waitUntil("the check-in tool", () -> group.findViewById(R.id.embedded_app_list).findViewWithTag("ckn") != null);
        assertEquals("Check in", ((TextView) group.findViewById(R.id.embedded_app_list).findViewWithTag("ckn").findViewById(R.id.tv_subject)).getText().toString());

        Activity store = openToolStore(group);
        // each tab's rows draw their tools' icons at a size
        iconDrawn(store, R.id.tools_basic, R.id.screen0, "Notes");
        iconDrawn(store, R.id.tools_manage, R.id.screen2, "Notes");
        iconDrawn(store, R.id.tools_recommend, R.id.screen1, "Cash flows");
        AppDriver.tap(toolButton(store, "Cash flows", "Activate"));
        AppDriver.messageDialog("the question whether to open the app");
        // the server tells the group's devices that the app is on (event 2958), and the app's cache follows
        AppDriver.waitUntil("the group's apps updated", () -> appsOfGroup().contains("fck"));
        AppDriver.tap(AppDriver.messageDialog("the question whether to open the app").findViewById(R.id.button2));
        Activity withApp = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("Cash flows among the group's tools", () -> withApp.findViewById(R.id.embedded_app_list).findViewWithTag("fck") != null);

        // this page opens with the group's tools closed: its do button opens them
        AppDriver.tap(withApp.findViewById(R.id.menu_img));
        Activity storeAgain = openToolStore(withApp);
        CheckBox enabled = switchOff(storeAgain, "Cash flows");
        AppDriver.waitUntil("the app's switch off", () -> !enabled.isChecked());
        AppDriver.waitUntil("the group's apps updated", () -> !appsOfGroup().contains("fck"));
        JsonObject onServer = JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD790M/group/comprehensive",
                "{\"tid\":\"" + tid + "\"}")).getAsJsonObject();
        assertFalse(onServer.toString(), onServer.getAsJsonArray("ownerAppCodes").toString().contains("fck"));
    }

    /**
     * Tomas, a member, opens the page of Timesheets from its row in the tool store and asks for it; Bob, the owner, finds his request among his
     * notifications, and its item opens the app's page.
     */
    @Test
    public void aMemberAsksForAnAppAndTheOwnerIsTold() throws Exception {
        // one device for both: Bob's app (a main screen of this test's, which a user's switch logs out from) hands over to Tomas
        AppDriver.login(server.root, "bob@example.com", "s3cret");
        Activity tomas = AppDriver.login(server.root, "tomas@example.com", "s3cret");
        Activity group = cyclists(tomas);
        Activity store = openToolStore(group);
        // its row opens the app's page
        View row = toolButton(store, "Timesheets", "Ask to use");
        while (row.getId() != R.id.rootView) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
        Activity about = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the page of Timesheets", () -> "Timesheets".contentEquals(((TextView) about.findViewById(R.id.name)).getText()));
        AppDriver.close(about);
        AppDriver.tap(toolButton(store, "Timesheets", "Ask to use"));
        AppDriver.tap(AppDriver.messageDialog("the question whether to ask the admins").findViewById(R.id.button2));
        AppDriver.waitUntil("the request sent", () -> AppDriver.tells(store.getString(R.string.bdd_system_common_msg_successful)));

        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        AppDriver.waitUntil("the bell", () -> main.getWindow().getDecorView().findViewById(R.id.opt_event_center) != null);
        AppDriver.tap(main.getWindow().getDecorView().findViewById(R.id.opt_event_center));
        Activity centre = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView items = centre.findViewById(R.id.lv_list);
        AppDriver.waitUntil("Tomas's request", () -> AppDriver.row(items, "Tomas asked to use Timesheets in Cyclists") != null);
        AppDriver.tap(AppDriver.row(items, "Tomas asked to use Timesheets in Cyclists"));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_"));
        Intent page = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        assertEquals(BDD765M2ToolInfoFragment_.class.getCanonicalName(), page.getStringExtra("fragmentClass"));
        // the app's page: its name, what it offers (its pages) and, as the group never had it, the owner's Activate, which installs it
        Activity info = AppDriver.open(page);
        AppDriver.waitUntil("the page of Timesheets", () -> "Timesheets".contentEquals(((TextView) info.findViewById(R.id.name)).getText()));
        assertEquals("Timesheets", String.valueOf(info.getActionBar().getTitle()));
        assertTrue(((TextView) info.findViewById(R.id.description)).getText().toString().startsWith("Timesheets"));
        TextView activate = info.findViewById(R.id.stateView).findViewById(R.id.btn_status);
        assertEquals("Activate", activate.getText().toString());
        AppDriver.tap(activate);
        AppDriver.waitUntil("Timesheets on in the group", () -> appsOfGroup().contains("bts"));
        AppDriver.messageDialog("the question whether to open the app");
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * Leave reads the employees of Human resources, which Bob's group has on with it: on Human resources' manage page his
     * switching it off is refused with a message naming Leave, and it stays on.
     */
    @Test
    public void anAppThatAnotherNeedsStaysOn() throws Exception {
        Activity store = bobsManageTab();
        CheckBox enabled = switchOff(store, "Human resources");
        AppDriver.waitUntil("the message", () -> AppDriver.tells("Human resources is still needed by:\nLeave"));
        assertTrue(enabled.isChecked());
        assertTrue(appsOfGroup().contains("hrs"));
    }

    /**
     * On the Notes app's manage page Bob opens its members, makes Tomas a Manager with the role dialog,
     * and finds him under the Manager role, whose count follows; there he gives Tomas back the Member role.
     */
    @Test
    public void aMemberIsGivenAnAppRole() throws Exception {
        Activity store = bobsManageTab();
        toolButton(store, "Notes", "Manage");
        assertNotNull(AppDriver.find(store.findViewById(R.id.screen2), "Role: Admin"));
        AppDriver.tap(toolButton(store, "Notes", "Manage"));
        Activity manage = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView roles = manage.findViewById(R.id.mAppRoleList);
        AppDriver.waitUntil("the Manager role with no one", () -> "0".equals(textIn(roles, "Manager", R.id.appRoleNum)));

        AppDriver.tap(manage.findViewById(R.id.app_member_role));
        Activity members = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView memberList = members.findViewById(R.id.bdd_member_list);
        AppDriver.waitUntil("Tomas among the members", () -> AppDriver.row(memberList, "Tomas") != null);
        assertEquals("Member", textIn(memberList, "Tomas", R.id.member_item_role));
        AppDriver.tap(AppDriver.row(memberList, "Tomas").findViewById(R.id.member_item_edit));
        choose("Manager");
        AppDriver.waitUntil("Tomas a Manager", () -> "Manager".equals(textIn(memberList, "Tomas", R.id.member_item_role)));
        AppDriver.close(members);

        AppDriver.waitUntil("the Manager role with Tomas", () -> "1".equals(textIn(roles, "Manager", R.id.appRoleNum)));
        AppDriver.tap(AppDriver.row(roles, "Manager"));
        Activity managers = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView managerList = managers.findViewById(R.id.bdd_member_role_list);
        AppDriver.waitUntil("Tomas under Manager", () -> AppDriver.row(managerList, "Tomas") != null);
        assertNull(AppDriver.row(managerList, "Bob"));
        AppDriver.tap(AppDriver.row(managerList, "Tomas").findViewById(R.id.member_item_edit));
        choose("Member");
        AppDriver.waitUntil("Tomas no longer a Manager", () -> AppDriver.row(managerList, "Tomas") == null);
        assertFalse(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD725M/me/group/approle/members",
                "{\"tid\":\"" + tid + "\",\"appCode\":\"nts\",\"roleCode\":\"NTS_MANAGER\"}").contains("userOid"));
    }

    /**
     * On the page of Leave, which his group has on (a finger on its row in the tool store's Manage tab opens it), Bob opens its
     * roles: the Admin role opens the app's settings and the approval of requests, the Member role his own leave and not those.
     */
    @Test
    public void eachRoleOfAnAppOpensItsOwnPages() throws Exception {
        Activity store = bobsManageTab();
        View manageScreen = store.findViewById(R.id.screen2);
        AppDriver.waitUntil("Leave on the manage page", () -> AppDriver.first(manageScreen, ListView.class) != null
                && AppDriver.row(AppDriver.first(manageScreen, ListView.class), "Leave") != null);
        // a finger on the row's middle (its role, at the row's end, opens the role dialog)
        AppDriver.tap(store, AppDriver.row(AppDriver.first(manageScreen, ListView.class), "Leave").findViewById(R.id.rootView));
        Activity info = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        LinearLayout roles = info.findViewById(R.id.roleInfoList);
        AppDriver.waitUntil("the roles of Leave", () -> AppDriver.find(roles, "Member") != null);

        String admin = pagesOf(info, roles, "Admin");
        assertTrue(admin, admin.contains("Service settings") && admin.contains("Leave requests to approve") && admin.contains("My leave requests"));
        String member = pagesOf(info, roles, "Member");
        assertTrue(member, member.contains("My leave requests"));
        assertFalse(member, member.contains("Service settings") || member.contains("Leave requests to approve"));
    }

    /** The titles of the pages that the role's page (opened from its row on the app's page) lists. */
    private static String pagesOf(Activity info, LinearLayout roles, String role) throws Exception {
        View row = AppDriver.find(roles, role);
        while (row.getParent() != roles) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
        Activity page = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals(role, String.valueOf(page.getActionBar().getTitle()));
        ListView list = page.findViewById(R.id.listView);
        AppDriver.waitUntil("the pages of " + role, () -> AppDriver.row(list, "My leave requests") != null);
        // the rows' titles, read as a finger drags the list through
        StringBuilder titles = new StringBuilder();
        AppDriver.row(list, r -> {
            TextView title = r.findViewById(R.id.title);
            if (title != null && title.isShown() && titles.indexOf(title.getText() + "\n") < 0) {
                titles.append(title.getText()).append('\n');
            }
            return false;
        });
        AppDriver.close(page);
        return titles.toString();
    }

    /**
     * From the social list's header, Lena opens her community's settings and its members: Tomas, who joined
     * it, and Lena, with the owner's mark; then its invite QR code, whose link (the one InviteLinkTest joins
     * by) she copies. Then she goes back to the official domain, which does not list it.
     */
    @Test
    public void aCommunitysSettingsShowItsMembersAndQrCode() throws Exception {
        // a new owner: an app that an earlier test left logged in would not have synced the community made here
        server.account("lena@example.com", "s3cret", "Lena");
        String lena = server.login("lena@example.com", "s3cret").get("sessionId").getAsString();
        String did = JsonParser.parseString(server.call(lena, "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Lantern Makers\"},\"autoAccept\":\"Always\"}")).getAsJsonObject()
                .getAsJsonObject("domainEbo").get("did").getAsString();
        server.call(server.login("tomas@example.com", "s3cret").get("sessionId").getAsString(), "PUT",
                "/bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + did + "\"}");
        Activity main = AppDriver.login(server.root, "lena@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Lantern Makers");
        AppDriver.waitUntil("Lantern Makers' group", () -> DomainTest.groupRow(main, "Lantern Makers") != null);
        AppDriver.tap(main.findViewById(R.id.workspace).findViewById(R.id.content_list).findViewById(R.id.iv_domain_setting));
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        // no workplace guide in a community's settings
        assertNull(ChatFixture.find(settings.getWindow().getDecorView(), v -> v.getId() == R.id.workplace_guide_text));
        AppDriver.tap(settings.findViewById(R.id.roster_layout));
        Activity members = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentCgActivity_"));
        AppDriver.waitUntil("the roster", () -> members.findViewById(R.id.list_view) != null);
        ListView list = members.findViewById(R.id.list_view);
        AppDriver.waitUntil("Tomas and Lena among the members", () -> AppDriver.row(list, "Tomas") != null && AppDriver.row(list, "Lena") != null);
        assertNull(((TextView) AppDriver.find(list, "Tomas")).getCompoundDrawables()[2]);
        assertNotNull(((TextView) AppDriver.find(list, "Lena")).getCompoundDrawables()[2]);
        // no error, and no count of join requests or invitations while there are none
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        assertFalse(members.findViewById(R.id.incoming_request_count).isShown() || members.findViewById(R.id.outgoing_invitation_count).isShown());

        AppDriver.tap(settings.findViewById(R.id.qrcode_layout));
        ActivityController<BDDCustom732InviteQRActivity_> screen = Robolectric.buildActivity(BDDCustom732InviteQRActivity_.class,
                AppDriver.next("com.cydador.acc.android.ui.invitefriend.BDDCustom732InviteQRActivity_")).create();
        Activity qr = screen.get();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        qr.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(qr));
        screen.start().postCreate(null).resume().visible();
        AppDriver.waitUntil("the QR code", () -> ((ImageView) qr.findViewById(R.id.img_code)).getDrawable() != null);
        AppDriver.tap(qr.findViewById(R.id.copy_invite_link));
        HttpResponse<String> link = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.root + "/bdddweb/api/dweb/BDD757M/getDomainLink"))
                .PUT(HttpRequest.BodyPublishers.ofString("{}")).header("Content-Type", "application/json")
                .header("session_id", lena).header("did", did).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(JsonParser.parseString(link.body()).getAsJsonObject().get("inviteLink").getAsString(), ((ClipboardManager) qr
                .getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        String official = main.getString(R.string.bdd_system_common_txt_8x0Name);
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, official);
        AppDriver.waitUntil("the official domain again", () -> official.contentEquals(String.valueOf(main.getActionBar().getTitle()))
                && DomainTest.groupRow(main, "Lantern Makers") == null);
    }

    /**
     * Nora's community is on the free plan, which doesn't include Leave: Leave, tapped among its group's tools, opens nothing
     * and tells her so, naming it a community.
     */
    @Test
    public void aFreeCommunitysToolIsLocked() throws Exception {
        server.account("nora@example.com", "s3cret", "Nora");
        server.call(server.login("nora@example.com", "s3cret").get("sessionId").getAsString(), "PUT",
                "/bdddweb/api/dweb/BDD759M/createOrg", "{\"domainEbo\":{\"domainName\":\"Kite Flyers\"}}");
        Activity main = AppDriver.login(server.root, "nora@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Kite Flyers");
        AppDriver.waitUntil("Kite Flyers' group", () -> DomainTest.groupRow(main, "Kite Flyers") != null);
        AppDriver.tap(DomainTest.groupRow(main, "Kite Flyers"));
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("Leave among the group's tools", () -> group.findViewById(R.id.embedded_app_list).findViewWithTag("lve") != null);
        AppDriver.tap(group.findViewById(R.id.embedded_app_list).findViewWithTag("lve"));
        AppDriver.waitUntil("the plan lock", () -> AppDriver.tells("This Community's free plan doesn't include this tool. (701)"));
        // the lock holds: the group's do bar does not show Leave
        assertFalse("Leave".contentEquals(((TextView) group.findViewById(R.id.dynamic)).getText()));
    }

    /** The tool's manage page, from its Manage button in the store: a finger on its switch, on, turns it off; returns the switch. */
    private static CheckBox switchOff(Activity store, String tool) throws Exception {
        AppDriver.tap(toolButton(store, tool, "Manage"));
        Activity manage = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the app's switch on", () -> manage.findViewById(R.id.app_enable) != null
                && ((CheckBox) manage.findViewById(R.id.app_enable)).isChecked());
        CheckBox enabled = manage.findViewById(R.id.app_enable);
        long t = SystemClock.uptimeMillis();
        enabled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        return enabled;
    }

    /** Picks a role in the role dialog that shows, and taps its Change button. */
    private static void choose(String role) throws Exception {
        Dialog dialog = AppDriver.messageDialog("the role dialog");
        ListView list = AppDriver.first(dialog.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil(role + " in the role dialog", () -> AppDriver.row(list, role) != null);
        AppDriver.tap(AppDriver.row(list, role));
        AppDriver.tap(dialog.findViewById(R.id.button2));
    }

    /** The text of a view of the list's row that shows rowText, or null while no row shows it. */
    private static String textIn(ListView list, String rowText, int id) {
        View row = AppDriver.row(list, rowText);
        return row == null ? null : String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /** The group Cyclists, opened from its row on the main screen's social tab. */
    static Activity cyclists(Activity main) throws Exception {
        AppDriver.waitUntil("Cyclists in the social tab", () -> DomainTest.groupRow(main, "Cyclists") != null);
        AppDriver.tap(DomainTest.groupRow(main, "Cyclists"));
        return AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
    }

    /** Bob's tool store of Cyclists, logged in anew, on its Manage tab. */
    private static Activity bobsManageTab() throws Exception {
        Activity store = openToolStore(cyclists(AppDriver.login(server.root, "bob@example.com", "s3cret")));
        AppDriver.tap(store.findViewById(R.id.tools_manage));
        return store;
    }

    /** Taps the group's add-tool item and opens the tool store it starts; waits for its list of tools. */
    private static Activity openToolStore(Activity group) throws Exception {
        View appList = group.findViewById(R.id.embedded_app_list);
        String addTool = group.getString(R.string.bdd_system_common_btn_addtool);
        AppDriver.waitUntil("the add-tool item", () -> AppDriver.find(appList, addTool) != null && AppDriver.find(appList, addTool).isShown());
        AppDriver.tap(AppDriver.find(appList, addTool));
        Activity store = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertTrue(store.getActionBar().getTitle().toString(), store.getActionBar().getTitle().toString().endsWith("tool store"));
        // its first load checks the default tab, and would move a tab tapped before it back
        RadioGroup tabs = (RadioGroup) store.findViewById(R.id.tools_manage).getParent();
        AppDriver.waitUntil("the tools loaded", () -> tabs.getCheckedRadioButtonId() != View.NO_ID);
        return store;
    }

    /** A finger on the store's tab; then the tool's row on its screen gives its icon a size (not 0x0) and draws it. */
    private static void iconDrawn(Activity store, int tab, int screen, String tool) throws Exception {
        AppDriver.tap(store, tab);
        AppDriver.waitUntil("the icon of " + tool + " sized and drawn", () -> {
            ListView list = AppDriver.first(store.findViewById(screen), ListView.class);
            View row = list == null ? null : AppDriver.row(list, tool);
            ImageView icon = row == null ? null : row.findViewById(R.id.icon);
            return icon != null && icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0 && icon.getDrawable() != null;
        });
    }

    /** The state (or manage) button of the tool's row on the tool store's shown page, once it reads the label. */
    private static View toolButton(Activity store, String tool, String label) throws Exception {
        AppDriver.waitUntil(tool + " to " + label, () -> button(store, tool, label) != null);
        return button(store, tool, label);
    }

    private static View button(Activity store, String tool, String label) {
        for (int screen : new int[] {R.id.screen0, R.id.screen1, R.id.screen2}) {
            ListView list = AppDriver.first(store.findViewById(screen), ListView.class);
            View row = list == null ? null : AppDriver.row(list, r -> button(r, tool, label) != null);
            if (row != null) {
                return button(row, tool, label);
            }
        }
        return null;
    }

    /** The row's state (or manage) button when the row names the tool and the button shows the label, or null. */
    private static View button(View row, String tool, String label) {
        TextView name = row.findViewById(R.id.tv_name);
        for (int id : new int[] {R.id.btn_status, R.id.btn_manage}) {
            TextView button = row.findViewById(id);
            if (name != null && tool.contentEquals(name.getText()) && button != null && label.contentEquals(button.getText())
                    && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    /** The app codes of the group as the app keeps it. */
    private static String appsOfGroup() {
        Group group = GroupDao_.getInstance_(ChatFixture.app()).queryGroup(tid);
        return group == null ? "" : String.valueOf(group.getOwnerAppCodes());
    }
}
