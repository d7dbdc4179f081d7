/*
 * Presenter subclass that fills the injected fields: the group DAO, a repository built with the
 * same context and root fragment, and the activity when the context is one. Each getInstance_ call
 * builds a new instance.
 */
package com.cydador.bdd.android.ui.activityNotification;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cydador.bdd.android.data.cache.GroupDao_;

public final class ActivityNotificationPresenter_
    extends ActivityNotificationPresenter
{

    private Context context_;
    private Object rootFragment_;

    private ActivityNotificationPresenter_(Context context) {
        context_ = context;
        init_();
    }

    private ActivityNotificationPresenter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ActivityNotificationPresenter_ getInstance_(Context context) {
        return new ActivityNotificationPresenter_(context);
    }

    public static ActivityNotificationPresenter_ getInstance_(Context context, Object rootFragment) {
        return new ActivityNotificationPresenter_(context, rootFragment);
    }

    private void init_() {
        groupDao = GroupDao_.getInstance_(context_);
        // The repository receives the same root fragment, which stays null when the
        // single-argument factory is used.
        repository = ActivityNotificationRepository_.getInstance_(context_, rootFragment_);
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            // With a non-Activity context only a warning is logged. activity stays null, and
            // isFinished then reports true.
            Log.w("ActivityNotificationPre", ("Due to Context class "+ context_.getClass().getSimpleName())+", the @RootContext Activity won't be populated");
        }
    }

    /**
     * Swaps the context and rebuilds groupDao, repository and activity. rootFragment_ keeps its
     * earlier value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
