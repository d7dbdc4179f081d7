/*
 * Singleton holder for DisplayRule: getInstance_ creates the single instance on the first call,
 * bound to the application context rather than the caller's context. init_ then fills bam,
 * groupDao and context from their own singletons. Later calls return that same instance whatever
 * context is passed.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DisplayRule_ extends DisplayRule {

    private Context context_;
    private Object rootFragment_;

    private static DisplayRule_ instance_;

    private DisplayRule_(Context context) {
        context_ = context;
    }

    private DisplayRule_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static DisplayRule_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view notifier is current while the instance is built, and the caller's notifier
            // is restored afterwards.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DisplayRule_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        bam = BuddyAccountManager_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        context = context_;
    }

}
