package com.belvalia.bdd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * F5: from his group's tools, Bob opens the tool store, activates an app (FCK) and sees it among the
 * group's tools; on the app's manage page he switches it off again. Bob made the group on his other device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class ToolStoreTest {

    private static StandIn server;
    private static String sessionId;
    private static String tid;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
        server.account("bob@example.com", "s3cret", "Bob");
        sessionId = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        tid = JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Cyclists\",\"did\":\"00000000\"}")).getAsJsonObject().get("tid").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anAppIsAddedToAGroupAndRemoved() throws Exception {
        Activity main = AppDriver.login(server.root, "bob@example.com", "s3cret");
        AppDriver.waitUntil("Cyclists in the social tab", () -> DomainTest.groupRow(main, "Cyclists") != null);
        DomainTest.groupRow(main, "Cyclists").performClick();
        Activity group = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));

        Activity store = openToolStore(group);
        View activate = toolButton(store, "FCK", "Activate");
        activate.performClick();
        AppDriver.messageDialog("the question whether to open the app");
        // the server tells the group's devices that the app is on (event 2958), and the app's cache follows
        AppDriver.waitUntil("the group's apps updated", () -> appsOfGroup().contains("fck"));
        AppDriver.messageDialog("the question whether to open the app").findViewById(R.id.button2).performClick();
        Activity withApp = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("FCK among the group's tools", () -> withApp.findViewById(R.id.embedded_app_list).findViewWithTag("fck") != null);

        Activity storeAgain = openToolStore(withApp);
        toolButton(storeAgain, "FCK", "Manage").performClick();
        Activity manage = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the app's switch on", () -> manage.findViewById(R.id.app_enable) != null
                && ((CheckBox) manage.findViewById(R.id.app_enable)).isChecked());
        CheckBox enabled = manage.findViewById(R.id.app_enable);
        long t = SystemClock.uptimeMillis();
        enabled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.waitUntil("the app's switch off", () -> !enabled.isChecked());
        AppDriver.waitUntil("the group's apps updated", () -> !appsOfGroup().contains("fck"));
        JsonObject onServer = JsonParser.parseString(server.call(sessionId, "POST", "/bdddweb/api/dweb/BDD790M/group/comprehensive",
                "{\"tid\":\"" + tid + "\"}")).getAsJsonObject();
        assertFalse(onServer.toString(), onServer.getAsJsonArray("ownerAppCodes").toString().contains("fck"));
    }

    /** Taps the group's add-tool item and opens the tool store it starts; waits for its list of tools. */
    private static Activity openToolStore(Activity group) throws Exception {
        View appList = group.findViewById(R.id.embedded_app_list);
        AppDriver.waitUntil("the add-tool item", () -> DomainTest.find(appList, group.getString(R.string.bdd_system_common_btn_addtool)) != null);
        View item = DomainTest.find(appList, group.getString(R.string.bdd_system_common_btn_addtool));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity store = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertTrue(store.getActionBar().getTitle().toString(), store.getActionBar().getTitle().toString().startsWith("Tool store"));
        return store;
    }

    /** The state button of the tool's row on the tool store's shown page, once it reads the label. */
    private static View toolButton(Activity store, String tool, String label) throws Exception {
        AppDriver.waitUntil(tool + " to " + label, () -> button(store, tool, label) != null);
        return button(store, tool, label);
    }

    private static View button(Activity store, String tool, String label) {
        for (int screen : new int[] {R.id.screen0, R.id.screen1, R.id.screen2}) {
            ListView list = AppDriver.first(store.findViewById(screen), ListView.class);
            if (list == null) {
                continue;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView name = row.findViewById(R.id.tv_name);
                TextView button = row.findViewById(R.id.btn_status);
                if (name != null && tool.contentEquals(name.getText()) && button != null && label.contentEquals(button.getText())
                        && button.getVisibility() == View.VISIBLE) {
                    return button;
                }
            }
        }
        return null;
    }

    /** The app codes of the group as the app keeps it. */
    private static String appsOfGroup() {
        Group group = GroupDao_.getInstance_(ChatFixture.app()).queryGroup(tid);
        return group == null ? "" : String.valueOf(group.getOwnerAppCodes());
    }
}
