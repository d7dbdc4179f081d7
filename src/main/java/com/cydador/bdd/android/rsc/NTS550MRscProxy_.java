/*
 * Singleton subclass that supplies NTS550MRscProxy's app and groupDao: getInstance_ builds the one
 * instance on first call and fills both fields in init_ before returning it.
 */
package com.cydador.bdd.android.rsc;

import android.content.Context;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NTS550MRscProxy_
    extends NTS550MRscProxy
{

    private Context context_;
    private Object rootFragment_;

    private static NTS550MRscProxy_ instance_;

    private NTS550MRscProxy_(Context context) {
        context_ = context;
    }

    private NTS550MRscProxy_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static NTS550MRscProxy_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's, so the singleton does
            // not hold on to an activity; later calls ignore their context argument.
            instance_ = new NTS550MRscProxy_(context.getApplicationContext());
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
