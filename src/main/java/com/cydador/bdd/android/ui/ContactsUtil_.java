/*
 * Hands out one ContactsUtil for the whole process. The first getInstance_ call builds it on the
 * application context and fills app and bam; later calls return that same instance, whatever
 * context they pass.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactsUtil_
    extends ContactsUtil
{

    private static ContactsUtil_ instance_;
    private Context context_;

    private ContactsUtil_(Context context) {
        context_ = context;
    }

    public static ContactsUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view notifier is active while the bean is built, so it registers with no screen's
            // notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ContactsUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
    }

}
