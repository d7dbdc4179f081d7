package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The main screen's More tab: my info (display name), settings, about, toolbox, FAQ (the server's page) and recommend. */
@RunWith(AppRunner.class)
public class MoreTest {

    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void moreTabsScreensShowWhatTheServerHolds() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        main.findViewById(R.id.global_more_btn).performClick();
        assertEquals("More", String.valueOf(main.getActionBar().getTitle()));

        // My info: the display name is changed and the server keeps it.
        main.findViewById(R.id.item_public_info).performClick();
        Activity myInfo = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        myInfo.findViewById(R.id.nickname).performClick();
        Activity edit = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        EditText name = edit.findViewById(R.id.et_info);
        name.setText("");
        shadowOf(edit).clickMenuItem(R.id.btn_done);
        DomainTest.clickDialogButton("OK");
        name.setText("Annie");
        shadowOf(edit).clickMenuItem(R.id.btn_done);
        AppDriver.waitUntil("the new name on the server", () -> nameOnServer().contains("\"name\":\"Annie\""));

        // Settings lists the user's domains.
        main.findViewById(R.id.item_setting).performClick();
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView domains = settings.findViewById(R.id.listView);
        AppDriver.waitUntil("the domains in settings", () -> domains.getAdapter().getCount() > domains.getHeaderViewsCount());

        // About shows the server's version; the toolbox its tools; recommend the referral link.
        main.findViewById(R.id.item_about).performClick();
        Activity about = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the server version", () -> ((TextView) about.findViewById(R.id.server_version)).getText().toString().endsWith("stand-in"));
        main.findViewById(R.id.item_toolbox).performClick();
        Activity tools = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView toolList = DomainTest.find(tools.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil("the tools", () -> toolList.getAdapter() != null && toolList.getAdapter().getCount() >= 7);
        // FAQ opens its web page under its title, the server's Info/InfoFAQ page in the app's language
        main.findViewById(R.id.item_faq).performClick();
        Activity faq = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("FAQ", String.valueOf(faq.getActionBar().getTitle()));
        String page = shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.matches(".*/Info/InfoFAQ/[^/]+"));
        // what the web view shows: the server's page, its questions and their answers
        HttpResponse<String> faqPage = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(page)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, faqPage.statusCode());
        assertTrue(faqPage.body(), faqPage.body().contains("<h2>How do I leave a group?</h2>"));
        main.findViewById(R.id.item_recommend).performClick();
        Activity recommend = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        TextView link = recommend.findViewById(R.id.referralLink_link);
        AppDriver.waitUntil("the referral link", () -> link.getText().toString().startsWith(server.root + "/r/"));
        // the product's website, the server's address, and its page on Facebook, in words
        AppDriver.waitUntil("the website", () -> ChatFixture.text(recommend.getWindow().getDecorView(), "Visit the BelvaLia website: " + server.root) != null);
        assertNotNull(ChatFixture.find(recommend.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Follow BDD on Facebook: https://")));
    }

    /** What the server answers to a login of Ann now. */
    private String nameOnServer() {
        try {
            return StandIn.send("POST", server.root + "/bdddweb/api/dweb/BDD771M/memberLogin",
                    "{\"loginId\":\"ann@example.com\",\"password\":\"s3cret\"}", "application/json");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
