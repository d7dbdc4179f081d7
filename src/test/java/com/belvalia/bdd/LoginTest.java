package com.belvalia.bdd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Logs in with email and password against the stand-in server (stubs/server, built into its jar first):
 * the data sync screen loads the account and hands on to the main screen.
 */
@RunWith(AppRunner.class)
public class LoginTest {

    private StandIn server;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void emailLoginSyncsAndOpensTheMainScreen() throws Exception {
        Activity mainScreen = AppDriver.login(server.root, "ann@example.com", "s3cret");
        assertFalse(mainScreen.isFinishing());
        assertNotNull(mainScreen.findViewById(R.id.drawer_layout));
    }
}
