package com.belvalia.bdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ActionMenuView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.android.internal.view.menu.MenuView;
import com.cydador.acc.android.ui.login.BDD771MLoginActivity;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.util.DialogHelper;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.util.CurrentStatePreference;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.Lazy;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app as a user does: starts what the app starts, and waits for what it does in the background. */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Runs the app until it starts the named screen (other screens it starts on the way are passed over); its clock goes on
     * as the wait's time does, as {@link #waitUntil} has it.
     */
    public static Intent next(String className) throws Exception {
        newTestMethod();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Instrumentation instrumentation : EARLIER) {
                for (Intent started; (started = ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation), "getNextStartedActivity")) != null; ) {
                    if (className.equals(screenOf(started))) {
                        return started;
                    }
                }
            }
        }
        throw new AssertionError(className + " was not started");
    }

    /**
     * The instrumentation of each test method of the class so far: a singleton of the app that took the Application of an
     * earlier method starts screens through that method's instrumentation (DomainUtil's restart after a domain is left).
     */
    private static final List<Instrumentation> EARLIER = new ArrayList<>();

    /** On a new test method's first step (before its first tap): what earlier ones started is over. */
    private static void newTestMethod() {
        if (!EARLIER.contains(ShadowInstrumentation.getInstrumentation())) {
            for (Instrumentation earlier : EARLIER) {
                ReflectionHelpers.callInstanceMethod(Shadow.extract(earlier), "clearNextStartedActivities");
            }
            EARLIER.add(ShadowInstrumentation.getInstrumentation());
        }
    }

    /** The class of the screen that an intent of the app starts, named or resolved from its action. */
    private static String screenOf(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return resolved == null ? null : resolved.activityInfo.name;
    }

    /** Starts the screen that an intent of the app names, as Android would: with its own copy of the intent's extras. */
    public static Activity open(Intent started) throws Exception {
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(screenOf(intent)).asSubclass(Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        OPENED.put(controller.get(), controller);
        if (MAIN_SCREEN.equals(screenOf(intent))) {
            // a domain switch's main screen too: the latest is the one a user switching accounts logs out from
            mainScreen = controller.get();
        }
        return controller.get();
    }

    private static final Map<Activity, ActivityController<? extends Activity>> OPENED = new WeakHashMap<>();

    /** The lifecycle of a screen that open started, to drive it as Android would. */
    public static ActivityController<? extends Activity> controller(Activity screen) {
        return OPENED.get(screen);
    }

    /**
     * Ends a screen that the app or the user closed (finish, finishAffinity, Back): Android pauses,
     * stops and destroys it; Robolectric only marks a finished screen as finishing.
     */
    public static void close(Activity screen) {
        OPENED.remove(screen).pause().stop().destroy();
    }

    /**
     * Ends every screen that the app finished (a task that a restart or a home intent cleared), as Android would; Robolectric
     * keeps them, and with them their receivers.
     */
    public static void closeFinished() {
        for (Activity screen : new ArrayList<>(OPENED.keySet())) {
            if (screen.isFinishing() && !screen.isDestroyed()) {
                close(screen);
            }
        }
    }

    /** Waits until the app shows one of its message dialogs (DialogHelper), and returns it. */
    public static Dialog messageDialog(String what) throws Exception {
        waitUntil(what, () -> ShadowDialog.getLatestDialog() instanceof DialogHelper && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** True when the latest toast, or a text of the dialog on top, contains the text. */
    public static boolean tells(String text) {
        if (String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text)) {
            return true;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Waits until the app's calls have ended (none under way for half a second, their answers handled), then tells
     * whether any toast shown in this test, or the dialog on top, contains the text.
     */
    public static boolean toldOnceCallsEnded(String text) throws Exception {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.<Lazy<?>>getStaticField(SkyOkHttpClient.class, "okHttpClient$delegate").getValue()).dispatcher();
        int[] quiet = {0};
        waitUntil("the app's calls to end", () -> (quiet[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) == 5);
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> String.valueOf(ReflectionHelpers.<String>getField(Shadow.extract(t), "text")).contains(text)) || tells(text);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps a shown view as a finger does: the tap goes to the nearest view around it (itself or one that holds it) that takes taps
     * (a click listener's, or a clickable check box, toggle or radio button, which checks itself), or the list that holds the row it is in.
     * A view laid out 0 px high or wide shows nothing to tap.
     */
    public static void tap(View shown) {
        if (!shown.isShown() || shown.getWidth() == 0 || shown.getHeight() == 0) {
            throw new AssertionError("not shown: " + shown + " (" + shown.getWidth() + "x" + shown.getHeight() + " px)");
        }
        View view = shown;
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton && view.isClickable())) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("nothing up to the screen's root takes a tap on " + shown);
            }
            if (view.getParent() instanceof AdapterView) {
                // a row of a list: the list takes the tap and opens its item
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The row of a list (a list view or a recycler view) that shows what a user looks for, or null: a finger drags the list back
     * to its top, then down through it to its end until the row shows; the list stays where it shows the row.
     */
    public static View row(ViewGroup list, Predicate<View> shows) {
        toTop(list);
        for (int flicks = 0; flicks < 1000; flicks++, drag(list, list.getHeight() / 2)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows.test(list.getChildAt(i))) {
                    return list.getChildAt(i);
                }
            }
            if (!canDrag(list, 1)) {
                return null;
            }
        }
        throw new AssertionError("the list does not come to its end: " + list);
    }

    /** The row of a list that shows this text (a shown text view of it), found as a finger drags the list, or null. */
    public static View row(ViewGroup list, String text) {
        return row(list, r -> text(r, text) != null);
    }

    /** A finger drags a list (a list view or a recycler view) back to its top. */
    public static void toTop(ViewGroup list) {
        for (int flicks = 0; canDrag(list, -1); flicks++) {
            if (flicks == 1000) {
                throw new AssertionError("the list does not come back to its top: " + list);
            }
            drag(list, -list.getHeight());
        }
    }

    private static boolean canDrag(ViewGroup list, int direction) {
        return list instanceof AbsListView ? ((AbsListView) list).canScrollList(direction) : list.canScrollVertically(direction);
    }

    private static void drag(ViewGroup list, int by) {
        if (list instanceof AbsListView) {
            ((AbsListView) list).scrollListBy(by);
        } else {
            list.scrollBy(0, by);
        }
    }

    /**
     * Waits until a view that slides (a drawer, a pager) has slid as told: it slides in the frames that the screen draws, each of
     * which asks it (computeScroll) where it is now; one frame more after that ends its slide (a closed drawer's shade, which
     * takes every touch of the screen while it shows, clears then).
     */
    public static void slid(View sliding, String what, BooleanSupplier done) throws Exception {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sliding.computeScroll();
            return done.getAsBoolean();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        sliding.computeScroll();
    }

    /** The first view of the type in a view's tree (depth first), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper and waits (up to 30 s) until the condition holds. The looper's clock goes on 100 ms a turn, as the
     * wait's time does on a device: what the app shows after a delay or an animation (a menu's fade, a list's deferred update)
     * shows while the test waits, not only when other work happens to move the clock.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Runs the app's jobs that are to start now, as android-job's PlatformAlarmService does when Android
     * hands it the work (Robolectric's job scheduler keeps the work of a JobIntentService but runs none).
     * Answers how many ran.
     */
    public static int runDueJobs() {
        int ran = 0;
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            if (!request.isPeriodic() && request.getStartMs() == 1 && request.getEndMs() == 1) {
                JobProxy.Common common = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("AppDriver"), request.getJobId());
                JobRequest pending = common.getPendingRequest(true, true);
                if (pending != null) {
                    common.executeJobRequest(pending, pending.getTransientExtras());
                    ran++;
                }
            }
        }
        return ran;
    }

    /** A first start from the launcher: the intro pages, their Start button, then the sign-up screen. */
    public static Activity firstStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tap(open(next("com.cydador.bdd.android.ui.BDD751MIntroPageActivity_")).findViewById(R.id.intro_start));
        open(next("com.cydador.acc.android.ui.BDDSplashActivity"));
        return open(next("com.cydador.acc.android.ui.login.BDD770MSignUpActivity"));
    }

    /**
     * The sign-up screen of a first start, after the user pointed the app at the server: eight quick taps
     * open the hidden settings, where the address is typed and saved.
     */
    public static Activity signUpScreen(String root) throws Exception {
        Activity signUp = firstStart();
        for (int i = 0; i < 8; i++) {
            tap(signUp.findViewById(R.id.developer_setting));
        }
        Activity settings = open(next("com.ralvovo.ama.ui.AmaSettingActivity"));
        ((EditText) settings.findViewById(R.id.et_serveraddr)).setText(root);
        tap(settings.findViewById(R.id.btn_setting));
        return signUp;
    }

    /** The login screen, from the sign-up screen of a first start pointed at the server. */
    public static Activity loginScreen(String root) throws Exception {
        tap(signUpScreen(root).findViewById(R.id.bt_login));
        return open(next("com.cydador.acc.android.ui.login.BDD771MLoginActivity"));
    }

    /** The latest main screen (of a login or a domain switch), which a user switching accounts logs out from. */
    private static Activity mainScreen;

    private static final String MAIN_SCREEN = "com.cydador.acc.android.ui.ACCCustom702M1Activity_";

    /**
     * Logs the user of a main screen out as he does: the More tab's "My account", its log-out and the
     * question's OK; the log-out screen then starts the app again.
     */
    public static void logout(Activity mainScreen) throws Exception {
        tap(mainScreen.findViewById(R.id.global_more_btn));
        waitUntil("the More tab", () -> mainScreen.findViewById(R.id.item_my_account) != null);
        tap(mainScreen, R.id.item_my_account);
        Activity myAccount = open(next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        waitUntil("the account's user id", () -> ((TextView) myAccount.findViewById(R.id.my_user_id)).length() > 0);
        tap(myAccount, R.id.logout);
        tap(messageDialog("the log-out question").findViewById(R.id.button2));
        // every screen of the app's task ends, as its restart clears them; Robolectric keeps those
        // that a clear-task start (a domain switch's main screen) would have ended before
        closeOpened();
        open(next("com.cydador.acc.android.ui.CydaDorLogoutActivity_"));
        open(next("com.cydador.acc.android.ui.BDDSplashActivity"));
    }

    /**
     * Ends the screens that open started and that are still there, as the end of their app does on a device: a log-out's
     * restart, and the end of each test method (AppRunner), while its app is current.
     */
    static void closeOpened() {
        for (Activity screen : new ArrayList<>(OPENED.keySet())) {
            if (!screen.isDestroyed()) {
                close(screen);
            }
        }
    }

    /**
     * Email login on the login screen, then the data sync that hands on to the main screen; returns it.
     * Another user logged in on the app's latest main screen logs out first, as users switch accounts.
     */
    public static Activity login(String root, String email, String password) throws Exception {
        newTestMethod();
        BuddyAccountManager bam = BuddyAccountManager_.getInstance_(RuntimeEnvironment.getApplication());
        if (bam.isUserLogin() && !email.equals(bam.getLoginId())) {
            // his latest main screen, or, once an earlier test method's app ended with its screens, the one the app's start shows
            logout(mainScreen != null && !mainScreen.isDestroyed() ? mainScreen : startedLoggedIn());
        }
        CurrentStatePreference.setServerAddr(root);
        // the device's id, which Android gives every device (Robolectric's has none): the login and the IM sign-in name it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0d3a9b2c4e77");
        BDD771MLoginActivity login = Robolectric.buildActivity(BDD771MLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        tap(login.findViewById(R.id.bt_login));
        open(next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        return open(next(MAIN_SCREEN));
    }

    /** The app started from the launcher by a logged-in user: the splash, the data sync, then his main screen. */
    private static Activity startedLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        open(next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        return open(next(MAIN_SCREEN));
    }

    /** A finger's flick to the left, through the window, on a calendar: its next month shows. */
    public static void swipeLeft(CalendarView calendar) throws Exception {
        View pager = first(calendar, ViewPager.class);
        waitUntil("the calendar laid out", () -> pager.getWidth() > 0);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        View window = pager.getRootView();
        long t = SystemClock.uptimeMillis();
        int y = at[1] + pager.getHeight() / 2;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + pager.getWidth() - 10, y, 0));
        for (int x = pager.getWidth() - 30; x > 10; x -= 20) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t += 5, MotionEvent.ACTION_MOVE, at[0] + x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, at[0] + 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a day of the month a calendar shows, in its cell on the laid-out month page, where the screen shows it. */
    public static void tapDay(CalendarView calendar, int day) throws Exception {
        waitUntil("the month page laid out", () -> calendar.getMonthView() != null && calendar.getMonthView().getWidth() > 0);
        View page = calendar.getMonthView();
        List<Calendar> days = calendar.getCurrentMonthCalendars();
        int i = 0;
        while (days.get(i).getDay() != day || days.get(i).getMonth() != days.get(days.size() / 2).getMonth()) {
            i++;
        }
        float x = (i % 7 + 0.5f) * page.getWidth() / 7;
        float y = (i / 7 + 0.5f) * page.getHeight() / (days.size() / 7);
        Rect shown = new Rect();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        if (!page.isShown() || !page.getGlobalVisibleRect(shown) || !shown.contains(at[0] + (int) x, at[1] + (int) y)) {
            throw new AssertionError("day " + day + " is not on the screen: the month shows " + shown);
        }
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view that a screen's action bar shows for a menu item (the bar's button for it, or the item's own view), or null when the
     * bar does not show it: ⋮ holds it, or it is hidden.
     */
    public static View barItem(Activity screen, int itemId) {
        ActionMenuView bar = first(screen.getWindow().getDecorView(), ActionMenuView.class);
        for (int i = 0; bar != null && i < bar.getChildCount(); i++) {
            MenuItem item = itemOf(bar, bar.getChildAt(i));
            if (item != null && item.getItemId() == itemId) {
                return bar.getChildAt(i);
            }
        }
        return null;
    }

    /** The titles of the items that a screen's ⋮ holds: the shown items of its menu that its action bar does not show. */
    public static List<String> overflow(Activity screen) {
        ActionMenuView bar = first(screen.getWindow().getDecorView(), ActionMenuView.class);
        List<MenuItem> onBar = new ArrayList<>();
        for (int i = 0; bar != null && i < bar.getChildCount(); i++) {
            onBar.add(itemOf(bar, bar.getChildAt(i)));
        }
        List<String> held = new ArrayList<>();
        for (int i = 0; bar != null && i < bar.getMenu().size(); i++) {
            MenuItem item = bar.getMenu().getItem(i);
            if (item.isVisible() && !onBar.contains(item)) {
                held.add(String.valueOf(item.getTitle()));
            }
        }
        return held;
    }

    /** The menu item that a view of an action bar shows (the bar's button for it, or the item's own view); null for ⋮. */
    private static MenuItem itemOf(ActionMenuView bar, View shown) {
        if (shown instanceof MenuView.ItemView) {
            return ((MenuView.ItemView) shown).getItemData();
        }
        for (int i = 0; i < bar.getMenu().size(); i++) {
            if (bar.getMenu().getItem(i).getActionView() == shown) {
                return bar.getMenu().getItem(i);
            }
        }
        return null;
    }

    /**
     * A finger's tap on a view of a page: it drags the view's scrolling page (or the list that holds its row) until the view shows
     * whole, then touches the view.
     */
    public static void tap(Activity page, int id) throws Exception {
        tap(page, page.findViewById(id));
    }

    /** A finger's tap on a view of a page (one with no id of its own: a tab), as {@link #tap(Activity, int)}. */
    public static void tap(Activity page, View view) throws Exception {
        Rect shown = showWhole(page, view);
        long t = SystemClock.uptimeMillis();
        touch(page, t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY());
        touch(page, t, t + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY());
        // a list shows a tapped row pressed for a moment after the finger lifts, then opens it
        View list = view;
        while (list.getParent() instanceof View && !(list instanceof AbsListView)) {
            list = (View) list.getParent();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(list instanceof AbsListView ? ViewConfiguration.getPressedStateDuration() : 0));
    }

    /** A finger drags the scrolling page that holds a view until the view shows whole; where it shows on the screen. */
    public static Rect showWhole(Activity page, View view) throws Exception {
        Rect shown = new Rect();
        waitUntil("the view on the screen", () -> {
            if (view.getHeight() == 0 || view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) {
                return view.getHeight() > 0;
            }
            View scroll = view;
            while (!(scroll instanceof ScrollView || scroll instanceof NestedScrollView || scroll instanceof AbsListView)) {
                if (!(scroll.getParent() instanceof View)) {
                    throw new AssertionError("not shown whole, and no scrolling page or list holds it: " + view);
                }
                scroll = (View) scroll.getParent();
            }
            Rect area = new Rect();
            scroll.getGlobalVisibleRect(area);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // from the page's middle towards the view, by up to a third of the page, held still before it lifts
            int by = Math.max(-area.height() / 3, Math.min(area.height() / 3, at[1] - area.centerY()));
            long t = SystemClock.uptimeMillis();
            touch(page, t, t, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY());
            for (int step = 1; step <= 10; step++) {
                touch(page, t, t + step * 20, MotionEvent.ACTION_MOVE, area.centerX(), area.centerY() - by * step / 10);
            }
            touch(page, t, t + 500, MotionEvent.ACTION_MOVE, area.centerX(), area.centerY() - by);
            touch(page, t, t + 500, MotionEvent.ACTION_UP, area.centerX(), area.centerY() - by);
            return false;
        });
        return shown;
    }

    /**
     * A finger put on a view so many px under its top, drawn by so many px (down for more than 0) in steps through the window, then
     * lifted: it scrolls what it is on, or, from the top of a list at its top, pulls it to refresh.
     */
    public static void drag(Activity page, View view, int fromTop, int by) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + fromTop;
        long t = SystemClock.uptimeMillis();
        touch(page, t, t, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(page, t, t + step * 20, MotionEvent.ACTION_MOVE, x, y + by * step / 10);
        }
        touch(page, t, t + 220, MotionEvent.ACTION_UP, x, y + by);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(Activity page, long down, long at, int action, int x, int y) {
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    /** The view showing exactly this text under root, or null. */
    public static View find(View root, String text) {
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

    /** The first shown text view under root (it and each view above it up to root visible) that shows exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger put on the view's middle, held for the time given, then lifted. */
    public static void press(Activity activity, View view, long heldMillis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
