/*
 * Lazily created, process-wide BuddyReqDao singleton. The first getInstance_ call builds it on the
 * application context and wires userExtDao from the UserExtDao_ singleton in init_; later calls
 * return the same instance whatever context they pass.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuddyReqDao_
    extends BuddyReqDao
{

    private static BuddyReqDao_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BuddyReqDao_(Context context) {
        super(context);
        context_ = context;
    }

    private BuddyReqDao_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BuddyReqDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and restored
            // afterwards, so construction does not register with the caller's notifier.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the singleton does not keep whatever context the
            // first caller passed.
            instance_ = new BuddyReqDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        userExtDao = UserExtDao_.getInstance_(context_);
    }

}
