/*
 * Supplies a single process-wide DomainUtils, created lazily on the first getInstance_ call and
 * wired with the application singleton, a GroupDao_ and a SkyMobileSetting_ for the application
 * context. Later calls return the same object whatever context they pass.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DomainUtils_
    extends DomainUtils
{

    private Context context_;
    private Object rootFragment_;
    private static DomainUtils_ instance_;

    private DomainUtils_(Context context) {
        context_ = context;
    }

    private DomainUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static DomainUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active OnViewChangedNotifier is replaced with null while the instance is built
            // and init_ runs, and the previous one is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context keeps the long-lived singleton from holding the
            // caller's activity.
            instance_ = new DomainUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        groupDao = GroupDao_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
    }

}
