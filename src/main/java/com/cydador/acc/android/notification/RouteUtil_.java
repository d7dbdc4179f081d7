/*
 * Lazily creates a single process-wide RouteUtil_ bound to the application context. It fills
 * RouteUtil's setting, buddyDao, groupDao and errorMessageUtil fields from their own getInstance_
 * factories.
 */
package com.cydador.acc.android.notification;

import android.content.Context;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RouteUtil_
    extends RouteUtil
{

    private Context context_;
    private Object rootFragment_;
    private static RouteUtil_ instance_;

    private RouteUtil_(Context context) {
        context_ = context;
    }

    private RouteUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static RouteUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is cleared while the instance is built and restored
            // afterwards, so construction runs with no notifier set.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so the singleton does not hold on to whichever
            // activity first asked for it.
            instance_ = new RouteUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        setting = SkyMobileSetting_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(context_);
    }

}
