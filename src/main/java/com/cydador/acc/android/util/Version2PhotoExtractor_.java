/*
 * Builds a lazily created, process-wide Version2PhotoExtractor bound to the application context.
 * Once the instance exists, getInstance_ runs init_ to inject the application, settings and the
 * two DAOs into the parent's package-private fields.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Version2PhotoExtractor_
    extends Version2PhotoExtractor
{

    private Context context_;
    private Object rootFragment_;

    private Version2PhotoExtractor_(Context context) {
        context_ = context;
    }

    private Version2PhotoExtractor_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static Version2PhotoExtractor_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is constructed and
            // initialised, and then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Version2PhotoExtractor_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Built on the first getInstance_ call and reused afterwards, whatever context later callers
     * pass.
     */
    private static Version2PhotoExtractor_ instance_;

    private void init_() {
        // The DAOs and settings are looked up with the stored application context, not with the
        // caller's context.
        app = CoreApplication_.getInstance();
        setting = SkyMobileSetting_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
    }

}
