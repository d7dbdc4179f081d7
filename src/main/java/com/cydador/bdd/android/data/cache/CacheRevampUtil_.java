/*
 * Builds and holds one process-wide CacheRevampUtil, wiring in its account manager, settings,
 * cache managers, job API, remote proxy and the DAOs for members, groups, buddies, rooms, domains
 * and stickers. The first getInstance_ call creates the object, stores it and then runs init_ to
 * fill every dependency from that dependency's own getInstance_ lookup. Later calls return the
 * stored object whatever Context they pass.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.provider.DomainDao_;
import com.cydador.bdd.android.provider.RoomDao_;
import com.cydador.bdd.android.provider.StickerDao_;
import com.cydador.bdd.android.rsc.BDD899MRscProxy_;
import com.cydador.bdd.android.service.StickerService_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.cache.CacheManager_;
import com.ralvovo.ama.cache.DbCacheManager_;
import com.ralvovo.ama.photo.PhotoUrlManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CacheRevampUtil_
    extends CacheRevampUtil
{

    /**
     * Shared instance. It stays null until the first getInstance_ call and is never cleared here.
     */
    private static CacheRevampUtil_ instance_;
    private Context context_;

    private CacheRevampUtil_(Context context) {
        context_ = context;
    }

    public static CacheRevampUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is detached while the bean is built and put back
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to a short-lived context. instance_ is assigned before init_ runs, so
            // RoomDao_ gets this same object when it looks it up during init_, instead of starting
            // a second build.
            instance_ = new CacheRevampUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        memberDao = MemberDao_.getInstance_(context_);
        appIconDao = AppIconDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        buddyReqDao = BuddyReqDao_.getInstance_(context_);
        mSettings = SkyMobileSetting_.getInstance_(context_);
        bdd899MRscProxy = BDD899MRscProxy_.getInstance_(context_);
        domainDao = DomainDao_.getInstance_(context_);
        photoUrlManager = PhotoUrlManager_.getInstance_(context_);
        stickerPackDao = StickerPackDao_.getInstance_(context_);
        stickerDao = StickerDao_.getInstance_(context_);
        stickerService = StickerService_.getInstance_(context_);
        roomDao = RoomDao_.getInstance_(context_);
        dbCacheManager = DbCacheManager_.getInstance_(context_);
        cacheManager = CacheManager_.getInstance_(context_);
        jobApi = JobApi_.getInstance_(context_);
    }

}
