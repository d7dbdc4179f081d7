/*
 * Builds UrlLinkHandler instances bound to a context and, optionally, a root fragment. Setup fills
 * the app, errorMessageUtil, setting and groupDao fields, then calls the handler's init(). rebind
 * switches the context and runs the whole setup again.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;

import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

public final class UrlLinkHandler_ extends UrlLinkHandler {

    private Context context_;
    private Object rootFragment_;

    private UrlLinkHandler_(Context context) {
        context_ = context;
        init_();
    }

    private UrlLinkHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Each call builds a new handler; no instance is shared.
     */
    public static UrlLinkHandler_ getInstance_(Context context) {
        return new UrlLinkHandler_(context);
    }

    public static UrlLinkHandler_ getInstance_(Context context, Object rootFragment) {
        return new UrlLinkHandler_(context, rootFragment);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        init();
    }

    /**
     * Re-runs init_, so the dependencies are looked up again for the new context and init() runs
     * again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
