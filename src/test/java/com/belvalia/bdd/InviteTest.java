package com.belvalia.bdd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * F2: Bob makes a group and, on the add-members screen that follows, invites his buddy Ann; Ann's
 * account then has the group among its pending invitations. Ann added Bob from her device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class InviteTest {

    private static StandIn server;
    private static JsonObject ann;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
        ann = server.login("ann@example.com", "s3cret");
        JsonObject bob = server.login("bob@example.com", "s3cret");
        server.buddies(ann, bob);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aBuddyInvitedToANewGroupHasTheInvitation() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        main.findViewById(R.id.bmb).performClick();
        AppDriver.waitUntil("the + menu", () -> main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group) != null);
        assertNotNull(ChatFixture.text(main.getWindow().getDecorView().getRootView().findViewById(R.id.bt_create_group), "Create group"));
        main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group).performClick();
        Activity create = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_"));
        ((EditText) create.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Cyclists");
        shadowOf(create).clickMenuItem(R.id.btn_next);
        DomainTest.clickDialogButton("Skip");
        Activity invite = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_"));

        AppDriver.waitUntil("Ann among the buddies", () -> ChatFixture.text(invite.getWindow().getDecorView(), "Ann") != null);
        View row = ChatFixture.text(invite.getWindow().getDecorView(), "Ann");
        while (row.getId() != R.id.view_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        invite.getActionBar().getCustomView().findViewById(R.id.btn_invite).performClick();
        AppDriver.waitUntil("the invitation sent", () -> AppDriver.tells(invite.getString(R.string.bdd_system_common_msg_successful)));

        String pending = server.call(ann.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD800M/getMyProcReqInfo", "");
        assertTrue(pending, pending.contains("\"groupName\":\"Cyclists\""));
    }

    /** In a community, the new group's add-members screen lists the community's members (its roster). */
    @Test
    public void aCommunityMemberInvitedToANewGroupHasTheInvitation() throws Exception {
        String did = JsonParser.parseString(server.call(ann.get("sessionId").getAsString(), "PUT",
                "/bdddweb/api/dweb/BDD759M/createOrg", "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"autoAccept\":\"Always\"}"))
                .getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        String bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        server.call(bob, "PUT", "/bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + did + "\"}");
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Bird watchers");
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(main, "Bird watchers") != null);
        main.findViewById(R.id.bmb).performClick();
        AppDriver.waitUntil("the + menu", () -> main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group) != null);
        main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group).performClick();
        Activity create = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_"));
        ((EditText) create.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Hikers");
        shadowOf(create).clickMenuItem(R.id.btn_next);
        DomainTest.clickDialogButton("Skip");
        Activity invite = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_"));

        assertTrue(((RadioButton) invite.findViewById(R.id.btn_roster)).isChecked());
        AppDriver.waitUntil("Ann among the members", () -> ChatFixture.text(invite.getWindow().getDecorView(), "Ann") != null);
        View row = ChatFixture.text(invite.getWindow().getDecorView(), "Ann");
        while (row.getId() != R.id.view_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        invite.getActionBar().getCustomView().findViewById(R.id.btn_invite).performClick();
        AppDriver.waitUntil("the invitation sent", () -> AppDriver.tells(invite.getString(R.string.bdd_system_common_msg_successful)));

        String pending = server.call(ann.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD800M/getMyProcReqInfo", "");
        assertTrue(pending, pending.contains("\"groupName\":\"Hikers\""));
    }
}
