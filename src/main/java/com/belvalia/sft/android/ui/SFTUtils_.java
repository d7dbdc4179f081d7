/*
 * Lazily builds one shared SFTUtils_ on the application context and fills the inherited settings
 * field before returning it.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTUtils_
    extends SFTUtils
{

    private Context context_;
    private Object rootFragment_;
    /**
     * Set on the first getInstance_ call and kept, so the context passed on any later call is
     * ignored.
     */
    private static SFTUtils_ instance_;

    private SFTUtils_(Context context) {
        context_ = context;
    }

    private SFTUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SFTUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards, so this
            // construction registers nothing with the caller's current notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SFTUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        settings = SkyMobileSetting_.getInstance_(context_);
    }

}
