/*
 * Creates DeepLinkServiceImpl instances and fills their fields from a context. Each constructor
 * stores the context and, optionally, a root fragment, then calls init_. init_ wires the
 * share-link helper and domain utilities from these values, and sets activity only when the
 * context is an Activity.
 */
package com.cydador.acc.android.ui.deeplink;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cydador.acc.android.util.DomainUtils_;

public final class DeepLinkServiceImpl_
    extends DeepLinkServiceImpl
{

    private Context context_;
    private Object rootFragment_;

    private DeepLinkServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    private DeepLinkServiceImpl_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static DeepLinkServiceImpl_ getInstance_(Context context) {
        return new DeepLinkServiceImpl_(context);
    }

    public static DeepLinkServiceImpl_ getInstance_(Context context, Object rootFragment) {
        return new DeepLinkServiceImpl_(context, rootFragment);
    }

    private void init_() {
        shareLink = ShareLinkImpl_.getInstance_(context_, rootFragment_);
        domainUtils = DomainUtils_.getInstance_(context_);
        // With a non-Activity context, activity is not assigned and only a warning is logged.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("DeepLinkServiceImpl_", (("Due to Context class "+ context_.getClass().getSimpleName())+", the @RootContext Activity won't be populated"));
        }
    }

    /**
     * Swaps in a new context and reruns init_, reusing the root fragment given at construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
