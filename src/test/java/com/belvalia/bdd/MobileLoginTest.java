/*
 * Takes a mobile account with no password through the forgotten-password path: a code is sent and
 * checked, and a new password is set in a dialog. The account then logs in by phone on the same
 * login screen. From My account it links an e-mail address by a code and then unlinks it,
 * reloading My account after each change. One server serves the whole class, so the account's
 * state carries from step to step.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydador.common.android.widget.PhoneNumberView;
import com.cydador.common.android.widget.PhoneVCodeView;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A mobile account (made as the app's mobile sign-up makes it, without a password) gets a password through
 * the forgotten password by mobile, then logs in on the login screen's Mobile tab, and links an e-mail
 * address to it from My account, then unlinks it.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MobileLoginTest {

    private static StandIn server;

    @BeforeClass
    public static void startServerWithAMobileAccount() throws Exception {
        server = StandIn.start();
        // The country code and the national number are kept apart; the code lookup later joins
        // them.
        server.phoneAccount("1", "2015550123", "Bo");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void forgottenPasswordByMobileThenMobileLogin() throws Exception {
        Activity login = AppDriver.loginScreen(server.root);
        TabLayout tabs = login.findViewById(R.id.tl_tabLayout);
        // Tab 1 is the Mobile tab, which holds the phone number field and the forgotten-password
        // button.
        AppDriver.tap(login, tabs.getTabAt(1).view);
        ((EditText) login.findViewById(R.id.et_phoneNumber)).setText("2015550123");
        AppDriver.tap(login.findViewById(R.id.bt_forgetPassword));

        Activity auth = AppDriver.open(AppDriver.next("com.cydador.acc.android.authentication.AuthenticatorActivity_"));
        AppDriver.waitUntil("the forgotten-password screen", () -> auth.findViewById(R.id.phone_number) != null);
        PhoneNumberView phone = auth.findViewById(R.id.phone_number);
        // The number typed on the login screen reaches the forgotten-password screen split into
        // its country code and number.
        assertEquals("1", phone.getCountryCode());
        assertEquals("2015550123", phone.getNumber());
        // The lookup is scoped to content_mobile, so the tap goes to the next button of the mobile
        // section.
        AppDriver.tap(auth.findViewById(R.id.content_mobile).findViewById(R.id.next));

        AppDriver.waitUntil("the code view", () -> auth.findViewById(R.id.vcode_view) != null);
        ((PhoneVCodeView) auth.findViewById(R.id.vcode_view)).setCode(server.code("+12015550123"));
        AppDriver.tap(auth.findViewById(R.id.btn_submit));
        AppDriver.waitUntil("the new-password dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's password field is the first EditText among its views.
        AppDriver.first(dialog.getWindow().getDecorView(), EditText.class).setText("n3wpass");
        AppDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitUntil("the password-changed message", () -> AppDriver.tells(auth.getString(R.string.bdd_705m_12_msg_pwChanged)));
        // Finishing the auth screen leaves the login screen, with the phone number still typed,
        // for the login that follows.
        auth.finish();

        ((EditText) login.findViewById(R.id.et_password)).setText("n3wpass");
        // Still on the Mobile tab, the phone number and the new password log in.
        AppDriver.tap(login.findViewById(R.id.bt_login));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity mainScreen = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        assertNotNull(mainScreen.findViewById(R.id.drawer_layout));

        // My account: Bo linked no e-mail address; its e-mail row says so and offers to link one
        AppDriver.tap(mainScreen.findViewById(R.id.global_more_btn));
        AppDriver.waitUntil("the More tab", () -> mainScreen.findViewById(R.id.item_my_account) != null);
        AppDriver.tap(mainScreen, R.id.item_my_account);
        Activity myAccount = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ViewGroup emails = myAccount.findViewById(R.id.email_container);
        AppDriver.waitUntil("the e-mail row", () -> emails.getChildCount() > 0);
        // With no linked address, the single row reads Not linked and shows its alert.
        assertEquals("Not linked", ((TextView) emails.getChildAt(0).findViewById(R.id.child_my_account_email)).getText().toString());
        TextView alert = emails.getChildAt(0).findViewById(R.id.child_alert_email);
        assertTrue(alert.isShown());
        assertEquals("Link an e-mail address", alert.getText().toString());

        // Bo links his e-mail address by the code sent to it: My account lists it, and it logs in; unlinked, it is gone
        AppDriver.tap(emails.getChildAt(0));
        Activity link = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ((EditText) link.findViewById(R.id.email_input)).setText("bo@example.com");
        AppDriver.tap(link.findViewById(R.id.btn_submit));
        AppDriver.waitUntil("the code view", () -> link.findViewById(R.id.vcode_view) != null);
        ((PhoneVCodeView) link.findViewById(R.id.vcode_view)).setCode(server.code("bo@example.com"));
        AppDriver.tap(link.findViewById(R.id.btn_submit));
        AppDriver.waitUntil("the e-mail linked", link::isFinishing);
        // Pausing and resuming My account lets it reload its rows; the wait then checks that the
        // first row shows the address.
        AppDriver.controller(myAccount).pause().resume();
        AppDriver.waitUntil("the linked e-mail", () -> "bo@example.com".contentEquals(((TextView) emails.getChildAt(0).findViewById(R.id.child_my_account_email)).getText()));
        // A server login with the address and the password set earlier checks that the address now
        // works as a login id.
        server.login("bo@example.com", "n3wpass");
        // With an address linked, the same row now opens the unlink page instead.
        AppDriver.tap(emails.getChildAt(0));
        Activity unlink = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("bo@example.com", ((TextView) unlink.findViewById(R.id.iv_unlink_arg)).getText().toString());
        AppDriver.tap(unlink.findViewById(R.id.btn_unlink));
        // button1 is the dialog's positive button, which confirms the unlink.
        AppDriver.tap(AppDriver.messageDialog("the unlink question").findViewById(R.id.button1));
        AppDriver.waitUntil("the e-mail unlinked", unlink::isFinishing);
        AppDriver.controller(myAccount).pause().resume();
        // After another reload the row reads Not linked again.
        AppDriver.waitUntil("no e-mail", () -> "Not linked".contentEquals(((TextView) emails.getChildAt(0).findViewById(R.id.child_my_account_email)).getText()));
    }
}
