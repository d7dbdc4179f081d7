/*
 * Fills the inherited context and audioManager fields from a given context. Each getInstance_ call
 * builds a new, separate instance rather than a shared one. rebind swaps in a new context and runs
 * the same setup again, so audioManager is fetched anew.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusManager_ extends AudioFocusManager {

    private Context context_;

    private Object rootFragment_;

    private AudioFocusManager_(Context context) {
        context_ = context;
        init_();
    }

    private AudioFocusManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static AudioFocusManager_ getInstance_(Context context) {
        return new AudioFocusManager_(context);
    }

    public static AudioFocusManager_ getInstance_(Context context, Object rootFragment) {
        return new AudioFocusManager_(context, rootFragment);
    }

    private void init_() {
        // The AudioManager is fetched through the application context, not directly from the
        // context that was passed in.
        audioManager = (AudioManager) context_.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
