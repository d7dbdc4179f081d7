/*
 * Creates one EventHandler for the whole process and wires its inherited fields to the application
 * instance and to shared DAOs, caches, settings and service singletons. Each of these comes from
 * its own getInstance_ with the application context. getInstance_ builds and initialises the
 * handler on the first call only, and every later call returns the same object whatever context is
 * passed. Wiring ends by calling afterInject, so setup in the parent runs once all dependencies
 * are in place.
 */
package com.cydador.acc.android.gcm.event;

import android.content.Context;

import com.belvalia.ccn.android.ui.CCNUtil_;
import com.cydador.acc.android.util.BadgeCountUtil_;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil_;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.provider.DomainDao_;
import com.cydador.bdd.android.provider.RoomDao_;
import com.cydador.bdd.android.service.EventPersonalReminderService_;
import com.cydador.bdd.android.service.StickerService_;
import com.cydador.bdd.android.util.DisplayNameRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.cache.CacheManager_;
import com.ralvovo.ama.cache.DbCacheManager_;
import com.ralvovo.ama.photo.PhotoUrlManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventHandler_
    extends EventHandler
{

    private Context context_;

    private EventHandler_(Context context) {
        context_ = context;
    }

    /**
     * The context is reduced to the application context, so the cached handler and the singletons
     * it pulls in hold no reference to a caller's Activity. Later calls skip this block and reuse
     * the first instance.
     */
    public static EventHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the active view-change notifier during construction and restores it
            // afterwards. This keeps the new handler's dependencies from registering with a view
            // that happens to be under construction.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EventHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static EventHandler_ instance_;

    private void init_() {
        mApp = CoreApplication_.getInstance();
        reddotInfo = NoteInfoUtil_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        mSettings = SkyMobileSetting_.getInstance_(context_);
        memberDao = MemberDao_.getInstance_(context_);
        clockCfgDao = ClockCfgDao_.getInstance_(context_);
        appIconDao = AppIconDao_.getInstance_(context_);
        mPhotoUrlManager = PhotoUrlManager_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        roomDao = RoomDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        cacheRevampUtil = CacheRevampUtil_.getInstance_(context_);
        badgeCountUtil = BadgeCountUtil_.getInstance_(context_);
        domainDao = DomainDao_.getInstance_(context_);
        bddApplication = AppWrapper_.getInstance_(context_);
        displayNameRetriever = DisplayNameRetriever_.getInstance_(context_);
        buddyReqDao = BuddyReqDao_.getInstance_(context_);
        dbCacheManager = DbCacheManager_.getInstance_(context_);
        cacheManager = CacheManager_.getInstance_(context_);
        eventPersonalReminderService = EventPersonalReminderService_.getInstance_(context_);
        jobApi = JobApi_.getInstance_(context_);
        stickerService = StickerService_.getInstance_(context_);
        ccnUtil = CCNUtil_.getInstance_(context_);
        // Must stay after all the assignments above, since it is the hook that runs once every
        // injected field is set.
        afterInject();
    }

}
