/*
 * Keeps a single GpsCfgDao, built on first request with the application context and then given its
 * setting.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GpsCfgDao_
    extends GpsCfgDao
{
    private Context context;
    private Object rootFragment;

    private static GpsCfgDao_ instance;

    /**
     * The first caller's context decides the instance, and later contexts are ignored. The
     * view-change notifier is cleared while the instance is built and restored afterwards.
     */
    public static GpsCfgDao_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new GpsCfgDao_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private GpsCfgDao_(Context context) {
        super(context);
        this.context = context;
    }

    private GpsCfgDao_(Context context, Object rootFragment) {
        super(context);
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * Must run before setting is read, because the constructors leave it null.
     */
    private void init() {
        setting = SkyMobileSetting_.getInstance_(context);
    }

}
