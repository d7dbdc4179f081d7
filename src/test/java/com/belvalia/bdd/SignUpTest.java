package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.cydador.acc.android.authentication.AccountAuthenticator;

import com.cydador.common.android.widget.PhoneVCodeView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Email sign-up from the app's first start against the stand-in server (its Terms link opens the terms under their
 * title): the code that the server sends
 * (it prints it), a new one on Resend, the profile set-up, then the data sync and the main screen; the
 * sign-up page that the login page opens says what its fields and links are for.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SignUpTest {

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
    public void emailSignUpVerifiesSetsUpTheProfileAndOpensTheMainScreen() throws Exception {
        Activity signUp = AppDriver.signUpScreen(server.root);
        // its Terms link, the first of the line under the button, opens the server's terms page under that title
        TextView terms = signUp.findViewById(R.id.tv_privacyInfo);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Activity termsPage = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the terms page", () -> termsPage.findViewById(R.id.webview) != null);
        assertEquals("Terms", String.valueOf(termsPage.getTitle()));
        AppDriver.close(termsPage);
        ((EditText) signUp.findViewById(R.id.et_email)).setText("cy@example.com");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("s3cret");
        AppDriver.tap(signUp.findViewById(R.id.bt_signUp));
        AppDriver.tap(AppDriver.messageDialog("the sign-up confirmation").findViewById(R.id.button1));

        Activity auth = AppDriver.open(AppDriver.next("com.cydador.acc.android.authentication.AuthenticatorActivity_"));
        AppDriver.waitUntil("the code view", () -> auth.findViewById(R.id.vcode_view) != null);
        // the page says what it asks for, and how to get another e-mail
        assertEquals("Verify your e-mail", String.valueOf(auth.getActionBar().getTitle()));
        assertNotNull(ChatFixture.text(auth.getWindow().getDecorView(), "Didn't get the e-mail? Resend"));
        // Resend sends a new code, and the first one no longer verifies
        String first = server.code("cy@example.com");
        AppDriver.tap(auth.findViewById(R.id.btn_resend));
        String resent = server.code("cy@example.com");
        AppDriver.waitUntil("the resend's message", () -> AppDriver.tells(auth.getString(R.string.bdd_system_common_msg_successful)));
        ((PhoneVCodeView) auth.findViewById(R.id.vcode_view)).setCode(first);
        AppDriver.tap(auth.findViewById(R.id.btn_submit));
        AppDriver.waitUntil("the wrong-code message", () -> AppDriver.tells("(2907)"));
        ((PhoneVCodeView) auth.findViewById(R.id.vcode_view)).setCode(resent);
        AppDriver.tap(auth.findViewById(R.id.btn_submit));

        AppDriver.waitUntil("the profile set-up", () -> auth.findViewById(R.id.et_nickname) != null);
        AppDriver.tap(auth.findViewById(R.id.btn_done));
        AppDriver.waitUntil("the empty-nickname message", () -> AppDriver.tells("(800)"));
        ((EditText) auth.findViewById(R.id.et_nickname)).setText("Cy");
        AppDriver.tap(auth.findViewById(R.id.btn_done));

        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity mainScreen = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        assertNotNull(mainScreen.findViewById(R.id.drawer_layout));
    }

    /**
     * Android's Add account (Settings > Accounts) opens the app's login page, whose Sign up opens the e-mail sign-up:
     * its fields are hinted and its link to the mobile sign-up is named, and opens that.
     */
    @Test
    public void theLoginPagesSignUpNamesItsFieldsAndItsMobileLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle added = new AccountAuthenticator(app).addAccount(null, app.getString(R.string.bdd_account_type), null, null, null);
        Activity auth = AppDriver.open(added.getParcelable(AccountManager.KEY_INTENT));
        AppDriver.tap(auth.findViewById(R.id.signup_hint));
        AppDriver.waitUntil("the e-mail sign-up", () -> auth.findViewById(R.id.signup_email) != null);
        assertEquals("Email", String.valueOf(((EditText) auth.findViewById(R.id.signup_email)).getHint()));
        assertEquals("Password", String.valueOf(((EditText) auth.findViewById(R.id.signup_password)).getHint()));
        TextView mobile = auth.findViewById(R.id.signup_with_mobile_btn);
        assertEquals("Sign up with mobile number", mobile.getText().toString());
        AppDriver.tap(mobile);
        AppDriver.waitUntil("the mobile sign-up", () -> auth.findViewById(R.id.phone_number) != null && auth.findViewById(R.id.phone_number).isShown());
    }
}
