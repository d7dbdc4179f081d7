/*
 * Builds ShareLinkImpl instances: each getInstance_ call creates a new object whose init_ fills
 * groupDao, utils and, when the context is an Activity, the context field. It then calls init so
 * the group service is built from that dao. rebind repeats the same wiring for a new context.
 * fetchShareLink makes sure the parent's lookup always starts on the main thread.
 */
package com.cydador.acc.android.ui.deeplink;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import org.androidannotations.api.UiThreadExecutor;

public final class ShareLinkImpl_
    extends ShareLinkImpl
{

    private Context context_;
    private Object rootFragment_;

    private ShareLinkImpl_(Context context) {
        context_ = context;
        init_();
    }

    private ShareLinkImpl_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ShareLinkImpl_ getInstance_(Context context) {
        return new ShareLinkImpl_(context);
    }

    public static ShareLinkImpl_ getInstance_(Context context, Object rootFragment) {
        return new ShareLinkImpl_(context, rootFragment);
    }

    private void init_() {
        groupDao = GroupDao_.getInstance_(context_);
        utils = ErrorMessageUtil_.getInstance_(context_);
        // With any other context type the context field keeps its previous value, which is null on
        // a fresh instance, and only a warning is logged.
        if (context_ instanceof Activity) {
            context = ((Activity) context_);
        } else {
            Log.w("ShareLinkImpl_", ((("Due to Context class " + (context_.getClass().getSimpleName())) + ", ") + "the @RootContext Activity won't be populated"));
        }
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void fetchShareLink(final String url, final FetchShareLinkNotifyDataCallback callback) {
        // Off the main thread the parent's fetch is posted to the UI thread with zero delay, so it
        // starts after this method returns, not during it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.fetchShareLink(url, callback);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ShareLinkImpl_.super.fetchShareLink(url, callback);
                }

            }, 0L);
        }
    }

}
