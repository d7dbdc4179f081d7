/*
 * Walks the app's start under Robolectric and prints the visible view tree of each screen it
 * reaches. The test takes the package's launch intent, builds and sets up that activity, drains
 * the main looper so work posted during setup runs, prints the window's views, then follows the
 * next intent that the application or, failing that, the activity itself started. main runs the
 * test through JUnit without a build tool and exits with 0 only when it passed.
 */
package com.belvalia.bdd;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, under Robolectric: the Application from the manifest, then the
 * launcher activity, then each screen that the app moves on to by itself. Prints each screen's views.
 * Run: see README ("Start the app").
 */
@RunWith(AppRunner.class)
public class AppStart {

    /**
     * Caps the chain, so screens that keep starting one another print at most five activities and
     * the loop still ends.
     */
    private static final int MAX_SCREENS = 5;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            // An explicit intent names its class; one that carries only an action is resolved
            // through the package manager to the activity that answers it.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Draining the queue lets a screen that finishes or starts the next one right after
            // setup do so before it is printed and checked.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            // The application's record is read first, then the activity's; when both are empty the
            // intent is null and the loop stops.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    static void print(View view, String indent) {
        // Returning here also skips the whole subtree, so children of a hidden or gone parent
        // never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // ids made in code have no name
            }
        }
        // Text views with empty text print only their class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
