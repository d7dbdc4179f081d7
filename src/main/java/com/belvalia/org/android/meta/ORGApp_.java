/*
 * Lazily creates one shared ORGApp_ tied to the application context, not to whatever context the
 * caller passed. The first call to getInstance_ builds the object and runs init_ with the
 * view-change notifier detached, then puts the previous notifier back. Every later call returns
 * that same object.
 */
package com.belvalia.org.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ORGApp_
    extends ORGApp
{

    private static ORGApp_ instance;
    private Context context;
    private Object rootFragment;

    private ORGApp_(Context context) {
        this.context = context;
    }

    private ORGApp_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    public static ORGApp_ getInstance_(Context context) {
        if (instance == null) {
            // The current notifier is swapped out and handed back afterwards, so init_ runs with
            // none set and the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ORGApp_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }

}
