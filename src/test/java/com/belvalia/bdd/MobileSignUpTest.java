/*
 * Drives the app through a phone-number sign-up the way a user would: it picks the second tab of
 * the sign-up screen, enters a number, taps Sign up and dismisses the code-sent dialog, then opens
 * each started activity in turn. The code typed in is read back from the server for the number in
 * its international form. One server serves the class: it is started before the tests and stopped
 * after them through a shared static field.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.cydador.common.android.widget.PhoneVCodeView;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mobile sign-up from the app's first start against the stand-in server: the code sent to the number (the
 * server prints it), the profile set-up, then the data sync and the main screen.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MobileSignUpTest {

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
    public void mobileSignUpVerifiesSetsUpTheProfileAndOpensTheMainScreen() throws Exception {
        Activity signUp = AppDriver.signUpScreen(server.root);
        // Tab index 1 is the second tab; the phone number field filled next is looked up after
        // this tap.
        AppDriver.tap(signUp, ((TabLayout) signUp.findViewById(R.id.tl_tabLayout)).getTabAt(1).view);
        ((EditText) signUp.findViewById(R.id.et_phoneNumber)).setText("2015550123");
        AppDriver.tap(signUp.findViewById(R.id.bt_signUp));
        AppDriver.tap(AppDriver.messageDialog("the code-sent message").findViewById(R.id.button1));

        Activity auth = AppDriver.open(AppDriver.next("com.cydador.acc.android.authentication.AuthenticatorActivity_"));
        // The code view is looked for only after the authenticator opens, so the test polls until
        // it exists rather than reading a possibly null view.
        AppDriver.waitUntil("the code view", () -> auth.findViewById(R.id.vcode_view) != null);
        assertEquals("Verify your phone number", String.valueOf(auth.getActionBar().getTitle()));
        ((PhoneVCodeView) auth.findViewById(R.id.vcode_view)).setCode(server.code("+12015550123"));
        AppDriver.tap(auth.findViewById(R.id.btn_submit));

        // The nickname field only appears once the submitted code is accepted, so reaching it
        // confirms the verification.
        AppDriver.waitUntil("the profile set-up", () -> auth.findViewById(R.id.et_nickname) != null);
        ((EditText) auth.findViewById(R.id.et_nickname)).setText("Bo");
        AppDriver.tap(auth.findViewById(R.id.btn_done));

        // The data-sync screen is opened before the main screen, in the order the app starts them.
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity mainScreen = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        // The drawer layout is looked up to confirm that the opened activity shows the main
        // screen's content.
        assertNotNull(mainScreen.findViewById(R.id.drawer_layout));
    }
}
