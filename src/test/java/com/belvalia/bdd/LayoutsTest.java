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

/**
 * Screens that no job's test opens, reached as a user reaches them, with the views their code looks up:
 * the tenant picker that the chat list's "new chat" opens (its workspace of pages) leading to the chosen
 * group's room, and the dashboard's reorder screen (its two grids of the view class the code casts to).
 */
@RunWith(AppRunner.class)
public class LayoutsTest {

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
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");

        // A group of Ann's, from the "+" menu.
        main.findViewById(R.id.bmb).performClick();
        AppDriver.waitUntil("the + menu", () -> main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group) != null);
        main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group).performClick();
        Activity createGroup = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_"));
        ((EditText) createGroup.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Hikers");
        shadowOf(createGroup).clickMenuItem(R.id.btn_next);
        DomainTest.clickDialogButton("Skip");
        AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_");

        // The dashboard's reorder screen, from a long press on its wall item.
        main.findViewById(R.id.global_dashboard_btn).performClick();
        AppDriver.waitUntil("the dashboard", () -> main.findViewById(R.id.ID_TWO).findViewById(R.id.wallView) != null);
        main.findViewById(R.id.ID_TWO).findViewById(R.id.wallView).performLongClick();
        Activity reorder = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the shown items", () -> reorder.findViewById(R.id.active_list) instanceof DynamicGridView
                && ((DynamicGridView) reorder.findViewById(R.id.active_list)).getAdapter() != null
                && ((DynamicGridView) reorder.findViewById(R.id.active_list)).getAdapter().getCount() > 0);
        assertTrue(reorder.findViewById(R.id.inactive_list) instanceof DynamicGridView);

        // Ann has no buddy, so the chat list's "new chat" opens the tenant picker; her group opens its room.
        main.findViewById(R.id.global_chat_btn).performClick();
        AppDriver.waitUntil("the chat list", () -> main.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn) != null);
        main.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn).performClick();
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.BDD857MSelectTenantFrameActivity_");
        Activity picker = AppDriver.open(pick);
        WorkspaceLayout pages = picker.findViewById(R.id.workspace);
        assertEquals(4, pages.getChildCount());
        picker.findViewById(R.id.rb_group).performClick();
        AppDriver.waitUntil("Hikers among the groups", () -> picker.findViewById(R.id.screen2).findViewById(android.R.id.list) != null
                && DomainTest.find(picker.findViewById(R.id.screen2).findViewById(android.R.id.list), "Hikers") != null);
        ListView groups = picker.findViewById(R.id.screen2).findViewById(android.R.id.list);
        View hikers = DomainTest.find(groups, "Hikers");
        while (hikers.getParent() != groups) {
            hikers = (View) hikers.getParent();
        }
        groups.performItemClick(hikers, groups.getPositionForView(hikers), 0);
        shadowOf(picker).clickMenuItem(R.id.done);
        AppDriver.waitUntil("the picker's answer", picker::isFinishing);
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Activity room = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        ExpandablePanel doPanel = room.findViewById(R.id.expandable_dopage);
        assertNotNull(doPanel);
        assertNotNull(room.findViewById(R.id.dopage_content));
    }

}
