package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.widget.datepicker.FixedTimePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Daily reminder (APP-MAP §6 G5): My Today, the page the reminder opens, with the day's and the week's
 * items; the reminder's setting, turned on and its time picked, is saved on the server.
 */
@RunWith(AppRunner.class)
public class DailyReminderTest {

    private StandIn server;
    private String sessionId;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        sessionId = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonObject reminder() throws Exception {
        return JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD919S/getDailyRemind", "{}")).getAsJsonObject();
    }

    @Test
    public void myTodayListsItsDaysAndTheReminderIsSaved() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        main.findViewById(R.id.global_more_btn).performClick();
        main.findViewById(R.id.item_my_today).performClick();
        Activity today = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_"));
        AppDriver.waitUntil("the day's list, empty", () -> ChatFixture.text(today.getWindow().getDecorView(), today.getString(R.string.bdd_863m_1_empPageContent_today)) != null);
        ChatFixture.text(today.getWindow().getDecorView(), today.getString(R.string.bdd_863m_1_subheader_nextSevenDays)).performClick();
        AppDriver.waitUntil("the week's list, empty", () -> ChatFixture.text(today.getWindow().getDecorView(), today.getString(R.string.bdd_863m_1_empPageContent_nextSevenDays)) != null);

        // Settings > Notifications: the reminder, once its setting has come from the server, is turned on
        main.findViewById(R.id.global_more_btn).performClick();
        main.findViewById(R.id.item_setting).performClick();
        Activity settings = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the notification settings", () -> settings.findViewById(R.id.notification_setting) != null);
        settings.findViewById(R.id.notification_setting).performClick();
        Activity notifications = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        View root = notifications.getWindow().getDecorView();
        // the reminder's row is below the channels': Ann scrolls down to it
        RecyclerView list = AppDriver.first(root, RecyclerView.class);
        AppDriver.waitUntil("the reminder's row", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ChatFixture.text(root, "Daily reminder") != null;
        });
        AppDriver.waitUntil("the reminder's setting", () -> ChatFixture.text(root, "Daily reminder").isEnabled());
        ((View) ChatFixture.text(root, "Daily reminder").getParent().getParent()).performClick();
        AppDriver.waitUntil("the reminder on at the server", () -> {
            try {
                return reminder().get("dailyRemind").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // its time row, shown now that it is on, picks 07:45
        AppDriver.waitUntil("the time row", () -> root.findViewById(R.id.view_reminder_time) != null
                && root.findViewById(R.id.view_reminder_time).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.view_reminder_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        FixedTimePicker time = AppDriver.first(picker.getWindow().getDecorView(), FixedTimePicker.class);
        assertNotNull(time);
        time.setHour(7);
        time.setMinute(45);
        picker.findViewById(R.id.button2).performClick();
        AppDriver.waitUntil("the time at the server", () -> {
            try {
                return "07:45".equals(reminder().getAsJsonObject("dailyRemindTime").get("formatValue").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("07 : 45", ((TextView) root.findViewById(R.id.textView_timePicker)).getText().toString());
    }
}
