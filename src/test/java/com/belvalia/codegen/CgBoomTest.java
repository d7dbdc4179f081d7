/*
 * Checks that a community's "+" quick create for ers is refused on a free plan and opens ers's
 * create page once the plan is paid. Ann creates an org, logs in, and waits until messaging is
 * authenticated and ers is cached before opening the org from the drawer. The first tap must start
 * no screen while the app tells "(701)". The server then sets a paid plan, and the test waits for
 * the app to see it. A second tap goes through the dispatcher to Create102M4.
 */
package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.bdd.DomainTest;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomMenuButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * D11: the "+" menu of a community offers a quick create for the apps the community has (ers among
 * them); on the community's free plan it shows the plan lock, and once the owner paid for a plan it
 * opens ers's create page (Create102M4).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgBoomTest {

    private static CgFixture fixture;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    @Test
    public void theQuickCreateIsLockedOnAFreePlanAndOpensTheCreatePageOnAPaidOne() throws Exception {
        // The did read from the createOrg reply is the key both the server's plan change and the
        // app's paid-lock check use later.
        String did = fixture.call("ann@example.com", "PUT", "bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Acme\"}}", null).getAsJsonObject("domainEbo").get("did").getAsString();
        Activity main = fixture.login("ann@example.com");
        // The drawer is used only once messaging is connected and authenticated and exactly one
        // cached app icon row matches ers.
        AppDriver.waitUntil("the IM signed in and the apps synced", () -> SkyMessagingManager.getInstance().getConnection() != null
                && SkyMessagingManager.getInstance().getConnection().isAuthenticated()
                && AppIconDao_.getInstance_(RuntimeEnvironment.getApplication()).queryForAppCodes(List.of("ers")).size() == 1);
        DomainTest.openDrawerItem(main, com.belvalia.bdd.R.layout.bdd_758m_item_other_joined_domain, "Acme");
        BoomMenuButton bmb = main.findViewById(com.belvalia.bdd.R.id.bmb);
        AppDriver.waitUntil("Expenses in the + menu", () -> button(bmb, "Expenses") != null);

        // This empty loop drains the queue of already started activities, so the assertNull below
        // judges only what the locked tap started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before the tap
        }
        tapErs(main, bmb);
        AppDriver.waitUntil("the plan lock", () -> AppDriver.tells("(701)"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        fixture.server.plan(did, "Premium");
        // This polls the app's paid-lock cache, because the server's plan change reaches the app
        // asynchronously.
        AppDriver.waitUntil("the paid plan told to the app", () -> !PaidLockUtil_
                .getInstance_(RuntimeEnvironment.getApplication()).isFreeTypeByDid(did));
        Thread.sleep(600); // a second tap within 500 ms counts as a double tap
        tapErs(main, bmb);
        // On a paid plan the tap first opens the dispatcher activity, which then starts the page
        // that nextPage picks up and records in lastStarted.
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_"));
        CgFixture.nextPage();
        assertEquals("Create102M4", CgFixture.lastStarted.getStringExtra("toPageId"));
        assertEquals("ers", CgFixture.lastStarted.getStringExtra("appCode"));
    }

    /** Opens the "+" menu and taps its Expenses (ers) button. */
    private static void tapErs(Activity main, BoomMenuButton bmb) throws Exception {
        AppDriver.tap(main.findViewById(com.belvalia.bdd.R.id.fake_add));
        AppDriver.waitUntil("the + menu open", () -> bmb.isBoomed());
        BoomButton ers = button(bmb, "Expenses");
        assertNotNull(ers);
        AppDriver.tap(ers);
        // Idling the main looper runs the work queued by the tap before callers check for the lock
        // message or started screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The menu's button showing this name, or null. */
    private static BoomButton button(BoomMenuButton bmb, String name) {
        // Returning null while no button shows the name lets waitUntil keep polling until the menu
        // has built its buttons.
        for (BoomButton b : bmb.getBoomButtons()) {
            View text = CgFixture.text(b, name);
            if (text != null) {
                return b;
            }
        }
        return null;
    }
}
