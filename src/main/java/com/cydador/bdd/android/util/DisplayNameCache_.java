/*
 * Generated singleton subclass of DisplayNameCache. getInstance_ creates the instance lazily on
 * first call, bound to the application context, and wires its setting field in init_. Later calls
 * return the same object whatever context they pass.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DisplayNameCache_
        extends DisplayNameCache
{
    private static DisplayNameCache_ instance_;
    private Context context_;
    private Object rootFragment_;

    private DisplayNameCache_(Context context)
    {
        context_ = context;
    }

    private DisplayNameCache_(Context context, Object rootFragment)
    {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static DisplayNameCache_ getInstance_(Context context)
    {
        if (instance_ == null) {
            // The current view-change notifier is set aside while the instance is built and put
            // back afterwards, so building the singleton does not register with a notifier in use
            // at that moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the long-lived instance
            // does not hold on to an activity.
            instance_ = new DisplayNameCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_()
    {
        setting = SkyMobileSetting_.getInstance_(context_);
    }
}
