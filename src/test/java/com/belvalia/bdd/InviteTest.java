package com.belvalia.bdd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * F2: Bob makes a group and, on the add-members screen that follows, invites his buddy Ann; Ann's
 * account then has the group among its pending invitations. Ann added Bob from her device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
// the community's test last: the app opens again in the domain it was left in
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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
        // Ann's community, which Bob joined
        String did = JsonParser.parseString(server.call(ann.get("sessionId").getAsString(), "PUT",
                "/bdddweb/api/dweb/BDD759M/createOrg", "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"autoAccept\":\"Always\"}"))
                .getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        server.call(bob.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + did + "\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aBuddyInvitedToANewGroupHasTheInvitation() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        Activity invite = newGroupsInvitePage(main, "Cyclists");
        assertTrue(((RadioButton) invite.findViewById(R.id.btn_buddies)).isChecked());
        invite(invite, "Ann");

        String pending = server.call(ann.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD800M/getMyProcReqInfo", "");
        assertTrue(pending, pending.contains("\"groupName\":\"Cyclists\""));
        // Done, on the bar, ends the invites on the main screen
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(invite, R.id.done) != null);
        AppDriver.tap(AppDriver.barItem(invite, R.id.done));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
    }

    /** In a community, the new group's add-members screen lists the community's members (its roster). */
    @Test
    public void aCommunityMemberInvitedToANewGroupHasTheInvitation() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Bird watchers");
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(main, "Bird watchers") != null);
        Activity invite = newGroupsInvitePage(main, "Hikers");

        assertTrue(((RadioButton) invite.findViewById(R.id.btn_roster)).isChecked());
        invite(invite, "Ann");

        String pending = server.call(ann.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD800M/getMyProcReqInfo", "");
        assertTrue(pending, pending.contains("\"groupName\":\"Hikers\""));
    }

    /** A group made from the "+" menu's Create group, its name typed and Save on the bar tapped, then the invite reminder skipped: its add-members screen. */
    private static Activity newGroupsInvitePage(Activity main, String name) throws Exception {
        AppDriver.tap(main.findViewById(R.id.bmb));
        View root = main.getWindow().getDecorView().getRootView();
        AppDriver.waitUntil("the + menu", () -> root.findViewById(R.id.iv_create_group) != null && root.findViewById(R.id.iv_create_group).isShown());
        assertNotNull(ChatFixture.text(root.findViewById(R.id.bt_create_group), "Create group"));
        AppDriver.tap(root.findViewById(R.id.iv_create_group));
        Activity create = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_"));
        ((EditText) create.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText(name);
        AppDriver.waitUntil("Save on the bar", () -> AppDriver.barItem(create, R.id.btn_next) != null);
        AppDriver.tap(AppDriver.barItem(create, R.id.btn_next));
        AppDriver.waitUntil("the invite reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.tap(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Skip"));
        return AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_"));
    }

    /** The member's row tapped on the add-members screen's list, then Invite on its bar: the invitation is sent. */
    private static void invite(Activity invite, String member) throws Exception {
        View page = invite.getWindow().getDecorView();
        AppDriver.waitUntil(member + " among those listed", () -> ChatFixture.text(page, member) != null && ChatFixture.text(page, member).isShown());
        AppDriver.tap(ChatFixture.text(page, member));
        AppDriver.tap(invite.getActionBar().getCustomView().findViewById(R.id.btn_invite));
        AppDriver.waitUntil("the invitation sent", () -> AppDriver.tells(invite.getString(R.string.bdd_system_common_msg_successful)));
    }
}
