package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.bdd.DomainTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * D10: Bob's two leave requests (lve, submitted from LVE101M) reach Ann's approval list (LVE121M);
 * she approves one and rejects the other from its view page's dialog, with a remark: the list then holds none, and each
 * one's My leave requests their own. The dashboard's
 * Approvals page lists the requests of every e-form app waiting for her, and decides them.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgApproveTest {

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
    public void leaveRequestsApprovedAndRejected() throws Exception {
        for (String content : new String[] {"Trip", "Move"}) {
            fixture.record("bob@example.com", "lve", "LVE101M", "Create101M4",
                    "{\"tblName\":\"LeaveReq\",\"content\":\"" + content + "\",\"eformSaveType\":\"Submit\"}");
        }
        JsonObject dentist = fixture.record("ann@example.com", "lve", "LVE101M", "Create101M4", "{\"tblName\":\"LeaveReq\",\"content\":\"Dentist\"}");
        Activity main = fixture.login("ann@example.com");
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "lve", 0);
        View listPage = CgFixture.page(frame).getView();
        ListView list = CgFixture.rows(listPage, 2);

        CgEformTest.decide(list, 0, R.id.option_approveleave, "lve_apidialog121m20_field_signremark", "Fine");
        CgEformTest.decide(list, 1, R.id.option_rejectleave, "lve_apidialog121m22_field_signremark", "Not now");
        List<String> states = new ArrayList<>();
        for (JsonElement leave : fixture.query("bob@example.com", "lve", "LVE101M", "Query101M1", "{}").getAsJsonArray("list")) {
            states.add(leave.getAsJsonObject().get("flowState").getAsString());
        }
        states.sort(null);
        assertEquals(List.of("Approved", "Rejected"), states);
        // her list of requests to approve holds the undecided ones: none now; her My leave requests her own one, not Bob's
        CgFixture.close(frame);
        CgFixture.rows(CgFixture.page(CgFixture.openApp(main, fixture.tid, "lve", 0)).getView(), 0);
        CgFixture.rows(CgFixture.page(CgFixture.openApp(main, fixture.tid, "lve", 1, 0)).getView(), 1);
        // her own request, which she cancels, is none she signed: Leave I signed lists the two she decided
        fixture.call("ann@example.com", "PUT", "lvedweb/api/dweb/LVE101M/cancelLeaveFromView101M3/" + dentist.get("leaveReqIdEnc").getAsString() + "/",
                "{}", fixture.tid);
        CgFixture.rows(CgFixture.page(CgFixture.openApp(main, fixture.tid, "lve", 0, 2)).getView(), 2);
    }

    /**
     * The dashboard's Approvals page of Ann's community lists the three leave requests that Bob made
     * there, waiting for her: she approves one from its row's menu, then picks the other two and
     * rejects them at once; "I approved" then lists the three she decided, "I created" the expense
     * claim she asked Bob to approve.
     */
    @Test
    public void theDashboardsApprovalsListTheRequestsWaitingAndDecideThem() throws Exception {
        String did = fixture.joined("Acme");
        for (String content : new String[] {"Trip", "Move", "Rest"}) {
            fixture.call("bob@example.com", "POST", "lvedweb/api/dweb/LVE101M/saveFromCreate101M4/",
                    "{\"tblName\":\"LeaveReq\",\"content\":\"" + content + "\",\"applyDays\":2}", did);
        }
        String bob = fixture.call("bob@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid").getAsString();
        fixture.call("ann@example.com", "POST", "ersdweb/api/dweb/ERS102M/saveFromCreate102M4/", "{\"tblName\":\"Expense\","
                + "\"subject\":\"Taxi\",\"eformSaveType\":\"Submit\",\"eformApproverOid\":" + bob + "}", did);
        fixture.call("ann@example.com", "POST", "otsdweb/api/dweb/OTS101M/saveFromCreate101M4/", "{\"tblName\":\"OvertimeReq\","
                + "\"content\":\"Release\",\"compensationType\":\"OvertimePay\",\"eformApproverOid\":" + bob + "}", did);
        // Bob's department, Bakers, as the back office's hrs keeps him
        fixture.department(did, "Bob", "Bakers");

        Activity main = fixture.login("ann@example.com");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Acme");
        AppDriver.tap(main.findViewById(R.id.global_dashboard_btn));
        // the Approvals row, further down the dashboard, counts the three waiting
        String waiting = main.getString(R.string.bdd_779m_1_listItem_assigned) + " 3";
        GridView grid = AppDriver.first(main.findViewById(R.id.ID_TWO), GridView.class);
        Predicate<View> approvals = item -> CgFixture.text(item, main.getString(R.string.bdd_779m_1_listItem_approvals)) != null
                && CgFixture.text(item, waiting) != null;
        // the user drags the list down to it
        AppDriver.waitUntil("the Approvals row", () -> AppDriver.row(grid, approvals) != null);
        AppDriver.tap(AppDriver.row(grid, approvals));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("Approvals", page.getActionBar().getTitle().toString());
        ListView list = page.findViewById(android.R.id.list);
        assertEquals(List.of("Submitted", "Submitted", "Submitted"), states(list, 3, "Bob"));
        // a row of a line or two beside the photo, its type in words
        View first = row(list, 0);
        assertEquals("Leave", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
        // and Bob's department on its department line
        assertNotNull(CgFixture.text(first.findViewById(R.id.dep), "Bakers"));
        assertTrue("a compact row, not 286 high: " + first.getHeight(), first.getHeight() < 200);

        // one approved from its row's menu
        ShadowDialog.reset();
        AppDriver.tap(row(list, 0).findViewById(R.id.single_box));
        ListView choices = CgFixture.dialogList("the row's choices");
        assertNotNull(CgFixture.text(choices.getAdapter().getView(1, null, choices), "Reject"));
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        states(list, 2, "Bob");
        // the other two picked and rejected at once, once the list has settled
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        AppDriver.tap(CgFixture.text(page.findViewById(R.id.batch_operation_layout), "Edit"));
        for (int i = 0; i < 2; i++) {
            AppDriver.tap(row(list, i).findViewById(R.id.multi_box));
        }
        assertEquals(page.getString(R.string.bdd_779m_2_header_itemsSelected, "2"), page.getActionBar().getTitle().toString());
        View reject = page.findViewById(R.id.btn_reject);
        AppDriver.waitUntil("the Reject bar", () -> reject.isShown() && reject.getWidth() > 0);
        AppDriver.tap(reject);
        states(list, 0);
        List<String> decided = new ArrayList<>();
        for (JsonElement leave : fixture.call("bob@example.com", "POST", "lvedweb/api/dweb/LVE101M/queryFromQuery101M1/", "{}", did).getAsJsonArray("list")) {
            decided.add(leave.getAsJsonObject().get("flowState").getAsString());
        }
        assertEquals(List.of("Approved", "Rejected", "Rejected"), decided.stream().sorted().collect(Collectors.toList()));

        // what she decided, and what she asked for
        assertEquals(List.of("Approved", "Rejected", "Rejected"), tab(page, R.string.bdd_779m_2_footer_iApproved, list, 3, "Bob", "Bakers")
                .stream().sorted().collect(Collectors.toList()));
        assertEquals(List.of("Submitted", "Submitted"), tab(page, R.string.bdd_779m_2_footer_iCreated, list, 2, "Ann"));
        View expense = CgFixture.text(row(list, 0), "Taxi") != null ? row(list, 0) : row(list, 1);
        View overtime = expense == row(list, 0) ? row(list, 1) : row(list, 0);
        assertNotNull(CgFixture.text(expense, "Expense"));
        assertNotNull(CgFixture.text(overtime, "Overtime"));
        assertNotNull(CgFixture.text(overtime, "Overtime pay"));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * Taps a tab of the Approvals page until it lists the tab's n requests, each showing these texts, and gives their states.
     * The page drops a tap within half a second of the last one it took: as a user whose tap changed nothing, the test taps
     * again, each time after waiting twice as long (a tap that the page takes loads the tab's list anew). The tab is looked
     * for on each try: the page gives its footer's tabs back only once a batch decision's call has ended, new ones.
     */
    private static List<String> tab(Activity page, int name, ListView list, int n, String... shown) throws Exception {
        long[] next = {0, 1000};
        AppDriver.waitUntil("the tab's " + n + " requests", () -> {
            View tab = CgFixture.text(page.getWindow().getDecorView(), page.getString(name));
            if (tab != null && tab.getWidth() > 0 && System.currentTimeMillis() >= next[0]) {
                AppDriver.tap(tab);
                next[0] = System.currentTimeMillis() + next[1];
                next[1] *= 2;
            }
            return lists(list, n, shown);
        });
        return states(list, n, shown);
    }

    /** Row i of the Approvals page as it shows it, scrolled to and laid out by the screen's next frame. */
    private static View row(ListView list, int i) {
        list.setSelection(list.getHeaderViewsCount() + i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
    }

    /** Waits until the Approvals page lists n requests, each showing these texts, and gives their states. */
    private static List<String> states(ListView list, int n, String... shown) throws Exception {
        AppDriver.waitUntil(n + " requests", () -> lists(list, n, shown));
        List<String> states = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            states.add(((TextView) row(list, i).findViewById(R.id.status)).getText().toString());
        }
        return states;
    }

    /** Whether the Approvals page lists n requests, each showing these texts. */
    private static boolean lists(ListView list, int n, String... shown) {
        if (!(list.getAdapter() instanceof HeaderViewListAdapter) || ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() != n) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            for (String text : shown) {
                if (CgFixture.text(row(list, i), text) == null) {
                    return false;
                }
            }
        }
        return true;
    }
}
