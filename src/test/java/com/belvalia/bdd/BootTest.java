package com.belvalia.bdd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Boot (APP-MAP §6 G3): a restart of the device re-arms the daily reminder from the user's setting on the server. */
@RunWith(AppRunner.class)
public class BootTest {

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

    /** Whether the job scheduler holds a one-off job that starts in about this many milliseconds. */
    private static boolean scheduledIn(long delay) {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (!job.isPeriodic() && Math.abs(job.getMinLatencyMillis() - delay) < TimeUnit.MINUTES.toMillis(2)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bootReArmsTheDailyReminderFromTheServersSetting() throws Exception {
        AppDriver.login(server.root, "ann@example.com", "s3cret");
        AppDriver.waitUntil("the jobs the login starts", () -> AppDriver.runDueJobs() > 0);

        // Ann turns the reminder on from another device, three hours from now: the server's event arms it here
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 3);
        long delay = TimeUnit.HOURS.toMillis(3) - TimeUnit.SECONDS.toMillis(at.get(Calendar.SECOND));
        server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD919S/updtDailyRemind",
                String.format("{\"flag\":true,\"time\":\"%02d:%02d\"}", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        AppDriver.waitUntil("the reminder armed", () -> scheduledIn(delay));

        // the device restarts: the job scheduler loses the jobs that were not persisted
        RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).cancelAll();
        assertFalse(scheduledIn(delay));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.runDueJobs();
        assertTrue(scheduledIn(delay));
    }
}
