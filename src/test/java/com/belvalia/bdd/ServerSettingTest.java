/*
 * Drives the sign-up screen of a first start into the hidden setting through AppDriver, then
 * checks the outcome against one StandIn process shared by the class. The final assertion reads a
 * verification code from that process's printed output, so it passes only if the app's next
 * sign-up request went to the address saved in the setting.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The hidden server setting: eight quick taps on the sign-up screen open it; its list names this machine
 * only; the address saved there is the server that the app's next call reaches.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ServerSettingTest {

    /**
     * Static and shared by every test in the class: set once before the first test and stopped
     * after the last.
     */
    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void eightTapsOpenTheSettingThatPointsTheAppAtAServer() throws Exception {
        Activity signUp = AppDriver.firstStart();
        for (int i = 0; i < 7; i++) {
            AppDriver.tap(signUp.findViewById(R.id.developer_setting));
        }
        assertEquals("click 1 more", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        AppDriver.tap(signUp.findViewById(R.id.developer_setting));
        // The eighth tap is what queues the settings activity, which is then opened by its class
        // name.
        Activity settings = AppDriver.open(AppDriver.next("com.ralvovo.ama.ui.AmaSettingActivity"));

        ListView servers = settings.findViewById(R.id.lv_server_address);
        for (int i = 0; i < servers.getAdapter().getCount(); i++) {
            // Every row of the adapter is checked, and the row's text is the failure message.
            assertTrue(servers.getAdapter().getItem(i).toString(), servers.getAdapter().getItem(i).toString().contains("http://127.0.0.1:"));
        }
        EditText address = settings.findViewById(R.id.et_serveraddr);
        // Tapping the first row copies entry 0 of server_urls into the address box.
        AppDriver.tap(AppDriver.row(servers, row -> servers.getPositionForView(row) == 0));
        assertEquals(settings.getResources().getStringArray(R.array.server_urls)[0], address.getText().toString());

        address.setText(server.root);
        AppDriver.tap(settings.findViewById(R.id.btn_setting));
        // Saving is expected to close the settings screen, returning to the sign-up screen kept in
        // signUp.
        assertTrue(settings.isFinishing());

        // The sign-up that follows reaches that server, which prints the code it sends.
        ((EditText) signUp.findViewById(R.id.et_email)).setText("dee@example.com");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("s3cret");
        AppDriver.tap(signUp.findViewById(R.id.bt_signUp));
        // code() takes output lines, waiting up to 10 seconds for each, until one starts with this
        // e-mail's prefix; the code is the text after its last space, and it must be six
        // characters long.
        assertEquals(6, server.code("dee@example.com").length());
    }
}
