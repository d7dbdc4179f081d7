/*
 * Wires the handler's dependencies and moves its two steps onto threads. The fetch runs on a
 * background executor, and its call to handle is redirected to the UI thread, so the public
 * handle(String) entry leads to background work followed by main-thread UI. Each getInstance_ call
 * builds a fresh instance and resolves all four dependencies from the given context.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.cydador.acc.android.notification.RouteUtil_;
import com.cydador.acc.android.ui.deeplink.DeepLinkServiceImpl_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class FetchNotifyDataHandler_
        extends FetchNotifyDataHandler {

    private Context context_;
    /**
     * Stays null when the single-argument factory is used; it is passed only to the deep link
     * service.
     */
    private Object rootFragment_;

    private FetchNotifyDataHandler_(Context context) {
        context_ = context;
        init_();
    }

    private FetchNotifyDataHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static FetchNotifyDataHandler_ getInstance_(Context context) {
        return new FetchNotifyDataHandler_(context);
    }

    public static FetchNotifyDataHandler_ getInstance_(Context context, Object rootFragment) {
        return new FetchNotifyDataHandler_(context, rootFragment);
    }

    /**
     * The context must be stored before this runs, because every dependency is built from
     * context_.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        deepLinkService = DeepLinkServiceImpl_.getInstance_(context_, rootFragment_);
        routeUtil = RouteUtil_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
    }

    /**
     * Swaps in a new context and rebuilds all dependencies; the root fragment from construction is
     * kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    protected void handle(final NotifyData result, final String url) {
        // Posts the superclass logic to the main thread with no delay, because it starts
        // activities and shows messages.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FetchNotifyDataHandler_.super.handle(result, url);
            }
        }, 0L);
    }

    @Override
    protected void getNotifyDataByLink(final String linkAddress) {
        // Runs the blocking REST lookup off the caller's thread, so handle(String) returns at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    FetchNotifyDataHandler_.super.getNotifyDataByLink(linkAddress);
                } catch (Throwable e) {
                    // Any throwable, including errors, is passed to the default uncaught exception
                    // handler together with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
