/*
 * Supplies one shared DisplayUtil per process. The first getInstance_ call builds it on the
 * application context, copies that context into the inherited context field and runs afterInject;
 * every later call returns the same object.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DisplayUtil_
    extends DisplayUtil
{

    private Context context_;
    private Object rootFragment_;

    private DisplayUtil_(Context context) {
        context_ = context;
    }

    private DisplayUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
        DisplayUtil_.this.context = context_;
        afterInject();
    }

    public static DisplayUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set to null while the object is built, and the caller's notifier is
            // put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DisplayUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static DisplayUtil_ instance_;

}
