/*
 * Lazily creates one process-wide SocialListLoader bound to the application context, then sets its
 * DAOs and context before calling afterInject. getInstance_ builds the instance on the first call
 * and returns the same one afterwards; the view-change notifier is cleared while it is built and
 * restored after.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialListLoader_
    extends SocialListLoader
{

    private Context context_;
    private Object rootFragment_;
    private static SocialListLoader_ instance_;

    private SocialListLoader_(Context context) {
        context_ = context;
    }

    private SocialListLoader_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SocialListLoader_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SocialListLoader_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * The fields must be set before afterInject runs, because afterInject reads context to get the
     * main looper.
     */
    private void init_() {
        buddyDao = BuddyDao_.getInstance_(context_);
        buddyReqDao = BuddyReqDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        context = context_;
        afterInject();
    }

}
