/*
 * Builds a lazily created, process-wide TenantNameUtils bound to the application context.
 * getInstance_ constructs it once and then runs init_ to inject the CoreApplication that the
 * parent's database lookup needs.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenantNameUtils_
    extends TenantNameUtils
{

    private Context context_;
    private Object rootFragment_;

    private TenantNameUtils_(Context context) {
        context_ = context;
    }

    private TenantNameUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static TenantNameUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and initialised,
            // then the previous one is put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TenantNameUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Created on the first getInstance_ call. Contexts passed to later calls are ignored.
     */
    private static TenantNameUtils_ instance_;

    private void init_() {
        app = CoreApplication_.getInstance();
    }

}
