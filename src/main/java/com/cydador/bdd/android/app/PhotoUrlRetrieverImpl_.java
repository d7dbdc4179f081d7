/*
 * Lazily creates a single shared instance bound to the application context and fills its inherited
 * dependency fields from other singletons and enum-style INSTANCE holders. getInstance_ builds the
 * object, runs init_ exactly once while no view-change notifier is active, and then returns the
 * cached instance on every later call.
 */
package com.cydador.bdd.android.app;

import android.content.Context;

import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.name.DispNameManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoUrlRetrieverImpl_
    extends PhotoUrlRetrieverImpl
{
    /**
     * Always the application context, never the caller's own context, so the long-lived singleton
     * does not keep a short-lived component such as an Activity alive.
     */
    private Context context_;

    private PhotoUrlRetrieverImpl_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call constructs and wires the instance; later calls ignore their argument and
     * return the cached object.
     */
    public static PhotoUrlRetrieverImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view-change notifier so nothing built during init_ registers with
            // a view that happens to be under construction; the previous notifier is restored
            // right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PhotoUrlRetrieverImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static PhotoUrlRetrieverImpl_ instance_;

    /**
     * Assigns each dependency from its own singleton accessor, passing the stored application
     * context where one is needed; the other singletons are created on demand if they do not exist
     * yet.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        domainDao = DomainDao.INSTANCE;
        memberDao = MemberDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        appIconDao = AppIconDao_.getInstance_(context_);
        roomDao = RoomDao.INSTANCE;
        cacheRevampUtil = CacheRevampUtil.INSTANCE;
        dispNameManager = DispNameManager_.getInstance_(context_);
    }

}
