/*
 * Factory subclass that wires CommentViewHelper's DAOs from a Context. Each getInstance_ call
 * builds a new instance, and rebind swaps the context and fetches the DAOs again.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;

public final class CommentViewHelper_
extends CommentViewHelper
{

    private Context context_;
    private Object rootFragment_;

    private CommentViewHelper_(Context context) {
        context_ = context;
        init_();
    }

    private CommentViewHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CommentViewHelper_ getInstance_(Context context) {
        return new CommentViewHelper_(context);
    }

    public static CommentViewHelper_ getInstance_(Context context, Object rootFragment) {
        return new CommentViewHelper_(context, rootFragment);
    }

    private void init_() {
        buddyDao = BuddyDao_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
