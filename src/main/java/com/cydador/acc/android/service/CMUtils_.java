/*
 * Generated singleton subclass of CMUtils. getInstance_ builds a single instance on the
 * application context, and init_ fills every injected field before calling afterInject.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.cydador.acc.android.util.Version2PhotoExtractor_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.DisplayNameCache_;
import com.cydador.bdd.android.util.DisplayNameRetriever_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CMUtils_
    extends CMUtils
{


    private Context context_;

    private CMUtils_(Context context) {
        context_ = context;
    }

    public static CMUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is detached during construction so that injection registers nothing
            // with it, and it is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CMUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CMUtils_ instance_;

    /**
     * Most collaborators are fetched as singletons keyed on the stored application context, while
     * app comes from CoreApplication_ without one.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
        displayNameRetriever = DisplayNameRetriever_.getInstance_(context_);
        displayNameCache = DisplayNameCache_.getInstance_(context_);
        memberDao = MemberDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        cacheRevampUtil = CacheRevampUtil_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        version2PhotoExtractor = Version2PhotoExtractor_.getInstance_(context_);
        context = context_;
        // Runs last so that afterInject can use every field assigned above.
        afterInject();
    }

}
