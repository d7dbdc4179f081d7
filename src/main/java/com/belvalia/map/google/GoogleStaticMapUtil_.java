/*
 * Sets GoogleStaticMapUtil's display helper; each getInstance_ call creates a new instance, and
 * the context serves only that helper, since the key is read through the application instance.
 */
package com.belvalia.map.google;

import android.content.Context;

import com.ralvovo.ama.util.DisplayUtil_;

public final class GoogleStaticMapUtil_
    extends GoogleStaticMapUtil
{

    private Context context_;
    private Object rootFragment_;

    private GoogleStaticMapUtil_(Context context) {
        context_ = context;
        init_();
    }

    private GoogleStaticMapUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static GoogleStaticMapUtil_ getInstance_(Context context) {
        return new GoogleStaticMapUtil_(context);
    }

    public static GoogleStaticMapUtil_ getInstance_(Context context, Object rootFragment) {
        return new GoogleStaticMapUtil_(context, rootFragment);
    }

    private void init_() {
        _displayUtil = DisplayUtil_.getInstance_(context_);
    }

    /**
     * Rebinding builds a fresh display helper for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
