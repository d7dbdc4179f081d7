package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.BuddyStatusEnum;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.widget.SimpleEmptyView;

import java.time.Duration;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * F3: Ann finds Bob, whom her suggestions name, by the user id he set and asks him to be buddies from the main screen's plus menu; once
 * his device accepts, the same button opens his profile, his wall, under his name; then she sets her own user
 * id from her account page, which shows it from then on. Another's request shows in her social list, where
 * she accepts it. A buddy's photo in their room opens his card (his wall, their
 * chat, a call), and their room's settings his moments.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BuddyTest {

    private static final String FRAME = "com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_";
    private static final String SINGLE = "com.cydador.acc.android.ui.SingleFragmentActivity_";
    private static final String MAIN = "com.cydador.acc.android.ui.ACCCustom702M1Activity_";
    private static final String MY_QR = "com.cydador.acc.android.ui.invitefriend.MyQrcodeActivity_";

    private static ChatFixture accounts;

    /** Ann's main screen in the test that runs. */
    private static Activity main;

    @BeforeClass
    public static void startServers() throws Exception {
        accounts = new ChatFixture(false);
    }

    /**
     * The next test's login starts the main screen anew, clearing the task (FLAG_ACTIVITY_CLEAR_TASK): Android
     * ends this one, and with it its social list's receivers; Robolectric does not.
     */
    @After
    public void endMainScreen() {
        AppDriver.close(main);
    }

    @AfterClass
    public static void stopServers() {
        accounts.stop();
    }

    @Test
    public void addBuddyByUserId() throws Exception {
        accounts.community("Kite club");
        accounts.server.account("ivo@example.com", "s3cret", "Ivo");
        String ivo = accounts.server.login("ivo@example.com", "s3cret").get("uid").getAsString();
        main = accounts.loginAnn();
        buddiesTab(main);
        openPlusMenu(main);
        AppDriver.tap(main.getWindow().getDecorView().findViewById(R.id.iv_add_buddy));
        Activity addBuddies = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD737M1AddBuddiesActivity_"));
        // her own user id, the default one until she sets hers
        AppDriver.waitUntil("her user id", () -> ("My Do ID: " + accounts.ann.get("uid").getAsString())
                .equals(((TextView) addBuddies.findViewById(R.id.my_id_view)).getText().toString()));
        // its suggestions: the members of her groups who are not her buddies, Bob of her community
        AppDriver.tap(addBuddies.findViewById(R.id.btn_buddies));
        AppDriver.waitUntil("Bob suggested", () -> AppDriver.row(addBuddies.findViewById(R.id.listView), "Bob") != null);
        AppDriver.tap(addBuddies.findViewById(R.id.btn_search_id));
        EditText id = addBuddies.findViewById(R.id.search_input);
        // Ivo set no user id of his own: the default one that his account shows, his uid, finds him
        id.setText(ivo);
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil("Ivo found", () -> ChatFixture.text(addBuddies.getWindow().getDecorView(), "Ivo") != null);
        assertTrue(addBuddies.findViewById(R.id.do_button).isShown());
        id.setText("bob.jones");
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil("Bob found", () -> ChatFixture.text(addBuddies.getWindow().getDecorView(), "Bob") != null);
        TextView add = addBuddies.findViewById(R.id.do_button);
        String before = add.getText().toString();
        AppDriver.tap(add);
        AppDriver.waitUntil("the request sent", () -> ChatFixture.text(addBuddies.getWindow().getDecorView(),
                BuddyStatusEnum.RequestSent.toString(addBuddies)) != null);
        // Bob's device accepts it: Ann is told, her social list shows him among her buddies, and her
        // search's button turns from adding to opening the buddy's page
        String bob = accounts.bob.get("sessionId").getAsString();
        String reqCode = JsonParser.parseString(accounts.server.call(bob, "PUT", "/bdddweb/api/dweb/BDD800M/getMyProcReqInfo", ""))
                .getAsJsonObject().getAsJsonArray("addedByBuddyReqs").get(0).getAsJsonObject().get("reqCode").getAsString();
        accounts.server.call(bob, "PUT", "/bdddweb/api/dweb/BDD750M/acceptBuddyReq", "{\"reqCode\":\"" + reqCode + "\"}");
        AppDriver.waitUntil("the notification of Bob's accept", () -> PushTest.shownWith("Bob accepted your buddy request") != null);
        AppDriver.waitUntil("Bob among Ann's buddies", () -> buddyRow(main, "Bob") != null);
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil("Bob a buddy", () -> !add.getText().toString().equals(before));

        AppDriver.tap(add);
        Activity profile = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("Bob's wall loaded", () -> profile.findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && "Bob".equals(String.valueOf(profile.getActionBar().getTitle())));
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        // the More tab tells her to set her user id (MoreTest reads its words) until she has
        AppDriver.waitUntil("the account alert", () -> main.findViewById(R.id.alert_account).isShown());
        AppDriver.tap(main, R.id.item_my_account);
        Intent accountIntent = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        ActivityController<? extends Activity> accountScreen = Robolectric.buildActivity(
                Class.forName(accountIntent.getComponent().getClassName()).asSubclass(Activity.class), accountIntent).setup();
        TextView myId = accountScreen.get().findViewById(R.id.my_user_id);
        String uid = accounts.ann.get("uid").getAsString();
        AppDriver.waitUntil("the default user id", () -> uid.contentEquals(myId.getText()));
        AppDriver.tap(accountScreen.get(), R.id.my_user_id_wrap);
        Activity setId = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        // a short id offers no Save; a long enough one does
        ((EditText) setId.findViewById(R.id.et_enter_user_id)).setText("ann");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDriver.barItem(setId, R.id.bdd_766m_save));
        ((EditText) setId.findViewById(R.id.et_enter_user_id)).setText("ann.smith");
        AppDriver.waitUntil("Save on the bar", () -> AppDriver.barItem(setId, R.id.bdd_766m_save) != null);
        AppDriver.tap(AppDriver.barItem(setId, R.id.bdd_766m_save));
        AppDriver.tap(AppDriver.messageDialog("the user id to confirm").findViewById(R.id.button2));
        AppDriver.waitUntil("the user id saved", setId::isFinishing);
        accountScreen.pause().resume();
        AppDriver.waitUntil("the new user id on the account page", () -> "ann.smith".contentEquals(myId.getText()));
        AppDriver.waitUntil("the account alert gone", () -> !main.findViewById(R.id.alert_account).isShown());
    }

    /**
     * A buddy's card: Ann taps Cy's photo on his line in their room; the card has no title area, and its Wall,
     * Chat and Call open his wall (with the note his device posted on it), their room and the call's choice.
     */
    @Test
    public void aBuddysCardOpensHisWallChatAndCall() throws Exception {
        String tid = buddyOfAnn("cy@example.com", "Cy", "Kites on Sunday?");
        accounts.server.call(accounts.server.login("cy@example.com", "s3cret").get("sessionId").getAsString(), tid, "POST",
                "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/", "{\"tblName\":\"Post\",\"postType\":\"Note\",\"content\":\"Kites at noon\"}");
        main = accounts.loginAnn();
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Kites on Sunday?"));
        Dialog card = card(room);
        assertTrue(card.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

        AppDriver.tap(card.findViewById(R.id.dialog_wall));
        Activity wall = AppDriver.open(AppDriver.next(FRAME));
        AppDriver.waitUntil("Cy's wall loaded", () -> wall.findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && "Cy".equals(String.valueOf(wall.getActionBar().getTitle())));
        AppDriver.waitUntil("Cy's note on the wall", () -> ChatFixture.text(wall.getWindow().getDecorView(), "Kites at noon") != null);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.tap(card.findViewById(R.id.dialog_chat));
        Activity chat = AppDriver.open(AppDriver.next(FRAME));
        AppDriver.waitUntil("their room", () -> ChatFixture.text(chat.getWindow().getDecorView(), "Kites on Sunday?") != null);
        assertEquals(tid, chat.getIntent().getStringExtra("tid"));
        AppDriver.tap(card(room).findViewById(R.id.dialog_call));
        AppDriver.waitUntil("the call's choice", () -> AppDriver.tells("Audio call"));
        ShadowDialog.getLatestDialog().dismiss();

        // his profile, from the card's row, shows his name and his id; the card stays behind the pages it opens
        String uid = accounts.server.login("cy@example.com", "s3cret").get("uid").getAsString();
        Dialog again = card(room);
        AppDriver.tap(again.findViewById(R.id.dialog_publicInfo));
        Activity profile = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.waitUntil("Cy's profile", () -> ChatFixture.text(profile.getWindow().getDecorView(), "Do ID: " + uid) != null
                && ChatFixture.text(profile.getWindow().getDecorView(), "Cy") != null);
        // a buddy's: Start chat, and no pending request's button, which cancels one
        assertTrue(ChatFixture.text(profile.getWindow().getDecorView(), profile.getString(R.string.bdd_746m_1_btn_startChat)).isShown());
        assertFalse(profile.findViewById(R.id.buddy_status_pending_btn).isShown());
        // titled with his name, his e-mail shown; with no action bar, the page's own close button ends it
        assertEquals("Cy", String.valueOf(profile.getTitle()));
        assertTrue(ChatFixture.text(profile.getWindow().getDecorView(), "cy@example.com").isShown());
        assertTrue(profile.findViewById(R.id.img_close).isShown() && profile.findViewById(R.id.img_close).getHeight() > 0);
        AppDriver.tap(profile.findViewById(R.id.img_close));
        assertTrue(profile.isFinishing());
        // the card's alias row: Ann gives him an alias and a remark, which the page shows her again
        editBuddyDetails(again.findViewById(R.id.dialog_aliasAndDescription), "Kite man", "Flies kites on Sundays");
        AppDriver.tap(again.findViewById(R.id.dialog_aliasAndDescription));
        Activity edit = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.waitUntil("the alias and remark kept", () -> "Kite man".contentEquals(((EditText) edit.findViewById(R.id.buddy_alias_input)).getText())
                && "Flies kites on Sundays".contentEquals(((EditText) edit.findViewById(R.id.buddy_remark_input)).getText()));
        assertFalse(AppDriver.tells("(999)"));

        // the card's settings: his settings page's rows read as words; its chat search opens the search of
        // their chat, and its Block asks before it blocks him
        AppDriver.tap(again.findViewById(R.id.dialog_settings));
        Activity settings = AppDriver.open(AppDriver.next(SINGLE));
        View page = settings.getWindow().getDecorView();
        for (String row : new String[] {"Start a chat", "Chat notifications", "Search chat history", "Starred", "Manage tools", "Block", "Unbuddy"}) {
            assertTrue(row, ChatFixture.text(page, row).isShown());
        }
        // under his name, the alias Ann gave him
        AppDriver.waitUntil("his alias", () -> ChatFixture.text(page, "Kite man") != null && ChatFixture.text(page, "Kite man").isShown());
        AppDriver.tap(ChatFixture.text(page, "Search chat history"));
        Activity search = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchRecordActivity_"));
        assertEquals(tid, search.getIntent().getStringExtra("tid"));
        AppDriver.tap(settings.findViewById(R.id.blockBuddy));
        AppDriver.messageDialog("the block question");
        assertTrue(AppDriver.tells("They will not be able to message you."));
        // she blocks him: the page closes on her social list, whose buddies no longer list him
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        Activity home = AppDriver.open(AppDriver.next(MAIN));
        assertTrue(settings.isFinishing());
        AppDriver.close(main);
        main = home;
        buddiesTab(main);
        Activity blocker = main;
        AppDriver.waitUntil("Cy gone from her buddies", () -> buddyRow(blocker, "Cy") == null);

        // Settings' buddy management lists him as blocked, still a buddy, until she unblocks him there; then
        // he is back among her buddies
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.tap(main, R.id.item_setting);
        Activity appSettings = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.tap(appSettings, R.id.buddy_management);
        Activity blocked = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.waitUntil("Cy in the block list", () -> AppDriver.row(blocked.findViewById(android.R.id.list), "Cy") != null);
        View row = AppDriver.row(blocked.findViewById(android.R.id.list), "Cy");
        assertEquals(BuddyStatusEnum.MyBuddy.toString(blocked), ((TextView) row.findViewById(R.id.buddy_item_role)).getText().toString());
        ChatMuteTest.pick(row, blocked.getString(R.string.bdd_system_common_btn_unblock));
        AppDriver.tap(AppDriver.messageDialog("the unblock question").findViewById(R.id.button2));
        String none = blocked.getString(R.string.bdd_744m_1_empPageContent_blockedMembers);
        AppDriver.waitUntil("nobody blocked", () -> ChatFixture.text(blocked.getWindow().getDecorView(), none) != null);
        AppDriver.close(blocked);
        AppDriver.close(appSettings);
        buddiesTab(main);
        AppDriver.waitUntil("Cy among her buddies again", () -> buddyRow(main, "Cy") != null);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * Starred on a buddy's settings page: Fay shows under Starred, and the page shows her starred when Ann opens it
     * again. Unbuddy there ends it: Fay leaves Ann's buddies, and Ann leaves Fay's.
     */
    @Test
    public void aStarredBuddyStaysStarredAndAnUnbuddyLeavesBothLists() throws Exception {
        buddyOfAnn("fay@example.com", "Fay", "Tea at four?");
        main = accounts.loginAnn();
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Tea at four?"));
        roomSettings(room);
        Activity settings = AppDriver.open(AppDriver.next(SINGLE));
        CheckBox starred = settings.findViewById(R.id.starred_checkbox);
        assertFalse(starred.isChecked());
        AppDriver.tap(starred);
        AppDriver.waitUntil("the star saved", () -> AppDriver.tells(settings.getString(R.string.bdd_system_common_msg_successful)));
        AppDriver.close(settings);
        AppDriver.close(room);
        socialTab(main, R.id.rb_starred);
        AppDriver.waitUntil("Fay under Starred", () -> buddyRow(main, "Fay") != null);

        Activity again = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Tea at four?"));
        roomSettings(again);
        Activity reopened = AppDriver.open(AppDriver.next(SINGLE));
        assertTrue(((CheckBox) reopened.findViewById(R.id.starred_checkbox)).isChecked());

        AppDriver.tap(reopened.findViewById(R.id.unBuddy));
        AppDriver.tap(AppDriver.messageDialog("the unbuddy question").findViewById(R.id.button2));
        Activity home = AppDriver.open(AppDriver.next(MAIN));
        AppDriver.close(main);
        main = home;
        buddiesTab(main);
        AppDriver.waitUntil("Fay gone from her buddies", () -> buddyRow(main, "Fay") == null);
        String fay = accounts.server.login("fay@example.com", "s3cret").get("sessionId").getAsString();
        String hers = accounts.server.call(fay, "PUT", "/bdddweb/api/dweb/BDD750M/listMyOwnBuddy", "");
        assertFalse(hers, hers.contains("\"userDispName\":\"Ann\""));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * A temporary chat of Ann's with her buddies Gus and Kai (her other device made it): its settings page scrolls down to
     * Upgrade to group at phone size; she names the group, sets only owner and admins to post and to chat, and the
     * group's room opens; its privacy page shows those choices, as the server kept them.
     */
    @Test
    public void aTemporaryChatIsUpgradedToAGroupWithItsPrivacy() throws Exception {
        JsonObject gus = null;
        StringBuilder uids = new StringBuilder();
        for (String name : new String[] {"Kai", "Gus"}) {
            accounts.server.account(name.toLowerCase() + "@example.com", "s3cret", name);
            gus = accounts.server.login(name.toLowerCase() + "@example.com", "s3cret");
            accounts.server.buddies(gus, accounts.ann);
            uids.append(uids.length() == 0 ? "" : ",").append('"').append(gus.get("uid").getAsString()).append('"');
        }
        String made = accounts.server.call(accounts.ann.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD712M/createTempChat",
                "{\"uidList\":[" + uids + "]}");
        String tid = JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("tenantEbo").get("tid").getAsString();
        main = accounts.loginAnn();
        new ImClient(gus).sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, "Kites on Saturday?");
        roomSettings(ChatFixture.openRoom(ChatFixture.chatListRow(main, "Kites on Saturday?")));
        Activity settings = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.tap(settings, R.id.rl_temp_chat_upgrade);
        Activity upgrade = AppDriver.open(AppDriver.next(SINGLE));
        ((EditText) upgrade.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Kite makers");
        AppDriver.waitUntil("Next on the bar", () -> AppDriver.barItem(upgrade, R.id.btn_next) != null);
        AppDriver.tap(AppDriver.barItem(upgrade, R.id.btn_next));
        AppDriver.tap(ChatFixture.text(AppDriver.messageDialog("the privacy question").getWindow().getDecorView(), "Set"));
        Activity privacy = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.tap(privacy, R.id.who_can_post_admin);
        AppDriver.tap(privacy, R.id.who_can_chat_admin);
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(privacy, R.id.done) != null);
        AppDriver.tap(AppDriver.barItem(privacy, R.id.done));
        roomSettings(AppDriver.open(AppDriver.next(FRAME)));
        Activity groupSettings = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.tap(groupSettings, R.id.group_setting_privacy_layout);
        Activity kept = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.waitUntil("owner and admins only, to post and to chat", () -> kept.findViewById(R.id.can_post_permission_admin).isShown()
                && kept.findViewById(R.id.can_chat_permission_admin).isShown());
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * My QR code, from the More tab, shows her buddy link; its Renew (the action bar's More) hands her a new one,
     * which the QR code of the scan page's My QR code shows too; the old link names nobody from then on.
     */
    @Test
    public void myQrCodesLinkIsRenewed() throws Exception {
        main = accounts.loginAnn();
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.tap(main, R.id.item_my_qr_code);
        Activity mine = AppDriver.open(AppDriver.next(MY_QR));
        String old = copiedLink(mine);
        assertEquals(accounts.server.root + "/b/" + accounts.ann.get("uid").getAsString(), old);
        AppDriver.waitUntil("More on the bar", () -> AppDriver.barItem(mine, R.id.more) != null);
        AppDriver.tap(AppDriver.barItem(mine, R.id.more));
        View renew = shadowOf(mine.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llRenew);
        AppDriver.waitUntil("Renew shown", () -> renew.isShown() && renew.getWidth() > 0);
        AppDriver.tap(renew);
        AppDriver.tap(AppDriver.messageDialog("the renewal question").findViewById(R.id.button2));
        AppDriver.waitUntil("the link renewed", () -> AppDriver.tells(mine.getString(R.string.bdd_system_common_msg_successful)));
        // the page shows the new code once it has fetched it again
        String[] link = {old};
        AppDriver.waitUntil("the renewed link", () -> !old.equals(link[0] = copy(mine)));
        String renewed = link[0];
        AppDriver.close(mine);

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.tap(main, R.id.item_qr_code);
        Activity scanner = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.tap(ChatFixture.text(scanner.getWindow().getDecorView(), scanner.getString(R.string.bdd_745m_0_btn_myQrCode)));
        Activity domainCode = AppDriver.open(AppDriver.next(MY_QR));
        assertEquals(renewed, copiedLink(domainCode));
        AppDriver.close(domainCode);

        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(old)));
        String invalid = main.getString(R.string.bdd_system_common_ppContent_invalidLinkQrCode) + " (302)";
        AppDriver.waitUntil("the old link's invalid-link message", () -> AppDriver.tells(invalid));
    }

    /** Waits for a My QR code page's code, copies its link and answers it. */
    private static String copiedLink(Activity page) throws Exception {
        ImageView code = page.findViewById(R.id.img_code);
        AppDriver.waitUntil("the QR code", () -> code.getDrawable() != null);
        return copy(page);
    }

    /** Copies the link that a My QR code page shows and answers it. */
    private static String copy(Activity page) {
        AppDriver.tap(page.findViewById(R.id.copy_invite_link));
        return ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps a row that opens the buddy's details, types an alias and a remark, and saves them with Done. */
    private static void editBuddyDetails(View row, String alias, String remark) throws Exception {
        AppDriver.tap(row);
        Activity edit = AppDriver.open(AppDriver.next(SINGLE));
        assertEquals(edit.getString(R.string.bdd_709m_1_listItem_editBuddyInfo), String.valueOf(edit.getActionBar().getTitle()));
        // its Done, on its action bar, and its ⋮ holds none of the items of other pages
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(edit, R.id.menuItem) != null);
        assertEquals(List.of(), AppDriver.overflow(edit));
        ((EditText) edit.findViewById(R.id.buddy_alias_input)).setText(alias);
        ((EditText) edit.findViewById(R.id.buddy_remark_input)).setText(remark);
        AppDriver.tap(AppDriver.barItem(edit, R.id.menuItem).findViewById(R.id.editDone));
        AppDriver.waitUntil("the details saved", () -> AppDriver.tells(edit.getString(R.string.bdd_system_common_msg_successful)));
        AppDriver.close(edit);
    }

    /** A buddy's moments: from their room's settings, Moment shows the posts that Dee put on her moments. */
    @Test
    public void aBuddysMomentsShowHerPosts() throws Exception {
        buddyOfAnn("dee@example.com", "Dee", "Morning!");
        String dee = accounts.server.login("dee@example.com", "s3cret").get("sessionId").getAsString();
        String moments = JsonParser.parseString(accounts.server.call(dee, "PUT", "/bdddweb/api/dweb/BDD800M/myDomains", ""))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("accountTid").getAsString();
        accounts.server.call(dee, "POST", "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"tid\":\"" + moments + "\",\"postType\":\"Note\",\"content\":\"Sunrise at the pier\"}");
        main = accounts.loginAnn();
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Morning!"));
        roomSettings(room);
        Activity settings = AppDriver.open(AppDriver.next(SINGLE));
        // her Do ID's label and value on one line
        String uid = accounts.server.login("dee@example.com", "s3cret").get("uid").getAsString();
        AppDriver.waitUntil("her Do ID", () -> uid.contentEquals(((TextView) settings.findViewById(R.id.belvaLiaIdContents)).getText()));
        ViewGroup idLine = (ViewGroup) settings.findViewById(R.id.belvaLiaId).getParent();
        assertEquals(settings.findViewById(R.id.belvaLiaIdContents), idLine.getChildAt(idLine.indexOfChild(settings.findViewById(R.id.belvaLiaId)) + 1));
        // its profile row opens her profile; its row of her details, their page
        AppDriver.tap(settings, R.id.profile);
        Activity profile = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.waitUntil("Dee's profile", () -> ChatFixture.text(profile.getWindow().getDecorView(), "Do ID: " + uid) != null);
        editBuddyDetails(settings.findViewById(R.id.editBuddyInfo), "Dee at the pier", "");

        AppDriver.waitUntil("the Moment row", () -> settings.findViewById(R.id.moment).getVisibility() == View.VISIBLE);
        AppDriver.tap(settings, R.id.moment);
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_"));
        AppDriver.waitUntil("Dee's post", () -> ChatFixture.text(page.getWindow().getDecorView(), "Sunrise at the pier") != null);
        // her albums tab: she has none, and no spinner keeps turning
        AppDriver.tap(ChatFixture.text(page.getWindow().getDecorView(), page.getString(R.string.bdd_system_common_svcName_pAlbums)));
        String none = page.getString(R.string.bdd_780m_2_empPageContent_albumListBud);
        AppDriver.waitUntil("her albums, none", () -> ChatFixture.text(page.getWindow().getDecorView(), none) != null);
        View empty = ChatFixture.text(page.getWindow().getDecorView(), none);
        while (!(empty instanceof SimpleEmptyView)) {
            empty = (View) empty.getParent();
        }
        assertNull(ChatFixture.find(empty, v -> v instanceof ProgressBar));
    }

    /**
     * A buddy's request: Eve's device asks Ann to be buddies; then Ann's social list shows the request on its
     * buddies tab, whose row opens Eve's card with the request's buttons; Ann accepts, and the card offers
     * their chat. Each is now the other's buddy.
     */
    @Test
    public void aBuddyRequestIsAcceptedFromTheSocialList() throws Exception {
        accounts.server.account("eve@example.com", "s3cret", "Eve");
        JsonObject eve = accounts.server.login("eve@example.com", "s3cret");
        accounts.server.call(eve.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD750M/addBuddyReq",
                "{\"buddyUid\":\"" + accounts.ann.get("uid").getAsString() + "\"}");
        main = accounts.loginAnn();
        buddiesTab(main);
        AppDriver.waitUntil("Eve's request", () -> buddyRow(main, "Eve") != null);
        AppDriver.tap(buddyRow(main, "Eve"));
        // the card offers Accept once it has loaded the request (its buttons and chat row are set then)
        String accept = main.getString(R.string.bdd_746m_2_btn_accept);
        AppDriver.waitUntil("the request's Accept", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), accept) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        AppDriver.tap(ChatFixture.text(card.getWindow().getDecorView(), accept));
        AppDriver.waitUntil("Eve a buddy", () -> ChatFixture.find(card.getWindow().getDecorView(), v -> v.getId() == R.id.dialog_chat) != null
                && ChatFixture.text(card.getWindow().getDecorView(), accept) == null);
        String hers = accounts.server.call(eve.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD750M/listMyOwnBuddy", "");
        assertTrue(hers, hers.contains("\"userDispName\":\"Ann\""));
    }

    /**
     * A group's members for buddies: Gil and Hal joined Ann's group Sailors by its link. On Groups, its row's Members lists
     * them, each to add; Ann adds Gil there, and his row shows her request sent, which his device has. The Suggested tab's
     * Add buddy from groups lists her groups; in Sailors Gil shows invited, and Ann adds Hal, whose device has her request.
     */
    @Test
    public void aGroupsMembersAreOfferedAsBuddies() throws Exception {
        String ann = accounts.ann.get("sessionId").getAsString();
        String tid = JsonParser.parseString(accounts.server.call(ann, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Sailors\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        String link = JsonParser.parseString(accounts.server.call(ann, "PUT", "/bdddweb/api/dweb/BDD732M/getInviteLink", "{\"tid\":\"" + tid + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
        String gil = null;
        String hal = null;
        for (String name : new String[] {"Gil", "Hal"}) {
            accounts.server.account(name.toLowerCase() + "@example.com", "s3cret", name);
            String member = accounts.server.login(name.toLowerCase() + "@example.com", "s3cret").get("sessionId").getAsString();
            accounts.server.call(member, "PUT", "/bdddweb/api/dweb/BDD732M/joinGroup", "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}");
            gil = gil == null ? member : gil;
            hal = member;
        }
        main = accounts.loginAnn();
        socialTab(main, R.id.rb_group);
        AppDriver.waitUntil("Sailors among her groups", () -> DomainTest.groupRow(main, "Sailors") != null);
        ChatMuteTest.pick((View) DomainTest.groupRow(main, "Sailors").getParent(), main.getString(R.string.bdd_system_common_btn_members));
        Activity members = AppDriver.open(AppDriver.next(SINGLE));
        String add = members.getString(R.string.bdd_system_common_btn_addBuddy);
        AppDriver.waitUntil("Gil and Hal to add", () -> memberButton(members, "Gil") != null && memberButton(members, "Hal") != null
                && add.contentEquals(memberButton(members, "Gil").getText()));
        assertEquals("Members", String.valueOf(members.getActionBar().getTitle()));
        AppDriver.tap(memberButton(members, "Gil"));
        String sent = BuddyStatusEnum.RequestSent.toString(members);
        AppDriver.waitUntil("the request sent to Gil", () -> sent.contentEquals(memberButton(members, "Gil").getText()));
        assertEquals(add, memberButton(members, "Hal").getText().toString());
        String hers = accounts.server.call(gil, "PUT", "/bdddweb/api/dweb/BDD800M/getMyProcReqInfo", "");
        assertEquals(hers, 1, JsonParser.parseString(hers).getAsJsonObject().getAsJsonArray("addedByBuddyReqs").size());
        AppDriver.close(members);

        openPlusMenu(main);
        AppDriver.tap(main.getWindow().getDecorView().findViewById(R.id.iv_add_buddy));
        Activity addBuddies = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD737M1AddBuddiesActivity_"));
        AppDriver.tap(addBuddies.findViewById(R.id.btn_buddies));
        String fromGroups = addBuddies.getString(R.string.bdd_737m_11_btn_addBuddyFromGroups);
        AppDriver.waitUntil("Add buddy from groups", () -> AppDriver.row(addBuddies.findViewById(R.id.listView), fromGroups) != null);
        AppDriver.tap(AppDriver.row(addBuddies.findViewById(R.id.listView), fromGroups));
        Activity groups = AppDriver.open(AppDriver.next(SINGLE));
        AppDriver.waitUntil("Sailors among her groups to add from", () -> AppDriver.row(groups.findViewById(R.id.listView), "Sailors") != null);
        assertEquals(fromGroups, String.valueOf(groups.getActionBar().getTitle()));
        AppDriver.tap(AppDriver.row(groups.findViewById(R.id.listView), "Sailors"));
        Activity pick = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.invitefriend.InviteFromOtherGroupMemberPickActivity_"));
        String invited = GroupMemberStateEnum.Invited.toString(pick);
        AppDriver.waitUntil("Gil invited and Hal to add", () -> pickRow(pick, "Hal") != null && pickRow(pick, "Gil") != null
                && ChatFixture.text(pickRow(pick, "Gil"), invited) != null);
        assertNull(ChatFixture.text(pickRow(pick, "Hal"), invited));
        AppDriver.tap(pickRow(pick, "Hal"));
        AppDriver.tap(pick.getActionBar().getCustomView().findViewById(R.id.btn_invite));
        AppDriver.waitUntil("Hal invited", () -> ChatFixture.text(pickRow(pick, "Hal"), invited) != null);
        String his = accounts.server.call(hal, "PUT", "/bdddweb/api/dweb/BDD800M/getMyProcReqInfo", "");
        assertEquals(his, 1, JsonParser.parseString(his).getAsJsonObject().getAsJsonArray("addedByBuddyReqs").size());
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /** The row of the member picker that shows the name, or null. */
    private static View pickRow(Activity pick, String name) {
        View row = AppDriver.row(AppDriver.first(pick.findViewById(android.R.id.content), ListView.class), name);
        return row == null ? null : row.findViewById(R.id.view_container);
    }

    /** The button of the row of a group's member list that shows the name, or null. */
    private static TextView memberButton(Activity members, String name) {
        View row = AppDriver.row(members.findViewById(R.id.list_view), name);
        return row == null ? null : row.findViewById(R.id.action_button);
    }

    /** The social list's buddies tab, once the list has loaded (its first load picks a tab of its own). */
    static void buddiesTab(Activity main) throws Exception {
        socialTab(main, R.id.rb_buddy);
    }

    /** The social list's tab of that id, once the list has loaded. */
    private static void socialTab(Activity main, int tab) throws Exception {
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        ListView list = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        AppDriver.waitUntil("the social list", () -> list.getCount() > list.getHeaderViewsCount());
        AppDriver.tap(list.findViewById(tab));
    }

    /** The front of the social list's row of a buddy (or buddy request) of that name, or null. */
    static View buddyRow(Activity main, String name) {
        ListView list = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        View row = AppDriver.row(list, r -> r.findViewById(R.id.buddy_list_item_tv_name) != null
                && name.contentEquals(((TextView) r.findViewById(R.id.buddy_list_item_tv_name)).getText()));
        return row == null ? null : row.findViewById(R.id.front);
    }

    /** An account whose device asked Ann to be buddies, which hers accepted, and sent her a line in their room; returns the room's tid. */
    private static String buddyOfAnn(String email, String name, String line) throws Exception {
        accounts.server.account(email, "s3cret", name);
        JsonObject login = accounts.server.login(email, "s3cret");
        String tid = accounts.server.buddies(login, accounts.ann);
        new ImClient(login).sendText(accounts.annJid(), Message.Type.chat, tid, line);
        return tid;
    }

    /** Taps the main screen's plus and waits for its menu, which shows once the menu's opening has run (its clock stepped). */
    private static void openPlusMenu(Activity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.bmb));
        AppDriver.waitUntil("the plus menu", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View add = main.getWindow().getDecorView().findViewById(R.id.iv_add_buddy);
            return add != null && add.isShown();
        });
    }

    /** Taps the settings on a room's action bar, which open its page. */
    private static void roomSettings(Activity room) throws Exception {
        AppDriver.waitUntil("the settings on the bar", () -> AppDriver.barItem(room, R.id.opt_custom) != null);
        AppDriver.tap(AppDriver.barItem(room, R.id.opt_custom));
    }

    /** Taps the photo on the buddy's line in the room; returns the card that shows. */
    private static Dialog card(Activity room) throws Exception {
        View screen = room.getWindow().getDecorView();
        AppDriver.waitUntil("the buddy's photo on his line", () -> ChatFixture.find(screen, v -> v.getId() == R.id.iv_user_photo) != null);
        AppDriver.tap(ChatFixture.find(screen, v -> v.getId() == R.id.iv_user_photo));
        AppDriver.waitUntil("the buddy's card", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chat) != null);
        return ShadowDialog.getLatestDialog();
    }
}
