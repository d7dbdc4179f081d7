package com.belvalia.codegen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.codegen.ui.AdvanceSearchControlView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * D3: Ann filters fck's cash flows (FCK101M) on their query page, and her overtime requests (ots) and
 * requests (rfa) by the choices their query pages list; the list shows the records the query finds.
 */
@RunWith(AppRunner.class)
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
        AppDriver.first(listPage, AdvanceSearchControlView.class).findViewById(R.id.ll_search).performClick();
        FragmentActivity query = CgFixture.nextPage();
        Intent started = CgFixture.lastStarted;
        CgFixture.type(query, "fck_query101m1_field_note", "Rent");
        CgFixture.option(query, query.getResources().getIdentifier("option_query", "id", query.getPackageName()));
        AppDriver.waitUntil("query page closed", query::isFinishing);

        CgFixture.backTo(frame, started, query);
        CgFixture.rows(listPage, 2);
    }

    @Test
    public void overtimeFilteredByCompensationTypeAndRequestsByCategory() throws Exception {
        for (String type : new String[] {"CompensatoryLeave", "OvertimePay", "CompensatoryLeave"}) {
            fixture.record("ann@example.com", "ots", "OTS101M", "Create101M4", "{\"tblName\":\"OvertimeReq\",\"compensationType\":\"" + type + "\"}");
        }
        fixture.record("ann@example.com", "rfa", "RFA102M", "Create102M4",
                "{\"tblName\":\"Request\",\"subject\":\"Desk\",\"category\":{\"itemValue\":1,\"baseEnum\":false},\"eformSaveType\":\"Submit\"}");
        Activity main = fixture.login("ann@example.com");
        FragmentActivity overtime = CgFixture.openApp(main, fixture.tid, "ots", 1);
        View overtimeList = CgFixture.page(overtime).getView();
        CgFixture.rows(overtimeList, 3);
        FragmentActivity query = CgFixture.queryPage(overtimeList);
        pick(query, "ots_query101m1_field_compensationtype", "Overtime pay");
        // a choice field with choices tells no "No data" under them
        assertFalse(query.findViewById(R.id.no_data_hint).isShown());
        CgFixture.query(overtime, query);
        CgFixture.rows(overtimeList, 1);

        FragmentActivity requests = CgFixture.openApp(main, fixture.tid, "rfa", 0);
        View requestList = CgFixture.page(requests).getView();
        CgFixture.rows(requestList, 1);
        query = CgFixture.queryPage(requestList);
        pick(query, "rfa_query102m1_field_category", "General");
        CgFixture.query(requests, query);
        CgFixture.rows(requestList, 1);
    }

    /** Picks the entry that shows this label in the list that a query page's choice field opens. */
    private static void pick(FragmentActivity page, String widgetId, String label) throws Exception {
        Spinner list = AppDriver.first(page.findViewById(page.getResources().getIdentifier(widgetId, "id", page.getPackageName())), Spinner.class);
        assertNotNull(widgetId + " opens a list", list);
        AppDriver.waitUntil("\"" + label + "\" listed", () -> position(list, label) >= 0);
        list.setSelection(position(list, label));
    }

    private static int position(Spinner list, String label) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (CgFixture.text(list.getAdapter().getView(i, null, list), label) != null) {
                return i;
            }
        }
        return -1;
    }
}
