/*
 * Provides one shared DisplayUserRetriever on the application context, with its DAOs, account
 * manager, settings and context filled in by init_. Its three async entry points run on
 * BackgroundExecutor. The base asyncObtain calls these methods through normal dispatch, so it too
 * leaves the caller's thread, while postBack still delivers results on the main thread.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.Set;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DisplayUserRetriever_
    extends DisplayUserRetriever
{

    private static DisplayUserRetriever_ instance_;
    private Context context_;
    private Object rootFragment_;

    private DisplayUserRetriever_(Context context) {
        context_ = context;
    }

    private DisplayUserRetriever_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The first call creates and initialises the instance; later calls return it and ignore their
     * context. The notifier is set to null while init_ runs and then restored.
     */
    public static DisplayUserRetriever_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DisplayUserRetriever_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * All fields are set before afterInject, which needs context to build the main-thread handler.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        memberDao = MemberDao_.getInstance_(context_);
        skyMobileSetting = SkyMobileSetting_.getInstance_(context_);
        context = context_;
        afterInject();
    }

    @Override
    public void asyncObtainForBuddy(final Set<String> uids, final boolean sort, final DURUiCallback callback, final String did) {
        // The base method runs as a background task. Anything it throws, including the rethrown
        // load errors, goes to the default uncaught exception handler instead of the callback.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    DisplayUserRetriever_.super.asyncObtainForBuddy(uids, sort, callback, did);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void asyncObtainForMember(final String tid, final Set<String> uids, final boolean sort, final DURUiCallback callback, final String wid) {
        // Member failures already come back through the callback, so the handler only sees errors
        // raised outside syncObtainForMember.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    DisplayUserRetriever_.super.asyncObtainForMember(tid, uids, sort, callback, wid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void asyncObtainMyBuddies(final boolean includeMe, final boolean sort, final DURUiCallback callback, final String did) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    DisplayUserRetriever_.super.asyncObtainMyBuddies(includeMe, sort, callback, did);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
