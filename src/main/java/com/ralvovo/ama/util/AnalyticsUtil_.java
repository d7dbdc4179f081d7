/*
 * Builds the single shared AnalyticsUtil on the first getInstance_ call and wires its fields in
 * init_. The analytics helper comes from AmaAnalyticsUtil_.getInstance_, the account manager from
 * BuddyAccountManager_.getInstance_, and the root context is the application context. Later calls
 * return the same object, so this wiring happens once.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsUtil_
    extends AnalyticsUtil
{

    private static AnalyticsUtil_ instance_;
    private Context context_;

    private AnalyticsUtil_(Context context) {
        context_ = context;
    }

    public static AnalyticsUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AnalyticsUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        amaMixpanelUtil = AmaAnalyticsUtil_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        context = context_;
    }

}
