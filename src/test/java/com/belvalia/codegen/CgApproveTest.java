package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppRunner;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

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

        CgEformTest.decide(list, 0, R.id.option_approveleave, "lve_apidialog121m20_field_signremark", "Fine");
        CgEformTest.decide(list, 1, R.id.option_rejectleave, "lve_apidialog121m22_field_signremark", "Not now");
        List<String> states = new ArrayList<>();
        for (JsonElement leave : fixture.query("ann@example.com", "lve", "LVE121M", "Query121M1", "{}").getAsJsonArray("list")) {
            states.add(leave.getAsJsonObject().get("flowState").getAsString());
        }
        states.sort(null);
        assertEquals(List.of("Approved", "Rejected"), states);
    }
}
