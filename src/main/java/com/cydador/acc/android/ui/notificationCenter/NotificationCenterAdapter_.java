/*
 * Builds NotificationCenterAdapter instances, a new one for each getInstance_ call, bound to a
 * context. The root context field is filled only when the context is an Activity. Otherwise a
 * warning is logged and the field keeps its previous value. rebind repeats this for a new context.
 * A null context throws in the warning branch.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class NotificationCenterAdapter_
    extends NotificationCenterAdapter
{
    private Context context_;

    private NotificationCenterAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static NotificationCenterAdapter_ getInstance_(Context context) {
        return new NotificationCenterAdapter_(context);
    }

    private void init_() {
        if (context_ instanceof Activity) {
            context = ((Activity) context_);
        } else {
            Log.w("NotificationCenterAdapt", ("Due to Context class "+ context_.getClass().getSimpleName()+", the @RootContext Activity won't be populated"));
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
