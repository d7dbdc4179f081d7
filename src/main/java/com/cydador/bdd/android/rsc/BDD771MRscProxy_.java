/*
 * Provides one process-wide BDD771MRscProxy, built from the application context on the first
 * request; init_ has nothing to set. While the instance is built, the OnViewChangedNotifier is set
 * to null, and the previous notifier is restored afterwards.
 */
package com.cydador.bdd.android.rsc;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD771MRscProxy_
    extends BDD771MRscProxy
{

    private static BDD771MRscProxy_ instance_;

    private Context context_;
    private Object rootFragment_;

    private BDD771MRscProxy_(Context context) {
        context_ = context;
    }

    private BDD771MRscProxy_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BDD771MRscProxy_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDD771MRscProxy_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
