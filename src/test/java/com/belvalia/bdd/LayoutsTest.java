/*
 * Drives the app through two flows on a phone-sized screen, each against a server started for that
 * test and stopped after it. The first test makes a group from the "+" menu and opens the
 * dashboard's reorder screen by a long press. It then opens the tenant picker from the chat list,
 * picks the new group and hands the picker's result back to the main screen by hand, so that the
 * group's room opens. The second test creates a group on the server before login, rebuilds the
 * picker as a device turn would, and checks that a tap on that group still enables Done.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydador.acc.android.ui.dashboard.DragView.DynamicGridView;
import com.ralvovo.ama.widget.ExpandablePanel;
import com.ralvovo.ama.widget.WorkspaceLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Screens that no job's test opens, reached as a user reaches them, with the views their code looks up:
 * the tenant picker that the chat list's "new chat" opens (its workspace of pages) leading to the chosen
 * group's room, and the dashboard's reorder screen (its two grids of the view class the code casts to).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LayoutsTest {

    /**
     * Set anew before each test and stopped after it, so a group made by one test never reaches
     * the other.
     */
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.withAnn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tenantPickerAndDashboardReorderOpenWithTheirViews() throws Exception {
        // login returns the main screen, and every tab below is reached from this activity,
        // whatever screen was opened since.
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");

        // A group of Ann's, from the "+" menu.
        AppDriver.tap(main.findViewById(R.id.bmb));
        // The menu's items are looked up from the window's root view rather than from the
        // activity's content view.
        View root = main.getWindow().getDecorView().getRootView();
        // The item is checked for null before isShown because it can be absent until the menu has
        // opened; without the check the wait would throw instead of polling.
        AppDriver.waitUntil("the + menu", () -> root.findViewById(R.id.iv_create_group) != null && root.findViewById(R.id.iv_create_group).isShown());
        AppDriver.tap(root.findViewById(R.id.iv_create_group));
        // next is given the class that the tap should start and returns its Intent; open then
        // builds that activity so the test can work in it.
        Activity createGroup = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_"));
        ((EditText) createGroup.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Hikers");
        // Save is on the action bar, which may be filled after the screen opens, so the test waits
        // before tapping it.
        AppDriver.waitUntil("Save on the bar", () -> AppDriver.barItem(createGroup, R.id.btn_next) != null);
        AppDriver.tap(AppDriver.barItem(createGroup, R.id.btn_next));
        // Dismisses the dialog that follows saving; the invite screen named on the next line comes
        // only after it.
        DomainTest.clickDialogButton("Skip");
        AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_");

        // The dashboard's reorder screen, from a long press on its wall item.
        AppDriver.tap(main.findViewById(R.id.global_dashboard_btn));
        // The dashboard tab's content sits under ID_TWO, and its wall item appears only once the
        // tab has loaded.
        AppDriver.waitUntil("the dashboard", () -> main.findViewById(R.id.ID_TWO).findViewById(R.id.wallView) != null);
        main.findViewById(R.id.ID_TWO).findViewById(R.id.wallView).performLongClick();
        Activity reorder = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        // instanceof is false for null, so the casts in the next conditions run only once the view
        // exists and is a DynamicGridView; the wait also needs at least one item in the shown
        // list.
        AppDriver.waitUntil("the shown items", () -> reorder.findViewById(R.id.active_list) instanceof DynamicGridView
                && ((DynamicGridView) reorder.findViewById(R.id.active_list)).getAdapter() != null
                && ((DynamicGridView) reorder.findViewById(R.id.active_list)).getAdapter().getCount() > 0);
        // Only the class of the second grid is checked, not its contents.
        assertTrue(reorder.findViewById(R.id.inactive_list) instanceof DynamicGridView);

        // Ann has no buddy, so the chat list's "new chat" opens the tenant picker; her group opens its room.
        AppDriver.tap(main.findViewById(R.id.global_chat_btn));
        AppDriver.waitUntil("the chat list", () -> main.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn) != null);
        AppDriver.tap(main.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn));
        // The Intent is kept because receiveResult later needs this same request to route the
        // picker's answer back.
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.BDD857MSelectTenantFrameActivity_");
        Activity picker = AppDriver.open(pick);
        WorkspaceLayout pages = picker.findViewById(R.id.workspace);
        // The picker's workspace holds four pages.
        assertEquals(4, pages.getChildCount());
        // Choosing the group option is what fills the list on page screen2.
        AppDriver.tap(picker.findViewById(R.id.rb_group));
        AppDriver.waitUntil("Hikers among the groups", () -> picker.findViewById(R.id.screen2).findViewById(android.R.id.list) != null
                && AppDriver.find(picker.findViewById(R.id.screen2).findViewById(android.R.id.list), "Hikers") != null);
        ListView groups = picker.findViewById(R.id.screen2).findViewById(android.R.id.list);
        View hikers = AppDriver.find(groups, "Hikers");
        // find may match a view inside a row, so the loop climbs to the list's direct child and
        // the tap lands on the whole row. This relies on find having searched inside groups;
        // otherwise the climb would pass the list.
        while (hikers.getParent() != groups) {
            hikers = (View) hikers.getParent();
        }
        AppDriver.tap(hikers);
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(picker, R.id.done) != null);
        AppDriver.tap(AppDriver.barItem(picker, R.id.done));
        // Under Robolectric a finished activity's result is not delivered on its own, so once the
        // picker is finishing, its result code and Intent are handed to main by hand.
        AppDriver.waitUntil("the picker's answer", picker::isFinishing);
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Activity room = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        // The room must hold both its expandable panel and that panel's content view.
        ExpandablePanel doPanel = room.findViewById(R.id.expandable_dopage);
        assertNotNull(doPanel);
        assertNotNull(room.findViewById(R.id.dopage_content));
    }

    /** The tenant picker built again by Android (as on a turn of the device) still takes a tap on a group. */
    @Test
    public void tenantPickerTakesATapOnceBuiltAgain() throws Exception {
        // A direct server login gives a session, which lets the test create a second group on the
        // server before the app logs in, so the group is loaded with the account.
        String session = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        server.call(session, "POST", "/bdddweb/api/dweb/BDD712M/createTenant", "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}");
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        AppDriver.tap(main.findViewById(R.id.global_chat_btn));
        AppDriver.waitUntil("the chat list", () -> main.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn) != null);
        AppDriver.tap(main.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn));
        // The picker is opened once and its group list waited for, so that the rebuild happens on
        // a loaded screen.
        Activity first = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD857MSelectTenantFrameActivity_"));
        AppDriver.waitUntil("Cyclists among the groups", () -> first.findViewById(R.id.screen2).findViewById(android.R.id.list) != null
                && AppDriver.find(first.findViewById(R.id.screen2).findViewById(android.R.id.list), "Cyclists") != null);
        // recreate destroys the first instance and builds a new one, as a device turn would; get
        // returns the new activity, and every lookup after this line must go through picker, not
        // first.
        Activity picker = AppDriver.controller(first).recreate().get();
        AppDriver.tap(picker.findViewById(R.id.rb_group));
        AppDriver.waitUntil("Cyclists among the groups", () -> picker.findViewById(R.id.screen2).findViewById(android.R.id.list) != null
                && AppDriver.find(picker.findViewById(R.id.screen2).findViewById(android.R.id.list), "Cyclists") != null);
        AppDriver.tap(AppDriver.find(picker.findViewById(R.id.screen2).findViewById(android.R.id.list), "Cyclists"));
        // Done must be present and also enabled; this shows that the tap on the group reached the
        // rebuilt instance.
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(picker, R.id.done) != null && AppDriver.barItem(picker, R.id.done).isEnabled());
        AppDriver.tap(AppDriver.barItem(picker, R.id.done));
        AppDriver.waitUntil("the picker's answer", picker::isFinishing);
        AppDriver.logout(main);
    }

}
