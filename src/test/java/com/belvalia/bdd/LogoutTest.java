package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Log out from the More tab's "My account", after a login from the app's first start and a change of
 * password there: the app, started again, opens the sign-up screen, and the new password logs in.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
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
        AppDriver.tap(login.findViewById(R.id.bt_login));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity mainScreen = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        // the chat tab first, its list shown, then the More tab
        AppDriver.tap(mainScreen.findViewById(R.id.global_chat_btn));
        AppDriver.waitUntil("the chat list", () -> mainScreen.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn) != null);
        AppDriver.tap(mainScreen.findViewById(R.id.global_more_btn));
        AppDriver.waitUntil("the More tab", () -> mainScreen.findViewById(R.id.item_my_account) != null);
        // My account is below the tab's fold at the phone's size: the tab is dragged until it shows
        AppDriver.tap(mainScreen, R.id.item_my_account);
        Activity myAccount = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the account's user id", () -> ((TextView) myAccount.findViewById(R.id.my_user_id)).length() > 0);
        // its rows say what is so: Ann linked no Facebook account and no phone number
        assertEquals(myAccount.getString(R.string.bdd_701m_1_hint_notLinked), ((TextView) myAccount.findViewById(R.id.accou_of_face_book)).getText().toString());
        assertEquals(myAccount.getString(R.string.bdd_701m_1_hint_notLinked), ((TextView) myAccount.findViewById(R.id.accou_of_phone)).getText().toString());
        // her e-mail address is linked: its row shows it, no e-mail alert shows, and the last row offers to link another
        View emails = myAccount.findViewById(R.id.email_container);
        assertEquals("ann@example.com", ((TextView) ((ViewGroup) emails).getChildAt(0).findViewById(R.id.child_my_account_email)).getText().toString());
        assertNull(ChatFixture.find(emails, v -> v.getId() == R.id.child_alert_email && v.isShown()));
        assertNotNull(ChatFixture.text(emails, "Link an e-mail address"));

        // she changes her password: the page checks that the two match, then the server takes it
        AppDriver.tap(myAccount.findViewById(R.id.change_pwd));
        Activity change = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(change, R.id.btn_done) != null);
        ((EditText) change.findViewById(R.id.et_new_password)).setText("n3wpass");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("n3wpas");
        AppDriver.tap(AppDriver.barItem(change, R.id.btn_done));
        assertEquals(change.getString(R.string.bdd_724m_1_msg_pwNotMatch), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("n3wpass");
        AppDriver.tap(AppDriver.barItem(change, R.id.btn_done));
        AppDriver.waitUntil("the changed password", () -> change.isFinishing());
        assertEquals(change.getString(R.string.bdd_system_common_msg_successful), ShadowToast.getTextOfLatestToast());
        AppDriver.close(change);

        AppDriver.tap(myAccount.findViewById(R.id.logout));
        AppDriver.tap(AppDriver.messageDialog("the log-out question").findViewById(R.id.button2));
        // The log-out's finishAffinity closes My account and the main screen under it.
        AppDriver.close(myAccount);
        AppDriver.close(mainScreen);

        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.CydaDorLogoutActivity_"));
        // the user waits on the log-out screen (a second and a half)
        for (int i = 0; i < 15; i++) {
            ChatFixture.idle();
            Thread.sleep(100);
        }
        Activity splash = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDSplashActivity"));
        assertEquals(true, splash.isFinishing());
        Activity signUp = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.login.BDD770MSignUpActivity"));

        // logging in again, the old password is refused and the new one logs in
        AppDriver.tap(signUp.findViewById(R.id.bt_login));
        Activity again = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.login.BDD771MLoginActivity"));
        ((EditText) again.findViewById(R.id.et_email)).setText("ann@example.com");
        ((EditText) again.findViewById(R.id.et_password)).setText("s3cret");
        AppDriver.tap(again.findViewById(R.id.bt_login));
        AppDriver.waitUntil("the wrong-password message", () -> "Login id or password is wrong (2905)".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) again.findViewById(R.id.et_password)).setText("n3wpass");
        AppDriver.tap(again.findViewById(R.id.bt_login));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
    }
}
