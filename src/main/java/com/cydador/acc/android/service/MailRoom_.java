/*
 * Supplies a single process-wide MailRoom built on the application context and injects its account
 * manager. It also runs testReceive on a background executor instead of the caller's thread.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MailRoom_
    extends MailRoom
{

    private Context context_;

    private Object rootFragment_;

    private static MailRoom_ instance_;

    private MailRoom_(Context context) {
        context_ = context;
    }

    private MailRoom_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MailRoom_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and restored
            // afterwards, so construction runs with no notifier installed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, not the caller's own context.
            instance_ = new MailRoom_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bam = BuddyAccountManager_.getInstance_(context_);
    }

    @Override
    public void testReceive(final String stanza) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MailRoom_.super.testReceive(stanza);
                } catch (Throwable e) {
                    // Errors from the background run go to the default uncaught-exception handler,
                    // since no caller is left to receive them.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
