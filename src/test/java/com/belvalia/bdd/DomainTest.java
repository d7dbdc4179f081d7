package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Domains and groups from the main screen: a group made from the "+" menu, a community made from the
 * drawer (with its apps on its dashboard), and the drawer's domain switch showing each domain's groups
 * in the social tab.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class DomainTest {

    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.withAnn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void groupsAndACreatedCommunityShowPerDomainAndTheDrawerSwitchesBetweenThem() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");

        // A group from the "+" menu, in the official domain.
        main.findViewById(R.id.bmb).performClick();
        AppDriver.waitUntil("the + menu", () -> main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group) != null);
        main.getWindow().getDecorView().getRootView().findViewById(R.id.iv_create_group).performClick();
        Activity createGroup = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_"));
        ((EditText) createGroup.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Hikers");
        shadowOf(createGroup).clickMenuItem(R.id.btn_next);
        clickDialogButton("Skip");
        AppDriver.next("com.cydador.bdd.android.ui.BDD732InviteMembersActivity_");
        pullToRefresh(main);
        AppDriver.waitUntil("Hikers in the social list", () -> groupRow(main, "Hikers") != null);

        // A community from the drawer: it becomes the current domain, with its own root group; after
        // the invite reminder the main screen opens again on it, and its dashboard lists its apps.
        openDrawerItem(main, R.layout.bdd_758m_item_create_join_domain, "Create community");
        Activity start = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        start.findViewById(R.id.create_domain).performClick();
        Activity create = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        assertEquals("Create community", String.valueOf(create.getActionBar().getTitle()));
        AppDriver.waitUntil("the community types", () -> ((TextView) create.findViewById(R.id.community_type_sp)
                .findViewById(R.id.input_tv)).getText().length() > 0);
        ((EditText) create.findViewById(R.id.name_li).findViewById(R.id.input_et)).setText("Bird watchers");
        shadowOf(create).clickMenuItem(R.id.done);
        clickDialogButton("Skip");
        Activity remind = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        shadowOf(remind).clickMenuItem(R.id.btn_later);
        Activity home = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
        AppDriver.close(main); // the home intent clears the task
        AppDriver.waitUntil("Bird watchers' group", () -> groupRow(home, "Bird watchers") != null);
        assertNull(groupRow(home, "Hikers"));
        home.findViewById(R.id.global_dashboard_btn).performClick();
        GridView apps = find(home.findViewById(R.id.ID_TWO), GridView.class);
        AppDriver.waitUntil("the leave app's row", () -> {
            apps.scrollListBy(300);
            return find(apps, home.getString(R.string.bdd_779m_1_listItem_lveOverview)) != null;
        });
        home.findViewById(R.id.global_social_btn).performClick();

        // Back to the official domain through the drawer.
        openDrawerItem(home, R.layout.bdd_758m_item_other_joined_domain, home.getString(R.string.bdd_system_common_txt_8x0Name));
        AppDriver.waitUntil("Hikers again", () -> groupRow(home, "Hikers") != null);
        assertNull(groupRow(home, "Bird watchers"));
    }

    /** Clicks the button with this text in the dialog that shows last. */
    static void clickDialogButton(String text) throws Exception {
        AppDriver.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
    }

    /** The view showing exactly this text under root, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The social tab's row of the named group (laid out as on a phone screen), or null. */
    static View groupRow(Activity main, String name) {
        ListView list = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View name_ = list.getChildAt(i).findViewById(R.id.group_list_item_tv_name);
            if (name_ != null && name.contentEquals(((TextView) name_).getText())) {
                return list.getChildAt(i).findViewById(R.id.front);
            }
        }
        return null;
    }

    /** Pulls the social list down until it refreshes, as a finger does. */
    static void pullToRefresh(Activity main) {
        View list = main.findViewById(R.id.workspace).findViewById(R.id.content_list);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /** Opens the drawer and taps its first row of this layout (and domain name, when given). */
    public static void openDrawerItem(Activity main, int layout, String name) throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        RecyclerView rows = find(drawer, RecyclerView.class);
        AppDriver.waitUntil("the drawer's rows", () -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 800, 4000);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (rows.getAdapter().getItemViewType(i) == layout) {
                    View row = rows.findViewHolderForAdapterPosition(i).itemView;
                    if (name == null || find(row, name) != null) {
                        row.performClick();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
