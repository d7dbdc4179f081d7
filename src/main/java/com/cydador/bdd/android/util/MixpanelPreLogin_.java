package com.cydador.bdd.android.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MixpanelPreLogin_
    extends MixpanelPreLogin
{

    private static MixpanelPreLogin_ instance_;
    private Context context_;

    private MixpanelPreLogin_(Context context) {
        context_ = context;
    }

    public static MixpanelPreLogin_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MixpanelPreLogin_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
