package com.cydador.bdd.android.ui;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD737ContactsUtil_
    extends BDD737ContactsUtil
{

    private static BDD737ContactsUtil_ instance_;
    private Context context_;

    private BDD737ContactsUtil_(Context context) {
        context_ = context;
    }

    /**
     * Lazy singleton without synchronization; it holds only the application context, so no
     * activity is retained.
     */
    public static BDD737ContactsUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the notifier during construction so the bean's init does not register with
            // any view notifier in progress.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDD737ContactsUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
    }

}
