package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydador.acc.android.notification.NotifyChannel;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.data.CalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Daily reminder (APP-MAP §6 G5): the reminder's setting, turned on and its time picked, is saved on the server;
 * at its time it counts the day's items, and opens My Today with the day's and the week's items.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DailyReminderTest {

    private StandIn server;
    private String sessionId;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        JsonObject ann = server.login("ann@example.com", "s3cret");
        sessionId = ann.get("sessionId").getAsString();
        // from her other device: her group's event that runs now, her task due today and one due in three days
        String tid = JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Hikers\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        long now = System.currentTimeMillis();
        server.call(sessionId, "POST", "/evtdweb/api/dweb/EVT501M/saveFromCreate501M4/", "{\"tid\":\"" + tid + "\",\"topic\":\"Summit\","
                + "\"eventStartTime\":" + (now - 3600000) + ",\"eventEndTime\":" + (now + 3600000) + "}");
        String assignee = ",\"taskAssigneeList\":[{\"uid\":\"" + ann.get("uid").getAsString() + "\"}]}";
        long today = new CalDate().getTime();
        server.call(sessionId, "POST", "/bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", "{\"tid\":\"" + tid + "\",\"subject\":\"Map the route\","
                + "\"dueDate\":" + today + assignee);
        server.call(sessionId, "POST", "/bdtdweb/api/dweb/BDT650M/saveFromCreate650M4/", "{\"tid\":\"" + tid + "\",\"subject\":\"Pack\","
                + "\"dueDate\":" + new CalDate(today + 3 * 86400000L + 7200000).getTime() + assignee);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonObject reminder() throws Exception {
        return JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD919S/getDailyRemind", "{}")).getAsJsonObject();
    }

    /** The reminder's daily job, once the app has armed it for the time (ms into the day), or null. */
    private static JobRequest armedFor(long time) {
        return JobManager.instance().getAllJobRequestsForTag("ACTION_DAILY_REMINDER_GOES_OFF").stream()
                .filter(r -> r.getExtras().getLong("EXTRA_START_MS", -1) == time).findFirst().orElse(null);
    }

    /** Runs a job as Android's job scheduler does at its time. */
    private static void run(JobRequest request) {
        JobProxy.Common common = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("DailyReminderTest"), request.getJobId());
        JobRequest pending = common.getPendingRequest(true, true);
        common.executeJobRequest(pending, pending.getTransientExtras());
    }

    /**
     * The reminder, turned on in Settings > Notifications and its time picked, is saved on the server; at its time
     * it counts the day's event and task, on a dialog while the app is open, in a notification while it is in the
     * background, whose tap opens My Today with them, and the week's items in the next seven days.
     */
    @Test
    public void theReminderCountsTheDaysItemsAndOpensMyToday() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        // Settings > Notifications: the reminder, once its setting has come from the server, is turned on
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.tap(main, R.id.item_setting);
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the notification settings", () -> settings.findViewById(R.id.notification_setting) != null);
        AppDriver.tap(settings.findViewById(R.id.notification_setting));
        Activity notifications = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        View root = notifications.getWindow().getDecorView();
        // the channels' rows are named for their alerts
        AppDriver.waitUntil("the channels' rows", () -> ChatFixture.text(root, "Chat alert") != null
                && ChatFixture.text(root, "Notification alert") != null);
        // the reminder's row is below the channels': Ann scrolls down to it
        RecyclerView list = AppDriver.first(root, RecyclerView.class);
        AppDriver.waitUntil("the reminder's row", () -> AppDriver.row(list, "Daily reminder") != null);
        assertNotNull(ChatFixture.text(root, "These alerts apply to all your chats and groups."));
        AppDriver.waitUntil("the reminder's setting", () -> ChatFixture.text(root, "Daily reminder").isEnabled());
        AppDriver.tap(ChatFixture.text(root, "Daily reminder"));
        AppDriver.waitUntil("the reminder on at the server", () -> {
            try {
                return reminder().get("dailyRemind").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // its time row, shown now that it is on, picks 19:10 on the clock: 19 on its inner ring, then 10 minutes
        AppDriver.waitUntil("the time row", () -> root.findViewById(R.id.view_reminder_time) != null
                && root.findViewById(R.id.view_reminder_time).getVisibility() == View.VISIBLE);
        AppDriver.tap(root.findViewById(R.id.view_reminder_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // the picker opens at the time its row shows (the server's), not at the clock's
        String[] rowTime = ((TextView) root.findViewById(R.id.textView_timePicker)).getText().toString().split(" : ");
        List<String> header = new ArrayList<>();
        ChatFixture.find(picker.getWindow().getDecorView(), v -> v instanceof TextView && !header.add(((TextView) v).getText().toString()));
        assertTrue(header.toString(), header.remove(rowTime[0]) && header.remove(rowTime[1]));
        View clock = ChatFixture.find(picker.getWindow().getDecorView(), v -> v.getClass().getSimpleName().equals("RadialTimePickerView"));
        AppDriver.waitUntil("the clock laid out", () -> clock.getWidth() > 0);
        tapClock(clock, 7, 0.55f);
        tapClock(clock, 2, 0.85f);
        AppDriver.tap(picker.findViewById(R.id.button2));
        AppDriver.waitUntil("the time at the server", () -> {
            try {
                return "19:10".equals(reminder().getAsJsonObject("dailyRemindTime").get("formatValue").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("19 : 10", ((TextView) root.findViewById(R.id.textView_timePicker)).getText().toString());

        // at 19:10, with the app open, the reminder tells of the day's two items on its dialog, which Ann closes
        long at = TimeUnit.HOURS.toMillis(19) + TimeUnit.MINUTES.toMillis(10);
        AppDriver.waitUntil("the reminder armed from the server's event", () -> armedFor(at) != null);
        run(armedFor(at));
        Activity dialog = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.DailyReminder.DailyReminderActivity_"));
        assertEquals(main.getString(R.string.bdd_706m_5_ppContent_dailyReminder, 2), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        AppDriver.tap(dialog.findViewById(R.id.btn_close));
        assertTrue(dialog.isFinishing());

        // Ann has left the app (Android ranks its process in the background) when the reminder goes off again
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(main.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(main.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        run(armedFor(at));
        NotificationManager nm = main.getSystemService(NotificationManager.class);
        AppDriver.waitUntil("the reminder's notification", () -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> NotifyChannel.DailyReminder.getId().equals(n.getChannelId())));
        Notification reminder = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> NotifyChannel.DailyReminder.getId().equals(n.getChannelId())).findFirst().get();
        View shown = reminder.contentView.apply(main, null);
        assertEquals(main.getString(R.string.bdd_706m_5_ppContent_dailyReminder, 2),
                ((TextView) shown.findViewById(R.id.reminder_count)).getText().toString());

        Intent[] tap = shadowOf(reminder.contentIntent).getSavedIntents();
        Activity today = AppDriver.open(tap[tap.length - 1]);
        View page = today.getWindow().getDecorView();
        AppDriver.waitUntil("the day's event and task", () -> ChatFixture.text(tab(page, 0), "Summit") != null
                && ChatFixture.text(tab(page, 0), "Map the route") != null);
        assertNull(ChatFixture.text(tab(page, 0), "Pack"));
        AppDriver.tap(ChatFixture.text(page, today.getString(R.string.bdd_863m_1_subheader_nextSevenDays)));
        AppDriver.waitUntil("the week's later task", () -> ChatFixture.text(tab(page, 1), "Pack") != null);
    }

    /** A finger's tap on a clock face at a number (in twelfths of a turn from its top), on its ring (a share of its radius). */
    private static void tapClock(View clock, int twelfths, float ring) {
        double turn = Math.PI / 6 * twelfths;
        float r = Math.min(clock.getWidth(), clock.getHeight()) / 2f * ring;
        float x = clock.getWidth() / 2f + (float) (r * Math.sin(turn));
        float y = clock.getHeight() / 2f - (float) (r * Math.cos(turn));
        long t = SystemClock.uptimeMillis();
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ChatFixture.idle();
    }

    /** The list of My Today's tab i (0 today, 1 the next seven days), once its page is there. */
    private static View tab(View page, int i) {
        List<View> lists = new ArrayList<>();
        ChatFixture.find(page, v -> v instanceof ListView && !lists.add(v));
        return lists.size() > i ? lists.get(i) : new View(page.getContext());
    }
}
