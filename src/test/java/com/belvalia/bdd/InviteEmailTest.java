package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * F2: Ann, on the invite reminder that follows the community she has just made in the app, taps Invite and sends the invite
 * by email (its subject naming her), then by SMS: the mail and the messaging app get the community's invite link, which
 * opens the community for whoever follows it. Cara, in her community, picks "invite members" in the "+" menu, finds a user
 * by search and invites him.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InviteEmailTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
        // Bird watchers exists before any app runs, so the second test finds it in Cara's drawer
        // among her joined communities.
        server.account("cara@example.com", "s3cret", "Cara");
        String cara = server.login("cara@example.com", "s3cret").get("sessionId").getAsString();
        server.call(cara, "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Bird watchers\"},\"publicTenant\":true}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void invitesByEmailAndSmsHandTheCommunitysLinkToTheMailAndMessagingApps() throws Exception {
        // the device has a SIM card and a mail app
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        // Registered for exactly ACTION_SENDTO with a mailto: URI, so queries for that intent
        // resolve to this fake compose activity.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);

        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        // Ann makes her community Kite Club from the drawer, and taps Invite on the invite reminder that follows
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_create_join_domain, "Create community");
        // The first SingleFragmentActivity_ opened from the drawer item holds the create_domain
        // button, and tapping it starts the next one, the creation form.
        AppDriver.tap(AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(R.id.create_domain));
        Activity create = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        // The name is typed only once the community-type field shows text, that is, once the form
        // has filled in its types.
        AppDriver.waitUntil("the community types", () -> ((TextView) create.findViewById(R.id.community_type_sp)
                .findViewById(R.id.input_tv)).getText().length() > 0);
        ((EditText) create.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Kite Club");
        AppDriver.tap(AppDriver.barItem(create, R.id.done));
        // After Done the test waits for a showing dialog and taps Skip in it, and the activity
        // started next carries the Invite button.
        AppDriver.waitUntil("the reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.tap(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Skip"));
        AppDriver.tap(AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(R.id.bt_invite));

        Activity invite = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD757MInvitedDomainMemberActivity_"));
        // The invite screen's tab labels are checked before its list of ways to invite.
        assertEquals("Buddies", ((TextView) invite.findViewById(R.id.btn_groups)).getText().toString());
        assertEquals("Search", ((TextView) invite.findViewById(R.id.btn_search_id)).getText().toString());
        ListView apps = invite.findViewById(R.id.contacts);
        // row returns null until the Email row is present, so it is polled rather than looked up
        // once.
        AppDriver.waitUntil("Email among the ways to invite", () -> AppDriver.row(apps, "Email") != null);
        AppDriver.tap(AppDriver.row(apps, "Email"));

        // A one-element array lets the lambda store the intent it polled, because a lambda can
        // capture only effectively final locals; each poll takes one started activity, so any
        // non-chooser intents are passed over.
        Intent[] sent = new Intent[1];
        AppDriver.waitUntil("the mail app started", () -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(sent[0].getAction()));
        // The chooser wraps the actual mail intent in EXTRA_INTENT.
        Intent email = sent[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Ann invites you to Kite Club on BDD", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.lastIndexOf("http", text.indexOf("/d/"))).split("\\s")[0];
        // The link is resolved from Bob's session, an account that has not joined Kite Club, and
        // the answer must name the community.
        String bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        String community = server.call(bob, "POST", "/bdddweb/api/dweb/BDD771M/getInviteInfoByLink", "{\"inviteLink\":\"" + link + "\"}");
        // The whole mail text is the failure message, so a mismatch shows what the mail said.
        assertEquals(text, "Kite Club", JsonParser.parseString(community).getAsJsonObject().get("domainName").getAsString());
        assertTrue(text, text.contains("Kite Club"));

        // by SMS: the messaging app gets the same link
        AppDriver.tap(AppDriver.row(apps, "SMS"));
        AppDriver.waitUntil("the messaging app started", () -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_SENDTO.equals(sent[0].getAction()));
        // The SMS body must hold the very link cut from the mail, so both ways share one invite
        // link.
        assertEquals("smsto", sent[0].getData().getScheme());
        assertTrue(sent[0].getStringExtra("sms_body"), sent[0].getStringExtra("sms_body").contains(link));
    }

    /**
     * On the same screen's Search tab Cara, in Bird watchers, finds Bob by his e-mail address and invites him: his row then
     * reads Invited, and her community's roster counts him under Outgoing, whose page lists him.
     */
    @Test
    public void aUserFoundBySearchIsInvitedAndCountedUnderOutgoing() throws Exception {
        Activity main = AppDriver.login(server.root, "cara@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Bird watchers");
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(main, "Bird watchers") != null);
        // The items of the "+" menu are searched from the window's root view rather than from the
        // activity's content.
        AppDriver.tap(main.findViewById(R.id.bmb));
        View root = main.getWindow().getDecorView().getRootView();
        AppDriver.waitUntil("invite members in the + menu", () -> root.findViewById(R.id.iv_invite_member) != null);
        AppDriver.tap(root.findViewById(R.id.iv_invite_member));
        Activity invite = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD757MInvitedDomainMemberActivity_"));
        AppDriver.tap(invite.findViewById(R.id.btn_search_id));
        // screen6 is the Search tab's page, and every lookup on it is scoped to this view.
        View search = invite.findViewById(R.id.screen6);
        AppDriver.waitUntil("the search's modes", () -> search.findViewById(R.id.bdd737m_rb_email) != null);
        AppDriver.tap(search.findViewById(R.id.bdd737m_rb_email));
        EditText keyword = search.findViewById(R.id.search_input);
        keyword.setText("bob@example.com");
        // An IME search action on the field stands in for the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both Bob's name and "Existing user" must show before his invite button is tapped.
        AppDriver.waitUntil("Bob found", () -> ChatFixture.text(search, "Bob") != null && ChatFixture.text(search, "Existing user") != null);
        AppDriver.tap(search.findViewById(R.id.bdd_737m_buddy_info_user_info_button));
        // Once invited, the row reads Invited and its invite button is no longer shown.
        AppDriver.waitUntil("Bob invited", () -> ChatFixture.text(search, "Invited") != null);
        assertFalse(search.findViewById(R.id.bdd_737m_buddy_info_user_info_button).isShown());
        // Closing the invite screen brings main back to the front for the settings steps.
        AppDriver.close(invite);

        AppDriver.tap(main.findViewById(R.id.workspace).findViewById(R.id.content_list).findViewById(R.id.iv_domain_setting));
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(settings.findViewById(R.id.roster_layout));
        Activity roster = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentCgActivity_"));
        // The count view is polled for existence, visibility and a "1" in its text; contains("1")
        // would also accept "10" or "(1)".
        AppDriver.waitUntil("one outgoing invitation", () -> roster.findViewById(R.id.outgoing_invitation_count) != null
                && roster.findViewById(R.id.outgoing_invitation_count).isShown()
                && ((TextView) roster.findViewById(R.id.outgoing_invitation_count)).getText().toString().contains("1"));
        AppDriver.tap(roster.findViewById(R.id.outgoing_invitation_title));
        Activity outgoing = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("Bob among the invitations", () -> AppDriver.row(outgoing.findViewById(R.id.list_view), "Bob") != null);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }
}
