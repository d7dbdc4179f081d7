package com.belvalia.codegen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.codegen.ui.AdvanceSearchControlView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * D3: Ann filters fck's cash flows (FCK101M) on their query page, and her overtime requests (ots) by a
 * choice their query page lists; the list shows the records the query finds.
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
    }

}
