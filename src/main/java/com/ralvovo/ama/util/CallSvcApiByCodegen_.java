/*
 * Supplies one shared CallSvcApiByCodegen: getInstance_ builds it on the first call from the
 * application context and runs init_, which sets nothing here, so later calls return that same
 * object whatever context they pass.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CallSvcApiByCodegen_
    extends CallSvcApiByCodegen
{

    private Context context_;
    private Object rootFragment_;
    private static CallSvcApiByCodegen_ instance_;

    private CallSvcApiByCodegen_(Context context) {
        context_ = context;
    }

    private CallSvcApiByCodegen_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CallSvcApiByCodegen_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view-change notifier is active while the instance is built, and the caller's
            // notifier is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CallSvcApiByCodegen_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
