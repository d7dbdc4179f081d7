package com.belvalia.bdd;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Facebook login from the login screen's Others tab: the button reaches the Facebook SDK, whose login
 * screen answers with a token as Facebook's would (Facebook's sign-in itself cannot run here); the app
 * sends the token to the stand-in server, sets up the new user's profile and opens the main screen, where
 * My account shows the Facebook account linked.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FederatedLoginTest {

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
    public void facebookTokenLogsInANewUserAfterTheProfileSetUp() throws Exception {
        Activity login = AppDriver.loginScreen(server.root);
        AppDriver.tap(login, ((TabLayout) login.findViewById(R.id.tl_tabLayout)).getTabAt(2).view);
        AppDriver.waitUntil("the Facebook button", () -> login.findViewById(R.id.tv_loginViaFacebook).getVisibility() == View.VISIBLE);
        AppDriver.tap(login.findViewById(R.id.bt_loginViaFacebook));

        Activity auth = AppDriver.open(AppDriver.next("com.cydador.acc.android.authentication.AuthenticatorActivity_"));
        Intent facebook = AppDriver.next("com.facebook.FacebookActivity");

        // Facebook's login screen answers with a token for the request it was given.
        Parcelable request = facebook.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("token-of-cy", FacebookSdk.getApplicationId(), "cy",
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        shadowOf(auth).receiveResult(facebook, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));

        AppDriver.waitUntil("the profile set-up", () -> auth.findViewById(R.id.et_nickname) != null);
        ((EditText) auth.findViewById(R.id.et_nickname)).setText("Cy");
        AppDriver.tap(auth.findViewById(R.id.btn_done));

        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity mainScreen = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        assertNotNull(mainScreen.findViewById(R.id.drawer_layout));

        // My account shows the Facebook account linked (by its id), and no e-mail address
        AppDriver.tap(mainScreen.findViewById(R.id.global_more_btn));
        AppDriver.waitUntil("the More tab", () -> mainScreen.findViewById(R.id.item_my_account) != null);
        AppDriver.tap(mainScreen, R.id.item_my_account);
        Activity myAccount = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        TextView facebookRow = myAccount.findViewById(R.id.accou_of_face_book);
        AppDriver.waitUntil("the linked Facebook account", () -> "token-of-cy".contentEquals(facebookRow.getText()));
        assertNotNull(ChatFixture.text(myAccount.findViewById(R.id.email_container), myAccount.getString(R.string.bdd_701m_1_hint_notLinked)));
    }
}
