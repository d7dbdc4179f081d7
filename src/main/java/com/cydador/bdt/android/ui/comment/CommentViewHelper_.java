/*
 * Supplies CommentViewHelper objects wired by hand with the application singleton plus BuddyDao
 * and UserExtDao instances obtained for a context.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.CoreApplication_;

public final class CommentViewHelper_ extends CommentViewHelper {
    private Context context_;

    private CommentViewHelper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a fresh helper object on each call.
     */
    public static CommentViewHelper_ getInstance_(Context context) {
        return new CommentViewHelper_(context);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        buddyDao = BuddyDao_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
    }

    /**
     * Replaces the context and reacquires all three dependencies for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
