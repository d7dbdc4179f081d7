package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Log out from the More tab's "My account", after a login from the app's first start: the app, started
 * again, opens the sign-up screen.
 */
@RunWith(AppRunner.class)
public class LogoutTest {

    private static StandIn server;

    @BeforeClass
    public static void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void logOutFromMyAccountRestartsAtTheSignUpScreen() throws Exception {
        Activity login = AppDriver.loginScreen(server.root);
        ((EditText) login.findViewById(R.id.et_email)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("s3cret");
        login.findViewById(R.id.bt_login).performClick();
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity mainScreen = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        mainScreen.findViewById(R.id.global_more_btn).performClick();
        AppDriver.waitUntil("the More tab", () -> mainScreen.findViewById(R.id.item_my_account) != null);
        mainScreen.findViewById(R.id.item_my_account).performClick();
        Activity myAccount = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the account's user id", () -> ((TextView) myAccount.findViewById(R.id.my_user_id)).length() > 0);
        // its rows say what is so: Ann linked no Facebook account, and nothing claims a link or an unverified phone
        assertEquals(myAccount.getString(R.string.bdd_701m_1_hint_notLinked), ((TextView) myAccount.findViewById(R.id.accou_of_face_book)).getText().toString());
        for (int alert : new int[] {R.id.alert_fb, R.id.alert_google, R.id.alert_phone}) {
            assertFalse(myAccount.findViewById(alert).isShown());
        }
        // her e-mail address is linked: its row shows it, no e-mail alert shows, and the last row offers to link another
        View emails = myAccount.findViewById(R.id.email_container);
        assertEquals("ann@example.com", ((TextView) ((ViewGroup) emails).getChildAt(0).findViewById(R.id.child_my_account_email)).getText().toString());
        assertNull(ChatFixture.find(emails, v -> v.getId() == R.id.child_alert_email && v.isShown()));
        assertNotNull(ChatFixture.text(emails, "Link an e-mail address"));
        myAccount.findViewById(R.id.logout).performClick();
        AppDriver.messageDialog("the log-out question").findViewById(R.id.button2).performClick();
        // The log-out's finishAffinity closes My account and the main screen under it.
        AppDriver.close(myAccount);
        AppDriver.close(mainScreen);

        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.CydaDorLogoutActivity_"));
        Activity splash = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDSplashActivity"));
        assertEquals(true, splash.isFinishing());
        AppDriver.next("com.cydador.acc.android.ui.login.BDD770MSignUpActivity");
    }
}
