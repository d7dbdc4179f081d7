package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * D3: Ann filters fck's cash flows (FCK101M) on their query page, and her overtime requests (ots) by a
 * choice their query page lists, the group's by their maker's name; the list shows the records the query finds.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgQueryTest {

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
    public void cashFlowsFilteredByTheirNote() throws Exception {
        for (String note : new String[] {"Rent May", "Lunch", "Rent June"}) {
            fixture.record("ann@example.com", "fck", "FCK101M", "Create101M4", "{\"tblName\":\"CashFlow\",\"note\":\"" + note + "\"}");
        }
        Activity main = fixture.login("ann@example.com");
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "fck", 1);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 3);

        // The list's search bar opens the query page; its date range is left empty.
        FragmentActivity query = CgFixture.queryPage(listPage);
        Intent started = CgFixture.lastStarted;
        CgFixture.type(query, "fck_query101m1_field_note", "Rent");
        CgFixture.option(query, query.getResources().getIdentifier("option_query", "id", query.getPackageName()));
        AppDriver.waitUntil("query page closed", query::isFinishing);

        CgFixture.backTo(frame, started, query);
        CgFixture.rows(listPage, 2);
    }

    @Test
    public void overtimeFilteredByCompensationType() throws Exception {
        for (String type : new String[] {"CompensatoryLeave", "OvertimePay", "CompensatoryLeave"}) {
            fixture.record("ann@example.com", "ots", "OTS101M", "Create101M4", "{\"tblName\":\"OvertimeReq\",\"compensationType\":\"" + type + "\"}");
        }
        Activity main = fixture.login("ann@example.com");
        FragmentActivity overtime = CgFixture.openApp(main, fixture.tid, "ots", 1);
        View overtimeList = CgFixture.page(overtime).getView();
        CgFixture.rows(overtimeList, 3);
        FragmentActivity query = CgFixture.queryPage(overtimeList);
        CgFixture.pick(query, "ots_query101m1_field_compensationtype", "Overtime pay");
        CgFixture.query(overtime, query);
        CgFixture.rows(overtimeList, 1);
        // the group's requests (All overtime requests) by the name of the employee who made them: Bob's one of four
        fixture.record("bob@example.com", "ots", "OTS101M", "Create101M4", "{\"tblName\":\"OvertimeReq\",\"compensationType\":\"OvertimePay\"}");
        FragmentActivity all = CgFixture.openApp(main, fixture.tid, "ots", 4);
        View allList = CgFixture.page(all).getView();
        CgFixture.rows(allList, 4);
        FragmentActivity byName = CgFixture.queryPage(allList);
        CgFixture.type(byName, "ots_query141m1_field_empebo_name", "Bob");
        CgFixture.query(all, byName);
        CgFixture.rows(allList, 1);
    }

    /**
     * Ann's expense claims (ers My expenses, 102M), their dates made by their items' days: the query page's Dates of
     * 19 to 25 February find the claim of 17 to 20 February, not the one of March.
     */
    @Test
    public void expensesFoundByTheirDates() throws Exception {
        for (int month : new int[] {2, 3}) {
            long start = LocalDate.of(2027, month, 17).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            fixture.record("ann@example.com", "ers", "ERS102M", "Create102M4", "{\"tblName\":\"Expense\",\"eformSaveType\":\"Submit\","
                    + "\"expenseItemList\":[{\"dateRange\":{\"start\":" + start + ",\"end\":" + (start + 3 * 86400000L) + "}}]}");
        }
        FragmentActivity frame = CgFixture.openApp(fixture.login("ann@example.com"), fixture.tid, "ers", 1);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.rows(listPage, 2);
        FragmentActivity query = CgFixture.queryPage(listPage);
        View dates = CgEformTest.widget(query, "ers_query102m1_field_totaldaterange");
        CgEformTest.pickDate(dates.findViewById(R.id._start_date), 2027, Calendar.FEBRUARY, 19);
        CgEformTest.pickDate(dates.findViewById(R.id._end_date), 2027, Calendar.FEBRUARY, 25);
        CgFixture.query(frame, query);
        CgFixture.rows(listPage, 1);
    }

    /**
     * lve's lists of a period, Ann's leave of today and of a later month in them: the leave calendar (111M) in list mode
     * lists both, and today's once its filter bar picks Today; My leave's Leave requests (112M) the same by its filter bar,
     * and the group's Leave requests (004M) today's for This month.
     */
    @Test
    public void leaveListedByItsPeriod() throws Exception {
        for (int in : new int[] {0, 40}) {
            // from the day before to the day after, so that it is today's whenever the lists ask (across midnight too)
            long from = LocalDate.now().plusDays(in - 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long to = LocalDate.now().plusDays(in + 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            fixture.record("ann@example.com", "lve", "LVE101M", "Create101M4", "{\"tblName\":\"LeaveReq\",\"content\":\"Leave\","
                    + "\"leaveFromDate\":" + from + ",\"leaveToDate\":" + to + ",\"applyDays\":3}");
        }
        // her department, Movers, as the back office's hrs keeps her
        fixture.department(fixture.tid, "Ann", "Movers");
        Activity main = fixture.login("ann@example.com");
        FragmentActivity calendar = CgFixture.openApp(main, fixture.tid, "lve", 1, 1);
        AppDriver.waitUntil("the leave calendar", () -> CgFixture.page(calendar).getView().findViewById(R.id.calendar_on_off_cb) != null);
        View calendarPage = CgFixture.page(calendar).getView();
        AppDriver.tap(CgFixture.onScreen(calendarPage.findViewById(R.id.calendar_on_off_cb)));
        ListView listed = ((CalendarViewer) calendarPage.findViewById(R.id.calendar_viewer)).getContentView().getPdrListView();
        AppDriver.waitUntil("both listed", () -> listed.getAdapter() != null && listed.getAdapter().getCount() - listed.getHeaderViewsCount() - listed.getFooterViewsCount() == 2);
        // her entry names her department
        assertNotNull(AppDriver.row(listed, r -> CgFixture.text(r.findViewById(R.id.tv_depName), "Movers") != null));
        CgFixture.pickFilter(calendarPage, "Today");
        AppDriver.waitUntil("today's listed", () -> listed.getAdapter().getCount() - listed.getHeaderViewsCount() - listed.getFooterViewsCount() == 1);

        FragmentActivity mine = CgFixture.openApp(main, fixture.tid, "lve", 1, 2);
        CgFixture.rows(CgFixture.page(mine).getView(), 2);
        CgFixture.pickFilter(CgFixture.page(mine).getView(), "Today");
        CgFixture.rows(CgFixture.page(mine).getView(), 1);
        View all = CgFixture.page(CgFixture.openApp(main, fixture.tid, "lve", 5)).getView();
        CgFixture.rows(all, 2);
        CgFixture.pickFilter(all, "This month");
        CgFixture.rows(all, 1);
    }

    /**
     * hrs's job titles (760M), more than the screen holds: Ann's finger drags the list on, its search bar slides away over
     * the list's top, and the page and its list stay where they are, the list filling the page to its foot.
     */
    @Test
    public void searchBarSlidesAwayOverTheList() throws Exception {
        for (int i = 0; i < 20; i++) {
            fixture.record("ann@example.com", "hrs", "HRS760M", "Create760M3", "{\"tblName\":\"JobTitle\",\"jobTitleName\":\"Title " + i
                    + "\",\"state\":\"Active\"}");
        }
        FragmentActivity frame = CgFixture.openApp(fixture.login("ann@example.com"), fixture.tid, "hrs", 7);
        View listPage = CgFixture.page(frame).getView();
        ListView list = CgFixture.rows(listPage, 20);
        View bar = listPage.findViewById(R.id.query_control_block);
        AppDriver.waitUntil("the search bar over the list", () -> bar.isShown() && bar.getHeight() > 0 && list.getChildCount() > 0);
        Rect page = new Rect();
        listPage.getGlobalVisibleRect(page);
        Rect rows = new Rect();
        list.getGlobalVisibleRect(rows);
        // a finger on the list's lower part drags it up and lets go
        CgFixture.drag(list, list.getHeight() * 0.8f, -400);

        assertFalse("the list scrolled on", list.getFirstVisiblePosition() == 0);
        assertFalse("the search bar hidden", bar.getGlobalVisibleRect(new Rect()));
        // the page stays, its foot and the list's foot where they were
        assertEquals(0f, listPage.getTranslationY(), 0f);
        Rect after = new Rect();
        listPage.getGlobalVisibleRect(after);
        assertEquals(page.bottom, after.bottom);
        list.getGlobalVisibleRect(after);
        assertEquals(rows.bottom, after.bottom);
    }
}
