package com.belvalia.bdd;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * F3: Ann finds Bob by the user id he set and adds him as a buddy from the main screen's plus menu; the
 * same button then opens his profile, his wall, under his name; then she sets her own user id from her
 * account page, which shows it from then on.
 */
@RunWith(AppRunner.class)
public class BuddyTest {

    private static ChatFixture accounts;

    @BeforeClass
    public static void startServers() throws Exception {
        accounts = new ChatFixture(false);
    }

    @AfterClass
    public static void stopServers() {
        accounts.stop();
    }

    @Test
    public void addBuddyByUserId() throws Exception {
        Activity main = accounts.loginAnn();
        main.findViewById(R.id.fake_add).performClick();
        AppDriver.waitUntil("the plus menu", () -> main.getWindow().getDecorView().findViewById(R.id.iv_add_buddy) != null);
        main.getWindow().getDecorView().findViewById(R.id.iv_add_buddy).performClick();
        Activity addBuddies = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD737M1AddBuddiesActivity_"));
        EditText id = addBuddies.findViewById(R.id.search_input);
        id.setText("bob.jones");
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil("Bob found", () -> ChatFixture.text(addBuddies.getWindow().getDecorView(), "Bob") != null);
        TextView add = addBuddies.findViewById(R.id.do_button);
        String before = add.getText().toString();
        add.performClick();
        // a buddy now: the button turns from adding to opening the buddy's page
        AppDriver.waitUntil("Bob added", () -> !add.getText().toString().equals(before));
        String buddies = accounts.server.call(accounts.ann.get("sessionId").getAsString(), "PUT",
                "/bdddweb/api/dweb/BDD750M/listMyOwnBuddy", "");
        assertTrue(buddies, buddies.contains("\"userDispName\":\"Bob\""));

        add.performClick();
        Activity profile = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("Bob's wall loaded", () -> profile.findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && "Bob".equals(String.valueOf(profile.getActionBar().getTitle())));
        main.findViewById(R.id.global_more_btn).performClick();
        main.findViewById(R.id.item_my_account).performClick();
        Intent accountIntent = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        ActivityController<? extends Activity> accountScreen = Robolectric.buildActivity(
                Class.forName(accountIntent.getComponent().getClassName()).asSubclass(Activity.class), accountIntent).setup();
        TextView myId = accountScreen.get().findViewById(R.id.my_user_id);
        String uid = accounts.ann.get("uid").getAsString();
        AppDriver.waitUntil("the default user id", () -> uid.contentEquals(myId.getText()));
        accountScreen.get().findViewById(R.id.my_user_id_wrap).performClick();
        Activity setId = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ((EditText) setId.findViewById(R.id.et_enter_user_id)).setText("ann");
        shadowOf(setId).clickMenuItem(R.id.bdd_766m_save);
        AppDriver.waitUntil("the short id's message", () -> AppDriver.tells(setId.getString(R.string.bdd_733m_1_msg_userIdTooShort)));
        ((EditText) setId.findViewById(R.id.et_enter_user_id)).setText("ann.smith");
        shadowOf(setId).clickMenuItem(R.id.bdd_766m_save);
        AppDriver.messageDialog("the user id to confirm").findViewById(R.id.button2).performClick();
        AppDriver.waitUntil("the user id saved", setId::isFinishing);
        accountScreen.pause().resume();
        AppDriver.waitUntil("the new user id on the account page", () -> "ann.smith".contentEquals(myId.getText()));
    }
}
