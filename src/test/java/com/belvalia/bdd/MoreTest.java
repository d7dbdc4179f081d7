package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.TimezoneData;
import com.cydador.bdd.android.util.DialogHelper;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's More tab: my info (display name and the other fields), settings (find me), about, toolbox, FAQ (the server's page) and recommend. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MoreTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("--test-accounts", "ann@example.com");
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void moreTabsScreensShowWhatTheServerHolds() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        assertEquals("More", String.valueOf(main.getActionBar().getTitle()));

        // Ann is a test account of the server: the tab shows her its developer menu, whose request headers page lists
        // the headers that the server got of its call, whose Send logs uploads the device's log (logcat's dump) as a file
        // that her log sent names, whose test e-mail the server sends to her address, and whose invitation statistics
        // count her invitees (none) and list them; each row tapped where it shows, the page dragged up or down to it
        AppDriver.waitUntil("the developer menu", main.findViewById(R.id.item_developer)::isShown);
        AppDriver.tap(main, R.id.item_developer);
        Activity menu = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(menu, R.id.get_req_header);
        Activity headers = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("Request headers", String.valueOf(headers.getActionBar().getTitle()));
        TextView headerLines = headers.findViewById(R.id.contextView);
        AppDriver.waitUntil("the call's headers", () -> headerLines.getText().toString().contains("Session_id : "));
        AppDriver.close(headers);
        AppDriver.tap(menu, R.id.send_log);
        AppDriver.waitUntil("the log's file sent", () -> AppDriver.tells("logcat_main_"));
        String logFile = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.send("GET", server.root + "/bdddweb/api/stub/clientLogs", "", "application/json").contains("\"fileName\":\"" + logFile + "\""));
        AppDriver.tap(menu, R.id.testEmailSMSNotification);
        Activity notification = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(notification, R.id.bt_sendNormalEmail);
        AppDriver.waitUntil("the e-mail sent", () -> AppDriver.tells(main.getString(R.string.bdd_system_common_msg_successful)));
        assertTrue(StandIn.send("GET", server.root + "/bdddweb/api/stub/testNotifications", "", "application/json").contains("\"to\":\"ann@example.com\""));
        AppDriver.close(notification);
        AppDriver.tap(menu, R.id.invitation_statistics);
        Activity statistics = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("Invitation statistics", String.valueOf(statistics.getActionBar().getTitle()));
        AppDriver.waitUntil("her invitees counted", () -> ((TextView) statistics.findViewById(R.id.mContextView)).getText().toString().contains("Number of Invitees: 0"));
        AppDriver.tap(statistics, R.id.mShowInviteesButton);
        Activity invitees = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("Invitees", String.valueOf(invitees.getActionBar().getTitle()));
        AppDriver.close(invitees);
        AppDriver.close(statistics);
        AppDriver.close(menu);

        // Ann's user id is still the default one: the tab tells her what to set in My account (BuddyTest sets it: the alert goes)
        TextView alert = main.findViewById(R.id.alert_account);
        AppDriver.waitUntil("the account alert", alert::isShown);
        assertEquals("Set your user ID, password and e-mail in My account", alert.getText().toString());

        // My info: the display name is changed and the server keeps it.
        AppDriver.tap(main, R.id.item_public_info);
        Activity myInfo = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(myInfo, R.id.nickname);
        Activity edit = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        EditText name = edit.findViewById(R.id.et_info);
        // its Done is on its action bar, and its ⋮ holds none of the items of other pages
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(edit, R.id.btn_done) != null);
        assertEquals(List.of(), AppDriver.overflow(edit));
        name.setText("");
        AppDriver.tap(AppDriver.barItem(edit, R.id.btn_done));
        DomainTest.clickDialogButton("OK");
        name.setText("Annie");
        AppDriver.tap(AppDriver.barItem(edit, R.id.btn_done));
        AppDriver.waitUntil("the new name on the server", () -> nameOnServer().contains("\"name\":\"Annie\""));

        // Settings lists the user's domains.
        AppDriver.tap(main, R.id.item_setting);
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView domains = settings.findViewById(R.id.listView);
        AppDriver.waitUntil("the domains in settings", () -> domains.getAdapter().getCount() > domains.getHeaderViewsCount());
        // Its find-me page: Ann turns off being found by e-mail, and the page, opened again, shows it off
        AppDriver.tap(settings, R.id.find_me_setting);
        Activity findMe = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        CheckBox byEmail = findMe.findViewById(R.id.checkbox_email);
        AppDriver.waitUntil("the find-me switches", () -> byEmail.isChecked());
        assertFalse(((CheckBox) findMe.findViewById(R.id.checkbox_publish_email)).isChecked());
        // the page's load sets each switch, and each switch set sends its value back: Ann taps once these calls are over
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.tap(byEmail);
        AppDriver.waitUntil("the switch kept on the server", () -> findMeOnServer().contains("\"matchByEmail\":false"));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.close(findMe);
        AppDriver.tap(settings, R.id.find_me_setting);
        Activity findMeAgain = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        assertFalse(((CheckBox) findMeAgain.findViewById(R.id.checkbox_email)).isChecked());
        assertTrue(((CheckBox) findMeAgain.findViewById(R.id.checkbox_can_be_explored)).isChecked());
        // the domain's settings: its calendar subscription, turned on, gives a link, which it shows on reopening
        int first = domains.getHeaderViewsCount();
        AppDriver.tap(AppDriver.row(domains, row -> domains.getPositionForView(row) == first));
        Activity domainSettings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(domainSettings, R.id.cal_subscription_layout);
        Activity subscription = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CheckBox subscribe = subscription.findViewById(R.id.checkbox_cal_subscript);
        assertFalse(subscribe.isChecked());
        AppDriver.tap(subscribe);
        TextView calLink = subscription.findViewById(R.id.tv_cal_link);
        AppDriver.waitUntil("the subscription's link", () -> calLink.isShown() && calLink.getText().toString().startsWith(server.root + "/ical/"));
        // Change, confirmed, gives a new link in the old one's place, and Copy puts it on the clipboard
        String oldLink = calLink.getText().toString();
        AppDriver.tap(subscription.findViewById(R.id.layout_change));
        View change = ((DialogHelper<?>) ShadowDialog.getLatestDialog()).getButton(1);
        AppDriver.waitUntil("the change's question", () -> change.getWidth() > 0);
        AppDriver.tap(change);
        AppDriver.waitUntil("a new link", () -> calLink.getText().toString().startsWith(server.root + "/ical/") && !calLink.getText().toString().equals(oldLink));
        AppDriver.tap(subscription.findViewById(R.id.layout_copy));
        assertEquals(calLink.getText().toString(), String.valueOf(subscription.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()));
        AppDriver.close(subscription);
        AppDriver.tap(domainSettings, R.id.cal_subscription_layout);
        Activity subscriptionAgain = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the same link", () -> calLink.getText().toString().contentEquals(((TextView) subscriptionAgain.findViewById(R.id.tv_cal_link)).getText())
                && ((CheckBox) subscriptionAgain.findViewById(R.id.checkbox_cal_subscript)).isChecked());
        AppDriver.close(subscriptionAgain);
        // her privacy there (join requests accepted by themselves) and its notifications (no activity ones), each
        // kept when its page opens again
        View privacyRow = domainSettings.findViewById(R.id.domain_setting_user_privacy_layout);
        assertEquals("Community privacy", ((TextView) privacyRow.findViewById(R.id.group_setting_privacy_text)).getText().toString());
        AppDriver.tap(domainSettings, R.id.domain_setting_user_privacy_layout);
        Activity privacy = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.tap(privacy.findViewById(R.id.mAutoAccept));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.close(privacy);
        AppDriver.tap(domainSettings, R.id.domain_setting_user_privacy_layout);
        Activity privacyAgain = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("auto accept kept", () -> ((CheckBox) privacyAgain.findViewById(R.id.mAutoAccept)).isChecked());
        AppDriver.close(privacyAgain);
        AppDriver.tap(domainSettings, R.id.domain_setting_notifi_layout);
        Activity notifications = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        CheckBox activityNotif = notifications.findViewById(R.id.domain_event_noti_checkbox);
        AppDriver.waitUntil("the notification switches", activityNotif::isChecked);
        AppDriver.tap(activityNotif);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.close(notifications);
        AppDriver.tap(domainSettings, R.id.domain_setting_notifi_layout);
        Activity notificationsAgain = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the chat switch on", () -> ((CheckBox) notificationsAgain.findViewById(R.id.domain_chat_noti_checkbox)).isChecked());
        assertFalse(((CheckBox) notificationsAgain.findViewById(R.id.domain_event_noti_checkbox)).isChecked());

        // About shows the server's version; the toolbox its tools; recommend the referral link.
        AppDriver.tap(main, R.id.item_about);
        Activity about = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the server version", () -> ((TextView) about.findViewById(R.id.server_version)).getText().toString().endsWith("stand-in"));
        AppDriver.tap(main, R.id.item_toolbox);
        Activity tools = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView toolList = AppDriver.first(tools.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil("the tools", () -> toolList.getAdapter() != null && toolList.getAdapter().getCount() >= 7);
        // its Basic tab lists the group tools, each once (not among the others), their icons drawn
        assertNull(AppDriver.row(toolList, "Albums"));
        AppDriver.tap(tools, R.id.tools_basic);
        AppDriver.waitUntil("the group tools", () -> toolList.getAdapter().getCount() == 7);
        for (String tool : new String[] {"Notes", "Polls", "Tasks", "Events", "Albums", "Files", "Links"}) {
            AppDriver.waitUntil(tool + "'s icon drawn", () -> ((ImageView) AppDriver.row(toolList, tool).findViewById(R.id.icon)).getDrawable() != null);
        }
        // FAQ opens its web page under its title, the server's Info/InfoFAQ page in the app's language
        AppDriver.tap(main, R.id.item_faq);
        Activity faq = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("FAQ", String.valueOf(faq.getActionBar().getTitle()));
        String page = shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.matches(".*/Info/InfoFAQ/[^/]+"));
        AppDriver.tap(main, R.id.item_recommend);
        Activity recommend = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        TextView link = recommend.findViewById(R.id.referralLink_link);
        AppDriver.waitUntil("the referral link", () -> link.getText().toString().startsWith(server.root + "/a/"));
        // the product's website, the server's address, and its page on Facebook, in words
        AppDriver.waitUntil("the website", () -> ChatFixture.text(recommend.getWindow().getDecorView(), "Visit the BelvaLia website: " + server.root) != null);
        assertNotNull(ChatFixture.find(recommend.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Follow BDD on Facebook: https://")));
    }

    /** My info's fields, each set on its page as Ann fills it in, show there again after she logs out and in. */
    @Test
    public void myInfoIsKeptAfterANewLogin() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        Activity myInfo = myInfo(main);
        // her status and company: a line each, in a dialog
        AppDriver.tap(myInfo, R.id.personal_status_text_layout);
        enter(myInfo, "Out hiking");
        AppDriver.tap(myInfo, R.id.rl_company);
        enter(myInfo, "Acme");
        // her gender, from its list
        AppDriver.tap(myInfo, R.id.rl_gender);
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = genders.getListView();
        int female = 1;
        assertEquals("Female", String.valueOf(list.getAdapter().getItem(female)));
        AppDriver.tap(AppDriver.row(list, row -> list.getPositionForView(row) == female));
        // her title and about me, on pages of their own
        AppDriver.tap(myInfo, R.id.rl_job);
        Activity job = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ((EditText) job.findViewById(R.id.et_info)).setText("Guide");
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(job, R.id.btn_done) != null);
        AppDriver.tap(AppDriver.barItem(job, R.id.btn_done));
        AppDriver.waitUntil("the title saved", job::isFinishing);
        AppDriver.tap(myInfo, R.id.rl_about_me);
        Activity aboutMe = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ((EditText) aboutMe.findViewById(R.id.content_et)).setText("Hills and rivers");
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(aboutMe, R.id.done) != null);
        AppDriver.tap(AppDriver.barItem(aboutMe, R.id.done));
        AppDriver.waitUntil("about me saved", aboutMe::isFinishing);
        // and her moments are public
        AppDriver.tap(myInfo, R.id.cb_public);
        // in My profile, her region from the region list, and its time zone from its list (Australia has several)
        AppDriver.tap(myInfo, R.id.ll_my_info_link);
        Activity profile = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("her locale", () -> ((TextView) profile.findViewById(R.id.locale_select)).length() > 0);
        AppDriver.tap(profile.findViewById(R.id.region));
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity regions = AppDriver.open(pick);
        ListView regionList = AppDriver.first(regions.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil("Australia in the list", () -> AppDriver.row(regionList, "Australia") != null);
        AppDriver.tap(AppDriver.find(regionList, "Australia"));
        assertTrue(regions.isFinishing());
        shadowOf(profile).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        AppDriver.waitUntil("Australia's time zones", () -> ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.bdd_783m_3_header_selectTimeZone)) != null);
        ListView zones = AppDriver.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        AppDriver.tap(AppDriver.row(zones,
                row -> ((TimezoneData) zones.getItemAtPosition(zones.getPositionForView(row))).timezone.equals("Australia/Sydney")));
        String sydneyTime = ((TextView) profile.findViewById(R.id.timezone)).getText().toString();
        assertTrue(sydneyTime, sydneyTime.endsWith("(Sydney)"));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));

        AppDriver.logout(main);
        Activity again = myInfo(AppDriver.login(server.root, "ann@example.com", "s3cret"));
        AppDriver.waitUntil("her status", () -> "Out hiking".contentEquals(((TextView) again.findViewById(R.id.personal_status_text)).getText()));
        // her gender is bound when the page's own load of her personal data ends, which may come after the status
        AppDriver.waitUntil("her personal data", () -> ((TextView) again.findViewById(R.id.gender)).length() > 0);
        assertEquals("Female", ((TextView) again.findViewById(R.id.gender)).getText().toString());
        assertEquals("Acme", ((TextView) again.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("Guide", ((TextView) again.findViewById(R.id.tv_job)).getText().toString());
        assertEquals("Hills and rivers", ((TextView) again.findViewById(R.id.about_me_tv)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_public)).isChecked());
        AppDriver.tap(again, R.id.ll_my_info_link);
        Activity profileAgain = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("her time zone", () -> sydneyTime.contentEquals(((TextView) profileAgain.findViewById(R.id.timezone)).getText()));
        assertEquals("Australia", ((TextView) profileAgain.findViewById(R.id.region)).getText().toString());
    }

    /** My info, from the main screen's More tab, once its personal data has come (its public-moments row shows). */
    private static Activity myInfo(Activity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.tap(main, R.id.item_public_info);
        Activity myInfo = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the personal data", () -> myInfo.findViewById(R.id.cb_public).isShown());
        return myInfo;
    }

    /** Types a line into the one-line dialog on top of the page, takes it with OK, and waits until the page shows it. */
    private static void enter(Activity page, String text) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppDriver.first(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        AppDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitUntil(text + " shown", () -> AppDriver.find(page.getWindow().getDecorView(), text) != null);
    }

    /** Ann's find-me switches as the server holds them (a call of another device of hers). */
    private static String findMeOnServer() {
        try {
            return server.call(server.login("ann@example.com", "s3cret").get("sessionId").getAsString(), "GET",
                    "/bdddweb/api/dweb/BDD706M/getBrandPrivacy", "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the server answers to a login of Ann now. */
    private static String nameOnServer() {
        try {
            return StandIn.send("POST", server.root + "/bdddweb/api/dweb/BDD771M/memberLogin",
                    "{\"loginId\":\"ann@example.com\",\"password\":\"s3cret\"}", "application/json");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
