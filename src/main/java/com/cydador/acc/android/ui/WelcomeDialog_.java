/*
 * Extends the welcome dialog with dependency wiring and thread dispatch. getInstance_ creates a
 * new object on each call and resolves the app, settings and group cache from the given context.
 * showWelcomeDialog is made to run on the main thread, and bgUnMarkGroupIsNew is made to run on a
 * background executor.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class WelcomeDialog_
    extends WelcomeDialog
{

    private Context context_;

    private WelcomeDialog_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static WelcomeDialog_ getInstance_(Context context) {
        return new WelcomeDialog_(context);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        settings = SkyMobileSetting_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
    }

    /**
     * Re-resolves the three dependencies from the new context. The base class's own context, which
     * is used for the title string and error handling, stays the one passed at construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    protected void showWelcomeDialog(final Activity activity, final boolean loading, final String did, final String entity) {
        // Already on the main thread, so the dialog is updated synchronously; from any other
        // thread the call is posted to the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWelcomeDialog(activity, loading, did, entity);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    WelcomeDialog_.super.showWelcomeDialog(activity, loading, did, entity);
                }

            }
            , 0);
        }
    }

    @Override
    protected void bgUnMarkGroupIsNew(final String did, final String tid) {
        // Always runs on the background executor, even when called from a click handler on the
        // main thread. Throwables, including the RuntimeException that wraps an SQLException, are
        // passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    WelcomeDialog_.super.bgUnMarkGroupIsNew(did, tid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
