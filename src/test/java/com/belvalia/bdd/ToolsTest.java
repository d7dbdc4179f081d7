package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * F4: a group tool posted from the dashboard's wall into Ann's group Cyclists: a link, refused while
 * its form is empty; with a URL typed, its preview names the site and becomes its subject; it shows on
 * the wall and in the group's links tool. The group's do page offers its tools, each by its name and icon. Ann made the
 * group, with the group tools on, on her other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToolsTest {

    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.withAnnsGroup("nts", "bdt", "evt", "bda", "fms", "lnk", "bdp");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Wall "+" → the tool → Cyclists in the group picker; returns the tool's create screen. */
    static Activity create(Activity wall, int tool) throws Exception {
        PromotedActionsMenu plus = wall.findViewById(R.id.btn_promote);
        AppDriver.tap(plus.getChildAt(0));
        View item = (View) ChatFixture.text(plus, wall.getString(tool)).getParent();
        AppDriver.waitUntil("the menu's tool", () -> item.isShown() && item.getWidth() > 0);
        AppDriver.tap(item);
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.BDD857MSelectTenantFrameActivity_");
        Activity picker = AppDriver.open(pick);
        AppDriver.waitUntil("the group to pick", () -> ChatFixture.text(picker.getWindow().getDecorView(), "Cyclists") != null);
        AppDriver.tap(ChatFixture.text(picker.getWindow().getDecorView(), "Cyclists"));
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(picker, R.id.done) != null);
        AppDriver.tap(AppDriver.barItem(picker, R.id.done));
        shadowOf(wall).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDScvCreateActivity_"));
    }

    /** Taps the form's done item and waits for the client error message of this code; closes it. */
    static void refused(Activity form, String code) throws Exception {
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(form, R.id.menu_done) != null);
        AppDriver.tap(AppDriver.barItem(form, R.id.menu_done));
        AppDriver.waitUntil("message " + code, () -> AppDriver.tells("(" + code + ")"));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aLinkSavesWithItsPreviewAndShowsOnTheWall() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        WallTest.dashboardRow(main, R.id.wallView);
        Activity wall = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView list = wall.findViewById(android.R.id.list);

        Activity link = create(wall, R.string.bdd_system_common_svcName_sLink);
        refused(link, "631");
        ((EditText) link.findViewById(R.id.urlView)).setText("https://example.com/rides");
        EditText subject = link.findViewById(R.id.linkSubject);
        AppDriver.waitUntil("the preview's title as subject", () -> subject.getText().length() > 0);
        assertEquals("example.com", subject.getText().toString());
        AppDriver.tap(AppDriver.barItem(link, R.id.menu_done));
        AppDriver.waitUntil("the link saved", link::isFinishing);
        AppDriver.controller(wall).pause().resume();
        AppDriver.waitUntil("the link on the wall", () -> ChatFixture.text(list, "example.com") != null);
        // its details, from the wall, show its preview
        AppDriver.tap(AppDriver.row(list, "example.com"));
        details("https://example.com/rides");

        // the group's links tool lists it
        AppDriver.tap(DomainTest.groupRow(main, "Cyclists"));
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        EventTest.tool(group, R.id.bdd752mLink);
        AppDriver.waitUntil("the link in the group's list", () -> EventTest.row(group, "example.com") != null);
        // its Details show its preview; a tap on the link's title opens its page
        AppDriver.tap(EventTest.row(group, "example.com").findViewById(R.id.link_detail_btn));
        details("https://example.com/rides");
        AppDriver.waitUntil("the link's page opened", () -> {
            AppDriver.tap(ChatFixture.text(EventTest.row(group, "example.com"), "example.com"));
            Intent view = shadowOf(group).getNextStartedActivity();
            return view != null && Intent.ACTION_VIEW.equals(view.getAction()) && "https://example.com/rides".equals(view.getDataString());
        });
    }

    /** The link's details page that the app started: it shows the preview of the link's URL. */
    private static void details(String url) throws Exception {
        Activity details = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the link's preview", () -> ChatFixture.text(details.getWindow().getDecorView(), url) != null);
        // its Open opens the link's page
        View open = ChatFixture.text(details.getWindow().getDecorView(), details.getString(R.string.bdd_706m_5_ppBtn_open));
        AppDriver.tap(open);
        AppDriver.waitUntil("the link's page opened", () -> {
            Intent view = shadowOf(details).getNextStartedActivity();
            return view != null && Intent.ACTION_VIEW.equals(view.getAction()) && url.equals(view.getDataString());
        });
        AppDriver.close(details);
    }

    /** A group opened from the social tab shows its do page: its tools, each by its name and icon; a tool's cell opens that tool. */
    @Test
    public void theDoPageOffersTheGroupsToolsByNameAndIcon() throws Exception {
        Activity group = ToolStoreTest.cyclists(AppDriver.login(server.root, "ann@example.com", "s3cret"));
        View[] cell = new View[1];
        for (int tool : new int[]{R.string.bdd_system_common_svcName_sNote, R.string.bdd_system_common_svcName_sEvent,
                R.string.bdd_system_common_svcName_sAlbum, R.string.bdd_system_common_svcName_sFile,
                R.string.bdd_system_common_svcName_sLink, R.string.bdd_system_common_svcName_sPoll, R.string.bdd_system_common_svcName_sTask}) {
            AppDriver.waitUntil(group.getString(tool) + " with its icon", () -> {
                TextView name = ChatFixture.text(group.findViewById(R.id.dopage_scroll), group.getString(tool));
                if (name == null || !name.isShown() || name.getWidth() == 0) {
                    return false;
                }
                cell[0] = (View) name.getParent().getParent();
                ImageView icon = AppDriver.first(cell[0], BddSVGImageView.class);
                return icon.isShown() && icon.getWidth() > 0 && icon.getDrawable() != null;
            });
        }
        // the last, Task's, opens the tasks tool
        AppDriver.tap(cell[0]);
        AppDriver.waitUntil("the tasks tool", () -> ChatFixture.text(EventTest.toolPage(group),
                group.getString(R.string.bdt_650m_4_empPageContent_createTask)) != null);
    }
}
