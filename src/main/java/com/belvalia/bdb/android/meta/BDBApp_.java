/*
 * Lazily creates and caches a single BDBApp_ built from the application context of whichever
 * Context is passed first. Later calls return that instance and ignore their argument.
 */
package com.belvalia.bdb.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDBApp_
	extends BDBApp
{

    private Context context_;
    private Object rootFragment_;
    private static BDBApp_ instance_;

    private BDBApp_(Context context) {
        context_ = context;
    }

    private BDBApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BDBApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // Swaps the current notifier for null while the instance is built and initialised,
            // then restores the previous one.
            OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDBApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
