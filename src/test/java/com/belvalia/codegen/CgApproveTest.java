package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * D10: Bob's two leave requests (lve, submitted from LVE101M) reach Ann's approval list (LVE121M);
 * she approves one and rejects the other from its view page's dialog, with a remark.
 */
@RunWith(AppRunner.class)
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
        Activity main = fixture.login("ann@example.com");
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "lve", 0);
        View listPage = CgFixture.page(frame).getView();
        ListView list = CgFixture.rows(listPage, 2);

        decide(list, 0, "approveleave", "Fine");
        decide(list, 1, "rejectleave", "Not now");
        List<String> states = new ArrayList<>();
        for (JsonElement leave : fixture.query("ann@example.com", "lve", "LVE121M", "Query121M1", "{}").getAsJsonArray("list")) {
            states.add(leave.getAsJsonObject().get("flowState").getAsString());
        }
        states.sort(null);
        assertEquals(List.of("Approved", "Rejected"), states);
    }

    /** Opens row i's view page, picks the option and confirms its dialog with a remark. */
    private static void decide(ListView list, int i, String option, String remark) throws Exception {
        CgFixture.tapRow(list, i);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "Details");
        CgFixture.popupOption(view, view.getResources().getIdentifier("option_" + option, "id", view.getPackageName()));
        Dialog dialog = AppDriver.messageDialog("the " + option + " dialog");
        CgFixture.type(dialog.getWindow().getDecorView(), "lve_apidialog121m2" + (option.equals("approveleave") ? "0" : "2") + "_field_signremark", remark);
        ((com.cydador.bdd.android.util.DialogHelper<?>) dialog).getButton(1).performClick();
        AppDriver.waitUntil(option + " done", () -> !dialog.isShowing());
        ShadowDialog.reset();
    }
}
