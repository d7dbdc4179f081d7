/*
 * Application-wide BuddyDao singleton: the first getInstance_ call builds it with the application
 * context and wires in the UserExtDao and BuddyReqDao singletons and the context field; later
 * calls return the same object.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuddyDao_
    extends BuddyDao
{

    private static BuddyDao_ instance;
    private Context context_;
    private Object rootFragment;

    private BuddyDao_(Context context) {
        super(context);
        context_ = context;
    }

    private BuddyDao_(Context context, Object rootFragment) {
        super(context);
        this.context_ = context;
        this.rootFragment = rootFragment;
    }

    public static BuddyDao_ getInstance_(Context context) {
        if (instance == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new BuddyDao_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        userExtDao = UserExtDao_.getInstance_(context_);
        buddyReqDao = BuddyReqDao_.getInstance_(context_);
        // Needed because the BuddyDao constructor does not set its own context field.
        context = context_;
    }

}
