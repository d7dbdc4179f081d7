/*
 * Singleton subclass of AppIconDao whose instance is created on the first getInstance_ call and
 * kept in a static field.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppIconDao_
        extends AppIconDao {

    private Context context_;
    private Object rootFragment_;

    private static AppIconDao_ instance_;

    private AppIconDao_(Context context) {
        super(context);
        context_ = context;
    }

    private AppIconDao_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppIconDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Passes the application context, so the singleton keeps no reference to the caller's
            // own context.
            instance_ = new AppIconDao_(context.getApplicationContext());
            instance_.init_();
            // Restores the notifier that was active before, which was swapped out for null while
            // the instance was built.
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
