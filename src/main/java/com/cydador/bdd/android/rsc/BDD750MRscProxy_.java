/*
 * Provides one process-wide BDD750MRscProxy. It is built on the first request with the application
 * context and then given its DAO, account manager and setting instances. While the instance is
 * created, getInstance_ sets OnViewChangedNotifier to null and then restores the previous
 * notifier.
 */
package com.cydador.bdd.android.rsc;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD750MRscProxy_
    extends BDD750MRscProxy
{

    private static BDD750MRscProxy_ instance_;

    private Context context_;
    private Object rootFragment_;

    private BDD750MRscProxy_(Context context) {
        context_ = context;
    }

    private BDD750MRscProxy_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BDD750MRscProxy_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the singleton does not hold on to the first
            // caller's activity or service.
            instance_ = new BDD750MRscProxy_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        buddyDao = BuddyDao_.getInstance_(context_);
        buddyReqDao = BuddyReqDao_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
    }

}
