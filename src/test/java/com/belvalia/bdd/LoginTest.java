package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Logs in with email and password against the stand-in server (stubs/server, built into its jar first),
 * from the app's first start: refused logins say why; the right password goes to the data sync screen,
 * which loads the account and hands on to the main screen.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LoginTest {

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

    private static void login(Activity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        AppDriver.tap(screen.findViewById(R.id.bt_login));
    }

    @Test
    public void emailLoginSyncsAndOpensTheMainScreenAfterRefusalsThatSayWhy() throws Exception {
        Activity screen = AppDriver.loginScreen(server.root);
        TextView accountError = screen.findViewById(R.id.tv_AccountFieldsError);
        assertEquals(View.GONE, accountError.getVisibility());

        login(screen, "", "s3cret");
        assertEquals(View.VISIBLE, accountError.getVisibility());
        assertEquals(screen.getString(R.string.bdd_system_common_msg_emptyEmail), accountError.getText().toString());

        login(screen, "ann@example.com", "wrong1");
        AppDriver.waitUntil("the wrong-password message", () -> "Login id or password is wrong (2905)".equals(ShadowToast.getTextOfLatestToast()));

        // An account that has not verified its email is sent to the email verification.
        StandIn.send("POST", server.root + "/bdddweb/api/dweb/BDD771M/emailSignUp2",
                "{\"email\":\"bob@example.com\",\"password\":\"s3cret\"}", "application/json");
        login(screen, "bob@example.com", "s3cret");
        Intent verification = AppDriver.next("com.cydador.acc.android.authentication.AuthenticatorActivity_");
        assertEquals("ACTION_EMAIL_VALIDATION", verification.getStringExtra("EXTRA_ACTION"));
        assertEquals("bob@example.com", verification.getStringExtra("email"));

        login(screen, "ann@example.com", "s3cret");
        Activity sync = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));

        // Once logged in, the network banner registers itself and joins each screen with an action bar
        // that resumes: the user leaves the sync screen and comes back until it is there.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        AppDriver.waitUntil("the network banner on the data sync screen", () -> {
            instrumentation.callActivityOnPause(sync);
            instrumentation.callActivityOnResume(sync);
            return sync.findViewById(R.id.bt_close) != null;
        });

        Activity mainScreen = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        assertFalse(mainScreen.isFinishing());
        assertNotNull(mainScreen.findViewById(R.id.drawer_layout));
    }
}
