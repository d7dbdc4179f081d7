/*
 * Lazily builds a single JobManagerHolder bound to the application context and injects its account
 * manager and context before running consturctor. The view-change notifier is cleared during
 * construction and put back afterwards.
 */
package com.cydador.bdd.android.service;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JobManagerHolder_
    extends JobManagerHolder
{

    private Context context_;
    private Object rootFragment_;

    private static JobManagerHolder_ instance_;

    private JobManagerHolder_(Context context) {
        context_ = context;
    }

    private JobManagerHolder_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static JobManagerHolder_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context keeps the singleton from holding on to an Activity
            // passed by the caller.
            instance_ = new JobManagerHolder_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bam = BuddyAccountManager_.getInstance_(context_);
        context = context_;
        consturctor();
    }

}
