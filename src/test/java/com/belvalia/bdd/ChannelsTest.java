package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.cydador.acc.android.notification.NotifyChannel;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Notification channels (APP-MAP §6 G2): made at login, with their names. */
@RunWith(AppRunner.class)
public class ChannelsTest {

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
    public void channelsAreMadeAtLogin() throws Exception {
        AppDriver.login(server.root, "ann@example.com", "s3cret");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> channels = nm.getNotificationChannels().stream().map(NotificationChannel::getId).collect(Collectors.toSet());
        // The channel ids are gathered into a set so the check ignores order and any extra
        // channels. The set's text is the failure message, so a failure shows what was registered.
        assertTrue(channels.toString(), channels.contains(NotifyChannel.ChatMessages.getId()) && channels.contains(NotifyChannel.Events.getId())
                && channels.contains(NotifyChannel.DailyReminder.getId()) && channels.contains(NotifyChannel.Silent.getId()));
        // Only the chat-message channel's display name is checked, against the app's own string
        // resource rather than a literal.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bdd_system_common_txt_chatAlert),
                nm.getNotificationChannel(NotifyChannel.ChatMessages.getId()).getName().toString());
    }
}
