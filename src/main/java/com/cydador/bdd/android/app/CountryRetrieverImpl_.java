/*
 * Supplies a single lazily created CountryRetrieverImpl_ bound to the application context; on
 * first use init_ fills the inherited app, settings and context fields.
 */
package com.cydador.bdd.android.app;

import android.content.Context;

import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountryRetrieverImpl_
    extends CountryRetrieverImpl
{

    private static CountryRetrieverImpl_ instance_;
    private Context context_;

    private CountryRetrieverImpl_(Context context) {
        context_ = context;
    }

    public static CountryRetrieverImpl_ getInstance_(Context context) {
        // Only the first call builds the instance, so the context given to later calls is ignored.
        if (instance_ == null) {
            // The current view-change notifier is replaced with null while the instance is built
            // and init_ runs, then put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CountryRetrieverImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.app = CoreApplication_.getInstance();
        this.settings = SkyMobileSetting_.getInstance_(context_);
        this.context = context_;
    }

}
