/*
 * Lazily creates one AppWrapper per process on the application context. init_ sets
 * mCoreApplication only when that context is a CoreApplication, and otherwise logs a warning and
 * leaves the field null. It then calls runAfterInject.
 */
package com.cydador.bdd.android.app;

import android.content.Context;
import android.util.Log;

import com.ralvovo.ama.CoreApplication;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppWrapper_
    extends AppWrapper
{

    private static AppWrapper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private AppWrapper_(Context context) {
        context_ = context;
    }

    private AppWrapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppWrapper_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is active while the singleton is built, so nothing it creates registers
            // on a caller's notifier; the previous one is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used so the singleton holds no activity or other
            // short-lived context.
            instance_ = new AppWrapper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        if (context_ instanceof CoreApplication) {
            mCoreApplication = ((CoreApplication) context_);
        } else {
            Log.w("AppWrapper_", ((("Due to Context class " + context_.getClass().getSimpleName()) + ", the @RootContext CoreApplication won't be populated")));
        }
        runAfterInject();
    }

}
