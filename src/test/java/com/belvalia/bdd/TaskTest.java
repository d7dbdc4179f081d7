package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.util.DateUtil;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;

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
 * subject and then without an assignee; Ann taps its assignee row and picks herself in the member picker, taps
 * its due date and picks today in the date dialog (a day with no time); it saves, shows in the list with her as its one
 * assignee and on today in the list's calendar mode, opens, and Ann, its assignee, ticks it done on its page, then ends it
 * from there. A task made with a subtask opens with it. Ann made the group, with its tasks tool on, on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TaskTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup("bdt");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Taps a shown text as a finger does: the tap goes to the nearest view around it that takes taps. */
    private static void tap(Activity screen, String text) {
        View view = ChatFixture.text(screen.getWindow().getDecorView(), text);
        assertTrue(text, view != null && view.isShown() && view.getHeight() > 0);
        AppDriver.tap(view);
    }

    /** Picks Ann as the form's assignee in the member picker that its assignee row opens. */
    private static void assignAnn(Activity form) throws Exception {
        tap(form, form.getString(R.string.bdt_650m_6_btn_selectAssignee));
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(pick);
        AppDriver.waitUntil("Ann to pick", () -> ChatFixture.text(picker.getWindow().getDecorView(), "Ann") != null);
        AppDriver.tap(ChatFixture.text(picker.getWindow().getDecorView(), "Ann"));
        AppDriver.tap(picker.findViewById(R.id.btn_invite));
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.waitUntil("Ann as its assignee", () -> ChatFixture.text(form.findViewById(R.id.assigneeZone), "Ann") != null);
    }

    /** Picks the list's mode of this name in the dialog that the mode icon beside its title offers; the list keeps it. */
    private static void mode(Activity group, int name) {
        ImageView icon = EventTest.toolPage(group).findViewById(R.id.iv_mode);
        assertNotNull(icon.getDrawable());
        AppDriver.tap(icon);
        ChatFixture.idle();
        ListView modes = AppDriver.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        AppDriver.tap(AppDriver.row(modes, group.getString(name)));
        ChatFixture.idle();
    }

    @Test
    public void aTaskAssignedInTheGroupShowsInItsListAndOpens() throws Exception {
        ActivityController<? extends Activity> groupScreen = EventTest.openTool(server, R.id.bdd752mTask);
        Activity group = groupScreen.get();
        Activity form = EventTest.createForm(group);
        ToolsTest.refused(form, "626");
        EventTest.field(form, R.string.bdt_create650m4_label_subject).setText("Map the route");
        ToolsTest.refused(form, "614");
        // the form's rows show what they do: its assignee row, its due date and Add subtask
        assertNotNull(ChatFixture.text(form.getWindow().getDecorView(), form.getString(R.string.bdt_650m_6_btn_addSubtask)));
        assignAnn(form);
        // today, taken in the date dialog that the due date row opens; then its due time row shows
        Calendar due = Calendar.getInstance();
        ShadowDialog.reset();
        tap(form, form.getString(R.string.bdt_650m_6_btn_dueDate));
        AppDriver.waitUntil("the date dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.date_picker) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // it opens on today, which its spinners show
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        assertTrue(picker.isShown() && picker.getHeight() > 0);
        assertEquals(LocalDate.now(), LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        ChatFixture.idle();
        assertTrue(ChatFixture.text(form.getWindow().getDecorView(), DateUtil.getFormatedTime(form, new CalDate(due.getTime()), 3)).isShown());
        assertTrue(ChatFixture.text(form.getWindow().getDecorView(), form.getString(R.string.bdt_650m_6_btn_dueTime)).isShown());
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.waitUntil("the task saved", form::isFinishing);

        groupScreen.pause().resume();
        AppDriver.waitUntil("the task in the list", () -> EventTest.row(group, "Map the route") != null);
        // its row names its writer
        AppDriver.waitUntil("Ann as the task's writer", () -> {
            TextView writer = EventTest.row(group, "Map the route").findViewById(R.id.tv_userNmae);
            return writer.isShown() && writer.getText().toString().equals("Ann");
        });
        assertNotNull(ChatFixture.text(EventTest.toolPage(group), "Not completed"));
        // its one assignee, not all members
        AppDriver.waitUntil("Ann as the row's assignee", () -> ChatFixture.text(EventTest.row(group, "Map the route"), "Ann") != null);
        assertNull(ChatFixture.text(EventTest.row(group, "Map the route"), group.getString(R.string.bdd_856m_1_action_allMembers)));
        // the filter's arrow beside its title offers the filters; the search icon opens the search page
        View filter = EventTest.toolPage(group).findViewById(R.id.acc_713_filter_layout);
        assertTrue(filter.isShown() && filter.getHeight() > 0 && ((ImageView) ((ViewGroup) filter).getChildAt(0)).getDrawable() != null);
        AppDriver.tap(filter);
        AppDriver.waitUntil("the filters offered", () -> AppDriver.tells(group.getString(R.string.bdt_650m_2_filterMenu_discarded)));
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.tap(EventTest.icon(group, R.string.abs_system_button_search));
        AppDriver.close(AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD749M1PostSearchActivityNew_")));
        // the list's calendar mode, on today, lists it by its day: the mode icon offers the modes
        mode(group, R.string.bdd_system_common_btn_calendarMode);
        AppDriver.waitUntil("the task in the calendar's list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppDriver.first(EventTest.toolPage(group), CalendarView.class).isShown() && EventTest.row(group, "Map the route") != null;
        });
        AppDriver.tap(EventTest.row(group, "Map the route"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the task's page", () -> ChatFixture.find(page.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Map the route")) != null);

        // Ann, its assignee, ticks it done on its page
        CheckBox done = page.findViewById(R.id.img_check);
        AppDriver.waitUntil("the tick offered to the assignee", done::isEnabled);
        AppDriver.tap(done);
        AppDriver.waitUntil("the task completed", () -> page.getString(R.string.bdd_system_common_msg_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(done.isChecked());

        // Ann, its writer, ends it from the page's more menu: the page shows it discarded, with no tick to change
        EventTest.more(page, R.id.custom_discard);
        AppDriver.tap(AppDriver.messageDialog("the question of ending the task").findViewById(R.id.button2));
        AppDriver.waitUntil("the task ended", () -> page.getString(R.string.bdt_650m_4_msg_discardTask).equals(ShadowToast.getTextOfLatestToast())
                && page.findViewById(R.id.img_discard).isShown());
        assertFalse(done.isShown());
    }

    /**
     * A task due today that Ann gave herself on her other device while the group's tasks were open shows in them when she
     * opens them again (in the list's full mode, which she picks), in a row a row high.
     */
    @Test
    public void aTaskFromAnotherDeviceShowsInARow() throws Exception {
        JsonObject ann = server.login("ann@example.com", "s3cret");
        String tid = EventTest.openTool(server, R.id.bdd752mTask).get().getIntent().getStringExtra("tid");
        server.call(ann.get("sessionId").getAsString(), tid, "POST", "/bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/",
                "{\"subject\":\"Check the tyres\",\"dueDate\":" + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                + ",\"memberType\":\"Single\",\"taskAssigneeList\":[{\"uid\":\"" + ann.get("uid").getAsString() + "\"}]}");
        Activity group = EventTest.openTool(server, R.id.bdd752mTask).get();
        mode(group, R.string.bdd_system_common_btn_fullMode);
        AppDriver.waitUntil("the task in the list", () -> EventTest.row(group, "Check the tyres") != null);
        NoteListTest.isARowHigh(EventTest.row(group, "Check the tyres"));
    }

    /**
     * A task due today with a subtask, both Ann's, that she made on her other device (it shows in either of the list's
     * modes): on the task's page she ticks the subtask done, and the page counts it, and then back.
     */
    @Test
    public void aSubtaskIsTickedDoneAndBack() throws Exception {
        JsonObject ann = server.login("ann@example.com", "s3cret");
        String tid = EventTest.openTool(server, R.id.bdd752mTask).get().getIntent().getStringExtra("tid");
        String mine = "\"tblName\":\"Task\",\"memberType\":\"Single\",\"taskAssigneeList\":[{\"uid\":\"" + ann.get("uid").getAsString() + "\"}]";
        server.call(ann.get("sessionId").getAsString(), tid, "POST", "/bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/",
                "{\"subject\":\"Pack the bags\",\"dueDate\":" + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                + "," + mine + ",\"taskList\":[{\"subject\":\"Pump the tyres\"," + mine + "}]}");
        Activity group = EventTest.openTool(server, R.id.bdd752mTask).get();
        AppDriver.waitUntil("the task in the list", () -> EventTest.row(group, "Pack the bags") != null);
        AppDriver.tap(EventTest.row(group, "Pack the bags"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the subtask on the task's page", () -> ChatFixture.text(page.getWindow().getDecorView(), "Pump the tyres") != null);
        CheckBox tick = ((View) ChatFixture.text(page.getWindow().getDecorView(), "Pump the tyres").getParent()).findViewById(R.id.todo_task_cb_item);
        AppDriver.waitUntil("the subtask's tick offered to its assignee", tick::isEnabled);
        for (String count : new String[] {"(1/1)", "(0/1)"}) {
            ShadowToast.reset();
            AppDriver.tap(tick);
            AppDriver.waitUntil("the tick sent", () -> page.getString(R.string.bdd_system_common_msg_successful).equals(ShadowToast.getTextOfLatestToast()));
            assertNotNull(ChatFixture.text(page.getWindow().getDecorView(), page.getString(R.string.bdt_650m_4_separator_compSingleSubtask) + " " + count));
        }
    }

    /**
     * Mira, a member of Cyclists, likes her task and edits it on her device, whose client sends it back as she sees it
     * (liked, commented): Ann's list counts Mira's like, and shows the task neither liked nor commented by Ann.
     */
    @Test
    public void anEditorsLikeIsNotAnothersInTheList() throws Exception {
        String tid = EventTest.openTool(server, R.id.bdd752mTask).get().getIntent().getStringExtra("tid");
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        server.account("mira@example.com", "s3cret", "Mira");
        String mira = server.login("mira@example.com", "s3cret").get("sessionId").getAsString();
        String link = JsonParser.parseString(server.call(ann, "PUT", "/bdddweb/api/dweb/BDD732M/getInviteLink", "{\"tid\":\"" + tid + "\"}"))
                .getAsJsonObject().get("inviteLink").getAsString();
        server.call(mira, "PUT", "/bdddweb/api/dweb/BDD732M/joinGroup", "{\"tid\":\"" + tid + "\",\"inviteLink\":\"" + link + "\"}");
        JsonObject task = JsonParser.parseString(server.call(mira, tid, "POST", "/bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/",
                "{\"tblName\":\"Task\",\"subject\":\"Oil the chains\",\"memberType\":\"Single\"}")).getAsJsonObject();
        server.call(mira, "POST", "/bdddweb/api/dweb/BDD850M/createLike", "{\"tid\":\"" + tid + "\",\"itemId\":\"" + task.get("itemId").getAsString() + "\"}");
        task.addProperty("subject", "Oil the chains at nine");
        task.addProperty("isLike", true);
        task.addProperty("likeCnt", 1);
        task.addProperty("isComment", true);
        task.addProperty("commentCnt", 2);
        server.call(mira, tid, "PUT", "/bdtdweb/api/dweb/BDT650M/saveFromUpdate650M5/" + task.get("taskOid").getAsString(), task.toString());
        Activity group = EventTest.openTool(server, R.id.bdd752mTask).get();
        AppDriver.waitUntil("the task in the list", () -> EventTest.row(group, "Oil the chains at nine") != null);
        View row = EventTest.row(group, "Oil the chains at nine");
        assertEquals(group.getString(R.string.bdd_853m_1_singular_oneLike, 1), ((TextView) row.findViewById(R.id.tv_like_count)).getText().toString());
        assertFalse(((ToggleButton) row.findViewById(R.id.tb_like)).isChecked());
        assertFalse(row.findViewById(R.id.tv_comment_count).isShown());
        assertFalse(((ToggleButton) row.findViewById(R.id.tb_comment)).isChecked());
    }

    /**
     * A task made with a subtask opens: its page shows the subtask, open, and how many of its subtasks are done; its Like
     * takes Ann's like, and its comments show under it.
     */
    @Test
    public void aTaskWithASubtaskOpensWithIt() throws Exception {
        ActivityController<? extends Activity> groupScreen = EventTest.openTool(server, R.id.bdd752mTask);
        Activity group = groupScreen.get();
        mode(group, R.string.bdd_system_common_btn_fullMode);
        Activity form = EventTest.createForm(group);
        EventTest.field(form, R.string.bdt_create650m4_label_subject).setText("Plan the ride");
        assignAnn(form);
        tap(form, form.getString(R.string.bdt_650m_6_btn_addSubtask));
        EditText subtask = AppDriver.first(form.findViewById(R.id.taskList), EditText.class);
        AppDriver.waitUntil("the subtask's name box", () -> subtask.isShown() && subtask.getHeight() > 0);
        subtask.setText("Buy maps");
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.waitUntil("the task saved", form::isFinishing);

        groupScreen.pause().resume();
        AppDriver.waitUntil("the task in the list", () -> EventTest.row(group, "Plan the ride") != null);
        AppDriver.tap(EventTest.row(group, "Plan the ride"));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the subtask on the task's page", () -> ChatFixture.text(page.getWindow().getDecorView(), "Buy maps") != null);
        // it is open: its tick is not ticked, and none of the task's one subtask is done
        CheckBox tick = ((View) ChatFixture.text(page.getWindow().getDecorView(), "Buy maps").getParent()).findViewById(R.id.todo_task_cb_item);
        assertTrue(tick.isShown() && tick.getHeight() > 0 && !tick.isChecked());
        assertNotNull(ChatFixture.text(page.getWindow().getDecorView(), page.getString(R.string.bdt_650m_4_separator_compSingleSubtask) + " (0/1)"));
        NoteListTest.like(page);
        // a comment shows under the task
        ChatFixture.send(page, "Count me in");
        AppDriver.waitUntil("the comment under the task", () -> {
            View comment = ChatFixture.text(page.findViewById(R.id.comment_view), "Count me in");
            return comment != null && comment.isShown() && comment.getHeight() > 0;
        });
    }
}
