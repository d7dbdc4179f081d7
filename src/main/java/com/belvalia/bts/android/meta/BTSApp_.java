/*
 * Holds one shared BTSApp_, built on first request, which also runs the BTSApp constructor and so
 * builds the whole page model. It stores the application context rather than the caller's context,
 * and later calls ignore their argument. During construction the view-change notifier is set to
 * null and then restored.
 */
package com.belvalia.bts.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BTSApp_
    extends BTSApp
{

    private static BTSApp_ instance_;

    private Context context_;
    private Object rootFragment_;

    private BTSApp_(Context context) {
        context_ = context;
    }

    private BTSApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BTSApp_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BTSApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
