/*
 * Repository subclass that moves each of its three calls off the caller's thread. Each override
 * hands a task to BackgroundExecutor, which runs the parent's blocking REST code on a worker
 * thread. The parent then posts its result back to the UI thread. init runs from the constructor,
 * so api is ready before any call.
 */
package com.cydador.bdd.android.ui.activityNotification;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

public final class ActivityNotificationRepository_
    extends ActivityNotificationRepository
{

    private Context context_;
    private Object rootFragment_;

    private ActivityNotificationRepository_(Context context) {
        context_ = context;
        init_();
    }

    private ActivityNotificationRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ActivityNotificationRepository_ getInstance_(Context context) {
        return new ActivityNotificationRepository_(context);
    }

    public static ActivityNotificationRepository_ getInstance_(Context context, Object rootFragment) {
        return new ActivityNotificationRepository_(context, rootFragment);
    }

    private void init_() {
        init();
    }

    /**
     * Replaces the context and runs init again, which fetches the api again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void loadData(final String tid, final LoadActNotifCallback callback) {
        // All tasks share the id and serial name "ActivityNotificationRepository" with zero delay.
        // Tasks with the same serial run one after another, so a load and later updates execute in
        // the order they were submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ActivityNotificationRepository", 0L, "ActivityNotificationRepository") {


            @Override
            public void execute() {
                try {
                    // Calls the parent body directly, which performs the request and posts the
                    // callback.
                    ActivityNotificationRepository_.super.loadData(tid ,callback);
                } catch (Throwable e) {
                    // Anything thrown by the parent body goes to the default uncaught handler. In
                    // that case no callback is posted to the presenter.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void setMbrNotif(final String tid, final boolean isChecked, final SetMbrNotifCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ActivityNotificationRepository", 0L, "ActivityNotificationRepository") {


            @Override
            public void execute() {
                try {
                    // Same pattern as loadData, with the isChecked value carried into the worker
                    // task.
                    ActivityNotificationRepository_.super.setMbrNotif(tid, isChecked, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void setMbrBcst(final String tid, final boolean isChecked, final SetMbrBcstCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("ActivityNotificationRepository", 0L, "ActivityNotificationRepository") {


            @Override
            public void execute() {
                try {
                    // Same pattern for the mbrBcst update.
                    ActivityNotificationRepository_.super.setMbrBcst(tid, isChecked, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
