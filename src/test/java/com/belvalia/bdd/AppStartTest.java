/*
 * Checks the first start's path: the Application is the expected class, the launcher activity
 * finishes itself after starting an intent with the intro action, and the activity that action
 * resolves to stays open.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class AppStartTest {

    /** A first start: the app's own Application, its launcher, then the intro pages. */
    @Test
    public void firstStartGoesFromTheSplashToTheIntroPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.ralvovo.ama.CoreApplication_", app.getClass().getName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch.getComponent().getClassName(), launch);
        // The launcher screen is expected to hand on and close, not stay as a page.
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.belvalia.bdd.ACTION_ACTIVITY_INTRO_SCREEN", next.getAction());
        // The intro intent names only an action, so its class comes from resolving it.
        ResolveInfo intro = app.getPackageManager().resolveActivity(next, 0);
        assertFalse(start(intro.activityInfo.name, next).isFinishing());
    }

    private static Activity start(String className, Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup().get();
        // Idling runs what setup posted, so a finish or start made right after creation is visible
        // to the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
