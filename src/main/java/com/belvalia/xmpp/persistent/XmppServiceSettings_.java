/*
 * Holds one shared XmppServiceSettings built on the application context, created on first request
 * and returned unchanged afterward.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class XmppServiceSettings_
    extends XmppServiceSettings
{

    private Context context_;
    private static XmppServiceSettings_ instance_;

    private XmppServiceSettings_(Context context) {
        super(context);
        context_ = context;
    }

    public static XmppServiceSettings_ getInstance_(Context context) {
        // Later calls skip construction and ignore their context argument, so every caller sees
        // the same stored flag.
        if (instance_ == null) {
            // The current view-change notifier is cleared while the bean is built and restored
            // afterward.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new XmppServiceSettings_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
