/*
 * Provides one process-wide MemberDao, created lazily on the application context, and wires its
 * four collaborators from their own singletons right after construction.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberDao_ extends MemberDao {

    private static MemberDao_ instance_;

    private Context context_;
    private Object rootFragment_;

    private MemberDao_(Context context_) {
        super(context_);
        this.context_ = context_;
    }

    private MemberDao_(Context context_, Object rootFragment_) {
        super(context_);
        this.context_ = context_;
        this.rootFragment_ = rootFragment_;
    }

    public static MemberDao_ getInstance_(Context context_) {
        if ( instance_ == null ) {
            // The view-change notifier is cleared while the instance is built and restored
            // afterwards, so construction does not register with whatever notifier was active.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);

            instance_ = new MemberDao_(context_.getApplicationContext());

            instance_.init_();

            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }

        return instance_;
    }

    private void init_() {
        userExtDao = UserExtDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        groupDao = GroupDao_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
    }
}
