/*
 * Holds one shared ChannelDao built on the application context, created on first request and
 * reused afterward.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChannelDao_
    extends ChannelDao
{

    private Context context_;
    private static ChannelDao_ instance_;

    private ChannelDao_(Context context) {
        super(context);
        context_ = context;
    }

    public static ChannelDao_ getInstance_(Context context) {
        // Later calls skip construction and ignore their context argument.
        if (instance_ == null) {
            // The current view-change notifier is cleared while the bean is built and restored
            // afterward.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ChannelDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
