/*
 * Supplies the single shared AmaTenantNameUtils instance. The first getInstance_ call builds it
 * with the application context while the view notifier is cleared, then restores the notifier, and
 * later calls return the same object. init_ does nothing, so the tenant-name delegate stays null
 * until setTenantNameUtils is called.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AmaTenantNameUtils_
    extends AmaTenantNameUtils
{

    private Context context_;
    private Object rootFragment_;
    private static AmaTenantNameUtils_ instance_;

    private AmaTenantNameUtils_(Context context) {
        context_ = context;
    }

    private AmaTenantNameUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AmaTenantNameUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AmaTenantNameUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
