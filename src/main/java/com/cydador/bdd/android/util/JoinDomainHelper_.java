/*
 * Extends JoinDomainHelper: the factories build a fresh instance on each call, syncDomain runs the
 * base flow inside a BackgroundExecutor task, and progress dialog dismissal is posted to the UI
 * thread. As a result, the join outcome is handled off the calling thread while the dialog is
 * closed on the UI thread.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class JoinDomainHelper_
    extends JoinDomainHelper
{

    private Context context_;
    private Object rootFragment_;

    private JoinDomainHelper_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private JoinDomainHelper_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Each call returns a new helper; nothing is cached.
     */
    public static JoinDomainHelper_ getInstance_(Context context) {
        return new JoinDomainHelper_(context);
    }

    public static JoinDomainHelper_ getInstance_(Context context, Object rootFragment) {
        return new JoinDomainHelper_(context, rootFragment);
    }

    /**
     * Reassigns app and setting after the base constructor has already set them from the same
     * context.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        setting = SkyMobileSetting_.getInstance_(context_);
    }

    /**
     * Only context_, app and setting follow the new context; the base class's context and progress
     * dialog keep the one passed to the constructor.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    protected void closeProgressDialog(final LoadingIndicatorDialog progressDialog) {
        // The task is posted with no delay and an empty id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JoinDomainHelper_
                    .super
                    .closeProgressDialog(progressDialog);
            }
        }, 0L);
    }

    @Override
    public void syncDomain(final boolean isScucess, final Exception e, final String did) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    JoinDomainHelper_
                        .super
                        .syncDomain(isScucess, e, did);
                } catch (Throwable throwable) {
                    // Any Throwable from the base flow goes to the default uncaught exception
                    // handler rather than being lost inside the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

}
