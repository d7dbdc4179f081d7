/*
 * Keeps one process-wide GroupDao instance, bound to the application context and wired to its
 * BuddyDao and SkyMobileSetting dependencies on first use.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupDao_
    extends GroupDao
{

    private Context context_;
    private Object rootFragment_;

    private GroupDao_(Context context) {
        super(context);
        this.context_ = context;
    }

    private GroupDao_(Context context, Object rootFragment) {
        super(context);
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    /**
     * The first call creates and initializes the instance; later calls return the same object
     * whatever context they pass. Holding the application context keeps the instance from being
     * tied to a short-lived Activity.
     */
    public static GroupDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and
            // restored afterwards, so construction does not register with whatever notifier was
            // active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new GroupDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        buddyDao = BuddyDao_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
    }

    private static GroupDao_ instance_;

}
