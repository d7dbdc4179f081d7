package com.belvalia.bdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cydador.acc.android.ui.login.BDD771MLoginActivity;
import com.ralvovo.ama.util.CurrentStatePreference;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as a user does: starts what the app starts, and waits for what it does in the background. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the app until it starts the named screen (other screens it starts on the way are passed over). */
    public static Intent next(String className) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && className.equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
        }
        throw new AssertionError(className + " was not started");
    }

    /** Starts the screen that an intent of the app names, as Android would. */
    public static Activity open(Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper and waits (up to 30 s) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Email login on the login screen, then the data sync that hands on to the main screen; returns it. */
    public static Activity login(String root, String email, String password) throws Exception {
        CurrentStatePreference.setServerAddr(root);
        BDD771MLoginActivity login = Robolectric.buildActivity(BDD771MLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        open(next("com.cydador.acc.android.ui.BDDDataSyncActivity"));
        return open(next("com.cydador.acc.android.ui.ACCCustom702M1Activity_"));
    }
}
