/*
 * Lazily creates one BuddyAccountManager per process on the application context. init_ fetches
 * AccountManager from the account system service, sets settings and context, then calls
 * afterInject. The first getInstance_ call therefore starts logging, scans the accounts and picks
 * the current one before returning.
 */
package com.cydador.bdd.android.app;

import android.accounts.AccountManager;
import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuddyAccountManager_
    extends BuddyAccountManager
{

    private static BuddyAccountManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BuddyAccountManager_(Context context) {
        context_ = context;
    }

    private BuddyAccountManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BuddyAccountManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active notifier is cleared while the singleton is built and restored afterwards,
            // so construction registers nothing on a caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BuddyAccountManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        acm = ((AccountManager) context_.getSystemService(Context.ACCOUNT_SERVICE));
        settings = SkyMobileSetting_.getInstance_(context_);
        context = context_;
        afterInject();
    }

}
