package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A record's life in a codegen app (APP-MAP §6 D2, D4, D5), as Ann runs it from her group's app
 * menu on sft's shift types (SFT102M): the list with paging, create with its required-field check,
 * and a record's view page.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgRecordTest {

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
    public void shiftTypesListedCreatedAndViewed() throws Exception {
        for (int i = 1; i <= 25; i++) {
            fixture.record("ann@example.com", "sft", "SFT102M", "Create102M4", "{\"tblName\":\"ShiftType\",\"name\":\"Shift " + i + "\"}");
        }
        Activity main = fixture.login("ann@example.com");
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "sft", 2);
        View listPage = CgFixture.page(frame).getView();

        // D2: the first page holds 20 records, the next page comes as the list scrolls.
        ListView list = CgFixture.rows(listPage, 20);
        CgFixture.nextListPage(listPage);
        CgFixture.rows(listPage, 25);

        // D5: an empty name is refused with the page's own message; a named shift type is saved.
        AppDriver.tap(CgFixture.onScreen(listPage.findViewById(R.id.option_create)));
        FragmentActivity create = CgFixture.nextPage();
        CgFixture.option(create, R.id.option_save);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull("required-field message", refused);
        assertTrue(refused.isShowing());
        refused.dismiss();
        assertEquals("nothing saved while the name is empty", 25, fixture.queryQuiet("sft", "SFT102M", "Query102M1", "{}"));
        CgFixture.type(create, "sft_create102m4_field_name", "Evening");
        CgFixture.type(create, "sft_grid102m22_field_shiftname", "Late");
        CgFixture.timeRange(create, "sft_grid102m22_field_range", 18, 23);
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("saved", create::isFinishing);
        assertEquals(1, fixture.queryQuiet("sft", "SFT102M", "Query102M1", "{\"name\":\"Evening\"}"));

        // D4: a row opens its record's view page.
        ListView list2 = CgFixture.rows(listPage, 25);
        CgFixture.tapRow(list2, 0);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "Shift 1");
    }
}
