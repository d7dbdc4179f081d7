/*
 * Turns the first back press on the root screen into a warning, and finishes the activity on a
 * second press within 2 seconds. While the fragment back stack has entries it hands the press to
 * the activity. The activity is held weakly, and a reset of the pressed flag is posted on the
 * given Handler, or on the window's decor view when there is none.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description Providing double back press function.
 */
public class DoubleBackToExistHelper {
    private static final Logger logger = LoggerFactory.getLogger(DoubleBackToExistHelper.class);
    boolean doubleBackToExitPressedOnce;
    private Handler handler;
    /**
     * A weak reference, so the helper does not keep the activity from being garbage collected.
     */
    private WeakReference<Activity> activityWeakReference;

    public DoubleBackToExistHelper(Activity activity, Handler handler) {
        setActivityWeakReference(activity);
        this.handler = handler;
    }

    /**
     * Leaves the handler null, so the flag reset is posted through the decor view.
     */
    public DoubleBackToExistHelper(SingleFragmentActivity activity) {
        setActivityWeakReference(activity);
    }

    public void onBackPress() {
        Activity activity = activityWeakReference.get();
        // Does nothing once the activity is collected, finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            if (shouldCheckDoubleBack()) {
                // Example: a press at 0 s shows the toast, a press at 1.5 s finishes the activity,
                // and a press at 2.5 s shows the toast again because the flag was reset at 2 s.
                if (doubleBackToExitPressedOnce) {
                    onDoubleBackPress();
                } else {
                    doubleBackToExitPressedOnce = true;
                    MessageUtil.showToastNoTrack(activity, R.string.bdd_system_common_msg_leaveAppAlert, SkyMobileSetting_.getInstance_(activity).getBrandName());
                    if (handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doubleBackToExitPressedOnce = false;
                            }
                        }, 2000);
                    } else {
                        if (getDecorView() != null) {
                            getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doubleBackToExitPressedOnce = false;
                                }
                            }, 2000);
                        }
                    }
                }
            } else {
                // With fragments on the back stack, the activity's own back handling pops them.
                activity.onBackPressed();
            }
        } catch (IllegalStateException e) {
            logger.error(e.getMessage() + "", e);
            return;
        }
    }

    /**
     * Checking if current activity is the last page of backstack.
     */
    protected boolean shouldCheckDoubleBack() {
        // Counts entries in the platform fragment manager; a count of zero or less means the press
        // would leave the activity.
        int backStackEntryCount = activityWeakReference.get().getFragmentManager().getBackStackEntryCount();
        logger.debug("backStackEntryCount = " + backStackEntryCount);
        return backStackEntryCount <= 0;
    }

    protected void onDoubleBackPress() {
        Activity activity = activityWeakReference.get();
        if(activity != null)
            activity.finish();
    }

    private View getDecorView() {
        return activityWeakReference.get().getWindow().getDecorView();
    }

    public void setActivityWeakReference(Activity activity) {
        // A null activity is refused at once with an IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Context should not be null");
        }
        this.activityWeakReference = new WeakReference<>(activity);
    }
}
