/*
 * Provides a lazily created singleton of DisplayNameRetriever whose fields are filled from other
 * singleton beans tied to the application context. It also runs the inherited retrieveAppCache on
 * a background thread. getInstance_ builds the instance once, and init_ then calls afterInject
 * after every field is set.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.provider.DomainDao_;
import com.ralvovo.ama.photo.PhotoUrlManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DisplayNameRetriever_
    extends DisplayNameRetriever
{

    private Context context_;
    /**
     * Created by the first getInstance_ call and reused afterwards; the contexts passed to later
     * calls are ignored.
     */
    private static DisplayNameRetriever_ instance_;

    private DisplayNameRetriever_(Context context) {
        context_ = context;
    }

    public static DisplayNameRetriever_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is set aside while the bean is built and restored
            // afterwards, so building it registers nothing with the notifier that was active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context, so the singleton does not hold the caller's own
            // context.
            instance_ = new DisplayNameRetriever_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bam = BuddyAccountManager_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        memberDao = MemberDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        domainDao = DomainDao_.getInstance_(context_);
        appIconDao = AppIconDao_.getInstance_(context_);
        cacheRevampUtil = CacheRevampUtil_.getInstance_(context_);
        photoUrlManager = PhotoUrlManager_.getInstance_(context_);
        settings = SkyMobileSetting_.getInstance_(context_);
        context = context_;
        // afterInject runs last, so it sees every field above already set.
        afterInject();
    }

    @Override
    void retrieveAppCache() {

        // Queued with no delay; the caller returns at once and the inherited work runs off the
        // calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DisplayNameRetriever_.super.retrieveAppCache();
                } catch (Throwable e) {
                    // Any failure, errors included, is passed to the default uncaught exception
                    // handler rather than rethrown.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
