/*
 * Holds one shared StanzaCacheDao built on the application context, created on first request and
 * reused afterward.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StanzaCacheDao_
    extends StanzaCacheDao
{

    private Context context_;
    private static StanzaCacheDao_ instance_;

    private StanzaCacheDao_(Context context) {
        super(context);
        context_ = context;
    }

    public static StanzaCacheDao_ getInstance_(Context context) {
        // Later calls skip construction and ignore their context argument.
        if (instance_ == null) {
            // The current view-change notifier is cleared while the bean is built and restored
            // afterward.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StanzaCacheDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
