/*
 * AndroidAnnotations singleton for BadgeCountUtil. The first getInstance_ call builds the instance
 * around the application context and injects the DAOs, account manager and context through init_.
 * Later calls return that same instance and ignore their argument. The scheduleUpdateBadgeCount
 * override posts the super call to the UI thread with no delay, which satisfies the @UiThread
 * contract.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.DomainDao;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BadgeCountUtil_
    extends BadgeCountUtil
{

    private Context context_;
    /**
     * Process-wide instance that every later getInstance_ call returns.
     */
    private static BadgeCountUtil_ instance_;

    private BadgeCountUtil_(Context context) {
        context_ = context;
    }

    public static BadgeCountUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context obtained from the argument, not the argument itself.
            instance_ = new BadgeCountUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cmDao = ChatMessageDao.INSTANCE;
        domainDao = DomainDao.INSTANCE;
        bam = BuddyAccountManager_.getInstance_(context_);
        context = context_;
    }

    @Override
    public void scheduleUpdateBadgeCount() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Runs the base scheduling on the UI thread, whichever thread called this method.
                BadgeCountUtil_.super.scheduleUpdateBadgeCount();
            }
        }
        , 0L);
    }

}
