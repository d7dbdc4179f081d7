/*
 * Creates RecordAudioUtil instances, a new one for each factory call, and fills the injected
 * fields: the context and an AudioFocusManager built for the same context and optional root
 * fragment. rebind swaps the context and builds a new focus manager for it.
 */
package com.cydador.bdd.android.ui.audiorecorder;

import android.content.Context;

import com.cydador.acc.android.ui.widget.AudioFocusManager_;

public final class RecordAudioUtil_ extends RecordAudioUtil {

    private Context context_;
    private Object rootFragment_;

    private RecordAudioUtil_(Context context) {
        context_ = context;
        init_();
    }

    private RecordAudioUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static RecordAudioUtil_ getInstance_(Context context) {
        return new RecordAudioUtil_(context);
    }

    public static RecordAudioUtil_ getInstance_(Context context, Object rootFragment) {
        return new RecordAudioUtil_(context, rootFragment);
    }

    private void init_() {
        audioFocusManager = AudioFocusManager_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
