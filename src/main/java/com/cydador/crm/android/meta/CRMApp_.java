/*
 * Lazily builds one shared CRMApp_ on the first getInstance_ call and returns that same object on
 * every later call. It is bound to the application context, not to the context the caller passed.
 */
package com.cydador.crm.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CRMApp_
    extends CRMApp
{

    /**
     * Null until the first getInstance_ call. After that it holds the one instance for the life of
     * the process.
     */
    private static CRMApp_ instance;
    private Context context;
    private Object rootFragment;

    private CRMApp_(Context context) {
        super();
        this.context = context;
    }

    private CRMApp_(Context context, Object rootFragment) {
        super();
        this.context = context;
        this.rootFragment = rootFragment;
    }

    public static CRMApp_ getInstance_(Context context) {
        if (instance == null) {
            // Clears the view-change notifier while the instance is built and initialized, then
            // puts the earlier notifier back. This keeps construction from running under whatever
            // notifier was active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context so the long-lived singleton does not keep a caller's
            // activity alive.
            instance = new CRMApp_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
    }

}
