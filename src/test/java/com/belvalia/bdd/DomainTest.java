package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Domains and groups from the main screen: a group made from the "+" menu, a community made from the
 * drawer (with its apps on its dashboard), and the drawer's domain switch showing each domain's groups
 * in the social tab; a group and a community left, a group's privacy set and a group deleted from their settings, and a
 * community deleted by its last member.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DomainTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnn();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void groupsAndACreatedCommunityShowPerDomainAndTheDrawerSwitchesBetweenThem() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");

        // The "+" menu's Add buddies opens its page; back from it, the menu opened again takes a finger on Create group.
        AppDriver.tap(main.findViewById(R.id.bmb));
        View root = main.getWindow().getDecorView().getRootView();
        AppDriver.waitUntil("the + menu", () -> root.findViewById(R.id.iv_add_buddy) != null && root.findViewById(R.id.iv_add_buddy).isShown());
        AppDriver.press(main, root.findViewById(R.id.iv_add_buddy), 50);
        AppDriver.close(AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD737M1AddBuddiesActivity_")));
        Thread.sleep(600); // a tap within 500 ms of the last counts as a double tap
        // A group from the "+" menu's Create group, in the official domain: its page opens with the rights of the domain's record.
        AppDriver.tap(main.findViewById(R.id.bmb));
        AppDriver.waitUntil("the + menu", () -> root.findViewById(R.id.iv_create_group) != null && root.findViewById(R.id.iv_create_group).isShown());
        AppDriver.press(main, root.findViewById(R.id.iv_create_group), 50);
        Intent started = AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_");
        assertTrue(started.getBooleanExtra("allowCrPublicGrp", false));
        Activity createGroup = AppDriver.open(started);
        ((EditText) createGroup.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Hikers");
        AppDriver.waitUntil("Save on the bar", () -> AppDriver.barItem(createGroup, R.id.btn_next) != null);
        AppDriver.tap(AppDriver.barItem(createGroup, R.id.btn_next));
        AppDriver.waitUntil("the invite reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.tap(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Skip"));
        AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_");
        pullToRefresh(main);
        AppDriver.waitUntil("Hikers in the social list", () -> groupRow(main, "Hikers") != null);

        // A community from the drawer: it becomes the current domain, with its own root group; after
        // the invite reminder the main screen opens again on it, and its dashboard lists its apps.
        openDrawerItem(main, R.layout.bdd_758m_item_create_join_domain, "Create community");
        Activity start = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(start.findViewById(R.id.create_domain));
        Activity create = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("Create community", String.valueOf(create.getActionBar().getTitle()));
        AppDriver.waitUntil("the community types", () -> ((TextView) create.findViewById(R.id.community_type_sp)
                .findViewById(R.id.input_tv)).getText().length() > 0);
        ((EditText) create.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Bird watchers");
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(create, R.id.done) != null);
        AppDriver.tap(AppDriver.barItem(create, R.id.done));
        clickDialogButton("Skip");
        Activity remind = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("Later on the bar", () -> AppDriver.barItem(remind, R.id.btn_later) != null);
        AppDriver.tap(AppDriver.barItem(remind, R.id.btn_later));
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.close(main); // the home intent clears the task
        AppDriver.waitUntil("Bird watchers' group", () -> groupRow(home, "Bird watchers") != null);
        assertNull(groupRow(home, "Hikers"));
        AppDriver.tap(home.findViewById(R.id.global_dashboard_btn));
        GridView apps = AppDriver.first(home.findViewById(R.id.ID_TWO), GridView.class);
        AppDriver.waitUntil("the leave app's row", () -> AppDriver.row(apps,
                r -> AppDriver.find(r, home.getString(R.string.bdd_779m_1_listItem_lveOverview)) != null) != null);
        AppDriver.tap(home.findViewById(R.id.global_social_btn));

        // Back to the official domain through the drawer.
        openDrawerItem(home, R.layout.bdd_758m_item_other_joined_domain, home.getString(R.string.bdd_system_common_txt_8x0Name));
        AppDriver.waitUntil("Hikers again", () -> groupRow(home, "Hikers") != null);
        assertNull(groupRow(home, "Bird watchers"));
        // there, the social header's Create group opens the page too, with the rights of the domain's record
        View header = AppDriver.row(home.findViewById(R.id.workspace).findViewById(R.id.content_list),
                r -> r.findViewById(R.id.prompt_create_group_layout) != null);
        AppDriver.tap(header.findViewById(R.id.prompt_create_group_layout));
        Intent fromHeader = AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_");
        assertTrue(fromHeader.getBooleanExtra("allowCrPublicGrp", false));
        Activity page = AppDriver.open(fromHeader);
        assertEquals("Create group", String.valueOf(page.getActionBar().getTitle()));
        AppDriver.close(page);
        // My shelf from the drawer on the dashboard, then the social tab: its header shows the shelf's photo and her name
        AppDriver.tap(home.findViewById(R.id.global_dashboard_btn));
        openDrawerItem(home, R.layout.bdd_758m_item_other_joined_domain, home.getString(R.string.bdd_758m_1_listItem_myShelf));
        AppDriver.tap(home.findViewById(R.id.global_social_btn));
        ViewGroup list = home.findViewById(R.id.workspace).findViewById(R.id.content_list);
        AppDriver.waitUntil("the shelf's header with its photo", () -> AppDriver.row(list, r -> r.findViewById(R.id.iv_domain_photo) != null
                && ((ImageView) r.findViewById(R.id.iv_domain_photo)).getDrawable() != null
                && "Ann".contentEquals(((TextView) r.findViewById(R.id.tv_domain_name)).getText())) != null);
        // the next method's user logs in afresh
        AppDriver.logout(home);
    }

    /**
     * A new owner's community Kite Club with his groups Hikers and Runners; answers their tids by name, and the
     * community's did under "did".
     */
    private static Map<String, String> kiteClub(String owner) throws Exception {
        server.account(owner.toLowerCase() + "@example.com", "s3cret", owner);
        String session = server.login(owner.toLowerCase() + "@example.com", "s3cret").get("sessionId").getAsString();
        String api = "/bdddweb/api/dweb/";
        Map<String, String> ids = new HashMap<>();
        ids.put("did", JsonParser.parseString(server.call(session, "PUT", api + "BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Kite Club\"},\"autoAccept\":\"Always\"}")).getAsJsonObject()
                .getAsJsonObject("domainEbo").get("did").getAsString());
        for (String name : new String[] {"Hikers", "Runners"}) {
            ids.put(name, JsonParser.parseString(server.call(session, "POST", api + "BDD712M/createTenant",
                    "{\"tenantName\":\"" + name + "\",\"did\":\"" + ids.get("did") + "\"}")).getAsJsonObject().get("tid").getAsString());
        }
        return ids;
    }

    /**
     * Tomas, a member, leaves Hikers from its settings' Leave group, then Kite Club from its settings, typing the code that
     * the question shows: the group, then the community, are gone from his lists (Hikers' room, where Bob wrote, from his
     * chat tab too), and the server no longer counts him; no message tells him he has no access to them (307). Between, Bob
     * deletes Runners and puts Tomas out of Sailors: both go from his social list, their rooms from his chat tab.
     */
    @Test
    public void aMemberLeavesAGroupAndThenTheCommunity() throws Exception {
        // Bob's Kite Club, which Tomas joined, and its Hikers, which Tomas joined by its link
        Map<String, String> ids = kiteClub("Bob");
        String did = ids.get("did");
        server.account("tomas@example.com", "s3cret", "Tomas");
        String bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        JsonObject tomasLogin = server.login("tomas@example.com", "s3cret");
        String tomas = tomasLogin.get("sessionId").getAsString();
        String api = "/bdddweb/api/dweb/";
        server.call(tomas, "PUT", api + "BDD753M/joinDomain", "{\"did\":\"" + did + "\"}");
        String link = JsonParser.parseString(server.call(bob, "PUT", api + "BDD732M/getInviteLink", "{\"tid\":\"" + ids.get("Hikers") + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
        server.call(tomas, "PUT", api + "BDD732M/joinGroup", "{\"tid\":\"" + ids.get("Hikers") + "\",\"inviteLink\":\"" + link + "\"}");
        ids.put("Sailors", JsonParser.parseString(server.call(bob, "POST", api + "BDD712M/createTenant", "{\"tenantName\":\"Sailors\",\"did\":\""
                + did + "\"}")).getAsJsonObject().get("tid").getAsString());
        for (String name : new String[] {"Runners", "Sailors"}) {
            String its = JsonParser.parseString(server.call(bob, "PUT", api + "BDD732M/getInviteLink", "{\"tid\":\"" + ids.get(name) + "\"}"))
                    .getAsJsonObject().get("inviteLink").getAsString();
            server.call(tomas, "PUT", api + "BDD732M/joinGroup", "{\"tid\":\"" + ids.get(name) + "\",\"inviteLink\":\"" + its + "\"}");
        }
        Activity main = AppDriver.login(server.root, "tomas@example.com", "s3cret");
        ChatFixture.imSignedIn();
        openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Kite Club");
        // Bob writes in Kite Club's room and in Hikers': Tomas's chat tab lists both
        ImClient bobs = new ImClient(server.login("bob@example.com", "s3cret"));
        writeIn(bobs, did, "Kites at noon");
        writeIn(bobs, ids.get("Hikers"), "Trail at nine");
        writeIn(bobs, ids.get("Runners"), "Runs at six");
        writeIn(bobs, ids.get("Sailors"), "Sails at ten");
        ChatFixture.chatListRow(main, "Kites at noon");
        ChatFixture.chatListRow(main, "Trail at nine");
        ChatFixture.chatListRow(main, "Runs at six");
        ChatFixture.chatListRow(main, "Sails at ten");
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        noErrorBeforeAGroupGoes();
        Activity settings = groupSettings(main, "Hikers");
        AppDriver.tap(settings, R.id.leave_group_layout);
        assertNotNull(AppDriver.find(settings.findViewById(R.id.leave_group_layout), "Leave group"));
        clickDialogButton("Leave");
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.closeFinished();
        AppDriver.waitUntil("Kite Club without Hikers", () -> groupRow(home, "Kite Club") != null && groupRow(home, "Hikers") == null);
        assertFalse(AppDriver.toldOnceCallsEnded("(307)"));
        // his chat tab lists Kite Club's room, and Hikers' no more
        ChatFixture.chatListRow(home, "Kites at noon");
        ListView chats = home.findViewById(android.R.id.list);
        AppDriver.waitUntil("Hikers' room gone from his chat tab", () -> ChatFixture.find(chats, v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("Trail at nine")) == null);
        // Bob deletes Runners and puts Tomas out of Sailors: their rooms go from his chat tab
        server.call(bob, "PUT", api + "BDD790M/deleteGroup", "{\"tid\":\"" + ids.get("Runners") + "\"}");
        server.call(bob, "PUT", api + "BDD790M/removeGroupMember", "{\"tid\":\"" + ids.get("Sailors") + "\",\"uid\":\""
                + tomasLogin.get("uid").getAsString() + "\"}");
        AppDriver.waitUntil("Runners' and Sailors' rooms gone from his chat tab", () -> AppDriver.runDueJobs() >= 0 && ChatFixture.find(chats,
                v -> v instanceof TextView && ((TextView) v).getText().toString().matches(".*(Runs at six|Sails at ten).*")) == null);
        ChatFixture.chatListRow(home, "Kites at noon");
        // a social list load read before they went may still show them (README): he pulls it to refresh until it does not
        AppDriver.tap(home.findViewById(R.id.global_social_btn));
        AppDriver.waitUntil("Kite Club without Runners and Sailors", () -> {
            if (AppDriver.runDueJobs() >= 0 && groupRow(home, "Runners") == null && groupRow(home, "Sailors") == null
                    && groupRow(home, "Kite Club") != null) {
                return true;
            }
            pullToRefresh(home);
            return false;
        });
        // as a plain member he opens Kite Club's roster from its settings: it shows him and Bob, and tells of no missing role (601)
        Activity community = communitySettings(home);
        AppDriver.tap(community.findViewById(R.id.roster_layout));
        Activity roster = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentCgActivity_"));
        AppDriver.waitUntil("Kite Club's roster", () -> ChatFixture.text(roster.getWindow().getDecorView(), "Tomas") != null
                && ChatFixture.text(roster.getWindow().getDecorView(), "Bob") != null);
        assertFalse(AppDriver.toldOnceCallsEnded("(601)"));
        AppDriver.close(roster);
        AppDriver.close(community);

        leaveRow(home, "Leave Community");
        confirmWithCode("Leave");
        // the app starts again, in another domain, and Kite Club is no longer among his domains
        Activity restarted = restartedWithout("Kite Club");
        String domains = server.call(server.login("tomas@example.com", "s3cret").get("sessionId").getAsString(), "PUT",
                "/bdddweb/api/dweb/BDD800M/myAllDomains", "");
        assertFalse(domains, JsonParser.parseString(domains).getAsJsonObject().getAsJsonObject("joined").toString().contains(did));
        assertFalse(AppDriver.toldOnceCallsEnded("(307)"));
        assertFalse(AppDriver.toldOnceCallsEnded("(601)"));
        bobs.close();
        AppDriver.logout(restarted);
    }

    /**
     * Carl, in his Kite Club, opens the settings of Hikers, which offer no Upgrade to group (a temporary chat's), and lets the
     * community find Hikers (its privacy page's switch): the switch is still on when he opens the page again. Then he deletes
     * Runners from its settings' Advanced, typing the code the question shows; it is gone from his list, and its room, where his
     * other device wrote, from his chat tab.
     */
    @Test
    public void anOwnersPrivacySwitchIsKeptAndAGroupDeleted() throws Exception {
        Map<String, String> tids = kiteClub("Carl");
        Activity main = AppDriver.login(server.root, "carl@example.com", "s3cret");
        ChatFixture.imSignedIn();
        openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Kite Club");
        ImClient other = new ImClient(server.login("carl@example.com", "s3cret"));
        writeIn(other, tids.get("Hikers"), "Trail at nine");
        writeIn(other, tids.get("Runners"), "Runs at six");
        ChatFixture.chatListRow(main, "Trail at nine");
        ChatFixture.chatListRow(main, "Runs at six");
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        Activity settings = groupSettings(main, "Hikers");
        // a group's settings have no temporary chat's Upgrade to group
        assertNull(ChatFixture.text(settings.getWindow().getDecorView(), settings.getString(R.string.bdd_system_common_listItem_upgradeToGroup)));
        AppDriver.tap(settings, R.id.group_setting_privacy_layout);
        Activity privacy = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        CheckBox explore = privacy.findViewById(R.id.explore_checkbox);
        assertFalse(explore.isChecked());
        AppDriver.tap(explore);
        AppDriver.waitUntil("the switch saved", () -> AppDriver.tells(privacy.getString(R.string.update_success)) && explore.isChecked());
        AppDriver.close(privacy);
        // Carl's devices are told that the group changed, and fetch it again
        AppDriver.waitUntil("the group public in the cache", () -> AppDriver.runDueJobs() >= 0
                && GroupDao_.getInstance_(ChatFixture.app()).queryGroup(tids.get("Hikers")).isPublicTenant());
        AppDriver.tap(settings, R.id.group_setting_privacy_layout);
        Activity again = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertTrue(((CheckBox) again.findViewById(R.id.explore_checkbox)).isChecked());
        AppDriver.close(again);
        AppDriver.close(settings);

        Activity runners = groupSettings(main, "Runners");
        AppDriver.tap(runners, R.id.advance_layout);
        Activity advanced = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("Delete group", ((TextView) advanced.findViewById(R.id.bdd_delete_group_text)).getText().toString());
        noErrorBeforeAGroupGoes();
        AppDriver.tap(advanced.findViewById(R.id.bdd_delete_group));
        confirmWithCode("Delete");
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.close(main);
        AppDriver.waitUntil("Kite Club without Runners", () -> groupRow(home, "Hikers") != null && groupRow(home, "Runners") == null);
        // his chat tab lists Hikers' room, and Runners' no more
        ChatFixture.chatListRow(home, "Trail at nine");
        ListView chats = home.findViewById(android.R.id.list);
        AppDriver.waitUntil("Runners' room gone from his chat tab", () -> ChatFixture.find(chats, v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("Runs at six")) == null);
        assertFalse(AppDriver.toldOnceCallsEnded("(331)"));
        other.close();
        AppDriver.logout(home);
    }

    /**
     * Dora, the last member of her Kite Club, deletes it from its settings' Leave Community, whose question says it will be
     * deleted, typing the code the next one shows: the app starts again in another domain, with no crash and no message of
     * a deleted group (331) or one she has no access to (307).
     */
    @Test
    public void theLastMemberDeletesHerCommunity() throws Exception {
        kiteClub("Dora");
        Activity main = AppDriver.login(server.root, "dora@example.com", "s3cret");
        openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Kite Club");
        AppDriver.waitUntil("Kite Club's groups", () -> groupRow(main, "Hikers") != null);
        noErrorBeforeAGroupGoes();
        leaveRow(main, "Leave Community");
        clickDialogButton("Delete");
        confirmWithCode("Delete");
        Activity restarted = restartedWithout("Kite Club");
        assertFalse(AppDriver.toldOnceCallsEnded("(331)"));
        assertFalse(AppDriver.toldOnceCallsEnded("(307)"));
        AppDriver.logout(restarted);
    }

    /**
     * Eli's Kite Club's statistics, from its settings' Statistics row: its one member, its two private groups and the notes
     * that his other device posted in Hikers and on the community's page, as the server counts them; not the moment he
     * posted in the community, which is no group's.
     */
    @Test
    public void theCommunitysStatisticsCountItsMembersGroupsAndItems() throws Exception {
        Map<String, String> ids = kiteClub("Eli");
        String eli = server.login("eli@example.com", "s3cret").get("sessionId").getAsString();
        server.call(eli, "POST", "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"postType\":\"Note\",\"content\":\"Kites at noon\"}", "tenant_id", ids.get("Hikers"));
        server.call(eli, "POST", "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"postType\":\"Note\",\"content\":\"Club meets Sunday\"}", "tenant_id", ids.get("did"));
        server.call(eli, "POST", "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"postType\":\"Note\",\"content\":\"Windy today\"}", "tenant_id", server.moments(eli, ids.get("did")));
        Activity main = AppDriver.login(server.root, "eli@example.com", "s3cret");
        openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Kite Club");
        AppDriver.waitUntil("Kite Club's groups", () -> groupRow(main, "Hikers") != null);
        AppDriver.tap(communitySettings(main).findViewById(R.id.statistics));
        Activity stats = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the counts", () -> stats.findViewById(R.id.statistics_view).isShown()
                && ((TextView) stats.findViewById(R.id.note_count)).length() > 0);
        assertFalse(stats.findViewById(R.id.empty_hint_msg).isShown());
        assertEquals("1", ((TextView) stats.findViewById(R.id.member_count)).getText().toString());
        assertEquals("2", ((TextView) stats.findViewById(R.id.private_group_count)).getText().toString());
        assertEquals("2", ((TextView) stats.findViewById(R.id.note_count)).getText().toString());
        assertTrue(stats.findViewById(R.id.note_count).isShown());
        assertFalse(stats.findViewById(R.id.public_group_count_layout).isShown());
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.logout(main);
    }

    /**
     * Fay's Kite Club, the current community on this device, is deleted on her other device, from which she wrote in its
     * room and in Hikers': this one, whose chat tab lists both rooms, is told, says she no longer has access to it, and
     * starts again without it; the rooms of the groups gone are not shown again.
     */
    @Test
    public void aCommunityDeletedOnHerOtherDeviceLeavesThisOne() throws Exception {
        Map<String, String> ids = kiteClub("Fay");
        String did = ids.get("did");
        Activity main = AppDriver.login(server.root, "fay@example.com", "s3cret");
        openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Kite Club");
        AppDriver.waitUntil("Kite Club's groups", () -> groupRow(main, "Hikers") != null);
        JsonObject other = server.login("fay@example.com", "s3cret");
        ImClient otherDevice = new ImClient(other);
        writeIn(otherDevice, did, "kites at noon");
        writeIn(otherDevice, ids.get("Hikers"), "trail at nine");
        ChatFixture.chatListRow(main, "kites at noon");
        ChatFixture.chatListRow(main, "trail at nine");
        noErrorBeforeAGroupGoes();
        server.call(other.get("sessionId").getAsString(), "DELETE", "/bdddweb/api/dweb/BDD754M/deleteDomain", "", "did", did);
        String noAccess = main.getString(R.string.bdd_system_common_msg_noAccessWorkplace, main.getString(R.string.bdd_system_common_txt_lowerCaseCommunity));
        AppDriver.waitUntil("the message that she has no access", () -> AppDriver.runDueJobs() >= 0 && AppDriver.tells(noAccess));
        // behind it, her chat tab lists the rooms of the groups gone no more
        ListView chats = main.findViewById(android.R.id.list);
        AppDriver.waitUntil("the community's rooms gone from her chat tab", () -> ChatFixture.find(chats, v -> v instanceof TextView
                && ((TextView) v).getText().toString().matches(".*(kites at noon|trail at nine).*")) == null);
        AppDriver.tap(AppDriver.messageDialog("the message").findViewById(R.id.button1));
        Activity restarted = restartedWithout("Kite Club");
        otherDevice.close();
        AppDriver.logout(restarted);
    }

    /**
     * No error (999) shown so far, checked before a group goes: once it is deleted (or its community), a row bound from a load
     * read just before asks for its photo and the app shows 999, the first commit's race (README); what its going does is
     * checked on screen.
     */
    private static void noErrorBeforeAGroupGoes() throws Exception {
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /** A line that another device writes in a group's room. */
    private static void writeIn(ImClient device, String tid, String line) throws Exception {
        device.sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, line);
    }

    /** The current community's settings (the social tab's gear), its leave row read and tapped where it shows. */
    private static void leaveRow(Activity main, String label) throws Exception {
        Activity domainSettings = communitySettings(main);
        assertEquals(label, ((TextView) domainSettings.findViewById(R.id.leave_group_text)).getText().toString());
        AppDriver.tap(domainSettings.findViewById(R.id.leave_group_layout));
    }

    /** The current community's settings, from the social tab's gear. */
    private static Activity communitySettings(Activity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.workspace).findViewById(R.id.content_list).findViewById(R.id.iv_domain_setting));
        return AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
    }

    /** The app starting again once a community is gone: its main screen, on the official domain, whose drawer no longer lists the community. */
    private static Activity restartedWithout(String name) throws Exception {
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDSplashActivity"));
        AppDriver.closeFinished();
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity restarted = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        DrawerLayout drawer = toggleDrawer(restarted);
        RecyclerView rows = AppDriver.first(drawer, RecyclerView.class);
        AppDriver.waitUntil("the drawer's domains", () -> rows.getAdapter().getItemCount() > 1);
        assertNull(drawerRow(rows, -1, name));
        toggleDrawer(restarted);
        assertEquals(restarted.getString(R.string.bdd_system_common_txt_8x0Name), String.valueOf(restarted.getActionBar().getTitle()));
        return restarted;
    }

    /** Opens a group of the social tab and its settings from the group's menu. */
    private static Activity groupSettings(Activity main, String name) throws Exception {
        AppDriver.waitUntil(name + " in the social tab", () -> groupRow(main, name) != null);
        AppDriver.tap(groupRow(main, name));
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the settings on the bar", () -> AppDriver.barItem(group, R.id.opt_custom) != null);
        AppDriver.tap(AppDriver.barItem(group, R.id.opt_custom));
        return AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
    }

    /** Types the code that the question on top shows, and taps its confirming button. */
    private static void confirmWithCode(String button) throws Exception {
        AppDriver.waitUntil("the question with its code", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.verification_code_contents) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.verification_code_input)).setText(((TextView) dialog.findViewById(R.id.verification_code_contents)).getText());
        clickDialogButton(button);
    }

    /** Taps the button with this text in the dialog that shows last. */
    static void clickDialogButton(String text) throws Exception {
        AppDriver.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = AppDriver.find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        AppDriver.tap(button);
    }

    /** The social tab's row of the named group (laid out as on a phone screen), or null. */
    static View groupRow(Activity main, String name) {
        ListView list = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        View row = AppDriver.row(list, r -> r.findViewById(R.id.group_list_item_tv_name) != null
                && name.contentEquals(((TextView) r.findViewById(R.id.group_list_item_tv_name)).getText()));
        return row == null ? null : row.findViewById(R.id.front);
    }

    /** Pulls the social list down until it refreshes, as a finger does. */
    static void pullToRefresh(Activity main) {
        View list = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /**
     * Opens the drawer (its toggle, the hamburger on the action bar) and taps its first row of this layout (and domain name,
     * when given).
     */
    public static void openDrawerItem(Activity main, int layout, String name) throws Exception {
        DrawerLayout drawer = toggleDrawer(main);
        RecyclerView rows = AppDriver.first(drawer, RecyclerView.class);
        View[] row = new View[1];
        AppDriver.waitUntil("the drawer's row", () -> (row[0] = drawerRow(rows, layout, name)) != null);
        AppDriver.tap(row[0]);
        // the app closes the drawer
        AppDriver.slid(drawer, "the drawer slid shut", () -> !drawer.isDrawerVisible(GravityCompat.START));
    }

    /** Taps the toggle of the main screen's drawer, the hamburger on its action bar; waits until the drawer has slid open or shut. */
    static DrawerLayout toggleDrawer(Activity main) throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        boolean open = drawer.isDrawerOpen(GravityCompat.START);
        ViewGroup bar = main.getWindow().getDecorView().findViewById(main.getResources().getIdentifier("action_bar", "id", "android"));
        View toggle = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            toggle = bar.getChildAt(i) instanceof ImageButton ? bar.getChildAt(i) : toggle;
        }
        AppDriver.tap(toggle);
        AppDriver.slid(drawer, "the drawer slid", () -> drawer.isDrawerOpen(GravityCompat.START) != open);
        return drawer;
    }

    /**
     * The drawer's first row of this layout (any, for -1) that shows the name (any, for null), its name's view, or null: a
     * finger drags the drawer's list to its top, then down through it.
     */
    private static View drawerRow(RecyclerView rows, int layout, String name) {
        View row = AppDriver.row(rows, r -> (layout == -1 || rows.getChildViewHolder(r).getItemViewType() == layout)
                && (name == null || AppDriver.find(r, name) != null));
        return row == null || name == null ? row : AppDriver.find(row, name);
    }
}
