package com.belvalia.bdd;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Daily reminder (APP-MAP §6 G5): My Today, the page the reminder opens, with the day's and the week's items. */
@RunWith(AppRunner.class)
public class DailyReminderTest {

    private StandIn server;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myTodayListsTheDayAndTheWeek() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        main.findViewById(R.id.global_more_btn).performClick();
        main.findViewById(R.id.item_my_today).performClick();
        Activity today = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_"));
        AppDriver.waitUntil("the day's list, empty", () -> ChatFixture.text(today.getWindow().getDecorView(), today.getString(R.string.bdd_863m_1_empPageContent_today)) != null);
        ChatFixture.text(today.getWindow().getDecorView(), today.getString(R.string.bdd_863m_1_subheader_nextSevenDays)).performClick();
        AppDriver.waitUntil("the week's list, empty", () -> ChatFixture.text(today.getWindow().getDecorView(), today.getString(R.string.bdd_863m_1_empPageContent_nextSevenDays)) != null);
    }
}
