/*
 * Provides one process-wide PaidLockUtil: getInstance_ builds it on first call from the
 * application context. init_ then wires the group DAO, settings and context before afterInject
 * builds the caches. The three dialog methods are posted to the UI thread through UiThreadExecutor
 * with zero delay, so they return at once and the message appears later. Because the base
 * showLockedDialog calls showPlanStateLockedDialog, and its callback calls
 * showPlanTypeFreeLockedDialog, each step of that chain is posted again.
 */
package com.cydador.bdd.android.util;

import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaidLockUtil_ extends PaidLockUtil {

    private android.content.Context context_;
    private Object rootFragment_;

    private PaidLockUtil_(android.content.Context context) {
        context_ = context;
    }

    private PaidLockUtil_(android.content.Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The application context keeps the instance from holding an activity. The view-change
     * notifier is set to null while the instance is built, and the previous one is put back
     * afterwards.
     */
    public static PaidLockUtil_ getInstance_(android.content.Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PaidLockUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static PaidLockUtil_ instance_;

    private void init_() {
        groupDao = GroupDao_.getInstance_(context_);
        settings = SkyMobileSetting_.getInstance_(context_);
        context = context_;
        afterInject();
    }

    @Override
    public void showLockedDialog(final android.content.Context context) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PaidLockUtil_.super.showLockedDialog(context);
            }
        }, 0L);
    }

    @Override
    public void showPlanStateLockedDialog(final Domain domain, final Callback<Void> passed) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PaidLockUtil_.super.showPlanStateLockedDialog(domain, passed);
            }
        }, 0L);
    }

    @Override
    public void showPlanTypeFreeLockedDialog(final Domain domain, final Callback<Void> passed) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PaidLockUtil_.super.showPlanTypeFreeLockedDialog(domain, passed);
            }
        }, 0L);
    }

}
