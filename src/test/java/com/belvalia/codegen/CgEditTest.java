package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.codegen.fragment.CgUpdateFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A record edited and deleted in a codegen app (APP-MAP §6 D6, D7), as Ann does it from her
 * group's app menu on sft's shift types (SFT102M): the view page's Update opens the record in its
 * update page, whose Save (confirmed in its dialog) puts it back; the view page's Delete, confirmed,
 * removes it.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgEditTest {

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
    public void shiftTypeEditedAndDeleted() throws Exception {
        fixture.record("ann@example.com", "sft", "SFT102M", "Create102M4", "{\"tblName\":\"ShiftType\",\"name\":\"Morning\"}");
        fixture.record("ann@example.com", "sft", "SFT102M", "Create102M4", "{\"tblName\":\"ShiftType\",\"name\":\"Night\"}");
        Activity main = fixture.login("ann@example.com");
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "sft", 2);
        View listPage = CgFixture.page(frame).getView();

        // D6: Morning's view page, Update, a new name, Save and its confirmation.
        open(CgFixture.rows(listPage, 2), "Morning");
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "Morning");
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page with the record", () -> CgFixture.page(view) instanceof CgUpdateFragment
                && "Morning".equals(name(view)));
        CgFixture.type(view, "sft_update102m5_field_name", "Early");
        CgFixture.option(view, R.id.option_save);
        CgFixture.tap(AppDriver.messageDialog("the save confirmation"), "OK");
        AppDriver.waitUntil("saved", view::isFinishing);
        assertEquals(1, fixture.queryQuiet("sft", "SFT102M", "Query102M1", "{\"name\":\"Early\"}"));
        assertEquals(0, fixture.queryQuiet("sft", "SFT102M", "Query102M1", "{\"name\":\"Morning\"}"));
        CgFixture.backTo(frame, CgFixture.lastStarted, view);

        // D7: Night's view page, Delete and its confirmation; the list shows the one left.
        open(CgFixture.rows(listPage, 2), "Night");
        FragmentActivity nightView = CgFixture.nextPage();
        CgFixture.shows(nightView, "Night");
        CgFixture.popupOption(nightView, R.id.option_delete);
        CgFixture.tap(AppDriver.messageDialog("the delete confirmation"), nightView.getString(R.string.abs_system_button_delete));
        AppDriver.waitUntil("deleted", nightView::isFinishing);
        assertEquals(1, fixture.queryQuiet("sft", "SFT102M", "Query102M1", "{}"));
        CgFixture.backTo(frame, CgFixture.lastStarted, nightView);
        CgFixture.rows(listPage, 1);
    }

    /** Taps the list's row that shows this text. */
    private static void open(ListView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
            if (CgFixture.text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list), text) != null) {
                CgFixture.tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The name the update page's name field holds. */
    private static String name(Activity page) {
        View field = page.findViewById(page.getResources().getIdentifier("sft_update102m5_field_name", "id", page.getPackageName()));
        return field == null ? null : String.valueOf(AppDriver.first(field, EditText.class).getText());
    }
}
