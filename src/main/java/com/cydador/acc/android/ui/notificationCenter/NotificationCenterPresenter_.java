/*
 * Subclass that fills the presenter's injected fields from a Context and reroutes its annotated
 * methods. Each @UiThread method runs directly when called on the main looper's thread and
 * otherwise is posted there with no delay, while clearBadgeCount is always handed to
 * BackgroundExecutor. Callers get instances through getInstance_, and rebind swaps the Context and
 * repeats the injection.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.cydador.acc.android.util.BadgeCountUtil_;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class NotificationCenterPresenter_
    extends NotificationCenterPresenter
{

    private Context context_;

    private NotificationCenterPresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new presenter; no instance is shared between calls.
     */
    public static NotificationCenterPresenter_ getInstance_(Context context) {
        return new NotificationCenterPresenter_(context);
    }

    /**
     * activity is set only when the Context is a FragmentActivity; otherwise a warning is logged
     * and activity keeps its previous value, which is null on a fresh instance.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        domainDao = DomainDao.INSTANCE;
        badgeCountUtil = BadgeCountUtil_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        if (context_ instanceof FragmentActivity) {
            activity = ((FragmentActivity) context_);
        } else {
            Log.w("NotificationCenterPrese", ("Due to Context class "+ context_ .getClass().getSimpleName()+", the @RootContext FragmentActivity won't be populated"));
    }
}

    /**
     * Replaces the Context and re-runs init_, so every injected field is fetched again for the new
     * Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    void notifyListRefresh() {
        // Every UI wrapper uses this check: on the main thread the call is synchronous, and
        // elsewhere it is queued with delay 0 and returns at once.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.notifyListRefresh();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    NotificationCenterPresenter_.super.notifyListRefresh();
                }
            }, 0);
        }
    }

    void loadNotifyListEtag(final boolean isIncrementalLoad, final boolean isRefresh, final String did) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.loadNotifyListEtag(isIncrementalLoad, isRefresh, did);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    NotificationCenterPresenter_.super.loadNotifyListEtag(isIncrementalLoad, isRefresh, did);
                }
            }, 0);
        }
    }

    /**
     * Results from the cache and network callbacks arrive here; the list, flag and callback are
     * final so the posted task can capture them.
     */
    void postNotifyListLoaded(final List<NotifyData> results, final boolean isRefresh, final Callback<Void> callback) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.postNotifyListLoaded(results, isRefresh, callback);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    NotificationCenterPresenter_.super.postNotifyListLoaded(results, isRefresh, callback);
                }
            }, 0);
        }
    }

    void invalidateOptionsMenu() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.invalidateOptionsMenu();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    NotificationCenterPresenter_.super.invalidateOptionsMenu();
                }
            }, 0);
        }
    }

    void clearBadgeCount(final String did) {
        // Always queued, even from the main thread, so initializeLoadNotifyList goes straight on
        // to its list request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    NotificationCenterPresenter_.super.clearBadgeCount(did);
                } catch (Throwable e) {
                    // Any throwable from the task is passed to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }


}
