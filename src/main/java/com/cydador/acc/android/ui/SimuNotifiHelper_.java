/*
 * Extends SimuNotifiHelper to supply its dependencies and its threading. init_ fills the app, DAO,
 * badge utility and activity fields, and it runs both from the constructor and from rebind.
 * clearBadgeCount is wrapped in a BackgroundExecutor task that calls the superclass body.
 * afterSucess is posted through UiThreadExecutor, so the callback reaches the main thread. Because
 * the superclass calls afterSucess from its background body, the success callback always crosses
 * back to the UI thread.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cydador.acc.android.util.BadgeCountUtil_;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.Callback;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class SimuNotifiHelper_
    extends SimuNotifiHelper
{

    private Context context_;

    private SimuNotifiHelper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new, unshared instance bound to the given context.
     */
    public static SimuNotifiHelper_ getInstance_(Context context) {
        return new SimuNotifiHelper_(context);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        domainDao = DomainDao.INSTANCE;
        badgeCountUtil = BadgeCountUtil_.getInstance_(context_);
        // The activity field is set only for an Activity context. On first init any other context
        // leaves it null. On rebind any other context keeps the previously bound activity.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("SimuNotifiHelper_", ("Due to Context class "+ context_ .getClass().getSimpleName()+", the @RootContext Activity won't be populated"));
        }
    }

    /**
     * Re-running init_ replaces every injected field, including the badge utility, which is
     * rebuilt for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void afterSucess(final Callback callback) {
        // The superclass body is queued on the main thread with no delay, under an empty id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SimuNotifiHelper_.super.afterSucess(callback);
            }

        }
        , 0);
    }

    @Override
    void clearBadgeCount(final String did, final Callback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SimuNotifiHelper_.super.clearBadgeCount(did, callback);
                } catch (Throwable e) {
                    // Anything the background body throws goes to the default uncaught handler, so
                    // a failure is not silently lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
