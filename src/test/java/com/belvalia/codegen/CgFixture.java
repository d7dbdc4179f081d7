package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.StandIn;
import com.belvalia.codegen.ui.AdvanceSearchControlView;
import com.cydador.bdd.android.starter.Starter713;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.widget.IconSearchView;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

/**
 * The codegen apps' tests: a stand-in server with Ann (and Bob, her approver) in a group of the
 * official domain, which Ann's create-group screen would have made; the app logged in as one of
 * them; an app opened in the group's frame as its dashboard row opens it, and the pages it goes on to.
 */
final class CgFixture {

    static final String PASSWORD = "s3cret";

    final StandIn server;
    /** The group's tid: the tenant of every record the apps' pages make. */
    final String tid;

    CgFixture() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", PASSWORD, "Ann");
        server.account("bob@example.com", PASSWORD, "Bob");
        JsonObject group = call("ann@example.com", "POST", "bdddweb/api/dweb/BDD712M/createTenant",
                "{\"tenantName\":\"Team\",\"did\":\"00000000\",\"tenantType\":\"OdGeneral\"}", null);
        tid = group.get("tid").getAsString();
    }

    void stop() {
        server.stop();
    }

    /** A call as one account makes it, e.g. the records another user's pages saved; answers 200 or 204 (its object, or null for none or a list). */
    JsonObject call(String email, String method, String path, String json, String tenant) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.root + "/" + path))
                .method(method, HttpRequest.BodyPublishers.ofString(json == null ? "" : json))
                .header("Content-Type", "application/json").header("did", "00000000")
                .header("session_id", session(email));
        if (tenant != null) {
            b.header("tenant_id", tenant);
        }
        HttpResponse<String> r = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
        if (r.statusCode() != 204) {
            assertEquals(r.body(), 200, r.statusCode());
        }
        JsonElement answer = r.body().isEmpty() ? null : JsonParser.parseString(r.body());
        return answer != null && answer.isJsonObject() ? answer.getAsJsonObject() : null;
    }

    private String session(String email) throws Exception {
        return server.login(email, PASSWORD).get("sessionId").getAsString();
    }

    /** An hrs department of the group, and the employee of a user (Bob, Mira...) in it, as the back office stores them. */
    void department(String group, String user, String name) throws Exception {
        String dep = call("ann@example.com", "POST", "hrsdweb/api/dweb/HRS750M/saveFromCreate750M3/", "{\"tblName\":\"Department\",\"name\":\""
                + name + "\"}", group).get("depOid").getAsString();
        call("ann@example.com", "POST", "hrsdweb/api/dweb/HRS720M/saveFromCreate720M4/", "{\"tblName\":\"Employee\",\"name\":\"" + user
                + "\",\"accountOid\":" + call(user.toLowerCase() + "@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid")
                + ",\"depOid\":" + dep + "}", group);
    }

    /** A record saved through a function's create page, as that page posts it. */
    JsonObject record(String email, String app, String function, String createPage, String json) throws Exception {
        return call(email, "POST", app + "dweb/api/dweb/" + function + "/saveFrom" + createPage + "/", json, tid);
    }

    /** A function's query as its list page posts it, in the group's tenant. */
    JsonObject query(String email, String app, String function, String queryPage, String bean) throws Exception {
        return call(email, "POST", app + "dweb/api/dweb/" + function + "/queryFrom" + queryPage + "/", bean, tid);
    }

    /** The number of records a function's query finds for Ann. */
    int queryQuiet(String app, String function, String queryPage, String bean) {
        try {
            return query("ann@example.com", app, function, queryPage, bean).get("totalRecs").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new community of Ann's, which Bob joins: its did. */
    String joined(String name) throws Exception {
        String group = call("ann@example.com", "PUT", "bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"" + name + "\"},\"autoAccept\":\"Always\"}", null).getAsJsonObject("domainEbo").get("did").getAsString();
        call("bob@example.com", "PUT", "bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + group + "\"}", null);
        return group;
    }

    /** The phone: location on and allowed, its WiFi on with this access point (name, BSSID) in range. */
    static void wifiInRange(String wifiPoint, String bssid) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance(wifiPoint, bssid, "", -50, 2412)));
    }

    /** Logs in and returns the main screen. */
    Activity login(String email) throws Exception {
        return AppDriver.login(server.root, email, PASSWORD);
    }

    /**
     * Opens an app's menu entry in the group's frame, as the dashboard row does
     * (Starter713.startBDD713M1WithMenuUri), and waits until its page shows in the other tab.
     */
    static FragmentActivity openApp(Activity main, String tid, String appCode, int menuIndex) throws Exception {
        return openApp(main, tid, appCode, menuIndex, -1);
    }

    /** The same, at this item of the menu entry's group (-1: the entry itself). */
    static FragmentActivity openApp(Activity main, String tid, String appCode, int menuIndex, int item) throws Exception {
        Starter713.startBDD713M1WithMenuUri(main, tid, appCode, false, menuIndex, item, null);
        FragmentActivity frame = start(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil(appCode + " menu page", () -> page(frame) != null && page(frame).getView() != null);
        return frame;
    }

    /** The page the frame shows in its other tab, or the page of a codegen host. */
    static Fragment page(FragmentActivity activity) {
        Fragment other = activity.getSupportFragmentManager().findFragmentByTag("BDD713M1_other");
        return other != null ? other : activity.getSupportFragmentManager().findFragmentById(R.id.page_content);
    }

    /** The codegen host that the app started for a page outside the menu, opened as Android would. */
    static FragmentActivity nextPage() throws Exception {
        lastStarted = AppDriver.next("com.belvalia.codegen.activity.CgContextActivity_");
        FragmentActivity host = start(lastStarted);
        AppDriver.waitUntil("codegen page", () -> page(host) != null && page(host).getView() != null);
        return host;
    }

    /**
     * A create or update page once its record has loaded: its Save shows. Until then the page is
     * hidden and its options are too, so a user can neither fill nor save it.
     */
    static FragmentActivity loaded(FragmentActivity page) throws Exception {
        AppDriver.waitUntil("the page's record", () -> shadowOf(page).getOptionsMenu() != null
                && shadowOf(page).getOptionsMenu().findItem(R.id.option_save) != null
                && shadowOf(page).getOptionsMenu().findItem(R.id.option_save).isVisible());
        return page;
    }

    /** The intent of the last codegen page the app started. */
    static Intent lastStarted;

    private static FragmentActivity start(Intent intent) throws Exception {
        return (FragmentActivity) AppDriver.open(intent);
    }

    /** The user leaves a screen with Back: Android finishes it and takes its window away. */
    static void close(Activity screen) {
        screen.finish();
        AppDriver.close(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A page that its caller started for a result has finished: the caller, stopped while the page
     * showed, gets the page's result and comes back to the front.
     */
    static void backTo(Activity caller, Intent started, Activity page) throws Exception {
        assertTrue("the page finished", page.isFinishing());
        ActivityController<? extends Activity> screen = AppDriver.controller(caller);
        screen.pause().stop();
        shadowOf(caller).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a list page shows n records (the list's own adapter, inside its header and footers). */
    static ListView rows(View page, int n) throws Exception {
        ListView list = page.findViewById(R.id.pdr_list_view);
        try {
            AppDriver.waitUntil(n + " rows", () -> list.getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == n);
        } catch (AssertionError e) {
            throw new AssertionError(n + " rows expected, shown: " + (list.getAdapter() instanceof HeaderViewListAdapter
                    ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() : list.getAdapter()), e);
        }
        return list;
    }

    /** A finger drags a list page on to its last row, so that the list asks for its next page. */
    static void nextListPage(View page) {
        ListView list = page.findViewById(R.id.pdr_list_view);
        for (int i = 0; i < 30 && list.canScrollList(1); i++) {
            drag(list, list.getHeight() * 0.8f, -list.getHeight() * 0.6f);
        }
    }

    /** A finger on the list (or a scroll view) at this height drags it by so many px (down for more than 0) and lets go. */
    static void drag(View list, float y, float by) {
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + by * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + by, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Picks an option of a list page's + menu by finger: the option shows only once the menu's button opens the menu,
     * slides out whole, under the finger alone, and is tapped.
     */
    static void menuOption(View listPage, int optionId) {
        ViewGroup menu = listPage.findViewWithTag("floating_option");
        View option = menu.findViewById(optionId);
        assertFalse("shown before the menu opens", option.isShown());
        assertNotNull("the + shows its sign", ((ImageView) menu.getChildAt(0)).getDrawable());
        AppDriver.tap(menu.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect shown = new Rect();
        assertTrue("whole on the screen", option.getGlobalVisibleRect(shown) && shown.height() == option.getHeight());
        for (int i = 0; i < menu.getChildCount(); i++) {
            Rect other = new Rect();
            View child = menu.getChildAt(i);
            assertFalse("another under the finger", child != option && child.isShown() && child.getGlobalVisibleRect(other)
                    && other.contains(shown.centerX(), shown.centerY()));
        }
        AppDriver.tap(option);
    }

    /** Types text into the edit box of a page's field widget (its id names app, page and field) once the page is dragged to it. */
    static void type(Activity activity, String widgetId, String text) {
        type(activity.getWindow().getDecorView(), widgetId, text);
    }

    /** Types text into a field widget shown under root (a dialog's view, say); fails where the box shows nothing (hidden, 0 px). */
    static void type(View root, String widgetId, String text) {
        View widget = root.findViewById(root.getResources().getIdentifier(widgetId, "id", root.getContext().getPackageName()));
        EditText edit = AppDriver.first(widget, EditText.class);
        assertNotNull("a box in " + widgetId, edit);
        onScreen(edit);
        edit.requestFocus();
        edit.setText(text);
    }

    /** Drags the page, as a finger does, until the view shows on the screen; fails where it shows nothing (hidden, 0 px). */
    static <V extends View> V onScreen(V view) {
        Rect shown = new Rect();
        // the page laid out as it shows now (a page just back in front may take a while), then dragged to the view
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && !(view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("on the screen: " + view, view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0);
        return view;
    }

    /**
     * Picks a time range in a range field: each of its two time fields opens the time picker,
     * which is set to the hour and confirmed.
     */
    static void timeRange(Activity activity, String widgetId, int fromHour, int toHour) {
        View range = activity.findViewById(activity.getResources().getIdentifier(widgetId, "id", activity.getPackageName()));
        int[][] picks = {{activity.getResources().getIdentifier("_start_date", "id", activity.getPackageName()), fromHour},
                {activity.getResources().getIdentifier("_end_date", "id", activity.getPackageName()), toHour}};
        for (int[] pick : picks) {
            AppDriver.tap(onScreen(range.findViewById(pick[0])));
            shadowOf(Looper.getMainLooper()).idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            TimePicker time = AppDriver.first(picker.getWindow().getDecorView(), TimePicker.class);
            time.setHour(pick[1]);
            time.setMinute(0);
            AppDriver.tap(picker.findViewById(android.R.id.button1));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a time field and sets the hour (on the hour) in the time dialog it opens. */
    static void time(Activity activity, String widgetId, int hour) throws Exception {
        AppDriver.tap(onScreen(activity.findViewById(activity.getResources().getIdentifier(widgetId, "id", activity.getPackageName()))));
        // the time dialog, which a message that the page shows meanwhile (no room free) may cover
        Dialog picker = shownDialog("the time dialog", d -> AppDriver.first(d.getWindow().getDecorView(), TimePicker.class) != null);
        TimePicker time = AppDriver.first(picker.getWindow().getDecorView(), TimePicker.class);
        time.setHour(hour);
        time.setMinute(0);
        AppDriver.tap(picker.findViewById(android.R.id.button1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row i (from 0) of a list as it shows on the screen, once the user has scrolled it into view. */
    static void tapRow(ListView list, int i) throws Exception {
        int position = list.getHeaderViewsCount() + i;
        list.setSelection(position);
        AppDriver.waitUntil("row " + i + " shown", () -> list.getChildAt(position - list.getFirstVisiblePosition()) != null
                && list.getChildAt(position - list.getFirstVisiblePosition()).getHeight() > 0);
        AppDriver.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** The first shown view under root that shows this text, or null. */
    static View text(View root, String text) {
        return AppDriver.text(root, text);
    }

    /** Waits until the screen shows this text. */
    static void shows(Activity activity, String text) throws Exception {
        AppDriver.waitUntil("\"" + text + "\" shown", () -> text(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Picks an option of a view page: the action bar's item, or, where the page gathers its options,
     * its "More" opens the options popup, whose item for that option is tapped.
     */
    static void popupOption(Activity activity, int optionId) throws Exception {
        // a view page empties its popup while it (re)loads its record and fills it again once loaded, so the
        // popup is opened again until it lists the option
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
            Menu menu = shadowOf(activity).getOptionsMenu();
            boolean gathered = false;
            View more = null;
            for (int i = 0; i < menu.size(); i++) {
                if ("More".contentEquals(menu.getItem(i).getTitle())) {
                    gathered = true;
                    more = menu.getItem(i).isVisible() ? AppDriver.barItem(activity, menu.getItem(i).getItemId()) : more;
                }
            }
            if (!gathered) {
                if (menu.findItem(optionId) == null) {
                    continue;
                }
                AppDriver.tap(AppDriver.barItem(activity, optionId)); // few options: the bar shows them itself
                return;
            }
            if (more == null) {
                continue; // hidden while the page loads
            }
            AppDriver.tap(more);
            AppDriver.waitUntil("options popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            View shown = AppDriver.row(grid, cell -> grid.getItemIdAtPosition(grid.getPositionForView(cell)) == optionId);
            if (shown != null) {
                AppDriver.tap(shown);
                return;
            }
            AppDriver.tap(more);
        }
        throw new AssertionError("no such option in the popup");
    }

    /**
     * The latest dialog shown since the dialogs were reset that still shows and is of this kind: a dialog that the page
     * shows after it (a loading dialog, a message) may be the latest shown.
     */
    static Dialog shownDialog(String what, Predicate<Dialog> kind) throws Exception {
        Dialog[] found = {null};
        AppDriver.waitUntil(what, () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && kind.test(d)).reduce((a, b) -> b).orElse(null)) != null);
        return found[0];
    }

    /** The list of the showing dialog that the last tap opened. */
    static ListView dialogList(String what) throws Exception {
        Predicate<Dialog> listed = d -> AppDriver.first(d.getWindow().getDecorView(), ListView.class) != null
                && AppDriver.first(d.getWindow().getDecorView(), ListView.class).getAdapter() != null;
        return AppDriver.first(shownDialog(what, listed).getWindow().getDecorView(), ListView.class);
    }

    /** The options popup that popupOption opened shows each of these options' words. */
    static void popupShows(String... options) {
        GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String option : options) {
            boolean shown = false;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                shown |= text(grid.getAdapter().getView(i, null, grid), option) != null;
            }
            assertTrue(option, shown);
        }
    }

    /** Picks the entry that shows this label in the list of a page's choice field (its spinner), once the list holds it. */
    static void pick(Activity page, String widgetId, String label) throws Exception {
        View widget = page.findViewById(page.getResources().getIdentifier(widgetId, "id", page.getPackageName()));
        Spinner list = widget == null ? null : AppDriver.first(widget, Spinner.class);
        assertNotNull(widgetId + " opens a list", list);
        int[] position = {-1};
        AppDriver.waitUntil("\"" + label + "\" listed in " + widgetId, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                position[0] = position[0] < 0 && text(list.getAdapter().getView(i, null, list), label) != null ? i : position[0];
            }
            return position[0] >= 0;
        });
        list.setSelection(position[0]);
    }

    /** Taps the button of a dialog that shows this text. */
    static void tap(Dialog dialog, String text) {
        View button = text(dialog.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" in the dialog", button);
        AppDriver.tap(button);
    }

    /** Taps an item of the activity's options menu on its action bar, once the bar shows it. */
    static void option(Activity activity, int id) throws Exception {
        AppDriver.waitUntil("the bar's item", () -> AppDriver.barItem(activity, id) != null && AppDriver.barItem(activity, id).isShown());
        AppDriver.tap(AppDriver.barItem(activity, id));
    }

    /** The query page that a list page's search control opens. */
    static FragmentActivity queryPage(View listPage) throws Exception {
        AppDriver.tap(onScreen(AppDriver.first(listPage, AdvanceSearchControlView.class).findViewById(R.id.ll_search)));
        return nextPage();
    }

    /** The query page's Query, once the page has taken what was picked: it closes, back on the list page's frame. */
    static void query(FragmentActivity frame, FragmentActivity query) throws Exception {
        Intent started = lastStarted;
        shadowOf(Looper.getMainLooper()).idle();
        option(query, R.id.option_query);
        AppDriver.waitUntil("query page closed", query::isFinishing);
        backTo(frame, started, query);
    }

    /** Picks a choice of a list page's filter bar, in the list of choices that its tap opens. */
    static void pickFilter(View listPage, String choice) throws Exception {
        AppDriver.waitUntil("the filter bar", () -> listPage.findViewById(R.id.acc_713_filter_layout) != null
                && listPage.findViewById(R.id.acc_713_filter_layout).isShown());
        // the bar slides away over the list as the list scrolls on (finding a row): a finger drags the list down to it
        View bar = listPage.findViewById(R.id.acc_713_filter_layout);
        ListView list = listPage.findViewById(R.id.pdr_list_view);
        for (int drags = 0; drags < 3 && list != null && !bar.getGlobalVisibleRect(new Rect()); drags++) {
            drag(list, 10, 400);
        }
        AppDriver.tap(onScreen(bar));
        ListView choices = dialogList("the filter's choices");
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (text(choices.getAdapter().getView(i, null, choices), choice) != null) {
                tapRow(choices, i - choices.getHeaderViewsCount());
                return;
            }
        }
        throw new AssertionError(choice + " not offered");
    }

    /** Types into a list page's search box (its simple query page's) once the page is dragged to it, and sends it with the keyboard's search key. */
    static void search(View listPage, String text) {
        EditText input = onScreen(AppDriver.first(listPage, IconSearchView.class).getSearchInputView());
        input.requestFocus();
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The phone's contacts, as the device's contacts provider (ContactsContract) answers them: each contact's name,
     * and its details (name parts, a mobile number, a home e-mail address), the rows that ContactsHelper reads.
     */
    static final class PhoneContacts extends ContentProvider {
        private final List<Object[]> contacts = new ArrayList<>();
        private final List<Object[]> details = new ArrayList<>();

        /** The device's contacts app, which the test's app reads. */
        static PhoneContacts onDevice() {
            return Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        }

        /** A contact of this name, with a mobile number and an e-mail address where given (else null). */
        PhoneContacts add(String first, String last, String mobile, String email) {
            long id = contacts.size() + 1;
            contacts.add(new Object[] {id, first + " " + last, null, null});
            details.add(new Object[] {id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, first + " " + last, first, last, null});
            if (mobile != null) {
                details.add(new Object[] {id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, mobile,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null, null});
            }
            if (email != null) {
                details.add(new Object[] {id, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, email,
                        ContactsContract.CommonDataKinds.Email.TYPE_HOME, null, null});
            }
            return this;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (Object[] row : uri.getPath().startsWith("/contacts") ? contacts : details) {
                rows.addRow(row);
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
