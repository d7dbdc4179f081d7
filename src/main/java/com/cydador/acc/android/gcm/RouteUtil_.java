/*
 * Builds and caches one RouteUtil for the process and fills its inherited fields with the app
 * instance, DAOs, settings and helper singletons before first use.
 */
package com.cydador.acc.android.gcm;

import android.content.Context;

import com.cydador.acc.android.ui.boomButton.BuilderBoomButtonManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.provider.DomainDao_;
import com.cydador.bdd.android.provider.RoomDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RouteUtil_
    extends RouteUtil
{

    private Context context_;

    private RouteUtil_(Context context) {
        context_ = context;
    }

    /**
     * Creates the single instance on the first call and returns the cached one afterwards,
     * ignoring later context arguments. It keeps only the application context, so no Activity is
     * held.
     */
    public static RouteUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside while dependencies are built and
            // restored afterwards, so the new objects are not tied to a view being set up at that
            // moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RouteUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static RouteUtil_ instance_;

    private void init_() {
        app = CoreApplication_.getInstance();
        roomDao = RoomDao_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        domainDao = DomainDao_.getInstance_(context_);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(context_);
        builderBoomButtonManager = BuilderBoomButtonManager_.getInstance_(context_);
    }

}
