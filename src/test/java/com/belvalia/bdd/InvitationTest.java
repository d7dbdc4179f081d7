package com.belvalia.bdd;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * F2, the invited side: Bob invited Ann to his group from his device; Ann's social tab lists the group
 * with its new invitation.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InvitationTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
        // Ann's whole login answer is kept, not only her session, because the invite below needs
        // her uid.
        JsonObject ann = server.login("ann@example.com", "s3cret");
        String bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        // The createTenant answer carries the new group's tid, which the invite call names.
        String tid = JsonParser.parseString(server.call(bob, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
        // inviteeUids holds Ann's uid alone, so she is the group's only invitee.
        server.call(bob, "PUT", "/bdddweb/api/dweb/BDD732M/inviteMultipleUsers",
                "{\"tid\":\"" + tid + "\",\"inviteeUids\":[\"" + ann.get("uid").getAsString() + "\"]}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theInvitedUserSeesTheInvitation() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        AppDriver.waitUntil("Cyclists in the social tab", () -> DomainTest.groupRow(main, "Cyclists") != null);
        // groupRow's result sits inside the row, and the status text is looked up from its parent.
        View row = (View) DomainTest.groupRow(main, "Cyclists").getParent();
        // Both visibility and text are polled, so a status view that exists but is hidden does not
        // pass.
        AppDriver.waitUntil("its new invitation", () -> {
            TextView status = row.findViewById(R.id.group_list_item_status_text);
            return status.isShown() && main.getString(R.string.bdd_731m_2_info_newInvites).contentEquals(status.getText());
        });
    }
}
