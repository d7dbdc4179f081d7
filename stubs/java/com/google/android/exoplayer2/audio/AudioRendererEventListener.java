/*
 * Stand-in for ExoPlayer r2.1's AudioRendererEventListener (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). The audio debug listener the app sets;
 * the stand-in player reports only the audio session id of its MediaPlayer.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface AudioRendererEventListener {
    void onAudioEnabled(DecoderCounters counters);

    void onAudioSessionId(int audioSessionId);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioInputFormatChanged(Format format);

    void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioDisabled(DecoderCounters counters);
}
