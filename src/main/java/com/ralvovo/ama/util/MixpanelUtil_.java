package com.ralvovo.ama.util;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MixpanelUtil_
    extends MixpanelUtil
{

    private static MixpanelUtil_ instance_;
    private Context context_;

    private MixpanelUtil_(Context context) {
        context_ = context;
    }

    public static MixpanelUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MixpanelUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        amaMixpanelUtil = AmaMixpanelUtil_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
        context = context_;
    }

}
