package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.cydador.bdd.android.util.DialogHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvovo.ama.data.CalDate;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Every app is reachable from its group with its menu (D1): the frame opens the app's menu from
 * webInfo and shows its first list page with the record the server holds for it (D2).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgAppsTest {

    private static final String[] APPS = {"ccn", "hrs", "lvs", "lve", "ers", "pal", "fck", "bdb", "bts", "fpk", "ckn",
            "rfa", "ots", "sft", "org", "crm", "rms", "gbs"};

    /** ccn's clock-in page: a List page in the menu that shows the clock, not its records. */
    private static final String CLOCK_PAGE = "CCN102M";

    private static CgFixture fixture;
    private static String annUid;
    private static int annOid;
    /** ccn's personal summary (List113M2) in its menu. */
    private static int summaryIndex;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
        aRecordForEachAppsFirstList();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    /** The function of the app's first list page in its menu, and that page's menu index. */
    private static final Map<String, String[]> FIRST_LIST = new HashMap<>();

    private static void aRecordForEachAppsFirstList() throws Exception {
        JsonObject ann = fixture.server.login("ann@example.com", CgFixture.PASSWORD);
        annUid = ann.get("uid").getAsString();
        annOid = ann.get("userOid").getAsInt();
        Map<String, String> tables = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("stubs/server/src/main/resources/tables.txt"))) {
            String[] p = line.split(" ");
            if (p[0].equals("F")) {
                tables.put(p[1], p[2]);
            }
        }
        for (String app : APPS) {
            JsonArray menu = fixture.call("ann@example.com", "GET", app + "dweb/api/" + app + "utils/webInfo/" + app + "/Mobile", null,
                    fixture.tid).getAsJsonObject("menuTree").getAsJsonArray("menu");
            for (int i = 0; i < menu.size(); i++) {
                JsonObject entry = menu.get(i).getAsJsonObject();
                if (entry.has("menu")) {
                    // a folder: the frame opens its first page
                    entry = entry.getAsJsonArray("menu").get(0).getAsJsonObject();
                }
                summaryIndex = entry.get("menuUri").getAsString().equals("ccn/List113M2") ? i : summaryIndex;
                String page = entry.get("menuUri").getAsString().split("/")[1];
                String function = entry.get("functionCode").getAsString();
                if (!FIRST_LIST.containsKey(app) && page.startsWith("List") && tables.containsKey(function) && !function.equals(CLOCK_PAGE)
                        && !entry.get("menuUri").getAsString().equals("ccn/List113M2")) {
                    FIRST_LIST.put(app, new String[] {function, String.valueOf(i)});
                    // as the function's create page saves it
                    fixture.record("ann@example.com", app, function, "Create" + page.substring(4),
                            "{\"tblName\":\"" + tables.get(function) + "\"" + asTheListAsks(app) + "}");
                    if (app.equals("ccn")) {
                        // as ccn's add-member screen sends it
                        fixture.call("ann@example.com", "PUT", "ccndweb/api/dweb/CCN104M/batchUpdateCcnRequired",
                                "{\"uidList\":[\"" + annUid + "\"],\"enable\":true}", fixture.tid);
                    }
                }
            }
        }
    }

    /**
     * What a list of the app's own asks of its records beyond their table: ccn's lists the employees
     * whose clocking the add-member screen made required, bts's the timesheets of the day shown
     * (today), lvs's the submitted leave of the month shown (today's), lve's (its approval list) the
     * submitted requests that Ann approves, ers's (Draft expenses) the drafts, fck's the flows booked to an account; fpk's contact has a phone and
     * gbs's event its start and end, as their create pages send them.
     */
    private static String asTheListAsks(String app) throws Exception {
        long now = System.currentTimeMillis();
        switch (app) {
            case "ccn":
                return ",\"uid\":\"" + annUid + "\"";
            case "bts":
                return ",\"timesheetDate\":" + new CalDate(now).getTime();
            case "lve":
                return ",\"eformApproverOid\":" + annOid + ",\"eformSaveType\":\"Submit\"";
            case "ers":
                return ",\"eformSaveType\":\"Draft\"";
            case "fck":
                // the account books' lists show the flows booked to an account
                return ",\"accountOid\":" + fixture.record("ann@example.com", "fck", "FCK105M", "Create105M4",
                        "{\"tblName\":\"FlowAccount\",\"accountName\":\"Cash\"}").get("accountOid");
            case "fpk":
                return ",\"contactPhoneList\":[{\"number\":{\"value\":\"+12015550123\"}}]";
            case "gbs":
                return ",\"startTime\":" + now + ",\"expiryTime\":" + (now + 86400_000);
            case "lvs":
                return ",\"content\":\"Trip\",\"leaveFrom\":" + now + ",\"leaveTo\":" + (now + 3600_000) + ",\"eformSaveType\":\"Submit\"";
            default:
                return "";
        }
    }

    /**
     * Ann opens each app from her group as its dashboard row does: the frame shows the app's menu
     * and its first list page with the record the server holds, with no spinner left once loaded.
     */
    @Test
    public void everyAppOpensItsMenuAndFirstList() throws Exception {
        Activity main = fixture.login("ann@example.com");
        List<String> failed = new ArrayList<>();
        for (String app : APPS) {
            try {
                FragmentActivity frame = CgFixture.openApp(main, fixture.tid, app, Integer.parseInt(FIRST_LIST.get(app)[1]));
                try {
                    View page = CgFixture.page(frame).getView();
                    // lvs's list opens on its calendar, whose own list shows the month's leave
                    CgFixture.rows(app.equals("lvs") ? page.findViewById(com.belvalia.bdd.R.id.calendar_viewer) : page, 1);
                    // loaded, it shows no spinner under the list
                    assertFalse("the spinner once loaded", page.findViewById(com.belvalia.bdd.R.id.progress_bar).isShown());
                } finally {
                    CgFixture.close(frame);
                }
            } catch (Exception | AssertionError e) {
                failed.add(app + ": " + e);
            }
        }
        // ccn's personal summary, a calendar page of its own, opens too
        CgFixture.close(CgFixture.openApp(main, fixture.tid, "ccn", summaryIndex));
        assertEquals(new ArrayList<String>(), failed);
    }

    /**
     * Ann, her group's owner, opens Group management: Group apps lists the apps her group has on (a row opens its page),
     * Apps the tool store's catalogue, Member requests Bob's invitations to his groups (a row opens the group's page): one
     * accepted (Ann is in Club from then on, by the nickname she typed) and one rejected leave the list. Choir, whose
     * invitation Bob sends again, she blocks: its next invitation is refused and not listed. Made an admin of Club, she
     * finds herself by her nickname on its Manage admins.
     */
    @Test
    public void groupManagementListsAppsAndInvitations() throws Exception {
        fixture.call("ann@example.com", "PUT", "bdddweb/api/dweb/BDD725M/me/group/enableApps",
                "{\"tid\":\"" + fixture.tid + "\",\"appCodeList\":[\"acc\",\"ccn\"],\"enableApp\":true}", null);
        List<String> clubs = new ArrayList<>();
        for (String club : new String[] {"Club", "Choir"}) {
            clubs.add(fixture.call("bob@example.com", "POST", "bdddweb/api/dweb/BDD712M/createTenant",
                    "{\"tenantName\":\"" + club + "\",\"did\":\"00000000\"}", null).get("tid").getAsString());
            fixture.call("bob@example.com", "PUT", "bdddweb/api/dweb/BDD732M/inviteMultipleUsers",
                    "{\"tid\":\"" + clubs.get(clubs.size() - 1) + "\",\"inviteeUids\":[\"" + annUid + "\"]}", null);
        }
        Activity main = fixture.login("ann@example.com");
        FragmentActivity apps = CgFixture.openApp(main, fixture.tid, "acc", 1);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(apps).getView(), 2), 0);
        FragmentActivity clock = CgFixture.nextPage();
        CgFixture.shows(clock, "Clock");
        CgFixture.close(clock);
        CgFixture.close(apps);
        FragmentActivity all = CgFixture.openApp(main, fixture.tid, "acc", 2);
        CgFixture.rows(CgFixture.page(all).getView(), 20);
        CgFixture.nextListPage(CgFixture.page(all).getView());
        int catalogue = fixture.call("ann@example.com", "GET", "bdddweb/api/dweb/BDD765M/exploreAllTools", null, null)
                .getAsJsonArray("tools").size();
        CgFixture.rows(CgFixture.page(all).getView(), catalogue);
        // Add on the first app, which the group doesn't have: Group apps then lists it beside the two
        View allPage = CgFixture.page(all).getView();
        CgFixture.menuOption(allPage, R.id.option_add);
        CgFixture.tapRow(CgFixture.rows(allPage, catalogue), 0);
        AppDriver.tap(CgFixture.onScreen(allPage.findViewById(R.id.option_confirm)));
        // she leaves Apps once Add is answered (leaving sooner cuts its call off: "(999)")
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CgFixture.close(all);
        apps = CgFixture.openApp(main, fixture.tid, "acc", 1);
        CgFixture.rows(CgFixture.page(apps).getView(), 3);
        CgFixture.close(apps);

        FragmentActivity requests = CgFixture.openApp(main, fixture.tid, "acc", 3);
        View page = CgFixture.page(requests).getView();
        CgFixture.tapRow(CgFixture.rows(page, 2), 0);
        FragmentActivity club = CgFixture.nextPage();
        CgFixture.shows(club, "Club");
        CgFixture.close(club);
        CgFixture.menuOption(page, R.id.option_accept);
        CgFixture.tapRow(CgFixture.rows(page, 2), 0);
        AppDriver.tap(CgFixture.onScreen(page.findViewById(R.id.option_confirm)));
        Dialog accept = AppDriver.messageDialog("the accept dialog");
        CgFixture.type(accept.getWindow().getDecorView(), "acc_apidialog731m4_field_usernickname", "Annie");
        AppDriver.tap(((DialogHelper<?>) accept).getButton(1));
        CgFixture.rows(page, 1);
        // a member of Club, whose group data she may read
        fixture.call("ann@example.com", "PUT", "bdddweb/api/dweb/BDD790M/getGroupData", "{\"tid\":\"" + clubs.get(0) + "\"}", null);
        CgFixture.menuOption(page, R.id.option_reject);
        CgFixture.tapRow(CgFixture.rows(page, 1), 0);
        AppDriver.tap(CgFixture.onScreen(page.findViewById(R.id.option_confirm)));
        CgFixture.rows(page, 0);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CgFixture.close(requests);

        // Bob invites her to Choir again, which a reject leaves free to: she blocks Choir, with a remark
        String invite = "bdddweb/api/dweb/BDD732M/inviteMultipleUsers";
        fixture.call("bob@example.com", "PUT", invite, "{\"tid\":\"" + clubs.get(1) + "\",\"inviteeUids\":[\"" + annUid + "\"]}", null);
        requests = CgFixture.openApp(main, fixture.tid, "acc", 3);
        page = CgFixture.page(requests).getView();
        CgFixture.rows(page, 1); // she picks an option once the list shows: before its load ends, the page ignores it
        CgFixture.menuOption(page, R.id.option_blocktenant);
        CgFixture.tapRow(CgFixture.rows(page, 1), 0);
        AppDriver.tap(CgFixture.onScreen(page.findViewById(R.id.option_confirm)));
        Dialog block = AppDriver.messageDialog("the block dialog");
        CgFixture.type(block.getWindow().getDecorView(), "acc_apidialog731m5_field_remark", "Not my choir");
        AppDriver.tap(((DialogHelper<?>) block).getButton(1));
        CgFixture.rows(page, 0);
        CgFixture.close(requests);
        // Choir's next invitation is refused and not kept: her Member requests list Bob's new Band's alone
        assertEquals("Rejected", fixture.call("bob@example.com", "PUT", invite,
                "{\"tid\":\"" + clubs.get(1) + "\",\"inviteeUids\":[\"" + annUid + "\"]}", null).get(annUid).getAsString());
        String band = fixture.call("bob@example.com", "POST", "bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Band\",\"did\":\"00000000\"}", null).get("tid").getAsString();
        fixture.call("bob@example.com", "PUT", invite, "{\"tid\":\"" + band + "\",\"inviteeUids\":[\"" + annUid + "\"]}", null);
        requests = CgFixture.openApp(main, fixture.tid, "acc", 3);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(requests).getView(), 1), 0);
        FragmentActivity invitedTo = CgFixture.nextPage();
        CgFixture.shows(invitedTo, "Band");
        CgFixture.close(invitedTo);
        CgFixture.close(requests);

        // Bob makes her an admin of Club (as his member picker sends it): Club's settings' Manage admins lists its owner and
        // admins, her by the nickname she gave on accepting, Bob by his name
        fixture.call("bob@example.com", "POST", "bdddweb/api/dweb/BDD726M/me/group/admin/add",
                "{\"tid\":\"" + clubs.get(0) + "\",\"uids\":[\"" + annUid + "\"]}", null);
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        ListView groups = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        View[] clubRow = new View[1];
        AppDriver.waitUntil("Club on the social tab", () -> (clubRow[0] = AppDriver.row(groups, r -> r.findViewById(R.id.group_list_item_tv_name) != null
                && "Club".contentEquals(((TextView) r.findViewById(R.id.group_list_item_tv_name)).getText()))) != null);
        AppDriver.tap(clubRow[0].findViewById(R.id.front));
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the settings on the bar", () -> AppDriver.barItem(group, R.id.opt_custom) != null);
        AppDriver.tap(AppDriver.barItem(group, R.id.opt_custom));
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.tap(settings, R.id.admin_manager_layout);
        Activity members = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView admins = members.findViewById(R.id.bdd_admin_list);
        AppDriver.waitUntil("Annie and Bob among Club's owner and admins", () -> AppDriver.row(admins, "Annie") != null && AppDriver.row(admins, "Bob") != null);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CgFixture.close(members);
        CgFixture.close(settings);
        CgFixture.close(group);
    }
}
