package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydador.common.android.widget.PhoneVCodeView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgotten password by email, from the login screen of a first start: the server sends a code (it
 * prints it), the user enters it and a new password (an empty one is refused); the old password is refused
 * (the message reaches the server's error reports, without a session), the new one logs in.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ForgotPasswordTest {

    private static StandIn server;

    @BeforeClass
    public static void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "0ldpass", "Ann");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newPasswordByEmailCodeReplacesTheOldOne() throws Exception {
        Activity login = AppDriver.loginScreen(server.root);
        ((EditText) login.findViewById(R.id.et_email)).setText("ann@example.com");
        AppDriver.tap(login.findViewById(R.id.bt_forgetPassword));
        Activity auth = AppDriver.open(AppDriver.next("com.cydador.acc.android.authentication.AuthenticatorActivity_"));
        AppDriver.waitUntil("the forgotten-password screen", () -> auth.findViewById(R.id.email) != null);
        EditText email = auth.findViewById(R.id.email);
        assertEquals("ann@example.com", email.getText().toString());
        // a mistyped address sent from the keyboard is refused, and the field takes the corrected one
        email.setText("ann@exmaple.com");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.waitUntil("the refusal", () -> AppDriver.tells("No account has this login id"));
        assertTrue("the email field stays editable", email.isEnabled());
        email.setText("ann@example.com");
        AppDriver.tap(auth.findViewById(R.id.next));
        AppDriver.waitUntil("the code view", () -> auth.findViewById(R.id.vcode_view) != null);
        server.code("ann@example.com"); // the first mail's code goes unused
        // back from the code page, the forgotten-password page shows its email field again, for another code
        auth.onBackPressed();
        AppDriver.waitUntil("the forgotten-password page again", () -> auth.findViewById(R.id.vcode_view) == null
                && auth.findViewById(R.id.email) != null && auth.findViewById(R.id.email).isShown());
        AppDriver.tap(auth.findViewById(R.id.next));

        AppDriver.waitUntil("the code view", () -> auth.findViewById(R.id.vcode_view) != null);
        ((PhoneVCodeView) auth.findViewById(R.id.vcode_view)).setCode(server.code("ann@example.com"));
        AppDriver.tap(auth.findViewById(R.id.btn_submit));
        AppDriver.waitUntil("the new-password dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // an empty new password is refused with the code's message, and the dialog stays for another
        AppDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(auth.getString(R.string.bdd_system_common_msg_emptyPw), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        AppDriver.first(dialog.getWindow().getDecorView(), EditText.class).setText("n3wpass");
        AppDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitUntil("the password-changed message",
                () -> auth.getString(R.string.bdd_705m_12_msg_pwChanged).equals(ShadowToast.getTextOfLatestToast()));
        // its login page offers the sign-up in words
        AppDriver.waitUntil("the login page", () -> auth.findViewById(R.id.signup_hint) != null);
        assertEquals("Don't have an account? Sign up", ((TextView) auth.findViewById(R.id.signup_hint)).getText().toString());

        // Back on the login screen: the old password is refused, the new one logs in.
        auth.finish();
        ((EditText) login.findViewById(R.id.et_password)).setText("0ldpass");
        AppDriver.tap(login.findViewById(R.id.bt_login));
        AppDriver.waitUntil("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("(2905)"));
        // the message, shown before login, reaches the server's error reports
        AppDriver.waitUntil("the refusal's report", () -> {
            try {
                return StandIn.send("GET", server.root + "/bdddweb/api/stub/errorReports", "", "application/json").contains("\"serverErrorCode\":\"2905\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ((EditText) login.findViewById(R.id.et_password)).setText("n3wpass");
        AppDriver.tap(login.findViewById(R.id.bt_login));
        AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity");
    }
}
