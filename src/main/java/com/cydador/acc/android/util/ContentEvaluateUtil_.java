/*
 * Builds ContentEvaluateUtil objects whose app and bam fields are filled from the application
 * singleton and from a BuddyAccountManager_ bound to the given context. Each getInstance_ call
 * creates a new object, and rebind swaps the context and repeats the same wiring.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

public final class ContentEvaluateUtil_
    extends ContentEvaluateUtil
{

    private Context context_;
    private Object rootFragment_;

    private ContentEvaluateUtil_(Context context) {
        context_ = context;
        init_();
    }

    private ContentEvaluateUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ContentEvaluateUtil_ getInstance_(Context context) {
        return new ContentEvaluateUtil_(context);
    }

    public static ContentEvaluateUtil_ getInstance_(Context context, Object rootFragment) {
        return new ContentEvaluateUtil_(context, rootFragment);
    }

    /**
     * init_ reads context_ to obtain bam, so both constructors and rebind assign the context first
     * and only then call it.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
