package com.belvalia.bdd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * F4: in Ann's group Cyclists, the tasks tool's list; a task made from its "+" is refused without a
 * subject and then without an assignee; Ann picks herself in the member picker, sets it due today (a day
 * with no time), it saves, shows in the list and on today in the list's calendar mode, opens, and Ann, its
 * assignee, ticks it done on its page, then ends it from there. Ann made the group on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class TaskTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTaskAssignedInTheGroupShowsInItsListAndOpens() throws Exception {
        ActivityController<? extends Activity> groupScreen = EventTest.openTool(server, R.id.bdd752mTask);
        Activity group = groupScreen.get();
        EventTest.plus(group);
        Activity form = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
        ToolsTest.refused(form, "626");
        ((EditText) form.findViewById(R.id.topic)).setText("Map the route");
        ToolsTest.refused(form, "614");
        form.findViewById(R.id.assigneeZone).performClick();
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(pick);
        AppDriver.waitUntil("Ann to pick", () -> ChatFixture.text(picker.getWindow().getDecorView(), "Ann") != null);
        ((View) ChatFixture.text(picker.getWindow().getDecorView(), "Ann").getParent()).performClick();
        picker.findViewById(R.id.btn_invite).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // due today, a day with no time set
        form.findViewById(R.id.dueDateTv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(form).clickMenuItem(R.id.menu_done);
        AppDriver.waitUntil("the task saved", form::isFinishing);

        groupScreen.pause().resume();
        AppDriver.waitUntil("the task in the list", () -> EventTest.row(group, "Map the route") != null);
        assertNotNull(ChatFixture.text(EventTest.toolPage(group), "Not completed"));
        // the list's calendar mode, on today, lists it by its day
        EventTest.toolPage(group).findViewById(R.id.iv_mode).performClick();
        ListView modes = AppDriver.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        modes.performItemClick(modes.getAdapter().getView(2, null, modes), 2, 2);
        AppDriver.waitUntil("the task in the calendar's list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppDriver.first(EventTest.toolPage(group), CalendarView.class).isShown() && EventTest.row(group, "Map the route") != null;
        });
        EventTest.row(group, "Map the route").performClick();
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the task's page", () -> ChatFixture.find(page.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Map the route")) != null);

        // Ann, its assignee, ticks it done on its page
        CheckBox done = page.findViewById(R.id.img_check);
        AppDriver.waitUntil("the tick offered to the assignee", done::isEnabled);
        done.performClick();
        AppDriver.waitUntil("the task completed", () -> page.getString(R.string.bdd_system_common_msg_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(done.isChecked());

        // Ann, its writer, ends it from the page's more menu: the page shows it discarded, with no tick to change
        EventTest.more(page, R.id.custom_discard);
        AppDriver.messageDialog("the question of ending the task").findViewById(R.id.button2).performClick();
        AppDriver.waitUntil("the task ended", () -> page.getString(R.string.bdt_650m_4_msg_discardTask).equals(ShadowToast.getTextOfLatestToast())
                && page.findViewById(R.id.img_discard).isShown());
        assertFalse(done.isShown());
    }
}
