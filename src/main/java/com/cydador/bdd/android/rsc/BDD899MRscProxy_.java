/*
 * Keeps one shared BDD899MRscProxy, built on the application context the first time getInstance_
 * is called. Its app and groupDao fields are set before it is handed out. Later calls return that
 * object regardless of their Context.
 */
package com.cydador.bdd.android.rsc;

import android.content.Context;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD899MRscProxy_
    extends BDD899MRscProxy
{

    private static BDD899MRscProxy_ instance_;
    private Context context_;

    private BDD899MRscProxy_(Context context) {
        context_ = context;
    }

    public static BDD899MRscProxy_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is detached while the bean is built and restored once
            // init_ has finished.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDD899MRscProxy_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        groupDao = GroupDao_.getInstance_(context_);
    }

}
