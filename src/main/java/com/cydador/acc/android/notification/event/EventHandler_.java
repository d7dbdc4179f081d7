/*
 * Lazily builds one process-wide EventHandler_ on the application context. It assigns each
 * inherited EventHandler dependency from that dependency's own singleton factory, then calls
 * afterInject. Construction runs with the view-change notifier cleared, and the previous notifier
 * is restored afterwards. Later calls return the same instance whatever context they pass.
 */
package com.cydador.acc.android.notification.event;

import android.content.Context;

import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.service.EventPersonalReminderService_;
import com.cydador.bdd.android.service.StickerService_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.cache.CacheManager_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventHandler_
    extends EventHandler
{

    private Context context_;
    private Object rootFragment_;
    private static EventHandler_ instance_;

    private EventHandler_(Context context) {
        context_ = context;
    }

    private EventHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static EventHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the long-lived singleton does not keep
            // the caller's activity alive.
            instance_ = new EventHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // mApp comes from the application singleton directly instead of being looked up through
        // context_.
        mApp = CoreApplication_.getInstance();
        reddotInfo = NoteInfoUtil_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        mSettings = SkyMobileSetting_.getInstance_(context_);
        memberDao = MemberDao_.getInstance_(context_);
        clockCfgDao = ClockCfgDao_.getInstance_(context_);
        appIconDao = AppIconDao_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        buddyReqDao = BuddyReqDao_.getInstance_(context_);
        cacheManager = CacheManager_.getInstance_(context_);
        // The one-argument constructor was used, so rootFragment_ is still null here and is passed
        // as null to this factory and to JobApi_.
        eventPersonalReminderService = EventPersonalReminderService_.getInstance_(context_, rootFragment_);
        jobApi = JobApi_.getInstance_(context_, rootFragment_);
        stickerService = StickerService_.getInstance_(context_);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(context_);
        // afterInject is called only after every field above has been assigned.
        afterInject();
    }

}
