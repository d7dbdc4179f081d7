package com.belvalia.bdd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * F3: Ann finds Bob by the user id he set and adds him as a buddy from the main screen's plus menu; the
 * same button then opens his profile, his wall, under his name.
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
    }
}
