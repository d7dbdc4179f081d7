/*
 * Supplies the single NetworkStateAlert instance, created lazily on the first getInstance_ call
 * with the application context and given its CoreApplication and BuddyAccountManager before it is
 * returned. The current OnViewChangedNotifier is set aside during construction and restored
 * afterwards.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetworkStateAlert_
    extends NetworkStateAlert
{

    private Context context_;
    private Object rootFragment_;

    private static NetworkStateAlert_ instance_;

    public static NetworkStateAlert_ getInstance_(
        Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ =
            OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NetworkStateAlert_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private NetworkStateAlert_(Context context) {
        context_ = context;
    }

    private NetworkStateAlert_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Fills the context and bam fields that NetworkStateAlert reads in start() and setupAlertView.
     */
    private void init_() {
        context = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context_);
    }

}
