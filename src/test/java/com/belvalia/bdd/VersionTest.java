package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server's app settings (APP-MAP §6 G4, G5 shop): a version the server suggests upgrading from is
 * prompted for on the main screen, the shop it enables is offered in the social tab's header, and a version it
 * no longer serves (error 1963) locks the app behind the force-upgrade dialog.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VersionTest {

    private StandIn server;
    private String sessionId;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        sessionId = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void settings(String what, String json) throws Exception {
        server.call(sessionId, "PUT", "/bdddweb/api/stub/" + what, json);
    }

    @Test
    public void serverSettingsPromptTheUpgradeOfferTheShopAndLockAnOldVersion() throws Exception {
        settings("appVersion", "{\"status\":\"Suggest\",\"latestAppVersion\":\"6.4.0\"}");
        settings("shop", "{\"enableShop\":true,\"userRegion\":\"TW\",\"shopUrlKeys\":[\"Stickers\"],\"shopUrls\":[\"" + server.root + "/shop/stickers\"]}");
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");

        Dialog suggest = AppDriver.messageDialog("the upgrade prompt");
        assertTrue(AppDriver.tells(main.getString(R.string.bdd_system_common_ppContent_suggestUpgrade, "6.4.0", "6.3.19")));
        AppDriver.tap(suggest.findViewById(R.id.button1));
        assertFalse(suggest.isShowing());

        // the next start of the app offers the shop in the social tab's header, and it opens the server's first page
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        Activity again = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.waitUntil("the shop entry in place of the QR code scan", () -> again.findViewById(R.id.prompt_store_layout) != null
                && again.findViewById(R.id.prompt_store_layout).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.prompt_scan_qr_code_layout).getVisibility() == View.GONE);
        AppDriver.tap(again.findViewById(R.id.prompt_store_layout));
        Activity shop = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.ShopActivity_"));
        String url = shadowOf((WebView) shop.findViewById(R.id.wv_shop)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.root + "/shop/stickers"));

        // once the server serves this version no more, the next call locks the app until it is upgraded
        settings("appVersion", "{\"status\":\"Inactive\"}");
        AppDriver.tap(again.findViewById(R.id.global_more_btn));
        AppDriver.waitUntil("the More tab", () -> again.findViewById(R.id.item_about) != null);
        AppDriver.tap(again, R.id.item_about);
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        String locked = main.getString(R.string.bdd_system_common_ppContent_forceUpgrade, "6.3.19", "6.4.0");
        AppDriver.waitUntil("the force-upgrade dialog", () -> showing(locked) != null);
        Dialog lock = showing(locked);
        assertFalse(shadowOf(lock).isCancelable());
        assertEquals(main.getString(R.string.update_now), ((TextView) lock.findViewById(R.id.button2)).getText().toString());
    }

    /** The showing dialog that holds the text, or null. */
    private static Dialog showing(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && ChatFixture.text(d.getWindow().getDecorView(), text) != null).findFirst().orElse(null);
    }
}
