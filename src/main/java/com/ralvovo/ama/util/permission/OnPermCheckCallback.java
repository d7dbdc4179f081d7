/*
 * Result callback for a permission check: the caller implements onAllowed, may override onDenied,
 * and is notified only while the weakly held activity still exists and is not finishing.
 */
package com.ralvovo.ama.util.permission;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class OnPermCheckCallback {
    private WeakReference<Activity> activityRef;

    void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    boolean isActivityAvailable() {
        if (activityRef == null) {
            return false;
        }
        final Activity activity = activityRef.get();

        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public abstract void onAllowed();

    public void onDenied() {
    }
}
